/*
 * Response model for a file download that adds a path, a host name and a per-file list to the
 * shared BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

import java.util.List;

public class DownloadFileResponse extends BaseResponse {
    /**
     * These fields have no Gson annotations, so under Gson's default naming their JSON keys must
     * match the field names exactly, capitals included.
     */
    String FilePath;
    String HostName;
    List<FileInfo> FileInformations;

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getHostName() {
        return HostName;
    }

    public void setHostName(String hostName) {
        HostName = hostName;
    }

    public List<FileInfo> getFileInformations() {
        return FileInformations;
    }

    public void setFileInformations(List<FileInfo> fileInformations) {
        FileInformations = fileInformations;
    }
}
