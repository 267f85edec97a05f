/*
 * Gson model of one task's progress details: actual start and finish dates, completed percentage,
 * revision number, task id and process id. Only processId is numeric; the other fields are
 * Strings, stored as text and neither parsed nor checked here.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskDetail {

    /**
     * The Java field names are lowercase while the JSON keys stay capitalized through
     * SerializedName, so renaming a field does not change the wire format.
     */
    @SerializedName("ActualStartDate")
    @Expose
    private String actualStartDate;
    @SerializedName("ActualFinishDate")
    @Expose
    private String actualFinishDate;
    @SerializedName("ProcessId")
    @Expose
    private Integer processId;
    @SerializedName("CompletedPercentage")
    @Expose
    private String completedPercentage;
    @SerializedName("RevisionNumber")
    @Expose
    private String revisionNumber;
    /**
     * taskId is a String while TaskBasicProperties holds TaskId as an Integer, so matching the two
     * needs a conversion.
     */
    @SerializedName("TaskId")
    @Expose
    private String taskId;

    public String getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(String actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public String getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(String actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public String getCompletedPercentage() {
        return completedPercentage;
    }

    public void setCompletedPercentage(String completedPercentage) {
        this.completedPercentage = completedPercentage;
    }

    public String getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(String revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
