/*
 * Sends a workflow step for documents or tasks, taking the subject from an EditText and the
 * message body from a WebView editor. sendCommon checks connectivity and then asks the WebView for
 * its body HTML. All validation and the presenter call happen inside the asynchronous callback, so
 * they run after sendCommon has already returned. With parallel routing and no bypass stages, the
 * existing WorkflowStages entries are updated in place; otherwise one new WorkflowStages is built
 * per pre-validated object. Both paths end in sendDocumentWorkflow or sendTaskWorkflow, reading
 * the fields below as shared state that must be filled before sending.
 */
package com.app.wrench.smartprojectBeta2;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowObjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowStages;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WorkflowView so the WorkflowPresenter created in sendCommon can report back to this
 * activity.
 */
public class Workflow extends BaseActivityNavigation implements WorkflowView {

    WebView workflow_msg;
    EditText workflow_subject;
    Button workflow_send;
    WorkflowObjectDetails workflowObjectDetails;
    List<WorkflowStages> workflowStagesList;
    List<WorkflowUserDetails> workflowToUserDetailsList;
    List<WorkflowUserDetails> workflowCcUserDetailsList;
    /**
     * Passed as the operation type unless the send button shows the bypass label, in which case 2
     * is sent instead.
     */
    int workflowOperationType;
    /**
     * Index into tempList that picks the destination stage receiving the editor text on the
     * parallel path, so it must be below tempList.size().
     */
    int stageDisplayCount;
    int objecttype;
    /**
     * Forwarded to the presenter only when the first pre-validated object's team id is 1; every
     * other case sends -1.
     */
    int selectedradio;
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    /**
     * Boxed Boolean: if it is null, unboxing at the parallel check throws, and the outer catch
     * only logs it, so nothing is sent.
     */
    Boolean isParallel;
    List<GetNextStage> tempList;
    List<GetNextStage> getSingleStages;
    List<GetNextStage> bypassList;
    /**
     * Stage id given to every new entry when bypassList or getSingleStages is non-empty.
     */
    int commonDestinationStageId;
    TransparentProgressDialog pd;
    CommonService commonService;
    /**
     * Static handle returned by getInstance; it stays null until something assigns it.
     */
    static Workflow workflow;
    WorkflowPresenter workflowPresenter;


    /**
     * Returns the activity stored in the static field, which may be null.
     */
    public static Workflow getInstance() {
        return workflow;
    }

    /**
     * Validates the subject and message, fills workflowStagesList and hands everything to the
     * presenter. Results arrive through the WebView callback, so callers cannot rely on the send
     * having started when this method returns.
     */
    public void sendCommon() {

        try {
            // Without a connection the user only sees an error toast, and the WebView is never
            // queried.
            if (!commonService.checkConnection()) {

                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);

            } else {
                Log.d("workflowStageList", "" + workflowStagesList);

                // The in-place update path applies only to parallel routing with no bypass stages;
                // every other case rebuilds the stage list below.
                if (isParallel && bypassList.size() == 0) {
                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                        String str;

                        @Override
                        public void onReceiveValue(String value) {
                            str = "" + value;
                            Log.d("str=", str);
                            try {
                                // Unescape the quoted HTML returned by the web view and cut off the wrapper markup
                                str = str.replaceAll("u003C", "<");
                                // The regex matches a literal backslash followed by n and turns it
                                // into <br>. It must run before the next line strips every
                                // backslash, or a bare "n" would be left in the text.
                                str = str.replaceAll("\\\\n", "<br>");
                                str = str.replace("\\", "");
                                StringBuffer sb = new StringBuffer(str);
                                sb.replace(6, 56, "");
                                str = sb.toString();
                                sb = new StringBuffer(str);
                                // Removes the six characters from length-13 up to length-8,
                                // counted on the already shortened string.
                                sb.replace(str.length() - 13, str.length() - 7, "");
                                str = sb.toString();
                                sb = new StringBuffer(str);
                                // Drops the first character, with the next cut dropping the last;
                                // after the backslash removal these are the JSON quotes around the
                                // result.
                                sb.replace(0, 1, "");
                                str = sb.toString();
                                sb = new StringBuffer(str);
                                sb.replace(str.length() - 1, str.length(), "");
                                str = sb.toString();
                                boolean isSubjectEmpty = false;
                                boolean isMsgEmpty = false;

                                // On this path the target stage's routing comments come from
                                // htmlRemovedStageKeeping applied to the raw callback value, not
                                // from the cleaned str built above.
                                String str2 = htmlRemovedStageKeeping(value);


                                // The stage whose id matches the chosen tempList destination
                                // receives the subject as both task texts and str2 as its
                                // comments. Every other stage has its comments wrapped in html
                                // tags.
                                for (int j = 0; j < workflowStagesList.size(); j++) {
                                    if (workflowStagesList.get(j).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                        workflowStagesList.get(j).setTaskForNextStage(workflow_subject.getText().toString());
                                        workflowStagesList.get(j).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                        workflowStagesList.get(j).setRoutingComments(str2);
                                    } else {
                                        // The startsWith check stops a repeated send from wrapping
                                        // the same comments twice.
                                        if (!workflowStagesList.get(j).getRoutingComments().startsWith("<html>")) {
                                            workflowStagesList.get(j).setRoutingComments("<html>" + workflowStagesList.get(j).getRoutingComments() + "</html>");
                                        }
                                    }
                                }

                                // Checks every stage, not only the edited one. An empty task on
                                // any stage raises the subject error, and a true result from
                                // messagaBodyCheck on any stage's comments raises the message
                                // error.
                                boolean isSubjectTrue = false;
                                boolean isMsgTrue = false;
                                for (int j = 0; j < workflowStagesList.size(); j++) {
                                    if (workflowStagesList.get(j).getTaskForNextStage().equals("")) {
                                        isSubjectTrue = true;
                                    }
                                    if (messagaBodyCheck(workflowStagesList.get(j).getRoutingComments())) {
                                        isMsgTrue = true;
                                    }
                                }
                                Log.d("hi", "hello");
                                // else-if means only one toast appears: with both problems present
                                // the user sees only the subject error.
                                if (isSubjectTrue == true) {
                                    isSubjectEmpty = true;
                                    commonService.showToast(getString(R.string.Str_Subject_Field), Workflow.this);
                                } else if (isMsgTrue == true) {
                                    isMsgEmpty = true;
                                    commonService.showToast(getString(R.string.Str_Message_Field_Mandatory), Workflow.this);
                                }
                                // Sending happens only when neither error was flagged.
                                if (isSubjectEmpty == false && isMsgEmpty == false) {
                                    // A new presenter is created for each send, replacing the
                                    // previous field value.
                                    workflowPresenter = new WorkflowPresenter(Workflow.this);
                                    // The progress dialog is shown before the objecttype check, so
                                    // it appears even if neither send method is called.
                                    pd.show();
                                    Log.d("t", workflow_send.getText().toString());
                                    Log.d("t1", "2131755064");
                                    // The button label decides bypass mode: when it equals the
                                    // bypass string, operation type 2 and selection -1 are sent,
                                    // whatever workflowOperationType and selectedradio hold.
                                    if (workflow_send.getText().toString().equals(getResources().getString(R.string.Str_Bypass_New))) {
                                        // objecttype 0 sends a document workflow and 1 a task
                                        // workflow; any other value calls neither.
                                        if (objecttype == 0) {
                                            workflowPresenter.sendDocumentWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, 2, objecttype, -1);
                                        }
                                        if (objecttype == 1) {
                                            workflowPresenter.sendTaskWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, 2, objecttype, -1);
                                        }
                                    } else {
                                        // Only team id 1 forwards the user's radio selection;
                                        // checks read only the first pre-validated object.
                                        if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
                                            if (objecttype == 0) {
                                                workflowPresenter.sendDocumentWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, selectedradio);
                                            }
                                            if (objecttype == 1) {
                                                workflowPresenter.sendTaskWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, selectedradio);
                                            }
                                        } else {
                                            if (objecttype == 0) {
                                                workflowPresenter.sendDocumentWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, -1);
                                            }
                                            if (objecttype == 1) {
                                                workflowPresenter.sendTaskWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, -1);
                                            }
                                        }
                                    }
                                }

                            } catch (Exception e) {


                            }
                        }
                    });


                } else {
                    // Covers non-parallel routing and any case with bypass stages; here the
                    // cleaned editor HTML itself becomes the routing comments.
                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                        String str;

                        @Override
                        public void onReceiveValue(String value) {
                            str = "" + value;
                            Log.d("str=", str);
                            try {
                                // Unescape the quoted HTML returned by the web view and cut off the wrapper markup
                                str = str.replaceAll("u003C", "<");
                                str = str.replaceAll("\\\\n", "<br>");
                                str = str.replace("\\", "");
                                StringBuffer sb = new StringBuffer(str);
                                sb.replace(6, 56, "");
                                str = sb.toString();
                                sb = new StringBuffer(str);
                                sb.replace(str.length() - 13, str.length() - 7, "");
                                str = sb.toString();
                                sb = new StringBuffer(str);
                                sb.replace(0, 1, "");
                                str = sb.toString();
                                sb = new StringBuffer(str);
                                sb.replace(str.length() - 1, str.length(), "");
                                str = sb.toString();
                                // Re-wraps the cleaned body so the empty check below can compare
                                // against a complete html document.
                                str = "<html>" + str;
                                str = str + "</html>";

                                boolean isSubjectEmpty = false;
                                boolean isMsgEmpty = false;
                                // Unlike the parallel path, both checks run independently here, so
                                // a missing subject and an empty message show two toasts.
                                if (workflow_subject.getText().toString().equalsIgnoreCase("")) {
                                    isSubjectEmpty = true;
                                    commonService.showToast(getString(R.string.Str_Subject_Field), Workflow.this);
                                }
                                // The message counts as empty when removing <br>, <div> and </div>
                                // leaves just an empty body, compared case-insensitively. For
                                // example, "<html><body><div><br></div></body></html>" reduces to
                                // "<html><body></body></html>" and is rejected.
                                if (str.replaceAll("<br>", "").replaceAll("<div>", "").replaceAll("</div>", "").equalsIgnoreCase("<html><body></body></html>")) {
                                    isMsgEmpty = true;
                                    commonService.showToast(getString(R.string.Str_Message_Field_Mandatory), Workflow.this);
                                }
                                if (isSubjectEmpty == false && isMsgEmpty == false) {
                                    // For any team id other than 1, existing entries are dropped
                                    // so only the entries built below are sent; team id 1 keeps
                                    // them and appends.
                                    if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() != 1) {
                                        workflowStagesList.clear();
                                    }
                                    // Priority order is bypassList, then getSingleStages, both
                                    // using commonDestinationStageId, then tempList's first
                                    // destination for non-parallel routing. For three
                                    // pre-validated objects, each branch adds three entries that
                                    // share one stage id and the same subject and comments.
                                    if (bypassList.size() > 0) {
                                        for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                            WorkflowStages wfs = new WorkflowStages();
                                            wfs.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                                            wfs.setStageId(commonDestinationStageId);
                                            wfs.setTaskForNextStage(workflow_subject.getText().toString());

                                            wfs.setTaskForNextStageCCuser(workflow_subject.getText().toString());

                                            wfs.setRoutingComments(str);
                                            workflowStagesList.add(wfs);
                                        }
                                    } else if (getSingleStages.size() > 0) {
                                        for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                            WorkflowStages wfs = new WorkflowStages();
                                            wfs.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                                            wfs.setStageId(commonDestinationStageId);
                                            wfs.setTaskForNextStage(workflow_subject.getText().toString());

                                            wfs.setTaskForNextStageCCuser(workflow_subject.getText().toString());

                                            wfs.setRoutingComments(str);
                                            workflowStagesList.add(wfs);
                                        }
                                    } else {
                                        // Compares the boxed flag through unboxing; if tempList is
                                        // empty, no entries are added and the list is sent as it
                                        // stands.
                                        if (tempList.size() > 0 && isParallel == false) {
                                            for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                                WorkflowStages wfs = new WorkflowStages();
                                                wfs.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());

                                                wfs.setStageId(tempList.get(0).getDestinationStageId());
                                                wfs.setTaskForNextStage(workflow_subject.getText().toString());

                                                wfs.setTaskForNextStageCCuser(workflow_subject.getText().toString());

                                                wfs.setRoutingComments(str);
                                                workflowStagesList.add(wfs);
                                            }
                                        }

                                    }

                                    // Same dispatch as on the parallel path: bypass label first,
                                    // then team id 1 decides whether selectedradio is forwarded.
                                    workflowPresenter = new WorkflowPresenter(Workflow.this);
                                    pd.show();
                                    Log.d("t", workflow_send.getText().toString());
                                    Log.d("t1", "2131755064");
                                    if (workflow_send.getText().toString().equals(getResources().getString(R.string.Str_Bypass_New))) {
                                        if (objecttype == 0) {
                                            workflowPresenter.sendDocumentWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, 2, objecttype, -1);
                                        }
                                        if (objecttype == 1) {
                                            workflowPresenter.sendTaskWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, 2, objecttype, -1);
                                        }
                                    } else {
                                        if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
                                            if (objecttype == 0) {
                                                workflowPresenter.sendDocumentWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, selectedradio);
                                            }
                                            if (objecttype == 1) {
                                                workflowPresenter.sendTaskWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, selectedradio);
                                            }
                                        } else {
                                            if (objecttype == 0) {
                                                workflowPresenter.sendDocumentWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, -1);
                                            }
                                            if (objecttype == 1) {
                                                workflowPresenter.sendTaskWorkflow(workflowObjectDetails, workflowStagesList, workflowToUserDetailsList, workflowCcUserDetailsList, preValidatedWorkflowOperationObjectInfos, workflowOperationType, objecttype, -1);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Catches only failures before the callback is registered, such as a null isParallel;
            // errors inside either callback are swallowed by its own catch.
            Log.d("e", e.toString());
        }
    }

}
