/*
 * Carries one file entry for a snag: ids, an original name, a temporary name and an Integer
 * operations value, each exposed through a getter and setter with no checks.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails;

public class SnagCustomFiles {

    //Attributes
    private Integer SNAG_ID;
    private Integer FILE_ID;
    private String ORIGINAL_F_NAME;

    /**
     * These two fields are independent of FILE_ID and ORIGINAL_F_NAME; nothing here ties them
     * together or fills them, and each starts as null.
     */
    private String tempFilename;
    private Integer operations;


    //Setters and Getters
    public Integer getSNAG_ID() {
        return SNAG_ID;
    }

    public void setSNAG_ID(Integer SNAG_ID) {
        this.SNAG_ID = SNAG_ID;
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

    public Integer getOperations() {
        return operations;
    }

    public void setOperations(Integer operations) {
        this.operations = operations;
    }

    public String getTempFilename() {
        return tempFilename;
    }

    public void setTempFilename(String tempFilename) {
        this.tempFilename = tempFilename;
    }



}
