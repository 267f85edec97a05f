/*
 * Gson data holder pairing OPERATION_ID and NCR_ID with an IDOC_ID integer; NCRList holds a list
 * of these under nCRDocuments, and the getters return exactly what Gson or the setters stored,
 * null included.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCRDocument {
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    @SerializedName("NCR_ID")
    @Expose
    private Integer NCR_ID;

    /**
     * The JSON key IDOC_ID is matched exactly as written in the annotation string, not by the
     * field name.
     */
    @SerializedName("IDOC_ID")
    @Expose
    private Integer IDOC_ID;

    public Integer getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(Integer OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
    }

    public Integer getIDOC_ID() {
        return IDOC_ID;
    }

    public void setIDOC_ID(Integer IDOC_ID) {
        this.IDOC_ID = IDOC_ID;
    }
}
