/*
 * Reports the outcome of an operation on one task: the task's ID, name and WBS reference number,
 * its process ID and status, the routing ID, and an error code and message. Gson fills it as an
 * element of TaskOperationResponse's TaskOperationStatusCollection, and the setters let code build
 * or change entries too.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskOperationStatus {
    @SerializedName("TaskId")
    @Expose
    private Integer TaskId;
    @SerializedName("TaskName")
    @Expose
    private String TaskName;
    @SerializedName("WbsRefNumber")
    @Expose
    private String WbsRefNumber;
    /**
     * ErrorMessage and ErrorCode are mapped separately, and either may be null when the JSON
     * leaves it out. Callers reading one should not assume the other is set.
     */
    @SerializedName("ErrorMessage")
    @Expose
    private String ErrorMessage;
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    /**
     * ProcessStatus is a raw Integer from the JSON. This class gives its values no meaning and
     * does no range check.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private Integer ProcessStatus;
    @SerializedName("ErrorCode")
    @Expose
    private Integer ErrorCode;
    /**
     * This key is RoutingID with a capital D, while TaskId and ProcessId end in Id. Gson matches
     * keys case-sensitively, so renaming a key breaks the mapping.
     */
    @SerializedName("RoutingID")
    @Expose
    private Integer RoutingID;

    public Integer getTaskId() {
        return TaskId;
    }

    /**
     * Setters assign without this. because each parameter starts with a lowercase letter, which
     * makes it a different name from the capitalized field.
     */
    public void setTaskId(Integer taskId) {
        TaskId = taskId;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getWbsRefNumber() {
        return WbsRefNumber;
    }

    public void setWbsRefNumber(String wbsRefNumber) {
        WbsRefNumber = wbsRefNumber;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getProcessStatus() {
        return ProcessStatus;
    }

    public void setProcessStatus(Integer processStatus) {
        ProcessStatus = processStatus;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public Integer getRoutingID() {
        return RoutingID;
    }

    public void setRoutingID(Integer routingID) {
        RoutingID = routingID;
    }
}
