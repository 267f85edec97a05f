/*
 * Extends BaseResponse with quantity fields, a unit string, a progress code and the list of
 * TaskRuleDetail rows, all bound by Gson from the annotated keys. No field is derived from
 * another, and nothing checks the quantities against each other.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskRuleResponse extends BaseResponse {
    @SerializedName("BudgetedQuantity")
    @Expose
    private Double budgetedQuantity;
    @SerializedName("EarnedQuantity")
    @Expose
    private Double earnedQuantity;
    /**
     * ForecastedValue is Integer while the other quantities are Double. A fractional value such as
     * 12.5 here makes Gson throw and fails the whole response.
     */
    @SerializedName("ForecastedValue")
    @Expose
    private Integer forecastedValue;
    @SerializedName("RemainingQuantity")
    @Expose
    private Double remainingQuantity;
    @SerializedName("TaskProgressCapturedAs")
    @Expose
    private Integer taskProgressCapturedAs;
    @SerializedName("TaskUom")
    @Expose
    private String taskUom;
    /**
     * Unlike its siblings, this key starts lowercase. Gson matches it case-sensitively, so the
     * list binds only from a key spelled exactly taskRuleDetails, and it stays null when that key
     * is absent.
     */
    @SerializedName("taskRuleDetails")
    @Expose
    private List<TaskRuleDetail> taskRuleDetails = null;

    public Double getBudgetedQuantity() {
        return budgetedQuantity;
    }

    public void setBudgetedQuantity(Double budgetedQuantity) {
        this.budgetedQuantity = budgetedQuantity;
    }

    public Double getEarnedQuantity() {
        return earnedQuantity;
    }

    public void setEarnedQuantity(Double earnedQuantity) {
        this.earnedQuantity = earnedQuantity;
    }

    public Integer getForecastedValue() {
        return forecastedValue;
    }

    public void setForecastedValue(Integer forecastedValue) {
        this.forecastedValue = forecastedValue;
    }

    public Double getRemainingQuantity() {
        return remainingQuantity;
    }

    public void setRemainingQuantity(Double remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }

    public Integer getTaskProgressCapturedAs() {
        return taskProgressCapturedAs;
    }

    public void setTaskProgressCapturedAs(Integer taskProgressCapturedAs) {
        this.taskProgressCapturedAs = taskProgressCapturedAs;
    }

    public String getTaskUom() {
        return taskUom;
    }

    public void setTaskUom(String taskUom) {
        this.taskUom = taskUom;
    }

    public List<TaskRuleDetail> getTaskRuleDetails() {
        return taskRuleDetails;
    }

    /**
     * The list reference is stored without copying, so later changes to the caller's list show
     * through getTaskRuleDetails.
     */
    public void setTaskRuleDetails(List<TaskRuleDetail> taskRuleDetails) {
        this.taskRuleDetails = taskRuleDetails;
    }
}
