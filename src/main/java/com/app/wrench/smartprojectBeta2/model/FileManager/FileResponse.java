/*
 * Per-file outcome returned inside ManageFileResponse. It carries the file id, a URL or Base64
 * content, an error message and a status code, each bound to a JSON key through @SerializedName.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileResponse {


    /**
     * Boxed Integer fields stay null when the key is missing, so unboxing FileID or ProcessStatus
     * to int without a null check throws NullPointerException.
     */
    @SerializedName("FileID")
    @Expose
    private Integer FileID;

    @SerializedName("FileUrl")
    @Expose
    private String FileUrl;

    /**
     * Holds the file content as Base64 text rather than raw bytes.
     */
    @SerializedName("Base64String")
    @Expose
    private String Base64String;

    @SerializedName("ErrorMsg")
    @Expose
    private String ErrorMsg;

    @SerializedName("ProcessStatus")
    @Expose
    private Integer ProcessStatus;




    public Integer getFileID() {
        return FileID;
    }


    public void setFileID(Integer FileID) {
        this.FileID = FileID;
    }


    public String getFileUrl() {
        return FileUrl;
    }


    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }


    public String getBase64String() {
        return Base64String;
    }


    public void setBase64String(String Base64String) {
        this.Base64String = Base64String;
    }


    public String getErrorMsg() {
        return ErrorMsg;
    }


    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }


    public Integer getProcessStatus() {
        return ProcessStatus;
    }


    public void setProcessStatus(Integer ProcessStatus) {
        this.ProcessStatus = ProcessStatus;
    }
}
