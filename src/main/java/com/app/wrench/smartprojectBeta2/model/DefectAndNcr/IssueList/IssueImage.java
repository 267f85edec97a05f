/*
 * Carries an image attached to an issue: operation and issue ids, a file id, a temporary URL, the
 * original name, the file content as a Base64 string and an image type. The ids are primitive ints
 * that read 0 when absent, while IMAGE_TYPE is a boxed Integer that stays null.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueImage {

    /**
     * The first six fields have no private modifier, so other classes in this package can read and
     * write them directly without going through the setters.
     */
    @SerializedName("OPERATION_ID")
    @Expose
   int OPERATION_ID;

    @SerializedName("ISSUE_ID")
    @Expose
    int ISSUE_ID;


    @SerializedName("FILE_ID")
    @Expose
    int FILE_ID;


    @SerializedName("TEMP_FILE_URL")
    @Expose
    String TEMP_FILE_URL;

    @SerializedName("ORIGINAL_FILE_NAME")
    @Expose
     String ORIGINAL_FILE_NAME;

    /**
     * The whole file content sits in this one string, so a large image makes both the object and
     * its JSON as large as the encoded file.
     */
    @SerializedName("FILE_BASE64_STRING")
    @Expose
     String FILE_BASE64_STRING;

    /**
     * Boxed, unlike the int ids above, so a missing IMAGE_TYPE key leaves null rather than 0.
     */
    @SerializedName("IMAGE_TYPE")
    @Expose
    private Integer IMAGE_TYPE;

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

    public int getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(int FILE_ID) {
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

    public Integer getIMAGE_TYPE() {
        return IMAGE_TYPE;
    }

    public void setIMAGE_TYPE(Integer IMAGE_TYPE) {
        this.IMAGE_TYPE = IMAGE_TYPE;
    }

}
