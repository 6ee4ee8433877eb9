/*
 * Generic wrapper for a JSON reply. Gson fills its code, msg and data keys into the fields named
 * by @SerializedName, and the payload of type T is read through getDetails.
 */
package com.lordetix.sehi.core.entity;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    /**
     * The code is held as a String, so checks against it need string equality, not numeric
     * comparison.
     */
    @SerializedName("code")
    private String mCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public String getCode() {
        return mCode;
    }

    public T getDetails() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setDetails(T details) {
        data = details;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "mCode='" + mCode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
