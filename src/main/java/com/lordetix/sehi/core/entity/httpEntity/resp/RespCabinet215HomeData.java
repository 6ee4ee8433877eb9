/*
 * Gathers one response from separately built parts: bms, pcs, gmeter, tmeter and Status objects
 * plus a list of CoPackData in cell. There is no constructor, so every field starts null until its
 * setter runs, and readers must allow for any absent part.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp;

import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoBmsDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoCabinetFlowStatus;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoGridSideMeterDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPackData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPcsDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoTransformSideMeterDevData;

import java.util.List;

public class RespCabinet215HomeData {
  private CoBmsDevData bms;

  private CoGridSideMeterDevData gmeter;

  private CoPcsDevData pcs;

  /**
   * The accessors for this field are getStatus and setStatus, so the property name seen through
   * them differs in case from the field name.
   */
  private CoCabinetFlowStatus Status;

  private CoTransformSideMeterDevData tmeter;

  private List<CoPackData> cell;

  public CoBmsDevData getBms() {
    return bms;
  }

  public List<CoPackData> getCell() {
    return cell;
  }

  public CoGridSideMeterDevData getGmeter() {
    return gmeter;
  }

  public CoPcsDevData getPcs() {
    return pcs;
  }

  public CoCabinetFlowStatus getStatus() {
    return Status;
  }

  public CoTransformSideMeterDevData getTmeter() {
    return tmeter;
  }

  public void setBms(CoBmsDevData bms) {
    this.bms = bms;
  }

  public void setCell(List<CoPackData> cell) {
    this.cell = cell;
  }

  public void setGmeter(CoGridSideMeterDevData gmeter) {
    this.gmeter = gmeter;
  }

  public void setPcs(CoPcsDevData pcs) {
    this.pcs = pcs;
  }

  /**
   * The parameter status differs from the field Status only by case; renaming either one to match
   * the other would turn this assignment into a self-assignment.
   */
  public void setStatus(CoCabinetFlowStatus status) {
    Status = status;
  }

  public void setTmeter(CoTransformSideMeterDevData tmeter) {
    this.tmeter = tmeter;
  }
}
