/*
 * Success and error callbacks for an NCR status update and for a file-manager operation; each
 * error method takes only a message string.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;

public interface NcrStatusView {

    void ncrStatusUpdateResponse(ProcessResponse updateResponse);
    void ncrStatusUpdateResponseError(String response);

    void getManageFileResponse(ManageFileResponse fileResponse);
    void getManageFileError(String response);
}
