/*
 * Receives search-object results for a search dashboard, or an error message string in their
 * place.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;

public interface SearchDashboardView {

    void searchObjectValueResponse(SearchObjectResponse searchObjectResponse);
    void searchObjectValueError(String errorMsg);
}
