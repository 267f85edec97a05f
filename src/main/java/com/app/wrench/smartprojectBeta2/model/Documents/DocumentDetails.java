/*
 * Holds one document's identity and revision data as read from or written to JSON through Gson.
 * Each field is bound by @SerializedName to a JSON key of the same spelling. Each field also
 * carries @Expose, so it is kept even when Gson is built to skip fields without that annotation.
 * Every numeric field is a boxed Integer, so a key missing from the JSON leaves it null rather
 * than 0. Getters and setters pass values straight through with no checks.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentDetails {
    @SerializedName("DocumentId")
    @Expose
    private java.lang.Integer DocumentId;
    @SerializedName("GenoKey")
    @Expose
    private java.lang.Integer GenoKey;
    @SerializedName("DocumentNumber")
    @Expose
    private String DocumentNumber;
    @SerializedName("DocumentDescription")
    @Expose
    private String DocumentDescription;
    @SerializedName("SheetNumber")
    @Expose
    private String SheetNumber;
    @SerializedName("OrderID")
    @Expose
    private java.lang.Integer OrderID;
    @SerializedName("InternalRevisionNumber")
    @Expose
    private java.lang.Integer InternalRevisionNumber;
    @SerializedName("VersionNumber")
    @Expose
    private java.lang.Integer VersionNumber;
    @SerializedName("RevisionNoValue")
    @Expose
    private String RevisionNoValue;

    public java.lang.Integer getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(java.lang.Integer documentId) {
        DocumentId = documentId;
    }

    public java.lang.Integer getGenoKey() {
        return GenoKey;
    }

    public void setGenoKey(java.lang.Integer genoKey) {
        GenoKey = genoKey;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        DocumentDescription = documentDescription;
    }

    public String getSheetNumber() {
        return SheetNumber;
    }

    public void setSheetNumber(String sheetNumber) {
        SheetNumber = sheetNumber;
    }

    public java.lang.Integer getOrderID() {
        return OrderID;
    }

    public void setOrderID(java.lang.Integer orderID) {
        OrderID = orderID;
    }

    public java.lang.Integer getInternalRevisionNumber() {
        return InternalRevisionNumber;
    }

    public void setInternalRevisionNumber(java.lang.Integer internalRevisionNumber) {
        InternalRevisionNumber = internalRevisionNumber;
    }

    public java.lang.Integer getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(java.lang.Integer versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getRevisionNoValue() {
        return RevisionNoValue;
    }

    public void setRevisionNoValue(String revisionNoValue) {
        RevisionNoValue = revisionNoValue;
    }
}
