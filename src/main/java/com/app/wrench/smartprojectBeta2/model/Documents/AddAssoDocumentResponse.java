/*
 * Reply to the associate-documents request. It exposes one per-operation status list and one list
 * of added associated-document details, each read only through its getter. Either list is null if
 * its key is missing from the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAssoDocumentResponse extends BaseResponse {
    @Expose
    @SerializedName("docOperationStatus")
    private List<DocumentOperationStatus> docOperationStatus ;

    @Expose
    @SerializedName("AddedAssociatedDocuments")
    private List<AddedAssoDocumentDetails> AddedAssociatedDocuments ;

    public List<AddedAssoDocumentDetails> getAddedAssociatedDocuments() {
        return AddedAssociatedDocuments;
    }

    public List<DocumentOperationStatus> getDocOperationStatus() {
        return docOperationStatus;
    }
}
