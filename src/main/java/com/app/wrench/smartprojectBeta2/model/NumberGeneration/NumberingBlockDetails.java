/*
 * A block id paired with its value and display order, read from JSON by Gson. It uses the same
 * BlockId key name as NumberingBlock.
 */
package com.app.wrench.smartprojectBeta2.model.NumberGeneration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberingBlockDetails {

    @SerializedName("BlockId")
    @Expose
    private int BlockId;

    @SerializedName("BlockValue")
    @Expose
    private String BlockValue;

    @SerializedName("DisplayOrder")
    @Expose
    private int DisplayOrder;

    public int getBlockId() {
        return BlockId;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getBlockValue() {
        return BlockValue;
    }
}
