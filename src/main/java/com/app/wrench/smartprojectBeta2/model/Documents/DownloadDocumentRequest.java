/*
 * Describes a document download, on top of BaseRequest's fields. It names the documents as a list
 * of DocumentOperationParameters and adds file and folder naming, association type, view mode,
 * transmittal number and download options. Unlike the other requests here, every field has both a
 * getter and a setter. All scalar fields are boxed, so each stays null until set, which keeps an
 * unset option apart from false or 0.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class DownloadDocumentRequest extends BaseRequest {
    private String FileName;
    private Boolean DownLoadFolderWise;
    /**
     * An Integer here but a primitive int in DocumentOperationParameters, so a null value must be
     * checked before it is copied across, or unboxing throws NullPointerException.
     */
    private Integer associationType;
    private Boolean ImplementFilenameLogic;
    private String TransmittalNumber;
    private Integer ViewMode;
    private String DownloadFolderName;
    private Boolean DownloadSpecter;

    public Boolean getDownloadSpecter() {
        return DownloadSpecter;
    }

    public void setDownloadSpecter(Boolean downloadSpecter) {
        DownloadSpecter = downloadSpecter;
    }

    public List<DocumentOperationParameters> getDocumentOperationParameters() {
        return documentOperationParameters;
    }

    /**
     * Starts null. The setter stores the caller's list reference and the getter returns that same
     * reference, so edits made through either side are shared.
     */
    private List<DocumentOperationParameters> documentOperationParameters=null;

    public void setDocumentOperationParameters(List<DocumentOperationParameters> documentOperationParameters) {
        this.documentOperationParameters = documentOperationParameters;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public Integer getAssociationType() {
        return associationType;
    }

    public void setAssociationType(Integer associationType) {
        this.associationType = associationType;
    }

    public Boolean getDownLoadFolderWise() {
        return DownLoadFolderWise;
    }

    public void setDownLoadFolderWise(Boolean downLoadFolderWise) {
        DownLoadFolderWise = downLoadFolderWise;
    }

    public Boolean getImplementFilenameLogic() {
        return ImplementFilenameLogic;
    }

    public void setImplementFilenameLogic(Boolean implementFilenameLogic) {
        ImplementFilenameLogic = implementFilenameLogic;
    }

    public String getTransmittalNumber() {
        return TransmittalNumber;
    }

    public void setTransmittalNumber(String transmittalNumber) {
        TransmittalNumber = transmittalNumber;
    }

    public String getDownloadFolderName() {
        return DownloadFolderName;
    }

    public void setDownloadFolderName(String downloadFolderName) {
        DownloadFolderName = downloadFolderName;
    }

    public Integer getViewMode() {
        return ViewMode;
    }

    public void setViewMode(Integer viewMode) {
        ViewMode = viewMode;
    }
}
