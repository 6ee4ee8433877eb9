// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served): a vertical
// axis (left or right). Written from this app's callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    private final AxisDependency mAxisDependency;
    private boolean mDrawTopYLabelEntry = true;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }
}
