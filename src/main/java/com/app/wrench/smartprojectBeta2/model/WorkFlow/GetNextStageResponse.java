/*
 * Holds the GetNextStage links under "NextStages". The class has no setter, so only Gson fills the
 * list, and the list is null when the key is absent.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNextStageResponse extends BaseResponse {
    @SerializedName("NextStages")
    @Expose
    private List<GetNextStage> nextStages = null;

    public List<GetNextStage> getNextStages() {
        return nextStages;
    }
}
