/*
 * Handles the workflow presenter's answers that lead to a bypass. Default stage colors arrive
 * first and are stored, and then run-stage status is requested for every object in
 * preValidatedWorkflowOperationObjectInfos. The run-status answer builds a BypassDialog from
 * whichever next-stage lists are non-empty, filters the team stages down to bypass candidates, and
 * shows either the dialog or a toast. The dialog's listener copies the picked stage into
 * wfTeamStageDialog and bypassList, switches the form to bypass mode and requests team resources
 * for that stage. The field lists must be non-null and the object list non-empty before these
 * callbacks run; the error callbacks only call pd.dismiss().
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.app.wrench.smartprojectBeta2.interfaces.BypassDialogListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColor;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColorResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulkCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatus;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStageProperties;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WorkflowView so the presenter reports results through the callbacks below; every
 * callback body sits in try/catch, so a failure stops that step without crashing the activity.
 */
public class Workflow extends BaseActivityNavigation implements WorkflowView {


    TextView workflow_next_stage;

    TextView workflow_bypass;

    TextView workflow_response;

    Button workflow_send;

    Button workflow_reset;

    Button workflow_cancel;

    LinearLayout workflow_linear_stage;

    WebView workflow_msg;

    TextView workflow_to;

    TextView workflow_cc;

    EditText workflow_subject;

    CardView workflow_cardview;

    CardView workflow_cardview2;

    TextView workflow_sequence;

    TextView txt_apply_resource;

    TransparentProgressDialog pd;
    CommonService commonService;
    WorkflowPresenter workflowPresenter;

    /**
     * Set to false, with workflow_sequence hidden, each time a bypass stage is picked.
     */
    Boolean isSequence;

    /**
     * Next-stage lists read by the run-status callback; which of them are non-empty decides the
     * BypassDialog contents. The listener leaves bypassList holding exactly one entry, the stage
     * last picked, and a non-empty bypassList sends the next run-status callback down its bypass
     * path.
     */
    List<GetNextStage> getSingleStages,getConditionParallelStages,
            getConditionNonParallelStages,getNextparallelStages,bypassList,getNextStagestemp;
    /**
     * Stage last picked in the BypassDialog, rebuilt field by field on every pick and passed into
     * each new BypassDialog.
     */
    WFTeamStageProperties wfTeamStageDialog;
    /**
     * Full team stage list; the run-status callback filters copies of it and never changes this
     * list itself.
     */
    List<WFTeamStageProperties> wfTeamStagePropertiesList;
    /**
     * Refilled with clear and addAll, so the same list object given to each BypassDialog carries
     * the latest colors.
     */
    List<DefaultStageColor> defaultStageColorList;

    /**
     * objecttype is sent in every bulk criteria and picks the txt_apply_resource label;
     * commonDestinationStageId records the stage picked in the bypass dialog.
     */
    int objecttype,commonDestinationStageId;

    /**
     * Entry 0 supplies the current stage id and workflow team id for every dialog and request, so
     * the list needs at least one entry before the run-status callback.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;

    TextView txt_label_next_stage;

    TextView txt_label_response;

    @Override
    public void getWorkflowResourcesNewResponseError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){

        }
    }

    @Override
    public void getWorkflowRunStageResponse(final WFRunStageStatusResponse wfRunStageStatusResponse) {
        try {
            pd.dismiss();

            // Snapshot taken before any filtering, so the listener can still find the current
            // stage's type after the lists below are rebuilt.
            List<WFTeamStageProperties> wfTeamStagePropertiesListAll=new ArrayList<>();
            wfTeamStagePropertiesListAll.addAll(wfTeamStagePropertiesList);

            BypassDialog modeLDialog=null;
            List<GetNextStage> getConditionalStages=new ArrayList<>();
            // A non-empty bypassList means a bypass stage was already picked, because the listener
            // stores it there, so this path rebuilds the dialog around that pick; the else path
            // handles the first bypass.
            if(bypassList.size()>0){
                if(getSingleStages.size()>0){
                    // Branches are tried in the order single, both conditional kinds, parallel,
                    // none; in the single case the dialog receives bypassList itself.
                    modeLDialog=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,bypassList,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);

                }else if (getConditionParallelStages.size()>0&&getConditionNonParallelStages.size()>0){
                    // Dialog list is the conditional parallel stages, then the non-parallel ones,
                    // then the earlier pick, e.g. [A,B] + [C] + [X] gives [A,B,C,X].
                    getConditionalStages.clear();

                    for(int i=0;i<getConditionParallelStages.size();i++){
                        getConditionalStages.add(getConditionParallelStages.get(i));
                    }

                    for(int i=0;i<getConditionNonParallelStages.size();i++){
                        getConditionalStages.add(getConditionNonParallelStages.get(i));
                    }

                    getConditionalStages.add(bypassList.get(0));


                    modeLDialog=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getConditionalStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);

                }else if(getNextparallelStages.size()>0){

                    // Plain parallel next stages are handled the same way: their destinations plus
                    // the earlier bypass pick.
                    getConditionalStages.addAll(getNextparallelStages);
                    getConditionalStages.add(bypassList.get(0));

                    modeLDialog=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getConditionalStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);
                }else if (getSingleStages.size()==0&&getConditionParallelStages.size()==0&&
                        getConditionNonParallelStages.size()==0&&getNextparallelStages.size()==0){

                    // With no next stages of any kind, the empty getSingleStages is passed as the
                    // dialog's stage list.
                    modeLDialog=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getSingleStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);
                }


                if(modeLDialog!=null){


                    Log.d("hi","hello");

                    // This local list shadows the field, so the this. reads below always mean the
                    // full team list while the local list collects candidates.
                    List<WFTeamStageProperties> wfTeamStagePropertiesList=new ArrayList<>();

                    // Single-stage case: every team stage except the destination of the first
                    // single stage becomes a candidate.
                    if(getSingleStages.size()>0){
                        for(int i1=0;i1<this.wfTeamStagePropertiesList.size();i1++){
                            if(!this.wfTeamStagePropertiesList.get(i1).getStageId().equals(getSingleStages.get(0).getDestinationStageId())){
                                wfTeamStagePropertiesList.add(this.wfTeamStagePropertiesList.get(i1));
                            }
                        }
                    }

                    // A team stage is kept only if no destination in getConditionalStages matches
                    // it; flag ends at 1 only when the inner loop finishes without a match.
                    // Example: team ids [5,7,9] and destinations [7,12] give [5,9].
                    if(getConditionalStages.size()>0) {
                        for (int i = 0; i < this.wfTeamStagePropertiesList.size(); i++) {
                            int flag = 0;
                            for (int j1 = 0; j1 < getConditionalStages.size(); j1++) {
                                if (this.wfTeamStagePropertiesList.get(i).getStageId().equals(getConditionalStages.get(j1).getDestinationStageId())) {
                                    flag = 0;
                                    break;
                                } else {
                                    flag = 1;
                                }
                            }

                            if (flag == 1) {
                                wfTeamStagePropertiesList.add(this.wfTeamStagePropertiesList.get(i));
                            }


                        }
                    }

                    // Fallback when nothing above added a candidate: start from all team stages
                    // and drop the one held in wfTeamStageDialog.
                    if(wfTeamStagePropertiesList.size()==0&&getConditionalStages.size()==0&&getSingleStages.size()==0){
                        wfTeamStagePropertiesList.addAll(this.wfTeamStagePropertiesList);
                        for(int i=0;i<wfTeamStagePropertiesList.size();i++){
                            if(wfTeamStagePropertiesList.get(i).getStageId().equals(wfTeamStageDialog.getStageId())){
                                // Writing null in place instead of removing keeps later indices
                                // stable while the loop runs; the while loop then strips every
                                // null, e.g. [5,null,9] becomes [5,9].
                                wfTeamStagePropertiesList.remove(i);
                                wfTeamStagePropertiesList.add(i,null);
                            }
                        }

                        while (wfTeamStagePropertiesList.remove(null)) {
                        }
                    }

                    Log.d("hi","hello");

                    // The stage already picked as bypass target is never offered again.
                    if(bypassList.size()>0){
                        for(int i=0;i<wfTeamStagePropertiesList.size();i++){
                            if(wfTeamStagePropertiesList.get(i).getStageId().equals(bypassList.get(0).getDestinationStageId())){
                                wfTeamStagePropertiesList.remove(i);
                                wfTeamStagePropertiesList.add(i,null);
                            }
                        }

                        while (wfTeamStagePropertiesList.remove(null)) {
                        }
                    }

                    Log.d("hi","hello");

                    // Stages whose status in the response is 0 are dropped too; the break stops at
                    // the first matching status entry.
                    for(int k=0;k<wfTeamStagePropertiesList.size();k++){
                        for(int l=0;l<wfRunStageStatusResponse.getWfRunStageStatus().size();l++){
                            if(wfRunStageStatusResponse.getWfRunStageStatus().get(l).getStageId().equals(wfTeamStagePropertiesList.get(k).getStageId())&&
                                    wfRunStageStatusResponse.getWfRunStageStatus().get(l).getStatus()==0){
                                wfTeamStagePropertiesList.remove(k);
                                wfTeamStagePropertiesList.add(k, null);
                                break;
                            }
                        }
                    }

                    while (wfTeamStagePropertiesList.remove(null)){}


                    Log.d("hi","hello");
                        // The dialog is shown only if at least one candidate is left, and the
                        // bypass button stays disabled until one of the listener callbacks enables
                        // it again.
                        if(wfTeamStagePropertiesList.size()==0){
                            commonService.showToast("Bypass stage is not available",Workflow.this);
                        }else{
                            modeLDialog.show();
                            workflow_bypass.setEnabled(false);
                        }
                }


                // The dialog cannot be closed by back press or an outside touch, so it only closes
                // through the listener callbacks.
                modeLDialog.setCancelable(false);
                modeLDialog.setCanceledOnTouchOutside(false);
            }
            else
            {

                // First bypass: there is no earlier pick to add, so the dialog gets only the real
                // next stages.
                BypassDialog modeLDialog1=null;



                List<GetNextStage> getNextStages=new ArrayList<>();
                if(getSingleStages.size()>0){
                    modeLDialog1=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getSingleStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);

                    // Only the first single stage is recorded, because getNextStages later decides
                    // which team stages are excluded from the candidates.
                    getNextStages.add(getSingleStages.get(0));


                }


                // Conditional stages replace the single-stage dialog and list; clear drops the
                // single entry added above.
                if (getConditionParallelStages.size()>0&&getConditionNonParallelStages.size()>0){
                    getNextStages.clear();

                    for(int i=0;i<getConditionParallelStages.size();i++){
                        getNextStages.add(getConditionParallelStages.get(i));
                    }

                    for(int i=0;i<getConditionNonParallelStages.size();i++){
                        getNextStages.add(getConditionNonParallelStages.get(i));
                    }

                    modeLDialog1=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getNextStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);

                }

                // Parallel stages take precedence over the single/conditional dialog
                modeLDialog=getNextparallelStages.size()>0
                        ?new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getNextparallelStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp)
                        :modeLDialog1;

                // With no next stages, getNextStages is empty, so the inner loop never runs, flag
                // stays 1 and every team stage is copied before the current stage is removed.
                if (getSingleStages.size()==0&&getConditionParallelStages.size()==0&&
                        getConditionNonParallelStages.size()==0&&getNextparallelStages.size()==0){
                    modeLDialog=new BypassDialog(Workflow.this,wfTeamStagePropertiesList,wfRunStageStatusResponse.getWfRunStageStatus()
                            ,getSingleStages,defaultStageColorList,preValidatedWorkflowOperationObjectInfos.get(0).getStageId(),wfTeamStageDialog,getNextStagestemp);

                    modeLDialog.setCancelable(false);
                    modeLDialog.setCanceledOnTouchOutside(false);

                    List<WFTeamStageProperties> wfTeamStagePropertiesList1=new ArrayList<>();

                    for(int i=0;i<wfTeamStagePropertiesList.size();i++){
                        int flag=1;
                        for(int j1=0;j1<getNextStages.size();j1++){
                            if(wfTeamStagePropertiesList.get(i).getStageId().equals(getNextStages.get(j1).getDestinationStageId())){
                                flag=0;
                                break;
                            }else{
                                flag=1;
                            }
                        }

                        if(flag==1){
                            wfTeamStagePropertiesList1.add(wfTeamStagePropertiesList.get(i));
                        }
                    }

                    // The stage the objects are at now, taken from entry 0 of
                    // preValidatedWorkflowOperationObjectInfos, is not a bypass candidate.
                    for(int i=0;i<wfTeamStagePropertiesList1.size();i++){
                        if(wfTeamStagePropertiesList1.get(i).getStageId().equals(preValidatedWorkflowOperationObjectInfos.get(0).getStageId())){
                            wfTeamStagePropertiesList1.remove(i);
                        }
                    }

                    // Candidates are only counted here; the dialog itself was built with the full
                    // team list.
                    if(wfTeamStagePropertiesList1.size()==0){
                        commonService.showToast("Bypass stage is not available",Workflow.this);
                    }else{
                        modeLDialog.show();
                        workflow_bypass.setEnabled(false);
                    }

                }else if(wfTeamStagePropertiesList.size()>0) {
                    // Same exclusion and current-stage filter as above, run when some next stage
                    // exists and the team list is not empty.
                    if(modeLDialog!=null) {

                        modeLDialog.setCancelable(false);
                        modeLDialog.setCanceledOnTouchOutside(false);

                        List<WFTeamStageProperties> wfTeamStagePropertiesList1 = new ArrayList<>();

                        for (int i = 0; i < wfTeamStagePropertiesList.size(); i++) {
                            int flag = 1;
                            for (int j1 = 0; j1 < getNextStages.size(); j1++) {
                                if (wfTeamStagePropertiesList.get(i).getStageId().equals(getNextStages.get(j1).getDestinationStageId())) {
                                    flag = 0;
                                    break;
                                } else {
                                    flag = 1;
                                }
                            }

                            if (flag == 1) {
                                wfTeamStagePropertiesList1.add(wfTeamStagePropertiesList.get(i));
                            }
                        }

                        for (int i = 0; i < wfTeamStagePropertiesList1.size(); i++) {
                            if (wfTeamStagePropertiesList1.get(i).getStageId().equals(preValidatedWorkflowOperationObjectInfos.get(0).getStageId())) {
                                wfTeamStagePropertiesList1.remove(i);
                            }
                        }

                            if(wfTeamStagePropertiesList1.size()==0){
                                commonService.showToast("Bypass stages are not available.",Workflow.this);
                            }else {

                                modeLDialog.show();
                                workflow_bypass.setEnabled(false);
                            }
                    }
                }else{

                    // With no team stages at all, a CommonDialog showing Str_Select_A_Stage
                    // appears instead of a bypass dialog.
                    CommonDialog alert=new CommonDialog(Workflow.this,getString(R.string.Str_Select_A_Stage));
                    alert.show();
                    alert.setCanceledOnTouchOutside(false);
                    pd.dismiss();
                }
            }


            modeLDialog.setCanceledOnTouchOutside(false);



            // The listener's parameter shadows the field, so inside it wfTeamStagePropertiesList
            // means the stages picked in the dialog.
            modeLDialog.setBypassDialogListener(new BypassDialogListener() {
                @Override
                public void bypassDialogValue(List<WFTeamStageProperties> wfTeamStagePropertiesList) {


                    workflow_bypass.setEnabled(true);

                    // An empty pick changes nothing beyond re-enabling the bypass button.
                    if(wfTeamStagePropertiesList.size()>0){

                        // Only the first picked stage is used; its fields are copied one by one
                        // into a fresh wfTeamStageDialog, which the next BypassDialog receives.
                        wfTeamStageDialog=new WFTeamStageProperties();

                        wfTeamStageDialog.setIsConditional(wfTeamStagePropertiesList.get(0).getIsConditional());
                        wfTeamStageDialog.setApprovalOfStage(wfTeamStagePropertiesList.get(0).getApprovalOfStage());
                        wfTeamStageDialog.setApprovalOfParallelStage(wfTeamStagePropertiesList.get(0).getApprovalOfParallelStage());
                        wfTeamStageDialog.setIsReceiptStage(wfTeamStagePropertiesList.get(0).getIsReceiptStage());
                        wfTeamStageDialog.setIsSingleStageUser(wfTeamStagePropertiesList.get(0).getIsSingleStageUser());
                        wfTeamStageDialog.setStageId(wfTeamStagePropertiesList.get(0).getStageId());
                        wfTeamStageDialog.setStageName(wfTeamStagePropertiesList.get(0).getStageName());
                        wfTeamStageDialog.setStageType(wfTeamStagePropertiesList.get(0).getStageType());
                        wfTeamStageDialog.setTeamName(wfTeamStagePropertiesList.get(0).getTeamName());
                        wfTeamStageDialog.setWorkflowTeamId(wfTeamStagePropertiesList.get(0).getWorkflowTeamId());
                        workflow_next_stage.setText(wfTeamStageDialog.getStageName());

                        pd.dismiss();

                        // If the current stage has stage type 4 in the snapshot,
                        // workflow_cardview2 is hidden and workflow_cardview is shown.
                        for(int i1=0;i1<wfTeamStagePropertiesListAll.size();i1++){
                            if(wfTeamStagePropertiesListAll.get(i1).getStageId().equals(preValidatedWorkflowOperationObjectInfos.get(0).getStageId())&&
                                    wfTeamStagePropertiesListAll.get(i1).getStageType()==4){
                                workflow_cardview2.setVisibility(View.GONE);
                                workflow_cardview.setVisibility(View.VISIBLE);
                            }
                        }

                        // Recipients, subject and message are cleared for the bypass, and the
                        // message view loads about:blank.
                        workflow_to.setText("");
                        workflow_cc.setText("");
                        workflow_subject.setText("");
                        workflow_msg.loadUrl("about:blank");

                        // The form switches to bypass mode: sequence off, response set to Str_OK,
                        // labels back to their normal color, send button relabeled.
                        workflow_sequence.setVisibility(View.INVISIBLE);
                        isSequence = false;
                        workflow_response.setText(getString(R.string.Str_OK));
                        txt_label_response.setTextColor(getResources().getColor(R.color.text_color_label));
                        txt_label_next_stage.setTextColor(getResources().getColor(R.color.text_color_label));

                        workflow_send.setText(R.string.Str_Bypass_New);

                        workflow_reset.setVisibility(View.VISIBLE);

                        // Cancel, reset and send each get zero width with weight 0.3, so the three
                        // share the row equally; cancel and reset also get a 1 px right margin.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                        param.setMargins(0,0,1,0);
                        workflow_cancel.setLayoutParams(param);
                        workflow_reset.setLayoutParams(param);

                        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                        workflow_send.setLayoutParams(param1);





                        // One criteria per object, with processId counted from 1, e.g. three
                        // objects give processIds 1, 2 and 3, all aimed at the picked stage.
                        List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriterias=new ArrayList<>();

                        for(int i=0;i<preValidatedWorkflowOperationObjectInfos.size();i++){
                            StageResourceDetailsBulkCriteria stageResourceDetailsBulkCriteria=new StageResourceDetailsBulkCriteria();
                            stageResourceDetailsBulkCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                            stageResourceDetailsBulkCriteria.setObjectType(objecttype);
                            stageResourceDetailsBulkCriteria.setProcessId(i+1);
                            stageResourceDetailsBulkCriteria.setStageID(wfTeamStagePropertiesList.get(0).getStageId());
                            stageResourceDetailsBulkCriterias.add(stageResourceDetailsBulkCriteria);
                        }

                        // The stage row is hidden when parallel next stages exist.
                        if(getNextparallelStages.size()>0){
                            workflow_linear_stage.setVisibility(View.GONE);
                        }

                        // bypassList is reset to hold only the picked stage, so the next
                        // run-status callback takes the bypass path and keeps this stage out of
                        // the candidates.
                        bypassList.clear();

                        // objecttype 0 sets Str_Apply_Recipients_document and 1 sets
                        // Str_Apply_Recipients_Task; any other value leaves the label unchanged.
                        if(preValidatedWorkflowOperationObjectInfos.size()>0){
                            if(objecttype==0){
                                txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_document));
                            }
                            if(objecttype==1){
                                txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_Task));
                            }
                        }

                        commonDestinationStageId=wfTeamStagePropertiesList.get(0).getStageId();

                        GetNextStage getNextStage=new GetNextStage();
                        getNextStage.setDestinationStageId(wfTeamStagePropertiesList.get(0).getStageId());
                        getNextStage.setStageName(wfTeamStagePropertiesList.get(0).getStageName());
                        bypassList.add(getNextStage);

                        isSequence=false;
                        // A new presenter is made for each request; with no connection a toast is
                        // shown and no request is sent.
                        workflowPresenter = new WorkflowPresenter(Workflow.this);
                        if(!commonService.checkConnection()){
                            commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                            pd.dismiss();
                        }else
                        {
                            pd.show();
                            // Requests team resources for the picked stage, passing the first
                            // object's workflow team id, the literal tag workflow2 and the bulk
                            // criteria.
                            workflowPresenter.sendGetWorkflowTeamPre(wfTeamStagePropertiesList.get(0).getStageId(),preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(),
                                    "workflow2",stageResourceDetailsBulkCriterias);
                        }
                    }


                }

                @Override
                public void bypassDialogValueNotSelected() {
                    workflow_bypass.setEnabled(true);
                    pd.dismiss();
                }
            });


        }catch (Exception e){
            // Any exception in the steps above is only logged under tag e, and the screen stays as
            // far as the steps got.
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getWorkflowRunStageError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){

        }
    }

    @Override
    public void getDefaultWorkflowStaeColorResponse(DefaultStageColorResponse defaultStageColorResponse) {
        try {
            // Connectivity is checked before anything is stored, so when offline the old colors
            // stay and the chain stops here with a toast.
            if(!commonService.checkConnection()){
                commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                pd.dismiss();
            }else
            {
                pd.show();
                // clear then addAll keeps the same list object that the BypassDialog constructors
                // receive.
                defaultStageColorList.clear();
                defaultStageColorList.addAll(defaultStageColorResponse.getDefaultStageColors());
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                workflowPresenter.getWorkflowRunStageStatus(preValidatedWorkflowOperationObjectInfos,objecttype);
            }
        }catch (Exception e){
            Log.d("e",e.toString());
        }

    }

    @Override
    public void getDefaultWorkflowStageColorError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d("e",e.toString());
        }
    }


}
