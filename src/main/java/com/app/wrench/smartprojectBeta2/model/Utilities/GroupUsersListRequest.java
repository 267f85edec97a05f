/*
 * Sends a group code and a project id on top of the BaseRequest fields, both as nullable Integers
 * under Gson keys of the same name; with Gson's default settings an unset one is left out of the
 * JSON.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupUsersListRequest extends BaseRequest {
    @SerializedName("GroupCode")
    @Expose
    private Integer GroupCode;
    @SerializedName("ProjectId")
    @Expose
    private Integer ProjectId;

    public Integer getGroupCode() {
        return GroupCode;
    }

    public void setGroupCode(Integer groupCode) {
        GroupCode = groupCode;
    }

    public Integer getProjectId() {
        return ProjectId;
    }

    public void setProjectId(Integer projectId) {
        ProjectId = projectId;
    }
}
