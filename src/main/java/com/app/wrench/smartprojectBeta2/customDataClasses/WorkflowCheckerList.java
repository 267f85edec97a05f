package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * Records a workflow stage already handled, by its id.
 */
public class WorkflowCheckerList {

    private int stageId;

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
