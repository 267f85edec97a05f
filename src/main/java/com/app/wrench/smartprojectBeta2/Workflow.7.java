/*
 * Turns a workflow resource response into the To and CC recipients for a set of documents, and
 * reports the result of sending those documents, as the WorkflowView callbacks of an activity. The
 * resource callback checks each resource in the response against stage data held in fields:
 * getNextStages, tempList, getConditionNonParallelStages and commonDestinationStageId. It joins
 * matching user names into comma-separated text for the two labels. It also builds one
 * WorkflowUserDetails entry for each matching user and each pre-validated document. The send
 * callback either shows per-document errors as HTML or shows a success toast and calls
 * backControl. Every callback dismisses the shared progress dialog pd.
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceResponse;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * These callbacks only read the fields below and never create them, so every list and view must be
 * assigned before a response arrives; a null one throws inside the try block, which only logs it.
 */
public class Workflow extends BaseActivityNavigation implements WorkflowView {

    /**
     * Supplies the connection check, the toasts and the two error dialogs used by the callbacks.
     */
    CommonService commonService;
    /**
     * Progress dialog that each callback below dismisses, on success and on error alike.
     */
    TransparentProgressDialog pd;
    /**
     * Stages whose destination IDs are matched when commonDestinationStageId is 0; detail entries
     * come from every stage in it, but only the first stage's destination adds names to the
     * labels.
     */
    List<GetNextStage> tempList;
    /**
     * Only its size is read here: if it is non-empty, resources whose stage equals
     * commonDestinationStageId are collected.
     */
    List<GetNextStage> getNextStages;
    /**
     * Chooses the branch: 0 enables the tempList pass and nonzero enables the
     * getConditionNonParallelStages pass, while the getNextStages pass compares against it in both
     * cases.
     */
    int commonDestinationStageId;
    /**
     * Stages matched when commonDestinationStageId is nonzero, handled the same way as tempList,
     * with only the first stage's destination naming users in the labels.
     */
    List<GetNextStage> getConditionNonParallelStages;

    /**
     * Documents to route; each matched resource is repeated once per entry here, with the entry's
     * object ID stored as the document ID.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;

    TextView workflow_cc, workflow_to;
    /**
     * Cleared at the start of each resource response and then refilled, so they always reflect the
     * latest response only.
     */
    List<WorkflowUserDetails> workflowToUserDetailsList;
    List<WorkflowUserDetails> workflowCcUserDetailsList;

    @Override
    public void getWorkflowResourceResponseCondition(WorkflowResourceResponse workflowResourceResponse) {
        try {
            String toUserList = "";
            String ccUserList = "";

            // Without this clear, a second response would append to the entries of the first.
            workflowToUserDetailsList.clear();
            workflowCcUserDetailsList.clear();


            // First pass: only the resources on commonDestinationStageId. When that ID is 0, this
            // matches resources whose stage is 0.
            if (getNextStages.size() > 0) {

                for (int j = 0; j < workflowResourceResponse.getWorkflowResourceList().size(); j++) {

                    if (workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType() == 2 && workflowResourceResponse.getWorkflowResourceList().get(j).getStageId() == commonDestinationStageId) {

                        // A comma is added only before the second and later names, so a single
                        // name has no separator; the check looks at the string as a whole, so
                        // names from earlier passes also count.
                        if (!toUserList.equals("")) {
                            toUserList = toUserList + "," + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                        } else {
                            toUserList = toUserList + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                        }


                        // Fans the user out across all documents: two matching users and three
                        // documents make six entries, each storing commonDestinationStageId as its
                        // stage.
                        for (int g = 0; g < preValidatedWorkflowOperationObjectInfos.size(); g++) {

                            WorkflowUserDetails toWorkflowUserDetailsList = new WorkflowUserDetails();

                            toWorkflowUserDetailsList.setUsername(workflowResourceResponse.getWorkflowResourceList().get(j).getUserName());
                            toWorkflowUserDetailsList.setLoginName(workflowResourceResponse.getWorkflowResourceList().get(j).getLoginName());
                            toWorkflowUserDetailsList.setResourceType(workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType());
                            toWorkflowUserDetailsList.setSequence(workflowResourceResponse.getWorkflowResourceList().get(j).getSequence());
                            toWorkflowUserDetailsList.setStageId(commonDestinationStageId);
                            toWorkflowUserDetailsList.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(g).getObjectId());


                            workflowToUserDetailsList.add(toWorkflowUserDetailsList);
                        }
                    }

                    // Same as the To branch above, but for type 1 resources, which fill the CC
                    // label and CC list.
                    if (workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType() == 1 && workflowResourceResponse.getWorkflowResourceList().get(j).getStageId() == commonDestinationStageId) {

                        if (!ccUserList.equals("")) {
                            ccUserList = ccUserList + "," + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                        } else {
                            ccUserList = ccUserList + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                        }


                        for (int g = 0; g < preValidatedWorkflowOperationObjectInfos.size(); g++) {

                            WorkflowUserDetails ccWorkflowUserDetailsList = new WorkflowUserDetails();

                            ccWorkflowUserDetailsList.setUsername(workflowResourceResponse.getWorkflowResourceList().get(j).getUserName());
                            ccWorkflowUserDetailsList.setLoginName(workflowResourceResponse.getWorkflowResourceList().get(j).getLoginName());
                            ccWorkflowUserDetailsList.setResourceType(workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType());
                            ccWorkflowUserDetailsList.setSequence(workflowResourceResponse.getWorkflowResourceList().get(j).getSequence());
                            ccWorkflowUserDetailsList.setStageId(commonDestinationStageId);
                            ccWorkflowUserDetailsList.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(g).getObjectId());


                            workflowCcUserDetailsList.add(ccWorkflowUserDetailsList);
                        }
                    }

                }
            }


            // Second pass, only when no common destination is set: each resource is compared with
            // every tempList stage.
            if (tempList.size() > 0 && commonDestinationStageId==0) {

                for (int j = 0; j < workflowResourceResponse.getWorkflowResourceList().size(); j++) {
                    // The stage loop is inside the resource loop, so a resource matching two
                    // tempList entries with the same destination is added twice.
                    for (int i = 0; i < tempList.size(); i++) {


                        if (workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType() == 2 && Objects.equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId(), tempList.get(i).getDestinationStageId())) {

                            // Names reach the label only for resources on tempList's first
                            // destination. Example: destinations 7 and 9 with X on 7 and Y on 9
                            // give To "X", but detail entries for both X and Y.
                            if (!toUserList.equals("") && tempList.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                toUserList = toUserList + "," + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            } else if (tempList.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                toUserList = toUserList + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            }

                            for (int g = 0; g < preValidatedWorkflowOperationObjectInfos.size(); g++) {

                                WorkflowUserDetails toWorkflowUserDetailsList = new WorkflowUserDetails();

                                toWorkflowUserDetailsList.setUsername(workflowResourceResponse.getWorkflowResourceList().get(j).getUserName());
                                toWorkflowUserDetailsList.setLoginName(workflowResourceResponse.getWorkflowResourceList().get(j).getLoginName());
                                toWorkflowUserDetailsList.setResourceType(workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType());
                                toWorkflowUserDetailsList.setSequence(workflowResourceResponse.getWorkflowResourceList().get(j).getSequence());
                                // The stage ID comes from the matching tempList entry, so each
                                // entry records the stage it was matched against.
                                toWorkflowUserDetailsList.setStageId(tempList.get(i).getDestinationStageId());
                                toWorkflowUserDetailsList.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(g).getObjectId());


                                workflowToUserDetailsList.add(toWorkflowUserDetailsList);
                            }

                        }


                        // CC counterpart of the branch above, with the same first-stage rule for
                        // the label.
                        if (workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType() == 1 && Objects.equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId(), tempList.get(i).getDestinationStageId())) {


                            if (!ccUserList.equals("") && tempList.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                ccUserList = ccUserList + "," + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            } else if (tempList.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                ccUserList = ccUserList + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            }


                            for (int g = 0; g < preValidatedWorkflowOperationObjectInfos.size(); g++) {

                                WorkflowUserDetails ccWorkflowUserDetailsList = new WorkflowUserDetails();

                                ccWorkflowUserDetailsList.setUsername(workflowResourceResponse.getWorkflowResourceList().get(j).getUserName());
                                ccWorkflowUserDetailsList.setLoginName(workflowResourceResponse.getWorkflowResourceList().get(j).getLoginName());
                                ccWorkflowUserDetailsList.setResourceType(workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType());
                                ccWorkflowUserDetailsList.setSequence(workflowResourceResponse.getWorkflowResourceList().get(j).getSequence());
                                ccWorkflowUserDetailsList.setStageId(tempList.get(i).getDestinationStageId());
                                ccWorkflowUserDetailsList.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(g).getObjectId());


                                workflowCcUserDetailsList.add(ccWorkflowUserDetailsList);
                            }


                        }

                    }
                }
            }


            // Third pass, only when a common destination is set; it repeats the tempList logic
            // against getConditionNonParallelStages. It can run in addition to the first pass, so
            // the same user may appear in the lists twice.
            if (getConditionNonParallelStages.size() > 0 && commonDestinationStageId!=0) {

                for (int j = 0; j < workflowResourceResponse.getWorkflowResourceList().size(); j++) {
                    for (int i = 0; i < getConditionNonParallelStages.size(); i++) {


                        if (workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType() == 2 && Objects.equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId(), getConditionNonParallelStages.get(i).getDestinationStageId())) {

                            // As in the tempList pass, only the first stage's destination adds
                            // names to the label, and the comma depends on what the earlier passes
                            // already wrote.
                            if (!toUserList.equals("") && getConditionNonParallelStages.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                toUserList = toUserList + "," + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            } else if (getConditionNonParallelStages.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                toUserList = toUserList + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            }

                            for (int g = 0; g < preValidatedWorkflowOperationObjectInfos.size(); g++) {

                                WorkflowUserDetails toWorkflowUserDetailsList = new WorkflowUserDetails();

                                toWorkflowUserDetailsList.setUsername(workflowResourceResponse.getWorkflowResourceList().get(j).getUserName());
                                toWorkflowUserDetailsList.setLoginName(workflowResourceResponse.getWorkflowResourceList().get(j).getLoginName());
                                toWorkflowUserDetailsList.setResourceType(workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType());
                                toWorkflowUserDetailsList.setSequence(workflowResourceResponse.getWorkflowResourceList().get(j).getSequence());
                                // Stores the destination of the stage that matched, not
                                // commonDestinationStageId.
                                toWorkflowUserDetailsList.setStageId(getConditionNonParallelStages.get(i).getDestinationStageId());
                                toWorkflowUserDetailsList.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(g).getObjectId());


                                workflowToUserDetailsList.add(toWorkflowUserDetailsList);
                            }

                        }


                        // CC branch of this pass, with the same matching and label rules as the To
                        // branch.
                        if (workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType() == 1 && Objects.equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId(), getConditionNonParallelStages.get(i).getDestinationStageId())) {


                            if (!ccUserList.equals("") && getConditionNonParallelStages.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                ccUserList = ccUserList + "," + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            } else if (getConditionNonParallelStages.get(0).getDestinationStageId().equals(workflowResourceResponse.getWorkflowResourceList().get(j).getStageId())) {
                                ccUserList = ccUserList + workflowResourceResponse.getWorkflowResourceList().get(j).getUserName();
                            }


                            for (int g = 0; g < preValidatedWorkflowOperationObjectInfos.size(); g++) {

                                WorkflowUserDetails ccWorkflowUserDetailsList = new WorkflowUserDetails();

                                ccWorkflowUserDetailsList.setUsername(workflowResourceResponse.getWorkflowResourceList().get(j).getUserName());
                                ccWorkflowUserDetailsList.setLoginName(workflowResourceResponse.getWorkflowResourceList().get(j).getLoginName());
                                ccWorkflowUserDetailsList.setResourceType(workflowResourceResponse.getWorkflowResourceList().get(j).getResourceType());
                                ccWorkflowUserDetailsList.setSequence(workflowResourceResponse.getWorkflowResourceList().get(j).getSequence());
                                ccWorkflowUserDetailsList.setStageId(getConditionNonParallelStages.get(i).getDestinationStageId());
                                ccWorkflowUserDetailsList.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(g).getObjectId());


                                workflowCcUserDetailsList.add(ccWorkflowUserDetailsList);
                            }


                        }

                    }
                }
            }

            // The labels are set only after all passes, so an exception in any pass leaves them
            // unchanged and skips the dialog handling below.
            workflow_cc.setText(ccUserList);
            workflow_to.setText(toUserList);


            // With no connection a toast reports the error; otherwise pd is shown. In both cases
            // the next statement dismisses it.
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
            } else {
                pd.show();
            }

            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }


    @Override
    public void getWorkflowResourceResponseError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {

        }
    }


    @Override
    public void getSendDocumentResponse(DocumentOperationResponse documentOperationResponse) {

        try {
            if (documentOperationResponse.getErrorMsg() != null) {
                if (documentOperationResponse.getErrorMsg().size() > 0) {
                    // The leading "<br>" also marks that no entry was added, which the check below
                    // relies on.
                    String msg = "<br>";

                    for (int i = 0; i < documentOperationResponse.getDocumentOperationStatusCollection().size(); i++) {

                        msg = msg + "<u>" + documentOperationResponse.getDocumentOperationStatusCollection().get(i).getDocumentNumber() + "</u>" +
                                "<br><br>" + documentOperationResponse.getDocumentOperationStatusCollection().get(i).getProcessErrorMessage() + "<br>";

                        msg = msg + "<br>";
                    }
                    // An empty status collection leaves msg unchanged, so the raw error list is
                    // shown through showError instead of the HTML summary.
                    if (msg.equalsIgnoreCase("<br>")) {
                        commonService.showError(documentOperationResponse.getErrorMsg(), Workflow.this);
                    } else {
                        commonService.showErrorMsg2(msg, Workflow.this);
                    }
                } else {
                    commonService.showToast(getString(R.string.Str_Document_Sent_Successfully), Workflow.this);
                    // Runs before pd.dismiss(), so the dialog is dismissed only after navigation
                    // has been requested.
                    backControl("Success");
                }

            } else {
                commonService.showToast(getString(R.string.Str_Document_Sent_Successfully), Workflow.this);
                backControl("Success");
            }
            // Reached on every path without an exception. An exception thrown earlier skips it and
            // is only logged.
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getSendDocumentResponseError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {

        }
    }

    @Override
    public void getuserresponseError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {

        }
    }
    
}
