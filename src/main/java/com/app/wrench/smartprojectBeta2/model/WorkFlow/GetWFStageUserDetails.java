/*
 * Holds one user entry of a workflow stage as decoded from JSON by Gson, each field bound to the
 * key named in its @SerializedName annotation and reachable through a plain getter/setter pair.
 * The fields are boxed, so any key missing from the payload leaves its field null rather than
 * zero.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWFStageUserDetails {
    @SerializedName("SentTo")
    @Expose
    private String SentTo;
    @SerializedName("SentToUserName")
    @Expose
    private String SentToUserName;
    @SerializedName("RouteSubID")
    @Expose
    private Integer RouteSubID;
    /**
     * Status and RouteSubType are integer codes passed through unchanged, and this class attaches
     * no meaning to their values.
     */
    @SerializedName("Status")
    @Expose
    private Integer Status;
    @SerializedName("RouteSubType")
    @Expose
    private Integer RouteSubType;

    public String getSentTo() {
        return SentTo;
    }

    public void setSentTo(String sentTo) {
        SentTo = sentTo;
    }

    public String getSentToUserName() {
        return SentToUserName;
    }

    public void setSentToUserName(String sentToUserName) {
        SentToUserName = sentToUserName;
    }

    public Integer getRouteSubID() {
        return RouteSubID;
    }

    public void setRouteSubID(Integer routeSubID) {
        RouteSubID = routeSubID;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Integer getRouteSubType() {
        return RouteSubType;
    }

    public void setRouteSubType(Integer routeSubType) {
        RouteSubType = routeSubType;
    }
}
