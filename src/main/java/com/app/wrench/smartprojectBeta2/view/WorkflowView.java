/*
 * Callback contract that a workflow screen implements to receive the results of its workflow
 * requests. These cover teams, resources, next stages, stage properties, users, completion of
 * stages, tasks and documents, sending, routing messages, stage colors, run status, security
 * checks and unguided stage details. Each result method is paired with a method that takes a
 * String error message instead. Several pairs share a payload type, so an implementer can tell
 * those results apart only by which method is invoked.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskCompleteResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColorResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessages;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulkCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamResponse;

import java.util.List;

public interface WorkflowView {

    void getWorkFlowTeamResponse(WorkflowTeamResponse workFlowTeamResponse);

    void getWorkflowTeamError(String error);

    /**
     * The same WorkflowResourceResponse type also arrives through
     * getWorkflowResourceResponseCondition, and each of the two has its own error method.
     */
    void getWorkflowResourceResponse(WorkflowResourceResponse workflowResourceResponse);

    void getWorkflowResourceError(String error);

    void getNextStageresponse(GetNextStageResponse getNextStageResponse);

    void getNextStageError(String error);

    void getWorkflowTeamStagePropertiesResponse(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse);

    void getWorkflowTeamStageProperitesResponseError(String error);

    /**
     * Group-user lookups and plain user lookups both deliver a UserListResponse and differ only in
     * the method called.
     */
    void getGroupUsersResponse(UserListResponse userListResponse);

    void getGroupUsersError(String error);

    /**
     * Unlike the group variant, this callback passes a String key alongside the list.
     */
    void getUsersResponse(UserListResponse userListResponse, String key);

    void getuserresponseError(String error);

    /**
     * Carries the same WFTeamStagePropertiesResponse type as
     * getWorkflowTeamStagePropertiesResponse, but it reports the outcome of completing a stage.
     */
    void getCompleteStageResponse(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse);

    void getCompleteStageError(String error);

    void getCompleteTaskResponse(TaskCompleteResponse taskCompleteResponse);

    void getCompletetaskError(String error);

    /**
     * Document sending and task sending report through separate callbacks, with
     * DocumentOperationResponse here and TaskOperationResponse further down.
     */
    void getSendDocumentResponse(DocumentOperationResponse documentOperationResponse);

    void getSendDocumentResponseError(String error);

    /**
     * Completing a document yields a ReleaseDocumentResponse, a different type from the task
     * completion result above.
     */
    void getCompleteDocumentResponse(ReleaseDocumentResponse releaseDocumentResponse);

    void getCompleteDocumentResponseError(String error);

    void getWorkflowRoutingMessagesResponse(RoutingMessages routingMessages);

    void getWorkflowRoutingMessagesError(String error);

    void getWorkflowResourceResponseCondition(WorkflowResourceResponse workflowResourceResponseCondition);

    void getWorkflowResourceResponseError(String error);

    void getDefaultWorkflowStaeColorResponse(DefaultStageColorResponse defaultStageColorResponse);

    void getDefaultWorkflowStageColorError(String error);

    void getWorkflowRunStageResponse(WFRunStageStatusResponse wfRunStageStatusResponse);

    void getWorkflowRunStageError(String error);

    void getWorkflowSecurityResponse(BulkCheckSecurityResponse bulkCheckSecurityResponse);

    void getWorkflowSecurityError(String error);

    /**
     * Delivers stage properties together with a list of StageResourceDetailsBulkCriteria, unlike
     * the single-argument stage-properties callback.
     */
    void getWorkflowTeamStagePropertiesResponseNew(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse, List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteria);

    void getWorkflowTeamStagePropertiesResponseNewError(String error);
    /**
     * Receives bulk per-stage resource details as a WFStageResourceDetailsBulkResponse.
     */
    void getWorkflowResourcesNewResponse(WFStageResourceDetailsBulkResponse wfStageResourceDetailsBulkResponse);

    void getWorkflowResourcesNewResponseError(String error);
    void getSendTaskResponse(TaskOperationResponse taskOperationResponse);

    void getSendTaskError(String error);


    /**
     * Receives stage details for a workflow that runs in unguided mode.
     */
    void getUnGuidedWorkflowStageDetailsResponse(NucleusGetUnGuidedWorkflowStageDetailsResponse nucleusGetUnGuidedWorkflowStageDetailsResponse);

    void getUnGuidedWorkflowStageDetailsError(String error);

}
