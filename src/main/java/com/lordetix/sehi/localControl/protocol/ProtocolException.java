package com.lordetix.sehi.localControl.protocol;

/**
 * Thrown when a protocol definition, a frame or a field value is not valid.
 */
public class ProtocolException extends Exception {

    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
