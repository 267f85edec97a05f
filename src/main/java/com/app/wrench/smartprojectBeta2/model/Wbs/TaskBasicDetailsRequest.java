/*
 * Gson request body that adds ViewID, TaskID and RevisionNo to the fields of BaseRequest; all
 * three are sent as strings.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskBasicDetailsRequest extends BaseRequest {
    /**
     * Numeric-looking ids are kept as Strings, so callers convert them; a null one is omitted from
     * the JSON under Gson's default settings.
     */
    @SerializedName("ViewID")
    @Expose
    private String viewID;
    @SerializedName("TaskID")
    @Expose
    private String taskID;
    @SerializedName("RevisionNo")
    @Expose
    private String revisionNo;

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
