/*
 * Callback contract that receives either a user-and-group list or an error message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

public interface UserSelectionWorkflowView {

    void userSelectionUsersAndGroups(UserListResponse userListResponse);

    void userSelectionUsersAndGroupsError(String error);

}
