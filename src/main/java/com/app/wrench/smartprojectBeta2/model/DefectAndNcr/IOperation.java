/*
 * Single-field JSON model carrying an operation id under the key OPERATION_ID; the field is
 * public, so it can be set directly as well as through its accessors.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IOperation  {
    @SerializedName("OPERATION_ID")
    @Expose
    public int OPERATION_ID;

    public int getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(int OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }
}
