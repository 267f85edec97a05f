/*
 * Read-only pair of ids filled by Gson from the AssociatedId and AddedAssociatedDocumentId keys;
 * the fields are package-private, so classes in this package can also write them directly.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddedAssoDocumentDetails {
    @SerializedName("AssociatedId")
    @Expose
    int AssociatedId;

    @SerializedName("AddedAssociatedDocumentId")
    @Expose
    int AddedAssociatedDocumentId;

    public int getAddedAssociatedDocumentId() {
        return AddedAssociatedDocumentId;
    }

    public int getAssociatedId() {
        return AssociatedId;
    }
}
