/*
 * Read-only holder for one file associated with a document, filled by Gson from a JSON record and
 * then read through its getters. Each JSON key is bound to the field of the same spelling by
 * @SerializedName, and @Expose only matters when Gson is built to exclude unexposed fields. There
 * are no setters, so values come only from deserialization or from code in the same package.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecterDetails {

    @SerializedName("CreatedBy")
    @Expose

    String CreatedBy;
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
     * Primitive int fields stay 0 when the key is missing from the JSON, so a 0 cannot be told
     * apart from an absent value, while String fields stay null instead.
     */
    @SerializedName("VersionNumber")
    @Expose

    int VersionNumber;
    @SerializedName("AssociatedDocumentId")
    @Expose

    int AssociatedDocumentId;
    @SerializedName("AutoAttach")
    @Expose

    int AutoAttach;
    @SerializedName("FileType")
    @Expose

    String FileType;
    @SerializedName("FileID")
    @Expose

    int FileID;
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
     * The size is kept as a string, like the timestamps, and is returned unparsed, so callers must
     * parse it themselves.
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

    public int getVersionNumber() {
        return VersionNumber;
    }

    public int getAssociatedDocumentId() {
        return AssociatedDocumentId;
    }

    public int getAutoAttach() {
        return AutoAttach;
    }

    public String getFileType() {
        return FileType;
    }

    public int getFileID() {
        return FileID;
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
