/*
 * Holds one snapshot of values as plain string properties, each reached only through its own
 * getter and setter. No field is parsed, checked or derived from another, so every value keeps
 * exactly the text it was given, and every field stays null until its setter runs. Setters can be
 * called in any order and any number of times, and the last call wins. Several field names here
 * also appear in CoCabinetFlowStatus as Integer or float, so moving data between the two classes
 * needs an explicit conversion step.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215;

/**
 * There is no declared constructor, so only the implicit no-argument one exists and a new instance
 * starts with all seventy-two fields null. equals and hashCode are inherited from Object, so two
 * instances holding identical text still compare unequal and hash apart unless they are the same
 * object.
 */
public class CoBmsDevData {
    /**
     * The version fields are text, so String.compareTo orders them character by character, not
     * numerically: "10" sorts before "9" because '1' is less than '9'.
     */
    private String bcmuMaxHardwareVersion;
    private String bcmuMaxSoftwareVersion;
    /**
     * These limits, like every measurement below, are stored without a unit or scale and exactly
     * as set, so "52.0" and "52" are different values under equals even when they stand for the
     * same number.
     */
    private String chargeVolLimit;
    private String dischargeVolLimit;
    /**
     * The totals are strings, so arithmetic needs parsing first; joining two of them with +
     * concatenates, e.g. "100" + "20" gives "10020", not 120.
     */
    private String totalChargeEnergy;
    private String totalDischargeEnergy;
    /**
     * The thirteen lc-prefixed fields are independent strings; lcFault1 and lcFault2 are kept
     * apart, and nothing here merges them, so a caller that needs both must read both getters.
     */
    private String lcCoolDiff;
    private String lcCoolTemp;
    private String lcEnvTemp;
    private String lcExhaustTemp;
    private String lcFault1;
    private String lcFault2;
    private String lcHeatDiff;
    private String lcHeatPoint;
    private String lcInletPressure;
    private String lcMode;
    private String lcOutletPressure;
    private String lcOutletTemp;
    private String lcRePoint;
    /**
     * Alarm fields are indexed per level, and the levels differ: levels 1 and 4 have indices 0 to
     * 2, levels 2 and 3 only 0 and 1. A loop that assumes three indices for every level would ask
     * for level2AlarmInfo2 and level3AlarmInfo2, which do not exist.
     */
    private String level1AlarmInfo0;
    private String level1AlarmInfo1;
    private String level1AlarmInfo2;
    private String level2AlarmInfo0;
    private String level2AlarmInfo1;
    private String level3AlarmInfo0;
    private String level3AlarmInfo1;
    private String level4AlarmInfo0;
    private String level4AlarmInfo1;
    private String level4AlarmInfo2;
    /**
     * batCdState, batFCFlag and batFDFlag are String here but Integer in CoCabinetFlowStatus.
     * Copying "1" across takes Integer.valueOf("1") = 1, while null, "" or "1.0" makes that call
     * throw NumberFormatException.
     */
    private String batCdState;
    private String batFCFlag;
    private String batFDFlag;
    /**
     * Each temperature extreme has two companion fields, ...BmcNo and ...No, and each is set on
     * its own, so a max value and its companions agree only if the caller sets all three in the
     * same update. cellTempDiff is stored, not computed: Max "35" and Min "30" do not force Diff
     * to "5".
     */
    private String cellTempDiff;
    private String cellTempMax;
    private String cellTempMaxBmcNo;
    private String cellTempMaxNo;
    private String cellTempMin;
    private String cellTempMinBmcNo;
    private String cellTempMinNo;
    /**
     * The voltage group follows the same pattern as the temperature group: Diff is stored
     * independently of Max and Min, and each extreme's BmcNo and No companions are set separately
     * from the value itself.
     */
    private String cellVolDiff;
    private String cellVolMax;
    private String cellVolMaxBmcNo;
    private String cellVolMaxNo;
    private String cellVolMin;
    private String cellVolMinBmcNo;
    private String cellVolMinNo;
    /**
     * wpState and csState are free text; no set of allowed values is enforced, so any code that
     * compares them must match the exact spelling and case that was set.
     */
    private String wpState;
    private String csState;
    /**
     * The two minimum resistance fields are separate strings with no ordering or relation checked
     * between them.
     */
    private String cathodeMinInResistance;
    private String positiveMinInResistance;
    /**
     * The eight allow fields come in charge and discharge pairs for capacity, energy, max current
     * and max power. Setting one side of a pair leaves the other side unchanged, and still null if
     * it was never set.
     */
    private String allowChargeCapacity;
    private String allowChargeEnergy;
    private String allowDischargeCapacity;
    private String allowDischargeEnergy;
    private String allowMaxChargeCur;
    private String allowMaxChargePower;
    private String allowMaxDischargeCur;
    private String allowMaxDischargePower;
    /**
     * bmsRunStatus is a String here but an Integer in CoCabinetFlowStatus, so copying it across
     * needs the same parsing as the bat fields.
     */
    private String bmsRunStatus;
    /**
     * soc is text here but a float in CoCabinetFlowStatus. Float.parseFloat("85.5") gives 85.5f,
     * while a null soc throws NullPointerException and an empty one throws NumberFormatException.
     */
    private String cur;
    private String power;
    private String soc;
    private String soe;
    private String soh;
    private String vol;
    /**
     * deTemp and deHum each have Start and Stop companions. No order between a start and a stop is
     * checked, so deTempStart "30" with deTempStop "40" is accepted, and so is the reverse.
     */
    private String deTemp;
    private String deHum;
    private String deTempStart;
    private String deTempStop;
    private String deHumStart;
    private String deHumStop;
    /**
     * cycleCount is text, so incrementing it means parsing, adding one and setting the result
     * back; sorted as text, "99" comes after "100".
     */
    private String cycleCount;

    /**
     * Getters return the stored String reference itself; because String is immutable, a caller
     * cannot change a field through the returned value, only through the matching setter.
     */
    public String getAllowChargeCapacity() {
        return allowChargeCapacity;
    }

    public String getAllowChargeEnergy() {
        return allowChargeEnergy;
    }

    public String getAllowDischargeCapacity() {
        return allowDischargeCapacity;
    }

    public String getAllowDischargeEnergy() {
        return allowDischargeEnergy;
    }

    public String getAllowMaxChargeCur() {
        return allowMaxChargeCur;
    }

    public String getAllowMaxChargePower() {
        return allowMaxChargePower;
    }

    public String getAllowMaxDischargeCur() {
        return allowMaxDischargeCur;
    }

    public String getAllowMaxDischargePower() {
        return allowMaxDischargePower;
    }

    /**
     * The three bat getters hand back raw text; a caller that needs the Integer form used in
     * CoCabinetFlowStatus must check for null before parsing.
     */
    public String getBatCdState() {
        return batCdState;
    }

    public String getBatFCFlag() {
        return batFCFlag;
    }

    public String getBatFDFlag() {
        return batFDFlag;
    }

    public String getBcmuMaxHardwareVersion() {
        return bcmuMaxHardwareVersion;
    }

    public String getBcmuMaxSoftwareVersion() {
        return bcmuMaxSoftwareVersion;
    }

    public String getBmsRunStatus() {
        return bmsRunStatus;
    }

    public String getCathodeMinInResistance() {
        return cathodeMinInResistance;
    }

    public String getCellTempDiff() {
        return cellTempDiff;
    }

    public String getCellTempMax() {
        return cellTempMax;
    }

    public String getCellTempMaxBmcNo() {
        return cellTempMaxBmcNo;
    }

    public String getCellTempMaxNo() {
        return cellTempMaxNo;
    }

    public String getCellTempMin() {
        return cellTempMin;
    }

    public String getCellTempMinBmcNo() {
        return cellTempMinBmcNo;
    }

    public String getCellTempMinNo() {
        return cellTempMinNo;
    }

    /**
     * getCellVolDiff returns whatever was last set and does not recompute from getCellVolMax and
     * getCellVolMin, so the three can disagree.
     */
    public String getCellVolDiff() {
        return cellVolDiff;
    }

    public String getCellVolMax() {
        return cellVolMax;
    }

    public String getCellVolMaxBmcNo() {
        return cellVolMaxBmcNo;
    }

    public String getCellVolMaxNo() {
        return cellVolMaxNo;
    }

    public String getCellVolMin() {
        return cellVolMin;
    }

    public String getCellVolMinBmcNo() {
        return cellVolMinBmcNo;
    }

    public String getCellVolMinNo() {
        return cellVolMinNo;
    }

    public String getChargeVolLimit() {
        return chargeVolLimit;
    }

    public String getCsState() {
        return csState;
    }

    public String getCur() {
        return cur;
    }

    public String getCycleCount() {
        return cycleCount;
    }

    public String getDeHum() {
        return deHum;
    }

    public String getDeHumStart() {
        return deHumStart;
    }

    public String getDeHumStop() {
        return deHumStop;
    }

    public String getDeTemp() {
        return deTemp;
    }

    public String getDeTempStart() {
        return deTempStart;
    }

    public String getDeTempStop() {
        return deTempStop;
    }

    public String getDischargeVolLimit() {
        return dischargeVolLimit;
    }

    public String getLcCoolDiff() {
        return lcCoolDiff;
    }

    public String getLcCoolTemp() {
        return lcCoolTemp;
    }

    public String getLcEnvTemp() {
        return lcEnvTemp;
    }

    public String getLcExhaustTemp() {
        return lcExhaustTemp;
    }

    public String getLcFault1() {
        return lcFault1;
    }

    public String getLcFault2() {
        return lcFault2;
    }

    public String getLcHeatDiff() {
        return lcHeatDiff;
    }

    public String getLcHeatPoint() {
        return lcHeatPoint;
    }

    public String getLcInletPressure() {
        return lcInletPressure;
    }

    public String getLcMode() {
        return lcMode;
    }

    public String getLcOutletPressure() {
        return lcOutletPressure;
    }

    public String getLcOutletTemp() {
        return lcOutletTemp;
    }

    public String getLcRePoint() {
        return lcRePoint;
    }

    /**
     * Alarm getters carry the level and index exactly as the fields do, e.g. getLevel4AlarmInfo2
     * returns level4AlarmInfo2; there is no getLevel2AlarmInfo2 or getLevel3AlarmInfo2.
     */
    public String getLevel1AlarmInfo0() {
        return level1AlarmInfo0;
    }

    public String getLevel1AlarmInfo1() {
        return level1AlarmInfo1;
    }

    public String getLevel1AlarmInfo2() {
        return level1AlarmInfo2;
    }

    public String getLevel2AlarmInfo0() {
        return level2AlarmInfo0;
    }

    public String getLevel2AlarmInfo1() {
        return level2AlarmInfo1;
    }

    public String getLevel3AlarmInfo0() {
        return level3AlarmInfo0;
    }

    public String getLevel3AlarmInfo1() {
        return level3AlarmInfo1;
    }

    public String getLevel4AlarmInfo0() {
        return level4AlarmInfo0;
    }

    public String getLevel4AlarmInfo1() {
        return level4AlarmInfo1;
    }

    public String getLevel4AlarmInfo2() {
        return level4AlarmInfo2;
    }

    public String getPositiveMinInResistance() {
        return positiveMinInResistance;
    }

    public String getPower() {
        return power;
    }

    /**
     * Returns the soc text as set, or null if setSoc has not been called since construction.
     */
    public String getSoc() {
        return soc;
    }

    public String getSoe() {
        return soe;
    }

    public String getSoh() {
        return soh;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public String getTotalDischargeEnergy() {
        return totalDischargeEnergy;
    }

    public String getVol() {
        return vol;
    }

    public String getWpState() {
        return wpState;
    }

    /**
     * Setters assign the argument as given: null, empty or non-numeric text all pass. No method is
     * synchronized and no field is volatile, so an instance written by one thread and read by
     * another needs outside coordination to guarantee the reader sees the write.
     */
    public void setAllowChargeCapacity(String allowChargeCapacity) {
        this.allowChargeCapacity = allowChargeCapacity;
    }

    public void setAllowChargeEnergy(String allowChargeEnergy) {
        this.allowChargeEnergy = allowChargeEnergy;
    }

    public void setAllowDischargeCapacity(String allowDischargeCapacity) {
        this.allowDischargeCapacity = allowDischargeCapacity;
    }

    public void setAllowDischargeEnergy(String allowDischargeEnergy) {
        this.allowDischargeEnergy = allowDischargeEnergy;
    }

    public void setAllowMaxChargeCur(String allowMaxChargeCur) {
        this.allowMaxChargeCur = allowMaxChargeCur;
    }

    public void setAllowMaxChargePower(String allowMaxChargePower) {
        this.allowMaxChargePower = allowMaxChargePower;
    }

    public void setAllowMaxDischargeCur(String allowMaxDischargeCur) {
        this.allowMaxDischargeCur = allowMaxDischargeCur;
    }

    public void setAllowMaxDischargePower(String allowMaxDischargePower) {
        this.allowMaxDischargePower = allowMaxDischargePower;
    }

    /**
     * Setting any one of the three bat fields leaves the other two untouched, so a partial update
     * can leave them describing different moments.
     */
    public void setBatCdState(String batCdState) {
        this.batCdState = batCdState;
    }

    public void setBatFCFlag(String batFCFlag) {
        this.batFCFlag = batFCFlag;
    }

    public void setBatFDFlag(String batFDFlag) {
        this.batFDFlag = batFDFlag;
    }

    public void setBcmuMaxHardwareVersion(String bcmuMaxHardwareVersion) {
        this.bcmuMaxHardwareVersion = bcmuMaxHardwareVersion;
    }

    public void setBcmuMaxSoftwareVersion(String bcmuMaxSoftwareVersion) {
        this.bcmuMaxSoftwareVersion = bcmuMaxSoftwareVersion;
    }

    public void setBmsRunStatus(String bmsRunStatus) {
        this.bmsRunStatus = bmsRunStatus;
    }

    public void setCathodeMinInResistance(String cathodeMinInResistance) {
        this.cathodeMinInResistance = cathodeMinInResistance;
    }

    public void setCellTempDiff(String cellTempDiff) {
        this.cellTempDiff = cellTempDiff;
    }

    public void setCellTempMax(String cellTempMax) {
        this.cellTempMax = cellTempMax;
    }

    public void setCellTempMaxBmcNo(String cellTempMaxBmcNo) {
        this.cellTempMaxBmcNo = cellTempMaxBmcNo;
    }

    public void setCellTempMaxNo(String cellTempMaxNo) {
        this.cellTempMaxNo = cellTempMaxNo;
    }

    public void setCellTempMin(String cellTempMin) {
        this.cellTempMin = cellTempMin;
    }

    public void setCellTempMinBmcNo(String cellTempMinBmcNo) {
        this.cellTempMinBmcNo = cellTempMinBmcNo;
    }

    public void setCellTempMinNo(String cellTempMinNo) {
        this.cellTempMinNo = cellTempMinNo;
    }

    public void setCellVolDiff(String cellVolDiff) {
        this.cellVolDiff = cellVolDiff;
    }

    public void setCellVolMax(String cellVolMax) {
        this.cellVolMax = cellVolMax;
    }

    public void setCellVolMaxBmcNo(String cellVolMaxBmcNo) {
        this.cellVolMaxBmcNo = cellVolMaxBmcNo;
    }

    public void setCellVolMaxNo(String cellVolMaxNo) {
        this.cellVolMaxNo = cellVolMaxNo;
    }

    public void setCellVolMin(String cellVolMin) {
        this.cellVolMin = cellVolMin;
    }

    public void setCellVolMinBmcNo(String cellVolMinBmcNo) {
        this.cellVolMinBmcNo = cellVolMinBmcNo;
    }

    public void setCellVolMinNo(String cellVolMinNo) {
        this.cellVolMinNo = cellVolMinNo;
    }

    public void setChargeVolLimit(String chargeVolLimit) {
        this.chargeVolLimit = chargeVolLimit;
    }

    public void setCsState(String csState) {
        this.csState = csState;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setCycleCount(String cycleCount) {
        this.cycleCount = cycleCount;
    }

    public void setDeHum(String deHum) {
        this.deHum = deHum;
    }

    public void setDeHumStart(String deHumStart) {
        this.deHumStart = deHumStart;
    }

    public void setDeHumStop(String deHumStop) {
        this.deHumStop = deHumStop;
    }

    public void setDeTemp(String deTemp) {
        this.deTemp = deTemp;
    }

    public void setDeTempStart(String deTempStart) {
        this.deTempStart = deTempStart;
    }

    public void setDeTempStop(String deTempStop) {
        this.deTempStop = deTempStop;
    }

    public void setDischargeVolLimit(String dischargeVolLimit) {
        this.dischargeVolLimit = dischargeVolLimit;
    }

    public void setLcCoolDiff(String lcCoolDiff) {
        this.lcCoolDiff = lcCoolDiff;
    }

    public void setLcCoolTemp(String lcCoolTemp) {
        this.lcCoolTemp = lcCoolTemp;
    }

    public void setLcEnvTemp(String lcEnvTemp) {
        this.lcEnvTemp = lcEnvTemp;
    }

    public void setLcExhaustTemp(String lcExhaustTemp) {
        this.lcExhaustTemp = lcExhaustTemp;
    }

    public void setLcFault1(String lcFault1) {
        this.lcFault1 = lcFault1;
    }

    public void setLcFault2(String lcFault2) {
        this.lcFault2 = lcFault2;
    }

    public void setLcHeatDiff(String lcHeatDiff) {
        this.lcHeatDiff = lcHeatDiff;
    }

    public void setLcHeatPoint(String lcHeatPoint) {
        this.lcHeatPoint = lcHeatPoint;
    }

    public void setLcInletPressure(String lcInletPressure) {
        this.lcInletPressure = lcInletPressure;
    }

    public void setLcMode(String lcMode) {
        this.lcMode = lcMode;
    }

    public void setLcOutletPressure(String lcOutletPressure) {
        this.lcOutletPressure = lcOutletPressure;
    }

    public void setLcOutletTemp(String lcOutletTemp) {
        this.lcOutletTemp = lcOutletTemp;
    }

    public void setLcRePoint(String lcRePoint) {
        this.lcRePoint = lcRePoint;
    }

    /**
     * Each alarm setter replaces one index of one level only. Clearing a whole level means calling
     * every setter for it: three calls for levels 1 and 4, two for levels 2 and 3.
     */
    public void setLevel1AlarmInfo0(String level1AlarmInfo0) {
        this.level1AlarmInfo0 = level1AlarmInfo0;
    }

    public void setLevel1AlarmInfo1(String level1AlarmInfo1) {
        this.level1AlarmInfo1 = level1AlarmInfo1;
    }

    public void setLevel1AlarmInfo2(String level1AlarmInfo2) {
        this.level1AlarmInfo2 = level1AlarmInfo2;
    }

    public void setLevel2AlarmInfo0(String level2AlarmInfo0) {
        this.level2AlarmInfo0 = level2AlarmInfo0;
    }

    public void setLevel2AlarmInfo1(String level2AlarmInfo1) {
        this.level2AlarmInfo1 = level2AlarmInfo1;
    }

    public void setLevel3AlarmInfo0(String level3AlarmInfo0) {
        this.level3AlarmInfo0 = level3AlarmInfo0;
    }

    public void setLevel3AlarmInfo1(String level3AlarmInfo1) {
        this.level3AlarmInfo1 = level3AlarmInfo1;
    }

    public void setLevel4AlarmInfo0(String level4AlarmInfo0) {
        this.level4AlarmInfo0 = level4AlarmInfo0;
    }

    public void setLevel4AlarmInfo1(String level4AlarmInfo1) {
        this.level4AlarmInfo1 = level4AlarmInfo1;
    }

    public void setLevel4AlarmInfo2(String level4AlarmInfo2) {
        this.level4AlarmInfo2 = level4AlarmInfo2;
    }

    public void setPositiveMinInResistance(String positiveMinInResistance) {
        this.positiveMinInResistance = positiveMinInResistance;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * Any string is accepted as soc, including "" or text outside a 0 to 100 range; such values
     * surface only when a caller parses them.
     */
    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setSoe(String soe) {
        this.soe = soe;
    }

    public void setSoh(String soh) {
        this.soh = soh;
    }

    public void setTotalChargeEnergy(String totalChargeEnergy) {
        this.totalChargeEnergy = totalChargeEnergy;
    }

    public void setTotalDischargeEnergy(String totalDischargeEnergy) {
        this.totalDischargeEnergy = totalDischargeEnergy;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    /**
     * Like every setter here, this returns void, so calls cannot be chained and each assignment is
     * a separate statement.
     */
    public void setWpState(String wpState) {
        this.wpState = wpState;
    }
}
