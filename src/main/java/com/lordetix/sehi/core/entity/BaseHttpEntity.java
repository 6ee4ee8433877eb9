/*
 * Gson-mapped envelope for an HTTP reply: a code string and a message string read from the "code"
 * and "msg" JSON keys, and a payload of type T read from "data" that callers get back through
 * getDetails.
 */
package com.lordetix.sehi.core.entity;

import com.google.gson.annotations.SerializedName;

public class BaseHttpEntity<T>{
    @SerializedName(value = "code")
    private String mCode;
    @SerializedName(value = "msg")
    private String msg;
    @SerializedName(value = "data")
    private T data;


    public void setDetails(T obj){}
    /**
     * Returns the parsed payload, which is null when the reply carried no "data" key.
     */
    public T getDetails() { return data; }
    public String getCode() {
        return mCode;
    }
    public String getMsg() {
        return msg;
    }
    public void setCode(String mCode) {
        this.mCode = mCode;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }



    @Override
    public String toString() {
        return "BaseHttpEntity{" +
                "mCode='" + mCode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
