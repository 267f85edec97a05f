// Stand-in for MPAndroidChart's AxisBase: what the X and Y axes share: the value range (set by
// the app or taken from the data), the labels (count, spacing, text size, formatter) and grid
// lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase {

    private float customMinimum = Float.NaN;
    private float customMaximum = Float.NaN;
    private float axisMinimum = 0f;
    private float axisMaximum = 1f;
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private float textSize = 10f;
    private IAxisValueFormatter valueFormatter;

    public void setAxisMinimum(float min) {
        customMinimum = min;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = max;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Smallest step between two labels, used when granularity is enabled. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** How many labels to draw; when force is true exactly that many, evenly spread min to max. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Label text size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label text for a value: from the formatter, or the value with up to two decimals. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("#.##").format(value);
    }

    /** Sets the range from the data, where the app has not fixed an end itself. */
    public void calculate(float dataMin, float dataMax) {
        axisMinimum = Float.isNaN(customMinimum) ? dataMin : customMinimum;
        axisMaximum = Float.isNaN(customMaximum) ? dataMax : customMaximum;
        if (!(axisMaximum > axisMinimum)) {
            axisMaximum = axisMinimum + 1f;
        }
    }

    /** The values at which labels (and grid lines) are drawn. */
    public float[] getLabelValues() {
        float range = axisMaximum - axisMinimum;
        if (forceLabels) {
            int n = Math.max(labelCount, 0);
            float[] values = new float[n];
            for (int i = 0; i < n; i++) {
                values[i] = n == 1 ? axisMinimum : axisMinimum + range * i / (n - 1);
            }
            return values;
        }
        double interval = niceStep(range / Math.max(labelCount, 1));
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double first = Math.ceil(axisMinimum / interval) * interval;
        int n = 0;
        while (n < 1000 && first + n * interval <= axisMaximum + interval * 1e-3) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    private static double niceStep(double raw) {
        if (!(raw > 0)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
    }
}
