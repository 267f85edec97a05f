/*
 * Result of a single-object security check: BaseResponse plus the SecurityAccess value read from
 * the key of the same name. An absent key leaves it null.
 */
package com.app.wrench.smartprojectBeta2.model.Security;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSecurityResponse extends BaseResponse {

    @SerializedName("SecurityAccess")
    @Expose
    private Integer SecurityAccess;

    public Integer getSecurityAccess() {
        return SecurityAccess;
    }

    public void setSecurityAccess(Integer securityAccess) {
        SecurityAccess = securityAccess;
    }
}
