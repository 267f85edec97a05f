/*
 * Adds an object type and a search id to whatever BaseRequest carries, for serialization as a
 * request body.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectSearchCriteriaRequest extends BaseRequest {

    /**
     * Boxed, so an unset value stays null. With Gson's default settings it is then left out of the
     * JSON rather than sent as 0.
     */
    @SerializedName("SearchObjectType")
    @Expose
    private Integer SearchObjectType;

    @SerializedName("SearchId")
    @Expose
    private Integer SearchId;

    public Integer getSearchObjectType() {
        return SearchObjectType;
    }

    public void setSearchObjectType(Integer searchObjectType) {
        SearchObjectType = searchObjectType;
    }

    public Integer getSearchId() {
        return SearchId;
    }

    public void setSearchId(Integer searchId) {
        SearchId = searchId;
    }
}
