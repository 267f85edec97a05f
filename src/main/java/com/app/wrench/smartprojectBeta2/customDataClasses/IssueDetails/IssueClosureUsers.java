/*
 * Mutable holder for one user row tied to an issue, with a closed flag and a closing time, read
 * and written only through plain getters and setters that do no checking or conversion.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueClosureUsers {
    /**
     * The = 0 initializer binds only to newelyAdded, the last name in this declaration, so
     * ISSUE_ID, USER_ID, IS_CLOSED and OperationId start as null, and unboxing any of them to int
     * before its setter runs throws NullPointerException.
     */
    private Integer ISSUE_ID, USER_ID, IS_CLOSED, OperationId, newelyAdded = 0;
    /**
     * CLOSED_ON is kept as text, so no date format is checked here and whatever string the caller
     * sets comes back unchanged.
     */
    private String CLOSED_ON, USER_NAME, LOGIN_NAME;

    public Integer getISSUE_ID() {
        return ISSUE_ID;
    }

    public void setISSUE_ID(Integer ISSUE_ID) {
        this.ISSUE_ID = ISSUE_ID;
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

    public Integer getOperationId() {
        return OperationId;
    }

    public void setOperationId(Integer operationId) {
        OperationId = operationId;
    }

    public Integer getNewelyAdded() {
        return newelyAdded;
    }

    /**
     * Passing null replaces the 0 default, so a caller that compares the result as an int must
     * allow for null.
     */
    public void setNewelyAdded(Integer newelyAdded) {
        this.newelyAdded = newelyAdded;
    }
}
