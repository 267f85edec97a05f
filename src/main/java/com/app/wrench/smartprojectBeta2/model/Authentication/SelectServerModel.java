/*
 * Carries a single "url" string parsed from JSON; Gson fills the field directly, so only a getter
 * is offered.
 */
package com.app.wrench.smartprojectBeta2.model.Authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectServerModel {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
