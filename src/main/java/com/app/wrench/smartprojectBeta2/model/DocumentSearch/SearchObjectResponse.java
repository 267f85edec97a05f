/*
 * Holds the JSON reply to a search request. Each field is bound to the key named in its
 * @SerializedName, and setters and getters simply store and return the fields. The result rows
 * arrive as a list of lists of SearchResultObjectInfo property entries. Per-object counts arrive
 * in a separate list of ObjectSearchResultCount.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  SearchObjectResponse extends BaseResponse {
    @Expose
    @SerializedName("SearchObjectType")
    private int SearchObjectType;
    /**
     * This is a primitive int, so a reply that lacks this key leaves it at 0 rather than null. The
     * two list fields stay null in the same case.
     */
    @Expose
    @SerializedName("TotalSearchResultCount")
    private int TotalSearchResultCount;
    /**
     * A nested list: the outer list holds groups, and each inner list holds SearchResultObjectInfo
     * property entries. Either level may be null or empty if the reply carries no rows.
     */
    @Expose
    @SerializedName("ObjectSearchResults")
    private List<List<SearchResultObjectInfo>> ObjectSearchResults;
    @Expose
    @SerializedName("GlobalSearchResults")
    private List<ObjectSearchResultCount> GlobalSearchResults;

    public void setSearchObjectType(int searchObjectType) {
        SearchObjectType = searchObjectType;
    }

    public void setTotalSearchResultCount(int totalSearchResultCount) {
        TotalSearchResultCount = totalSearchResultCount;
    }

    public void setObjectSearchResults(List<List<SearchResultObjectInfo>> objectSearchResults) {
        ObjectSearchResults = objectSearchResults;
    }

    public void setGlobalSearchResults(List<ObjectSearchResultCount> globalSearchResults) {
        GlobalSearchResults = globalSearchResults;
    }

    public int getSearchObjectType() {
        return SearchObjectType;
    }

    public int getTotalSearchResultCount() {
        return TotalSearchResultCount;
    }

    /**
     * Returns the stored list itself, so any change made through it also changes this response.
     */
    public List<List<SearchResultObjectInfo>> getObjectSearchResults() {
        return ObjectSearchResults;
    }

    public List<ObjectSearchResultCount> getGlobalSearchResults() {
        return GlobalSearchResults;
    }
}
