/*
 * Wraps a list of IssueProcessLog entries in a BaseRequest.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class IssueProcessLogRequest extends BaseRequest {

    private List<IssueProcessLog> issueProcessLogs;

    public List<IssueProcessLog> getIssueProcessLogs() {
        return issueProcessLogs;
    }

    public void setIssueProcessLogs(List<IssueProcessLog> issueProcessLogs) {
        this.issueProcessLogs = issueProcessLogs;
    }
}
