// Stand-in for MPAndroidChart's ViewPortHandler: keeps the zoom limits the app sets. The
// stand-in chart offers no zoom gestures, so the limits are only held, never reached.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    private float maxScaleX = Float.MAX_VALUE;
    private float maxScaleY = Float.MAX_VALUE;

    public void setMaximumScaleX(float xScale) {
        maxScaleX = xScale;
    }

    public void setMaximumScaleY(float yScale) {
        maxScaleY = yScale;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }

    public float getMaxScaleY() {
        return maxScaleY;
    }
}
