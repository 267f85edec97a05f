/*
 * Adds a list of DocumentToRelease entries to the BaseRequest fields, written by Gson under the
 * key DocumentsToRelease.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseDocumentRequest extends BaseRequest {


    /**
     * Starts null, and Gson drops null fields by default, so an unset list is left out of the
     * JSON.
     */
    @SerializedName("DocumentsToRelease")
    @Expose
    private List<DocumentToRelease> DocumentsToRelease = null;

    public List<DocumentToRelease> getDocumentsToRelease() {
        return DocumentsToRelease;
    }

    public void setDocumentsToRelease(List<DocumentToRelease> documentsToRelease) {
        DocumentsToRelease = documentsToRelease;
    }

}
