package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowStages;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentToRelease;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskOperationParameters;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

public class Workflow extends BaseActivityNavigation implements WorkflowView {

    List<GetNextStage> tempList;
    List<GetNextStage> getSingleStages;
    List<GetNextStage> getConditionNonParallelStages;
    List<GetNextStage> getConditionParallelStages;
    List<GetNextStage> getNextparallelStages;
    List<GetNextStage> bypassList;
    int commonDestinationStageId;
    List<NucleusCustomClass> nucleusCustomClassListtemp;
    public static List<WorkflowUserDetails> workflowTab2List;
    List<WorkflowStages> workflowStagesList;
    public static List<GetUserListResponse> workflowTab1List;
    Boolean isParallel, isSequence;
    int documentDisplayCount, stageDisplayCount;
    TextView  workflow_to, workflow_cc;
    EditText workflow_subject;
    String tabButton, tabFrom;
    CheckBox workflow_checkbox;
    WebView  workflow_msg;
    Button workflow_send;
    TextView workflow_sequence;
    int objecttype;
    List<TaskOperationParameters> taskOperationParametersList;
    List<DocumentToRelease> documentToReleaseList;
    List<WorkflowUserDetails> workflowCcUserDetailsList, workflowToUserDetailsList;
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;

    void userAddition() {
        try {
            Log.d("workflow_tab1", "" + workflowTab1List);
            Log.d("workflow_tab2", "" + workflowTab2List);
            Log.d("t", "" + workflowToUserDetailsList);
            Log.d("c", "" + workflowCcUserDetailsList);
            if (isParallel && bypassList.size() == 0) {
                int docId = (workflowToUserDetailsList.size() > 0) ? preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId() : 0;
                int ccDocId = (workflowCcUserDetailsList.size() > 0) ? preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId() : 0;
                int currentStageId = (tempList.size() > 0) ? tempList.get(stageDisplayCount).getDestinationStageId() : 0;
                for (int r = 0; r < workflowToUserDetailsList.size(); r++) {
                    if (workflowToUserDetailsList.get(r).getDocumentId().equals(docId) && workflowToUserDetailsList.get(r).getStageId().equals(currentStageId) && tabFrom.equalsIgnoreCase("To") && tabButton.equalsIgnoreCase("Ok")) {
                        workflowToUserDetailsList.remove(r);
                        workflowToUserDetailsList.add(r, null);
                    }
                }
                for (int c = 0; c < workflowCcUserDetailsList.size(); c++) {
                    if (workflowCcUserDetailsList.get(c).getDocumentId().equals(ccDocId) && workflowCcUserDetailsList.get(c).getStageId().equals(currentStageId) && tabFrom.equalsIgnoreCase("Cc") && tabButton.equalsIgnoreCase("Ok")) {
                        workflowCcUserDetailsList.remove(c);
                        workflowCcUserDetailsList.add(c, null);
                    }
                }
                // entries marked with null above are dropped here
                while (workflowToUserDetailsList.remove(null)) ;
                while (workflowCcUserDetailsList.remove(null)) ;
            } else {
                int docId = (workflowToUserDetailsList.size() > 0) ? preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId() : 0;
                int ccDocId = (workflowCcUserDetailsList.size() > 0) ? preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId() : 0;
                for (int r = 0; r < workflowToUserDetailsList.size(); r++) {
                    if (workflowToUserDetailsList.get(r).getDocumentId().equals(docId) && tabFrom.equalsIgnoreCase("To") && tabButton.equalsIgnoreCase("Ok")) {
                        workflowToUserDetailsList.remove(r);
                        workflowToUserDetailsList.add(r, null);
                    }
                }
                for (int c = 0; c < workflowCcUserDetailsList.size(); c++) {
                    if (workflowCcUserDetailsList.get(c).getDocumentId().equals(ccDocId) && tabFrom.equalsIgnoreCase("Cc") && tabButton.equalsIgnoreCase("Ok")) {
                        workflowCcUserDetailsList.remove(c);
                        workflowCcUserDetailsList.add(c, null);
                    }
                }
                while (workflowToUserDetailsList.remove(null)) ;
                while (workflowCcUserDetailsList.remove(null)) ;
            }
            Log.d("t", "" + workflowToUserDetailsList);
            Log.d("c", "" + workflowCcUserDetailsList);
            if (bypassList.size() > 0) {
                for (int i = 0; i < workflowTab2List.size(); i++) {
                    if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowTab2List.get(i).getStageId().equals(bypassList.get(0).getDestinationStageId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                        workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                        workflowUserDetails.setStageId(bypassList.get(0).getDestinationStageId());
                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                        workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                        if (tabFrom.equals("To")) {
                            workflowUserDetails.setResourceType(2);
                            workflowToUserDetailsList.add(workflowUserDetails);
                        }
                        if (tabFrom.equals("Cc")) {
                            workflowUserDetails.setResourceType(1);
                            workflowCcUserDetailsList.add(workflowUserDetails);
                        }
                    }
                }
            } else if (getSingleStages.size() > 0) {
                for (int i = 0; i < workflowTab2List.size(); i++) {
                    if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                        workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                        workflowUserDetails.setStageId(commonDestinationStageId);
                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                        workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                        if (tabFrom.equals("To")) {
                            workflowUserDetails.setResourceType(2);
                            workflowToUserDetailsList.add(workflowUserDetails);
                        }
                        if (tabFrom.equals("Cc")) {
                            workflowUserDetails.setResourceType(1);
                            workflowCcUserDetailsList.add(workflowUserDetails);
                        }
                    }
                }
            } else if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0) {
                for (int i = 0; i < workflowTab2List.size(); i++) {
                    if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowTab2List.get(i).getStageId().equals(tempList.get(0).getDestinationStageId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                        workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                        workflowUserDetails.setStageId(tempList.get(0).getDestinationStageId());
                        workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                        if (tabFrom.equals("To")) {
                            workflowUserDetails.setResourceType(2);
                            workflowToUserDetailsList.add(workflowUserDetails);
                        }
                        if (tabFrom.equals("Cc")) {
                            workflowUserDetails.setResourceType(1);
                            workflowCcUserDetailsList.add(workflowUserDetails);
                        }
                    }
                }
            } else if (getNextparallelStages.size() > 0) {
                for (int i = 0; i < workflowTab2List.size(); i++) {
                    if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowTab2List.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                        workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                        workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                        workflowUserDetails.setStageId(tempList.get(stageDisplayCount).getDestinationStageId());
                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                        if (tabFrom.equals("To")) {
                            workflowUserDetails.setResourceType(2);
                            workflowToUserDetailsList.add(workflowUserDetails);
                        }
                        if (tabFrom.equals("Cc")) {
                            workflowUserDetails.setResourceType(1);
                            workflowCcUserDetailsList.add(workflowUserDetails);
                        }
                    }
                }
            }
            Log.d("hello","Hi");
            if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
                if (nucleusCustomClassListtemp.size() > 0) {
                    for (int i = 0; i < workflowTab2List.size(); i++) {
                        if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowTab2List.get(i).getStageId().equals(nucleusCustomClassListtemp.get(stageDisplayCount).getStageId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                            WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                            workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                            workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                            workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                            workflowUserDetails.setStageId(nucleusCustomClassListtemp.get(stageDisplayCount).getStageId());
                            workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            if (tabFrom.equals("To")) {
                                workflowUserDetails.setResourceType(2);
                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                            if (tabFrom.equals("Cc")) {
                                workflowUserDetails.setResourceType(1);
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }
                        }
                    }
                } else if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1) {
                    for (int i = 0; i < workflowTab2List.size(); i++) {
                        if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                            WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                            workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                            workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                            workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                            workflowUserDetails.setStageId(2);
                            workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            if (tabFrom.equals("To")) {
                                workflowUserDetails.setResourceType(2);
                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                            if (tabFrom.equals("Cc")) {
                                workflowUserDetails.setResourceType(1);
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < workflowTab2List.size(); i++) {
                        if (workflowTab2List.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && !tabButton.equalsIgnoreCase("Cancel")) {
                            WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                            workflowUserDetails.setUsername(workflowTab2List.get(i).getUsername());
                            workflowUserDetails.setLoginName(workflowTab2List.get(i).getLoginName());
                            workflowUserDetails.setSequence(workflowTab2List.get(i).getSequence());
                            workflowUserDetails.setStageId(1);
                            workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            if (tabFrom.equals("To")) {
                                workflowUserDetails.setResourceType(2);
                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                            if (tabFrom.equals("Cc")) {
                                workflowUserDetails.setResourceType(1);
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }
                        }
                    }
                }
                Log.d("To", "" + workflowToUserDetailsList);
                Log.d("Cc", "" + workflowCcUserDetailsList);
                if (nucleusCustomClassListtemp.size() > 0 || workflowToUserDetailsList.size() > 0 || workflowCcUserDetailsList.size() > 0) {
                    workflow_send.setText(getString(R.string.Str_Send));
                    workflow_subject.setEnabled(true);
                    workflow_subject.setText(workflowStagesList.get(0).getTaskForNextStage());
                    workflow_msg.loadUrl("about:blank");
                    workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" +
                            workflowStagesList.get(0).getRoutingComments() + "</div>", "text/html", "UTF-8", "");
                } else {
                    workflow_send.setText(getString(R.string.Str_Complete));
                    workflow_subject.setEnabled(false);
                    workflow_subject.setText("");
                    if (objecttype == 0) {
                        workflow_msg.loadUrl("about:blank");
                        workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" +
                                documentToReleaseList.get(0).getRemarks() + "</div>", "text/html", "UTF-8", "");
                    }
                    if (objecttype == 1) {
                        workflow_msg.loadUrl("about:blank");
                        workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" +
                                taskOperationParametersList.get(0).getRemarks() + "</div>", "text/html", "UTF-8", "");
                    }
                }
                if (workflowToUserDetailsList.size() > 0) {
                    if (isSequence)
                        workflow_sequence.setVisibility(View.VISIBLE);
                }
            }

            if (isParallel && bypassList.size() == 0) {
                String toUser = "";
                for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                    if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowToUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId())) {
                        if (toUser.equals(""))
                            toUser += workflowToUserDetailsList.get(i).getUsername();
                        else
                            toUser += "," + workflowToUserDetailsList.get(i).getUsername();
                    }
                }
                workflow_to.setText(toUser);
                String ccUser = "";
                for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                    if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowCcUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId())) {
                        if (ccUser.equals(""))
                            ccUser += workflowCcUserDetailsList.get(i).getUsername();
                        else
                            ccUser += "," + workflowCcUserDetailsList.get(i).getUsername();
                    }
                }
                workflow_cc.setText(ccUser);
            } else {
                String toUser = "";
                for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                    if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                        if (toUser.equals(""))
                            toUser += workflowToUserDetailsList.get(i).getUsername();
                        else
                            toUser += "," + workflowToUserDetailsList.get(i).getUsername();
                    }
                }
                workflow_to.setText(toUser);
                String ccUser = "";
                for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                    if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                        if (ccUser.equals(""))
                            ccUser += workflowCcUserDetailsList.get(i).getUsername();
                        else
                            ccUser += "," + workflowCcUserDetailsList.get(i).getUsername();
                    }
                }
                workflow_cc.setText(ccUser);
            }
            if (workflow_checkbox.isChecked()) {
                workflow_stage_resource_assign();
            }

        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

}
