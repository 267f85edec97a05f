/*
 * Adds to BaseResponse the list of ProjectRule entries under the key ProjectRules. The list stays
 * null when the key is absent, and the getter returns that same list.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectRuleListResponse extends BaseResponse {

    @SerializedName("ProjectRules")
    @Expose
    private List<ProjectRule> projectRules = null;

    public List<ProjectRule> getProjectRules() {
        return projectRules;
    }

    public void setProjectRules(List<ProjectRule> projectRules) {
        this.projectRules = projectRules;
    }

}
