/*
 * Response for number generation that extends BaseResponse with the generated numbers and the
 * block values used. Both lists are read straight from JSON.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneratedNumberResponse extends BaseResponse{

    @SerializedName("GeneratedNumbers")
    @Expose
    private List<GeneratedNumber> GeneratedNumbers;

    /**
     * This key starts with a lower-case letter, unlike GeneratedNumbers, and must match the JSON
     * exactly. Either list is null when its key is absent.
     */
    @SerializedName("numberingBlockDetails")
    @Expose
    private List<NumberingBlockDetails> numberingBlockDetails;

    public List<GeneratedNumber> getGeneratedNumbers() {
        return GeneratedNumbers;
    }

    public List<NumberingBlockDetails> getNumberingBlockDetails() {
        return numberingBlockDetails;
    }
}
