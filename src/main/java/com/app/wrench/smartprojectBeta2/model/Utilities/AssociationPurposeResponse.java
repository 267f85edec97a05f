package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the JSON array "associationPurposeDetails", with a lowercase key, as
 * AssociationPurposeDetails items on top of BaseResponse. The list stays null if the key is
 * absent.
 */
public class AssociationPurposeResponse extends BaseResponse {
    @SerializedName("associationPurposeDetails")
    @Expose
    private List<AssociationPurposeDetails> associationPurposeDetails;

    public List<AssociationPurposeDetails> getAssociationPurposeDetails() {
        return associationPurposeDetails;
    }

    public void setAssociationPurposeDetails(List<AssociationPurposeDetails> associationPurposeDetails) {
        this.associationPurposeDetails = associationPurposeDetails;
    }
}
