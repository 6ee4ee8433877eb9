/*
 * Holds one current alarm returned for a DTU query: RespWarnActive's fields plus almId, but no
 * end, so it has the same shape as RespWarnHistory without its end value.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * byDtu查询当前告警
 */
public class TepNowAlarmByDtu implements Serializable {
    /**
     * Int id, 0 until setAlmId runs.
     */
    private int almId;
    private int almTypeId;
    /**
     * Only the start is kept; this class has no field for when the alarm stops.
     */
    private long begin;
    private String desc;
    private String deviceName;
    /**
     * Ties the alarm to a DTU by int id, the same type as dtuId in ReqWorkParam and WifiPwd.
     */
    private int dtuId;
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

    public void setPrior(int prior) {
        this.prior = prior;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }
}
