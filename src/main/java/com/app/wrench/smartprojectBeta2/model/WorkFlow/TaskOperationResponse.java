/*
 * Maps the reply to a task operation: per-task status entries, user and stage origin details, and
 * error blocks, along with what BaseResponse carries. Gson fills the three lists from JSON. Any
 * list whose key is missing stays null, so callers should check before iterating.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOperationResponse extends BaseResponse {
    @SerializedName("TaskOperationStatusCollection")
    @Expose
    private List<TaskOperationStatus> TaskOperationStatusCollection;
    @SerializedName("UserStageOriginStatus")
    @Expose
    private List<UserStageOriginStatus> UserStageOriginStatus;
    /**
     * The field name Error is in a separate namespace from the java.lang.Error type, so the two do
     * not clash. getError returns this list of ErrorBlock entries.
     */
    @SerializedName("Error")
    @Expose
    private List<ErrorBlock> Error;

    public List<TaskOperationStatus> getTaskOperationStatusCollection() {
        return TaskOperationStatusCollection;
    }

    public void setTaskOperationStatusCollection(List<TaskOperationStatus> taskOperationStatusCollection) {
        TaskOperationStatusCollection = taskOperationStatusCollection;
    }

    public List<UserStageOriginStatus> getUserStageOriginStatus() {
        return UserStageOriginStatus;
    }

    public void setUserStageOriginStatus(List<UserStageOriginStatus> userStageOriginStatus) {
        UserStageOriginStatus = userStageOriginStatus;
    }

    public List<ErrorBlock> getError() {
        return Error;
    }

    public void setError(List<ErrorBlock> error) {
        Error = error;
    }
}
