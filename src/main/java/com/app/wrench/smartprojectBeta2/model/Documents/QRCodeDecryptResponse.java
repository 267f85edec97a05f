/*
 * Adds a document id, revision number and version number to BaseResponse. All three are primitive
 * ints, so any the response leaves out read as 0.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

public class QRCodeDecryptResponse extends BaseResponse {

    private int DocumentId;

    private int RevisionNo;

    public int getDocumentId() {
        return this.DocumentId;
    }

    public void setDocumentId(int documentId) {
        this.DocumentId = documentId;
    }

    public int getRevisionNo() {
        return this.RevisionNo;
    }

    public void setRevisionNo(int revisionNo) {
        this.RevisionNo = revisionNo;
    }

    public int getVersionNo() {
        return this.VersionNo;
    }

    public void setVersionNo(int versionNo) {
        this.VersionNo = versionNo;
    }

    /**
     * Declared after its accessors and without Gson annotations, so a Gson mapping uses the field
     * name as the key.
     */
    private int VersionNo;
}
