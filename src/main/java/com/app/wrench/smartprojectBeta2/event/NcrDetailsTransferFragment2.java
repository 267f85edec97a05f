/*
 * Bundles an NCR's documents, files, status and four role flags into one object set only through
 * the constructor and read through getters. Both lists are kept by reference, not copied, so later
 * edits by the sender stay visible.
 */
package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrFiles;

import java.util.List;

public class NcrDetailsTransferFragment2 {

    List<NcrDocuments> ncrDocumentsList;
    List<NcrFiles> ncrFilesList;
    /**
     * Boxed Booleans that may be null when the constructor is passed null, so unboxing a getter
     * result needs a check.
     */
    Boolean isApprover;
    Boolean isToBeFixedBy;
    Boolean isAuthoriseClosure;
    Boolean isCreator;
    Integer ncrStatus;


    /**
     * Takes ncrStatus as its final argument, the same order as IssueDetailsTransferFragment2.
     */
    public NcrDetailsTransferFragment2(List<NcrDocuments> ncrDocumentsList,
                                       List<NcrFiles> ncrFilesList,
                                       Boolean isApprover, Boolean isToBeFixedBy,
                                       Boolean isAuthoriseClosure, Boolean isCreator,
                                       Integer ncrStatus) {
        this.ncrDocumentsList = ncrDocumentsList;
        this.ncrFilesList = ncrFilesList;
        this.isApprover = isApprover;
        this.isToBeFixedBy = isToBeFixedBy;
        this.isAuthoriseClosure = isAuthoriseClosure;
        this.isCreator = isCreator;
        this.ncrStatus = ncrStatus;
    }

    public List<NcrDocuments> getNcrDocumentsList() {
        return ncrDocumentsList;
    }

    public List<NcrFiles> getNcrFilesList() {
        return ncrFilesList;
    }

    public Boolean getApprover() {
        return isApprover;
    }

    public Boolean getToBeFixedBy() {
        return isToBeFixedBy;
    }

    public Boolean getAuthoriseClosure() {
        return isAuthoriseClosure;
    }

    public Boolean getCreator() {
        return isCreator;
    }

    public Integer getNcrStatus() {
        return ncrStatus;
    }
}
