/*
 * Carries a sort instruction made of a process id, a field name and an int order code. It has
 * setters only, so from Java the values can be written but not read back; only reflection, such as
 * a JSON serializer, can read them.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

public class SearchSortOrder {

    private int ProcessID;
    private String FieldName;
    private int SortOrder;

    public void setProcessID(int processID) {
        ProcessID = processID;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
