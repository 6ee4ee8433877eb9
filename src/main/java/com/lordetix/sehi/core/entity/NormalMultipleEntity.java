/*
 * Holds one row for a mixed list of stations and collectors. The public type field says which kind
 * of row it is, using the STATION or COLLECTOR constants, and the other fields carry plant, DTU,
 * device type, serial number and name data. One constructor sets only the type, the other sets the
 * type plus the identifying fields, and only setters fill dtuName and online.
 */
package com.lordetix.sehi.core.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class NormalMultipleEntity implements Serializable {
    public static final  int STATION = 1;
    public static final  int COLLECTOR = 2;

    private int plantId;
    private int dtuId;
    private String stationName;
    private int deviceTypeId;
    private String sn;
    private boolean isOnline;


    private String dtuName;

    /**
     * Raw online status text; isOnline() derives its boolean from this string.
     */
    private String online;

    public int type;


    public NormalMultipleEntity(int type) {
        this.type = type;
    }

    public NormalMultipleEntity(int type,int plantId, int dtuId, String stationName, int deviceTypeId, String sn) {
        this.type = type;
        this.plantId = plantId;
        this.dtuId = dtuId;
        this.stationName = stationName;
        this.deviceTypeId = deviceTypeId;
        this.sn = sn;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getDtuId() {
        return dtuId;
    }

    public String getDtuName() {
        return dtuName;
    }

    public String getOnline() {
        return online;
    }

    public int getPlantId() {
        return plantId;
    }

    public String getSn() {
        return sn;
    }

    public String getStationName() {
        return stationName;
    }

    public int getType() {
        return type;
    }

    public boolean isOnline() {
        // Returns true only for the exact strings "Online" or "在线". Null, empty or any other text
        // gives false, and so does a different case such as "online".
        if (TextUtils.isEmpty(online)) return false;
        if ("Online".equals(online) || "在线".equals(online)) return true;
        return false;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDtuId(int dtuId) {
        this.dtuId = dtuId;
    }

    public void setDtuName(String dtuName) {
        this.dtuName = dtuName;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
