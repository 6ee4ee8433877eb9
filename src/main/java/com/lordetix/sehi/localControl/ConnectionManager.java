/*
 * Keeps one process-wide TCP client to the device and tracks its state as UNCONNECTED, CONNECTING
 * or CONNECTED. connect opens a socket to the host stored in preferences on port 8899. A
 * successful socket only stores the channel; the state becomes CONNECTED when CipherHandler calls
 * onConnected after the device configuration arrives. State changes are announced on RxBus as
 * EventStr values such as conn_ok and conn_fail, and write failures and dropped channels come back
 * through handleError. Polling and send methods act only in the CONNECTED state.
 */
package com.lordetix.sehi.localControl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.lordetix.sehi.base.App;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.localControl.protocol.Protocol;

import bus.RxBus;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPromise;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.HashMap;
import java.util.List;

@SuppressLint("RestrictedApi")
public class ConnectionManager {
    /**
     * Created with the class. The private constructor keeps this the only instance, and so the
     * only event loop group and bootstrap.
     */
    public final static ConnectionManager INSTANCE = new ConnectionManager();
    /**
     * Key in the "UserInfo" preferences (beside UserPrefs.KEY_API) of the host to connect to; the
     * device's own access point 10.10.100.254 when unset.
     */
    public static final String KEY_DEVICE_HOST = "KEY_DEVICE_HOST";
    public EventLoopGroup eventLoopGroup;
    public Bootstrap bootstrap;
    public Channel channel;
    public Protocol protocol;

    public ChannelFuture connectFuture;

    public volatile ConnectionStatus status = ConnectionStatus.UNCONNECTED;

    private ConnectionManager() {
        // Two event loop threads serve every connection this manager makes. Keep-alive is on, and
        // a connect attempt fails after 3 seconds.
        eventLoopGroup = new NioEventLoopGroup(2);
        bootstrap = new Bootstrap()
                .group(eventLoopGroup)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3 * 1000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    public void initChannel(SocketChannel ch) throws Exception {
                        // Each channel gets a fresh set of handlers. Inbound data flows through
                        // them in the listed order. Because CipherHandler is first, it is also the
                        // last handler that outbound writes pass before the socket, which is where
                        // encryption is applied.
                        ch.pipeline().addLast(
                                new CipherHandler(ConnectionManager.this),
                                new TcpMessageReceiveProcessor(),
                                new WifiProtocolDecoder(),
                                new InverterDataHandler());
                    }
                });
    }

    /**
     * 连接失败
     *
     * @param cause cause
     */
    public void handleError(Throwable cause) {
        // cause must be non-null, since its message is read here.
        Log.e("ConnectionManager", cause.getMessage(), cause);
        // Status is changed before close, so the channelInactive that the close triggers reaches
        // this method again with UNCONNECTED and only logs. A lost CONNECTED channel posts
        // conn_no; a failure while still CONNECTING posts conn_fail.
        if (status == ConnectionStatus.CONNECTED) {
            status = ConnectionStatus.UNCONNECTED;
            channel.close();

            RxBus.getDefault().post(new EventStr("conn_no"));

        } else if (status == ConnectionStatus.CONNECTING) {
            status = ConnectionStatus.UNCONNECTED;
            channel.close();
            RxBus.getDefault().post(new EventStr("conn_fail"));
        }
    }

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Like the schedule methods below, this acts only when CONNECTED, through this channel's
     * CipherHandler. Before onConnected, the handler's own loop keeps running.
     */
    public void cancelAllSchedule() {
        if (status == ConnectionStatus.CONNECTED) {
            CipherHandler cipherHandler = channel.pipeline().get(CipherHandler.class);
            if (cipherHandler != null) {
                cipherHandler.cancelAllSchedule();
            }
        }
    }

    /**
     * In CONNECTING, if the connect cannot be cancelled because the socket is already open, that
     * channel is closed instead. The state is reset and conn_no is posted in every case, even when
     * already UNCONNECTED.
     */
    public void cancelConnect() {
        if (status == ConnectionStatus.CONNECTED) {
            channel.close();
        } else if (status == ConnectionStatus.CONNECTING) {
            if (!connectFuture.cancel(true) && connectFuture.isSuccess()) {
                connectFuture.channel().close();
            }
        }
        status = ConnectionStatus.UNCONNECTED;
        RxBus.getDefault().post(new EventStr("conn_no"));

    }

    /**
     * 连接 wifi 模块（10.10.100.254:8899）。
     *
     * @return 是否发起了连接
     */
    public boolean connect(final boolean quiet) {
        // Returns false without acting unless UNCONNECTED. The host is read from preferences on
        // every call, so a changed host applies to the next attempt.
        if (status == ConnectionStatus.UNCONNECTED) {
            status = ConnectionStatus.CONNECTING;
            connectFuture = bootstrap.connect(App.getApp().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                    .getString(KEY_DEVICE_HOST, "10.10.100.254"), 8899).addListener(new GenericFutureListener<ChannelFuture>() {
                @Override
                public void operationComplete(ChannelFuture future) throws Exception {
                    // Success keeps the state at CONNECTING; only onConnected makes it CONNECTED.
                    // A quiet failure resets the state without posting an event.
                    if (future.isSuccess()) {
                        channel = future.channel();
                    } else {
                        if (!quiet) {
                            RxBus.getDefault().post(new EventStr("conn_no_condition"));
                        }
                        status = ConnectionStatus.UNCONNECTED;
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Called by CipherHandler when the device configuration arrives; from then on the
     * CONNECTED-only methods take effect.
     */
    public void onConnected() {
        RxBus.getDefault().post(new EventStr("conn_ok"));
        status = ConnectionStatus.CONNECTED;
    }

    public void scheduleNormal() {
        if (status == ConnectionStatus.CONNECTED) {
            CipherHandler cipherHandler = channel.pipeline().get(CipherHandler.class);
            if (cipherHandler != null) {
                cipherHandler.scheduleNormal();
            }
        }
    }

    public void scheduleSpecific(List<String> commands) {
        if (status == ConnectionStatus.CONNECTED) {
            CipherHandler cipherHandler = channel.pipeline().get(CipherHandler.class);
            if (cipherHandler != null) {
                cipherHandler.scheduleSpecific(commands);
            }
        }
    }

    /**
     * Takes ownership of msg: it is written when CONNECTED and released otherwise, in which case
     * null is returned and callers must check for it. A failed write goes to handleError.
     */
    public ChannelFuture sendCommand(ByteBuf msg) {
        ChannelFuture future = null;
        if (status == ConnectionStatus.CONNECTED) {
            future = channel.writeAndFlush(msg);
            future.addListener(new GenericFutureListener<Future<? super Void>>() {

                @Override
                public void operationComplete(Future<? super Void> future)
                        throws Exception {
                    if (!future.isSuccess()) {
                        handleError(future.cause());
                    }
                }
            });
        } else {
            msg.release();
        }
        return future;
    }

    /**
     * Fires a ControlCommand holding the data and a new promise through the pipeline from its
     * head, so CipherHandler sees it first. Returns null unless CONNECTED.
     */
    public ChannelFuture sendTestReturnCommand(HashMap<String, Object> data) {
        ChannelPromise promise = null;
        if (status == ConnectionStatus.CONNECTED) {
            promise = channel.newPromise();
            channel.pipeline().fireUserEventTriggered(new ControlCommand(data, promise));
        }
        return promise;
    }

    public Channel getChannel() {
        return channel;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public ConnectionStatus getStatus() {
        return status;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    public enum ConnectionStatus {
        UNCONNECTED, CONNECTING, CONNECTED
    }


}
