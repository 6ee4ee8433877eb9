package app.chart.series;

import android.graphics.drawable.Drawable;

import app.chart.ValueTransformer;

/**
 * One series of a chart: its legend label, how a source element becomes the plotted value, its
 * colours and, for line charts, the drawable that fills the area under the line. A colour of 0
 * keeps the chart's default.
 */
public class ChartDataSet<T, V> {
    public String label;
    public ValueTransformer<T, V> valueTransformer;
    public int color;
    public int highlightColor;
    public Drawable fillDrawable;

    public ChartDataSet(String label, ValueTransformer<T, V> valueTransformer, int color, int highlightColor) {
        this(label, valueTransformer, color, highlightColor, null);
    }

    public ChartDataSet(String label, ValueTransformer<T, V> valueTransformer, int color, int highlightColor, Drawable fillDrawable) {
        this.label = label;
        this.valueTransformer = valueTransformer;
        this.color = color;
        this.highlightColor = highlightColor;
        this.fillDrawable = fillDrawable;
    }
}
