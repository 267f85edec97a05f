/*
 * Receives a search-object response, or an error message string, for a project selection dialog.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;

public interface ProjectSelectionDialogView {
    void getSearchObjectResponse(SearchObjectResponse searchObjectResponse);
    void getSearchObjectError(String errorMsg);
}
