package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkflowResourceResponse extends BaseResponse {
    /**
     * The list stays null when the key is absent, so callers must check it before looping.
     */
    @SerializedName("WorkflowResourceList")
    @Expose
    private List<WorkflowResource> workflowResourceList = null;

    public List<WorkflowResource> getWorkflowResourceList() {
        return workflowResourceList;
    }
}
