package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The list is null, not empty, when the reply has no "Reports" key.
 */
public class GetReportsforDashboardResponse extends BaseResponse {
    @SerializedName("Reports")
    @Expose
    private List<Report> Reports;

    public List<Report> getReports() {
        return Reports;
    }
}
