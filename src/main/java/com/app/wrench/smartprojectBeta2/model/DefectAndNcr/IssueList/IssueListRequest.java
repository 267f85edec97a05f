/*
 * Wraps a list of IssueList entries in a BaseRequest so several issues travel in one payload under
 * the "issueLists" key; the list is stored and returned by reference.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueListRequest extends BaseRequest {

    @SerializedName("issueLists")
    @Expose
    private List<IssueList> issueLists;

    public List<IssueList> getIssueLists() {
        return issueLists;
    }

    public void setIssueLists(List<IssueList> issueLists) {
        this.issueLists = issueLists;
    }

}
