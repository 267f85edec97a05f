/*
 * Wraps the S-curve period list returned for a project, on top of the BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.DashBoard;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScurveResponse extends BaseResponse {
    /**
     * This list is null, not empty, when the "SCurveDetails" key is absent. Gson fills the field
     * directly, so the getter's name has no effect on the key.
     */
    @SerializedName("SCurveDetails")
    @Expose
    private List<SCurveDetail> sCurveDetails = null;

    public List<SCurveDetail> getSCurveDetails() {
        return sCurveDetails;
    }

    public void setSCurveDetails(List<SCurveDetail> sCurveDetails) {
        this.sCurveDetails = sCurveDetails;
    }
}
