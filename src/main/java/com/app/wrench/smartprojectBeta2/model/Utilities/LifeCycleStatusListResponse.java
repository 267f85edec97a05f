/*
 * Holds the life cycle statuses Gson reads from the "LifeCycleStatusLists" key; there is no
 * setter, and the list is null when that key is absent.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LifeCycleStatusListResponse extends BaseResponse {

    @SerializedName("LifeCycleStatusLists")
    @Expose
    private List<LifeCycleStatusList> LifeCycleStatusLists;

    public List<LifeCycleStatusList> getLifeCycleStatusLists() {
        return LifeCycleStatusLists;
    }
}
