/*
 * Pairs a protocol with a buffer to decode and a parameter map to encode, running each through the
 * protocol's configured decoder or encoder. Neither method throws a ProtocolException; the
 * exception is stored in the returned result instead, so callers must check the result.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.Map;

public class ProtocolTask implements ProtocolCodec {
    public Protocol protocol;
    public ByteBuf buffer;
    public Map<String,Object> params;

    public ProtocolTask(Protocol protocol, ByteBuf buffer, Map<String, Object> params) {
        this.protocol = protocol;
        this.buffer = buffer;
        this.params = params;
    }

    @Override
    public CommandResult decode() {
        CommandResult commandResult = CommandResult.withRead();
        try{
            Map<String, Object> map = protocol.getDecoder().decode(buffer);
            commandResult.setReadResult(map);
        } catch (ProtocolException e) {
            commandResult.withException(e);
        } 
        return commandResult;
    }

    @Override
    public CommandResult encode() {
        CommandResult commandResult = CommandResult.withWrite();
        try {
            // The parameter map is handed to the encoder as it is, so it must already hold any
            // keys the encoder requires, such as the command type.
            ByteBuf write = protocol.getEncoder().encode(params);
            commandResult.setWriteResult(write);
        } catch (ProtocolException e) {
            commandResult.withException(e);
        }
        return commandResult;
    }

    @Override
    public Protocol getProtocol() {
        return protocol;
    }
}
