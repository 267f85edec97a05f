/*
 * Models one project entry from the basic-details reply, which Gson builds by reflection by
 * matching each field's SerializedName key against the JSON object. Every field has a boxed or
 * reference type, so any key missing from the JSON leaves its field null rather than zero or
 * false. The getters and setters only read and write the fields, with no checks or conversion, so
 * values reach callers exactly as Gson typed them. A value whose JSON type cannot convert to the
 * declared field type makes the whole parse fail, not just that field.
 */
package com.app.wrench.smartprojectBeta2.model.project;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-argument constructor lets Gson create an instance before filling it, so every
 * field starts out null.
 */
public class ProjectsBasicDetail {
    /**
     * The JSON key must match SerializedName exactly, case included, so a key sent as projectId
     * leaves this null; Expose takes effect only if the Gson instance excludes unexposed fields,
     * and removing it would then drop the field.
     */
    @SerializedName("ProjectId")
    @Expose
    private Integer projectId;
    @SerializedName("ProjectNumber")
    @Expose
    private String projectNumber;
    @SerializedName("RevisionSeriesId")
    @Expose
    private Integer revisionSeriesId;
    @SerializedName("ProjectDescription")
    @Expose
    private String projectDescription;
    @SerializedName("ProjectShortDescription")
    @Expose
    private String projectShortDescription;
    @SerializedName("ProjectStatus")
    @Expose
    private Integer projectStatus;
    @SerializedName("ProjectStatusDescription")
    @Expose
    private String projectStatusDescription;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double, an object gives a LinkedTreeMap, an array gives an ArrayList, and JSON
     * null gives null; callers must check the type before casting.
     */
    @SerializedName("Remarks")
    @Expose
    private Object remarks;
    @SerializedName("ProjectGenoKey")
    @Expose
    private Integer projectGenoKey;
    @SerializedName("MailGenoKey")
    @Expose
    private Integer mailGenoKey;
    @SerializedName("ProjectType")
    @Expose
    private Integer projectType;
    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("EnquiryCustomerName")
    @Expose
    private Object enquiryCustomerName;
    /**
     * Dates stay as the raw JSON text and are neither parsed nor validated, so any comparison or
     * formatting has to parse them first.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * Gson reads any JSON number into this Double, so 42 becomes 42.0.
     */
    @SerializedName("PercentageCompleted")
    @Expose
    private Double percentageCompleted;
    @SerializedName("MailId")
    @Expose
    private String mailId;
    @SerializedName("MailPassword")
    @Expose
    private String mailPassword;
    @SerializedName("ProjectManagerDesignation")
    @Expose
    private String projectManagerDesignation;
    @SerializedName("ProjectManagerUserName")
    @Expose
    private String projectManagerUserName;
    @SerializedName("ProjectManagerLoginName")
    @Expose
    private String projectManagerLoginName;
    /**
     * Declared Integer, so a whole JSON number such as 250 parses, but a fraction such as 12.5
     * makes Gson throw and the whole reply fails to decode.
     */
    @SerializedName("PersonsHourRate")
    @Expose
    private Integer personsHourRate;
    /**
     * A flag kept as Integer: JSON 1 or 0 parses, but JSON true or false makes Gson throw, so the
     * server must send numbers; ConfidentialProject follows the same rule.
     */
    @SerializedName("HasWBS")
    @Expose
    private Integer hasWBS;
    @SerializedName("PercentageDecimalPrecision")
    @Expose
    private Integer percentageDecimalPrecision;
    /**
     * Gson also accepts a quoted number here, so "3" and 3 both give 3; the external revision
     * below is a String, so a JSON number 3 arrives there as "3".
     */
    @SerializedName("ProjectInternalRevisionNumber")
    @Expose
    private Integer projectInternalRevisionNumber;
    @SerializedName("ProjectExternalRevisionNumber")
    @Expose
    private String projectExternalRevisionNumber;
    @SerializedName("ConfidentialProject")
    @Expose
    private Integer confidentialProject;
    @SerializedName("ProjectGenealogy")
    @Expose
    private String projectGenealogy;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public Integer getRevisionSeriesId() {
        return revisionSeriesId;
    }

    public void setRevisionSeriesId(Integer revisionSeriesId) {
        this.revisionSeriesId = revisionSeriesId;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public String getProjectShortDescription() {
        return projectShortDescription;
    }

    public void setProjectShortDescription(String projectShortDescription) {
        this.projectShortDescription = projectShortDescription;
    }

    public Integer getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(Integer projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectStatusDescription() {
        return projectStatusDescription;
    }

    public void setProjectStatusDescription(String projectStatusDescription) {
        this.projectStatusDescription = projectStatusDescription;
    }

    /**
     * Returns the value exactly as Gson typed it; see the field for the possible runtime types.
     */
    public Object getRemarks() {
        return remarks;
    }

    /**
     * Accepts any object, and Gson writes it by its runtime type if this model is serialized back
     * to JSON.
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Integer getProjectGenoKey() {
        return projectGenoKey;
    }

    public void setProjectGenoKey(Integer projectGenoKey) {
        this.projectGenoKey = projectGenoKey;
    }

    public Integer getMailGenoKey() {
        return mailGenoKey;
    }

    public void setMailGenoKey(Integer mailGenoKey) {
        this.mailGenoKey = mailGenoKey;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Object getEnquiryCustomerName() {
        return enquiryCustomerName;
    }

    public void setEnquiryCustomerName(Object enquiryCustomerName) {
        this.enquiryCustomerName = enquiryCustomerName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getPercentageCompleted() {
        return percentageCompleted;
    }

    public void setPercentageCompleted(Double percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public String getMailId() {
        return mailId;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public String getMailPassword() {
        return mailPassword;
    }

    public void setMailPassword(String mailPassword) {
        this.mailPassword = mailPassword;
    }

    public String getProjectManagerDesignation() {
        return projectManagerDesignation;
    }

    public void setProjectManagerDesignation(String projectManagerDesignation) {
        this.projectManagerDesignation = projectManagerDesignation;
    }

    public String getProjectManagerUserName() {
        return projectManagerUserName;
    }

    public void setProjectManagerUserName(String projectManagerUserName) {
        this.projectManagerUserName = projectManagerUserName;
    }

    public String getProjectManagerLoginName() {
        return projectManagerLoginName;
    }

    public void setProjectManagerLoginName(String projectManagerLoginName) {
        this.projectManagerLoginName = projectManagerLoginName;
    }

    public Integer getPersonsHourRate() {
        return personsHourRate;
    }

    public void setPersonsHourRate(Integer personsHourRate) {
        this.personsHourRate = personsHourRate;
    }

    /**
     * Returns null when the key was absent, so unboxing it, for example with == 1, throws
     * NullPointerException; check for null first.
     */
    public Integer getHasWBS() {
        return hasWBS;
    }

    public void setHasWBS(Integer hasWBS) {
        this.hasWBS = hasWBS;
    }

    public Integer getPercentageDecimalPrecision() {
        return percentageDecimalPrecision;
    }

    public void setPercentageDecimalPrecision(Integer percentageDecimalPrecision) {
        this.percentageDecimalPrecision = percentageDecimalPrecision;
    }

    public Integer getProjectInternalRevisionNumber() {
        return projectInternalRevisionNumber;
    }

    public void setProjectInternalRevisionNumber(Integer projectInternalRevisionNumber) {
        this.projectInternalRevisionNumber = projectInternalRevisionNumber;
    }

    public String getProjectExternalRevisionNumber() {
        return projectExternalRevisionNumber;
    }

    public void setProjectExternalRevisionNumber(String projectExternalRevisionNumber) {
        this.projectExternalRevisionNumber = projectExternalRevisionNumber;
    }

    public Integer getConfidentialProject() {
        return confidentialProject;
    }

    public void setConfidentialProject(Integer confidentialProject) {
        this.confidentialProject = confidentialProject;
    }

    /**
     * Returned as the raw string from the JSON, with no splitting or parsing.
     */
    public String getProjectGenealogy() {
        return projectGenealogy;
    }

    /**
     * Stores the argument as given, null included, with no validation, as every setter in this
     * class does.
     */
    public void setProjectGenealogy(String projectGenealogy) {
        this.projectGenealogy = projectGenealogy;
    }
}
