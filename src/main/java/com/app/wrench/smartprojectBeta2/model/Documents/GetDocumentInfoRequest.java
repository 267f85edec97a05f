/*
 * Bundles a list of DocumentOperationParameters and an array of property codes into one request on
 * top of BaseRequest.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class GetDocumentInfoRequest extends BaseRequest {

    /**
     * The getters return the same list and array the caller passed in, not copies, so later
     * changes to them show through in this request.
     */
    List<DocumentOperationParameters> documentOperationParameters;
    int[] documentProperties;

    public List<DocumentOperationParameters> getDocumentOperationParameters() {
        return documentOperationParameters;
    }

    public void setDocumentOperationParameters(List<DocumentOperationParameters> documentOperationParameters) {
        this.documentOperationParameters = documentOperationParameters;
    }

    public int[] getDocumentProperties() {
        return documentProperties;
    }

    public void setDocumentProperties(int[] documentProperties) {
        this.documentProperties = documentProperties;
    }
}
