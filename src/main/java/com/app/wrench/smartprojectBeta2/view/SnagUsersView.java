/*
 * Receives two user lists, fixed-by users and snag users, both as UserListResponse; each list has
 * its own error method taking a message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

public interface SnagUsersView {

    /** Fixed by users list */
    void getSnagFixedByUsersResponse(UserListResponse usersResponse);
    void getSnagFixedByUsersError(String error);

    /** Snag users list */
    void getSnagUserResponse(UserListResponse usersResponse);
    void getSnagUserError(String error);
}
