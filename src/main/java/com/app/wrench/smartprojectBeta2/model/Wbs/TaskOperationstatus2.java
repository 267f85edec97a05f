/*
 * Carries the same JSON keys as TaskOperationStatus, but types ErrorCode, RoutingID, TaskName and
 * WbsRefNumber as Object, so Gson picks their Java type from the JSON token. ProcessId,
 * ProcessStatus, TaskId and ErrorMessage stay typed and bind the same way as in that class.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskOperationstatus2 {

    /**
     * Gson reads a JSON number into an Object field as a Double. An ErrorCode of 5 therefore comes
     * back as 5.0, and casting the getter's result to Integer throws ClassCastException. A JSON
     * string arrives as a String and a nested object arrives as a map.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("ProcessId")
    @Expose
    private Integer processId;
    @SerializedName("ProcessStatus")
    @Expose
    private Integer processStatus;
    @SerializedName("RoutingID")
    @Expose
    private Object routingID;
    @SerializedName("TaskId")
    @Expose
    private Integer taskId;
    @SerializedName("TaskName")
    @Expose
    private Object taskName;
    /**
     * A JSON null or a missing key leaves this field null, the same as the typed fields, so
     * callers cannot tell the two cases apart.
     */
    @SerializedName("WbsRefNumber")
    @Expose
    private Object wbsRefNumber;

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public Integer getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(Integer processStatus) {
        this.processStatus = processStatus;
    }

    public Object getRoutingID() {
        return routingID;
    }

    public void setRoutingID(Object routingID) {
        this.routingID = routingID;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Object getTaskName() {
        return taskName;
    }

    public void setTaskName(Object taskName) {
        this.taskName = taskName;
    }

    public Object getWbsRefNumber() {
        return wbsRefNumber;
    }

    public void setWbsRefNumber(Object wbsRefNumber) {
        this.wbsRefNumber = wbsRefNumber;
    }

}
