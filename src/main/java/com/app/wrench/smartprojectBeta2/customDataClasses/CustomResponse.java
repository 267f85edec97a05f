package com.app.wrench.smartprojectBeta2.customDataClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The one field ApiService's interceptor reads from every non-GET answer: the token the server
 * hands back for the next call. It is null when the answer has no "Token" key.
 */
public class CustomResponse {

    @SerializedName("Token")
    @Expose
    private String Token;

    public String getToken() {
        return Token;
    }
}
