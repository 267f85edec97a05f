/*
 * Response wrapper whose only own field is the list of related document details under the
 * RelatedDocumentsDetails key. Any fields BaseResponse declares are bound from the same JSON
 * object.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskRelatedDocumentResponse extends BaseResponse {

    /**
     * Stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("RelatedDocumentsDetails")
    @Expose
    private List<RelatedDocumentsDetail> relatedDocumentsDetails = null;

    public List<RelatedDocumentsDetail> getRelatedDocumentsDetails() {
        return relatedDocumentsDetails;
    }

    public void setRelatedDocumentsDetails(List<RelatedDocumentsDetail> relatedDocumentsDetails) {
        this.relatedDocumentsDetails = relatedDocumentsDetails;
    }

}
