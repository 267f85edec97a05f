/*
 * Result of a bulk security check, read from JSON through Gson name mappings. On top of
 * BaseResponse it holds one SecurityResponse per checked object, plus summary values that cover
 * the whole batch.
 */
package com.app.wrench.smartprojectBeta2.model.Security;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkCheckSecurityResponse extends BaseResponse {
    /**
     * The JSON key is the singular "SecurityResponse" even though the field holds a list, so
     * renaming either side alone breaks the mapping.
     */
    @SerializedName("SecurityResponse")
    @Expose
    private List<SecurityResponse> securityResponses;
    @SerializedName("SecurityAccess")
    @Expose
    private Integer SecurityAccess;
    /**
     * AllObjectsPermitted and AllObjectsDenied are boxed Integers, so a key missing from the reply
     * leaves them null rather than 0, and unboxing them without a check throws.
     */
    @SerializedName("AllObjectsPermitted")
    @Expose
    private Integer AllObjectsPermitted;

    @SerializedName("AllObjectsDenied")
    @Expose
    private Integer AllObjectsDenied;

    public List<SecurityResponse> getSecurityResponses() {
        return securityResponses;
    }

    public void setSecurityResponses(List<SecurityResponse> securityResponses) {
        this.securityResponses = securityResponses;
    }

    public Integer getSecurityAccess() {
        return SecurityAccess;
    }

    public void setSecurityAccess(Integer securityAccess) {
        SecurityAccess = securityAccess;
    }

    public Integer getAllObjectsPermitted() {
        return AllObjectsPermitted;
    }

    public void setAllObjectsPermitted(Integer allObjectsPermitted) {
        AllObjectsPermitted = allObjectsPermitted;
    }

    public Integer getAllObjectsDenied() {
        return AllObjectsDenied;
    }

    public void setAllObjectsDenied(Integer allObjectsDenied) {
        AllObjectsDenied = allObjectsDenied;
    }
}
