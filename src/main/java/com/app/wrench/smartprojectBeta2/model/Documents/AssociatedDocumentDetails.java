/*
 * Mutable holder for one associated document's details, built by callers through setters. No field
 * carries @SerializedName, so JSON written from it with Gson's default naming uses the field names
 * themselves as keys, including the lower-case documentType and userFilePath.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class AssociatedDocumentDetails {

    /**
     * ProcessId is a primitive, so an instance whose setProcessId was never called still carries
     * 0.
     */
    int ProcessId;
    /**
     * The Integer fields start as null so an unset value stays distinct from 0; with Gson's
     * default settings null fields are left out when writing JSON, so only values a caller set are
     * sent.
     */
    Integer FileId = null;
    String FileType = null;
    /**
     * The String fields have no initializer and stay null until set.
     */
    String FileName;
    String TempFileURL;
    String SourceLocation;
    String Description;
    String AssociationPurpose;
    Integer RunId = null;
    Integer RoutingId = null;
    Integer RoutingSubId = null;
    Integer AutoAttach = null;
    Integer AssociationType = null;
    /**
     * Only documentType and userFilePath begin with a lower-case letter; renaming either would
     * change its JSON key under default field naming.
     */
    Integer documentType = null;
    String PDFCommentFileName;
    Integer WrenchDocumentId_Of_ExistingFile = null;
    String TempWebFileURL;
    String userFilePath;

    public int getProcessId() {
        return ProcessId;
    }

    /**
     * setProcessId takes a primitive, so null cannot be passed here, unlike the Integer setters
     * below.
     */
    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public Integer getFileId() {
        return FileId;
    }

    public void setFileId(Integer fileId) {
        FileId = fileId;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getTempFileURL() {
        return TempFileURL;
    }

    public void setTempFileURL(String tempFileURL) {
        TempFileURL = tempFileURL;
    }

    public String getSourceLocation() {
        return SourceLocation;
    }

    public void setSourceLocation(String sourceLocation) {
        SourceLocation = sourceLocation;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAssociationPurpose() {
        return AssociationPurpose;
    }

    public void setAssociationPurpose(String associationPurpose) {
        AssociationPurpose = associationPurpose;
    }

    public Integer getRunId() {
        return RunId;
    }

    public void setRunId(Integer runId) {
        RunId = runId;
    }

    public Integer getRoutingId() {
        return RoutingId;
    }

    public void setRoutingId(Integer routingId) {
        RoutingId = routingId;
    }

    public Integer getRoutingSubId() {
        return RoutingSubId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        RoutingSubId = routingSubId;
    }

    public Integer getAutoAttach() {
        return AutoAttach;
    }

    public void setAutoAttach(Integer autoAttach) {
        AutoAttach = autoAttach;
    }

    public Integer getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(Integer associationType) {
        AssociationType = associationType;
    }

    public Integer getDocumentType() {
        return documentType;
    }

    public void setDocumentType(Integer documentType) {
        this.documentType = documentType;
    }

    public String getPDFCommentFileName() {
        return PDFCommentFileName;
    }

    /**
     * The parameter shares the field's name, so the assignment needs this. to reach the field
     * instead of reassigning the parameter.
     */
    public void setPDFCommentFileName(String PDFCommentFileName) {
        this.PDFCommentFileName = PDFCommentFileName;
    }

    public Integer getWrenchDocumentId_Of_ExistingFile() {
        return WrenchDocumentId_Of_ExistingFile;
    }

    public void setWrenchDocumentId_Of_ExistingFile(Integer wrenchDocumentId_Of_ExistingFile) {
        WrenchDocumentId_Of_ExistingFile = wrenchDocumentId_Of_ExistingFile;
    }

    public String getTempWebFileURL() {
        return TempWebFileURL;
    }

    public void setTempWebFileURL(String tempWebFileURL) {
        TempWebFileURL = tempWebFileURL;
    }

    public String getUserFilePath() {
        return userFilePath;
    }

    public void setUserFilePath(String userFilePath) {
        this.userFilePath = userFilePath;
    }
}
