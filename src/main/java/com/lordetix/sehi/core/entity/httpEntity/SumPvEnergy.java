/*
 * Holds two photovoltaic energy sums, for today and cumulative, as strings.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 光伏发电信息
 */
public class SumPvEnergy implements Serializable {

    /**
     * The class does no summing itself; the total arrives already computed through
     * setEnergyTodaySum.
     */
    private String energyTodaySum;

    private String cumulativeEnergySum;

    public String getCumulativeEnergySum() {
        return cumulativeEnergySum;
    }

    public String getEnergyTodaySum() {
        return energyTodaySum;
    }

    public void setCumulativeEnergySum(String cumulativeEnergySum) {
        this.cumulativeEnergySum = cumulativeEnergySum;
    }

    public void setEnergyTodaySum(String energyTodaySum) {
        this.energyTodaySum = energyTodaySum;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null sum prints as 'null', e.g.
        // energyTodaySum='null'.
        return "RepSumPvEnergy{" +
                "energyTodaySum='" + energyTodaySum + '\'' +
                ", cumulativeEnergySum='" + cumulativeEnergySum + '\'' +
                '}';
    }
}
