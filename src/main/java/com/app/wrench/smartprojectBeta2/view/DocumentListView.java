/*
 * Declares callbacks for a document list screen: loaded document lists, smart-folder genealogy
 * properties and rule criteria values, with String error methods.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Documents.DocGenealogyPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;

public interface DocumentListView {
    /**
     * Both documentListResponseFromViewLoad and documentListResponseFromView take a
     * DocumentListResponse. Only the view-load path has its own error method; the other path has
     * documentListResponseError.
     */
    void documentListResponseFromViewLoad(DocumentListResponse documentListResponse);

    void documentListResponseError(String errorMessage);

    void documentListResponseFromViewLoadError(String errorMessage);

    void smartFolderDocGenealogyPropetiesResponse(DocGenealogyPropertiesResponse docGenealogyPropertiesResponse);

    void smartFolderDocGenealogyPropertiesResponseError(String errorMessage);

    void documentListResponseFromView(DocumentListResponse documentListResponse);

    void docAddRuleCriteriaValue(GetSmartFolderRuleCriteriaMappingValuesResponse getSmartFolderRuleCriteriaMappingValuesResponse);

    void docAddRuleCriteriaError(String errorMessage);
}
