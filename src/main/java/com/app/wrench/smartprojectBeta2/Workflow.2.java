package com.app.wrench.smartprojectBeta2;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.app.wrench.smartprojectBeta2.Tabs_Workflow.WorkflowTab1;
import com.app.wrench.smartprojectBeta2.Tabs_Workflow.WorkflowTab2;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowCheckerList;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowObjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowStages;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
import com.app.wrench.smartprojectBeta2.interfaces.SequenceDialogListener;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentToRelease;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskOperationParameters;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColor;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStage;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatus;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStageProperties;
import com.app.wrench.smartprojectBeta2.presenter.WorkflowPresenter;
import com.app.wrench.smartprojectBeta2.view.WorkflowView;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Workflow extends BaseActivityNavigation implements WorkflowView {
    WorkflowPresenter workflowPresenter;
    TextView workflow_sequence,workflow_document2,txt_label_next_stage,txt_label_response,txt_apply_resource,
            workflow_response,workflow_current_stage, workflow_team, workflow_bypass,workflow_next_stage,workflow_cc, workflow_to,
            workflow_stage,workflow_txt_info,workflow_document;
    int selectedradio;
    RadioGroup radio_group_manual;
    RadioButton radio_any,radio_all,radio_Sequenced;
    WebView workflow_msg;
    EditText workflow_subject,workflow_msg2;
    ImageView workflow_img_more,workflow_next_stage_clear,workflow_arrow_right_document,workflow_arrow_left_document,workflow_arrow_left,workflow_arrow_right,
            workflow_arrow_left_document2, workflow_arrow_right_document2;
    int OrderId,workflowOperationType,objecttype,stageDisplayCount,documentDisplayCount,allObjectsPermitted,webserviceCount,
            commonObjectId, commonDestinationStageId,currentManualStage;
    Boolean isParallel,isSequence;
    String button, previous, securityMessage,tabButton,tabFrom;
    RelativeLayout workflow_info_relative;
    ExpandableRelativeLayout expandableLinearLayout;
    LinearLayout workflow_linear_check_box,workflow_linear_check_box_complete,workflow_linear_Document,
            workflow_linear_manual,workflow_linear_top,workflow_linear_stage;
    Button workflow_cancel,workflow_send,workflow_reset;
    TransparentProgressDialog pd;
    CommonService commonService;
    public static List<WorkflowUserDetails> workflowTab2List;
    public static List<GetUserListResponse> workflowTab1List;
    CheckBox workflow_checkbox,workflow_checkbox_complete;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    static Workflow workflow;
    CardView workflow_cardview,workflow_cardview2;
    WorkflowObjectDetails workflowObjectDetails;
    WFTeamStageProperties wfTeamStageDialog;
    List<GetNextStage> getNextStages,getNextStagestemp, bypassList, getNextparallelStages,getSingleStages,tempList,getConditionParallelStages,getConditionNonParallelStages;
    List<GetUserListResponse> getUserListResponsesTo;
    List<WorkflowUserDetails> workflowUserDetails, workflowCcUserDetailsList, workflowToUserDetailsList;
    List<GetUserListResponse> getUserCcListResponses;
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    List<WorkflowStages> workflowStagesList;
    List<WorkflowUserDetails> workflowUserDetailsGlobal;
    List<WFTeamStageProperties> wfTeamStagePropertiesList;
    List<WFRunStageStatus> wfRunStageStatusList;
    List<DefaultStageColor> defaultStageColorList;
    List<TaskOperationParameters> taskOperationParametersList;
    List<DocumentToRelease> documentToReleaseList;
    List<NucleusCustomClass> nucleusCustomClassList,nucleusCustomClassListtemp;
    List<WorkflowCheckerList> workflowCheckerLists;
    TextView txt_apply_comment;

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workflow);
        try{
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            sharedpreferences =getSharedPreferences("mypref", 0);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                workflowOperationType=bundle.getInt("workflowOperationType", -1);
                objecttype=bundle.getInt("Object", -1);
                button=bundle.getString("Button", null);
                previous=bundle.getString("Previous", null);
                preValidatedWorkflowOperationObjectInfos=(ArrayList)bundle.getSerializable("PreValidatedWorkflowOperationObjectInfo");
                OrderId=bundle.getInt("OrderId", -1);
                tabFrom=bundle.getString("From", "");
                tabButton=bundle.getString("TabButton" ,"");
            }
            pd=new TransparentProgressDialog(Workflow.this);
            commonService=new CommonService();
            workflow=this;
            getNextStages=new ArrayList<GetNextStage>();
            getNextStagestemp=new ArrayList<GetNextStage>();
            bypassList=new ArrayList<GetNextStage>();
            getNextparallelStages=new ArrayList<GetNextStage>();
            getSingleStages=new ArrayList<GetNextStage>();
            tempList=new ArrayList<GetNextStage>();
            getConditionParallelStages=new ArrayList<GetNextStage>();
            getConditionNonParallelStages=new ArrayList<GetNextStage>();
            workflowUserDetails=new ArrayList<WorkflowUserDetails>();
            getUserListResponsesTo=new ArrayList<GetUserListResponse>();
            getUserCcListResponses=new ArrayList<GetUserListResponse>();
            workflowObjectDetails=new WorkflowObjectDetails();
            workflowStagesList=new ArrayList<WorkflowStages>();
            workflowCcUserDetailsList=new ArrayList<WorkflowUserDetails>();
            workflowToUserDetailsList=new ArrayList<WorkflowUserDetails>();
            wfTeamStagePropertiesList=new ArrayList<WFTeamStageProperties>();
            wfRunStageStatusList=new ArrayList<WFRunStageStatus>();
            defaultStageColorList=new ArrayList<DefaultStageColor>();
            documentToReleaseList=new ArrayList<DocumentToRelease>();
            taskOperationParametersList=new ArrayList<TaskOperationParameters>();
            nucleusCustomClassList=new ArrayList<NucleusCustomClass>();
            nucleusCustomClassListtemp=new ArrayList<NucleusCustomClass>();
            workflowCheckerLists=new ArrayList<WorkflowCheckerList>();
            workflowUserDetailsGlobal=new ArrayList<WorkflowUserDetails>();
            workflow_info_relative=(RelativeLayout)findViewById(R.id.workflow_info_relative);
            workflow_checkbox=(CheckBox)findViewById(R.id.workflow_checkbox);
            workflow_linear_top=(LinearLayout)findViewById(R.id.workflow_linear_top);
            workflow_linear_stage=(LinearLayout)findViewById(R.id.workflow_linear_stage);
            workflow_linear_Document=(LinearLayout)findViewById(R.id.workflow_linear_Document);
            workflow_linear_check_box=(LinearLayout)findViewById(R.id.workflow_linear_check_box);
            workflow_linear_manual=(LinearLayout)findViewById(R.id.workflow_linear_manual);
            workflow_cancel=(Button)findViewById(R.id.workflow_cancel);
            workflow_send=(Button)findViewById(R.id.workflow_send);
            workflow_reset=(Button)findViewById(R.id.workflow_reset);
            workflow_team=(TextView)findViewById(R.id.workflow_team);
            workflow_response=(TextView)findViewById(R.id.workflow_response);
            workflow_current_stage=(TextView)findViewById(R.id.workflow_current_stage);
            workflow_bypass=(TextView)findViewById(R.id.workflow_bypass);
            workflow_next_stage=(TextView)findViewById(R.id.workflow_next_stage);
            workflow_sequence=(TextView)findViewById(R.id.workflow_sequence);
            workflow_to=(TextView)findViewById(R.id.workflow_to);
            workflow_cc=(TextView)findViewById(R.id.workflow_cc);
            workflow_subject=(EditText) findViewById(R.id.workflow_subject);
            workflow_stage=(TextView) findViewById(R.id.workflow_stage);
            workflow_txt_info=(TextView) findViewById(R.id.workflow_txt_info);
            workflow_msg=(WebView) findViewById(R.id.workflow_msg);
            workflow_document=(TextView) findViewById(R.id.workflow_document);
            workflow_arrow_right_document=(ImageView) findViewById(R.id.workflow_arrow_right_document);
            workflow_arrow_left_document=(ImageView) findViewById(R.id.workflow_arrow_left_document);
            workflow_arrow_left=(ImageView) findViewById(R.id.workflow_arrow_left);
            workflow_arrow_right=(ImageView) findViewById(R.id.workflow_arrow_right);
            workflow_img_more=(ImageView) findViewById(R.id.workflow_img_more);
            expandableLinearLayout=(ExpandableRelativeLayout)findViewById(R.id.workflow_expandableLayout);
            workflow_cardview=(CardView)findViewById(R.id.workflow_cardview);
            workflow_cardview2=(CardView)findViewById(R.id.workflow_cardview2);
            workflow_document2=(TextView) findViewById(R.id.workflow_document2);
            workflow_arrow_left_document2=(ImageView) findViewById(R.id.workflow_arrow_left_document2);
            workflow_arrow_right_document2=(ImageView) findViewById(R.id.workflow_arrow_right_document2);
            workflow_msg2=(EditText) findViewById(R.id.workflow_msg2);
            txt_label_next_stage=(TextView)findViewById(R.id.txt_label_next_stage);
            txt_label_response=(TextView)findViewById(R.id.txt_label_response);
            radio_group_manual=(RadioGroup)findViewById(R.id.radio_group_manual);
            radio_any=(RadioButton)findViewById(R.id.radio_any);
            radio_all=(RadioButton)findViewById(R.id.radio_all);
            radio_Sequenced=(RadioButton)findViewById(R.id.radio_Sequenced);
            workflow_next_stage_clear=(ImageView) findViewById(R.id.workflow_next_stage_clear);
            workflow_checkbox_complete=(CheckBox) findViewById(R.id.workflow_checkbox_complete);
            workflow_linear_check_box_complete=(LinearLayout) findViewById(R.id.workflow_linear_check_box_complete);
            txt_apply_comment=(TextView)findViewById(R.id.txt_apply_comment);
            txt_apply_resource=(TextView)findViewById(R.id.txt_apply_resource);
            workflowPresenter=new WorkflowPresenter(Workflow.this);
            workflow_send.setText(button);
            if (workflow_send.getText().toString().equals(getString(R.string.Str_Complete))&&tabFrom.equalsIgnoreCase("")){
                workflow_cardview.setVisibility(View.GONE);
                workflow_cardview2.setVisibility(View.VISIBLE);
                workflow_response.setText(getString(R.string.Str_OK));
                if (preValidatedWorkflowOperationObjectInfos.size() >1) {
                    workflow_arrow_left_document2.setVisibility(View.VISIBLE);
                    workflow_arrow_right_document2.setVisibility(View.VISIBLE);
                    workflow_linear_check_box_complete.setVisibility(View.VISIBLE);
                    if (objecttype == 0)
                        txt_apply_comment.setText(getString(R.string.Str_Apply_Comment_Document));
                    if (objecttype == 1)
                        txt_apply_comment.setText(getString(R.string.Str_Apply_Comment_Task));
                }
                if (objecttype==0)
                    workflow_document2.setText(String.valueOf(preValidatedWorkflowOperationObjectInfos.get(0).getDocumentNumber()));
                if (objecttype==1)
                    workflow_document2.setText(String.valueOf(preValidatedWorkflowOperationObjectInfos.get(0).getTaskName()));
                workflow_arrow_left_document2.setColorFilter(ContextCompat.getColor(this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                workflow_bypass.setEnabled(true);
                workflow_bypass.setClickable(true);
                workflow_bypass.setFocusable(true);
            }
            if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()==1){
                workflow_response.setText(getString(R.string.Str_OK));
            }
            if (objecttype==0)
                workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(0).getDocumentNumber());
            if (objecttype==1)
                workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(0).getTaskName());
            commonObjectId=preValidatedWorkflowOperationObjectInfos.get(0).getObjectId();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.45f);
            params.setMargins(0, 0, 1, 0);
            workflow_cancel.setLayoutParams(params);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.45f);
            workflow_send.setLayoutParams(params1);
             workflow_next_stage_clear.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     workflow_next_stage_clear.setVisibility(View.GONE);
                     workflow_next_stage.setText("");
                     workflow_next_stage.setEnabled(true);
                     if (workflowStagesList.size()>0){
                         for (int i=0;i<workflowStagesList.size();i++) {
                             if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                                 workflowStagesList.get(i).setStageId(2);
                             else
                                 workflowStagesList.get(i).setStageId(1);
                         }
                     }
                     if (workflowToUserDetailsList.size()>0){
                         for (int i=0;i<workflowToUserDetailsList.size();i++) {
                             if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                                 workflowToUserDetailsList.get(i).setStageId(2);
                             else
                                 workflowToUserDetailsList.get(i).setStageId(1);
                         }
                     }
                     if (workflowCcUserDetailsList.size()>0){
                         for (int i=0;i<workflowCcUserDetailsList.size();i++) {
                             if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                                 workflowCcUserDetailsList.get(i).setStageId(2);
                             else
                                 workflowCcUserDetailsList.get(i).setStageId(1);
                         }
                     }
                     nucleusCustomClassListtemp.clear();
                     if (workflowToUserDetailsList.size()==0&&workflowCcUserDetailsList.size()==0){
                         workflow_send.setText(getString(R.string.Str_Complete));
                         workflow_subject.setText("");
                         workflow_subject.setEnabled(false);
                         if (objecttype == 0)
                             workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>"+ documentToReleaseList.get(0).getRemarks()+"</div>",  "text/html", "UTF-8", "");
                         if (objecttype == 1)
                             workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>"+ taskOperationParametersList.get(0).getRemarks()+"</div>",  "text/html", "UTF-8", "");
                     }
                 }
             });
            radio_group_manual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId){
                        case R.id.radio_any:
                            selectedradio=0;
                            isSequence=false;
                            workflow_sequence.setVisibility(View.GONE);
                            Log.d("t",selectedradio+"");
                            break;
                        case R.id.radio_all:
                            selectedradio=1;
                            isSequence=false;
                            workflow_sequence.setVisibility(View.GONE);
                            Log.d("t",selectedradio+"");
                            break;
                        case R.id.radio_Sequenced:
                            selectedradio=2;
                            isSequence=true;
                            if (workflowToUserDetailsList.size()>0)
                                workflow_sequence.setVisibility(View.VISIBLE);
                            Log.d("t",selectedradio+"");
                            break;
                    }
                }
            });
            workflow_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.45f);
                    params.setMargins(0, 0, 1, 0);
                    workflow_cancel.setLayoutParams(params);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.45f);
                    workflow_send.setLayoutParams(params1);
                    workflow_reset.setVisibility(View.GONE);
                    workflow_next_stage.setText("");
                    tempList.clear();
                    workflow_to.setText("");
                    workflow_cc.setText("");
                    workflow_subject.setText("");
                    workflow_msg.loadUrl("about:blank");
                    workflow_to.setEnabled(false);
                    workflow_cc.setEnabled(false);
                    workflow_subject.setEnabled(false);
                    workflowToUserDetailsList.clear();
                    workflowCcUserDetailsList.clear();
                    workflowStagesList.clear();
                    getSingleStages.clear();
                    getNextparallelStages.clear();
                    getConditionParallelStages.clear();
                    getConditionNonParallelStages.clear();
                    commonDestinationStageId=0;
                    workflow_checkbox.setChecked(false);
                    workflow_response.setText("");
                    workflow_send.setText(R.string.Str_Send);
                    wfTeamStageDialog=null;
                    wfTeamStagePropertiesList.clear();
                    tabFrom="";
                    tabButton="";
                    if (workflowTab1List!=null)
                    workflowTab1List.clear();
                    if (workflowTab2List!=null)
                    workflowTab2List.clear();
                    isParallel=false;
                    if(workflow_sequence.getVisibility()==View.VISIBLE){
                        workflow_sequence.setVisibility(View.INVISIBLE);
                        isSequence=false;
                    }
                    isSequence=false;
                    if (bypassList.size()>0&&button.equals(getString(R.string.Str_Complete))){
                        bypassList.clear();
                        workflow_cardview2.setVisibility(View.VISIBLE);
                        workflow_cardview.setVisibility(View.GONE);
                        workflow_send.setText(button);
                        workflow_response.setText(getString(R.string.Str_OK));
                        if (preValidatedWorkflowOperationObjectInfos.size() >1) {
                            workflow_arrow_left_document2.setVisibility(View.VISIBLE);
                            workflow_arrow_right_document2.setVisibility(View.VISIBLE);
                            workflow_linear_check_box_complete.setVisibility(View.VISIBLE);
                            if (objecttype == 0)
                                txt_apply_comment.setText(getString(R.string.Str_Apply_Comment_Document));
                            if (objecttype == 1)
                                txt_apply_comment.setText(getString(R.string.Str_Apply_Comment_Task));
                        }
                        if (objecttype==0)
                            workflow_document2.setText(preValidatedWorkflowOperationObjectInfos.get(0).getDocumentNumber());
                        if (objecttype==1)
                            workflow_document2.setText(preValidatedWorkflowOperationObjectInfos.get(0).getTaskName());
                    }
                    if (bypassList.size()>0){
                        bypassList.clear();
                    }
                    if (getNextparallelStages.size()>0){
                        isParallel=true;
                    }
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                        pd.dismiss();
                    } else {
                        pd.show();
                        workflowPresenter.getWorkflowSecurityPre(preValidatedWorkflowOperationObjectInfos, objecttype);
                    }
                }
            });
            if (preValidatedWorkflowOperationObjectInfos.size() >1) {
                workflow_linear_check_box.setVisibility(View.VISIBLE);
                if (objecttype == 0)
                    txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_document));
                if (objecttype == 1)
                    txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_Task));
                workflow_arrow_right_document.setVisibility(View.VISIBLE);
                workflow_arrow_left_document.setVisibility(View.VISIBLE);
                workflow_arrow_left_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            workflow_linear_check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workflow_checkbox.isChecked()){
                        workflow_checkbox.setChecked(false);
                    }
                    else{
                        if (isParallel&&bypassList.size()==0) {
                            WorkflowCheckerList workflowCheckerList = new WorkflowCheckerList();
                            workflowCheckerList.setStageId(tempList.get(stageDisplayCount).getDestinationStageId());
                            workflowCheckerLists.add(workflowCheckerList);
                        }
                        workflow_checkbox.setChecked(true);
                        if (workflow_checkbox.isChecked())
                            workflow_stage_resource_assign();
                    }
                }
            });
            workflow_linear_check_box_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (workflow_checkbox_complete.isChecked()){
                        workflow_checkbox_complete.setChecked(false);
                    }
                    else {
                        workflow_checkbox_complete.setChecked(true);
                        if(objecttype==0) {
                            documentToReleaseList.clear();
                            for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                DocumentToRelease documentToRelease = new DocumentToRelease();
                                documentToRelease.setProcessId(i + 1);
                                documentToRelease.setDocId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                                documentToRelease.setRemarks(workflow_msg2.getText().toString().trim());
                                documentToReleaseList.add(documentToRelease);
                            }
                        }
                        if(objecttype==1) {
                            taskOperationParametersList.clear();
                            for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                TaskOperationParameters taskOperationParameters = new TaskOperationParameters();
                                taskOperationParameters.setProcessId(i + 1);
                                taskOperationParameters.setTaskID(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                                taskOperationParameters.setRemarks(workflow_msg2.getText().toString().trim());
                                taskOperationParametersList.add(taskOperationParameters);
                            }
                        }
                    }
                }
            });
            workflow_bypass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                        pd.dismiss();
                    } else {
                        pd.show();
                        wfTeamStagePropertiesList.clear();
                        workflowPresenter = new WorkflowPresenter(Workflow.this);
                        workflowPresenter.sendGetWorkflowCompleteStagePre(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId());
                    }
                }
            });
            workflow_sequence.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<WorkflowUserDetails> workflowUserDetailsForDialog=new ArrayList<>();
                    for (int i=0;i<workflowToUserDetailsList.size();i++){
                        if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())){
                            WorkflowUserDetails workflowUserDetailsdialog=new WorkflowUserDetails();
                                workflowUserDetailsdialog.setSequence(workflowToUserDetailsList.get(i).getSequence());
                                workflowUserDetailsdialog.setUsername(workflowToUserDetailsList.get(i).getUsername());
                                workflowUserDetailsdialog.setStageId(workflowToUserDetailsList.get(i).getStageId());
                                workflowUserDetailsdialog.setResourceType(workflowToUserDetailsList.get(i).getResourceType());
                                workflowUserDetailsdialog.setLoginName(workflowToUserDetailsList.get(i).getLoginName());
                                workflowUserDetailsdialog.setDocumentId(workflowToUserDetailsList.get(i).getDocumentId());
                            workflowUserDetailsForDialog.add(workflowUserDetailsdialog);
                        }
                    }
                    final SequenceNumberDialog sequenceNumberDialog = new SequenceNumberDialog(Workflow.this,workflowUserDetailsForDialog);
                    sequenceNumberDialog.show();
                    sequenceNumberDialog.setCancelable(false);
                    sequenceNumberDialog.setCanceledOnTouchOutside(false);
                    workflow_sequence.setEnabled(false);
                    sequenceNumberDialog.setBypassDialogListener(new SequenceDialogListener() {
                        @Override
                        public void sequenceDiloagValue(List<WorkflowUserDetails> workflowUserDetailsListFormDialog) {
                            workflow_sequence.setEnabled(true);
                            if (getCurrentFocus() != null){
                                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            for (int i=0;i<workflowToUserDetailsList.size();i++){
                                if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())){
                                    workflowToUserDetailsList.remove(i);
                                    workflowToUserDetailsList.add(i,null);
                                }
                            }
                            while (workflowToUserDetailsList.remove(null));
                            workflowToUserDetailsList.addAll(workflowUserDetailsListFormDialog);
                            if (workflow_checkbox.isChecked())
                                workflow_stage_resource_assign();
                        }

                        @Override
                        public void sequenceDialogCancel() {
                            workflow_sequence.setEnabled(true);
                        }
                    });
                }
            });
            workflow_img_more.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.bg_screen1), android.graphics.PorterDuff.Mode.SRC_IN);
            expandableLinearLayout.collapse();
            workflow_info_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandableLinearLayout.toggle();
                }
            });
            expandableLinearLayout.setListener(new ExpandableLayoutListener() {
                @Override
                public void onAnimationStart() {
                }
                @Override
                public void onAnimationEnd() {
                }
                @Override
                public void onPreOpen() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(workflow_img_more, "rotation", 0f, 180f);
                    animator.setDuration(50);
                    animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
                    animator.start();
                    workflow_txt_info.setTextColor(getResources().getColor(R.color.black));
                    workflow_img_more.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                @Override
                public void onPreClose() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(workflow_img_more, "rotation", 180f, 0f);
                    animator.setDuration(50);
                    animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
                    animator.start();
                    workflow_txt_info.setTextColor(getResources().getColor(R.color.bg_screen1));
                    workflow_img_more.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.bg_screen1), android.graphics.PorterDuff.Mode.SRC_IN);
                }
                @Override
                public void onOpened() {
                }
                @Override
                public void onClosed() {
                }
            });
            workflow_msg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d("t=","hi");
                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String html) {
                            Log.d("t=",html);
                        }
                    });
                    workflow_msg.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            workflow_msg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            workflow_msg2.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(objecttype==0) {
                        if (workflow_checkbox_complete.isChecked()) {
                            documentToReleaseList.clear();
                            for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                DocumentToRelease documentToRelease = new DocumentToRelease();
                                documentToRelease.setProcessId(i + 1);
                                documentToRelease.setDocId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                                documentToRelease.setRemarks(workflow_msg2.getText().toString().trim());
                                documentToReleaseList.add(documentToRelease);
                            }
                        }
                        else{
                            for (int i=0;i<documentToReleaseList.size();i++){
                                if (documentToReleaseList.get(i).getDocId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                    documentToReleaseList.remove(i);
                                    documentToReleaseList.add(i,null);
                                }
                            }
                            while(documentToReleaseList.remove(null));
                            DocumentToRelease documentToRelease = new DocumentToRelease();
                            documentToRelease.setProcessId(documentDisplayCount + 1);
                            documentToRelease.setDocId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            documentToRelease.setRemarks(workflow_msg2.getText().toString().trim());
                            documentToReleaseList.add(documentToRelease);
                        }
                    }
                    if(objecttype==1) {
                        if (workflow_checkbox_complete.isChecked()) {
                            taskOperationParametersList.clear();
                            for (int i = 0; i < preValidatedWorkflowOperationObjectInfos.size(); i++) {
                                TaskOperationParameters taskOperationParameters = new TaskOperationParameters();
                                taskOperationParameters.setProcessId(i + 1);
                                taskOperationParameters.setTaskID(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                                taskOperationParameters.setRemarks(workflow_msg2.getText().toString().trim());
                                taskOperationParametersList.add(taskOperationParameters);
                            }
                        }
                        else{
                            for (int i=0;i<taskOperationParametersList.size();i++){
                                if (taskOperationParametersList.get(i).getTaskID().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                    taskOperationParametersList.remove(i);
                                    taskOperationParametersList.add(i,null);
                                }
                            }
                            while(taskOperationParametersList.remove(null));
                            TaskOperationParameters taskOperationParameters = new TaskOperationParameters();
                            taskOperationParameters.setProcessId(documentDisplayCount + 1);
                            taskOperationParameters.setTaskID(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                            taskOperationParameters.setRemarks(workflow_msg2.getText().toString().trim());
                            taskOperationParametersList.add(taskOperationParameters);
                        }
                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            workflow_msg.setLongClickable(false);
            if (!tabFrom.equals("")) {
                Gson gson = new Gson();
                workflowObjectDetails = gson.fromJson(sharedpreferences.getString("workflowObjectDetails", null), new TypeToken<WorkflowObjectDetails>() {
                }.getType());
                stageDisplayCount = sharedpreferences.getInt("stage_display_count", 0);
                documentDisplayCount = sharedpreferences.getInt("document_display_count", 0);
                workflowStagesList = gson.fromJson(sharedpreferences.getString("workflowStagesList", null), new TypeToken<ArrayList<WorkflowStages>>() {
                }.getType());
                if (workflowStagesList == null)
                    workflowStagesList = new ArrayList<WorkflowStages>();
                workflowToUserDetailsList = gson.fromJson(sharedpreferences.getString("workflowToUserDetailsList", null), new TypeToken<ArrayList<WorkflowUserDetails>>() {
                }.getType());
                if (workflowToUserDetailsList == null)
                    workflowToUserDetailsList = new ArrayList<WorkflowUserDetails>();
                workflowCcUserDetailsList = gson.fromJson(sharedpreferences.getString("workflowCcUserDetailsList", null), new TypeToken<ArrayList<WorkflowUserDetails>>() {
                }.getType());
                if (workflowCcUserDetailsList == null)
                    workflowCcUserDetailsList = new ArrayList<WorkflowUserDetails>();
                getNextStages = gson.fromJson(sharedpreferences.getString("getNextStages", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (getNextStages == null)
                    getNextStages = new ArrayList<GetNextStage>();

                getNextparallelStages = gson.fromJson(sharedpreferences.getString("getNextparallelStages", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (getNextparallelStages == null)
                    getNextparallelStages = new ArrayList<GetNextStage>();
                if (getNextparallelStages.size()>0&&bypassList.size()==0){
                    isParallel=true;
                    txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                    if (preValidatedWorkflowOperationObjectInfos.size()>0) {
                        if (objecttype == 0)
                            txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_document_Parallel_stage));
                        if (objecttype == 1)
                            txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_Task_Parallel_stage));
                    }
                }
                getConditionParallelStages = gson.fromJson(sharedpreferences.getString("getConditionParallelStages", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (getConditionParallelStages == null)
                    getConditionParallelStages = new ArrayList<GetNextStage>();
                getConditionNonParallelStages = gson.fromJson(sharedpreferences.getString("getConditionNonParallelStages", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (getConditionNonParallelStages == null)
                    getConditionNonParallelStages = new ArrayList<GetNextStage>();
                getSingleStages = gson.fromJson(sharedpreferences.getString("getSingleStages", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (getSingleStages == null)
                    getSingleStages = new ArrayList<GetNextStage>();
                tempList = gson.fromJson(sharedpreferences.getString("tempList", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (tempList == null)
                    tempList = new ArrayList<GetNextStage>();
                bypassList = gson.fromJson(sharedpreferences.getString("bypassList", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (bypassList == null)
                    bypassList = new ArrayList<GetNextStage>();
                wfRunStageStatusList = gson.fromJson(sharedpreferences.getString("wfRunStageStatusList", null), new TypeToken<ArrayList<WFRunStageStatus>>() {
                }.getType());
                if (wfRunStageStatusList == null)
                    wfRunStageStatusList = new ArrayList<WFRunStageStatus>();
                defaultStageColorList = gson.fromJson(sharedpreferences.getString("defaultStageColorList", null), new TypeToken<ArrayList<DefaultStageColor>>() {
                }.getType());
                if (defaultStageColorList == null)
                    defaultStageColorList = new ArrayList<DefaultStageColor>();
                wfTeamStagePropertiesList = gson.fromJson(sharedpreferences.getString("wfTeamStagePropertiesList", null), new TypeToken<ArrayList<WFTeamStageProperties>>() {
                }.getType());
                if (wfTeamStagePropertiesList == null)
                    wfTeamStagePropertiesList = new ArrayList<WFTeamStageProperties>();
                documentToReleaseList = gson.fromJson(sharedpreferences.getString("documentToReleaseList", null), new TypeToken<ArrayList<DocumentToRelease>>() {
                }.getType());
                if (documentToReleaseList == null)
                    documentToReleaseList = new ArrayList<DocumentToRelease>();
                taskOperationParametersList = gson.fromJson(sharedpreferences.getString("taskOperationParametersList", null), new TypeToken<ArrayList<TaskOperationParameters>>() {
                }.getType());
                if (taskOperationParametersList == null)
                    taskOperationParametersList = new ArrayList<TaskOperationParameters>();
                nucleusCustomClassList = gson.fromJson(sharedpreferences.getString("nucleusCustomClassList", null), new TypeToken<ArrayList<NucleusCustomClass>>() {
                }.getType());
                if (nucleusCustomClassList == null)
                    nucleusCustomClassList = new ArrayList<NucleusCustomClass>();
                nucleusCustomClassListtemp = gson.fromJson(sharedpreferences.getString("nucleusCustomClassListtemp", null), new TypeToken<ArrayList<NucleusCustomClass>>() {
                }.getType());
                if (nucleusCustomClassListtemp == null)
                    nucleusCustomClassListtemp = new ArrayList<NucleusCustomClass>();
                getNextStagestemp = gson.fromJson(sharedpreferences.getString("getNextStagestemp", null), new TypeToken<ArrayList<GetNextStage>>() {
                }.getType());
                if (getNextStagestemp == null)
                    getNextStagestemp = new ArrayList<GetNextStage>();
                allObjectsPermitted = sharedpreferences.getInt("allObjectsPermitted", 1);
                securityMessage = sharedpreferences.getString("securityMessage", "");
                commonDestinationStageId = sharedpreferences.getInt("commonDestinationStageId", 0);
                if(sharedpreferences.getString("isSequence","").equals("true")) {
                    isSequence=true;
                    if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() != 1)
                    workflow_sequence.setVisibility(View.VISIBLE);
                }
                else
                    isSequence=false;
                if (nucleusCustomClassList.size() > 0) {
                    txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                    if (workflowTab1List.size()>0||workflowTab2List.size()>0)
                        workflow_linear_manual.setVisibility(View.VISIBLE);
                }
                if (nucleusCustomClassListtemp.size() > 0) {
                    workflow_next_stage_clear.setVisibility(View.VISIBLE);
                }
                workflow_response.setText(sharedpreferences.getString("workflow_response", ""));
                if(workflow_response.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Str_OK))) {
                    if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0&&bypassList.size()==0) {
                        txt_label_response.setTextColor(getResources().getColor(R.color.bg_screen1));
                    }
                    if (getConditionParallelStages.size() > 1&&bypassList.size()==0) {
                        txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                    }
                }
                else{
                    if(bypassList.size()==0){
                        txt_label_response.setTextColor(getResources().getColor(R.color.bg_screen1));
                        if (getConditionNonParallelStages.size()>1)
                        txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                    }
                }
                workflow_next_stage.setText(sharedpreferences.getString("workflow_next_stage", ""));
                workflow_subject.setEnabled(true);
                workflow_to.setEnabled(true);
                workflow_cc.setEnabled(true);
                workflow_response.setEnabled(true);
                workflow_next_stage.setEnabled(true);
                workflow_bypass.setEnabled(true);
                workflow_team.setText(sharedpreferences.getString("workflow_team", ""));
                workflow_current_stage.setText(sharedpreferences.getString("workflow_current_stage", ""));
                objecttype = sharedpreferences.getInt("object_type_workflow", 0);
                workflow_checkbox.setChecked(sharedpreferences.getBoolean("workflow_checkbox", false));
                if (objecttype == 0)
                    workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getDocumentNumber());
                if (objecttype == 1)
                    workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getTaskName());
                if (workflowStagesList!=null) {
                    if (workflowStagesList.size() > 0) {
                        if (isParallel&&bypassList.size()==0) {
                            for (int i = 0; i < workflowStagesList.size(); i++) {
                                if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                    workflow_subject.setText(workflowStagesList.get(i).getTaskForNextStage());
                                    workflow_msg.getSettings().setJavaScriptEnabled(true);
                                    workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(i).getRoutingComments() + "</div>", "text/html", "UTF-8", "");
                                }
                            }
                        } else {
                            workflow_subject.setText(workflowStagesList.get(0).getTaskForNextStage());
                            workflow_msg.getSettings().setJavaScriptEnabled(true);
                            workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(0).getRoutingComments() + "</div>", "text/html", "UTF-8", "");
                        }
                    }
                }
                if (workflowTab2List.size() == 0) {
                    if (isParallel&&bypassList.size()==0) {
                        for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                            if (tabFrom.equals("To") && tabButton.equalsIgnoreCase("Ok") && workflowToUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId()) && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                workflowToUserDetailsList.remove(i);
                                workflowToUserDetailsList.add(i, null);
                            }
                        }
                        for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                            if (tabFrom.equals("Cc") && tabButton.equalsIgnoreCase("Ok") && workflowCcUserDetailsList.get(i).getStageId().equals(tempList.get(stageDisplayCount).getDestinationStageId()) && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                workflowCcUserDetailsList.remove(i);
                                workflowCcUserDetailsList.add(i, null);
                            }
                        }
                        while (workflowToUserDetailsList.remove(null)) ;
                        while (workflowCcUserDetailsList.remove(null)) ;
                    } else {
                        if (bypassList.size() > 0) {
                            for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                                if (tabFrom.equals("To") && tabButton.equalsIgnoreCase("Ok") && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowToUserDetailsList.get(i).getStageId().equals(bypassList.get(0).getDestinationStageId())) {
                                    workflowToUserDetailsList.remove(i);
                                    workflowToUserDetailsList.add(i, null);
                                }
                            }
                            for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                if (tabFrom.equals("Cc") && tabButton.equalsIgnoreCase("Ok") && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowCcUserDetailsList.get(i).getStageId().equals(bypassList.get(0).getDestinationStageId())) {
                                    workflowCcUserDetailsList.remove(i);
                                    workflowCcUserDetailsList.add(i, null);
                                }
                            }
                        } else if (getSingleStages.size() > 0) {
                            for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                                if (tabFrom.equals("To") && tabButton.equalsIgnoreCase("Ok") && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowToUserDetailsList.get(i).getStageId().equals(commonDestinationStageId)) {
                                    workflowToUserDetailsList.remove(i);
                                    workflowToUserDetailsList.add(i, null);
                                }
                            }
                            for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                if (tabFrom.equals("Cc") && tabButton.equalsIgnoreCase("Ok") && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowCcUserDetailsList.get(i).getStageId().equals(commonDestinationStageId)) {
                                    workflowCcUserDetailsList.remove(i);
                                    workflowCcUserDetailsList.add(i, null);
                                }
                            }
                        } else if (tempList.size() > 0) {
                            for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                                if (tabFrom.equals("To") && tabButton.equalsIgnoreCase("Ok") && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowToUserDetailsList.get(i).getStageId().equals(tempList.get(0).getDestinationStageId())) {
                                    workflowToUserDetailsList.remove(i);
                                    workflowToUserDetailsList.add(i, null);
                                }
                            }
                            for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                if (tabFrom.equals("Cc") && tabButton.equalsIgnoreCase("Ok") && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowCcUserDetailsList.get(i).getStageId().equals(tempList.get(0).getDestinationStageId())) {
                                    workflowCcUserDetailsList.remove(i);
                                    workflowCcUserDetailsList.add(i, null);
                                }
                            }
                        } else if (nucleusCustomClassList.size() > 0) {
                            for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                                if (tabFrom.equals("To") && tabButton.equalsIgnoreCase("Ok") && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                    workflowToUserDetailsList.remove(i);
                                    workflowToUserDetailsList.add(i, null);
                                }
                            }
                            for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                if (tabFrom.equals("Cc") && tabButton.equalsIgnoreCase("Ok") && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                    workflowCcUserDetailsList.remove(i);
                                    workflowCcUserDetailsList.add(i, null);
                                }
                            }
                        }
                        while (workflowToUserDetailsList.remove(null)) ;
                        while (workflowCcUserDetailsList.remove(null)) ;
                    }
                }
                if (bypassList.size() > 0) {
                    workflow_reset.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                    params2.setMargins(0, 0, 1, 0);
                    workflow_cancel.setLayoutParams(params2);
                    workflow_reset.setLayoutParams(params2);
                    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                    workflow_send.setLayoutParams(params3);
                    workflow_send.setText(R.string.Str_Bypass_New);
                    if (preValidatedWorkflowOperationObjectInfos.size() > 0) {
                        if (objecttype == 0)
                            txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_document));
                        if (objecttype == 1)
                            txt_apply_resource.setText(getString(R.string.Str_Apply_Recipients_Task));
                    }
                }
                if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
                    workflow_bypass.setVisibility(View.GONE);
                    workflow_response.setText(getResources().getString(R.string.Str_OK));
                    workflow_next_stage.setEnabled(true);
                    if ((workflowTab1List.size() > 0 || workflowTab2List.size() > 0) && tabButton.equals(getString(R.string.Str_OK)))
                        workflow_send.setText(getString(R.string.Str_Send));
                    String radioSelected = sharedpreferences.getString("radioSelected", "");
                    if (radioSelected.equals("any")) {
                        radio_any.setChecked(true);
                        selectedradio = 0;
                    }
                    if (radioSelected.equals("all")) {
                        radio_all.setChecked(true);
                        selectedradio = 1;
                    }
                    if (radioSelected.equals("sequenced")) {
                        radio_Sequenced.setChecked(true);
                        selectedradio = 2;
                    }
                }
                if (getNextparallelStages.size() > 0&&bypassList.size()==0) {
                    isParallel=true;
                    workflow_linear_stage.setVisibility(View.VISIBLE);
                    workflow_stage.setText(tempList.get(stageDisplayCount).getStageName());
                    workflow_linear_stage.setVisibility(View.VISIBLE);
                    if (tempList.size() == 1) {
                        workflow_arrow_right.setVisibility(View.INVISIBLE);
                        workflow_arrow_left.setVisibility(View.INVISIBLE);
                    } else if (tempList.size() > 1) {
                        workflow_arrow_right.setVisibility(View.VISIBLE);
                        workflow_arrow_left.setVisibility(View.VISIBLE);
                        if (stageDisplayCount == 0) {
                            workflow_arrow_left.setColorFilter(ContextCompat.getColor(this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                            workflow_arrow_right.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                        } else if (stageDisplayCount == tempList.size() - 1) {
                            workflow_arrow_left.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                            workflow_arrow_right.setColorFilter(ContextCompat.getColor(this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                        } else {
                            workflow_arrow_right.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                            workflow_arrow_left.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
                if (preValidatedWorkflowOperationObjectInfos.size() > 1) {
                    workflow_arrow_right_document.setVisibility(View.VISIBLE);
                    workflow_arrow_left_document.setVisibility(View.VISIBLE);
                    if (documentDisplayCount == 0) {
                        workflow_arrow_left_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                        workflow_arrow_right_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else if (documentDisplayCount == preValidatedWorkflowOperationObjectInfos.size() - 1) {
                        workflow_arrow_left_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                        workflow_arrow_right_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        workflow_arrow_right_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                        workflow_arrow_left_document.setColorFilter(ContextCompat.getColor(this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                }
                for (int i = 0; i < workflowTab1List.size(); i++) {
                    if (workflowTab1List.get(i).getUserName().charAt(0) != '+') {
                        WorkflowUserDetails workflowUserDetails1 = new WorkflowUserDetails();
                        if (tabFrom.equals("To"))
                            workflowUserDetails1.setResourceType(2);
                        else
                            workflowUserDetails1.setResourceType(1);
                        workflowUserDetails1.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                        if (bypassList.size() > 0)
                            workflowUserDetails1.setStageId(bypassList.get(0).getDestinationStageId());
                        else {
                            if (getNextparallelStages.size() > 0)
                                workflowUserDetails1.setStageId(tempList.get(stageDisplayCount).getDestinationStageId());
                            else {
                                if (getSingleStages.size() > 0)
                                    workflowUserDetails1.setStageId(commonDestinationStageId);
                                else {
                                    if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0)
                                        workflowUserDetails1.setStageId(tempList.get(0).getDestinationStageId());
                                }
                            }
                        }
                        if (nucleusCustomClassList.size() > 0) {
                            if (nucleusCustomClassListtemp.size() > 0)
                                workflowUserDetails1.setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                            else {
                                if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                                    workflowUserDetails1.setStageId(2);
                                else
                                    workflowUserDetails1.setStageId(1);
                            }
                        }
                        workflowUserDetails1.setUsername(workflowTab1List.get(i).getUserName());
                        workflowUserDetails1.setLoginName(workflowTab1List.get(i).getLoginName());
                        workflowTab2List.add(workflowUserDetails1);
                    }
                }
                for (int i=0;i<workflowTab1List.size();i++){
                    if (workflowTab1List.get(i).getUserName().charAt(0)!='+'){
                        workflowTab1List.remove(i);
                        workflowTab1List.add(i,null);
                    }
                }
                while(workflowTab1List.remove(null));
                if (workflowTab1List.size() > 0) {
                    if (!commonService.checkConnection()) {
                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                        pd.dismiss();
                    } else {
                        pd.show();
                        workflowPresenter.getGroupUsersPre(OrderId, Integer.parseInt(workflowTab1List.get(webserviceCount).getLoginName()));
                    }
                } else
                    userAddition();
            }
            else{
                workflowObjectDetails.setRoutingId(preValidatedWorkflowOperationObjectInfos.get(0).getRoutingId());
                workflowObjectDetails.setRoutingSubId(preValidatedWorkflowOperationObjectInfos.get(0).getRoutingSubId());
                workflowObjectDetails.setObjectType(objecttype);
                currentManualStage=preValidatedWorkflowOperationObjectInfos.get(0).getStageId();
                pd.show();
                if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()==1)
                    {
                        workflow_send.setText(getString(R.string.Str_Complete));
                        workflow_bypass.setVisibility(View.GONE);
                    }
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                    pd.dismiss();
                } else {
                    pd.show();
                    workflowPresenter.getWorkflowSecurityPre(preValidatedWorkflowOperationObjectInfos,objecttype);
                }
            }
            workflow_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String html) {
                            if(!commonService.checkConnection()){
                                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
                                pd.dismiss();
                            }
                            else{
                                if(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()!=1){
                                    String characterFiltersStr = "";
                                    try {
                                        characterFiltersStr = ""+html;
                                        Log.d("str=", characterFiltersStr);
                                        characterFiltersStr= characterFiltersStr.replaceAll("u003C", "<");
                                        characterFiltersStr= characterFiltersStr.replaceAll("\\\\n", "<br>");
                                        characterFiltersStr = characterFiltersStr.replace("\\", "");
                                        StringBuffer strbuf = new StringBuffer(characterFiltersStr);
                                        strbuf.replace(6, 56, "");
                                        characterFiltersStr = strbuf.toString();
                                        strbuf = new StringBuffer(characterFiltersStr);
                                        strbuf.replace(characterFiltersStr.length() - 13, characterFiltersStr.length() - 7, "");
                                        characterFiltersStr = strbuf.toString();
                                        strbuf = new StringBuffer(characterFiltersStr);
                                        strbuf.replace(0, 1, "");
                                        characterFiltersStr = strbuf.toString();
                                        strbuf = new StringBuffer(characterFiltersStr);
                                        strbuf.replace(characterFiltersStr.length() - 1, characterFiltersStr.length(), "");
                                        characterFiltersStr = strbuf.toString();
                                        if (isParallel&&bypassList.size()==0) {
                                            for (int i = 0; i < workflowStagesList.size(); i++) {
                                                if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                                    workflowStagesList.get(i).setTaskForNextStage(workflow_subject.getText().toString());
                                                    workflowStagesList.get(i).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                                    workflowStagesList.get(i).setRoutingComments(characterFiltersStr);
                                                }
                                            }
                                        }
                                        else{
                                            for (int i = 0; i < workflowStagesList.size(); i++) {
                                                workflowStagesList.get(i).setTaskForNextStage(workflow_subject.getText().toString());
                                                workflowStagesList.get(i).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                                workflowStagesList.get(i).setRoutingComments(characterFiltersStr);
                                            }
                                        }
                                        Log.d("val", "" + workflowStagesList);
                                    }
                                    catch (Exception e) {
                                    }
                                }
                                editor = sharedpreferences.edit();
                                Gson gson = new Gson();
                                String json1 = gson.toJson(workflowObjectDetails);
                                editor.putString("workflowObjectDetails", json1);
                                 json1 = gson.toJson(workflowStagesList);
                                editor.putString("workflowStagesList", json1);
                                 json1 = gson.toJson(workflowToUserDetailsList);
                                editor.putString("workflowToUserDetailsList", json1);
                                 json1 = gson.toJson(workflowCcUserDetailsList);
                                editor.putString("workflowCcUserDetailsList", json1);
                                 json1 = gson.toJson(getNextStages);
                                editor.putString("getNextStages", json1);
                                 json1 = gson.toJson(getNextparallelStages);
                                editor.putString("getNextparallelStages", json1);
                                 json1 = gson.toJson(getConditionParallelStages);
                                editor.putString("getConditionParallelStages", json1);
                                 json1 = gson.toJson(getConditionNonParallelStages);
                                editor.putString("getConditionNonParallelStages", json1);
                                 json1 = gson.toJson(getSingleStages);
                                editor.putString("getSingleStages", json1);
                                 json1 = gson.toJson(tempList);
                                editor.putString("tempList", json1);
                                 json1 = gson.toJson(bypassList);
                                editor.putString("bypassList", json1);
                                 json1 = gson.toJson(wfRunStageStatusList);
                                editor.putString("wfRunStageStatusList", json1);
                                 json1 = gson.toJson(defaultStageColorList);
                                editor.putString("defaultStageColorList", json1);
                                 json1 = gson.toJson(wfTeamStagePropertiesList);
                                editor.putString("wfTeamStagePropertiesList", json1);
                                 json1 = gson.toJson(documentToReleaseList);
                                editor.putString("documentToReleaseList", json1);
                                 json1 = gson.toJson(taskOperationParametersList);
                                editor.putString("taskOperationParametersList", json1);
                                 json1 = gson.toJson(nucleusCustomClassList);
                                editor.putString("nucleusCustomClassList", json1);
                                 json1 = gson.toJson(nucleusCustomClassListtemp);
                                editor.putString("nucleusCustomClassListtemp", json1);
                                 json1 = gson.toJson(getNextStagestemp);
                                editor.putString("getNextStagestemp", json1);
                                String radioSelected = "";
                                if(radio_any.isChecked())
                                    radioSelected="any";
                                if(radio_all.isChecked())
                                    radioSelected="all";
                                if(radio_Sequenced.isChecked())
                                    radioSelected="sequenced";
                                if (workflow_checkbox.isChecked())
                                    editor.putBoolean("workflow_checkbox", true);
                                else
                                    editor.putBoolean("workflow_checkbox", false);
                                editor.putString("radioSelected", radioSelected);
                                editor.putInt("allObjectsPermitted", allObjectsPermitted);
                                editor.putString("securityMessage", securityMessage);
                                editor.putInt("commonDestinationStageId", commonDestinationStageId);
                                editor.putString("workflow_response", workflow_response.getText().toString());
                                editor.putString("workflow_next_stage", workflow_next_stage.getText().toString());
                                editor.putString("workflow_team", workflow_team.getText().toString());
                                editor.putString("workflow_current_stage", workflow_current_stage.getText().toString());
                                editor.putInt("stage_display_count", stageDisplayCount);
                                editor.putInt("document_display_count", documentDisplayCount);
                                editor.putInt("object_type_workflow", objecttype);
                                if(isSequence)
                                    editor.putString("isSequence","true");
                                else
                                    editor.putString("isSequence","false");
                                editor.apply();
                                Intent intent = new Intent(Workflow.this, UserSelectionWorkflow.class);
                                intent.putExtra("OrderId", OrderId);
                                intent.putExtra("Object", objecttype);
                                intent.putExtra("workflowOperationType", workflowOperationType);
                                intent.putExtra("Button", button);
                                intent.putExtra("Previous", previous);
                                intent.putExtra("From", "To");
                                intent.putExtra("documentDisplayCount", documentDisplayCount);
                                if(getNextparallelStages.size()>0){
                                    if(bypassList.size()>0) {
                                        intent.putExtra("isParallel", 0);
                                        intent.putExtra("stageId", 0);
                                    }
                                    else {
                                        intent.putExtra("isParallel", 1);
                                        intent.putExtra("stageId", tempList.get(stageDisplayCount).getDestinationStageId());
                                    }
                                }
                                else {
                                    intent.putExtra("isParallel", 0);
                                    intent.putExtra("stageId", 0);
                                }
                                ArrayList<WorkflowUserDetails> workflowUserDetailsList=new ArrayList<>();
                                workflowUserDetailsList.addAll(workflowToUserDetailsList);
                                ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoArrayList=new ArrayList<>();
                                preValidatedWorkflowOperationObjectInfoArrayList.addAll(preValidatedWorkflowOperationObjectInfos);
                                WorkflowTab1.workflowUserDetailsList=workflowUserDetailsList;
                                WorkflowTab2.workflowUserDetailsList=workflowUserDetailsList;
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("PreValidatedWorkflowOperationObjectInfo",preValidatedWorkflowOperationObjectInfoArrayList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }
                    }); }
            });
            workflow_cc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String html) {
                            if(!commonService.checkConnection()){
                                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
                                pd.dismiss();
                            }
                            else{
                                if(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()!=1) {
                                    String str = "";
                                    str = "" + html;
                                    Log.d("str=", str);
                                    try {
                                        str = str.replaceAll("u003C", "<");
                                        str = str.replaceAll("\\\\n", "<br>");
                                        str = str.replace("\\", "");
                                        StringBuffer strbuf = new StringBuffer(str);
                                        strbuf.replace(6, 56, "");
                                        str = strbuf.toString();
                                        strbuf = new StringBuffer(str);
                                        strbuf.replace(str.length() - 13, str.length() - 7, "");
                                        str = strbuf.toString();
                                        strbuf = new StringBuffer(str);
                                        strbuf.replace(0, 1, "");
                                        str = strbuf.toString();
                                        strbuf = new StringBuffer(str);
                                        strbuf.replace(str.length() - 1, str.length(), "");
                                        str = strbuf.toString();
                                        if (isParallel&&bypassList.size()==0) {
                                            for (int i = 0; i < workflowStagesList.size(); i++) {
                                                if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                                    workflowStagesList.get(i).setTaskForNextStage(workflow_subject.getText().toString());
                                                    workflowStagesList.get(i).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                                    workflowStagesList.get(i).setRoutingComments(str);
                                                }
                                            }
                                        }
                                        else{
                                            for (int i = 0; i < workflowStagesList.size(); i++) {
                                                workflowStagesList.get(i).setTaskForNextStage(workflow_subject.getText().toString());
                                                workflowStagesList.get(i).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                                workflowStagesList.get(i).setRoutingComments(str);
                                            }
                                        }
                                        Log.d("val", "" + workflowStagesList);
                                    }
                                    catch (Exception e) {
                                    }
                                }
                                editor = sharedpreferences.edit();
                                Gson gson = new Gson();
                                String json1 = gson.toJson(workflowObjectDetails);
                                editor.putString("workflowObjectDetails", json1);
                                json1 = gson.toJson(workflowStagesList);
                                editor.putString("workflowStagesList", json1);
                                json1 = gson.toJson(workflowToUserDetailsList);
                                editor.putString("workflowToUserDetailsList", json1);
                                json1 = gson.toJson(workflowCcUserDetailsList);
                                editor.putString("workflowCcUserDetailsList", json1);
                                json1 = gson.toJson(getNextStages);
                                editor.putString("getNextStages", json1);
                                json1 = gson.toJson(getNextparallelStages);
                                editor.putString("getNextparallelStages", json1);
                                json1 = gson.toJson(getConditionParallelStages);
                                editor.putString("getConditionParallelStages", json1);
                                json1 = gson.toJson(getConditionNonParallelStages);
                                editor.putString("getConditionNonParallelStages", json1);
                                json1 = gson.toJson(getSingleStages);
                                editor.putString("getSingleStages", json1);
                                json1 = gson.toJson(tempList);
                                editor.putString("tempList", json1);
                                json1 = gson.toJson(bypassList);
                                editor.putString("bypassList", json1);
                                json1 = gson.toJson(wfRunStageStatusList);
                                editor.putString("wfRunStageStatusList", json1);
                                json1 = gson.toJson(defaultStageColorList);
                                editor.putString("defaultStageColorList", json1);
                                json1 = gson.toJson(wfRunStageStatusList);
                                editor.putString("wfRunStageStatusList", json1);
                                json1 = gson.toJson(wfTeamStagePropertiesList);
                                editor.putString("wfTeamStagePropertiesList", json1);
                                json1 = gson.toJson(documentToReleaseList);
                                editor.putString("documentToReleaseList", json1);
                                json1 = gson.toJson(taskOperationParametersList);
                                editor.putString("taskOperationParametersList", json1);
                                json1 = gson.toJson(nucleusCustomClassList);
                                editor.putString("nucleusCustomClassList", json1);
                                json1 = gson.toJson(nucleusCustomClassListtemp);
                                editor.putString("nucleusCustomClassListtemp", json1);
                                json1 = gson.toJson(getNextStagestemp);
                                editor.putString("getNextStagestemp", json1);
                                String radioSelected = "";
                                if (radio_any.isChecked())
                                    radioSelected = "any";
                                if (radio_all.isChecked())
                                    radioSelected = "all";
                                if (radio_Sequenced.isChecked())
                                    radioSelected = "sequenced";
                                if (workflow_checkbox.isChecked())
                                    editor.putBoolean("workflow_checkbox", true);
                                else
                                    editor.putBoolean("workflow_checkbox", false);
                                editor.putString("radioSelected", radioSelected);
                                editor.putInt("allObjectsPermitted", allObjectsPermitted);
                                editor.putString("securityMessage", securityMessage);
                                editor.putInt("commonDestinationStageId", commonDestinationStageId);
                                editor.putString("workflow_response", workflow_response.getText().toString());
                                editor.putString("workflow_next_stage", workflow_next_stage.getText().toString());
                                editor.putString("workflow_team", workflow_team.getText().toString());
                                editor.putString("workflow_current_stage", workflow_current_stage.getText().toString());
                                editor.putInt("stage_display_count", stageDisplayCount);
                                editor.putInt("document_display_count", documentDisplayCount);
                                editor.putInt("object_type_workflow", objecttype);
                                if (isSequence)
                                    editor.putString("isSequence", "true");
                                else
                                    editor.putString("isSequence", "false");
                                editor.apply();
                                Intent intent = new Intent(Workflow.this, UserSelectionWorkflow.class);
                                intent.putExtra("OrderId", OrderId);
                                intent.putExtra("workflowOperationType", workflowOperationType);
                                intent.putExtra("Object", objecttype);
                                intent.putExtra("Button", button);
                                intent.putExtra("Previous", previous);
                                intent.putExtra("From", "Cc");
                                intent.putExtra("documentDisplayCount", documentDisplayCount);
                                if (getNextparallelStages.size() > 0) {
                                    if (bypassList.size() > 0) {
                                        intent.putExtra("isParallel", 0);
                                        intent.putExtra("stageId", 0);
                                    }
                                    else {
                                        intent.putExtra("isParallel", 1);
                                        intent.putExtra("stageId", tempList.get(stageDisplayCount).getDestinationStageId());
                                    }
                                } else {
                                    intent.putExtra("isParallel", 0);
                                    intent.putExtra("stageId", 0);
                                }
                                ArrayList<WorkflowUserDetails> workflowUserDetailsList = new ArrayList<>();
                                workflowUserDetailsList.addAll(workflowCcUserDetailsList);
                                ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfoArrayList = new ArrayList<>();
                                preValidatedWorkflowOperationObjectInfoArrayList.addAll(preValidatedWorkflowOperationObjectInfos);
                                WorkflowTab1.workflowUserDetailsList = workflowUserDetailsList;
                                WorkflowTab2.workflowUserDetailsList = workflowUserDetailsList;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("PreValidatedWorkflowOperationObjectInfo", preValidatedWorkflowOperationObjectInfoArrayList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }
                    });
                }
            });
            workflow_next_stage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<GetNextStage> tempListNextStage =new ArrayList<>();
                    if(getNextparallelStages.size()>0&&bypassList.size()==0) {
                        final AlertDialog nextStageDialog;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Workflow.this);
                        builder.setTitle(R.string.Str_Select_Stage);
                        final List<CharSequence> listItems = new ArrayList<CharSequence>();
                        for (int i = 0; i < getNextparallelStages.size(); i++) {
                            listItems.add(getNextparallelStages.get(i).getStageName());
                        }
                        CharSequence[] userCharSequence = listItems.toArray(new CharSequence[listItems.size()]);
                        boolean[] isSelected = new boolean[listItems.size()];
                        for (int j = 0; j < getNextparallelStages.size(); j++) {
                            int i;
                            for (i = 0; i < tempList.size(); i++) {
                                if (tempList.get(i).getDestinationStageId().equals(getNextparallelStages.get(j).getDestinationStageId())) {
                                    isSelected[j] = true;
                                    break;
                                }
                            }
                            if (tempList.size()==i){
                                isSelected[j] = false;
                            }
                        }
                        if(tempList.size()>0){
                            tempListNextStage.addAll(tempList);
                        }
                        builder.setMultiChoiceItems(userCharSequence, isSelected, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                for (int i = 0; i < getNextparallelStages.size(); i++) {
                                    if (getNextparallelStages.get(i).getStageName().equals(listItems.get(which)) && isChecked) {
                                        tempListNextStage.add(getNextparallelStages.get(i));
                                    } else if (getNextparallelStages.get(i).getStageName().equals(listItems.get(which)) && !isChecked) {
                                        tempListNextStage.remove(getNextparallelStages.get(i));
                                    }
                                }
                            }
                        }).setPositiveButton(R.string.Str_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(R.string.Str_Cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        nextStageDialog = builder.create();
                        nextStageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(final DialogInterface dialog) {
                                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                            if (tempListNextStage.size() == 0)
                                                commonService.showToast("Please select a stage.", Workflow.this);
                                            else {
                                                tempList.clear();
                                                tempList.addAll(tempListNextStage);
                                                tempListNextStage.clear();
                                                getNextStagestemp.addAll(tempList);
                                                workflow_next_stage.setText("");
                                                workflow_to.setText("");
                                                workflow_cc.setText("");
                                                workflow_subject.setText("");
                                                workflow_msg.loadUrl("about:blank");
                                                workflow_to.setEnabled(false);
                                                workflow_cc.setEnabled(false);
                                                workflow_subject.setEnabled(false);
                                                workflow_linear_stage.setVisibility(View.GONE);
                                                workflow_checkbox.setChecked(false);
                                                isParallel=true;
                                                String nextStageNames = "";
                                                for (int i = 0; i < tempList.size(); i++) {
                                                    if (nextStageNames.equals(""))
                                                        nextStageNames = nextStageNames + tempList.get(i).getStageName();
                                                    else
                                                        nextStageNames = nextStageNames + "," + tempList.get(i).getStageName();
                                                }
                                                workflow_stage.setText(tempList.get(0).getStageName());
                                                workflow_linear_stage.setVisibility(View.VISIBLE);
                                                workflow_next_stage.setText(nextStageNames);
                                                workflow_to.setEnabled(true);
                                                workflow_cc.setEnabled(true);
                                                workflow_subject.setEnabled(true);
                                                workflow_bypass.setClickable(true);
                                                workflow_bypass.setFocusable(true);
                                                workflow_bypass.setEnabled(true);
                                                wfTeamStagePropertiesList.clear();
                                                bypassList.clear();
                                                if (tempList.size() == 1) {
                                                    workflow_arrow_right.setVisibility(View.INVISIBLE);
                                                    workflow_arrow_left.setVisibility(View.INVISIBLE);
                                                } else {
                                                    workflow_arrow_right.setVisibility(View.VISIBLE);
                                                    workflow_arrow_left.setVisibility(View.VISIBLE);
                                                    workflow_arrow_left.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                                                    workflow_arrow_right.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                                                }
                                                if (!commonService.checkConnection()) {
                                                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                                    pd.dismiss();
                                                } else {
                                                    workflowPresenter.sendGetWorkflowTeamPre(tempList.get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                                                    pd.show();
                                                }
                                                dialog.dismiss();
                                            }
                                    }
                                });
                                Button c = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                c.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        nextStageDialog.setCanceledOnTouchOutside(false);
                        nextStageDialog.setCancelable(false);
                        nextStageDialog.show();
                    }
                    if(getConditionParallelStages.size()>1 && workflow_response.getText().toString().equalsIgnoreCase(getString(R.string.Str_OK))&&bypassList.size()==0){
                        {
                            final AlertDialog nextStageDialog;
                            AlertDialog.Builder builder = new AlertDialog.Builder(Workflow.this);
                            builder.setTitle(R.string.Str_Select_Stage);
                            final List<CharSequence> listItems = new ArrayList<CharSequence>();
                            for (int i = 0; i < getConditionParallelStages.size(); i++) {
                                listItems.add(getConditionParallelStages.get(i).getStageName());
                            }
                            CharSequence[] userCharSequence = listItems.toArray(new CharSequence[listItems.size()]);
                            boolean[] isSelected = new boolean[listItems.size()];
                            for (int j = 0; j < getConditionParallelStages.size(); j++) {
                                int i;
                                for (i = 0; i < tempList.size(); i++) {
                                    if (tempList.get(i).getDestinationStageId().equals(getConditionParallelStages.get(j).getDestinationStageId())) {
                                        isSelected[j] = true;
                                        break;
                                    }
                                }
                                if (tempList.size()==i){
                                    isSelected[j] = false;
                                }
                            }
                            if(tempList.size()>0){
                                tempListNextStage.addAll(tempList);
                            }
                            builder.setMultiChoiceItems(userCharSequence, isSelected, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    for (int i = 0; i < getConditionParallelStages.size(); i++) {
                                        if (getConditionParallelStages.get(i).getStageName().equals(listItems.get(which)) && isChecked) {
                                            tempListNextStage.add(getConditionParallelStages.get(i));
                                        } else if (getConditionParallelStages.get(i).getStageName().equals(listItems.get(which)) && !isChecked) {
                                            for (int j=0;j<tempListNextStage.size();j++){
                                                if (tempListNextStage.get(j).getStageName().equalsIgnoreCase((String) listItems.get(which))){
                                                    tempListNextStage.remove(j);
                                                    tempListNextStage.add(j,null);
                                                }
                                            }
                                            while (tempListNextStage.remove(null));
                                        }
                                    }
                                }
                            }).setPositiveButton(R.string.Str_OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setNegativeButton(R.string.Str_Cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            nextStageDialog = builder.create();
                            nextStageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(final DialogInterface dialog) {
                                    Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                    b.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (tempListNextStage.size() == 0)
                                                commonService.showToast("Please select a stage.", Workflow.this);
                                            else if (tempListNextStage.size() > 1)
                                                commonService.showToast(getString(R.string.Str_Cannot_Send_Multiple), Workflow.this);
                                            else {
                                                tempList.clear();
                                                tempList.addAll(tempListNextStage);
                                                tempListNextStage.clear();
                                                getNextStagestemp.addAll(tempList);
                                                workflow_next_stage.setText("");
                                                workflow_to.setText("");
                                                workflow_cc.setText("");
                                                workflow_subject.setText("");
                                                workflow_msg.loadUrl("about:blank");
                                                workflow_to.setEnabled(false);
                                                workflow_cc.setEnabled(false);
                                                workflow_subject.setEnabled(false);
                                                String nextStageNames = "";
                                                for (GetNextStage getNextStage : tempList) {
                                                    if (nextStageNames.equals(""))
                                                        nextStageNames = nextStageNames + getNextStage.getStageName();
                                                    else
                                                        nextStageNames = nextStageNames + "," + getNextStage.getStageName();
                                                }
                                                workflow_next_stage.setText(nextStageNames);
                                                workflow_to.setEnabled(true);
                                                workflow_cc.setEnabled(true);
                                                workflow_subject.setEnabled(true);
                                                workflow_bypass.setClickable(true);
                                                workflow_bypass.setFocusable(true);
                                                workflow_bypass.setEnabled(true);
                                                if (!commonService.checkConnection()) {
                                                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                                    pd.dismiss();
                                                } else {
                                                    workflowPresenter.sendGetWorkflowTeamPre(tempList.get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                                                    pd.show();
                                                }
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    Button c = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                    c.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                            nextStageDialog.setCanceledOnTouchOutside(false);
                            nextStageDialog.setCancelable(false);
                            nextStageDialog.show();
                        }
                    }
                    if(getConditionNonParallelStages.size()>1 && (workflow_response.getText().toString().equalsIgnoreCase(getString(R.string.Str_Rejected))||workflow_response.getText().toString().equalsIgnoreCase(getString(R.string.Str_More_Info)))&&bypassList.size()==0){
                        final AlertDialog nextStageDialog;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Workflow.this);
                        builder.setTitle(R.string.Str_Select_Stage);
                        final List<CharSequence> listItems = new ArrayList<CharSequence>();
                        for (int i = 0; i < getConditionNonParallelStages.size(); i++) {
                        listItems.add(getConditionNonParallelStages.get(i).getStageName());
                        }
                        CharSequence[] userCharSequence = listItems.toArray(new CharSequence[listItems.size()]);
                        boolean[] isSelected = new boolean[listItems.size()];
                        for (int j = 0; j < getConditionNonParallelStages.size(); j++) {
                        int i;
                        for (i = 0; i < tempList.size(); i++) {
                        if (tempList.get(i).getDestinationStageId().equals(getConditionNonParallelStages.get(j).getDestinationStageId())) {
                        isSelected[j] = true;
                        break;
                              }
                        }
                        if (tempList.size()==i){
                        isSelected[j] = false;
                        }
                     }
                        if(tempList.size()>0){
                        tempListNextStage.addAll(tempList);
                        }
                        builder.setMultiChoiceItems(userCharSequence, isSelected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    for (int i = 0; i < getConditionNonParallelStages.size(); i++) {
                    if (getConditionNonParallelStages.get(i).getStageName().equals(listItems.get(which)) && isChecked) {
                    tempListNextStage.add(getConditionNonParallelStages.get(i));
                    } else if (getConditionNonParallelStages.get(i).getStageName().equals(listItems.get(which)) && !isChecked) {
                        for (int j=0;j<tempListNextStage.size();j++){
                        if (tempListNextStage.get(j).getStageName().equalsIgnoreCase((String) listItems.get(which))){
                        tempListNextStage.remove(j);
                        tempListNextStage.add(j,null);
                          }
                        }
                        while (tempListNextStage.remove(null));
                     }
                    }
                }
        }).setPositiveButton(R.string.Str_OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setNegativeButton(R.string.Str_Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        nextStageDialog = builder.create();
        nextStageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                    Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (tempListNextStage.size() == 0)
                                commonService.showToast("Please select a stage.", Workflow.this);
                            else if (tempListNextStage.size() > 1)
                                commonService.showToast(getString(R.string.Str_Cannot_Send_Multiple), Workflow.this);
                            else {
                                tempList.clear();
                                tempList.addAll(tempListNextStage);
                                tempListNextStage.clear();
                                getNextStagestemp.addAll(tempList);
                                workflow_next_stage.setText("");
                                workflow_to.setText("");
                                workflow_cc.setText("");
                                workflow_subject.setText("");
                                workflow_msg.loadUrl("about:blank");
                                workflow_to.setEnabled(false);
                                workflow_cc.setEnabled(false);
                                workflow_subject.setEnabled(false);
                                String nextStageNames="";
                                for(GetNextStage getNextStage:tempList){
                                    if (nextStageNames.equals(""))
                                        nextStageNames=nextStageNames+ getNextStage.getStageName();
                                    else
                                        nextStageNames=nextStageNames+","+ getNextStage.getStageName();
                                }
                                workflow_next_stage.setText(nextStageNames);
                                workflow_to.setEnabled(true);
                                workflow_cc.setEnabled(true);
                                workflow_subject.setEnabled(true);
                                workflow_bypass.setClickable(true);
                                workflow_bypass.setFocusable(true);
                                workflow_bypass.setEnabled(true);
                                if (!commonService.checkConnection()) {
                                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                    pd.dismiss();
                                } else {
                                    workflowPresenter.sendGetWorkflowTeamPre(tempList.get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                                    pd.show();
                                }
                                dialog.dismiss();
                            }
                        }
                    });
                    Button c = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                    c.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            nextStageDialog.setCanceledOnTouchOutside(false);
            nextStageDialog.setCancelable(false);
            nextStageDialog.show();
        }
                    if (nucleusCustomClassList.size()>0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(Workflow.this);
                        builder.setTitle(R.string.Str_Select_Stage);
                        final List<CharSequence> listItems = new ArrayList<CharSequence>();
                        int checkedItem=-1;
                        for (int i = 0; i < nucleusCustomClassList.size(); i++) {
                            listItems.add(nucleusCustomClassList.get(i).getStageName());
                            if (nucleusCustomClassListtemp.size() > 0) {
                                if (nucleusCustomClassListtemp.get(0).getStageId() == nucleusCustomClassList.get(i).getStageId())
                                    checkedItem = i;
                            }
                        }
                        CharSequence[] userCharSequence = listItems.toArray(new CharSequence[listItems.size()]);
                        builder.setSingleChoiceItems(userCharSequence,checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                nucleusCustomClassListtemp.clear();
                                for (int i = 0; i < nucleusCustomClassList.size(); i++) {
                                    if (nucleusCustomClassList.get(i).getStageName().equals(listItems.get(which))) {
                                        nucleusCustomClassListtemp.add(nucleusCustomClassList.get(i));
                                    }
                                }
                            }
                        }).setPositiveButton(R.string.Str_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(R.string.Str_Cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        final AlertDialog nextStageDialog = builder.create();
                        nextStageDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(final DialogInterface dialog) {
                                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (nucleusCustomClassListtemp.size() == 0)
                                            commonService.showToast("Please select a stage.", Workflow.this);
                                        else {
                                            if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()==1){
                                                for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                                                    for (int i = 0; i < workflowStagesList.size(); i++) {
                                                        if (workflowStagesList.get(i).getDocumentId()==preValidatedWorkflowOperationObjectInfos.get(j).getObjectId())
                                                            workflowStagesList.get(i).setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                                                    }
                                                }
                                                for (int i = 0; i < workflowToUserDetailsList.size(); i++) {
                                                    if (workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()))
                                                        workflowToUserDetailsList.get(i).setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                                                }
                                                for (int i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                                    if (workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()))
                                                        workflowCcUserDetailsList.get(i).setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                                                }
                                            }
                                            workflow_next_stage_clear.setVisibility(View.VISIBLE);
                                            workflow_next_stage.setText(nucleusCustomClassListtemp.get(0).getStageName());
                                            workflow_send.setText(getString(R.string.Str_Send));
                                            workflow_subject.setEnabled(true);
                                            workflow_subject.setText(workflowStagesList.get(0).getTaskForNextStage());
                                            workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(0).getRoutingComments()+"</div>",  "text/html", "UTF-8", "");
                                            workflow_send.setText(getString(R.string.Str_Send));
                                            if (workflow_checkbox.isChecked())
                                                workflow_stage_resource_assign();
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                Button c = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                c.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (workflow_next_stage.getText().toString().equalsIgnoreCase(""))
                                            nucleusCustomClassListtemp.clear();
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        nextStageDialog.setCanceledOnTouchOutside(false);
                        nextStageDialog.setCancelable(false);
                        nextStageDialog.show();
                    }
                }
            });
            workflow_response.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0&&bypassList.size()==0) {
                        final CharSequence[] item = {getString(R.string.Str_OK), getString(R.string.Str_Rejected), getString(R.string.Str_More_Info)};
                        AlertDialog.Builder alert = new AlertDialog.Builder(Workflow.this);
                        alert.setTitle(R.string.Str_Workflow_Response);
                        int checkedItem = -1;
                        for (int i = 0; i < item.length; i++) {
                            if (item[i].toString().equalsIgnoreCase(workflow_response.getText().toString()))
                                checkedItem = i;
                        }
                        alert.setSingleChoiceItems(item, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setPositiveButton(R.string.Str_OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(R.string.Str_Cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        final AlertDialog alertDialog = alert.create();
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(final DialogInterface dialog) {
                                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                        if (pos == -1)
                                            commonService.showToast("Select a Response.", Workflow.this);
                                        else {
                                            workflow_response.setText("");
                                            workflow_next_stage.setText("");
                                            workflow_next_stage.setEnabled(false);
                                            workflow_to.setText("");
                                            workflow_cc.setText("");
                                            workflow_subject.setText("");
                                            workflow_msg.loadUrl("about:blank");
                                            tempList.clear();
                                            workflow_response.setText(item[pos]);
                                            getNextStagestemp.clear();
                                            if (bypassList.size()>0){
                                                bypassList.clear();
                                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.45f);
                                                params.setMargins(0, 0, 1, 0);
                                                workflow_cancel.setLayoutParams(params);
                                                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.45f);
                                                tabFrom="";
                                                tabButton="";
                                                workflow_send.setLayoutParams(params1);
                                                workflow_reset.setVisibility(View.GONE);
                                                workflow_next_stage.setText("");
                                                tempList.clear();
                                                workflow_to.setText("");
                                                workflow_cc.setText("");
                                                workflow_subject.setText("");
                                                workflow_msg.loadUrl("about:blank");
                                                workflow_to.setEnabled(false);
                                                workflow_cc.setEnabled(false);
                                                workflow_subject.setEnabled(false);
                                                workflowToUserDetailsList.clear();
                                                workflowCcUserDetailsList.clear();
                                                workflowStagesList.clear();
                                                workflow_checkbox.setChecked(false);
                                                workflow_send.setText(R.string.Str_Send);
                                                wfTeamStageDialog=null;
                                                wfTeamStagePropertiesList.clear();
                                                if (workflowTab1List!=null)
                                                workflowTab1List.clear();
                                                if (workflowTab2List!=null)
                                                workflowTab2List.clear();
                                                isParallel=false;
                                                isSequence=false;
                                                 }
                                            if(item[pos].equals("OK")) {
                                                txt_label_next_stage.setTextColor(getResources().getColor(R.color.text_color_label));
                                                if(getConditionParallelStages.size()>1) {
                                                    workflow_next_stage.setEnabled(true);
                                                    txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                                                }
                                                else {
                                                    workflow_next_stage.setText(getConditionParallelStages.get(0).getStageName());
                                                    tempList.add(getConditionParallelStages.get(0));
                                                    workflowPresenter.sendGetWorkflowTeamPre(tempList.get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                                                    workflow_to.setEnabled(true);
                                                    workflow_cc.setEnabled(true);
                                                    workflow_subject.setEnabled(true);
                                                    workflow_bypass.setClickable(true);
                                                    workflow_bypass.setFocusable(true);
                                                    workflow_bypass.setEnabled(true);
                                                }
                                            }
                                            if(item[pos].equals("REJECTED")||item[pos].equals("MORE INFO")) {
                                                txt_label_next_stage.setTextColor(getResources().getColor(R.color.text_color_label));
                                                if(getConditionNonParallelStages.size()>1) {
                                                    workflow_next_stage.setEnabled(true);
                                                    workflow_to.setEnabled(false);
                                                    workflow_cc.setEnabled(false);
                                                    txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
                                                }
                                                else {
                                                    workflow_next_stage.setText(getConditionNonParallelStages.get(0).getStageName());
                                                    tempList.add(getConditionNonParallelStages.get(0));
                                                    workflowPresenter.sendGetWorkflowTeamPre(tempList.get(0).getDestinationStageId(), preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(), "workflow1", null);
                                                    workflow_to.setEnabled(true);
                                                    workflow_cc.setEnabled(true);
                                                    workflow_subject.setEnabled(true);
                                                    workflow_bypass.setClickable(true);
                                                    workflow_bypass.setFocusable(true);
                                                    workflow_bypass.setEnabled(true);
                                                }
                                            }
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                Button c = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                                c.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                }
            });
            workflow_arrow_left_document2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_arrow_right_document2.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                    if (documentDisplayCount == 1) {
                        workflow_arrow_left_document2.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    if (documentDisplayCount != 0) {
                        if (preValidatedWorkflowOperationObjectInfos.size() > 0) {
                            documentDisplayCount--;
                            int i = 0;
                            if (objecttype == 0) {
                                workflow_document2.setText(String.valueOf(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getDocumentNumber()));
                                for (i = 0; i < documentToReleaseList.size(); i++) {
                                    if (documentToReleaseList.get(i).getDocId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                        workflow_msg2.setText(documentToReleaseList.get(i).getRemarks());
                                        workflow_msg2.setSelection(workflow_msg2.getText().length());
                                        break;
                                    }
                                }
                                if (i == documentToReleaseList.size()) {
                                    workflow_msg2.setText("");
                                    workflow_msg2.setHint(R.string.Str_Comment);
                                }
                            }
                            if (objecttype == 1) {
                                workflow_document2.setText(String.valueOf(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getTaskName()));
                                for (i = 0; i < taskOperationParametersList.size(); i++) {
                                    if (taskOperationParametersList.get(i).getTaskID().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                        workflow_msg2.setText(taskOperationParametersList.get(i).getRemarks());
                                        workflow_msg2.setSelection(workflow_msg2.getText().length());
                                        break;
                                    }
                                }
                                if (i == taskOperationParametersList.size()) {
                                    workflow_msg2.setText("");
                                    workflow_msg2.setHint(R.string.Str_Comment);
                                }
                            }
                        }
                    }
                }
            });
            workflow_arrow_right_document2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_arrow_left_document2.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                    if (documentDisplayCount == preValidatedWorkflowOperationObjectInfos.size() - 2) {
                        workflow_arrow_right_document2.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    if (preValidatedWorkflowOperationObjectInfos.size() > 0) {
                        if (documentDisplayCount < preValidatedWorkflowOperationObjectInfos.size() - 1) {
                            documentDisplayCount++;
                            int i = 0;
                            if (objecttype == 0) {
                                workflow_document2.setText(String.valueOf(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getDocumentNumber()));
                                for (i = 0; i < documentToReleaseList.size(); i++) {
                                    if (documentToReleaseList.get(i).getDocId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                        workflow_msg2.setText(documentToReleaseList.get(i).getRemarks());
                                        workflow_msg2.setSelection(workflow_msg2.getText().length());
                                        break;
                                    }
                                }
                                if (i == documentToReleaseList.size()) {
                                    workflow_msg2.setText("");
                                    workflow_msg2.setHint(R.string.Str_Comment);
                                }
                            }
                            if (objecttype == 1) {
                                workflow_document2.setText(String.valueOf(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getTaskName()));
                                for (i = 0; i < taskOperationParametersList.size(); i++) {
                                    if (taskOperationParametersList.get(i).getTaskID().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                        workflow_msg2.setText(taskOperationParametersList.get(i).getRemarks());
                                        workflow_msg2.setSelection(workflow_msg2.getText().length());
                                        break;
                                    }
                                }
                                if (i == taskOperationParametersList.size()) {
                                    workflow_msg2.setText("");
                                    workflow_msg2.setHint(R.string.Str_Comment);
                                }
                            }
                        }
                    }
                }
            });
            workflow_arrow_left_document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_arrow_right_document.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                    if (documentDisplayCount == 1) {
                        workflow_arrow_left_document.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    if (documentDisplayCount != 0) {
                        if (preValidatedWorkflowOperationObjectInfos.size() > 0) {
                            documentDisplayCount--;
                            if (objecttype == 0)
                                workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getDocumentNumber());
                            if (objecttype == 1)
                                workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getTaskName());
                            int i = 0;
                            String nextStageNamesTo = "", nextStageNamesCc = "";
                            if (getNextparallelStages.size()> 0&&bypassList.size()==0) {
                                workflow_checkbox.setChecked(false);
                                if (tempList.size() > 0)
                                    workflow_stage.setText(tempList.get(0).getStageName());
                                stageDisplayCount = 0;
                                for (i = 0; i < workflowCheckerLists.size(); i++) {
                                    if (workflowCheckerLists.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId())
                                        workflow_checkbox.setChecked(true);
                                }
                                workflow_arrow_left.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                                workflow_arrow_right.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                                nextStageNamesTo = "";
                                for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                    if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowToUserDetailsList.get(i).getStageId().equals((tempList.get(stageDisplayCount).getDestinationStageId()))) {
                                        if (nextStageNamesTo.equals(""))
                                            nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                        else
                                            nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                    }
                                }
                                nextStageNamesCc = "";
                                for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                    if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowCcUserDetailsList.get(i).getStageId().equals((tempList.get(stageDisplayCount).getDestinationStageId()))) {
                                        if (nextStageNamesCc.equals(""))
                                            nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                        else
                                            nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                    }
                                }
                                for (i = 0; i < workflowStagesList.size(); i++) {
                                    if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                        workflow_subject.setText(workflowStagesList.get(i).getTaskForNextStage());
                                        workflow_msg.getSettings().setJavaScriptEnabled(true);

                                        workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(i).getRoutingComments()+"</div>",  "text/html", "UTF-8", "");
                                    }
                                }
                            } else {
                                if (getSingleStages.size() > 0 || preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
                                    nextStageNamesTo = "";
                                    for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                        if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                            if (nextStageNamesTo.equals(""))
                                                nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                    nextStageNamesCc = "";
                                    for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                        if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                            if (nextStageNamesCc.equals(""))
                                                nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                } else {
                                    if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0) {
                                        nextStageNamesTo = "";
                                        for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                            if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesTo.equals(""))
                                                    nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                        nextStageNamesCc = "";
                                        for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                            if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesCc.equals(""))
                                                    nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                    } else if (bypassList.size() > 0) {
                                        nextStageNamesTo = "";
                                        for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                            if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesTo.equals(""))
                                                    nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                        nextStageNamesCc = "";
                                        for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                            if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesCc.equals(""))
                                                    nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                    }
                                }
                            }
                            workflow_to.setText(nextStageNamesTo);
                            workflow_cc.setText(nextStageNamesCc);
                        }
                    }
                }
            });
            workflow_arrow_right_document.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_arrow_left_document.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                    if (documentDisplayCount == preValidatedWorkflowOperationObjectInfos.size() - 2) {
                        workflow_arrow_right_document.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    if (preValidatedWorkflowOperationObjectInfos.size() > 0) {
                        if (documentDisplayCount < preValidatedWorkflowOperationObjectInfos.size() - 1) {
                            documentDisplayCount++;
                            if (objecttype == 0)
                                workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getDocumentNumber());
                            if (objecttype == 1)
                                workflow_document.setText(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getTaskName());
                            int i = 0;
                            String nextStageNamesTo = "", nextStageNamesCc = "";
                            if (getNextparallelStages.size() > 0&&bypassList.size()==0) {
                                workflow_checkbox.setChecked(false);
                                if (tempList.size() > 0)
                                    workflow_stage.setText(tempList.get(0).getStageName());
                                stageDisplayCount = 0;
                                for (i = 0; i < workflowCheckerLists.size(); i++) {
                                    if (workflowCheckerLists.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId())
                                        workflow_checkbox.setChecked(true);
                                }
                                workflow_arrow_left.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                                workflow_arrow_right.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_black), android.graphics.PorterDuff.Mode.SRC_IN);
                                nextStageNamesTo = "";
                                for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                    if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowToUserDetailsList.get(i).getStageId().equals((tempList.get(stageDisplayCount).getDestinationStageId()))) {
                                        if (nextStageNamesTo.equals(""))
                                            nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                        else
                                            nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                    }
                                }
                                nextStageNamesCc = "";
                                for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                    if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId()) && workflowCcUserDetailsList.get(i).getStageId().equals((tempList.get(stageDisplayCount).getDestinationStageId()))) {
                                        if (nextStageNamesCc.equals(""))
                                            nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                        else
                                            nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                    }
                                }
                                for (i = 0; i < workflowStagesList.size(); i++) {
                                    if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                        workflow_subject.setText(workflowStagesList.get(i).getTaskForNextStage());
                                        workflow_msg.getSettings().setJavaScriptEnabled(true);

                                        workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(i).getRoutingComments()+"</div>",  "text/html", "UTF-8", "");
                                    }
                                }
                            } else {
                                if (getSingleStages.size() > 0 || preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1) {
                                    nextStageNamesTo = "";
                                    for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                        if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                            if (nextStageNamesTo.equals(""))
                                                nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                    nextStageNamesCc = "";
                                    for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                        if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                            if (nextStageNamesCc.equals(""))
                                                nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                } else {
                                    if (getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0) {
                                        nextStageNamesTo = "";
                                        for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                            if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesTo.equals(""))
                                                    nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                        nextStageNamesCc = "";
                                        for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                            if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesCc.equals(""))
                                                    nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                    } else if (bypassList.size() > 0) {
                                        nextStageNamesTo = "";
                                        for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                            if (workflowToUserDetailsList.get(i).getResourceType() == 2 && workflowToUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesTo.equals(""))
                                                    nextStageNamesTo = nextStageNamesTo + workflowToUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesTo = nextStageNamesTo + "," + workflowToUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                        nextStageNamesCc = "";
                                        for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                            if (workflowCcUserDetailsList.get(i).getResourceType() == 1 && workflowCcUserDetailsList.get(i).getDocumentId().equals(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId())) {
                                                if (nextStageNamesCc.equals(""))
                                                    nextStageNamesCc = nextStageNamesCc + workflowCcUserDetailsList.get(i).getUsername();
                                                else
                                                    nextStageNamesCc = nextStageNamesCc + "," + workflowCcUserDetailsList.get(i).getUsername();
                                            }
                                        }
                                    }
                                }
                            }
                            workflow_to.setText(nextStageNamesTo);
                            workflow_cc.setText(nextStageNamesCc);
                        }
                    }
                }
            });
            workflow_arrow_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_arrow_left.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                    if (stageDisplayCount == tempList.size() - 2) {
                        workflow_arrow_right.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    if (tempList.size() > 0) {
                        if (stageDisplayCount < tempList.size() - 1) {
                            workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String html) {
                                    String str = htmlRemovedStageKeeping(html);
                                    Log.d("workflowStagesList", workflowStagesList + "");
                                    stageDisplayCount++;
                                    int i = 0;
                                    for (i = 0; i < workflowStagesList.size(); i++) {
                                        if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                            workflow_subject.setText(workflowStagesList.get(i).getTaskForNextStage());
                                            workflow_msg.getSettings().setJavaScriptEnabled(true);
                                            workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(i).getRoutingComments()+ "</div>", "text/html", "UTF-8", "");
                                        }
                                    }
                                    for (i = 0; i < workflowStagesList.size(); i++) {
                                        if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                            workflowStagesList.get(i).setTaskForNextStage(workflow_subject.getText().toString());
                                            workflowStagesList.get(i).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                            workflowStagesList.get(i).setRoutingComments(str);
                                        }
                                    }
                                    workflow_checkbox.setChecked(false);
                                    for (i = 0; i < workflowCheckerLists.size(); i++) {
                                        if (workflowCheckerLists.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId())
                                            workflow_checkbox.setChecked(true);
                                    }
                                    workflow_stage.setText(tempList.get(stageDisplayCount).getStageName());
                                    String nextStageNames = "";
                                    for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                        if (tempList.get(stageDisplayCount).getDestinationStageId().equals(workflowToUserDetailsList.get(i).getStageId())
                                                && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(workflowToUserDetailsList.get(i).getDocumentId())) {
                                            if (nextStageNames.equals(""))
                                                nextStageNames = nextStageNames + workflowToUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNames = nextStageNames + "," + workflowToUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                    workflow_to.setText(nextStageNames);
                                    nextStageNames = "";
                                    for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                        if (tempList.get(stageDisplayCount).getDestinationStageId().equals(workflowCcUserDetailsList.get(i).getStageId()) && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(workflowCcUserDetailsList.get(i).getDocumentId())) {
                                            if (nextStageNames.equals(""))
                                                nextStageNames = nextStageNames + workflowCcUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNames = nextStageNames + "," + workflowCcUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                    workflow_cc.setText(nextStageNames);
                                }
                            });
                        }
                    }
                }
            });
            workflow_arrow_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflow_arrow_right.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
                    if (stageDisplayCount == 1) {
                        workflow_arrow_left.setColorFilter(ContextCompat.getColor(Workflow.this, R.color.text_color_label), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                    if (stageDisplayCount != 0) {
                        if (tempList.size() > 0) {
                            workflow_checkbox.setChecked(false);
                            workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String html) {
                                    String str = htmlRemovedStageKeeping(html);
                                    stageDisplayCount--;
                                    int i = 0;
                                    for (i = 0; i < workflowStagesList.size(); i++) {
                                        if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                            workflow_subject.setText(workflowStagesList.get(i).getTaskForNextStage());
                                            workflow_msg.getSettings().setJavaScriptEnabled(true);

                                            workflow_msg.loadDataWithBaseURL("", "<div contenteditable='true' style='outline:none;'>" + workflowStagesList.get(i).getRoutingComments() + "</div>", "text/html", "UTF-8", "");
                                        }
                                    }
                                    for (i = 0; i < workflowStagesList.size(); i++) {
                                        if (workflowStagesList.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId()) {
                                            workflowStagesList.get(i).setTaskForNextStage(workflow_subject.getText().toString());
                                            workflowStagesList.get(i).setTaskForNextStageCCuser(workflow_subject.getText().toString());
                                            workflowStagesList.get(i).setRoutingComments(str);
                                        }
                                    }
                                    Log.d("workflowStagesList", "" + workflowStagesList);
                                    for (i = 0; i < workflowCheckerLists.size(); i++) {
                                        if (workflowCheckerLists.get(i).getStageId() == tempList.get(stageDisplayCount).getDestinationStageId())
                                            workflow_checkbox.setChecked(true);
                                    }
                                    workflow_stage.setText(tempList.get(stageDisplayCount).getStageName());
                                    String nextStageNames = "";
                                    for (i = 0; i < workflowToUserDetailsList.size(); i++) {
                                        if (tempList.get(stageDisplayCount).getDestinationStageId().equals(workflowToUserDetailsList.get(i).getStageId()) && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(workflowToUserDetailsList.get(i).getDocumentId())) {
                                            if (nextStageNames.equals(""))
                                                nextStageNames = nextStageNames + workflowToUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNames = nextStageNames + "," + workflowToUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                    workflow_to.setText(nextStageNames);
                                    nextStageNames = "";
                                    for (i = 0; i < workflowCcUserDetailsList.size(); i++) {
                                        if (tempList.get(stageDisplayCount).getDestinationStageId().equals(workflowCcUserDetailsList.get(i).getStageId()) && preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId().equals(workflowCcUserDetailsList.get(i).getDocumentId())) {
                                            if (nextStageNames.equals(""))
                                                nextStageNames = nextStageNames + workflowCcUserDetailsList.get(i).getUsername();
                                            else
                                                nextStageNames = nextStageNames + "," + workflowCcUserDetailsList.get(i).getUsername();
                                        }
                                    }
                                    workflow_cc.setText(nextStageNames);
                                }
                            });
                        }
                    }
                }
            });
            workflow_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(workflow_send.getText().toString().equals(getString(R.string.Str_Complete))){
                        if(objecttype==0) {
                            Log.d("Hi", "Hello");
                            int i;
                            for (i = 0; i < documentToReleaseList.size(); i++) {
                                if (documentToReleaseList.get(i).getRemarks() == null || documentToReleaseList.get(i).getRemarks().equals(""))
                                    break;
                            }
                            if (i == documentToReleaseList.size() && documentToReleaseList.size() > 0&&documentToReleaseList.size()==preValidatedWorkflowOperationObjectInfos.size()){
                                if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()==1){
                                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String html) {
                                            String str = htmlRemovedCompleted(html);
                                            String str1= str.replaceAll("&nbsp;", "");
                                            if (str.trim().equalsIgnoreCase("")) {
                                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Enter_Comments));
                                                commonDialog.setCanceledOnTouchOutside(false);
                                                commonDialog.show();
                                            }
                                            else if (str1.trim().equalsIgnoreCase("")) {
                                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Enter_Comments));
                                                commonDialog.setCanceledOnTouchOutside(false);
                                                commonDialog.show();
                                            }
                                            else{
                                                for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                                                    for (int i = 0; i < documentToReleaseList.size(); i++) {
                                                        if (documentToReleaseList.get(i).getDocId().equals(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId()))
                                                            documentToReleaseList.get(i).setRemarks(str);
                                                    }
                                                }
                                                if (!commonService.checkConnection()) {
                                                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                                    pd.dismiss();
                                                } else {
                                                    pd.show();
                                                    workflowPresenter.completeDocumentWorkflow(documentToReleaseList);
                                                }
                                            }
                                        }
                                    });
                                }
                                else {
                                    if (!commonService.checkConnection()) {
                                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                        pd.dismiss();
                                    } else {
                                        pd.show();
                                        workflowPresenter.completeDocumentWorkflow(documentToReleaseList);
                                    }
                                }
                            }
                            else{
                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Enter_Comments));
                                commonDialog.setCanceledOnTouchOutside(false);
                                commonDialog.show();
                            }
                        }
                        if(objecttype==1) {
                            Log.d("Hi", "Hello");
                            int i;
                            for (i = 0; i < taskOperationParametersList.size(); i++) {
                                if (taskOperationParametersList.get(i).getRemarks() == null || taskOperationParametersList.get(i).getRemarks().equals(""))
                                    break;
                            }
                            if (i == taskOperationParametersList.size()&&taskOperationParametersList.size()>0&& taskOperationParametersList.size()==preValidatedWorkflowOperationObjectInfos.size()){
                                if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId()==1){
                                    workflow_msg.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String html) {
                                            String str = htmlRemovedCompleted(html);
                                            String str1= str.replaceAll("&nbsp;", "");
                                            if (str.trim().equalsIgnoreCase("")) {
                                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Enter_Comments));
                                                commonDialog.setCanceledOnTouchOutside(false);
                                                commonDialog.show();
                                            }
                                            else if (str1.trim().equalsIgnoreCase("")) {
                                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Enter_Comments));
                                                commonDialog.setCanceledOnTouchOutside(false);
                                                commonDialog.show();
                                            }
                                            else{
                                                for (int j = 0; j < preValidatedWorkflowOperationObjectInfos.size(); j++) {
                                                    for (int i = 0; i < taskOperationParametersList.size(); i++) {
                                                        if (taskOperationParametersList.get(i).getTaskID().equals(preValidatedWorkflowOperationObjectInfos.get(j).getObjectId()))
                                                            taskOperationParametersList.get(i).setRemarks(str);
                                                    }
                                                }
                                                if (!commonService.checkConnection()) {
                                                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                                    pd.dismiss();
                                                } else {
                                                    pd.show();
                                                    workflowPresenter.completeTaskWorkflow(taskOperationParametersList);
                                                }
                                            }
                                        }
                                    });
                                }
                                else {
                                    if (!commonService.checkConnection()) {
                                        commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                                        pd.dismiss();
                                    } else {
                                        pd.show();
                                        workflowPresenter.completeTaskWorkflow(taskOperationParametersList);
                                    }
                                }
                            }
                            else {
                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Enter_Comments));
                                commonDialog.setCanceledOnTouchOutside(false);
                                commonDialog.show();
                            }
                        }
                    }else {
                        if (preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId() == 1)
                            sendCommon();
                        else {
                            if (workflow_next_stage.getText().toString().equals("")) {
                                CommonDialog commonDialog = new CommonDialog(Workflow.this, getString(R.string.Str_Select_Next_Stage));
                                commonDialog.setCanceledOnTouchOutside(false);
                                commonDialog.show();
                            } else
                                sendCommon();
                        }
                    }

                }
            });
            workflow_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backControl("Cancel");
                }
            });
        }
        catch (Exception e){
            Log.d("e",e.toString());
        }
    }
}
