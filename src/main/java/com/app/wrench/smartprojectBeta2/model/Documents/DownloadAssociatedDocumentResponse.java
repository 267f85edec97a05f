/*
 * Receives the result of an associated-document download from JSON via Gson. It holds per-document
 * AssociatedDocumentOperationResponse entries, a file path, a web file path and a flag for using a
 * web viewer.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadAssociatedDocumentResponse extends BaseResponse {

    public List<AssociatedDocumentOperationResponse> getAssociatedDocumentOperationResponse() {
        return associatedDocumentOperationResponse;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getWebFilePath() {
        return WebFilePath;
    }

    public Boolean getViewWithWebViewer() {
        return ViewWithWebViewer;
    }

    @SerializedName("associatedDocumentOperationResponse")
    @Expose
    private List<AssociatedDocumentOperationResponse> associatedDocumentOperationResponse = null;
    @SerializedName("FilePath")
    @Expose
    private String FilePath;
    @SerializedName("WebFilePath")
    @Expose
    private String WebFilePath;
    /**
     * A boxed Boolean, unlike the primitive boolean in DownloadDocumentResponse. A missing key
     * gives null, and unboxing it throws NullPointerException.
     */
    @SerializedName("ViewWithWebViewer")
    @Expose
    private Boolean ViewWithWebViewer;


}
