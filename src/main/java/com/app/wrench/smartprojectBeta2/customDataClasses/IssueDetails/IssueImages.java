/*
 * Mutable holder for one image attached to an issue, with its keys, a type code, the uploader, the
 * upload time, the original name, an encoded file name and the image content carried as a Base64
 * string, all set and read through plain accessors.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueImages {
    /**
     * These four Integer fields start as null until their setters run, so unboxing a getter result
     * earlier throws NullPointerException.
     */
    private Integer ISSUE_ID, FILE_ID, IMAGE_TYPE, UPLOADED_BY;
    /**
     * BASE64_STRING holds the whole encoded payload in memory as one String; nothing here decodes
     * or checks it, so text that is not valid Base64 is stored and returned unchanged.
     */
    private String FILE_UPLOADED_ON, ORIGINAL_F_NAME, UPLOADED_BY_USER, BASE64_STRING;

    private String encodedFileName;

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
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

    public Integer getUPLOADED_BY() {
        return UPLOADED_BY;
    }

    public void setUPLOADED_BY(Integer UPLOADED_BY) {
        this.UPLOADED_BY = UPLOADED_BY;
    }

    public String getFILE_UPLOADED_ON() {
        return FILE_UPLOADED_ON;
    }

    public void setFILE_UPLOADED_ON(String FILE_UPLOADED_ON) {
        this.FILE_UPLOADED_ON = FILE_UPLOADED_ON;
    }

    public String getORIGINAL_F_NAME() {
        return ORIGINAL_F_NAME;
    }

    public void setORIGINAL_F_NAME(String ORIGINAL_F_NAME) {
        this.ORIGINAL_F_NAME = ORIGINAL_F_NAME;
    }

    public String getUPLOADED_BY_USER() {
        return UPLOADED_BY_USER;
    }

    public void setUPLOADED_BY_USER(String UPLOADED_BY_USER) {
        this.UPLOADED_BY_USER = UPLOADED_BY_USER;
    }

    public String getBASE64_STRING() {
        return BASE64_STRING;
    }

    /**
     * Replaces the whole payload reference in one step; no size limit is applied.
     */
    public void setBASE64_STRING(String BASE64_STRING) {
        this.BASE64_STRING = BASE64_STRING;
    }

    public String getEncodedFileName() {
        return encodedFileName;
    }

    /**
     * encodedFileName is independent of ORIGINAL_F_NAME, so setting one neither derives nor
     * changes the other.
     */
    public void setEncodedFileName(String encodedFileName) {
        this.encodedFileName = encodedFileName;
    }
}
