/*
 * Declares the callbacks for logging out and for generating a WorkAsOne URL. Each has a response
 * method and a String error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenerateWorkAsOneURLResponse;

public interface BaseActivityView {
    void getLogoutResponse(LogoutResponse response) ;
    void getLogoutErrorNew(String error) ;

    void getWorkAsOne(GenerateWorkAsOneURLResponse objects);
    void getWorkAsOneError(String errorMessage);
}
