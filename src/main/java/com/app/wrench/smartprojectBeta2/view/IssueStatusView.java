/*
 * Declares callbacks for updating an issue's status and for managing its files, each as a response
 * model or a String error.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;

public interface IssueStatusView {
    void issueStatusUpdateResponse(ProcessResponse processResponse);
    void issueStatusUpdateResponseError(String errorMessage);

    void getManageFileResponse(ManageFileResponse manageFileResponse);

    void getManageFileError(String errorMessage);
}
