/*
 * Reads the "EnableProjectSecurity" value into a nullable Integer, so a response without that key
 * gives null from the getter, not 0; callers that unbox it must check first.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnableProjectSecurityResponse extends BaseResponse {

    @SerializedName("EnableProjectSecurity")
    @Expose
    private Integer EnableProjectSecurity;

    public Integer getEnableProjectSecurity() {
        return EnableProjectSecurity;
    }

    public void setEnableProjectSecurity(Integer enableProjectSecurity) {
        EnableProjectSecurity = enableProjectSecurity;
    }
}
