/*
 * Declares callbacks for an issue-status screen. Overall status counts and origin-wise status
 * counts both arrive as a DataResponse, alongside a security check, each with its own String error
 * method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;

public interface IssueStatusActivityView {
    void getIssueStatusCount(DataResponse statusResponse);

    void getIssueStatusCountError(String errorMessage);

    void getOriginWiseIssueStatusCountResponse(DataResponse statusResponse);

    void getOriginWiseIssueStatusCountError(String errorMessage);

    void issueSecurityResponse(CheckSecurityResponse checkSecurityResponse);

    void issueSecurityError(String errorMessage);
}
