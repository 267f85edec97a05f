/*
 * Holds one task record that Gson decodes from JSON. Each annotated field is filled from the exact
 * key named in its SerializedName, and plain getters and setters expose the fields with no
 * conversion or checks. Three fields have no annotations: remarksEditTextValue, editTextValue and
 * attachedFile. They start at "" or 0 and are carried with the record rather than bound to a named
 * payload key. compareTo orders records by TaskObjectNo, so lists of them can be sorted directly.
 * Many fields are typed Object, so their runtime type depends on the JSON value that arrived.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets whole records pass through Java object serialization. Comparable gives them a
 * natural order by TaskObjectNo, which compareTo at the end of the class defines.
 */
public class SmartFolderTaskDetail implements Serializable,Comparable<SmartFolderTaskDetail>{

	/**
	 * The string in each SerializedName is the JSON key, matched case-sensitively. Renaming the
	 * Java field keeps the mapping, but editing the string changes which key fills the field.
	 * Expose only matters when the Gson instance is built with
	 * excludeFieldsWithoutExposeAnnotation. In that case only annotated fields like this one are
	 * read and written.
	 */
	@SerializedName("ActionPerformed")
	@Expose
	private Object actionPerformed;
	@SerializedName("ActualFinishDate")
	@Expose
	private Object actualFinishDate;
	@SerializedName("ActualPercentage")
	@Expose
	private Integer actualPercentage;
	@SerializedName("ActualStartDate")
	@Expose
	private Object actualStartDate;
	@SerializedName("AppReqDescr")
	@Expose
	private Object appReqDescr;
	@SerializedName("AppStatusCode")
	@Expose
	private Object appStatusCode;
	@SerializedName("AppStatusCodeClient")
	@Expose
	private Object appStatusCodeClient;
	@SerializedName("ApprovalStatusDescription")
	@Expose
	private Object approvalStatusDescription;
	@SerializedName("AreaCode")
	@Expose
	private Object areaCode;
	@SerializedName("AreaDescr")
	@Expose
	private Object areaDescr;
	/**
	 * This key begins in lower case, unlike its neighbours, and must match the payload exactly. A
	 * payload that sends "AreaDetails" instead leaves this field null.
	 */
	@SerializedName("areaDetails")
	@Expose
	private Object areaDetails;
	/**
	 * The key is used exactly as written here. Gson does no fuzzy matching, so this string must
	 * equal the key the server sends, letter for letter.
	 */
	@SerializedName("BudgedtedQuantity")
	@Expose
	private Object budgedtedQuantity;
	@SerializedName("ClientReferenceNumber")
	@Expose
	private Object clientReferenceNumber;
	@SerializedName("ContributionToProject")
	@Expose
	private Object contributionToProject;
	/**
	 * Integer rather than Object, so the parse rules noted for ActualPercentage apply: null when
	 * absent, and an error on a fractional number.
	 */
	@SerializedName("ContributionTowards")
	@Expose
	private Integer contributionTowards;
	@SerializedName("CurrentStage")
	@Expose
	private Object currentStage;
	@SerializedName("CurrentStageUser")
	@Expose
	private Object currentStageUser;
	@SerializedName("CustWeightage")
	@Expose
	private Integer custWeightage;
	/**
	 * Another key with a lower-case first letter. Its value can be any JSON shape, because the
	 * field is Object.
	 */
	@SerializedName("customPropertyDetails")
	@Expose
	private Object customPropertyDetails;
	@SerializedName("CustomerScheduledtask")
	@Expose
	private Integer customerScheduledtask;
	/**
	 * String fields take JSON text as is. Gson also accepts a JSON number or boolean here and
	 * stores its text form, for example 12 becomes "12".
	 */
	@SerializedName("DocumentGenealogy")
	@Expose
	private String documentGenealogy;
	@SerializedName("DocumentGenoKey")
	@Expose
	private Integer documentGenoKey;
	@SerializedName("DocumentTask")
	@Expose
	private Integer documentTask;
	@SerializedName("EarnedQuantity")
	@Expose
	private Object earnedQuantity;
	/**
	 * The JSON key and the Java field are both spelled this way. Changing either spelling alone
	 * breaks nothing at compile time but can leave the field null at runtime.
	 */
	@SerializedName("ForcastQuantity")
	@Expose
	private Object forcastQuantity;
	@SerializedName("ForecastPercent")
	@Expose
	private Object forecastPercent;
	@SerializedName("ForecastedFinishDate")
	@Expose
	private Object forecastedFinishDate;
	@SerializedName("ForecastedStartDate")
	@Expose
	private Object forecastedStartDate;
	@SerializedName("InternalFinishDate")
	@Expose
	private Object internalFinishDate;
	@SerializedName("InternalStartDate")
	@Expose
	private Object internalStartDate;
	@SerializedName("InternalStatusCode")
	@Expose
	private Object internalStatusCode;
	@SerializedName("IsForwarded")
	@Expose
	private Integer isForwarded;
	@SerializedName("LastEditedBy")
	@Expose
	private Object lastEditedBy;
	/**
	 * Kept as the raw string from the payload. Nothing in this class parses it into a date, and
	 * the same holds for every date-named Object field.
	 */
	@SerializedName("LastEditedOn")
	@Expose
	private String lastEditedOn;
	@SerializedName("LatestReleasedTransmittal")
	@Expose
	private Object latestReleasedTransmittal;
	@SerializedName("LatestReleasedTransmittalReleasedOn")
	@Expose
	private Object latestReleasedTransmittalReleasedOn;
	@SerializedName("LatestReleasedTransmittalType")
	@Expose
	private Object latestReleasedTransmittalType;
	@SerializedName("LatestSavedTransmittal")
	@Expose
	private Object latestSavedTransmittal;
	@SerializedName("LatestSavedTransmittalCreatedOn")
	@Expose
	private Object latestSavedTransmittalCreatedOn;
	@SerializedName("LatestSavedTransmittalType")
	@Expose
	private Object latestSavedTransmittalType;
	/**
	 * LevelCode0 to LevelCode9 are ten separate numbered fields, each bound to its own key. There
	 * is no array, so code that walks the levels has to call each numbered getter by name.
	 */
	@SerializedName("LevelCode0")
	@Expose
	private Object levelCode0;
	@SerializedName("LevelCode1")
	@Expose
	private Object levelCode1;
	@SerializedName("LevelCode2")
	@Expose
	private Object levelCode2;
	@SerializedName("LevelCode3")
	@Expose
	private Object levelCode3;
	@SerializedName("LevelCode4")
	@Expose
	private Object levelCode4;
	@SerializedName("LevelCode5")
	@Expose
	private Object levelCode5;
	@SerializedName("LevelCode6")
	@Expose
	private Object levelCode6;
	@SerializedName("LevelCode7")
	@Expose
	private Object levelCode7;
	@SerializedName("LevelCode8")
	@Expose
	private Object levelCode8;
	@SerializedName("LevelCode9")
	@Expose
	private Object levelCode9;
	/**
	 * LevelDesc0 to LevelDesc9 follow the same numbered pattern as the level codes: ten
	 * independent Object fields with one key each.
	 */
	@SerializedName("LevelDesc0")
	@Expose
	private Object levelDesc0;
	@SerializedName("LevelDesc1")
	@Expose
	private Object levelDesc1;
	@SerializedName("LevelDesc2")
	@Expose
	private Object levelDesc2;
	@SerializedName("LevelDesc3")
	@Expose
	private Object levelDesc3;
	@SerializedName("LevelDesc4")
	@Expose
	private Object levelDesc4;
	@SerializedName("LevelDesc5")
	@Expose
	private Object levelDesc5;
	@SerializedName("LevelDesc6")
	@Expose
	private Object levelDesc6;
	@SerializedName("LevelDesc7")
	@Expose
	private Object levelDesc7;
	@SerializedName("LevelDesc8")
	@Expose
	private Object levelDesc8;
	@SerializedName("LevelDesc9")
	@Expose
	private Object levelDesc9;
	@SerializedName("Message")
	@Expose
	private Object message;
	@SerializedName("MessageOrg")
	@Expose
	private Object messageOrg;
	@SerializedName("MileStoneTask")
	@Expose
	private Integer mileStoneTask;
	@SerializedName("ObjectDescription")
	@Expose
	private Object objectDescription;
	@SerializedName("ObjectId")
	@Expose
	private Object objectId;
	@SerializedName("ObjectName")
	@Expose
	private Object objectName;
	@SerializedName("ObjectType")
	@Expose
	private Object objectType;
	@SerializedName("OperationType")
	@Expose
	private String operationType;
	@SerializedName("OperationTypeSentItem")
	@Expose
	private Integer operationTypeSentItem;
	@SerializedName("OriginName")
	@Expose
	private Object originName;
	@SerializedName("OriginType")
	@Expose
	private Object originType;
	@SerializedName("PartGeneology")
	@Expose
	private Object partGeneology;
	/**
	 * Float holds about seven significant digits, so a long JSON decimal is rounded on parse. For
	 * example, 33.333333333 is stored as roughly 33.333332.
	 */
	@SerializedName("PercentCompleted")
	@Expose
	private Float percentCompleted;
	/**
	 * Integer, so null when the key is missing. Nothing in this class applies it to the Float
	 * percentages; any rounding must be done by callers.
	 */
	@SerializedName("PercentageDecimalPrecision")
	@Expose
	private Integer percentageDecimalPrecision;
	@SerializedName("PlanedDate")
	@Expose
	private Object planedDate;
	@SerializedName("PlannedFinishDate")
	@Expose
	private Object plannedFinishDate;
	@SerializedName("PlannedPercent")
	@Expose
	private Integer plannedPercent;
	@SerializedName("PlannedStartDate")
	@Expose
	private Object plannedStartDate;
	@SerializedName("PreviousReleasedTransmittal")
	@Expose
	private Object previousReleasedTransmittal;
	@SerializedName("PreviousReleasedTransmittalReleasedOn")
	@Expose
	private Object previousReleasedTransmittalReleasedOn;
	@SerializedName("PreviousReleasedTransmittalType")
	@Expose
	private Object previousReleasedTransmittalType;
	@SerializedName("Priority")
	@Expose
	private Object priority;
	@SerializedName("ProgressCapturedAs")
	@Expose
	private Integer progressCapturedAs;
	@SerializedName("ProjectDescription")
	@Expose
	private Object projectDescription;
	@SerializedName("ProjectFinishDate")
	@Expose
	private Object projectFinishDate;
	@SerializedName("ProjectGenealogy")
	@Expose
	private Object projectGenealogy;
	@SerializedName("ProjectID")
	@Expose
	private Integer projectID;
	/**
	 * ProjectNo (Object) and ProjectNumber (String) are bound to different keys and filled
	 * independently. Neither getter falls back to the other when its own field is null.
	 */
	@SerializedName("ProjectNo")
	@Expose
	private Object projectNo;
	@SerializedName("ProjectNumber")
	@Expose
	private String projectNumber;
	@SerializedName("ProjectStartDate")
	@Expose
	private Object projectStartDate;
	@SerializedName("ReadStatus")
	@Expose
	private Object readStatus;
	@SerializedName("ReceivedBackOn")
	@Expose
	private Object receivedBackOn;
	@SerializedName("RemainingQuantity")
	@Expose
	private Object remainingQuantity;
	@SerializedName("ReservedClientDocNumber")
	@Expose
	private String reservedClientDocNumber;
	@SerializedName("ReservedDocNumber")
	@Expose
	private String reservedDocNumber;
	@SerializedName("ReservedVendorDocNumber")
	@Expose
	private Object reservedVendorDocNumber;
	@SerializedName("RoutingId")
	@Expose
	private Integer routingId;
	@SerializedName("RoutingSubId")
	@Expose
	private Integer routingSubId;
	@SerializedName("RoutingSubType")
	@Expose
	private Integer routingSubType;
	@SerializedName("RuleSetID")
	@Expose
	private Integer ruleSetID;
	@SerializedName("Ruleset")
	@Expose
	private Object ruleset;
	@SerializedName("RunId")
	@Expose
	private Integer runId;
	@SerializedName("ScheduledBy")
	@Expose
	private Object scheduledBy;
	@SerializedName("ScheduledOn")
	@Expose
	private Object scheduledOn;
	@SerializedName("ScheduledPercentage")
	@Expose
	private Object scheduledPercentage;
	@SerializedName("SendDate")
	@Expose
	private Object sendDate;
	@SerializedName("SendOn")
	@Expose
	private Object sendOn;
	@SerializedName("SendTo")
	@Expose
	private Object sendTo;
	@SerializedName("SendingComments")
	@Expose
	private Object sendingComments;
	@SerializedName("SendingCommentsOrg")
	@Expose
	private Object sendingCommentsOrg;
	@SerializedName("SentBy")
	@Expose
	private Object sentBy;
	@SerializedName("SheetNumber")
	@Expose
	private Integer sheetNumber;
	@SerializedName("SystemCode")
	@Expose
	private Object systemCode;
	@SerializedName("SystemDescr")
	@Expose
	private Object systemDescr;
	@SerializedName("TaskCode")
	@Expose
	private Object taskCode;
	@SerializedName("TaskGenealogy")
	@Expose
	private Object taskGenealogy;
	@SerializedName("TaskID")
	@Expose
	private Integer taskID;
	@SerializedName("TaskName")
	@Expose
	private String taskName;
	/**
	 * The same Float precision limit as PercentCompleted applies here. The two fields come from
	 * separate keys and are not kept in step by this class.
	 */
	@SerializedName("TaskPercentageCompletion")
	@Expose
	private Float taskPercentageCompletion;
	@SerializedName("TaskProgressWeightage")
	@Expose
	private Object taskProgressWeightage;
	@SerializedName("TaskRevisionNumber")
	@Expose
	private Integer taskRevisionNumber;
	@SerializedName("TaskSerialNumber")
	@Expose
	private Integer taskSerialNumber;
	@SerializedName("TaskStatus")
	@Expose
	private String taskStatus;
	@SerializedName("TaskUom")
	@Expose
	private Object taskUom;
	/**
	 * The Java field begins with a lower-case w, but the annotation binds it to the key "WBSName".
	 * Its accessors are named getWBSName and setWBSName.
	 */
	@SerializedName("WBSName")
	@Expose
	private Object wBSName;
	@SerializedName("WBSReferenceNumber")
	@Expose
	private Object wBSReferenceNumber;
	@SerializedName("WorkflowTeam")
	@Expose
	private Object workflowTeam;
	/**
	 * The field name starts with a capital letter and matches its key. This value is the sort key
	 * for compareTo, so a record without it breaks sorting.
	 */
	@SerializedName("TaskObjectNo")
	@Expose
	private String TaskObjectNo;
	@SerializedName("WBSLevelCode")
	@Expose
	private String WBSLevelCode;
	@SerializedName("WBSLevelDescription")
	@Expose
	private String WBSLevelDescription;
	/**
	 * Carries no annotations, so with an Expose-only Gson it is neither read nor written. Without
	 * that setting, Gson maps it by its Java name. Gson builds the object through the implicit
	 * no-argument constructor, so this initializer runs and the value stays "" unless something
	 * sets it.
	 */
	private String remarksEditTextValue="";
	/**
	 * A primitive int, so it is never null and starts at 0, unlike the boxed numeric fields above.
	 * Only setAttachedFile changes it within this class.
	 */
	private int attachedFile=0;

	/**
	 * Returns the stored count unchanged. It is 0 for any record whose count was never set.
	 */
	public int getAttachedFile() {
		return attachedFile;
	}

	public void setAttachedFile(int attachedFile) {
		this.attachedFile = attachedFile;
	}

	/**
	 * Returns the value compareTo sorts on. It is null if the payload lacked the key and
	 * setTaskObjectNo was never called.
	 */
	public String getTaskObjectNo() {
		return TaskObjectNo;
	}

	/**
	 * No "this." is needed: the parameter differs from the field only in case, so the assignment
	 * targets the field.
	 */
	public void setTaskObjectNo(String taskObjectNo) {
		TaskObjectNo = taskObjectNo;
	}

	public String getWBSLevelCode() {
		return WBSLevelCode;
	}

	/**
	 * Here the parameter has the same name as the field, so "this." is required. Without it, the
	 * parameter would just be assigned to itself.
	 */
	public void setWBSLevelCode(String WBSLevelCode) {
		this.WBSLevelCode = WBSLevelCode;
	}

	public String getWBSLevelDescription() {
		return WBSLevelDescription;
	}

	public void setWBSLevelDescription(String WBSLevelDescription) {
		this.WBSLevelDescription = WBSLevelDescription;
	}

	/**
	 * Returns "" rather than null for a new record, unless a caller has explicitly stored null
	 * through the setter.
	 */
	public String getRemarksEditTextValue() {
		return remarksEditTextValue;
	}

	public void setRemarksEditTextValue(String remarksEditTextValue) {
		this.remarksEditTextValue = remarksEditTextValue;
	}

	/**
	 * These accessors come before the field declaration below. Java allows that, and the field's
	 * "" initializer still runs when the object is constructed.
	 */
	public String getEditTextValue() {
		return editTextValue;
	}

	public void setEditTextValue(String editTextValue) {
		this.editTextValue = editTextValue;
	}

	/**
	 * Has no annotations, like remarksEditTextValue. It starts as "" and is set only through
	 * setEditTextValue or by Gson matching its Java name.
	 */
	private String editTextValue="";

	/**
	 * Returns the stored Integer, which may be null. Unboxing it for arithmetic without a null
	 * check throws NullPointerException.
	 */
	public Integer getPercentageDecimalPrecision() {
		return percentageDecimalPrecision;
	}

	public void setPercentageDecimalPrecision(Integer percentageDecimalPrecision) {
		this.percentageDecimalPrecision = percentageDecimalPrecision;
	}

	/**
	 * Returns the Object exactly as Gson stored it. A numeric payload value comes back as a
	 * Double, not an Integer.
	 */
	public Object getForcastQuantity() {
		return forcastQuantity;
	}

	public void setForcastQuantity(Object forcastQuantity) {
		this.forcastQuantity = forcastQuantity;
	}

	public Integer getProgressCapturedAs() {
		return progressCapturedAs;
	}

	public void setProgressCapturedAs(Integer progressCapturedAs) {
		this.progressCapturedAs = progressCapturedAs;
	}

	public Integer getDocumentGenoKey() {
		return documentGenoKey;
	}

	public void setDocumentGenoKey(Integer documentGenoKey) {
		this.documentGenoKey = documentGenoKey;
	}

	public Integer getRuleSetID() {
		return ruleSetID;
	}

	public void setRuleSetID(Integer ruleSetID) {
		this.ruleSetID = ruleSetID;
	}

	/**
	 * This accessor pair and each one below hands back or replaces the field reference directly,
	 * with no copy, null check or type conversion. A map or list that Gson stored in an Object
	 * field is therefore shared with every caller that gets it.
	 */
	public Object getActionPerformed() {
		return actionPerformed;
	}

	public void setActionPerformed(Object actionPerformed) {
		this.actionPerformed = actionPerformed;
	}

	public Object getActualFinishDate() {
		return actualFinishDate;
	}

	public void setActualFinishDate(Object actualFinishDate) {
		this.actualFinishDate = actualFinishDate;
	}

	/**
	 * May return null when the key was absent, because the field is a boxed Integer.
	 */
	public Integer getActualPercentage() {
		return actualPercentage;
	}

	public void setActualPercentage(Integer actualPercentage) {
		this.actualPercentage = actualPercentage;
	}

	public Object getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Object actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Object getAppReqDescr() {
		return appReqDescr;
	}

	public void setAppReqDescr(Object appReqDescr) {
		this.appReqDescr = appReqDescr;
	}

	public Object getAppStatusCode() {
		return appStatusCode;
	}

	public void setAppStatusCode(Object appStatusCode) {
		this.appStatusCode = appStatusCode;
	}

	public Object getAppStatusCodeClient() {
		return appStatusCodeClient;
	}

	public void setAppStatusCodeClient(Object appStatusCodeClient) {
		this.appStatusCodeClient = appStatusCodeClient;
	}

	public Object getApprovalStatusDescription() {
		return approvalStatusDescription;
	}

	public void setApprovalStatusDescription(Object approvalStatusDescription) {
		this.approvalStatusDescription = approvalStatusDescription;
	}

	public Object getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(Object areaCode) {
		this.areaCode = areaCode;
	}

	public Object getAreaDescr() {
		return areaDescr;
	}

	public void setAreaDescr(Object areaDescr) {
		this.areaDescr = areaDescr;
	}

	/**
	 * Returns the value stored under the "BudgedtedQuantity" key. It is an Object, so it may be a
	 * Double, a String or null.
	 */
	public Object getBudgedtedQuantity() {
		return budgedtedQuantity;
	}

	public void setBudgedtedQuantity(Object budgedtedQuantity) {
		this.budgedtedQuantity = budgedtedQuantity;
	}

	public Object getClientReferenceNumber() {
		return clientReferenceNumber;
	}

	public void setClientReferenceNumber(Object clientReferenceNumber) {
		this.clientReferenceNumber = clientReferenceNumber;
	}

	public Object getContributionToProject() {
		return contributionToProject;
	}

	public void setContributionToProject(Object contributionToProject) {
		this.contributionToProject = contributionToProject;
	}

	public Integer getContributionTowards() {
		return contributionTowards;
	}

	public void setContributionTowards(Integer contributionTowards) {
		this.contributionTowards = contributionTowards;
	}

	public Object getCurrentStage() {
		return currentStage;
	}

	public void setCurrentStage(Object currentStage) {
		this.currentStage = currentStage;
	}

	public Object getCurrentStageUser() {
		return currentStageUser;
	}

	public void setCurrentStageUser(Object currentStageUser) {
		this.currentStageUser = currentStageUser;
	}

	public Integer getCustWeightage() {
		return custWeightage;
	}

	public void setCustWeightage(Integer custWeightage) {
		this.custWeightage = custWeightage;
	}

	public Integer getCustomerScheduledtask() {
		return customerScheduledtask;
	}

	public void setCustomerScheduledtask(Integer customerScheduledtask) {
		this.customerScheduledtask = customerScheduledtask;
	}

	/**
	 * Returns the String as received, or a number's text form if the payload sent a number.
	 */
	public String getDocumentGenealogy() {
		return documentGenealogy;
	}

	public void setDocumentGenealogy(String documentGenealogy) {
		this.documentGenealogy = documentGenealogy;
	}

	public Integer getDocumentTask() {
		return documentTask;
	}

	public void setDocumentTask(Integer documentTask) {
		this.documentTask = documentTask;
	}

	public Object getEarnedQuantity() {
		return earnedQuantity;
	}

	public void setEarnedQuantity(Object earnedQuantity) {
		this.earnedQuantity = earnedQuantity;
	}

	public Object getForecastPercent() {
		return forecastPercent;
	}

	public void setForecastPercent(Object forecastPercent) {
		this.forecastPercent = forecastPercent;
	}

	public Object getForecastedFinishDate() {
		return forecastedFinishDate;
	}

	public void setForecastedFinishDate(Object forecastedFinishDate) {
		this.forecastedFinishDate = forecastedFinishDate;
	}

	public Object getForecastedStartDate() {
		return forecastedStartDate;
	}

	public void setForecastedStartDate(Object forecastedStartDate) {
		this.forecastedStartDate = forecastedStartDate;
	}

	public Object getInternalFinishDate() {
		return internalFinishDate;
	}

	public void setInternalFinishDate(Object internalFinishDate) {
		this.internalFinishDate = internalFinishDate;
	}

	public Object getInternalStartDate() {
		return internalStartDate;
	}

	public void setInternalStartDate(Object internalStartDate) {
		this.internalStartDate = internalStartDate;
	}

	public Object getInternalStatusCode() {
		return internalStatusCode;
	}

	public void setInternalStatusCode(Object internalStatusCode) {
		this.internalStatusCode = internalStatusCode;
	}

	/**
	 * Returns a boxed Integer. Callers comparing it against a number should check for null first.
	 */
	public Integer getIsForwarded() {
		return isForwarded;
	}

	public void setIsForwarded(Integer isForwarded) {
		this.isForwarded = isForwarded;
	}

	public Object getLastEditedBy() {
		return lastEditedBy;
	}

	public void setLastEditedBy(Object lastEditedBy) {
		this.lastEditedBy = lastEditedBy;
	}

	/**
	 * Returns the raw text from the payload. No date parsing or formatting happens here.
	 */
	public String getLastEditedOn() {
		return lastEditedOn;
	}

	public void setLastEditedOn(String lastEditedOn) {
		this.lastEditedOn = lastEditedOn;
	}

	public Object getLatestReleasedTransmittal() {
		return latestReleasedTransmittal;
	}

	public void setLatestReleasedTransmittal(Object latestReleasedTransmittal) {
		this.latestReleasedTransmittal = latestReleasedTransmittal;
	}

	public Object getLatestReleasedTransmittalReleasedOn() {
		return latestReleasedTransmittalReleasedOn;
	}

	public void setLatestReleasedTransmittalReleasedOn(Object latestReleasedTransmittalReleasedOn) {
		this.latestReleasedTransmittalReleasedOn = latestReleasedTransmittalReleasedOn;
	}

	public Object getLatestReleasedTransmittalType() {
		return latestReleasedTransmittalType;
	}

	public void setLatestReleasedTransmittalType(Object latestReleasedTransmittalType) {
		this.latestReleasedTransmittalType = latestReleasedTransmittalType;
	}

	public Object getLatestSavedTransmittal() {
		return latestSavedTransmittal;
	}

	public void setLatestSavedTransmittal(Object latestSavedTransmittal) {
		this.latestSavedTransmittal = latestSavedTransmittal;
	}

	public Object getLatestSavedTransmittalCreatedOn() {
		return latestSavedTransmittalCreatedOn;
	}

	public void setLatestSavedTransmittalCreatedOn(Object latestSavedTransmittalCreatedOn) {
		this.latestSavedTransmittalCreatedOn = latestSavedTransmittalCreatedOn;
	}

	public Object getLatestSavedTransmittalType() {
		return latestSavedTransmittalType;
	}

	public void setLatestSavedTransmittalType(Object latestSavedTransmittalType) {
		this.latestSavedTransmittalType = latestSavedTransmittalType;
	}

	/**
	 * Each numbered level getter returns only its own field. A null here says nothing about the
	 * other levels.
	 */
	public Object getLevelCode0() {
		return levelCode0;
	}

	public void setLevelCode0(Object levelCode0) {
		this.levelCode0 = levelCode0;
	}

	public Object getLevelCode1() {
		return levelCode1;
	}

	public void setLevelCode1(Object levelCode1) {
		this.levelCode1 = levelCode1;
	}

	public Object getLevelCode2() {
		return levelCode2;
	}

	public void setLevelCode2(Object levelCode2) {
		this.levelCode2 = levelCode2;
	}

	public Object getLevelCode3() {
		return levelCode3;
	}

	public void setLevelCode3(Object levelCode3) {
		this.levelCode3 = levelCode3;
	}

	public Object getLevelCode4() {
		return levelCode4;
	}

	public void setLevelCode4(Object levelCode4) {
		this.levelCode4 = levelCode4;
	}

	public Object getLevelCode5() {
		return levelCode5;
	}

	public void setLevelCode5(Object levelCode5) {
		this.levelCode5 = levelCode5;
	}

	public Object getLevelCode6() {
		return levelCode6;
	}

	public void setLevelCode6(Object levelCode6) {
		this.levelCode6 = levelCode6;
	}

	public Object getLevelCode7() {
		return levelCode7;
	}

	public void setLevelCode7(Object levelCode7) {
		this.levelCode7 = levelCode7;
	}

	public Object getLevelCode8() {
		return levelCode8;
	}

	public void setLevelCode8(Object levelCode8) {
		this.levelCode8 = levelCode8;
	}

	public Object getLevelCode9() {
		return levelCode9;
	}

	public void setLevelCode9(Object levelCode9) {
		this.levelCode9 = levelCode9;
	}

	/**
	 * These description getters mirror the level code getters. Each returns its own Object field
	 * as stored.
	 */
	public Object getLevelDesc0() {
		return levelDesc0;
	}

	public void setLevelDesc0(Object levelDesc0) {
		this.levelDesc0 = levelDesc0;
	}

	public Object getLevelDesc1() {
		return levelDesc1;
	}

	public void setLevelDesc1(Object levelDesc1) {
		this.levelDesc1 = levelDesc1;
	}

	public Object getLevelDesc2() {
		return levelDesc2;
	}

	public void setLevelDesc2(Object levelDesc2) {
		this.levelDesc2 = levelDesc2;
	}

	public Object getLevelDesc3() {
		return levelDesc3;
	}

	public void setLevelDesc3(Object levelDesc3) {
		this.levelDesc3 = levelDesc3;
	}

	public Object getLevelDesc4() {
		return levelDesc4;
	}

	public void setLevelDesc4(Object levelDesc4) {
		this.levelDesc4 = levelDesc4;
	}

	public Object getLevelDesc5() {
		return levelDesc5;
	}

	public void setLevelDesc5(Object levelDesc5) {
		this.levelDesc5 = levelDesc5;
	}

	public Object getLevelDesc6() {
		return levelDesc6;
	}

	public void setLevelDesc6(Object levelDesc6) {
		this.levelDesc6 = levelDesc6;
	}

	public Object getLevelDesc7() {
		return levelDesc7;
	}

	public void setLevelDesc7(Object levelDesc7) {
		this.levelDesc7 = levelDesc7;
	}

	public Object getLevelDesc8() {
		return levelDesc8;
	}

	public void setLevelDesc8(Object levelDesc8) {
		this.levelDesc8 = levelDesc8;
	}

	public Object getLevelDesc9() {
		return levelDesc9;
	}

	public void setLevelDesc9(Object levelDesc9) {
		this.levelDesc9 = levelDesc9;
	}

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public Object getMessageOrg() {
		return messageOrg;
	}

	public void setMessageOrg(Object messageOrg) {
		this.messageOrg = messageOrg;
	}

	public Integer getMileStoneTask() {
		return mileStoneTask;
	}

	public void setMileStoneTask(Integer mileStoneTask) {
		this.mileStoneTask = mileStoneTask;
	}

	public Object getObjectDescription() {
		return objectDescription;
	}

	public void setObjectDescription(Object objectDescription) {
		this.objectDescription = objectDescription;
	}

	public Object getObjectId() {
		return objectId;
	}

	public void setObjectId(Object objectId) {
		this.objectId = objectId;
	}

	public Object getObjectName() {
		return objectName;
	}

	public void setObjectName(Object objectName) {
		this.objectName = objectName;
	}

	public Object getObjectType() {
		return objectType;
	}

	public void setObjectType(Object objectType) {
		this.objectType = objectType;
	}

	/**
	 * Returns a String, which also accepts numeric payload values as text, so compare it as a
	 * string rather than as a number.
	 */
	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public Integer getOperationTypeSentItem() {
		return operationTypeSentItem;
	}

	public void setOperationTypeSentItem(Integer operationTypeSentItem) {
		this.operationTypeSentItem = operationTypeSentItem;
	}

	public Object getOriginName() {
		return originName;
	}

	public void setOriginName(Object originName) {
		this.originName = originName;
	}

	public Object getOriginType() {
		return originType;
	}

	public void setOriginType(Object originType) {
		this.originType = originType;
	}

	public Object getPartGeneology() {
		return partGeneology;
	}

	public void setPartGeneology(Object partGeneology) {
		this.partGeneology = partGeneology;
	}

	/**
	 * May return null. If a value is present, it has already been rounded to Float precision.
	 */
	public Float getPercentCompleted() {
		return percentCompleted;
	}

	public void setPercentCompleted(Float percentCompleted) {
		this.percentCompleted = percentCompleted;
	}

	public Object getPlanedDate() {
		return planedDate;
	}

	public void setPlanedDate(Object planedDate) {
		this.planedDate = planedDate;
	}

	public Object getPlannedFinishDate() {
		return plannedFinishDate;
	}

	public void setPlannedFinishDate(Object plannedFinishDate) {
		this.plannedFinishDate = plannedFinishDate;
	}

	public Integer getPlannedPercent() {
		return plannedPercent;
	}

	public void setPlannedPercent(Integer plannedPercent) {
		this.plannedPercent = plannedPercent;
	}

	public Object getPlannedStartDate() {
		return plannedStartDate;
	}

	public void setPlannedStartDate(Object plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	public Object getPreviousReleasedTransmittal() {
		return previousReleasedTransmittal;
	}

	public void setPreviousReleasedTransmittal(Object previousReleasedTransmittal) {
		this.previousReleasedTransmittal = previousReleasedTransmittal;
	}

	public Object getPreviousReleasedTransmittalReleasedOn() {
		return previousReleasedTransmittalReleasedOn;
	}

	public void setPreviousReleasedTransmittalReleasedOn(Object previousReleasedTransmittalReleasedOn) {
		this.previousReleasedTransmittalReleasedOn = previousReleasedTransmittalReleasedOn;
	}

	public Object getPreviousReleasedTransmittalType() {
		return previousReleasedTransmittalType;
	}

	public void setPreviousReleasedTransmittalType(Object previousReleasedTransmittalType) {
		this.previousReleasedTransmittalType = previousReleasedTransmittalType;
	}

	public Object getPriority() {
		return priority;
	}

	public void setPriority(Object priority) {
		this.priority = priority;
	}

	public Object getProjectDescription() {
		return projectDescription;
	}

	public void setProjectDescription(Object projectDescription) {
		this.projectDescription = projectDescription;
	}

	public Object getProjectFinishDate() {
		return projectFinishDate;
	}

	public void setProjectFinishDate(Object projectFinishDate) {
		this.projectFinishDate = projectFinishDate;
	}

	public Object getProjectGenealogy() {
		return projectGenealogy;
	}

	public void setProjectGenealogy(Object projectGenealogy) {
		this.projectGenealogy = projectGenealogy;
	}

	public Integer getProjectID() {
		return projectID;
	}

	public void setProjectID(Integer projectID) {
		this.projectID = projectID;
	}

	/**
	 * Returns the Object bound to "ProjectNo". It does not fall back to getProjectNumber when
	 * null.
	 */
	public Object getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(Object projectNo) {
		this.projectNo = projectNo;
	}

	/**
	 * Returns the String bound to "ProjectNumber". It is independent of getProjectNo.
	 */
	public String getProjectNumber() {
		return projectNumber;
	}

	public void setProjectNumber(String projectNumber) {
		this.projectNumber = projectNumber;
	}

	public Object getProjectStartDate() {
		return projectStartDate;
	}

	public void setProjectStartDate(Object projectStartDate) {
		this.projectStartDate = projectStartDate;
	}

	public Object getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(Object readStatus) {
		this.readStatus = readStatus;
	}

	public Object getReceivedBackOn() {
		return receivedBackOn;
	}

	public void setReceivedBackOn(Object receivedBackOn) {
		this.receivedBackOn = receivedBackOn;
	}

	public Object getRemainingQuantity() {
		return remainingQuantity;
	}

	public void setRemainingQuantity(Object remainingQuantity) {
		this.remainingQuantity = remainingQuantity;
	}

	public String getReservedClientDocNumber() {
		return reservedClientDocNumber;
	}

	public void setReservedClientDocNumber(String reservedClientDocNumber) {
		this.reservedClientDocNumber = reservedClientDocNumber;
	}

	public String getReservedDocNumber() {
		return reservedDocNumber;
	}

	public void setReservedDocNumber(String reservedDocNumber) {
		this.reservedDocNumber = reservedDocNumber;
	}

	public Object getReservedVendorDocNumber() {
		return reservedVendorDocNumber;
	}

	public void setReservedVendorDocNumber(Object reservedVendorDocNumber) {
		this.reservedVendorDocNumber = reservedVendorDocNumber;
	}

	/**
	 * The routing identifiers are separate boxed Integers. Any of them can be null without
	 * affecting the others.
	 */
	public Integer getRoutingId() {
		return routingId;
	}

	public void setRoutingId(Integer routingId) {
		this.routingId = routingId;
	}

	public Integer getRoutingSubId() {
		return routingSubId;
	}

	public void setRoutingSubId(Integer routingSubId) {
		this.routingSubId = routingSubId;
	}

	public Integer getRoutingSubType() {
		return routingSubType;
	}

	public void setRoutingSubType(Integer routingSubType) {
		this.routingSubType = routingSubType;
	}

	public Object getRuleset() {
		return ruleset;
	}

	public void setRuleset(Object ruleset) {
		this.ruleset = ruleset;
	}

	public Integer getRunId() {
		return runId;
	}

	public void setRunId(Integer runId) {
		this.runId = runId;
	}

	public Object getScheduledBy() {
		return scheduledBy;
	}

	public void setScheduledBy(Object scheduledBy) {
		this.scheduledBy = scheduledBy;
	}

	public Object getScheduledOn() {
		return scheduledOn;
	}

	public void setScheduledOn(Object scheduledOn) {
		this.scheduledOn = scheduledOn;
	}

	public Object getScheduledPercentage() {
		return scheduledPercentage;
	}

	public void setScheduledPercentage(Object scheduledPercentage) {
		this.scheduledPercentage = scheduledPercentage;
	}

	public Object getSendDate() {
		return sendDate;
	}

	public void setSendDate(Object sendDate) {
		this.sendDate = sendDate;
	}

	public Object getSendOn() {
		return sendOn;
	}

	public void setSendOn(Object sendOn) {
		this.sendOn = sendOn;
	}

	public Object getSendTo() {
		return sendTo;
	}

	public void setSendTo(Object sendTo) {
		this.sendTo = sendTo;
	}

	public Object getSendingComments() {
		return sendingComments;
	}

	public void setSendingComments(Object sendingComments) {
		this.sendingComments = sendingComments;
	}

	public Object getSendingCommentsOrg() {
		return sendingCommentsOrg;
	}

	public void setSendingCommentsOrg(Object sendingCommentsOrg) {
		this.sendingCommentsOrg = sendingCommentsOrg;
	}

	public Object getSentBy() {
		return sentBy;
	}

	public void setSentBy(Object sentBy) {
		this.sentBy = sentBy;
	}

	public Integer getSheetNumber() {
		return sheetNumber;
	}

	public void setSheetNumber(Integer sheetNumber) {
		this.sheetNumber = sheetNumber;
	}

	public Object getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(Object systemCode) {
		this.systemCode = systemCode;
	}

	public Object getSystemDescr() {
		return systemDescr;
	}

	public void setSystemDescr(Object systemDescr) {
		this.systemDescr = systemDescr;
	}

	public Object getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(Object taskCode) {
		this.taskCode = taskCode;
	}

	public Object getTaskGenealogy() {
		return taskGenealogy;
	}

	public void setTaskGenealogy(Object taskGenealogy) {
		this.taskGenealogy = taskGenealogy;
	}

	/**
	 * Returns a boxed Integer that is null when the payload lacked "TaskID". Nothing in this class
	 * assigns a default.
	 */
	public Integer getTaskID() {
		return taskID;
	}

	public void setTaskID(Integer taskID) {
		this.taskID = taskID;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * Returns the second percentage Float. It is not derived from PercentCompleted or
	 * ActualPercentage.
	 */
	public Float getTaskPercentageCompletion() {
		return taskPercentageCompletion;
	}

	public void setTaskPercentageCompletion(Float taskPercentageCompletion) {
		this.taskPercentageCompletion = taskPercentageCompletion;
	}

	public Object getTaskProgressWeightage() {
		return taskProgressWeightage;
	}

	public void setTaskProgressWeightage(Object taskProgressWeightage) {
		this.taskProgressWeightage = taskProgressWeightage;
	}

	public Integer getTaskRevisionNumber() {
		return taskRevisionNumber;
	}

	public void setTaskRevisionNumber(Integer taskRevisionNumber) {
		this.taskRevisionNumber = taskRevisionNumber;
	}

	public Integer getTaskSerialNumber() {
		return taskSerialNumber;
	}

	public void setTaskSerialNumber(Integer taskSerialNumber) {
		this.taskSerialNumber = taskSerialNumber;
	}

	public String getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Object getTaskUom() {
		return taskUom;
	}

	public void setTaskUom(Object taskUom) {
		this.taskUom = taskUom;
	}

	/**
	 * Returns the field wBSName, which the annotation binds to the key "WBSName".
	 */
	public Object getWBSName() {
		return wBSName;
	}

	public void setWBSName(Object wBSName) {
		this.wBSName = wBSName;
	}

	public Object getWBSReferenceNumber() {
		return wBSReferenceNumber;
	}

	public void setWBSReferenceNumber(Object wBSReferenceNumber) {
		this.wBSReferenceNumber = wBSReferenceNumber;
	}

	public Object getWorkflowTeam() {
		return workflowTeam;
	}

	public void setWorkflowTeam(Object workflowTeam) {
		this.workflowTeam = workflowTeam;
	}

	/**
	 * The accessors for the two lower-case keys sit at the end of the class but behave like all
	 * the others.
	 */
	public Object getAreaDetails() {
		return areaDetails;
	}

	public void setAreaDetails(Object areaDetails) {
		this.areaDetails = areaDetails;
	}

	public Object getCustomPropertyDetails() {
		return customPropertyDetails;
	}

	public void setCustomPropertyDetails(Object customPropertyDetails) {
		this.customPropertyDetails = customPropertyDetails;
	}

	/**
	 * Orders records by comparing their TaskObjectNo strings character by character, not
	 * numerically. For example, "10" sorts before "9" because '1' comes before '9', and "A10"
	 * sorts before "A2". Two records with equal TaskObjectNo compare as 0, so a TreeSet keeps only
	 * one of them.
	 */
	@Override
	public int compareTo( SmartFolderTaskDetail o) {
		// If this record's TaskObjectNo is null, calling compareTo on it throws
		// NullPointerException. A null o, or a null o.TaskObjectNo, also throws, because
		// String.compareTo rejects null. Reading o's field directly gives the same value as its
		// getter.
		return this.getTaskObjectNo().compareTo(o.TaskObjectNo);
	}
}
