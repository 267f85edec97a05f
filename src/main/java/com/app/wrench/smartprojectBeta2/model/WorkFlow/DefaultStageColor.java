/*
 * Holds drawing settings for workflow stages, read from JSON. It has one line width plus a fore
 * color and a fill color for each of four stage states: default, current, completed and hold. Each
 * value is a nullable Integer kept exactly as received, with no conversion to a color type here,
 * so the painting code decides how to read the number. The accessors are plain. DrawWidth's pair
 * sits at the end of the class, though its field comes first.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultStageColor {
    /**
     * This is null when the JSON lacks "DrawWidth". Code that uses it as a width must handle that
     * case before unboxing to int, because unboxing null throws NullPointerException.
     */
    @SerializedName("DrawWidth")
    @Expose
    private Integer DrawWidth;

    /**
     * The eight color fields come in fore/fill pairs, one pair per state. To get a state's colors,
     * read both fields of the same pair, for example CompletedStageForeColor with
     * CompletedStageFillColor.
     */
    @SerializedName("DefaultStageForeColor")
    @Expose
    private Integer DefaultStageForeColor;
    @SerializedName("DefaultStageFillColor")
    @Expose
    private Integer DefaultStageFillColor;
    @SerializedName("CurrentStageForeColor")
    @Expose
    private Integer CurrentStageForeColor;
    @SerializedName("CurrentStageFillColor")
    @Expose
    private Integer CurrentStageFillColor;
    @SerializedName("CompletedStageForeColor")
    @Expose
    private Integer CompletedStageForeColor;
    @SerializedName("CompletedStageFillColor")
    @Expose
    private Integer CompletedStageFillColor;
    @SerializedName("HoldStageForeColor")
    @Expose
    private Integer HoldStageForeColor;
    @SerializedName("HoldStageFillColor")
    @Expose
    private Integer HoldStageFillColor;

    public Integer getDefaultStageForeColor() {
        return DefaultStageForeColor;
    }

    public void setDefaultStageForeColor(Integer defaultStageForeColor) {
        DefaultStageForeColor = defaultStageForeColor;
    }

    public Integer getDefaultStageFillColor() {
        return DefaultStageFillColor;
    }

    public void setDefaultStageFillColor(Integer defaultStageFillColor) {
        DefaultStageFillColor = defaultStageFillColor;
    }

    public Integer getCurrentStageForeColor() {
        return CurrentStageForeColor;
    }

    public void setCurrentStageForeColor(Integer currentStageForeColor) {
        CurrentStageForeColor = currentStageForeColor;
    }

    public Integer getCurrentStageFillColor() {
        return CurrentStageFillColor;
    }

    public void setCurrentStageFillColor(Integer currentStageFillColor) {
        CurrentStageFillColor = currentStageFillColor;
    }

    public Integer getCompletedStageForeColor() {
        return CompletedStageForeColor;
    }

    public void setCompletedStageForeColor(Integer completedStageForeColor) {
        CompletedStageForeColor = completedStageForeColor;
    }

    public Integer getCompletedStageFillColor() {
        return CompletedStageFillColor;
    }

    public void setCompletedStageFillColor(Integer completedStageFillColor) {
        CompletedStageFillColor = completedStageFillColor;
    }

    public Integer getHoldStageForeColor() {
        return HoldStageForeColor;
    }

    public void setHoldStageForeColor(Integer holdStageForeColor) {
        HoldStageForeColor = holdStageForeColor;
    }

    public Integer getHoldStageFillColor() {
        return HoldStageFillColor;
    }

    public void setHoldStageFillColor(Integer holdStageFillColor) {
        HoldStageFillColor = holdStageFillColor;
    }

    public Integer getDrawWidth() {
        return DrawWidth;
    }

    public void setDrawWidth(Integer drawWidth) {
        DrawWidth = drawWidth;
    }
}
