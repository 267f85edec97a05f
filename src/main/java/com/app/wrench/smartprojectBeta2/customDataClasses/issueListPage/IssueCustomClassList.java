/*
 * Holds one issue record: ids, text fields, dates, status codes, category, area and origin pairs,
 * attachment and image values, plus three extra fields kept beside the record data. The record
 * fields all start null and pass through plain getters and setters without checks. The constructor
 * sets the two flags to false and the colour to null. The flags are primitive booleans, so they
 * can never be null.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.issueListPage;

public class IssueCustomClassList {

    private Integer ISSUE_ID;
    private String REF_NO;
    private String DESCRIPTION;
    private Integer NOTIFICATION_STATUS;
    /**
     * Dates are kept as strings, so nothing here parses or reformats them, and comparing them as
     * Strings compares text, not time.
     */
    private String CREATED_ON;
    private String TARGET_DATE;
    /**
     * Status, priority and severity are bare Integer codes with no enum or range check, so any
     * number, or null, is accepted.
     */
    private Integer ISSUE_STATUS;
    private Integer ISSUE_PRIORITY;
    private Integer SEVERITY;
    private String ISSUE_LOCATION;
    /**
     * Category, area and origin are each stored as a code and a description in two unlinked
     * fields.
     */
    private String CATEGORY_CODE;

    private String CATEGORY_DESCRIPTION;
    private String AREA_CODE;

    private String AREA_DESCRIPTION;
    private String RESOLVE_USER;

    private String ORIGIN_CODE;
    private String ORIGIN_NAME;

    /**
     * An Integer rather than a boolean, so it can hold values other than 0 and 1, and also null;
     * any test on it has to handle each case.
     */
    private Integer IS_FILE_ATTACHED;

    private Integer OPEN_IMAGE_COUNT;
    private String AGENT;
    private String CREATED_BY_USER_NAME;
    private String ROLES;

    /**
     * These three fields use lowercase names, unlike the record fields above, and are the only
     * ones given values in the constructor.
     */
    private boolean ticlMark;
    private boolean expandState;
    private Integer color;

    /**
     * Sets the same values the language gives these fields by default (false, false, null).
     * Removing these lines would not change behaviour, but they make the starting state explicit.
     */
    public IssueCustomClassList() {
        ticlMark = false;
        expandState = false;
        color = null;
    }

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }

    public String getREF_NO() {
        return REF_NO;
    }

    public void setREF_NO(String REF_NO) {
        this.REF_NO = REF_NO;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public Integer getNOTIFICATION_STATUS() {
        return NOTIFICATION_STATUS;
    }

    public void setNOTIFICATION_STATUS(Integer NOTIFICATION_STATUS) {
        this.NOTIFICATION_STATUS = NOTIFICATION_STATUS;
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

    public Integer getISSUE_STATUS() {
        return ISSUE_STATUS;
    }

    public void setISSUE_STATUS(Integer ISSUE_STATUS) {
        this.ISSUE_STATUS = ISSUE_STATUS;
    }

    public Integer getISSUE_PRIORITY() {
        return ISSUE_PRIORITY;
    }

    public void setISSUE_PRIORITY(Integer ISSUE_PRIORITY) {
        this.ISSUE_PRIORITY = ISSUE_PRIORITY;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    public String getISSUE_LOCATION() {
        return ISSUE_LOCATION;
    }

    public void setISSUE_LOCATION(String ISSUE_LOCATION) {
        this.ISSUE_LOCATION = ISSUE_LOCATION;
    }

    public String getRESOLVE_USER() {
        return RESOLVE_USER;
    }

    public void setRESOLVE_USER(String RESOLVE_USER) {
        this.RESOLVE_USER = RESOLVE_USER;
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

    public Integer getIS_FILE_ATTACHED() {
        return IS_FILE_ATTACHED;
    }

    public void setIS_FILE_ATTACHED(Integer IS_FILE_ATTACHED) {
        this.IS_FILE_ATTACHED = IS_FILE_ATTACHED;
    }

    public Integer getOPEN_IMAGE_COUNT() {
        return OPEN_IMAGE_COUNT;
    }

    public void setOPEN_IMAGE_COUNT(Integer OPEN_IMAGE_COUNT) {
        this.OPEN_IMAGE_COUNT = OPEN_IMAGE_COUNT;
    }

    public String getAGENT() {
        return AGENT;
    }

    public void setAGENT(String AGENT) {
        this.AGENT = AGENT;
    }

    public String getCREATED_BY_USER_NAME() {
        return CREATED_BY_USER_NAME;
    }

    public void setCREATED_BY_USER_NAME(String CREATED_BY_USER_NAME) {
        this.CREATED_BY_USER_NAME = CREATED_BY_USER_NAME;
    }

    /**
     * Reads ticlMark; the matching writer is setTiclMark, so the getter and setter do not share a
     * property name.
     */
    public boolean getTickMark() {
        return ticlMark;
    }

    public void setTiclMark(boolean ticlMark) {
        this.ticlMark = ticlMark;
    }

    public boolean getExpandState() {
        return expandState;
    }

    public void setExpandState(boolean expandState) {
        this.expandState = expandState;
    }

    /**
     * Returns null until setColor is called, so callers must check for null before unboxing to an
     * int.
     */
    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    /**
     * Kept as one string and not split or parsed here.
     */
    public String getROLES() {
        return ROLES;
    }

    public void setROLES(String ROLES) {
        this.ROLES = ROLES;
    }
}
