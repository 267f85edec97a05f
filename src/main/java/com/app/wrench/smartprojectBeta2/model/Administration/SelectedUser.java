/*
 * Carries one login name, which Gson writes under the key LoginName.
 */
package com.app.wrench.smartprojectBeta2.model.Administration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry in the selectedUser list of ResetPasswordRequest.
 */
public class SelectedUser {
    /**
     * The serialized name keeps the capitalised key whatever the field is called.
     */
    @SerializedName("LoginName")
    @Expose
    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
