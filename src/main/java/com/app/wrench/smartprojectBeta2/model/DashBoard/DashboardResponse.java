/*
 * Wraps the project radar list returned for the dashboard, alongside the BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.DashBoard;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse extends BaseResponse {
    /**
     * This list stays null, not empty, when "ProjectRadarDetails" is missing from the JSON, so
     * callers must check for null before iterating.
     */
    @SerializedName("ProjectRadarDetails")
    @Expose
    private List<ProjectRadarDetail> projectRadarDetails = null;

    public List<ProjectRadarDetail> getProjectRadarDetails() {
        return projectRadarDetails;
    }

    public void setProjectRadarDetails(List<ProjectRadarDetail> projectRadarDetails) {
        this.projectRadarDetails = projectRadarDetails;
    }

}
