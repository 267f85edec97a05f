/*
 * Adds a DocumentList, read by Gson from the key DocumentList, to what BaseResponse carries; the
 * list is null when that key is missing.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrevalidateDownloadDocumentResponse extends BaseResponse {

    public List<DocumentOperationParameters> getDocumentList() {
        return DocumentList;
    }

    @SerializedName("DocumentList")
    @Expose
    List<DocumentOperationParameters> DocumentList;
}
