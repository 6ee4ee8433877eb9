/*
 * Holds how frames of one protocol are laid out: the head and tail byte sequences, the offset and
 * width of the length field and of the command field, and the byte order used to read them. All
 * fields are public and assignable, and the getters return the stored arrays themselves.
 */
package com.lordetix.sehi.localControl.protocol;

import java.nio.ByteOrder;
import java.util.Objects;

public class FrameFormat {

    public String protocolId;
    public byte[] heads;
    public byte[] tails;
    public int lenOffset;
    public int lenLen;
    public int commandOffset;
    public int commandLen;
    public ByteOrder byteOrder;

    public FrameFormat(String protocolId, byte[] heads, byte[] tails, int lenOffset, int lenLen,
                       int commandOffset, int commandLen, ByteOrder byteOrder) {
        this.protocolId = protocolId;
        this.heads = heads;
        this.tails = tails;
        this.lenOffset = lenOffset;
        this.lenLen = lenLen;
        this.commandOffset = commandOffset;
        this.commandLen = commandLen;
        this.byteOrder = byteOrder;
    }

    /**
     * Only protocolId is compared, matching hashCode, so two formats with the same id but
     * different layouts are equal and collapse to one entry in a set or map.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FrameFormat frameFormat = (FrameFormat) o;

        return protocolId.equals(frameFormat.protocolId);
    }

    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    public int getCommandLen() {
        return commandLen;
    }

    public int getCommandOffset() {
        return commandOffset;
    }

    public byte[] getHeads() {
        return heads;
    }

    public int getLenLen() {
        return lenLen;
    }

    public int getLenOffset() {
        return lenOffset;
    }

    public String getProtocolId() {
        return protocolId;
    }

    public byte[] getTails() {
        return tails;
    }

    @Override
    public int hashCode() {
        return Objects.hash(protocolId);
    }
}
