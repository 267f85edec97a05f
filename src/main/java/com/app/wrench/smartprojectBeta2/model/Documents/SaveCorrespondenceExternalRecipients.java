/*
 * Holds a process id, a recipient type and recipients as ints, with setters only and no Gson
 * annotations; fields that are never set stay 0.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public   class SaveCorrespondenceExternalRecipients {

    private int ProcessId;
    private int RecipientType;
    private int Recipients;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setRecipientType(int recipientType) {
        RecipientType = recipientType;
    }

    public void setRecipients(int recipients) {
        Recipients = recipients;
    }

}
