package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * One unguided workflow stage: its id and name. Saved to preferences as JSON through Gson, so the
 * field names are the stored keys.
 */
public class NucleusCustomClass {

    private int stageId;
    private String stageName;

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
