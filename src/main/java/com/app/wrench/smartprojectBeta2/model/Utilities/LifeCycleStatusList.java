/*
 * Describes one life cycle status as eight Gson-mapped fields with plain getters and setters. The
 * six string fields stay null when their key is missing. UseExistingRevisionSeries and
 * RevisionSeriesId are primitive ints, so a missing key leaves 0, and a reader cannot tell that
 * apart from a server that sent 0.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LifeCycleStatusList {

    @SerializedName("LCSCode")
    @Expose
    private String LCSCode;
    @SerializedName("LCSDescription")
    @Expose
    private String LCSDescription;
    /**
     * RevisionSeries is a string and RevisionSeriesId is a separate int; changing one through its
     * setter leaves the other as it was.
     */
    @SerializedName("RevisionSeries")
    @Expose
    private String RevisionSeries;
    @SerializedName("LCSStatus")
    @Expose
    private String LCSStatus;
    @SerializedName("LCSStatusDescription")
    @Expose
    private String LCSStatusDescription;
    /**
     * An int rather than a boolean, so Gson expects a JSON number for this key and fails on true
     * or false.
     */
    @SerializedName("UseExistingRevisionSeries")
    @Expose
    private int UseExistingRevisionSeries;
    @SerializedName("RevSeriesDesc")
    @Expose
    private String RevSeriesDesc;
    @SerializedName("RevisionSeriesId")
    @Expose
    private int RevisionSeriesId;

    public void setLCSCode(String LCSCode) {
        this.LCSCode = LCSCode;
    }

    public void setLCSDescription(String LCSDescription) {
        this.LCSDescription = LCSDescription;
    }

    public void setRevisionSeries(String revisionSeries) {
        RevisionSeries = revisionSeries;
    }

    public void setLCSStatus(String LCSStatus) {
        this.LCSStatus = LCSStatus;
    }

    public void setLCSStatusDescription(String LCSStatusDescription) {
        this.LCSStatusDescription = LCSStatusDescription;
    }

    public void setRevSeriesDesc(String revSeriesDesc) {
        RevSeriesDesc = revSeriesDesc;
    }

    public void setRevisionSeriesId(int revisionSeriesId) {
        RevisionSeriesId = revisionSeriesId;
    }

    public void setUseExistingRevisionSeries(int useExistingRevisionSeries) {
        UseExistingRevisionSeries = useExistingRevisionSeries;
    }

    public String getLCSCode() {
        return LCSCode;
    }

    public String getLCSDescription() {
        return LCSDescription;
    }

    public String getRevisionSeries() {
        return RevisionSeries;
    }

    public String getLCSStatus() {
        return LCSStatus;
    }

    public String getLCSStatusDescription() {
        return LCSStatusDescription;
    }

    public String getRevSeriesDesc() {
        return RevSeriesDesc;
    }

    public int getRevisionSeriesId() {
        return RevisionSeriesId;
    }

    public int getUseExistingRevisionSeries() {
        return UseExistingRevisionSeries;
    }
}
