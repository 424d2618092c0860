/*
 * Stand-in (stubs/) for MPAndroidChart, which no registry reachable here serves: only the members
 * that MultiLineChartActivity and its tests call.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();
}
