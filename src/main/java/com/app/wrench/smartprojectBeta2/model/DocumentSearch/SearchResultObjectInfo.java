/*
 * One property entry from a search result: a name, its value as text, a data-type label and a date
 * value, all kept as strings without any parsing. Two extra members are not bound to JSON keys and
 * can only be set from code. The class is Serializable, so the whole object can be passed through
 * Java serialization.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResultObjectInfo implements Serializable {

    @Expose
    @SerializedName("PropertyName")
    private String PropertyName;

    @Expose
    @SerializedName("PropertyValue")
    private String PropertyValue;

    @Expose
    @SerializedName("PropertyDataType")
    private String PropertyDataType;

    /**
     * Kept as raw text. No date parsing or format check happens here.
     */
    @Expose
    @SerializedName("DatePropertyValue")
    private String DatePropertyValue;
    private String PropertyDatePropertyValueDataType;


    public String getPropertyName() {
        return PropertyName;
    }

    public String getPropertyValue() {
        return PropertyValue;
    }

    public String getPropertyDataType() {
        return PropertyDataType;
    }

    public boolean isImageChanged;

    public boolean isImageChanged() {
        return isImageChanged;
    }

    public void setImageChanged(boolean imageChanged) {
        isImageChanged = imageChanged;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public void setPropertyValue(String propertyValue) {
        PropertyValue = propertyValue;
    }

    public void setPropertyDataType(String propertyDataType) {
        PropertyDataType = propertyDataType;
    }

    public String getDatePropertyValue() {
        return DatePropertyValue;
    }

    public void setDatePropertyValue(String datePropertyValue) {
        DatePropertyValue = datePropertyValue;
    }

    public String getPropertyDatePropertyValueDataType() {
        return PropertyDatePropertyValueDataType;
    }

    public void setPropertyDatePropertyValueDataType(String propertyDatePropertyValueDataType) {
        PropertyDatePropertyValueDataType = propertyDatePropertyValueDataType;
    }
}
