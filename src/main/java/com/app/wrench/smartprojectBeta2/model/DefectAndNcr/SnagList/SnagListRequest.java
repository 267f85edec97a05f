/*
 * Wraps a list of SnagList entries under the JSON key "snagLists" on top of whatever BaseRequest
 * carries; the list is null until set or read from JSON.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SnagListRequest extends BaseRequest {
    @SerializedName("snagLists")
    @Expose
    private List<SnagList> snagLists = null;

    public List<SnagList> getSnagLists() {
        return snagLists;
    }

    public void setSnagLists(List<SnagList> snagLists) {
        this.snagLists = snagLists;
    }

}
