/*
 * Wraps a list of DocumentOperationParameters for a specter-details request on top of BaseRequest.
 * Only a setter exists, so the list is written in and never read back here.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class GetSpecterDetailsRequest extends BaseRequest {

    List<DocumentOperationParameters> documentOperationParameters;

    public void setDocumentOperationParameters(List<DocumentOperationParameters> documentOperationParameters) {
        this.documentOperationParameters = documentOperationParameters;
    }

}
