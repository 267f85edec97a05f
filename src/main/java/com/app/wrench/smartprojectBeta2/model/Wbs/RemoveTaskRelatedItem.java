/*
 * Gson model naming an item by ObjectType and ObjectId within a ProcessId; all three are primitive
 * ints.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveTaskRelatedItem {
    /**
     * Primitive ints cannot be null, so an unset or absent value is 0 and is serialized as 0
     * rather than being left out.
     */
    @SerializedName("ProcessId")
    @Expose
    private int ProcessId;
    @SerializedName("ObjectType")
    @Expose
    private int ObjectType;
    @SerializedName("ObjectId")
    @Expose
    private int ObjectId;

    public int getProcessId() {
        return ProcessId;
    }

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public int getObjectId() {
        return ObjectId;
    }

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }
}
