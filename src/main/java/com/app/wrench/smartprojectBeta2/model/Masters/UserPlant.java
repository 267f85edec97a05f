/*
 * Gson-mapped link between a user and a plant and operation pair, with an IS_DEFAULT flag. All
 * three values are Integer, so any key missing from the JSON reads back as null.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPlant {
    /**
     * A raw numeric flag. Nothing here checks how many records in a list carry it.
     */
    @SerializedName("IS_DEFAULT")
    @Expose
    private Integer iSDEFAULT;
    @SerializedName("OPERATION_ID")
    @Expose
    private Integer oPERATIONID;
    @SerializedName("PLANT_ID")
    @Expose
    private Integer pLANTID;

    public Integer getOPERATIONID() {
        return oPERATIONID;
    }

    public void setOPERATIONID(Integer oPERATIONID) {
        this.oPERATIONID = oPERATIONID;
    }

    public Integer getPLANTID() {
        return pLANTID;
    }

    public void setPLANTID(Integer pLANTID) {
        this.pLANTID = pLANTID;
    }

    public Integer getISDEFAULT() {
        return iSDEFAULT;
    }

    public void setISDEFAULT(Integer iSDEFAULT) {
        this.iSDEFAULT = iSDEFAULT;
    }

}
