/*
 * Read-only response extending BaseResponse that carries a property list plus revision, permission
 * and project values; no field has @SerializedName, so with Gson's default naming each JSON key
 * must equal its field name exactly.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;

import java.util.List;

public class DisplayDocumentDetailsResponse extends BaseResponse {

    List<ObjectPropertiesList> DocumentProperties;
    int DocumentCreationType;
    /**
     * EditPermissionDenied is a primitive and reads false when its key is missing.
     */
    boolean EditPermissionDenied;
    String EditPermissionDeniedMessage;
    int SelectedViewId;
    int TemplateId;
    int RevisionNumber;
    /**
     * IsLatesetRevision and IsConfidential are Boolean objects, so they are null when absent;
     * unboxing their getters into boolean would then throw a NullPointerException.
     */
    Boolean IsLatesetRevision;
    int ProjectId;
    Boolean IsConfidential;
    int UserRevisionNoStatus;
    int VersionNumber;
    int InternalRevisionSeriesId;
    int UserRevisionSeriesId;



    public int getDocumentCreationType() {
        return DocumentCreationType;
    }

    public List<ObjectPropertiesList> getDocumentProperties() {
        return DocumentProperties;
    }

    public boolean isEditPermissionDenied() {
        return EditPermissionDenied;
    }

    public String getEditPermissionDeniedMessage() {
        return EditPermissionDeniedMessage;
    }

    public int getSelectedViewId() {
        return SelectedViewId;
    }

    public int getTemplateId() {
        return TemplateId;
    }

    public int getRevisionNumber() {
        return RevisionNumber;
    }

    /**
     * The getter drops the Is prefix, but the field name, spelling included, is what sets the JSON
     * key.
     */
    public Boolean getLatesetRevision() {
        return IsLatesetRevision;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public Boolean getConfidential() {
        return IsConfidential;
    }

    public int getUserRevisionNoStatus() {
        return UserRevisionNoStatus;
    }

    public int getVersionNumber() {
        return VersionNumber;
    }

    public int getInternalRevisionSeriesId() {
        return InternalRevisionSeriesId;
    }

    public int getUserRevisionSeriesId() {
        return UserRevisionSeriesId;
    }
}
