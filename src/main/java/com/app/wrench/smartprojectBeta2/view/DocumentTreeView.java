/*
 * Declares callbacks for a document tree screen built on TreeNode. They deliver personal folder
 * structure, genealogy lists, correspondence genealogy details and bulk security checks, each
 * paired with a String error method.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.holder.IconTreeItemHolder;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.Documents.GetWrenchTypeCorrespondenceGenealogyDetails;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusGetPersonalFolderStructureResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.unnamed.b.atv.model.TreeNode;

public interface DocumentTreeView {
    void getBulkCheckSecurityResponse(BulkCheckSecurityResponse securityResponse);

    void documentTreeResponseFromView(NucleusGetPersonalFolderStructureResponse nucleusGetPersonalFolderStructureResponse);

    void documentTreeResponseError(String error);

    void getBulkCheckSecurityError(String error);

    /**
     * This child variant carries an IconTreeItem and a TreeNode alongside the folder structure.
     * The handler can then place the returned children under that node instead of rebuilding the
     * whole tree.
     */
    void documentTreeResponseFromViewChild(NucleusGetPersonalFolderStructureResponse nucleusGetPersonalFolderStructureResponse, IconTreeItemHolder.IconTreeItem iconTreeItem, TreeNode node);

    /**
     * Genealogy children arrive with a SearchTreeItemHolder.IconTreeItem2 and a TreeNode,
     * mirroring the folder-structure child callback above. They report errors through
     * getGenealogyResponseChildError.
     */
    void getGenealogyReponseChild(GenealogyListResponse genealogyListResponse, SearchTreeItemHolder.IconTreeItem2 iconTreeItem2, TreeNode node);

    void getGenealogyResponseChildError(String errorMessage);

    void getGenealogyResponse(GenealogyListResponse genealogyListResponse);

    void getGenealogyResponseError(String errorMessage);

    void getWrenchTypeCorrespondenceGenealogyError(String errorMessage);

    void getWrenchTypeCorrespondenceGenealogyResponse(GetWrenchTypeCorrespondenceGenealogyDetails details);
}
