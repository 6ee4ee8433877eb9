/*
 * Checks the bytes of a Netty ByteBuf and reports a rejection by throwing ProtocolException.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

public interface ByteBufValidator {

    void validate(ByteBuf byteBuf) throws ProtocolException;

}
