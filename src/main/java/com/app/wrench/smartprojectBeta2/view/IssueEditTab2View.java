/*
 * Declares callbacks for the second tab of issue editing: loading issue details, updating
 * documents, files and the issue itself, and downloading files, each with a String error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueFiles;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;

import java.util.List;

public interface IssueEditTab2View {
    void getIssueDetailsError(String errorMessage);

    void getissueDetailsResponse(DataResponse detailsResponse);

    /**
     * The document update and file update results each come with the list they concern and the
     * issue id.
     */
    void getUpdateIssueDocumentResponse(ProcessResponse processResponse, List<IssueDocuments> issueDocuments, String issue_id);

    void getUpdateIssueFileResponse(ProcessResponse processResponse, List<IssueFiles> issueFiles, String issue_id);

    /**
     * Adds an int API version to the issue id, so the handler can branch by version after the
     * update.
     */
    void getUpdateIssueResponse(ProcessResponse processResponse, String issue_id, int currentApiVersion);

    void getUpdateIssueResponseError(String errorResponse);
    void getDownloadFileResponse(DownloadFileResponse downloadViewResponse);

    void getDownloadFileError(String errorMessage);
}
