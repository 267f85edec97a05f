/*
 * Callbacks for the second tab of a snag edit screen: snag details, document and file updates, a
 * snag update and file downloads. The document and file update callbacks pass back the edited list
 * and a status string with the ProcessResponse, and neither has an error method of its own.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;

import java.util.List;

public interface SnagEditTab2View {

    /** Snag detail data response  */
    void getSnagDetailsResponse(DataResponse snagDetailsResponse);
    /** Snag detail data error */
    void getSnagDetailsError(String error);

    /** On Update snag documents  */
    void getUpdateSnagDocumentResponse(ProcessResponse response, List<SnagDetailsCustomDocuments> list,
                                       String status);

    /** On Update snag files  */
    void getUpdateSnagFileResponse(ProcessResponse response, List<SnagCustomFiles> list,
                                   String status);

    /**
     * Carries the snagId and a list size along with the ProcessResponse.
     */
    void getUpdateSnagResponse(ProcessResponse response, String snagId, int listSize);
    void getUpdateSnagResponseError(String response);

    /** Get file details  */
    void getDownloadFileResponse(DownloadFileResponse downloadFileResponse);
    void getDownloadFileError(String response);
}
