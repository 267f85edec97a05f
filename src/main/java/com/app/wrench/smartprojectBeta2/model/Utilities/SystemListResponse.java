/*
 * Extends BaseResponse with the SystemLists array; only a getter exists, so Gson fills the
 * package-private list reflectively.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemListResponse extends BaseResponse {
    @SerializedName("SystemLists")
    @Expose
    List<SystemList> SystemLists;

    public List<SystemList> getSystemLists() {
        return SystemLists;
    }
}
