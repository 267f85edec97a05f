/*
 * Declares callbacks for the login page: the login result and the control settings, each as a
 * response model, with a separate String error method for each.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Authentication.LoginResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ControlSettingResponse;

public interface LoginPageView {
    void loginResponseFromView(LoginResponse loginResponse);

    void controlSettingsResponseView(ControlSettingResponse controlSettingResponse);

    void controlSettingsError(String errorMessage);

    void loginResponseError(String errorMessage);
}
