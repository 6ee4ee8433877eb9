/*
 * Request body for saving a plant, filled field by field through setters before it is sent. It has
 * ReqPlant's fields, except that the owner list is named userId instead of f0102_Ids. installDate,
 * installer and plantId can be set but not read back.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Body of energy/updatePlant; plantId 0 creates a new plant.
 */
public class ReqUpdatePlant implements Serializable {

    /**
     * A new instance starts with plantId 0, so leaving setPlantId uncalled creates a plant rather
     * than updating one.
     */
    private int plantId;
    private String name;
    private String designPower;
    private int deviceTypeId;
    private long installDate;
    private String installer;
    private String latitude;
    private String longitude;
    private String position;
    private int status;
    private String timeZone;
    /**
     * userId and userNames are set separately, and nothing here checks that they match in length
     * or order.
     */
    private List<Integer> userId;
    private List<String> userNames;

    public String getDesignPower() {
        return designPower;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public List<Integer> getUserId() {
        return userId;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    /**
     * None of the setters check their input: empty or null strings are stored as given.
     */
    public void setDesignPower(String designPower) {
        this.designPower = designPower;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setInstallDate(long installDate) {
        this.installDate = installDate;
    }

    public void setInstaller(String installer) {
        this.installer = installer;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list change this body.
     */
    public void setUserId(List<Integer> userId) {
        this.userId = userId;
    }

    public void setUserNames(List<String> userNames) {
        this.userNames = userNames;
    }
}
