/*
 * Carries the revision, task and view identifiers for a request, serialized by Gson together with
 * the fields inherited from BaseRequest; all three are sent as text, so numeric ids must be turned
 * into Strings first.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskScheduleDetailsRequest extends BaseRequest {
    /**
     * Gson writes this value under RevisionNumber, so the annotation alone decides the JSON key.
     */
    @SerializedName("RevisionNumber")
    @Expose
    private String revisionNo;

    @SerializedName("TaskID")
    @Expose
    private String taskID;

    @SerializedName("ViewID")
    @Expose
    private String viewID;

    public String getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(String revisionNo) {
        this.revisionNo = revisionNo;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

}
