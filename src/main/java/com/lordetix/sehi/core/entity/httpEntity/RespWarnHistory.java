/*
 * Describes one past warning: the same fields as RespWarnActive plus almId and an end value, so
 * each record spans begin to end. Setters assign directly and return void.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 历史警告
 */
public class RespWarnHistory implements Serializable {

    /**
     * Defaults to 0 when not set, so 0 cannot tell an unset id from a real one.
     */
    private int almId;
    private int almTypeId;
    private long begin;
    private String desc;
    private String deviceName;
    private int dtuId;
    /**
     * Paired with begin as a long; no check keeps end at or after begin, so callers computing end
     * - begin must allow any sign.
     */
    private long end;
    private int prior;
    private String signalName;

    public int getAlmId() {
        return almId;
    }

    public int getAlmTypeId() {
        return almTypeId;
    }

    public long getBegin() {
        return begin;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDtuId() {
        return dtuId;
    }

    public long getEnd() {
        return end;
    }

    public int getPrior() {
        return prior;
    }

    public String getSignalName() {
        return signalName;
    }

    public void setAlmId(int almId) {
        this.almId = almId;
    }

    public void setAlmTypeId(int almTypeId) {
        this.almTypeId = almTypeId;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDtuId(int dtuId) {
        this.dtuId = dtuId;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setPrior(int prior) {
        this.prior = prior;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }
}
