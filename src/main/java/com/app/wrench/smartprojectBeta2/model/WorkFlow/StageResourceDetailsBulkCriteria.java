/*
 * Selects which stage resource records to fetch by process ID, object ID and type, and stage ID.
 * Callers set the fields they filter on, and Gson serializes them under the keys shown. Unset
 * fields stay null.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StageResourceDetailsBulkCriteria {
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;
    /**
     * This key is StageID with a capital D, while the other keys end in Id. Gson matches keys
     * case-sensitively, so each spelling must stay as written.
     */
    @SerializedName("StageID")
    @Expose
    private Integer StageID;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public Integer getStageID() {
        return StageID;
    }

    public void setStageID(Integer stageID) {
        StageID = stageID;
    }
}
