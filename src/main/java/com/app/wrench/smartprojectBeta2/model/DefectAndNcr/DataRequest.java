package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The request shared by the defect and NCR endpoints of the nucleus API. Token and LoginName come
 * from NucleusBaseRequest; a list left null is omitted from the JSON.
 */
public class DataRequest extends NucleusBaseRequest {

    @SerializedName("objectProperties")
    @Expose
    private List<NucleusObjectProperties> objectProperties;
    @SerializedName("filterCriteria")
    @Expose
    private List<FilterCriteria> filterCriteria;

    public void setObjectProperties(List<NucleusObjectProperties> objectProperties) {
        this.objectProperties = objectProperties;
    }

    public void setFilterCriteria(List<FilterCriteria> filterCriteria) {
        this.filterCriteria = filterCriteria;
    }
}
