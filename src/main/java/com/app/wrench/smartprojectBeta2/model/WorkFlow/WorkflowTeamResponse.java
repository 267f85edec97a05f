package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkflowTeamResponse extends BaseResponse {

    /**
     * WorkflowTeamList has package access rather than private, and it has no initializer, so a
     * missing key leaves it null.
     */
    @SerializedName("WorkflowTeamList")
    @Expose
    List<WorkflowTeam> WorkflowTeamList;

    public List<WorkflowTeam> getWorkflowTeamList() {
        return WorkflowTeamList;
    }
}
