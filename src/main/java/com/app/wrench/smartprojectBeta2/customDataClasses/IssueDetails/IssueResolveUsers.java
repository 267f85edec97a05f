/*
 * Mutable holder for a user tied to an issue, carrying login and display names, two origin strings
 * and an operationId marker, all exposed through direct getters and setters.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails;

public class IssueResolveUsers {

    /**
     * Only operationId is initialized to 0; ISSUE_ID and USER_ID start as null, so unboxing their
     * getters before the setters run throws NullPointerException.
     */
    private Integer ISSUE_ID, USER_ID, operationId = 0;
    private String LOGIN_NAME, USER_NAME, ORIGIN_CODE, ORIGIN_NAME;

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

    public String getORIGIN_CODE() {
        return ORIGIN_CODE;
    }

    public void setORIGIN_CODE(String ORIGIN_CODE) {
        this.ORIGIN_CODE = ORIGIN_CODE;
    }

    public String getORIGIN_NAME() {
        return ORIGIN_NAME;
    }

    public void setORIGIN_NAME(String ORIGIN_NAME) {
        this.ORIGIN_NAME = ORIGIN_NAME;
    }

    public Integer getOperationId() {
        return operationId;
    }

    /**
     * Storing null replaces the 0 default, so int comparisons on getOperationId() must check for
     * null first.
     */
    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }
}
