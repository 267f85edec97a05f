package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;

/**
 * Receives project search results and the project security response, each with a message-only
 * error callback.
 */
public interface SnagProjectListView {

    /** When snag list view has been loaded  */
    void snagProjectListViewResponse(SearchObjectResponse searchObjectResponse);

    /** When there is issue in load snag list view  */
    void snagProjectListViewError(String errorMsg);

    /** Get Enable to project security  */
    void getEnableProjectSecurityResponse(EnableProjectSecurityResponse enableProjectSecurityResponse);
    void getEnableProjectSecurityError(String error);
}
