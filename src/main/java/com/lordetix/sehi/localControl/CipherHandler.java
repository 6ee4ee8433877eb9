/*
 * Sits in each connection's Netty pipeline as a duplex handler that drives device polling and can
 * encrypt outgoing bytes. On channelActive it starts a fixed-delay loop that sends one query
 * command about every 500 ms, cycling through commands. Until a DeviceConfigEvent arrives it
 * counts ticks, switches writes to RC4Utils.encrypt from the third tick, and reports failure to
 * ConnectionManager at the fifth. That event installs the device's protocol and query list, marks
 * the connection connected and sends a frame carrying the current date and time. A second loop
 * over a caller-given list can replace the normal one.
 */
package com.lordetix.sehi.localControl;

import com.lordetix.sehi.base.App;
import com.lordetix.sehi.localControl.protocol.ByteUtils;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolException;
import com.lordetix.sehi.localControl.protocol.ProtocolItem;
import com.lordetix.sehi.localControl.protocol.ProtocolManager;
import com.lordetix.sehi.localControl.protocol.ProtocolTask;
import com.lordetix.sehi.localControl.protocol.ProtocolVersion;
import com.lordetix.sehi.localControl.protocol.RC4Utils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.orhanobut.logger.Logger;

public class CipherHandler extends ChannelDuplexHandler {
    public ConnectionManager connectionManager;
    public ChannelHandlerContext context;
    public ProtocolDefinition protocol;
    /**
     * Query command keys cycled by the normal loop. The loop reads this field on every tick, so
     * replacing it in userEventTriggered takes effect without a restart.
     */
    public List<String> commands;
    /**
     * Names the loop that was last started; cancelAllSchedule cancels only that one.
     */
    public volatile QueryState queryState = QueryState.NORMAL_QUERY;
    public Future normalSchedule, specificSchedule;
    /**
     * Each flag is set while its loop is scheduled. compareAndSet on these flags lets only one
     * caller start or cancel each loop.
     */
    public AtomicBoolean normalRunning = new AtomicBoolean(false);
    public AtomicBoolean specificRunning = new AtomicBoolean(false);
    /**
     * Read by write(). It is switched on by the normal loop's retry logic or by setEncrypt.
     */
    public boolean encryptEnabled;

    /**
     * 是否加载到协议信息。
     */
    public boolean protocolReady;

    /**
     * The default protocol and single command let the normal loop send queries before the device's
     * own protocol is known.
     */
    public CipherHandler(ConnectionManager connectionManager) {
        //default set. osim
        protocol = (ProtocolDefinition) ProtocolManager.getProtocol("osim", ProtocolVersion.DEFAULT);
        commands = Collections.singletonList("98");
        this.connectionManager = connectionManager;
    }

    public enum QueryState {
        NORMAL_QUERY, SPECIFIC_QUERY
    }

    @Override
    public void write(final ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        // Non-buffer messages, and all writes while encryption is off, pass through untouched.
        if (!(msg instanceof ByteBuf) || !encryptEnabled) {
            ctx.write(msg, promise);
            return;
        }
        // The encrypted bytes overwrite the same buffer from index 0, growing it if needed, so the
        // buffer passed on is the caller's, now holding the encrypted form.
        ByteBuf buf = (ByteBuf) msg;
        byte[] rawBytes = new byte[buf.readableBytes()];
        buf.readBytes(rawBytes);
        buf.readerIndex(0);
        buf.writerIndex(0);
        buf.writeBytes(RC4Utils.encrypt(rawBytes));
        ctx.write(buf, promise);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Clearing the context first stops scheduleNormal from starting a new loop on a dead
        // channel. handleError then acts only if the manager still shows CONNECTING or CONNECTED.
        context = null;
        connectionManager.handleError(new Exception("connect reset"));
        cancelAllSchedule();
        super.channelInactive(ctx);
    }

    /**
     * 首次连接，先查关键命令。
     */
    @Override
    public final void channelActive(ChannelHandlerContext ctx) throws Exception {
        context = ctx;
        // Polling starts right away with the default protocol, before any device configuration is
        // known.
        scheduleNormal();
        ctx.fireChannelActive();
    }

    private void cancelScheduleSpecific() {
        // cancel(false) lets a run already in progress finish. The flag is reset first, so a later
        // scheduleSpecific can start a new loop.
        if (specificRunning.compareAndSet(true, false)) {
            specificSchedule.cancel(false);
        }
    }

    public void cancelAllSchedule() {
        // Each start method cancels the other loop, so the loop named by queryState is normally
        // the only one running.
        switch (queryState) {
            case NORMAL_QUERY:
                cancelScheduleNormal();
                break;
            case SPECIFIC_QUERY:
                cancelScheduleSpecific();
                break;
        }
    }

    public void cancelScheduleNormal() {
        if (normalRunning.compareAndSet(true, false)) {
            normalSchedule.cancel(false);
        }
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof DeviceConfigEvent) {
            this.protocol = ((DeviceConfigEvent) evt).getProtocol();
            this.commands = new ArrayList<>(protocol.getQueryCommand());
            this.protocolReady = true;
            connectionManager.setProtocol(protocol);
            connectionManager.onConnected();

            // Outside local mode, polling stops once the device is configured. In local mode the
            // loop keeps running over the new command list.
            if (!App.getApp().isLocalMode()) {
                cancelAllSchedule();

            }

            // This frame goes through write(), so it is encrypted if the retry logic switched
            // encryption on.
            ByteBuf byteBuf = genTimeAlign();
            byte[] dst = new byte[byteBuf.readableBytes()];
            byteBuf.getBytes(0, dst);
            new StringBuilder().append("send command -> ").append(ByteUtils.bytesToHexString(dst, ByteOrder.BIG_ENDIAN));
            ctx.channel().writeAndFlush(byteBuf);
        } else if (evt instanceof ControlCommand) {
            // An upgrade stops normal polling with cancel(true), which may interrupt a run in
            // progress; specific polling is left alone.
            if (((ControlCommand) evt).isUpgrade()) {
                if (normalRunning.compareAndSet(true, false)) {
                    normalSchedule.cancel(true);
                }
            }
        }

        // Every event is passed on to the next handler, whether or not it was handled here.
        ctx.fireUserEventTriggered(evt);
    }

    private ByteBuf genTimeAlign() {
        // Calendar.MONTH counts from 0, hence the +1, so January gives "1". The hour uses the
        // 24-hour field. All values are unpadded decimal strings, so a minute of 5 is sent as "5".
        Map<String, Object> online_timer = new HashMap();
        Calendar calendar = Calendar.getInstance();
        online_timer.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
        online_timer.put("month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
        online_timer.put("day", String.valueOf(calendar.get(Calendar.DATE)));
        online_timer.put("hour", String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        online_timer.put("minute", String.valueOf(calendar.get(Calendar.MINUTE)));
        online_timer.put("second", String.valueOf(calendar.get(Calendar.SECOND)));
        online_timer.put("commandType", "68");
        //自定义发送逻辑。
        ByteBuf byteBuf = new ProtocolTask(protocol, null, online_timer).encode().getWriteResult();
        ByteUtils.byteBufToHexString(byteBuf);
        return byteBuf;
    }

    public void scheduleNormal() {
        // Does nothing without a live context, or while a normal loop is already scheduled.
        if (context != null && normalRunning.compareAndSet(false, true)) {
            queryState = QueryState.NORMAL_QUERY;
            cancelScheduleSpecific();
            normalSchedule = context.executor().scheduleWithFixedDelay(new Runnable() {
                // commandIndex and retryCount belong to this Runnable, so each new loop starts at
                // the first command with no retries counted.
                int commandIndex = 0, retryCount;

                @Override
                public void run() {
                    final String command = commands.get(commandIndex++);
                    Logger.d("scheduleNormal线程：" + Thread.currentThread().getName());
                    // retryCount advances only until protocolReady. Ticks 1 and 2 query in plain
                    // form. Tick 3 sees 2 and turns encryption on, so ticks 3 and 4 are encrypted.
                    // Tick 5 sees 4, cancels the loop and reports the error without sending.
                    if (!protocolReady) {
                        if (retryCount == 2) {
                            new StringBuilder().append("after twice query, didn't receive explicit data, change to encrypt way to query. remote ").append(context.channel().remoteAddress());
                            encryptEnabled = true;
                        } else if (retryCount == 4) {
                            new StringBuilder().append("after twice encrypt query, didn't receive encrypt data, so closing this channel. remote ").append(context.channel().remoteAddress());
                            normalSchedule.cancel(false);
                            connectionManager.handleError(new Exception("after twice encrypt query, didn't receive encrypt data"));
                            return;
                        }
                        retryCount++;
                    }

                    try {
                        // Looks the command up in the current protocol's table. A
                        // ProtocolException is rethrown unchecked, and under the
                        // ScheduledExecutorService contract a run that throws ends all later runs.
                        ProtocolItem item = protocol.getCommands().get(command);
                        ByteBuf msg = item.generateQueryCommand();

                        // A failed write is treated as a lost connection and goes to
                        // ConnectionManager.handleError.
                        context.channel().writeAndFlush(msg).addListener(new ChannelFutureListener() {
                            @Override
                            public void operationComplete(ChannelFuture future) throws Exception {
                                if (future.isSuccess()) {
                                    new StringBuilder().append("query command ").append(command).append(" operate success.");
                                } else {
                                    new StringBuilder().append("query command ").append(command).append(" operate fail.");
                                    connectionManager.handleError(future.cause());
                                }
                            }
                        });
                    } catch (ProtocolException e) {
                        throw new RuntimeException(e);
                    } finally {
                        // Wraps back to the first command after the last one: with three commands
                        // the order is 0, 1, 2, 0 and so on.
                        if (commandIndex == commands.size()) {
                            commandIndex = 0;
                        }
                    }
                }
            }, 0, 500, TimeUnit.MILLISECONDS);
        }
    }

    public void scheduleSpecific(final List<String> commandNames) {
        // Starts only when the device protocol is known, the context is live, the list is
        // non-empty and no specific loop is already running; the normal loop is stopped first.
        if (protocolReady && context != null && commandNames != null && commandNames.size() > 0 && specificRunning.compareAndSet(false, true)) {
            queryState = QueryState.SPECIFIC_QUERY;
            cancelScheduleNormal();
            specificSchedule = context.executor().scheduleWithFixedDelay(new Runnable() {
                int index = 0;

                @Override
                public void run() {
                    final String command = commandNames.get(index++);
                    try {
                        ProtocolItem item = protocol.getCommands().get(command);
                        // Names missing from the protocol's command table are skipped for that
                        // tick but still use up their 500 ms slot.
                        if (item != null) {
                            ByteBuf msg = item.generateQueryCommand();

                            context.channel().writeAndFlush(msg).addListener(new ChannelFutureListener() {
                                @Override
                                public void operationComplete(ChannelFuture future) throws Exception {
                                    if (future.isSuccess()) {
                                        new StringBuilder().append("query command ").append(command).append(" operate success.");
                                    } else {
                                        new StringBuilder().append("query command ").append(command).append(" operate fail.");
                                        connectionManager.handleError(future.cause());
                                    }
                                }
                            });

                        }

                    } catch (ProtocolException e) {
                        throw new RuntimeException(e);
                    } finally {
                        // index wraps like commandIndex in the normal loop; the list is the
                        // caller's and is read on each tick.
                        if (index == commandNames.size()) {
                            index = 0;
                        }
                    }
                }
            }, 0, 500, TimeUnit.MILLISECONDS);
        }
    }

    public boolean setEncrypt(boolean flag) {
        // Returns the previous setting so that a caller can restore it later.
        boolean result = encryptEnabled;
        encryptEnabled = flag;
        return result;
    }
}
