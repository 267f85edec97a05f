package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WFTeamStagePropertiesResponse extends BaseResponse {

    /**
     * The explicit null initializer means a reply that omits this key yields null, not an empty
     * list, so callers must null-check before iterating; the same holds for the two lists below.
     */
    @SerializedName("WFTeamStageProperties")
    @Expose
    private List<WFTeamStageProperties> WFTeamStageProperties = null;
    @SerializedName("WFTeamStageLinkProperties")
    @Expose
    private List<WFTeamStageLinkProperties> WFTeamStageLinkProperties = null;
    @SerializedName("WFTeamDetails")
    @Expose
    private List<WFTeamDetails> WFTeamDetails = null;


    public List<WFTeamStageProperties> getWFTeamStageProperties() {
        return WFTeamStageProperties;
    }

    public void setWFTeamStageProperties(List<WFTeamStageProperties> WFTeamStageProperties) {
        this.WFTeamStageProperties = WFTeamStageProperties;
    }

    public List<WFTeamStageLinkProperties> getWFTeamStageLinkProperties() {
        return WFTeamStageLinkProperties;
    }

    public void setWFTeamStageLinkProperties(List<WFTeamStageLinkProperties> WFTeamStageLinkProperties) {
        this.WFTeamStageLinkProperties = WFTeamStageLinkProperties;
    }

    public List<WFTeamDetails> getWFTeamDetails() {
        return WFTeamDetails;
    }

    public void setWFTeamDetails(List<WFTeamDetails> WFTeamDetails) {
        this.WFTeamDetails = WFTeamDetails;
    }
}
