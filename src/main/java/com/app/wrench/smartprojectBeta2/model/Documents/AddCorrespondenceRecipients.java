/*
 * Holds one recipient group for a correspondence item: a process id, an int recipient-type code,
 * the recipients as one text value and an int read status. It is set through setters only, with
 * ints defaulting to 0 and the text to null.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class AddCorrespondenceRecipients {
    private int ProcessId ;
    private int RecipientType ;
    private String Recipients ;
    private int ReadStatus ;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setRecipientType(int recipientType) {
        RecipientType = recipientType;
    }

    public void setRecipients(String recipients) {
        Recipients = recipients;
    }

    public void setReadStatus(int readStatus) {
        ReadStatus = readStatus;
    }
}
