/*
 * Holds the outcome of one task operation as Gson binds it from JSON. Each field maps to the JSON
 * key named in its @SerializedName, and the accessors only read or replace those values. One
 * object carries both the error and process result and the task it refers to. Every field is a
 * boxed Integer or a String, so a key the JSON omits reads back as null.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskOperationStatus {

    @SerializedName("ErrorCode")
    @Expose
    private Integer ErrorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("ProcessStatus")
    @Expose
    private Integer ProcessStatus;
    @SerializedName("RoutingID")
    @Expose
    private Integer RoutingID;
    @SerializedName("TaskId")
    @Expose
    private Integer TaskId;
    @SerializedName("TaskName")
    @Expose
    private String TaskName;

    /**
     * Returns an Integer that may be null, so check it before unboxing it to int.
     */
    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        this.TaskId = taskId;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        this.TaskName = taskName;
    }

    public String getWbsRefNumber() {
        return WbsRefNumber;
    }

    public void setWbsRefNumber(String wbsRefNumber) {
        this.WbsRefNumber = wbsRefNumber;
    }

    /**
     * This field is declared after its accessors, which changes nothing: Java resolves field
     * references regardless of order, and Gson binds it by its annotation.
     */
    @SerializedName("WbsRefNumber")
    @Expose
    private String WbsRefNumber;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.ErrorMessage = errorMessage;
    }

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        this.ProcessId = processId;
    }

    public Integer getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(Integer processStatus) {
        this.ProcessStatus = processStatus;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
    }

    public Integer getRoutingID() {
        return RoutingID;
    }

    public void setRoutingID(Integer routingID) {
        this.RoutingID = routingID;
    }
}
