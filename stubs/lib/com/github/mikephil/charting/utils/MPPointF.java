// Stand-in for MPAndroidChart's MPPointF (com.github.PhilJay:MPAndroidChart, not served): a float
// point, written from this app's callers.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    /** Points are not pooled here; the collector takes them back. */
    public static void recycleInstance(MPPointF instance) {
    }
}
