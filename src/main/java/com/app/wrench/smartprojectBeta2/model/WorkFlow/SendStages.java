/*
 * Describes one target stage of a workflow send: process and stage IDs, the task text and CC user
 * for the next stage, and routing comments. It also holds three integer flags for final
 * transmittal, stage type and stage approval. Instances go into SendRequest's SendStages list and
 * are serialized by Gson, and the getters let callers read back what was set.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendStages {

    /**
     * The explicit null initialisers match Java's default for object fields, so an instance built
     * with no setter calls carries no values at all.
     */
    @SerializedName("ProcessId")
    @Expose
    private Integer processId = null;
    @SerializedName("StageId")
    @Expose
    private Integer stageId = null;
    @SerializedName("TaskForNextStage")
    @Expose
    private String taskForNextStage = null;
    @SerializedName("TaskForNextStageCCUser")
    @Expose
    private String taskForNextStageCCUser = null;
    @SerializedName("RoutingComments")
    @Expose
    private String routingComments = null;
    /**
     * This is kept as an Integer rather than a Boolean, so the JSON carries a number rather than
     * true or false. Changing it to Boolean would change the wire format.
     */
    @SerializedName("IsFinalTransmittal")
    @Expose
    private Integer IsFinalTransmittal = null;
    @SerializedName("StageType")
    @Expose
    private Integer StageType = null;
    @SerializedName("ApprovalOfStage")
    @Expose
    private Integer ApprovalOfStage = null;

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setTaskForNextStage(String taskForNextStage) {
        this.taskForNextStage = taskForNextStage;
    }

    public void setTaskForNextStageCCUser(String taskForNextStageCCUser) {
        this.taskForNextStageCCUser = taskForNextStageCCUser;
    }

    public void setRoutingComments(String routingComments) {
        this.routingComments = routingComments;
    }

    /**
     * The parameter has the same capitalized name as the field, so this. is needed to assign the
     * field rather than the parameter itself. The same holds for the next two setters.
     */
    public void setIsFinalTransmittal(Integer IsFinalTransmittal) {
        this.IsFinalTransmittal = IsFinalTransmittal;
    }
    public void setStageType(Integer StageType) {
        this.StageType = StageType;
    }
    public void setApprovalOfStage(Integer ApprovalOfStage) {
        this.ApprovalOfStage = ApprovalOfStage;
    }

    public Integer getProcessId() {
        return processId;
    }

    public Integer getStageId() {
        return stageId;
    }

    public String getTaskForNextStage() {
        return taskForNextStage;
    }

    public String getTaskForNextStageCCUser() {
        return taskForNextStageCCUser;
    }

    public String getRoutingComments() {
        return routingComments;
    }

    public Integer getIsFinalTransmittal() {
        return IsFinalTransmittal;
    }

    public Integer getStageType() {
        return StageType;
    }

    public Integer getApprovalOfStage() {
        return ApprovalOfStage;
    }
}
