/*
 * A bar chart view set up in its constructor with touch, drag and zoom limits, fixed margins, axis
 * styling and a custom x-axis renderer. configChart stores a ChartConfig and installs three
 * things: the x-axis label formatter, which maps an axis value back to an element of sourceDatas;
 * the selection listener, which forwards to the config's selectionCallback; and the y-axis bounds.
 * setChartData turns a list of source elements into one bar data set per configured series, groups
 * them when there are several, highlights one entry and adds the unit label. configChart must run
 * before setChartData, which reads the stored config.
 */
package com.lordetix.sehi.widget.mpChart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.lordetix.inverter.R;

import app.chart.ChartConfig;
import app.chart.FitXAxisRenderer;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class MyBarChart extends BarChart {
    /**
     * Config from the last configChart call; setChartData reads its series list and unit, and the
     * formatter and listener installed there capture it as well.
     */
    private ChartConfig myChartConfig;
    /**
     * Elements behind the current bars, indexed by bar position; the x-axis formatter reads it at
     * draw time, so labels always follow the latest list passed to setChartData.
     */
    public List sourceDatas;

    private XAxis xAxis;
    private YAxis yAxis;

    /**
     * Renderer that receives the current highlight, both on selection and after each data load.
     */
    private FitXAxisRenderer myXAxisRenderer;

    public MyBarChart(Context context) {
        this(context, null);
    }

    /**
     * Adds the unit as a label near the top of the y axis. The line itself has zero width and a
     * transparent color, so only the text shows. Without a unit or data it only clears old lines.
     */
    private void configLimitLine(String labelUnit) {
        yAxis.removeAllLimitLines();
        if (labelUnit == null || getData()==null) {
            return;
        }
        // Setting the line just above the largest y value puts the unit label at the top of the
        // data; a maximum of 12 gives a line at 12.01.
        LimitLine limitLine = new LimitLine(getYMax() + 0.01f, labelUnit);
        limitLine.setLineWidth(0);
        limitLine.setLineColor(Color.alpha(0));
        limitLine.setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark_hint));
        limitLine.setTextSize(10);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        if (limitLine.isDashedLineEnabled()) {
            limitLine.enableDashedLine(1f, 3f, 0f);
        } else {
            limitLine.disableDashedLine();
        }
        yAxis.setDrawLimitLinesBehindData(false);//limitline 是否绘制在图表数据的后面
        yAxis.addLimitLine(limitLine);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch, drag and scaling are on, double-tap zoom is off, and a two-second animation on
        // both axes is started as the view is created.
        setTouchEnabled(true);
        setDragDecelerationFrictionCoef(0.9F);
        setDragEnabled(true);
        setScaleEnabled(true);
        setDoubleTapToZoomEnabled(false);
        setDrawGridBackground(false);
        setHighlightPerDragEnabled(true);
        animateXY(2000, 2000);
        setPinchZoom(false);
        //启动或禁用y轴的右轴
        getAxisRight().setEnabled(false);
        getDescription().setEnabled(false);

        //允许的最大缩放级别
        getViewPortHandler().setMaximumScaleX(36);
        getViewPortHandler().setMaximumScaleY(20);
        // Fixed offsets, in left, top, right and bottom order, replace the library's automatic
        // offset calculation, so axis labels must fit inside these margins.
        setViewPortOffsets(getContext().getResources().getDimensionPixelSize(R.dimen.dp_36), //自定义x轴的绘制距离
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_5), 
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_15), 
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_55));
        xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(8, false);
        xAxis.setGranularity(1f);
        //将XAxis放置在图形的底部。
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark));
        // With centered labels and a minimum of 0, each label sits between whole positions,
        // matching bars that occupy the slot from i to i+1.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisMinimum(0);
        myXAxisRenderer = new FitXAxisRenderer(getViewPortHandler(), getXAxis(), getTransformer(null), getContext());
        setXAxisRenderer(myXAxisRenderer);
        yAxis = getAxisLeft();
        yAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark));
        yAxis.setDrawAxisLine(false);
        yAxis.setGranularity(1f);
        yAxis.setLabelCount(8, false);
        yAxis.setDrawTopYLabelEntry(true);

        //防止父布局拦截图表的触摸事件
        setOnTouchListener((v, e) -> {
            getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    public void configChart(ChartConfig config) {
        if (myChartConfig != config) {
            myChartConfig = config;
        }

        // A legend is shown only when there is more than one series to tell apart.
        getLegend().setEnabled(config.dataSeries.size() > 1);
        getLegend().setTextColor(ContextCompat.getColor(getContext(), R.color.fit_text_dark));

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Negative values are clamped to 0 and the rest truncated to an index; 2.5 maps to
                // element 2, and a value at or past the list size gives an empty label.
                value = value < 0 ? 0 : value;
                int index = (int) value;
                if (index < sourceDatas.size() && sourceDatas.get(index) != null) {
                    return "" + String.valueOf((Object) config.labelTransformer.doTrans(sourceDatas.get(index)));
                } else {
                    return "";
                }
            }
        });

        setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                myXAxisRenderer.setHighlight(highlight);
                float highlightX = entry.getX();
                String highlightXLabel = xAxis.getValueFormatter().getFormattedValue(highlightX);
                int index = ((BarData) getData()).getIndexOfDataSet((com.github.mikephil.charting.interfaces.datasets.IBarDataSet) getData().getDataSetForEntry(entry));

                config.selectionCallback.call(index, highlightXLabel, entry.getY(), config.unit, entry.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // A null bound restores the automatic range on that side of the y axis.
        if (config.maxValue == null) {
            yAxis.resetAxisMaximum();
        } else {
            yAxis.setAxisMaximum(config.maxValue);
        }
        if (config.minValue == null) {
            yAxis.resetAxisMinimum();
        } else {
            yAxis.setAxisMinimum(config.minValue);
        }

        invalidate();
    }

    public void setChartData(List sourceDatas) {
        // A null or empty list, or one whose first element is null, goes to the else branch, which
        // stores the list as is and clears the chart.
        if (sourceDatas!=null && sourceDatas.size() != 0 && sourceDatas.get(0)!=null) {
            //图表格式化
            List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
            // One data set per configured series; every series reads the same elements through its
            // own valueTransformer.
            for (int j = 0; j < myChartConfig.dataSeries.size(); j++) {
                app.chart.series.ChartDataSet labelConfig = (app.chart.series.ChartDataSet) myChartConfig.dataSeries.get(j);
                final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
                for (int i = 0; i < sourceDatas.size(); i++) {
                    // A null element at any later index abandons the whole update. The chart keeps
                    // its previous data, and sourceDatas keeps the previous list.
                    if (sourceDatas.get(i) == null) {
                        return;
                    }
                    // x is the element's index (plus half a unit for a single series, which is not
                    // grouped), y comes from the series transformer, and the element itself is kept
                    // as entry data.
                    yVals1.add(new BarEntry(myChartConfig.dataSeries.size() > 1 ? i : i + 0.5f, (float) labelConfig.valueTransformer.doTrans(sourceDatas.get(i)), sourceDatas.get(i)));
                }
                BarDataSet set1;
                set1 = new BarDataSet(yVals1, labelConfig.label);
                set1.setDrawValues(false);
                set1.setHighlightEnabled(true);
                // A color of 0 means the series keeps the library's default bar color, and
                // likewise for the highlight color.
                if (labelConfig.color != 0) {
                    set1.setColor(labelConfig.color);
                }
                if (labelConfig.highlightColor != 0) {
                    set1.setHighLightColor(labelConfig.highlightColor);
                }
                dataSets.add(set1);
            }

            // Stored only after every series is built, so an early return leaves the previous list
            // in place for the formatter.
            this.sourceDatas = sourceDatas;
            BarData data = new BarData(dataSets);
            // Bar width is 0.7 split across the series. With 2 series each bar is 0.35 wide, and
            // grouping with a group space of 0.3 and a bar space of 0 makes each group 0.3 + 2 ×
            // 0.35 = 1.0 wide, so group i spans i to i+1; a single bar is 0.7 wide and centered at
            // i+0.5.
            data.setBarWidth(0.7f / myChartConfig.dataSeries.size()); //每条自定节点宽度
            if (dataSets.size() > 1) {
                data.groupBars(0f, 0.3f, 0f);
            }
            setData(data);

            //找到与当前时间最近的数据点高亮显示
            long curTime = System.currentTimeMillis();
            long minTimeGap = Long.MAX_VALUE;
            Entry proxyEntry = null;
            for (int i = 0; i < dataSets.get(0).getEntryCount(); i++) {
                Entry curEntry = dataSets.get(0).getEntryForIndex(i);
                long curGap = Math.abs(curTime - (long) curEntry.getX());
                if (curGap < minTimeGap) {
                    proxyEntry = curEntry;
                    minTimeGap = curGap;
                }
            }
            if (proxyEntry != null) {
                // The listener flag is true, so onValueSelected runs and the config's
                // selectionCallback fires for the freshly loaded data.
                highlightValue(proxyEntry.getX(), proxyEntry.getY(), 0, true);
                myXAxisRenderer.setHighlight(getHighlighted()[0]);
            }
            // The axis runs from 0 to the element count, giving each element a slot of width 1; 3
            // elements give an axis from 0 to 3.
            xAxis.setAxisMaximum(sourceDatas.size());

            // Called after setData because it needs the data and reads its y maximum.
            configLimitLine(myChartConfig.unit);

            invalidate();
        } else {
            this.sourceDatas = sourceDatas;
            setData(null);
            invalidate();
        }
    }
}
