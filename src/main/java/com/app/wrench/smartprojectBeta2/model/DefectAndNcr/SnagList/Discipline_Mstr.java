package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One field of a data row: its name and its value, both kept as the strings received. Numbers
 * arrive as text, so callers parse them.
 */
public class Discipline_Mstr {
    @SerializedName("FieldName")
    @Expose
    private String FieldName;
    @SerializedName("Value")
    @Expose
    private String Value;

    public String getFieldName() {
        return FieldName;
    }

    public String getValue() {
        return Value;
    }
}
