/*
 * Adds to BaseResponse the list of OriginTypeList entries carried under OriginTypeLists; the
 * getter returns the stored list itself, which is null if the key was absent.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OriginTypeResponse extends BaseResponse {
    @SerializedName("OriginTypeLists")
    @Expose
    private List<OriginTypeList> OriginTypeLists;

    public List<OriginTypeList> getOriginTypeLists() {
        return OriginTypeLists;
    }

    public void setOriginTypeLists(List<OriginTypeList> originTypeLists) {
        OriginTypeLists = originTypeLists;
    }
}
