/*
 * Holds a request to close one or more workflow items. It carries a list of CloseRequestInfo
 * entries and one top-level Comments string, in addition to what BaseRequest carries.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloseRequest extends BaseRequest {

    @SerializedName("closeRequestInfo")
    @Expose
    private List<CloseRequestInfo> closeRequestInfo = null;

    /**
     * This comment is separate from the Comments field inside each CloseRequestInfo. When set,
     * both are written, each inside its own object.
     */
    @SerializedName("Comments")
    @Expose
    private String Comments;

    public List<CloseRequestInfo> getCloseRequestInfo() {
        return closeRequestInfo;
    }

    public void setCloseRequestInfo(List<CloseRequestInfo> closeRequestInfo) {
        this.closeRequestInfo = closeRequestInfo;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
