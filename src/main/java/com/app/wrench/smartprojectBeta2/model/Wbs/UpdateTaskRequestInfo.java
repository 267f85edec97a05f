package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The process to run on one task. Both ids are sent as JSON strings.
 */
public class UpdateTaskRequestInfo {
    @SerializedName("ProcessId")
    @Expose
    private String ProcessId;
    @SerializedName("TaskId")
    @Expose
    private String TaskId;

    public void setProcessId(String processId) {
        ProcessId = processId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }
}
