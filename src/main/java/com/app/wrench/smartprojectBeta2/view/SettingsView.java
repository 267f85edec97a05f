/*
 * Receives the result of a logout, either as a LogoutResponse or as an error message string.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;

public interface SettingsView {

    /** AccessControl Settings Logout */
    void getLogoutResponse(LogoutResponse response);
    void getLogoutError(String errorMsg);
}
