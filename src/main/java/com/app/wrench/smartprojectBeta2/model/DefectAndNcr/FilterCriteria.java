package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

/**
 * One filter condition of a DataRequest or GetSnagGroupListRequest. The keys are the field names
 * as written. The ints are always sent (0 if unset); a null string is left out.
 */
public class FilterCriteria {

    private int SL_NO;
    private String CONDITION_START1;
    private String CONDITION_START2;
    private String PROPERTY;
    private int OPERATOR;
    private String PROPERTY_VALUE;
    private int DATA_TYPE;
    private String CONDITION_END1;
    private String CONDITION_END2;

    public void setSL_NO(int SL_NO) {
        this.SL_NO = SL_NO;
    }

    public void setCONDITION_START1(String CONDITION_START1) {
        this.CONDITION_START1 = CONDITION_START1;
    }

    public void setCONDITION_START2(String CONDITION_START2) {
        this.CONDITION_START2 = CONDITION_START2;
    }

    public void setPROPERTY(String PROPERTY) {
        this.PROPERTY = PROPERTY;
    }

    public void setOPERATOR(int OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public void setPROPERTY_VALUE(String PROPERTY_VALUE) {
        this.PROPERTY_VALUE = PROPERTY_VALUE;
    }

    public void setDATA_TYPE(int DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }

    public void setCONDITION_END1(String CONDITION_END1) {
        this.CONDITION_END1 = CONDITION_END1;
    }

    public void setCONDITION_END2(String CONDITION_END2) {
        this.CONDITION_END2 = CONDITION_END2;
    }
}
