/*
 * Carries one snapshot of meter values as text, in four groups: per-phase apparent power, the
 * three line pairs AB, AC and BC, five readings each for phases A, B and C, and five totals. No
 * field is parsed, checked or derived from another. A setter stores its argument as given and the
 * matching getter returns it, so a value never set reads as null. Nothing ties the totals to the
 * per-phase values, so callers that need them to agree must check that themselves.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215;

/**
 * 升压侧电表数据
 *
 */
public class CoTransformSideMeterDevData {

    /**
     * Per-phase apparent power for A, B and C. Like every field here it is kept as text, so a
     * caller that needs a number must parse it and handle null or non-numeric text itself.
     */
    private String apparentAPower;
    private String apparentBPower;
    private String apparentCPower;
    /**
     * One field for each pair of phases: AB, AC and BC.
     */
    private String lineAbVol;
    private String lineAcVol;
    private String lineBcVol;
    /**
     * Phase A block with the suffixes ActivePower, Cur, Factor, ReactivePower and Vol. The B and C
     * blocks below use the same five suffixes in the same order, so a new per-phase reading has to
     * be added to all three blocks.
     */
    private String phaseAActivePower;
    private String phaseACur;
    private String phaseAFactor;
    private String phaseAReactivePower;
    private String phaseAVol;
    private String phaseBActivePower;
    private String phaseBCur;
    private String phaseBFactor;
    private String phaseBReactivePower;
    private String phaseBVol;
    private String phaseCActivePower;
    private String phaseCCur;
    private String phaseCFactor;
    private String phaseCReactivePower;
    private String phaseCVol;
    /**
     * Totals are stored as received and are not summed from the phase fields.
     */
    private String totalActivePower;
    private String totalApparentPower;
    private String totalFactor;
    private String totalFreq;
    private String totalReactivePower;

    /**
     * Getters return the stored reference with no conversion or default; null means the setter was
     * never called or was given null.
     */
    public String getApparentAPower() {
        return apparentAPower;
    }

    public String getApparentBPower() {
        return apparentBPower;
    }

    public String getApparentCPower() {
        return apparentCPower;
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

    public String getPhaseAActivePower() {
        return phaseAActivePower;
    }

    public String getPhaseACur() {
        return phaseACur;
    }

    public String getPhaseAFactor() {
        return phaseAFactor;
    }

    public String getPhaseAReactivePower() {
        return phaseAReactivePower;
    }

    public String getPhaseAVol() {
        return phaseAVol;
    }

    public String getPhaseBActivePower() {
        return phaseBActivePower;
    }

    public String getPhaseBCur() {
        return phaseBCur;
    }

    public String getPhaseBFactor() {
        return phaseBFactor;
    }

    public String getPhaseBReactivePower() {
        return phaseBReactivePower;
    }

    public String getPhaseBVol() {
        return phaseBVol;
    }

    public String getPhaseCActivePower() {
        return phaseCActivePower;
    }

    public String getPhaseCCur() {
        return phaseCCur;
    }

    public String getPhaseCFactor() {
        return phaseCFactor;
    }

    public String getPhaseCReactivePower() {
        return phaseCReactivePower;
    }

    public String getPhaseCVol() {
        return phaseCVol;
    }

    public String getTotalActivePower() {
        return totalActivePower;
    }

    public String getTotalApparentPower() {
        return totalApparentPower;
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

    /**
     * Setters accept any text, including null, empty or non-numeric values, and overwrite the
     * previous value without any check.
     */
    public void setApparentAPower(String apparentAPower) {
        this.apparentAPower = apparentAPower;
    }

    public void setApparentBPower(String apparentBPower) {
        this.apparentBPower = apparentBPower;
    }

    public void setApparentCPower(String apparentCPower) {
        this.apparentCPower = apparentCPower;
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

    public void setPhaseAActivePower(String phaseAActivePower) {
        this.phaseAActivePower = phaseAActivePower;
    }

    public void setPhaseACur(String phaseACur) {
        this.phaseACur = phaseACur;
    }

    public void setPhaseAFactor(String phaseAFactor) {
        this.phaseAFactor = phaseAFactor;
    }

    public void setPhaseAReactivePower(String phaseAReactivePower) {
        this.phaseAReactivePower = phaseAReactivePower;
    }

    public void setPhaseAVol(String phaseAVol) {
        this.phaseAVol = phaseAVol;
    }

    public void setPhaseBActivePower(String phaseBActivePower) {
        this.phaseBActivePower = phaseBActivePower;
    }

    public void setPhaseBCur(String phaseBCur) {
        this.phaseBCur = phaseBCur;
    }

    public void setPhaseBFactor(String phaseBFactor) {
        this.phaseBFactor = phaseBFactor;
    }

    public void setPhaseBReactivePower(String phaseBReactivePower) {
        this.phaseBReactivePower = phaseBReactivePower;
    }

    public void setPhaseBVol(String phaseBVol) {
        this.phaseBVol = phaseBVol;
    }

    public void setPhaseCActivePower(String phaseCActivePower) {
        this.phaseCActivePower = phaseCActivePower;
    }

    public void setPhaseCCur(String phaseCCur) {
        this.phaseCCur = phaseCCur;
    }

    public void setPhaseCFactor(String phaseCFactor) {
        this.phaseCFactor = phaseCFactor;
    }

    public void setPhaseCReactivePower(String phaseCReactivePower) {
        this.phaseCReactivePower = phaseCReactivePower;
    }

    public void setPhaseCVol(String phaseCVol) {
        this.phaseCVol = phaseCVol;
    }

    public void setTotalActivePower(String totalActivePower) {
        this.totalActivePower = totalActivePower;
    }

    public void setTotalApparentPower(String totalApparentPower) {
        this.totalApparentPower = totalApparentPower;
    }

    public void setTotalFactor(String totalFactor) {
        this.totalFactor = totalFactor;
    }

    public void setTotalFreq(String totalFreq) {
        this.totalFreq = totalFreq;
    }

    /**
     * Last setter. With only the implicit constructor, each of the 26 fields starts as null until
     * it is set.
     */
    public void setTotalReactivePower(String totalReactivePower) {
        this.totalReactivePower = totalReactivePower;
    }
}
