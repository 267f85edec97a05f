/*
 * Gson model pairing a ProcessId with a RelatedFileId; both are boxed, so an unset one stays null.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveTaskRelatedFile {
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;

    @SerializedName("RelatedFileId")
    @Expose
    private Integer RelatedFileId;

    public Integer getProcessId() {
        return ProcessId;
    }

    /**
     * The parameter's case differs from the field's, so the bare name assigns the field; matching
     * names would need this.
     */
    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public Integer getRelatedFileId() {
        return RelatedFileId;
    }

    public void setRelatedFileId(Integer relatedFileId) {
        RelatedFileId = relatedFileId;
    }
}
