// Stand-in for MPAndroidChart's MPPointD (com.github.PhilJay:MPAndroidChart, not served): a double
// point, written from this app's callers.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
