/*
 * Request body for a workflow stage user lookup. It adds two lists of run and routing ids and two
 * resource filters to whatever BaseRequest carries. Callers fill it through the setters before
 * serialization. The lists are stored by reference, so changes made to a passed list after setting
 * show up in what is sent.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWFStageUserRequest extends BaseRequest {

    @SerializedName("WFRunIDs")
    @Expose
    private List<Integer> WFRunIDs;
    @SerializedName("WFRoutingIDs")
    @Expose
    private List<Integer> WFRoutingIDs;
    /**
     * These two JSON keys start lowercase, unlike the ID list keys above, so any rename must keep
     * the annotation strings exactly as they are.
     */
    @SerializedName("resourceStatus")
    @Expose
    private Integer resourceStatus;
    @SerializedName("resourceType")
    @Expose
    private Integer resourceType;

    public List<Integer> getWFRunIDs() {
        return WFRunIDs;
    }

    public void setWFRunIDs(List<Integer> WFRunIDs) {
        this.WFRunIDs = WFRunIDs;
    }

    public List<Integer> getWFRoutingIDs() {
        return WFRoutingIDs;
    }

    public void setWFRoutingIDs(List<Integer> WFRoutingIDs) {
        this.WFRoutingIDs = WFRoutingIDs;
    }

    public Integer getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(Integer resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }
}
