/*
 * Describes one configurable property of a task as Gson binds it from JSON. It holds the
 * property's name and translated labels, its group, its default and displayed values, how its
 * input control behaves, and its numeric limits. Every getter and setter only passes a field
 * through, so whatever the codes mean is decided by the code that reads them. Flag-like entries
 * are Integers rather than booleans, and several entries are plain Object, so the JSON decides
 * their runtime type.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskProperty {

    /**
     * Kept as a String because Gson does no date parsing here. The text in the JSON is stored and
     * returned unchanged, and any reformatting is up to the caller.
     */
    @SerializedName("DateFieldValue")
    @Expose
    private String DateFieldValue;
    /**
     * Object fields take their Java type from the JSON token: a string becomes a String, a number
     * a Double, an array a List and an object a map. Check the type before casting.
     */
    @SerializedName("Comments")
    @Expose
    private Object comments;
    /**
     * ControlType and DataType are integer codes that nothing here maps to names. A missing key
     * leaves them null, so unboxing them to int without a check throws NullPointerException.
     */
    @SerializedName("ControlType")
    @Expose
    private Integer controlType;
    @SerializedName("DataType")
    @Expose
    private Integer dataType;
    @SerializedName("DefaultValue")
    @Expose
    private String defaultValue;
    /**
     * DefaultValueInternal and DefaultValueInternalId sit beside DefaultValue as separate fields.
     * The class keeps no link between them, so updating one through its setter leaves the others
     * unchanged.
     */
    @SerializedName("DefaultValueInternal")
    @Expose
    private String defaultValueInternal;
    @SerializedName("DefaultValueInternalId")
    @Expose
    private Integer defaultValueInternalId;
    /**
     * Unlike DefaultValue, this field is an Object, so a numeric value reads back as a Double: 10
     * becomes 10.0.
     */
    @SerializedName("DefaultValueTo")
    @Expose
    private Object defaultValueTo;
    @SerializedName("DisplayValue")
    @Expose
    private String displayValue;
    /**
     * These Integer switches must be numbers in the JSON. A JSON true or false cannot bind to an
     * Integer, and Gson throws for the whole parse.
     */
    @SerializedName("EnableBrowseButton")
    @Expose
    private Integer enableBrowseButton;
    @SerializedName("EnableEditor")
    @Expose
    private Integer enableEditor;
    @SerializedName("EnableRemoveButton")
    @Expose
    private Integer enableRemoveButton;
    @SerializedName("FieldDescription")
    @Expose
    private String fieldDescription;
    /**
     * The Chinese field label is an Object while the Spanish field label is a String, and both
     * group labels are Objects. A numeric or structured value under any of the Object keys still
     * parses instead of failing.
     */
    @SerializedName("FieldDescriptionChinese")
    @Expose
    private Object fieldDescriptionChinese;
    @SerializedName("FieldDescriptionSpanish")
    @Expose
    private String fieldDescriptionSpanish;
    @SerializedName("FieldName")
    @Expose
    private String fieldName;
    @SerializedName("GroupDescription")
    @Expose
    private String groupDescription;
    @SerializedName("GroupDescriptionChinese")
    @Expose
    private Object groupDescriptionChinese;
    @SerializedName("GroupDescriptionSpanish")
    @Expose
    private Object groupDescriptionSpanish;
    @SerializedName("GroupId")
    @Expose
    private Integer groupId;
    /**
     * Like the Enable fields, the Is flags and MandatoryProperty are Integers. Compare them with
     * equals, or unbox them after a null check, because == on two Integer objects compares
     * references outside the small cached range.
     */
    @SerializedName("IsCorrespondenceProperty")
    @Expose
    private Integer isCorrespondenceProperty;
    @SerializedName("IsCustomProperty")
    @Expose
    private Integer isCustomProperty;
    @SerializedName("IsInternalID")
    @Expose
    private Integer isInternalID;
    @SerializedName("IsMultipleLOV")
    @Expose
    private Integer isMultipleLOV;
    @SerializedName("IsVisible")
    @Expose
    private Integer isVisible;
    /**
     * Length is an Object while Precision and Scale are Integers, so a Length of 50 arrives as the
     * Double 50.0.
     */
    @SerializedName("Length")
    @Expose
    private Object length;
    /**
     * A JSON array here becomes a List whose numeric elements are Doubles: [3, 7] reads back as
     * 3.0 and 7.0.
     */
    @SerializedName("LovIds")
    @Expose
    private Object lovIds;
    @SerializedName("LovType")
    @Expose
    private Integer lovType;
    @SerializedName("MandatoryProperty")
    @Expose
    private Integer mandatoryProperty;
    /**
     * Precision and Scale must be whole numbers in the JSON. A value such as 2.5 cannot bind to an
     * Integer, and Gson throws.
     */
    @SerializedName("Precision")
    @Expose
    private Integer precision;
    @SerializedName("Scale")
    @Expose
    private Integer scale;
    /**
     * SerialNumber is stored only as a value; nothing in this class orders or checks properties by
     * it.
     */
    @SerializedName("SerialNumber")
    @Expose
    private Integer serialNumber;

    public String getDateFieldValue() {
        return DateFieldValue;
    }

    /**
     * The assignment needs no this because the parameter differs from the field only in case. Java
     * names are case-sensitive, so the field is the one that gets set.
     */
    public void setDateFieldValue(String dateFieldValue) {
        DateFieldValue = dateFieldValue;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public Integer getControlType() {
        return controlType;
    }

    public void setControlType(Integer controlType) {
        this.controlType = controlType;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultValueInternal() {
        return defaultValueInternal;
    }

    public void setDefaultValueInternal(String defaultValueInternal) {
        this.defaultValueInternal = defaultValueInternal;
    }

    public Integer getDefaultValueInternalId() {
        return defaultValueInternalId;
    }

    public void setDefaultValueInternalId(Integer defaultValueInternalId) {
        this.defaultValueInternalId = defaultValueInternalId;
    }

    public Object getDefaultValueTo() {
        return defaultValueTo;
    }

    public void setDefaultValueTo(Object defaultValueTo) {
        this.defaultValueTo = defaultValueTo;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public Integer getEnableBrowseButton() {
        return enableBrowseButton;
    }

    public void setEnableBrowseButton(Integer enableBrowseButton) {
        this.enableBrowseButton = enableBrowseButton;
    }

    public Integer getEnableEditor() {
        return enableEditor;
    }

    public void setEnableEditor(Integer enableEditor) {
        this.enableEditor = enableEditor;
    }

    public Integer getEnableRemoveButton() {
        return enableRemoveButton;
    }

    public void setEnableRemoveButton(Integer enableRemoveButton) {
        this.enableRemoveButton = enableRemoveButton;
    }

    public String getFieldDescription() {
        return fieldDescription;
    }

    public void setFieldDescription(String fieldDescription) {
        this.fieldDescription = fieldDescription;
    }

    public Object getFieldDescriptionChinese() {
        return fieldDescriptionChinese;
    }

    public void setFieldDescriptionChinese(Object fieldDescriptionChinese) {
        this.fieldDescriptionChinese = fieldDescriptionChinese;
    }

    public String getFieldDescriptionSpanish() {
        return fieldDescriptionSpanish;
    }

    public void setFieldDescriptionSpanish(String fieldDescriptionSpanish) {
        this.fieldDescriptionSpanish = fieldDescriptionSpanish;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public Object getGroupDescriptionChinese() {
        return groupDescriptionChinese;
    }

    public void setGroupDescriptionChinese(Object groupDescriptionChinese) {
        this.groupDescriptionChinese = groupDescriptionChinese;
    }

    public Object getGroupDescriptionSpanish() {
        return groupDescriptionSpanish;
    }

    public void setGroupDescriptionSpanish(Object groupDescriptionSpanish) {
        this.groupDescriptionSpanish = groupDescriptionSpanish;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getIsCorrespondenceProperty() {
        return isCorrespondenceProperty;
    }

    public void setIsCorrespondenceProperty(Integer isCorrespondenceProperty) {
        this.isCorrespondenceProperty = isCorrespondenceProperty;
    }

    public Integer getIsCustomProperty() {
        return isCustomProperty;
    }

    public void setIsCustomProperty(Integer isCustomProperty) {
        this.isCustomProperty = isCustomProperty;
    }

    public Integer getIsInternalID() {
        return isInternalID;
    }

    public void setIsInternalID(Integer isInternalID) {
        this.isInternalID = isInternalID;
    }

    public Integer getIsMultipleLOV() {
        return isMultipleLOV;
    }

    public void setIsMultipleLOV(Integer isMultipleLOV) {
        this.isMultipleLOV = isMultipleLOV;
    }

    public Integer getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public Object getLength() {
        return length;
    }

    public void setLength(Object length) {
        this.length = length;
    }

    public Object getLovIds() {
        return lovIds;
    }

    public void setLovIds(Object lovIds) {
        this.lovIds = lovIds;
    }

    public Integer getLovType() {
        return lovType;
    }

    public void setLovType(Integer lovType) {
        this.lovType = lovType;
    }

    public Integer getMandatoryProperty() {
        return mandatoryProperty;
    }

    public void setMandatoryProperty(Integer mandatoryProperty) {
        this.mandatoryProperty = mandatoryProperty;
    }

    public Integer getPrecision() {
        return precision;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

}
