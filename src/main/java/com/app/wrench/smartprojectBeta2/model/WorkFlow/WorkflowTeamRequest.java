package com.app.wrench.smartprojectBeta2.model.WorkFlow;

/**
 * Gson also serializes the inherited WorkflowTeamId, ObjectId and ObjectType fields.
 */
public class WorkflowTeamRequest extends WorkflowDataRequest {

    private Boolean ShowWFTeamWithExternalStages;

    public void setShowWFTeamWithExternalStages(Boolean showWFTeamWithExternalStages) {
        ShowWFTeamWithExternalStages = showWFTeamWithExternalStages;
    }
}
