/*
 * Holds one count row: an origin id and name, a separate origin value, a status code and the count
 * for that pairing, each read and written through plain accessors.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusListCount;

public class SnagStatusCountList {

    /**
     * ORIGIN_ID and ORIGIN are separate Integer fields and are never copied into each other here.
     */
    private Integer ORIGIN_ID;
    private String ORIGIN_NAME;
    private Integer ORIGIN;
    private Integer SNAG_STATUS;
    /**
     * An Integer rather than an int, so a row whose count was never set returns null, not 0.
     */
    private Integer STATUS_COUNT;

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

    public Integer getSNAG_STATUS() {
        return SNAG_STATUS;
    }

    public void setSNAG_STATUS(Integer SNAG_STATUS) {
        this.SNAG_STATUS = SNAG_STATUS;
    }

    public Integer getSTATUS_COUNT() {
        return STATUS_COUNT;
    }

    public void setSTATUS_COUNT(Integer STATUS_COUNT) {
        this.STATUS_COUNT = STATUS_COUNT;
    }
}
