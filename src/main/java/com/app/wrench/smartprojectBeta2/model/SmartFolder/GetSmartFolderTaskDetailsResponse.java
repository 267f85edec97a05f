/*
 * One page of smart folder task details plus the overall count, read through Gson on top of
 * BaseResponse.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSmartFolderTaskDetailsResponse extends BaseResponse {

    /**
     * Unlike the other responses, these keys are camelCase and must match "smartFolderTaskDetails"
     * and "totalCount" exactly. The list stays null when the reply omits it, so callers must check
     * it before iterating.
     */
    @SerializedName("smartFolderTaskDetails")
    @Expose
    private List<SmartFolderTaskDetail> smartFolderTaskDetails = null;

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    public List<SmartFolderTaskDetail> getSmartFolderTaskDetails() {
        return smartFolderTaskDetails;
    }

    public void setSmartFolderTaskDetails(List<SmartFolderTaskDetail> smartFolderTaskDetails) {
        this.smartFolderTaskDetails = smartFolderTaskDetails;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
