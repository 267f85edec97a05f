/*
 * Holds one document record read from a JSON payload. Gson maps each JSON key onto a field through
 * @SerializedName and fills the fields by reflection, ignoring keys that match no field. After
 * that, the getters return values exactly as stored, with no parsing, trimming or validation, and
 * the setters write them back the same way. Most values, including ones that look like dates or
 * sizes, stay raw strings, while some integer fields and three lists of nested detail objects keep
 * their JSON types. Identity rests on DocId alone, because equals and hashCode ignore every other
 * field, and that decides how instances behave in sets, maps and list lookups.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared constructor, so Gson and callers use the compiler's no-argument one, and
 * every field starts at null (Strings and Lists) or 0 (ints) until JSON or a setter fills it.
 * Fields are package-private, so code in the same package can read or write them directly and skip
 * the setters. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape. Adding, removing or retyping a member changes it, and data written before such a change
 * then fails to deserialize.
 */
public class SmartFolderDocDetails implements Serializable
{
    @SerializedName("ActionPerformed")
    @Expose
    String ActionPerformed;
    @SerializedName("ActualReplyReceiptString")
    @Expose
    String ActualReplyReceiptString;
    @SerializedName("ActualReplyString")
    @Expose
    String ActualReplyString;
    @SerializedName("ApprovalRequirementCode")
    @Expose
    String ApprovalRequirementCode;
    @SerializedName("ApprovalRequirementDescription")
    @Expose
    String ApprovalRequirementDescription;
    /**
     * ApprovalStatusCode and ApprovalStatusCodeClient come from separate keys. This class prefers
     * neither and copies neither into the other, so code reading them must pick one and cope with
     * the other being null.
     */
    @SerializedName("ApprovalStatusCode")
    @Expose
    String ApprovalStatusCode;
    @SerializedName("ApprovalStatusCodeClient")
    @Expose
    String ApprovalStatusCodeClient;
    @SerializedName("ApprovalStatusDescription")
    @Expose
    String ApprovalStatusDescription;
    /**
     * AreaCode and AreaCodeSentItems, like the two description fields after them, are filled only
     * from their own keys. A payload that supplies just one of a pair leaves the other null.
     */
    @SerializedName("AreaCode")
    @Expose
    String AreaCode;
    @SerializedName("AreaCodeSentItems")
    @Expose
    String AreaCodeSentItems;
    @SerializedName("AreaDescription")
    @Expose
    String AreaDescription;
    @SerializedName("AreaDescriptionSentItems")
    @Expose
    String AreaDescriptionSentItems;
    @SerializedName("AttachedBy")
    @Expose
    String AttachedBy;
    @SerializedName("AttachmentDescription")
    @Expose
    String AttachmentDescription;
    @SerializedName("AttachmentFilename")
    @Expose
    String AttachmentFilename;
    /**
     * Declared int, so the JSON value must be a whole number, or a string holding one. Text such
     * as abc, or a number beyond the int range, makes Gson throw, and the whole record fails to
     * load. When the key is missing or null the field keeps 0, which looks the same as a real id
     * of 0.
     */
    @SerializedName("AttachmentId")
    @Expose
    int AttachmentId;
    /**
     * This is a separate numeric key from AttachmentId. The two are filled independently, and
     * nothing in this class ties them together or checks one against the other.
     */
    @SerializedName("AttachmentIdocId")
    @Expose
    int AttachmentIdocId;
    @SerializedName("AttachmentPurpose")
    @Expose
    String AttachmentPurpose;
    /**
     * Attachments arrives as a single string, not a list. A number or boolean under this key is
     * stored as its text (12 becomes "12"), while a JSON array or object makes Gson throw, because
     * a String field accepts only a primitive.
     */
    @SerializedName("Attachments")
    @Expose
    String Attachments;
    @SerializedName("BBSessionExpiry")
    @Expose
    String BBSessionExpiry;
    @SerializedName("BBSessionId")
    @Expose
    String BBSessionId;
    @SerializedName("BBSessionRemarks")
    @Expose
    String BBSessionRemarks;
    /**
     * Unlike the three BBSession string fields above, this one is numeric. A status sent as
     * non-numeric text fails parsing, and an absent status leaves 0.
     */
    @SerializedName("BBSessionStatus")
    @Expose
    int BBSessionStatus;
    /**
     * CheckedoutBy, CheckedoutOn and CheckoutStatus are filled independently and not kept
     * consistent here. A status can be present while the other two are null, so callers should
     * check each one they use.
     */
    @SerializedName("CheckedoutBy")
    @Expose
    String CheckedoutBy;
    @SerializedName("CheckedoutOn")
    @Expose
    String CheckedoutOn;
    @SerializedName("CheckoutStatus")
    @Expose
    String CheckoutStatus;
    @SerializedName("ClientDocNumber")
    @Expose
    String ClientDocNumber;
    @SerializedName("CorrType")
    @Expose
    String CorrType;
    @SerializedName("CorrespondenceReferenceNumber")
    @Expose
    String CorrespondenceReferenceNumber;
    @SerializedName("CreatedBy")
    @Expose
    String CreatedBy;
    /**
     * Kept as the raw payload string with no parsing, so its format is whatever the sender used.
     * Sorting such values sorts text: "9/1" comes after "10/1", because '9' is greater than '1'.
     */
    @SerializedName("CreatedOn")
    @Expose
    String CreatedOn;
    @SerializedName("CurrentStage")
    @Expose
    String CurrentStage;
    @SerializedName("CurrentStageUser")
    @Expose
    String CurrentStageUser;
    @SerializedName("CustomerCode")
    @Expose
    String CustomerCode;
    @SerializedName("DocDescr")
    @Expose
    String DocDescr;
    @SerializedName("DocGenealogy")
    @Expose
    String DocGenealogy;
    /**
     * This is the only field equals and hashCode look at, so it is the record's identity. Two
     * instances with the same DocId count as one in a HashSet or as a HashMap key. A payload that
     * omits DocId leaves 0, so every such record is equal to every other.
     */
    @SerializedName("DocId")
    @Expose
    int DocId;
    @SerializedName("DocNumber")
    @Expose
    String DocNumber;
    @SerializedName("DocStatus")
    @Expose
    String DocStatus;
    /**
     * This field is numeric, unlike DocumentVersionNumber and RevisionNumber, which are strings.
     * Only this one compares by value: 10 > 9 here, whereas the strings "10" and "9" order the
     * other way.
     */
    @SerializedName("DocumentInternalRevisionNumber")
    @Expose
    int DocumentInternalRevisionNumber;
    @SerializedName("DocumentVersionNumber")
    @Expose
    String DocumentVersionNumber;
    @SerializedName("ExpReceiveBackString")
    @Expose
    String ExpReceiveBackString;
    @SerializedName("ExpReplyString")
    @Expose
    String ExpReplyString;
    @SerializedName("ExtAgencyTransNumber")
    @Expose
    String ExtAgencyTransNumber;
    @SerializedName("ExtAgencyTransReceiptString")
    @Expose
    String ExtAgencyTransReceiptString;
    @SerializedName("FileIcons")
    @Expose
    String FileIcons;
    @SerializedName("FileName")
    @Expose
    String FileName;
    /**
     * File size is held as text, so a payload number such as 2048 is stored as "2048". Any
     * arithmetic or size comparison needs the caller to parse it first, and that parse fails on an
     * empty or null value.
     */
    @SerializedName("FileSize")
    @Expose
    String FileSize;
    @SerializedName("FileType")
    @Expose
    String FileType;
    @SerializedName("FirstRepliedBy")
    @Expose
    String FirstRepliedBy;
    @SerializedName("FirstRepliedOn")
    @Expose
    String FirstRepliedOn;
    @SerializedName("InternalApprovalStatusCode")
    @Expose
    String InternalApprovalStatusCode;
    @SerializedName("InternalApprovalStatusDescription")
    @Expose
    String InternalApprovalStatusDescription;
    /**
     * Held as int rather than boolean, so the payload must send a number. A JSON true or false
     * under this key makes Gson throw. No mapping from numbers to meanings exists in this class.
     */
    @SerializedName("IsForwarded")
    @Expose
    int IsForwarded;
    /**
     * IssueDate and IssueString come from separate keys and are never derived from each other
     * here. Either can be null while the other is set.
     */
    @SerializedName("IssueDate")
    @Expose
    String IssueDate;
    @SerializedName("IssueString")
    @Expose
    String IssueString;
    @SerializedName("LastEditedBy")
    @Expose
    String LastEditedBy;
    @SerializedName("LastEditedOn")
    @Expose
    String LastEditedOn;
    @SerializedName("LatestReleasedTransmittal")
    @Expose
    String LatestReleasedTransmittal;
    @SerializedName("LatestReleasedTransmittalReleasedOn")
    @Expose
    String LatestReleasedTransmittalReleasedOn;
    /**
     * The ws-suffixed keys are read independently of LatestReleasedTransmittal, its ReleasedOn
     * field and its Type field. Nothing here keeps the two sets in step, so they can disagree or
     * be half filled.
     */
    @SerializedName("LatestReleasedTransmittalReleasedOnws")
    @Expose
    String LatestReleasedTransmittalReleasedOnws;
    @SerializedName("LatestReleasedTransmittalType")
    @Expose
    String LatestReleasedTransmittalType;
    @SerializedName("LatestReleasedTransmittalTypews")
    @Expose
    String LatestReleasedTransmittalTypews;
    @SerializedName("LatestReleasedTransmittalws")
    @Expose
    String LatestReleasedTransmittalws;
    @SerializedName("LatestSavedTransmittal")
    @Expose
    String LatestSavedTransmittal;
    @SerializedName("LatestSavedTransmittalCreatedOn")
    @Expose
    String LatestSavedTransmittalCreatedOn;
    @SerializedName("LatestSavedTransmittalType")
    @Expose
    String LatestSavedTransmittalType;
    @SerializedName("LetterString")
    @Expose
    String LetterString;
    @SerializedName("LifeCycleStatus")
    @Expose
    String LifeCycleStatus;
    /**
     * MailCc, MailFrom, MailSubject and MailTo are each one string. A JSON array under any of
     * these keys fails to load, so several values can only arrive joined into one text, and no
     * splitting happens here.
     */
    @SerializedName("MailCc")
    @Expose
    String MailCc;
    @SerializedName("MailFrom")
    @Expose
    String MailFrom;
    /**
     * Numeric, like TrackMail below. A missing key leaves 0, and any other number is stored as
     * sent, with no range check.
     */
    @SerializedName("MailReadReplyStatus")
    @Expose
    int MailReadReplyStatus;
    @SerializedName("MailSubject")
    @Expose
    String MailSubject;
    @SerializedName("MailTo")
    @Expose
    String MailTo;
    @SerializedName("MainASCClient")
    @Expose
    String MainASCClient;
    @SerializedName("MainApprovalRequirementCode")
    @Expose
    String MainApprovalRequirementCode;
    @SerializedName("MainApprovalRequirementDescription")
    @Expose
    String MainApprovalRequirementDescription;
    @SerializedName("MainCheckedoutBy")
    @Expose
    String MainCheckedoutBy;
    @SerializedName("MainCheckedoutOn")
    @Expose
    String MainCheckedoutOn;
    @SerializedName("MainClientDocNumber")
    @Expose
    String MainClientDocNumber;
    @SerializedName("MainCreatedBy")
    @Expose
    String MainCreatedBy;
    @SerializedName("MainCreatedOn")
    @Expose
    String MainCreatedOn;
    @SerializedName("MainCurrentStage")
    @Expose
    String MainCurrentStage;
    @SerializedName("MainCurrentStageUser")
    @Expose
    String MainCurrentStageUser;
    @SerializedName("MainDocSheetNo")
    @Expose
    String MainDocSheetNo;
    @SerializedName("MainDocumentDescription")
    @Expose
    String MainDocumentDescription;
    @SerializedName("MainDocumentGenealogy")
    @Expose
    String MainDocumentGenealogy;
    /**
     * A second id, separate from DocId, that equals and hashCode ignore. Records with DocId 5 and
     * 6 stay unequal even when both carry MainDocumentId 9. Two records with DocId 5 are equal
     * whatever their MainDocumentId.
     */
    @SerializedName("MainDocumentId")
    @Expose
    int MainDocumentId;
    @SerializedName("MainDocumentInternalRevisionNumber")
    @Expose
    int MainDocumentInternalRevisionNumber;
    @SerializedName("MainDocumentNumber")
    @Expose
    String MainDocumentNumber;
    @SerializedName("MainDocumentStatus")
    @Expose
    String MainDocumentStatus;
    @SerializedName("MainDocumentVersionNumber")
    @Expose
    String MainDocumentVersionNumber;
    @SerializedName("MainExpectedReceiveBackString")
    @Expose
    String MainExpectedReceiveBackString;
    @SerializedName("MainExternalAgencyTransNumber")
    @Expose
    String MainExternalAgencyTransNumber;
    @SerializedName("MainExternalAgencyTransReceiptString")
    @Expose
    String MainExternalAgencyTransReceiptString;
    @SerializedName("MainFileIcons")
    @Expose
    String MainFileIcons;
    @SerializedName("MainFileName")
    @Expose
    String MainFileName;
    @SerializedName("MainFileSize")
    @Expose
    String MainFileSize;
    @SerializedName("MainInternalApprovalStatusCode")
    @Expose
    String MainInternalApprovalStatusCode;
    /**
     * The key is matched character for character, so this field fills only when the payload uses
     * exactly MainInternalApprovalStatusDescripion. Its getter and setter carry the same spelling.
     */
    @SerializedName("MainInternalApprovalStatusDescripion")
    @Expose
    String MainInternalApprovalStatusDescripion;
    @SerializedName("MainIssueString")
    @Expose
    String MainIssueString;
    @SerializedName("MainLetterString")
    @Expose
    String MainLetterString;
    @SerializedName("MainLifeCycleStatus")
    @Expose
    String MainLifeCycleStatus;
    @SerializedName("MainOriginName")
    @Expose
    String MainOriginName;
    @SerializedName("MainProjectDescription")
    @Expose
    String MainProjectDescription;
    @SerializedName("MainProjectNumber")
    @Expose
    String MainProjectNumber;
    @SerializedName("MainReceiptString")
    @Expose
    String MainReceiptString;
    @SerializedName("MainReplyRequired")
    @Expose
    String MainReplyRequired;
    @SerializedName("MainRevisionNumber")
    @Expose
    String MainRevisionNumber;
    @SerializedName("MainSendBy")
    @Expose
    String MainSendBy;
    @SerializedName("MainSheetSize")
    @Expose
    String MainSheetSize;
    @SerializedName("MainVendorDocNumber")
    @Expose
    String MainVendorDocNumber;
    @SerializedName("MainWorkflowTeam")
    @Expose
    String MainWorkflowTeam;
    @SerializedName("Message")
    @Expose
    String Message;
    @SerializedName("MessageOrg")
    @Expose
    String MessageOrg;
    @SerializedName("ObjectDescription")
    @Expose
    String ObjectDescription;
    /**
     * ObjectId is a string while DocId is an int, and equals looks only at DocId. Two records with
     * the same ObjectId but different DocId values are therefore unequal.
     */
    @SerializedName("ObjectId")
    @Expose
    String ObjectId;
    @SerializedName("ObjectName")
    @Expose
    String ObjectName;
    @SerializedName("ObjectType")
    @Expose
    String ObjectType;
    @SerializedName("OperationType")
    @Expose
    String OperationType;
    /**
     * Numeric, while OperationType above is a string, so the two keys follow different parsing
     * rules. A value such as "abc" loads into OperationType but makes this field fail.
     */
    @SerializedName("OperationTypeSentItem")
    @Expose
    int OperationTypeSentItem;
    @SerializedName("OriginName")
    @Expose
    String OriginName;
    @SerializedName("PlannedString")
    @Expose
    String PlannedString;
    @SerializedName("PreviousReleasedTransmittal")
    @Expose
    String PreviousReleasedTransmittal;
    @SerializedName("PreviousReleasedTransmittalReleasedOn")
    @Expose
    String PreviousReleasedTransmittalReleasedOn;
    @SerializedName("PreviousReleasedTransmittalType")
    @Expose
    String PreviousReleasedTransmittalType;
    @SerializedName("ProjectDescription")
    @Expose
    String ProjectDescription;
    @SerializedName("ProjectNumber")
    @Expose
    String ProjectNumber;
    @SerializedName("ReadStatus")
    @Expose
    String ReadStatus;
    @SerializedName("ReceiptString")
    @Expose
    String ReceiptString;
    @SerializedName("ReplyExpectedFrom")
    @Expose
    String ReplyExpectedFrom;
    /**
     * An int, so a fractional number such as 2.5 makes Gson's reader throw rather than round,
     * while 2.0 loads as 2. An absent key leaves 0.
     */
    @SerializedName("ReplyPendingSince")
    @Expose
    int ReplyPendingSince;
    @SerializedName("ReplyRequired")
    @Expose
    String ReplyRequired;
    @SerializedName("ReplyToBeReceivedBy")
    @Expose
    String ReplyToBeReceivedBy;
    @SerializedName("RevisionNumber")
    @Expose
    String RevisionNumber;
    /**
     * RoutingId, RoutingSubId and RoutingSubType are three independent ints with no link enforced
     * between them. A record missing them reports 0 for each, which callers cannot tell apart from
     * a real 0.
     */
    @SerializedName("RoutingId")
    @Expose
    int RoutingId;
    @SerializedName("RoutingSubId")
    @Expose
    int RoutingSubId;
    @SerializedName("RoutingSubType")
    @Expose
    int RoutingSubType;
    /**
     * RunId follows the same int rules as the routing fields: it is parsed strictly as a whole
     * number and defaults to 0.
     */
    @SerializedName("RunId")
    @Expose
    int RunId;
    @SerializedName("SendBy")
    @Expose
    String SendBy;
    @SerializedName("SendOn")
    @Expose
    String SendOn;
    @SerializedName("SendString")
    @Expose
    String SendString;
    @SerializedName("SendTo")
    @Expose
    String SendTo;
    @SerializedName("SendingComments")
    @Expose
    String SendingComments;
    @SerializedName("SendingCommentsOrg")
    @Expose
    String SendingCommentsOrg;
    @SerializedName("SheetNumber")
    @Expose
    String SheetNumber;
    @SerializedName("SheetSize")
    @Expose
    String SheetSize;
    @SerializedName("SystemCode")
    @Expose
    String SystemCode;
    @SerializedName("SystemDescription")
    @Expose
    String SystemDescription;
    @SerializedName("TaskDelayReason")
    @Expose
    String TaskDelayReason;
    @SerializedName("TaskDelayed")
    @Expose
    String TaskDelayed;
    @SerializedName("ToBeRepliedBy")
    @Expose
    String ToBeRepliedBy;
    @SerializedName("TrackMail")
    @Expose
    int TrackMail;
    @SerializedName("UserRevisionNumber")
    @Expose
    String UserRevisionNumber;
    @SerializedName("VendorDocNumber")
    @Expose
    String VendorDocNumber;
    @SerializedName("WorkflowTeam")
    @Expose
    String WorkflowTeam;
    /**
     * Gson builds this list from a JSON array, creating one LevelDetails object per element. If
     * the key is missing or null the field stays null, not an empty list, so callers must check
     * before iterating. The key starts lowercase and must be sent that way. Java serialization of
     * a filled list needs LevelDetails to be Serializable, or writeObject throws
     * NotSerializableException.
     */
    @SerializedName("areaDetails")
    @Expose
    List<LevelDetails>areaDetails;
    /**
     * Gson reads the element type from the generic field signature at runtime, so entries arrive
     * as CustomPropertyBasicDetails objects rather than maps. A JSON object instead of an array
     * under this key fails parsing.
     */
    @SerializedName("customPropertyDetails")
    @Expose
    List<CustomPropertyBasicDetails>customPropertyDetails;
    /**
     * This list has the same element type as customPropertyDetails but its own key and storage.
     * Filling one never fills the other, and each can be null independently.
     */
    @SerializedName("MainDoccustomPropertyDetails")
    @Expose
    List<CustomPropertyBasicDetails>MainDoccustomPropertyDetails;

    /**
     * Returns the stored string untouched. It is null when neither the payload nor setCreatedOn
     * supplied a value.
     */
    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getActionPerformed() {
        return ActionPerformed;
    }

    public String getActualReplyReceiptString() {
        return ActualReplyReceiptString;
    }

    public String getActualReplyString() {
        return ActualReplyString;
    }

    public String getApprovalRequirementCode() {
        return ApprovalRequirementCode;
    }

    public String getApprovalRequirementDescription() {
        return ApprovalRequirementDescription;
    }

    public String getApprovalStatusCode() {
        return ApprovalStatusCode;
    }

    public String getApprovalStatusCodeClient() {
        return ApprovalStatusCodeClient;
    }

    public String getApprovalStatusDescription() {
        return ApprovalStatusDescription;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaCodeSentItems() {
        return AreaCodeSentItems;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public String getAreaDescriptionSentItems() {
        return AreaDescriptionSentItems;
    }

    public String getAttachedBy() {
        return AttachedBy;
    }

    public String getAttachmentDescription() {
        return AttachmentDescription;
    }

    public String getAttachmentFilename() {
        return AttachmentFilename;
    }

    public int getAttachmentId() {
        return AttachmentId;
    }

    public int getAttachmentIdocId() {
        return AttachmentIdocId;
    }

    public String getAttachmentPurpose() {
        return AttachmentPurpose;
    }

    public String getAttachments() {
        return Attachments;
    }

    public String getBBSessionExpiry() {
        return BBSessionExpiry;
    }

    public String getBBSessionId() {
        return BBSessionId;
    }

    public String getBBSessionRemarks() {
        return BBSessionRemarks;
    }

    public int getBBSessionStatus() {
        return BBSessionStatus;
    }

    public String getCheckedoutBy() {
        return CheckedoutBy;
    }

    public String getCheckedoutOn() {
        return CheckedoutOn;
    }

    public String getCheckoutStatus() {
        return CheckoutStatus;
    }

    public String getClientDocNumber() {
        return ClientDocNumber;
    }

    public String getCorrType() {
        return CorrType;
    }

    public String getCorrespondenceReferenceNumber() {
        return CorrespondenceReferenceNumber;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCurrentStage() {
        return CurrentStage;
    }

    public String getCurrentStageUser() {
        return CurrentStageUser;
    }

    public String getCustomerCode() {
        return CustomerCode;
    }

    public String getDocDescr() {
        return DocDescr;
    }

    public String getDocGenealogy() {
        return DocGenealogy;
    }

    public int getDocId() {
        return DocId;
    }

    public String getDocNumber() {
        return DocNumber;
    }

    public String getDocStatus() {
        return DocStatus;
    }

    public int getDocumentInternalRevisionNumber() {
        return DocumentInternalRevisionNumber;
    }

    public String getDocumentVersionNumber() {
        return DocumentVersionNumber;
    }

    public String getExpReceiveBackString() {
        return ExpReceiveBackString;
    }

    public String getExpReplyString() {
        return ExpReplyString;
    }

    public String getExtAgencyTransNumber() {
        return ExtAgencyTransNumber;
    }

    public String getExtAgencyTransReceiptString() {
        return ExtAgencyTransReceiptString;
    }

    public String getFileIcons() {
        return FileIcons;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileSize() {
        return FileSize;
    }

    public String getFileType() {
        return FileType;
    }

    public String getFirstRepliedBy() {
        return FirstRepliedBy;
    }

    public String getFirstRepliedOn() {
        return FirstRepliedOn;
    }

    public String getInternalApprovalStatusCode() {
        return InternalApprovalStatusCode;
    }

    public String getInternalApprovalStatusDescription() {
        return InternalApprovalStatusDescription;
    }

    public int getIsForwarded() {
        return IsForwarded;
    }

    public String getIssueString() {
        return IssueString;
    }

    public String getLastEditedBy() {
        return LastEditedBy;
    }

    public String getLastEditedOn() {
        return LastEditedOn;
    }

    public String getLatestReleasedTransmittal() {
        return LatestReleasedTransmittal;
    }

    public String getLatestReleasedTransmittalReleasedOn() {
        return LatestReleasedTransmittalReleasedOn;
    }

    public String getLatestReleasedTransmittalReleasedOnws() {
        return LatestReleasedTransmittalReleasedOnws;
    }

    public String getLatestReleasedTransmittalType() {
        return LatestReleasedTransmittalType;
    }

    public String getLatestReleasedTransmittalTypews() {
        return LatestReleasedTransmittalTypews;
    }

    public String getLatestReleasedTransmittalws() {
        return LatestReleasedTransmittalws;
    }

    public String getLatestSavedTransmittal() {
        return LatestSavedTransmittal;
    }

    public String getLatestSavedTransmittalCreatedOn() {
        return LatestSavedTransmittalCreatedOn;
    }

    public String getLatestSavedTransmittalType() {
        return LatestSavedTransmittalType;
    }

    public String getLetterString() {
        return LetterString;
    }

    public String getLifeCycleStatus() {
        return LifeCycleStatus;
    }

    public String getMailCc() {
        return MailCc;
    }

    public String getMailFrom() {
        return MailFrom;
    }

    public int getMailReadReplyStatus() {
        return MailReadReplyStatus;
    }

    public String getMailSubject() {
        return MailSubject;
    }

    public String getMailTo() {
        return MailTo;
    }

    public String getMainASCClient() {
        return MainASCClient;
    }

    public String getMainApprovalRequirementCode() {
        return MainApprovalRequirementCode;
    }

    public String getMainApprovalRequirementDescription() {
        return MainApprovalRequirementDescription;
    }

    public String getMainCheckedoutBy() {
        return MainCheckedoutBy;
    }

    public String getMainCheckedoutOn() {
        return MainCheckedoutOn;
    }

    public String getMainClientDocNumber() {
        return MainClientDocNumber;
    }

    public String getMainCreatedBy() {
        return MainCreatedBy;
    }

    public String getMainCreatedOn() {
        return MainCreatedOn;
    }

    public String getMainCurrentStage() {
        return MainCurrentStage;
    }

    public String getMainCurrentStageUser() {
        return MainCurrentStageUser;
    }

    public String getMainDocSheetNo() {
        return MainDocSheetNo;
    }

    /**
     * Returns the list object the field holds, not a copy. Adding to or removing from the result
     * changes this record and anything else sharing that list.
     */
    public List<CustomPropertyBasicDetails> getMainDoccustomPropertyDetails() {
        return MainDoccustomPropertyDetails;
    }

    public String getMainDocumentDescription() {
        return MainDocumentDescription;
    }

    public String getMainDocumentGenealogy() {
        return MainDocumentGenealogy;
    }

    public int getMainDocumentId() {
        return MainDocumentId;
    }

    public int getMainDocumentInternalRevisionNumber() {
        return MainDocumentInternalRevisionNumber;
    }

    public String getMainDocumentNumber() {
        return MainDocumentNumber;
    }

    public String getMainDocumentStatus() {
        return MainDocumentStatus;
    }

    public String getMainDocumentVersionNumber() {
        return MainDocumentVersionNumber;
    }

    public String getMainExpectedReceiveBackString() {
        return MainExpectedReceiveBackString;
    }

    public String getMainExternalAgencyTransNumber() {
        return MainExternalAgencyTransNumber;
    }

    public String getMainExternalAgencyTransReceiptString() {
        return MainExternalAgencyTransReceiptString;
    }

    public String getMainFileIcons() {
        return MainFileIcons;
    }

    public String getMainFileName() {
        return MainFileName;
    }

    public String getMainFileSize() {
        return MainFileSize;
    }

    public String getMainInternalApprovalStatusCode() {
        return MainInternalApprovalStatusCode;
    }

    public String getMainInternalApprovalStatusDescripion() {
        return MainInternalApprovalStatusDescripion;
    }

    public String getMainIssueString() {
        return MainIssueString;
    }

    public String getMainLetterString() {
        return MainLetterString;
    }

    public String getMainLifeCycleStatus() {
        return MainLifeCycleStatus;
    }

    public String getMainOriginName() {
        return MainOriginName;
    }

    public String getMainProjectDescription() {
        return MainProjectDescription;
    }

    public String getMainProjectNumber() {
        return MainProjectNumber;
    }

    public String getMainReceiptString() {
        return MainReceiptString;
    }

    public String getMainReplyRequired() {
        return MainReplyRequired;
    }

    public String getMainRevisionNumber() {
        return MainRevisionNumber;
    }

    public String getMainSendBy() {
        return MainSendBy;
    }

    public String getMainSheetSize() {
        return MainSheetSize;
    }

    public String getMainVendorDocNumber() {
        return MainVendorDocNumber;
    }

    public String getMainWorkflowTeam() {
        return MainWorkflowTeam;
    }

    public String getMessage() {
        return Message;
    }

    public String getMessageOrg() {
        return MessageOrg;
    }

    public String getObjectDescription() {
        return ObjectDescription;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public String getObjectType() {
        return ObjectType;
    }

    public String getOperationType() {
        return OperationType;
    }

    public int getOperationTypeSentItem() {
        return OperationTypeSentItem;
    }

    public String getOriginName() {
        return OriginName;
    }

    public String getPlannedString() {
        return PlannedString;
    }

    public String getPreviousReleasedTransmittal() {
        return PreviousReleasedTransmittal;
    }

    public String getPreviousReleasedTransmittalReleasedOn() {
        return PreviousReleasedTransmittalReleasedOn;
    }

    public String getPreviousReleasedTransmittalType() {
        return PreviousReleasedTransmittalType;
    }

    public String getProjectDescription() {
        return ProjectDescription;
    }

    public String getProjectNumber() {
        return ProjectNumber;
    }

    public String getReadStatus() {
        return ReadStatus;
    }

    public String getReceiptString() {
        return ReceiptString;
    }

    public String getReplyExpectedFrom() {
        return ReplyExpectedFrom;
    }

    public int getReplyPendingSince() {
        return ReplyPendingSince;
    }

    public String getReplyRequired() {
        return ReplyRequired;
    }

    public String getReplyToBeReceivedBy() {
        return ReplyToBeReceivedBy;
    }

    public String getRevisionNumber() {
        return RevisionNumber;
    }

    public int getRoutingId() {
        return RoutingId;
    }

    public int getRoutingSubId() {
        return RoutingSubId;
    }

    public int getRoutingSubType() {
        return RoutingSubType;
    }

    public int getRunId() {
        return RunId;
    }

    public String getSendBy() {
        return SendBy;
    }

    public String getSendString() {
        return SendString;
    }

    public String getSendOn() {
        return SendOn;
    }

    public String getSendTo() {
        return SendTo;
    }

    public String getSendingComments() {
        return SendingComments;
    }

    public String getSendingCommentsOrg() {
        return SendingCommentsOrg;
    }

    public String getSheetNumber() {
        return SheetNumber;
    }

    public String getSheetSize() {
        return SheetSize;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    public String getSystemDescription() {
        return SystemDescription;
    }

    public String getTaskDelayReason() {
        return TaskDelayReason;
    }

    public String getTaskDelayed() {
        return TaskDelayed;
    }

    public String getToBeRepliedBy() {
        return ToBeRepliedBy;
    }

    public int getTrackMail() {
        return TrackMail;
    }

    public String getUserRevisionNumber() {
        return UserRevisionNumber;
    }

    public String getVendorDocNumber() {
        return VendorDocNumber;
    }

    public String getWorkflowTeam() {
        return WorkflowTeam;
    }

    /**
     * Can return null, for example when the payload had no areaDetails key and setAreaDetails was
     * never called.
     */
    public List<LevelDetails> getAreaDetails() {
        return areaDetails;
    }

    /**
     * A reference obtained here keeps pointing at the old list after a later
     * setCustomPropertyDetails call. Callers must fetch again to see the replacement.
     */
    public List<CustomPropertyBasicDetails> getCustomPropertyDetails() {
        return customPropertyDetails;
    }

    /**
     * Setters assign without checks. Null, empty or any other text is stored as given, and no
     * other field changes along with it.
     */
    public void setActionPerformed(String actionPerformed) {
        ActionPerformed = actionPerformed;
    }

    public void setActualReplyReceiptString(String actualReplyReceiptString) {
        ActualReplyReceiptString = actualReplyReceiptString;
    }

    public void setActualReplyString(String actualReplyString) {
        ActualReplyString = actualReplyString;
    }

    public void setApprovalRequirementCode(String approvalRequirementCode) {
        ApprovalRequirementCode = approvalRequirementCode;
    }

    public void setApprovalRequirementDescription(String approvalRequirementDescription) {
        ApprovalRequirementDescription = approvalRequirementDescription;
    }

    public void setApprovalStatusCode(String approvalStatusCode) {
        ApprovalStatusCode = approvalStatusCode;
    }

    public void setApprovalStatusCodeClient(String approvalStatusCodeClient) {
        ApprovalStatusCodeClient = approvalStatusCodeClient;
    }

    public void setApprovalStatusDescription(String approvalStatusDescription) {
        ApprovalStatusDescription = approvalStatusDescription;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setAreaCodeSentItems(String areaCodeSentItems) {
        AreaCodeSentItems = areaCodeSentItems;
    }

    public void setAreaDescription(String areaDescription) {
        AreaDescription = areaDescription;
    }

    public void setAreaDescriptionSentItems(String areaDescriptionSentItems) {
        AreaDescriptionSentItems = areaDescriptionSentItems;
    }

    public void setAttachedBy(String attachedBy) {
        AttachedBy = attachedBy;
    }

    public void setAttachmentDescription(String attachmentDescription) {
        AttachmentDescription = attachmentDescription;
    }

    public void setAttachmentFilename(String attachmentFilename) {
        AttachmentFilename = attachmentFilename;
    }

    /**
     * An int parameter cannot carry null, so the nearest way to clear this value is passing 0,
     * which is also what an absent key produces.
     */
    public void setAttachmentId(int attachmentId) {
        AttachmentId = attachmentId;
    }

    public void setAttachmentIdocId(int attachmentIdocId) {
        AttachmentIdocId = attachmentIdocId;
    }

    public void setAttachmentPurpose(String attachmentPurpose) {
        AttachmentPurpose = attachmentPurpose;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    /**
     * The parameter has exactly the field's name, so this. is what directs the assignment to the
     * field. Without it the parameter would be assigned to itself and the field would keep its old
     * value.
     */
    public void setBBSessionExpiry(String BBSessionExpiry) {
        this.BBSessionExpiry = BBSessionExpiry;
    }

    public void setBBSessionId(String BBSessionId) {
        this.BBSessionId = BBSessionId;
    }

    public void setBBSessionRemarks(String BBSessionRemarks) {
        this.BBSessionRemarks = BBSessionRemarks;
    }

    /**
     * The same shadowing applies here with an int parameter, so this. again selects the field.
     */
    public void setBBSessionStatus(int BBSessionStatus) {
        this.BBSessionStatus = BBSessionStatus;
    }

    public void setCheckedoutBy(String checkedoutBy) {
        CheckedoutBy = checkedoutBy;
    }

    public void setCheckedoutOn(String checkedoutOn) {
        CheckedoutOn = checkedoutOn;
    }

    public void setCheckoutStatus(String checkoutStatus) {
        CheckoutStatus = checkoutStatus;
    }

    public void setClientDocNumber(String clientDocNumber) {
        ClientDocNumber = clientDocNumber;
    }

    public void setCorrType(String corrType) {
        CorrType = corrType;
    }

    public void setCorrespondenceReferenceNumber(String correspondenceReferenceNumber) {
        CorrespondenceReferenceNumber = correspondenceReferenceNumber;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setCurrentStage(String currentStage) {
        CurrentStage = currentStage;
    }

    public void setCurrentStageUser(String currentStageUser) {
        CurrentStageUser = currentStageUser;
    }

    public void setCustomerCode(String customerCode) {
        CustomerCode = customerCode;
    }

    public void setDocDescr(String docDescr) {
        DocDescr = docDescr;
    }

    public void setDocGenealogy(String docGenealogy) {
        DocGenealogy = docGenealogy;
    }

    /**
     * This changes the value that equals and hashCode use. Calling it on an instance already in a
     * HashSet, or used as a HashMap key, leaves the instance filed under the old id, so contains
     * and remove then miss it. Set the id before inserting, or remove the instance, set the id and
     * re-add it.
     */
    public void setDocId(int docId) {
        DocId = docId;
    }

    public void setDocNumber(String docNumber) {
        DocNumber = docNumber;
    }

    public void setDocStatus(String docStatus) {
        DocStatus = docStatus;
    }

    public void setDocumentInternalRevisionNumber(int documentInternalRevisionNumber) {
        DocumentInternalRevisionNumber = documentInternalRevisionNumber;
    }

    public void setDocumentVersionNumber(String documentVersionNumber) {
        DocumentVersionNumber = documentVersionNumber;
    }

    public void setExpReceiveBackString(String expReceiveBackString) {
        ExpReceiveBackString = expReceiveBackString;
    }

    public void setExpReplyString(String expReplyString) {
        ExpReplyString = expReplyString;
    }

    public void setExtAgencyTransNumber(String extAgencyTransNumber) {
        ExtAgencyTransNumber = extAgencyTransNumber;
    }

    public void setExtAgencyTransReceiptString(String extAgencyTransReceiptString) {
        ExtAgencyTransReceiptString = extAgencyTransReceiptString;
    }

    public void setFileIcons(String fileIcons) {
        FileIcons = fileIcons;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setFirstRepliedBy(String firstRepliedBy) {
        FirstRepliedBy = firstRepliedBy;
    }

    public void setFirstRepliedOn(String firstRepliedOn) {
        FirstRepliedOn = firstRepliedOn;
    }

    public void setInternalApprovalStatusCode(String internalApprovalStatusCode) {
        InternalApprovalStatusCode = internalApprovalStatusCode;
    }

    public void setInternalApprovalStatusDescription(String internalApprovalStatusDescription) {
        InternalApprovalStatusDescription = internalApprovalStatusDescription;
    }

    public void setIsForwarded(int isForwarded) {
        IsForwarded = isForwarded;
    }

    public void setIssueString(String issueString) {
        IssueString = issueString;
    }

    public void setLastEditedBy(String lastEditedBy) {
        LastEditedBy = lastEditedBy;
    }

    public void setLastEditedOn(String lastEditedOn) {
        LastEditedOn = lastEditedOn;
    }

    public void setLatestReleasedTransmittal(String latestReleasedTransmittal) {
        LatestReleasedTransmittal = latestReleasedTransmittal;
    }

    public void setLatestReleasedTransmittalReleasedOn(String latestReleasedTransmittalReleasedOn) {
        LatestReleasedTransmittalReleasedOn = latestReleasedTransmittalReleasedOn;
    }

    public void setLatestReleasedTransmittalReleasedOnws(String latestReleasedTransmittalReleasedOnws) {
        LatestReleasedTransmittalReleasedOnws = latestReleasedTransmittalReleasedOnws;
    }

    public void setLatestReleasedTransmittalType(String latestReleasedTransmittalType) {
        LatestReleasedTransmittalType = latestReleasedTransmittalType;
    }

    public void setLatestReleasedTransmittalTypews(String latestReleasedTransmittalTypews) {
        LatestReleasedTransmittalTypews = latestReleasedTransmittalTypews;
    }

    public void setLatestReleasedTransmittalws(String latestReleasedTransmittalws) {
        LatestReleasedTransmittalws = latestReleasedTransmittalws;
    }

    public void setLatestSavedTransmittal(String latestSavedTransmittal) {
        LatestSavedTransmittal = latestSavedTransmittal;
    }

    public void setLatestSavedTransmittalCreatedOn(String latestSavedTransmittalCreatedOn) {
        LatestSavedTransmittalCreatedOn = latestSavedTransmittalCreatedOn;
    }

    public void setLatestSavedTransmittalType(String latestSavedTransmittalType) {
        LatestSavedTransmittalType = latestSavedTransmittalType;
    }

    public void setLetterString(String letterString) {
        LetterString = letterString;
    }

    public void setLifeCycleStatus(String lifeCycleStatus) {
        LifeCycleStatus = lifeCycleStatus;
    }

    public void setMailCc(String mailCc) {
        MailCc = mailCc;
    }

    public void setMailFrom(String mailFrom) {
        MailFrom = mailFrom;
    }

    public void setMailReadReplyStatus(int mailReadReplyStatus) {
        MailReadReplyStatus = mailReadReplyStatus;
    }

    public void setMailSubject(String mailSubject) {
        MailSubject = mailSubject;
    }

    public void setMailTo(String mailTo) {
        MailTo = mailTo;
    }

    public void setMainASCClient(String mainASCClient) {
        MainASCClient = mainASCClient;
    }

    public void setMainApprovalRequirementCode(String mainApprovalRequirementCode) {
        MainApprovalRequirementCode = mainApprovalRequirementCode;
    }

    public void setMainApprovalRequirementDescription(String mainApprovalRequirementDescription) {
        MainApprovalRequirementDescription = mainApprovalRequirementDescription;
    }

    public void setMainCheckedoutBy(String mainCheckedoutBy) {
        MainCheckedoutBy = mainCheckedoutBy;
    }

    public void setMainCheckedoutOn(String mainCheckedoutOn) {
        MainCheckedoutOn = mainCheckedoutOn;
    }

    public void setMainClientDocNumber(String mainClientDocNumber) {
        MainClientDocNumber = mainClientDocNumber;
    }

    public void setMainCreatedBy(String mainCreatedBy) {
        MainCreatedBy = mainCreatedBy;
    }

    public void setMainCreatedOn(String mainCreatedOn) {
        MainCreatedOn = mainCreatedOn;
    }

    public void setMainCurrentStage(String mainCurrentStage) {
        MainCurrentStage = mainCurrentStage;
    }

    public void setMainCurrentStageUser(String mainCurrentStageUser) {
        MainCurrentStageUser = mainCurrentStageUser;
    }

    public void setMainDocSheetNo(String mainDocSheetNo) {
        MainDocSheetNo = mainDocSheetNo;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here. Passing null clears it.
     */
    public void setMainDoccustomPropertyDetails(List<CustomPropertyBasicDetails> mainDoccustomPropertyDetails) {
        MainDoccustomPropertyDetails = mainDoccustomPropertyDetails;
    }

    public void setMainDocumentDescription(String mainDocumentDescription) {
        MainDocumentDescription = mainDocumentDescription;
    }

    public void setMainDocumentGenealogy(String mainDocumentGenealogy) {
        MainDocumentGenealogy = mainDocumentGenealogy;
    }

    public void setMainDocumentId(int mainDocumentId) {
        MainDocumentId = mainDocumentId;
    }

    public void setMainDocumentInternalRevisionNumber(int mainDocumentInternalRevisionNumber) {
        MainDocumentInternalRevisionNumber = mainDocumentInternalRevisionNumber;
    }

    public void setMainDocumentNumber(String mainDocumentNumber) {
        MainDocumentNumber = mainDocumentNumber;
    }

    public void setMainDocumentStatus(String mainDocumentStatus) {
        MainDocumentStatus = mainDocumentStatus;
    }

    public void setMainDocumentVersionNumber(String mainDocumentVersionNumber) {
        MainDocumentVersionNumber = mainDocumentVersionNumber;
    }

    public void setMainExpectedReceiveBackString(String mainExpectedReceiveBackString) {
        MainExpectedReceiveBackString = mainExpectedReceiveBackString;
    }

    public void setMainExternalAgencyTransNumber(String mainExternalAgencyTransNumber) {
        MainExternalAgencyTransNumber = mainExternalAgencyTransNumber;
    }

    public void setMainExternalAgencyTransReceiptString(String mainExternalAgencyTransReceiptString) {
        MainExternalAgencyTransReceiptString = mainExternalAgencyTransReceiptString;
    }

    public void setMainFileIcons(String mainFileIcons) {
        MainFileIcons = mainFileIcons;
    }

    public void setMainFileName(String mainFileName) {
        MainFileName = mainFileName;
    }

    public void setMainFileSize(String mainFileSize) {
        MainFileSize = mainFileSize;
    }

    public void setMainInternalApprovalStatusCode(String mainInternalApprovalStatusCode) {
        MainInternalApprovalStatusCode = mainInternalApprovalStatusCode;
    }

    public void setMainInternalApprovalStatusDescripion(String mainInternalApprovalStatusDescripion) {
        MainInternalApprovalStatusDescripion = mainInternalApprovalStatusDescripion;
    }

    public void setMainIssueString(String mainIssueString) {
        MainIssueString = mainIssueString;
    }

    public void setMainLetterString(String mainLetterString) {
        MainLetterString = mainLetterString;
    }

    public void setMainLifeCycleStatus(String mainLifeCycleStatus) {
        MainLifeCycleStatus = mainLifeCycleStatus;
    }

    public void setMainOriginName(String mainOriginName) {
        MainOriginName = mainOriginName;
    }

    public void setMainProjectDescription(String mainProjectDescription) {
        MainProjectDescription = mainProjectDescription;
    }

    public void setMainProjectNumber(String mainProjectNumber) {
        MainProjectNumber = mainProjectNumber;
    }

    public void setMainReceiptString(String mainReceiptString) {
        MainReceiptString = mainReceiptString;
    }

    public void setMainReplyRequired(String mainReplyRequired) {
        MainReplyRequired = mainReplyRequired;
    }

    public void setMainRevisionNumber(String mainRevisionNumber) {
        MainRevisionNumber = mainRevisionNumber;
    }

    public void setMainSendBy(String mainSendBy) {
        MainSendBy = mainSendBy;
    }

    public void setMainSheetSize(String mainSheetSize) {
        MainSheetSize = mainSheetSize;
    }

    public void setMainVendorDocNumber(String mainVendorDocNumber) {
        MainVendorDocNumber = mainVendorDocNumber;
    }

    public void setMainWorkflowTeam(String mainWorkflowTeam) {
        MainWorkflowTeam = mainWorkflowTeam;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMessageOrg(String messageOrg) {
        MessageOrg = messageOrg;
    }

    public void setObjectDescription(String objectDescription) {
        ObjectDescription = objectDescription;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }

    public void setObjectName(String objectName) {
        ObjectName = objectName;
    }

    public void setObjectType(String objectType) {
        ObjectType = objectType;
    }

    public void setOperationType(String operationType) {
        OperationType = operationType;
    }

    public void setOperationTypeSentItem(int operationTypeSentItem) {
        OperationTypeSentItem = operationTypeSentItem;
    }

    public void setOriginName(String originName) {
        OriginName = originName;
    }

    public void setPlannedString(String plannedString) {
        PlannedString = plannedString;
    }

    public void setPreviousReleasedTransmittal(String previousReleasedTransmittal) {
        PreviousReleasedTransmittal = previousReleasedTransmittal;
    }

    public void setPreviousReleasedTransmittalReleasedOn(String previousReleasedTransmittalReleasedOn) {
        PreviousReleasedTransmittalReleasedOn = previousReleasedTransmittalReleasedOn;
    }

    public void setPreviousReleasedTransmittalType(String previousReleasedTransmittalType) {
        PreviousReleasedTransmittalType = previousReleasedTransmittalType;
    }

    public void setProjectDescription(String projectDescription) {
        ProjectDescription = projectDescription;
    }

    public void setProjectNumber(String projectNumber) {
        ProjectNumber = projectNumber;
    }

    public void setReadStatus(String readStatus) {
        ReadStatus = readStatus;
    }

    public void setReceiptString(String receiptString) {
        ReceiptString = receiptString;
    }

    public void setReplyExpectedFrom(String replyExpectedFrom) {
        ReplyExpectedFrom = replyExpectedFrom;
    }

    public void setReplyPendingSince(int replyPendingSince) {
        ReplyPendingSince = replyPendingSince;
    }

    public void setReplyRequired(String replyRequired) {
        ReplyRequired = replyRequired;
    }

    public void setReplyToBeReceivedBy(String replyToBeReceivedBy) {
        ReplyToBeReceivedBy = replyToBeReceivedBy;
    }

    public void setRevisionNumber(String revisionNumber) {
        RevisionNumber = revisionNumber;
    }

    public void setRoutingId(int routingId) {
        RoutingId = routingId;
    }

    public void setRoutingSubId(int routingSubId) {
        RoutingSubId = routingSubId;
    }

    public void setRoutingSubType(int routingSubType) {
        RoutingSubType = routingSubType;
    }

    public void setRunId(int runId) {
        RunId = runId;
    }

    public void setSendBy(String sendBy) {
        SendBy = sendBy;
    }

    public void setSendString(String sendString) {
        SendString = sendString;
    }

    public void setSendOn(String sendOn) {
        SendOn = sendOn;
    }

    public void setSendTo(String sendTo) {
        SendTo = sendTo;
    }

    public void setSendingComments(String sendingComments) {
        SendingComments = sendingComments;
    }

    public void setSendingCommentsOrg(String sendingCommentsOrg) {
        SendingCommentsOrg = sendingCommentsOrg;
    }

    public void setSheetNumber(String sheetNumber) {
        SheetNumber = sheetNumber;
    }

    public void setSheetSize(String sheetSize) {
        SheetSize = sheetSize;
    }

    public void setSystemCode(String systemCode) {
        SystemCode = systemCode;
    }

    public void setSystemDescription(String systemDescription) {
        SystemDescription = systemDescription;
    }

    public void setTaskDelayReason(String taskDelayReason) {
        TaskDelayReason = taskDelayReason;
    }

    public void setTaskDelayed(String taskDelayed) {
        TaskDelayed = taskDelayed;
    }

    public void setToBeRepliedBy(String toBeRepliedBy) {
        ToBeRepliedBy = toBeRepliedBy;
    }

    public void setTrackMail(int trackMail) {
        TrackMail = trackMail;
    }

    public void setUserRevisionNumber(String userRevisionNumber) {
        UserRevisionNumber = userRevisionNumber;
    }

    public void setVendorDocNumber(String vendorDocNumber) {
        VendorDocNumber = vendorDocNumber;
    }

    public void setWorkflowTeam(String workflowTeam) {
        WorkflowTeam = workflowTeam;
    }

    /**
     * this. is needed because the parameter name equals the field name, which starts lowercase.
     * Most setters here avoid it because their fields start uppercase and their parameters do not.
     */
    public void setAreaDetails(List<LevelDetails> areaDetails) {
        this.areaDetails = areaDetails;
    }

    /**
     * Same shadowing as setAreaDetails: without this., the field would stay unchanged.
     */
    public void setCustomPropertyDetails(List<CustomPropertyBasicDetails> customPropertyDetails) {
        this.customPropertyDetails = customPropertyDetails;
    }

    /**
     * Reads the IssueDate field, which is separate from IssueString; the two are unrelated in this
     * class.
     */
    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    /**
     * Two records are equal exactly when both are SmartFolderDocDetails and share DocId; every
     * other field, lists included, is ignored. Example: a has DocId 42 and FileName x, b has DocId
     * 42 and FileName y. Then a.equals(b) is true, List.contains(b) finds a, and a HashSet keeps
     * only one of them.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without an explicit check.
        // It also accepts subclasses, so a subclass instance with DocId 42 equals a plain one with
        // DocId 42.
        return obj instanceof SmartFolderDocDetails && ((SmartFolderDocDetails) obj).DocId == this.DocId;
    }

    /**
     * Returns DocId itself, which keeps the equals contract, because equal records share DocId and
     * so share a hash. DocId 42 hashes to 42 and DocId 0 to 0. Distinct ids always give distinct
     * hashes, so hash-table collisions come only from the table reducing hashes to bucket indexes.
     */
    @Override
    public int hashCode() {
        return DocId;
    }
}
