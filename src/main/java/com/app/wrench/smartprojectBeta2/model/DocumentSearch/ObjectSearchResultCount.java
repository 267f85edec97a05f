/*
 * Read-only result count per object type, filled by Gson through reflection because no setters
 * exist.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectSearchResultCount {
    /**
     * Primitive int, so a missing key reads as 0, indistinguishable from a real zero count.
     */
    @SerializedName("SearchResultCount")
    @Expose
    private int SearchResultCount;
    @SerializedName("ObjectType")
    @Expose
    private int ObjectType;

    public int getObjectType() {
        return ObjectType;
    }

    public int getSearchResultCount() {
        return SearchResultCount;
    }
}
