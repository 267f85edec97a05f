/*
 * Wraps a BaseResponse around the list of PasswordPoliciesResponse entries sent under the key
 * PasswordPoliciesResponse.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasswordPoliciesMainResponse extends BaseResponse {

    /**
     * The list starts as null and stays null when the key is missing from the JSON.
     */
    @SerializedName("PasswordPoliciesResponse")
    @Expose
    private List<PasswordPoliciesResponse> passwordPoliciesResponse = null;

    public List<PasswordPoliciesResponse> getPasswordPoliciesResponse() {
        return passwordPoliciesResponse;
    }

    public void setPasswordPoliciesResponse(List<PasswordPoliciesResponse> passwordPoliciesResponse) {
        this.passwordPoliciesResponse = passwordPoliciesResponse;
    }
}
