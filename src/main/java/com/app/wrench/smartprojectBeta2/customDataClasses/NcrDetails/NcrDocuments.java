/*
 * Carries one document entry linked to an NCR_ID, bundling document identity, revision, order and
 * version values in one mutable bean. Every accessor reads or writes its field directly with no
 * checks, so values arrive exactly as the caller set them.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrDocuments {
    /**
     * All numeric fields use Integer rather than int, so a field never set stays null, and
     * unboxing it into an int would throw NullPointerException.
     */
    private Integer NCR_ID;
    private Integer IDOC_ID;
    private String DOC_NO;
    private String DOC_DESCRIPTION;
    private String SHEET_NO;
    private Integer ORDER_ID;
    /**
     * Stored as text, so ordering or comparing these values as dates needs parsing outside this
     * class.
     */
    private String CREATED_ON;
    private Integer DOC_STATUS;
    /**
     * The revision appears twice, as this String and as the INT_REV_NO integer, and nothing here
     * keeps the two in step.
     */
    private String USER_REV_NO_VALUE;
    private Integer INT_REV_NO;

    private String ORDER_NO;
    private Integer VERSION_NO;
    private Integer GENO_KEY;
    /**
     * Defaults to 0 instead of null, the one field in this class with an initial value, so
     * getCORR_SOURCE returns 0 unless the setter overwrites it.
     */
    private Integer CORR_SOURCE=0;

    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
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
     * Accepts null, which replaces the 0 default.
     */
    public void setCORR_SOURCE(Integer CORR_SOURCE) {
        this.CORR_SOURCE = CORR_SOURCE;
    }
}
