package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFTeamStagePropertiesRequest extends BaseRequest{

    /**
     * Left unset, the field stays null, and Gson drops null fields by default, so the key is then
     * absent from the body.
     */
    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer WorkflowTeamId;

    @SerializedName("StageId")
    @Expose
    private Integer StageId;


    public Integer getStageId() {
        return StageId;
    }

    public void setStageId(Integer stageId) {
        StageId = stageId;
    }

    public Integer getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    public void setWorkflowTeamId(Integer workflowTeamId) {
        WorkflowTeamId = workflowTeamId;
    }
}
