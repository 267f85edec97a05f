/*
 * Holds the header of one log entry for a snag: the acting USER_ID, the SNAG_STATUS and
 * RECTIFICATION_STATUS recorded with it, free-text COMMENTS and RECTIFICATION_REMARKS, and a
 * LOG_DATE string. SnagProcessLog wraps it together with a list of SnagProcessImage entries, and
 * SnagProcessLogRequest carries many such logs. Fields map to upper-case JSON keys through
 * @SerializedName and are reached only by plain getters and setters.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnagProcessHeader {
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    /**
     * SNAG_PROCESS_ID identifies this entry while SNAG_ID ties it to its snag; both are boxed
     * Integer, so either can be left null and Gson then omits it under default settings.
     */
    @SerializedName("SNAG_PROCESS_ID")
    @Expose
    private Integer SNAG_PROCESS_ID;

    @SerializedName("SNAG_ID")
    @Expose
    private Integer SNAG_ID;

    @SerializedName("USER_ID")
    @Expose
    private Integer USER_ID;

    @SerializedName("SNAG_STATUS")
    @Expose
    private Integer SNAG_STATUS;

    @SerializedName("COMMENTS")
    @Expose
    private String COMMENTS;

    /**
     * LOG_DATE is stored as an unparsed string; nothing here checks its format.
     */
    @SerializedName("LOG_DATE")
    @Expose
    private String LOG_DATE;

    /**
     * RECTIFICATION_STATUS is kept apart from SNAG_STATUS, and the setters do not keep the two
     * consistent with each other.
     */
    @SerializedName("RECTIFICATION_STATUS")
    @Expose
    private Integer RECTIFICATION_STATUS;

    @SerializedName("RECTIFICATION_REMARKS")
    @Expose
    private String RECTIFICATION_REMARKS;

    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public Integer getSNAG_PROCESS_ID() {
        return SNAG_PROCESS_ID;
    }

    public void setSNAG_PROCESS_ID(Integer SNAG_PROCESS_ID) {
        this.SNAG_PROCESS_ID = SNAG_PROCESS_ID;
    }

    public Integer getSNAG_ID() {
        return SNAG_ID;
    }

    public void setSNAG_ID(Integer SNAG_ID) {
        this.SNAG_ID = SNAG_ID;
    }

    public Integer getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }

    public Integer getSNAG_STATUS() {
        return SNAG_STATUS;
    }

    public void setSNAG_STATUS(Integer SNAG_STATUS) {
        this.SNAG_STATUS = SNAG_STATUS;
    }

    public String getCOMMENTS() {
        return COMMENTS;
    }

    public void setCOMMENTS(String COMMENTS) {
        this.COMMENTS = COMMENTS;
    }

    public String getLOG_DATE() {
        return LOG_DATE;
    }

    public void setLOG_DATE(String LOG_DATE) {
        this.LOG_DATE = LOG_DATE;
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
}
