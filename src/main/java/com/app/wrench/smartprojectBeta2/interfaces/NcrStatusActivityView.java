/*
 * Callbacks for an NCR status screen, each in a success and error pair: overall status counts,
 * origin-wise status counts (both as a generic DataResponse) and the result of a security check.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;

public interface NcrStatusActivityView {
    void getNcrStatusCount(DataResponse customResponse);
    void getNcrStatusCountError(String message);
    void getOriginWiseNcrStatusCountResponse(DataResponse customResponse);
    void getOriginWiseNcrStatusCountError(String message);

    void ncrSecurityResponse(CheckSecurityResponse checkSecurityResponse);
    void ncrSecurityError(String message);
}
