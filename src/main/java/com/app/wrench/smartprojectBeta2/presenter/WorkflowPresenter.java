/*
 * Wraps the workflow web service calls behind one presenter. Each public method fills a request
 * object with the login name and token read from shared preferences at construction, and most also
 * add the server id. It sends the request with Retrofit's enqueue and hands the parsed body, or an
 * error string, back to a view. Each constructor sets only its own view field, so methods that
 * report to commonServiceView need the first constructor and methods that report to workflowView
 * need the second. The close and send builders number objects with a processId starting at 1, and
 * that number links the rows of one request to the same object.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowObjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowStages;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentToRelease;
import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityRequest;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GroupUsersListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskCompleteResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskOperationRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.CloseRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.CloseRequestInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColorResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageResourceDetailsBulk;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetWFStageUserResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessages;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessagesCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessagesCriteriaRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.SendRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.SendRequestObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.SendStages;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulk;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulkCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowMail;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowStageResource;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CommonServiceView;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited state: sharedpreferences, Str_User, Token, serverId, commonService and
 * apiService are assigned here but not declared in this class, so they come from CustomPresenter.
 */
public class WorkflowPresenter extends CustomPresenter {

    /**
     * Set only by the CommonServiceView constructor and null otherwise. The close calls,
     * getWFStageUsersPre and the non-Workflow branches of getNewWorkflowResourcePre report through
     * it, so they need a presenter built that way.
     */
    private CommonServiceView commonServiceView;
    /**
     * Set only by the WorkflowView constructor. Most result and error callbacks in this class go
     * to it.
     */
    private WorkflowView workflowView;
    /**
     * Records which constructor built the presenter, either "CommonService" or "Workflow".
     * getNewWorkflowResourcePre compares it with case-sensitive equals to choose which view
     * receives its result.
     */
    String strFrom;


    /**
     * Builds a presenter that reports to a CommonServiceView. Login, token and server id are read
     * once here, so a later change to the stored preferences is only seen by presenters created
     * after that change.
     */
    public WorkflowPresenter(CommonServiceView commonServiceView) {
        // Reads through the application context rather than a caller's context, so every presenter
        // sees the same stored session values whichever screen creates it.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        // -1 is the fallback when no server id has been stored, and that value is then sent as-is
        // in every request that sets a server id.
        serverId = sharedpreferences.getInt("ServerId", -1);
        commonService = new CommonService();
        this.commonServiceView = commonServiceView;

        // Only creates an ApiService when the inherited field is still null, so an instance
        // already present is reused rather than replaced.
        if (apiService == null) {
            apiService = new ApiService();
        }
        // This tag makes getNewWorkflowResourcePre send its results and errors to
        // commonServiceView.
        strFrom="CommonService";
    }



    /**
     * Same session setup as the other constructor, but it binds the WorkflowView and tags the
     * presenter "Workflow", leaving commonServiceView null.
     */
    public WorkflowPresenter(WorkflowView workflowView) {
       sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        commonService = new CommonService();
        this.workflowView = workflowView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom="Workflow";
    }




    /**
     * Fetches the workflow team for one object. The argument order is team id, then object id,
     * then type, which differs from getWorkflowResourcesPreForCondition (team, type, id). Success
     * goes to getWorkFlowTeamResponse; every failure goes to getWorkflowTeamError with the literal
     * "No Internet".
     */
    public void getWorkFlowTeamPre(int workflowtemid,int objectId,int objectType)
    {
        WorkflowTeamRequest workflowTeamRequest=new WorkflowTeamRequest();
        workflowTeamRequest.setLoginName(Str_User);
        workflowTeamRequest.setToken(Token);
        workflowTeamRequest.setObjectId(objectId);
        workflowTeamRequest.setObjectType(objectType);
        workflowTeamRequest.setWorkflowTeamId(workflowtemid);
        workflowTeamRequest.setServerId(serverId);

        // enqueue returns at once and the callback runs later, so the view has not been updated
        // yet when this method returns.
        apiService.getAPI().getWorkFlowTeamResponseCall(workflowTeamRequest).enqueue(new Callback<WorkflowTeamResponse>() {
            @Override
            public void onResponse(Call<WorkflowTeamResponse> call, Response<WorkflowTeamResponse> response) {

                WorkflowTeamResponse workflowTeamResponse = response.body();
                // Retrofit gives a null body for a non-2xx status or an empty body, so this branch
                // covers server errors as well as missing data. The toast shows the HTTP status
                // message, while the view still gets the generic "No Internet" text.
                if (workflowTeamResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getWorkflowTeamError("No Internet");

                } else {
                    workflowView.getWorkFlowTeamResponse(workflowTeamResponse);
                }
            }

            @Override
            public void onFailure(Call<WorkflowTeamResponse> call, Throwable t) {
                // An IllegalStateException shows no toast but is still reported to the view.
                // Every other callback in this class does the same, except the one in
                // getWorkflowresourcesPre.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                workflowView.getWorkflowTeamError("No Internet");

            }
        });

    }


    /**
     * Asks for the next stage of a running workflow, keyed by run id plus routing id and sub id.
     * The three ids are sent unchanged, with no range check here.
     */
    public void getNextStagePre(int runId,int routingId,int getRoutingSubId) {
        GetNextStageRequest getNextStageRequest = new GetNextStageRequest();
        getNextStageRequest.setRunId(runId);
        getNextStageRequest.setRoutingId(routingId);
        getNextStageRequest.setRoutingSubId(getRoutingSubId);
        getNextStageRequest.setToken(Token);
        getNextStageRequest.setLoginName(Str_User);
        getNextStageRequest.setServerId(serverId);

        apiService.getAPI().getNextStageResponseCall(getNextStageRequest).enqueue(new Callback<GetNextStageResponse>() {
                                                                                      @Override
                                                                                      public void onResponse(Call<GetNextStageResponse> call, Response<GetNextStageResponse> response) {

                                                                                          GetNextStageResponse getNextStageResponse = response.body();
                                                                                          // Same null-body handling as the other calls: a
                                                                                          // toast with the HTTP message, then
                                                                                          // getNextStageError.
                                                                                          if (getNextStageResponse == null) {
                                                                                              commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                              workflowView.getNextStageError("No Internet");

                                                                                          } else {

                                                                                              workflowView.getNextStageresponse(getNextStageResponse);

                                                                                          }

                                                                                      }

                                                                                      @Override
                                                                                      public void onFailure(Call<GetNextStageResponse> call, Throwable t) {
                                                                                          if (!(t instanceof IllegalStateException)) {
                                                                                              commonService.showErrorToast(MyApplication.getAppContext());
                                                                                          }
                                                                                          workflowView.getNextStageError("No Internet");

                                                                                      }
                                                                                  }
        );
    }
    /**
     * Loads stage resources for one object with includeStageWithoutResource fixed to true. Results
     * go to getWorkflowResourceResponseCondition, a different view callback from the one
     * getWorkflowresourcesPre uses, although both receive a WorkflowResourceResponse. Errors from
     * both methods go to error callbacks with different names.
     */
    public void getWorkflowResourcesPreForCondition(int workflowTeamId,int objectType,int objectId) {
        WorkflowResourceRequest workflowResourceRequest=new WorkflowResourceRequest();
        workflowResourceRequest.setIncludeStageWithoutResource(true);
        workflowResourceRequest.setObjectType(objectType);
        workflowResourceRequest.setObjectId(objectId);
        workflowResourceRequest.setWorkflowTeamId(workflowTeamId);
        workflowResourceRequest.setToken(Token);
        workflowResourceRequest.setLoginName(Str_User);
        workflowResourceRequest.setServerId(serverId);

        apiService.getAPI().getWorkflowResourceResponseCall(workflowResourceRequest).enqueue(new Callback<WorkflowResourceResponse>() {
                                                                                                 @Override
                                                                                                 public void onResponse(Call<WorkflowResourceResponse> call, Response<WorkflowResourceResponse> response) {

                                                                                                     WorkflowResourceResponse workflowResourceResponse = response.body();
                                                                                                     if (workflowResourceResponse == null) {
                                                                                                         commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                                         workflowView.getWorkflowResourceResponseError("No Internet");
                                                                                                     } else {
                                                                                                         workflowView.getWorkflowResourceResponseCondition(workflowResourceResponse);
                                                                                                     }



                                                                                                 }

                                                                                                 @Override
                                                                                                 public void onFailure(Call<WorkflowResourceResponse> call, Throwable t) {
                                                                                                     if (!(t instanceof IllegalStateException)) {
                                                                                                         commonService.showErrorToast(MyApplication.getAppContext());
                                                                                                     }
                                                                                                     workflowView.getWorkflowResourceResponseError("No Internet");
                                                                                                 }
                                                                                             }
        );
    }
    /**
     * Builds one routing-messages request covering every selected object and every candidate next
     * stage. Both lists must hold at least one entry, because the first object and the first next
     * stage are read with get(0). The team and source stage come only from the first object, so
     * later objects contribute only their object and routing ids. Example: 2 objects and 3 next
     * stages give 6 RoutingCriteria with processIds 1,2,3,1,2,3 and 3 RoutingMessagesCriteria with
     * processIds 1,2,3.
     */
    public void getWorkflowRoutingMessagesPre(int objectType, List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos,int workflowOperationType,List<GetNextStage>getNextStageList) {
        RoutingMessagesCriteriaRequest routingMessagesCriteriaRequest = new RoutingMessagesCriteriaRequest();
        List<RoutingMessagesCriteria> messagesCriteriaList=new ArrayList<>();
        List<RoutingCriteria> routingCriteriaList=new ArrayList<>();

        // One pass per selected object, each appending to the same routingCriteriaList, so the
        // rows are grouped object by object.
        for (int a=0;a<preValidatedWorkflowOperationObjectInfos.size();a++)
        {
            // With several candidate stages, every object gets one criteria row per stage; with
            // exactly one, it gets a single row with processId 1. An empty getNextStageList also
            // takes the else branch here but throws later at get(0).
            if (getNextStageList.size()>1)
            {

                for (int i=0;i<getNextStageList.size();i++) {
                    RoutingCriteria routingCriteria = new RoutingCriteria();
                    // processId numbers the candidate stage, not the object. It therefore repeats
                    // for each object and matches the processId of the RoutingMessagesCriteria
                    // built for the same stage below.
                    routingCriteria.setProcessId(i+1);
                    routingCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(a).getObjectId());
                    routingCriteria.setRoutingId(preValidatedWorkflowOperationObjectInfos.get(a).getRoutingId());
                    routingCriteria.setRoutingSubId(preValidatedWorkflowOperationObjectInfos.get(a).getRoutingSubId());
                    routingCriteriaList.add(routingCriteria);

                }

            }else
            {
                RoutingCriteria routingCriteria = new RoutingCriteria();
                routingCriteria.setProcessId(1);
                routingCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(a).getObjectId());
                routingCriteria.setRoutingId(preValidatedWorkflowOperationObjectInfos.get(a).getRoutingId());
                routingCriteria.setRoutingSubId(preValidatedWorkflowOperationObjectInfos.get(a).getRoutingSubId());
                routingCriteriaList.add(routingCriteria);

            }
        }
        // Uses the same size test as the loop above, so processIds on both lists line up: stage b
        // gets processId b+1 in both.
        if (getNextStageList.size()>1)
        {
            for (int b=0;b<getNextStageList.size();b++) {
                RoutingMessagesCriteria routingMessagesCriteria = new RoutingMessagesCriteria();
                routingMessagesCriteria.setProcessId(b+1);
                routingMessagesCriteria.setObjectType(objectType);
                routingMessagesCriteria.setwFOperationType(workflowOperationType);
                // Team and source stage are read from the first object for every stage row.
                routingMessagesCriteria.setWorkflowTeamId(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId());
                routingMessagesCriteria.setSourceStageId(preValidatedWorkflowOperationObjectInfos.get(0).getStageId());
                routingMessagesCriteria.setDestinationStageId(getNextStageList.get(b).getDestinationStageId());

                messagesCriteriaList.add(routingMessagesCriteria);

            }

        }else {
            RoutingMessagesCriteria routingMessagesCriteria = new RoutingMessagesCriteria();
            routingMessagesCriteria.setProcessId(1);
            routingMessagesCriteria.setObjectType(objectType);
            routingMessagesCriteria.setwFOperationType(workflowOperationType);
            routingMessagesCriteria.setWorkflowTeamId(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId());
            routingMessagesCriteria.setSourceStageId(preValidatedWorkflowOperationObjectInfos.get(0).getStageId());
            // Single-stage case: processId 1 with the only destination stage in the list.
            routingMessagesCriteria.setDestinationStageId(getNextStageList.get(0).getDestinationStageId());
            messagesCriteriaList.add(routingMessagesCriteria);

        }


        // Both lists travel in one request, linked only by their shared processId values.
        routingMessagesCriteriaRequest.setRoutingCriteria(routingCriteriaList);
        routingMessagesCriteriaRequest.setRoutingMessagesCriteria(messagesCriteriaList);
        routingMessagesCriteriaRequest.setToken(Token);
        routingMessagesCriteriaRequest.setLoginName(Str_User);
        routingMessagesCriteriaRequest.setServerId(serverId);

        apiService.getAPI().getRoutingMessagesResponseCall(routingMessagesCriteriaRequest).enqueue(new Callback<RoutingMessages>() {
                                                                                                       @Override
                                                                                                       public void onResponse(Call<RoutingMessages> call, Response<RoutingMessages> response) {

                                                                                                           RoutingMessages routingMessages = response.body();
                                                                                                           if (routingMessages == null) {
                                                                                                               commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                                               workflowView.getWorkflowRoutingMessagesError("No Internet");
                                                                                                           } else {
                                                                                                               workflowView.getWorkflowRoutingMessagesResponse(routingMessages);
                                                                                                           }



                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onFailure(Call<RoutingMessages> call, Throwable t) {
                                                                                                           if (!(t instanceof IllegalStateException)) {
                                                                                                               commonService.showErrorToast(MyApplication.getAppContext());
                                                                                                           }
                                                                                                           workflowView.getWorkflowRoutingMessagesError("No Internet");

                                                                                                       }
                                                                                                   }
        );
    }


    /**
     * Loads workflow resources for a set of selected objects in a project, through a different
     * endpoint from getWorkflowResourcesPreForCondition. The objectIds list is put on the request
     * as given. Results go to getWorkflowResourceResponse and errors to getWorkflowResourceError.
     */
    public void getWorkflowresourcesPre(int projectId, int type, List<SelectedObjects> objectIds) {

        ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
        objectInfoRequest.setProjectId(projectId);
        objectInfoRequest.setObjectType(type);
        objectInfoRequest.setObjectIds(objectIds);
        objectInfoRequest.setToken(Token);
        objectInfoRequest.setLoginName(Str_User);
        objectInfoRequest.setServerId(serverId);

        apiService.getAPI().getWorkflowResourcesCall(objectInfoRequest).enqueue(new Callback<WorkflowResourceResponse>() {
            @Override
            public void onResponse(Call<WorkflowResourceResponse> call, Response<WorkflowResourceResponse> response) {
                WorkflowResourceResponse workflowResourceResponse = response.body();
                if (workflowResourceResponse == null) {

                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getWorkflowResourceError("No Internet");
                } else {
                    workflowView.getWorkflowResourceResponse(workflowResourceResponse);

                }
            }

            @Override
            public void onFailure(Call<WorkflowResourceResponse> call, Throwable t) {
                // Unlike the other callbacks, this one shows the toast for every failure,
                // including IllegalStateException.
                commonService.showErrorToast(MyApplication.getAppContext());
                workflowView.getWorkflowResourceError("No Internet");
            }

        });

    }


    /**
     * Reads stage properties for one stage of a team. The from string picks the view callback
     * case-insensitively: "workflow1" goes to the plain callbacks, and "workflow2" goes to the New
     * variants, which also receive stageResourceDetailsBulkCriteriaList unchanged. Any other value
     * still shows a toast on failure but reports nothing to the view. A null from throws inside
     * the callback.
     */
    public void sendGetWorkflowTeamPre(int stageId, int workflowteamId,final String from,final List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteriaList) {
        WFTeamStagePropertiesRequest wfTeamStagePropertiesRequest = new WFTeamStagePropertiesRequest();
        wfTeamStagePropertiesRequest.setStageId(stageId);
        wfTeamStagePropertiesRequest.setWorkflowTeamId(workflowteamId);
        wfTeamStagePropertiesRequest.setToken(Token);
        wfTeamStagePropertiesRequest.setLoginName(Str_User);
        wfTeamStagePropertiesRequest.setServerId(serverId);

        apiService.getAPI().getWorkflowTeamStagesResponseCall(wfTeamStagePropertiesRequest).enqueue(new Callback<WFTeamStagePropertiesResponse>() {
            @Override
            public void onResponse(Call<WFTeamStagePropertiesResponse> call, Response<WFTeamStagePropertiesResponse> response) {

                WFTeamStagePropertiesResponse workFlowStagesResponse = response.body();
                if (workFlowStagesResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // These are two separate ifs, but one string cannot equal both values, so at
                    // most one error callback runs.
                    if (from.equalsIgnoreCase("workflow1")) {
                        workflowView.getWorkflowTeamStageProperitesResponseError("No Internet");
                    }
                    if (from.equalsIgnoreCase("workflow2")) {
                        workflowView.getWorkflowTeamStagePropertiesResponseNewError("No Internet");

                    }
                }

                else {
                    if (from.equalsIgnoreCase("workflow1")) {
                        workflowView.getWorkflowTeamStagePropertiesResponse(workFlowStagesResponse);
                    }
                    if (from.equalsIgnoreCase("workflow2")) {
                        // The criteria list is not part of the request. It is held by the callback
                        // only so the view can use it in its next step.
                        workflowView.getWorkflowTeamStagePropertiesResponseNew(workFlowStagesResponse,stageResourceDetailsBulkCriteriaList);
                    }
                }
            }

            @Override
            public void onFailure(Call<WFTeamStagePropertiesResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                // Failure routing mirrors the null-body branch, so each caller sees its own error
                // method.
                if (from.equalsIgnoreCase("workflow1")) {
                    workflowView.getWorkflowTeamStageProperitesResponseError("No Internet");

                }
                if (from.equalsIgnoreCase("workflow2")) {
                    workflowView.getWorkflowTeamStagePropertiesResponseNewError("No Internet");

                }
            }
        });

    }


    /**
     * Uses the same request type as sendGetWorkflowTeamPre, but on the complete-stage endpoint and
     * without a stage id, so only the team id selects the data. Results go to
     * getCompleteStageResponse and errors to getCompleteStageError.
     */
    public void sendGetWorkflowCompleteStagePre(int workflowteamId) {
        WFTeamStagePropertiesRequest wfTeamStagePropertiesRequest = new WFTeamStagePropertiesRequest();

        wfTeamStagePropertiesRequest.setWorkflowTeamId(workflowteamId);
        wfTeamStagePropertiesRequest.setToken(Token);
        wfTeamStagePropertiesRequest.setLoginName(Str_User);
        wfTeamStagePropertiesRequest.setServerId(serverId);

        apiService.getAPI().getWorkflowTeamCompleteStageResponseCall(wfTeamStagePropertiesRequest).enqueue(new Callback<WFTeamStagePropertiesResponse>() {
            @Override
            public void onResponse(Call<WFTeamStagePropertiesResponse> call, Response<WFTeamStagePropertiesResponse> response) {

                WFTeamStagePropertiesResponse workFlowStagesResponse = response.body();
                if (workFlowStagesResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getCompleteStageError("No Internet");

                }

                else {
                    workflowView.getCompleteStageResponse(workFlowStagesResponse);
                }
            }

            @Override
            public void onFailure(Call<WFTeamStagePropertiesResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                workflowView.getCompleteStageError("No Internet");
            }
        });

    }



    /**
     * Lists the users of a group in a project, sending the type argument as the group code.
     * Results go to getGroupUsersResponse.
     */
    public void getGroupUsersPre(int projectId, int type) {

        GroupUsersListRequest userlist= new GroupUsersListRequest();
        userlist.setToken(Token);
        userlist.setLoginName(Str_User);
        userlist.setServerId(serverId);
        userlist.setGroupCode(type);
        userlist.setProjectId(projectId);

        apiService.getAPI().getGroupusersResponseCall(userlist).enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                UserListResponse useListResponse = response.body();
                if (useListResponse == null) {

                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getGroupUsersError("No Internet");
                } else {
                    workflowView.getGroupUsersResponse(useListResponse);

                }
            }

            // For any throwable this failure path shows no toast, unlike the null-body branch
            // above it; the view only gets getGroupUsersError.
            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                workflowView.getGroupUsersError("No Internet");

            }

        });

    }


    /**
     * Fetches resource details for several stages in one bulk call, then routes the result by
     * which constructor built the presenter. A Workflow presenter passes the response to
     * getWorkflowResourcesNewResponse. A CommonService presenter passes it to
     * closeWorkflowStartResponse together with the object list, context, object type and from.
     * Those extra values are not sent to the server; the callback holds them so the next step
     * continues with the same objects.
     */
    public void getNewWorkflowResourcePre(List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteria,final List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList,final int objectType,final Context context,final String from) {
        GetWFStageResourceDetailsBulk getWfStages = new GetWFStageResourceDetailsBulk();

        getWfStages.setStageResourceDetailsBulkCriteria(stageResourceDetailsBulkCriteria);
        getWfStages.setLoginName(Str_User);
        getWfStages.setToken(Token);
        getWfStages.setServerId(serverId);

        apiService.getAPI().getWorkflowStageResourceDetailsBulkResponseCall(getWfStages).enqueue(new Callback<WFStageResourceDetailsBulkResponse>() {
            @Override
            public void onResponse(Call<WFStageResourceDetailsBulkResponse> call, Response<WFStageResourceDetailsBulkResponse> response) {

                WFStageResourceDetailsBulkResponse WFStageResourceDetailsBulkResponse = response.body();
                if (WFStageResourceDetailsBulkResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // Error routing looks only at strFrom, not at from, so a CommonService
                    // presenter reports closeWorkflowStartError whatever from holds.
                    if (strFrom.equals("Workflow"))
                    {
                        workflowView.getWorkflowResourcesNewResponseError("No Internet");
                    }else
                    {

                        commonServiceView.closeWorkflowStartError("No Internet");
                    }
                }

                else {
                    // Success routing tests strFrom with two separate ifs, and the constructors
                    // only ever set these two values.
                    if (strFrom.equals("Workflow"))
                    {
                        workflowView.getWorkflowResourcesNewResponse(WFStageResourceDetailsBulkResponse);
                    }
                    if (strFrom.equals("CommonService")) {
                        // Only "Close" and "Approve" (case-sensitive) reach
                        // closeWorkflowStartResponse. Both call it the same way and pass from on,
                        // so the view can tell them apart. Any other from value produces no
                        // success callback at all.
                        if (from.equals("Close")) {
                            commonServiceView.closeWorkflowStartResponse(WFStageResourceDetailsBulkResponse, preValidatedWorkflowOperationObjectInfoList, context, objectType, from);
                        }
                        if (from.equals("Approve")) {
                            commonServiceView.closeWorkflowStartResponse(WFStageResourceDetailsBulkResponse, preValidatedWorkflowOperationObjectInfoList, context, objectType, from);

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<WFStageResourceDetailsBulkResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                // Same strFrom test as the null-body branch.
                if (strFrom.equals("Workflow"))
                {
                    workflowView.getWorkflowResourcesNewResponseError("No Internet");
                }else
                {

                    commonServiceView.closeWorkflowStartError("No Internet");
                }

            }
        });

    }


    /**
     * Requests the users at the current stages of each object, sending run ids and routing ids as
     * two parallel lists in object order. The response goes to workflowStageUsersResponse along
     * with the object type, object list, context and from, so the caller can continue the close or
     * approve flow with the same objects.
     */
    public void getWFStageUsersPre(List<StageResourceDetailsBulk> stageResourceDetailsBulk,final int objectType,final List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList,final Context context,final String from) {
        GetWFStageUserRequest getWfStages = new GetWFStageUserRequest();
        List<Integer>runIdList=new ArrayList<>();
        List<Integer>routingIdList=new ArrayList<>();
        // Index i of runIdList and routingIdList belongs to the same object. An empty object list
        // sends two empty lists.
        for (int i=0;i<preValidatedWorkflowOperationObjectInfoList.size();i++)
        {
            runIdList.add(preValidatedWorkflowOperationObjectInfoList.get(i).getRunId());
            routingIdList.add(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingId());
        }
        getWfStages.setWFRoutingIDs(routingIdList);
        getWfStages.setWFRunIDs(runIdList);
        // Resource status 0 and resource type 2 are fixed for every call from this method.
        getWfStages.setResourceStatus(0);
        getWfStages.setResourceType(2);
        getWfStages.setToken(Token);
        getWfStages.setLoginName(Str_User);
        getWfStages.setServerId(serverId);
        apiService.getAPI().getWorkflowStageUsersCall(getWfStages).enqueue(new Callback<GetWFStageUserResponse>() {
            @Override
            public void onResponse(Call<GetWFStageUserResponse> call, Response<GetWFStageUserResponse> response) {

                GetWFStageUserResponse getWFStageUserResponse = response.body();
                if (getWFStageUserResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // Errors go only to commonServiceView, so this method needs a presenter built
                    // with the CommonServiceView constructor.
                    commonServiceView.workflowStageUsersError("No Internet");

                }

                else {
                    commonServiceView.workflowStageUsersResponse(objectType,getWFStageUserResponse,preValidatedWorkflowOperationObjectInfoList,context,from);

                }
            }

            @Override
            public void onFailure(Call<GetWFStageUserResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                commonServiceView.workflowStageUsersError("No Internet");

            }
        });

    }


    /**
     * Queries run-stage status using only the first object's id and workflow team. Entries after
     * the first do not reach the request, and an empty list throws IndexOutOfBoundsException
     * before anything is sent.
     */
    public void getWorkflowRunStageStatus(List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList,int objectType)
    {
        WFRunStageStatusRequest wfRunStageStatusRequest=new WFRunStageStatusRequest();

        wfRunStageStatusRequest.setObjectId(preValidatedWorkflowOperationObjectInfoList.get(0).getObjectId());
        wfRunStageStatusRequest.setObjectType(objectType);
        wfRunStageStatusRequest.setToken(Token);
        wfRunStageStatusRequest.setLoginName(Str_User);
        wfRunStageStatusRequest.setWorkflowTeamId(preValidatedWorkflowOperationObjectInfoList.get(0).getWorkflowTeamId());
        wfRunStageStatusRequest.setServerId(serverId);

        apiService.getAPI().getWorkflowRunStageStatusResponseCall(wfRunStageStatusRequest).enqueue(new Callback<WFRunStageStatusResponse>() {
                                                                                                       @Override
                                                                                                       public void onResponse(Call<WFRunStageStatusResponse> call, Response<WFRunStageStatusResponse> response) {

                                                                                                           WFRunStageStatusResponse wfRunStageStatusResponse = response.body();
                                                                                                           if (wfRunStageStatusResponse == null) {
                                                                                                               commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                                               workflowView.getWorkflowRunStageError("No Internet");

                                                                                                           }

                                                                                                           else {
                                                                                                               workflowView.getWorkflowRunStageResponse(wfRunStageStatusResponse);

                                                                                                           }
                                                                                                       }

                                                                                                       @Override
                                                                                                       public void onFailure(Call<WFRunStageStatusResponse> call, Throwable t) {
                                                                                                           if (!(t instanceof IllegalStateException)) {
                                                                                                               commonService.showErrorToast(MyApplication.getAppContext());
                                                                                                           }
                                                                                                           workflowView.getWorkflowRunStageError("No Internet");
                                                                                                       }
                                                                                                   }
        );
    }
    /**
     * Fetches default stage colours with a request that carries only the session fields. Results
     * go to getDefaultWorkflowStaeColorResponse and errors to getDefaultWorkflowStageColorError.
     */
    public void getDefaultColorResponsePre() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setToken(Token);
        baseRequest.setLoginName(Str_User);
        baseRequest.setServerId(serverId);

        apiService.getAPI().getDefaultColorResponseCall(baseRequest).enqueue(new Callback<DefaultStageColorResponse>() {
                                                                                 @Override
                                                                                 public void onResponse(Call<DefaultStageColorResponse> call, Response<DefaultStageColorResponse> response) {

                                                                                     DefaultStageColorResponse defaultStageColorResponse = response.body();
                                                                                     if (defaultStageColorResponse == null) {
                                                                                         commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                         workflowView.getDefaultWorkflowStageColorError("No Internet");

                                                                                     } else {
                                                                                         workflowView.getDefaultWorkflowStaeColorResponse(defaultStageColorResponse);

                                                                                     }
                                                                                 }

                                                                                 @Override
                                                                                 public void onFailure(Call<DefaultStageColorResponse> call, Throwable t) {
                                                                                     if (!(t instanceof IllegalStateException)) {
                                                                                         commonService.showErrorToast(MyApplication.getAppContext());
                                                                                     }
                                                                                     workflowView.getDefaultWorkflowStageColorError("No Internet");
                                                                                 }
                                                                             }
        );
    }
    /**
     * Checks workflow permission for every selected object in one bulk call. Each object becomes a
     * SelectedObjects carrying its object, routing, routing-sub and run ids, and the security type
     * depends on objectType.
     */
    public void getWorkflowSecurityPre(List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList,int objectType) {
        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
        // One SelectedObjects per object, in list order. An empty list sends an empty selection.
        for (int i = 0; i < preValidatedWorkflowOperationObjectInfoList.size(); i++) {
            SelectedObjects selectedObjects = new SelectedObjects();
            selectedObjects.setObjectId(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId());
            selectedObjects.setRoutingId(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingId());
            selectedObjects.setRoutingSubId(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingSubId());
            selectedObjects.setRunId(preValidatedWorkflowOperationObjectInfoList.get(i).getRunId());
            selectedObjectsList.add(selectedObjects);
        }
        BulkCheckSecurityRequest bulkCheckSecurityRequest = new BulkCheckSecurityRequest();
        bulkCheckSecurityRequest.setObjectType(objectType);
        bulkCheckSecurityRequest.setSelectedObjects(selectedObjectsList);
        bulkCheckSecurityRequest.setToken(Token);
        bulkCheckSecurityRequest.setLoginName(Str_User);
        bulkCheckSecurityRequest.setServerId(serverId);
        // objectType 0 sends security type 14 and objectType 1 sends 6. Any other objectType
        // leaves the security type unset on the request.
        if (objectType==0)
        {

            bulkCheckSecurityRequest.setSecurityType(14);
        }
        if (objectType==1)
        {

            bulkCheckSecurityRequest.setSecurityType(6);
        }

        // Results go to getWorkflowSecurityResponse and errors to getWorkflowSecurityError.
        apiService.getAPI().getBulkCheckSecurityCall(bulkCheckSecurityRequest).enqueue(new Callback<BulkCheckSecurityResponse>() {
                                                                                           @Override
                                                                                           public void onResponse(Call<BulkCheckSecurityResponse> call, Response<BulkCheckSecurityResponse> response) {

                                                                                               BulkCheckSecurityResponse bulkCheckSecurityResponse = response.body();
                                                                                               if (bulkCheckSecurityResponse == null) {
                                                                                                   commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                                   workflowView.getWorkflowSecurityError("No Internet");

                                                                                               } else {
                                                                                                   workflowView.getWorkflowSecurityResponse(bulkCheckSecurityResponse);

                                                                                               }
                                                                                           }

                                                                                           @Override
                                                                                           public void onFailure(Call<BulkCheckSecurityResponse> call, Throwable t) {
                                                                                               if (!(t instanceof IllegalStateException)) {
                                                                                                   commonService.showErrorToast(MyApplication.getAppContext());
                                                                                               }
                                                                                               workflowView.getWorkflowSecurityError("No Internet");

                                                                                           }
                                                                                       }
        );
    }

    /**
     * Reads unguided workflow stage details through getNucleusAPI rather than getAPI. Unlike the
     * other requests here, it sets only the login name and token, with no server id.
     */
    public void getUnGuidedWorkflowStageDetailsPre() {
        NucleusGetUnGuidedWorkflowStageDetailsRequest nucleusGetUnGuidedWorkflowStageDetailsRequest = new NucleusGetUnGuidedWorkflowStageDetailsRequest();
       nucleusGetUnGuidedWorkflowStageDetailsRequest.setLoginName(Str_User);
       nucleusGetUnGuidedWorkflowStageDetailsRequest.setToken(Token);

        apiService.getNucleusAPI().getUnGuidedWorkflowStageDetailsCall(nucleusGetUnGuidedWorkflowStageDetailsRequest).enqueue(new Callback<NucleusGetUnGuidedWorkflowStageDetailsResponse>() {
                                                                                                                                   @Override
                                                                                                                                   public void onResponse(Call<NucleusGetUnGuidedWorkflowStageDetailsResponse> call, Response<NucleusGetUnGuidedWorkflowStageDetailsResponse> response) {

                                                                                                                                       NucleusGetUnGuidedWorkflowStageDetailsResponse nucleusGetUnGuidedWorkflowStageDetailsResponse= response.body();
                                                                                                                                       if (nucleusGetUnGuidedWorkflowStageDetailsResponse== null) {
                                                                                                                                           commonService.showToast(response.message(), MyApplication.getAppContext());
                                                                                                                                           workflowView.getUnGuidedWorkflowStageDetailsError("No Internet");

                                                                                                                                       }

                                                                                                                                       else {
                                                                                                                                           workflowView.getUnGuidedWorkflowStageDetailsResponse(nucleusGetUnGuidedWorkflowStageDetailsResponse);

                                                                                                                                       }
                                                                                                                                   }

                                                                                                                                   @Override
                                                                                                                                   public void onFailure(Call<NucleusGetUnGuidedWorkflowStageDetailsResponse> call, Throwable t) {
                                                                                                                                       if (!(t instanceof IllegalStateException)) {
                                                                                                                                           commonService.showErrorToast(MyApplication.getAppContext());
                                                                                                                                       }
                                                                                                                                       workflowView.getUnGuidedWorkflowStageDetailsError("No Internet");


                                                                                                                                   }
                                                                                                                               }
        );
    }

    /**
     * Closes the workflow for each given object in one request: one CloseRequestInfo per object,
     * processId i+1, and the same comments on all. Example: three objects with comments "done"
     * give processIds 1, 2 and 3, each carrying "done". Results and errors go to
     * commonServiceView. context must be non-null, because the error text is read from its string
     * resources.
     */
    public void closeDocumentWorkflow(List<PreValidatedWorkflowOperationObjectInfo> PreValidatedOperationObjectInfoList,String comments,final Context context)
    {
        CloseRequest closeRequest=new CloseRequest();
        List<CloseRequestInfo> closeRequestInfoList=new ArrayList<>();
        for (int i=0;i<PreValidatedOperationObjectInfoList.size();i++)
        {
            CloseRequestInfo closeRequestInfo=new CloseRequestInfo();

            closeRequestInfo.setObjectId(PreValidatedOperationObjectInfoList.get(i).getObjectId());
            // Object type is fixed to 0 for every entry rather than taken from the object.
            closeRequestInfo.setObjectType(0);
            // processId is the object's position in the list plus one.
            closeRequestInfo.setProcessId(i+1);
            closeRequestInfo.setRunId(PreValidatedOperationObjectInfoList.get(i).getRunId());
            closeRequestInfo.setRoutingId(PreValidatedOperationObjectInfoList.get(i).getRoutingId());
            closeRequestInfo.setRoutingSubId(PreValidatedOperationObjectInfoList.get(i).getRoutingSubId());
            closeRequestInfo.setComments(comments);
            closeRequestInfoList.add(closeRequestInfo);
        }
        closeRequest.setCloseRequestInfo(closeRequestInfoList);
        closeRequest.setToken(Token);
        closeRequest.setLoginName(Str_User);
        closeRequest.setServerId(serverId);

        apiService.getAPI().getCloseDocumentResponseCall(closeRequest).enqueue(new Callback<DocumentOperationResponse>() {
            @Override
            public void onResponse(Call<DocumentOperationResponse> call, Response<DocumentOperationResponse> response) {
                DocumentOperationResponse documentOperationResponse = response.body();
                if (documentOperationResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // The error text here is the localized R.string.Str_No_Internet_Connection
                    // rather than the literal "No Internet" used by the workflowView calls.
                    commonServiceView.closeWorkflowError(context.getString(R.string.Str_No_Internet_Connection));

                } else {
                    commonServiceView.closeWorkflowResponse(documentOperationResponse, context);

                }

            }

            @Override
            public void onFailure(Call<DocumentOperationResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                commonServiceView.closeWorkflowError(context.getString(R.string.Str_No_Internet_Connection));


            }
        });
    }
    /**
     * Builds the same CloseRequest as closeDocumentWorkflow, entry for entry. It posts to the
     * close-task endpoint and expects a TaskOperationResponse. Results go to
     * closeTaskWorkflowResponse with the context, and errors to closeTaskWorkflowError.
     */
    public void closeTaskWorkflow(List<PreValidatedWorkflowOperationObjectInfo> PreValidatedOperationObjectInfoList,String comments,final Context context)
    {
        CloseRequest closeRequest=new CloseRequest();
        List<CloseRequestInfo> closeRequestInfoList=new ArrayList<>();
        for (int i=0;i<PreValidatedOperationObjectInfoList.size();i++)
        {
            CloseRequestInfo closeRequestInfo=new CloseRequestInfo();

            closeRequestInfo.setObjectId(PreValidatedOperationObjectInfoList.get(i).getObjectId());
            // Also fixed at 0 here, as in closeDocumentWorkflow.
            closeRequestInfo.setObjectType(0);
            closeRequestInfo.setProcessId(i+1);
            closeRequestInfo.setRunId(PreValidatedOperationObjectInfoList.get(i).getRunId());
            closeRequestInfo.setRoutingId(PreValidatedOperationObjectInfoList.get(i).getRoutingId());
            closeRequestInfo.setRoutingSubId(PreValidatedOperationObjectInfoList.get(i).getRoutingSubId());
            closeRequestInfo.setComments(comments);
            closeRequestInfoList.add(closeRequestInfo);
        }
        closeRequest.setCloseRequestInfo(closeRequestInfoList);
        closeRequest.setToken(Token);
        closeRequest.setLoginName(Str_User);
        closeRequest.setServerId(serverId);

        // Close-task endpoint; its null-body and failure handling matches closeDocumentWorkflow.
        apiService.getAPI().getCloseTaskCall(closeRequest).enqueue(new Callback<TaskOperationResponse>() {
            @Override
            public void onResponse(Call<TaskOperationResponse> call, Response<TaskOperationResponse> response) {
                TaskOperationResponse taskOperationResponse = response.body();
                if (taskOperationResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.closeTaskWorkflowError(context.getString(R.string.Str_No_Internet_Connection));

                } else {
                    commonServiceView.closeTaskWorkflowResponse(taskOperationResponse, context);

                }

            }

            @Override
            public void onFailure(Call<TaskOperationResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                commonServiceView.closeTaskWorkflowError(context.getString(R.string.Str_No_Internet_Connection));


            }
        });
    }

    /**
     * Completes tasks by sending the caller's parameter list as-is; nothing is built or checked
     * here. Results go to getCompleteTaskResponse and errors to getCompletetaskError on
     * workflowView.
     */
    public void completeTaskWorkflow(List<TaskOperationParameters> taskOperationParamsList)
    {
        TaskOperationRequest taskOperationRequest=new TaskOperationRequest();
        taskOperationRequest.setTaskParametersForOperation(taskOperationParamsList);
        taskOperationRequest.setToken(Token);
        taskOperationRequest.setServerId(serverId);
        taskOperationRequest.setLoginName(Str_User);

        apiService.getAPI().getTaskCompleteResponseCall(taskOperationRequest).enqueue(new Callback<TaskCompleteResponse>() {
            @Override
            public void onResponse(Call<TaskCompleteResponse> call, Response<TaskCompleteResponse> response) {
                TaskCompleteResponse taskCompleteResponse = response.body();
                if (taskCompleteResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getCompletetaskError("No Internet");

                } else {
                    workflowView.getCompleteTaskResponse(taskCompleteResponse);

                }

            }

            @Override
            public void onFailure(Call<TaskCompleteResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                workflowView.getCompletetaskError("No Internet");


            }
        });
    }


    /**
     * Releases documents by putting the caller's list straight into a ReleaseDocumentRequest.
     * Results go to getCompleteDocumentResponse.
     */
    public void completeDocumentWorkflow(List<DocumentToRelease> documentsToReleaseList)
    {
        ReleaseDocumentRequest releaseDocumentRequest=new ReleaseDocumentRequest();
        releaseDocumentRequest.setDocumentsToRelease(documentsToReleaseList);
        releaseDocumentRequest.setToken(Token);
        releaseDocumentRequest.setLoginName(Str_User);
        releaseDocumentRequest.setServerId(serverId);

        apiService.getAPI().getReleaseDocumentResponseCall(releaseDocumentRequest).enqueue(new Callback<ReleaseDocumentResponse>() {
            @Override
            public void onResponse(Call<ReleaseDocumentResponse> call, Response<ReleaseDocumentResponse> response) {
                ReleaseDocumentResponse releaseDocumentResponse = response.body();
                if (releaseDocumentResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getCompleteDocumentResponseError("No Internet");

                } else {
                    workflowView.getCompleteDocumentResponse(releaseDocumentResponse);

                }

            }

            @Override
            public void onFailure(Call<ReleaseDocumentResponse> call, Throwable t) {
                // Here the view is told of the failure before the toast check runs, the reverse of
                // the order in the other failure handlers.
                workflowView.getCompleteDocumentResponseError("No Internet");
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }


            }
        });
    }

    /**
     * Sends documents on to their next stages. For each selected object it adds one object-info
     * row, then every stage entry, user and CC user whose document id matches that object, all
     * tagged with the object's processId. Each matched stage entry also yields a mail row.
     * Everything goes out in one call, with results to getSendDocumentResponse.
     */
    public void sendDocumentWorkflow( WorkflowObjectDetails workflowObjectDetails,List<WorkflowStages>workflowStagesList,List<WorkflowUserDetails>workflowUserDetailsList, List<WorkflowUserDetails>workflowCCuserDetailsList,List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList,int workflowOperationType,int objectType, int approvalofStage) {
        // Debug logs that print the inputs through their toString before the request is built.
        Log.d("workflowObjectDetails",""+workflowObjectDetails);
        Log.d("workflowStagesList",""+workflowStagesList);
        Log.d("workflowuserDetailsList",""+workflowUserDetailsList);
        Log.d("2orkflowuserDetailsList",""+workflowCCuserDetailsList);

        SendRequest sendRequest=new SendRequest();
        List<SendRequestObjectInfo>sendRequestObjectInfoList=new ArrayList<>();
        List<SendStages>sendStagesList=new ArrayList<>();
        List<WorkflowStageResource>workflowStageResourceList=new ArrayList<>();
        List<WorkflowMail>workflowMailList=new ArrayList<>();
        // processId i+1 is the object's position plus one, and every row built in this pass uses
        // it. Example: objects with ids 10 and 20 get processIds 1 and 2, so a stage entry for
        // document 20 is sent with processId 2.
        for (int i=0;i<preValidatedWorkflowOperationObjectInfoList.size();i++)
        {
            SendRequestObjectInfo sendRequestObjectInfo=new SendRequestObjectInfo();

            sendRequestObjectInfo.setProcessId(i+1);
            sendRequestObjectInfo.setRunId(preValidatedWorkflowOperationObjectInfoList.get(i).getRunId());
            sendRequestObjectInfo.setRoutingId(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingId());
            sendRequestObjectInfo.setRoutingSubId(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingSubId());
            sendRequestObjectInfo.setObjectType(objectType);
            sendRequestObjectInfo.setObjectId(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId());
            sendRequestObjectInfoList.add(sendRequestObjectInfo);

            // The inner scans are full passes. An object with several matching stage entries gets
            // several SendStages and mails; one with none gets only its object-info row.
            for(int k=0;k<workflowStagesList.size();k++)
            {
                // Stage matching compares by int value through intValue() on the object id, while
                // the user loops below compare with equals.
                if (workflowStagesList.get(k).getDocumentId()==preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId().intValue())
                {
                    SendStages sendStages=new SendStages();
                    sendStages.setProcessId(i+1);
                    sendStages.setStageId(workflowStagesList.get(k).getStageId());
                    sendStages.setTaskForNextStage(workflowStagesList.get(k).getTaskForNextStage());
                    sendStages.setTaskForNextStageCCUser(workflowStagesList.get(k).getTaskForNextStageCCuser());
                    sendStages.setRoutingComments(workflowStagesList.get(k).getRoutingComments());
                    // -1 means no approval stage. Any other value sets both the approval value and
                    // stage type 4 on every matched stage entry.
                    if (approvalofStage!=-1) {
                        sendStages.setApprovalOfStage(approvalofStage);
                        sendStages.setStageType(4);
                    }
                   sendStagesList.add(sendStages);
                    // The mail subject is the next-stage task and the content is the routing
                    // comments of the same stage entry.
                    WorkflowMail workflowMail=new WorkflowMail();
                    workflowMail.setProcessId(i+1);
                    workflowMail.setMailSubject(workflowStagesList.get(k).getTaskForNextStage());
                    workflowMail.setMailContent(workflowStagesList.get(k).getRoutingComments());
                    workflowMailList.add(workflowMail);


                }
            }
            // Regular users and CC users go into the same workflowStageResource list; only the
            // resource type copied from each entry tells them apart.
            for (int j=0;j<workflowUserDetailsList.size();j++)
            {

                // equals matches only when both ids are equal objects of the same boxed type,
                // unlike the int comparison used for stages.
                if (workflowUserDetailsList.get(j).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId()))
                {
                    WorkflowStageResource workflowStageResource=new WorkflowStageResource();
                    workflowStageResource.setProcessId(i+1);
                    workflowStageResource.setLoginName(workflowUserDetailsList.get(j).getLoginName());
                    workflowStageResource.setStageId(workflowUserDetailsList.get(j).getStageId());
                    workflowStageResource.setResourceType(workflowUserDetailsList.get(j).getResourceType());
                    workflowStageResource.setSequence(workflowUserDetailsList.get(j).getSequence());
                    workflowStageResourceList.add(workflowStageResource);


                }
            }
            // Same matching and copying for CC users, appended after the regular users of this
            // object.
            for (int j=0;j<workflowCCuserDetailsList.size();j++)
            {

                if (workflowCCuserDetailsList.get(j).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId()))
                {
                    WorkflowStageResource workflowStageResource=new WorkflowStageResource();
                    workflowStageResource.setProcessId(i+1);
                    workflowStageResource.setLoginName(workflowCCuserDetailsList.get(j).getLoginName());
                    workflowStageResource.setStageId(workflowCCuserDetailsList.get(j).getStageId());
                    workflowStageResource.setResourceType(workflowCCuserDetailsList.get(j).getResourceType());
                    workflowStageResource.setSequence(workflowCCuserDetailsList.get(j).getSequence());
                    workflowStageResourceList.add(workflowStageResource);
                }
            }
        }
        // The lists are assembled in object order across all objects, and the operation type
        // applies to the whole request.
        sendRequest.setWFOperationType(workflowOperationType);
        sendRequest.setSendRequestObjectInfo(sendRequestObjectInfoList);
        sendRequest.setSendStages(sendStagesList);
        sendRequest.setWorkflowStageResource(workflowStageResourceList);
        sendRequest.setWorkflowMail(workflowMailList);
        sendRequest.setToken(Token);
        sendRequest.setLoginName(Str_User);
        sendRequest.setServerId(serverId);

        // Send endpoint, expecting a DocumentOperationResponse; errors go to
        // getSendDocumentResponseError.
        apiService.getAPI().getSendResponseCall(sendRequest).enqueue(new Callback<DocumentOperationResponse>() {
            @Override
            public void onResponse(Call<DocumentOperationResponse> call, Response<DocumentOperationResponse> response) {
                DocumentOperationResponse documentOperationResponse = response.body();
                if (documentOperationResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getSendDocumentResponseError("No Internet");

                } else {
                    workflowView.getSendDocumentResponse(documentOperationResponse);

                }

            }

            @Override
            public void onFailure(Call<DocumentOperationResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                workflowView.getSendDocumentResponseError("No Internet");


            }
        });

    }
    /**
     * Builds the same SendRequest as sendDocumentWorkflow, with identical matching and processId
     * numbering but without the debug logging. It posts to the send-task endpoint and expects a
     * TaskOperationResponse. Results go to getSendTaskResponse and errors to getSendTaskError.
     */
    public void sendTaskWorkflow( WorkflowObjectDetails workflowObjectDetails,List<WorkflowStages>workflowStagesList,List<WorkflowUserDetails>workflowUserDetailsList, List<WorkflowUserDetails>workflowCCuserDetailsList,List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoList, int workflowOperationType, int objectType, int approvalofStage) {
        SendRequest sendRequest=new SendRequest();
        List<SendRequestObjectInfo>sendRequestObjectInfoList=new ArrayList<>();
        List<SendStages>sendStagesList=new ArrayList<>();
        List<WorkflowStageResource>workflowStageResourceList=new ArrayList<>();
        List<WorkflowMail>workflowMailList=new ArrayList<>();
        for (int i=0;i<preValidatedWorkflowOperationObjectInfoList.size();i++)
        {
            SendRequestObjectInfo sendRequestObjectInfo=new SendRequestObjectInfo();

            sendRequestObjectInfo.setProcessId(i+1);
            sendRequestObjectInfo.setRunId(preValidatedWorkflowOperationObjectInfoList.get(i).getRunId());
            sendRequestObjectInfo.setRoutingId(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingId());
            sendRequestObjectInfo.setRoutingSubId(preValidatedWorkflowOperationObjectInfoList.get(i).getRoutingSubId());
            sendRequestObjectInfo.setObjectType(objectType);
            sendRequestObjectInfo.setObjectId(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId());
            sendRequestObjectInfoList.add(sendRequestObjectInfo);

            for(int k=0;k<workflowStagesList.size();k++)
            {
                // Same int comparison of document id and object id as in sendDocumentWorkflow;
                // stage entries for other objects are skipped.
                if (workflowStagesList.get(k).getDocumentId()==preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId().intValue())
                {
                    SendStages sendStages=new SendStages();
                    sendStages.setProcessId(i+1);
                    sendStages.setStageId(workflowStagesList.get(k).getStageId());
                    sendStages.setTaskForNextStage(workflowStagesList.get(k).getTaskForNextStage());
                    sendStages.setTaskForNextStageCCUser(workflowStagesList.get(k).getTaskForNextStageCCuser());
                    sendStages.setRoutingComments(workflowStagesList.get(k).getRoutingComments());
                    // Same -1 rule as sendDocumentWorkflow: only a real value sets the approval
                    // and stage type 4.
                    if (approvalofStage!=-1) {
                        sendStages.setApprovalOfStage(approvalofStage);
                        sendStages.setStageType(4);
                    }

                    sendStagesList.add(sendStages);
                    WorkflowMail workflowMail=new WorkflowMail();
                    workflowMail.setProcessId(i+1);
                    workflowMail.setMailSubject(workflowStagesList.get(k).getTaskForNextStage());
                    workflowMail.setMailContent(workflowStagesList.get(k).getRoutingComments());
                    workflowMailList.add(workflowMail);


                }
            }
            // User and CC user matching uses equals, as in sendDocumentWorkflow.
            for (int j=0;j<workflowUserDetailsList.size();j++)
            {

                if (workflowUserDetailsList.get(j).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId()))
                {
                    WorkflowStageResource workflowStageResource=new WorkflowStageResource();
                    workflowStageResource.setProcessId(i+1);
                    workflowStageResource.setLoginName(workflowUserDetailsList.get(j).getLoginName());
                    workflowStageResource.setStageId(workflowUserDetailsList.get(j).getStageId());
                    workflowStageResource.setResourceType(workflowUserDetailsList.get(j).getResourceType());
                    workflowStageResource.setSequence(workflowUserDetailsList.get(j).getSequence());
                    workflowStageResourceList.add(workflowStageResource);


                }
            }
            for (int j=0;j<workflowCCuserDetailsList.size();j++)
            {

                if (workflowCCuserDetailsList.get(j).getDocumentId().equals(preValidatedWorkflowOperationObjectInfoList.get(i).getObjectId()))
                {
                    WorkflowStageResource workflowStageResource=new WorkflowStageResource();
                    workflowStageResource.setProcessId(i+1);
                    workflowStageResource.setLoginName(workflowCCuserDetailsList.get(j).getLoginName());
                    workflowStageResource.setStageId(workflowCCuserDetailsList.get(j).getStageId());
                    workflowStageResource.setResourceType(workflowCCuserDetailsList.get(j).getResourceType());
                    workflowStageResource.setSequence(workflowCCuserDetailsList.get(j).getSequence());
                    workflowStageResourceList.add(workflowStageResource);
                }
            }
        }
        sendRequest.setWFOperationType(workflowOperationType);
        sendRequest.setSendRequestObjectInfo(sendRequestObjectInfoList);
        sendRequest.setSendStages(sendStagesList);
        sendRequest.setWorkflowStageResource(workflowStageResourceList);
        sendRequest.setWorkflowMail(workflowMailList);
        sendRequest.setToken(Token);
        sendRequest.setLoginName(Str_User);
        sendRequest.setServerId(serverId);

        // Send-task endpoint; a null body from a non-2xx status leads to getSendTaskError after
        // the toast.
        apiService.getAPI().getSendTaskResponseCall(sendRequest).enqueue(new Callback<TaskOperationResponse>() {
            @Override
            public void onResponse(Call<TaskOperationResponse> call, Response<TaskOperationResponse> response) {
                TaskOperationResponse documentOperationResponse = response.body();
                if (documentOperationResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    workflowView.getSendTaskError("No Internet");

                } else {
                    workflowView.getSendTaskResponse(documentOperationResponse);

                }

            }

            @Override
            public void onFailure(Call<TaskOperationResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                workflowView.getSendTaskError("No Internet");


            }
        });

    }

}
