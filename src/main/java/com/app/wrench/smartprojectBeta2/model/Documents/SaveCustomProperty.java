/*
 * Holds one custom property value for an object: the process id, the object's id and type, the
 * property field name, the value, the LovID and the data type. The value is always a String,
 * whatever DataType holds; nothing here converts the value or checks it against DataType. Every
 * field has a plain getter and setter.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public   class SaveCustomProperty {
    private int ProcessId;
    private int ObjectId;
    private int ObjectType;
    private String CustomPropertyFieldName;
    private String CustomPropertyValue;
    /**
     * LovID and DataType are plain ints, so one that is never set reads as 0, not null.
     */
    private int LovID;
    private int DataType;

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public void setObjectId(int objectId) {
        ObjectId = objectId;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public void setCustomPropertyFieldName(String customPropertyFieldName) {
        CustomPropertyFieldName = customPropertyFieldName;
    }

    public void setCustomPropertyValue(String customPropertyValue) {
        CustomPropertyValue = customPropertyValue;
    }

    public void setLovID(int lovID) {
        LovID = lovID;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public int getProcessId() {
        return ProcessId;
    }

    public int getObjectId() {
        return ObjectId;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public String getCustomPropertyFieldName() {
        return CustomPropertyFieldName;
    }

    public String getCustomPropertyValue() {
        return CustomPropertyValue;
    }

    public int getLovID() {
        return LovID;
    }

    public int getDataType() {
        return DataType;
    }
}
