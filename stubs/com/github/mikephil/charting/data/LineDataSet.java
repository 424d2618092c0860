/*
 * Stand-in (stubs/) for MPAndroidChart, which no registry reachable here serves: only the members
 * that MultiLineChartActivity and its tests call.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;

    private final String label;

    private int color = Color.BLUE;

    public LineDataSet(List<Entry> entries, String label) {
        // Null entries stay null here; MPAndroidChart substitutes an empty list.
        this.entries = entries;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
