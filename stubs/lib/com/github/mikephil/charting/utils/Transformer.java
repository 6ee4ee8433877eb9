// Stand-in for MPAndroidChart's Transformer (com.github.PhilJay:MPAndroidChart, not served): maps
// chart values to pixels of the content rectangle and back, linearly over the axis ranges.
// Written from this app's callers.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content rectangle (a zero range counts as 1). */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX > 0 ? deltaX : 1f;
        mYMin = yChartMin;
        mYRange = deltaY > 0 ? deltaY : 1f;
    }

    /** Converts interleaved (x, y) values to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler v = mViewPortHandler;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = v.contentLeft() + (pts[i] - mXMin) / mXRange * v.contentWidth();
            pts[i + 1] = v.contentBottom() - (pts[i + 1] - mYMin) / mYRange * v.contentHeight();
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        ViewPortHandler v = mViewPortHandler;
        double vx = mXMin + (x - v.contentLeft()) / Math.max(v.contentWidth(), 1f) * mXRange;
        double vy = mYMin + (v.contentBottom() - y) / Math.max(v.contentHeight(), 1f) * mYRange;
        return new MPPointD(vx, vy);
    }
}
