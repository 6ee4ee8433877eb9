/*
 * Serializable value object for one alarm record. It holds ids, start and end times both as long
 * values and as separate strings, several texts, a priority and an isSpread flag. Three
 * constructors fill different subsets of the fields. The rest is plain getters and setters, and
 * toString lists every field.
 */
package com.lordetix.sehi.core.entity;

import java.io.Serializable;

public class AlarmBean implements Serializable {
    private int almId;
    private int almTypeId;
    /**
     * begin and end are never derived from beginS and endS, nor the other way round, so code that
     * sets one form must also set the other if both are read later.
     */
    private long begin;
    private String beginS;
    private long end;
    private String endS;
    private String desc;
    private String deviceName;
    private int dtuId;
    private int plantId;
    private String plantName;
    /**
     * Kept as a raw int; nothing here checks its range.
     */
    private int prior;
    private String signalName;
    /**
     * Exposed through isSpread() and setSpread(), the JavaBean naming for a boolean property
     * called spread.
     */
    private boolean isSpread;
    private String sn;

    /**
     * Takes its arguments in the order the fields are declared and assigns each one as given, with
     * no validation.
     */
    public AlarmBean(int almId, int almTypeId, long begin, String beginS, long end, String endS, String desc, String deviceName, int dtuId, int plantId, String plantName, int prior, String signalName, boolean isSpread, String sn) {
        this.almId = almId;
        this.almTypeId = almTypeId;
        this.begin = begin;
        this.beginS = beginS;
        this.end = end;
        this.endS = endS;
        this.desc = desc;
        this.deviceName = deviceName;
        this.dtuId = dtuId;
        this.plantId = plantId;
        this.plantName = plantName;
        this.prior = prior;
        this.signalName = signalName;
        this.isSpread = isSpread;
        this.sn = sn;
    }

    /**
     * Leaves almId, almTypeId, dtuId and plantId at 0, beginS, endS, plantName and sn at null, and
     * isSpread false.
     */
    public AlarmBean(long begin, long end, String desc, String deviceName, String signalName, int prior) {
        this.begin = begin;
        this.end = end;
        this.desc = desc;
        this.deviceName = deviceName;
        this.signalName = signalName;
        this.prior = prior;
    }

    /**
     * Same as the six-argument form, except that begin is also left at 0.
     */
    public AlarmBean(long end, String desc, String deviceName, String signalName, int prior) {
        this.end = end;
        this.desc = desc;
        this.deviceName = deviceName;
        this.signalName = signalName;
        this.prior = prior;
    }

    public int getAlmId() {
        return almId;
    }

    public int getAlmTypeId() {
        return almTypeId;
    }

    public long getBegin() {
        return begin;
    }

    public String getBeginS() {
        return beginS;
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

    public String getEndS() {
        return endS;
    }

    public int getPlantId() {
        return plantId;
    }

    public String getPlantName() {
        return plantName;
    }

    public int getPrior() {
        return prior;
    }

    public String getSignalName() {
        return signalName;
    }

    public String getSn() {
        return sn;
    }

    public boolean isSpread() {
        return isSpread;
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

    public void setBeginS(String beginS) {
        this.beginS = beginS;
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

    public void setEndS(String endS) {
        this.endS = endS;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public void setPrior(int prior) {
        this.prior = prior;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as 'null', while
        // numbers and the flag print bare.
        return "AlarmBean{" +
                "almId=" + almId +
                ", almTypeId=" + almTypeId +
                ", begin=" + begin +
                ", beginS='" + beginS + '\'' +
                ", end=" + end +
                ", endS='" + endS + '\'' +
                ", desc='" + desc + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", dtuId=" + dtuId +
                ", plantId=" + plantId +
                ", plantName='" + plantName + '\'' +
                ", prior=" + prior +
                ", signalName='" + signalName + '\'' +
                ", isSpread=" + isSpread +
                ", sn='" + sn + '\'' +
                '}';
    }
}
