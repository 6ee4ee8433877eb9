/*
 * Holds photovoltaic status as ten strings: two numbered channels, 1 and 2, each with dcCur, dcVol
 * and pPV values, plus energy today, cumulative energy, links and pvStatus.
 */
package com.lordetix.sehi.core.entity.httpEntity;

import java.io.Serializable;

/**
 * 光伏信息
 */
public class RespInfoPvStatus implements Serializable {

    /**
     * cumulativeEnergy and energyToday are set independently; nothing checks that today's value
     * fits within the cumulative one.
     */
    private String cumulativeEnergy;
    private String dcCur1;
    private String dcCur2;
    private String dcVol1;
    private String dcVol2;
    private String energyToday;
    /**
     * links is kept as text and not parsed into a number or list.
     */
    private String links;
    /**
     * Accessors are getPPV1/setPPV1 and getPPV2/setPPV2, so by JavaBeans naming the properties are
     * PPV1 and PPV2 while the fields are pPV1 and pPV2.
     */
    private String pPV1;
    private String pPV2;
    /**
     * Also named pvStatus in RespInfoOSIM; the two hold separate values.
     */
    private String pvStatus;

    public String getCumulativeEnergy() {
        return cumulativeEnergy;
    }

    public String getDcCur1() {
        return dcCur1;
    }

    public String getDcCur2() {
        return dcCur2;
    }

    public String getDcVol1() {
        return dcVol1;
    }

    public String getDcVol2() {
        return dcVol2;
    }

    public String getEnergyToday() {
        return energyToday;
    }

    public String getLinks() {
        return links;
    }

    public String getPPV1() {
        return pPV1;
    }

    public String getPPV2() {
        return pPV2;
    }

    public String getPvStatus() {
        return pvStatus;
    }

    public void setCumulativeEnergy(String cumulativeEnergy) {
        this.cumulativeEnergy = cumulativeEnergy;
    }

    public void setDcCur1(String dcCur1) {
        this.dcCur1 = dcCur1;
    }

    public void setDcCur2(String dcCur2) {
        this.dcCur2 = dcCur2;
    }

    public void setDcVol1(String dcVol1) {
        this.dcVol1 = dcVol1;
    }

    public void setDcVol2(String dcVol2) {
        this.dcVol2 = dcVol2;
    }

    public void setEnergyToday(String energyToday) {
        this.energyToday = energyToday;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public void setPPV1(String pPV1) {
        this.pPV1 = pPV1;
    }

    public void setPPV2(String pPV2) {
        this.pPV2 = pPV2;
    }

    public void setPvStatus(String pvStatus) {
        this.pvStatus = pvStatus;
    }
}
