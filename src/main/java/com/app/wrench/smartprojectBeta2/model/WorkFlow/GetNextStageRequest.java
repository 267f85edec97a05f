/*
 * Holds a request for the next stages of a workflow position, given by its run, routing and
 * routing-sub ids, on top of BaseRequest. The class has setters but no getters, so the values are
 * read back only when Gson writes the object. An id left unset is left out of the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNextStageRequest extends BaseRequest {

    @SerializedName("RunId")
    @Expose
    private Integer runId;
    @SerializedName("RoutingId")
    @Expose
    private Integer routingId;
    @SerializedName("RoutingSubId")
    @Expose
    private Integer routingSubId;

    public void setRunId(Integer runId) {
        this.runId = runId;
    }

    public void setRoutingId(Integer routingId) {
        this.routingId = routingId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        this.routingSubId = routingSubId;
    }
}
