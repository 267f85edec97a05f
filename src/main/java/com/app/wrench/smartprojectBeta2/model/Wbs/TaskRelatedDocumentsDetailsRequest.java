/*
 * Request body that names a task and a revision number, on top of whatever BaseRequest carries.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskRelatedDocumentsDetailsRequest extends BaseRequest {

    @SerializedName("RevisionNumber")
    @Expose
    private Integer revisionNumber;
    /**
     * The key is TaskID with a capital D, unlike TaskId in the response models. JSON keys are
     * case-sensitive, so the exact spelling matters.
     */
    @SerializedName("TaskID")
    @Expose
    private Integer taskID;

    public Integer getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(Integer revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public Integer getTaskID() {
        return taskID;
    }

    public void setTaskID(Integer taskID) {
        this.taskID = taskID;
    }

}
