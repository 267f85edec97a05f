/*
 * Holds the request body for linking documents to a parent object. Callers fill it through
 * setters, and Gson writes each field to JSON under the key its @SerializedName gives. It can
 * describe the links in two ways: one parent given by type, id, revision and run and routing ids,
 * with its documents listed in linkDocumentToObjectDetails, or a list of separate
 * document-and-parent pairs in LinkNDocumentsToNObjectsDetails. Nothing here checks which of the
 * two is filled or that they agree; that is left to the caller.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also writes the fields inherited from BaseRequest, alongside the ones declared here.
 */
public class LinkDocumentToObjectRequest extends BaseRequest {

    /**
     * The boxed Integer fields stay null until set. Gson leaves null fields out by default, so an
     * unset id is left out of the JSON rather than sent as 0.
     */
    @SerializedName("DocumentCreationType")
    @Expose
    private Integer DocumentCreationType;

    @SerializedName("ParentObjectType")
    @Expose
    private Integer ParentObjectType;

    @SerializedName("ParentObjectId")
    @Expose
    private Integer ParentObjectId;

    @SerializedName("ParentObjectRevisionNo")
    @Expose
    private Integer ParentObjectRevisionNo;

    @SerializedName("ObjectRelationType")
    @Expose
    private Integer ObjectRelationType;

    /**
     * This key starts with a lower-case letter, unlike the other keys, and Gson writes it exactly
     * as given.
     */
    @SerializedName("linkDocumentToObjectDetails")
    @Expose
    private List<LinkDocumentToObjectDetails> linkDocumentToObjectDetails = null;

    /**
     * This is a primitive boolean, so it is never null and Gson always writes it; it goes out as
     * false when the setter was never called.
     */
    @SerializedName("ExecuteAutoTaskLinking")
    @Expose
    private boolean ExecuteAutoTaskLinking;

    /**
     * Each entry pairs one document id with its own parent id and revision, so a single request
     * can link many documents to many parents.
     */
    @SerializedName("LinkNDocumentsToNObjectsDetails")
    @Expose
    private List<LinkMultipleDocumentToObjectDetails> LinkNDocumentsToNObjectsDetails = null;

    @SerializedName("AssociationType")
    @Expose
    private Integer AssociationType;

    /**
     * The field has the same simple name as its element type, but inside the type argument Java
     * still resolves MatchingTaskList to the class.
     */
    @SerializedName("MatchingTaskList")
    @Expose
    private List<MatchingTaskList> MatchingTaskList = null;
    @SerializedName("ParentObjectRunId")
    @Expose
    private Integer ParentObjectRunId;
    @SerializedName("ParentObjectRoutingId")
    @Expose
    private Integer ParentObjectRoutingId;
    @SerializedName("ParentObjectRoutingSubId")
    @Expose
    private Integer ParentObjectRoutingSubId;

    public Integer getDocumentCreationType() {
        return DocumentCreationType;
    }

    public void setDocumentCreationType(Integer documentCreationType) {
        DocumentCreationType = documentCreationType;
    }

    public Integer getParentObjectType() {
        return ParentObjectType;
    }

    public void setParentObjectType(Integer parentObjectType) {
        ParentObjectType = parentObjectType;
    }

    public Integer getParentObjectId() {
        return ParentObjectId;
    }

    public void setParentObjectId(Integer parentObjectId) {
        ParentObjectId = parentObjectId;
    }

    public Integer getParentObjectRevisionNo() {
        return ParentObjectRevisionNo;
    }

    public void setParentObjectRevisionNo(Integer parentObjectRevisionNo) {
        ParentObjectRevisionNo = parentObjectRevisionNo;
    }

    public Integer getObjectRelationType() {
        return ObjectRelationType;
    }

    public void setObjectRelationType(Integer objectRelationType) {
        ObjectRelationType = objectRelationType;
    }

    public List<LinkDocumentToObjectDetails> getLinkDocumentToObjectDetails() {
        return linkDocumentToObjectDetails;
    }

    public void setLinkDocumentToObjectDetails(List<LinkDocumentToObjectDetails> linkDocumentToObjectDetails) {
        this.linkDocumentToObjectDetails = linkDocumentToObjectDetails;
    }

    public boolean isExecuteAutoTaskLinking() {
        return ExecuteAutoTaskLinking;
    }

    public void setExecuteAutoTaskLinking(boolean executeAutoTaskLinking) {
        ExecuteAutoTaskLinking = executeAutoTaskLinking;
    }

    public List<LinkMultipleDocumentToObjectDetails> getLinkNDocumentsToNObjectsDetails() {
        return LinkNDocumentsToNObjectsDetails;
    }

    public void setLinkNDocumentsToNObjectsDetails(List<LinkMultipleDocumentToObjectDetails> linkNDocumentsToNObjectsDetails) {
        LinkNDocumentsToNObjectsDetails = linkNDocumentsToNObjectsDetails;
    }

    public Integer getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(Integer associationType) {
        AssociationType = associationType;
    }

    /**
     * The getter and setter write the element type with its full package name; it is the same
     * class as the field's element type.
     */
    public List<com.app.wrench.smartprojectBeta2.model.Documents.MatchingTaskList> getMatchingTaskList() {
        return MatchingTaskList;
    }

    public void setMatchingTaskList(List<com.app.wrench.smartprojectBeta2.model.Documents.MatchingTaskList> matchingTaskList) {
        MatchingTaskList = matchingTaskList;
    }

    public Integer getParentObjectRunId() {
        return this.ParentObjectRunId;
    }

    public void setParentObjectRunId(Integer parentObjectRunId) {
        this.ParentObjectRunId = parentObjectRunId;
    }

    public Integer getParentObjectRoutingId() {
        return this.ParentObjectRoutingId;
    }

    public void setParentObjectRoutingId(Integer parentObjectRoutingId) {
        this.ParentObjectRoutingId = parentObjectRoutingId;
    }

    public Integer getParentObjectRoutingSubId() {
        return this.ParentObjectRoutingSubId;
    }

    public void setParentObjectRoutingSubId(Integer parentObjectRoutingSubId) {
        this.ParentObjectRoutingSubId = parentObjectRoutingSubId;
    }

}
