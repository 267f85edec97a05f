/*
 * Receives search-object details for a two-section single-selection dialog, or an error message
 * string in their place.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;

public interface SingleSelectionDialogTwoSectionView {

    void getSearchObjectDetailResponseError(String errorMsg);
    void getSearchObjectDetailsResponse(SearchObjectResponse searchResponse);
}
