/*
 * Formats chart axis values with grouping separators and exactly one decimal place, so 1234.56
 * becomes 1,234.6; the separators follow the default locale.
 */
package com.zaldevan.stk.Model;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return mFormat.format(value);
    }
}
