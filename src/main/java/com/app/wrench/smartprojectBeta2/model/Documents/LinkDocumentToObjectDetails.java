/*
 * Maps twelve JSON keys onto boxed fields, so each field can be null when its key is missing or a
 * caller never sets it. Every getter returns the field as stored, and every setter replaces it
 * without checks.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Have getter/setter of Link Document To Object Details
 */

public class LinkDocumentToObjectDetails {

    @SerializedName("DocumentId")
    @Expose
    private Integer DocumentId;
    @SerializedName("DocumentDescription")
    @Expose
    private String DocumentDescription;
    @SerializedName("CorrespondenceId")
    @Expose
    private Integer CorrespondenceId;
    @SerializedName("FileId")
    @Expose
    private Integer FileId;
    /**
     * InternalRevisionNumber and VersionNumber are separate numbers. Nothing here ties them to
     * each other or to DocumentId, so keeping them consistent is up to whoever fills the object.
     */
    @SerializedName("InternalRevisionNumber")
    @Expose
    private Integer InternalRevisionNumber;
    @SerializedName("VersionNumber")
    @Expose
    private Integer VersionNumber;
    @SerializedName("CorrRefNumber")
    @Expose
    private String CorrRefNumber;
    @SerializedName("AssoSubType")
    @Expose
    private Integer AssoSubType;
    @SerializedName("GenoKey")
    @Expose
    private Integer GenoKey;
    @SerializedName("ParentWBSLevel")
    @Expose
    private Integer ParentWBSLevel;
    /**
     * ExecuteAutoTaskLinking is a Boolean, so besides true and false it can be null when not set.
     * Code that unboxes it to boolean must handle null first, or it throws NullPointerException.
     */
    @SerializedName("ExecuteAutoTaskLinking")
    @Expose
    private Boolean ExecuteAutoTaskLinking;
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;

    public Integer getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(Integer documentId) {
        DocumentId = documentId;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        DocumentDescription = documentDescription;
    }

    public Integer getCorrespondenceId() {
        return CorrespondenceId;
    }

    public void setCorrespondenceId(Integer correspondenceId) {
        CorrespondenceId = correspondenceId;
    }

    public Integer getFileId() {
        return FileId;
    }

    public void setFileId(Integer fileId) {
        FileId = fileId;
    }

    public Integer getInternalRevisionNumber() {
        return InternalRevisionNumber;
    }

    public void setInternalRevisionNumber(Integer internalRevisionNumber) {
        InternalRevisionNumber = internalRevisionNumber;
    }

    public Integer getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(Integer versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getCorrRefNumber() {
        return CorrRefNumber;
    }

    public void setCorrRefNumber(String corrRefNumber) {
        CorrRefNumber = corrRefNumber;
    }

    public Integer getGenoKey() {
        return GenoKey;
    }

    public void setGenoKey(Integer genoKey) {
        GenoKey = genoKey;
    }

    public Integer getParentWBSLevel() {
        return ParentWBSLevel;
    }

    public void setParentWBSLevel(Integer parentWBSLevel) {
        ParentWBSLevel = parentWBSLevel;
    }

    public Boolean getExecuteAutoTaskLinking() {
        return ExecuteAutoTaskLinking;
    }

    public void setExecuteAutoTaskLinking(Boolean executeAutoTaskLinking) {
        ExecuteAutoTaskLinking = executeAutoTaskLinking;
    }

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    /**
     * The AssoSubType accessors come last, although the field sits between CorrRefNumber and
     * GenoKey. Accessor order has no effect on the JSON, because Gson reads fields, not getters.
     */
    public Integer getAssoSubType() {
        return AssoSubType;
    }

    public void setAssoSubType(Integer assoSubType) {
        AssoSubType = assoSubType;
    }
}
