/*
 * A plant's device in both directions: it is read from the device list and sent back as an update
 * body. The constructor sets identity and type, and the setters change address, device type,
 * plant, serial and type before the object is sent.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * A device (collector) of a plant: an item of energy/getDtusOfPlant and the body of
 * energy/updateDtus.
 */
public class ReqDtuInfo implements Serializable {

    private int id;
    private int plantId;
    private String sn;
    /**
     * Remote type id (DtuInnerTypeEnum.MAP_BY_REMOTEID); boxed, so callers can test for null.
     */
    private Integer type;
    private String address;
    private int deviceTypeId;
    /**
     * Boxed like type, so it stays null when no version was set.
     */
    private Integer versionV;
    private boolean hasNowAlarm;

    /**
     * Sets only id, plantId, sn and type; address, deviceTypeId, versionV and hasNowAlarm keep the
     * Java defaults (null, 0, null, false) until they are set or filled.
     */
    public ReqDtuInfo(int id, int plantId, String sn, Integer type) {
        this.id = id;
        this.plantId = plantId;
        this.sn = sn;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getId() {
        return id;
    }

    public int getPlantId() {
        return plantId;
    }

    public String getSn() {
        return sn;
    }

    /**
     * May return null, and unboxing that into an int throws NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public Integer getVersionV() {
        return versionV;
    }

    public boolean isHasNowAlarm() {
        return hasNowAlarm;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
