/*
 * Response model for a task's details, which Gson reads on top of the BaseResponse fields. It
 * holds the task, its project and revision number, a list of TaskProperty entries, view and
 * workflow team ids, remarks, a summary marker, a decimal precision for percentages, and
 * edit-permission data. Every property is a nullable wrapper or reference, so a key missing from
 * the JSON leaves null rather than zero or false. Callers therefore need null checks before
 * unboxing. The accessors only read and write fields.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisplayTaskDetailsResponse extends BaseResponse {

    @SerializedName("ApplyGenoDefaultSettings")
    @Expose
    private Boolean applyGenoDefaultSettings;
    /**
     * A Boolean rather than a boolean, so unboxing it in a condition throws NullPointerException
     * when the key was absent.
     */
    @SerializedName("EditPermissionDenied")
    @Expose
    private Boolean editPermissionDenied;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value. A string gives a String, a
     * number gives a Double (3 becomes 3.0), an object gives a Map and an array gives a List, so
     * callers must check the type before casting.
     */
    @SerializedName("EditPermissionDeniedMessage")
    @Expose
    private Object editPermissionDeniedMessage;
    /**
     * An Integer, not a Boolean; whatever number arrives is kept as it is.
     */
    @SerializedName("IsSummary")
    @Expose
    private Integer isSummary;
    @SerializedName("PercentageDecimalPrecision")
    @Expose
    private Integer percentageDecimalPrecision;
    @SerializedName("ProjectId")
    @Expose
    private Integer projectId;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SelectedViewId")
    @Expose
    private Integer selectedViewId;
    @SerializedName("TaskId")
    @Expose
    private Integer taskId;
    /**
     * Starts null and stays null if the key is absent. The getter returns this same list, so
     * changes a caller makes to it also change this response.
     */
    @SerializedName("TaskProperties")
    @Expose
    private List<TaskProperty> taskProperties = null;
    @SerializedName("TaskRevisionNumber")
    @Expose
    private Integer taskRevisionNumber;
    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer workflowTeamId;

    public Boolean getApplyGenoDefaultSettings() {
        return applyGenoDefaultSettings;
    }

    public void setApplyGenoDefaultSettings(Boolean applyGenoDefaultSettings) {
        this.applyGenoDefaultSettings = applyGenoDefaultSettings;
    }

    public Boolean getEditPermissionDenied() {
        return editPermissionDenied;
    }

    public void setEditPermissionDenied(Boolean editPermissionDenied) {
        this.editPermissionDenied = editPermissionDenied;
    }

    public Object getEditPermissionDeniedMessage() {
        return editPermissionDeniedMessage;
    }

    public void setEditPermissionDeniedMessage(Object editPermissionDeniedMessage) {
        this.editPermissionDeniedMessage = editPermissionDeniedMessage;
    }

    public Integer getIsSummary() {
        return isSummary;
    }

    public void setIsSummary(Integer isSummary) {
        this.isSummary = isSummary;
    }

    public Integer getPercentageDecimalPrecision() {
        return percentageDecimalPrecision;
    }

    public void setPercentageDecimalPrecision(Integer percentageDecimalPrecision) {
        this.percentageDecimalPrecision = percentageDecimalPrecision;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getSelectedViewId() {
        return selectedViewId;
    }

    public void setSelectedViewId(Integer selectedViewId) {
        this.selectedViewId = selectedViewId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public List<TaskProperty> getTaskProperties() {
        return taskProperties;
    }

    public void setTaskProperties(List<TaskProperty> taskProperties) {
        this.taskProperties = taskProperties;
    }

    public Integer getTaskRevisionNumber() {
        return taskRevisionNumber;
    }

    public void setTaskRevisionNumber(Integer taskRevisionNumber) {
        this.taskRevisionNumber = taskRevisionNumber;
    }

    public Integer getWorkflowTeamId() {
        return workflowTeamId;
    }

    public void setWorkflowTeamId(Integer workflowTeamId) {
        this.workflowTeamId = workflowTeamId;
    }

}
