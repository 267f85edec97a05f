/*
 * Describes where one object currently sits in a workflow, as read from JSON. It gives the
 * object's type and id, its workflow team and run, its routing step and status, its current stage
 * and stage name, and who it was sent to. Every field is bound by @SerializedName to a key spelled
 * the same way and is reached through a getter/setter pair with no logic. All numeric fields are
 * boxed Integers, so absent keys read back as null and callers must check before unboxing.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectWorkFlowInformation {
    /**
     * ObjectType is a String here, while ObjectInfoRequest holds its ObjectType as an Integer, so
     * the two values are not directly interchangeable.
     */
    @SerializedName("ObjectType")
    @Expose
    private String ObjectType;
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("WorkFlowTeamId")
    @Expose
    private Integer WorkFlowTeamId;
    @SerializedName("RunId")
    @Expose
    private Integer RunId;
    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("RoutingId")
    @Expose
    private Integer RoutingId;
    @SerializedName("RoutingSubId")
    @Expose
    private Integer RoutingSubId;
    @SerializedName("RoutingStatus")
    @Expose
    private Integer RoutingStatus;
    @SerializedName("StageStatus")
    @Expose
    private Integer StageStatus;
    @SerializedName("StageId")
    @Expose
    private Integer StageId;
    /**
     * RouteSubType has the same name and Integer type as the field in GetWFStageUserDetails, and
     * it is passed through uninterpreted here as well.
     */
    @SerializedName("RouteSubType")
    @Expose
    private Integer RouteSubType;
    @SerializedName("SentToLoginName")
    @Expose
    private String SentToLoginName;
    /**
     * IsHeld and IsConditional are Integer flags, not Boolean, so Gson expects JSON numbers for
     * them. A JSON true or false here makes parsing fail with a JsonSyntaxException.
     */
    @SerializedName("IsHeld")
    @Expose
    private Integer IsHeld;
    @SerializedName("IsConditional")
    @Expose
    private Integer IsConditional;
    /**
     * CurrentStageResources is a single String rather than a list, so multiple resources arrive
     * packed into one value, which this class does not split.
     */
    @SerializedName("CurrentStageResources")
    @Expose
    private String CurrentStageResources;
    @SerializedName("CurrentStageName")
    @Expose
    private String CurrentStageName;

    public String getObjectType() {
        return ObjectType;
    }

    public void setObjectType(String objectType) {
        ObjectType = objectType;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public Integer getWorkFlowTeamId() {
        return WorkFlowTeamId;
    }

    public void setWorkFlowTeamId(Integer workFlowTeamId) {
        WorkFlowTeamId = workFlowTeamId;
    }

    public Integer getRunId() {
        return RunId;
    }

    public void setRunId(Integer runId) {
        RunId = runId;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getRoutingId() {
        return RoutingId;
    }

    public void setRoutingId(Integer routingId) {
        RoutingId = routingId;
    }

    public Integer getRoutingSubId() {
        return RoutingSubId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        RoutingSubId = routingSubId;
    }

    public Integer getRoutingStatus() {
        return RoutingStatus;
    }

    public void setRoutingStatus(Integer routingStatus) {
        RoutingStatus = routingStatus;
    }

    public Integer getStageStatus() {
        return StageStatus;
    }

    public void setStageStatus(Integer stageStatus) {
        StageStatus = stageStatus;
    }

    public Integer getStageId() {
        return StageId;
    }

    public void setStageId(Integer stageId) {
        StageId = stageId;
    }

    public Integer getRouteSubType() {
        return RouteSubType;
    }

    public void setRouteSubType(Integer routeSubType) {
        RouteSubType = routeSubType;
    }

    public String getSentToLoginName() {
        return SentToLoginName;
    }

    public void setSentToLoginName(String sentToLoginName) {
        SentToLoginName = sentToLoginName;
    }

    public Integer getIsHeld() {
        return IsHeld;
    }

    public void setIsHeld(Integer isHeld) {
        IsHeld = isHeld;
    }

    public Integer getIsConditional() {
        return IsConditional;
    }

    public void setIsConditional(Integer isConditional) {
        IsConditional = isConditional;
    }

    public String getCurrentStageResources() {
        return CurrentStageResources;
    }

    public void setCurrentStageResources(String currentStageResources) {
        CurrentStageResources = currentStageResources;
    }

    public String getCurrentStageName() {
        return CurrentStageName;
    }

    public void setCurrentStageName(String currentStageName) {
        CurrentStageName = currentStageName;
    }
}
