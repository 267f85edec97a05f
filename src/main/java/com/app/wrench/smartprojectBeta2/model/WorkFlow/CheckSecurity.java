/*
 * Holds one object's reassign permission as read from JSON. The class has getters but no setters,
 * so only Gson fills it, and a missing key leaves null.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSecurity {

    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    @SerializedName("ReassignPermission")
    @Expose
    private Integer reassignPermission;

    public Integer getObjectId() {
        return objectId;
    }

    public Integer getReassignPermission() {
        return reassignPermission;
    }
}
