/*
 * Describes one property field: its name, data and control types, group, localized labels, default
 * values and display flags. Gson maps it from JSON, and it is Serializable, so Java serialization
 * accepts it. Instances are read through plain getters, and no getter derives a value or falls
 * back to another field, so a null localized label stays null. Besides the mapped fields it keeps
 * editTextId, which has no JSON annotations and is set and read only through its own pair of
 * accessors.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public  class ObjectPropertiesList implements Serializable {

    /**
     * The fields have package-private access, so code in the same package can read and write them
     * directly, bypassing the accessors.
     */
    @SerializedName("DataType")  @Expose int DataType ;
    /**
     * Primitive int fields are 0 when their key is missing from the JSON, so a missing value
     * cannot be told apart from a 0 that was sent.
     */
    @SerializedName("GroupId")  @Expose int GroupId ;

    /**
     * FieldDescription, FieldDescriptionSpanish and FieldDescriptionChinese are independent of
     * each other; setting one leaves the other two as they were.
     */
    @SerializedName("FieldDescription")  @Expose String FieldDescription ;

    @SerializedName("FieldDescriptionSpanish")  @Expose String FieldDescriptionSpanish ;
    @SerializedName("FieldDescriptionChinese")  @Expose String FieldDescriptionChinese ;
    @SerializedName("FieldName")  @Expose String FieldName ;
    /**
     * The group labels follow the same three-variant pattern as the field labels and sit beside
     * GroupId, which arrives as an int.
     */
    @SerializedName("GroupDescription")  @Expose String GroupDescription ;
    @SerializedName("GroupDescriptionSpanish")  @Expose String GroupDescriptionSpanish ;
    @SerializedName("GroupDescriptionChinese")  @Expose String GroupDescriptionChinese ;
    /**
     * DefaultValue and DefaultValueTo are separate strings, and the code keeps no rule linking
     * them, such as one being set only together with the other.
     */
    @SerializedName("DefaultValue")  @Expose String DefaultValue ;
    @SerializedName("DefaultValueTo")  @Expose String DefaultValueTo ;
    @SerializedName("DisplayValue")  @Expose String DisplayValue ;
    /**
     * DefaultValueInternal is a String while DefaultValueInternalId is an int, so a missing id
     * reads as 0 but a missing internal value reads as null.
     */
    @SerializedName("DefaultValueInternal")  @Expose String DefaultValueInternal ;
    @SerializedName("DefaultValueInternalId")  @Expose int DefaultValueInternalId ;
    @SerializedName("MandatoryProperty")  @Expose int MandatoryProperty ;
    @SerializedName("IsCorrespondenceProperty")  @Expose int IsCorrespondenceProperty ;
    @SerializedName("IsCustomProperty")  @Expose int IsCustomProperty ;
    @SerializedName("ControlType")  @Expose int ControlType ;
    @SerializedName("SerialNumber")  @Expose int SerialNumber ;
    /**
     * Length is boxed, like LovType below, so unlike the int fields around it, it reads as null
     * when the JSON leaves it out.
     */
    @SerializedName("Length")  @Expose Integer Length ;
    /**
     * Precision and Scale are plain ints and read as 0 when their keys are missing.
     */
    @SerializedName("Precision")  @Expose int Precision ;
    @SerializedName("Scale")  @Expose int Scale ;
    /**
     * The Enable and Is fields are ints, not booleans, and this class does not limit them to any
     * particular set of values.
     */
    @SerializedName("EnableEditor")  @Expose int EnableEditor ;
    @SerializedName("EnableBrowseButton")  @Expose int EnableBrowseButton ;
    @SerializedName("EnableRemoveButton")  @Expose int EnableRemoveButton ;
    @SerializedName("IsVisible")  @Expose int IsVisible ;
    @SerializedName("IsMultipleLOV")  @Expose int IsMultipleLOV ;
    @SerializedName("IsInternalID")  @Expose int IsInternalID ;
    @SerializedName("Comments")  @Expose String Comments ;
    /**
     * LovIds is kept as one string; nothing in this class splits or parses it.
     */
    @SerializedName("LovIds")  @Expose String LovIds ;

    /**
     * DateFieldValue is held as a string, with no date parsing or format check in this class.
     */
    @SerializedName("DateFieldValue")  @Expose String DateFieldValue ;
    @SerializedName("LovType")  @Expose Integer LovType ;

    Integer editTextId;

    public Integer getEditTextId() {
        return editTextId;
    }

    public void setEditTextId(Integer editTextId) {
        this.editTextId = editTextId;
    }




    public String getFieldDescription() {
        return FieldDescription;
    }

    public String getFieldDescriptionSpanish() {
        return FieldDescriptionSpanish;
    }

    public String getFieldDescriptionChinese() {
        return FieldDescriptionChinese;
    }

    public int getDataType() {
        return DataType;
    }

    public String getFieldName() {
        return FieldName;
    }

    public String getGroupDescription() {
        return GroupDescription;
    }

    public String getGroupDescriptionSpanish() {
        return GroupDescriptionSpanish;
    }

    public String getGroupDescriptionChinese() {
        return GroupDescriptionChinese;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public String getDefaultValueTo() {
        return DefaultValueTo;
    }

    public String getDisplayValue() {
        return DisplayValue;
    }

    public String getDefaultValueInternal() {
        return DefaultValueInternal;
    }

    public int getDefaultValueInternalId() {
        return DefaultValueInternalId;
    }

    public int getMandatoryProperty() {
        return MandatoryProperty;
    }

    public int getIsCorrespondenceProperty() {
        return IsCorrespondenceProperty;
    }

    public int getIsCustomProperty() {
        return IsCustomProperty;
    }

    public int getControlType() {
        return ControlType;
    }

    public int getSerialNumber() {
        return SerialNumber;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it to int gets a NullPointerException when
     * the JSON had no Length.
     */
    public Integer getLength() {
        return Length;
    }

    public int getPrecision() {
        return Precision;
    }

    public int getScale() {
        return Scale;
    }

    public int getEnableEditor() {
        return EnableEditor;
    }

    public int getEnableBrowseButton() {
        return EnableBrowseButton;
    }

    public int getEnableRemoveButton() {
        return EnableRemoveButton;
    }

    public int getIsVisible() {
        return IsVisible;
    }

    public int getIsMultipleLOV() {
        return IsMultipleLOV;
    }

    public int getIsInternalID() {
        return IsInternalID;
    }

    public String getComments() {
        return Comments;
    }

    public String getLovIds() {
        return LovIds;
    }


    public void setFieldDescription(String fieldDescription) {
        this.FieldDescription = fieldDescription;
    }

    public void setFieldDescriptionSpanish(String fieldDescriptionSpanish) {
        this.FieldDescriptionSpanish = fieldDescriptionSpanish;
    }

    public void setFieldDescriptionChinese(String fieldDescriptionChinese) {
        this.FieldDescriptionChinese = fieldDescriptionChinese;
    }

    public void setDataType(int dataType) {
        this.DataType = dataType;
    }

    public void setFieldName(String fieldName) {
        this.FieldName = fieldName;
    }

    public void setGroupDescription(String groupDescription) {
        this.GroupDescription = groupDescription;
    }

    public void setGroupDescriptionSpanish(String groupDescriptionSpanish) {
        this.GroupDescriptionSpanish = groupDescriptionSpanish;
    }

    public void setGroupDescriptionChinese(String groupDescriptionChinese) {
        this.GroupDescriptionChinese = groupDescriptionChinese;
    }

    public void setGroupId(int groupId) {
        this.GroupId = groupId;
    }

    public void setDefaultValue(String defaultValue) {
        this.DefaultValue = defaultValue;
    }

    public void setDefaultValueTo(String defaultValueTo) {
        this.DefaultValueTo = defaultValueTo;
    }

    public void setDisplayValue(String displayValue) {
        this.DisplayValue = displayValue;
    }

    public void setDefaultValueInternal(String defaultValueInternal) {
        this.DefaultValueInternal = defaultValueInternal;
    }

    public void setDefaultValueInternalId(int defaultValueInternalId) {
        this.DefaultValueInternalId = defaultValueInternalId;
    }

    public void setMandatoryProperty(int mandatoryProperty) {
        this.MandatoryProperty = mandatoryProperty;
    }

    public void setIsCorrespondenceProperty(int isCorrespondenceProperty) {
        this.IsCorrespondenceProperty = isCorrespondenceProperty;
    }

    public void setIsCustomProperty(int isCustomProperty) {
        this.IsCustomProperty = isCustomProperty;
    }

    public void setControlType(int controlType) {
        this.ControlType = controlType;
    }

    public void setSerialNumber(int serialNumber) {
        this.SerialNumber = serialNumber;
    }

    /**
     * Takes a primitive int and autoboxes it, so this setter cannot put null back into Length,
     * unlike setLovType, which takes an Integer.
     */
    public void setLength(int length) {
        this.Length = length;
    }

    public void setPrecision(int precision) {
        this.Precision = precision;
    }

    public void setScale(int scale) {
        this.Scale = scale;
    }

    public void setEnableEditor(int enableEditor) {
        this.EnableEditor = enableEditor;
    }

    public void setEnableBrowseButton(int enableBrowseButton) {
        this.EnableBrowseButton = enableBrowseButton;
    }

    public void setEnableRemoveButton(int enableRemoveButton) {
        this.EnableRemoveButton = enableRemoveButton;
    }

    public void setIsVisible(int isVisible) {
        this.IsVisible = isVisible;
    }

    public void setIsMultipleLOV(int isMultipleLOV) {
        this.IsMultipleLOV = isMultipleLOV;
    }

    public void setIsInternalID(int isInternalID) {
        this.IsInternalID = isInternalID;
    }

    public void setComments(String comments) {
        this.Comments = comments;
    }

    public void setLovIds(String lovIds) {
        this.LovIds = lovIds;
    }

    public String getDateFieldValue() {
        return DateFieldValue;
    }

    public void setDateFieldValue(String dateFieldValue) {
        this.DateFieldValue = dateFieldValue;
    }

    /**
     * Can return null when the JSON had no LovType, just as getLength can for Length.
     */
    public Integer getLovType() {
        return LovType;
    }

    public void setLovType(Integer lovType) {
        this.LovType = lovType;
    }

}
