/*
 * Receives the SpecterDetails list from a reply, which Gson fills under the key SpecterDetails.
 * With no setter, the list stays null unless deserialization finds that key.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSpecterDetailsResponse extends BaseResponse {


    @SerializedName("SpecterDetails")
    @Expose
    private List<SpecterDetails> SpecterDetails;

    public List<SpecterDetails> getSpecterDetails() {
        return SpecterDetails;
    }



}
