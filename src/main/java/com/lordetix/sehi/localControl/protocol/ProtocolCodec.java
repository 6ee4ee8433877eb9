/*
 * Ties one Protocol to decode and encode operations returning CommandResult.
 */
package com.lordetix.sehi.localControl.protocol;

public interface ProtocolCodec {

    Protocol getProtocol();

    CommandResult decode();

    CommandResult encode();


}
