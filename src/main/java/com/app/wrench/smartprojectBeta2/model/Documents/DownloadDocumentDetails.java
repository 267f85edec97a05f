/*
 * Describes one downloaded document as mapped from JSON by Gson, read through getters. It holds
 * the document's id, number and file name, its source and download paths, a file URL and the
 * IsInWrenchDrive flag.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadDocumentDetails {

    @SerializedName("DocumentID")
    @Expose
    private int DocumentID;
    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber;
    @SerializedName("FileName")
    @Expose
    private String FileName;
    /**
     * An int, not a boolean, so callers test it as a number; a missing key reads as 0, the same as
     * a sent 0.
     */
    @SerializedName("IsInWrenchDrive")
    @Expose
    private int IsInWrenchDrive;
    @SerializedName("SourcePath")
    @Expose
    private String SourcePath;
    @SerializedName("DownloadPath")
    @Expose
    private String DownloadPath;
    @SerializedName("FileURL")
    @Expose
    private String FileURL;

    public int getDocumentID() {
        return DocumentID;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getFileName() {
        return FileName;
    }

    public int getIsInWrenchDrive() {
        return IsInWrenchDrive;
    }

    public String getSourcePath() {
        return SourcePath;
    }

    public String getDownloadPath() {
        return DownloadPath;
    }

    public String getFileURL() {
        return FileURL;
    }
}
