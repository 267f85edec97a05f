/*
 * Holds one user entry linked to a snag by id, with login and display names, an operation id and a
 * newelyAdded marker, all reached through plain getters and setters.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails;

public class SnagNotificationCustomUsers {

    private Integer SNAG_ID;
    private Integer USER_ID;
    private String LOGIN_NAME;
    private String USER_NAME;
    /**
     * Starts null, and nothing here limits which values it may take.
     */
    private Integer operationId;
    /**
     * Starts at 0 instead of null, so reading it before any set gives 0; as an Integer it still
     * accepts null or any other number.
     */
    private Integer newelyAdded = 0;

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
