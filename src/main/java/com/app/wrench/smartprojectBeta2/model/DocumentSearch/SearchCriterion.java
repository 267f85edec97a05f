/*
 * Describes one search criterion decoded by Gson: its id and names, the object type and subtype,
 * data type, field size and decimal size, criteria, LovType and range types, and a key field.
 * ObjectSearchCriteriaResponse holds a list of these. Because it extends BaseResponse, it also
 * carries whatever that class maps. linearId and editTextId use lower-case JSON keys and have
 * setters, so callers can also store values on an instance after decoding.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCriterion extends BaseResponse {

    @SerializedName("CriteriaId")
    @Expose
    private Integer CriteriaId;
    @SerializedName("CriteriaName")
    @Expose
    private String CriteriaName;
    @SerializedName("CriteriaFieldName")
    @Expose
    private String CriteriaFieldName;
    @SerializedName("IsCustomProperty")
    @Expose
    private Integer IsCustomProperty;
    @SerializedName("ObjectType")
    @Expose
    private Integer ObjectType;
    @SerializedName("ObjectSubType")
    @Expose
    private Integer ObjectSubType;
    @SerializedName("CriteriaDataType")
    @Expose
    private Integer CriteriaDataType;
    /**
     * CriteriaFieldSize and CriteriaFieldDecimalSize are stored as given; nothing here checks one
     * against the other.
     */
    @SerializedName("CriteriaFieldSize")
    @Expose
    private Integer CriteriaFieldSize;
    @SerializedName("CriteriaFieldDecimalSize")
    @Expose
    private Integer CriteriaFieldDecimalSize;
    @SerializedName("CriteriaType")
    @Expose
    private Integer CriteriaType;

    /**
     * Boxed like the other codes, so a reply without LovType leaves null here.
     */
    @SerializedName("LovType")
    @Expose
    private Integer LovType;
    @SerializedName("CriteriaNameSP")
    @Expose
    private String CriteriaNameSP;
    /**
     * Boxed field, but getLinearId returns int. It must therefore be set, from JSON or a setter,
     * before that getter is called.
     */
    @SerializedName("linearId")
    @Expose
    private Integer linearId;
    /**
     * Lower-case key like linearId; null until it is decoded or set.
     */
    @SerializedName("editTextId")
    @Expose
    private Integer editTextId;
    @SerializedName("RangeType")
    @Expose
    private Integer RangeType;
    @SerializedName("KeyCriteriaField")
    @Expose
    private String KeyCriteriaField;

    public Integer getLovType() {
        return LovType;
    }

    public void setLovType(Integer lovType) {
        LovType = lovType;
    }

    /**
     * Integer overload: chosen for an Integer argument and for a literal null, which it stores as
     * is.
     */
    public void setLinearId(Integer linearId) {
        this.linearId = linearId;
    }

    /**
     * int overload: chosen for an int argument, which it autoboxes, so setLinearId(3) and
     * setLinearId(Integer.valueOf(3)) leave the same value.
     */
    public void setLinearId(int linearId) {
        this.linearId = linearId;
    }

    public Integer getEditTextId() {
        return editTextId;
    }

    public void setEditTextId(Integer editTextId) {
        this.editTextId = editTextId;
    }

    public Integer getCriteriaId() {
        return CriteriaId;
    }

    public void setCriteriaId(Integer criteriaId) {
        CriteriaId = criteriaId;
    }

    public String getCriteriaName() {
        return CriteriaName;
    }

    public void setCriteriaName(String criteriaName) {
        CriteriaName = criteriaName;
    }

    public String getCriteriaFieldName() {
        return CriteriaFieldName;
    }

    public void setCriteriaFieldName(String criteriaFieldName) {
        CriteriaFieldName = criteriaFieldName;
    }

    public Integer getIsCustomProperty() {
        return IsCustomProperty;
    }

    public void setIsCustomProperty(Integer isCustomProperty) {
        IsCustomProperty = isCustomProperty;
    }

    public Integer getObjectType() {
        return ObjectType;
    }

    public void setObjectType(Integer objectType) {
        ObjectType = objectType;
    }

    public Integer getObjectSubType() {
        return ObjectSubType;
    }

    public void setObjectSubType(Integer objectSubType) {
        ObjectSubType = objectSubType;
    }

    public Integer getCriteriaDataType() {
        return CriteriaDataType;
    }

    public void setCriteriaDataType(Integer criteriaDataType) {
        CriteriaDataType = criteriaDataType;
    }

    public Integer getCriteriaFieldSize() {
        return CriteriaFieldSize;
    }

    public void setCriteriaFieldSize(Integer criteriaFieldSize) {
        CriteriaFieldSize = criteriaFieldSize;
    }

    public Integer getCriteriaFieldDecimalSize() {
        return CriteriaFieldDecimalSize;
    }

    public void setCriteriaFieldDecimalSize(Integer criteriaFieldDecimalSize) {
        CriteriaFieldDecimalSize = criteriaFieldDecimalSize;
    }

    public Integer getCriteriaType() {
        return CriteriaType;
    }

    public void setCriteriaType(Integer criteriaType) {
        CriteriaType = criteriaType;
    }

    public String getCriteriaNameSP() {
        return CriteriaNameSP;
    }

    public void setCriteriaNameSP(String criteriaNameSP) {
        CriteriaNameSP = criteriaNameSP;
    }

    public Integer getRangeType() {
        return RangeType;
    }

    public void setRangeType(Integer rangeType) {
        RangeType = rangeType;
    }

    public String getKeyCriteriaField() {
        return KeyCriteriaField;
    }

    public void setKeyCriteriaField(String keyCriteriaField) {
        KeyCriteriaField = keyCriteriaField;
    }

    /**
     * Unboxes the stored Integer, so it throws NullPointerException while linearId is null, for
     * example after decoding JSON with no linearId key and before any setLinearId call.
     */
    public int getLinearId() {
        return linearId;
    }
}
