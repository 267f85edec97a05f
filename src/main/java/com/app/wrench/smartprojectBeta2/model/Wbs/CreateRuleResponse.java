package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response Class to hold information for Process id, Task Id & Rule Id after create rule call.
 */
public class CreateRuleResponse extends BaseResponse {

    /**
     * This list is null when the key is absent, so callers must check before iterating. Fields
     * inherited from BaseResponse are parsed alongside it.
     */
    @Expose
    @SerializedName("CreateRuleResponseList")
    private List<CreateRuleProcessDetails> CreateRuleResponseList;

    public List<CreateRuleProcessDetails> getCreateRuleResponseList() {
        return CreateRuleResponseList;
    }

    public void setCreateRuleResponseList(List<CreateRuleProcessDetails> createRuleResponseList) {
        CreateRuleResponseList = createRuleResponseList;
    }
}
