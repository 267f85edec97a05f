/*
 * A request body that names one project by ProjectId. If the id is never set, the boxed field
 * stays null rather than 0.
 */
package com.app.wrench.smartprojectBeta2.model.project;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class GetProjectBasicDetailsRequest extends BaseRequest {
    private Integer ProjectId;

    public void setProjectId(Integer projectId) {
        ProjectId = projectId;
    }
}
