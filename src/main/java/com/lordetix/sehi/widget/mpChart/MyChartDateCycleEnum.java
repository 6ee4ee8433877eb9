/*
 * Date cycles a chart can query: a date range or one day.
 */
package com.lordetix.sehi.widget.mpChart;

public enum MyChartDateCycleEnum {
    DAY_IN_MONTH, //日期范围
    MIN_IN_DAY, //单天
}
