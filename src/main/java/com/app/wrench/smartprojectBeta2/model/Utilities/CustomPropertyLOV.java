package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Describes one entry of a list of values with an id, a value, descriptions, a selected marker and
 * two linking ids, all decoded by Gson. The numeric fields are primitive ints, so missing keys
 * become 0.
 */
public class CustomPropertyLOV {
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("Value")
    @Expose
    private String Value;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("ValueDescription")
    @Expose
    private String ValueDescription;
    /**
     * Selection is an int read straight from JSON, not a boolean. A JSON true or false here makes
     * Gson throw.
     */
    @SerializedName("IsSelected")
    @Expose
    private int IsSelected;
    @SerializedName("CharId")
    @Expose
    private int CharId;
    @SerializedName("ClassId")
    @Expose
    private int ClassId;

    public int getID() {
        return ID;
    }

    public String getValue() {
        return Value;
    }

    public String getDescription() {
        return Description;
    }

    public String getValueDescription() {
        return ValueDescription;
    }

    public int getIsSelected() {
        return IsSelected;
    }

    public int getCharId() {
        return CharId;
    }

    public int getClassId() {
        return ClassId;
    }

    /**
     * "this." is required because the parameter name equals the field name "ID".
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setValueDescription(String valueDescription) {
        ValueDescription = valueDescription;
    }

    public void setIsSelected(int isSelected) {
        IsSelected = isSelected;
    }

    public void setCharId(int charId) {
        CharId = charId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }
}
