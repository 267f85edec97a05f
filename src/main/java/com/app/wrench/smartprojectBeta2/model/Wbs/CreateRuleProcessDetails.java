/*
 * Holds one result entry of the rule creation call, which Gson reads from each element of
 * CreateRuleResponse's CreateRuleResponseList. Besides the ids named in the class comment, each
 * entry carries the rule description and an error message, both kept as the text received. The
 * accessors only copy field values.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold information of ProcessId, TaskId & Rule Id after create rule process.
 */
public class CreateRuleProcessDetails {

    @Expose
    @SerializedName("ProcessId")
    private Integer ProcessId;

    @Expose
    @SerializedName("TaskId")
    private Integer TaskId;

    @Expose
    @SerializedName("RuleId")
    private Integer RuleId;

    @Expose
    @SerializedName("RuleDescription")
    private String RuleDescription;

    /**
     * Null when the JSON entry has no ErrorMessage key or holds null for it, since Gson leaves
     * absent keys at the field's default.
     */
    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getTaskId() {
        return TaskId;
    }

    public void setTaskId(Integer taskId) {
        TaskId = taskId;
    }

    public Integer getRuleId() {
        return RuleId;
    }

    public void setRuleId(Integer ruleId) {
        RuleId = ruleId;
    }

    public String getRuleDescription() {
        return RuleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        RuleDescription = ruleDescription;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
