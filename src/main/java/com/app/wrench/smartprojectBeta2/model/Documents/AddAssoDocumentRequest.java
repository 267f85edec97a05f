/*
 * Request body for linking documents, carrying a list of main-document entries and a list of
 * associated-document entries next to whatever BaseRequest adds. The fields are write-only through
 * setters. Their JSON keys are fixed by @SerializedName, and these keys start lower-case, unlike
 * most keys in this package.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAssoDocumentRequest extends BaseRequest {

    /**
     * Stores the caller's list reference as is. Changes made to that list after the setter call
     * still reach this request.
     */
    @Expose
    @SerializedName("mainDocumentDetails")
    private List<MainDocumentDetails> mainDocumentDetails;

    @Expose
    @SerializedName("associatedDocumentDetails")
    private List<AssociatedDocumentDetails> associatedDocumentDetails;

    public void setMainDocumentDetails(List<MainDocumentDetails> mainDocumentDetails) {
        this.mainDocumentDetails = mainDocumentDetails;
    }

    public void setAssociatedDocumentDetails(List<AssociatedDocumentDetails> associatedDocumentDetails) {
        this.associatedDocumentDetails = associatedDocumentDetails;
    }
}
