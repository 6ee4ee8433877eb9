/*
 * Builds a buffer for its Protocol from named parameter values, or throws ProtocolException.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.Map;

public interface ProtocolEncoder {

    Protocol getProtocol();

    ByteBuf encode(Map<String, Object> params) throws ProtocolException;
}
