/*
 * Carries the header of one process-log entry: ids for operation, log, issue and user, an issue
 * status, comments and rectification fields, each mapped to an upper-case JSON key through
 * @SerializedName. The boxed Integer fields let an absent or null value stay null instead of
 * becoming 0.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueProcessHeader {
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    /**
     * The date is kept as a plain String, so Gson passes the text through unchanged and no format
     * is checked here.
     */
    @SerializedName("LOG_DATE")
    @Expose
    private String LOG_DATE;

    @SerializedName("PROCESS_LOG_ID")
    @Expose
    private Integer PROCESS_LOG_ID;

    @SerializedName("ISSUE_ID")
    @Expose
    private Integer ISSUE_ID;


    @SerializedName("USER_ID")
    @Expose
    private Integer USER_ID;

    /**
     * The status is a bare Integer code, and nothing in this class limits its range.
     */
    @SerializedName("ISSUE_STATUS")
    @Expose
    private Integer ISSUE_STATUS;

    @SerializedName("COMMENTS")
    @Expose
    private String COMMENTS;

    /**
     * These explicit null initialisers match the default value. With Gson's default settings, null
     * fields are left out of the serialized JSON, so these two keys appear only once they are set.
     */
    @SerializedName("RECTIFICATION_STATUS")
    @Expose
    private Integer RECTIFICATION_STATUS = null;

    @SerializedName("RECTIFICATION_REMARKS")
    @Expose
    private String RECTIFICATION_REMARKS = null;

    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public Integer getPROCESS_LOG_ID() {
        return PROCESS_LOG_ID;
    }

    public void setPROCESS_LOG_ID(Integer PROCESS_LOG_ID) {
        this.PROCESS_LOG_ID = PROCESS_LOG_ID;
    }

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }


    public Integer getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }

    public Integer getISSUE_STATUS() {
        return ISSUE_STATUS;
    }

    public void setISSUE_STATUS(Integer ISSUE_STATUS) {
        this.ISSUE_STATUS = ISSUE_STATUS;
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

}
