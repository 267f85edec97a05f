/*
 * Holds one user entry: id, login name, user name, resource type, a combine-names value and a
 * sequence number. It implements Serializable so an instance can go through Java object
 * serialization. This works because each field is an Integer or a String, and both are
 * Serializable themselves.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetUserListResponse implements Serializable {

    @SerializedName("UserId")
    @Expose
    private Integer UserId;
    /**
     * This is held as an Integer rather than a boolean and kept exactly as received; this class
     * gives the number no meaning.
     */
    @SerializedName("CombineBothNames")
    @Expose
    private Integer combineBothNames;
    @SerializedName("LoginName")
    @Expose
    private String loginName;
    @SerializedName("ResourceType")
    @Expose
    private Integer resourceType;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Its key is the lower-case "sequence", unlike the capitalized keys above. Gson matches keys
     * exactly, so a JSON key of "Sequence" would leave this field null.
     */
    @SerializedName("sequence")
    @Expose
    private Integer sequence;

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer userId) {
        UserId = userId;
    }

    public Integer getCombineBothNames() {
        return combineBothNames;
    }

    public String getLoginName() {
        return loginName;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setCombineBothNames(Integer combineBothNames) {
        this.combineBothNames = combineBothNames;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
