/*
 * Frames a command with a CRC-16 check. preEncode writes the header marker, two reserved bytes and
 * the encoded type, and postEncode fills in the length and appends the CRC and the trailer marker.
 * On receipt, validate checks the CRC, getDataLen reads the length and preDecode skips the six
 * prefix bytes.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.nio.ByteOrder;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 使用CRC校验码方式
 */
public class CrcCommand extends XorCommand {
    public final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
    public byte[] encodedType;

    public static byte[] header = FrameMarkers.MARKER_B;
    public static byte[] trailer = FrameMarkers.MARKER_C;

    public CrcCommand(String type, String comment, Set<Field> fields, ProtocolDefinition protocol, Integer op, Integer priority, Map<String, Object> attach) {
        super(type, comment, fields, protocol, op, priority, new TreeSet<>(), attach);
        // The type hex string is stored as two bytes in little-endian order, the same order used
        // for the length field.
        encodedType = new byte[2];
        ByteUtils.setHexString(encodedType, type(), ByteOrder.BIG_ENDIAN, this.byteOrder);
    }

    @Override
    public void postEncode(ByteBuf byteBuf) throws ProtocolException {
        //设置数据域的长度 等于 全部长度 - 起始标志、长度域和款型编码
        byte[] dataLen = new byte[2];
        // The length counts everything after the six prefix bytes and is written into bytes 2–3 in
        // little-endian order.
        ByteUtils.setIntValue(dataLen, byteBuf.writerIndex() - 6, byteOrder);
        byteBuf.setByte(2, dataLen[0]);
        byteBuf.setByte(3, dataLen[1]);
        //写入校验位
        byte[] crcBytes = new byte[2];
        // The CRC itself is written big-endian, unlike the length and the type.
        ByteUtils.setIntValue(crcBytes, Crc16Utils.getCrc16(byteBuf, 0), ByteOrder.BIG_ENDIAN);
        byteBuf.writeBytes(crcBytes);
        //写入结束标志
        byteBuf.writeBytes(trailer);
    }

    @Override
    public void preEncode(ByteBuf byteBuf) throws ProtocolException {
        byteBuf.writeBytes(header);
        byteBuf.writeBytes(XorCommand.reserved);
        byteBuf.writeBytes(encodedType);
    }

    @Override
    public void validate(ByteBuf byteBuf) throws ProtocolException {
        int writerIndex = byteBuf.writerIndex();
        // The writer index is pulled back past the last four bytes, the CRC and what follows it,
        // while the CRC is computed, then restored. On a mismatch the whole frame is read out for
        // the message, which consumes the buffer.
        byteBuf.writerIndex(writerIndex - 4);
        long crc16 = Crc16Utils.getCrc16(byteBuf, 0);
        byte[] bytes = {byteBuf.getByte(writerIndex - 4), byteBuf.getByte(writerIndex - 3)};
        if (crc16 == ByteUtils.getUInt(bytes, 0, ByteOrder.BIG_ENDIAN)) {
            byteBuf.writerIndex(writerIndex);
        } else {
            byteBuf.readerIndex(0);
            byteBuf.writerIndex(writerIndex);
            byte[] allBytes = new byte[byteBuf.readableBytes()];
            byteBuf.readBytes(allBytes);
            throw new ProtocolException("crc validate fail. bytes--->" +ByteUtils.bytesToHexString(allBytes, ByteOrder.BIG_ENDIAN));
        }
    }

    @Override
    public int getDataLen(ByteBuf byteBuf) {
        return byteBuf.order(byteOrder).getShort(2);
    }

    @Override
    public void preDecode(ByteBuf byteBuf) throws ProtocolException {
        byteBuf.skipBytes(6);
    }
}
