/*
 * Holds one user row tied to an issue, with its closure state, as plain boxed fields and
 * accessors. Every field but newelyAdded starts null, and the class runs no validation, so callers
 * decide what each value means.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate;

public class IssueClosureCustomUsers {

    private Integer ISSUE_ID;

   private Integer USER_ID;

    private String LOGIN_NAME;

    private String USER_NAME;

    /**
     * Kept as an Integer, not a boolean, so any number or null can be stored; no range is enforced
     * here.
     */
    private Integer IS_CLOSED;

    /**
     * Stored as a raw String with no date parsing, so its format is whatever the caller supplies.
     */
    private String CLOSED_ON;

    private Integer operationId;

    /**
     * The only field with a default: a new instance reads 0 here until setNewelyAdded replaces it,
     * and it can still be set to null.
     */
    private Integer newelyAdded = 0;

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
}
