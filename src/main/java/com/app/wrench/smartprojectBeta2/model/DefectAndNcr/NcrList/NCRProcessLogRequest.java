/*
 * Wraps a list of NCR process log entries under the JSON key "NCRProcessLogs" on top of what the
 * base request carries.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NCRProcessLogRequest extends BaseRequest {
    /**
     * Gson also writes fields inherited from the superclass, and a null list is left out unless
     * nulls are serialized.
     */
    @SerializedName("NCRProcessLogs")
    @Expose
    private List<NCRProcessLog> nCRProcessLogs;

    public List<NCRProcessLog> getNCRProcessLogs() {
        return nCRProcessLogs;
    }

    public void setNCRProcessLogs(List<NCRProcessLog> nCRProcessLogs) {
        this.nCRProcessLogs = nCRProcessLogs;
    }
}
