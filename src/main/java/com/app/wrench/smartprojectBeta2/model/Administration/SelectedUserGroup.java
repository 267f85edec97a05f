/*
 * Describes one group entry for the selectedUserGroups list of a password reset request, pairing a
 * group id with a primary marker under the keys "GroupID" and "IsPrimary". Both are Integer, so
 * either may be null.
 */
package com.app.wrench.smartprojectBeta2.model.Administration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedUserGroup {
    @SerializedName("GroupID")
    @Expose
    private Integer groupID;
    @SerializedName("IsPrimary")
    @Expose
    private Integer isPrimary;

    public Integer getGroupID() {
        return groupID;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }
}
