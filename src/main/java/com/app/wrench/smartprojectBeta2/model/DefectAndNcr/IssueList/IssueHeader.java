/*
 * Carries the header of an issue as exchanged in JSON: ids for the operation, issue, order, defect
 * category, origin and area, plus text fields, dates, priority, severity, status and approver.
 * Every numeric field is a boxed Integer, unlike the int ids in the sibling issue models, so any
 * key missing from the JSON leaves null. Callers that assign these getters to an int must check
 * for null first, or unboxing throws a NullPointerException. Dates travel as plain strings with no
 * parsing or format check here.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueHeader {

    /**
     * Boxed so that a header with no operation id keeps null instead of a default 0.
     */
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;
    @SerializedName("ISSUE_ID")
    @Expose
    private Integer ISSUE_ID;
    @SerializedName("ORDER_ID")
    @Expose
    private Integer ORDER_ID;
    @SerializedName("ISSUE_REF_NO")
    @Expose
    private String ISSUE_REF_NO;
    @SerializedName("ISSUE_DESCRIPTION")
    @Expose
    private String ISSUE_DESCRIPTION;
    @SerializedName("DEFECT_CATEGORY_ID")
    @Expose
    private Integer DEFECT_CATEGORY_ID;
    @SerializedName("ORIGIN_ID")
    @Expose
    private Integer ORIGIN_ID;
    @SerializedName("ORD_AREA_ID")
    @Expose
    private Integer ORD_AREA_ID;
    @SerializedName("ISSUE_LOCATION")
    @Expose
    private String ISSUE_LOCATION;
    /**
     * Priority, severity and status are held as raw Integers with no range check or named
     * constants in this class.
     */
    @SerializedName("ISSUE_PRIORITY")
    @Expose
    private Integer ISSUE_PRIORITY;
    /**
     * CREATED_ON and TARGET_DATE are kept as strings, so any date comparison or formatting has to
     * parse them at the point of use.
     */
    @SerializedName("CREATED_ON")
    @Expose
    private String CREATED_ON;
    @SerializedName("TARGET_DATE")
    @Expose
    private String TARGET_DATE;
    @SerializedName("ISSUE_REMARKS")
    @Expose
    private String ISSUE_REMARKS;
    @SerializedName("SEVERITY")
    @Expose
    private Integer SEVERITY;
    @SerializedName("ISSUE_STATUS")
    @Expose
    private Integer ISSUE_STATUS;
    @SerializedName("APPROVER")
    @Expose
    private Integer APPROVER;
    /**
     * Gson matches this key exactly as written in the annotation, so the Java field can be renamed
     * only if the SerializedName value is left unchanged.
     */
    @SerializedName("RECTIFICAION_REMARKS")
    @Expose
    private String RECTIFICAION_REMARKS;

    /**
     * Returns null when the JSON had no OPERATION_ID, so use it as an Integer or check it before
     * unboxing.
     */
    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }


    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }


     public Integer getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getISSUE_REF_NO() {
        return ISSUE_REF_NO;
    }

    public void setISSUE_REF_NO(String ISSUE_REF_NO) {
        this.ISSUE_REF_NO = ISSUE_REF_NO;
    }

    public String getISSUE_DESCRIPTION() {
        return ISSUE_DESCRIPTION;
    }

    public void setISSUE_DESCRIPTION(String ISSUE_DESCRIPTION) {
        this.ISSUE_DESCRIPTION = ISSUE_DESCRIPTION;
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

    public String getISSUE_LOCATION() {
        return ISSUE_LOCATION;
    }

    public void setISSUE_LOCATION(String ISSUE_LOCATION) {
        this.ISSUE_LOCATION = ISSUE_LOCATION;
    }

    public Integer getISSUE_PRIORITY() {
        return ISSUE_PRIORITY;
    }

    public void setISSUE_PRIORITY(Integer ISSUE_PRIORITY) {
        this.ISSUE_PRIORITY = ISSUE_PRIORITY;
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

    public String getISSUE_REMARKS() {
        return ISSUE_REMARKS;
    }

    public void setISSUE_REMARKS(String ISSUE_REMARKS) {
        this.ISSUE_REMARKS = ISSUE_REMARKS;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    public Integer getISSUE_STATUS() {
        return ISSUE_STATUS;
    }

    public void setISSUE_STATUS(Integer ISSUE_STATUS) {
        this.ISSUE_STATUS = ISSUE_STATUS;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }

    public String getRECTIFICAION_REMARKS() {
        return RECTIFICAION_REMARKS;
    }

    public void setRECTIFICAION_REMARKS(String RECTIFICAION_REMARKS) {
        this.RECTIFICAION_REMARKS = RECTIFICAION_REMARKS;
    }


}
