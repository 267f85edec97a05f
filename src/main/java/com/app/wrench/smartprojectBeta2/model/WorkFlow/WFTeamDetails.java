/*
 * Describes a workflow team by ID and name, plus whether its first stage is bypassed when the
 * workflow starts. Gson maps each field from the key of the same name.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFTeamDetails {

    @SerializedName("WFTeamID")
    @Expose
    private Integer WFTeamID;
    @SerializedName("WFTeamName")
    @Expose
    private String WFTeamName;
    /**
     * This is kept as an Integer flag, so null means the key was absent and any number is kept as
     * sent, with no check.
     */
    @SerializedName("BypassFirstStageOnStart")
    @Expose
    private Integer BypassFirstStageOnStart;

    public Integer getWFTeamID() {
        return WFTeamID;
    }

    /**
     * Parameter and field share one name here, so this. is required. setBypassFirstStageOnStart
     * below relies on differing case instead.
     */
    public void setWFTeamID(Integer WFTeamID) {
        this.WFTeamID = WFTeamID;
    }

    public String getWFTeamName() {
        return WFTeamName;
    }

    public void setWFTeamName(String WFTeamName) {
        this.WFTeamName = WFTeamName;
    }

    public Integer getBypassFirstStageOnStart() {
        return BypassFirstStageOnStart;
    }

    public void setBypassFirstStageOnStart(Integer bypassFirstStageOnStart) {
        BypassFirstStageOnStart = bypassFirstStageOnStart;
    }
}
