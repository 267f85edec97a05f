/*
 * Request that pairs a workflow operation type code with an ObjectInfoRequest naming the objects,
 * on top of BaseRequest. Both values are set-only, and the nested request is held by reference
 * rather than copied.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class PreValidateSendRequest extends BaseRequest {
    private Integer workflowOperationType;
    private ObjectInfoRequest objectInfoRequest;


    public void setObjectInfoRequest(ObjectInfoRequest objectInfoRequest) {
        this.objectInfoRequest = objectInfoRequest;
    }

    public void setWorkflowOperationType(int WorkflowOperationType) {
        this.workflowOperationType = WorkflowOperationType;
    }
}
