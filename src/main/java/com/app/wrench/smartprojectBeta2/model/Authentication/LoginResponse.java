/*
 * Login reply parsed from JSON on top of the BaseResponse fields. It gives the caller the login id
 * and name, the user id, server id, type and URLs, and a login action code.
 */
package com.app.wrench.smartprojectBeta2.model.Authentication;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {
    /**
     * Gson sets private fields by reflection, so these fields need no setters; only UserId has
     * one. Each int field reads 0 when its key is absent, and Gson also leaves a primitive at 0
     * when the JSON value is null.
     */
    @SerializedName("LoginAction")
    @Expose
    private int LoginAction;
    @SerializedName("LoginId")
    @Expose
    private String LoginId;
    @SerializedName("LoginName")
    @Expose
    private String LoginName;
    @SerializedName("PrivateServerUrl")
    @Expose
    private String PrivateServerUrl;
    @SerializedName("ServerId")
    @Expose
    private int ServerId;
    @SerializedName("ServerType")
    @Expose
    private int ServerType;
    @SerializedName("ServerUrl")
    @Expose
    private String ServerUrl;
    @SerializedName("UserId")
    @Expose
    private int UserId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getLoginAction() {
        return LoginAction;
    }

    public String getLoginId() {
        return LoginId;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getPrivateServerUrl() {
        return PrivateServerUrl;
    }

    public int getServerId() {
        return ServerId;
    }

    public int getServerType() {
        return ServerType;
    }

    public String getServerUrl() {
        return ServerUrl;
    }
}
