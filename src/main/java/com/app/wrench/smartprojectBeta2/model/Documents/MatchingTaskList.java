/*
 * Pairs a process id with a task id for Gson. It is the element type of MatchingTaskList in
 * LinkDocumentToObjectRequest.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingTaskList {

    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        TaskId = taskId;
    }

    /**
     * Declared after its accessors; like ProcessId it is boxed and stays null until set.
     */
    @SerializedName("TaskId")
    @Expose
    private Integer TaskId;
}
