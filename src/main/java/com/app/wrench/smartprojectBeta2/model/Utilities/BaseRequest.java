/*
 * Common request fields that every request class here inherits: login name, token, server id and
 * client time-zone data. There are only setters, because Gson reads the fields reflectively when
 * serializing subclasses. With default Gson settings, fields left null are omitted from the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class BaseRequest {
    private String LoginName;
    private String Token;
    private Integer ServerId;
    private String ClientTimeZoneOffset;
    private String ClientTimeZoneToken;
    private String ClientTimeZone;

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setServerId(Integer serverId) {
        ServerId = serverId;
    }

    public void setClientTimeZoneOffset(String clientTimeZoneOffset) {
        ClientTimeZoneOffset = clientTimeZoneOffset;
    }

    public void setClientTimeZoneToken(String clientTimeZoneToken) {
        ClientTimeZoneToken = clientTimeZoneToken;
    }

    public void setClientTimeZone(String clientTimeZone) {
        ClientTimeZone = clientTimeZone;
    }
}
