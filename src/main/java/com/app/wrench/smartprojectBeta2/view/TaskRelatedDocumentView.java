/*
 * Callbacks for a task's related documents: loading the list, a bulk security check and detaching
 * a document, each with a success method and an error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;

public interface TaskRelatedDocumentView {

    void taskRelatedDocumentView(TaskRelatedDocumentResponse taskRelatedDocumentResponse);
    void taskRelatedDocumentViewError(String errorMsg);

    /**
     * The position identifies the list item that the security result refers to.
     */
    void getSecuirtyResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int position);
    void getSecurityError(String errorMsg);

    /** Detach related document  */
    void taskDetachResponse(UpdateTaskResponse updateTaskResponse);
    void takDetachError(String errorMsg);
}
