/*
 * Receives one page of a document list from JSON via Gson: a list of SmartFolderDocDetails and a
 * total count, read through getters.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentListResponse extends BaseResponse {
    public List<SmartFolderDocDetails> getSmartFolderDocDetails() {
        return smartFolderDocDetails;
    }

    public String getTotalCount() {
        return totalCount;
    }

    @SerializedName("totalCount")
    @Expose
    private String totalCount;
    /**
     * Stays null, not empty, when the JSON has no smartFolderDocDetails key, so callers must check
     * it before iterating.
     */
    @SerializedName("smartFolderDocDetails")
    @Expose
    private List<SmartFolderDocDetails> smartFolderDocDetails = null;
}
