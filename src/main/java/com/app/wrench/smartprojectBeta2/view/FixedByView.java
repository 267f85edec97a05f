/*
 * Declares callbacks that deliver the fixed-by user list or a String error message.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;

public interface FixedByView {
    void fixedByUsersResponse(UserListResponse userListResponse);

    void fixedByUsersError(String errorMessage);
}
