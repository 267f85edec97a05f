/*
 * Callback passing a chosen follow-up recipient's name, value and email.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

public interface FollowUpRecipientListener {
    void getFollowUpRecipientDetails(String name, String valu, String email);
}
