/*
 * Stand-in for the MPAndroidChart library (a chart renderer that no reachable registry serves): only
 * the members that this app calls. It draws nothing; it keeps the data and the x-axis formatter it is
 * given so that they can be read back.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
