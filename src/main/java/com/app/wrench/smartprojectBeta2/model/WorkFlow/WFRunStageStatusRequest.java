package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

/**
 * Asks for the run status of a workflow's stages for one object. The boxed ids are omitted from
 * the JSON when null.
 */
public class WFRunStageStatusRequest extends BaseRequest {
    private Integer ObjectId;
    private int ObjectType;
    private Integer WorkflowTeamId;

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public void setWorkflowTeamId(Integer workflowTeamId) {
        WorkflowTeamId = workflowTeamId;
    }
}
