/*
 * Declares callbacks for the second document-details tab, with success methods taking response
 * models and error methods taking a String. They cover specter and comment details,
 * associated-document download and its pre-validation, bulk security checks, and
 * associated-document deletion.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocsNotInNativeServerVault;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadAssociatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetCommentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetSpecterDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

public interface DocumentDetailsViewTab2 {
    void displaySpecterResponsepre(GetSpecterDetailsResponse getSpecterDetailsResponse);

    void displaySpecterDetailError(String errorMessage);

    void displayCommentResponsepre(GetCommentDetailsResponse getCommentDetailsResponse);

    void displayCommentDetailError(String errorMessage);

    void downloadAssociatedDocumentResponse(DownloadAssociatedDocumentResponse downloadAssociatedDocumentResponse);

    void downloadAssociatedDocumentError(String errorMessage);

    /**
     * Receives the docId along with the bulk security result, so the handler can tie the answer
     * back to one document.
     */
    void getSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse, int docId);

    void getSecuirtyError(String error);

    void deleteAssociatedDocumentResponse(BaseResponse baseResponse);

    void deleteAssociatedDocumentError(String error);

    /**
     * Pre-validation delivers an AssociatedDocsNotInNativeServerVault model rather than a generic
     * response.
     */
    void prevalidateDownloadDocumentResponse(AssociatedDocsNotInNativeServerVault associatedDocsNotInNativeServerVault);

    void prevalidateDownloadDocumentError(String error);
}
