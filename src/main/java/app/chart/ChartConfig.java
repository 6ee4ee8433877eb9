/*
 * Bundles everything needed to draw one chart: its type and date cycle, the data series with Float
 * values, the value range and unit, a transformer from raw T values to label strings, and
 * callbacks for selection and legend details. The constructor stores each argument as given, and
 * every field stays public and writable afterwards.
 */
package app.chart;

import androidx.core.util.Pair;

import com.lordetix.sehi.widget.mpChart.MyChartDateCycleEnum;
import com.lordetix.sehi.widget.mpChart.MyChartTypeEnum;

import java.util.List;

import app.chart.series.ChartDataSet;

public class ChartConfig<T> {
    public String name; // 图表名称
    public MyChartTypeEnum chartType; // 图表类型

    // 图表周期
    public MyChartDateCycleEnum dateCycle;

    public List<ChartDataSet<T, Float>> dataSeries; // 图形数据集合

    /**
     * Upper and lower bounds for the value axis; they are boxed, so either may be null.
     */
    public Float maxValue;
    public Float minValue;

    // 值单位
    public String unit;

    // 转换器, 将原始值转换为图形显示数值
    public ValueTransformer<T, String> labelTransformer;

    // 选择值触发回调
    public SelectionCallback selectionCallback;

    // 详情值触发回调
    public ValueCallback<Pair<String, String>> legendCallback;

    public ChartConfig(String name, MyChartTypeEnum chartType, MyChartDateCycleEnum dateCycle, List<ChartDataSet<T, Float>> dataSeries, Float maxValue, Float minValue, String unit, ValueTransformer<T, String> labelTransformer, SelectionCallback selectionCallback, ValueCallback<Pair<String, String>> legendCallback) {
        this.name = name;
        this.chartType = chartType;
        this.dateCycle = dateCycle;
        this.dataSeries = dataSeries;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.unit = unit;
        this.labelTransformer = labelTransformer;
        this.selectionCallback = selectionCallback;
        this.legendCallback=legendCallback;
    }
}
