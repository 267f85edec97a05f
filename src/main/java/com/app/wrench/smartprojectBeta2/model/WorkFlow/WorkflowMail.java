package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowMail {
    /**
     * ProcessId is a boxed Integer, so if it is never set it serializes as absent, not as 0.
     */
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("MailSubject")
    @Expose
    private String MailSubject;
    @SerializedName("MailContent")
    @Expose
    private String MailContent;

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public void setMailSubject(String mailSubject) {
        MailSubject = mailSubject;
    }

    public void setMailContent(String mailContent) {
        MailContent = mailContent;
    }
}
