/*
 * Holds one task's data as plain text and moves none of it anywhere. Every field is a String, and
 * each has a getter and setter pair that stores or returns the value unchanged, with no parsing,
 * trimming or defaults. Nothing inside the class calls anything else. Callers fill an instance
 * through the setters and read it back through the getters, in any order. A field never set reads
 * as null.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class SearchTask {
    /**
     * The five quantity fields are kept as text exactly as given, so after
     * setBudgetedQuantity("12.50") the getter returns "12.50", not a number. Any sum or comparison
     * must parse the values first. Nothing here checks that Budgeted, Cumulated, Forecast and
     * Remaining agree with one another.
     */
    private String Uom;
    private String BudgetedQuantity;
    private String CumulatedQuantitiy;
    private String ForecastQuantity;
    private String RemainingQuantity;

    /**
     * The identifiers and revision numbers are Strings here, while UpdateTaskCustom holds its
     * TaskId, ruleSetId and revisionNumber as Integers. Code that carries a task from this class
     * into that one has to convert these values, and neither class does so.
     */
    private String taskId;
    private String taskRevisionNumber;
    private String internalRevisionNumber;
    private String taskName;
    private String reservedDocumentNumber;
    private String taskStatus;

    private String projectId;
    /**
     * percentage, precision and progressValue are likewise stored unparsed. For example, "75"
     * stays the text "75", and no range such as 0 to 100 is enforced.
     */
    private String percentage;

    private String TaskObjectNo;
    private String WBS_LEVEL_CODE;
    private String WBS_LEVEL_DESC;

    private String precision;

    private String ruleSetId;

    private String progressValue;

    private String orderID;

    /**
     * genoKey, documentGenoKey and documentGenealogyString are independent fields with separate
     * setters. Setting one never fills in or changes the others.
     */
    private String genoKey;

    private String documentGenoKey;

    private String sheetNumber;

    private String documentGenealogyString;


    /**
     * Each accessor pair is tied to its field by hand, including the capitalised and underscored
     * names. Renaming a field does not rename its getter or setter, and renaming an accessor does
     * not rename the field.
     */
    public String getTaskObjectNo() {
        return TaskObjectNo;
    }

    public void setTaskObjectNo(String taskObjectNo) {
        TaskObjectNo = taskObjectNo;
    }

    public String getWBS_LEVEL_CODE() {
        return WBS_LEVEL_CODE;
    }

    public void setWBS_LEVEL_CODE(String WBS_LEVEL_CODE) {
        this.WBS_LEVEL_CODE = WBS_LEVEL_CODE;
    }

    public String getWBS_LEVEL_DESC() {
        return WBS_LEVEL_DESC;
    }

    public void setWBS_LEVEL_DESC(String WBS_LEVEL_DESC) {
        this.WBS_LEVEL_DESC = WBS_LEVEL_DESC;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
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

    public String getRuleSetId() {
        return ruleSetId;
    }

    public void setRuleSetId(String ruleSetId) {
        this.ruleSetId = ruleSetId;
    }

    public String getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(String progressValue) {
        this.progressValue = progressValue;
    }

    public String getInternalRevisionNumber() {
        return internalRevisionNumber;
    }

    public void setInternalRevisionNumber(String internalRevisionNumber) {
        this.internalRevisionNumber = internalRevisionNumber;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskRevisionNumber() {
        return taskRevisionNumber;
    }

    public void setTaskRevisionNumber(String taskRevisionNumber) {
        this.taskRevisionNumber = taskRevisionNumber;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getReservedDocumentNumber() {
        return reservedDocumentNumber;
    }

    public void setReservedDocumentNumber(String reservedDocumentNumber) {
        this.reservedDocumentNumber = reservedDocumentNumber;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getGenoKey() {
        return genoKey;
    }

    public void setGenoKey(String genoKey) {
        this.genoKey = genoKey;
    }

    public String getDocumentGenoKey() {
        return documentGenoKey;
    }

    public void setDocumentGenoKey(String documentGenoKey) {
        this.documentGenoKey = documentGenoKey;
    }

    public String getSheetNumber() {
        return sheetNumber;
    }

    public void setSheetNumber(String sheetNumber) {
        this.sheetNumber = sheetNumber;
    }

    /**
     * Like every getter here, this returns the reference last passed to the setter, or null if the
     * setter was never called.
     */
    public String getDocumentGenealogyString() {
        return documentGenealogyString;
    }

    public void setDocumentGenealogyString(String documentGenealogyString) {
        this.documentGenealogyString = documentGenealogyString;
    }
}
