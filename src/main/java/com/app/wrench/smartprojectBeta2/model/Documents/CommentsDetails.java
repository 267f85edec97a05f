/*
 * Read-only record with package-private fields, filled by Gson from the annotated keys; only
 * getters are declared.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsDetails {
    @SerializedName("CreatedBy")
    @Expose
    String CreatedBy;

    /**
     * CreatedOn is kept as the raw String from the JSON; no date parsing happens here, so
     * formatting or comparing it is up to the caller.
     */
    @SerializedName("CreatedOn")
    @Expose
    String CreatedOn;

    @SerializedName("FileName")
    @Expose
    String FileName;

    @SerializedName("AssociationPurpose")
    @Expose
    String AssociationPurpose;

    @SerializedName("Description")
    @Expose
    String Description;

    /**
     * The int ids default to 0 when their keys are absent.
     */
    @SerializedName("AssociatedDocumentId")
    @Expose
    int AssociatedDocumentId;

    @SerializedName("DocumentType")
    @Expose
    int DocumentType;

    @SerializedName("LinkObjectVersionNo")
    @Expose
    int LinkObjectVersionNo;

    /**
     * Like CreatedOn, LastEditedOn and LastEditedBy are raw Strings and stay null when their keys
     * are absent.
     */
    @SerializedName("LastEditedOn")
    @Expose
    String LastEditedOn;

    @SerializedName("LastEditedBy")
    @Expose
    String LastEditedBy;

    @SerializedName("AssociatedId")
    @Expose
    int AssociatedId;

    /**
     * FileSize is a String, not a number, so arithmetic on it needs parsing by the caller, and a
     * missing key yields null.
     */
    @SerializedName("FileSize")
    @Expose
    String FileSize;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getFileName() {
        return FileName;
    }

    public String getAssociationPurpose() {
        return AssociationPurpose;
    }

    public String getDescription() {
        return Description;
    }

    public int getAssociatedDocumentId() {
        return AssociatedDocumentId;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public int getLinkObjectVersionNo() {
        return LinkObjectVersionNo;
    }

    public String getLastEditedOn() {
        return LastEditedOn;
    }

    public String getLastEditedBy() {
        return LastEditedBy;
    }

    public int getAssociatedId() {
        return AssociatedId;
    }

    public String getFileSize() {
        return FileSize;
    }
}
