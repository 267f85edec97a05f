/*
 * Reply holding the approval requirement options under the JSON key "ApprovalRequirementLists".
 * The list is null when that key is missing.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApprovalRequirementListResponse extends BaseResponse {
    @SerializedName("ApprovalRequirementLists")
    @Expose
    List<ApprovalRequirementList> ApprovalRequirementLists;

    public List<ApprovalRequirementList> getApprovalRequirementLists() {
        return ApprovalRequirementLists;
    }
}
