/*
 * Holds one document-and-parent pair for the multi-link list in LinkDocumentToObjectRequest. Gson
 * writes it to JSON and leaves out boxed fields that are still null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkMultipleDocumentToObjectDetails {

    /**
     * The Java field is DocumentID but the JSON key is DocumentId; the getter and setter follow
     * the field name, not the key.
     */
    @SerializedName("DocumentId")
    @Expose
    private Integer DocumentID;
    @SerializedName("ParentObjectID")
    @Expose
    private Integer ParentObjectID;
    @SerializedName("ParentObjectRevisionNo")
    @Expose
    private Integer ParentObjectRevisionNo;

    public Integer getParentObjectID() {
        return ParentObjectID;
    }

    public void setParentObjectID(Integer parentObjectID) {
        ParentObjectID = parentObjectID;
    }

    public Integer getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(Integer documentID) {
        DocumentID = documentID;
    }


    public Integer getParentObjectRevisionNo() {
        return ParentObjectRevisionNo;
    }

    public void setParentObjectRevisionNo(Integer parentObjectRevisionNo) {
        ParentObjectRevisionNo = parentObjectRevisionNo;
    }


}
