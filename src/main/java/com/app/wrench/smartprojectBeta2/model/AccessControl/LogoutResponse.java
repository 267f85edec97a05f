/*
 * Response type for logout that adds nothing to the base response fields.
 */
package com.app.wrench.smartprojectBeta2.model.AccessControl;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

public class LogoutResponse extends BaseResponse{

    public LogoutResponse() {
    }
}
