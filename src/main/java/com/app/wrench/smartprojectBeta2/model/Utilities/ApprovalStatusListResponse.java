package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the JSON array "ApprovalStatusList" as a list of ApprovalStatusList entries on top of the
 * common BaseResponse fields. The list is null if the key is absent.
 */
public class ApprovalStatusListResponse extends BaseResponse{
    @SerializedName("ApprovalStatusList")
    @Expose
    List<ApprovalStatusList> ApprovalStatusList;

    public List<ApprovalStatusList> getApprovalStatusList() {
        return ApprovalStatusList;
    }

    public void setApprovalStatusList(List<ApprovalStatusList> approvalStatusList) {
        ApprovalStatusList = approvalStatusList;
    }
}
