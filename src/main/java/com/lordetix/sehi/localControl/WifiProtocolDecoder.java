/*
 * Netty inbound handler that turns decoded frames into string maps for the next handler and runs
 * the outgoing work requested by user events. Each frame is decrypted when flagged, routed to the
 * normal or upgrade protocol by name, checked against the pending command's echo, then decoded and
 * passed on. A normal ControlCommand is written with a three-second timeout. An upgrade command
 * starts UpgradeProcessor, a state machine that streams a file in 256-byte packets, advances on
 * each accepted ack and reports progress through an Observable. AckTimeoutChecker resends the last
 * packet when acks stop.
 */
package com.lordetix.sehi.localControl;

import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.protocol.CommandResult;
import com.lordetix.sehi.localControl.protocol.Crc16Utils;
import com.lordetix.sehi.localControl.protocol.LocalProtocol;
import com.lordetix.sehi.localControl.protocol.Protocol;
import com.lordetix.sehi.localControl.protocol.ProtocolDispatcher;
import com.lordetix.sehi.localControl.protocol.ProtocolTask;
import com.lordetix.sehi.localControl.protocol.ProtocolVersion;
import com.lordetix.sehi.localControl.protocol.RC4Utils;
import com.lordetix.sehi.localControl.protocol.UpgradeAckHandler;
import com.lordetix.sehi.localControl.protocol.ByteUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import upgrade.DspUpgradeModel;
import upgrade.DspUpgradeParser;
import upgrade.UpgradeChecker;

public class WifiProtocolDecoder extends ChannelInboundHandlerAdapter {
    /**
     * Retained buffer of the last normal command written; channelRead compares the echo with it
     * and releases it, or the timeout task releases it.
     */
    public ByteBuf requestBuf;
    /**
     * The single normal command awaiting its echo; a newer command replaces it, so only the latest
     * one is checked.
     */
    public ControlCommand currentCommand;
    public DtuInnerTypeEnum deviceType;
    /**
     * Both start at the default version and are replaced when a DeviceConfigEvent arrives.
     */
    public Protocol osimProtocol, upgradeProtocol;
    /**
     * Each subscription to this Observable hands its emitter to the processor, so progress reaches
     * only a subscriber that subscribed before the upgrade reports.
     */
    public Observable<Integer> observable;
    public UpgradeProcessor upgradeProcessor = new UpgradeProcessor();
    public AckTimeoutChecker ackTimeoutChecker;
    /**
     * Cipher setting returned by setEncrypt(false) when an upgrade starts; end restores it only on
     * failure.
     */
    public boolean encryptBeforeUpgrade;

    /**
     * For an encrypted frame, all readable bytes are copied out, both indexes of the same buffer
     * are reset to zero and the decrypted bytes are written back in place, so the returned pair
     * shares the frame's buffer and the caller must release it.
     */
    private PickerPair<String, ByteBuf> decryptBuf(DecodedFrame<String, ByteBuf, Boolean> frame) {
        if (frame.getC()) {
            byte[] b = new byte[frame.getB().readableBytes()];
            frame.getB().readBytes(b);
            frame.getB().readerIndex(0);frame.getB().writerIndex(0);
            byte[] decrypted = RC4Utils.decrypt(b);
            frame.getB().writeBytes(decrypted);
            return new PickerPair<>(frame.getA(), frame.getB());
        } else {
            return new PickerPair<>(frame.getA(), frame.getB());
        }
    }

    /**
     * String.valueOf turns a null value into the text "null".
     */
    private Map<String, String> toMapKStringVString(Map<String, Object> map) {
        Map<String, String> ss = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            ss.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return ss;
    }

    public WifiProtocolDecoder() {
       super();
        ProtocolVersion protocolVersion = ProtocolVersion.DEFAULT;
        osimProtocol = LocalProtocol.getProtocol("osim", protocolVersion);
        upgradeProtocol = LocalProtocol.getProtocol("osim-upgrade", protocolVersion);
        observable = Observable.create(upgradeProcessor);
        ackTimeoutChecker = new AckTimeoutChecker();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        try {
            // 关闭连接时结束当前升级流程，终止超时检查定时任务
            if (upgradeProcessor.scheduledFuture != null && !upgradeProcessor.scheduledFuture.isDone()) {
                upgradeProcessor.end(false, null);
            }
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Anything that is not a DecodedFrame passes through unchanged.
        if (msg instanceof DecodedFrame) {
            DecodedFrame<String, ByteBuf, Boolean> df = (DecodedFrame<String, ByteBuf, Boolean>) msg;
            PickerPair<String, ByteBuf> decrypted = decryptBuf(df);  // 解密处理
            // The command type is read before decoding so that type "98" can switch the cipher and
            // the echo check can match the pending command.
            String msgType = ProtocolDispatcher.getCommandType(decrypted.getB());
            if ("98".equals(msgType)) {
                // 调整加解密设置
                ctx.pipeline().get(CipherHandler.class).setEncrypt(df.getC());
            }

            try {
                // 分配协议
                Protocol protocol = null;
                if (decrypted.getA().equals("osim-upgrade")) {
                    // 升级应答
                    UpgradeProcessor processor = upgradeProcessor;
                    // Any upgrade-protocol frame refreshes the timestamp the timeout checker
                    // watches, before the ack value itself is checked.
                    processor.lastAckReceiveTimeStamp = System.currentTimeMillis();
                    UpgradeAckHandler.process(decrypted.getB());
                    protocol = upgradeProtocol;
                } else {
                    protocol = osimProtocol;
                }

                // 写入控制命令回写指令后，校验应答是否相同，相同为成功
                if (currentCommand != null && !currentCommand.isFinish() && msgType.equals((String) currentCommand.getContext().get("commandType"))) {
                    // Compares bodies without the seven-byte head and two-byte tail; the retained
                    // request is then released because nothing else reads it.
                    boolean res = isSameBody(decrypted.getB(), requestBuf);
                    requestBuf.release();
                    if (res) {
                        currentCommand.success();
                    } else {
                        currentCommand.fail(new Exception("command execute fail"));
                    }
                }

                // 解析上报数据
                CommandResult result = new ProtocolTask(protocol, decrypted.getB(), null).decode();
                if (result.getException() != null) {
                    Logger.e("decode fail, exception: " + result.getException().getMessage());
                } else {
                    Map<String, String> map = toMapKStringVString(result.getReadResult());
                    // Acks are acted on only while an upgrade runs; stray upgrade frames are still
                    // decoded and forwarded.
                    if (!upgradeProcessor.isEnd() && decrypted.getA().equals("osim-upgrade")) {
                        // Only the "0000-0-0" field is passed as the ack; a missing field gives
                        // null, which onAckReceived treats as failure.
                        upgradeProcessor.onAckReceived(map.get("0000-0-0"));
                    }
                    ctx.fireChannelRead(map);
                }
            } finally {
                // Releases the frame buffer whether decoding succeeded or not, so no later handler
                // may keep a reference to it.
                decrypted.getB().release();
            }
        } else {
            ctx.fireChannelRead(msg);
        }
    }

    // 比较两个报文去掉前7字节和末尾2字节后的内容是否相同
    public boolean isSameBody(ByteBuf send, ByteBuf recv) {
        // Assumes a seven-byte head and two-byte tail; for a 20-byte frame, bytes 7 to 17 (11
        // bytes) are compared. writerIndex is used, so the reader position does not matter.
        int sendLen = send.writerIndex() - 9;
        byte[] data1 = new byte[sendLen];
        send.getBytes(7, data1);
        int recvLen = recv.writerIndex() - 9;
        byte[] data2 = new byte[recvLen];
        recv.getBytes(7, data2);
        if (sendLen != recvLen) {
            return false;
        }
        return Arrays.equals(data1, data2);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // 控制命令
        if (evt instanceof ControlCommand) {
            final ControlCommand command = (ControlCommand) evt;
            HashMap<String, Object> context = command.getContext();
            // The context must provide "commandType", "path" and, for "1000", the model under
            // "upgradeMmodel".
            if (command.isUpgrade()) {
                // 升级命令，使用升级协议，进入升级状态处理流程
                // 保存升级前加密设置，并在升级流程设置不加密
                encryptBeforeUpgrade = ctx.pipeline().get(CipherHandler.class).setEncrypt(false);
                UpgradeProcessor processor = upgradeProcessor;
                // 启动超时检查定时任务
                java.util.concurrent.Future currentScheduledTask = ctx.executor().scheduleAtFixedRate(
                        ackTimeoutChecker, 2000, 2000, TimeUnit.MILLISECONDS);
                // start must come before advanceState because it opens the file and sets INITIAL;
                // if start fails, state is END and advanceState does nothing.
                processor.start(context, currentScheduledTask, ctx);
                // 升级流程 初始状态 -> 发送数据状态
                processor.advanceState();
            } else {
                // 正常命令
                if (command.shouldTestReturn()) {
                    // 编码写入数据
                    CommandResult result = new ProtocolTask(osimProtocol, null, context).encode();
                    if (result.getException() != null) {
                        // 报文编码失败
                        command.fail(result.getException());
                    } else {
                        // 写入数据
                        requestBuf = result.getWriteResult().retain();
                        // The final local copy lets the timeout release this command's buffer even
                        // after requestBuf points to a newer one.
                        final ByteBuf sentBuf = requestBuf;
                        currentCommand = command;
                        // A failed write fails the command; a successful write changes nothing,
                        // since completion comes from the echo or the timeout.
                        ctx.writeAndFlush(requestBuf).addListener(new GenericFutureListener<Future<? super Void>>() {
                            @Override
                            public void operationComplete(Future<? super Void> future) throws Exception {
                                if (!future.isSuccess()) {
                                    command.fail(future.cause());
                                }
                            }
                        });
                        // 执行超时检查
                        ctx.executor().schedule(new Runnable() {
                            @Override
                            public void run() {
                                if (!command.isFinish()) {
                                    command.fail(new Exception("timeout"));
                                    sentBuf.release();
                                }
                            }
                        }, 3, TimeUnit.SECONDS);
                    }
                }
            }
        } else if (evt instanceof DeviceConfigEvent) {
            DeviceConfigEvent config = (DeviceConfigEvent) evt;
            // The upgrade protocol is rebuilt for the reported version, while the normal protocol
            // is taken from the event as given.
            deviceType = config.getDeviceType();
            UpgradeChecker.getInstance().setDeviceTypeSN(deviceType, config.getSn());
            osimProtocol = config.getProtocol();
            upgradeProtocol = LocalProtocol.getProtocol("osim-upgrade", config.getVersion());
        } else {
            ctx.fireUserEventTriggered(evt);
        }
    }

    public Observable<Integer> getObservable() {
        return observable;
    }

    public UpgradeProcessor getProcessor() {
        return upgradeProcessor;
    }

    /**
     * An upgrade runs INITIAL, SEND_DATA once per packet, SEND_START, SEND_END, then END; END is
     * also the resting state when no upgrade runs.
     */
    public enum State {
        // 初始状态
        INITIAL,
        // 发送升级数据状态
        SEND_DATA,
        // 启动发送状态
        SEND_START,
        // 升级结束发送状态
        SEND_END,
        // 程序结束状态
        END
    }

    /**
     * Runs one upgrade at a time on the channel's event loop: each accepted ack calls
     * advanceState, which sends the next frame and moves state forward. It is also the
     * Observable's source and the listener on its own writes.
     */
    public class UpgradeProcessor implements ObservableOnSubscribe<Integer>, GenericFutureListener {
        /**
         * File offset where data packets begin: the model's address for "1000", zero for "2000";
         * progress and program length are measured from here.
         */
        public int dataStartAddr = 0;
        public long lastAckReceiveTimeStamp = System.currentTimeMillis();
        /**
         * Starting at END keeps channelRead from treating frames as upgrade acks before start.
         */
        public State state = State.END;
        public String commandType;
        public ObservableEmitter<Integer> subscriber;
        public DspUpgradeModel upgradeModel;
        public int currentUpgradeSeq = 1;
        public java.util.concurrent.Future scheduledFuture;
        public ChannelHandlerContext channelContext;
        public HashMap<String, Object> context;
        public RandomAccessFile file;
        /**
         * Copy of the last encoded frame taken before the write, so a retry can resend it after
         * Netty has released the original buffer.
         */
        public byte[] lastSentBytes;

        private void processInitial() throws Exception {
            // 升级准备
            byte[] checkData;
            // For "1000" the first frame carries bytes read from the model's start addresses; for
            // "2000" it carries a fixed "0000".
            switch (commandType) {
                case "1000":
                    checkData = DspUpgradeParser.readFileToBytesByAddrs(file, upgradeModel.getSendStartAddrs());
                    context.put("1000-0-0", checkData);
                    break;
                case "2000":
                    context.put("2000-0-0", "0000");
                    break;
            }

            // Whatever the first frame read, data packets start at dataStartAddr.
            file.seek(dataStartAddr);
            sendData(commandType);
            // 升级执行状态：发送升级数据
            state = State.SEND_DATA;
            notifyProgress(1);
        }

        /**
         * 应答超时，重复发送上一次的数据
         */
        private void processRetry() {
            // Nothing is resent before the first frame has been encoded.
            if (lastSentBytes != null) {
                ByteBuf buf = channelContext.alloc().ioBuffer();
                buf.writeBytes(lastSentBytes);
                Logger.i("upgrade, retry send data -> " + ByteUtils.bytesToHexString(lastSentBytes, ByteOrder.BIG_ENDIAN));
                doSendData(buf);
            }
        }

        private void processSendData() throws Exception {
            // The sequence number starts at 1 and travels as "realCommandType", while the frame's
            // commandType stays "0001".
            String s = ByteUtils.toFixLengthHexString(currentUpgradeSeq, 4);
            // 每包最多256字节，小于256字节为最后一包
            int len = (int) Math.min(file.length() - file.getFilePointer(), 256);
            byte[] b = new byte[len];
            if (len == 0) {
                // 程序区数据发送完了
                state = State.SEND_START;
                // 执行下一状态 准备启动发送
                advanceState();
            } else {
                file.read(b);
                context.put("0001-0-0", b);
                // 特殊处理, commandType默认为0001
                context.put("realCommandType", s);
                sendData("0001");
                // Progress is the share of bytes sent since dataStartAddr, clamped to 2..98 so 1,
                // 99 and 100 stay with the other steps; start 1000, length 11000 and pointer 6000
                // give 50.
                notifyProgress(Math.min(98, Math.max(2, (int) ((file.getFilePointer() - dataStartAddr) * 100.0 / (file.length() - dataStartAddr)))));
                if (b.length < 256) {
                    // 最后一包
                    state = State.SEND_START;
                } else {
                    currentUpgradeSeq++;
                    state = State.SEND_DATA;
                }
            }
        }

        /**
         * Builds the final run frame: "F000" with file length and CRC for "2000", or "E000" with
         * the model's finish bytes, program length and CRC for "1000".
         */
        private void processSendStart() throws Exception {
            String cmdType = null;
            switch (commandType) {
                case "2000":
                    cmdType = "F000";
                    context.put("F000-0-0", String.valueOf(file.length()));
                    context.put("F000-1-0", String.valueOf(Crc16Utils.getCrc16(file, 0)));
                    break;
                case "1000":
                    cmdType = "E000";
                    // 读取文件校验区数据
                    byte[] checkCrcAddrs = DspUpgradeParser.readFileToBytesByAddrs(file, upgradeModel.getCheckCrcAddrs());
                    // 计算程序区crc
                    int programCrc = Crc16Utils.getCrc16(file, dataStartAddr);
                    // 判断程序区crc是否与升级文件配置的crc匹配，若不匹配则升级失败，结束程序
                    if (programCrc != ByteUtils.getUInt(checkCrcAddrs, 0, ByteOrder.LITTLE_ENDIAN)) {
                        // 计算出的CRC不正确
                        end(false, "before run command, validate fail.");
                        return;
                    }

                    // 读取发送结束区数据
                    byte[] celeModelAddrs = DspUpgradeParser.readFileToBytesByAddrs(file, upgradeModel.getSendFinishAddrs());
                    context.put("E000-0-0", celeModelAddrs);
                    // Length counts only the bytes from dataStartAddr onward.
                    context.put("E000-1-0", String.valueOf(file.length() - dataStartAddr));
                    context.put("E000-2-0", String.valueOf(programCrc));
            }
            sendData(cmdType);
            // SEND_END waits for one more accepted ack, which onAckReceived turns into success.
            state = State.SEND_END;
            notifyProgress(99);
        }

        /**
         * Every upgrade frame is encoded here from the shared context, so fields stored for
         * earlier types stay in it; an encoding error is thrown and becomes a failed end in
         * advanceState.
         */
        private void sendData(String commandType) throws Exception {
            context.put("commandType", commandType);
            CommandResult result = new ProtocolTask(upgradeProtocol, null, context).encode();
            if (result.getException() != null) {
                throw new Exception("command encode fail.", result.getException());
            }
            ByteBuf writeBuf = result.getWriteResult();
            lastSentBytes = new byte[writeBuf.readableBytes()];
            writeBuf.getBytes(0, lastSentBytes);
            doSendData(writeBuf);
        }

        /**
         * 发送数据，外部不要调用这个方法， 可以使用lastSentBytes进行重发
         */
        private void doSendData(ByteBuf writeBuf) {
            // Listening on each write lets a failed send end the upgrade.
            channelContext.writeAndFlush(writeBuf).addListener(this);
        }

        /**
         * 升级状态转移
         */
        public void advanceState() {
            // Retries reset on every step, so the three-retry limit applies per step, not per
            // upgrade.
            ackTimeoutChecker.retryCount = 0;
            try {
                switch (state) {
                    case INITIAL:
                        processInitial();
                        break;
                    case SEND_DATA:
                        processSendData();
                        break;
                    case SEND_START:
                        processSendStart();
                        break;
                    case SEND_END:
                        // SEND_END does nothing here; its ack is handled in onAckReceived.
                        break;
                }
            } catch (Exception e) {
                // 升级失败, 关闭定时器, 通道、升级状态
                end(false, e.getMessage());
            }
        }

        /**
         * Common exit for success, failure and a closed channel. On success the channel is closed
         * and 100 completes the stream. On failure the cipher setting is restored and the
         * subscriber gets onError. The finally block always sets END and drops the context,
         * channel and file.
         */
        public void end(boolean success, String msg) {
            try {
                scheduledFuture.cancel(false);
                if (success) {
                    channelContext.close();
                    Logger.i("upgrade success, close this channel. state -> " + this);
                    notifyProgress(100);
                } else {
                    Logger.i("upgrade fail. reason -> " + msg + ", state -> " + this);
                    // 升级失败，升级前的加密设置恢复
                    CipherHandler cipherHandler = channelContext.pipeline().get(CipherHandler.class);
                    if (cipherHandler != null) {
                        cipherHandler.setEncrypt(encryptBeforeUpgrade);
                    }
                    // Status and message go into the same map the upgrade ControlCommand carried.
                    context.put("status", 0);
                    context.put("msg", msg);
                    if (subscriber != null) {
                        subscriber.onError(new Exception(msg));
                    }
                }
                context.put("end", new Date());
            } catch (Throwable t) {
                Logger.e(t, "exception occur when end UpgradeStateProcessor");
            } finally {
                // 修改状态
                state = State.END;
                // 释放资源
                context = null;
                channelContext = null;
                // The file is null when start failed before opening it.
                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException e) {
                        Logger.e(e, "close file error, when end upgradeProcessor");
                    }
                }
            }
        }

        public boolean isEnd() {
            return state == State.END;
        }

        /**
         * Only "002D" is accepted; any other value, including null, ends the upgrade as failed.
         */
        public void onAckReceived(String ack) {
            if ("002D".equals(ack)) {
                if (state == State.SEND_END) {
                    // 当前为结束发送状态，收到回复认为升级成功
                    end(true, null);
                } else {
                    // 当前不为结束发送状态，收到回复，升级处理状态流转
                    advanceState();
                }
            } else {
                // 应答不正确，升级失败，结束程序
                Logger.i("升级命令返回ACK!=002D，升级失败");
                end(false, "upgrade fail, ack: " + ack);
            }
        }

        /**
         * Progress 100 also completes the stream; without a subscriber, updates are dropped.
         */
        public void notifyProgress(int progress) {
            if (subscriber != null) {
                subscriber.onNext(progress);
                if (progress == 100) {
                    subscriber.onComplete();
                }
            }
        }

        public void start(HashMap<String, Object> context,
                          java.util.concurrent.Future scheduledFuture, ChannelHandlerContext channelContext) {
            try {
                // INITIAL is set first so that an exception below still reaches end and leaves
                // state at END.
                state = State.INITIAL;
                this.scheduledFuture = scheduledFuture;
                this.channelContext = channelContext;
                this.context = context;
                commandType = (String)context.get("commandType");
                upgradeModel = (DspUpgradeModel) context.get("upgradeMmodel");
                currentUpgradeSeq = 1;
                lastAckReceiveTimeStamp = System.currentTimeMillis();
                file = new RandomAccessFile((String)context.get("path"), "r");
                // A commandType other than "1000" or "2000" keeps the previous dataStartAddr.
                if ("1000".equals(commandType)) {
                    dataStartAddr = upgradeModel.getDataStartAddr();
                } else if ("2000".equals(commandType)) {
                    dataStartAddr = 0;
                }
            } catch (Exception e) {
                end(false, e.getMessage());
            }
        }

        @Override
        public void operationComplete(Future future) throws Exception {
            if (!future.isSuccess()) {
                // 升级失败时，直接结束程序，终止定时器及关闭通道
                end(false, future.cause() != null ? future.cause().getMessage() : "command sent to machine fail.");
            } else {
                // 数据正确发送出去后，不做任何业务处理。等待处理器调用advanceState方法，决定本状态下的业务处理
            }
        }

        @Override
        public String toString() {
            return "UpgradeStateProcessor{" +
                    "dataStartAddr=" + dataStartAddr +
                    ", lastAckReceiveTimeStamp=" + lastAckReceiveTimeStamp +
                    ", state=" + state +
                    ", commandType='" + commandType + '\'' +
                    ", currentUpgradeSeq=" + currentUpgradeSeq +
                    ", protocol=" + upgradeProtocol.getProtocolId() +
                    '}';
        }

        @Override
        public void subscribe(ObservableEmitter<Integer> subscriber) throws Exception {
            this.subscriber = subscriber;
        }
    }

    /**
     * Runs every two seconds. After more than 30 seconds without an upgrade frame, it resends the
     * last frame and restarts the wait. With no acks from the start of a step, resends come at
     * about 32, 62 and 92 seconds, and the upgrade fails at about 122.
     */
    public class AckTimeoutChecker implements Runnable {
        public int retryCount;

        private AckTimeoutChecker() {}

        @Override
        public void run() {
            // Once the processor is END this does nothing, though the task keeps running until end
            // cancels it.
            if (!upgradeProcessor.isEnd() &&
                    (System.currentTimeMillis() - upgradeProcessor.lastAckReceiveTimeStamp > 30000)) {
                // 最后一次接收到应答距离现在的时间大于30000毫秒，认为发送失败
                if (retryCount++ < 3) {
                    // 重发上一次数据
                    try {
                        upgradeProcessor.lastAckReceiveTimeStamp = System.currentTimeMillis();
                        upgradeProcessor.processRetry();
                    } catch (Exception e) {
                        upgradeProcessor.end(false, e.getMessage());
                    }
                } else {
                    // 超过3次重发都失败，终止升级
                    upgradeProcessor.end(false, "machine ack timeout.");
                }
            }
        }
    }
}
