package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common fields of the requests sent to the nucleus API. A field left null is omitted from the
 * JSON under Gson defaults.
 */
public class NucleusBaseRequest {
    @SerializedName("Token")
    @Expose
    private String Token;
    @SerializedName("LoginName")
    @Expose
    private String LoginName;

    public void setToken(String token) {
        Token = token;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }
}
