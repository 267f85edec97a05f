/*
 * Holds one row of a group listing: three group ids, order, area and origin data, an approver id,
 * and who created and last edited the group and when. Each field has a plain getter and setter
 * pair, with no validation or conversion, so unset fields read as null. It repeats eleven field
 * names from SnagGroupDetailsCustomClass but adds NCR_GROUP_ID and the audit fields, and has no
 * APPROVER_NAME.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class SnagGroupListCustomClass {
    private Integer ISSUE_GROUP_ID;

    /**
     * NCR_GROUP_ID and its accessors sit above the remaining fields. Field order in Java does not
     * affect access, so it behaves like the rest.
     */
    private Integer NCR_GROUP_ID;

    public Integer getNCR_GROUP_ID() {
        return NCR_GROUP_ID;
    }

    public void setNCR_GROUP_ID(Integer NCR_GROUP_ID) {
        this.NCR_GROUP_ID = NCR_GROUP_ID;
    }

    /**
     * ISSUE_GROUP_ID, NCR_GROUP_ID and SNAG_GROUP_ID are unrelated in this class. Setting one
     * never sets another.
     */
    private Integer SNAG_GROUP_ID;
    private Integer ORDER_ID;
    private String GROUP_NAME;
    private Integer ORD_AREA_ID;
    private Integer ORIGIN_ID;
    private Integer APPROVER;
    private String AREA_DESCRIPTION;
    private String AREA_CODE;

    private String ORIGIN_CODE;

    private String ORIGIN_NAME;

    /**
     * CREATED_BY holds an Integer and CREATED_BY_USER a String. They are stored separately, so
     * they stay consistent only if the caller sets both.
     */
    private Integer CREATED_BY;

    /**
     * CREATED_ON and LAST_EDITED_ON are kept as text. Nothing parses them or checks that the edit
     * comes after the creation.
     */
    private String CREATED_ON;

    private String CREATED_BY_USER;

    /**
     * The LAST_EDITED fields stay null until set. The boxed Integer would throw a
     * NullPointerException if unboxed while null.
     */
    private Integer LAST_EDITED_BY;

    private String LAST_EDITED_ON;

    private String LAST_EDITED_BY_USER;



    public Integer getISSUE_GROUP_ID() {
        return ISSUE_GROUP_ID;
    }

    public void setISSUE_GROUP_ID(Integer ISSUE_GROUP_ID) {
        this.ISSUE_GROUP_ID = ISSUE_GROUP_ID;
    }

    public Integer getSNAG_GROUP_ID() {
        return SNAG_GROUP_ID;
    }

    public void setSNAG_GROUP_ID(Integer SNAG_GROUP_ID) {
        this.SNAG_GROUP_ID = SNAG_GROUP_ID;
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

    public String getCREATED_BY_USER() {
        return CREATED_BY_USER;
    }

    public void setCREATED_BY_USER(String CREATED_BY_USER) {
        this.CREATED_BY_USER = CREATED_BY_USER;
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

    public String getLAST_EDITED_BY_USER() {
        return LAST_EDITED_BY_USER;
    }

    public void setLAST_EDITED_BY_USER(String LAST_EDITED_BY_USER) {
        this.LAST_EDITED_BY_USER = LAST_EDITED_BY_USER;
    }


}
