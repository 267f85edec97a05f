/*
 * Gson data holder for one file entry of an NCRList, with three integer keys plus the strings
 * TEMP_FILE_URL and ORIGINAL_FILE_NAME. The getters and setters only pass values through, so any
 * field absent from the JSON stays null.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike NCRImage, it has no IMAGE_TYPE or FILE_BASE64_STRING key, so this class never carries the
 * file content itself.
 */
public class NCRFile {
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    @SerializedName("NCR_ID")
    @Expose
    private Integer NCR_ID;

    @SerializedName("FILE_ID")
    @Expose
    private Integer FILE_ID;

    /**
     * Kept as a plain String; nothing here parses it or checks that it is a URL.
     */
    @SerializedName("TEMP_FILE_URL")
    @Expose
    private String TEMP_FILE_URL;

    @SerializedName("ORIGINAL_FILE_NAME")
    @Expose
    private String ORIGINAL_FILE_NAME;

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
}
