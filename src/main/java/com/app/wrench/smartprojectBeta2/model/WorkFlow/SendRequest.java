/*
 * Builds the body of a workflow send call: an operation type, the stages to send to, the objects
 * being routed, stage resources, robots, mail entries, a batch mail message and a distribution
 * flag. It has only setters, so a caller fills what the operation needs and Gson serializes the
 * result together with the BaseRequest fields. Fields left unset stay null, and Gson's default
 * settings leave null fields out of the JSON.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendRequest extends BaseRequest {


    @SerializedName("WFOperationType")
    @Expose
    private Integer WFOperationType;
    @SerializedName("SendStages")
    @Expose
    private List<SendStages> SendStages;
    /**
     * Unlike the keys around it, this key starts with a lowercase s. The JSON key must match
     * exactly as written here.
     */
    @SerializedName("sendRequestObjectInfo")
    @Expose
    private List<SendRequestObjectInfo> sendRequestObjectInfo;
    @SerializedName("WorkflowStageResource")
    @Expose
    private List<WorkflowStageResource> WorkflowStageResource;
    @SerializedName("WorkflowRobos")
    @Expose
    private List<WorkflowRobos> WorkflowRobos;
    @SerializedName("WorkflowMail")
    @Expose
    private List<WorkflowMail> WorkflowMail;
    @SerializedName("BatchMailMessage")
    @Expose
    private String BatchMailMessage;
    /**
     * This is stored as a boxed Boolean. Under Gson defaults it is sent only when the setter has
     * been called with a non-null value.
     */
    @SerializedName("IsMatrixWFResourceDestribution")
    @Expose
    private Boolean IsMatrixWFResourceDestribution;


    public void setWFOperationType(Integer WFOperationType) {
        this.WFOperationType = WFOperationType;
    }

    public void setSendRequestObjectInfo(List<SendRequestObjectInfo> sendRequestObjectInfo) {
        this.sendRequestObjectInfo = sendRequestObjectInfo;
    }

    public void setSendStages(List<SendStages> sendStages) {
        this.SendStages = sendStages;
    }

    public void setWorkflowStageResource(List<WorkflowStageResource> workflowStageResource) {
        this.WorkflowStageResource = workflowStageResource;
    }

    public void setWorkflowRobos(List<WorkflowRobos> WorkflowRobos) {
        this.WorkflowRobos = WorkflowRobos;
    }
    public void setWorkflowMail(List<WorkflowMail> WorkflowMail) {
        this.WorkflowMail = WorkflowMail;
    }

    public void setBatchMailMessage(String BatchMailMessage) {
        this.BatchMailMessage = BatchMailMessage;
    }

    /**
     * The setter name drops the Is prefix but still writes the IsMatrixWFResourceDestribution
     * field, so the JSON key stays the same.
     */
    public void setMatrixWFResourceDestribution(Boolean IsMatrixWFResourceDestribution) {
        this.IsMatrixWFResourceDestribution = IsMatrixWFResourceDestribution;
    }
}
