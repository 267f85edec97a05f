/*
 * Holds the response to a task-completion update. Gson fills the three fields from the JSON,
 * matching each key exactly, case included. BaseResponse maps the rest of the response. A list
 * that is absent from the JSON stays null, so callers check for null before iterating.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTaskCompletionResponse extends BaseResponse {

    /**
     * The key "BulkOperationId" has a capital B, unlike the two list keys below it.
     */
    @SerializedName("BulkOperationId")
    @Expose
    private Integer bulkOperationId;
    /**
     * The elements are untyped, so Gson turns each JSON object in this list into a map.
     */
    @SerializedName("processStatusDetails")
    @Expose
    private List<Object> processStatusDetails = null;
    @SerializedName("taskOperationStatus")
    @Expose
    private List<TaskOperationStatus> taskOperationStatus = null;

    public Integer getBulkOperationId() {
        return bulkOperationId;
    }

    public void setBulkOperationId(Integer bulkOperationId) {
        this.bulkOperationId = bulkOperationId;
    }

    public List<Object> getProcessStatusDetails() {
        return processStatusDetails;
    }

    public void setProcessStatusDetails(List<Object> processStatusDetails) {
        this.processStatusDetails = processStatusDetails;
    }

    public List<TaskOperationStatus> getTaskOperationStatus() {
        return taskOperationStatus;
    }

    public void setTaskOperationStatus(List<TaskOperationStatus> taskOperationStatus) {
        this.taskOperationStatus = taskOperationStatus;
    }

}
