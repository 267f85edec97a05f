/*
 * Holds the fields of a document-properties reply, on top of BaseResponse. Gson fills each field
 * from the JSON key named in its @SerializedName, and the getters return the values unchanged. Any
 * key missing from the reply leaves its field null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the object go through Java serialization. That succeeds only if
 * every non-transient field value is itself serializable, including each ObjectPropertiesList
 * element in DocumentProperties.
 */
public class GetDocumentPropertiesResponse extends BaseResponse implements Serializable {
    @SerializedName("WrenchDocumentId")
    @Expose
    private Integer WrenchDocumentId;
    @SerializedName("GenealogyString")
    @Expose
    private String GenealogyString;
    /**
     * Several flag-like values such as CanAddDocumentAsReleased are typed Integer, while
     * StartWorkflow and AddAsReleased are Boolean. The type must match the JSON token: Gson cannot
     * read true or false into an Integer, or a number into a Boolean, and throws a parse error
     * instead.
     */
    @SerializedName("CanAddDocumentAsReleased")
    @Expose
    private Integer CanAddDocumentAsReleased;
    @SerializedName("SelectedWorkflowTeamId")
    @Expose
    private Integer SelectedWorkflowTeamId;
    @SerializedName("StartWorkflow")
    @Expose
    private Boolean StartWorkflow;
    @SerializedName("AddAsReleased")
    @Expose
    private Boolean AddAsReleased;
    @SerializedName("CanAssignWorkflowForDocument")
    @Expose
    private Integer CanAssignWorkflowForDocument;
    @SerializedName("TemplateId")
    @Expose
    private Integer TemplateId;
    @SerializedName("SelectedFilePath")
    @Expose
    private String SelectedFilePath;
    @SerializedName("SelectedViewId")
    @Expose
    private Integer SelectedViewId;
    @SerializedName("ProjectId")
    @Expose
    private Integer ProjectId;
    @SerializedName("InternalRevisionSeriesId")
    @Expose
    private Integer InternalRevisionSeriesId;
    /**
     * DocumentProperties is null, not empty, when the key is absent from the reply, so callers
     * that iterate over it must check for null. The getter returns the list itself, so changes
     * made through it alter this response.
     */
    @SerializedName("DocumentProperties")
    @Expose
    private List<ObjectPropertiesList> DocumentProperties;
    @SerializedName("AutoAttachTaskLink")
    @Expose
    private Integer AutoAttachTaskLink;
    @SerializedName("DefaultTaskGenealogy")
    @Expose
    private Integer DefaultTaskGenealogy;
    @SerializedName("ShowMatchingTaskSettings")
    @Expose
    private Integer ShowMatchingTaskSettings;
    @SerializedName("UserRevisionSeriesId")
    @Expose
    private Integer UserRevisionSeriesId;
    @SerializedName("AllowDuplicateFileName")
    @Expose
    private Integer AllowDuplicateFileName;

    /**
     * The accessors are declared in a different order from the fields, which has no effect. Each
     * accessor just returns or replaces its field, and the setters let the object be built or
     * adjusted in code as well as by Gson.
     */
    public String getGenealogyString() {
        return GenealogyString;
    }

    public void setGenealogyString(String genealogyString) {
        GenealogyString = genealogyString;
    }

    public Boolean getAddAsReleased() {
        return AddAsReleased;
    }

    public void setAddAsReleased(Boolean addAsReleased) {
        AddAsReleased = addAsReleased;
    }

    public Integer getSelectedWorkflowTeamId() {
        return SelectedWorkflowTeamId;
    }

    public void setSelectedWorkflowTeamId(Integer selectedWorkflowTeamId) {
        SelectedWorkflowTeamId = selectedWorkflowTeamId;
    }

    public Boolean getStartWorkflow() {
        return StartWorkflow;
    }

    public void setStartWorkflow(Boolean startWorkflow) {
        StartWorkflow = startWorkflow;
    }

    public Integer getCanAssignWorkflowForDocument() {
        return CanAssignWorkflowForDocument;
    }

    public void setCanAssignWorkflowForDocument(Integer canAssignWorkflowForDocument) {
        CanAssignWorkflowForDocument = canAssignWorkflowForDocument;
    }

    public Integer getCanAddDocumentAsReleased() {
        return CanAddDocumentAsReleased;
    }

    public void setCanAddDocumentAsReleased(Integer canAddDocumentAsReleased) {
        CanAddDocumentAsReleased = canAddDocumentAsReleased;
    }

    public Integer getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(Integer templateId) {
        TemplateId = templateId;
    }

    /**
     * getWrenchDocumentId returns a boxed Integer, so assigning it to an int throws
     * NullPointerException when the reply lacked the key.
     */
    public Integer getWrenchDocumentId() {
        return WrenchDocumentId;
    }

    public void setWrenchDocumentId(Integer wrenchDocumentId) {
        WrenchDocumentId = wrenchDocumentId;
    }

    public String getSelectedFilePath() {
        return SelectedFilePath;
    }

    public void setSelectedFilePath(String selectedFilePath) {
        SelectedFilePath = selectedFilePath;
    }

    public Integer getSelectedViewId() {
        return SelectedViewId;
    }

    public void setSelectedViewId(Integer selectedViewId) {
        SelectedViewId = selectedViewId;
    }

    public Integer getProjectId() {
        return ProjectId;
    }

    public void setProjectId(Integer projectId) {
        ProjectId = projectId;
    }

    public Integer getInternalRevisionSeriesId() {
        return InternalRevisionSeriesId;
    }

    public void setInternalRevisionSeriesId(Integer internalRevisionSeriesId) {
        InternalRevisionSeriesId = internalRevisionSeriesId;
    }

    public List<ObjectPropertiesList> getDocumentProperties() {
        return DocumentProperties;
    }

    public void setDocumentProperties(List<ObjectPropertiesList> documentProperties) {
        DocumentProperties = documentProperties;
    }

    public Integer getAutoAttachTaskLink() {
        return AutoAttachTaskLink;
    }

    public void setAutoAttachTaskLink(Integer autoAttachTaskLink) {
        AutoAttachTaskLink = autoAttachTaskLink;
    }

    public Integer getDefaultTaskGenealogy() {
        return DefaultTaskGenealogy;
    }

    public void setDefaultTaskGenealogy(Integer defaultTaskGenealogy) {
        DefaultTaskGenealogy = defaultTaskGenealogy;
    }

    public Integer getShowMatchingTaskSettings() {
        return ShowMatchingTaskSettings;
    }

    public void setShowMatchingTaskSettings(Integer showMatchingTaskSettings) {
        ShowMatchingTaskSettings = showMatchingTaskSettings;
    }

    public Integer getUserRevisionSeriesId() {
        return UserRevisionSeriesId;
    }

    public void setUserRevisionSeriesId(Integer userRevisionSeriesId) {
        UserRevisionSeriesId = userRevisionSeriesId;
    }

    public Integer getAllowDuplicateFileName() {
        return AllowDuplicateFileName;
    }

    public void setAllowDuplicateFileName(Integer allowDuplicateFileName) {
        AllowDuplicateFileName = allowDuplicateFileName;
    }
}
