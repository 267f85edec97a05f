/*
 * Write-only pair sent in SearchObjectRequest's ObjectContentSearchValue list; Gson reads the
 * fields reflectively.
 */
package com.app.wrench.smartprojectBeta2.model.DocumentSearch;

public class ContentSearchValue {
    private int ProcessID;

    public void setProcessID(int processID) {
        ProcessID = processID;
    }

    public void setFieldValue(String fieldValue) {
        FieldValue = fieldValue;
    }

    private String FieldValue;



}
