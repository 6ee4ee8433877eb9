/*
 * Carries one control request as a key/value context to the channel handler and reports its
 * outcome back through an optional Netty promise. The finished flag records that an outcome was
 * reported.
 */
package com.lordetix.sehi.localControl;

import io.netty.channel.ChannelPromise;

import java.util.HashMap;

public class ControlCommand {
    public HashMap<String, Object> context;
    public boolean upgrade, finished;
    public ChannelPromise promise;

    public ControlCommand(HashMap<String, Object> context) {
        this.context = context;
        // The command counts as an upgrade only when the context's "protocol" entry equals
        // "osim-upgrade"; a missing entry gives false.
        this.upgrade = "osim-upgrade".equals(context.get("protocol"));
    }

    public ControlCommand(HashMap<String, Object> context, ChannelPromise promise) {
        this.context = context;
        this.upgrade = "osim-upgrade".equals(context.get("protocol"));
        this.promise = promise;
    }

    public HashMap<String, Object> getContext() {
        return context;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    /**
     * For a normal command, the decoder writes it and checks the echo only when a promise is
     * present.
     */
    public boolean shouldTestReturn() {
        return promise != null;
    }

    /**
     * tryFailure and trySuccess leave an already completed promise unchanged, so a late timeout
     * after success does not override the result.
     */
    public void fail(Throwable t) {
        finished = true;
        if (promise != null) {
            promise.tryFailure(t);
        }
    }

    public void success() {
        finished = true;
        if (promise != null) {
            promise.trySuccess();
        }
    }

    public boolean isFinish() {
        return finished;
    }
}
