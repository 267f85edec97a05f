/*
 * Identifies one document and its revision, version and association for an operation.
 * DownloadDocumentRequest and GetCommentsDetailsRequest each carry a list of these.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class DocumentOperationParameters {
    
    int DocumentId;
    /**
     * Starts at -1, not 0, so an instance whose setRevisionNo is never called keeps -1. Every
     * other field starts at 0.
     */
    int RevisionNo=-1;
    int VersionNo;
    int associationType;
    int AssociatedDocumentId;
    int AssociatedId;

    public void setDocumentId(int documentId) {
        DocumentId = documentId;
    }

    public void setRevisionNo(int revisionNo) {
        RevisionNo = revisionNo;
    }

    public void setVersionNo(int versionNo) {
        VersionNo = versionNo;
    }

    public void setAssociationType(int associationType) {
        this.associationType = associationType;
    }

    public void setAssociatedDocumentId(int associatedDocumentId) {
        AssociatedDocumentId = associatedDocumentId;
    }

    public void setAssociatedId(int associatedId) {
        AssociatedId = associatedId;
    }
}
