/*
 * Extends BaseResponse with a status object and a list of TaskRulesInfo entries, both bound by
 * Gson from the keys in their annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskRuleDetailsResponse extends BaseResponse{


    @SerializedName("ProcessStatusDetails")
    @Expose
    private Object processStatusDetails;
    /**
     * With the explicit null initializer, the getter returns null rather than an empty list when
     * the TaskRulesInfo key is missing, so callers must check before iterating.
     */
    @SerializedName("TaskRulesInfo")
    @Expose
    private List<TaskRulesInfo> taskRulesInfo = null;

    public Object getProcessStatusDetails() {
        return processStatusDetails;
    }

    public void setProcessStatusDetails(Object processStatusDetails) {
        this.processStatusDetails = processStatusDetails;
    }

    public List<TaskRulesInfo> getTaskRulesInfo() {
        return taskRulesInfo;
    }

    public void setTaskRulesInfo(List<TaskRulesInfo> taskRulesInfo) {
        this.taskRulesInfo = taskRulesInfo;
    }

}
