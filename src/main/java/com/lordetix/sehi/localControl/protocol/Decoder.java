/*
 * Contract for turning a Netty ByteBuf into field values keyed by name, reported against one
 * Protocol.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.Map;

public interface Decoder {
    public Map<String, Object> decode(ByteBuf byteBuf)throws ProtocolException;

    public Protocol getProtocol();
}
