/*
 * Describes one file attached to a snag: operation and snag ids, a temporary file URL, the
 * original file name and a file id.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnagFile {
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer oPERATIONID;
    @SerializedName("SNAG_ID")
    @Expose
    private Integer sNAGID;

    @SerializedName("TEMP_FILE_URL")
    @Expose
    private String TEMP_FILE_URL;

    /**
     * The Java field is named ORIGINAL_F_NAME while the JSON key and the accessors use
     * ORIGINAL_FILE_NAME; only the annotation ties the key to this field.
     */
    @SerializedName("ORIGINAL_FILE_NAME")
    @Expose
    private String ORIGINAL_F_NAME;

    public Integer getOPERATION_ID() {
        return oPERATIONID;
    }
    public void setOPERATION_ID(Integer oPERATIONID) {
        this.oPERATIONID = oPERATIONID;
    }
    public Integer getSNAG_ID() {
        return sNAGID;
    }
    public void setSNAG_ID(Integer sNAGID) {
        this.sNAGID = sNAGID;
    }

    public String getTEMP_FILE_URL() {
        return TEMP_FILE_URL;
    }

    public void setTEMP_FILE_URL(String TEMP_FILE_URL) {
        this.TEMP_FILE_URL = TEMP_FILE_URL;
    }

    public String getORIGINAL_FILE_NAME() {
        return ORIGINAL_F_NAME;
    }

    public void setORIGINAL_FILE_NAME(String ORIGINAL_FILE_NAME) {
        this.ORIGINAL_F_NAME = ORIGINAL_FILE_NAME;
    }

    /**
     * Declared after the methods, which does not matter to Gson: where a field sits in the class
     * does not decide which keys are read or written.
     */
    @SerializedName("FILE_ID")
    @Expose
    private Integer fILEID;

    public Integer getFILE_ID() {
        return fILEID;
    }
    public void setFILE_ID(Integer fILEID) {
        this.fILEID = fILEID;
    }
}
