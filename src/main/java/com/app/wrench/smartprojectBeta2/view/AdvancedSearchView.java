/*
 * Declares the callbacks that an advanced-search screen implements to receive lookup results. Each
 * lookup has a pair of methods: one takes the typed response model on success, the other takes a
 * String message on failure. The lookups cover areas, search criteria, project security, custom
 * property values, lifecycle and approval statuses, systems, users, sheet sizes, origin types,
 * object search results and genealogy. Genealogy has a second pair for child levels, so one tree
 * can be filled one level at a time.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.unnamed.b.atv.model.TreeNode;

public interface AdvancedSearchView {
    void getAreaCodeResponse(AreaListResponse areaListResponse);
    void getAreaResponseError(String s);

    /**
     * Delivers the criteria definitions for the search form, while getSearchObjectResponse further
     * down delivers the matching objects.
     */
    void searchCriteriaResponse(ObjectSearchCriteriaResponse objectSearchCriteriaResponse);
    void searchCriteriaResponseError(String s);

    void getEnableProjectSecurityResponse(EnableProjectSecurityResponse objectSearchCriteriaResponse);
    void getEnableProjectSecurityError(String s);

    void getCustompropertyResponse(CustomPropertyLOVResponse objectSearchCriteriaResponse);
    void getCustomPropertyResponseError(String s);

    void getLifeCycleStatusResponse(LifeCycleStatusListResponse objectSearchCriteriaResponse);
    void getLifeCycleStatusResponseError(String s);

    void getApprovalStatusResponse(ApprovalStatusListResponse objectSearchCriteriaResponse);
    void getApprovalStatusError(String s);

    void getInternalApprovalStatusResponse(InternalApprovalStatusListResponse objectSearchCriteriaResponse);
    void getInternalApprovalError(String s);

    void getApprovalRequirementResponse(ApprovalRequirementListResponse objectSearchCriteriaResponse);
    void getApprovalRequirementError(String s);

    void getSystemResponse(SystemListResponse objectSearchCriteriaResponse);
    void getSystemResponseError(String s);

    void getUsersResponse(UserListResponse usersResponse);
    void getUserError(String errorMessage);

    void getSheetSizeResponse(SheetSizeList usersResponse);
    void getSheetSizeError(String errorMessage);

    void getOriginResponse(OriginTypeResponse originTypeResponse);
    void getOriginError(String errorMessage);

    /**
     * Receives the objects found by a search, using the same SearchObjectResponse type that other
     * views in this package also receive.
     */
    void getSearchObjectResponse(SearchObjectResponse response);
    void getSearchObjectError(String errorMessage);

    /**
     * Receives the top level of a genealogy tree. Child levels arrive through
     * getGenealogyResponseChild instead.
     */
    void getGenealogyResponse(GenealogyListResponse genealogyListResponse);
    void getGenealogyError(String errorMessage);

    /**
     * Besides the child list, it receives the parent tree item and the TreeNode the result belongs
     * to. The implementer can therefore attach the children under that node without tracking which
     * expansion is pending.
     */
    void getGenealogyResponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 parent, TreeNode node_details);

    /**
     * Receives only a message, so the arguments alone do not say which node's expansion failed.
     */
    void getGenealogyErrorChild(String errorMessage);

}
