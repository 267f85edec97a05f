/*
 * Response carrying the SheetSizeResponseCollection list of SheetSizeListResponse items on top of
 * BaseResponse.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SheetSizeList extends BaseResponse {


    @Expose
    @SerializedName("SheetSizeResponseCollection")
    List<SheetSizeListResponse> SheetSizeResponseCollection;


    public List<SheetSizeListResponse> getSheetSizeResponseCollection() {
        return SheetSizeResponseCollection;
    }


}
