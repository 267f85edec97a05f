/*
 * Response wrapper that adds a list of ObjectWorkFlowInformation entries to the BaseResponse
 * fields. The list stays null when the key objectWorkFlowInformation is missing.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectWFInformationResponse extends BaseResponse {

    @SerializedName("objectWorkFlowInformation")
    @Expose
    private List<ObjectWorkFlowInformation> objectWorkFlowInformation;

    public List<ObjectWorkFlowInformation> getObjectWorkFlowInformation() {
        return objectWorkFlowInformation;
    }

    public void setObjectWorkFlowInformation(List<ObjectWorkFlowInformation> objectWorkFlowInformation) {
        this.objectWorkFlowInformation = objectWorkFlowInformation;
    }
}
