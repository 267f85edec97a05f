/*
 * Wraps the stage resource records returned by a bulk lookup, which Gson reads from the lowercase
 * key stageResourceDetailsBulk next to the BaseResponse fields. The list stays null when the reply
 * lacks that key, so callers should check before looping.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WFStageResourceDetailsBulkResponse extends BaseResponse {

    @SerializedName("stageResourceDetailsBulk")
    @Expose
    private List<StageResourceDetailsBulk> stageResourceDetailsBulk;

    public List<StageResourceDetailsBulk> getStageResourceDetailsBulk() {
        return stageResourceDetailsBulk;
    }

    public void setStageResourceDetailsBulk(List<StageResourceDetailsBulk> stageResourceDetailsBulk) {
        this.stageResourceDetailsBulk = stageResourceDetailsBulk;
    }
}
