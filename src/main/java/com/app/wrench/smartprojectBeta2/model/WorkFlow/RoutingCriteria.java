/*
 * Identifies one routing step for a workflow call by process, object, routing and routing-sub ids.
 * Each id is serialized under its capitalized key and can be read and written through its getter
 * and setter.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutingCriteria {

    /**
     * All four ids are boxed Integers. An unset one stays null and, because Gson skips nulls by
     * default, is left out of the JSON rather than sent as 0.
     */
    @SerializedName("ProcessId")
    @Expose
    private Integer processId;
    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    @SerializedName("RoutingId")
    @Expose
    private Integer routingId;
    @SerializedName("RoutingSubId")
    @Expose
    private Integer routingSubId;

    public Integer getProcessId() {
        return processId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public Integer getRoutingId() {
        return routingId;
    }

    public Integer getRoutingSubId() {
        return routingSubId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setRoutingId(Integer routingId) {
        this.routingId = routingId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        this.routingSubId = routingSubId;
    }
}
