/*
 * Builds a search request on top of BaseRequest: the object type and result mode as ints, a
 * free-text AdditionalConditions string, and seven lists, each holding one of the entry types in
 * this package. Callers fill it through setters only. With no getters, the values are read back
 * only when Gson serializes the object. Each list setter stores the caller's reference, so changes
 * to that list before serialization appear in the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchObjectRequest extends BaseRequest {
    /**
     * Primitive int, sent as 0 if setSearchObjectType is never called; the same holds for
     * SearchResultMode.
     */
    @SerializedName("SearchObjectType")
    @Expose
    private int SearchObjectType;

    @SerializedName("ObjectSearchDetails")
    @Expose
    private List<SearchDetails> ObjectSearchDetails;

    @SerializedName("ObjectSearchCriteriaDetails")
    @Expose
    private List<SearchCriteriaDetails> ObjectSearchCriteriaDetails;

    /**
     * Declared with the subclass type, so a List<SearchCriteriaDetails> cannot be passed to its
     * setter. Java generics are invariant even though the elements share the same fields.
     */
    @SerializedName("ObjectSearchCustomCriteriaDetails")
    @Expose
    private List<SearchCustomCriteriaDetails> ObjectSearchCustomCriteriaDetails;

    @SerializedName("ObjectSearchSortOrder")
    @Expose
    private List<SearchSortOrder> ObjectSearchSortOrder;

    @SerializedName("ObjectSearchFilterDetails")
    @Expose
    private List<SearchFilterFields> ObjectSearchFilterDetails;

    /**
     * Plain string sent as given. It stays null unless set, and is then omitted under Gson's
     * defaults.
     */
    @SerializedName("AdditionalConditions")
    @Expose
    private String AdditionalConditions;
    @SerializedName("SearchResultMode")
    @Expose
    private int SearchResultMode;
    @SerializedName("ObjectContentSearchValue")
    @Expose
    private List<ContentSearchValue> ObjectContentSearchValue ;
    @SerializedName("ObjectSearchCustomLovCriteriaDetails")
    @Expose
    private List<SearchCustomLovCriteriaDetails> ObjectSearchCustomLovCriteriaDetails;

    public void setSearchObjectType(int searchObjectType) {
        SearchObjectType = searchObjectType;
    }

    public void setObjectSearchDetails(List<SearchDetails> objectSearchDetails) {
        ObjectSearchDetails = objectSearchDetails;
    }

    public void setObjectSearchCriteriaDetails(List<SearchCriteriaDetails> objectSearchCriteriaDetails) {
        ObjectSearchCriteriaDetails = objectSearchCriteriaDetails;
    }

    public void setObjectSearchCustomCriteriaDetails(List<SearchCustomCriteriaDetails> objectSearchCustomCriteriaDetails) {
        ObjectSearchCustomCriteriaDetails = objectSearchCustomCriteriaDetails;
    }

    public void setObjectSearchSortOrder(List<SearchSortOrder> objectSearchSortOrder) {
        ObjectSearchSortOrder = objectSearchSortOrder;
    }

    public void setObjectSearchFilterDetails(List<SearchFilterFields> objectSearchFilterDetails) {
        ObjectSearchFilterDetails = objectSearchFilterDetails;
    }

    public void setAdditionalConditions(String additionalConditions) {
        AdditionalConditions = additionalConditions;
    }

    public void setSearchResultMode(int searchResultMode) {
        SearchResultMode = searchResultMode;
    }

    public void setObjectContentSearchValue(List<ContentSearchValue> objectContentSearchValue) {
        ObjectContentSearchValue = objectContentSearchValue;
    }

    public void setObjectSearchCustomLovCriteriaDetails(List<SearchCustomLovCriteriaDetails> objectSearchCustomLovCriteriaDetails) {
        ObjectSearchCustomLovCriteriaDetails = objectSearchCustomLovCriteriaDetails;
    }
}
