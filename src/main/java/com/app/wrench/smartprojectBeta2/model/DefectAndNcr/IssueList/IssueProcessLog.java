/*
 * Pairs one IssueProcessHeader with its list of IssueProcessImage entries, on top of the fields
 * inherited from ProcessRequest, under the keys "issueProcessHeader" and "issueProcessImages".
 * Either member stays null when its key is absent from the JSON, and the setters keep the given
 * references without copying.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueProcessLog extends ProcessRequest {
    @SerializedName("issueProcessHeader")
    @Expose
    private IssueProcessHeader issueProcessHeader;
    @SerializedName("issueProcessImages")
    @Expose
    private List<IssueProcessImage> issueProcessImages;

    public IssueProcessHeader getIssueProcessHeader() {
        return issueProcessHeader;
    }

    public void setIssueProcessHeader(IssueProcessHeader issueProcessHeader) {
        this.issueProcessHeader = issueProcessHeader;
    }

    public List<IssueProcessImage> getIssueProcessImages() {
        return issueProcessImages;
    }

    public void setIssueProcessImages(List<IssueProcessImage> issueProcessImages) {
        this.issueProcessImages = issueProcessImages;
    }

}
