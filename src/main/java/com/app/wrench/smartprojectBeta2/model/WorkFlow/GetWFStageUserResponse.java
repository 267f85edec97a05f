/*
 * Response wrapper for the stage user lookup: alongside the BaseResponse fields it carries the
 * GetWFStageUserDetails list read from the key getWFStageUserDetails.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWFStageUserResponse extends BaseResponse {
    /**
     * The list is null when the key is absent from the payload, so check it before iterating.
     */
    @SerializedName("getWFStageUserDetails")
    @Expose
    private List<GetWFStageUserDetails> getWFStageUserDetails;

    public List<GetWFStageUserDetails> getGetWFStageUserDetails() {
        return getWFStageUserDetails;
    }

    public void setGetWFStageUserDetails(List<GetWFStageUserDetails> getWFStageUserDetails) {
        this.getWFStageUserDetails = getWFStageUserDetails;
    }
}
