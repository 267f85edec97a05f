/*
 * Response that lists FileInformation entries in addition to the BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.FileManager;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

import java.util.List;

public class FileDetailsReseponse extends BaseResponse {

    /**
     * Gson reads this under the key fileDetails by default, and it is null when the key is absent.
     */
    List<FileInformation> fileDetails;

    public List<FileInformation> getFileDetails() {
        return fileDetails;
    }

    public void setFileDetails(List<FileInformation> fileDetails) {
        this.fileDetails = fileDetails;
    }
}
