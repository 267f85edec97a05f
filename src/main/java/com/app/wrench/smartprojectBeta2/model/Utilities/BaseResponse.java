package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Common reply envelope that every response class here extends: warnings, errors, a token and an
 * operation status. The fields have getters only and are written by Gson through reflection.
 */
public class BaseResponse {
    @SerializedName("WarningMsg")
    @Expose
    private List<String> WarningMsg;
    @SerializedName("Token")
    @Expose
    private String Token;
    @SerializedName("ErrorMsg")
    @Expose
    private List<String> ErrorMsg;
    /**
     * A primitive int, so a reply without "OperationStatus" reads as 0. That is indistinguishable
     * from a server-sent 0.
     */
    @SerializedName("OperationStatus")
    @Expose
    private int OperationStatus;

    public String getToken() {
        return Token;
    }

    public List<String> getWarningMsg() {
        return WarningMsg;
    }

    public List<String> getErrorMsg() {
        return ErrorMsg;
    }

    public int getOperationStatus() {
        return OperationStatus;
    }
}
