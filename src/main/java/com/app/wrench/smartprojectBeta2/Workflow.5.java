/*
 * Screen callbacks that turn workflow service replies into form state for moving one or more
 * objects to the next workflow stage. getNextStageresponse looks at how many next stages came back
 * and at their link types. It fills or enables the stage, To, Cc and subject fields. When exactly
 * one stage can be chosen automatically, it asks the presenter for that stage's team. The team
 * reply arrives in getWorkflowResourceResponse, which builds the To/Cc display text and one
 * user-detail entry per object. Every reply and error path dismisses the shared progress dialog
 * pd, and the lists and views are used without null checks, so they must exist before any callback
 * runs.
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResource;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceResponse;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

public class Workflow extends BaseActivityNavigation implements WorkflowView {

    /**
     * Compared case-insensitively with the localized Complete label; when it matches, a next-stage
     * reply only closes the dialog and changes no fields.
     */
    String button;
    /**
     * Only 0 (document) and 1 (task) pick a parallel-stage recipients message; any other value
     * leaves txt_apply_resource unchanged.
     */
    int objecttype;
    CommonService commonService;


    WorkflowPresenter workflowPresenter;

    // Lists
    List<WorkflowUserDetails> workflowToUserDetailsList;
    /**
     * Together with workflowToUserDetailsList, holds at most one entry per object id: resource
     * type 2 goes to the To list, type 1 to the Cc list.
     */
    List<WorkflowUserDetails> workflowCcUserDetailsList;
    /**
     * Records the single next stage for which a team request was actually sent, which happens only
     * when a connection is available.
     */
    List<GetNextStage> getNextStagestemp;
    /**
     * Filled only when next stages have mixed link types: link type 0 goes here, every other type
     * goes to getConditionNonParallelStages.
     */
    List<GetNextStage> getConditionParallelStages;
    List<GetNextStage> getConditionNonParallelStages;
    /**
     * Receives the lone stage when the service returns exactly one next stage.
     */
    List<GetNextStage> getSingleStages;
    /**
     * Receives every next stage when there are several and all share the first stage's link type.
     */
    List<GetNextStage> getNextparallelStages;
    /**
     * Holds the lone link-type-0 stage picked automatically in the mixed-link-type case; its index
     * 0 supplies the stage id for the team request.
     */
    List<GetNextStage> tempList;
    // Text views
    TextView workflow_next_stage;
    TextView workflow_response;
    TextView workflow_bypass;
    TextView workflow_cc;
    TextView workflow_to;
    TextView txt_apply_resource;
    TextView txt_label_next_stage;
    TextView txt_label_response;
    /**
     * Objects being moved; element 0 supplies the workflow team id for team requests and is the
     * only object whose recipients appear in the To/Cc text.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    /**
     * Set only in the single-next-stage branch and stamped as the stage id on every user detail
     * built from the later team reply.
     */
    int commonDestinationStageId;

    /**
     * Shown before a team request and dismissed by every reply and error callback.
     */
    TransparentProgressDialog pd;
    EditText workflow_subject;

    /**
     * Chooses the form state from the number of next stages: zero just closes the dialog; one is
     * filled in and triggers a team request; several are grouped as parallel stages or split by
     * link type.
     */
    @Override
    public void getNextStageresponse(GetNextStageResponse respClass) {

        // Any exception is logged under tag "e" and swallowed, so a malformed reply never reaches
        // the caller.
        try {
            // When the workflow is being completed, only close the progress dialog
            if (button.equalsIgnoreCase(getString(R.string.Str_Complete))) {
                pd.dismiss();
            }
            // Else in another case
            else {

                // No next stages: only close the progress dialog
                if (respClass.getNextStages().size() == 0) {
                    pd.dismiss();
                }
                // This Condition means there is only one next stage to continue the workflow
                else if (respClass.getNextStages().size() == 1) {
                    // With one next stage there is nothing to choose, so its name, an OK response
                    // and its destination id are filled in directly.
                    workflow_next_stage.setText(respClass.getNextStages().get(0).getStageName());
                    workflow_response.setText(getString(R.string.Str_OK));
                    commonDestinationStageId = respClass.getNextStages().get(0).getDestinationStageId();
                    getSingleStages.add(respClass.getNextStages().get(0));
                    workflow_bypass.setClickable(true);
                    workflow_bypass.setFocusable(true);
                    workflow_bypass.setEnabled(true);
                    // A fresh presenter bound to this view is created for the team request,
                    // replacing any earlier one.
                    workflowPresenter = new WorkflowPresenter(this);
                    // Checking For Internet Connection
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
                        pd.dismiss();
                    }
                    // Else if connected proceed
                    else {
                        // Reshown because getWorkflowResourceResponse or getWorkflowResourceError
                        // will dismiss it when the team reply arrives.
                        pd.show();
                        getNextStagestemp.add(respClass.getNextStages().get(0));
                        // The team comes from the first object's workflow team id; "workflow1" and
                        // null are passed through to the presenter as they stand.
                        workflowPresenter.sendGetWorkflowTeamPre(respClass.getNextStages().get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                    }
                } else {
                    // This condition is when we have more than one stage to continue
                    int varGetNextStageTypeId = respClass.getNextStages().get(0).getLinkType();
                    int i = 1;
                    while (i < respClass.getNextStages().size()) {
                        if (respClass.getNextStages().get(i).getLinkType().intValue() == varGetNextStageTypeId) {
                            i++;
                        } else {
                            break;
                        }
                    }
                    // All next stages share the same link type
                    if (i == respClass.getNextStages().size()) {

                        // Collect all next stages as parallel stages
                        for (int j = 0; j < respClass.getNextStages().size(); j++) {
                            // The response text is set on every pass, which gives the same result
                            // as setting it once.
                            getNextparallelStages.add(respClass.getNextStages().get(j));
                            workflow_response.setText(R.string.Str_OK);
                        }
                        // With same-type stages the user must pick a next stage, so that label is
                        // highlighted and the recipient and subject fields stay disabled.
                        txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                        workflow_next_stage.setEnabled(true);
                        workflow_to.setEnabled(false);
                        workflow_cc.setEnabled(false);
                        workflow_subject.setEnabled(false);
                        workflow_bypass.setClickable(true);
                        workflow_bypass.setFocusable(true);
                        workflow_bypass.setEnabled(true);
                        // Show the apply-recipients text for the object type
                        if (preValidatedWorkflowOperationObjectInfos.size() > 0) {
                            if (objecttype == 0) {
                                txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_document_Parallel_stage));
                            }
                            if (objecttype == 1) {
                                txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_Task_Parallel_stage));
                            }
                        }


                    } else {
                        // Mixed link types: split stages with link type 0 from the others
                        for (int j = 0; j < respClass.getNextStages().size(); j++) {
                            if (respClass.getNextStages().get(j).getLinkType().intValue() == 0) {
                                getConditionParallelStages.add(respClass.getNextStages().get(j));
                            } else {
                                getConditionNonParallelStages.add(respClass.getNextStages().get(j));
                            }
                        }

                        workflow_next_stage.setEnabled(true);
                        workflow_to.setEnabled(false);
                        workflow_cc.setEnabled(false);
                        workflow_subject.setEnabled(false);

                        // Two or more link-type-0 stages leave the choice to the user; otherwise
                        // the first link-type-0 stage is selected automatically and its team is
                        // requested.
                        if (getConditionParallelStages.size() > 1) {

                            // Several stages to select from
                            workflow_next_stage.setEnabled(true);
                            workflow_response.setText(getString(R.string.Str_OK));
                            txt_label_response.setTextColor(getResources().getColor(R.color.bg_screen1));
                            txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                        } else {

                            txt_label_response.setTextColor(getResources().getColor(R.color.bg_screen1));
                            workflow_response.setText(getString(R.string.Str_OK));
                            // Example: link types [0,2] select the first stage, show its name, and
                            // re-enable To, Cc and subject for the recipients the team reply will
                            // fill in.
                            workflow_next_stage.setText(getConditionParallelStages.get(0).getStageName());
                            tempList.add(getConditionParallelStages.get(0));
                            // Uses the presenter held in the field and the destination of the
                            // stage stored in tempList; commonDestinationStageId is not updated on
                            // this path.
                            workflowPresenter.sendGetWorkflowTeamPre(tempList.get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                            workflow_to.setEnabled(true);
                            workflow_cc.setEnabled(true);
                            workflow_subject.setEnabled(true);
                            workflow_bypass.setClickable(true);
                            workflow_bypass.setFocusable(true);
                            workflow_bypass.setEnabled(true);
                        }

                    }
                    // Closes the dialog for every multi-stage path, including right after the team
                    // request in the mixed-type branch.
                    pd.dismiss();
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    @Override
    public void getNextStageError(String errResp) {
        try {
            // An error reply only closes the dialog; an exception thrown while closing is ignored.
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Walks the team's resources once. Type 2 becomes a To recipient and type 1 a Cc recipient;
     * other types are skipped. Each resource may add a user detail for each matching object.
     */
    @Override
    public void getWorkflowResourceResponse(WorkflowResourceResponse respClass) {
        try {
            // Both strings start empty, so the first matching name is added without a leading
            // comma.
            String ccName = "", toName = "";
            for (int k = 0; k < respClass.getWorkflowResourceList().size(); k++) {

                if (respClass.getWorkflowResourceList().get(k).getResourceType().intValue() == 2) {
                    // Only resources for the first object add to the To text, comma-joined in
                    // reply order. Example: users A then B on that object give "A,B".
                    if (!toName.equals("") && preValidatedWorkflowOperationObjectInfos.get(0).getObjectId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                        toName = toName + "," + respClass.getWorkflowResourceList().get(k).getUserName();
                    } else if (preValidatedWorkflowOperationObjectInfos.get(0).getObjectId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                        toName = toName + (respClass.getWorkflowResourceList().get(k).getUserName());
                    }
                    // Each object matching the resource's object id gets a To entry only if none
                    // exists yet for that document id. Example: (7,A), (7,B), (9,C) give [7:A,
                    // 9:C], so later users for the same object are dropped.
                    for (int n = 0; n < preValidatedWorkflowOperationObjectInfos.size(); n++) {
                        if (preValidatedWorkflowOperationObjectInfos.get(n).getObjectId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                            if (workflowToUserDetailsList.size() == 0) {
                                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                workflowUserDetails.setUsername(respClass.getWorkflowResourceList().get(k).getUserName());
                                workflowUserDetails.setLoginName(respClass.getWorkflowResourceList().get(k).getLoginName());
                                workflowUserDetails.setResourceType(respClass.getWorkflowResourceList().get(k).getResourceType());
                                workflowUserDetails.setSequence(respClass.getWorkflowResourceList().get(k).getSequence());
                                // The stage id is the one set by the last single-next-stage reply,
                                // not a value taken from the resource.
                                workflowUserDetails.setStageId(commonDestinationStageId);
                                workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(n).getObjectId());
                                workflowToUserDetailsList.add(workflowUserDetails);
                            } else {
                                // Linear search by document id; x ends equal to the list size only
                                // when no entry for this object exists.
                                int x = 0;
                                while (x < workflowToUserDetailsList.size()) {
                                    if (workflowToUserDetailsList.get(x).getDocumentId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                                        break;
                                    } else {
                                        x++;
                                    }
                                }
                                if (x == workflowToUserDetailsList.size()) {
                                    WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                    workflowUserDetails.setUsername(respClass.getWorkflowResourceList().get(k).getUserName());
                                    workflowUserDetails.setLoginName(respClass.getWorkflowResourceList().get(k).getLoginName());
                                    workflowUserDetails.setResourceType(respClass.getWorkflowResourceList().get(k).getResourceType());
                                    workflowUserDetails.setSequence(respClass.getWorkflowResourceList().get(k).getSequence());
                                    workflowUserDetails.setStageId(commonDestinationStageId);
                                    workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(n).getObjectId());
                                    workflowToUserDetailsList.add(workflowUserDetails);
                                }
                            }
                        }
                    }
                }
                // A separate if rather than an else, but the two type checks exclude each other,
                // so each resource is counted as To or as Cc, never both.
                if (respClass.getWorkflowResourceList().get(k).getResourceType().intValue() == 1) {
                    if (!ccName.equals("") && preValidatedWorkflowOperationObjectInfos.get(0).getObjectId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                        ccName = ccName + "," + respClass.getWorkflowResourceList().get(k).getUserName();
                    } else if (preValidatedWorkflowOperationObjectInfos.get(0).getObjectId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                        ccName = ccName + (respClass.getWorkflowResourceList().get(k).getUserName());
                    }
                    // Same first-entry-per-object rule as the To list, applied to the Cc list.
                    for (int n = 0; n < preValidatedWorkflowOperationObjectInfos.size(); n++) {
                        if (preValidatedWorkflowOperationObjectInfos.get(n).getObjectId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                            if (workflowCcUserDetailsList.size() == 0) {
                                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                workflowUserDetails.setUsername(respClass.getWorkflowResourceList().get(k).getUserName());
                                workflowUserDetails.setLoginName(respClass.getWorkflowResourceList().get(k).getLoginName());
                                workflowUserDetails.setResourceType(respClass.getWorkflowResourceList().get(k).getResourceType());
                                workflowUserDetails.setSequence(respClass.getWorkflowResourceList().get(k).getSequence());
                                workflowUserDetails.setStageId(commonDestinationStageId);
                                workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(n).getObjectId());
                                workflowCcUserDetailsList.add(workflowUserDetails);
                            } else {
                                int x = 0;
                                while (x < workflowCcUserDetailsList.size()) {
                                    if (workflowCcUserDetailsList.get(x).getDocumentId().equals(respClass.getWorkflowResourceList().get(k).getObjectId())) {
                                        break;
                                    } else {
                                        x++;
                                    }
                                }
                                if (x == workflowCcUserDetailsList.size()) {
                                    WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                    workflowUserDetails.setUsername(respClass.getWorkflowResourceList().get(k).getUserName());
                                    workflowUserDetails.setLoginName(respClass.getWorkflowResourceList().get(k).getLoginName());
                                    workflowUserDetails.setResourceType(respClass.getWorkflowResourceList().get(k).getResourceType());
                                    workflowUserDetails.setSequence(respClass.getWorkflowResourceList().get(k).getSequence());
                                    workflowUserDetails.setStageId(commonDestinationStageId);
                                    workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(n).getObjectId());
                                    workflowCcUserDetailsList.add(workflowUserDetails);
                                }
                            }
                        }
                    }
                }

            }
            // Replaces the field text instead of appending to it; a field becomes empty when no
            // resource of its type matches the first object.
            workflow_cc.setText(ccName);
            workflow_to.setText(toName);
            // Ends the wait started before the team request.
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getWorkflowResourceError(String errResp) {
        try {
            // A failed team request only closes the dialog and leaves the recipient fields and
            // lists unchanged.
            pd.dismiss();
        } catch (Exception e) {

        }
    }


}
