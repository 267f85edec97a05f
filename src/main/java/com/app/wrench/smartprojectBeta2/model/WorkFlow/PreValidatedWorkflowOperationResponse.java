/*
 * Result of a pre-validation call. It holds Boolean flags named for send permission, object
 * states, reassign rights and which UI variants to show, plus an operation type code, an order id
 * and an objects-type code. It also carries two lists, the per-object
 * PreValidatedWorkflowOperationObjectInfo entries and the CheckSecurity reassign permissions. Gson
 * populates every field from the keys given in @SerializedName, and the class offers getters only.
 */
package com.app.wrench.smartprojectBeta2.model.WorkFlow;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreValidatedWorkflowOperationResponse extends BaseResponse {
    /**
     * All flags are boxed Booleans, so a missing key gives null, and unboxing that in an if
     * condition throws NullPointerException. Boolean.TRUE.equals(...) treats absence as false.
     */
    @SerializedName("CanPerformSend")
    @Expose
    private Boolean canPerformSend;
    @SerializedName("ObjectsType")
    @Expose
    private Integer objectsType;
    /**
     * The getters for the is-prefixed fields drop the prefix; for example,
     * isTransmittalReleasedObject is read through getTransmittalReleasedObject().
     */
    @SerializedName("IsTransmittalReleasedObject")
    @Expose
    private Boolean isTransmittalReleasedObject;
    @SerializedName("IsWorkFlowCompletedObject")
    @Expose
    private Boolean isWorkFlowCompletedObject;
    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    /**
     * The getter keeps the lowercase w: getwFTeamIdAssignedToStart().
     */
    @SerializedName("WFTeamIdAssignedToStart")
    @Expose
    private Integer wFTeamIdAssignedToStart;
    @SerializedName("ReassignResourcePermission")
    @Expose
    private Boolean reassignResourcePermission;
    @SerializedName("ReassignResourcePermissionForPlanDate")
    @Expose
    private Boolean reassignResourcePermissionForPlanDate;
    /**
     * The Show flags are independent Booleans. Nothing here stops several of them from being true
     * at once, so the caller decides which one takes precedence.
     */
    @SerializedName("ShowOptionComplete")
    @Expose
    private Boolean showOptionComplete;
    @SerializedName("RelatedTaskHasWF")
    @Expose
    private Boolean relatedTaskHasWF;
    @SerializedName("EnableProgressAndClosure")
    @Expose
    private Boolean enableProgressAndClosure;
    @SerializedName("ShowIntermediateUI")
    @Expose
    private Boolean showIntermediateUI;
    @SerializedName("ShowAllOptions")
    @Expose
    private Boolean showAllOptions;
    @SerializedName("ShowCloseUI")
    @Expose
    private Boolean showCloseUI;
    @SerializedName("ShowApproveByAllUI")
    @Expose
    private Boolean showApproveByAllUI;
    @SerializedName("ShowSequenceUI")
    @Expose
    private Boolean showSequenceUI;
    @SerializedName("ShowSendUI")
    @Expose
    private Boolean showSendUI;
    @SerializedName("WorkflowOperationType")
    @Expose
    private Integer workflowOperationType;
    /**
     * The explicit null initializers mean these lists stay null, not empty, when the payload lacks
     * them, so check them before iterating.
     */
    @SerializedName("PreValidatedWorkflowOperationObjectInfo")
    @Expose
    private List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfo = null;
    @SerializedName("ReassignPermission")
    @Expose
    private List<CheckSecurity> reassignPermission = null;

    public Boolean getCanPerformSend() {
        return canPerformSend;
    }

    public Boolean getEnableProgressAndClosure() {
        return enableProgressAndClosure;
    }

    public Boolean getTransmittalReleasedObject() {
        return isTransmittalReleasedObject;
    }

    public Boolean getWorkFlowCompletedObject() {
        return isWorkFlowCompletedObject;
    }

    public Integer getObjectsType() {
        return objectsType;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public List<PreValidatedWorkflowOperationObjectInfo> getPreValidatedWorkflowOperationObjectInfo() {
        return preValidatedWorkflowOperationObjectInfo;
    }

    public List<CheckSecurity> getReassignPermission() {
        return reassignPermission;
    }

    public Boolean getReassignResourcePermission() {
        return reassignResourcePermission;
    }

    public Boolean getReassignResourcePermissionForPlanDate() {
        return reassignResourcePermissionForPlanDate;
    }

    public Boolean getRelatedTaskHasWF() {
        return relatedTaskHasWF;
    }

    public Boolean getShowAllOptions() {
        return showAllOptions;
    }

    public Boolean getShowApproveByAllUI() {
        return showApproveByAllUI;
    }

    public Boolean getShowCloseUI() {
        return showCloseUI;
    }

    public Boolean getShowIntermediateUI() {
        return showIntermediateUI;
    }

    public Boolean getShowOptionComplete() {
        return showOptionComplete;
    }

    public Boolean getShowSendUI() {
        return showSendUI;
    }

    public Boolean getShowSequenceUI() {
        return showSequenceUI;
    }

    public Integer getwFTeamIdAssignedToStart() {
        return wFTeamIdAssignedToStart;
    }

    public Integer getWorkflowOperationType() {
        return workflowOperationType;
    }
}
