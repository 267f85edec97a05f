/*
 * Identifies one object being routed in a SendRequest by its process, run, routing and routing
 * sub-entry IDs, plus its own object ID and type. It is write-only: callers set the IDs and Gson
 * serializes them inside the sendRequestObjectInfo list.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendRequestObjectInfo {

    /**
     * All IDs are boxed Integers, so any left unset stay null instead of defaulting to zero.
     */
    @SerializedName("ProcessId")
    @Expose
    private Integer processId;
    @SerializedName("RunId")
    @Expose
    private Integer runId;
    @SerializedName("RoutingId")
    @Expose
    private Integer routingId;
    @SerializedName("RoutingSubId")
    @Expose
    private Integer routingSubId;
    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    @SerializedName("ObjectType")
    @Expose
    private Integer objectType;

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setRunId(Integer runId) {
        this.runId = runId;
    }

    public void setRoutingId(Integer routingId) {
        this.routingId = routingId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        this.routingSubId = routingSubId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }
}
