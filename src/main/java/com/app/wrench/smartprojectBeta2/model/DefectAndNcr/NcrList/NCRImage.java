/*
 * Gson data holder for one image of an NCRList, which holds these under nCRImages. Besides the
 * OPERATION_ID, NCR_ID and FILE_ID integers, it carries an IMAGE_TYPE code, a TEMP_FILE_URL, the
 * ORIGINAL_FILE_NAME and the file contents as FILE_BASE64_STRING. Values pass through the
 * accessors unchanged, and unset fields are null.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCRImage {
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
     * Unchecked Integer code; NCRProcessImage has no such key.
     */
    @SerializedName("IMAGE_TYPE")
    @Expose
    private Integer IMAGE_TYPE;


    @SerializedName("TEMP_FILE_URL")
    @Expose
    private String TEMP_FILE_URL;

    @SerializedName("ORIGINAL_FILE_NAME")
    @Expose
    private String ORIGINAL_FILE_NAME;

    /**
     * The whole Base64 text sits in one String, so a large image is held fully in memory and
     * written in full into the serialized JSON; decoding it is left to callers.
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

    public Integer getIMAGE_TYPE() {
        return IMAGE_TYPE;
    }

    public void setIMAGE_TYPE(Integer IMAGE_TYPE) {
        this.IMAGE_TYPE = IMAGE_TYPE;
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
