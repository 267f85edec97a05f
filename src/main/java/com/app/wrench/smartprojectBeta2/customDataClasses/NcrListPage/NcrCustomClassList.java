/*
 * Holds one NCR entry as a set of mutable properties, each stored and returned by a getter and
 * setter pair with no validation or conversion of its own. The upper-case fields are boxed Integer
 * or String, so each stays null until its setter is called, and callers reading an Integer must
 * allow for null before unboxing. Three further fields, ticlMark, expandState and color, start
 * with their own defaults and are independent of the upper-case data, so setting one never changes
 * another.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrListPage;

public class NcrCustomClassList {

    /**
     * NCR_ID is boxed, so an entry built without calling setNCR_ID reports null here rather than
     * 0.
     */
    private Integer NCR_ID;
    private String REF_NO;
    private String DESCRIPTION;
    private Integer NOTIFICATION_STATUS;
    /**
     * CREATED_ON and TARGET_DATE are kept as raw strings, and nothing here parses or checks their
     * format, so any date ordering or comparison has to be done by the caller on the text as
     * given.
     */
    private String CREATED_ON;
    private String TARGET_DATE;
    private Integer NCR_STATUS;
    private Integer NCR_PRIORITY;
    private Integer SEVERITY;
    private String NCR_LOCATION;
    private String RESOLVE_USER;
    private String CATEGORY_CODE;
    private String CATEGORY_DESCRIPTION;
    private String AREA_CODE;
    private String AREA_DESCRIPTION;
    private String ORIGIN_CODE;
    private String ORIGIN_NAME;
    /**
     * IS_FILE_ATTACHED is an Integer rather than a boolean, so it can be null or any number, and
     * the class does not map it to true or false.
     */
    private Integer IS_FILE_ATTACHED;
    private Integer OPEN_IMAGE_COUNT;
    private String NCR_TYPE_DESCRIPTION;
    private Integer NCR_TYPE_ID;
    private String AGENT;
    private String CREATED_BY_USER_NAME;
    private Integer CREATED_BY;
    /**
     * ROLES is held as one string; the class does not split or interpret it.
     */
    private String ROLES;

    /**
     * ticlMark starts false; it is read by getTickMark and written by setTiclMark, and both names
     * reach this one field.
     */
    private boolean ticlMark = false;
    /**
     * expandState starts false and is reached only through getExpandState and setExpandState.
     */
    private boolean expandState = false;
    /**
     * color starts as null rather than 0, so a caller can tell an unset colour from a value of 0
     * by checking for null.
     */
    private Integer color = null;

    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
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

    public Integer getNCR_STATUS() {
        return NCR_STATUS;
    }

    public void setNCR_STATUS(Integer NCR_STATUS) {
        this.NCR_STATUS = NCR_STATUS;
    }

    public Integer getNCR_PRIORITY() {
        return NCR_PRIORITY;
    }

    public void setNCR_PRIORITY(Integer NCR_PRIORITY) {
        this.NCR_PRIORITY = NCR_PRIORITY;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    public String getNCR_LOCATION() {
        return NCR_LOCATION;
    }

    public void setNCR_LOCATION(String NCR_LOCATION) {
        this.NCR_LOCATION = NCR_LOCATION;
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

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(Integer CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    /**
     * Returns ticlMark, the field written by setTiclMark below, so callers must use that setter
     * name to change what this getter returns.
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
     * Returns null until setColor has been called, and again after setColor(null).
     */
    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    /**
     * Like the other upper-case fields, returns null until setROLES is called.
     */
    public String getROLES() {
        return ROLES;
    }

    public void setROLES(String ROLES) {
        this.ROLES = ROLES;
    }
}
