// Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not served): the base
// chart view holding the data, the x axis, description, legend, view port and the selected
// value. Written from this app's callers; it draws at once (animations are not played).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
    }

    /** Sets the data (null clears the chart) and drops the selection. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public float getYMax() {
        return mData == null ? 0f : mData.getYMax();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    /** The chart is drawn complete right away; this only asks for a redraw. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The currently selected values, or null when nothing is selected. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /**
     * Selects the entry of data set dataSetIndex nearest to (x, y), nearest x first; selects
     * nothing when there is no such set or entry. With callListener the listener hears of it.
     */
    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        Entry found = null;
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        if (set != null && set.isHighlightEnabled()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (found == null || Math.abs(e.getX() - x) < Math.abs(found.getX() - x)
                        || (Math.abs(e.getX() - x) == Math.abs(found.getX() - x)
                        && Math.abs(e.getY() - y) < Math.abs(found.getY() - y))) {
                    found = e;
                }
            }
        }
        Highlight h = found == null ? null : new Highlight(found.getX(), found.getY(), dataSetIndex);
        mIndicesToHighlight = h == null ? null : new Highlight[]{h};
        if (callListener && mSelectionListener != null) {
            if (h == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(found, h);
            }
        }
        invalidate();
    }

    /** The chart as drawn now on its background (white when it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);
        return bitmap;
    }
}
