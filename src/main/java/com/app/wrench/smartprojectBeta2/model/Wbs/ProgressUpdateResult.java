package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The result of one task's progress update. The numbers are boxed, so an absent key stays null.
 */
public class ProgressUpdateResult {
    @SerializedName("TaskId")
    @Expose
    private Integer TaskId;
    @SerializedName("ProcessStatus")
    @Expose
    private Integer ProcessStatus;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public Integer getTaskId() {
        return TaskId;
    }

    public Integer getProcessStatus() {
        return ProcessStatus;
    }

    public String getRemarks() {
        return Remarks;
    }
}
