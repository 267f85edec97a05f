/*
 * Describes one approval status entry: a code and description plus a client code and two numeric
 * attributes. Gson fills it from each element of ApprovalStatusListResponse's array.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalStatusList {
    @SerializedName("ApprovalStatusCode")
    @Expose
    private String ApprovalStatusCode;
    @SerializedName("ApprovalStatusDescription")
    @Expose
    private String ApprovalStatusDescription;
    /**
     * Boxed, unlike the primitive int markers in sibling classes, so an absent key yields null.
     * Callers must null-check before unboxing.
     */
    @SerializedName("RevisionRequired")
    @Expose
    private Integer RevisionRequired;
    @SerializedName("ClientCode")
    @Expose
    private String ClientCode;
    /**
     * Also boxed. A JSON number with a fractional part, or one outside int range, makes Gson fail
     * the whole decode rather than round the value.
     */
    @SerializedName("WorkPercent")
    @Expose
    private Integer WorkPercent;

    public String getApprovalStatusCode() {
        return ApprovalStatusCode;
    }

    public void setApprovalStatusCode(String approvalStatusCode) {
        ApprovalStatusCode = approvalStatusCode;
    }

    public String getApprovalStatusDescription() {
        return ApprovalStatusDescription;
    }

    public void setApprovalStatusDescription(String approvalStatusDescription) {
        ApprovalStatusDescription = approvalStatusDescription;
    }

    public Integer getRevisionRequired() {
        return RevisionRequired;
    }

    public void setRevisionRequired(Integer revisionRequired) {
        RevisionRequired = revisionRequired;
    }

    public String getClientCode() {
        return ClientCode;
    }

    public void setClientCode(String clientCode) {
        ClientCode = clientCode;
    }

    public Integer getWorkPercent() {
        return WorkPercent;
    }

    public void setWorkPercent(Integer workPercent) {
        WorkPercent = workPercent;
    }
}
