/*
 * Id set for one associated document, with setters so callers can build it and Gson-bound keys so
 * it can be read from or written to JSON; it is the element type of the list in
 * AssociatedDocsNotInNativeServerVault.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssociatedDocumentOperationParameters {

    /**
     * All five fields are primitive ints, so a key absent from the JSON, or a setter never called,
     * leaves 0; no field can mark a value as unset separately from 0.
     */
    @SerializedName("AssoID")
    @Expose
    private int AssoID;

    @SerializedName("AssociatedDocumentId")
    @Expose
    private int AssociatedDocumentId;

    @SerializedName("AssociationType")
    @Expose
    private int AssociationType;

    @SerializedName("ParentDocumentId")
    @Expose
    private int ParentDocumentId;

    @SerializedName("VersionNumber")
    @Expose
    private int VersionNumber;

    public void setAssoID(int assoID) {
        AssoID = assoID;
    }

    public void setAssociatedDocumentId(int associatedDocumentId) {
        AssociatedDocumentId = associatedDocumentId;
    }

    public void setVersionNumber(int versionNumber) {
        VersionNumber = versionNumber;
    }

    public void setParentDocumentId(int parentDocumentId) {
        ParentDocumentId = parentDocumentId;
    }

    public void setAssociationType(int associationType) {
        AssociationType = associationType;
    }

    public int getAssoID() {
        return AssoID;
    }

    public int getAssociatedDocumentId() {
        return AssociatedDocumentId;
    }

    public int getVersionNumber() {
        return VersionNumber;
    }

    public int getParentDocumentId() {
        return ParentDocumentId;
    }

    public int getAssociationType() {
        return AssociationType;
    }
}
