/*
 * Holds one stored criterion of a saved search as decoded by Gson: the criterion id and field
 * name, a value and a key value, and integer codes for custom property, range type and operator.
 * It shares the CriteriaId, IsCustomProperty and RangeType keys with SearchCriterion. Every field
 * is boxed or a String, so each key missing from the JSON reads back as null.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedSearchCriterion {

    @SerializedName("CriteriaId")
    @Expose
    private Integer CriteriaId;
    @SerializedName("FieldName")
    @Expose
    private String FieldName;
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("IsCustomProperty")
    @Expose
    private Integer IsCustomProperty;
    @SerializedName("RangeType")
    @Expose
    private Integer RangeType;
    /**
     * Separate from Value; both strings are kept exactly as received, and the class never compares
     * or combines them.
     */
    @SerializedName("KeyValue")
    @Expose
    private String KeyValue;
    /**
     * Integer code with no interpretation here. It is null when absent, so unboxing without a
     * check throws.
     */
    @SerializedName("Operator")
    @Expose
    private Integer Operator;

    public Integer getCriteriaId() {
        return CriteriaId;
    }

    public void setCriteriaId(Integer criteriaId) {
        CriteriaId = criteriaId;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public Integer getIsCustomProperty() {
        return IsCustomProperty;
    }

    public void setIsCustomProperty(Integer isCustomProperty) {
        IsCustomProperty = isCustomProperty;
    }

    public Integer getRangeType() {
        return RangeType;
    }

    public void setRangeType(Integer rangeType) {
        RangeType = rangeType;
    }

    public String getKeyValue() {
        return KeyValue;
    }

    public void setKeyValue(String keyValue) {
        KeyValue = keyValue;
    }

    public Integer getOperator() {
        return Operator;
    }

    public void setOperator(Integer operator) {
        Operator = operator;
    }


}
