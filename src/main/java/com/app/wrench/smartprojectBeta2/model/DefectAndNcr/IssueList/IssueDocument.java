/*
 * Links a document, by IDOC_ID, to an issue within an operation, with JSON keys matching the field
 * names. The ids are primitive ints, so an absent key gives 0, which reads the same as a real id
 * of 0.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IssueDocument {
    @SerializedName("OPERATION_ID")
    @Expose
    private int OPERATION_ID;

    @SerializedName("ISSUE_ID")
    @Expose
    private int ISSUE_ID;


    @SerializedName("IDOC_ID")
    @Expose
    private int IDOC_ID;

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

    public int getIDOC_ID() {
        return IDOC_ID;
    }

    public void setIDOC_ID(int IDOC_ID) {
        this.IDOC_ID = IDOC_ID;
    }


}
