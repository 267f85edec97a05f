/*
 * Describes one association purpose as an id and a description read by Gson. Both are boxed or
 * reference types, so either can be null when its key is missing.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssociationPurposeDetails {
    @SerializedName("PurposeId")
    @Expose
    private Integer PurposeId;
    @SerializedName("PurposeDescription")
    @Expose
    private String PurposeDescription;

    public Integer getPurposeId() {
        return PurposeId;
    }

    public void setPurposeId(Integer purposeId) {
        PurposeId = purposeId;
    }

    public String getPurposeDescription() {
        return PurposeDescription;
    }

    public void setPurposeDescription(String purposeDescription) {
        PurposeDescription = purposeDescription;
    }
}
