/*
 * Holds the decoded reply of the project basic-details call: Gson fills the project list and WBS
 * id from their SerializedName keys, alongside the members it inherits from BaseResponse.
 */
package com.app.wrench.smartprojectBeta2.model.project;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProjectBasicDetailsResponse extends BaseResponse {

    /**
     * Starts null and stays null when the JSON lacks this key, so check for null before iterating.
     */
    @SerializedName("ProjectsBasicDetails")
    @Expose
    private List<ProjectsBasicDetail> projectsBasicDetails = null;
    @SerializedName("WbsId")
    @Expose
    private Integer wbsId;

    public List<ProjectsBasicDetail> getProjectsBasicDetails() {
        return projectsBasicDetails;
    }

    public void setProjectsBasicDetails(List<ProjectsBasicDetail> projectsBasicDetails) {
        this.projectsBasicDetails = projectsBasicDetails;
    }

    public Integer getWbsId() {
        return wbsId;
    }

    public void setWbsId(Integer wbsId) {
        this.wbsId = wbsId;
    }
}
