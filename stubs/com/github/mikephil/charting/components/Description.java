// Stand-in for MPAndroidChart's Description: the chart's description label. The app only turns
// it off, and the stand-in chart has no description text to draw.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
