/*
 * Wraps a list of RespHistoryChartData with a unit string and an int format code; data and unit
 * start null, and format starts at 0.
 */
package com.lordetix.sehi.core.entity.httpEntity.resp;

import java.util.List;

public class RespPlantHistoryData {
  private String unit;
  private int format;
  private List<RespHistoryChartData> data;

  public List<RespHistoryChartData> getData() {
    return data;
  }

  public int getFormat() {
    return format;
  }

  public String getUnit() {
    return unit;
  }

  public void setData(List<RespHistoryChartData> data) {
    this.data = data;
  }

  public void setFormat(int format) {
    this.format = format;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
