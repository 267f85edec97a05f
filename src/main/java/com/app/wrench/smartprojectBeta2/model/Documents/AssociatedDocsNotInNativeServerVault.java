/*
 * Extends BaseResponse with one list, which Gson reads from the JSON key AssoID rather than from a
 * key matching the field name.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssociatedDocsNotInNativeServerVault extends BaseResponse {
    /**
     * If the payload lacks AssoID, the getter returns null rather than an empty list, so callers
     * must check before iterating.
     */
    @SerializedName("AssoID")
    @Expose
    List<AssociatedDocumentOperationParameters> AssociatedDocsNotInVault ;

    public List<AssociatedDocumentOperationParameters> getAssociatedDocsNotInVault() {
        return AssociatedDocsNotInVault;
    }
}
