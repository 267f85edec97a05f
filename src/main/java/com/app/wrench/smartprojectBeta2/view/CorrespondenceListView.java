/*
 * Declares the callbacks for a correspondence list screen: smart-folder rule criteria, the list
 * pages, a bulk security check, genealogy trees and correspondence genealogy details. Each result
 * has a String error partner.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetWrenchTypeCorrespondenceGenealogyDetails;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.unnamed.b.atv.model.TreeNode;

public interface CorrespondenceListView {
    void getSmartFolderRuleCriteriaResponse(GetSmartFolderRuleCriteriaMappingValuesResponse response);
    void getSmartFolderRuleCriteriaError(String errorMessage);

    /**
     * Two callbacks receive DocumentListResponse, this one and correspondenceListViewLoad, so an
     * implementer can handle the first fill and later loads differently.
     */
    void correspondenceListView(DocumentListResponse response);
    void correspondenceListViewError(String errorMessage);

    void correspondenceListViewLoad(DocumentListResponse response);
    void correspondenceListViewViewLoadError(String errorMessage);

    /**
     * Delivers permission results for several objects in one response.
     */
    void getBulkCheckSecurityResponse(BulkCheckSecurityResponse response);
    void getBulkCheckSecurityError(String errorMessage);

    void getGenealogyCorrespondenceList(GenealogyListResponse response);
    void getGenealogyCorrespondenceListError(String errorMessage);

    /**
     * Receives the parent tree item and TreeNode so the child genealogy can be attached under the
     * right node.
     */
    void getGenealogyCorrespondenceListChild(GenealogyListResponse response, SearchTreeItemHolder.IconTreeItem2 parent, TreeNode node_details);
    void getGenealogyCorrespondenceListErrorChild(String errorMessage);

    /**
     * Returns correspondence-specific genealogy details, separate from the generic genealogy lists
     * above.
     */
    void getWrenchTypeCorrespondenceGenealogyResponse(GetWrenchTypeCorrespondenceGenealogyDetails response);
    void getWrenchTypeCorrespondenceGenealogyResponseError(String errorMessage);
}
