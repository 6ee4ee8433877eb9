// Stand-in for MPAndroidChart's IDataSet (com.github.PhilJay:MPAndroidChart, not served): what a
// chart reads from a data set. Written from this app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getHighLightColor();

    boolean isHighlightEnabled();
}
