/*
 * Per-object entry of a bulk security check, pairing an object id with its access value and a
 * failure message. It extends nothing, so it declares only these three keys.
 */
package com.app.wrench.smartprojectBeta2.model.Security;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityResponse {
    @SerializedName("ObjectId")
    @Expose
    private Integer ObjectId;
    @SerializedName("SecurityAccess")
    @Expose
    private Integer SecurityAccess;
    /**
     * FailureMessage is read as is and stays null when the key is missing.
     */
    @SerializedName("FailureMessage")
    @Expose
    private String FailureMessage;

    public Integer getObjectId() {
        return ObjectId;
    }

    public void setObjectId(Integer objectId) {
        ObjectId = objectId;
    }

    public Integer getSecurityAccess() {
        return SecurityAccess;
    }

    public void setSecurityAccess(Integer securityAccess) {
        SecurityAccess = securityAccess;
    }

    public String getFailureMessage() {
        return FailureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        FailureMessage = failureMessage;
    }

}
