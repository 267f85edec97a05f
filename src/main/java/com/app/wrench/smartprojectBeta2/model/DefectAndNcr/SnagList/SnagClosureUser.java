/*
 * Holds one operation, snag and user id triple for snag closure users, mapped to upper-case
 * snake-case JSON keys.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnagClosureUser {
    /**
     * Boxed Integers keep missing keys as null; the accessors carry the JSON spelling, but Gson
     * reads and writes the fields, not these methods.
     */
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer oPERATIONID;
    @SerializedName("SNAG_ID")
    @Expose
    private Integer sNAGID;
    @SerializedName("USER_ID")
    @Expose
    private Integer uSERID;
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
    public Integer getUSER_ID() {
        return uSERID;
    }
    public void setUSER_ID(Integer uSERID) {
        this.uSERID = uSERID;
    }}
