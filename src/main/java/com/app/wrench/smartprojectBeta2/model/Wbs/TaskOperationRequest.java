/*
 * Wraps a list of TaskOperationParameters under the key "TaskParametersForOperation", together
 * with whatever BaseRequest declares, so several tasks travel in one JSON request.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOperationRequest extends BaseRequest {

    @SerializedName("TaskParametersForOperation")
    @Expose
    private List<TaskOperationParameters> TaskParametersForOperation;

    /**
     * @return The TaskParametersForOperation
     */
    public List<TaskOperationParameters> getTaskParametersForOperation() {
        // Returns the same list object that was stored, not a copy.
        return TaskParametersForOperation;
    }

    /**
     * @param TaskParametersForOperation The TaskParametersForOperation
     */
    public void setTaskParametersForOperation(List<TaskOperationParameters> TaskParametersForOperation) {
        // Keeps the caller's list by reference. Changes made to that list after this call show up
        // in the next serialisation, and an empty list is written as [].
        this.TaskParametersForOperation = TaskParametersForOperation;
    }

}
