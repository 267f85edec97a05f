/*
 * One sheet size entry: an int id and a text label, read from SheetSizeId and SheetSize.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SheetSizeListResponse {


    @Expose
    @SerializedName("SheetSizeId")
    private int SheetSizeId;
    @Expose
    @SerializedName("SheetSize")
    private String SheetSize;

    public int getSheetSizeId() {
        return SheetSizeId;
    }

    public String getSheetSize() {
        return SheetSize;
    }

    public void setSheetSizeId(int sheetSizeId) {
        SheetSizeId = sheetSizeId;
    }

    public void setSheetSize(String sheetSize) {
        SheetSize = sheetSize;
    }
}
