/*
 * Handles the server's team-stage property replies for a workflow action on one or more objects
 * and queues the next request for stage resources. Each reply handler first checks whether a
 * target stage has approval mode 2; if so it shows the sequence view and sets isSequence. It then
 * builds one bulk criterion per object, or per object and destination stage, and passes the list
 * to the presenter's getNewWorkflowResourcePre. Stage lists, tempList, the object list and
 * objecttype are shared fields that must be filled before a reply arrives, and pd is shown before
 * each request and dismissed on errors.
 */
package com.app.wrench.smartprojectBeta2;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulkCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStageProperties;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesResponse;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;

import java.util.ArrayList;
import java.util.List;

public class Workflow extends BaseActivityNavigation implements WorkflowView  {



    CommonService commonService;
    WorkflowPresenter workflowPresenter;

    /**
     * Hidden until a target stage turns out to use approval mode 2.
     */
    TextView workflow_sequence;
    /**
     * Its text (OK, Rejected or More Info) picks which conditional branch adds criteria.
     */
    TextView workflow_response;

    /**
     * Progress dialog shared by every request and reply handler here.
     */
    TransparentProgressDialog pd;

    List<GetNextStage> getSingleStages;
    List<GetNextStage> getConditionParallelStages;
    List<GetNextStage> getConditionNonParallelStages;
    List<GetNextStage> getNextparallelStages;

    /**
     * Destination stages for the conditional and parallel paths; approval is checked only on its
     * first entry.
     */
    List<GetNextStage> tempList;
    /**
     * Single destination used for every criterion on the single-stage path.
     */
    int commonDestinationStageId;

    /**
     * Objects being moved; each gets its own criterion per destination stage.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;

    /**
     * Copied unchanged into every criterion.
     */
    int objecttype;

    /**
     * Only ever set to true by these handlers, never reset.
     */
    Boolean isSequence;


    @Override
    public void getWorkflowTeamStagePropertiesResponse(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse) {

        try
        {

            // One list is shared by all branches below, so if both the single-stage and a
            // conditional list are non-empty, the later request also carries the earlier criteria.
            List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteriaList = new ArrayList<>();

            if (getSingleStages.size()>0)
            {

                for (int i=0;i< wfTeamStagePropertiesResponse.getWFTeamStageProperties().size();i++)
                {

                    // Any property entry matching the single destination stage can turn on
                    // sequence mode; more than one match just repeats the same result.
                    if (wfTeamStagePropertiesResponse.getWFTeamStageProperties().get(i).getStageId()==commonDestinationStageId)
                    {
                        if(wfTeamStagePropertiesResponse.getWFTeamStageProperties().get(i).getApprovalOfStage()==2)
                        {

                            workflow_sequence.setVisibility(View.VISIBLE);
                            isSequence=true;

                        }

                    }

                }

            }

            if (getConditionParallelStages.size()>0||getConditionNonParallelStages.size()>0||getNextparallelStages.size()>0)
            {

                for (int i=0;i< wfTeamStagePropertiesResponse.getWFTeamStageProperties().size();i++)
                {

                    // If tempList is empty, this get(0) throws, and the catch below only logs it.
                    if (wfTeamStagePropertiesResponse.getWFTeamStageProperties().get(i).getStageId().equals(tempList.get(0).getDestinationStageId()))
                    {
                        if(wfTeamStagePropertiesResponse.getWFTeamStageProperties().get(i).getApprovalOfStage()==2)
                        {

                            workflow_sequence.setVisibility(View.VISIBLE);
                            isSequence=true;

                        }

                    }

                }

            }

            if (getSingleStages.size()>0)
            {

                if (commonService.checkConnection()==false)
                {

                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),this);
                    pd.dismiss();
                }
                else
                {



                    // The process id is the object's position counted from 1; for three objects
                    // the ids are 1, 2, 3, all with commonDestinationStageId.
                    for (int i=0,j=1;i<preValidatedWorkflowOperationObjectInfos.size(); i++,j++)
                    {
                        StageResourceDetailsBulkCriteria stageResourceDetailsBulkCriteria = new StageResourceDetailsBulkCriteria();
                        stageResourceDetailsBulkCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                        stageResourceDetailsBulkCriteria.setObjectType(objecttype);
                        stageResourceDetailsBulkCriteria.setProcessId(j);

                        stageResourceDetailsBulkCriteria.setStageID(commonDestinationStageId);

                        stageResourceDetailsBulkCriteriaList.add(stageResourceDetailsBulkCriteria);

                    }

                    // A new presenter bound to this view is created for each request.
                    workflowPresenter= new WorkflowPresenter(this);

                    if (commonService.checkConnection()==false)
                    {

                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),this);
                        pd.dismiss();
                    }
                    else
                    {
                        pd.show();
                        workflowPresenter.getNewWorkflowResourcePre(stageResourceDetailsBulkCriteriaList,preValidatedWorkflowOperationObjectInfos,objecttype,this,"Workflow");
                    }

                }

            }


            if(getConditionParallelStages.size()>0||getConditionNonParallelStages.size()>0)
            {

// Parallel conditional targets get criteria only when the response text is OK, compared without
// case.
if(getConditionParallelStages.size()>0&&workflow_response.getText().toString().equalsIgnoreCase(getString(R.string.Str_OK))) {
    // j is set once per call, so ids keep rising across objects; two objects and two stages give
    // ids 2, 3, 4, 5.
    for (int i = 0, j = 1; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {

        for (int l = 0; l < tempList.size(); l++) {

            StageResourceDetailsBulkCriteria stageResourceDetailsBulkCriteria = new StageResourceDetailsBulkCriteria();
            stageResourceDetailsBulkCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
            stageResourceDetailsBulkCriteria.setObjectType(objecttype);
            // process ids here are incremented before use, so they start at 2
            j++;
            stageResourceDetailsBulkCriteria.setProcessId(j);

            stageResourceDetailsBulkCriteria.setStageID(tempList.get(l).getDestinationStageId());

            stageResourceDetailsBulkCriteriaList.add(stageResourceDetailsBulkCriteria);
        }

    }
}

                // Non-parallel conditional targets get criteria only when the response is Rejected
                // or More Info.
                if(getConditionNonParallelStages.size()>0&&(workflow_response.getText().toString().equalsIgnoreCase(getString(R.string.Str_Rejected))||workflow_response.getText().toString().equalsIgnoreCase(getString(R.string.Str_More_Info))))
                {


// Here j rises after each use, so two objects and two stages give ids 1, 2, 3, 4 in object-major
// order.
for (int i=0,j=1;i<preValidatedWorkflowOperationObjectInfos.size(); i++)
{

        for (int l=0;l<tempList.size();l++,j++)
        {

            StageResourceDetailsBulkCriteria stageResourceDetailsBulkCriteria = new StageResourceDetailsBulkCriteria();
            stageResourceDetailsBulkCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
            stageResourceDetailsBulkCriteria.setObjectType(objecttype);
            stageResourceDetailsBulkCriteria.setProcessId(j);

            stageResourceDetailsBulkCriteria.setStageID(tempList.get(l).getDestinationStageId());

            stageResourceDetailsBulkCriteriaList.add(stageResourceDetailsBulkCriteria);
        }

}

                }

                // The request goes out whenever either conditional list is non-empty, even if the
                // response text matched neither inner branch.
                if (commonService.checkConnection()==false)
                {

                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),this);
                    pd.dismiss();
                }
                else {
                    pd.show();
                    workflowPresenter = new WorkflowPresenter(this);
                    workflowPresenter.getNewWorkflowResourcePre(stageResourceDetailsBulkCriteriaList, preValidatedWorkflowOperationObjectInfos, objecttype, this, "Workflow");
                }

            }

            if (getNextparallelStages.size()>0)
            {
                // Same object-major numbering from 1 as the non-parallel conditional loop, over
                // every stage in tempList.
                for (int i=0,j=1;i<preValidatedWorkflowOperationObjectInfos.size();i++)
                {
                    for (int k=0;k<tempList.size();k++,j++)
                    {
                        StageResourceDetailsBulkCriteria stageResourceDetailsBulkCriteria = new StageResourceDetailsBulkCriteria();
                        stageResourceDetailsBulkCriteria.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                        stageResourceDetailsBulkCriteria.setObjectType(objecttype);
                        stageResourceDetailsBulkCriteria.setProcessId(j);

                        stageResourceDetailsBulkCriteria.setStageID(tempList.get(k).getDestinationStageId());

                        stageResourceDetailsBulkCriteriaList.add(stageResourceDetailsBulkCriteria);
                    }
                }



                if (commonService.checkConnection()==false)
                {

                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),this);
                    pd.dismiss();
                }
                else
                {
                    pd.show();
                    workflowPresenter= new WorkflowPresenter(this);
                    workflowPresenter.getNewWorkflowResourcePre(stageResourceDetailsBulkCriteriaList,preValidatedWorkflowOperationObjectInfos,objecttype,this,"Workflow");
                }

            }

pd.dismiss();

        }
        catch(Exception e)
        {

            // Any exception, including a null field or an empty tempList, is only logged, and the
            // dismiss at the end of the try is skipped.
            Log.d("e",e.toString());
        }


    }

    /**
     * The error text is ignored; the only effect is closing the progress dialog.
     */
    @Override
    public void getWorkflowTeamStageProperitesResponseError(String error) {

        try
        {

            pd.dismiss();

        }

        catch (Exception e)
        {


        }

    }


    /**
     * Decides sequence mode from the first property entry only; the criteria list arrives already
     * built from the caller.
     */
    @Override
    public void getWorkflowTeamStagePropertiesResponseNew(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse, List<StageResourceDetailsBulkCriteria> stageResourceDetailsBulkCriteriaList) {


        try{

            // An empty property list throws here, and the catch below only logs it, so no request
            // is sent.
            if(wfTeamStagePropertiesResponse.getWFTeamStageProperties().get(0).getApprovalOfStage()==2)
            {

                workflow_sequence.setVisibility(View.VISIBLE);
                isSequence=true;

            }

            if (commonService.checkConnection()==false)
            {

                commonService.showToast(getString(R.string.Str_Show_Toast_Error),this);
                pd.dismiss();
            }
            else
            {
                pd.show();


                // Reuses the workflowPresenter field, so a presenter must already have been
                // assigned before this reply arrives.
                workflowPresenter.getNewWorkflowResourcePre(stageResourceDetailsBulkCriteriaList,preValidatedWorkflowOperationObjectInfos,objecttype,this,"Workflow");
            }

        }

        catch (        Exception e)
        {

            Log.d("e",e.toString());
        }

    }

    /**
     * As with the other error callback, the message is dropped and the dialog is closed; any
     * exception from dismiss is swallowed silently.
     */
    @Override
    public void getWorkflowTeamStagePropertiesResponseNewError(String error) {

        try
        {
            pd.dismiss();
        }

        catch (Exception e)
        {


        }


    }



}
