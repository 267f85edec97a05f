/*
 * Gson data holder for the header of one NCRProcessLog entry, sent as nCRProcessHeader. It binds
 * nine JSON keys: the integers OPERATION_ID, NCR_ID, USER_ID, NCR_STATUS, RECTIFICATION_STATUS and
 * NCR_PROCESS_ID, and the strings COMMENTS, RECTIFICATION_REMARKS and LOG_DATE. The accessors pass
 * values straight through, with no checks or defaults.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCRProcessHeader {

    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    @SerializedName("NCR_ID")
    @Expose
    private Integer NCR_ID;

    @SerializedName("USER_ID")
    @Expose
    private Integer USER_ID;

    @SerializedName("NCR_STATUS")
    @Expose
    private Integer NCR_STATUS;

    @SerializedName("COMMENTS")
    @Expose
    private String COMMENTS;

    /**
     * These keys are spelled RECTIFICATION, whereas NCRHeader binds RECTIFICAION_STATUS and
     * RECTIFICAION_REMARKS, so JSON written for one class does not fill these fields in the other.
     */
    @SerializedName("RECTIFICATION_STATUS")
    @Expose
    private Integer RECTIFICATION_STATUS;

    @SerializedName("RECTIFICATION_REMARKS")
    @Expose
    private String RECTIFICATION_REMARKS;

    /**
     * A raw String; no date format is parsed or enforced here.
     */
    @SerializedName("LOG_DATE")
    @Expose
    private String LOG_DATE;

    /**
     * Declared last but, like every key, matched by name, so field order does not affect the JSON.
     */
    @SerializedName("NCR_PROCESS_ID")
    @Expose
    private Integer NCR_PROCESS_ID;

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

    public Integer getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }

    public Integer getNCR_STATUS() {
        return NCR_STATUS;
    }

    public void setNCR_STATUS(Integer NCR_STATUS) {
        this.NCR_STATUS = NCR_STATUS;
    }

    public String getCOMMENTS() {
        return COMMENTS;
    }

    public void setCOMMENTS(String COMMENTS) {
        this.COMMENTS = COMMENTS;
    }

    public Integer getRECTIFICATION_STATUS() {
        return RECTIFICATION_STATUS;
    }

    public void setRECTIFICATION_STATUS(Integer RECTIFICATION_STATUS) {
        this.RECTIFICATION_STATUS = RECTIFICATION_STATUS;
    }

    public String getRECTIFICATION_REMARKS() {
        return RECTIFICATION_REMARKS;
    }

    public void setRECTIFICATION_REMARKS(String RECTIFICATION_REMARKS) {
        this.RECTIFICATION_REMARKS = RECTIFICATION_REMARKS;
    }

    public String getLOG_DATE() {
        return LOG_DATE;
    }

    public void setLOG_DATE(String LOG_DATE) {
        this.LOG_DATE = LOG_DATE;
    }

    public Integer getNCR_PROCESS_ID() {
        return NCR_PROCESS_ID;
    }

    public void setNCR_PROCESS_ID(Integer NCR_PROCESS_ID) {
        this.NCR_PROCESS_ID = NCR_PROCESS_ID;
    }
}
