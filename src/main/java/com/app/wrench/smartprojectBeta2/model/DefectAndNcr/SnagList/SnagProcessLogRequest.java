/*
 * Wraps a list of SnagProcessLog entries under the JSON key "snagProcessLogs" on top of
 * BaseRequest's fields; the list stays null until set or read, and the getter returns the stored
 * list itself.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SnagProcessLogRequest extends BaseRequest {
    @SerializedName("snagProcessLogs")
    @Expose
    private List<SnagProcessLog> snagProcessLogs = null;

    public List<SnagProcessLog> getSnagProcessLogs() {
        return snagProcessLogs;
    }

    public void setSnagProcessLogs(List<SnagProcessLog> snagProcessLogs) {
        this.snagProcessLogs = snagProcessLogs;
    }

}
