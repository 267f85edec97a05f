/*
 * Holds one user row tied to an NCR_ID, plus closure fields, as a mutable bean whose getters and
 * setters only assign and return fields.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrClosureUsers {
    private Integer NCR_ID;
    private Integer USER_ID;
    /**
     * Starts at 0 rather than null, so a fresh object reads 0 here until setNewelyAdded runs;
     * passing null through the setter replaces that default.
     */
    private Integer newelyAdded=0;
    private String LOGIN_NAME;
    private String USER_NAME;
    private Integer IS_CLOSED;
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String CLOSED_ON;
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

    /**
     * The parameter differs from the field only by case, and Java names are case-sensitive, so
     * this unqualified assignment writes the field OperationId without needing this.
     */
    public void setOperationId(Integer operationId) {
        OperationId = operationId;
    }

    public Integer getNewelyAdded() {
        return newelyAdded;
    }

    public void setNewelyAdded(Integer newelyAdded) {
        this.newelyAdded = newelyAdded;
    }
}
