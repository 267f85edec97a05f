/*
 * Gson model of a reply listing TaskOperationStatus entries under TaskCompleteStatusCollection,
 * beside the BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskCompleteResponse extends BaseResponse {

    /**
     * If the reply omits the key, this list is null rather than empty, so iterating it needs a
     * null check first.
     */
    @SerializedName("TaskCompleteStatusCollection")
    @Expose
    private List<TaskOperationStatus> TaskCompleteStatusCollection;

    public List<TaskOperationStatus> getTaskCompleteStatusCollection() {
        return TaskCompleteStatusCollection;
    }

    public void setTaskCompleteStatusCollection(List<TaskOperationStatus> taskCompleteStatusCollection) {
        TaskCompleteStatusCollection = taskCompleteStatusCollection;
    }
}
