/*
 * Looks up protocols by amKey, either a single one for one version or every version.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.List;

/**
 * 协议提供者
 */
public interface ProtocolProvider {

    /**
     * 获取协议
     * @param version 协议版本
     */
    Protocol getProtocol(String amKey, ProtocolVersion version);
    List<Protocol> getProtocol(String amKey);

}
