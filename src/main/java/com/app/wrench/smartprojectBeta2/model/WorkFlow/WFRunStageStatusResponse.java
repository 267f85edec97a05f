/*
 * Wraps the list of per-stage run states under the lowercase JSON key wfRunStageStatus, alongside
 * the BaseResponse fields. The list is null when the key is absent from the reply.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WFRunStageStatusResponse  extends BaseResponse {
    @SerializedName("wfRunStageStatus")
    @Expose
    private List<WFRunStageStatus> wfRunStageStatus;

    public List<WFRunStageStatus> getWfRunStageStatus() {
        return wfRunStageStatus;
    }

    public void setWfRunStageStatus(List<WFRunStageStatus> wfRunStageStatus) {
        this.wfRunStageStatus = wfRunStageStatus;
    }
}
