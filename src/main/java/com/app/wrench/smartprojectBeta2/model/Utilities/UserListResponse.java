/*
 * Extends BaseResponse with the list of GetUserListResponse items sent under
 * UserListResponseCollection. The field starts as null and keeps that value when the key is
 * absent, and only a getter reads it.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponse extends BaseResponse {

    @SerializedName("UserListResponseCollection")
    @Expose
    private List<GetUserListResponse> UserListResponseCollection = null;

    public List<GetUserListResponse> getUserListResponseCollection() {
        return UserListResponseCollection;
    }

}
