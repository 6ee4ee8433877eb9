/*
 * Holds the current OSMI state as sixteen plain string fields: status values for ac, con, dc,
 * load, osmi and pv, three version strings, two style fields, command status, count, brand and
 * tmpt. Every getter returns the stored text as is and every setter assigns without checks or
 * conversion, so an unset field reads back as null.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 当前OSMI 状态 信息
 */
public class RespInfoOSIM implements Serializable {

    private String acStatus;
    /**
     * acStyle and workStyle are separate style fields with no link between them.
     */
    private String acStyle;
    private String batteryBrand;
    private String conStatus;
    /**
     * count is a string like every other field here, so counting or comparing it needs parsing by
     * the caller; "12" and "012" are different values to equals.
     */
    private String count;
    private String dcStatus;
    /**
     * hardVersion, softVersion and version are three independent fields; none is derived from the
     * others.
     */
    private String hardVersion;
    private String loadStatus;
    /**
     * The command status is split over this field and nowCommandStatusPart2; each has its own
     * setter, so updating one leaves the other unchanged.
     */
    private String nowCommandStatus;
    private String nowCommandStatusPart2;
    private String osmiStatus;
    private String pvStatus;
    private String softVersion;
    private String tmpt;
    private String version;
    private String workStyle;

    public String getAcStatus() {
        return acStatus;
    }

    public String getAcStyle() {
        return acStyle;
    }

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public String getConStatus() {
        return conStatus;
    }

    public String getCount() {
        return count;
    }

    public String getDcStatus() {
        return dcStatus;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public String getLoadStatus() {
        return loadStatus;
    }

    public String getNowCommandStatus() {
        return nowCommandStatus;
    }

    public String getNowCommandStatusPart2() {
        return nowCommandStatusPart2;
    }

    public String getOsmiStatus() {
        return osmiStatus;
    }

    public String getPvStatus() {
        return pvStatus;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public String getTmpt() {
        return tmpt;
    }

    public String getVersion() {
        return version;
    }

    public String getWorkStyle() {
        return workStyle;
    }

    public void setAcStatus(String acStatus) {
        this.acStatus = acStatus;
    }

    public void setAcStyle(String acStyle) {
        this.acStyle = acStyle;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    public void setConStatus(String conStatus) {
        this.conStatus = conStatus;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDcStatus(String dcStatus) {
        this.dcStatus = dcStatus;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setNowCommandStatus(String nowCommandStatus) {
        this.nowCommandStatus = nowCommandStatus;
    }

    public void setNowCommandStatusPart2(String nowCommandStatusPart2) {
        this.nowCommandStatusPart2 = nowCommandStatusPart2;
    }

    public void setOsmiStatus(String osmiStatus) {
        this.osmiStatus = osmiStatus;
    }

    public void setPvStatus(String pvStatus) {
        this.pvStatus = pvStatus;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    public void setTmpt(String tmpt) {
        this.tmpt = tmpt;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkStyle(String workStyle) {
        this.workStyle = workStyle;
    }
}
