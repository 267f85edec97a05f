/*
 * Batches several ManageFileRequest items into one request. Each item extends BaseRequest too, so
 * each carries its own copy of the base fields besides the wrapper's.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManageBulkFileRequest extends BaseRequest {

    @SerializedName("ManageFileRequest")
    @Expose
    private List<ManageFileRequest> ManageFileRequest;

    public List<ManageFileRequest> getManageFileRequest() {
        return ManageFileRequest;
    }

    public void setManageFileRequest(List<ManageFileRequest> manageFileRequest) {
        ManageFileRequest = manageFileRequest;
    }
}
