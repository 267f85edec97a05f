package com.app.wrench.smartprojectBeta2.model.AccessControl;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

/**
 * Adds nothing to BaseRequest; callers set only the token.
 */
public class LogoutRequest extends BaseRequest {

    public LogoutRequest() {
    }
}
