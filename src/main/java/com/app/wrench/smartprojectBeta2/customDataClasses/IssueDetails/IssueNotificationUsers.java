/*
 * Mutable holder linking a user to an issue, with login and display names plus two Integer
 * markers, accessed through plain getters and setters.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueNotificationUsers {
    /**
     * The = 0 applies only to newelyAdded, the last declarator, so ISSUE_ID, USER_ID and
     * OperationId start as null.
     */
    private Integer ISSUE_ID, USER_ID, OperationId, newelyAdded = 0;
    private String USER_NAME, LOGIN_NAME;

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
        return OperationId;
    }

    /**
     * No this. is needed because the parameter name differs in case from the field OperationId, so
     * the parameter does not shadow it.
     */
    public void setOperationId(Integer operationId) {
        OperationId = operationId;
    }

    public Integer getNewelyAdded() {
        return newelyAdded;
    }

    /**
     * Storing null replaces the 0 default.
     */
    public void setNewelyAdded(Integer newelyAdded) {
        this.newelyAdded = newelyAdded;
    }
}
