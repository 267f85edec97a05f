/*
 * Holds one entry of a user's group list, decoded by Gson from the objects inside the
 * userGroupDetails array of UserDetailsListResponse.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserGroupDetail {

    @SerializedName("GroupCode")
    @Expose
    private Integer groupCode;
    @SerializedName("GroupDesc")
    @Expose
    private String groupDesc;
    /**
     * Integer flag kept as sent and null when the key is missing, so compare with equals or check
     * for null before unboxing.
     */
    @SerializedName("IsPrimary")
    @Expose
    private Integer isPrimary;

    public Integer getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(Integer groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

}
