/*
 * Links one user to an issue and an operation through three int ids. Because the fields are
 * primitive, a key absent from the JSON leaves 0 rather than null.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueNotificationUser {

    /**
     * These fields are package-private, so classes in this package can change them without going
     * through the setters.
     */
    @SerializedName("ISSUE_ID")
    @Expose
    int ISSUE_ID;
    @SerializedName("OPERATION_ID")
    @Expose
    int OPERATION_ID;
    @SerializedName("USER_ID")
    @Expose
    int USER_ID;

    public int getOPERATION_ID() {
        return OPERATION_ID;
    }

    public void setOPERATION_ID(int OPERATION_ID) {
        this.OPERATION_ID = OPERATION_ID;
    }

    public int getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(int ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

}
