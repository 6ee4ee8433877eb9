// Stand-in for MPAndroidChart's ValueFormatter (com.github.PhilJay:MPAndroidChart, not served):
// turns an axis value into its label. Written from this app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** Whole numbers without decimals, others rounded to two decimals. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
