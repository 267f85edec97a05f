/*
 * One entry of the generated-number result: the number text, its RowId and any remarks, all read
 * from JSON by Gson.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneratedNumber {
    @SerializedName("GeneratedNumbers")
    @Expose
    private String GeneratedNumbers;

    /**
     * A primitive int, so a missing RowId reads as 0 rather than null.
     */
    @SerializedName("RowId")
    @Expose
    private int RowId;

    @SerializedName("Remarks")
    @Expose
    private String Remarks;

    public String getGeneratedNumbers() {
        return GeneratedNumbers;
    }

    public int getRowId() {
        return RowId;
    }

    public String getRemarks() {
        return Remarks;
    }

}
