/*
 * Login request payload filled through its setters before sending. It has no getters, so its
 * values are read through the public fields or by reflection.
 */
package com.app.wrench.smartprojectBeta2.model.Authentication;

public class LoginRequest {
    public String LoginName;
    public String Password;
    public int ServerId;
    public String WorkStationId;
    public int PasswordEncrypted;
    /**
     * Token starts null and has no getter. With Gson's default settings a null field is omitted,
     * so no "Token" key is written until setToken gets a non-null value.
     */
    private String Token = null;

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setServerId(int serverId) {
        ServerId = serverId;
    }

    public void setWorkStationId(String workStationId) {
        WorkStationId = workStationId;
    }

    public void setPasswordEncrypted(int passwordEncrypted) {
        PasswordEncrypted = passwordEncrypted;
    }

    public void setToken(String token) {
        this.Token = token;
    }

}
