/*
 * Bundles rules to create and task update entries into one request, with each list serialized by
 * Gson under its annotated key alongside BaseRequest's fields. Both lists start null and, under
 * Gson's default null handling, are left out of the JSON unless set.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePercentageRequest extends BaseRequest {

    /**
     * Has no annotations, so Gson uses the field name TaskProgressCapturedAs itself as the key; as
     * an int it holds 0 when never set and is written as 0.
     */
    private int TaskProgressCapturedAs;
    @SerializedName("CreateRule")
    @Expose
    private List<CreateRule> createRule = null;
    @SerializedName("UpdateTaskRequestInfo")
    @Expose
    private List<UpdateTaskRequestInfo> updateTaskRequestInfo = null;

    public int getTaskProgressCapturedAs() {
        return TaskProgressCapturedAs;
    }

    public void setTaskProgressCapturedAs(int taskProgressCapturedAs) {
        TaskProgressCapturedAs = taskProgressCapturedAs;
    }

    public List<CreateRule> getCreateRule() {
        return createRule;
    }

    public void setCreateRule(List<CreateRule> createRule) {
        this.createRule = createRule;
    }

    public List<UpdateTaskRequestInfo> getUpdateTaskRequestInfo() {
        return updateTaskRequestInfo;
    }

    public void setUpdateTaskRequestInfo(List<UpdateTaskRequestInfo> updateTaskRequestInfo) {
        this.updateTaskRequestInfo = updateTaskRequestInfo;
    }
}
