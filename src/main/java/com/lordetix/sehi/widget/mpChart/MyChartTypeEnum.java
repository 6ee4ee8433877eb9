/*
 * Chart kinds the container can show: bars or lines.
 */
package com.lordetix.sehi.widget.mpChart;

public enum MyChartTypeEnum {
    BAR, LINE,
}
