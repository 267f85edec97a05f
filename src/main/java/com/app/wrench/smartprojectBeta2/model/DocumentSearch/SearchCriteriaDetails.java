/*
 * Outgoing criterion entry for SearchObjectRequest. It is written only through setters, serialized
 * by Gson under the keys in @SerializedName, and also implements Serializable.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchCriteriaDetails implements Serializable {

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
     * The only boxed field. Left unset it stays null and, under Gson's defaults, is dropped from
     * the JSON, while ProcessID and Operator, being int, are always sent, as 0 when never set.
     */
    @SerializedName("RangeId")
    @Expose
    private Integer RangeId;

    @SerializedName("Operator")
    @Expose
    private int Operator;

    public SearchCriteriaDetails() {
    }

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

    public void setRangeId(final Integer rangeId) {
        RangeId = rangeId;
    }



}
