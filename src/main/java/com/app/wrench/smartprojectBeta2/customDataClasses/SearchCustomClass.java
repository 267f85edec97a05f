/*
 * Holds one search field's ids, data type, caption, IsLov and IsCustom values, description, field
 * name, code, range type, object type and an edit-text id. Each is kept by plain accessors with no
 * logic.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

public class SearchCustomClass {

    private Integer internalId;
    private Integer dataType;
    private String caption;
    /**
     * Capitalized fields such as IsLov and FieldName are reached through getIsLov, setFieldName
     * and the like. These accessor names differ from the field names only in case.
     */
    private Integer IsLov;
    private Integer IsCustom;
    private String Description;
    private String FieldName;
    /**
     * The only primitive numeric field, so it reads 0 when unset, while the Integer fields read
     * null. Unboxing an unset Integer throws a NullPointerException.
     */
    private int editTextId;
    private String code;
    /**
     * Held as given; no range value is checked or computed here.
     */
    private Integer RangeType;

    private String objectType;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }


    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public Integer getInternalId() {
        return internalId;
    }

    public void setInternalId(Integer internalId) {
        this.internalId = internalId;
    }

    public Integer getIsCustom() {
        return IsCustom;
    }

    public void setIsCustom(Integer isCustom) {
        IsCustom = isCustom;
    }

    public Integer getIsLov() {
        return IsLov;
    }

    public void setIsLov(Integer isLov) {
        IsLov = isLov;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public Integer getRangeType() {
        return RangeType;
    }

    public void setRangeType(Integer rangeType) {
        RangeType = rangeType;
    }

    public int getEditTextId() {
        return editTextId;
    }

    public void setEditTextId(int editTextId) {
        this.editTextId = editTextId;
    }

}
