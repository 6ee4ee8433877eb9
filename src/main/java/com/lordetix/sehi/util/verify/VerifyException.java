package com.lordetix.sehi.util.verify;

/**
 * A form value that failed its check; the message names the field, for the user.
 */
public class VerifyException extends Exception {
    private final String errorMsg;

    public VerifyException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
