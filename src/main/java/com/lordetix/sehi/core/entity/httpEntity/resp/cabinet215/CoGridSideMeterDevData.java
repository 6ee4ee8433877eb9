/*
 * Holds thirty-five String fields of energy and earning figures, each with a matching get/set
 * pair. Values go in only through the setters and come out only through the getters. Nothing
 * between them parses, checks, converts or derives a value. A fresh instance has every field null,
 * and each field keeps the last reference set, so a figure that was never supplied reads back as
 * null rather than zero.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215;

/**
 * 网侧电表
 */
public class CoGridSideMeterDevData {
    /**
     * Kept as a String like every field here, so a value such as "12.50" comes back exactly as
     * given. Callers that add or compare earnings must parse it themselves and handle null or
     * non-numeric text.
     */
    private String dayEarning;
    private String flatChargeEnergy;
    private String flatDischargeEnergy;
    /**
     * flatEnergy is stored apart from flatChargeEnergy and flatDischargeEnergy, and the class
     * never computes one from the others. Setting flatChargeEnergy to "3" and flatDischargeEnergy
     * to "2" leaves flatEnergy at whatever was last set, which is null by default. The same holds
     * for the peak, tip and valley triples below.
     */
    private String flatEnergy;
    /**
     * The mon-prefixed fields form a group of eight, one C and one D value for each of flat, peak,
     * tip and valley. They are independent of the unprefixed and total-prefixed fields with the
     * same suffix, so updating one group never changes another.
     */
    private String monFlatCEnergy;
    private String monFlatDEnergy;
    private String monPeakCEnergy;
    private String monPeakDEnergy;
    private String monTipCEnergy;
    private String monTipDEnergy;
    private String monValleyCEnergy;
    private String monValleyDEnergy;
    private String peakChargeEnergy;
    private String peakDischargeEnergy;
    private String peakEnergy;
    /**
     * Not derived from dayEarning. Both are set and read on their own, and nothing ties one to the
     * other.
     */
    private String sumEarning;
    private String tipChargeEnergy;
    private String tipDischargeEnergy;
    private String tipEnergy;
    /**
     * totalCEnergy and totalDEnergy are not kept equal to the sum of the four total-prefixed C or
     * D fields below. If those four hold "1", "2", "3" and "4", totalCEnergy still stays at
     * whatever a caller last set, not "10".
     */
    private String totalCEnergy;
    private String totalDEnergy;
    private String totalEnergy;
    private String totalFlatCEnergy;
    private String totalFlatDEnergy;
    /**
     * totalNegativeEnergy and totalPositiveEnergy are plain text like the rest. A leading minus
     * sign, spaces or any other content is stored without interpretation.
     */
    private String totalNegativeEnergy;
    private String totalPeakCEnergy;
    private String totalPeakDEnergy;
    private String totalPositiveEnergy;
    private String totalTipCEnergy;
    private String totalTipDEnergy;
    private String totalValleyCEnergy;
    private String totalValleyDEnergy;
    private String valleyChargeEnergy;
    private String valleyDischargeEnergy;
    private String valleyEnergy;

    /**
     * Getters return the stored reference as it is. The class declares no constructor, so only the
     * implicit no-arg one exists, and a new instance returns null from every getter until the
     * matching setter runs.
     */
    public String getDayEarning() {
        return dayEarning;
    }

    public String getFlatChargeEnergy() {
        return flatChargeEnergy;
    }

    public String getFlatDischargeEnergy() {
        return flatDischargeEnergy;
    }

    public String getFlatEnergy() {
        return flatEnergy;
    }

    public String getMonFlatCEnergy() {
        return monFlatCEnergy;
    }

    public String getMonFlatDEnergy() {
        return monFlatDEnergy;
    }

    public String getMonPeakCEnergy() {
        return monPeakCEnergy;
    }

    public String getMonPeakDEnergy() {
        return monPeakDEnergy;
    }

    public String getMonTipCEnergy() {
        return monTipCEnergy;
    }

    public String getMonTipDEnergy() {
        return monTipDEnergy;
    }

    public String getMonValleyCEnergy() {
        return monValleyCEnergy;
    }

    public String getMonValleyDEnergy() {
        return monValleyDEnergy;
    }

    public String getPeakChargeEnergy() {
        return peakChargeEnergy;
    }

    public String getPeakDischargeEnergy() {
        return peakDischargeEnergy;
    }

    public String getPeakEnergy() {
        return peakEnergy;
    }

    public String getSumEarning() {
        return sumEarning;
    }

    public String getTipChargeEnergy() {
        return tipChargeEnergy;
    }

    public String getTipDischargeEnergy() {
        return tipDischargeEnergy;
    }

    public String getTipEnergy() {
        return tipEnergy;
    }

    public String getTotalCEnergy() {
        return totalCEnergy;
    }

    public String getTotalDEnergy() {
        return totalDEnergy;
    }

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public String getTotalFlatCEnergy() {
        return totalFlatCEnergy;
    }

    public String getTotalFlatDEnergy() {
        return totalFlatDEnergy;
    }

    public String getTotalNegativeEnergy() {
        return totalNegativeEnergy;
    }

    public String getTotalPeakCEnergy() {
        return totalPeakCEnergy;
    }

    public String getTotalPeakDEnergy() {
        return totalPeakDEnergy;
    }

    public String getTotalPositiveEnergy() {
        return totalPositiveEnergy;
    }

    public String getTotalTipCEnergy() {
        return totalTipCEnergy;
    }

    public String getTotalTipDEnergy() {
        return totalTipDEnergy;
    }

    public String getTotalValleyCEnergy() {
        return totalValleyCEnergy;
    }

    public String getTotalValleyDEnergy() {
        return totalValleyDEnergy;
    }

    public String getValleyChargeEnergy() {
        return valleyChargeEnergy;
    }

    public String getValleyDischargeEnergy() {
        return valleyDischargeEnergy;
    }

    public String getValleyEnergy() {
        return valleyEnergy;
    }

    /**
     * Setters replace the field with the given reference and do no trimming or validation. Passing
     * null clears a value, and passing an empty string stores an empty string. The get/set pairs
     * follow JavaBean property naming, which reflection-based mappers use to match fields by name.
     */
    public void setDayEarning(String dayEarning) {
        this.dayEarning = dayEarning;
    }

    public void setFlatChargeEnergy(String flatChargeEnergy) {
        this.flatChargeEnergy = flatChargeEnergy;
    }

    public void setFlatDischargeEnergy(String flatDischargeEnergy) {
        this.flatDischargeEnergy = flatDischargeEnergy;
    }

    public void setFlatEnergy(String flatEnergy) {
        this.flatEnergy = flatEnergy;
    }

    public void setMonFlatCEnergy(String monFlatCEnergy) {
        this.monFlatCEnergy = monFlatCEnergy;
    }

    public void setMonFlatDEnergy(String monFlatDEnergy) {
        this.monFlatDEnergy = monFlatDEnergy;
    }

    public void setMonPeakCEnergy(String monPeakCEnergy) {
        this.monPeakCEnergy = monPeakCEnergy;
    }

    public void setMonPeakDEnergy(String monPeakDEnergy) {
        this.monPeakDEnergy = monPeakDEnergy;
    }

    public void setMonTipCEnergy(String monTipCEnergy) {
        this.monTipCEnergy = monTipCEnergy;
    }

    public void setMonTipDEnergy(String monTipDEnergy) {
        this.monTipDEnergy = monTipDEnergy;
    }

    public void setMonValleyCEnergy(String monValleyCEnergy) {
        this.monValleyCEnergy = monValleyCEnergy;
    }

    public void setMonValleyDEnergy(String monValleyDEnergy) {
        this.monValleyDEnergy = monValleyDEnergy;
    }

    public void setPeakChargeEnergy(String peakChargeEnergy) {
        this.peakChargeEnergy = peakChargeEnergy;
    }

    public void setPeakDischargeEnergy(String peakDischargeEnergy) {
        this.peakDischargeEnergy = peakDischargeEnergy;
    }

    public void setPeakEnergy(String peakEnergy) {
        this.peakEnergy = peakEnergy;
    }

    public void setSumEarning(String sumEarning) {
        this.sumEarning = sumEarning;
    }

    public void setTipChargeEnergy(String tipChargeEnergy) {
        this.tipChargeEnergy = tipChargeEnergy;
    }

    public void setTipDischargeEnergy(String tipDischargeEnergy) {
        this.tipDischargeEnergy = tipDischargeEnergy;
    }

    public void setTipEnergy(String tipEnergy) {
        this.tipEnergy = tipEnergy;
    }

    public void setTotalCEnergy(String totalCEnergy) {
        this.totalCEnergy = totalCEnergy;
    }

    public void setTotalDEnergy(String totalDEnergy) {
        this.totalDEnergy = totalDEnergy;
    }

    /**
     * Does not touch the per-period fields or their totals. Keeping totalEnergy consistent with
     * them is left to whoever fills the object.
     */
    public void setTotalEnergy(String totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public void setTotalFlatCEnergy(String totalFlatCEnergy) {
        this.totalFlatCEnergy = totalFlatCEnergy;
    }

    public void setTotalFlatDEnergy(String totalFlatDEnergy) {
        this.totalFlatDEnergy = totalFlatDEnergy;
    }

    public void setTotalNegativeEnergy(String totalNegativeEnergy) {
        this.totalNegativeEnergy = totalNegativeEnergy;
    }

    public void setTotalPeakCEnergy(String totalPeakCEnergy) {
        this.totalPeakCEnergy = totalPeakCEnergy;
    }

    public void setTotalPeakDEnergy(String totalPeakDEnergy) {
        this.totalPeakDEnergy = totalPeakDEnergy;
    }

    public void setTotalPositiveEnergy(String totalPositiveEnergy) {
        this.totalPositiveEnergy = totalPositiveEnergy;
    }

    public void setTotalTipCEnergy(String totalTipCEnergy) {
        this.totalTipCEnergy = totalTipCEnergy;
    }

    public void setTotalTipDEnergy(String totalTipDEnergy) {
        this.totalTipDEnergy = totalTipDEnergy;
    }

    public void setTotalValleyCEnergy(String totalValleyCEnergy) {
        this.totalValleyCEnergy = totalValleyCEnergy;
    }

    public void setTotalValleyDEnergy(String totalValleyDEnergy) {
        this.totalValleyDEnergy = totalValleyDEnergy;
    }

    public void setValleyChargeEnergy(String valleyChargeEnergy) {
        this.valleyChargeEnergy = valleyChargeEnergy;
    }

    public void setValleyDischargeEnergy(String valleyDischargeEnergy) {
        this.valleyDischargeEnergy = valleyDischargeEnergy;
    }

    /**
     * The class overrides no equals, hashCode or toString, so two instances holding identical
     * values are still unequal under equals and hash by identity.
     */
    public void setValleyEnergy(String valleyEnergy) {
        this.valleyEnergy = valleyEnergy;
    }
}
