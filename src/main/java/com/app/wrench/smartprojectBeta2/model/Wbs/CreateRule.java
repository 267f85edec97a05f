/*
 * Describes one rule to create or update, as Gson turns it to and from JSON. It holds the rule,
 * parent rule, process, serial number and rule type ids, the rule text and description, and the
 * planned, forecast and actual finish dates. It also holds forecast, planned, earned and
 * completion values, remarks and a flag for a new manual rule. Instances travel in the CreateRule
 * list of CreateRuleRequest. Dates and most values are Strings, so Gson copies them exactly as
 * set, with no parsing or formatting, and the caller must supply text in the format the receiver
 * reads.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateRule {

    /**
     * The first nine fields start as an explicit null, which matches the default the later fields
     * get. A field still null when serialized is left out of the JSON unless the Gson instance is
     * set to serialize nulls.
     */
    @SerializedName("RuleId")
    @Expose
    private Integer RuleId = null;

    @SerializedName("SerialNumber")
    @Expose
    private Integer SerialNumber = null;

    @SerializedName("RuleText")
    @Expose
    private String RuleText = null;

    @SerializedName("ForecastFinishDate")
    @Expose
    private String ForecastFinishDate = null;

    @SerializedName("PlannedFinishDate")
    @Expose
    private String PlannedFinishDate = null;

    @SerializedName("ScheduleCode")
    @Expose
    private String ScheduleCode = null;

    @SerializedName("ForecastedValue")
    @Expose
    private String ForecastedValue = null;

    @SerializedName("CustPlannedValue")
    @Expose
    private String CustPlannedValue = null;

    /**
     * A Boolean object, so it has three states: true, false, or null, and under default Gson
     * settings null is omitted from the JSON.
     */
    @SerializedName("CreateNewManualRule")
    @Expose
    private Boolean CreateNewManualRule = null;

    /**
     * The only value held as a number. A Float keeps about seven significant digits, so 1234567.89
     * is stored as 1234567.875 and written as 1234567.9.
     */
    @SerializedName("EarnedValue")
    @Expose
    private Float EarnedValue;

    @SerializedName("ParentRuleId")
    @Expose
    private Integer parentRuleId;

    @SerializedName("RuleDescription")
    @Expose
    private String ruleDescription;

    @SerializedName("ActualFinishDate")
    @Expose
    private String actualFinishDate;

    /**
     * Held as a String like the other values, so a percentage such as 45.5 goes out as the JSON
     * string "45.5" rather than as a number.
     */
    @SerializedName("CompletionPercentage")
    @Expose
    private String completionPercentage;

    @SerializedName("ProcessId")
    @Expose
    private Integer processId;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("RuleType")
    @Expose
    private Integer ruleType;

    public Integer getRuleId() {
        return RuleId;
    }

    public void setRuleId(Integer ruleId) {
        RuleId = ruleId;
    }

    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getRuleText() {
        return RuleText;
    }

    public void setRuleText(String ruleText) {
        RuleText = ruleText;
    }

    public String getForecastFinishDate() {
        return ForecastFinishDate;
    }

    public void setForecastFinishDate(String forecastFinishDate) {
        ForecastFinishDate = forecastFinishDate;
    }

    public String getPlannedFinishDate() {
        return PlannedFinishDate;
    }

    public void setPlannedFinishDate(String plannedFinishDate) {
        PlannedFinishDate = plannedFinishDate;
    }

    public String getScheduleCode() {
        return ScheduleCode;
    }

    public void setScheduleCode(String scheduleCode) {
        ScheduleCode = scheduleCode;
    }

    public String getForecastedValue() {
        return ForecastedValue;
    }

    public void setForecastedValue(String forecastedValue) {
        ForecastedValue = forecastedValue;
    }

    public String getCustPlannedValue() {
        return CustPlannedValue;
    }

    public void setCustPlannedValue(String custPlannedValue) {
        CustPlannedValue = custPlannedValue;
    }

    public Boolean getCreateNewManualRule() {
        return CreateNewManualRule;
    }

    public void setCreateNewManualRule(Boolean createNewManualRule) {
        CreateNewManualRule = createNewManualRule;
    }

    public Float getEarnedValue() {
        return EarnedValue;
    }

    public void setEarnedValue(Float earnedValue) {
        EarnedValue = earnedValue;
    }

    public Integer getParentRuleId() {
        return parentRuleId;
    }

    public void setParentRuleId(Integer parentRuleId) {
        this.parentRuleId = parentRuleId;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public String getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(String actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    public String getCompletionPercentage() {
        return completionPercentage;
    }

    public void setCompletionPercentage(String completionPercentage) {
        this.completionPercentage = completionPercentage;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }
}
