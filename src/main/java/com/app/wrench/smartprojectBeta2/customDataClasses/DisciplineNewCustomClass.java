/*
 * Holds one discipline master row as a mutable bean that callers fill field by field through
 * setters. Only ORIGIN_ID, ORIGIN_CODE and ORIGIN_NAME can be read back through getters; the other
 * fields have setters alone. No method checks or converts anything, so each setter stores its
 * argument as given, null included, and a later call replaces the earlier value.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * One ORIGIN master row (a discipline). Field names keep the upper-case row field names. Every
 * field is a wrapper or a String, so an unset value reads as null.
 */
public class DisciplineNewCustomClass {

    /**
     * Boxed, so getORIGIN_ID returns null until it is set, and unboxing that result into an int
     * throws NullPointerException.
     */
    private Integer ORIGIN_ID;
    private Integer ORIGIN;
    private String ORIGIN_STR;
    private String ORIGIN_TYPE;
    private String ORIGIN_CODE;
    private String ORIGIN_NAME;
    private String ADDR1;
    private String ADDR2;
    private String ADDR3;
    private String CITY;
    private String PHONE;
    private String MOBILE;
    private String FAX;
    private String EMAIL;
    private String DOC_ORIGIN;
    private String LAST_EDITED_BY;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String LAST_EDITED_ON;
    /**
     * SRV_ID, USED_IN_DOCCAT and MAXIMUM_ALLOWED_FILE_SIZE are boxed like ORIGIN_ID and have
     * setters only, so they stay null unless a setter is called.
     */
    private Integer SRV_ID;
    private Integer USED_IN_DOCCAT;
    private Integer MAXIMUM_ALLOWED_FILE_SIZE;

    public Integer getORIGIN_ID() {
        return ORIGIN_ID;
    }

    public void setORIGIN_ID(Integer ORIGIN_ID) {
        this.ORIGIN_ID = ORIGIN_ID;
    }

    public void setORIGIN(Integer ORIGIN) {
        this.ORIGIN = ORIGIN;
    }

    public void setORIGIN_STR(String ORIGIN_STR) {
        this.ORIGIN_STR = ORIGIN_STR;
    }

    public void setORIGIN_TYPE(String ORIGIN_TYPE) {
        this.ORIGIN_TYPE = ORIGIN_TYPE;
    }

    /**
     * Returns null when the code was never set, so a caller that shows it as text must allow for
     * that.
     */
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

    public void setADDR1(String ADDR1) {
        this.ADDR1 = ADDR1;
    }

    public void setADDR2(String ADDR2) {
        this.ADDR2 = ADDR2;
    }

    public void setADDR3(String ADDR3) {
        this.ADDR3 = ADDR3;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setDOC_ORIGIN(String DOC_ORIGIN) {
        this.DOC_ORIGIN = DOC_ORIGIN;
    }

    public void setLAST_EDITED_BY(String LAST_EDITED_BY) {
        this.LAST_EDITED_BY = LAST_EDITED_BY;
    }

    public void setLAST_EDITED_ON(String LAST_EDITED_ON) {
        this.LAST_EDITED_ON = LAST_EDITED_ON;
    }

    public void setSRV_ID(Integer SRV_ID) {
        this.SRV_ID = SRV_ID;
    }

    public void setUSED_IN_DOCCAT(Integer USED_IN_DOCCAT) {
        this.USED_IN_DOCCAT = USED_IN_DOCCAT;
    }

    public void setMAXIMUM_ALLOWED_FILE_SIZE(Integer MAXIMUM_ALLOWED_FILE_SIZE) {
        this.MAXIMUM_ALLOWED_FILE_SIZE = MAXIMUM_ALLOWED_FILE_SIZE;
    }
}
