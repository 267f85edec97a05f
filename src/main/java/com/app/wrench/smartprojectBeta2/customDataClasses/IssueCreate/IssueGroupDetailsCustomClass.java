/*
 * Holds one issue group record: five Integer ids and six String texts, each behind a plain getter
 * and setter. All fields start null and nothing is validated. The id fields and the text fields
 * beside them are independent, so filling an object takes one setter call per field, in any order.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate;

public class IssueGroupDetailsCustomClass {

    private Integer ISSUE_GROUP_ID;

    private Integer ORDER_ID;

    private String GROUP_NAME;

    /**
     * ORD_AREA_ID stands apart from AREA_CODE and AREA_DESCRIPTION below; setting it changes
     * neither.
     */
    private Integer ORD_AREA_ID;

    /**
     * ORIGIN_ID is not linked to ORIGIN_CODE or ORIGIN_NAME; each setter touches only its own
     * field.
     */
    private Integer ORIGIN_ID;

    /**
     * APPROVER holds a number while APPROVER_NAME holds text; setting one never updates the other,
     * so a caller changing the approver must set both to keep them in step.
     */
    private Integer APPROVER;

    private String AREA_DESCRIPTION;

    private String AREA_CODE;

    private String ORIGIN_CODE;

    private String ORIGIN_NAME;

    private String APPROVER_NAME;

    public Integer getISSUE_GROUP_ID() {
        return ISSUE_GROUP_ID;
    }

    public void setISSUE_GROUP_ID(Integer ISSUE_GROUP_ID) {
        this.ISSUE_GROUP_ID = ISSUE_GROUP_ID;
    }

    public Integer getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public Integer getORD_AREA_ID() {
        return ORD_AREA_ID;
    }

    public void setORD_AREA_ID(Integer ORD_AREA_ID) {
        this.ORD_AREA_ID = ORD_AREA_ID;
    }

    public Integer getORIGIN_ID() {
        return ORIGIN_ID;
    }

    public void setORIGIN_ID(Integer ORIGIN_ID) {
        this.ORIGIN_ID = ORIGIN_ID;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }

    public String getAREA_DESCRIPTION() {
        return AREA_DESCRIPTION;
    }

    public void setAREA_DESCRIPTION(String AREA_DESCRIPTION) {
        this.AREA_DESCRIPTION = AREA_DESCRIPTION;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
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

    public String getAPPROVER_NAME() {
        return APPROVER_NAME;
    }

    public void setAPPROVER_NAME(String APPROVER_NAME) {
        this.APPROVER_NAME = APPROVER_NAME;
    }
}
