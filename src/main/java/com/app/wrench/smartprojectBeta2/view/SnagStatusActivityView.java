package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;

/**
 * Overall and origin-wise status counts arrive through separate callbacks, although both carry a
 * DataResponse.
 */
public interface SnagStatusActivityView {

    /** Get Snag list status count */
    void getSnagStatusCount(DataResponse dataResponse);
    void getSnagStatusCountError(String errorMsg);

    /** Get origin wise snag status count */
    void getOriginWiseSnagStatusCountResponse(DataResponse dataResponse);
    void getOriginWiseSnagStatusCountError(String errorMsg);

    /** Security  */
    void snagSecuirtyResponse(CheckSecurityResponse checkSecurityResponse);

    /** If any error occurred in check security  */
    void snagSecurityError(String errorMsg);
}
