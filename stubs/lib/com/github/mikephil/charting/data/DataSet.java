// Stand-in for MPAndroidChart's DataSet (com.github.PhilJay:MPAndroidChart, not served): a
// labelled list of entries with its colours. Written from this app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mHighlightEnabled = true;
    private boolean mDrawValues = true;

    /**
     * MPAndroidChart's DataSet works out its entries' minimum and maximum here. This stub keeps no
     * range, and ChartData scans the entries on every call instead.
     */
    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    /** Value texts are not drawn by this stand-in; the switch is kept. */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
