/*
 * Describes one related document as Gson maps it from JSON. It holds the document's id, number,
 * sheet, description, revision and version data, and client and vendor numbers. It also holds a
 * link type and an object type, each with an id and a description, plus a genealogy string, a
 * weightage and a GenoKey. The class declares no base class, so only these seventeen fields are
 * mapped, each under its @SerializedName key. Every accessor just reads or writes its field.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedDocumentsDetail {

    /**
     * The client and vendor document numbers are both typed Object, so their Java type follows the
     * JSON value. Text becomes a String, but a bare number becomes a Double, so 1001 arrives as
     * 1001.0; convert these with care before displaying or comparing them.
     */
    @SerializedName("ClientDocumentNumber")
    @Expose
    private Object clientDocumentNumber;
    @SerializedName("DocumentDescription")
    @Expose
    private String documentDescription;
    @SerializedName("DocumentGenealogyString")
    @Expose
    private String documentGenealogyString;
    @SerializedName("DocumentID")
    @Expose
    private Integer documentID;
    @SerializedName("DocumentNumber")
    @Expose
    private String documentNumber;
    /**
     * Two revision forms are kept side by side: this Integer internal revision and the String
     * RevisionNumber and RevisionNumberValue. Gson fills each one from its own key without
     * relating them to each other.
     */
    @SerializedName("InternalRevisionNumber")
    @Expose
    private Integer internalRevisionNumber;
    @SerializedName("LinkTypeDescription")
    @Expose
    private String linkTypeDescription;
    @SerializedName("LinkTypeId")
    @Expose
    private Integer linkTypeId;
    @SerializedName("ObjectTypeDescription")
    @Expose
    private String objectTypeDescription;
    /**
     * The key Objecttype differs in case from the style of the other keys. Gson matches keys
     * case-sensitively, so the key must stay exactly as written.
     */
    @SerializedName("Objecttype")
    @Expose
    private Integer objecttype;
    @SerializedName("RevisionNumber")
    @Expose
    private String revisionNumber;
    @SerializedName("RevisionNumberValue")
    @Expose
    private String revisionNumberValue;
    @SerializedName("SheetNumber")
    @Expose
    private String sheetNumber;
    @SerializedName("VendorDocumentNumber")
    @Expose
    private Object vendorDocumentNumber;
    @SerializedName("VersionNumber")
    @Expose
    private Integer versionNumber;
    /**
     * An Integer, so a fractional weightage in the JSON, such as 2.5, makes Gson throw a
     * JsonSyntaxException while reading rather than rounding it.
     */
    @SerializedName("Weightage")
    @Expose
    private Integer weightage;


    /**
     * Unlike the fields above, this name starts uppercase, so the setter assigns it without this.
     * Renaming the field means changing the setter too, but the JSON key stays GenoKey.
     */
    @SerializedName("GenoKey")
    @Expose
    private Integer GenoKey;

    public Object getClientDocumentNumber() {
        return clientDocumentNumber;
    }

    public void setClientDocumentNumber(Object clientDocumentNumber) {
        this.clientDocumentNumber = clientDocumentNumber;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public String getDocumentGenealogyString() {
        return documentGenealogyString;
    }

    public void setDocumentGenealogyString(String documentGenealogyString) {
        this.documentGenealogyString = documentGenealogyString;
    }

    public Integer getDocumentID() {
        return documentID;
    }

    public void setDocumentID(Integer documentID) {
        this.documentID = documentID;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public Integer getInternalRevisionNumber() {
        return internalRevisionNumber;
    }

    public void setInternalRevisionNumber(Integer internalRevisionNumber) {
        this.internalRevisionNumber = internalRevisionNumber;
    }

    public String getLinkTypeDescription() {
        return linkTypeDescription;
    }

    public void setLinkTypeDescription(String linkTypeDescription) {
        this.linkTypeDescription = linkTypeDescription;
    }

    public Integer getLinkTypeId() {
        return linkTypeId;
    }

    public void setLinkTypeId(Integer linkTypeId) {
        this.linkTypeId = linkTypeId;
    }

    public String getObjectTypeDescription() {
        return objectTypeDescription;
    }

    public void setObjectTypeDescription(String objectTypeDescription) {
        this.objectTypeDescription = objectTypeDescription;
    }

    public Integer getObjecttype() {
        return objecttype;
    }

    public void setObjecttype(Integer objecttype) {
        this.objecttype = objecttype;
    }

    public String getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(String revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public String getRevisionNumberValue() {
        return revisionNumberValue;
    }

    public void setRevisionNumberValue(String revisionNumberValue) {
        this.revisionNumberValue = revisionNumberValue;
    }

    public String getSheetNumber() {
        return sheetNumber;
    }

    public void setSheetNumber(String sheetNumber) {
        this.sheetNumber = sheetNumber;
    }

    public Object getVendorDocumentNumber() {
        return vendorDocumentNumber;
    }

    public void setVendorDocumentNumber(Object vendorDocumentNumber) {
        this.vendorDocumentNumber = vendorDocumentNumber;
    }

    public Integer getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        this.versionNumber = versionNumber;
    }

    public Integer getWeightage() {
        return weightage;
    }

    public void setWeightage(Integer weightage) {
        this.weightage = weightage;
    }


    public Integer getGenoKey() {
        return GenoKey;
    }

    public void setGenoKey(Integer genoKey) {
        GenoKey = genoKey;
    }
}
