package com.app.wrench.smartprojectBeta2.model.Utilities;

/**
 * Both ints are always sent, as 0 if unset.
 */
public class ExternalEmailIDsRequest extends BaseRequest {
    private int ObjectType;
    private int ProjectId;

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }
}
