/*
 * Assigns the To and Cc users of a workflow move across several documents and starts the stage
 * lookup once the workflow team is known. The two user lists hold entries tagged with a document
 * id and a stage id. workflow_stage_resource_assign keeps only the entries of the document at
 * documentDisplayCount, then copies them onto every other document in
 * preValidatedWorkflowOperationObjectInfos. The target stage of the copies is chosen from the team
 * id, the bypass, single, next and condition stage lists, commonDestinationStageId or tempList,
 * and all of these shared fields must be filled before that method runs. getWorkFlowTeamResponse
 * stores the team, fills the two labels and, when a connection exists, shows pd and asks a new
 * WorkflowPresenter for stage data.
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowCheckerList;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowObjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeam;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamResponse;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the WorkflowView handed to WorkflowPresenter through new WorkflowPresenter(this), so
 * presenter results arrive as calls on this activity.
 */
public class Workflow extends BaseActivityNavigation implements WorkflowView{

    /**
     * Index into preValidatedWorkflowOperationObjectInfos of the document whose user entries are
     * the template copied to the others; an out-of-range value makes the first get throw, and the
     * catch abandons the assignment.
     */
    int documentDisplayCount;
    /**
     * Index into tempList, read only on the parallel path to pick the destination stage.
     */
    int stageDisplayCount;
    WorkflowPresenter workflowPresenter;
    List<GetNextStage> getNextStages;
    CommonService commonService;
    /**
     * Documents being moved together; element 0 alone supplies the team id, stage id and run and
     * routing ids used for the whole batch.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    /**
     * To users, one entry per document and stage; workflow_stage_resource_assign rewrites this
     * list in place rather than replacing it.
     */
    List<WorkflowUserDetails> workflowToUserDetailsList;
    List<WorkflowUserDetails> workflowCcUserDetailsList;
    /**
     * Only the stage id of its first element is read, as the stage for copies when the team id is
     * 1.
     */
    List<NucleusCustomClass> nucleusCustomClassListtemp;
    /**
     * Gains one entry holding the chosen stage id on every parallel-path call; nothing here clears
     * it.
     */
    List<WorkflowCheckerList> workflowCheckerLists;
    /**
     * Stage given to copies in the bypass, single, next and non-parallel condition cases; a value
     * of 0 selects the parallel-condition case, which takes its stage from tempList instead.
     */
    int commonDestinationStageId;
    /**
     * A Boolean object: if it is null, the first check in workflow_stage_resource_assign throws on
     * unboxing and the catch ends the call before any list changes.
     */
    Boolean isParallel;
    /**
     * Destination stages: the parallel path reads index stageDisplayCount, the parallel-condition
     * path reads index 0.
     */
    List<GetNextStage> tempList;
    /**
     * Only its size is read; a non-empty list turns off the parallel path and gives copies
     * commonDestinationStageId.
     */
    List<GetNextStage> bypassList;
    /**
     * Like the other condition and single lists, only its size is read, to decide whether copies
     * are made.
     */
    List<GetNextStage> getConditionNonParallelStages;
    List<GetNextStage> getConditionParallelStages;
    List<GetNextStage> getSingleStages;
    TextView workflow_current_stage;
    TextView workflow_team;
    WorkflowObjectDetails workflowObjectDetails;
    /**
     * Shown before a presenter request and dismissed when there is no connection or when the team
     * lookup fails.
     */
    TransparentProgressDialog pd;



    /**
     * Works entirely on the shared fields: first trims both user lists down to the current
     * document, then appends copies for the other documents. Nothing is returned, and an exception
     * at any step leaves the lists as far as they got.
     */
    public void workflow_stage_resource_assign(){
        try{
            // Parallel path: only the one stage picked by stageDisplayCount is rebuilt, and
            // entries of other stages are left alone. Example: isParallel true, bypassList empty
            // and stageDisplayCount 1 with tempList destinations [4, 6] gives stage_id 6.
            if(isParallel && bypassList.size() == 0){
                int stage_id = tempList.get(stageDisplayCount).getDestinationStageId();
                WorkflowCheckerList workflowCheckerList = new WorkflowCheckerList();
                workflowCheckerList.setStageId(stage_id);
                // Records the stage handled by this call; repeated calls append further entries.
                workflowCheckerLists.add(workflowCheckerList);
                // Entries of other documents for this stage are replaced by null and then dropped
                for(int t = 0 ; t < workflowToUserDetailsList.size(); t++){
                    // Writing null at index t instead of removing keeps later entries at their
                    // indices. A plain remove would shift the next entry into t, and the loop
                    // would then skip it. Example: [doc5, doc7, doc7] for current doc 5 becomes
                    // [doc5, null, null], and the nulls are stripped afterwards.
                    if(!workflowToUserDetailsList.get(t).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && (workflowToUserDetailsList.get(t).getStageId() == stage_id )) {
                        workflowToUserDetailsList.remove(t);
                        workflowToUserDetailsList.add(t, null);
                    }
                }
                for(int t = 0 ; t < workflowCcUserDetailsList.size(); t++){
                    if(!workflowCcUserDetailsList.get(t).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && (workflowCcUserDetailsList.get(t).getStageId() == stage_id)) {
                        workflowCcUserDetailsList.remove(t);
                        workflowCcUserDetailsList.add(t, null);
                    }
                }
                while (workflowToUserDetailsList.remove(null));
                while (workflowCcUserDetailsList.remove(null));

                // These locals shadow the fields inside this block; from here on the this. prefix
                // marks the field lists.
                List<WorkflowUserDetails> workflowToUserDetailsList = new ArrayList<>();
                List<WorkflowUserDetails> workflowCcUserDetailsList = new ArrayList<>();

                for(int k = 0 ; k < this.workflowToUserDetailsList.size() ; k++){
                    // Copies only entries that match both the current document and stage_id. The
                    // copies get the stage id now, while their document id is left for the loop
                    // below.
                    if(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(this.workflowToUserDetailsList.get(k).getDocumentId()) && this.workflowToUserDetailsList.get(k).getStageId() == stage_id){
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setResourceType(this.workflowToUserDetailsList.get(k).getResourceType());
                        workflowUserDetails.setLoginName(this.workflowToUserDetailsList.get(k).getLoginName());
                        workflowUserDetails.setUsername(this.workflowToUserDetailsList.get(k).getUsername());
                        workflowUserDetails.setSequence(this.workflowToUserDetailsList.get(k).getSequence());
                        workflowUserDetails.setStageId(stage_id);
                        workflowToUserDetailsList.add(workflowUserDetails);
                    }
                }
                for(int k = 0 ; k < this.workflowCcUserDetailsList.size() ; k++){
                    if(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(this.workflowCcUserDetailsList.get(k).getDocumentId()) && this.workflowCcUserDetailsList.get(k).getStageId() == stage_id){
                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                        workflowUserDetails.setResourceType(this.workflowCcUserDetailsList.get(k).getResourceType());
                        workflowUserDetails.setLoginName(this.workflowCcUserDetailsList.get(k).getLoginName());
                        workflowUserDetails.setUsername(this.workflowCcUserDetailsList.get(k).getUsername());
                        workflowUserDetails.setSequence(this.workflowCcUserDetailsList.get(k).getSequence());
                        workflowUserDetails.setStageId(stage_id);
                        workflowCcUserDetailsList.add(workflowUserDetails);
                    }
                }

                // Appends the prepared entries to the field lists once per document other than the
                // current one, setting the document id to that document just before each append.
                for(int k = 0; k < preValidatedWorkflowOperationObjectInfos.size() ; k++){
                    // Compares object ids, not positions, so a second list element with the
                    // current document's id also gets no copies.
                    if(!preValidatedWorkflowOperationObjectInfos.get(k).getObjectId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())){
                        for(int p = 0 ; p < workflowToUserDetailsList.size(); p++){
                            workflowToUserDetailsList.get(p).setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                            this.workflowToUserDetailsList.add(workflowToUserDetailsList.get(p));
                        }
                        for(int p = 0 ; p < workflowCcUserDetailsList.size(); p++){
                            workflowCcUserDetailsList.get(p).setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                            this.workflowCcUserDetailsList.add(workflowCcUserDetailsList.get(p));
                        }
                    }
                }

            }else{

                // Entries of other documents are replaced by null and then dropped
                for(int t = 0 ; t < workflowToUserDetailsList.size(); t++){
                    // Unlike the parallel path, this drops other documents' entries for every
                    // stage. Example: current doc 5 with entries (doc5, st3), (doc7, st3) and
                    // (doc7, st4) leaves only (doc5, st3).
                    if(!workflowToUserDetailsList.get(t).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                        workflowToUserDetailsList.remove(t);
                        workflowToUserDetailsList.add(t, null);
                    }
                }
                while (workflowToUserDetailsList.remove(null));
                for(int t = 0 ; t < workflowCcUserDetailsList.size(); t++){
                    if(!workflowCcUserDetailsList.get(t).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                        workflowCcUserDetailsList.remove(t);
                        workflowCcUserDetailsList.add(t, null);
                    }
                }
                while (workflowCcUserDetailsList.remove(null));
                // Team id 1 on the first document is the same test getWorkFlowTeamResponse uses to
                // choose getUnGuidedWorkflowStageDetailsPre over getNextStagePre.
                if(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1){
                    int object_id = preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId();
                    for(int k = 0 ; k < preValidatedWorkflowOperationObjectInfos.size() ; k++){
                        if(object_id != preValidatedWorkflowOperationObjectInfos.get(k).getObjectId()){
                            // The bound is re-read on each pass, so appended copies are visited
                            // too. They carry another document's id and fail the match, so the
                            // loop still ends after the original entries.
                            for(int i = 0 ; i < workflowToUserDetailsList.size() ; i++){
                                if(workflowToUserDetailsList.get(i).getDocumentId() == object_id) {
                                    WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                    workflowUserDetails.setUsername(workflowToUserDetailsList.get(i).getUsername());
                                    workflowUserDetails.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                                    workflowUserDetails.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                                    workflowUserDetails.setSequence(workflowToUserDetailsList.get(i).getSequence());
                                    // Stage choice: the first nucleusCustomClassListtemp entry
                                    // wins if present. Otherwise a first-document stage of 1 gives
                                    // 2, and any other stage, for example 5, gives 1.
                                    if(nucleusCustomClassListtemp.size() > 0)
                                        workflowUserDetails.setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                                    else if(preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                                        workflowUserDetails.setStageId(2);
                                    else
                                        workflowUserDetails.setStageId(1);

                                    workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                    workflowToUserDetailsList.add(workflowUserDetails);
                                }
                            }
                            for(int i = 0 ; i < workflowCcUserDetailsList.size() ; i++){
                                if(workflowCcUserDetailsList.get(i).getDocumentId() == object_id) {
                                    WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                    workflowUserDetails.setUsername(workflowCcUserDetailsList.get(i).getUsername());
                                    workflowUserDetails.setLoginName(workflowCcUserDetailsList.get(i).getLoginName());
                                    workflowUserDetails.setResourceType(workflowCcUserDetailsList.get(i).getResourceType());
                                    workflowUserDetails.setSequence(workflowCcUserDetailsList.get(i).getSequence());
                                    if(nucleusCustomClassListtemp.size() > 0)
                                        workflowUserDetails.setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                                    else if(preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                                        workflowUserDetails.setStageId(2);
                                    else
                                        workflowUserDetails.setStageId(1);

                                    workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                    workflowCcUserDetailsList.add(workflowUserDetails);
                                }
                            }
                        }
                    }
                }
                // This check runs after the team-id block, not instead of it, so both can add
                // copies in one call.
                if(bypassList.size() > 0){
                    // Reads the current document's id again here so the match below compares
                    // against the document kept as the template.
                    int object_id = preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId();
                    for(int k = 0 ; k < preValidatedWorkflowOperationObjectInfos.size() ; k++){
                        if(object_id != preValidatedWorkflowOperationObjectInfos.get(k).getObjectId()){
                            for(int i = 0 ; i < workflowToUserDetailsList.size() ; i++){
                                if(workflowToUserDetailsList.get(i).getDocumentId() == object_id) {
                                    WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                    workflowUserDetails.setUsername(workflowToUserDetailsList.get(i).getUsername());
                                    workflowUserDetails.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                                    workflowUserDetails.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                                    workflowUserDetails.setSequence(workflowToUserDetailsList.get(i).getSequence());
                                    workflowUserDetails.setStageId(commonDestinationStageId);
                                    workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                    workflowToUserDetailsList.add(workflowUserDetails);
                                }
                            }
                            for(int i = 0 ; i < workflowCcUserDetailsList.size() ; i++){
                                if(workflowCcUserDetailsList.get(i).getDocumentId() == object_id) {
                                    WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                    workflowUserDetails.setUsername(workflowCcUserDetailsList.get(i).getUsername());
                                    workflowUserDetails.setLoginName(workflowCcUserDetailsList.get(i).getLoginName());
                                    workflowUserDetails.setResourceType(workflowCcUserDetailsList.get(i).getResourceType());
                                    workflowUserDetails.setSequence(workflowCcUserDetailsList.get(i).getSequence());
                                    workflowUserDetails.setStageId(commonDestinationStageId);
                                    workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                    workflowCcUserDetailsList.add(workflowUserDetails);
                                }
                            }
                        }
                    }
                }else{
                    // Copies are made when any single or next stage exists, or when a non-parallel
                    // condition stage exists and a common destination stage is set; the stage of
                    // every copy is commonDestinationStageId.
                    if(getSingleStages.size() > 0 || getNextStages.size() > 0 || (getConditionNonParallelStages.size() > 0 && commonDestinationStageId != 0)){
                        int object_id = preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId();
                        for(int k = 0 ; k < preValidatedWorkflowOperationObjectInfos.size() ; k++){
                            if(object_id != preValidatedWorkflowOperationObjectInfos.get(k).getObjectId()){
                                for(int i = 0 ; i < workflowToUserDetailsList.size() ; i++){
                                    if(workflowToUserDetailsList.get(i).getDocumentId() == object_id) {
                                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                        workflowUserDetails.setUsername(workflowToUserDetailsList.get(i).getUsername());
                                        workflowUserDetails.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                                        workflowUserDetails.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                                        workflowUserDetails.setSequence(workflowToUserDetailsList.get(i).getSequence());
                                        workflowUserDetails.setStageId(commonDestinationStageId);
                                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                        workflowToUserDetailsList.add(workflowUserDetails);
                                    }
                                }
                                for(int i = 0 ; i < workflowCcUserDetailsList.size() ; i++){
                                    if(workflowCcUserDetailsList.get(i).getDocumentId() == object_id) {
                                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                        workflowUserDetails.setUsername(workflowCcUserDetailsList.get(i).getUsername());
                                        workflowUserDetails.setLoginName(workflowCcUserDetailsList.get(i).getLoginName());
                                        workflowUserDetails.setResourceType(workflowCcUserDetailsList.get(i).getResourceType());
                                        workflowUserDetails.setSequence(workflowCcUserDetailsList.get(i).getSequence());
                                        workflowUserDetails.setStageId(commonDestinationStageId);
                                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                        workflowCcUserDetailsList.add(workflowUserDetails);
                                    }
                                }
                            }
                        }
                    }
                    // Not exclusive with the check above: with next stages present, parallel
                    // condition stages present and commonDestinationStageId 0, both blocks append
                    // copies.
                    if(getConditionParallelStages.size() > 0 && commonDestinationStageId == 0){
                        int object_id = preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId();
                        for(int k = 0 ; k < preValidatedWorkflowOperationObjectInfos.size() ; k++){
                            if(object_id != preValidatedWorkflowOperationObjectInfos.get(k).getObjectId()){
                                for(int i = 0 ; i < workflowToUserDetailsList.size() ; i++){
                                    if(workflowToUserDetailsList.get(i).getDocumentId() == object_id) {
                                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                        workflowUserDetails.setUsername(workflowToUserDetailsList.get(i).getUsername());
                                        workflowUserDetails.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                                        workflowUserDetails.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                                        workflowUserDetails.setSequence(workflowToUserDetailsList.get(i).getSequence());
                                        // Takes the first destination of tempList whatever
                                        // stageDisplayCount is; an empty tempList throws here and
                                        // the catch stops the method.
                                        workflowUserDetails.setStageId(tempList.get(0).getDestinationStageId());
                                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                        workflowToUserDetailsList.add(workflowUserDetails);
                                    }
                                }
                                for(int i = 0 ; i < workflowCcUserDetailsList.size() ; i++){
                                    if(workflowCcUserDetailsList.get(i).getDocumentId() == object_id) {
                                        WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                                        workflowUserDetails.setUsername(workflowCcUserDetailsList.get(i).getUsername());
                                        workflowUserDetails.setLoginName(workflowCcUserDetailsList.get(i).getLoginName());
                                        workflowUserDetails.setResourceType(workflowCcUserDetailsList.get(i).getResourceType());
                                        workflowUserDetails.setSequence(workflowCcUserDetailsList.get(i).getSequence());
                                        workflowUserDetails.setStageId(tempList.get(0).getDestinationStageId());
                                        workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(k).getObjectId());
                                        workflowCcUserDetailsList.add(workflowUserDetails);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The block-local lists are out of scope here, so both logs show the field lists after
            // the update.
            Log.d("WorkflowToUder",""+workflowToUserDetailsList);
            Log.d("workflowCcUser",""+workflowCcUserDetailsList);
        }catch (Exception e){
            // Any exception, such as a bad index or a null entry, ends the method here with the
            // lists left partly updated and no sign to the caller beyond the log.
            Log.d("e",e.toString());
        }
    }

    /**
     * Overrides the back key without calling super, so the activity's default back action does not
     * run; backControl receives "Cancel" and decides what happens.
     */
    @Override
    public void onBackPressed() {
        backControl("Cancel");
    }

    @Override
    public void getWorkFlowTeamResponse(WorkflowTeamResponse workflowTeamResponse) {
        try{
            // Only the first team in the response is used. An empty list throws and is only
            // logged, leaving pd untouched. A null team id does nothing at all.
            if(((WorkflowTeam) workflowTeamResponse.getWorkflowTeamList().get(0)).getWorkflowTeamId() != null){
                workflowObjectDetails.setWorkflowTeamId(((WorkflowTeam) workflowTeamResponse.getWorkflowTeamList().get(0)).getWorkflowTeamId());
                workflowObjectDetails.setWorkflowTeamName(((WorkflowTeam) workflowTeamResponse.getWorkflowTeamList().get(0)).getWorkflowTeamName());
                workflow_team.setText(((WorkflowTeam) workflowTeamResponse.getWorkflowTeamList().get(0)).getWorkflowTeamName());
                // The stage label comes from the first document, not from the response.
                workflow_current_stage.setText(preValidatedWorkflowOperationObjectInfos.get(0).getStageName());
                // A fresh presenter bound to this view is created on every team response.
                workflowPresenter = new WorkflowPresenter(this);
                // Without a connection a toast is shown, pd is dismissed and no stage request is
                // sent.
                if(!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), this);
                    pd.dismiss();
                }
                else{
                    pd.show();

                    // The branch follows the first document's team id, not the team id just stored
                    // from the response. Otherwise getNextStagePre is sent the first document's
                    // run id, routing id and routing sub id.
                    if(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1)
                        workflowPresenter.getUnGuidedWorkflowStageDetailsPre();
                    else
                        workflowPresenter.getNextStagePre(preValidatedWorkflowOperationObjectInfos.get(0).getRunId(), preValidatedWorkflowOperationObjectInfos.get(0).getRoutingId(), preValidatedWorkflowOperationObjectInfos.get(0).getRoutingSubId());

                }
            }
        }catch (Exception e){
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getWorkflowTeamError(String error) {
        try{
            // Only closes the progress dialog; any exception thrown by dismiss is ignored.
            pd.dismiss();
        }catch (Exception e){

        }
    }
}
