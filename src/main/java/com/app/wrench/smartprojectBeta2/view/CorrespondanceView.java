/*
 * Declares the callbacks for a correspondence screen: user lists, user groups, document
 * properties, distribution lists and their details, external email ids and genealogy trees. Each
 * response method has an error method that takes a String.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.unnamed.b.atv.model.TreeNode;

public interface CorrespondanceView {
    void getUsersResponse(UserListResponse usersResponse);
    void getUserResponseError(String errorMessage);

    void GetDocumentPropertiesResponseView(GetDocumentPropertiesResponse getDocumentPropertiesResponse);
    void GetDocumentPropertiesResponseError(String errorMessage);

    /**
     * Receives the details of a single distribution list, while getDistributionListResponse below
     * receives the lists themselves.
     */
    void getDistributionListDetailsResponse(GetDistributionListDetailsResponse response);
    void getDistributionlistDetailsResponseError(String errorMessage);

    void getDistributionListResponse(GetDistributionListResponse getDocumentPropertiesResponse);
    void getDistributionListResponseError(String errorMessage);

    /**
     * Uses the same UserListResponse type as getUsersResponse, but arrives through its own method
     * so the implementer can handle group members apart from plain users.
     */
    void getUserListGroupResponse(UserListResponse usersResponse);
    void getUserListGroupResponseError(String errorMessage);

    void getExternalEmailIDsResponse(ExternalEmailIDsResponse getDocumentPropertiesResponse);
    void getExternalEmailIDsResponseError(String errorMessage);

    void getGenealogyCorrespondanceResponse(GenealogyListResponse genealogyListResponse);
    void getGenealogyCorrespondanceError(String errorMessage);

    /**
     * Receives the parent tree item and TreeNode with the child genealogy, so the implementer can
     * attach the children under that node.
     */
    void getGenealogyCorrespondanceResponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 parent, TreeNode node_details);
    /**
     * Has no node argument, so the failed node cannot be identified from this call alone.
     */
    void getGenealogyCorrespondanceErrorChild(String errorMessage);
}
