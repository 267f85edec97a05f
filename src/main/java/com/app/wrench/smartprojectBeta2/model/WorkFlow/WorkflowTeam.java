package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowTeam {

    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer WorkflowTeamId;
    @SerializedName("WorkflowTeamName")
    @Expose
    private String WorkflowTeamName;
    /**
     * BypassFirstStageOnStart is a boxed Integer, null when the key is absent, so test it before
     * comparing it as an int.
     */
    @SerializedName("BypassFirstStageOnStart")
    @Expose
    private Integer BypassFirstStageOnStart;


    public Integer getWorkflowTeamId() {
        return WorkflowTeamId;
    }

    public String getWorkflowTeamName() {
        return WorkflowTeamName;
    }

    public Integer getBypassFirstStageOnStart() {
        return BypassFirstStageOnStart;
    }
}
