/*
 * Holds the values for one task update: quantities as text, ids and sizes as Integers, and a
 * completion figure as a Float. Each field is reached only through a plain getter and setter pair
 * that stores the value as given. No field has an initializer, so everything reads as null until
 * set.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class UpdateTaskCustom {
    /**
     * The quantity fields are Strings, as in SearchTask, so a value such as "8.0" is kept as text.
     * Callers must parse it before doing any arithmetic.
     */
    private String Uom;
    private String BudgetedQuantity;
    private String CumulatedQuantitiy;
    private String ForecastQuantity;
    private String RemainingQuantity;

    /**
     * TaskId and ruleSetId are Integers here but Strings in SearchTask, so copying between the two
     * classes needs an explicit conversion.
     */
    private Integer TaskId ;
    /**
     * progress is an Integer and PercentCompleted a Float, with nothing linking them. After
     * setProgress(50), getPercentCompleted still returns null unless it was set separately.
     */
    private Integer progress;

    private Integer ruleSetId;

    /**
     * The routing, run and folder fields are independent boxed Integers. None is checked against
     * another, and any of them may be null.
     */
    private Integer RoutingId;
    private Integer RoutingSubId;
    private Integer RunId;
    private Integer FolderCriteria;
    private Integer revisionNumber;
    private Float PercentCompleted;
    /**
     * DecimalSize is stored only. It is not applied to the quantity strings or to PercentCompleted
     * in this class.
     */
    private Integer DecimalSize;
    private Integer FolderNumber;

    public Integer getRoutingId() {
        return RoutingId;
    }

    public void setRoutingId(Integer routingId) {
        RoutingId = routingId;
    }

    public Integer getRoutingSubId() {
        return RoutingSubId;
    }

    public void setRoutingSubId(Integer routingSubId) {
        RoutingSubId = routingSubId;
    }

    public Integer getRunId() {
        return RunId;
    }

    public void setRunId(Integer runId) {
        RunId = runId;
    }

    public Integer getFolderCriteria() {
        return FolderCriteria;
    }

    public void setFolderCriteria(Integer folderCriteria) {
        FolderCriteria = folderCriteria;
    }

    public Integer getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(Integer revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public Float getPercentCompleted() {
        return PercentCompleted;
    }

    public void setPercentCompleted(Float percentCompleted) {
        PercentCompleted = percentCompleted;
    }

    public Integer getDecimalSize() {
        return DecimalSize;
    }

    public void setDecimalSize(Integer decimalSize) {
        DecimalSize = decimalSize;
    }

    public Integer getFolderNumber() {
        return FolderNumber;
    }

    public void setFolderNumber(Integer folderNumber) {
        FolderNumber = folderNumber;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Integer getRuleSetId() {
        return ruleSetId;
    }

    public void setRuleSetId(Integer ruleSetId) {
        this.ruleSetId = ruleSetId;
    }

    public String getRemainingQuantity() {
        return RemainingQuantity;
    }

    public void setRemainingQuantity(String remainingQuantity) {
        RemainingQuantity = remainingQuantity;
    }

    public String getUom() {
        return Uom;
    }

    public void setUom(String uom) {
        Uom = uom;
    }

    /**
     * TaskName is declared among the accessors. Its position has no effect, and it behaves like
     * the other fields.
     */
    private String TaskName;

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        TaskId = taskId;
    }

    public String getBudgetedQuantity() {
        return BudgetedQuantity;
    }

    public void setBudgetedQuantity(String budgetedQuantity) {
        BudgetedQuantity = budgetedQuantity;
    }

    public String getCumulatedQuantitiy() {
        return CumulatedQuantitiy;
    }

    public void setCumulatedQuantitiy(String cumulatedQuantitiy) {
        CumulatedQuantitiy = cumulatedQuantitiy;
    }

    public String getForecastQuantity() {
        return ForecastQuantity;
    }

    public void setForecastQuantity(String forecastQuantity) {
        ForecastQuantity = forecastQuantity;
    }



}
