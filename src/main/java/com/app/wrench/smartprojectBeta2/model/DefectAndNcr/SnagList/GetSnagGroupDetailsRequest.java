/*
 * Builds the JSON body of a snag group details query: a list of property and value pairs, two
 * untyped filter lists and a token string.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSnagGroupDetailsRequest {
    /**
     * Fields left at null are omitted by Gson's default serializer, so an unset list sends no key
     * at all; set an empty list to send [].
     */
    @SerializedName("objectProperties")
    @Expose
    private List<ObjectProperty> objectProperties = null;
    /**
     * List<Object> makes Gson write each element by its runtime type, so maps, strings or numbers
     * go out as they are.
     */
    @SerializedName("filterProperties")
    @Expose
    private List<Object> filterProperties = null;
    @SerializedName("filterCriteria")
    @Expose
    private List<Object> filterCriteria = null;
    @SerializedName("Token")
    @Expose
    private String token;

    public List<ObjectProperty> getObjectProperties() {
        return objectProperties;
    }

    public void setObjectProperties(List<ObjectProperty> objectProperties) {
        this.objectProperties = objectProperties;
    }

    public List<Object> getFilterProperties() {
        return filterProperties;
    }

    public void setFilterProperties(List<Object> filterProperties) {
        this.filterProperties = filterProperties;
    }

    public List<Object> getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(List<Object> filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
