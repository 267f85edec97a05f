/*
 * Holds one field's display and input settings as Gson reads them from JSON or writes them back,
 * with each field bound to its exact wire key by @SerializedName. Callers read and change values
 * only through the getter and setter pairs, and no method adds logic, so every value is stored and
 * returned as given. Most fields are primitive int, so a key missing from the JSON leaves 0, while
 * IsSelected is a Boolean and stays null in that case.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobileObjectFieldSettings {

    /**
     * Gson matches key names case-sensitively, so these capitalised keys must match the JSON
     * exactly; a mismatched key silently leaves the field at its default value.
     */
    @SerializedName("PropertyId")
    @Expose
    private int PropertyId;

    @SerializedName("FieldName")
    @Expose
    private String FieldName;

    @SerializedName("FieldDescription")
    @Expose
    private String FieldDescription;

    @SerializedName("OrderSerialNo")
    @Expose
    private int OrderSerialNo;

    /**
     * This is a boxed Boolean rather than boolean, so an absent key leaves null, and unboxing
     * getSelected() into a boolean would then throw a NullPointerException.
     */
    @SerializedName("IsSelected")
    @Expose
    private Boolean IsSelected;

    /**
     * Mandatory, IsCustomProperty, IsLov and IsMultipleLOV are int rather than boolean, so an
     * absent key and an explicit 0 read the same.
     */
    @SerializedName("Mandatory")
    @Expose
    private int Mandatory;

    @SerializedName("DataType")
    @Expose
    private int DataType;

    @SerializedName("RangeId")
    @Expose
    private int RangeId;

    @SerializedName("ClassName")
    @Expose
    private String ClassName;

    @SerializedName("IsCustomProperty")
    @Expose
    private int IsCustomProperty;

    @SerializedName("IsLov")
    @Expose
    private int IsLov;

    @SerializedName("ControlType")
    @Expose
    private int ControlType;

    @SerializedName("ClassId")
    @Expose
    private int ClassId;

    /**
     * FieldSize and DecimalSize are stored exactly as sent with no range check, so zero or
     * negative values pass straight through to callers.
     */
    @SerializedName("FieldSize")
    @Expose
    private int FieldSize;

    @SerializedName("DecimalSize")
    @Expose
    private int DecimalSize;

    @SerializedName("IsMultipleLOV")
    @Expose
    private int IsMultipleLOV;

    public int getDecimalSize() {
        return DecimalSize;
    }

    public void setDecimalSize(int decimalSize) {
        DecimalSize = decimalSize;
    }

    public int getFieldSize() {
        return FieldSize;
    }

    public void setFieldSize(int fieldSize) {
        FieldSize = fieldSize;
    }

    public int getPropertyId() {
        return PropertyId;
    }

    public String getFieldName() {
        return FieldName;
    }

    public String getFieldDescription() {
        return FieldDescription;
    }

    public int getOrderSerialNo() {
        return OrderSerialNo;
    }

    /**
     * The accessors for IsSelected drop the "Is" prefix, so getSelected and setSelected are the
     * pair that reads and writes the IsSelected field and its JSON key.
     */
    public Boolean getSelected() {
        return IsSelected;
    }

    public int getMandatory() {
        return Mandatory;
    }

    public int getDataType() {
        return DataType;
    }

    public int getRangeId() {
        return RangeId;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getIsCustomProperty() {
        return IsCustomProperty;
    }

    public int getIsLov() {
        return IsLov;
    }

    public int getControlType() {
        return ControlType;
    }

    public int getClassId() {
        return ClassId;
    }

    public int getIsMultipleLOV() {
        return IsMultipleLOV;
    }

    public void setPropertyId(int propertyId) {
        PropertyId = propertyId;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setFieldDescription(String fieldDescription) {
        FieldDescription = fieldDescription;
    }

    public void setOrderSerialNo(int orderSerialNo) {
        OrderSerialNo = orderSerialNo;
    }

    public void setSelected(Boolean selected) {
        IsSelected = selected;
    }

    public void setMandatory(int mandatory) {
        Mandatory = mandatory;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public void setRangeId(int rangeId) {
        RangeId = rangeId;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setIsCustomProperty(int isCustomProperty) {
        IsCustomProperty = isCustomProperty;
    }

    public void setIsLov(int isLov) {
        IsLov = isLov;
    }

    public void setControlType(int controlType) {
        ControlType = controlType;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public void setIsMultipleLOV(int isMultipleLOV) {
        IsMultipleLOV = isMultipleLOV;
    }
}
