/*
 * Response that extends BaseResponse with the list of NumberingBlock entries. The list is null
 * when the key is absent and keeps the order it arrived in.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumberingBlocksResponse extends BaseResponse {

    @SerializedName("NumberingBlocks")
    @Expose
    private List<NumberingBlock> NumberingBlocks;

    public List<NumberingBlock> getNumberingBlocks() {
        return NumberingBlocks;
    }
}
