/*
 * Holds four series for one day, each a list of RepReportBean points with epoch-millisecond time
 * and a value; readers take each series through its getter.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;
import java.util.List;

/**
 * data of minsys/fetchPowersHistory: one day's PV, battery, load and grid power curves.
 */
public class ReqPcsPowerHistory implements Serializable {

    private List<RepReportBean> pvPowers;
    private List<RepReportBean> batteryPowers;
    private List<RepReportBean> loadPowers;
    private List<RepReportBean> gridPowers;

    /**
     * Returns the list itself, or null if it was never filled.
     */
    public List<RepReportBean> getBatteryPowers() {
        return batteryPowers;
    }

    public List<RepReportBean> getGridPowers() {
        return gridPowers;
    }

    public List<RepReportBean> getLoadPowers() {
        return loadPowers;
    }

    public List<RepReportBean> getPvPowers() {
        return pvPowers;
    }
}
