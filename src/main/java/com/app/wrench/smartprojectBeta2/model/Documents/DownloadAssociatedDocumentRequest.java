/*
 * Describes a download of associated documents, on top of BaseRequest's fields. It holds a file
 * name, a view mode, two Boolean options and the list of AssociatedDocumentOperationParameters to
 * fetch. It has setters only; the Boolean fields stay null rather than false until set, while
 * ViewMode holds 0.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class DownloadAssociatedDocumentRequest extends BaseRequest {
    private Boolean DownloadFolderwise;
    private String FileName;
    private int ViewMode;
    private Boolean ImplementFilenameLogic;
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up here.
     */
    private List<AssociatedDocumentOperationParameters> assoDocumentOperationParameters;

    public void setAssoDocumentOperationParameters(List<AssociatedDocumentOperationParameters> assoDocumentOperationParameters) {
        this.assoDocumentOperationParameters = assoDocumentOperationParameters;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setDownloadFolderwise(Boolean downloadFolderwise) {
        DownloadFolderwise = downloadFolderwise;
    }

    public void setViewMode(int viewMode) {
        ViewMode = viewMode;
    }

    public void setImplementFilenameLogic(Boolean implementFilenameLogic) {
        ImplementFilenameLogic = implementFilenameLogic;
    }
}
