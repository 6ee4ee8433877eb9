/*
 * Contract for one protocol item: decode turns a frame into a map from field name to value, encode
 * turns such a map into a ByteBuf, and generateQueryCommand builds a request frame. Items also
 * expose metadata and validate both raw frames and field maps.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ProtocolItem extends ByteBufValidator, Validator<Map<String, Object>> {
    Map<String, Object> convert(Map<String, Object> fieldMap, boolean suitableOnly) throws ProtocolException;

    Map<String, Object> decode(ByteBuf message) throws ProtocolException;

    ByteBuf encode(Map<String, Object> fieldMap) throws ProtocolException;

    /**
     * This overloads rather than overrides Object.equals, so collections comparing items do not
     * call it.
     */
    boolean equals(ProtocolItem protocolItem);

    ByteBuf generateQueryCommand() throws ProtocolException;

    Map<String, Object> getAttach();

    String getComment();

    Set<Field> getFields();

    List<String> getGroupTags();

    Protocol getProtocol();

    List<String> getTags();

    boolean isRead();

    boolean isWrite();

    int priority();

    Set<String> readReturn();

    String type();

    @Override
    void validate(ByteBuf frame) throws ProtocolException;

    @Override
    void validate(Map<String, Object> val) throws ProtocolException;
}
