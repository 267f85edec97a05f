/*
 * Describes one project row of the dashboard radar: its id, number, description, start and end
 * dates, planned and actual progress, and lag. It implements Serializable so a whole row can go
 * through Java serialization.
 */
package com.app.wrench.smartprojectBeta2.model.DashBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectRadarDetail implements Serializable{
    /**
     * This field is typed as Object, so Gson picks the runtime type from the JSON value. For
     * example, a number such as 42 arrives as Double 42.0, a string arrives as String, a JSON
     * object arrives as a map, and null stays null. Callers must check the type before casting.
     */
    @SerializedName("ActualProgress")
    @Expose
    private Object actualProgress;
    /**
     * Unlike StartDate, which is a String, this date is held as Object and follows the same
     * runtime-type rules as the progress fields.
     */
    @SerializedName("EndDate")
    @Expose
    private Object endDate;
    @SerializedName("PlannedProgress")
    @Expose
    private Object plannedProgress;
    @SerializedName("ProjectDescription")
    @Expose
    private String projectDescription;
    @SerializedName("ProjectId")
    @Expose
    private Integer projectId;
    @SerializedName("ProjectLag")
    @Expose
    private Object projectLag;
    @SerializedName("ProjectNo")
    @Expose
    private String projectNo;
    @SerializedName("StartDate")
    @Expose
    private String startDate;

    public Object getActualProgress() {
        return actualProgress;
    }

    public void setActualProgress(Object actualProgress) {
        this.actualProgress = actualProgress;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getPlannedProgress() {
        return plannedProgress;
    }

    public void setPlannedProgress(Object plannedProgress) {
        this.plannedProgress = plannedProgress;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Object getProjectLag() {
        return projectLag;
    }

    public void setProjectLag(Object projectLag) {
        this.projectLag = projectLag;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
