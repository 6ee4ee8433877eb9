/*
 * Bundles two lists of RepReportBean, meterPowers and pcsPowers, into one response.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp;

import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;

import java.util.List;

public class RespPcsMeterChartData {
  public List<RepReportBean> getMeterPowers() {
    return meterPowers;
  }

  public List<RepReportBean> getPcsPowers() {
    return pcsPowers;
  }

  public void setMeterPowers(List<RepReportBean> meterPowers) {
    this.meterPowers = meterPowers;
  }

  public void setPcsPowers(List<RepReportBean> pcsPowers) {
    this.pcsPowers = pcsPowers;
  }

  /**
   * Both fields are public as well as having accessors, so code can read or replace them either
   * way.
   */
  public List<RepReportBean> meterPowers;
  public List<RepReportBean> pcsPowers;
}
