/*
 * Stand-in for the MPAndroidChart library (a chart renderer that no reachable registry serves): only
 * the members that this app calls. It draws nothing; it keeps the data and the x-axis formatter it is
 * given so that they can be read back.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
