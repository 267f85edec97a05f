/*
 * Wraps the internal approval status entries Gson reads from the
 * "InternalApprovalStatusCollection" key; the list is null if that key is missing, and the setter
 * can replace it.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InternalApprovalStatusListResponse extends BaseResponse {
    @SerializedName("InternalApprovalStatusCollection")
    @Expose
    private List<InternalApprovalStatusList> InternalApprovalStatusCollection;

    public List<InternalApprovalStatusList> getInternalApprovalStatusCollection() {
        return InternalApprovalStatusCollection;
    }

    public void setInternalApprovalStatusCollection(List<InternalApprovalStatusList> internalApprovalStatusCollection) {
        InternalApprovalStatusCollection = internalApprovalStatusCollection;
    }
}
