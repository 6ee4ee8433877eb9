/*
 * Describes a protocol by id and version, holding its configured encoder and decoder.
 */
package com.lordetix.sehi.localControl.protocol;

public interface Protocol {

    void configEncoder(ProtocolEncoder encoder);

    void configDecoder(Decoder decoder);

    String getProtocolId();

    ProtocolVersion getVersion();

    Decoder getDecoder();

    ProtocolEncoder getEncoder();
}
