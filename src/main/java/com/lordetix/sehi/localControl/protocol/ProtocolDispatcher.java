/*
 * Works out the command type of a received frame. The frame's leading bytes are matched against a
 * shared, lock-guarded set of registered FrameFormats, and the first format whose header matches
 * decides where the command bytes sit and in what byte order they are read. Registration takes the
 * write lock and lookups take the read lock, so lookups can run side by side.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 根据帧头识别协议并读取命令类型
 */
public class ProtocolDispatcher {

    /**
     * Holds each registered format; whether an equal one counts as a duplicate depends on
     * FrameFormat's own equals.
     */
    public static final Set<FrameFormat> protocols = new HashSet<>();
    public static final ReadWriteLock protocolLock = new ReentrantReadWriteLock();

    public static boolean addProtocolMeta(FrameFormat frameFormat) {
        Lock lock = protocolLock.writeLock();
        lock.lock();
        try {
            return protocols.add(frameFormat);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Reads from absolute index 0 with getBytes, ignoring and not moving the reader index; a
     * buffer shorter than a header is skipped for that format, and the check order follows the
     * HashSet.
     */
    private static FrameFormat decideProtocol(ByteBuf request) {
        Lock lock = protocolLock.readLock();
        lock.lock();
        try {
            for (FrameFormat frameFormat : protocols) {
                byte[] heads = new byte[frameFormat.getHeads().length];
                if (request.readableBytes() >= heads.length) {
                    request.getBytes(0, heads);
                    if (Arrays.equals(heads, frameFormat.getHeads())) {
                        return frameFormat;
                    }
                }
            }
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null when no header matches or the buffer is too short, e.g. with command offset 2
     * and length 2 the writer index must be at least 4.
     */
    public static String getCommandType(ByteBuf request) {
        FrameFormat frameFormat = decideProtocol(request);
        if (frameFormat == null) {
            return null;
        }

        byte[] type = new byte[frameFormat.getCommandLen()];
        if (request.writerIndex() >= frameFormat.getCommandOffset() + type.length) {
            request.getBytes(frameFormat.getCommandOffset(), type);
            // The command bytes are turned into a hex string using the format's byte order, and
            // the buffer's indices are left unchanged.
            return ByteUtils.bytesToHexString(type, frameFormat.getByteOrder());
        }

        return null;
    }
}
