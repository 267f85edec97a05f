/*
 * Pairs a process id with an object id, both boxed Integers that stay null when the JSON omits
 * them; ProcessResponse carries a list of these under the key ObjectInfo.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }
}
