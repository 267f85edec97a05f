/*
 * Describes a correspondence item to be added: sender, To and Cc text, subject, body, several
 * dates kept as strings, and a set of int codes and flags. It is built only through setters and
 * has no getters, so from Java its contents can be written but not read back. Unset int fields
 * default to 0 and unset strings to null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class AddCorrespondenceDocument {

    /**
     * Uses the same ProcessId name as AddBasicDocument and AddCorrespondenceRecipients. Nothing in
     * this class ties the values together, so the caller must set matching ids on all three.
     */
    private int ProcessId;

    private String SenderName;
    /**
     * ToUsers and CcUsers are each a single String. Any list of several recipients must already be
     * joined into one text value by the caller.
     */
    private String ToUsers;
    private String CcUsers;
    /**
     * Every date-like field here is plain text. Their format is whatever the caller passes, and no
     * parsing or ordering between the dates is checked.
     */
    private String RecievedOn;
    private String MailSubject;
    private String MailContent;
    private int CorrespondenceType;
    /**
     * ReplyRequired, like TrackMail and ConfidentialMail further down, is an int rather than a
     * boolean. It defaults to 0 when its setter is never called.
     */
    private int ReplyRequired;
    private String GroupCaption;
    private String ExpectedReplyReceiptDate;
    private String ReplyExpectedFrom;
    private String LetterDate;
    private String ReplyReceivedBy;
    private String CorrespondenceIssueDate;
    private String CorrespondenceReceiptDate;
    private String ToBeRepliedBy;
    private String ExpectedReplyDate;
    /**
     * The priority, mode, source, status and read-status fields are int codes. This class places
     * no range check on them.
     */
    private int AgeingDaysPriority;
    private int CorrespondenceMode;
    private int CorrespondenceSource;
    private int CorrespondenceStatus;
    private int ReadStatus;
    private int TrackMail;
    private int ConfidentialMail;


    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public void setToUsers(String toUsers) {
        ToUsers = toUsers;
    }

    public void setCcUsers(String ccUsers) {
        CcUsers = ccUsers;
    }

    public void setRecievedOn(String recievedOn) {
        RecievedOn = recievedOn;
    }

    public void setMailSubject(String mailSubject) {
        MailSubject = mailSubject;
    }

    public void setMailContent(String mailContent) {
        MailContent = mailContent;
    }

    public void setCorrespondenceType(int correspondenceType) {
        CorrespondenceType = correspondenceType;
    }

    public void setReplyRequired(int replyRequired) {
        ReplyRequired = replyRequired;
    }

    public void setGroupCaption(String groupCaption) {
        GroupCaption = groupCaption;
    }

    public void setExpectedReplyReceiptDate(String expectedReplyReceiptDate) {
        ExpectedReplyReceiptDate = expectedReplyReceiptDate;
    }

    public void setReplyExpectedFrom(String replyExpectedFrom) {
        ReplyExpectedFrom = replyExpectedFrom;
    }

    public void setLetterDate(String letterDate) {
        LetterDate = letterDate;
    }

    public void setReplyReceivedBy(String replyReceivedBy) {
        ReplyReceivedBy = replyReceivedBy;
    }

    public void setCorrespondenceIssueDate(String correspondenceIssueDate) {
        CorrespondenceIssueDate = correspondenceIssueDate;
    }

    public void setCorrespondenceReceiptDate(String correspondenceReceiptDate) {
        CorrespondenceReceiptDate = correspondenceReceiptDate;
    }

    public void setToBeRepliedBy(String toBeRepliedBy) {
        ToBeRepliedBy = toBeRepliedBy;
    }

    public void setExpectedReplyDate(String expectedReplyDate) {
        ExpectedReplyDate = expectedReplyDate;
    }

    public void setAgeingDaysPriority(int ageingDaysPriority) {
        AgeingDaysPriority = ageingDaysPriority;
    }

    public void setCorrespondenceMode(int correspondenceMode) {
        CorrespondenceMode = correspondenceMode;
    }

    public void setCorrespondenceSource(int correspondenceSource) {
        CorrespondenceSource = correspondenceSource;
    }

    public void setCorrespondenceStatus(int correspondenceStatus) {
        CorrespondenceStatus = correspondenceStatus;
    }

    public void setReadStatus(int readStatus) {
        ReadStatus = readStatus;
    }

    public void setTrackMail(int trackMail) {
        TrackMail = trackMail;
    }

    public void setConfidentialMail(int confidentialMail) {
        ConfidentialMail = confidentialMail;
    }
}
