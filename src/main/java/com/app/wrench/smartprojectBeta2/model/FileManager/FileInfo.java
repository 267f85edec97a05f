package com.app.wrench.smartprojectBeta2.model.FileManager;

/**
 * One entry of DownloadFileResponse's FileInformations, the same keys as FileInformation. The keys
 * come from the field names, case included; a missing FileId reads as 0.
 */
public class FileInfo {
    int FileId;
    String OriginalFileName;
    String FileType;

    public int getFileId() {
        return FileId;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public String getFileType() {
        return FileType;
    }
}
