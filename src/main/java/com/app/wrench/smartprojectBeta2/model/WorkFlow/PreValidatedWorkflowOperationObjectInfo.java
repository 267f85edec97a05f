/*
 * Read-only view of one object in a pre-validation result: its order, identity, document and sheet
 * numbers, routing and run ids, team, operation, sender, stage and task. Gson sets the private
 * fields directly by reflection from the keys in @SerializedName, so the class needs no setters.
 * It implements Serializable so instances can go through Java serialization.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreValidatedWorkflowOperationObjectInfo implements Serializable {

    /**
     * This OrderId uses the same key as the top-level OrderId of
     * PreValidatedWorkflowOperationResponse.
     */
    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    @SerializedName("ObjectId")
    @Expose
    private Integer objectId;
    @SerializedName("DocumentNumber")
    @Expose
    private String documentNumber;
    @SerializedName("ObjectType")
    @Expose
    private String objectType;
    @SerializedName("RoutingId")
    @Expose
    private Integer routingId;
    @SerializedName("RoutingSubId")
    @Expose
    private Integer routingSubId;
    @SerializedName("RunId")
    @Expose
    private Integer runId;
    @SerializedName("RoutingSubType")
    @Expose
    private Integer routingSubType;
    @SerializedName("SheetNumber")
    @Expose
    private String sheetNumber;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String for text, a
     * Double for a number, a map or list for nested data, or null. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("DocumentDescription")
    @Expose
    private Object documentDescription;
    @SerializedName("WorkflowTeamId")
    @Expose
    private Integer workflowTeamId;
    /**
     * Typed as Object like documentDescription, so getWorkflowTeamName() can return values that
     * are not Strings.
     */
    @SerializedName("WorkflowTeamName")
    @Expose
    private Object workflowTeamName;
    @SerializedName("OperationType")
    @Expose
    private String operationType;
    /**
     * SentDate is kept as the raw String from the payload, with no date parsing here.
     */
    @SerializedName("SentDate")
    @Expose
    private String sentDate;
    @SerializedName("SentBy")
    @Expose
    private String sentBy;
    @SerializedName("StageId")
    @Expose
    private Integer stageId;
    @SerializedName("StageName")
    @Expose
    private String stageName;
    @SerializedName("TaskName")
    @Expose
    private String taskName;

    public Object getDocumentDescription() {
        return documentDescription;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getOperationType() {
        return operationType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getRoutingId() {
        return routingId;
    }

    public Integer getRoutingSubId() {
        return routingSubId;
    }

    public Integer getRoutingSubType() {
        return routingSubType;
    }

    public Integer getRunId() {
        return runId;
    }

    public String getSentBy() {
        return sentBy;
    }

    public String getSentDate() {
        return sentDate;
    }

    public String getSheetNumber() {
        return sheetNumber;
    }

    public Integer getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getTaskName() {
        return taskName;
    }

    public Integer getWorkflowTeamId() {
        return workflowTeamId;
    }

    public Object getWorkflowTeamName() {
        return workflowTeamName;
    }
}
