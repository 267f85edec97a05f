/*
 * Holds a task's schedule as returned in JSON: actual, forecast, internal, planned and constraint
 * dates, progress percentages and flags, on top of the fields BaseResponse defines. Every member
 * only reads or writes its own field, with no parsing or cross-checks between fields. Most date
 * fields are Object, so Gson fills them with a String, another JSON type or null, and readers must
 * test the type before formatting. The numeric fields are boxed and are null when their key is
 * missing.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskScheduleDetailsResponse extends BaseResponse {
    /**
     * An Object date is a String when the JSON held text and null when the key was null or absent;
     * nothing here converts it to a date type.
     */
    @SerializedName("ActualFinishDate")
    @Expose
    private Object actualFinishDate;
    /**
     * Each Auto field is stored separately from its plain counterpart, and nothing here keeps the
     * two in agreement.
     */
    @SerializedName("ActualFinishDateAuto")
    @Expose
    private Object actualFinishDateAuto;
    @SerializedName("ActualStartDate")
    @Expose
    private Object actualStartDate;
    @SerializedName("ActualStartDateAuto")
    @Expose
    private Object actualStartDateAuto;
    /**
     * Boxed Boolean, so a missing key gives null, and testing it directly in an if statement
     * throws NullPointerException on unboxing.
     */
    @SerializedName("AllowChangePlanningMode")
    @Expose
    private Boolean allowChangePlanningMode;
    @SerializedName("ConstraintCreatedBy")
    @Expose
    private Object constraintCreatedBy;
    @SerializedName("ConstraintFinishDate")
    @Expose
    private Object constraintFinishDate;
    @SerializedName("ConstraintStartDate")
    @Expose
    private Object constraintStartDate;
    @SerializedName("CurrentWorkFlowStage")
    @Expose
    private Object currentWorkFlowStage;
    @SerializedName("DocumentCreatedDate")
    @Expose
    private String documentCreatedDate;
    /**
     * Float rather than Integer, so a fractional value such as 37.5 is read intact; a JSON number
     * with more precision than a float holds is rounded to the nearest float.
     */
    @SerializedName("EarnedProgressPercentage")
    @Expose
    private Float earnedProgressPercentage;
    @SerializedName("EditWBSLevelSchedule")
    @Expose
    private Integer editWBSLevelSchedule;
    @SerializedName("ForecastFinishDate")
    @Expose
    private Object forecastFinishDate;
    @SerializedName("ForecastStartDate")
    @Expose
    private Object forecastStartDate;
    @SerializedName("InternalFinishDate")
    @Expose
    private Object internalFinishDate;
    @SerializedName("InternalStartDate")
    @Expose
    private Object internalStartDate;
    /**
     * IsSummary is an Integer, so Gson expects a JSON number here; a JSON true or false makes
     * parsing fail with an exception instead of mapping to 1 or 0.
     */
    @SerializedName("IsSummary")
    @Expose
    private Integer isSummary;
    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    /**
     * Nothing in this class applies this precision; the percentage getters return their values
     * unrounded.
     */
    @SerializedName("PercentageDecimalPrecision")
    @Expose
    private Integer percentageDecimalPrecision;
    @SerializedName("PlannedFinishDate")
    @Expose
    private Object plannedFinishDate;
    /**
     * Unlike the earned value this is an Integer, so a whole number such as 40 reads fine, but a
     * fractional 37.5 makes Gson throw during parsing.
     */
    @SerializedName("PlannedProgressPercentage")
    @Expose
    private Integer plannedProgressPercentage;
    @SerializedName("PlannedStartDate")
    @Expose
    private Object plannedStartDate;
    /**
     * The ProgressValueType key is typed Integer here and Object in TaskRulesInfo, so the same
     * JSON value reads as 2 here but as 2.0 there.
     */
    @SerializedName("ProgressValueType")
    @Expose
    private Integer progressValueType;
    @SerializedName("TargetCompletionDate")
    @Expose
    private Object targetCompletionDate;

    /**
     * Returns the raw JSON value; cast it to String only after an instanceof check.
     */
    public Object getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(Object actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    public Object getActualFinishDateAuto() {
        return actualFinishDateAuto;
    }

    public void setActualFinishDateAuto(Object actualFinishDateAuto) {
        this.actualFinishDateAuto = actualFinishDateAuto;
    }

    public Object getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Object actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Object getActualStartDateAuto() {
        return actualStartDateAuto;
    }

    public void setActualStartDateAuto(Object actualStartDateAuto) {
        this.actualStartDateAuto = actualStartDateAuto;
    }

    public Boolean getAllowChangePlanningMode() {
        return allowChangePlanningMode;
    }

    public void setAllowChangePlanningMode(Boolean allowChangePlanningMode) {
        this.allowChangePlanningMode = allowChangePlanningMode;
    }

    public Object getConstraintCreatedBy() {
        return constraintCreatedBy;
    }

    public void setConstraintCreatedBy(Object constraintCreatedBy) {
        this.constraintCreatedBy = constraintCreatedBy;
    }

    public Object getConstraintFinishDate() {
        return constraintFinishDate;
    }

    public void setConstraintFinishDate(Object constraintFinishDate) {
        this.constraintFinishDate = constraintFinishDate;
    }

    public Object getConstraintStartDate() {
        return constraintStartDate;
    }

    public void setConstraintStartDate(Object constraintStartDate) {
        this.constraintStartDate = constraintStartDate;
    }

    public Object getCurrentWorkFlowStage() {
        return currentWorkFlowStage;
    }

    public void setCurrentWorkFlowStage(Object currentWorkFlowStage) {
        this.currentWorkFlowStage = currentWorkFlowStage;
    }

    public String getDocumentCreatedDate() {
        return documentCreatedDate;
    }

    public void setDocumentCreatedDate(String documentCreatedDate) {
        this.documentCreatedDate = documentCreatedDate;
    }

    public Float getEarnedProgressPercentage() {
        return earnedProgressPercentage;
    }

    public void setEarnedProgressPercentage(Float earnedProgressPercentage) {
        this.earnedProgressPercentage = earnedProgressPercentage;
    }

    public Integer getEditWBSLevelSchedule() {
        return editWBSLevelSchedule;
    }

    public void setEditWBSLevelSchedule(Integer editWBSLevelSchedule) {
        this.editWBSLevelSchedule = editWBSLevelSchedule;
    }

    public Object getForecastFinishDate() {
        return forecastFinishDate;
    }

    public void setForecastFinishDate(Object forecastFinishDate) {
        this.forecastFinishDate = forecastFinishDate;
    }

    public Object getForecastStartDate() {
        return forecastStartDate;
    }

    public void setForecastStartDate(Object forecastStartDate) {
        this.forecastStartDate = forecastStartDate;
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

    /**
     * Returns null when IsSummary was absent, so check for null before unboxing or compare with
     * Integer.valueOf(1).equals(...).
     */
    public Integer getIsSummary() {
        return isSummary;
    }

    public void setIsSummary(Integer isSummary) {
        this.isSummary = isSummary;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getPercentageDecimalPrecision() {
        return percentageDecimalPrecision;
    }

    public void setPercentageDecimalPrecision(Integer percentageDecimalPrecision) {
        this.percentageDecimalPrecision = percentageDecimalPrecision;
    }

    public Object getPlannedFinishDate() {
        return plannedFinishDate;
    }

    public void setPlannedFinishDate(Object plannedFinishDate) {
        this.plannedFinishDate = plannedFinishDate;
    }

    public Integer getPlannedProgressPercentage() {
        return plannedProgressPercentage;
    }

    public void setPlannedProgressPercentage(Integer plannedProgressPercentage) {
        this.plannedProgressPercentage = plannedProgressPercentage;
    }

    public Object getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Object plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Integer getProgressValueType() {
        return progressValueType;
    }

    public void setProgressValueType(Integer progressValueType) {
        this.progressValueType = progressValueType;
    }

    public Object getTargetCompletionDate() {
        return targetCompletionDate;
    }

    /**
     * Stores any object; Gson writes it back by its runtime class, so a String date is sent as
     * text.
     */
    public void setTargetCompletionDate(Object targetCompletionDate) {
        this.targetCompletionDate = targetCompletionDate;
    }
}
