/*
 * Pairs an NCR_ID and FILE_ID with two file names and an operations value, as a plain bean whose
 * accessors only read and write fields.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrFiles {
    private Integer NCR_ID;
    private Integer FILE_ID;
    private String ORIGINAL_F_NAME;
    /**
     * Held separately from ORIGINAL_F_NAME; the class never derives one name from the other.
     */
    private String tempFilename;
    /**
     * No default is assigned, so getOperations returns null until setOperations runs.
     */
    private Integer operations;

    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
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
