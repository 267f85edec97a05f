/*
 * Gson data holder with the same three keys as NCRClosureUser (OPERATION_ID, NCR_ID and USER_ID).
 * NCRList keeps these under nCRNotificationUsers, and only that list placement tells the two kinds
 * apart in the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NCRNotificationUser {

    @SerializedName("OPERATION_ID")
    @Expose
    private Integer OPERATION_ID;

    @SerializedName("NCR_ID")
    @Expose
    private Integer NCR_ID;

    /**
     * A bare Integer that is null when the key is absent.
     */
    @SerializedName("USER_ID")
    @Expose
    private Integer USER_ID;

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

    public Integer getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }
}
