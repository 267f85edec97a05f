package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowStageResource {
    @SerializedName("ProcessId")
    @Expose
    private Integer processId;
    @SerializedName("LoginName")
    @Expose
    private String loginName;
    @SerializedName("StageId")
    @Expose
    private Integer stageId;
    @SerializedName("ResourceType")
    @Expose
    private Integer resourceType;
    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;
    /**
     * PlanDate is an Integer here, while WorkflowResource holds its PlanDate as a String, so
     * values from that class cannot be copied across without conversion.
     */
    @SerializedName("PlanDate")
    @Expose
    private Integer PlanDate;
    /**
     * getLockSequence returns the boxed value, so callers that unbox it must handle null first.
     */
    @SerializedName("LockSequence")
    @Expose
    private Integer LockSequence;

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public void setSequence(Integer sequence) {
        Sequence = sequence;
    }

    public void setPlanDate(Integer planDate) {
        PlanDate = planDate;
    }

    public void setLockSequence(Integer lockSequence) {
        LockSequence = lockSequence;
    }

    public Integer getProcessId() {
        return processId;
    }

    public String getLoginName() {
        return loginName;
    }

    public Integer getStageId() {
        return stageId;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public Integer getSequence() {
        return Sequence;
    }

    public Integer getPlanDate() {
        return PlanDate;
    }

    public Integer getLockSequence() {
        return LockSequence;
    }
}
