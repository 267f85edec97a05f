/*
 * Read-only settings record filled by Gson from the annotated keys, with only getters and no
 * logic. Of its 28 fields, 25 are ints and 3 are Strings, so a key absent from the payload reads
 * back as 0 or null, and the caller cannot tell that from a sent 0. The @SerializedName strings,
 * not the Java names, fix the keys, so field names may change without affecting the JSON, but the
 * strings must stay exactly as written.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocGenealogyPropertiesResponse {

    @SerializedName("RevisionSeriesId")
    @Expose
    private int RevisionSeriesId;

    /**
     * Fields whose names read as yes-or-no settings, such as AddAsReleased, are still plain ints;
     * the code places no range on them, so a test against 1 and a test against non-zero can
     * disagree for other values.
     */
    @SerializedName("AddAsReleased")
    @Expose
    private int AddAsReleased;

    @SerializedName("WorkflowTeamId")
    @Expose
    private int WorkflowTeamId;

    /**
     * ApprovalRequirementCode is kept as the raw String from the payload and is null when the key
     * is absent.
     */
    @SerializedName("ApprovalRequirementCode")
    @Expose
    private String ApprovalRequirementCode;

    @SerializedName("IsCorrespondenceGenealogy")
    @Expose
    private int IsCorrespondenceGenealogy;

    @SerializedName("CorrespondenceType")
    @Expose
    private int CorrespondenceType;

    @SerializedName("DocumentEncryptionRequired")
    @Expose
    private int DocumentEncryptionRequired;

    @SerializedName("CanChangeNumberingLogic")
    @Expose
    private int CanChangeNumberingLogic;

    /**
     * The key DocumentNumberingTempalteId is spelled this way in both annotation and getter; Gson
     * matches it literally, so it must agree with the payload character for character.
     */
    @SerializedName("DocumentNumberingTempalteId")
    @Expose
    private int DocumentNumberingTempalteId;

    @SerializedName("UseFileAndProjectNameForNumberGeneration")
    @Expose
    private int UseFileAndProjectNameForNumberGeneration;

    /**
     * Each UseFile... int is paired by name with a Char... String declared below; the pairing is
     * by name only, as nothing here checks that the String is present when its int is set.
     */
    @SerializedName("UseFileNameForNumberGeneration")
    @Expose
    private int UseFileNameForNumberGeneration;

    @SerializedName("CharForFileAndProjectNameForNumberGeneration")
    @Expose
    private String CharForFileAndProjectNameForNumberGeneration;

    @SerializedName("CharForFileNameForNumberGeneration")
    @Expose
    private String CharForFileNameForNumberGeneration;

    @SerializedName("CanStartWorkflow")
    @Expose
    private int CanStartWorkflow;

    @SerializedName("CalendarId")
    @Expose
    private int CalendarId;

    /**
     * The three ageing values are independent ints; nothing here checks any ordering among them.
     */
    @SerializedName("AgeingDaysForHighPriority")
    @Expose
    private int AgeingDaysForHighPriority;

    @SerializedName("AgeingDaysForMediumPriority")
    @Expose
    private int AgeingDaysForMediumPriority;

    @SerializedName("AgeingDaysForLowPriority")
    @Expose
    private int AgeingDaysForLowPriority;

    @SerializedName("OriginType")
    @Expose
    private int OriginType;

    @SerializedName("CanAdOwnerAsFirstStageResource")
    @Expose
    private int CanAdOwnerAsFirstStageResource;

    @SerializedName("ProjectRequired")
    @Expose
    private int ProjectRequired;

    @SerializedName("ReplyCorrespondenceWithOriginalFile")
    @Expose
    private int ReplyCorrespondenceWithOriginalFile;

    @SerializedName("CorrespondenceSource")
    @Expose
    private int CorrespondenceSource;

    @SerializedName("SpecterDisposition")
    @Expose
    private int SpecterDisposition;

    @SerializedName("ChangeDocDescrWhenCheckIn")
    @Expose
    private int ChangeDocDescrWhenCheckIn;

    @SerializedName("AutoattachTaskLink")
    @Expose
    private int AutoattachTaskLink;

    @SerializedName("DefaultTaskGenealogy")
    @Expose
    private int DefaultTaskGenealogy;

    /**
     * CorrespondenceMailTemplateId is the last field; adding a setting means adding both an
     * annotated field and a getter, since nothing else exposes the private fields.
     */
    @SerializedName("CorrespondenceMailTemplateId")
    @Expose
    private int CorrespondenceMailTemplateId;


    /**
     * Each getter returns its field unchanged, with no defaulting or conversion.
     */
    public int getRevisionSeriesId() {
        return RevisionSeriesId;
    }

    public int getAddAsReleased() {
        return AddAsReleased;
    }

    public int getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    public String getApprovalRequirementCode() {
        return ApprovalRequirementCode;
    }

    public int getIsCorrespondenceGenealogy() {
        return IsCorrespondenceGenealogy;
    }

    public int getCorrespondenceType() {
        return CorrespondenceType;
    }

    public int getDocumentEncryptionRequired() {
        return DocumentEncryptionRequired;
    }

    public int getCanChangeNumberingLogic() {
        return CanChangeNumberingLogic;
    }

    public int getDocumentNumberingTempalteId() {
        return DocumentNumberingTempalteId;
    }

    public int getUseFileAndProjectNameForNumberGeneration() {
        return UseFileAndProjectNameForNumberGeneration;
    }

    public int getUseFileNameForNumberGeneration() {
        return UseFileNameForNumberGeneration;
    }

    public String getCharForFileAndProjectNameForNumberGeneration() {
        return CharForFileAndProjectNameForNumberGeneration;
    }

    public String getCharForFileNameForNumberGeneration() {
        return CharForFileNameForNumberGeneration;
    }

    public int getCanStartWorkflow() {
        return CanStartWorkflow;
    }

    public int getCalendarId() {
        return CalendarId;
    }

    public int getAgeingDaysForHighPriority() {
        return AgeingDaysForHighPriority;
    }

    public int getAgeingDaysForMediumPriority() {
        return AgeingDaysForMediumPriority;
    }

    public int getAgeingDaysForLowPriority() {
        return AgeingDaysForLowPriority;
    }

    public int getOriginType() {
        return OriginType;
    }

    public int getCanAdOwnerAsFirstStageResource() {
        return CanAdOwnerAsFirstStageResource;
    }

    public int getProjectRequired() {
        return ProjectRequired;
    }

    public int getReplyCorrespondenceWithOriginalFile() {
        return ReplyCorrespondenceWithOriginalFile;
    }

    public int getCorrespondenceSource() {
        return CorrespondenceSource;
    }

    public int getSpecterDisposition() {
        return SpecterDisposition;
    }

    public int getChangeDocDescrWhenCheckIn() {
        return ChangeDocDescrWhenCheckIn;
    }

    public int getAutoattachTaskLink() {
        return AutoattachTaskLink;
    }

    public int getDefaultTaskGenealogy() {
        return DefaultTaskGenealogy;
    }

    public int getCorrespondenceMailTemplateId() {
        return CorrespondenceMailTemplateId;
    }
}
