/*
 * Carries the document, revision, genealogy key and view numbers for a display-details request, on
 * top of BaseRequest, through setters only.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class GetDisplayDocumentDetailsRequest extends BaseRequest {

    /**
     * These are primitive ints, so a field that is never set holds 0, not null, and cannot be told
     * apart from an explicit 0.
     */
    int DocumentID;
    int RevisionNo;
    int GenoKey;
    int ViewID;
    public void setDocumentID(int documentID) {
        DocumentID = documentID;
    }

    public void setRevisionNo(int revisionNo) {
        RevisionNo = revisionNo;
    }

    public void setGenoKey(int genoKey) {
        GenoKey = genoKey;
    }

    public void setViewID(int viewID) {
        ViewID = viewID;
    }
}
