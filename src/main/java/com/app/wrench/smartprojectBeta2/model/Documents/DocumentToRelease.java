/*
 * Pairs a process id and a document id with remarks, each mapped to a JSON key by Gson and given a
 * getter and a setter. Both ids are boxed Integers and stay null until they are set or read from
 * the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentToRelease {

    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("DocId")
    @Expose
    private Integer DocId;
    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public Integer getProcessId() {
        return ProcessId;
    }

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getDocId() {
        return DocId;
    }

    public void setDocId(Integer docId) {
        DocId = docId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
