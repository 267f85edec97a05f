/*
 * Carries one snag record's header as a flat Gson-mapped bean: each private field is bound to an
 * upper-case JSON key by @SerializedName and reached through a plain getter and setter pair.
 * Numeric fields are boxed Integer, so a key missing from the JSON leaves null rather than 0, and
 * callers that unbox them must check for null first. The two date fields are kept as raw strings,
 * and nothing here parses or checks their format.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnagHeader {

    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    @SerializedName("SNAG_ID")
    @Expose
    private Integer SNAG_ID;

    @SerializedName("ORDER_ID")
    @Expose
    private Integer ORDER_ID;

    @SerializedName("SNAG_REF_NO")
    @Expose
    private String SNAG_REF_NO;

    @SerializedName("SNAG_DESCRIPTION")
    @Expose
    private String SNAG_DESCRIPTION;

    /**
     * DEFECT_CATEGORY_ID, ORIGIN_ID and ORD_AREA_ID are stored exactly as given; nothing in this
     * class checks their range or whether they are set.
     */
    @SerializedName("DEFECT_CATEGORY_ID")
    @Expose
    private Integer DEFECT_CATEGORY_ID;

    @SerializedName("ORIGIN_ID")
    @Expose
    private Integer ORIGIN_ID;

    @SerializedName("ORD_AREA_ID")
    @Expose
    private Integer ORD_AREA_ID;

    @SerializedName("SNAG_LOCATION")
    @Expose
    private String SNAG_LOCATION;

    @SerializedName("SNAG_PRIORITY")
    @Expose
    private Integer SNAG_PRIORITY;

    /**
     * CREATED_ON and TARGET_DATE are plain strings, so any comparison between them has to happen
     * after the caller parses them, because string order follows date order only when both use the
     * same fixed-width format.
     */
    @SerializedName("CREATED_ON")
    @Expose
    private String CREATED_ON;

    @SerializedName("TARGET_DATE")
    @Expose
    private String TARGET_DATE;

    @SerializedName("SNAG_REMARKS")
    @Expose
    private String SNAG_REMARKS;

    @SerializedName("SEVERITY")
    @Expose
    private Integer SEVERITY;

    @SerializedName("SNAG_STATUS")
    @Expose
    private Integer SNAG_STATUS;

    @SerializedName("APPROVER")
    @Expose
    private Integer APPROVER;

    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public Integer getSNAG_ID() {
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

    /**
     * Setters store the value as given, including null, and no rule in this class ties SNAG_STATUS
     * to SEVERITY, SNAG_PRIORITY or APPROVER.
     */
    public Integer getSNAG_STATUS() {
        return SNAG_STATUS;
    }

    public void setSNAG_STATUS(Integer SNAG_STATUS) {
        this.SNAG_STATUS = SNAG_STATUS;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }
}
