/*
 * Carries one reading set as fifty-four String fields, each with a get/set pair. The fields cover
 * currents, voltages, powers, energies and temperatures, plus a series of state, fault and warning
 * values. Data moves in only through the setters and out only through the getters, and no field is
 * parsed, range-checked or computed from another. A new instance has every field null, and a field
 * keeps the last reference set, so callers must treat null as absent and parse numeric text
 * themselves.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215;

public class CoPcsDevData {
    /**
     * ac and ir hold text like every other field. Nothing here gives them a unit, a format or any
     * link to other fields.
     */
    private String ac;
    private String batCur;
    private String batPower;
    private String batVol;
    /**
     * dayCEnergy and dayDEnergy are not added into totalCEnergy or totalDEnergy. Each of the four
     * is set on its own, so a day value of "5" leaves the totals unchanged.
     */
    private String dayCEnergy;
    private String dayDEnergy;
    /**
     * State fields are Strings, so callers compare states as text unless they parse them. Under
     * equals, "1" and "01" are different values even though both parse to the same number.
     */
    private String dcContactorState;
    private String envTemp;
    /**
     * The seven numbered faultState fields and the seven warnState fields are separate slots.
     * pcsFaultState and pcsWarnState are not computed from them, so a non-empty faultState3 does
     * not change pcsFaultState.
     */
    private String faultState1;
    private String faultState2;
    private String faultState3;
    private String faultState4;
    private String faultState5;
    private String faultState6;
    private String faultState7;
    private String gridVol;
    private String igbtFanState;
    private String ir;
    private String irContactorState;
    private String lightingArresterState;
    /**
     * The three line voltages and the three phase output voltages are independent fields. No
     * relation between them is enforced, such as equality between lineAbVol and phaseAbOutputVol.
     */
    private String lineAbVol;
    private String lineAcVol;
    private String lineBcVol;
    private String lowBusVol;
    /**
     * maxCPower and maxDPower are stored as text only. Nothing here compares batPower or
     * totalActivePower against them, so an out-of-range power value is kept as given.
     */
    private String maxCPower;
    private String maxDPower;
    private String pcsFaultState;
    private String pcsState;
    private String pcsWarnState;
    /**
     * Per-phase current and IGBT temperature fields come in A, B and C triples. A phase that was
     * never set is null, not zero, and one phase's value has no effect on the others.
     */
    private String phaseACur;
    private String phaseAIgbtTemp;
    private String phaseAbOutputVol;
    private String phaseAcOutputVol;
    private String phaseBCur;
    private String phaseBIgbtTemp;
    private String phaseBcOutputVol;
    private String phaseCCur;
    private String phaseCIgbtTemp;
    private String stopBtnState;
    /**
     * totalActivePower, totalApparentPower and totalReactivePower are set independently. The class
     * does not derive any of them from the other two or from totalFactor.
     */
    private String totalActivePower;
    private String totalApparentPower;
    private String totalCEnergy;
    private String totalDEnergy;
    private String totalFactor;
    private String totalFreq;
    private String totalReactivePower;
    private String upperBusVol;
    private String warnState1;
    private String warnState2;
    private String warnState3;
    private String warnState4;
    private String warnState5;
    private String warnState6;
    private String warnState7;

    /**
     * Each getter returns the stored reference directly, so two calls without an intervening
     * setter return the same String instance. The get/set pairs follow JavaBean property naming,
     * which reflection-based mappers rely on to bind fields by name.
     */
    public String getAc() {
        return ac;
    }

    public String getBatCur() {
        return batCur;
    }

    public String getBatPower() {
        return batPower;
    }

    public String getBatVol() {
        return batVol;
    }

    public String getDayCEnergy() {
        return dayCEnergy;
    }

    public String getDayDEnergy() {
        return dayDEnergy;
    }

    public String getDcContactorState() {
        return dcContactorState;
    }

    public String getEnvTemp() {
        return envTemp;
    }

    public String getFaultState1() {
        return faultState1;
    }

    public String getFaultState2() {
        return faultState2;
    }

    public String getFaultState3() {
        return faultState3;
    }

    public String getFaultState4() {
        return faultState4;
    }

    public String getFaultState5() {
        return faultState5;
    }

    public String getFaultState6() {
        return faultState6;
    }

    public String getFaultState7() {
        return faultState7;
    }

    public String getGridVol() {
        return gridVol;
    }

    public String getIgbtFanState() {
        return igbtFanState;
    }

    public String getIr() {
        return ir;
    }

    public String getIrContactorState() {
        return irContactorState;
    }

    public String getLightingArresterState() {
        return lightingArresterState;
    }

    public String getLineAbVol() {
        return lineAbVol;
    }

    public String getLineAcVol() {
        return lineAcVol;
    }

    public String getLineBcVol() {
        return lineBcVol;
    }

    public String getLowBusVol() {
        return lowBusVol;
    }

    public String getMaxCPower() {
        return maxCPower;
    }

    public String getMaxDPower() {
        return maxDPower;
    }

    public String getPcsFaultState() {
        return pcsFaultState;
    }

    public String getPcsState() {
        return pcsState;
    }

    public String getPcsWarnState() {
        return pcsWarnState;
    }

    public String getPhaseACur() {
        return phaseACur;
    }

    public String getPhaseAIgbtTemp() {
        return phaseAIgbtTemp;
    }

    public String getPhaseAbOutputVol() {
        return phaseAbOutputVol;
    }

    public String getPhaseAcOutputVol() {
        return phaseAcOutputVol;
    }

    public String getPhaseBCur() {
        return phaseBCur;
    }

    public String getPhaseBIgbtTemp() {
        return phaseBIgbtTemp;
    }

    public String getPhaseBcOutputVol() {
        return phaseBcOutputVol;
    }

    public String getPhaseCCur() {
        return phaseCCur;
    }

    public String getPhaseCIgbtTemp() {
        return phaseCIgbtTemp;
    }

    public String getStopBtnState() {
        return stopBtnState;
    }

    public String getTotalActivePower() {
        return totalActivePower;
    }

    public String getTotalApparentPower() {
        return totalApparentPower;
    }

    public String getTotalCEnergy() {
        return totalCEnergy;
    }

    public String getTotalDEnergy() {
        return totalDEnergy;
    }

    public String getTotalFactor() {
        return totalFactor;
    }

    public String getTotalFreq() {
        return totalFreq;
    }

    public String getTotalReactivePower() {
        return totalReactivePower;
    }

    public String getUpperBusVol() {
        return upperBusVol;
    }

    public String getWarnState1() {
        return warnState1;
    }

    public String getWarnState2() {
        return warnState2;
    }

    public String getWarnState3() {
        return warnState3;
    }

    public String getWarnState4() {
        return warnState4;
    }

    public String getWarnState5() {
        return warnState5;
    }

    public String getWarnState6() {
        return warnState6;
    }

    public String getWarnState7() {
        return warnState7;
    }

    /**
     * Setters assign without null checks, trimming or format checks. setAc(null) clears the field
     * and setAc("") stores an empty string, and both read back unchanged through getAc.
     */
    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setBatCur(String batCur) {
        this.batCur = batCur;
    }

    public void setBatPower(String batPower) {
        this.batPower = batPower;
    }

    public void setBatVol(String batVol) {
        this.batVol = batVol;
    }

    public void setDayCEnergy(String dayCEnergy) {
        this.dayCEnergy = dayCEnergy;
    }

    public void setDayDEnergy(String dayDEnergy) {
        this.dayDEnergy = dayDEnergy;
    }

    public void setDcContactorState(String dcContactorState) {
        this.dcContactorState = dcContactorState;
    }

    public void setEnvTemp(String envTemp) {
        this.envTemp = envTemp;
    }

    public void setFaultState1(String faultState1) {
        this.faultState1 = faultState1;
    }

    public void setFaultState2(String faultState2) {
        this.faultState2 = faultState2;
    }

    public void setFaultState3(String faultState3) {
        this.faultState3 = faultState3;
    }

    public void setFaultState4(String faultState4) {
        this.faultState4 = faultState4;
    }

    public void setFaultState5(String faultState5) {
        this.faultState5 = faultState5;
    }

    public void setFaultState6(String faultState6) {
        this.faultState6 = faultState6;
    }

    public void setFaultState7(String faultState7) {
        this.faultState7 = faultState7;
    }

    public void setGridVol(String gridVol) {
        this.gridVol = gridVol;
    }

    public void setIgbtFanState(String igbtFanState) {
        this.igbtFanState = igbtFanState;
    }

    public void setIr(String ir) {
        this.ir = ir;
    }

    public void setIrContactorState(String irContactorState) {
        this.irContactorState = irContactorState;
    }

    public void setLightingArresterState(String lightingArresterState) {
        this.lightingArresterState = lightingArresterState;
    }

    public void setLineAbVol(String lineAbVol) {
        this.lineAbVol = lineAbVol;
    }

    public void setLineAcVol(String lineAcVol) {
        this.lineAcVol = lineAcVol;
    }

    public void setLineBcVol(String lineBcVol) {
        this.lineBcVol = lineBcVol;
    }

    public void setLowBusVol(String lowBusVol) {
        this.lowBusVol = lowBusVol;
    }

    public void setMaxCPower(String maxCPower) {
        this.maxCPower = maxCPower;
    }

    public void setMaxDPower(String maxDPower) {
        this.maxDPower = maxDPower;
    }

    public void setPcsFaultState(String pcsFaultState) {
        this.pcsFaultState = pcsFaultState;
    }

    public void setPcsState(String pcsState) {
        this.pcsState = pcsState;
    }

    public void setPcsWarnState(String pcsWarnState) {
        this.pcsWarnState = pcsWarnState;
    }

    public void setPhaseACur(String phaseACur) {
        this.phaseACur = phaseACur;
    }

    public void setPhaseAIgbtTemp(String phaseAIgbtTemp) {
        this.phaseAIgbtTemp = phaseAIgbtTemp;
    }

    public void setPhaseAbOutputVol(String phaseAbOutputVol) {
        this.phaseAbOutputVol = phaseAbOutputVol;
    }

    public void setPhaseAcOutputVol(String phaseAcOutputVol) {
        this.phaseAcOutputVol = phaseAcOutputVol;
    }

    public void setPhaseBCur(String phaseBCur) {
        this.phaseBCur = phaseBCur;
    }

    public void setPhaseBIgbtTemp(String phaseBIgbtTemp) {
        this.phaseBIgbtTemp = phaseBIgbtTemp;
    }

    public void setPhaseBcOutputVol(String phaseBcOutputVol) {
        this.phaseBcOutputVol = phaseBcOutputVol;
    }

    public void setPhaseCCur(String phaseCCur) {
        this.phaseCCur = phaseCCur;
    }

    public void setPhaseCIgbtTemp(String phaseCIgbtTemp) {
        this.phaseCIgbtTemp = phaseCIgbtTemp;
    }

    public void setStopBtnState(String stopBtnState) {
        this.stopBtnState = stopBtnState;
    }

    public void setTotalActivePower(String totalActivePower) {
        this.totalActivePower = totalActivePower;
    }

    public void setTotalApparentPower(String totalApparentPower) {
        this.totalApparentPower = totalApparentPower;
    }

    /**
     * Writing a total here leaves dayCEnergy untouched, and writing dayCEnergy leaves this total
     * untouched too. Callers that want the two in step must update both.
     */
    public void setTotalCEnergy(String totalCEnergy) {
        this.totalCEnergy = totalCEnergy;
    }

    public void setTotalDEnergy(String totalDEnergy) {
        this.totalDEnergy = totalDEnergy;
    }

    public void setTotalFactor(String totalFactor) {
        this.totalFactor = totalFactor;
    }

    public void setTotalFreq(String totalFreq) {
        this.totalFreq = totalFreq;
    }

    public void setTotalReactivePower(String totalReactivePower) {
        this.totalReactivePower = totalReactivePower;
    }

    public void setUpperBusVol(String upperBusVol) {
        this.upperBusVol = upperBusVol;
    }

    public void setWarnState1(String warnState1) {
        this.warnState1 = warnState1;
    }

    public void setWarnState2(String warnState2) {
        this.warnState2 = warnState2;
    }

    public void setWarnState3(String warnState3) {
        this.warnState3 = warnState3;
    }

    public void setWarnState4(String warnState4) {
        this.warnState4 = warnState4;
    }

    public void setWarnState5(String warnState5) {
        this.warnState5 = warnState5;
    }

    public void setWarnState6(String warnState6) {
        this.warnState6 = warnState6;
    }

    /**
     * The class overrides no equals, hashCode or toString, so equality between instances is by
     * identity even when every field matches.
     */
    public void setWarnState7(String warnState7) {
        this.warnState7 = warnState7;
    }
}
