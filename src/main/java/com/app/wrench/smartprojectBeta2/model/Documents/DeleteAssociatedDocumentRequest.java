/*
 * Write-only request body extending BaseRequest: callers set the two ids through setters, and
 * since no getters are declared the values leave the object only through reflective serialization.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class DeleteAssociatedDocumentRequest extends BaseRequest {

    private int ProcessId ;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setAssociatedDocumentId(int associatedDocumentId) {
        AssociatedDocumentId = associatedDocumentId;
    }

    private int AssociatedDocumentId ;
}
