/*
 * Exception that carries a numeric code next to its cause; getMessage returns the public message
 * field rather than text taken from the cause.
 */
package com.lordetix.sehi.base.mvvm.model.http;

import androidx.annotation.Nullable;

/**
 * 自定义异常
 */
public class ResponseThrowable extends Exception {

    public int code;
    public String message;


    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }
}
