package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkflowRobos {
    @SerializedName("ProcessId")
    @Expose
    private Integer ProcessId;
    @SerializedName("RobosId")
    @Expose
    private Integer RobosId;
    @SerializedName("ParameterId")
    @Expose
    private Integer ParameterId;
    /**
     * ParameterValue is the only String among these fields; the other three are Integer ids, so
     * any value is sent as text whatever its kind.
     */
    @SerializedName("ParameterValue")
    @Expose
    private String ParameterValue;

    public void setProcessId(Integer processId) {
        ProcessId = processId;
    }

    public void setRobosId(Integer robosId) {
        RobosId = robosId;
    }

    public void setParameterId(Integer parameterId) {
        ParameterId = parameterId;
    }

    public void setParameterValue(String parameterValue) {
        ParameterValue = parameterValue;
    }
}
