/*
 * Describes one user linked to an NCR notification: the NCR and user ids, login and user names, an
 * operationId and a newelyAdded value, each exposed through a plain getter and setter. LOGIN_NAME
 * and USER_NAME are declared after the methods that use them, which Java permits.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrCreate;

public class NcrNotificationCustomUsers {
    private Integer NCR_ID; private Integer USER_ID;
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
     * Defaults to 0, while the other fields stay null until set.
     */
    private Integer newelyAdded=0;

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

    private String LOGIN_NAME;
    private String USER_NAME;
}
