/*
 * Callback returning the users chosen in the snag fixed-by dialog, as user list response entries.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;

import java.util.List;

public interface SnagFixedByListener {

    public void snagFixedByValueSelected(List<GetUserListResponse> getUserListResponses);
}
