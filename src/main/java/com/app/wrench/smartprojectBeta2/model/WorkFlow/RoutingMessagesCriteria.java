/*
 * Criteria for looking up routing messages. It holds process, object type, operation type, team,
 * and source and destination stage ids, plus a Response code and a Message string. Every field has
 * a getter and a setter, and each maps to JSON through @SerializedName.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutingMessagesCriteria {

    @SerializedName("ProcessId")
    @Expose
    private Integer processId;
    @SerializedName("ObjectType")
    @Expose
    private Integer objectType;
    /**
     * The getter and setter keep the lowercase w, as getwFOperationType and setwFOperationType,
     * matching the field name rather than the usual JavaBean capitalization.
     */
    @SerializedName("WFOperationType")
    @Expose
    private Integer wFOperationType;
    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer workflowTeamId;
    /**
     * Setting only one of the two stage ids leaves the other null, and under Gson's default that
     * one is omitted from the JSON.
     */
    @SerializedName("SourceStageId")
    @Expose
    private Integer sourceStageId;
    @SerializedName("DestinationStageId")
    @Expose
    private Integer destinationStageId;
    /**
     * Response and Message have capitalized field names, so their setters can assign without this.
     * This works only because the setter parameter names start lowercase and do not shadow the
     * fields.
     */
    @SerializedName("Response")
    @Expose
    private Integer Response;
    @SerializedName("Message")
    @Expose
    private String Message;

    public Integer getProcessId() {
        return processId;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public Integer getwFOperationType() {
        return wFOperationType;
    }

    public Integer getWorkflowTeamId() {
        return workflowTeamId;
    }

    public Integer getSourceStageId() {
        return sourceStageId;
    }

    public Integer getDestinationStageId() {
        return destinationStageId;
    }

    public Integer getResponse() {
        return Response;
    }

    public String getMessage() {
        return Message;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public void setObjectType(Integer objectType) {
        this.objectType = objectType;
    }

    public void setwFOperationType(Integer wFOperationType) {
        this.wFOperationType = wFOperationType;
    }

    public void setWorkflowTeamId(Integer workflowTeamId) {
        this.workflowTeamId = workflowTeamId;
    }

    public void setSourceStageId(Integer sourceStageId) {
        this.sourceStageId = sourceStageId;
    }

    public void setDestinationStageId(Integer destinationStageId) {
        this.destinationStageId = destinationStageId;
    }

    public void setResponse(Integer response) {
        Response = response;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
