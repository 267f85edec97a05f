package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to a document info request: one DocumentInfo entry per requested document. The list is
 * null when the key is absent.
 */
public class DocumentInfoResponse extends BaseResponse {
    @SerializedName("DocumentInfo")
    @Expose
    private List<DocumentInfo> DocumentInfo;

    public List<DocumentInfo> getDocumentInfo() {
        return DocumentInfo;
    }

    /**
     * One document of the reply, wrapping its DocumentDetails.
     */
    public static class DocumentInfo {
        @SerializedName("DocumentDetails")
        @Expose
        private DocumentDetails DocumentDetails;

        public DocumentDetails getDocumentDetails() {
            return DocumentDetails;
        }
    }
}
