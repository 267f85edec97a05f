/*
 * Callback invoked once the user has logged in again after a session timeout.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface SessionTimeoutDialogLisener {

    public  void reloginSuccess();
}
