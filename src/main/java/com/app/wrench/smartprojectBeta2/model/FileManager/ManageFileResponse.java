/*
 * Response to a file management call that holds a single FileID plus a list of per-file
 * FileResponse results beside the BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageFileResponse extends BaseResponse {

    @SerializedName("FileID")
    @Expose
    private Integer FileID;


    /**
     * List of per-file results; it is null when the key is absent, so check it before iterating.
     */
    @SerializedName("FileResponse")
    @Expose
    private List<FileResponse> FileResponse;


    public Integer getFileID() {
        return FileID;
    }


    public void setFileID(Integer FileID) {
        this.FileID = FileID;
    }


    public List<FileResponse> getFileResponse() {
        return FileResponse;
    }


    public void setFileResponse(List<FileResponse> FileResponse) {
        this.FileResponse = FileResponse;
    }
}
