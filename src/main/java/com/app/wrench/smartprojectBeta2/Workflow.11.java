/*
 * Drives the Android screen for a workflow operation on one or more pre-validated objects, acting
 * as the view that WorkflowPresenter calls back. Each success callback reads its response, updates
 * shared fields, then shows the progress dialog and starts the next presenter request with a new
 * WorkflowPresenter, so the callbacks form a chain: security check, team stage properties,
 * run-stage status or default colours, group users, and routing messages. Each error callback only
 * dismisses the dialog. The first entry of preValidatedWorkflowOperationObjectInfos supplies the
 * team, object and order IDs for most requests. The completion and send callbacks end the flow
 * through backControl("Success").
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskCompleteResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStageProperties;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesResponse;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chain's state in instance fields, so each callback reads what earlier callbacks
 * stored.
 */
public class Workflow extends BaseActivityNavigation implements WorkflowView {

    WorkflowPresenter workflowPresenter;
    TransparentProgressDialog pd;
    CommonService commonService;

    /**
     * Static, so these lists are shared by every instance and outlive the activity; tab 2 collects
     * the chosen users, each with a resource type and a destination stage.
     */
    public static List<GetUserListResponse> workflowTab1List;
    public static List<WorkflowUserDetails> workflowTab2List;
    /**
     * stageDisplayCount indexes tempList and documentDisplayCount indexes the pre-validated
     * objects when user entries are built; commonDestinationStageId is the stage used when only
     * single stages exist.
     */
    int OrderId, objecttype, stageDisplayCount = 0, documentDisplayCount = 0, commonDestinationStageId;
    String tabFrom, securityMessage;

    //Workflow
    int webserviceCount=0, allObjectsPermitted, nextmanualStage;
    List<NucleusCustomClass> nucleusCustomClassList, nucleusCustomClassListtemp;
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    List<WFTeamStageProperties> wfTeamStagePropertiesList;
    /**
     * Next-stage buckets; getGroupUsersResponse checks them in a fixed priority order to decide
     * each user's stage.
     */
    List<GetNextStage> tempList, getNextparallelStages, getSingleStages, getConditionParallelStages, getConditionNonParallelStages, bypassList;
    TextView txt_label_next_stage;
    int workflowOperationType;

    @Override
    public void getWorkflowSecurityResponse(BulkCheckSecurityResponse response) {
        try {
            Log.d("Test=",""+response);
            allObjectsPermitted = response.getAllObjectsPermitted();
            // Appends only the first security response's failure message to securityMessage.
            if(response.getSecurityResponses()!=null) securityMessage=securityMessage+response.getSecurityResponses().get(0).getFailureMessage();
            if(!commonService.checkConnection())
                commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
            else {
                pd.show();
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                // The team request uses the team ID and object ID of the first pre-validated
                // object only.
                workflowPresenter.getWorkFlowTeamPre(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(),preValidatedWorkflowOperationObjectInfos.get(0).getObjectId(), objecttype);
            }
            pd.show();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    /**
     * Like the other error callbacks, this discards the error text and only closes the dialog.
     */
    @Override
    public void getWorkflowSecurityError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getCompleteTaskResponse(TaskCompleteResponse taskCompleteResponse) {
        try {
            // A null error list and an empty error list both count as success, giving a toast and
            // a return through backControl; a non-empty list shows the messages and keeps the
            // screen open.
            if(taskCompleteResponse.getErrorMsg()!=null) {
                if (taskCompleteResponse.getErrorMsg().size() > 0) commonService.showErrorMsg(taskCompleteResponse.getErrorMsg(), Workflow.this);
                else {
                    commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                    backControl("Success");
                }
            }
            else {
                commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                backControl("Success");
            }
            pd.dismiss();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getCompletetaskError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getCompleteDocumentResponse(ReleaseDocumentResponse releaseDocumentResponse) {
        try {
            // Uses the same success rule as task completion: only a non-empty error list keeps the
            // user on this screen.
            if(releaseDocumentResponse.getErrorMsg()!=null) {
                if (releaseDocumentResponse.getErrorMsg().size() > 0) commonService.showErrorMsg(releaseDocumentResponse.getErrorMsg(), Workflow.this);
                else {
                    commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                    backControl("Success");
                }
            }else {
                commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                backControl("Success");
            }
            pd.dismiss();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getCompleteDocumentResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getCompleteStageResponse(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse) {
        try {
            // Adds to the existing list instead of replacing it, so properties from repeated
            // responses accumulate, and the list must already exist.
            wfTeamStagePropertiesList.addAll(wfTeamStagePropertiesResponse.getWFTeamStageProperties());

            // With several objects, the run-stage status of all of them is requested next; with
            // one object, the default colours are requested, but only if a connection is
            // available.
            if(preValidatedWorkflowOperationObjectInfos.size() > 1) {
                pd.show();
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                workflowPresenter.getWorkflowRunStageStatus(preValidatedWorkflowOperationObjectInfos, objecttype);
            }
            else {
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                    pd.dismiss();
                } else {
                    pd.show();
                    workflowPresenter = new WorkflowPresenter(Workflow.this);
                    workflowPresenter.getDefaultColorResponsePre();
                }

            }

        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getCompleteStageError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getGroupUsersResponse(UserListResponse response) {
        try {
            // Incremented before anything else, so after n responses it equals n and points at the
            // next tab 1 entry.
            ++webserviceCount;
            for (int i = 0; i < response.getUserListResponseCollection().size(); i++) {

                // Duplicates are nulled in place rather than removed so that index j stays aligned
                // during the scan; the nulls are purged afterwards. For example [a, b, a] with
                // user a in the response becomes [null, b, null], then [b], and a fresh entry for
                // a is appended.
                for (int j = 0; j < workflowTab2List.size(); j++) {
                    if (workflowTab2List.get(j).getLoginName().equals(response.getUserListResponseCollection().get(i).getLoginName())) {
                        workflowTab2List.remove(j);
                        workflowTab2List.add(j, null);
                    }
                }
                while (workflowTab2List.remove(null)) {
                }

                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                // Users picked from the "To" tab get resource type 2; every other tab gives type
                // 1.
                if (tabFrom.equals("To")) {
                    workflowUserDetails.setResourceType(2);
                } else {
                    workflowUserDetails.setResourceType(1);
                }
                workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                // The first non-empty bucket decides the stage. Bypass uses its first destination,
                // parallel uses tempList at stageDisplayCount, single uses
                // commonDestinationStageId, and conditional (both kinds present) uses tempList's
                // first entry. If no bucket matches, the stage ID is left unset.
                if(bypassList.size() > 0)
                    workflowUserDetails.setStageId(bypassList.get(0).getDestinationStageId());
                else if(getNextparallelStages.size() > 0)
                    workflowUserDetails.setStageId(tempList.get(stageDisplayCount).getDestinationStageId());
                else if(getSingleStages.size() > 0)
                    workflowUserDetails.setStageId(commonDestinationStageId);
                else if(getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0)
                    workflowUserDetails.setStageId(tempList.get(0).getDestinationStageId());
                else if(nucleusCustomClassList.size() > 0) {
                    // For unguided stages, the first selected stage wins; with none selected, a
                    // stage is derived from the first object's current stage.
                    if (nucleusCustomClassListtemp.size() > 0)
                        workflowUserDetails.setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                    else {
                        // The fallback alternates between stage 2 and stage 1 depending on whether
                        // the current stage is 1.
                        if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                            workflowUserDetails.setStageId(2);
                        else
                            workflowUserDetails.setStageId(1);
                    }
                }
                workflowUserDetails.setLoginName(response.getUserListResponseCollection().get(i).getLoginName());
                workflowUserDetails.setUsername(response.getUserListResponseCollection().get(i).getUserName());
                workflowTab2List.add(workflowUserDetails);
            }
            // With three tab 1 entries, the first response sets the count to 1 and requests entry
            // 1. The second response sets it to 2, which meets 3 - 1, so the dialog closes and
            // userAddition runs. With one entry or none, the first response ends the loop.
            if (webserviceCount >= (workflowTab1List.size() - 1)) {
                pd.dismiss();
                userAddition();
            } else {
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                // The group ID comes from parsing the entry's login name as an int; a parse
                // failure is caught and only logged.
                workflowPresenter.getGroupUsersPre(OrderId, Integer.parseInt(workflowTab1List.get(webserviceCount).getLoginName()));
            }
        } catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getGroupUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getUnGuidedWorkflowStageDetailsResponse(NucleusGetUnGuidedWorkflowStageDetailsResponse response) {
        try {
            // Each stage row is read by position: column 0 is parsed as the stage ID and column 1
            // is the stage name.
            if (response.getDataList().getUNGUIDED_WORKFLOW_STAGES() != null) {
                for (int j = 0; j < response.getDataList().getUNGUIDED_WORKFLOW_STAGES().size(); j++) {
                    NucleusCustomClass nucleusCustomClass = new NucleusCustomClass();
                    nucleusCustomClass.setStageId(Integer.parseInt(response.getDataList().getUNGUIDED_WORKFLOW_STAGES().get(j).get(0).getValue()));
                    nucleusCustomClass.setStageName(response.getDataList().getUNGUIDED_WORKFLOW_STAGES().get(j).get(1).getValue());
                    nucleusCustomClassList.add(nucleusCustomClass);
                }
                // The next-stage label is recoloured only when at least one unguided stage came
                // back.
                if (response.getDataList().getUNGUIDED_WORKFLOW_STAGES().size() > 0)
                    txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
            }
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
                pd.dismiss();
            } else {
                pd.show();
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                List<GetNextStage> getNextStagesList = new ArrayList<>();
                // The routing-messages request gets a single placeholder next stage, with an empty
                // name and nextmanualStage as its destination.
                GetNextStage getNextStage = new GetNextStage();
                getNextStage.setStageName("");
                getNextStage.setDestinationStageId(nextmanualStage);
                getNextStagesList.add(getNextStage);
                workflowPresenter.getWorkflowRoutingMessagesPre(objecttype, preValidatedWorkflowOperationObjectInfos, workflowOperationType, getNextStagesList);
            }
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getUnGuidedWorkflowStageDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getSendTaskResponse(TaskOperationResponse taskOperationResponse) {
        try {
            if (taskOperationResponse.getErrorMsg() != null) {
                if (taskOperationResponse.getErrorMsg().size() > 0) {
                    String error = "";
                    // Builds HTML from every task status, underlining each task name above its
                    // error message. If the status collection is empty, the text stays empty and
                    // the plain error list is shown instead.
                    for (int i = 0; i < taskOperationResponse.getTaskOperationStatusCollection().size(); i++) {
                        error = error + "<br><br><u>" + taskOperationResponse.getTaskOperationStatusCollection().get(i).getTaskName() + "</u><br><br>" + taskOperationResponse.getTaskOperationStatusCollection().get(i).getErrorMessage() + " ";
                        error = error + "<br>";
                    }
                    if (error.equals(""))
                        commonService.showError(taskOperationResponse.getErrorMsg(), Workflow.this);
                    else
                        commonService.showErrorMsg2(error, Workflow.this);
                } else {
                    commonService.showToast(getString(R.string.Str_Task_Sent_Successfully), Workflow.this);
                    backControl("Success");
                }
            } else {
                commonService.showToast(getString(R.string.Str_Task_Sent_Successfully), Workflow.this);
                backControl("Success");
            }
            pd.dismiss();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getSendTaskError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    /**
     * Builds one SelectedObjects per pre-validated object by copying its object, run, routing and
     * routing-sub IDs; the method's own int parameters are not read. It uses the presenter already
     * held in workflowPresenter rather than creating one, and takes the order ID from the first
     * object. Any exception is swallowed silently.
     */
    void getNextStageResourcesAll(int objectId, int runId, int routingId, int routingSubId) {
        try {
            List<SelectedObjects> selectedObjectsList = new ArrayList<>();
            for(int i=0;i<preValidatedWorkflowOperationObjectInfos.size();i++) {
                SelectedObjects selectedObjects= new SelectedObjects();
                selectedObjects.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                selectedObjects.setRunId(preValidatedWorkflowOperationObjectInfos.get(i).getRunId());
                selectedObjects.setRoutingId(preValidatedWorkflowOperationObjectInfos.get(i).getRoutingId());
                selectedObjects.setRoutingSubId(preValidatedWorkflowOperationObjectInfos.get(i).getRoutingSubId());
                selectedObjectsList.add(selectedObjects);
            }
            workflowPresenter.getWorkflowresourcesPre(preValidatedWorkflowOperationObjectInfos.get(0).getOrderId(), objecttype, selectedObjectsList);
        } catch (Exception e) {
        }
    }
}
