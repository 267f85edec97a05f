package com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage;

/**
 * A file picked for a snag, NCR or issue: its local path, the name it was uploaded under to the
 * server's temp folder, and the file id the server gave it (null until registered).
 */
public class SnagStatusFiles {

    private Integer fileId;
    private String fileName;
    private String tempFileName;

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTempFileName() {
        return tempFileName;
    }

    public void setTempFileName(String tempFileName) {
        this.tempFileName = tempFileName;
    }
}
