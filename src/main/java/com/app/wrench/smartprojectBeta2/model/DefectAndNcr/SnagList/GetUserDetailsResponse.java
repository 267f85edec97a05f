/*
 * Receives a user details reply: a status code, untyped error, warning and token values, and the
 * list of user detail rows.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserDetailsResponse {
    /**
     * Typed as Object, so Gson picks the Java type from the JSON: a string becomes String, a
     * number Double, an object a Map, and JSON null stays null; callers must check the type before
     * casting.
     */
    @SerializedName("ErrorMsg")
    @Expose
    private Object errorMsg;
    /**
     * Integer, so an absent status is null rather than zero, and unboxing it into an int without a
     * null check throws.
     */
    @SerializedName("OperationStatus")
    @Expose
    private Integer operationStatus;
    @SerializedName("Token")
    @Expose
    private Object token;
    @SerializedName("WarningMsg")
    @Expose
    private Object warningMsg;
    @SerializedName("UserDetailsListResponse")
    @Expose
    private List<UserDetailsListResponse> userDetailsListResponse = null;

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Integer getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(Integer operationStatus) {
        this.operationStatus = operationStatus;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public Object getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(Object warningMsg) {
        this.warningMsg = warningMsg;
    }

    public List<UserDetailsListResponse> getUserDetailsListResponse() {
        return userDetailsListResponse;
    }

    public void setUserDetailsListResponse(List<UserDetailsListResponse> userDetailsListResponse) {
        this.userDetailsListResponse = userDetailsListResponse;
    }
}
