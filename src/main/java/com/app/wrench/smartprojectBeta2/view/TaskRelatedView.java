/*
 * Callbacks for objects related to a task: loading association purposes, attaching, updating and a
 * file-manager operation, each with a success method and an error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AssociationPurposeResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;

public interface TaskRelatedView {

    /** Get related objects  */
    void getTaskRelatedViewResponse(AssociationPurposeResponse associationPurposeResponse);
    void getTaskRelatedViewError(String error);

    /** On attach  */
    void getTaskAttachRelatedResponse(UpdateTaskResponse updateTaskResponse);
    void getTaskAttachRelatedError(String error);

    /** On update  */
    void getTaskUpdateRelatedResponse(UpdateTaskResponse updateTaskResponse);
    void getTaskUpdateRelatedError(String error);

    void getManagedFileResponse(ManageFileResponse fileResponse);
    void getManageFileError(String error);
}
