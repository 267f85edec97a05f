/*
 * Mutable record for one document linked to an issue, with numeric keys, status and revision
 * numbers held as Integer, and number, description, sheet, creation time and order number held as
 * String. Every accessor reads or writes its field directly, so the object holds whatever values
 * its caller supplies. Apart from CORR_SOURCE there is no defaulting, and nothing validates a
 * value or keeps fields consistent with each other, for example ORDER_ID with ORDER_NO.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueDocuments {
    /**
     * None of these seven fields has an initializer, so each starts as null, and a getter such as
     * getVERSION_NO() returns null until its setter runs; auto-unboxing that result throws
     * NullPointerException.
     */
    private Integer ISSUE_ID, IDOC_ID, ORDER_ID, DOC_STATUS, VERSION_NO, INT_REV_NO, GENO_KEY;
    /**
     * CORR_SOURCE is the only Integer given a starting value, so a new object reports 0 here
     * rather than null unless setCORR_SOURCE is called.
     */
    private Integer CORR_SOURCE = 0;
    /**
     * USER_REV_NO_VALUE is text while INT_REV_NO is an Integer, so the two are stored separately
     * and nothing here keeps them in step.
     */
    private String DOC_NO, DOC_DESCRIPTION, SHEET_NO, CREATED_ON, USER_REV_NO_VALUE, ORDER_NO;

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }

    public Integer getIDOC_ID() {
        return IDOC_ID;
    }

    public void setIDOC_ID(Integer IDOC_ID) {
        this.IDOC_ID = IDOC_ID;
    }

    public String getDOC_NO() {
        return DOC_NO;
    }

    public void setDOC_NO(String DOC_NO) {
        this.DOC_NO = DOC_NO;
    }

    public String getDOC_DESCRIPTION() {
        return DOC_DESCRIPTION;
    }

    public void setDOC_DESCRIPTION(String DOC_DESCRIPTION) {
        this.DOC_DESCRIPTION = DOC_DESCRIPTION;
    }

    public String getSHEET_NO() {
        return SHEET_NO;
    }

    public void setSHEET_NO(String SHEET_NO) {
        this.SHEET_NO = SHEET_NO;
    }

    public Integer getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getCREATED_ON() {
        return CREATED_ON;
    }

    public void setCREATED_ON(String CREATED_ON) {
        this.CREATED_ON = CREATED_ON;
    }

    public Integer getDOC_STATUS() {
        return DOC_STATUS;
    }

    public void setDOC_STATUS(Integer DOC_STATUS) {
        this.DOC_STATUS = DOC_STATUS;
    }

    public String getUSER_REV_NO_VALUE() {
        return USER_REV_NO_VALUE;
    }

    public void setUSER_REV_NO_VALUE(String USER_REV_NO_VALUE) {
        this.USER_REV_NO_VALUE = USER_REV_NO_VALUE;
    }

    public Integer getINT_REV_NO() {
        return INT_REV_NO;
    }

    public void setINT_REV_NO(Integer INT_REV_NO) {
        this.INT_REV_NO = INT_REV_NO;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public Integer getVERSION_NO() {
        return VERSION_NO;
    }

    public void setVERSION_NO(Integer VERSION_NO) {
        this.VERSION_NO = VERSION_NO;
    }

    public Integer getGENO_KEY() {
        return GENO_KEY;
    }

    public void setGENO_KEY(Integer GENO_KEY) {
        this.GENO_KEY = GENO_KEY;
    }

    public Integer getCORR_SOURCE() {
        return CORR_SOURCE;
    }

    /**
     * A null argument is stored as given and overrides the 0 default.
     */
    public void setCORR_SOURCE(Integer CORR_SOURCE) {
        this.CORR_SOURCE = CORR_SOURCE;
    }
}
