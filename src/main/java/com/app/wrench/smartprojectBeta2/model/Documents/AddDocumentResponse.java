/*
 * Reply to the add-document request. It exposes a list of AddDocumentResponseInfo read from the
 * "AddDocumentInfo" key next to whatever BaseResponse holds, and the list is null when that key is
 * missing.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddDocumentResponse extends BaseResponse {

    @Expose
    @SerializedName("AddDocumentInfo")
    private List<AddDocumentResponseInfo> AddDocumentInfo;

    public List<AddDocumentResponseInfo> getAddDocumentInfo() {
        return AddDocumentInfo;
    }
}
