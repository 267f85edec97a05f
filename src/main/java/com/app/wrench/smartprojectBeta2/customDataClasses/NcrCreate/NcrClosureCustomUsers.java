/*
 * Describes one user tied to an NCR closure: the NCR and user ids, login and user names, an
 * IS_CLOSED value and CLOSED_ON text, plus an operationId and a newelyAdded value. Every value
 * passes through a plain getter and setter with no checks.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrCreate;

public class NcrClosureCustomUsers {
    private Integer operationId;

    public Integer getOperationId() {
        return operationId;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public Integer getNewelyAdded() {
        return newelyAdded;
    }

    public void setNewelyAdded(Integer newelyAdded) {
        this.newelyAdded = newelyAdded;
    }

    /**
     * Starts at 0 rather than null, unlike the other fields, so it reads 0 until set.
     * setNewelyAdded(null) would still store null.
     */
    private Integer newelyAdded=0;
    private Integer NCR_ID;
    private Integer USER_ID;
    private String LOGIN_NAME;
    private String USER_NAME;
    private Integer IS_CLOSED;
    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String CLOSED_ON;


    public Integer getNCR_ID() {
        return NCR_ID;
    }

    public void setNCR_ID(Integer NCR_ID) {
        this.NCR_ID = NCR_ID;
    }

    public Integer getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(Integer USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getLOGIN_NAME() {
        return LOGIN_NAME;
    }

    public void setLOGIN_NAME(String LOGIN_NAME) {
        this.LOGIN_NAME = LOGIN_NAME;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public Integer getIS_CLOSED() {
        return IS_CLOSED;
    }

    public void setIS_CLOSED(Integer IS_CLOSED) {
        this.IS_CLOSED = IS_CLOSED;
    }

    public String getCLOSED_ON() {
        return CLOSED_ON;
    }

    public void setCLOSED_ON(String CLOSED_ON) {
        this.CLOSED_ON = CLOSED_ON;
    }
}
