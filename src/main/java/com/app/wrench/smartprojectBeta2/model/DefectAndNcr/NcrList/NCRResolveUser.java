/*
 * Holds one operation, NCR and user id triple, read from and written to JSON under upper-case
 * snake-case keys.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCRResolveUser {
    /**
     * Integer rather than int, so a missing key stays null instead of turning into zero.
     */
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer oPERATIONID;
    @SerializedName("NCR_ID")
    @Expose
    private Integer nCRID;
    @SerializedName("USER_ID")
    @Expose
    private Integer uSERID;
    /**
     * The accessors copy the key spelling, but Gson ignores them and reads the annotated fields
     * directly.
     */
    public Integer getOPERATION_ID() {
        return oPERATIONID;
    }
    public void setOPERATION_ID(Integer oPERATIONID) {
        this.oPERATIONID = oPERATIONID;
    }
    public Integer getNCR_ID() {
        return nCRID;
    }
    public void setNCR_ID(Integer nCRID) {
        this.nCRID = nCRID;
    }
    public Integer getUSER_ID() {
        return uSERID;
    }
    public void setUSER_ID(Integer uSERID) {
        this.uSERID = uSERID;
    }
}
