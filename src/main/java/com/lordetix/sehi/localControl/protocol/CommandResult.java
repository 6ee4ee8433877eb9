/*
 * Carries the outcome of running one command: a read yields a decoded map and a write yields
 * encoded bytes, and either may carry an exception. Callers pick the kind through withRead or
 * withWrite, fill the matching result through its setter and may attach a failure.
 */
package com.lordetix.sehi.localControl.protocol;

import io.netty.buffer.ByteBuf;

import java.util.Map;

public class CommandResult {

    public Exception exception;
    public Map<String, Object> readResult;
    public ByteBuf writeResult;

    /**
     * Fixed when the object is created; the private constructor means the two factories only ever
     * produce one flag set.
     */
    public boolean read;
    public boolean write;

    private CommandResult(boolean read, boolean write) {
        this.read = read;
        this.write = write;
    }

    public static CommandResult withRead() {
        return new CommandResult(true, false);
    }

    public static CommandResult withWrite() {
        return new CommandResult(false, true);
    }

    public Exception getException() {
        return exception;
    }

    public Map<String, Object> getReadResult() {
        return readResult;
    }

    public ByteBuf getWriteResult() {
        return writeResult;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isWrite() {
        return write;
    }

    public void setReadResult(Map<String, Object> readResult) {
        this.readResult = readResult;
    }

    public void setWriteResult(ByteBuf writeResult) {
        this.writeResult = writeResult;
    }

    /**
     * Returns the same instance so it can be chained, e.g.
     * CommandResult.withWrite().withException(e).
     */
    public CommandResult withException(Exception e) {
        this.exception = e;
        return this;
    }
}
