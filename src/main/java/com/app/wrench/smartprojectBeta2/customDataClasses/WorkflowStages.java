/*
 * Holds routing data for one document stage: two ids and three texts, with plain getters and
 * setters.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class WorkflowStages {

    private Integer documentId;
    private Integer stageId;
    private String taskForNextStage;// Task for Next Stage
    private String taskForNextStageCCuser;
    private String routingComments;

    /**
     * setDocumentId must run first: the field is an Integer starting null, and returning it as int
     * unboxes it, which throws NullPointerException while it is null.
     */
    public int getDocumentId() {
        return documentId;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    /**
     * The same holds for stageId: call setStageId before this getter.
     */
    public int getStageId() {
        return stageId;
    }

    public String getTaskForNextStage() {
        return taskForNextStage;
    }

    public String getTaskForNextStageCCuser() {
        return taskForNextStageCCuser;
    }

    public String getRoutingComments() {
        return routingComments;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setTaskForNextStage(String taskForNextStage) {
        this.taskForNextStage = taskForNextStage;
    }

    public void setTaskForNextStageCCuser(String taskForNextStageCCuser) {
        this.taskForNextStageCCuser = taskForNextStageCCuser;
    }

    public void setRoutingComments(String routingComments) {
        this.routingComments = routingComments;
    }
}
