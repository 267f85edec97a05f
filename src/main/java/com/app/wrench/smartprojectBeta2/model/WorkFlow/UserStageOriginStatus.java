/*
 * Read-only record of a user name, that user's origin and a stage name. Gson fills it as an
 * element of TaskOperationResponse's UserStageOriginStatus list, and callers read it through its
 * three getters.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStageOriginStatus {

    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("UserOrigin")
    @Expose
    private String UserOrigin;
    @SerializedName("StageName")
    @Expose
    private String StageName;

    public String getUserName() {
        return UserName;
    }

    public String getUserOrigin() {
        return UserOrigin;
    }

    public String getStageName() {
        return StageName;
    }
}
