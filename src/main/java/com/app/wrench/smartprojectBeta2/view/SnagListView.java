package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;

/**
 * Mirrors NcrListView for snags, covering list, notification, security, removal, status and detail
 * results. Each failure arrives as a message string.
 */
public interface SnagListView {

    /** When Snag list has been loaded */
    void sngListViewResponse(DataResponse snagListResponse);

    /** When there is issue in loading snag list */
    void snagListViewError(String errorMsg);

    /** When it's successfully done notification has send to users  */
    void snagNotifyResponse(DataResponse notifyUserResponse);

    /** If any error occurred in send snag notification  */
    void snagNotifyError(String errorMsg);

    /** Get Snag list status count */
    void snagListViewResponseStatus(DataResponse dataResponse);

    /** Security  */
    void snagSecuirtyResponse(CheckSecurityResponse checkSecurityResponse);

    /** If any error occurred in check security  */
    void snagSecurityError(String errorMsg);

    /** On success of remove snag items from the list  */
    void snagListRemoveResponse(ProcessResponse dataResponse);

    /** If any error occurred in remove snag items from the list  */
    void sngListRemoveError(String errorMsg);

    /** On success of update snag status  */
    void snagStatusUpdateResponse(ProcessResponse response);

    /**
     * This is the only status-change error callback here. snagStatusCloseResponse has no error
     * method of its own.
     */
    void snagStatusProcessError(String errorMsg);

    /** When snag close status update has been done successfully  */
    void snagStatusCloseResponse(ProcessResponse response);

    /** Snag detail data response  */
    void snagDetailsResponse(DataResponse snagDetailsResponse);
    /** Snag detail data error */
    void snagDetailsError(String error);
}
