/*
 * Builds a ProtocolItem from command metadata within a protocol definition, and fails with
 * ProtocolException when it cannot.
 */
package com.lordetix.sehi.localControl.protocol;

public interface CommandFactory {

    ProtocolItem getCommand(ProtocolDefinition protocol, CommandMeta commandMeta) throws ProtocolException;

    /**
     * 该工厂用于生成命令的协议列表
     */
    String[] forProtocols();

}
