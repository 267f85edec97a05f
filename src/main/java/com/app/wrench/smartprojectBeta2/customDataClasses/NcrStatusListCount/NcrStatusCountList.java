/*
 * Holds one row of origin, NCR status and count, unlike NcrStatusCountCustomClass, which keeps a
 * separate field per status; nothing here groups several rows into one per-status object.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrStatusListCount;

public class NcrStatusCountList {

    private Integer ORIGIN_ID;
    private String ORIGIN_NAME;
    private Integer ORIGIN;
    /**
     * NCR_STATUS is a plain Integer code with no check against any set of allowed values.
     */
    private Integer NCR_STATUS;
    private Integer STATUS_COUNT;


    public Integer getNCR_STATUS() {
        return NCR_STATUS;
    }

    public void setNCR_STATUS(Integer NCR_STATUS) {
        this.NCR_STATUS = NCR_STATUS;
    }

    public Integer getORIGIN_ID() {
        return ORIGIN_ID;
    }

    public void setORIGIN_ID(Integer ORIGIN_ID) {
        this.ORIGIN_ID = ORIGIN_ID;
    }

    public String getORIGIN_NAME() {
        return ORIGIN_NAME;
    }

    public void setORIGIN_NAME(String ORIGIN_NAME) {
        this.ORIGIN_NAME = ORIGIN_NAME;
    }

    public Integer getORIGIN() {
        return ORIGIN;
    }

    public void setORIGIN(Integer ORIGIN) {
        this.ORIGIN = ORIGIN;
    }

    /**
     * STATUS_COUNT is null until setSTATUS_COUNT is called, so callers must check for null before
     * unboxing.
     */
    public Integer getSTATUS_COUNT() {
        return STATUS_COUNT;
    }

    public void setSTATUS_COUNT(Integer STATUS_COUNT) {
        this.STATUS_COUNT = STATUS_COUNT;
    }


}
