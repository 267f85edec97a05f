/*
 * Gson model of a reply that adds a list of TaskRelatedFiles to the fields inherited from
 * BaseResponse.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedFileResponse extends BaseResponse {
    /**
     * Gson matches this lowercase key exactly; if the key is absent, the list stays null.
     */
    @SerializedName("taskRelatedFiles")
    @Expose
    private List<TaskRelatedFiles> taskRelatedFiles;

    public List<TaskRelatedFiles> getTaskRelatedFiles() {
        return taskRelatedFiles;
    }

    public void setTaskRelatedFiles(List<TaskRelatedFiles> taskRelatedFiles) {
        this.taskRelatedFiles = taskRelatedFiles;
    }
}
