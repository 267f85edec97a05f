/*
 * Success and error callbacks for a snag status update and for a file-manager operation, with each
 * error arriving as a message string.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;

public interface SnagStatusView {

    void snagStatusUpdateResponse(ProcessResponse updateResponse);
    void snagStatusUpdateResponseError(String response);

    void getManageFileResponse(ManageFileResponse fileResponse);
    void getManageFileError(String response);
}
