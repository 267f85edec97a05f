package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a nucleus reply's ObjectInfo. Both ids are boxed, so an absent key stays null.
 */
public class ObjectInfo {

    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;

    public Integer getProcessId() {
        return ProcessId;
    }

    public Integer getObjectId() {
        return ObjectId;
    }
}
