/*
 * Body of the rule creation call. It holds the inherited BaseRequest fields plus a list of
 * CreateRule entries and a list of UpdateTaskRequestInfo entries, each under its own JSON key;
 * Gson includes superclass fields when it serializes.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request Class to accept information for Create rule API call.
 */
public class CreateRuleRequest extends BaseRequest {

    /**
     * The field shares its name with its element type. Inside List<...> the name still resolves to
     * the type, while in the accessors it refers to the field.
     */
    @Expose
    @SerializedName("CreateRule")
    private List<CreateRule> CreateRule;

    @Expose
    @SerializedName("UpdateTaskRequestInfo")
    private List<UpdateTaskRequestInfo> UpdateTaskRequestInfo;

    public List<CreateRule> getCreateRule() {
        return CreateRule;
    }

    public void setCreateRule(List<CreateRule> createRule) {
        CreateRule = createRule;
    }

    public List<UpdateTaskRequestInfo> getUpdateTaskRequestInfo() {
        return UpdateTaskRequestInfo;
    }

    public void setUpdateTaskRequestInfo(List<UpdateTaskRequestInfo> updateTaskRequestInfo) {
        UpdateTaskRequestInfo = updateTaskRequestInfo;
    }
}
