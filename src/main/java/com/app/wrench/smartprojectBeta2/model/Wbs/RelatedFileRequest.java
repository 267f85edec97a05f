/*
 * Request body that names a task and its revision number on top of the BaseRequest fields. Gson
 * writes inherited fields too, and under default settings it leaves out either Integer while that
 * Integer is null.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedFileRequest extends BaseRequest{

    @SerializedName("TaskId")
    @Expose
    private Integer TaskId ;

    @SerializedName("TaskRevisionNumber")
    @Expose
    private Integer TaskRevisionNumber ;

    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        TaskId = taskId;
    }

    public Integer getTaskRevisionNumber() {
        return TaskRevisionNumber;
    }

    public void setTaskRevisionNumber(Integer taskRevisionNumber) {
        TaskRevisionNumber = taskRevisionNumber;
    }
}
