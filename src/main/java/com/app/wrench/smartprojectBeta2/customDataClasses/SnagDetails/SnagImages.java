/*
 * Holds one image record tied to a snag: ids, uploader, upload time, file names and the image
 * content as Base64 text. Every member is a plain field with a getter and setter, with no checks,
 * conversion or shared state, so values come back exactly as they were set.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails;

public class SnagImages {

    /**
     * Kept apart from originalFileName; neither is derived from the other here, so callers must
     * set both.
     */
    private String encodeFileName;
    private Integer snagId;
    private Integer fileId;
    private Integer imageType;
    private Integer uploadedBY;
    /**
     * Kept as text, so no date format is parsed or enforced when it is set.
     */
    private String fileUploadedOn;
    private String originalFileName;
    private String uploadedByUser;
    /**
     * Holds the whole file as one string; Base64 text is about four thirds the size of the raw
     * bytes, so memory grows with the image.
     */
    private String base64String;
    /**
     * Starts as the string "0" rather than null, unlike fileId, which is an Integer and starts
     * null.
     */
    private String uFileId = "0";

    public Integer getSnagId() {
        return snagId;
    }

    public void setSnagId(Integer snagId) {
        this.snagId = snagId;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public Integer getUploadedBY() {
        return uploadedBY;
    }

    public void setUploadedBY(Integer uploadedBY) {
        this.uploadedBY = uploadedBY;
    }

    public String getFileUploadedOn() {
        return fileUploadedOn;
    }

    public void setFileUploadedOn(String fileUploadedOn) {
        this.fileUploadedOn = fileUploadedOn;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getUploadedByUser() {
        return uploadedByUser;
    }

    public void setUploadedByUser(String uploadedByUser) {
        this.uploadedByUser = uploadedByUser;
    }

    public String getBase64String() {
        return base64String;
    }

    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }

    public String getuFileId() {
        return uFileId;
    }

    public void setuFileId(String uFileId) {
        this.uFileId = uFileId;
    }

    public String getEncodeFileName() {
        return encodeFileName;
    }

    public void setEncodeFileName(String encodeFileName) {
        this.encodeFileName = encodeFileName;
    }
}
