/*
 * Splits a TCP byte stream into whole frames of the registered protocols and passes each one
 * downstream as a DecodedFrame. Each DecodedFrame carries the protocol id, the frame bytes and
 * whether the frame's head arrived RC4-encrypted. channelRead hands each buffer to processBuf.
 * With no partial frame pending, splitByteBuf slices complete frames out of the buffer and parks
 * any tail in cumulation. Otherwise fillBufsAndSplitBuf reads the pending frame's length across
 * cumulation and the new bytes, appends just enough to close that frame, then splits the rest.
 * Instance fields carry this state between reads, while the protocol set and its lock are static
 * and shared, and a frame spans headLength plus its two-byte length value.
 */
package com.lordetix.sehi.localControl;

import android.util.Log;

import com.lordetix.sehi.localControl.protocol.ByteUtils;
import com.lordetix.sehi.localControl.protocol.FrameFormat;
import com.lordetix.sehi.localControl.protocol.FrameMarkers;
import com.lordetix.sehi.localControl.protocol.ProtocolDispatcher;
import com.lordetix.sehi.localControl.protocol.RC4Utils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.CompositeByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.orhanobut.logger.Logger;

/**
 * tcp报文处理器，用于拆包
 */
public class TcpMessageReceiveProcessor extends ChannelInboundHandlerAdapter {

    public String remoteAddress;
    /**
     * Bytes of the frame still being assembled; a completed frame takes this buffer over and a
     * fresh composite buffer replaces it.
     */
    public CompositeByteBuf cumulation;
    /**
     * Frame closed from cumulation during the current read; it is fired before frames.
     */
    public DecodedFrame<String, ByteBuf, Boolean> currentFrame;
    public List<DecodedFrame<String, ByteBuf, Boolean>> frames = new ArrayList<>();
    /**
     * Data length of the pending frame, -1 when unknown; any value above zero lets
     * tryDecideLastDataFieldLength return without rereading the field.
     */
    public int dataLength;
    public boolean protocolMatched;
    /**
     * True when no partial frame is pending, so the next buffer is split from its start.
     */
    public boolean readyToSplit = true;
    public ProtocolSpec currentProtocol;
    /**
     * True when the head matched its RC4-encrypted form, so the length field must be decrypted
     * before it is read.
     */
    public boolean encrypted;

    /**
     * Read under protocolLock's read lock and written under its write lock; a HashSet fixes no
     * order in which heads are tried.
     */
    public static final Set<ProtocolSpec> protocols = new HashSet<>();
    public static final ReadWriteLock protocolLock = new ReentrantReadWriteLock();
    /**
     * Once this many bytes are readable and no head matches, tryDecideProtocol throws.
     */
    public static int maxHeadLength;

    public TcpMessageReceiveProcessor() {
    }

    static {
        // Length field at offset 5 and 2 bytes long, 4-byte command at offset 1, big-endian, 9
        // non-data bytes; a length value of 8 gives a 17-byte frame.
        addProtocol("osim",
                FrameMarkers.MARKER_D, FrameMarkers.MARKER_E,
                5, 2, 4, 1, ByteOrder.BIG_ENDIAN, 9);
        // Length at offset 2 read little-endian, command at offset 2, 10 non-data bytes per frame.
        addProtocol("osim-upgrade",
                FrameMarkers.MARKER_B, FrameMarkers.MARKER_C,
                2, 2, 4, 2, ByteOrder.LITTLE_ENDIAN, 10);
    }


    /**
     * Stores the plain heads together with their RC4 encryption; since each RC4 call restarts the
     * keystream, those bytes equal the start of an encrypted frame. maxHeadLength grows only when
     * the set accepts the spec as new.
     */
    public static void addProtocol(String protocolId, byte[] heads,
                                   byte[] tails, int lenOffset, int lenLen, int commandLen, int commandOffset, ByteOrder byteOrder, int headLength) {
        Lock lock = protocolLock.writeLock();
        lock.lock();
        try {
            boolean added = protocols.add(new ProtocolSpec(protocolId, heads, tails, lenOffset, lenLen, commandLen, commandOffset, byteOrder, RC4Utils.encrypt(heads), headLength));
            if (added) {
                maxHeadLength = Math.max(maxHeadLength, heads.length);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 填充到缓冲区中，并且尝试根据缓冲区中的已存在的数据拆包
     *
     * @param buf       待处理的缓冲区
     * @param allocator byte buf allocator
     * @return true = 可以处理
     * @throws Exception
     */
    private boolean fillBufsAndSplitBuf(final ByteBuf buf, ByteBufAllocator allocator) throws Exception {


        boolean successAppendAll = true;
        int readerIndex = buf.readerIndex();
        int readableBytes = buf.readableBytes();
        //我们从剩余的可读数据中决定点后段数据长度，如果没有确定协议则不会确定
        boolean dataFieldDecided = tryDecideLastDataFieldLength(buf);
        //如果对比剩余的可读数据没能确定协议，我们只是直接将buf的片段加入到累积的buf中
        if (!dataFieldDecided) {
            cumulation.addComponent(true, buf.slice(readerIndex, readableBytes).retain());
        } else {
            //计算出后端的长度，包括包头、后端数据长度、数据以及包尾，由于我们还没拆封包，我们需要减去累积的buf的可读长度
            int appendLen = dataLength + ProtocolSpec.getHeadLength(currentProtocol) - cumulation.readableBytes();
            //我们为了避免同时处理多个frame，所以我们需要判断，是否能刚好完成我们后端数据
            boolean needSplitAfterAppend = appendLen <= readableBytes;
            //如果我们可以刚好完成后端的数据，则我们可以在处理后直接进行拆包
            readyToSplit = needSplitAfterAppend;
            //将需要的都加入到缓存区
            if (needSplitAfterAppend) {
                // Bytes still missing from the pending frame: osim with dataLength 8 and 5 bytes
                // in cumulation needs 8 + 9 - 5 = 12. With 15 readable, 12 close the frame here
                // and 3 go to splitByteBuf; with only 10, all are appended and dataLength is kept
                // for the next read.
                cumulation.addComponent(true, buf.slice(readerIndex, appendLen).retain());
                //完成组合操作后处理拆分
                currentFrame = new DecodedFrame<>(currentProtocol.getProtocolId(), cumulation, encrypted);
                // The frame now owns the old composite, so leftover bytes need a new one.
                cumulation = allocator.compositeBuffer();
                buf.skipBytes(appendLen);
                successAppendAll = splitByteBuf(buf);

            } else {
                //如果还是充盈身体，我们暂时不需要处理完成后的拆包操作
                cumulation.addComponent(true, buf.slice(readerIndex, readableBytes).retain());
            }
        }

        return successAppendAll;
    }

    /**
     * Picks the path by readyToSplit and returns false on a negative length field or on a pending
     * frame above 0x7fff (32767) bytes; channelRead then resets.
     */
    private boolean processBuf(ByteBuf buf, ChannelHandlerContext ctx) throws Exception {
        boolean ok = true;
        if (readyToSplit) {
            ok = splitByteBuf(buf);
            if (!ok) {
                Log.e("TcpMessageReceiveProcessor", "dataFieldLen < 0,  reset TcpMessageReceiveProcessor for " + remoteAddress);
                return false;

            }


        } else {


            ok = fillBufsAndSplitBuf(buf, ctx.alloc());
            if (!ok) {
                Log.e("TcpMessageReceiveProcessor", "dataFieldLen < 0,  reset TcpMessageReceiveProcessor for " + remoteAddress);
                return false;
            }
            if(cumulation.readableBytes()> 0x7fff) {
                Log.e("TcpMessageReceiveProcessor", "frame size exceed max frame size, reset TcpMessageReceiveProcessor for " + remoteAddress);
                return false;
            }
        }
        return ok;
    }

    /**
     * Releases every buffer still held, including unfired frames, and restores the state of a new
     * connection; cumulation is left null so the next read allocates one.
     */
    private void reset() {
        if (cumulation != null) {
            cumulation.release();
            cumulation = null;
        }
        if (currentFrame != null) {
            currentFrame.getB().release();
            currentFrame = null;
        }
        for (DecodedFrame<String, ByteBuf, Boolean> frame : frames) {
            frame.getB().release();
        }
        frames.clear();
        dataLength = -1;
        protocolMatched = false;
        readyToSplit = true;
        currentProtocol = null;
    }

    /**
     * Each pass matches a head and peeks the length without consuming it. It then either slices a
     * whole frame and skips past it, or parks the remainder in cumulation and stops; returns false
     * only for a negative length.
     */
    private boolean splitByteBuf(ByteBuf buf) throws Exception {
        while (buf.isReadable()) {
            int readerIndex = buf.readerIndex();
            int readableBytes = buf.readableBytes();
            protocolMatched = tryDecideProtocol(null, buf);
            //如果缓冲区中的数据少于 包头 + 包长度字段所在位置，那么就终止拆包
            if (!protocolMatched || readableBytes < (currentProtocol.getLenOffset() + 2)) {
                // On no match currentProtocol is null, which the short-circuit above guards;
                // dataLength -1 makes the next read look the length up again.
                readyToSplit = false;
                cumulation.addComponent(true, buf.slice(readerIndex, readableBytes).retain());
                dataLength = -1;
                break;
            } else {
                short dataFieldLen;

                if(encrypted) {
                    // The prefix through the length field is decrypted from the frame start so the
                    // keystream lines up, and the last two decrypted bytes are the length.
                    byte[] bytes = new byte[currentProtocol.getLenOffset() + 2] ;
                    buf.readBytes(bytes);
                    byte[] decryptBytes = RC4Utils.decrypt(bytes);
                    dataFieldLen = (short) ByteUtils.getInt(decryptBytes, decryptBytes.length - 2, currentProtocol.getByteOrder());
                } else {
                    buf.skipBytes(currentProtocol.getLenOffset());
                    dataFieldLen = buf.order(currentProtocol.getByteOrder()).readShort();
                }


                buf.readerIndex(readerIndex);

                // Frame length is headLength plus this value: osim with 20 readable bytes and
                // length 8 gives 20 >= 17, so a 17-byte retained slice joins frames, its bytes are
                // skipped, and the loop retries on the last 3.
                if (dataFieldLen < 0) {
                    return false;
                }
                //如果缓冲区中的数据不足 (包头+包尾+包长度字段所在位置)长度 + 数据长度字段值，那么就终止拆包
                if (readableBytes < ((ProtocolSpec.getHeadLength(currentProtocol)) + dataFieldLen)) {
                    readyToSplit = false;
                    cumulation.addComponent(true, buf.slice(readerIndex, readableBytes).retain());
                    dataLength = dataFieldLen;
                    break;

                } else {
                    //数据足够，拆解为完整包
                    frames.add(new DecodedFrame<>(currentProtocol.getProtocolId(), buf.slice(readerIndex, ProtocolSpec.getHeadLength(currentProtocol) + dataFieldLen).retain(), encrypted));
                    //跳过已拆出的完整包，下次循环继续拆解
                    buf.skipBytes((dataFieldLen + ProtocolSpec.getHeadLength(currentProtocol)));

                }

            }

        }
        return true;
    }

    /**
     * Finds the pending frame's data length when its field may straddle cumulation and buf, then
     * rewinds both. A zero or negative result leaves the length undecided, so the caller appends
     * the bytes and the next read retries.
     */
    private boolean tryDecideLastDataFieldLength(ByteBuf buf) throws Exception {
        if (dataLength > 0) {
            return true;
        }
        boolean ok = true;

        int skip;
        if (!protocolMatched) {
            // cumulation bytes are compared first, so a head split across reads still matches.
            protocolMatched = tryDecideProtocol(cumulation, buf);
        }


        if (protocolMatched && (cumulation.readableBytes() + buf.readableBytes()) >= (currentProtocol.getLenOffset() + 2)) {


            if (encrypted) {
                int length = currentProtocol.getLenOffset() + 2;
                byte[] data = new byte[length];
                int cumulationReadableBytes = cumulation.readableBytes();
                // data holds the cumulation bytes first, then enough of buf to reach lenOffset + 2
                // bytes.
                cumulation.readBytes(data, 0, cumulationReadableBytes);
                buf.readBytes(data, cumulationReadableBytes, length - cumulationReadableBytes);

                byte[] decryptBytes = RC4Utils.decrypt(data);
                dataLength = ByteUtils.getInt(decryptBytes, decryptBytes.length - 2, currentProtocol.getByteOrder());
            } else {

                // Positions both buffers after the first lenOffset frame bytes, consuming
                // cumulation first.
                int lenOffset = currentProtocol.getLenOffset();
                // Skip everything before the length field
                skip = lenOffset - cumulation.readableBytes();
                if (skip > 0) {
                    cumulation.skipBytes(cumulation.readableBytes());
                    buf.skipBytes(skip);
                } else {
                    cumulation.skipBytes(currentProtocol.getLenOffset());
                }

                // The length field may be split between the cumulation and the new buffer
                if (cumulation.isReadable()) {
                    // A byte left in cumulation means the field straddles both buffers, so one
                    // byte comes from each, ordered by byte order into b1 low and b2 high.
                    byte b1;
                    byte b2;
                    if (currentProtocol.getByteOrder() == ByteOrder.LITTLE_ENDIAN) {
                        b1 = cumulation.readByte();
                        b2 = buf.readByte();
                    } else {
                        b1 = buf.readByte();
                        b2 = cumulation.readByte();
                    }
                    // Big-endian 0x01 in cumulation and 0x02 in buf give b1 = 0x02 and b2 = 0x01,
                    // so 2 + 256 = 258.
                    dataLength = ((b1 & 0xFF) + ((b2 & 0xFF) << 8));
                } else {
                    dataLength = buf.order(currentProtocol.getByteOrder()).readShort();
                }


            }


            // Rewinds so the caller's slices and skips begin at index 0, which is taken as the
            // frame start in both buffers.
            cumulation.readerIndex(0);
            buf.readerIndex(0);
        }
        return dataLength > 0 && ok;
    }


    /**
     * Peeks mix then buf2 against each spec's plain and encrypted heads, restoring both reader
     * indexes after every comparison, and sets currentProtocol and encrypted on a match. Returns
     * false while fewer than maxHeadLength bytes are readable, and throws once that many are
     * readable with no match.
     */
    private boolean tryDecideProtocol(ByteBuf mix, ByteBuf buf2) throws Exception {
        int mixIndex = mix == null ? -1 : mix.readerIndex();
        int buf2Index = buf2.readerIndex();
        int skip = 0;
        int readableBytes;
        if (mix == null) {
            readableBytes = buf2.readableBytes();
        } else {
            readableBytes = mix.readableBytes() + buf2.readableBytes();
        }
        currentProtocol = null;
        Lock lock = protocolLock.readLock();
        lock.lock();

        try {
            for (ProtocolSpec protocol : protocols) {
                // A head longer than the readable bytes is skipped rather than counted as a
                // mismatch.
                if (readableBytes >= protocol.getHeads().length) {
                    byte[] bytes = new byte[protocol.getHeads().length];
                    for (int i = 0; i < bytes.length; i++) {
                        if (mix != null && mix.isReadable()) {
                            bytes[i] = mix.readByte();

                        } else {
                            bytes[i] = buf2.readByte();
                        }

                    }
                    if (mix != null)
                        mix.readerIndex(mixIndex);
                    buf2.readerIndex(buf2Index);

                    if (Arrays.equals(bytes, protocol.getHeads())) {
                        currentProtocol = protocol;
                        encrypted = false;
                        return true;
                    }

                    if (Arrays.equals(bytes, ProtocolSpec.getEncryptedHeads(protocol))) {
                        currentProtocol = protocol;
                        encrypted = true;
                        return true;
                    }
                }
            }
        } finally {
            lock.unlock();
        }
        if (readableBytes >= maxHeadLength) {
            byte[] data = new byte[readableBytes];
            if (mix != null) {
                skip = mix.readableBytes();
                mix.readBytes(data);
            }
            buf2.readBytes(data, skip, readableBytes - skip);
            Log.e("TcpMessageReceiveProcessor", "receive a unknown heads protocol, reset TcpMessageReceiveProcessor for " + remoteAddress);
            throw new Exception("unknown head");
        }
        return false;
    }

    /**
     * Frames go downstream in arrival order: first the one closed from earlier bytes, then those
     * split from this buffer. Other message types pass through unchanged.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {


        Logger.d("channelRead线程：" + Thread.currentThread().getName());
        remoteAddress = ctx.channel().remoteAddress().toString();
        if (msg instanceof ByteBuf) {
            ByteBuf buf = (ByteBuf) msg;
            try {
                if (cumulation == null) {
                    cumulation = ctx.alloc().compositeBuffer();
                }
                boolean processBufOK = processBuf(buf, ctx);
                if (processBufOK) {
                    if (currentFrame != null) {
                        ctx.fireChannelRead(currentFrame);
                    }

                    for (DecodedFrame<String, ByteBuf, Boolean> frame : frames) {
                        ctx.fireChannelRead(frame);
                    }

                } else {
                    Log.e("TcpMessageReceiveProcessor", "TcpMessageReceiveProcessor reset, remote client is " + remoteAddress);
                    // A failure drops all buffered state; frames split during this read are
                    // released, not fired.
                    reset();
                }
            } catch (Exception e) {
                Log.e("TcpMessageReceiveProcessor", "TcpMessageReceiveProcessor reset, remote client is " + remoteAddress, e);
                reset();
            } finally {
                // Frames keep their own retained slices past this release; the lists are cleared
                // without releasing because fired frames now belong to the next handler.
                buf.release();
                frames.clear();
                currentFrame = null;
            }

        } else {
            ctx.fireChannelRead(msg);
        }
    }


    /**
     * Adds headLength, the count of non-data bytes added to the length value, and the
     * RC4-encrypted heads; construction also registers the spec with ProtocolDispatcher.
     */
    public static class ProtocolSpec extends FrameFormat {
        public int headLength;
        public byte[] encryptedHeads;

        public ProtocolSpec(String protocolId, byte[] heads, byte[] tail, int lenOffset, int lenLen, int commandLen
                , int commandOffset, ByteOrder byteOrder, byte[] encryptedHeads, int headLength) {
            super(protocolId, heads, tail, lenOffset, lenLen, commandLen, commandOffset, byteOrder);
            ProtocolDispatcher.addProtocolMeta(this);
            this.headLength = headLength;
            this.encryptedHeads = encryptedHeads;
        }

        public static int getHeadLength(ProtocolSpec protocolSpec) {
            return protocolSpec.headLength;
        }

        public static byte[] getEncryptedHeads(ProtocolSpec protocolSpec) {
            return protocolSpec.encryptedHeads;
        }
    }
}
