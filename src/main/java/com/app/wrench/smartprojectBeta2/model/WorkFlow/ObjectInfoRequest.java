/*
 * Identifies a set of objects within a project for a workflow call, using a project id, an object
 * type code and the selected objects. It has setters only, no getters.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class ObjectInfoRequest extends BaseRequest {
    private Integer ProjectId;
    private Integer ObjectType;
    private List<SelectedObjects> ObjectIds;
    public void setProjectId(int ProjectId) {
        this.ProjectId = ProjectId;
    }

    public void setObjectType(int ObjectType) {
        this.ObjectType = ObjectType;
    }

    public void setObjectIds(List<SelectedObjects> ObjectIds) {
        this.ObjectIds = ObjectIds;
    }

}
