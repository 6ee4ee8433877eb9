/*
 * Carries the work parameters sent for one DTU, with fluent setters that return this so a request
 * can be built in one chain and then checked with isOk before use.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 工作参数
 */
public class ReqWorkParam implements Serializable {

    /**
     * Not covered by isOk, so an instance whose dtuId was never set still passes with the int
     * default of 0.
     */
    private int dtuId;


    private String elecCode;

    private String batteryProtocol;

    private String meterProtocol;


    private String dcBatteryType;

    private String ah;

     public boolean isOk(){
        // TextUtils.isEmpty is true for null or a zero-length string, so each of the five strings
        // must be set and non-empty; a single blank such as ah = "" makes the result false.
        return !TextUtils.isEmpty(elecCode)
                && !TextUtils.isEmpty(batteryProtocol)
                && !TextUtils.isEmpty(meterProtocol)
                && !TextUtils.isEmpty(dcBatteryType)
                && !TextUtils.isEmpty(ah);

     }

    public String getAh() {
        return ah;
    }

    public String getBatteryProtocol() {
        return batteryProtocol;
    }

    public String getDcBatteryType() {
        return dcBatteryType;
    }

    public int getDtuId() {
        return dtuId;
    }

    public String getElecCode() {
        return elecCode;
    }

    public String getMeterProtocol() {
        return meterProtocol;
    }

    public ReqWorkParam setAh(String ah) {
        this.ah = ah;
        return this;
    }

    public ReqWorkParam setBatteryProtocol(String batteryProtocol) {
        this.batteryProtocol = batteryProtocol;
        return this;
    }

    public ReqWorkParam setDcBatteryType(String dcBatteryType) {
        this.dcBatteryType = dcBatteryType;
        return this;
    }

    public ReqWorkParam setDtuId(int dtuId) {
        this.dtuId = dtuId;
        return this;
    }

    public ReqWorkParam setElecCode(String elecCode) {
        this.elecCode = elecCode;
        return this;
    }

    public ReqWorkParam setMeterProtocol(String meterProtocol) {
        this.meterProtocol = meterProtocol;
        return this;
    }
}
