/*
 * Callbacks for a task's related files: listing them, removing one, checking the security
 * configuration and downloading a file. Every success method has an error counterpart that takes a
 * message string.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedFileResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;

public interface TaskRelatedFileView {

    void getTaskRelatedFilesResponse(RelatedFileResponse relatedFileResponse);
    void getTaskRelatedFilesError(String error);

    void getTaskRemoveRelatedFileResponse(UpdateTaskResponse updateTaskResponse);
    void getTaskRemoveRelatedFileError(String error);

    /**
     * The operation string comes with the security result, so one callback can serve checks for
     * different actions.
     */
    void getSecurityConfigurationView(BulkCheckSecurityResponse bulkCheckSecurityResponse, String operation);
    void getSecurityConfigurationError(String error);

    void downloadRelatedFileResponse(DownloadFileResponse downloadFileResponse);
    void downloadRelatedFileError(String error);
}
