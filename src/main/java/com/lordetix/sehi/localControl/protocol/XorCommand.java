/*
 * Frames a command with an XOR check: a 4-byte preamble, the type bytes and a 2-byte length slot,
 * then data, then the check byte and a 1-byte postamble. postEncode fills in the length and
 * appends the check and postamble. validate recomputes the check on receipt, and preDecode skips
 * the 7 header bytes before the fields are decoded. The fixed offsets 5–6 and the 7-byte skip fit
 * a one-byte type.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;

import java.nio.ByteOrder;
import java.util.Map;
import java.util.Set;

import com.orhanobut.logger.Logger;

public class XorCommand extends AbstractProtocolCommand {
    public byte[] typeBytes;

    public static byte[] preamble = new byte[]{(byte) 0xfe, 0x55, 0x64, 0x14};
    public static byte[] postamble = new byte[]{(byte) 0xae};
    public static byte[] reserved = new byte[]{0x00, 0x00};

    public XorCommand(String type,
                      String comment,
                      Set<Field> fields, ProtocolDefinition protocol, Integer op, Integer priority, Set<String> readReturn, Map<String, Object> attach) {
        super(type, comment, fields, protocol, op, priority, readReturn, attach);
        typeBytes = ByteUtils.hexStringToBytes(type);
    }

    private byte getXorCheck(ByteBuf buf) {
        // XORs every readable byte into a seed of 0x0F, then restores the reader index so callers
        // can read the same bytes again. For example, bytes 01 02 give 0x0F^0x01^0x02 = 0x0C.
        int startIdx = buf.readerIndex();
        byte xor = 0x0F;
        while (buf.isReadable()) {
            xor = (byte) (xor ^ buf.readByte());
        }
        buf.readerIndex(startIdx);
        return xor;
    }

    @Override
    public ByteBuf generateQueryCommand() throws ProtocolException {
        // The frame has no data, so its length is 0. The pooled buffer passes to the caller, who
        // must release it.
        ByteBuf buffer = PooledByteBufAllocator.DEFAULT.buffer();
        preEncode(buffer);
        postEncode(buffer);
        return buffer;
    }

    @Override
    public int getDataLen(ByteBuf byteBuf) {
        short aShort = byteBuf.skipBytes(5).order(ByteOrder.BIG_ENDIAN).readShort();
        // The reader index is reset to 0, not to where it stood before the skip.
        byteBuf.readerIndex(0);
        return aShort;
    }

    /**
     * 解析完成后将 类型 放入
     */
    @Override
    public void postDecode(Map<String, Object> row) throws ProtocolException {
        row.put("commandType",type());
    }

    /**
     * 跳过帧头、命令类型和长度字段
     */
    @Override
    public void preDecode(ByteBuf byteBuf) throws ProtocolException {
        byteBuf.skipBytes(7);
    }

    @Override
    public void postEncode(ByteBuf byteBuf) throws ProtocolException {
        byte[] dataLen = new byte[2];
        ByteUtils.setIntValue(dataLen, byteBuf.writerIndex() - 7, ByteOrder.BIG_ENDIAN);
        byteBuf.setByte(5, dataLen[0]);
        byteBuf.setByte(6, dataLen[1]);

        // The check is taken after the length is set, so it covers the length bytes and everything
        // from the reader index onward.
        byteBuf.writeByte(getXorCheck(byteBuf));

        byteBuf.writeBytes(postamble);

        byte[] bytes = new byte[byteBuf.readableBytes()];
        byteBuf.getBytes(0, bytes);
        String s = ByteUtils.bytesToHexString(bytes, ByteOrder.BIG_ENDIAN);
        Logger.d("postEncode command -> " + s);
    }

    @Override
    public void preEncode(ByteBuf byteBuf) throws ProtocolException {
        byteBuf.writeBytes(preamble);
        byteBuf.writeBytes(typeBytes);
        byteBuf.writeBytes(reserved);
    }

    @Override
    public void validate(ByteBuf byteBuf) throws ProtocolException {
        int writerIndex = byteBuf.writerIndex();
        // The last two bytes are the check byte and the postamble. Lowering the writer index hides
        // both while the XOR runs, and a mismatch reads out, and so consumes, the whole frame for
        // the message.
        byteBuf.writerIndex(writerIndex - 2);
        byte check = byteBuf.getByte(writerIndex - 2);
        if (getXorCheck(byteBuf) == check) {
            byteBuf.writerIndex(writerIndex);
        } else {
            byteBuf.readerIndex(0);
            byteBuf.writerIndex(writerIndex);
            byte[] bytes = new byte[byteBuf.readableBytes()];
            byteBuf.readBytes(bytes);
            throw new ProtocolException("xor validate fail. bytes--->" +ByteUtils.bytesToHexString(bytes, ByteOrder.BIG_ENDIAN));
        }
    }
}
