/*
 * Mutable holder pairing an issue key and a file key with the original file name, an operations
 * code and a temporary file name, each exposed through a plain getter and setter.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueFiles {
    /**
     * No constructor or initializer assigns any field, so every value starts as null, and readers
     * must check for null before unboxing the Integer values.
     */
    private Integer ISSUE_ID, FILE_ID;
    private String ORIGINAL_F_NAME;
    private Integer operations;
    private String tempFilename;

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
    }

    public Integer getFILE_ID() {
        return FILE_ID;
    }

    public void setFILE_ID(Integer FILE_ID) {
        this.FILE_ID = FILE_ID;
    }

    public String getORIGINAL_F_NAME() {
        return ORIGINAL_F_NAME;
    }

    public void setORIGINAL_F_NAME(String ORIGINAL_F_NAME) {
        this.ORIGINAL_F_NAME = ORIGINAL_F_NAME;
    }

    public String getTempFilename() {
        return tempFilename;
    }

    public void setTempFilename(String tempFilename) {
        this.tempFilename = tempFilename;
    }

    public Integer getOperations() {
        return operations;
    }

    public void setOperations(Integer operations) {
        this.operations = operations;
    }
}
