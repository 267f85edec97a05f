/*
 * Extends BaseResponse with two lists that Gson fills from JSON arrays: one of SearchCriterion
 * items and one of SavedSearchCriterion items.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectSearchCriteriaResponse extends BaseResponse {

    /**
     * Null, not empty, when the key is absent from the reply. Both getters return that null or the
     * decoded list itself, so callers must null-check before iterating.
     */
    @SerializedName("ObjectSearchCriteria")
    @Expose
    private List<SearchCriterion> ObjectSearchCriteria = null;
    @SerializedName("SavedSearchCriteria")
    @Expose
    private List<SavedSearchCriterion> SavedSearchCriteria = null;

    public List<SearchCriterion> getObjectSearchCriteria() {
        return ObjectSearchCriteria;
    }

    public void setObjectSearchCriteria(List<SearchCriterion> objectSearchCriteria) {
        ObjectSearchCriteria = objectSearchCriteria;
    }

    public List<SavedSearchCriterion> getSavedSearchCriteria() {
        return SavedSearchCriteria;
    }

    public void setSavedSearchCriteria(List<SavedSearchCriterion> savedSearchCriteria) {
        SavedSearchCriteria = savedSearchCriteria;
    }

}
