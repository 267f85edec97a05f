package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;

/**
 * Callbacks a screen implements to get NCR list, notification, security, removal, status and
 * detail results. Each operation reports success with a response object and failure with only a
 * message string.
 */
public interface NcrListView {

    /** When NCR list has been loaded */
    void ncrListResponse(DataResponse ncrListResponse);

    /** When there is issue in loading NCR list */
    void ncrListError(String errorMsg);

    /** When it's successfully done notification has send to users  */
    void notifyNcrResponse(DataResponse notifyUserResponse);

    /** If any error occurred in send NCR notification  */
    void notifyNcrError(String errorMsg);

    /** Get NCR list status count */
    void ncrListResponseStatus(DataResponse dataResponse);

    /** Security  */
    void securityResponse(CheckSecurityResponse checkSecurityResponse);

    /** If any error occurred in check security  */
    void securityError(String errorMsg);

    /** On success of remove NCR items from the list  */
    void ncrListRemoveResponse(ProcessResponse dataResponse);

    /** If any error occurred in remove NCR items from the list  */
    void ncrListRemoveError(String errorMsg);

    /** On success of update NCR status  */
    void ncrStatusUpdateResponse(ProcessResponse response);

    /**
     * This is the only status-change error callback here. ncrStatusCloseResponse has no error
     * method of its own.
     */
    void ncrStatusProcessError(String errorMsg);

    /** When NCR close status update has been done successfully  */
    void ncrStatusCloseResponse(ProcessResponse response);

    /** NCR detail data response  */
    void ncrDetailResponse(DataResponse ncrDetailsResponse);

    /** NCR detail data error */
    void ncrDetailError(String errorMsg);
}
