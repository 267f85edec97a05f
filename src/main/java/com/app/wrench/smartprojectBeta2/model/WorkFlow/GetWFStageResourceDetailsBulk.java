/*
 * Holds a bulk request made of a list of StageResourceDetailsBulkCriteria, on top of BaseRequest.
 * The field has no @SerializedName or @Expose, so Gson uses the Java field name as the key. A Gson
 * instance set to require @Expose leaves the field out.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class GetWFStageResourceDetailsBulk extends BaseRequest {

    private List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteria;

    public List<StageResourceDetailsBulkCriteria> getStageResourceDetailsBulkCriteria() {
        return stageResourceDetailsBulkCriteria;
    }

    public void setStageResourceDetailsBulkCriteria(List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteria) {
        this.stageResourceDetailsBulkCriteria = stageResourceDetailsBulkCriteria;
    }
}
