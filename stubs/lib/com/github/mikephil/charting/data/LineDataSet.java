// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart, not served): a
// line's style (straight or horizontal-bezier, width, circles, fill). Written from this app's
// callers.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * There are only two modes here. MPAndroidChart's Mode also offers STEPPED and CUBIC_BEZIER.
     */
    public enum Mode {LINEAR, HORIZONTAL_BEZIER}

    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f;
    private boolean mDrawCircles = true;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;
    private boolean mDrawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    /** Kept between 0.05 and 1; the horizontal bezier used here bends at mid-steps. */
    public void setCubicIntensity(float intensity) {
        // The value is only stored, because this stub has no getCubicIntensity as the library
        // does.
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    /** Width in dp, at most 10; 0 draws a hairline. */
    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(Math.max(0f, Math.min(10f, width)));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlightIndicator;
    }
}
