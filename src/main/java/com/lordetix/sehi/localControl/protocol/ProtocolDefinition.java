/*
 * Extends Protocol with commands and read and write tags looked up by name, decoder and encoder
 * setup and access, the protocol id, its version and the query command names.
 */
package com.lordetix.sehi.localControl.protocol;

import java.util.List;
import java.util.Map;

public interface ProtocolDefinition extends Protocol {

    Map<String, ProtocolItem> getCommands();

    Map<String, ProtocolItem> getReadTags();

    Map<String, ProtocolItem> getWriteTags();

    void configDecoder(Decoder decoder);

    void configEncoder(ProtocolEncoder protocolEncoder);

    Decoder getDecoder();

    ProtocolEncoder getEncoder();

    String getProtocolId();

    ProtocolVersion getVersion();

    public List<String> getQueryCommand();

}
