/*
 * One period of an S-curve series. It holds the period number and dates, the planned, actual and
 * forecast progress both for the period and cumulatively, an actual date, a serial number and an
 * IsNow marker. ScurveResponse carries a list of these rows. The class is Serializable, so a row
 * can pass through Java serialization with its primitive and String fields intact.
 */
package com.app.wrench.smartprojectBeta2.model.DashBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SCurveDetail implements Serializable {
    /**
     * Dates are kept as the raw strings from the JSON. Nothing here parses them, so any date
     * comparison or arithmetic is left to the caller.
     */
    @SerializedName("ActualDate")
    @Expose
    private String actualDate;
    /**
     * Progress values are primitive doubles, so a missing key or a JSON null leaves 0.0 rather
     * than null. A period with no figures therefore looks the same as one reporting zero.
     */
    @SerializedName("CumulativeActualProgress")
    @Expose
    private double cumulativeActualProgress;
    @SerializedName("CumulativeForecastProgress")
    @Expose
    private double cumulativeForecastProgress;
    @SerializedName("CumulativePlannedProgress")
    @Expose
    private double cumulativePlannedProgress;
    /**
     * This marker is an Integer and can be null when the key is absent. Writing getIsNow() == 1
     * unboxes the value and throws NullPointerException on null.
     */
    @SerializedName("IsNow")
    @Expose
    private Integer isNow;
    @SerializedName("PeriodEndDate")
    @Expose
    private String periodEndDate;
    /**
     * PeriodNumber and SerialNumber are separate keys. Neither is checked for order or uniqueness
     * here, so the list's order is whatever the parser produced.
     */
    @SerializedName("PeriodNumber")
    @Expose
    private Integer periodNumber;
    @SerializedName("PeriodStartDate")
    @Expose
    private String periodStartDate;
    /**
     * The periodic fields mirror the cumulative ones key for key, with the same 0.0 default when a
     * value is absent.
     */
    @SerializedName("PeriodicActualProgress")
    @Expose
    private double periodicActualProgress;
    @SerializedName("PeriodicForecastProgress")
    @Expose
    private double periodicForecastProgress;
    @SerializedName("PeriodicPlannedProgress")
    @Expose
    private double periodicPlannedProgress;
    @SerializedName("SerialNumber")
    @Expose
    private Integer serialNumber;

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public double getCumulativeActualProgress() {
        return cumulativeActualProgress;
    }

    public void setCumulativeActualProgress(double cumulativeActualProgress) {
        this.cumulativeActualProgress = cumulativeActualProgress;
    }

    public double getCumulativeForecastProgress() {
        return cumulativeForecastProgress;
    }

    public void setCumulativeForecastProgress(double cumulativeForecastProgress) {
        this.cumulativeForecastProgress = cumulativeForecastProgress;
    }

    public double getCumulativePlannedProgress() {
        return cumulativePlannedProgress;
    }

    public void setCumulativePlannedProgress(double cumulativePlannedProgress) {
        this.cumulativePlannedProgress = cumulativePlannedProgress;
    }

    public Integer getIsNow() {
        return isNow;
    }

    public void setIsNow(Integer isNow) {
        this.isNow = isNow;
    }

    public String getPeriodEndDate() {
        return periodEndDate;
    }

    public void setPeriodEndDate(String periodEndDate) {
        this.periodEndDate = periodEndDate;
    }

    public Integer getPeriodNumber() {
        return periodNumber;
    }

    public void setPeriodNumber(Integer periodNumber) {
        this.periodNumber = periodNumber;
    }

    public String getPeriodStartDate() {
        return periodStartDate;
    }

    public void setPeriodStartDate(String periodStartDate) {
        this.periodStartDate = periodStartDate;
    }

    public double getPeriodicActualProgress() {
        return periodicActualProgress;
    }

    public void setPeriodicActualProgress(double periodicActualProgress) {
        this.periodicActualProgress = periodicActualProgress;
    }

    public double getPeriodicForecastProgress() {
        return periodicForecastProgress;
    }

    public void setPeriodicForecastProgress(double periodicForecastProgress) {
        this.periodicForecastProgress = periodicForecastProgress;
    }

    public double getPeriodicPlannedProgress() {
        return periodicPlannedProgress;
    }

    public void setPeriodicPlannedProgress(double periodicPlannedProgress) {
        this.periodicPlannedProgress = periodicPlannedProgress;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }
}
