/*
 * Declares callbacks for the second tab of NCR editing: loading NCR details, updating documents,
 * files and the NCR, and downloading files, with String error methods.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrFiles;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;

import java.util.List;

public interface NcrEditTab2View {


    void getncrDetailsResponse(DataResponse detailsResponse);

    void getncrDetailsError(String errorMessage);

    /**
     * The document and file update results carry their lists plus a String projectId, whereas the
     * issue counterparts pass an issue id.
     */
    void getUpdateNcrDocumentResponse(ProcessResponse processResponse, List<NcrDocuments> ncrFilesList, String projectId);

    void getUpdateNcrFileResponse(ProcessResponse processResponse, List<NcrFiles> ncrFilesList, String projectId);

    /**
     * Adds an int API version beside the result and the issue_id String, letting the handler
     * branch by version.
     */
    void getUpdateNcrResponse(ProcessResponse processResponse, String issue_id, int currentApiVersion);

    void getUpdateNcrResponseError(String errorMessage);

    void getDownloadFileResponse(DownloadFileResponse downloadViewResponse);

    void getDownloadFileError(String errorMessage);
}
