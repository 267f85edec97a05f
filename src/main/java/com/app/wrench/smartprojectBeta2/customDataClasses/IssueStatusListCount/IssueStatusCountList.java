/*
 * Carries a single status-and-count pair for one origin. A breakdown across statuses therefore
 * takes one instance per ISSUE_STATUS, unlike the wide class beside it, which keeps every status
 * count in one object.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueStatusListCount;

public class IssueStatusCountList {
    private Integer ORIGIN_ID;
    private String ORIGIN_NAME;
    /**
     * All three are Integer and start null. Unboxing STATUS_COUNT to int before it is set throws
     * NullPointerException.
     */
    private Integer ISSUE_STATUS,ORIGIN,STATUS_COUNT;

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

    public Integer getISSUE_STATUS() {
        return ISSUE_STATUS;
    }

    public void setISSUE_STATUS(Integer ISSUE_STATUS) {
        this.ISSUE_STATUS = ISSUE_STATUS;
    }

    public Integer getSTATUS_COUNT() {
        return STATUS_COUNT;
    }

    public void setSTATUS_COUNT(Integer STATUS_COUNT) {
        this.STATUS_COUNT = STATUS_COUNT;
    }
}
