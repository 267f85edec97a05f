package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowStages;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.interfaces.UserDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentToRelease;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskOperationParameters;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessages;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

public class Workflow extends BaseActivityNavigation implements WorkflowView {

    TransparentProgressDialog pd;
    TextView workflow_to, workflow_cc;
    CheckBox workflow_checkbox;
    EditText workflow_subject;
    WebView workflow_msg;
    Button workflow_send;
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    List<GetNextStage> tempList;
    List<NucleusCustomClass> nucleusCustomClassListtemp;
    List<GetNextStage> getSingleStages;
    List<GetNextStage> getNextparallelStages;
    List<GetNextStage> getConditionNonParallelStages;
    List<GetNextStage> getConditionParallelStages;
    List<GetNextStage> bypassList;
    List<WorkflowStages> workflowStagesList;
    List<TaskOperationParameters> taskOperationParametersList;
    List<DocumentToRelease> documentToReleaseList;
    List<WorkflowUserDetails> workflowToUserDetailsList;
    List<WorkflowUserDetails> workflowCcUserDetailsList;
    List<GetUserListResponse> tempUserListResponsesTo;
    List<GetUserListResponse> tempuserCcListResponses;
    int objecttype;
    int documentDisplayCount;
    int stageDisplayCount;
    Boolean isParallel;
    int commonDestinationStageId;

    @Override
    public void getWorkflowRoutingMessagesResponse(RoutingMessages routingMessages) {
        try
        {
            workflowStagesList.clear();
        if (getSingleStages.size() > 0) {
            for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                WorkflowStages workflowStages = new WorkflowStages();
                workflowStages.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                workflowStages.setStageId(commonDestinationStageId);
                workflowStages.setTaskForNextStage(routingMessages.getRoutingMessagesList().get(0).getRouteSubject());
                workflowStages.setTaskForNextStageCCuser(routingMessages.getRoutingMessagesList().get(0).getcCMessage());
                workflowStages.setRoutingComments(routingMessages.getRoutingMessagesList().get(0).getRouteMessage());
                workflowStagesList.add(workflowStages);
            }
        } else if (tempList.size() > 0 && !isParallel) {
            for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                WorkflowStages workflowStages = new WorkflowStages();
                workflowStages.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                workflowStages.setStageId(tempList.get(0).getDestinationStageId());
                workflowStages.setTaskForNextStage(routingMessages.getRoutingMessagesList().get(0).getRouteSubject());
                workflowStages.setTaskForNextStageCCuser(routingMessages.getRoutingMessagesList().get(0).getcCMessage());
                workflowStages.setRoutingComments(routingMessages.getRoutingMessagesList().get(0).getRouteMessage());
                workflowStagesList.add(workflowStages);
            }
        } else if (tempList.size() > 0 && isParallel && bypassList.size() == 0) {
            for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                for (int k = 0; k < tempList.size(); k++) {
                    WorkflowStages workflowStages = new WorkflowStages();
                    workflowStages.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                    workflowStages.setStageId(tempList.get(k).getDestinationStageId());
                    workflowStages.setTaskForNextStage(routingMessages.getRoutingMessagesList().get(k).getRouteSubject());
                    workflowStages.setTaskForNextStageCCuser(routingMessages.getRoutingMessagesList().get(k).getcCMessage());
                    workflowStages.setRoutingComments(routingMessages.getRoutingMessagesList().get(k).getRouteMessage());
                    workflowStagesList.add(workflowStages);
                }
            }
        } else if (bypassList.size() > 0) {
            for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                WorkflowStages workflowStages = new WorkflowStages();
                workflowStages.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                workflowStages.setStageId(bypassList.get(0).getDestinationStageId());
                workflowStages.setTaskForNextStage(routingMessages.getRoutingMessagesList().get(0).getRouteSubject());
                workflowStages.setTaskForNextStageCCuser(routingMessages.getRoutingMessagesList().get(0).getcCMessage());
                workflowStages.setRoutingComments(routingMessages.getRoutingMessagesList().get(0).getRouteMessage());
                workflowStagesList.add(workflowStages);
            }
        }
        if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
            for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                WorkflowStages workflowStages = new WorkflowStages();
                workflowStages.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                if (nucleusCustomClassListtemp.size() > 0) {
                    workflowStages.setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                } else if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1) {
                    workflowStages.setStageId(2);
                } else {
                    workflowStages.setStageId(1);
                }
                workflowStages.setTaskForNextStage(routingMessages.getRoutingMessagesList().get(0).getRouteSubject());
                workflowStages.setTaskForNextStageCCuser(routingMessages.getRoutingMessagesList().get(0).getcCMessage());
                workflowStages.setRoutingComments(routingMessages.getRoutingMessagesList().get(0).getRouteMessage());
                workflowStagesList.add(workflowStages);
            }
            if (objecttype == 0) {
                for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                    DocumentToRelease documentToRelease = new DocumentToRelease();
                    documentToRelease.setRemarks("COMPLETED");
                    documentToRelease.setDocId(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                    documentToRelease.setProcessId(j + 1);
                    documentToReleaseList.add(documentToRelease);
                }
            }
            if (objecttype == 1) {
                for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                    TaskOperationParameters taskOperationParameters = new TaskOperationParameters();
                    taskOperationParameters.setRemarks("COMPLETED");
                    taskOperationParameters.setTaskID(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId());
                    taskOperationParameters.setProcessId(j + 1);
                    taskOperationParametersList.add(taskOperationParameters);
                }
            }
        }
        if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
            if (workflow_send.getText().toString().equalsIgnoreCase("Send")) {
                workflow_msg.getSettings().setJavaScriptEnabled(true);
                String editableData="<div contenteditable='true' style='outline:none;'>" + routingMessages.getRoutingMessagesList().get(0).getRouteMessage() + "</div>";
                workflow_msg.loadDataWithBaseURL("", editableData, "text/html", "UTF-8", "");
                workflow_subject.setText(routingMessages.getRoutingMessagesList().get(0).getRouteSubject());
                workflow_subject.setEnabled(true);
            } else {
                workflow_msg.getSettings().setJavaScriptEnabled(true);
                String editableData="<div contenteditable='true' style='outline:none;'>" + "COMPLETED" + "</div>";

                workflow_msg.loadDataWithBaseURL("", editableData, "text/html", "UTF-8", "");
                workflow_subject.setEnabled(false);
            }
        } else {
            workflow_msg.getSettings().setJavaScriptEnabled(true);
            String editableData="<div contenteditable='true' style='outline:none;'>" + routingMessages.getRoutingMessagesList().get(0).getRouteMessage() + "</div>";

            workflow_msg.loadDataWithBaseURL("", editableData, "text/html", "UTF-8", "");
            workflow_subject.setText(routingMessages.getRoutingMessagesList().get(0).getRouteSubject());
            workflow_subject.setEnabled(true);
        }
        pd.dismiss();
        Log.d("WorkflowStagesList", workflowStagesList + "");
    } catch (Exception e) {
        Log.d("e", e.toString());
    }
    }

    @Override
    public void getWorkflowRoutingMessagesError(String message) {
        try {
            pd.dismiss();
        }catch (Exception e){

        }

    }

    @Override
    public void getUsersResponse(final UserListResponse userListResponse, final String type) {
        try {
            UserDialog userDialog = null;
            if (isParallel) {
                if (type.equals("To")) {
                    tempUserListResponsesTo = new ArrayList<>();
                    for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                        if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) &&
                                workflowToUserDetailsList.get(i).getStageId() != null &&
                                workflowToUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId())) {
                            GetUserListResponse getUserListResponse = new GetUserListResponse();
                            getUserListResponse.setUserName(workflowToUserDetailsList.get(i).getUsername());
                            getUserListResponse.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                            getUserListResponse.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                            tempUserListResponsesTo.add(getUserListResponse);
                        }
                    }
                    userDialog = new UserDialog(Workflow.this, userListResponse.
                            getUserListResponseCollection(), tempUserListResponsesTo);
                } else if (type.equals("Cc")) {
                    tempuserCcListResponses = new ArrayList<>();
                    for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                        if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) &&
                                workflowCcUserDetailsList.get(i).getStageId() != null &&
                                workflowCcUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId())) {
                            GetUserListResponse getUserListResponse = new GetUserListResponse();
                            getUserListResponse.setUserName(workflowCcUserDetailsList.get(i).getUsername());
                            getUserListResponse.setLoginName(workflowCcUserDetailsList.get(i).getLoginName());
                            getUserListResponse.setResourceType(workflowCcUserDetailsList.get(i).getResourceType());
                            tempuserCcListResponses.add(getUserListResponse);
                        }
                    }
                    userDialog = new UserDialog(Workflow.this, userListResponse.
                            getUserListResponseCollection(), tempuserCcListResponses);
                }
            } else {
                if (type.equals("To")) {
                    tempUserListResponsesTo = new ArrayList<>();
                    for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                        if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                            GetUserListResponse getUserListResponse = new GetUserListResponse();
                            getUserListResponse.setUserName(workflowToUserDetailsList.get(i).getUsername());
                            getUserListResponse.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                            getUserListResponse.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                            getUserListResponse.setSequence(workflowToUserDetailsList.get(i).getSequence());
                            tempUserListResponsesTo.add(getUserListResponse);
                        }
                    }
                    userDialog = new UserDialog(Workflow.this, userListResponse.
                            getUserListResponseCollection(), tempUserListResponsesTo);
                } else if (type.equals("Cc")) {
                    tempuserCcListResponses = new ArrayList<>();
                    for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                        if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                            GetUserListResponse getUserListResponse = new GetUserListResponse();
                            getUserListResponse.setUserName(workflowCcUserDetailsList.get(i).getUsername());
                            getUserListResponse.setLoginName(workflowCcUserDetailsList.get(i).getLoginName());
                            getUserListResponse.setResourceType(workflowCcUserDetailsList.get(i).getResourceType());
                            getUserListResponse.setSequence(workflowCcUserDetailsList.get(i).getSequence());
                            tempuserCcListResponses.add(getUserListResponse);
                        }
                    }
                    userDialog = new UserDialog(Workflow.this, userListResponse.
                            getUserListResponseCollection(), tempuserCcListResponses);
                }
            }
            userDialog.setCanceledOnTouchOutside(false);
            userDialog.show();
            userDialog.setuserDialogListener(new UserDialogListener() {
                @Override
                public void userDialogCanceled() {
                }

                @Override
                public void userDialogList(List<GetUserListResponse> getUserListResponseList) {
                    String userNameNew = "";
                    for (int i = 0; i < getUserListResponseList.size(); i++) {
                        if (userNameNew.equals("")) {
                            userNameNew = userNameNew + getUserListResponseList.get(i).getUserName();
                        } else {
                            userNameNew = userNameNew + "," + getUserListResponseList.get(i).getUserName();
                        }
                    }
                    if (type.equals("To")) {
                        workflow_to.setText(userNameNew);
                    }
                    if (type.equals("Cc")) {
                        workflow_cc.setText(userNameNew);
                    }
                    // Previous selections for the shown document (and stage) are marked null, then dropped
                    if (isParallel) {
                        for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                            if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && type.equals("To") &&
                                    workflowToUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId())) {
                                workflowToUserDetailsList.remove(i);
                                workflowToUserDetailsList.add(i, null);
                            }
                        }
                        while (workflowToUserDetailsList.remove(null)) {

                        }
                        for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                            if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && type.equals("Cc") &&
                                    workflowCcUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId())) {
                                workflowCcUserDetailsList.remove(i);
                                workflowCcUserDetailsList.add(i, null);
                            }
                        }
                        while (workflowCcUserDetailsList.remove(null)) {

                        }
                    } else {
                        for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                            if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && type.equals("To")
                                    ) {
                                workflowToUserDetailsList.remove(i);
                                workflowToUserDetailsList.add(i, null);
                            }
                        }
                        while (workflowToUserDetailsList.remove(null)) {

                        }
                        for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                            if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && type.equals("Cc")
                                    ) {
                                workflowCcUserDetailsList.remove(i);
                                workflowCcUserDetailsList.add(i, null);
                            }
                        }
                        while (workflowCcUserDetailsList.remove(null)) {

                        }
                    }
                    if (getSingleStages.size() > 0) {
                        for (int j = 0; j < getUserListResponseList.size(); j++) {
                            WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                            workflowUserDetails.setUsername(getUserListResponseList.get(j).getUserName());
                            workflowUserDetails.setLoginName(getUserListResponseList.get(j).getLoginName());
                            workflowUserDetails.setStageId(commonDestinationStageId);

                            workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            workflowUserDetails.setSequence(getUserListResponseList.get(j).getSequence());
                            if (type.equals("To")) {
                                workflowUserDetails.setResourceType(2);
                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                            if (type.equals("Cc")) {
                                workflowUserDetails.setResourceType(1);
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }

                        }
                    }
                    if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0) {

                        for (int j = 0; j < getUserListResponseList.size(); j++) {
                            WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                            workflowUserDetails.setUsername(getUserListResponseList.get(j).getUserName());
                            workflowUserDetails.setLoginName(getUserListResponseList.get(j).getLoginName());
                            workflowUserDetails.setStageId(tempList.get(0).getDestinationStageId());
                            workflowUserDetails.setSequence(getUserListResponseList.get(j).getSequence());
                            workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            if (type.equals("To")) {
                                workflowUserDetails.setResourceType(2);
                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                            if (type.equals("Cc")) {
                                workflowUserDetails.setResourceType(1);
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }

                        }

                    }

                    if (getNextparallelStages.size() > 0) {
                        for (int k = 0; k < getUserListResponseList.size(); k++) {
                            WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                            workflowUserDetails.setUsername(getUserListResponseList.get(k).getUserName());
                            workflowUserDetails.setLoginName(getUserListResponseList.get(k).getLoginName());
                            workflowUserDetails.setSequence(getUserListResponseList.get(k).getSequence());
                            workflowUserDetails.setStageId(tempList.get(stageDisplayCount).getDestinationStageId());
                            workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            if (type.equals("To")) {
                                workflowUserDetails.setResourceType(2);
                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                            if (type.equals("Cc")) {
                                workflowUserDetails.setResourceType(1);
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }
                        }
                    }
                    if (workflow_checkbox.isChecked()) {
                        workflow_stage_resource_assign();

                    }
                    Log.d("workflowTo", workflowToUserDetailsList+"");
                    Log.d("workflowCc", workflowCcUserDetailsList+"");
                }
            });
            pd.dismiss();
        }catch (Exception e){
            Log.d("e",e.toString());
        }
    }
}
