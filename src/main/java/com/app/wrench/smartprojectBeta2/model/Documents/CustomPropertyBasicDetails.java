/*
 * Read-only record filled by Gson from the annotated keys; CharValue is a String whatever DataType
 * holds, so any conversion is left to the caller.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPropertyBasicDetails {
    @SerializedName("CharId")
    @Expose
    int CharId;

    @SerializedName("CharName")
    @Expose
    String CharName;

    @SerializedName("CharValue")
    @Expose
    String CharValue;

    @SerializedName("ClassId")
    @Expose
    int ClassId;

    @SerializedName("CharCaption")
    @Expose
    String CharCaption;

    /**
     * DataType, IsMandatory and LovType are raw ints passed through unchanged; nothing here
     * decodes them, and a missing key gives 0.
     */
    @SerializedName("DataType")
    @Expose
    int DataType;

    @SerializedName("IsMandatory")
    @Expose
    int IsMandatory;

    @SerializedName("LovType")
    @Expose
    int LovType;

    public String getCharName() {
        return CharName;
    }

    public String getCharValue() {
        return CharValue;
    }

    public String getCharCaption() {
        return CharCaption;
    }

    public int getDataType() {
        return DataType;
    }

    public int getIsMandatory() {
        return IsMandatory;
    }

    public int getLovType() {
        return LovType;
    }

    public int getCharId() {
        return CharId;
    }

    public int getClassId() {
        return ClassId;
    }
}
