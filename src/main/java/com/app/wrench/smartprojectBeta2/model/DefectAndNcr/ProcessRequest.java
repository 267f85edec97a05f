/*
 * Request body holding one process id under the key PROCESS_ID; as a primitive int it serializes
 * as 0 when never set.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessRequest {
    @SerializedName("PROCESS_ID")
    @Expose
    public int PROCESS_ID;

    public int getPROCESS_ID() {
        return PROCESS_ID;
    }

    public void setPROCESS_ID(int PROCESS_ID) {
        this.PROCESS_ID = PROCESS_ID;
    }
}
