/*
 * Callback with no arguments, fired when the session logs out.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface LogoutListener {
    public void onSessionLogout();
}
