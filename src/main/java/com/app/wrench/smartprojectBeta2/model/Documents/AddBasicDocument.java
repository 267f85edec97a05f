/*
 * Describes one document to be added: process, type, numbering, sheet, revision, lifecycle, file
 * and GPS details. Fields are set one by one through setters and read back through getters. Most
 * number fields are primitive ints and start at 0. A few are boxed Integers that start as null, so
 * a serializer that skips nulls, as Gson does by default, leaves those keys out until they are
 * set. For NumberofSheets, SheetSize, TemplateId and ExternalAgencyTransmittalNumber, the getter
 * returns int, so it must only be called after the matching setter.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class AddBasicDocument {

    /**
     * These primitives have no initializer, so an unset ProcessId, DocumentType or GenealogyId is
     * sent as 0 and cannot be told apart from an explicit 0.
     */
    private int ProcessId;
    private int DocumentType;
    private String CorresRefNumber;
    private int GenealogyId;
    /**
     * The GPS values default to 0.0. A document whose GPS setters were never called therefore
     * reports latitude 0.0, longitude 0.0 and altitude 0.0, not an absent location.
     */
    private double GpsLatitude;
    private double GpsLongitude;
    private double GpsAltitude;
    /**
     * GpsLocation is free text kept next to the numeric coordinates. Nothing here keeps the two
     * consistent.
     */
    private String GpsLocation;


    public double getGpsLatitude() {
        return GpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        GpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return GpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        GpsLongitude = gpsLongitude;
    }

    public double getGpsAltitude() {
        return GpsAltitude;
    }

    public void setGpsAltitude(double gpsAltitude) {
        GpsAltitude = gpsAltitude;
    }

    public String getGpsLocation() {
        return GpsLocation;
    }

    public void setGpsLocation(String gpsLocation) {
        GpsLocation = gpsLocation;
    }

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    public void setGenealogyId(int genealogyId) {
        GenealogyId = genealogyId;
    }

    /**
     * This setter and the ones after it write fields declared further down. Java allows this,
     * because field declaration order inside a class does not limit use in methods.
     */
    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public void setDocumentDescription(String documentDescription) {
        DocumentDescription = documentDescription;
    }

    public void setSheetnumber(String sheetnumber) {
        Sheetnumber = sheetnumber;
    }

    /**
     * Takes an int and boxes it into the Integer field. For example, setNumberofSheets(3) stores
     * Integer 3. After any call the field is no longer null, and no setter can make it null again.
     */
    public void setNumberofSheets(int numberofSheets) {
        NumberofSheets = numberofSheets;
    }

    /**
     * SheetSize is an Integer with no initializer, so it is null until this is called, just like
     * the fields given an explicit null.
     */
    public void setSheetSize(int sheetSize) {
        SheetSize = sheetSize;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    /**
     * Boxed like SheetSize. TemplateId stays null, and can be left out of the output, until a
     * value is set here.
     */
    public void setTemplateId(int templateId) {
        TemplateId = templateId;
    }

    /**
     * Boxes into RevisionSeriesId. Its getter returns Integer, so unlike the other boxed fields it
     * can hand back null without throwing.
     */
    public void setRevisionSeriesId(int revisionSeriesId) {
        RevisionSeriesId = revisionSeriesId;
    }

    public void setRevisionNumberIndex(int revisionNumberIndex) {
        RevisionNumberIndex = revisionNumberIndex;
    }

    public void setUserRevisionSeriesId(int userRevisionSeriesId) {
        UserRevisionSeriesId = userRevisionSeriesId;
    }

    public void setUserRevisionNumberIndex(int userRevisionNumberIndex) {
        UserRevisionNumberIndex = userRevisionNumberIndex;
    }

    public void setUserRevisionNumberValue(String userRevisionNumberValue) {
        UserRevisionNumberValue = userRevisionNumberValue;
    }

    public void setUserRevisionNumberStatus(int userRevisionNumberStatus) {
        UserRevisionNumberStatus = userRevisionNumberStatus;
    }

    public void setLifeCycleStatusCode(String lifeCycleStatusCode) {
        LifeCycleStatusCode = lifeCycleStatusCode;
    }

    public void setApprovalRequirementCode(String approvalRequirementCode) {
        ApprovalRequirementCode = approvalRequirementCode;
    }

    public void setAutoCadSpace(int autoCadSpace) {
        AutoCadSpace = autoCadSpace;
    }

    public void setFileComposition(int fileComposition) {
        FileComposition = fileComposition;
    }

    public void setEndOfLife(String endOfLife) {
        EndOfLife = endOfLife;
    }

    public void setWorkflowTeamId(int workflowTeamId) {
        WorkflowTeamId = workflowTeamId;
    }

    public void setExternalFilesFetchMode(int externalFilesFetchMode) {
        ExternalFilesFetchMode = externalFilesFetchMode;
    }

    public void setExternalFilesFetchOption(int externalFilesFetchOption) {
        ExternalFilesFetchOption = externalFilesFetchOption;
    }

    public void setAddAsReleased(int addAsReleased) {
        AddAsReleased = addAsReleased;
    }

    public void setClientDocumentNumber(String clientDocumentNumber) {
        ClientDocumentNumber = clientDocumentNumber;
    }

    public void setVendorDocumentNumber(String vendorDocumentNumber) {
        VendorDocumentNumber = vendorDocumentNumber;
    }

    public void setWrenchDocumentId(int wrenchDocumentId) {
        WrenchDocumentId = wrenchDocumentId;
    }

    public void setDocumentAddedWithPhysicalFile(int documentAddedWithPhysicalFile) {
        DocumentAddedWithPhysicalFile = documentAddedWithPhysicalFile;
    }

    /**
     * The number is stored boxed, while the matching receipt date next to it is a plain String
     * with no link enforced between the two.
     */
    public void setExternalAgencyTransmittalNumber(int externalAgencyTransmittalNumber) {
        ExternalAgencyTransmittalNumber = externalAgencyTransmittalNumber;
    }

    public void setExternalAgencyTransmittalRecieptDate(String externalAgencyTransmittalRecieptDate) {
        ExternalAgencyTransmittalRecieptDate = externalAgencyTransmittalRecieptDate;
    }

    public void setDependentDocument(int dependentDocument) {
        DependentDocument = dependentDocument;
    }

    public void setTemplateFileName(String templateFileName) {
        TemplateFileName = templateFileName;
    }

    public void setDocumentOriginType(int documentOriginType) {
        DocumentOriginType = documentOriginType;
    }

    public void setDocumentOriginName(String documentOriginName) {
        DocumentOriginName = documentOriginName;
    }

    public void setAreaCodeID(String areaCodeID) {
        AreaCodeID = areaCodeID;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public void setFileURL(String fileURL) {
        FileURL = fileURL;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setSourceLocation(String sourceLocation) {
        SourceLocation = sourceLocation;
    }

    public void setEncryptedFile(String encryptedFile) {
        EncryptedFile = encryptedFile;
    }

    public void setFileId(int fileId) {
        FileId = fileId;
    }

    public void setParentWBSLevelCode(int parentWBSLevelCode) {
        ParentWBSLevelCode = parentWBSLevelCode;
    }

    private String DocumentNumber;
    private String DocumentDescription;
    private String Sheetnumber;
    /**
     * The explicit "= null" gives the same value as the default for an Integer field. It marks
     * this as one of the fields that start absent rather than 0.
     */
    private Integer NumberofSheets = null;
    /**
     * Integer with no initializer, so it starts as null, the same as NumberofSheets.
     */
    private Integer SheetSize;
    private int ProjectId;
    /**
     * Starts as null, and getTemplateId unboxes it.
     */
    private Integer TemplateId;
    /**
     * Starts as null and stays nullable through its Integer getter.
     */
    private Integer RevisionSeriesId = null;
    /**
     * The remaining revision fields are primitives. RevisionNumberIndex, UserRevisionSeriesId and
     * the others below default to 0, not null.
     */
    private int RevisionNumberIndex;
    private int UserRevisionSeriesId;
    private int UserRevisionNumberIndex;
    private String UserRevisionNumberValue;
    private int UserRevisionNumberStatus;
    private String LifeCycleStatusCode;
    private String ApprovalRequirementCode;
    private int AutoCadSpace;
    private int FileComposition;
    private String EndOfLife;
    private int WorkflowTeamId;
    private int ExternalFilesFetchMode;
    private int ExternalFilesFetchOption;
    private int AddAsReleased;
    private String ClientDocumentNumber;
    private String VendorDocumentNumber;
    private int WrenchDocumentId;
    private int DocumentAddedWithPhysicalFile;
    /**
     * Starts as null. getExternalAgencyTransmittalNumber returns int, so it needs the setter to
     * have run first.
     */
    private Integer ExternalAgencyTransmittalNumber = null;
    /**
     * Held as text. No date format is checked or parsed.
     */
    private String ExternalAgencyTransmittalRecieptDate;
    private int DependentDocument;
    private String TemplateFileName;
    private int DocumentOriginType;
    private String DocumentOriginName;
    private String AreaCodeID;
    private String FileType;
    private String OriginalFileName;
    private String SystemId;
    private String FileURL;
    private String FileName;
    private String SourceLocation;
    private String EncryptedFile;
    private int FileId;
    private int ParentWBSLevelCode;



    /**
     * The CorresRefNumber getter and setter sit apart from the other setters, but they behave like
     * them and just read or write the field.
     */
    public String getCorresRefNumber() {
        return CorresRefNumber;
    }

    public void setCorresRefNumber(String corresRefNumber) {
        CorresRefNumber = corresRefNumber;
    }

    public int getProcessId() {
        return ProcessId;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public int getGenealogyId() {
        return GenealogyId;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public String getSheetnumber() {
        return Sheetnumber;
    }

    /**
     * Unboxes the Integer field, so it throws NullPointerException while NumberofSheets is still
     * null, that is, before setNumberofSheets. After setNumberofSheets(3) it returns 3.
     */
    public int getNumberofSheets() {
        return NumberofSheets;
    }

    /**
     * Unboxing getter. Call it only after setSheetSize, or the null field throws
     * NullPointerException.
     */
    public int getSheetSize() {
        return SheetSize;
    }

    public int getProjectId() {
        return ProjectId;
    }

    /**
     * Unboxing getter with the same rule: setTemplateId must have run first.
     */
    public int getTemplateId() {
        return TemplateId;
    }

    /**
     * Returns the boxed value as is, so callers must expect null when no revision series has been
     * set.
     */
    public Integer getRevisionSeriesId() {
        return RevisionSeriesId;
    }

    public int getRevisionNumberIndex() {
        return RevisionNumberIndex;
    }

    public int getUserRevisionSeriesId() {
        return UserRevisionSeriesId;
    }

    public int getUserRevisionNumberIndex() {
        return UserRevisionNumberIndex;
    }

    public String getUserRevisionNumberValue() {
        return UserRevisionNumberValue;
    }

    public int getUserRevisionNumberStatus() {
        return UserRevisionNumberStatus;
    }

    public String getLifeCycleStatusCode() {
        return LifeCycleStatusCode;
    }

    public String getApprovalRequirementCode() {
        return ApprovalRequirementCode;
    }

    public int getAutoCadSpace() {
        return AutoCadSpace;
    }

    public int getFileComposition() {
        return FileComposition;
    }

    public String getEndOfLife() {
        return EndOfLife;
    }

    public int getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    public int getExternalFilesFetchMode() {
        return ExternalFilesFetchMode;
    }

    public int getExternalFilesFetchOption() {
        return ExternalFilesFetchOption;
    }

    public int getAddAsReleased() {
        return AddAsReleased;
    }

    public String getClientDocumentNumber() {
        return ClientDocumentNumber;
    }

    public String getVendorDocumentNumber() {
        return VendorDocumentNumber;
    }

    public int getWrenchDocumentId() {
        return WrenchDocumentId;
    }

    public int getDocumentAddedWithPhysicalFile() {
        return DocumentAddedWithPhysicalFile;
    }

    /**
     * Unboxing getter for a field that starts as null. It throws NullPointerException until
     * setExternalAgencyTransmittalNumber has been called.
     */
    public int getExternalAgencyTransmittalNumber() {
        return ExternalAgencyTransmittalNumber;
    }

    public String getExternalAgencyTransmittalRecieptDate() {
        return ExternalAgencyTransmittalRecieptDate;
    }

    public int getDependentDocument() {
        return DependentDocument;
    }

    public String getTemplateFileName() {
        return TemplateFileName;
    }

    public int getDocumentOriginType() {
        return DocumentOriginType;
    }

    public String getDocumentOriginName() {
        return DocumentOriginName;
    }

    public String getAreaCodeID() {
        return AreaCodeID;
    }

    public String getFileType() {
        return FileType;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public String getSystemId() {
        return SystemId;
    }

    public String getFileURL() {
        return FileURL;
    }

    public String getFileName() {
        return FileName;
    }

    public String getSourceLocation() {
        return SourceLocation;
    }

    public String getEncryptedFile() {
        return EncryptedFile;
    }

    /**
     * FileId is a primitive, so an unset value reads back as 0.
     */
    public int getFileId() {
        return FileId;
    }

    public int getParentWBSLevelCode() {
        return ParentWBSLevelCode;
    }
}
