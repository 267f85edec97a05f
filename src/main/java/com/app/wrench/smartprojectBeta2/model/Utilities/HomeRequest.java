/*
 * Sends a login name and a server id; unlike the other requests it does not extend BaseRequest.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

public class HomeRequest {
    public String LoginName;
    public int ServerId;
    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public void setServerId(int serverId) {
        ServerId = serverId;
    }
}
