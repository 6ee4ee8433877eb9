/*
 * A plant as the plant list returns it. There is no setter or field-taking constructor, so the
 * fields can only be filled by reflection-based parsing such as JSON, and the app reads them
 * through getters.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A plant, as listed by energy/getAllPlant.
 */
public class ReqPlant implements Serializable {

    private int plantId;
    private String name;
    /**
     * Design power is held as a String, so numeric use needs parsing first.
     */
    private String designPower;
    /**
     * Station type id, 1-based against R.array.stationType.
     */
    private int deviceTypeId;
    private long installDate;
    private String installer;
    /**
     * Latitude and longitude are strings, so their format and range are not checked here.
     */
    private String latitude;
    private String longitude;
    private String position;
    private int status;
    private String timeZone;
    /**
     * Ids of the users the plant belongs to.
     */
    private List<Integer> f0102_Ids;
    /**
     * userNames sits beside f0102_Ids, but nothing here ties their order or length together.
     */
    private List<String> userNames;
    private boolean cstUserCreate;

    public String getDesignPower() {
        return designPower;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    /**
     * Returns the list itself, so changes made through it change this plant.
     */
    public List<Integer> getF0102_Ids() {
        return f0102_Ids;
    }

    public long getInstallDate() {
        return installDate;
    }

    public String getInstaller() {
        return installer;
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

    public int getPlantId() {
        return plantId;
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

    public List<String> getUserNames() {
        return userNames;
    }

    public boolean isCstUserCreate() {
        return cstUserCreate;
    }
}
