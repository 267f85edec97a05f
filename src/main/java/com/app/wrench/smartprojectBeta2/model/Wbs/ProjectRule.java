/*
 * One rule set entry of a project, as Gson reads it from the ProjectRules list of
 * ProjectRuleListResponse. It holds the rule set's id, name, serial number, type, progress value
 * type and caption. Each field is a nullable wrapper or an Object, so absent keys leave null.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProjectRule {

    @SerializedName("ProgressValueType")
    @Expose
    private Integer progressValueType;
    /**
     * Typed Object, so Gson stores a JSON string here as a String, a number as a Double and an
     * object as a Map; code reading the caption must check its type before casting it.
     */
    @SerializedName("RuleSetCaption")
    @Expose
    private Object ruleSetCaption;
    @SerializedName("RuleSetID")
    @Expose
    private Integer ruleSetID;
    @SerializedName("RuleSetName")
    @Expose
    private String ruleSetName;
    @SerializedName("RuleSetSlNo")
    @Expose
    private Integer ruleSetSlNo;
    @SerializedName("RuleSetType")
    @Expose
    private Integer ruleSetType;

    public Integer getProgressValueType() {
        return progressValueType;
    }

    public void setProgressValueType(Integer progressValueType) {
        this.progressValueType = progressValueType;
    }

    public Object getRuleSetCaption() {
        return ruleSetCaption;
    }

    public void setRuleSetCaption(Object ruleSetCaption) {
        this.ruleSetCaption = ruleSetCaption;
    }

    public Integer getRuleSetID() {
        return ruleSetID;
    }

    public void setRuleSetID(Integer ruleSetID) {
        this.ruleSetID = ruleSetID;
    }

    public String getRuleSetName() {
        return ruleSetName;
    }

    public void setRuleSetName(String ruleSetName) {
        this.ruleSetName = ruleSetName;
    }

    public Integer getRuleSetSlNo() {
        return ruleSetSlNo;
    }

    public void setRuleSetSlNo(Integer ruleSetSlNo) {
        this.ruleSetSlNo = ruleSetSlNo;
    }

    public Integer getRuleSetType() {
        return ruleSetType;
    }

    public void setRuleSetType(Integer ruleSetType) {
        this.ruleSetType = ruleSetType;
    }

}
