/*
 * Holds one snag header record with upper-case field names: ids, reference number, description,
 * location, dates, numeric status codes with their string forms, and looked-up texts for order,
 * category, origin, area and users. Every field has a matching getter and setter that store and
 * return the value unchanged, with null as the default for all of them. It covers most of the
 * values in SnagDetailsPage under different names but has no approver1, createdByNew or approver
 * login field, and nothing here copies values between the two classes.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails;

public class SnagHeaderDetails {

    /**
     * Integer ids and codes read back as null until set, so unboxing them to int without a check
     * throws NullPointerException.
     */
    private Integer SNAG_ID;
    private Integer ORDER_ID;
    private String SNAG_REF_NO;
    private String SNAG_DESCRIPTION;
    /**
     * DEFECT_CATEGORY_ID, ORIGIN_ID and ORD_AREA_ID each have display values further down
     * (CATEGORY_CODE and CATEGORY_DESCRIPTION, ORIGIN_CODE and ORIGIN_NAME, AREA_CODE and
     * AREA_DESCRIPTION) that are stored separately and never derived from the id.
     */
    private Integer DEFECT_CATEGORY_ID;
    private Integer ORIGIN_ID;
    private Integer ORD_AREA_ID;
    private String SNAG_LOCATION;
    private Integer SNAG_PRIORITY;
    private Integer CREATED_BY;
    /**
     * String forms of SNAG_STATUS and RECTIFICATION_STATUS, declared before their numeric
     * partners; setting one side never updates the other.
     */
    private String SNAG_STATUS_STR;
    private String RECTIFICATION_STATUS_STR;
    /**
     * CREATED_ON, TARGET_DATE, LAST_EDITED_ON and NOTIFICATION_SENT_ON are Strings, so no format
     * or ordering check applies, and a target date earlier than the creation date is accepted.
     */
    private String CREATED_ON;
    private String TARGET_DATE;
    private String SNAG_REMARKS;
    private Integer SEVERITY;
    private Integer SNAG_STATUS;
    /**
     * Only one approver id is kept here, with APPROVER_USER as its separately stored display name.
     */
    private Integer APPROVER;
    private Integer LAST_EDITED_BY;
    private String LAST_EDITED_ON;
    private Integer NOTIFICATION_STATUS;
    private String NOTIFICATION_SENT_ON;
    /**
     * RECTIFICATION_STATUS and SNAG_STATUS are independent codes; any pair of values can be stored
     * together.
     */
    private Integer RECTIFICATION_STATUS;
    private String RECTIFICATION_REMARKS;

    private String ORDER_NO;
    private String CATEGORY_CODE;
    private String CATEGORY_DESCRIPTION;
    private String ORIGIN_CODE;
    private String ORIGIN_NAME;
    /**
     * Display names for CREATED_BY, APPROVER and LAST_EDITED_BY; they are not looked up from those
     * ids here.
     */
    private String CREATED_BY_USER;
    private String APPROVER_USER;
    private String LAST_EDITED_BY_USER;

    /**
     * Area texts for ORD_AREA_ID; both stay null unless set, even when ORD_AREA_ID has a value.
     */
    private String AREA_CODE;
    private String AREA_DESCRIPTION;

    //Setters and Getters

    public Integer getSNAG_ID() {
        // Each getter hands back the stored reference with no copy or default, so what a caller
        // reads is exactly the last value set, null included.
        return SNAG_ID;
    }

    public void setSNAG_ID(Integer SNAG_ID) {
        this.SNAG_ID = SNAG_ID;
    }

    public Integer getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getSNAG_REF_NO() {
        return SNAG_REF_NO;
    }

    public void setSNAG_REF_NO(String SNAG_REF_NO) {
        this.SNAG_REF_NO = SNAG_REF_NO;
    }

    public String getSNAG_DESCRIPTION() {
        return SNAG_DESCRIPTION;
    }

    public void setSNAG_DESCRIPTION(String SNAG_DESCRIPTION) {
        this.SNAG_DESCRIPTION = SNAG_DESCRIPTION;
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

    public String getSNAG_LOCATION() {
        return SNAG_LOCATION;
    }

    public void setSNAG_LOCATION(String SNAG_LOCATION) {
        this.SNAG_LOCATION = SNAG_LOCATION;
    }

    public Integer getSNAG_PRIORITY() {
        return SNAG_PRIORITY;
    }

    public void setSNAG_PRIORITY(Integer SNAG_PRIORITY) {
        this.SNAG_PRIORITY = SNAG_PRIORITY;
    }

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(Integer CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    /**
     * Returns the text form only; it does not fall back to SNAG_STATUS when this is null.
     */
    public String getSNAG_STATUS_STR() {
        return SNAG_STATUS_STR;
    }

    public void setSNAG_STATUS_STR(String SNAG_STATUS_STR) {
        this.SNAG_STATUS_STR = SNAG_STATUS_STR;
    }

    public String getRECTIFICATION_STATUS_STR() {
        return RECTIFICATION_STATUS_STR;
    }

    public void setRECTIFICATION_STATUS_STR(String RECTIFICATION_STATUS_STR) {
        this.RECTIFICATION_STATUS_STR = RECTIFICATION_STATUS_STR;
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

    public String getSNAG_REMARKS() {
        return SNAG_REMARKS;
    }

    public void setSNAG_REMARKS(String SNAG_REMARKS) {
        this.SNAG_REMARKS = SNAG_REMARKS;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    public Integer getSNAG_STATUS() {
        return SNAG_STATUS;
    }

    /**
     * Stores the numeric code only, leaving SNAG_STATUS_STR as it was.
     */
    public void setSNAG_STATUS(Integer SNAG_STATUS) {
        this.SNAG_STATUS = SNAG_STATUS;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    /**
     * Sets only APPROVER; APPROVER_USER keeps its earlier value until its own setter runs.
     */
    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }

    public Integer getLAST_EDITED_BY() {
        return LAST_EDITED_BY;
    }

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

    /**
     * Like every other setter here, it accepts null and empty text without complaint.
     */
    public void setAREA_DESCRIPTION(String AREA_DESCRIPTION) {
        this.AREA_DESCRIPTION = AREA_DESCRIPTION;
    }


}
