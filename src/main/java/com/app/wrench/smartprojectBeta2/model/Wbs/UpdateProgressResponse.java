/*
 * Wraps the list of results sent under ProgressUpdateResult, on top of BaseResponse's fields; the
 * list is null rather than empty when the key is absent, so callers must check for null before
 * iterating.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateProgressResponse extends BaseResponse {
    @SerializedName("ProgressUpdateResult")
    @Expose
    private List<ProgressUpdateResult> progressUpdateResult = null;

    public List<ProgressUpdateResult> getProgressUpdateResult() {
        return progressUpdateResult;
    }

    public void setProgressUpdateResult(List<ProgressUpdateResult> progressUpdateResult) {
        this.progressUpdateResult = progressUpdateResult;
    }

}
