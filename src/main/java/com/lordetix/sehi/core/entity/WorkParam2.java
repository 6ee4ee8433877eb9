/*
 * Plain holder for one set of working parameters whose names cover parallel operation, phase,
 * battery voltage and power limits, backup output, PV source choice and off-grid SOC. Values named
 * as limits, voltages, SOC or power are kept as unparsed Strings, while flags, modes and addresses
 * are ints. No method here converts, checks or links them, so each field is read and written on
 * its own.
 */
package com.lordetix.sehi.core.entity;

import java.io.Serializable;

public class WorkParam2 implements Serializable {

    /**
     * Int fields default to 0 and String fields to null until a setter runs, so a 0 read back
     * cannot be told apart from a value that was never set.
     */
    private int parallelFlag;
    /**
     * Held as a String like the other limit and voltage fields; callers parse it themselves, and
     * nothing here checks its format or range.
     */
    private String dPowerLimit;
    private int threePhase;
    private String acidBatFloatVol;
    private String batVolUpLimit;
    private String acidBatEOD;
    private int shadowScan;
    private String cPowerLimit;
    private String acidBatEqVol;
    private String eSCCurUpLimit;
    private int parallelType;
    private int batVolSettable;
    private int parallelAddr;
    private int meterMonitor;
    private int backUpOutEnable;
    private int pvSourceChoice;
    private int batPowerAdjustable;
    private String socDiff;
    private int batActive;
    private int backUpOrder;
    private String batVolDownLimit;
    private String oilerRatedPower;
    private String offGridSoc;

    public int getParallelFlag() {
        return parallelFlag;
    }

    /**
     * The lowercase d after get matches the field name. Under JavaBeans naming this accessor
     * describes a property called dPowerLimit, while getDPowerLimit would describe one called
     * DPowerLimit, because two leading capitals are kept as they are.
     */
    public String getdPowerLimit() {
        return dPowerLimit;
    }

    public int getThreePhase() {
        return threePhase;
    }

    public String getAcidBatFloatVol() {
        return acidBatFloatVol;
    }

    public String getBatVolUpLimit() {
        return batVolUpLimit;
    }

    public String getAcidBatEOD() {
        return acidBatEOD;
    }

    public int getShadowScan() {
        return shadowScan;
    }

    /**
     * Same naming rule as getdPowerLimit: the lowercase c keeps the property name equal to the
     * field cPowerLimit.
     */
    public String getcPowerLimit() {
        return cPowerLimit;
    }

    public String getAcidBatEqVol() {
        return acidBatEqVol;
    }

    /**
     * Same naming rule: the lowercase e keeps the property name equal to the field eSCCurUpLimit.
     */
    public String geteSCCurUpLimit() {
        return eSCCurUpLimit;
    }

    public int getParallelType() {
        return parallelType;
    }

    public int getBatVolSettable() {
        return batVolSettable;
    }

    public int getParallelAddr() {
        return parallelAddr;
    }

    public int getMeterMonitor() {
        return meterMonitor;
    }

    public int getBackUpOutEnable() {
        return backUpOutEnable;
    }

    public int getPvSourceChoice() {
        return pvSourceChoice;
    }

    public int getBatPowerAdjustable() {
        return batPowerAdjustable;
    }

    public String getSocDiff() {
        return socDiff;
    }

    public int getBatActive() {
        return batActive;
    }

    public int getBackUpOrder() {
        return backUpOrder;
    }

    public String getBatVolDownLimit() {
        return batVolDownLimit;
    }

    public String getOilerRatedPower() {
        return oilerRatedPower;
    }

    public String getOffGridSoc() {
        return offGridSoc;
    }

    public void setAcidBatEOD(String acidBatEOD) {
        this.acidBatEOD = acidBatEOD;
    }

    public void setAcidBatEqVol(String acidBatEqVol) {
        this.acidBatEqVol = acidBatEqVol;
    }

    public void setAcidBatFloatVol(String acidBatFloatVol) {
        this.acidBatFloatVol = acidBatFloatVol;
    }

    public void setBackUpOrder(int backUpOrder) {
        this.backUpOrder = backUpOrder;
    }

    public void setBackUpOutEnable(int backUpOutEnable) {
        this.backUpOutEnable = backUpOutEnable;
    }

    public void setBatActive(int batActive) {
        this.batActive = batActive;
    }

    public void setBatPowerAdjustable(int batPowerAdjustable) {
        this.batPowerAdjustable = batPowerAdjustable;
    }

    public void setBatVolDownLimit(String batVolDownLimit) {
        this.batVolDownLimit = batVolDownLimit;
    }

    public void setBatVolSettable(int batVolSettable) {
        this.batVolSettable = batVolSettable;
    }

    public void setBatVolUpLimit(String batVolUpLimit) {
        this.batVolUpLimit = batVolUpLimit;
    }

    public void setcPowerLimit(String cPowerLimit) {
        this.cPowerLimit = cPowerLimit;
    }

    /**
     * Same naming rule as the getter: keeping the lowercase d pairs it with getdPowerLimit as one
     * property.
     */
    public void setdPowerLimit(String dPowerLimit) {
        this.dPowerLimit = dPowerLimit;
    }

    public void seteSCCurUpLimit(String eSCCurUpLimit) {
        this.eSCCurUpLimit = eSCCurUpLimit;
    }

    public void setMeterMonitor(int meterMonitor) {
        this.meterMonitor = meterMonitor;
    }

    public void setOffGridSoc(String offGridSoc) {
        this.offGridSoc = offGridSoc;
    }

    public void setOilerRatedPower(String oilerRatedPower) {
        this.oilerRatedPower = oilerRatedPower;
    }

    public void setParallelAddr(int parallelAddr) {
        this.parallelAddr = parallelAddr;
    }

    public void setParallelFlag(int parallelFlag) {
        this.parallelFlag = parallelFlag;
    }

    public void setParallelType(int parallelType) {
        this.parallelType = parallelType;
    }

    public void setPvSourceChoice(int pvSourceChoice) {
        this.pvSourceChoice = pvSourceChoice;
    }

    public void setShadowScan(int shadowScan) {
        this.shadowScan = shadowScan;
    }

    public void setSocDiff(String socDiff) {
        this.socDiff = socDiff;
    }

    public void setThreePhase(int threePhase) {
        this.threePhase = threePhase;
    }
}
