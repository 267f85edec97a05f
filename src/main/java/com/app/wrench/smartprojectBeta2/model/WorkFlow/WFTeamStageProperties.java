/*
 * Gson-mapped record for one stage of a workflow team, read from the server's JSON. Each field
 * binds to the JSON key named in its @SerializedName, and @Expose keeps the field when Gson is set
 * to handle only exposed fields. The getters and setters pass values through unchanged, with no
 * checks or conversions. Instances arrive as elements of the WFTeamStageProperties list in
 * WFTeamStagePropertiesResponse.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFTeamStageProperties {

    /**
     * WorkflowTeamId and StageId use the same JSON keys that WFTeamStagePropertiesRequest sends,
     * so a stage returned here can be matched against the request that asked for it.
     */
    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer WorkflowTeamId;

    @SerializedName("StageId")
    @Expose
    private Integer StageId;

    @SerializedName("StageName")
    @Expose
    private String StageName;

    @SerializedName("TeamName")
    @Expose
    private String TeamName;

    /**
     * The flag-like fields from here down are boxed Integers, not booleans or ints. A key missing
     * from the JSON therefore leaves null rather than 0, and unboxing one into an int without a
     * null check throws NullPointerException.
     */
    @SerializedName("IsConditional")
    @Expose
    private Integer IsConditional;

    @SerializedName("ApprovalOfStage")
    @Expose
    private Integer ApprovalOfStage;

    @SerializedName("ApprovalOfParallelStage")
    @Expose
    private Integer ApprovalOfParallelStage;

    /**
     * StageType is passed through as a raw number; no constant or enum here gives meaning to its
     * values.
     */
    @SerializedName("StageType")
    @Expose
    private Integer StageType;

    @SerializedName("IsReceiptStage")
    @Expose
    private Integer IsReceiptStage;

    @SerializedName("IsSingleStageUser")
    @Expose
    private Integer IsSingleStageUser;


    public Integer getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    public void setWorkflowTeamId(Integer workflowTeamId) {
        WorkflowTeamId = workflowTeamId;
    }

    public Integer getStageId() {
        return StageId;
    }

    public void setStageId(Integer stageId) {
        StageId = stageId;
    }

    public String getStageName() {
        return StageName;
    }

    public void setStageName(String stageName) {
        StageName = stageName;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public Integer getIsConditional() {
        return IsConditional;
    }

    public void setIsConditional(Integer isConditional) {
        IsConditional = isConditional;
    }

    public Integer getApprovalOfStage() {
        return ApprovalOfStage;
    }

    public void setApprovalOfStage(Integer approvalOfStage) {
        ApprovalOfStage = approvalOfStage;
    }

    public Integer getApprovalOfParallelStage() {
        return ApprovalOfParallelStage;
    }

    public void setApprovalOfParallelStage(Integer approvalOfParallelStage) {
        ApprovalOfParallelStage = approvalOfParallelStage;
    }

    public Integer getStageType() {
        return StageType;
    }

    public void setStageType(Integer stageType) {
        StageType = stageType;
    }

    public Integer getIsReceiptStage() {
        return IsReceiptStage;
    }

    public void setIsReceiptStage(Integer isReceiptStage) {
        IsReceiptStage = isReceiptStage;
    }

    public Integer getIsSingleStageUser() {
        return IsSingleStageUser;
    }

    public void setIsSingleStageUser(Integer isSingleStageUser) {
        IsSingleStageUser = isSingleStageUser;
    }
}
