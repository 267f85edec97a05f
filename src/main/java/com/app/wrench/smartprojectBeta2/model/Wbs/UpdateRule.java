/*
 * Identifies a rule and a process with an actual finish date for sending as JSON. Every field is a
 * String, so a numeric id such as 42 travels as "42" and the date text is passed on unparsed.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRule {
    @SerializedName("ActualFinishDate")
    @Expose
    private String actualFinishDate;
    @SerializedName("ProcessId")
    @Expose
    private String processId;
    @SerializedName("RuleId")
    @Expose
    private String ruleId;

    public String getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(String actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
