// Stand-in for MPAndroidChart's CombinedData: the line data and the bar data one CombinedChart
// draws together, and their x and y extent.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {

    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    /** Largest x of all entries, lines and bars (NaN when there are none). */
    public float getXMax() {
        float max = Float.NaN;
        for (Entry e : allEntries(null)) {
            max = Float.isNaN(max) ? e.getX() : Math.max(max, e.getX());
        }
        return max;
    }

    /** Smallest x of all entries, lines and bars (NaN when there are none). */
    public float getXMin() {
        float min = Float.NaN;
        for (Entry e : allEntries(null)) {
            min = Float.isNaN(min) ? e.getX() : Math.min(min, e.getX());
        }
        return min;
    }

    /** Smallest value plotted against the given axis (NaN when there is none). */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.NaN;
        for (Entry e : allEntries(axis)) {
            min = Float.isNaN(min) ? e.getY() : Math.min(min, e.getY());
        }
        return min;
    }

    /** Largest value plotted against the given axis (NaN when there is none). */
    public float getYMax(YAxis.AxisDependency axis) {
        float max = Float.NaN;
        for (Entry e : allEntries(axis)) {
            max = Float.isNaN(max) ? e.getY() : Math.max(max, e.getY());
        }
        return max;
    }

    /** Entries of every set, or of the sets on one axis when axis is not null. */
    private List<Entry> allEntries(YAxis.AxisDependency axis) {
        List<Entry> all = new ArrayList<>();
        if (lineData != null) {
            for (ILineDataSet set : lineData.getDataSets()) {
                if (axis == null || set.getAxisDependency() == axis) {
                    all.addAll(set.getEntries());
                }
            }
        }
        if (barData != null) {
            for (BarDataSet set : barData.getDataSets()) {
                if (axis == null || set.getAxisDependency() == axis) {
                    all.addAll(set.getEntries());
                }
            }
        }
        return all;
    }
}
