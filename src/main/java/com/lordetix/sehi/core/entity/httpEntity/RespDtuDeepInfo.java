/*
 * Holds a detailed reading for one DTU, mixing double power figures with string fields, and
 * attaches the ReqDtuInfo it belongs to. Identity comes only from that ReqDtuInfo's sn: equals and
 * hashCode both use it, so two readings with different values but the same sn count as equal and
 * collapse to one entry in a HashSet.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;
import java.util.Objects;

public class RespDtuDeepInfo implements Serializable {


    private double batteryPower;
    private String batteryStatus;
    private double elecToGridPower;
    private double elecUsedPower;
    private double pvPower;
    private String loadPower;
    private String soc;
    private String meterPower;
    private String pcsPower;
    /**
     * Defaults to false and changes only through setLast.
     */
    private boolean last;
    private String time;
    /**
     * Identity source for equals and hashCode; since the class is Serializable, serializing an
     * instance also serializes this object, so its type must be serializable too.
     */
    private ReqDtuInfo reqDtuInfo;

    /**
     * 按 sn 比较；也可与 ReqDtuInfo 直接比较
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) {
            return false;
        }
        // A ReqDtuInfo argument is matched directly by its sn, so reading.equals(dtu) is true when
        // both carry the same sn.
        if (obj instanceof ReqDtuInfo) {
            ReqDtuInfo temp = (ReqDtuInfo) obj;
            return Objects.equals(reqDtuInfo.getSn(), temp.getSn());
        }
        if (!(obj instanceof RespDtuDeepInfo)) {
            return false;
        }
        RespDtuDeepInfo other = (RespDtuDeepInfo) obj;
        // Objects.equals treats two null sns as equal, so two readings whose ReqDtuInfo both lack
        // an sn also match.
        return Objects.equals(reqDtuInfo.getSn(), other.getReqDtu().getSn());
    }

    public double getBatteryPower() {
        return batteryPower;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public double getElecToGridPower() {
        return elecToGridPower;
    }

    public double getElecUsedPower() {
        return elecUsedPower;
    }

    public String getLoadPower() {
        return loadPower;
    }

    public String getMeterPower() {
        return meterPower;
    }

    public String getPcsPower() {
        return pcsPower;
    }

    public double getPvPower() {
        return pvPower;
    }

    /**
     * getReqDtu/setReqDtu and getReqDtuInfo/setReqDtuInfo read and write the same field, so a
     * value set through either pair is seen by both getters.
     */
    public ReqDtuInfo getReqDtu() {
        return reqDtuInfo;
    }

    public ReqDtuInfo getReqDtuInfo() {
        return reqDtuInfo;
    }

    public String getSoc() {
        return soc;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // Hashes only the sn, matching equals, so readings that are equal always produce the same
        // hash.
        return Objects.hash(reqDtuInfo.getSn());
    }

    public boolean isLast() {
        return last;
    }

    public void setBatteryPower(double batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setElecToGridPower(double elecToGridPower) {
        this.elecToGridPower = elecToGridPower;
    }

    public void setElecUsedPower(double elecUsedPower) {
        this.elecUsedPower = elecUsedPower;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setLoadPower(String loadPower) {
        this.loadPower = loadPower;
    }

    public void setMeterPower(String meterPower) {
        this.meterPower = meterPower;
    }

    public void setPcsPower(String pcsPower) {
        this.pcsPower = pcsPower;
    }

    public void setPvPower(double pvPower) {
        this.pvPower = pvPower;
    }

    public void setReqDtu(ReqDtuInfo reqDtu) {
        this.reqDtuInfo = reqDtu;
    }

    public void setReqDtuInfo(ReqDtuInfo reqDtuInfo) {
        this.reqDtuInfo = reqDtuInfo;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // reqDtuInfo is appended through its own toString, and a null reference prints as
        // reqDtuInfo=null.
        return "RespDtuDeepInfo{" +
                "batteryPower=" + batteryPower +
                ", batteryStatus='" + batteryStatus + '\'' +
                ", elecToGridPower=" + elecToGridPower +
                ", elecUsedPower=" + elecUsedPower +
                ", pvPower=" + pvPower +
                ", loadPower='" + loadPower + '\'' +
                ", soc='" + soc + '\'' +
                ", last=" + last +
                ", time='" + time + '\'' +
                ", reqDtuInfo=" + reqDtuInfo +
                '}';
    }
}
