/*
 * Request type built on NucleusBaseRequest that adds a list of NucleusObjectProperties, sent under
 * the key objectProperties.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NucleusGetUnGuidedWorkflowStageDetailsRequest extends NucleusBaseRequest {

    /**
     * The list is stored as given. A null list is left out of the JSON, because Gson skips null
     * fields by default.
     */
    @SerializedName("objectProperties")
    @Expose
    private List<NucleusObjectProperties> objectProperties;

    public List<NucleusObjectProperties> getObjectProperties() {
        return objectProperties;
    }

    public void setObjectProperties(List<NucleusObjectProperties> objectProperties) {
        this.objectProperties = objectProperties;
    }
}
