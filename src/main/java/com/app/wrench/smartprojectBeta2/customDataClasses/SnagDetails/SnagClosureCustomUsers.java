/*
 * Holds per-user values tied to a snag: user ids and names, IS_CLOSED as an Integer and CLOSED_ON
 * as a String, plus operationId and newelyAdded. Every member is a plain field with a getter and
 * setter; nothing is validated, derived or synchronized, so whoever fills the object owns its
 * consistency.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails;

public class SnagClosureCustomUsers {

    private Integer SNAG_ID;
    private Integer USER_ID;
    private String LOGIN_NAME;
    private String USER_NAME;
    private Integer IS_CLOSED;
    /**
     * Kept as a String, so no date parsing or format check happens here; the value is exactly what
     * the caller set.
     */
    private String CLOSED_ON;

    private Integer operationId;
    /**
     * Starts at 0 rather than null, so getNewelyAdded returns 0 until the setter changes it;
     * setNewelyAdded(null) puts null back.
     */
    private Integer newelyAdded = 0;

    //Setters and Getters
    public Integer getSNAG_ID() {
        return SNAG_ID;
    }

    public void setSNAG_ID(Integer SNAG_ID) {
        this.SNAG_ID = SNAG_ID;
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

    public Integer getOperationId() { return operationId; }

    public void setOperationId(Integer operationId) { this.operationId = operationId; }

    public Integer getNewelyAdded() {
        return newelyAdded;
    }

    public void setNewelyAdded(Integer newelyAdded) {
        this.newelyAdded = newelyAdded;
    }

}
