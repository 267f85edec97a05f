/*
 * Describes one internal approval status as four Gson-mapped fields: two strings and two Integers.
 * The numeric fields are boxed, so when the JSON omits RevisionRequired or Selected the getters
 * return null, and code that unboxes them into int or compares them with a number must check for
 * null first.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternalApprovalStatusList {
    @SerializedName("InternalApprovalStatusCode")
    @Expose
    private String InternalApprovalStatusCode;
    @SerializedName("InternalApprovalStatusDescription")
    @Expose
    private String InternalApprovalStatusDescription;
    /**
     * An Integer, not a boolean, so it is read from and written to JSON as a number.
     */
    @SerializedName("RevisionRequired")
    @Expose
    private Integer RevisionRequired;
    @SerializedName("Selected")
    @Expose
    private Integer Selected;

    public String getInternalApprovalStatusCode() {
        return InternalApprovalStatusCode;
    }

    public void setInternalApprovalStatusCode(String internalApprovalStatusCode) {
        InternalApprovalStatusCode = internalApprovalStatusCode;
    }

    public String getInternalApprovalStatusDescription() {
        return InternalApprovalStatusDescription;
    }

    public void setInternalApprovalStatusDescription(String internalApprovalStatusDescription) {
        InternalApprovalStatusDescription = internalApprovalStatusDescription;
    }

    public Integer getRevisionRequired() {
        return RevisionRequired;
    }

    public void setRevisionRequired(Integer revisionRequired) {
        RevisionRequired = revisionRequired;
    }

    public Integer getSelected() {
        return Selected;
    }

    public void setSelected(Integer selected) {
        Selected = selected;
    }
}
