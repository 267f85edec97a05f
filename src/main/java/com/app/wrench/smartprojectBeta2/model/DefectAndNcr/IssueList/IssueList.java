/*
 * Holds one issue as a Gson-mapped object: a single header plus six lists of users, documents,
 * files and images, on top of whatever ProcessRequest carries. Gson reads and writes each field
 * under the JSON key given in its @SerializedName. The getters and setters only pass the stored
 * references through, without copying or null checks.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueList extends ProcessRequest {

    /**
     * A key missing from the JSON leaves its field null rather than an empty list, so callers must
     * null-check any of these lists before iterating.
     */
    @SerializedName("issueClosureUsers")
    @Expose
    private List<IssueClosureUser> issueClosureUsers;
    /**
     * This JSON key starts with a capital I, unlike its neighbours, and Gson matches keys
     * case-sensitively, so a payload must use exactly "IssueDocuments" for this list to be filled.
     */
    @SerializedName("IssueDocuments")
    @Expose
    private List<IssueDocument> issueDocuments;
    @SerializedName("issueFiles")
    @Expose
    private List<IssueFile> issueFiles;
    /**
     * This is the only member that is a single object rather than a list, so each IssueList
     * carries at most one header.
     */
    @SerializedName("issueHeader")
    @Expose
    private IssueHeader issueHeader;
    @SerializedName("issueImages")
    @Expose
    private List<IssueImage> issueImages;
    @SerializedName("issueNotificationUsers")
    @Expose
    private List<IssueNotificationUser> issueNotificationUsers;
    @SerializedName("issueResolveUsers")
    @Expose
    private List<IssueResolveUser> issueResolveUsers;

    public IssueHeader getIssueHeader() {
        return issueHeader;
    }

    public void setIssueHeader(IssueHeader issueHeader) {
        this.issueHeader = issueHeader;
    }

    public List<IssueResolveUser> getIssueResolveUsers() {
        return issueResolveUsers;
    }

    public void setIssueResolveUsers(List<IssueResolveUser> issueResolveUsers) {
        this.issueResolveUsers = issueResolveUsers;
    }

    public List<IssueNotificationUser> getIssueNotificationUsers() {
        return issueNotificationUsers;
    }

    public void setIssueNotificationUsers(List<IssueNotificationUser> issueNotificationUsers) {
        this.issueNotificationUsers = issueNotificationUsers;
    }

    public List<IssueClosureUser> getIssueClosureUsers() {
        return issueClosureUsers;
    }

    public void setIssueClosureUsers(List<IssueClosureUser> issueClosureUsers) {
        this.issueClosureUsers = issueClosureUsers;
    }

    public List<IssueImage> getIssueImages() {
        return issueImages;
    }

    public void setIssueImages(List<IssueImage> issueImages) {
        this.issueImages = issueImages;
    }

    public List<IssueDocument> getIssueDocuments() {
        return issueDocuments;
    }

    public void setIssueDocuments(List<IssueDocument> issueDocuments) {
        this.issueDocuments = issueDocuments;
    }

    public List<IssueFile> getIssueFiles() {
        return issueFiles;
    }

    public void setIssueFiles(List<IssueFile> issueFiles) {
        this.issueFiles = issueFiles;
    }

}
