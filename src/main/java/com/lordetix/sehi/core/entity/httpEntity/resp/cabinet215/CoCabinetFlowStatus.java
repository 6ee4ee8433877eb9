/*
 * Holds a start/stop status snapshot as plain fields with no logic: twelve Integer status codes,
 * three boolean flags, three float counts, a float soc and three text payloads, each read and
 * written through its own accessor. The Integer fields stay null until set, but the boolean and
 * float fields start at false and 0.0f, so an unset flag or count reads the same as a real false
 * or zero. batFDFlag, batFCFlag, batCdState, bmsRunStatus and soc also appear as strings in
 * CoBmsDevData, so filling them from there requires parsing.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215;

/**
 * 215储能柜工程 设备流程启动停止所需要查看的状态
 */
public class CoCabinetFlowStatus {
    /**
     * 急停按钮状态
     */
    private Integer stopBtnState;
    /**
     * 电池主电路负极接触器
     */
    private Integer batFDFlag;
    /**
     * 电池主电路正极接触器
     */
    private Integer batFCFlag;
    /**
     * 直流断路器电池侧
     */
    private Integer batCdState;
    /**
     * 雷弧保护器
     */
    private Integer lightingArresterState;
    /**
     * ACDC运行状态
     */
    private Integer pcsState;
    /**
     * BMS的运行状态
     */
    private Integer bmsRunStatus;
    /**
     * IR滤波器接触器
     */
    private Integer irContactorState;
    /**
     * DC滤波器接触器
     */
    private Integer dcContactorState;
    /**
     * PCS的故障状态
     */
    private Integer pcsFaultState;
    /**
     * PCS的告警状态
     */
    private Integer pcsWarnState;
    /**
     * IGBT风机状态
     */
    private Integer igbtFanState;
    /**
     * bms, pcs and meter each pair with a float count and a String payload. All three are set
     * separately, so a true flag does not guarantee a non-null payload. The bms count is spelled
     * bmsrDataNum, so its accessors are getBmsrDataNum and setBmsrDataNum.
     */
    private boolean bms;
    private boolean pcs;
    private boolean meter;
    /**
     * A float keeps about seven significant digits: a count of 16777217 stored here reads back as
     * 16777216.0.
     */
    private float bmsrDataNum;
    private float pcsDataNum;
    private float meterDataNum;
    private float soc;
    private String bmsData;
    private String pcsData;
    private String meterData;

    /**
     * The Integer getters can return null; unboxing such a result, as in int s = getPcsState(),
     * throws NullPointerException when the field was never set.
     */
    public Integer getBatCdState() {
        return batCdState;
    }

    public Integer getBatFCFlag() {
        return batFCFlag;
    }

    public Integer getBatFDFlag() {
        return batFDFlag;
    }

    public String getBmsData() {
        return bmsData;
    }

    public Integer getBmsRunStatus() {
        return bmsRunStatus;
    }

    public float getBmsrDataNum() {
        return bmsrDataNum;
    }

    public Integer getDcContactorState() {
        return dcContactorState;
    }

    public Integer getIgbtFanState() {
        return igbtFanState;
    }

    public Integer getIrContactorState() {
        return irContactorState;
    }

    public Integer getLightingArresterState() {
        return lightingArresterState;
    }

    public String getMeterData() {
        return meterData;
    }

    public float getMeterDataNum() {
        return meterDataNum;
    }

    public String getPcsData() {
        return pcsData;
    }

    public float getPcsDataNum() {
        return pcsDataNum;
    }

    public Integer getPcsFaultState() {
        return pcsFaultState;
    }

    public Integer getPcsState() {
        return pcsState;
    }

    public Integer getPcsWarnState() {
        return pcsWarnState;
    }

    public float getSoc() {
        return soc;
    }

    public Integer getStopBtnState() {
        return stopBtnState;
    }

    /**
     * The boolean accessors use the is prefix, so under JavaBean naming their properties are bms,
     * meter and pcs.
     */
    public boolean isBms() {
        return bms;
    }

    public boolean isMeter() {
        return meter;
    }

    public boolean isPcs() {
        return pcs;
    }

    public void setBatCdState(Integer batCdState) {
        this.batCdState = batCdState;
    }

    public void setBatFCFlag(Integer batFCFlag) {
        this.batFCFlag = batFCFlag;
    }

    public void setBatFDFlag(Integer batFDFlag) {
        this.batFDFlag = batFDFlag;
    }

    public void setBms(boolean bms) {
        this.bms = bms;
    }

    public void setBmsData(String bmsData) {
        this.bmsData = bmsData;
    }

    public void setBmsRunStatus(Integer bmsRunStatus) {
        this.bmsRunStatus = bmsRunStatus;
    }

    public void setBmsrDataNum(float bmsrDataNum) {
        this.bmsrDataNum = bmsrDataNum;
    }

    public void setDcContactorState(Integer dcContactorState) {
        this.dcContactorState = dcContactorState;
    }

    public void setIgbtFanState(Integer igbtFanState) {
        this.igbtFanState = igbtFanState;
    }

    public void setIrContactorState(Integer irContactorState) {
        this.irContactorState = irContactorState;
    }

    public void setLightingArresterState(Integer lightingArresterState) {
        this.lightingArresterState = lightingArresterState;
    }

    public void setMeter(boolean meter) {
        this.meter = meter;
    }

    public void setMeterData(String meterData) {
        this.meterData = meterData;
    }

    public void setMeterDataNum(float meterDataNum) {
        this.meterDataNum = meterDataNum;
    }

    public void setPcs(boolean pcs) {
        this.pcs = pcs;
    }

    public void setPcsData(String pcsData) {
        this.pcsData = pcsData;
    }

    public void setPcsDataNum(float pcsDataNum) {
        this.pcsDataNum = pcsDataNum;
    }

    public void setPcsFaultState(Integer pcsFaultState) {
        this.pcsFaultState = pcsFaultState;
    }

    public void setPcsState(Integer pcsState) {
        this.pcsState = pcsState;
    }

    public void setPcsWarnState(Integer pcsWarnState) {
        this.pcsWarnState = pcsWarnState;
    }

    /**
     * Any float is accepted as soc, including NaN and negative values, because no range check is
     * applied.
     */
    public void setSoc(float soc) {
        this.soc = soc;
    }

    public void setStopBtnState(Integer stopBtnState) {
        this.stopBtnState = stopBtnState;
    }
}
