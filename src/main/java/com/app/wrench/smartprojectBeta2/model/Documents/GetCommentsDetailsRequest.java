/*
 * Requests comment details for the documents in a list of DocumentOperationParameters. The setter
 * stores the caller's list reference, and an unset list stays null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class GetCommentsDetailsRequest extends BaseRequest {
    public void setDocumentOperationParameters(List<DocumentOperationParameters> documentOperationParameters) {
        this.documentOperationParameters = documentOperationParameters;
    }

    List<DocumentOperationParameters> documentOperationParameters;
}
