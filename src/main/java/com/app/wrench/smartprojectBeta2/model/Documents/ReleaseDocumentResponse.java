/*
 * Adds a list of DocumentOperationStatus entries to BaseResponse, which Gson fills from the key
 * named in @SerializedName.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseDocumentResponse extends BaseResponse {


    @SerializedName("ProcessId")
    @Expose
    private List<DocumentOperationStatus> ReleaseStatusCollection ;

    /**
     * Returns null when the response had no value for that key, so callers need a null check
     * before iterating.
     */
    public List<DocumentOperationStatus> getReleaseStatusCollection() {
        return ReleaseStatusCollection;
    }

    public void setReleaseStatusCollection(List<DocumentOperationStatus> releaseStatusCollection) {
        ReleaseStatusCollection = releaseStatusCollection;
    }

}
