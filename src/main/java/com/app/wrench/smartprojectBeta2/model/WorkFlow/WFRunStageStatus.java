/*
 * Records the state of one stage in a workflow run: the stage ID, its status, a held marker, the
 * stage type and its approval setting. Gson fills it from the wfRunStageStatus list in
 * WFRunStageStatusResponse.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFRunStageStatus {
    @SerializedName("StageId")
    @Expose
    private Integer StageId;
    @SerializedName("Status")
    @Expose
    private Integer Status;
    /**
     * IsHeld is an Integer, not a Boolean, so the JSON number passes through unchanged and null
     * means the key was missing.
     */
    @SerializedName("IsHeld")
    @Expose
    private Integer IsHeld;
    /**
     * StageType and ApprovalOfStage use the same keys and Integer type as in SendStages. A value
     * read here can therefore be copied into a SendStages entry without conversion.
     */
    @SerializedName("StageType")
    @Expose
    private Integer StageType;
    @SerializedName("ApprovalOfStage")
    @Expose
    private Integer ApprovalOfStage;

    public Integer getStageId() {
        return StageId;
    }

    public void setStageId(Integer stageId) {
        StageId = stageId;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getIsHeld() {
        return IsHeld;
    }

    public void setIsHeld(Integer isHeld) {
        IsHeld = isHeld;
    }

    public Integer getStageType() {
        return StageType;
    }

    public void setStageType(Integer stageType) {
        StageType = stageType;
    }

    public Integer getApprovalOfStage() {
        return ApprovalOfStage;
    }

    public void setApprovalOfStage(Integer approvalOfStage) {
        ApprovalOfStage = approvalOfStage;
    }
}
