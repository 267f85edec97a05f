/*
 * Holds one user row tied to an issue for notification, as boxed fields with plain accessors; it
 * matches the closure user class without the closed flag and the closed-on text.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate;

public class IssueNotificationCustomUsers {

    private Integer ISSUE_ID;

    private Integer USER_ID;

    private String LOGIN_NAME;

    private String USER_NAME;

    private Integer operationId;

    /**
     * Starts at 0 while every other field starts null, so a fresh object already reports a value
     * here before any setter runs.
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
