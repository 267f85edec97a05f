/*
 * Describes one image attached to a snag log entry, as a Gson bean with upper-case JSON keys.
 * Unlike SnagImage it has no SNAG_ID or IMAGE_TYPE, so its link to a snag comes only from the
 * SnagProcessLog list that holds it.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnagProcessImage {

    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    @SerializedName("FILE_ID")
    @Expose
    private Integer FILE_ID;

    @SerializedName("TEMP_FILE_URL")
    @Expose
    private String TEMP_FILE_URL;

    @SerializedName("ORIGINAL_FILE_NAME")
    @Expose
    private String ORIGINAL_FILE_NAME;

    /**
     * Inline file content as Base64 text; each 3 source bytes become 4 characters, so a 90000-byte
     * image adds 120000 characters to the request.
     */
    @SerializedName("FILE_BASE64_STRING")
    @Expose
    private String FILE_BASE64_STRING;

    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public Integer getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(Integer FILE_ID) {
        this.FILE_ID = FILE_ID;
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

    public String getFILE_BASE64_STRING() {
        return FILE_BASE64_STRING;
    }

    public void setFILE_BASE64_STRING(String FILE_BASE64_STRING) {
        this.FILE_BASE64_STRING = FILE_BASE64_STRING;
    }
}
