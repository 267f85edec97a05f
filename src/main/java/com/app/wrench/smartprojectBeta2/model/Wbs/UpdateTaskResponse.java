/*
 * Holds the response to a task update, using the same three JSON keys as
 * UpdateTaskCompletionResponse. Here, however, the taskOperationStatus elements are parsed as
 * TaskOperationstatus2 rather than TaskOperationStatus, so the two classes cannot stand in for
 * each other when reading that list.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTaskResponse extends BaseResponse {

    @SerializedName("BulkOperationId")
    @Expose
    private Integer bulkOperationId;
    /**
     * The elements are untyped, so Gson's default handling turns each JSON object into a map and
     * each number into a Double; for example, 5 becomes 5.0.
     */
    @SerializedName("processStatusDetails")
    @Expose
    private List<Object> processStatusDetails = null;
    @SerializedName("taskOperationStatus")
    @Expose
    private List<TaskOperationstatus2> taskOperationStatus = null;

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

    public List<TaskOperationstatus2> getTaskOperationStatus() {
        return taskOperationStatus;
    }

    public void setTaskOperationStatus(List<TaskOperationstatus2> taskOperationStatus) {
        this.taskOperationStatus = taskOperationStatus;
    }

}
