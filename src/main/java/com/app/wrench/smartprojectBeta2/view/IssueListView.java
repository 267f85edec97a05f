/*
 * Declares callbacks for an issue list screen. They cover the list and its status data, security
 * checks, details, notifications, removal, and close and status updates, mostly paired with String
 * error methods.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;

public interface IssueListView {
    void issueListViewResponse(DataResponse dataResponse);

    void issueListViewResponseEoor(String errorMessage);

    void issueListViewResponseStatus(DataResponse dataResponse);

    void issueSecurityResponse(CheckSecurityResponse checkSecurityResponse);

    void issueSecurityError(String errorMessage);

    void issueDetailsResponse(DataResponse dataResponse);

    void issueDetailsError(String errorMessage);

    /**
     * The close update declares no error method of its own in this interface.
     */
    void issueCloseUpdateResponse(ProcessResponse processResponse);

    void issueNotifyResponse(DataResponse dataResponse);

    void issueNotifyError(String errorMessage);

    void issueListRemoveResponse(ProcessResponse processResponse);

    void issueListRemoveError(String errorMessage);

    void issueStatusUpdateResponse(ProcessResponse processResponse);

    void issueStatusProcessError(String errorMessage);
}
