package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply exposing the JSON array "AreaList" as AreaList records. It is null when the key is absent.
 */
public class AreaListResponse extends BaseResponse {
    @SerializedName("AreaList")
    @Expose
    List<AreaList> AreaList;

    public List<AreaList> getAreaList() {
        return AreaList;
    }
}
