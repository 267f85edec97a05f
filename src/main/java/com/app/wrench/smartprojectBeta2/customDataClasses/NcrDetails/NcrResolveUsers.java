/*
 * Pairs a user with an NCR_ID, an origin code and name, and an operationId, in a bean whose
 * accessors only read and write fields.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails;

public class NcrResolveUsers {
    private Integer NCR_ID;
    private Integer USER_ID;
    private String LOGIN_NAME;
    private String USER_NAME;
    /**
     * ORIGIN_CODE and ORIGIN_NAME are separate Strings, each set on its own.
     */
    private String ORIGIN_CODE;
    private String ORIGIN_NAME;

    /**
     * Starts at 0 rather than null, so getOperationId returns 0 on a fresh object; unlike the
     * capitalised OperationId in the closure and notification user classes, this field is
     * lowercase and assigned through this.
     */
    private Integer operationId=0;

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

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }
}
