/*
 * Holds one user entry tied to an NCR_ID, with login, user name, a newelyAdded value and an
 * operation id, as getters and setters over plain fields.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrNotificationUsers {
    private Integer NCR_ID;
    private Integer USER_ID;
    /**
     * Initialized to 0, so it reads 0 until setNewelyAdded is called, while OperationId has no
     * initializer and starts null.
     */
    private Integer newelyAdded=0;
    private String LOGIN_NAME;
    private String USER_NAME;
    private Integer OperationId;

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

    public Integer getOperationId() {
        return OperationId;
    }

    public void setOperationId(Integer operationId) {
        // The assignment reaches the field because Java names are case-sensitive, so the lowercase
        // parameter does not shadow OperationId.
        OperationId = operationId;
    }

    public Integer getNewelyAdded() {
        return newelyAdded;
    }

    public void setNewelyAdded(Integer newelyAdded) {
        this.newelyAdded = newelyAdded;
    }
}
