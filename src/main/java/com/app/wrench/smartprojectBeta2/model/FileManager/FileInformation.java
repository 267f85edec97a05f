/*
 * Plain bean for one file's id, original name and type, used as the element type of
 * FileDetailsReseponse.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

public class FileInformation {


    /**
     * This is a primitive int, so a missing id reads as 0 rather than null.
     */
    int FileId;

    String OriginalFileName;

    String FileType;

    public int getFileId() {
        return FileId;
    }

    public void setFileId(int fileId) {
        FileId = fileId;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }
}
