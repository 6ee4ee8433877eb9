// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served): when
// enabled, the chart draws one colour square and label per data set along its bottom edge.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
