package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the rules of the listed tasks. A list left null is omitted from the JSON.
 */
public class TaskRuleDetailsRequest extends BaseRequest {
    @SerializedName("FilterCondition")
    @Expose
    private String filterCondition;
    @SerializedName("TaskDetails")
    @Expose
    private List<TaskDetail> taskDetails = null;

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    public void setTaskDetails(List<TaskDetail> taskDetails) {
        this.taskDetails = taskDetails;
    }
}
