/*
 * Decodes the configuration reply. Status, token and message lists come from BaseResponse, and the
 * JSON array under "applicationConfigDetails" becomes a list of ApplicationConfigDetails that
 * stays null if the key is absent.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationConfigResponse extends BaseResponse{
    @SerializedName("applicationConfigDetails")
    @Expose
    private List<ApplicationConfigDetails> applicationConfigDetails;

    public List<ApplicationConfigDetails> getApplicationConfigDetails() {
        return applicationConfigDetails;
    }

    public void setApplicationConfigDetails(List<ApplicationConfigDetails> applicationConfigDetails) {
        this.applicationConfigDetails = applicationConfigDetails;
    }
}
