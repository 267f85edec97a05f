/*
 * Holds a file name, an association type, download folder and file-name options, and a list of
 * DocumentOperationParameters. It offers setters only. Its fields have no Gson annotations, so a
 * Gson mapping would use the field names, with their mixed capitalization, as keys.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class PrevalidateDownloadDocumentRequest extends BaseRequest {



    private String FileName;

    private int associationType;

    /**
     * The folder and file-name options are strings, not booleans, and this class does not restrict
     * their values.
     */
    private String DownLoadFolderWise;

    private String ImplementFilenameLogic;

    private String DownloadFolderName;

    private String DownloadSpecter;

    /**
     * Starts null, and Gson leaves null fields out by default.
     */
    private List<DocumentOperationParameters> documentOperationParameters = null;

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setAssociationType(int associationType) {
        this.associationType = associationType;
    }

    public void setDownLoadFolderWise(String downLoadFolderWise) {
        DownLoadFolderWise = downLoadFolderWise;
    }

    public void setImplementFilenameLogic(String implementFilenameLogic) {
        ImplementFilenameLogic = implementFilenameLogic;
    }

    public void setDownloadFolderName(String downloadFolderName) {
        DownloadFolderName = downloadFolderName;
    }

    public void setDownloadSpecter(String downloadSpecter) {
        DownloadSpecter = downloadSpecter;
    }

    public void setDocumentOperationParameters(List<DocumentOperationParameters> documentOperationParameters) {
        this.documentOperationParameters = documentOperationParameters;
    }
}
