package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The generated URL, null when the key is absent.
 */
public class GenerateWorkAsOneURLResponse extends BaseResponse {
    @SerializedName("URL")
    @Expose
    private String URL;

    public String getURL() {
        return URL;
    }
}
