/*
 * Plain bean holding a field name with an integer value type and an integer value; unlike the
 * other models here it has no @SerializedName or @Expose annotations on its fields.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr;

public class BaseDataType {

    private String FieldName;
    private int ValueType;
    /**
     * Value is a primitive int, so a bean that is never given a value reads as 0 rather than null.
     */
    private int Value;

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String FieldName) {
        this.FieldName = FieldName;
    }

    public int getValueType() {
        return ValueType;
    }

    public void setValueType(int ValueType) {
        this.ValueType = ValueType;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int Value) {
        this.Value = Value;
    }
}
