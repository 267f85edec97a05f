/*
 * Gathers a single NCR header record: identifiers, order link, description, classification ids,
 * dates, status codes, notification and rectification values, plus text fields for several of
 * those ids. Each field has a getter and setter that do plain assignment with no validation,
 * derivation or cross-field checks. No field has an initializer, so a new instance is all null
 * until populated.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrHeaderCustom {
    /**
     * Every numeric field is an Integer, so absent values stay null and code that unboxes them to
     * int must check for null first.
     */
    private Integer NCR_ID;
    private Integer ORDER_ID;
    /**
     * ORDER_ID and ORDER_NO are set independently; the class does not look one up from the other.
     */
    private String ORDER_NO;
    private String NCR_REF_NO;
    private String NCR_DESCRIPTION;
    /**
     * This id and the CATEGORY_CODE and CATEGORY_DESCRIPTION fields further down are separate, so
     * keeping them in agreement is the job of whatever fills the object.
     */
    private Integer DEFECT_CATEGORY_ID;
    private Integer ORIGIN_ID;
    private Integer ORD_AREA_ID;
    private String NCR_LOCATION;
    private Integer NCR_PRIORITY;
    private Integer CREATED_BY;
    /**
     * Like TARGET_DATE, LAST_EDITED_ON and NOTIFICATION_SENT_ON, this date is a String, so its
     * format is whatever the setter receives, and no comparison or parsing happens here.
     */
    private String CREATED_ON;
    private String TARGET_DATE;
    private String NCR_REMARKS;
    private Integer SEVERITY;
    /**
     * NCR_STATUS holds a code while NCR_STATUS_STR holds text; updating one leaves the other
     * unchanged.
     */
    private Integer NCR_STATUS;
    /**
     * APPROVER and APPROVER1 are two independent Integer fields, and APPROVER_USER and
     * APPROVER_LOGIN are two independent Strings; no accessor copies one into another.
     */
    private Integer APPROVER;
    private Integer LAST_EDITED_BY;
    private String LAST_EDITED_ON;
    private Integer NOTIFICATION_STATUS;
    private String NOTIFICATION_SENT_ON;
    /**
     * RECTIFICATION_STATUS has a text counterpart, RECTIFICATION_STATUS_STR, which is likewise set
     * on its own.
     */
    private Integer RECTIFICATION_STATUS;
    private String RECTIFICATION_REMARKS;

    /**
     * The String fields from here down sit alongside the id fields above rather than being
     * computed from them, so a caller who changes an id must also set any text field meant to
     * match it.
     */
    private String CATEGORY_CODE;
    private String CATEGORY_DESCRIPTION;
    private String ORIGIN_CODE;
    private String ORIGIN_NAME;
    private String CREATED_BY_USER;
    private String APPROVER_USER;
    private String LAST_EDITED_BY_USER;
    private String AREA_CODE;
    private String AREA_DESCRIPTION;
    private String NCR_STATUS_STR;
    private String RECTIFICATION_STATUS_STR;

    /**
     * NCR_TYPE_ID and this description follow the same pattern: two fields, each set separately.
     */
    private String NCR_TYPE_DESCRIPTION;
    private Integer NCR_TYPE_ID;

    /**
     * Stays null unless setAPPROVER1 is called; getAPPROVER does not read it.
     */
    private Integer APPROVER1;
    private String APPROVER_LOGIN;

    /**
     * Accessor names repeat each field's spelling after get or set, so renaming a field means
     * renaming both of its accessors to keep the pairs matched.
     */
    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
    }

    public Integer getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getNCR_REF_NO() {
        return NCR_REF_NO;
    }

    public void setNCR_REF_NO(String NCR_REF_NO) {
        this.NCR_REF_NO = NCR_REF_NO;
    }

    public String getNCR_DESCRIPTION() {
        return NCR_DESCRIPTION;
    }

    public void setNCR_DESCRIPTION(String NCR_DESCRIPTION) {
        this.NCR_DESCRIPTION = NCR_DESCRIPTION;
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

    public void setORD_AREA_ID(Integer ORD_AREA_ID) {
        this.ORD_AREA_ID = ORD_AREA_ID;
    }

    public String getNCR_LOCATION() {
        return NCR_LOCATION;
    }

    public void setNCR_LOCATION(String NCR_LOCATION) {
        this.NCR_LOCATION = NCR_LOCATION;
    }

    public Integer getNCR_PRIORITY() {
        return NCR_PRIORITY;
    }

    public void setNCR_PRIORITY(Integer NCR_PRIORITY) {
        this.NCR_PRIORITY = NCR_PRIORITY;
    }

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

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

    public String getNCR_REMARKS() {
        return NCR_REMARKS;
    }

    public void setNCR_REMARKS(String NCR_REMARKS) {
        this.NCR_REMARKS = NCR_REMARKS;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    /**
     * Returns the raw code; the String form, if any, is held separately and returned by
     * getNCR_STATUS_STR.
     */
    public Integer getNCR_STATUS() {
        return NCR_STATUS;
    }

    public void setNCR_STATUS(Integer NCR_STATUS) {
        this.NCR_STATUS = NCR_STATUS;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }

    public Integer getLAST_EDITED_BY() {
        return LAST_EDITED_BY;
    }

    public void setLAST_EDITED_BY(Integer LAST_EDITED_BY) {
        this.LAST_EDITED_BY = LAST_EDITED_BY;
    }

    /**
     * Returns the edit time text exactly as set; no other setter updates it when fields change.
     */
    public String getLAST_EDITED_ON() {
        return LAST_EDITED_ON;
    }

    public void setLAST_EDITED_ON(String LAST_EDITED_ON) {
        this.LAST_EDITED_ON = LAST_EDITED_ON;
    }

    public Integer getNOTIFICATION_STATUS() {
        return NOTIFICATION_STATUS;
    }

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

    /**
     * Returns whatever text was last set, even if it no longer matches NCR_STATUS.
     */
    public String getNCR_STATUS_STR() {
        return NCR_STATUS_STR;
    }

    public void setNCR_STATUS_STR(String NCR_STATUS_STR) {
        this.NCR_STATUS_STR = NCR_STATUS_STR;
    }

    /**
     * Likewise, no check against RECTIFICATION_STATUS is made here.
     */
    public String getRECTIFICATION_STATUS_STR() {
        return RECTIFICATION_STATUS_STR;
    }

    public void setRECTIFICATION_STATUS_STR(String RECTIFICATION_STATUS_STR) {
        this.RECTIFICATION_STATUS_STR = RECTIFICATION_STATUS_STR;
    }

    public String getNCR_TYPE_DESCRIPTION() {
        return NCR_TYPE_DESCRIPTION;
    }

    public void setNCR_TYPE_DESCRIPTION(String NCR_TYPE_DESCRIPTION) {
        this.NCR_TYPE_DESCRIPTION = NCR_TYPE_DESCRIPTION;
    }

    public Integer getNCR_TYPE_ID() {
        return NCR_TYPE_ID;
    }

    public void setNCR_TYPE_ID(Integer NCR_TYPE_ID) {
        this.NCR_TYPE_ID = NCR_TYPE_ID;
    }

    public Integer getAPPROVER1() {
        return APPROVER1;
    }

    /**
     * Writing APPROVER1 leaves APPROVER untouched, and setAPPROVER likewise leaves APPROVER1
     * alone.
     */
    public void setAPPROVER1(Integer APPROVER1) {
        this.APPROVER1 = APPROVER1;
    }

    public String getAPPROVER_LOGIN() {
        return APPROVER_LOGIN;
    }

    /**
     * The login string is independent of the APPROVER and APPROVER1 ids; setting one never changes
     * the others.
     */
    public void setAPPROVER_LOGIN(String APPROVER_LOGIN) {
        this.APPROVER_LOGIN = APPROVER_LOGIN;
    }
}
