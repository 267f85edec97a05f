package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * A picked file to register for thumbnail creation: its plain name and the encoded name it was
 * uploaded under to the server's temp folder.
 */
public class DefectThumbnilCreation {

    private String fileName;
    private String encodedFileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEncodedFileName() {
        return encodedFileName;
    }

    public void setEncodedFileName(String encodedFileName) {
        this.encodedFileName = encodedFileName;
    }
}
