// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served): draws
// each entry as a bar of the data's bar width, centred on its x, from 0 (or the nearest axis
// limit) to its y, in its set's colour; a selected bar takes the set's highlight colour. Written
// from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float[] getDataXRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mAxisLeft.mAxisMinimum, Math.min(mAxisLeft.mAxisMaximum, 0f));
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pts = {e.getX() - half, e.getY(), e.getX() + half, base};
                mLeftAxisTransformer.pointValuesToPixel(pts);
                mPaint.setColor(isSelected(s, e) ? set.getHighLightColor() : set.getColor());
                c.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), mPaint);
            }
        }
    }

    /** Selected bars are drawn in their highlight colour by drawData. */
    @Override
    protected void drawHighlighted(Canvas c) {
    }

    private boolean isSelected(int setIndex, BarEntry e) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == setIndex && h.getX() == e.getX()
                    && mData.getDataSetByIndex(setIndex).isHighlightEnabled()) {
                return true;
            }
        }
        return false;
    }
}
