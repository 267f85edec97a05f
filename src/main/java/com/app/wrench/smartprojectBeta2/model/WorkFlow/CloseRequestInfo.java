/*
 * Identifies one workflow item to close by its object, type, process, run and routing ids, with an
 * optional comment for that item. Gson writes each field under the key of the same name and leaves
 * null fields out.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CloseRequestInfo {

    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    /**
     * RunId, RoutingId and RoutingSubId use the same three keys that GetNextStageRequest sends, so
     * one set of values can describe the same position in both calls.
     */
    @SerializedName("RunId")
    @Expose
    private Integer RunId;
    @SerializedName("RoutingId")
    @Expose
    private Integer RoutingId;
    @SerializedName("RoutingSubId")
    @Expose
    private Integer RoutingSubId;
    @SerializedName("Comments")
    @Expose
    private String Comments;

    public Integer getObjectId() {
        return ObjectId;
    }

    /**
     * The parameter names differ from the capitalized fields only by case, which is why the bare
     * assignments in these setters reach the fields.
     */
    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getRunId() {
        return RunId;
    }

    public void setRunId(Integer runId) {
        RunId = runId;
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

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
