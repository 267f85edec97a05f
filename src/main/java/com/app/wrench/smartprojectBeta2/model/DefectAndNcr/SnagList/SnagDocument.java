/*
 * Links a snag to a document id, together with an operation id, using upper-case snake-case JSON
 * keys.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnagDocument {
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer oPERATIONID;
    @SerializedName("SNAG_ID")
    @Expose
    private Integer sNAGID;
    /**
     * Any of the three ids may be null when its key is missing, since all are boxed Integers and
     * nothing here validates them.
     */
    @SerializedName("IDOC_ID")
    @Expose
    private Integer iDOCID;
    public Integer getOPERATION_ID() {
        return oPERATIONID;
    }
    public void setOPERATION_ID(Integer oPERATIONID) {
        this.oPERATIONID = oPERATIONID;
    }
    public Integer getSNAG_ID() {
        return sNAGID;
    }
    public void setSNAG_ID(Integer sNAGID) {
        this.sNAGID = sNAGID;
    }
    public Integer getIDOC_ID() {
        return iDOCID;
    }
    public void setIDOC_ID(Integer iDOCID) {
        this.iDOCID = iDOCID;
    }
}
