package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowResourceRequest extends BaseRequest {

    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer workflowTeamId;
    @SerializedName("ObjectType")
    @Expose
    private Integer objectType;
    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    /**
     * includeStageWithoutResource is a boxed Boolean with three states. Left null, it is dropped
     * from the JSON under Gson's default of not serializing nulls, which differs from sending
     * false explicitly.
     */
    @SerializedName("IncludeStageWithoutResource")
    @Expose
    private Boolean includeStageWithoutResource;

    public void setWorkflowTeamId(Integer workflowTeamId) {
        this.workflowTeamId = workflowTeamId;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setIncludeStageWithoutResource(Boolean includeStageWithoutResource) {
        this.includeStageWithoutResource = includeStageWithoutResource;
    }
}
