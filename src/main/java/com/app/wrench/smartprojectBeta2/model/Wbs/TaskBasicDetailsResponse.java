/*
 * Gson model of a reply carrying a list of TaskBasicProperties, a revision flag, and an
 * edit-permission flag with its message, on top of BaseResponse. All fields are boxed, so any key
 * the reply omits reads back as null. Callers checking the Boolean flags therefore need to handle
 * null before unboxing.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskBasicDetailsResponse extends BaseResponse {
    @SerializedName("TaskBasicProperties")
    @Expose
    private List<TaskBasicProperties> TaskBasicProperties;

    /**
     * The key is spelled IsLatesetRevision and must stay so for Gson to match it; the accessors
     * drop the Is prefix.
     */
    @SerializedName("IsLatesetRevision")
    @Expose
    private Boolean IsLatesetRevision;

    @SerializedName("EditPermissionDenied")
    @Expose
    private Boolean EditPermissionDenied;

    @SerializedName("EditPermissionDeniedMessage")
    @Expose
    private String EditPermissionDeniedMessage;

    public List<TaskBasicProperties> getTaskBasicProperties() {
        return TaskBasicProperties;
    }

    public void setTaskBasicProperties(List<TaskBasicProperties> taskBasicProperties) {
        TaskBasicProperties = taskBasicProperties;
    }

    public Boolean getLatesetRevision() {
        return IsLatesetRevision;
    }

    public void setLatesetRevision(Boolean latesetRevision) {
        IsLatesetRevision = latesetRevision;
    }

    public Boolean getEditPermissionDenied() {
        return EditPermissionDenied;
    }

    public void setEditPermissionDenied(Boolean editPermissionDenied) {
        EditPermissionDenied = editPermissionDenied;
    }

    public String getEditPermissionDeniedMessage() {
        return EditPermissionDeniedMessage;
    }

    public void setEditPermissionDeniedMessage(String editPermissionDeniedMessage) {
        EditPermissionDeniedMessage = editPermissionDeniedMessage;
    }

}
