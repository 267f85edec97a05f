/*
 * Write-only process id and field name pair for SearchObjectRequest's filter list, read only by
 * serialization.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

public class SearchFilterFields {

    private int ProcessID;

    public void setProcessID(int processID) {
        ProcessID = processID;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    private String FieldName;


}
