/*
 * Holds one resource assigned to a workflow stage, as returned in bulk. It records the run, the
 * object and its type, the stage, the user and login names, resource type, sequence, plan date and
 * a manually-added marker. Gson fills it from the stageResourceDetailsBulk list of
 * WFStageResourceDetailsBulkResponse, and the setters let code build or adjust the same record.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StageResourceDetailsBulk {

    @SerializedName("RunID")
    @Expose
    private Integer RunID;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;
    @SerializedName("ObjectID")
    @Expose
    private Integer ObjectID;
    @SerializedName("StageID")
    @Expose
    private Integer StageID;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("LoginName")
    @Expose
    private String LoginName;
    @SerializedName("ResourceType")
    @Expose
    private Integer ResourceType;
    /**
     * Sequence holds the order value as given in the JSON; nothing in this class sorts records by
     * it.
     */
    @SerializedName("Sequence")
    @Expose
    private Integer Sequence;
    /**
     * The plan date stays a raw String exactly as sent in the JSON. No parsing or format check
     * happens here, so callers must parse it themselves.
     */
    @SerializedName("PlanDate")
    @Expose
    private String PlanDate;
    /**
     * This is an Integer marker rather than a Boolean, so null means the key was absent and any
     * number in the JSON is kept as is.
     */
    @SerializedName("ManuallyAdded")
    @Expose
    private Integer ManuallyAdded;

    public Integer getRunID() {
        return RunID;
    }

    /**
     * The parameter starts lowercase while the field starts uppercase, so plain assignment reaches
     * the field without this. Every setter below follows this pattern.
     */
    public void setRunID(Integer runID) {
        RunID = runID;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public Integer getObjectID() {
        return ObjectID;
    }

    public void setObjectID(Integer objectID) {
        ObjectID = objectID;
    }

    public Integer getStageID() {
        return StageID;
    }

    public void setStageID(Integer stageID) {
        StageID = stageID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public Integer getResourceType() {
        return ResourceType;
    }

    public void setResourceType(Integer resourceType) {
        ResourceType = resourceType;
    }

    public Integer getSequence() {
        return Sequence;
    }

    public void setSequence(Integer sequence) {
        Sequence = sequence;
    }

    public String getPlanDate() {
        return PlanDate;
    }

    public void setPlanDate(String planDate) {
        PlanDate = planDate;
    }

    public Integer getManuallyAdded() {
        return ManuallyAdded;
    }

    public void setManuallyAdded(Integer manuallyAdded) {
        ManuallyAdded = manuallyAdded;
    }
}
