/*
 * Gson data holder for the main record of an NCRList, sent as the nCRHeader object. It has
 * nineteen private fields, each bound to a JSON key through @SerializedName and marked @Expose so
 * it is kept even when Gson skips unannotated fields. Twelve fields are boxed Integers: the
 * identifiers, category, origin, area, priority, severity, status, approver, type and
 * rectification status. The other seven are Strings: the reference number, description, location,
 * both dates and both remark fields. The accessors only read or write fields, so nothing here
 * validates, converts or defaults a value.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCRHeader {
    /**
     * Every numeric field is a boxed Integer, so a key missing from the JSON leaves null rather
     * than 0.
     */
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;
    @SerializedName("NCR_ID")
    @Expose
    private Integer NCR_ID;
    @SerializedName("ORDER_ID")
    @Expose
    private Integer ORDER_ID;
    /**
     * Held as a String, so any leading zeros or letters in the reference survive unchanged.
     */
    @SerializedName("NCR_REF_NO")
    @Expose
    private String NCR_REF_NO;
    @SerializedName("NCR_DESCRIPTION")
    @Expose
    private String NCR_DESCRIPTION;
    @SerializedName("DEFECT_CATEGORY_ID")
    @Expose
    private Integer DEFECT_CATEGORY_ID;
    @SerializedName("ORIGIN_ID")
    @Expose
    private Integer ORIGIN_ID;
    @SerializedName("ORD_AREA_ID")
    @Expose
    private Integer ORD_AREA_ID;
    @SerializedName("NCR_LOCATION")
    @Expose
    private String NCR_LOCATION;
    /**
     * NCR_PRIORITY and, further down, SEVERITY are bare integer codes; no range is checked, so
     * whatever number the JSON holds is kept.
     */
    @SerializedName("NCR_PRIORITY")
    @Expose
    private Integer NCR_PRIORITY;
    /**
     * CREATED_ON and TARGET_DATE are raw Strings in whatever format the JSON uses, so they must be
     * parsed before they can be compared or sorted as dates.
     */
    @SerializedName("CREATED_ON")
    @Expose
    private String CREATED_ON;
    @SerializedName("TARGET_DATE")
    @Expose
    private String TARGET_DATE;
    @SerializedName("NCR_REMARKS")
    @Expose
    private String NCR_REMARKS;
    @SerializedName("SEVERITY")
    @Expose
    private Integer SEVERITY;
    /**
     * Unchecked Integer code; NCRProcessHeader has its own NCR_STATUS key for process log entries.
     */
    @SerializedName("NCR_STATUS")
    @Expose
    private Integer NCR_STATUS;
    /**
     * Holds only the number the JSON supplies, not a user object.
     */
    @SerializedName("APPROVER")
    @Expose
    private Integer APPROVER;

    @SerializedName("NCR_TYPE_ID")
    @Expose
    private Integer NCR_TYPE_ID;


    /**
     * The serialized key is the exact string RECTIFICAION_STATUS, while NCRProcessHeader uses
     * RECTIFICATION_STATUS. The annotation string, not the field name, decides which JSON property
     * binds, so changing either spelling changes the wire format.
     */
    @SerializedName("RECTIFICAION_STATUS")
    @Expose
    private Integer RECTIFICAION_STATUS;

    @SerializedName("RECTIFICAION_REMARKS")
    @Expose
    private String RECTIFICAION_REMARKS;

    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
    }

    public Integer getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(Integer ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getNCR_REF_NO() {
        return NCR_REF_NO;
    }

    public void setNCR_REF_NO(String NCR_REF_NO) {
        this.NCR_REF_NO = NCR_REF_NO;
    }

    public String getNCR_DESCRIPTION() {
        return NCR_DESCRIPTION;
    }

    public void setNCR_DESCRIPTION(String NCR_DESCRIPTION) {
        this.NCR_DESCRIPTION = NCR_DESCRIPTION;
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

    public String getNCR_LOCATION() {
        return NCR_LOCATION;
    }

    public void setNCR_LOCATION(String NCR_LOCATION) {
        this.NCR_LOCATION = NCR_LOCATION;
    }

    public Integer getNCR_PRIORITY() {
        return NCR_PRIORITY;
    }

    public void setNCR_PRIORITY(Integer NCR_PRIORITY) {
        this.NCR_PRIORITY = NCR_PRIORITY;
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

    public String getNCR_REMARKS() {
        return NCR_REMARKS;
    }

    public void setNCR_REMARKS(String NCR_REMARKS) {
        this.NCR_REMARKS = NCR_REMARKS;
    }

    public Integer getSEVERITY() {
        return SEVERITY;
    }

    public void setSEVERITY(Integer SEVERITY) {
        this.SEVERITY = SEVERITY;
    }

    public Integer getNCR_STATUS() {
        return NCR_STATUS;
    }

    public void setNCR_STATUS(Integer NCR_STATUS) {
        this.NCR_STATUS = NCR_STATUS;
    }

    public Integer getAPPROVER() {
        return APPROVER;
    }

    public void setAPPROVER(Integer APPROVER) {
        this.APPROVER = APPROVER;
    }

    public Integer getRECTIFICAION_STATUS() {
        return RECTIFICAION_STATUS;
    }

    public void setRECTIFICAION_STATUS(Integer RECTIFICAION_STATUS) {
        this.RECTIFICAION_STATUS = RECTIFICAION_STATUS;
    }

    public String getRECTIFICAION_REMARKS() {
        return RECTIFICAION_REMARKS;
    }

    public void setRECTIFICAION_REMARKS(String RECTIFICAION_REMARKS) {
        this.RECTIFICAION_REMARKS = RECTIFICAION_REMARKS;
    }

    /**
     * These accessors come after the rectification ones although the field is declared earlier;
     * Gson maps by key, so member order has no effect.
     */
    public Integer getNCR_TYPE_ID() {
        return NCR_TYPE_ID;
    }

    public void setNCR_TYPE_ID(Integer NCR_TYPE_ID) {
        this.NCR_TYPE_ID = NCR_TYPE_ID;
    }
}
