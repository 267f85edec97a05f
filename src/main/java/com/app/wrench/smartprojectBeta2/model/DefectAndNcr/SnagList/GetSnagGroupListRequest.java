package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.FilterCriteria;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request for the snag, issue and NCR group lists. Same keys as GetSnagGroupDetailsRequest, with
 * typed filter criteria. Gson omits a list left null.
 */
public class GetSnagGroupListRequest {
    @SerializedName("objectProperties")
    @Expose
    private List<ObjectProperty> objectProperties = null;
    @SerializedName("filterCriteria")
    @Expose
    private List<FilterCriteria> filterCriteria = null;
    @SerializedName("Token")
    @Expose
    private String token;

    public void setObjectProperties(List<ObjectProperty> objectProperties) {
        this.objectProperties = objectProperties;
    }

    public void setFilterCriteria(List<FilterCriteria> filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
