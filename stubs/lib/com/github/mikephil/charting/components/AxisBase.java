// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, not served): an
// axis's range, label positions, formatter, grid/line switches and limit lines. Written from this
// app's callers; the label positions are computed plainly (a round step of about the label count).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** Label values, their count, and (with centered labels) the positions between them. */
    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    private ValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;
    private boolean mCenterAxisLabels = false;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private boolean mDrawLimitLinesBehindData = false;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels && mEntryCount > 0;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Takes the data's range for each end that has no limit of its own. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max <= min) {
            if (mCustomAxisMin) {
                max = min + 1f;
            } else {
                min = max - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /**
     * Fills mEntries with label values on a round step (1, 2 or 5 times a power of ten, not finer
     * than the granularity) so that about the label count fits the range; with forced labels the
     * range is split evenly instead. With centered labels mCenteredEntries holds each value plus
     * half a step.
     */
    public void computeEntries() {
        double range = mAxisMaximum - mAxisMinimum;
        if (!(range > 0) || Double.isInfinite(range)) {
            mEntries = new float[0];
            mCenteredEntries = new float[0];
            mEntryCount = 0;
            return;
        }
        double step;
        double first;
        int n;
        if (mForceLabels) {
            step = range / (mLabelCount - 1);
            first = mAxisMinimum;
            n = mLabelCount;
        } else {
            step = range / mLabelCount;
            double mag = Math.pow(10, Math.floor(Math.log10(step)));
            double r = step / mag;
            step = (r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1) * mag;
            if (mGranularityEnabled && step < mGranularity) {
                step = mGranularity;
            }
            first = Math.ceil(mAxisMinimum / step) * step;
            n = 0;
            for (double v = first; v <= mAxisMaximum + step * 1e-6; v += step) {
                n++;
            }
        }
        mEntries = new float[n];
        mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mEntries[i] = (float) (first + i * step);
            mCenteredEntries[i] = (float) (first + i * step + step / 2);
        }
        mEntryCount = n;
    }
}
