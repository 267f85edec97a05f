/*
 * Holds the list of DefaultStageColor entries under the key "DefaultStageColors", alongside the
 * fields from BaseResponse. The list stays null when the key is missing, and it may hold several
 * entries, so the caller chooses which one to use.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultStageColorResponse extends BaseResponse {

    @SerializedName("DefaultStageColors")
    @Expose
    private List<DefaultStageColor> DefaultStageColors = null;

    public List<DefaultStageColor> getDefaultStageColors() {
        return DefaultStageColors;
    }

    public void setDefaultStageColors(List<DefaultStageColor> defaultStageColors) {
        DefaultStageColors = defaultStageColors;
    }
}
