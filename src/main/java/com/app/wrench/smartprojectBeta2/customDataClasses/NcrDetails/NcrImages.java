/*
 * Describes one uploaded image attached to an NCR_ID, carrying file identity, uploader, upload
 * time, original name, an encoded file name and a BASE64_STRING text field. Accessors assign and
 * return fields with no encoding or decoding.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrImages {
    private Integer NCR_ID;
    private Integer FILE_ID;
    private Integer IMAGE_TYPE;
    /**
     * UPLOADED_BY is an Integer id while UPLOADED_BY_USER is text, and the two are set
     * independently.
     */
    private Integer UPLOADED_BY;
    private String FILE_UPLOADED_ON;
    private String ORIGINAL_F_NAME;
    private String UPLOADED_BY_USER;
    /**
     * Stored as one in-memory String, so a large payload makes every instance that carries it
     * correspondingly large; nothing here decodes or checks it.
     */
    private String BASE64_STRING;
    /**
     * Kept separate from ORIGINAL_F_NAME; neither name is derived from the other here.
     */
    private String encodedFileName;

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

    public void setBASE64_STRING(String BASE64_STRING) {
        this.BASE64_STRING = BASE64_STRING;
    }

    public String getEncodedFileName() {
        return encodedFileName;
    }

    public void setEncodedFileName(String encodedFileName) {
        this.encodedFileName = encodedFileName;
    }
}
