/*
 * Handles the workflow screen's callback for bulk stage-resource details: it rebuilds the "to" and
 * "cc" recipient lists, fills the two recipient text fields for the document currently shown, and
 * then asks a new presenter for routing messages. The branch it takes depends on which stage list
 * has entries, checked in the order bypassList, getSingleStages, tempList. A single destination id
 * (commonDestinationStageId) is used for the first two lists, while tempList entries carry their
 * own destination ids. The stage lists, commonDestinationStageId, documentDisplayCount,
 * stageDisplayCount, pd and the text fields must all be set before the response arrives, because
 * this method reads them without null checks.
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Workflow extends BaseActivityNavigation implements WorkflowView {
    /**
     * workflowOperationType is passed on to the routing-message request, except on the bypass
     * path, which always sends 2; objecttype is passed through unchanged on every path.
     */
    int workflowOperationType,objecttype;
    CommonService commonService;
    WorkflowPresenter workflowPresenter;
    /**
     * Documents taking part in the operation; documentDisplayCount indexes into this list to pick
     * the one whose recipients appear in the text fields.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    /**
     * Rebuilt from scratch on every resource response: each holds one entry per matching resource
     * across all documents, not only the displayed one.
     */
    List<WorkflowUserDetails> workflowCcUserDetailsList, workflowToUserDetailsList;
    TextView workflow_cc, workflow_to;
    /**
     * The first non-empty list among bypassList, getSingleStages and tempList decides how
     * resources are matched to stages; tempList is also sent for both parallel cases when routing
     * messages are requested.
     */
    List<GetNextStage> getNextparallelStages,getConditionParallelStages,getConditionNonParallelStages,getSingleStages,tempList, bypassList;
    /**
     * stageDisplayCount indexes tempList to choose the stage shown in the text fields;
     * commonDestinationStageId is the one target stage used on the bypass and single-stage paths.
     */
    int stageDisplayCount =0, commonDestinationStageId;
    /**
     * Shown while a request is in flight; dismissed once the response is handled or an exception
     * is caught.
     */
    TransparentProgressDialog pd;
    /**
     * Index of the displayed document; it must be a valid position in
     * preValidatedWorkflowOperationObjectInfos or the lookup throws and the catch block ends the
     * method.
     */
    int documentDisplayCount = 0;


    /**
     * Runs in two passes over the same response, first for type 2 resources and then for type 1,
     * so that each list keeps the response order. Only resources that match the displayed document
     * and its target stage go into the comma-joined strings. The detail lists are filled more
     * broadly, and the presenter call at the end sends the same document list with the chosen
     * stage list.
     */
    @Override
    public void getWorkflowResourcesNewResponse(WFStageResourceDetailsBulkResponse wfStageResourceDetailsBulkResponse) {

        // Any runtime failure below, such as an index out of range or a null id, skips the text
        // and presenter updates and only dismisses the dialog.
        try {
            // Clearing first stops entries from an earlier response from staying in the lists when
            // this callback runs again.
            workflowToUserDetailsList.clear();
            workflowCcUserDetailsList.clear();

            // Resource type 2 marks "to" users, resource type 1 marks "cc" users
            String ccUser;
            String toUser;

           // Bypass takes priority: if it has any entries, single and temp stages are ignored even
           // when they are non-empty.
           if (bypassList.size()>0){

               ccUser = "";
               toUser = "";

               // First pass over the response: it collects the "to" recipients.
               for (int i = 0; i < wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().size(); i++){

                   // The display string needs both the stage to match commonDestinationStageId and
                   // the object to match the displayed document.
                   if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 2 &&
                           wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID() == commonDestinationStageId){
                           // The comma goes in only after the first name. For example, names A
                           // then B for the displayed document give "A", then "A,B". Names for
                           // other documents are left out.
                           if (!toUser.equals("") && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                               toUser = toUser + "," + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                           } else if (preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                               toUser = toUser + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                           }
                   }

                   // Unlike the string, this list takes every type 2 resource in the response,
                   // whatever its stage or object, and stamps each one with
                   // commonDestinationStageId.
                   if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 2) {
                       WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                       workflowUserDetails.setUsername(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName());
                       workflowUserDetails.setLoginName(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getLoginName());
                       workflowUserDetails.setResourceType((wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType()));
                       // A sequence of 0 is stored as null for "to" users, so 0 never reaches the
                       // detail list on this path.
                       if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence() == 0) {
                           workflowUserDetails.setSequence(null);
                       } else {
                           workflowUserDetails.setSequence(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence());
                       }
                       // The stage id is taken from commonDestinationStageId, not from the
                       // resource's own stage id.
                       workflowUserDetails.setStageId(commonDestinationStageId);
                       workflowUserDetails.setDocumentId(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID());

                       workflowToUserDetailsList.add(workflowUserDetails);
                   }

               }

               // Second pass, for "cc" recipients; it starts only after the whole "to" pass has
               // finished.
               for (int i = 0; i < wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().size(); i++){

                   // Unlike the "to" pass, cc entries go into the list only when the resource's
                   // stage equals commonDestinationStageId, though they still come from any
                   // document.
                   if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 1 &&
                           wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID() == commonDestinationStageId){
                       if (!ccUser.equals("") && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                           ccUser = ccUser + "," + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                       } else if (preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                           ccUser = ccUser + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                       }
                       // This repeats the type 1 test already made by the enclosing condition, so
                       // every resource that reaches here is added.
                       if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 1){

                           WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                           workflowUserDetails.setUsername(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName());
                           workflowUserDetails.setLoginName(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getLoginName());
                           workflowUserDetails.setResourceType((wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType()));
                           // Cc entries copy the sequence as is, so 0 is kept rather than turned
                           // into null.
                           workflowUserDetails.setSequence(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence());
                           workflowUserDetails.setStageId(commonDestinationStageId);
                           workflowUserDetails.setDocumentId(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID());

                           workflowCcUserDetailsList.add(workflowUserDetails);
                       }
                   }
               }



           }else  if (getSingleStages.size()>0){
                // The single-stage path matches resources to stages in the same way as the bypass
                // path, using commonDestinationStageId; only the choice of list for the routing
                // request differs.
                ccUser = "";
                toUser = "";

                for (int i = 0; i < wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().size(); i++){

                    if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 2 &&
                            wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID() == commonDestinationStageId){
                        if (!toUser.equals("") && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                            toUser = toUser + "," + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                        } else if (preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                            toUser = toUser + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                        }
                    }

                    if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 2) {
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setUsername(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName());
                        workflowUserDetails.setLoginName(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getLoginName());
                        workflowUserDetails.setResourceType((wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType()));
                        if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence() == 0) {
                            workflowUserDetails.setSequence(null);
                        } else {
                            workflowUserDetails.setSequence(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence());
                        }
                        workflowUserDetails.setStageId(commonDestinationStageId);
                        workflowUserDetails.setDocumentId(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID());

                        workflowToUserDetailsList.add(workflowUserDetails);
                    }

                }

                for (int i = 0; i < wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().size(); i++){

                    if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 1 &&
                            wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID() == commonDestinationStageId){
                        if (!ccUser.equals("") && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                            ccUser = ccUser + "," + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                        } else if (preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                            ccUser = ccUser + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                        }
                            if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 1){

                                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                workflowUserDetails.setUsername(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName());
                                workflowUserDetails.setLoginName(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getLoginName());
                                workflowUserDetails.setResourceType((wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType()));
                                workflowUserDetails.setSequence(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence());
                                workflowUserDetails.setStageId(commonDestinationStageId);
                                workflowUserDetails.setDocumentId(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID());

                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }
                    }
                }

            }else if (tempList.size()>0){
                // The multi-stage path compares each resource against every tempList destination,
                // so one resource whose stage appears twice in tempList is added twice.
                ccUser = "";
                toUser = "";

                for (int i = 0; i < wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().size(); i++) {

                    // The inner loop over stages, nested in the loop over resources, keeps the
                    // list order by resource first and by stage second.
                    for (int j = 0; j < tempList.size(); j++) {

                        // Objects.equals is used here because getStageID and getDestinationStageId
                        // are compared as objects; a null on both sides counts as equal.
                        if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 2 &&
                                Objects.equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID(), tempList.get(j).getDestinationStageId())) {
                            // Only the stage at stageDisplayCount feeds the text fields. For
                            // example, with destinations [10, 20] and stageDisplayCount 1, a
                            // matching user at stage 10 goes into the list but not into the
                            // string.
                            if (!toUser.equals("") && tempList.get(stageDisplayCount).getDestinationStageId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID()) && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                                toUser = toUser + "," + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                            } else if (tempList.get(stageDisplayCount).getDestinationStageId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID()) && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                                toUser = toUser + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                            }

                            if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 2) {
                                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                workflowUserDetails.setUsername(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName());
                                workflowUserDetails.setLoginName(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getLoginName());
                                workflowUserDetails.setResourceType((wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType()));
                                workflowUserDetails.setSequence(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence());
                                // Each entry is stamped with the tempList destination it matched,
                                // so entries for different stages stay apart in the list.
                                workflowUserDetails.setStageId(tempList.get(j).getDestinationStageId());
                                workflowUserDetails.setDocumentId(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID());

                                workflowToUserDetailsList.add(workflowUserDetails);
                            }
                        }

                        // The cc check runs in the same inner iteration as the "to" check; a
                        // resource has only one type, so at most one of the two blocks runs.
                        if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 1 &&
                                Objects.equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID(), tempList.get(j).getDestinationStageId())) {
                            if (!ccUser.equals("") && tempList.get(stageDisplayCount).getDestinationStageId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID()) && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID())) {
                                ccUser = ccUser + "," + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                            } else if (tempList.get(stageDisplayCount).getDestinationStageId().equals(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getStageID()) && wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                ccUser = ccUser + wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName();
                            }

                            if (wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType() == 1) {

                                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                workflowUserDetails.setUsername(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getUserName());
                                workflowUserDetails.setLoginName(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getLoginName());
                                workflowUserDetails.setResourceType((wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getResourceType()));
                                workflowUserDetails.setSequence(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getSequence());
                                workflowUserDetails.setStageId(tempList.get(j).getDestinationStageId());
                                workflowUserDetails.setDocumentId(wfStageResourceDetailsBulkResponse.getStageResourceDetailsBulk().get(i).getObjectID());

                                workflowCcUserDetailsList.add(workflowUserDetails);
                            }
                        }

                    }

                }

            }else {
                // With no stage list filled, both fields are cleared and both detail lists stay
                // empty after the clear above.
                ccUser = "";
                toUser = "";
            }
            // The text fields always receive the strings built above, even when they are empty, so
            // old recipients never stay on screen.
            workflow_cc.setText(ccUser);
            workflow_to.setText(toUser);

            // The fields are enabled only here, after their contents match the current response.
            workflow_cc.setEnabled(true);
            workflow_to.setEnabled(true);
            Log.d("WorkflowToUser=",""+ workflowToUserDetailsList);
            Log.d("workflowCC",""+ workflowCcUserDetailsList);

            // The dialog is dismissed before the connection check and shown again just below if a
            // follow-up request goes out.
            pd.dismiss();
            // With no connection, a toast is shown and no routing request is made, so the fields
            // stay filled but no routing messages are loaded.
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
                pd.dismiss();
            } else {
                // The dialog stays up until the routing-message response handling elsewhere in the
                // class dismisses it.
                pd.show();
                // A new presenter bound to this view is created for each request, replacing any
                // earlier one.
                workflowPresenter = new WorkflowPresenter(this);
                    // The precedence matches the resource branches above. Bypass always sends
                    // operation type 2. When the condition-parallel and condition-non-parallel
                    // lists are both filled, or when next-parallel stages are filled, tempList is
                    // sent. If every checked list is empty, no request is made and the dialog
                    // shown above stays visible.
                    if (bypassList.size() > 0)
                        workflowPresenter.getWorkflowRoutingMessagesPre(objecttype, preValidatedWorkflowOperationObjectInfos, 2, bypassList);
                    else if (getSingleStages.size() > 0)
                        workflowPresenter.getWorkflowRoutingMessagesPre(objecttype, preValidatedWorkflowOperationObjectInfos, workflowOperationType, getSingleStages);
                    else if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0)
                        workflowPresenter.getWorkflowRoutingMessagesPre(objecttype, preValidatedWorkflowOperationObjectInfos, workflowOperationType, tempList);
                    else if (getNextparallelStages.size() > 0)
                        workflowPresenter.getWorkflowRoutingMessagesPre(objecttype, preValidatedWorkflowOperationObjectInfos, workflowOperationType, tempList);
            }
        }catch (Exception ex) {
            // Any exception in the steps above lands here: the dialog is closed and the error is
            // only logged, so the lists and fields may be only partly updated.
            pd.dismiss();
            Log.d("e", ex.toString());
        }
    }
}
