/*
 * Holds load figures as four strings: total power, power factor, and energy for today and in
 * total; no conversion or range check is made, so a power factor arrives as whatever text was set.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 负载信息
 */
public class RespInfoLoad implements Serializable {

    /**
     * Same name as the field in RespInfoPvStatus, but the two classes keep separate values.
     */
    private String cumulativeEnergy;
    private String energyToday;
    private String powerFactor;
    private String totalPower;

    public String getCumulativeEnergy() {
        return cumulativeEnergy;
    }

    public String getEnergyToday() {
        return energyToday;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public void setCumulativeEnergy(String cumulativeEnergy) {
        this.cumulativeEnergy = cumulativeEnergy;
    }

    public void setEnergyToday(String energyToday) {
        this.energyToday = energyToday;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }
}
