/*
 * Serializable record of one device's readings and identity: power figures, battery state, charge,
 * serial number, online state, plant, owner ids and firmware versions. Every field is set and read
 * through plain accessors with no checks or conversions, and toString lists them all for logging.
 * Battery, grid, used and PV power are stored as doubles, while load power, battery status, charge
 * and online state are kept as strings.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;
import java.util.List;

public class RespDtu implements Serializable {
    //power
    private double batteryPower;
    private double elecToGridPower;
    private double elecUsedPower;
    private double pvPower;
    private String loadPower;
    private String batteryStatus;
    /**
     * soc is stored as text, so any numeric use needs parsing by the caller.
     */
    private String soc;
    /**
     * deviceTypeId, id and plantId are primitives, so an unset value reads as 0 and cannot be told
     * apart from a real id of 0.
     */
    private int deviceTypeId;
    private String sn;
    private String online;
    private int id;
    private boolean last;
    private String time;
    private int plantId;

    private String hardwareVersion;
    private String address;
    private String softwareVersion;
    /**
     * versionV and type are public boxed Integers: unlike the int fields they can hold null, and
     * they can be written directly, bypassing their setters.
     */
    public Integer versionV;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through here.
     */
    private List<Integer> userId;
    public Integer type;

    public String getAddress() {
        return address;
    }

    public double getBatteryPower() {
        return batteryPower;
    }

    public String getBatteryStatus() {
        return batteryStatus;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public double getElecToGridPower() {
        return elecToGridPower;
    }

    public double getElecUsedPower() {
        return elecUsedPower;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public int getId() {
        return id;
    }

    public boolean getLast() {
        return last;
    }

    public String getLoadPower() {
        return loadPower;
    }

    public String getOnline() {
        return online;
    }

    public int getPlantId() {
        return plantId;
    }

    public double getPvPower() {
        return pvPower;
    }

    public String getSn() {
        return sn;
    }

    public String getSoc() {
        return soc;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public List<Integer> getUserId() {
        return userId;
    }

    public Integer getVersionV() {
        return versionV;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBatteryPower(double batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; a call with a plain int
     * picks the int overload below instead.
     */
    public void setDeviceTypeId(Integer deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setElecToGridPower(double elecToGridPower) {
        this.elecToGridPower = elecToGridPower;
    }

    public void setElecUsedPower(double elecUsedPower) {
        this.elecUsedPower = elecUsedPower;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setLoadPower(String loadPower) {
        this.loadPower = loadPower;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setPvPower(double pvPower) {
        this.pvPower = pvPower;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(List<Integer> userId) {
        this.userId = userId;
    }

    public void setVersionV(Integer versionV) {
        this.versionV = versionV;
    }

    @Override
    public String toString() {
        // The output starts with the label RespInfoAll and prints versionV under the key version
        // in quotes, so log lines do not carry this class's name.
        return "RespInfoAll{" +
                "batteryPower=" + batteryPower +
                ", batteryStatus='" + batteryStatus + '\'' +
                ", elecToGridPower=" + elecToGridPower +
                ", elecUsedPower=" + elecUsedPower +
                ", pvPower=" + pvPower +
                ", loadPower='" + loadPower + '\'' +
                ", soc='" + soc + '\'' +
                ", deviceTypeId=" + deviceTypeId +
                ", sn='" + sn + '\'' +
                ", online='" + online + '\'' +
                ", id=" + id +
                ", last=" + last +
                ", time='" + time + '\'' +
                ", plantId=" + plantId +
                ", userId=" + userId +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", address='" + address + '\'' +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", version='" + versionV + '\'' +
                ", type=" + type +
                '}';
    }
}
