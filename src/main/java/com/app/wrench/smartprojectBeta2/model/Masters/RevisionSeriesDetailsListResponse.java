/*
 * One revision entry read from JSON: an external revision label as text and an internal revision
 * number as an int.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RevisionSeriesDetailsListResponse {


    @Expose
    @SerializedName("ExternalRevisionNumber")
    private String ExternalRevisionNumber;
    @Expose
    @SerializedName("InternalRevisionNumber")
    private int InternalRevisionNumber;

    public String getExternalRevisionNumber() {
        return ExternalRevisionNumber;
    }

    public int getInternalRevisionNumber() {
        return InternalRevisionNumber;
    }


}
