/*
 * Holds one point of chart data as plain primitive fields: int codes dataType, priceType and
 * sumType, a long date, a dtuId, and float values for energy, fee, sum, earning, day totals, and
 * charge and discharge energy split into tip, peak, flat and valley parts. Nothing here links the
 * fields, so no total is computed from its parts and callers set each value themselves. Every
 * field is primitive, so an unset field reads as 0 and cannot be told apart from a real zero.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp;

public class RespHistoryChartData {
  /**
   * These int codes are stored exactly as given; no check here limits their range.
   */
  private int dataType;
  /**
   * Kept as a long, so values beyond the int range, such as 3000000000, fit without overflow.
   */
  private long date;
  /**
   * The float fields keep about seven significant digits; for example, 16777217 stored here reads
   * back as 16777216.
   */
  private float dayChargeEnergy;
  private float dayDischargeEnergy;
  private float dayEarning;
  private int dtuId;
  private float energy;
  private float fee;
  /**
   * Charge and discharge energy each appear once for the tip, peak, flat and valley parts; setting
   * one part leaves the day totals unchanged.
   */
  private float flatChargeEnergy;
  private float flatDischargeEnergy;
  private float peakChargeEnergy;
  private float peakDischargeEnergy;
  private int priceType;
  private float sum;
  private int sumType;
  private float tipChargeEnergy;
  private float tipDischargeEnergy;
  private float valleyChargeEnergy;
  private float valleyDischargeEnergy;

  public int getDataType() {
    return dataType;
  }

  public long getDate() {
    return date;
  }

  public float getDayChargeEnergy() {
    return dayChargeEnergy;
  }

  public float getDayDischargeEnergy() {
    return dayDischargeEnergy;
  }

  public float getDayEarning() {
    return dayEarning;
  }

  public int getDtuId() {
    return dtuId;
  }

  public float getEnergy() {
    return energy;
  }

  public float getFee() {
    return fee;
  }

  public float getFlatChargeEnergy() {
    return flatChargeEnergy;
  }

  public float getFlatDischargeEnergy() {
    return flatDischargeEnergy;
  }

  public float getPeakChargeEnergy() {
    return peakChargeEnergy;
  }

  public float getPeakDischargeEnergy() {
    return peakDischargeEnergy;
  }

  public int getPriceType() {
    return priceType;
  }

  public float getSum() {
    return sum;
  }

  public int getSumType() {
    return sumType;
  }

  public float getTipChargeEnergy() {
    return tipChargeEnergy;
  }

  public float getTipDischargeEnergy() {
    return tipDischargeEnergy;
  }

  public float getValleyChargeEnergy() {
    return valleyChargeEnergy;
  }

  public float getValleyDischargeEnergy() {
    return valleyDischargeEnergy;
  }

  /**
   * Setters take primitives, so no field can hold null; passing a null Integer throws on unboxing
   * before the setter runs.
   */
  public void setDataType(int dataType) {
    this.dataType = dataType;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public void setDayChargeEnergy(float dayChargeEnergy) {
    this.dayChargeEnergy = dayChargeEnergy;
  }

  public void setDayDischargeEnergy(float dayDischargeEnergy) {
    this.dayDischargeEnergy = dayDischargeEnergy;
  }

  public void setDayEarning(float dayEarning) {
    this.dayEarning = dayEarning;
  }

  public void setDtuId(int dtuId) {
    this.dtuId = dtuId;
  }

  public void setEnergy(float energy) {
    this.energy = energy;
  }

  public void setFee(float fee) {
    this.fee = fee;
  }

  public void setFlatChargeEnergy(float flatChargeEnergy) {
    this.flatChargeEnergy = flatChargeEnergy;
  }

  public void setFlatDischargeEnergy(float flatDischargeEnergy) {
    this.flatDischargeEnergy = flatDischargeEnergy;
  }

  public void setPeakChargeEnergy(float peakChargeEnergy) {
    this.peakChargeEnergy = peakChargeEnergy;
  }

  public void setPeakDischargeEnergy(float peakDischargeEnergy) {
    this.peakDischargeEnergy = peakDischargeEnergy;
  }

  public void setPriceType(int priceType) {
    this.priceType = priceType;
  }

  public void setSum(float sum) {
    this.sum = sum;
  }

  public void setSumType(int sumType) {
    this.sumType = sumType;
  }

  public void setTipChargeEnergy(float tipChargeEnergy) {
    this.tipChargeEnergy = tipChargeEnergy;
  }

  public void setTipDischargeEnergy(float tipDischargeEnergy) {
    this.tipDischargeEnergy = tipDischargeEnergy;
  }

  public void setValleyChargeEnergy(float valleyChargeEnergy) {
    this.valleyChargeEnergy = valleyChargeEnergy;
  }

  public void setValleyDischargeEnergy(float valleyDischargeEnergy) {
    this.valleyDischargeEnergy = valleyDischargeEnergy;
  }
}
