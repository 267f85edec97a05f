/*
 * Reads only "UserName" from the response through Gson; it extends nothing, and the name is null
 * when the key is absent.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResponse {
    @Expose
    @SerializedName("UserName")
    private String UserName;

    public String getUserName() {
        return UserName;
    }
}
