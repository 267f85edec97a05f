/*
 * Reads a maximum percentage and a next percentage from a response that also carries the
 * BaseResponse fields.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDefaultNextPercentageResponse extends BaseResponse {

    /**
     * These keys start lowercase, unlike the other models here. Gson matches them to the JSON
     * letter for letter, including the spelling nextPercetage.
     */
    @SerializedName("maxPercentage")
    @Expose
    private Double maxPercentage;


    @SerializedName("nextPercetage")
    @Expose
    private Double nextPercetage;


    public Double getMaxPercentage() {
        return maxPercentage;
    }

    public void setMaxPercentage(Double maxPercentage) {
        this.maxPercentage = maxPercentage;
    }
    public Double getNextPercetage() {
        return nextPercetage;
    }
    public void setNextPercetage(Double nextPercetage) {
        this.nextPercetage = nextPercetage;
    }


}
