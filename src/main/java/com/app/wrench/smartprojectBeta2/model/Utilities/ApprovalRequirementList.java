/*
 * Describes one approval requirement option as decoded by Gson: a code, its description and a
 * Selected marker. ApprovalRequirementListResponse delivers these as a list.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalRequirementList {
    @SerializedName("ApprovalRequirementCode")
    @Expose
    private String ApprovalRequirementCode;
    @SerializedName("ApprovalRequirementDescription")
    @Expose
    private String ApprovalRequirementDescription;
    /**
     * A primitive int, so a missing "Selected" key decodes as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("Selected")
    @Expose
    private int Selected;

    public String getApprovalRequirementCode() {
        return ApprovalRequirementCode;
    }

    public String getApprovalRequirementDescription() {
        return ApprovalRequirementDescription;
    }

    public int getSelected() {
        return Selected;
    }

    public void setApprovalRequirementCode(String approvalRequirementCode) {
        ApprovalRequirementCode = approvalRequirementCode;
    }

    public void setApprovalRequirementDescription(String approvalRequirementDescription) {
        ApprovalRequirementDescription = approvalRequirementDescription;
    }

    public void setSelected(int selected) {
        Selected = selected;
    }
}
