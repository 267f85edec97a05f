/*
 * Receives a download result from JSON via Gson. It holds per-document DocumentOperationStatus and
 * DownloadDocumentDetails entries, file and web file paths, and viewer flags. Both lists stay null
 * when their keys are absent.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadDocumentResponse extends BaseResponse {

    public int getUsePDFViewer() {
        return UsePDFViewer;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getWebFilePath() {
        return WebFilePath;
    }

    public boolean isViewWithWebViewer() {
        return ViewWithWebViewer;
    }

    public List<DocumentOperationStatus> getDocumentOperationStatus() {
        return documentOperationStatus;
    }

    /**
     * An int flag; a missing key gives 0, the same as a sent 0.
     */
    @SerializedName("UsePDFViewer")
    @Expose
    private int UsePDFViewer;
    @SerializedName("FilePath")
    @Expose
    private String FilePath;
    @SerializedName("WebFilePath")
    @Expose
    private String WebFilePath;
    /**
     * A primitive boolean, so a missing key reads as false; its getter uses the is prefix that
     * Java uses for booleans.
     */
    @SerializedName("ViewWithWebViewer")
    @Expose
    private boolean ViewWithWebViewer;
    @SerializedName("documentOperationStatus")
    @Expose
    private List<DocumentOperationStatus> documentOperationStatus = null;

    public List<DownloadDocumentDetails> getDownloadDocumentDetails() {
        return downloadDocumentDetails;
    }

    @SerializedName("downloadDocumentDetails")
    @Expose
    private List<DownloadDocumentDetails> downloadDocumentDetails = null;
}
