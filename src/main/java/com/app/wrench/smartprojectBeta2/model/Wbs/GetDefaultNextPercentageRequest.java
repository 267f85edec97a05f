/*
 * A request body that carries one task id. Gson writes it under the key TaskID, next to the fields
 * inherited from BaseRequest, and the id is sent as a string.
 */
package com.app.wrench.smartprojectBeta2.model.Wbs;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDefaultNextPercentageRequest extends BaseRequest {
    @SerializedName("TaskID")
    @Expose
    private String taskID;

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }
}
