/*
 * A Gson-mapped report entry read from JSON. Each @SerializedName key fills the field of the same
 * name, and the getters return those values unchanged, so any key missing from the JSON shows up
 * as null.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dashboard report. ConfigId is boxed, so an absent key stays null.
 */
public class Report {
    @SerializedName("ConfigId")
    @Expose
    private Integer ConfigId;
    @SerializedName("ReportName")
    @Expose
    private String ReportName;
    @SerializedName("ReportUrl")
    @Expose
    private String ReportUrl;

    public Integer getConfigId() {
        return ConfigId;
    }

    public String getReportName() {
        return ReportName;
    }

    public String getReportUrl() {
        return ReportUrl;
    }
}
