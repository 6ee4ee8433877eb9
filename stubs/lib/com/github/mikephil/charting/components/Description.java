// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served): the
// chart's description text component; this app only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
