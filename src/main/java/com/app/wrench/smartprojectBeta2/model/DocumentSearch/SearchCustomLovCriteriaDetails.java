/*
 * Outgoing entry for SearchObjectRequest's custom Lov criteria list. It uses the same JSON keys as
 * SearchCriteriaDetails but is not a subclass of it.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchCustomLovCriteriaDetails implements Serializable {
    @SerializedName("ProcessID")
    @Expose
    private int ProcessID;
    @SerializedName("FieldName")
    @Expose
    private String FieldName;
    @SerializedName("FieldValue")
    @Expose
    private String FieldValue;
    /**
     * Unlike SearchCriteriaDetails, RangeId here is a primitive int, so it is always serialized,
     * as 0 when setRangeId was never called.
     */
    @SerializedName("RangeId")
    @Expose
    private int RangeId;
    @SerializedName("Operator")
    @Expose
    private int Operator;

    public void setProcessID(int processID) {
        ProcessID = processID;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

    public void setOperator(int operator) {
        Operator = operator;
    }

    public void setRangeId(int rangeId) {
        RangeId = rangeId;
    }
}
