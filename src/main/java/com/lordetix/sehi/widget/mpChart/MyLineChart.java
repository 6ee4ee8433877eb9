/*
 * Turns a list of source items into a zoomable, filled line chart, drawing one smoothed line for
 * each series in a ChartConfig. configChart must be called first: it stores the config, sets the y
 * range, installs the x-axis label formatter and installs the selection listener. setChartData
 * then builds the lines from the config's transformers, highlights the first point, caps the x
 * axis and adds the unit label. Item i becomes x value i in every line. The label formatter and
 * the selection callback map x back to its item through the list that setChartData stores, and the
 * highlight is also passed to the custom x-axis renderer.
 */
package com.lordetix.sehi.widget.mpChart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lordetix.inverter.R;

import app.chart.ChartConfig;
import app.chart.FitXAxisRenderer;
import app.chart.series.ChartDataSet;

import java.util.ArrayList;
import java.util.List;

public class MyLineChart extends LineChart {


    /**
     * Set by configChart and read by setChartData, so a chart whose config was never set cannot
     * build data sets.
     */
    public ChartConfig myChartConfig;

    /**
     * Items in x order; the x-axis formatter turns an x value back into an index into this list.
     */
    private List sourceDatas;

    private float yMaxValue, yMinValue;

    /**
     * Kept so that both user selection and the initial highlight can be handed to the renderer.
     */
    private FitXAxisRenderer myXAxisRenderer;
    private XAxis xAxis;
    private YAxis yAxis;

    public MyLineChart(Context context) {
        this(context, null);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setTouchEnabled(true);
        this.setDragDecelerationFrictionCoef(0.9f);
        this.setDragEnabled(true);
        this.setScaleEnabled(true);
        this.setDoubleTapToZoomEnabled(false);
        this.setDrawGridBackground(false);
        this.setHighlightPerDragEnabled(true);

        // Animates both axes over 2000 ms each when the chart first draws.
        this.animateXY(2000, 2000);

        this.setPinchZoom(false);


        YAxis rightAxis = this.getAxisRight();
        rightAxis.setEnabled(false);

        Description description = this.getDescription();
        description.setEnabled(false);

        this.getLegend().setEnabled(false);

        // Zoom is capped at 36x horizontally and 20x vertically.
        this.getViewPortHandler().setMaximumScaleX(36f);
        this.getViewPortHandler().setMaximumScaleY(20f);

        // Offsets are left, top, right and bottom, read from dimension resources; fixed offsets
        // replace the chart's automatic offset calculation.
        this.setViewPortOffsets(
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_36),
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_5),
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_15),
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_45));

        xAxis = this.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawGridLines(false);
        // Up to 8 labels without forcing the count; a granularity of 1 keeps labels on whole x
        // indices.
        xAxis.setLabelCount(8, false);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark));
        xAxis.setCenterAxisLabels(false);
        // The x axis starts at 0 to match the index of the first entry.
        xAxis.setAxisMinimum(0f);

        // The renderer shares this chart's viewport handler and transformer so its drawing lines
        // up with the data.
        myXAxisRenderer = new FitXAxisRenderer(this.getViewPortHandler(), this.getXAxis(), this.getTransformer(null), context);
        this.setXAxisRenderer(myXAxisRenderer);


        yAxis = this.getAxisLeft();
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark));
        yAxis.setDrawAxisLine(false);
        yAxis.setGranularity(1f);
        yAxis.setLabelCount(8, false);
        yAxis.setDrawTopYLabelEntry(true);


        // Stops a scrolling parent from taking drag gestures; returning false still lets the chart
        // handle the touch itself.
        this.setOnTouchListener((v, event) -> {
            this.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

    }


    /**
     * Shows the unit as the label of an invisible line just above the data maximum; Color.alpha(0)
     * is 0, so the line colour is transparent. Without a unit or data it only clears old lines. It replaces
     * any earlier limit lines, so it must run after setData so getYMax reflects the new data.
     */
    private void configLimitLine(String unit) {

        // Cleared on every call so repeated data loads do not stack unit labels.
        yAxis.removeAllLimitLines();
        if (unit == null || this.getData() == null) {
            return;
        }
        // For example, a data maximum of 50 puts the label line at 50.01.
        LimitLine limitLine = new LimitLine(this.getYMax() + 0.01f, unit);
        limitLine.setLineWidth(0);
        limitLine.setLineColor(Color.alpha(0));
        limitLine.setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark_hint));
        limitLine.setTextSize(10);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        //通过它可以设置出虚线效果
        if (limitLine.isDashedLineEnabled()) {
            limitLine.enableDashedLine(1f, 3f, 0f);
        } else {
            limitLine.disableDashedLine();
        }

        yAxis.setDrawLimitLinesBehindData(false);
        yAxis.addLimitLine(limitLine);
    }

    /**
     * Only the last config is kept. The legend shows only when there is more than one series.
     */
    public <T> void configChart(ChartConfig<T> config) {
        if (myChartConfig != config) {
            myChartConfig = config;
        }

        this.getLegend().setEnabled(config.dataSeries.size() > 1);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates x and clamps negatives to 0, so 3.7 maps to item 3 and -1 maps to item
                // 0; an index past the list's end gives an empty label.
                int index = (int) (value < 0 ? 0 : value);
                return index < MyLineChart.this.sourceDatas.size() ? "" + config.labelTransformer.doTrans((T) MyLineChart.this.sourceDatas.get(index)) : "";
            }
        });


        this.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The selected x value also feeds the renderer; the callback receives the series
                // index, the axis label for x, y, the unit and the source item stored in the
                // entry.
                myXAxisRenderer.setHighlight(h);

                float x = e.getX();
                String xName = xAxis.getValueFormatter().getFormattedValue(x);


                int dataSetIndex = ((LineData) MyLineChart.this.getData()).getIndexOfDataSet((ILineDataSet) MyLineChart.this.getData().getDataSetForEntry(e));
                String xValue = xName;
                float yValue = e.getY();

                config.selectionCallback.call(dataSetIndex, xValue, yValue, config.unit, e.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // A null bound lets the chart fit the axis to the data; a set value fixes it.
        if (config.maxValue == null) {
            //设置y轴最大值为自动适应
            yAxis.resetAxisMaximum();
        } else {
            yAxis.setAxisMaximum(config.maxValue);
        }


        if (config.minValue == null) {
            //设置y轴最小值为自动适应
            yAxis.resetAxisMinimum();
        } else {
            yAxis.setAxisMinimum(config.minValue);
        }


        this.invalidate();
    }

    /**
     * Rebuilds every line from the list; configChart must have run before this.
     */
    public void setChartData(List datas) {
        this.sourceDatas = datas;
        //判断data是否为空 或者第一个数据是否为空
        if (datas == null || datas.size() == 0 || datas.get(0) == null) {
            this.setData(null);
            this.invalidate();
            return;
        }


        List<ILineDataSet> sets = new ArrayList<>();
        // Each series gets one entry per item, so all lines share x values 0 to size-1.
        for (int c = 0; c < myChartConfig.dataSeries.size(); c++) {
            ChartDataSet chartDataSet = (ChartDataSet) myChartConfig.dataSeries.get(c);
            List<Entry> entries = new ArrayList<Entry>();

            for (int i = 0; i < datas.size(); i++) {
                //设置最好把源数据保存到Entry的data属性中
                entries.add(new Entry(i, (float) chartDataSet.valueTransformer.doTrans(datas.get(i)), (Object) datas.get(i)));
            }

            LineDataSet set = new LineDataSet(entries, chartDataSet.label);
            set.setDrawValues(false);

            set.setHighlightEnabled(true);
            // A colour of 0 is treated as unset, which keeps the library's default colour.
            if (chartDataSet.color != Color.alpha(0))
                set.setColor(chartDataSet.color);
            if (chartDataSet.fillDrawable != null) {
                set.setFillDrawable(chartDataSet.fillDrawable);
            }
            if (chartDataSet.highlightColor != Color.alpha(0))
                set.setHighLightColor(chartDataSet.highlightColor);


            // Lines are smoothed horizontally with intensity 0.2 and drawn as filled areas, with
            // no point circles and no value text.
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setDrawCircles(false);
            set.setCubicIntensity(0.2f);
            set.setLineWidth(0);
            set.setDrawFilled(true);
            set.setDrawValues(false);
            set.setDrawHorizontalHighlightIndicator(false);
            sets.add(set);

        }

        LineData data = new LineData(sets);
        this.setData(data);


        //设置初始状态
        Entry e = sets.get(0).getEntryForIndex(0);

        // Selects the first point of the first series, with the listener enabled, so the selection
        // callback runs at once for it.
        this.highlightValue(e.getX(), e.getY(), 0, true);
        // The new highlight goes to the renderer. The x maximum is then set to the item count; 24
        // items fill x 0 to 23 with space up to 24. The unit label is added only after setData, so
        // its height uses the new maximum.
        myXAxisRenderer.setHighlight(this.getHighlighted()[0]);
        //配置X轴
        xAxis.setAxisMaximum(datas.size());

        //设置限制线
        configLimitLine(myChartConfig.unit);

        this.invalidate();
    }
}
