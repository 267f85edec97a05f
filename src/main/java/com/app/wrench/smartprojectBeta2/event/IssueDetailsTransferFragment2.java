/*
 * Bundles an issue's documents, files, status and four role flags into one object whose fields are
 * set only by the constructor and read through getters. The two lists are stored by reference, so
 * the receiver sees the sender's lists and any later changes made to them.
 */
package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueFiles;

import java.util.List;

public class IssueDetailsTransferFragment2 {

    List<IssueDocuments> issueDocumentsList;
    List<IssueFiles> issueFilesList;
    /**
     * Boxed Booleans, so any flag may be null and code that unboxes a getter result must check
     * first.
     */
    Boolean isApprover;
    Boolean isToBeFixedBy;
    Boolean isAuthoriseClosure;
    Boolean isCreator;
    Integer issueStatus;


    /**
     * Status comes last here, whereas SnagDetailsTransferFragment2 takes its status third;
     * arguments must follow this order.
     */
    public IssueDetailsTransferFragment2(List<IssueDocuments> issueDocumentsList,
                                         List<IssueFiles> issueFilesList,
                                         Boolean isApprover, Boolean isToBeFixedBy,
                                         Boolean isAuthoriseClosure, Boolean isCreator,
                                         Integer issueStatus) {
        this.issueDocumentsList = issueDocumentsList;
        this.issueFilesList = issueFilesList;
        this.isApprover = isApprover;
        this.isToBeFixedBy = isToBeFixedBy;
        this.isAuthoriseClosure = isAuthoriseClosure;
        this.isCreator = isCreator;
        this.issueStatus = issueStatus;
    }

    public List<IssueDocuments> getIssueDocumentsList() {
        return issueDocumentsList;
    }

    public List<IssueFiles> getIssueFilesList() {
        return issueFilesList;
    }

    /**
     * Getter names drop the "is" prefix of the field, so getApprover returns isApprover.
     */
    public Boolean getApprover() {
        return isApprover;
    }

    public Boolean getToBeFixedBy() {
        return isToBeFixedBy;
    }

    public Boolean getAuthoriseClosure() {
        return isAuthoriseClosure;
    }

    public Boolean getCreator() {
        return isCreator;
    }

    public Integer getIssueStatus() {
        return issueStatus;
    }
}
