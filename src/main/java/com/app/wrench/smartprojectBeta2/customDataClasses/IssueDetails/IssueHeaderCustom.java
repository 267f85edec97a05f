/*
 * Mutable header record for a single issue, made of Integer keys and codes, String text and
 * timestamp fields, and a third group of String fields that sit beside several of the Integer
 * keys. Every getter returns its field as stored and every setter overwrites only that field, with
 * nothing derived from other fields. An Integer field and a String field with a matching name
 * prefix can therefore disagree unless the caller sets both. No field has an initializer, so every
 * value in a new instance is null. Dates such as CREATED_ON, TARGET_DATE and LAST_EDITED_ON are
 * plain strings, so how they compare depends entirely on the format the caller supplies.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueHeaderCustom {
    /**
     * Each of these fourteen Integer fields starts as null; unboxing a getter result, as in int p
     * = getISSUE_PRIORITY(), throws NullPointerException until that setter has been called with a
     * non-null value.
     */
    private Integer ISSUE_ID, ORDER_ID, DEFECT_CATEGORY_ID, ORIGIN_ID, ORD_AREA_ID, ISSUE_PRIORITY, CREATED_BY, SEVERITY,
    ISSUE_STATUS, APPROVER, LAST_EDITED_BY, NOTIFICATION_STATUS, RECTIFICATION_STATUS, APPROVER1;
    /**
     * These nine String fields hold text and timestamps as text with no parsing, so comparing
     * CREATED_ON with TARGET_DATE as strings only orders them correctly if every value uses one
     * fixed-width format.
     */
    private String ISSUE_REF_NO, ISSUE_DESCRIPTION, ISSUE_LOCATION, ISSUE_REMARKS, CREATED_ON, TARGET_DATE, NOTIFICATION_SENT_ON,
    RECTIFICATION_REMARKS, LAST_EDITED_ON;
    /**
     * These thirteen String fields are stored independently of the Integer fields: setting
     * ORDER_ID does not change ORDER_NO, and setting ISSUE_STATUS does not change
     * ISSUE_STATUS_STR, so a caller that changes one side must set the other itself.
     */
    private String ORDER_NO, CATEGORY_CODE, CATEGORY_DESCRIPTION, ORIGIN_CODE, ORIGIN_NAME, CREATED_BY_USER, APPROVER_USER,
    AREA_CODE, AREA_DESCRIPTION, LAST_EDITED_BY_USER, ISSUE_STATUS_STR, RECTIFICATION_STATUS_STR, APPROVER_LOGIN;

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }

    public Integer getORDER_ID() {
        return ORDER_ID;
    }

    /**
     * ORDER_NO is neither looked up nor cleared here, so after a change of order key the previous
     * ORDER_NO text remains until it is set again.
     */
    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getISSUE_REF_NO() {
        return ISSUE_REF_NO;
    }

    public void setISSUE_REF_NO(String ISSUE_REF_NO) {
        this.ISSUE_REF_NO = ISSUE_REF_NO;
    }

    public String getISSUE_DESCRIPTION() {
        return ISSUE_DESCRIPTION;
    }

    public void setISSUE_DESCRIPTION(String ISSUE_DESCRIPTION) {
        this.ISSUE_DESCRIPTION = ISSUE_DESCRIPTION;
    }

    public Integer getDEFECT_CATEGORY_ID() {
        return DEFECT_CATEGORY_ID;
    }

    public void setDEFECT_CATEGORY_ID(Integer DEFECT_CATEGORY_ID) {
        this.DEFECT_CATEGORY_ID = DEFECT_CATEGORY_ID;
    }

    public Integer getORIGIN_ID() {
        return ORIGIN_ID;
    }

    public void setORIGIN_ID(Integer ORIGIN_ID) {
        this.ORIGIN_ID = ORIGIN_ID;
    }

    public Integer getORD_AREA_ID() {
        return ORD_AREA_ID;
    }

    /**
     * AREA_CODE and AREA_DESCRIPTION keep their earlier values when this key changes.
     */
    public void setORD_AREA_ID(Integer ORD_AREA_ID) {
        this.ORD_AREA_ID = ORD_AREA_ID;
    }

    public String getISSUE_LOCATION() {
        return ISSUE_LOCATION;
    }

    public void setISSUE_LOCATION(String ISSUE_LOCATION) {
        this.ISSUE_LOCATION = ISSUE_LOCATION;
    }

    public Integer getISSUE_PRIORITY() {
        return ISSUE_PRIORITY;
    }

    public void setISSUE_PRIORITY(Integer ISSUE_PRIORITY) {
        this.ISSUE_PRIORITY = ISSUE_PRIORITY;
    }

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

    /**
     * CREATED_BY_USER is not filled from this id; the caller sets it separately.
     */
    public void setCREATED_BY(Integer CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getCREATED_ON() {
        return CREATED_ON;
    }

    public void setCREATED_ON(String CREATED_ON) {
        this.CREATED_ON = CREATED_ON;
    }

    public String getTARGET_DATE() {
        return TARGET_DATE;
    }

    public void setTARGET_DATE(String TARGET_DATE) {
        this.TARGET_DATE = TARGET_DATE;
    }

    public String getISSUE_REMARKS() {
        return ISSUE_REMARKS;
    }

    public void setISSUE_REMARKS(String ISSUE_REMARKS) {
        this.ISSUE_REMARKS = ISSUE_REMARKS;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    public Integer getISSUE_STATUS() {
        return ISSUE_STATUS;
    }

    /**
     * Only ISSUE_STATUS is written and ISSUE_STATUS_STR keeps its earlier text, so after a status
     * change the two disagree until setISSUE_STATUS_STR is also called.
     */
    public void setISSUE_STATUS(Integer ISSUE_STATUS) {
        this.ISSUE_STATUS = ISSUE_STATUS;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    /**
     * APPROVER and APPROVER1 are separate fields with separate accessors, and writing this one
     * leaves APPROVER1, APPROVER_USER and APPROVER_LOGIN untouched.
     */
    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }

    public Integer getLAST_EDITED_BY() {
        return LAST_EDITED_BY;
    }

    /**
     * LAST_EDITED_ON is not stamped by this setter; the caller supplies the edit time through
     * setLAST_EDITED_ON.
     */
    public void setLAST_EDITED_BY(Integer LAST_EDITED_BY) {
        this.LAST_EDITED_BY = LAST_EDITED_BY;
    }

    public String getLAST_EDITED_ON() {
        return LAST_EDITED_ON;
    }

    public void setLAST_EDITED_ON(String LAST_EDITED_ON) {
        this.LAST_EDITED_ON = LAST_EDITED_ON;
    }

    public Integer getNOTIFICATION_STATUS() {
        return NOTIFICATION_STATUS;
    }

    /**
     * NOTIFICATION_SENT_ON is not updated together with the status, so the two fields are set
     * independently.
     */
    public void setNOTIFICATION_STATUS(Integer NOTIFICATION_STATUS) {
        this.NOTIFICATION_STATUS = NOTIFICATION_STATUS;
    }

    public String getNOTIFICATION_SENT_ON() {
        return NOTIFICATION_SENT_ON;
    }

    public void setNOTIFICATION_SENT_ON(String NOTIFICATION_SENT_ON) {
        this.NOTIFICATION_SENT_ON = NOTIFICATION_SENT_ON;
    }

    public Integer getRECTIFICATION_STATUS() {
        return RECTIFICATION_STATUS;
    }

    /**
     * RECTIFICATION_STATUS_STR is not recomputed here, so the number and its text must be set as a
     * pair to stay in agreement.
     */
    public void setRECTIFICATION_STATUS(Integer RECTIFICATION_STATUS) {
        this.RECTIFICATION_STATUS = RECTIFICATION_STATUS;
    }

    public String getRECTIFICATION_REMARKS() {
        return RECTIFICATION_REMARKS;
    }

    public void setRECTIFICATION_REMARKS(String RECTIFICATION_REMARKS) {
        this.RECTIFICATION_REMARKS = RECTIFICATION_REMARKS;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public String getCATEGORY_DESCRIPTION() {
        return CATEGORY_DESCRIPTION;
    }

    public void setCATEGORY_DESCRIPTION(String CATEGORY_DESCRIPTION) {
        this.CATEGORY_DESCRIPTION = CATEGORY_DESCRIPTION;
    }

    public String getORIGIN_CODE() {
        return ORIGIN_CODE;
    }

    public void setORIGIN_CODE(String ORIGIN_CODE) {
        this.ORIGIN_CODE = ORIGIN_CODE;
    }

    public String getORIGIN_NAME() {
        return ORIGIN_NAME;
    }

    /**
     * Writes only the name text; ORIGIN_ID and ORIGIN_CODE keep whatever they held.
     */
    public void setORIGIN_NAME(String ORIGIN_NAME) {
        this.ORIGIN_NAME = ORIGIN_NAME;
    }

    public String getCREATED_BY_USER() {
        return CREATED_BY_USER;
    }

    public void setCREATED_BY_USER(String CREATED_BY_USER) {
        this.CREATED_BY_USER = CREATED_BY_USER;
    }

    public String getAPPROVER_USER() {
        return APPROVER_USER;
    }

    public void setAPPROVER_USER(String APPROVER_USER) {
        this.APPROVER_USER = APPROVER_USER;
    }

    public String getLAST_EDITED_BY_USER() {
        return LAST_EDITED_BY_USER;
    }

    public void setLAST_EDITED_BY_USER(String LAST_EDITED_BY_USER) {
        this.LAST_EDITED_BY_USER = LAST_EDITED_BY_USER;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public String getAREA_DESCRIPTION() {
        return AREA_DESCRIPTION;
    }

    public void setAREA_DESCRIPTION(String AREA_DESCRIPTION) {
        this.AREA_DESCRIPTION = AREA_DESCRIPTION;
    }

    public String getISSUE_STATUS_STR() {
        return ISSUE_STATUS_STR;
    }

    /**
     * Any string is accepted, including one that does not match the current ISSUE_STATUS value.
     */
    public void setISSUE_STATUS_STR(String ISSUE_STATUS_STR) {
        this.ISSUE_STATUS_STR = ISSUE_STATUS_STR;
    }

    public String getRECTIFICATION_STATUS_STR() {
        return RECTIFICATION_STATUS_STR;
    }

    public void setRECTIFICATION_STATUS_STR(String RECTIFICATION_STATUS_STR) {
        this.RECTIFICATION_STATUS_STR = RECTIFICATION_STATUS_STR;
    }

    public Integer getAPPROVER1() {
        return APPROVER1;
    }

    /**
     * Accepts null, which returns APPROVER1 to the value it had in a new instance.
     */
    public void setAPPROVER1(Integer APPROVER1) {
        this.APPROVER1 = APPROVER1;
    }

    public String getAPPROVER_LOGIN() {
        return APPROVER_LOGIN;
    }

    /**
     * APPROVER_LOGIN is stored separately from APPROVER_USER and from both approver ids, so
     * changing it alters nothing else.
     */
    public void setAPPROVER_LOGIN(String APPROVER_LOGIN) {
        this.APPROVER_LOGIN = APPROVER_LOGIN;
    }
}
