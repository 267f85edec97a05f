/*
 * Describes a file attached to an issue: the operation and issue it belongs to, a temporary URL,
 * the original file name and a file id. The ids are primitive ints that read 0 when their key is
 * absent, while the two strings stay null.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueFile {
    @SerializedName("OPERATION_ID")
    @Expose
    private int OPERATION_ID;

    @SerializedName("ISSUE_ID")
    @Expose
    private int ISSUE_ID;


    /**
     * The URL and the original file name are stored exactly as received; nothing here checks that
     * they refer to the same file.
     */
    @SerializedName("TEMP_FILE_URL")
    @Expose
    private String TEMP_FILE_URL;

    @SerializedName("ORIGINAL_FILE_NAME")
    @Expose
    private String ORIGINAL_FILE_NAME;


    /**
     * FILE_ID is declared after the string fields, but JSON key order does not matter to Gson,
     * which matches each key by its SerializedName.
     */
    @SerializedName("FILE_ID")
    @Expose
    private int FILE_ID;

    public int getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(int OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public int getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(int ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }

    public String getTEMP_FILE_URL() {
        return TEMP_FILE_URL;
    }

    public void setTEMP_FILE_URL(String TEMP_FILE_URL) {
        this.TEMP_FILE_URL = TEMP_FILE_URL;
    }

    public String getORIGINAL_FILE_NAME() {
        return ORIGINAL_FILE_NAME;
    }

    public void setORIGINAL_FILE_NAME(String ORIGINAL_FILE_NAME) {
        this.ORIGINAL_FILE_NAME = ORIGINAL_FILE_NAME;
    }

    public int getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(int FILE_ID) {
        this.FILE_ID = FILE_ID;
    }


}
