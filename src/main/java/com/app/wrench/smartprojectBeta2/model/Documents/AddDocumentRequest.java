/*
 * Top-level add-document request. It bundles lists of basic documents, correspondence items,
 * custom properties, internal and external correspondence recipients, and two optional Boolean
 * switches, on top of BaseRequest. No field has @SerializedName, so the field names themselves
 * become the JSON keys, and renaming any field changes the key that a reflective serializer
 * writes.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class AddDocumentRequest extends BaseRequest {
    /**
     * The list fields start as null. A serializer that skips nulls, as Gson does by default,
     * leaves out each list whose setter was never called.
     */
    private List<AddBasicDocument> AddBasicDocuments ;
    private List<AddCorrespondenceDocument> AddCorrespondenceDocuments;
    private List<SaveCustomProperty> SaveCustomProperties;
    private List<AddCorrespondenceRecipients> AddCorrespondenceRecipients ;
    private List<SaveCorrespondenceExternalRecipients> SaveCorrespondenceExternalRecipients;
    /**
     * Boxed Boolean, so the choice has three states. null means not sent at all, which is
     * different from an explicit false.
     */
    private Boolean SendNotificationMail;
    private Boolean CanAddOldRevision;

    public void setAddBasicDocuments(List<AddBasicDocument> addBasicDocuments) {
        AddBasicDocuments = addBasicDocuments;
    }

    public void setAddCorrespondenceDocuments(List<AddCorrespondenceDocument> addCorrespondenceDocuments) {
        AddCorrespondenceDocuments = addCorrespondenceDocuments;
    }

    public void setSaveCustomProperties(List<SaveCustomProperty> saveCustomProperties) {
        SaveCustomProperties = saveCustomProperties;
    }

    /**
     * The parameter type is written fully qualified. It names the same AddCorrespondenceRecipients
     * class as the field's element type, even though the field itself has that same simple name.
     */
    public void setAddCorrespondenceRecipients(List<com.app.wrench.smartprojectBeta2.model.Documents.AddCorrespondenceRecipients> addCorrespondenceRecipients) {
        AddCorrespondenceRecipients = addCorrespondenceRecipients;
    }

    public void setSaveCorrespondenceExternalRecipients(List<com.app.wrench.smartprojectBeta2.model.Documents.SaveCorrespondenceExternalRecipients> saveCorrespondenceExternalRecipients) {
        SaveCorrespondenceExternalRecipients = saveCorrespondenceExternalRecipients;
    }

    /**
     * Passing null here puts the switch back into the not-sent state.
     */
    public void setSendNotificationMail(Boolean sendNotificationMail) {
        SendNotificationMail = sendNotificationMail;
    }

    public void setCanAddOldRevision(Boolean canAddOldRevision) {
        CanAddOldRevision = canAddOldRevision;
    }
}
