/*
 * Holds the full state of one snag as seen by a page: identifiers, descriptive text, dates,
 * numeric status codes, and display strings such as order number, category, origin, area and user
 * names. Each field has a plain getter and setter with no validation, defaulting to null, so every
 * value is whatever the last setter call put there. Numeric ids and their matching display texts
 * (orderId and orderNo, defectCategoryId and categoryCode, originId and originName, orderAreaId
 * and areaCode, snagStatus and snagStatusString) are stored separately and never reconciled here,
 * so whoever fills the object must set both sides.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails;

public class SnagDetailsPage {

    /**
     * Identifiers are Integer, not int, so an unset id reads as null; code that unboxes them must
     * check first.
     */
    private Integer snagId;
    private Integer orderId;
    private String snagReferNo;
    private String snagDescription;

    /**
     * These three ids pair with categoryCode and categoryDescription, originCode and originName,
     * and areaCode and areaDescription further down; changing an id alone leaves the texts
     * describing the old value.
     */
    private Integer defectCategoryId;
    private Integer originId;
    private Integer orderAreaId;

    private String snagLocation;
    private Integer snagPriority;

    private Integer createdBy;

    /**
     * Dates and times in this class are Strings, so no format is enforced and any sorting on them
     * compares text, not time.
     */
    private String createdOn;
    private String targetDate;
    private String snagRemarks;
    /**
     * severity, snagStatus, notificationStatus and rectificationStatus hold raw Integer codes;
     * their meaning is not defined in this class.
     */
    private Integer severity;
    private Integer snagStatus;
    /**
     * approver and approver1 are separate fields with separate accessors; setting one never
     * touches the other, and approveruser and approver_login are stored apart again.
     */
    private Integer approver;
    private Integer approver1;
    private Integer lastEditedBy;
    private String lastEditedOn;
    private Integer notificationStatus;
    private String notificationSentOn;

    /**
     * Rectification status and remarks are independent of snagStatus; nothing here restricts which
     * combinations can be stored.
     */
    private Integer rectificationStatus;
    private String rectificationRemarks;

    private String orderNo;
    private String categoryCode;
    private String categoryDescription;
    private String originCode;
    private String originName;
    /**
     * Display names for the creator, approver and last editor; they are plain strings, not derived
     * from createdBy, approver or lastEditedBy.
     */
    private String createdByuser;
    private String approveruser;
    private String lastEditedByUser;

    private String areaCode;
    private String areaDescription;

    /**
     * A second creator id alongside createdBy; the two are stored and returned independently, so
     * either can be null while the other is set.
     */
    private Integer createdByNew;

    /**
     * Text forms of snagStatus and rectificationStatus; setSnagStatus does not update
     * snagStatusString, nor the reverse.
     */
    private String snagStatusString;
    private String rectificationStatusString;

    /**
     * Its accessors keep the underscore, getApprover_login and setApprover_login, so the property
     * name seen through them is approver_login rather than a camel-case form.
     */
    private String approver_login;

    //Setters and Getters

    public Integer getSnagId() {
        // This and every other getter return the stored reference as is; no copying or defaulting
        // happens, so an unset field comes back as null.
        return snagId;
    }

    public void setSnagId(Integer snagId) {
        this.snagId = snagId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getSnagReferNo() {
        return snagReferNo;
    }

    public void setSnagReferNo(String snagReferNo) {
        this.snagReferNo = snagReferNo;
    }

    public String getSnagDescription() {
        return snagDescription;
    }

    public void setSnagDescription(String snagDescription) {
        this.snagDescription = snagDescription;
    }

    public Integer getDefectCategoryId() {
        return defectCategoryId;
    }

    public void setDefectCategoryId(Integer defectCategoryId) {
        this.defectCategoryId = defectCategoryId;
    }

    public Integer getOriginId() {
        return originId;
    }

    public void setOriginId(Integer originId) {
        this.originId = originId;
    }

    public Integer getOrderAreaId() {
        return orderAreaId;
    }

    public void setOrderAreaId(Integer orderAreaId) {
        this.orderAreaId = orderAreaId;
    }

    public String getSnagLocation() {
        return snagLocation;
    }

    public void setSnagLocation(String snagLocation) {
        this.snagLocation = snagLocation;
    }

    public Integer getSnagPriority() {
        return snagPriority;
    }

    public void setSnagPriority(Integer snagPriority) {
        this.snagPriority = snagPriority;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getSnagRemarks() {
        return snagRemarks;
    }

    public void setSnagRemarks(String snagRemarks) {
        this.snagRemarks = snagRemarks;
    }

    public Integer getSeverity() {
        return severity;
    }

    public void setSeverity(Integer severity) {
        this.severity = severity;
    }

    public Integer getSnagStatus() {
        return snagStatus;
    }

    /**
     * Accepts any Integer, including null or values outside whatever code set the caller uses; no
     * range check is done.
     */
    public void setSnagStatus(Integer snagStatus) {
        this.snagStatus = snagStatus;
    }

    public Integer getApprover() {
        return approver;
    }

    public void setApprover(Integer approver) {
        this.approver = approver;
    }

    public Integer getLastEditedBy() {
        return lastEditedBy;
    }

    public void setLastEditedBy(Integer lastEditedBy) {
        this.lastEditedBy = lastEditedBy;
    }

    public String getLastEditedOn() {
        return lastEditedOn;
    }

    public void setLastEditedOn(String lastEditedOn) {
        this.lastEditedOn = lastEditedOn;
    }

    public Integer getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(Integer notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public String getNotificationSentOn() {
        return notificationSentOn;
    }

    public void setNotificationSentOn(String notificationSentOn) {
        this.notificationSentOn = notificationSentOn;
    }

    public Integer getRectificationStatus() {
        return rectificationStatus;
    }

    public void setRectificationStatus(Integer rectificationStatus) {
        this.rectificationStatus = rectificationStatus;
    }

    public String getRectificationRemarks() {
        return rectificationRemarks;
    }

    public void setRectificationRemarks(String rectificationRemarks) {
        this.rectificationRemarks = rectificationRemarks;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getCreatedByuser() {
        return createdByuser;
    }

    public void setCreatedByuser(String createdByuser) {
        this.createdByuser = createdByuser;
    }

    public String getApproveruser() {
        return approveruser;
    }

    public void setApproveruser(String approveruser) {
        this.approveruser = approveruser;
    }

    public String getLastEditedByUser() {
        return lastEditedByUser;
    }

    public void setLastEditedByUser(String lastEditedByUser) {
        this.lastEditedByUser = lastEditedByUser;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaDescription() {
        return areaDescription;
    }

    public void setAreaDescription(String areaDescription) {
        this.areaDescription = areaDescription;
    }

    public Integer getCreatedByNew() {
        return createdByNew;
    }

    public void setCreatedByNew(Integer createdByNew) {
        this.createdByNew = createdByNew;
    }

    public String getSnagStatusString() {
        return snagStatusString;
    }

    public void setSnagStatusString(String snagStatusString) {
        this.snagStatusString = snagStatusString;
    }

    public String getRectificationStatusString() {
        return rectificationStatusString;
    }

    public void setRectificationStatusString(String rectificationStatusString) {
        this.rectificationStatusString = rectificationStatusString;
    }

    /**
     * Reads approver1 only; it never falls back to approver when approver1 is null.
     */
    public Integer getApprover1() {
        return approver1;
    }

    public void setApprover1(Integer approver1) {
        this.approver1 = approver1;
    }

    public String getApprover_login() {
        return approver_login;
    }

    public void setApprover_login(String approver_login) {
        this.approver_login = approver_login;
    }
}
