/*
 * Holds one rule record of a task as read from or written to JSON by Gson, with each field bound
 * to the key named in its @SerializedName. No method does more than read or write its own field,
 * so there is no validation, conversion or state shared with other objects. Fields typed as Object
 * take whatever JSON value arrives, so callers must check the runtime type before use. The
 * Integer, Double and String fields stay null when their key is absent or null.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskRulesInfo {
    /**
     * Gson fills an Object field with the JSON value's natural Java type: a string becomes String,
     * any number becomes Double, true or false becomes Boolean, an object becomes a LinkedTreeMap
     * and an array an ArrayList. So an incoming 5 is read back as 5.0, not as an Integer.
     */
    @SerializedName("AchievedQuantity")
    @Expose
    private Object achievedQuantity;
    /**
     * Dates here are kept as the raw JSON text with no parsing, so any format check or conversion
     * to a date type has to happen in the code that reads them.
     */
    @SerializedName("ActualFinishDate")
    @Expose
    private String actualFinishDate;
    /**
     * A numeric code arrives as a Double, so equals(3) is false against 3.0; compare after
     * converting with ((Number) value).intValue().
     */
    @SerializedName("ApprovalStatusCode")
    @Expose
    private Object approvalStatusCode;
    /**
     * Associationtype and LinkType are plain strings with no set of allowed values enforced here,
     * so any text the JSON holds is accepted.
     */
    @SerializedName("Associationtype")
    @Expose
    private String associationtype;
    @SerializedName("AttachedDocuments")
    @Expose
    private String attachedDocuments;
    /**
     * Boxed Double rather than double, so a missing key gives null instead of 0.0, and unboxing it
     * straight into a double throws NullPointerException.
     */
    @SerializedName("CustomerPercentage")
    @Expose
    private Double customerPercentage;
    @SerializedName("DocumentGenealogy")
    @Expose
    private Object documentGenealogy;
    @SerializedName("EarnedPercentage")
    @Expose
    private Object earnedPercentage;
    @SerializedName("EarnedValue")
    @Expose
    private Object earnedValue;
    @SerializedName("ForecastFinishDate")
    @Expose
    private String forecastFinishDate;
    @SerializedName("ForecastedPercentage")
    @Expose
    private Object forecastedPercentage;
    @SerializedName("ForecastedQuantity")
    @Expose
    private Object forecastedQuantity;
    @SerializedName("InternalStatusCode")
    @Expose
    private Object internalStatusCode;
    @SerializedName("IssuePurpose")
    @Expose
    private Object issuePurpose;
    @SerializedName("LinkType")
    @Expose
    private String linkType;
    @SerializedName("OveridenOn")
    @Expose
    private Object overidenOn;
    @SerializedName("OverriddenBy")
    @Expose
    private Object overriddenBy;
    /**
     * Integer fields such as this one need whole JSON numbers; Gson cannot read a fractional value
     * like 2.5 into an Integer and stops parsing with an exception.
     */
    @SerializedName("ParentRuleId")
    @Expose
    private Integer parentRuleId;
    @SerializedName("Percentage")
    @Expose
    private Double percentage;
    @SerializedName("PlannedFinishDate")
    @Expose
    private String plannedFinishDate;
    @SerializedName("PlannedPercentage")
    @Expose
    private Double plannedPercentage;
    @SerializedName("ProgressValueType")
    @Expose
    private Object progressValueType;
    @SerializedName("RemainingQuantity")
    @Expose
    private Object remainingQuantity;
    @SerializedName("Remarks")
    @Expose
    private Object remarks;
    /**
     * RowStatus is stored as given; this class attaches no meaning to its values and does not
     * check them.
     */
    @SerializedName("RowStatus")
    @Expose
    private String rowStatus;
    /**
     * RuleID is an Integer here while the RuleId key in UpdateRule is a String, so copying a value
     * between the two needs a conversion, for example 42 to "42".
     */
    @SerializedName("RuleID")
    @Expose
    private Integer ruleID;
    @SerializedName("RuleName")
    @Expose
    private String ruleName;
    @SerializedName("RuleSetId")
    @Expose
    private Integer ruleSetId;
    @SerializedName("RuleSetName")
    @Expose
    private Object ruleSetName;
    @SerializedName("RuleText")
    @Expose
    private String ruleText;
    /**
     * The numeric RuleType and the text RuleTypeText are held separately; setting one does not
     * change the other.
     */
    @SerializedName("RuleType")
    @Expose
    private Integer ruleType;
    @SerializedName("RuleTypeText")
    @Expose
    private String ruleTypeText;
    @SerializedName("ScheduleCode")
    @Expose
    private Object scheduleCode;
    @SerializedName("SerialNumber")
    @Expose
    private Integer serialNumber;
    @SerializedName("StageMode")
    @Expose
    private String stageMode;
    @SerializedName("StageName")
    @Expose
    private Object stageName;
    /**
     * TaskId is an Integer here, whereas TaskScheduleDetailsRequest carries TaskID as a String, so
     * moving an id between them needs String.valueOf or Integer.parseInt.
     */
    @SerializedName("TaskId")
    @Expose
    private Integer taskId;
    /**
     * TaskPercentage and the other percentage fields are stored independently; no method derives
     * one from another or checks a range.
     */
    @SerializedName("TaskPercentage")
    @Expose
    private Double taskPercentage;
    @SerializedName("UserRevisionNumber")
    @Expose
    private Object userRevisionNumber;
    @SerializedName("WorkflowTeam")
    @Expose
    private Object workflowTeam;

    /**
     * Returns the field unchanged; for a numeric quantity the value is a Double, so casting it to
     * Integer throws ClassCastException.
     */
    public Object getAchievedQuantity() {
        return achievedQuantity;
    }

    /**
     * Accepts any object; on serialization Gson writes it by its runtime class, so a Double is
     * written as a number and a String as quoted text.
     */
    public void setAchievedQuantity(Object achievedQuantity) {
        this.achievedQuantity = achievedQuantity;
    }

    public String getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(String actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    public Object getApprovalStatusCode() {
        return approvalStatusCode;
    }

    public void setApprovalStatusCode(Object approvalStatusCode) {
        this.approvalStatusCode = approvalStatusCode;
    }

    public String getAssociationtype() {
        return associationtype;
    }

    public void setAssociationtype(String associationtype) {
        this.associationtype = associationtype;
    }

    public String getAttachedDocuments() {
        return attachedDocuments;
    }

    public void setAttachedDocuments(String attachedDocuments) {
        this.attachedDocuments = attachedDocuments;
    }

    public Double getCustomerPercentage() {
        return customerPercentage;
    }

    public void setCustomerPercentage(Double customerPercentage) {
        this.customerPercentage = customerPercentage;
    }

    public Object getDocumentGenealogy() {
        return documentGenealogy;
    }

    public void setDocumentGenealogy(Object documentGenealogy) {
        this.documentGenealogy = documentGenealogy;
    }

    public Object getEarnedPercentage() {
        return earnedPercentage;
    }

    public void setEarnedPercentage(Object earnedPercentage) {
        this.earnedPercentage = earnedPercentage;
    }

    public Object getEarnedValue() {
        return earnedValue;
    }

    public void setEarnedValue(Object earnedValue) {
        this.earnedValue = earnedValue;
    }

    public String getForecastFinishDate() {
        return forecastFinishDate;
    }

    public void setForecastFinishDate(String forecastFinishDate) {
        this.forecastFinishDate = forecastFinishDate;
    }

    public Object getForecastedPercentage() {
        return forecastedPercentage;
    }

    public void setForecastedPercentage(Object forecastedPercentage) {
        this.forecastedPercentage = forecastedPercentage;
    }

    public Object getForecastedQuantity() {
        return forecastedQuantity;
    }

    public void setForecastedQuantity(Object forecastedQuantity) {
        this.forecastedQuantity = forecastedQuantity;
    }

    public Object getInternalStatusCode() {
        return internalStatusCode;
    }

    public void setInternalStatusCode(Object internalStatusCode) {
        this.internalStatusCode = internalStatusCode;
    }

    public Object getIssuePurpose() {
        return issuePurpose;
    }

    public void setIssuePurpose(Object issuePurpose) {
        this.issuePurpose = issuePurpose;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * Returns whatever JSON type the OveridenOn key held, or null; no date parsing is done.
     */
    public Object getOveridenOn() {
        return overidenOn;
    }

    public void setOveridenOn(Object overidenOn) {
        this.overidenOn = overidenOn;
    }

    public Object getOverriddenBy() {
        return overriddenBy;
    }

    public void setOverriddenBy(Object overriddenBy) {
        this.overriddenBy = overriddenBy;
    }

    public Integer getParentRuleId() {
        return parentRuleId;
    }

    public void setParentRuleId(Integer parentRuleId) {
        this.parentRuleId = parentRuleId;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public String getPlannedFinishDate() {
        return plannedFinishDate;
    }

    public void setPlannedFinishDate(String plannedFinishDate) {
        this.plannedFinishDate = plannedFinishDate;
    }

    public Double getPlannedPercentage() {
        return plannedPercentage;
    }

    public void setPlannedPercentage(Double plannedPercentage) {
        this.plannedPercentage = plannedPercentage;
    }

    public Object getProgressValueType() {
        return progressValueType;
    }

    public void setProgressValueType(Object progressValueType) {
        this.progressValueType = progressValueType;
    }

    public Object getRemainingQuantity() {
        return remainingQuantity;
    }

    public void setRemainingQuantity(Object remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getRowStatus() {
        return rowStatus;
    }

    public void setRowStatus(String rowStatus) {
        this.rowStatus = rowStatus;
    }

    /**
     * May return null when the JSON lacked the key, so comparing it with == against an int unboxes
     * and can throw NullPointerException.
     */
    public Integer getRuleID() {
        return ruleID;
    }

    public void setRuleID(Integer ruleID) {
        this.ruleID = ruleID;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Integer getRuleSetId() {
        return ruleSetId;
    }

    public void setRuleSetId(Integer ruleSetId) {
        this.ruleSetId = ruleSetId;
    }

    public Object getRuleSetName() {
        return ruleSetName;
    }

    public void setRuleSetName(Object ruleSetName) {
        this.ruleSetName = ruleSetName;
    }

    public String getRuleText() {
        return ruleText;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleTypeText() {
        return ruleTypeText;
    }

    public void setRuleTypeText(String ruleTypeText) {
        this.ruleTypeText = ruleTypeText;
    }

    public Object getScheduleCode() {
        return scheduleCode;
    }

    public void setScheduleCode(Object scheduleCode) {
        this.scheduleCode = scheduleCode;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getStageMode() {
        return stageMode;
    }

    public void setStageMode(String stageMode) {
        this.stageMode = stageMode;
    }

    public Object getStageName() {
        return stageName;
    }

    public void setStageName(Object stageName) {
        this.stageName = stageName;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Double getTaskPercentage() {
        return taskPercentage;
    }

    public void setTaskPercentage(Double taskPercentage) {
        this.taskPercentage = taskPercentage;
    }

    public Object getUserRevisionNumber() {
        return userRevisionNumber;
    }

    public void setUserRevisionNumber(Object userRevisionNumber) {
        this.userRevisionNumber = userRevisionNumber;
    }

    /**
     * A JSON object or array here comes back as a LinkedTreeMap or ArrayList, not as a typed
     * model.
     */
    public Object getWorkflowTeam() {
        return workflowTeam;
    }

    /**
     * Replaces the stored value as is; a Map set here is written back by Gson as a JSON object.
     */
    public void setWorkflowTeam(Object workflowTeam) {
        this.workflowTeam = workflowTeam;
    }
}
