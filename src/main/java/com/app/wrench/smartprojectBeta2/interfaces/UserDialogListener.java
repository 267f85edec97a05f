/*
 * Callback for a user picker dialog: it returns the selected users, or signals that the dialog was
 * cancelled.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;

import java.util.List;

public interface UserDialogListener {
    public void userDialogList(List<GetUserListResponse> userList);

    public void userDialogCanceled();
}
