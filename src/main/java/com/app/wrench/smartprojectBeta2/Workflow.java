/*
 * Holds the state of a workflow screen: an activity extending BaseActivityNavigation that
 * implements WorkflowView. It keeps widget references, lists of stages, users, documents and
 * checks, ids, flags and counters, plus a SharedPreferences handle. Every reference field without
 * an initializer starts as null, while the int and Boolean fields start at the values set in their
 * declarations.
 */
package com.app.wrench.smartprojectBeta2;
import android.content.SharedPreferences;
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
import androidx.cardview.widget.CardView;
import com.app.wrench.smartprojectBeta2.customDataClasses.NucleusCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowCheckerList;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowObjectDetails;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowStages;
import com.app.wrench.smartprojectBeta2.customDataClasses.WorkflowUserDetails;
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
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.app.wrench.smartprojectBeta2.Tabs_Workflow.WorkflowTab1;
import com.app.wrench.smartprojectBeta2.Tabs_Workflow.WorkflowTab2;
import com.app.wrench.smartprojectBeta2.interfaces.SequenceDialogListener;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowTeamResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResource;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WorkflowResourceResponse;
import com.app.wrench.smartprojectBeta2.interfaces.UserDialogListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.RoutingMessages;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import java.util.Objects;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.StageResourceDetailsBulkCriteria;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFTeamStagePropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFStageResourceDetailsBulkResponse;
import com.app.wrench.smartprojectBeta2.interfaces.BypassDialogListener;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DefaultStageColorResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.WFRunStageStatusResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.ReleaseDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskCompleteResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.NucleusGetUnGuidedWorkflowStageDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.TaskOperationResponse;

public class Workflow extends BaseActivityNavigation implements WorkflowView {
    /**
     * None of the widget fields is assigned in its declaration, so each stays null until code sets
     * it, and using one before that throws a NullPointerException.
     */
    TextView workflow_sequence, workflow_team, workflow_stage, workflow_to, workflow_cc, workflow_current_stage, workflow_next_stage, workflow_document, workflow_document2, txt_apply_resource, txt_apply_comment;
    EditText workflow_subject, workflow_msg2;
    WebView workflow_msg;
    Button workflow_cancel, workflow_send, workflow_reset;
    List<DocumentToRelease> documentToReleaseList;
    List<WorkflowUserDetails> workflowUserDetails;
    List<WorkflowUserDetails> workflowUserDetailsGlobal;
    ImageView workflow_arrow_right, workflow_arrow_left, workflow_arrow_right_document, workflow_arrow_right_document2, workflow_arrow_left_document2, workflow_arrow_left_document, workflow_next_stage_clear, workflow_img_more;

    ExpandableRelativeLayout expandableLinearLayout;
    CheckBox workflow_checkbox, workflow_checkbox_complete;
    RelativeLayout workflow_info_relative;
    WFTeamStageProperties wfTeamStageDialog;
    TextView workflow_response, workflow_txt_info, workflow_bypass, txt_label_response, txt_label_next_stage;
    /**
     * The GetNextStage lists are separate references with no initializer; each is null until a
     * list is assigned to it, and assigning one does not fill the others.
     */
    List<GetNextStage> tempList;
    List<GetNextStage> getSingleStages;
    List<GetNextStage> getNextStages;
    List<GetNextStage> getNextStagestemp;
    List<GetNextStage> getNextparallelStages;
    List<GetNextStage> getConditionParallelStages;
    List<GetNextStage> getConditionNonParallelStages;
    List<GetNextStage> bypassList;
    List<DefaultStageColor> defaultStageColorList;
    List<WorkflowStages> workflowStagesList;
    RadioGroup radio_group_manual;
    RadioButton radio_all, radio_Sequenced, radio_any;
    List<WorkflowUserDetails> workflowToUserDetailsList;
    List<WorkflowUserDetails> workflowCcUserDetailsList;
    List<WFTeamStageProperties> wfTeamStagePropertiesList;
    List<WFRunStageStatus> wfRunStageStatusList;
    /**
     * Static and public, so this list and the next are held by the class itself, shared across
     * every Workflow instance and reachable from other classes without an instance.
     */
    public static List<WorkflowUserDetails> workflowTab2List;
    public static List<GetUserListResponse> workflowTab1List;
    List<WorkflowCheckerList> workflowCheckerLists;
    List<GetUserListResponse> tempUserListResponsesTo;
    List<GetUserListResponse> tempuserCcListResponses;
    List<NucleusCustomClass> nucleusCustomClassList;
    List<NucleusCustomClass> nucleusCustomClassListtemp;
    List<GetUserListResponse> getUserListResponsesTo;
    List<GetUserListResponse> getUserCcListResponses;
    List<TaskOperationParameters> taskOperationParametersList;
    /**
     * Declared as ArrayList rather than List, so only an ArrayList or one of its subclasses can be
     * assigned here.
     */
    ArrayList<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfos;
    WorkflowObjectDetails workflowObjectDetails;

    String fromButton;
    String tabFrom;
    String tabButton;
    String button;
    String previous;
    String previousButton;
    TransparentProgressDialog pd;
    CommonService commonService;
    int commonObjectId;
    int commonDestinationStageId;
    int OrderId;
    int objecttype;
    int workflowOperationType;
    WorkflowPresenter workflowPresenter;
    LinearLayout workflow_linear_stage,workflow_linear_top;
    LinearLayout workflow_linear_Document;
    LinearLayout workflow_linear_manual, workflow_linear_check_box_complete, workflow_linear_check_box;
    CardView workflow_cardview, workflow_cardview2;
    /**
     * A static field typed as the class itself holds at most one Workflow reference for the whole
     * class, not one per instance.
     */
    static Workflow workflow;
    int linkType_condition = 0;
    /**
     * Boxed Booleans initialised to false, so they read false rather than null before anything
     * sets them.
     */
    Boolean isParallel = false,isCondtionParallel = false,isSequence = false;
    int documentDisplayCount = 0,stageDisplayCount = 0;
    /**
     * Starts at 1, unlike the zero-initialised counters around it; the security message beside it
     * starts as an empty string rather than null.
     */
    int allObjectsPermitted = 1;
    String securityMessage ="";
    int webserviceCount =0;
    /**
     * Both manual stage counters begin at 1 rather than 0, and the selected radio index below
     * begins at 0.
     */
    int currentManualStage =1;
    int nextmanualStage =1;
    int selectedradio =0;


    //sharedpreferences values

    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    /**
     * The editor is a separate handle from the preferences object; Android writes its changes to
     * the preferences only when commit or apply is called on it.
     */
    SharedPreferences.Editor editor;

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
                    if ((workflowTab1List.size() > 0 || workflowTab2List.size() > 0) && tabButton.equalsIgnoreCase(getString(R.string.Str_OK)))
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
            if(workflowTeamResponse.getWorkflowTeamList().get(0).getWorkflowTeamId() != null){
                workflowObjectDetails.setWorkflowTeamId(workflowTeamResponse.getWorkflowTeamList().get(0).getWorkflowTeamId());
                workflowObjectDetails.setWorkflowTeamName(workflowTeamResponse.getWorkflowTeamList().get(0).getWorkflowTeamName());
                workflow_team.setText(workflowTeamResponse.getWorkflowTeamList().get(0).getWorkflowTeamName());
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

    @Override
    public void getWorkflowSecurityResponse(BulkCheckSecurityResponse response) {
        try {
            Log.d("Test=",""+response);
            allObjectsPermitted = response.getAllObjectsPermitted();
            // Appends only the first security response's failure message to securityMessage.
            if(response.getSecurityResponses()!=null) securityMessage=securityMessage+response.getSecurityResponses().get(0).getFailureMessage();
            if(!commonService.checkConnection())
                commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
            else {
                pd.show();
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                // The team request uses the team ID and object ID of the first pre-validated
                // object only.
                workflowPresenter.getWorkFlowTeamPre(preValidatedWorkflowOperationObjectInfos.get(0).getWorkflowTeamId(),preValidatedWorkflowOperationObjectInfos.get(0).getObjectId(), objecttype);
            }
            pd.show();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    /**
     * Like the other error callbacks, this discards the error text and only closes the dialog.
     */
    @Override
    public void getWorkflowSecurityError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getCompleteTaskResponse(TaskCompleteResponse taskCompleteResponse) {
        try {
            // A null error list and an empty error list both count as success, giving a toast and
            // a return through backControl; a non-empty list shows the messages and keeps the
            // screen open.
            if(taskCompleteResponse.getErrorMsg()!=null) {
                if (taskCompleteResponse.getErrorMsg().size() > 0) commonService.showErrorMsg(taskCompleteResponse.getErrorMsg(), Workflow.this);
                else {
                    commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                    backControl("Success");
                }
            }
            else {
                commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                backControl("Success");
            }
            pd.dismiss();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getCompletetaskError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getCompleteDocumentResponse(ReleaseDocumentResponse releaseDocumentResponse) {
        try {
            // Uses the same success rule as task completion: only a non-empty error list keeps the
            // user on this screen.
            if(releaseDocumentResponse.getErrorMsg()!=null) {
                if (releaseDocumentResponse.getErrorMsg().size() > 0) commonService.showErrorMsg(releaseDocumentResponse.getErrorMsg(), Workflow.this);
                else {
                    commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                    backControl("Success");
                }
            }else {
                commonService.showToast(getString(R.string.Str_Item_Completed), Workflow.this);
                backControl("Success");
            }
            pd.dismiss();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getCompleteDocumentResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getCompleteStageResponse(WFTeamStagePropertiesResponse wfTeamStagePropertiesResponse) {
        try {
            // Adds to the existing list instead of replacing it, so properties from repeated
            // responses accumulate, and the list must already exist.
            wfTeamStagePropertiesList.addAll(wfTeamStagePropertiesResponse.getWFTeamStageProperties());

            // With several objects, the run-stage status of all of them is requested next; with
            // one object, the default colours are requested, but only if a connection is
            // available.
            if(preValidatedWorkflowOperationObjectInfos.size() > 1) {
                pd.show();
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                workflowPresenter.getWorkflowRunStageStatus(preValidatedWorkflowOperationObjectInfos, objecttype);
            }
            else {
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error),Workflow.this);
                    pd.dismiss();
                } else {
                    pd.show();
                    workflowPresenter = new WorkflowPresenter(Workflow.this);
                    workflowPresenter.getDefaultColorResponsePre();
                }

            }

        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getCompleteStageError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getGroupUsersResponse(UserListResponse response) {
        try {
            // Incremented before anything else, so after n responses it equals n and points at the
            // next tab 1 entry.
            ++webserviceCount;
            for (int i = 0; i < response.getUserListResponseCollection().size(); i++) {

                // Duplicates are nulled in place rather than removed so that index j stays aligned
                // during the scan; the nulls are purged afterwards. For example [a, b, a] with
                // user a in the response becomes [null, b, null], then [b], and a fresh entry for
                // a is appended.
                for (int j = 0; j < workflowTab2List.size(); j++) {
                    if (workflowTab2List.get(j).getLoginName().equals(response.getUserListResponseCollection().get(i).getLoginName())) {
                        workflowTab2List.remove(j);
                        workflowTab2List.add(j, null);
                    }
                }
                while (workflowTab2List.remove(null)) {
                }

                WorkflowUserDetails workflowUserDetails = new WorkflowUserDetails();
                // Users picked from the "To" tab get resource type 2; every other tab gives type
                // 1.
                if (tabFrom.equals("To")) {
                    workflowUserDetails.setResourceType(2);
                } else {
                    workflowUserDetails.setResourceType(1);
                }
                workflowUserDetails.setDocumentId(preValidatedWorkflowOperationObjectInfos.get(documentDisplayCount).getObjectId());
                // The first non-empty bucket decides the stage. Bypass uses its first destination,
                // parallel uses tempList at stageDisplayCount, single uses
                // commonDestinationStageId, and conditional (both kinds present) uses tempList's
                // first entry. If no bucket matches, the stage ID is left unset.
                if(bypassList.size() > 0)
                    workflowUserDetails.setStageId(bypassList.get(0).getDestinationStageId());
                else if(getNextparallelStages.size() > 0)
                    workflowUserDetails.setStageId(tempList.get(stageDisplayCount).getDestinationStageId());
                else if(getSingleStages.size() > 0)
                    workflowUserDetails.setStageId(commonDestinationStageId);
                else if(getConditionParallelStages.size() > 0 && getConditionNonParallelStages.size() > 0)
                    workflowUserDetails.setStageId(tempList.get(0).getDestinationStageId());
                else if(nucleusCustomClassList.size() > 0) {
                    // For unguided stages, the first selected stage wins; with none selected, a
                    // stage is derived from the first object's current stage.
                    if (nucleusCustomClassListtemp.size() > 0)
                        workflowUserDetails.setStageId(nucleusCustomClassListtemp.get(0).getStageId());
                    else {
                        // The fallback alternates between stage 2 and stage 1 depending on whether
                        // the current stage is 1.
                        if (preValidatedWorkflowOperationObjectInfos.get(0).getStageId() == 1)
                            workflowUserDetails.setStageId(2);
                        else
                            workflowUserDetails.setStageId(1);
                    }
                }
                workflowUserDetails.setLoginName(response.getUserListResponseCollection().get(i).getLoginName());
                workflowUserDetails.setUsername(response.getUserListResponseCollection().get(i).getUserName());
                workflowTab2List.add(workflowUserDetails);
            }
            // With three tab 1 entries, the first response sets the count to 1 and requests entry
            // 1. The second response sets it to 2, which meets 3 - 1, so the dialog closes and
            // userAddition runs. With one entry or none, the first response ends the loop.
            if (webserviceCount >= (workflowTab1List.size() - 1)) {
                pd.dismiss();
                userAddition();
            } else {
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                // The group ID comes from parsing the entry's login name as an int; a parse
                // failure is caught and only logged.
                workflowPresenter.getGroupUsersPre(OrderId, Integer.parseInt(workflowTab1List.get(webserviceCount).getLoginName()));
            }
        } catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getGroupUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getUnGuidedWorkflowStageDetailsResponse(NucleusGetUnGuidedWorkflowStageDetailsResponse response) {
        try {
            // Each stage row is read by position: column 0 is parsed as the stage ID and column 1
            // is the stage name.
            if (response.getDataList().getUNGUIDED_WORKFLOW_STAGES() != null) {
                for (int j = 0; j < response.getDataList().getUNGUIDED_WORKFLOW_STAGES().size(); j++) {
                    NucleusCustomClass nucleusCustomClass = new NucleusCustomClass();
                    nucleusCustomClass.setStageId(Integer.parseInt(response.getDataList().getUNGUIDED_WORKFLOW_STAGES().get(j).get(0).getValue()));
                    nucleusCustomClass.setStageName(response.getDataList().getUNGUIDED_WORKFLOW_STAGES().get(j).get(1).getValue());
                    nucleusCustomClassList.add(nucleusCustomClass);
                }
                // The next-stage label is recoloured only when at least one unguided stage came
                // back.
                if (response.getDataList().getUNGUIDED_WORKFLOW_STAGES().size() > 0)
                    txt_label_next_stage.setTextColor(getResources().getColor(R.color.bg_screen1));
            }
            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
                pd.dismiss();
            } else {
                pd.show();
                workflowPresenter = new WorkflowPresenter(Workflow.this);
                List<GetNextStage> getNextStagesList = new ArrayList<>();
                // The routing-messages request gets a single placeholder next stage, with an empty
                // name and nextmanualStage as its destination.
                GetNextStage getNextStage = new GetNextStage();
                getNextStage.setStageName("");
                getNextStage.setDestinationStageId(nextmanualStage);
                getNextStagesList.add(getNextStage);
                workflowPresenter.getWorkflowRoutingMessagesPre(objecttype, preValidatedWorkflowOperationObjectInfos, workflowOperationType, getNextStagesList);
            }
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e",e.toString());
        }
    }

    @Override
    public void getUnGuidedWorkflowStageDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    @Override
    public void getSendTaskResponse(TaskOperationResponse taskOperationResponse) {
        try {
            if (taskOperationResponse.getErrorMsg() != null) {
                if (taskOperationResponse.getErrorMsg().size() > 0) {
                    String error = "";
                    // Builds HTML from every task status, underlining each task name above its
                    // error message. If the status collection is empty, the text stays empty and
                    // the plain error list is shown instead.
                    for (int i = 0; i < taskOperationResponse.getTaskOperationStatusCollection().size(); i++) {
                        error = error + "<br><br><u>" + taskOperationResponse.getTaskOperationStatusCollection().get(i).getTaskName() + "</u><br><br>" + taskOperationResponse.getTaskOperationStatusCollection().get(i).getErrorMessage() + " ";
                        error = error + "<br>";
                    }
                    if (error.equals(""))
                        commonService.showError(taskOperationResponse.getErrorMsg(), Workflow.this);
                    else
                        commonService.showErrorMsg2(error, Workflow.this);
                } else {
                    commonService.showToast(getString(R.string.Str_Task_Sent_Successfully), Workflow.this);
                    backControl("Success");
                }
            } else {
                commonService.showToast(getString(R.string.Str_Task_Sent_Successfully), Workflow.this);
                backControl("Success");
            }
            pd.dismiss();
        } catch (Exception e) { Log.d("e",e.toString()); }
    }

    @Override
    public void getSendTaskError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) { }
    }

    /**
     * Builds one SelectedObjects per pre-validated object by copying its object, run, routing and
     * routing-sub IDs; the method's own int parameters are not read. It uses the presenter already
     * held in workflowPresenter rather than creating one, and takes the order ID from the first
     * object. Any exception is swallowed silently.
     */
    void getNextStageResourcesAll(int objectId, int runId, int routingId, int routingSubId) {
        try {
            List<SelectedObjects> selectedObjectsList = new ArrayList<>();
            for(int i=0;i<preValidatedWorkflowOperationObjectInfos.size();i++) {
                SelectedObjects selectedObjects= new SelectedObjects();
                selectedObjects.setObjectId(preValidatedWorkflowOperationObjectInfos.get(i).getObjectId());
                selectedObjects.setRunId(preValidatedWorkflowOperationObjectInfos.get(i).getRunId());
                selectedObjects.setRoutingId(preValidatedWorkflowOperationObjectInfos.get(i).getRoutingId());
                selectedObjects.setRoutingSubId(preValidatedWorkflowOperationObjectInfos.get(i).getRoutingSubId());
                selectedObjectsList.add(selectedObjects);
            }
            workflowPresenter.getWorkflowresourcesPre(preValidatedWorkflowOperationObjectInfos.get(0).getOrderId(), objecttype, selectedObjectsList);
        } catch (Exception e) {
        }
    }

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
    /**
     * Decides where the back action goes. A from of "Cancel" asks for confirmation before leaving,
     * and any other value leaves at once. Both routes run the same destination chain, with small
     * differences in the Document Details branch.
     */
    void backControl(String from) {
        try
        {
            // First checking the internet connection, if not then showing a toast
            Boolean isinternetPresent=commonService.checkConnection();
            // With no connection the method only shows the toast: no dialog, no navigation, and no
            // preference is changed.
            if(isinternetPresent==false)
            {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), Workflow.this);
            }
            else {
                // A null from throws here and is only logged by the catch at the end.
                if(from.equals("Cancel"))
                {
                    mDrawerLayout.closeDrawers();
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Workflow.this);
                    builder.setTitle(R.string.Str_Abort);
                    // The dialog cannot be dismissed with back or an outside tap, so the user must
                    // choose Yes or No.
                    builder.setCancelable(false);
                    builder.setMessage(R.string.Str_Abort_Operation);
                    // No does nothing beyond closing the dialog, so the user stays on this screen
                    // and every flag is kept.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // This handler runs after backControl has returned, so the surrounding
                    // try/catch does not cover it, and an exception thrown here is not logged by
                    // that catch.
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The flags are stored as the string "true", not as booleans; a
                            // missing key reads as "false", so the chain falls through to
                            // previous.
                            String Activitypage =  sharedpreferences.getString("Snag edit page search enabled","false");
                            String Activitypage1 =  sharedpreferences.getString("Snag creation page search enabled","false");
                            String Activitypage2 =  sharedpreferences.getString("Issue edit page search enabled","false");
                            // Priority is snag edit, then snag creation, then issue edit. Only the
                            // first flag found true is removed; any others stay set and decide the
                            // next back action.
                            if (Activitypage.equalsIgnoreCase("true")){
                                editor = sharedpreferences.edit();
                                editor.remove("Snag edit page search enabled");
                                // Removing the flag makes it one-shot, so a later back press from
                                // a fresh Workflow screen falls through to previous unless another
                                // screen sets the flag again.
                                editor.apply();
                                Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                                mainIntent1.putExtra("From","Snag Edit page");
                                mainIntent1.putExtra("isOpen",1);
                                startActivity(mainIntent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                Workflow.this.finish();
                            }
                            else if (Activitypage1.equalsIgnoreCase("true")){
                                editor = sharedpreferences.edit();
                                editor.remove("Snag creation page search enabled");
                                editor.apply();
                                Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                                // Snag creation and issue edit both send From "snag_attach", so
                                // Search gets the same extra for either flag.
                                mainIntent1.putExtra("From","snag_attach");
                                mainIntent1.putExtra("isOpen",1);
                                startActivity(mainIntent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                Workflow.this.finish();
                            }

                            else if (Activitypage2.equalsIgnoreCase("true")){
                                editor = sharedpreferences.edit();
                                editor.remove("Issue edit page search enabled");
                                editor.apply();
                                Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                                mainIntent1.putExtra("From","snag_attach");
                                mainIntent1.putExtra("isOpen",1);
                                startActivity(mainIntent1);
                                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                Workflow.this.finish();
                            }
                            else {
                                if (previous.equals("DocumentList")) {
                                    // Missing keys are passed on unchanged as -1 or null, so
                                    // DocumentList receives those defaults rather than an error.
                                    int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                                    int Folder_Criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                                    final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                                    Intent mainIntent1 = new Intent(Workflow.this, DocumentList.class);
                                    mainIntent1.putExtra("Folder_Name", Folder_Name);
                                    mainIntent1.putExtra("Folder_Number", Folder_Number);
                                    mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                                    startActivity(mainIntent1);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                } else if (previous.equals("Document Details")) {
                                    final int mRevisionno = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);
                                    final int mDoc_Key = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
                                    final int mVersionno = sharedpreferences.getInt("Document_Details_VersionNo", -1);
                                    final String mDocumentdesc = sharedpreferences.getString("Document_Details_Document_Description", "");
                                    final String mdocumentNo = sharedpreferences.getString("Document_Details_Document_NO", "");
                                    // In the confirmed path GenoKey always comes from
                                    // Folder_Number and no From extra is sent, whereas the direct
                                    // path below chooses the key by objecttype and adds From.
                                    final int mGEno=sharedpreferences.getInt("Folder_Number", -1);
                                    Intent mainIntent1 = new Intent(Workflow.this, DocumentDetails.class);
                                    mainIntent1.putExtra("DocumentID", mDoc_Key);
                                    mainIntent1.putExtra("RevisionNo", mRevisionno);
                                    mainIntent1.putExtra("GenoKey", mGEno);
                                    mainIntent1.putExtra("VersionNo", mVersionno);
                                    mainIntent1.putExtra("DocumentNo", mdocumentNo);
                                    mainIntent1.putExtra("From2", "Workflow");
                                    mainIntent1.putExtra("DocumentDescription", mDocumentdesc);
                                    startActivity(mainIntent1);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                } else if (previous.equals("Task List")) {
                                    // The task list is rebuilt from the TaskSmartFolder keys, not
                                    // from the Folder_ keys that the document branches read.
                                    int Task_Int = sharedpreferences.getInt("TaskSmartFolderID", -1);
                                    String Task_String = sharedpreferences.getString("TaskSmartFolderName", null);
                                    int Folder_Criteria_id = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);
                                    Intent mainIntent1 = new Intent(Workflow.this, TaskList.class);
                                    mainIntent1.putExtra("Folder_Name", Task_String);
                                    mainIntent1.putExtra("Folder_Number", Task_Int);
                                    mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                                    startActivity(mainIntent1);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    Workflow.this.finish();
                                } else if (previous.equals("Task Details")) {
                                    int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                                    final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                                    int Folder_Criteria_Id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                                    // Task details combine the shared folder keys with the NewTask
                                    // keys. The extra name Task_Rund_Id is sent as spelled, so the
                                    // receiving screen must read that exact key.
                                    int Task_Id = sharedpreferences.getInt("NewTaskID", -1);
                                    Intent mainIntent = new Intent(Workflow.this, TaskDetailActivity.class);
                                    mainIntent.putExtra("Folder_Name", Folder_Name);
                                    mainIntent.putExtra("Folder_Number", Folder_Number);
                                    mainIntent.putExtra("Task_Id", Task_Id);
                                    mainIntent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                                    mainIntent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                                    mainIntent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                                    mainIntent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                                    mainIntent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                } else if (previous.equals("Search")) {
                                    Intent mainIntent = new Intent(Workflow.this, Search.class);
                                    // Two separate ifs rather than if/else; at most one matches,
                                    // and with neither matching Search opens without a From extra.
                                    if (objecttype == 0) {
                                        mainIntent.putExtra("From", getString(R.string.Str_Document));
                                    }
                                    if (objecttype == 1) {
                                        mainIntent.putExtra("From", getString(R.string.Str_Task));
                                    }
                                    mainIntent.putExtra("isOpen", 1);
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.exit2, R.anim.enter2);
                                    finish();
                                }
                            }

                        }
                    });
                    // show() returns at once, so backControl ends here and any navigation waits
                    // for the Yes handler.
                    android.app.AlertDialog alert11 = builder.create();
                    alert11.show();
                }
                else
                {

                    // Same destination chain as the Yes handler, without confirmation. A change to
                    // one copy has to be mirrored in the other to keep both back routes alike.
                    String Activitypage =  sharedpreferences.getString("Snag edit page search enabled","false");
                    String Activitypage1 =  sharedpreferences.getString("Snag creation page search enabled","false");
                    String Activitypage2 =  sharedpreferences.getString("Issue edit page search enabled","false");
                    if (Activitypage.equalsIgnoreCase("true")){
                        editor = sharedpreferences.edit();
                        editor.remove("Snag edit page search enabled");
                        editor.apply();
                        Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                        mainIntent1.putExtra("From","Snag Edit page");
                        mainIntent1.putExtra("isOpen",1);
                        startActivity(mainIntent1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        Workflow.this.finish();
                    }
                    else if (Activitypage1.equalsIgnoreCase("true")){
                        editor = sharedpreferences.edit();
                        editor.remove("Snag creation page search enabled");
                        editor.apply();
                        Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                        mainIntent1.putExtra("From","snag_attach");
                        mainIntent1.putExtra("isOpen",1);
                        startActivity(mainIntent1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        Workflow.this.finish();
                    }
                    else if (Activitypage2.equalsIgnoreCase("true")){
                        editor = sharedpreferences.edit();
                        editor.remove("Issue edit page search enabled");
                        editor.apply();
                        Intent mainIntent1 = new Intent(Workflow.this, Search.class);
                        mainIntent1.putExtra("From","snag_attach");
                        mainIntent1.putExtra("isOpen",1);
                        startActivity(mainIntent1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        Workflow.this.finish();
                    }
                    else {
                        if (previous.equals("DocumentList")) {
                            int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                            int Folder_Criteria_id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                            final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                            Intent mainIntent1 = new Intent(Workflow.this, DocumentList.class);
                            mainIntent1.putExtra("Folder_Name", Folder_Name);
                            mainIntent1.putExtra("Folder_Number", Folder_Number);
                            mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                            startActivity(mainIntent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        } else if (previous.equals("Document Details")) {
                            String mDocumentdesc = sharedpreferences.getString("Document_Details_Document_Description", "");
                            int mDoc_Key = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
                            int mRevisionno = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);
                            int mVersionno = sharedpreferences.getInt("Document_Details_VersionNo", -1);
                            // The initial 0 is always overwritten by one of the two branches
                            // below.
                            int mGeno = 0;
                            // Example: objecttype 0 reads Folder_Number, while 1 (or any other
                            // value) reads Document_Details_Geno_key; either key falls back to -1
                            // when absent.
                            if (objecttype == 0) {
                                mGeno = sharedpreferences.getInt("Folder_Number", -1);
                            } else
                                mGeno = sharedpreferences.getInt("Document_Details_Geno_key", -1);
                            String mDocumentno = sharedpreferences.getString("Document_Details_Document_NO", "");
                            Intent mainIntent1 = new Intent(Workflow.this, DocumentDetails.class);
                            mainIntent1.putExtra("DocumentID", mDoc_Key);
                            mainIntent1.putExtra("RevisionNo", mRevisionno);
                            mainIntent1.putExtra("GenoKey", mGeno);
                            mainIntent1.putExtra("VersionNo", mVersionno);
                            mainIntent1.putExtra("DocumentNo", mDocumentno);
                            // Concatenating with an empty string turns the int into text, so From
                            // arrives as "0" or "1".
                            mainIntent1.putExtra("From", objecttype + "");
                            mainIntent1.putExtra("From2", "Workflow");
                            mainIntent1.putExtra("DocumentDescription", mDocumentdesc);
                            startActivity(mainIntent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        } else if (previous.equals("Task List")) {
                            int Task_Int = sharedpreferences.getInt("TaskSmartFolderID", -1);
                            String Task_String = sharedpreferences.getString("TaskSmartFolderName", null);
                            int Folder_Criteria_id = sharedpreferences.getInt("TaskSmartFolderCriteriaId", -1);
                            Intent mainIntent1 = new Intent(Workflow.this, TaskList.class);
                            mainIntent1.putExtra("Folder_Name", Task_String);
                            mainIntent1.putExtra("Folder_Number", Task_Int);
                            mainIntent1.putExtra("Folder_Criteria_id", Folder_Criteria_id);
                            startActivity(mainIntent1);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            Workflow.this.finish();
                        } else if (previous.equals("Task Details")) {
                            int Folder_Number = sharedpreferences.getInt("Folder_Number", -1);
                            final String Folder_Name = sharedpreferences.getString("Folder_Name", null);
                            int Folder_Criteria_Id = sharedpreferences.getInt("Folder_Criteria_id", -1);
                            int Task_Id = sharedpreferences.getInt("NewTaskID", -1);
                            Intent mainIntent = new Intent(Workflow.this, TaskDetailActivity.class);
                            mainIntent.putExtra("Folder_Name", Folder_Name);
                            mainIntent.putExtra("Folder_Number", Folder_Number);
                            mainIntent.putExtra("Task_Id", Task_Id);
                            mainIntent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                            mainIntent.putExtra("Task_Name", sharedpreferences.getString("NewTaskName_Task_Detail", ""));
                            mainIntent.putExtra("Task_Routing_Id", sharedpreferences.getInt("NewTask_Routing_Id", -1));
                            mainIntent.putExtra("Task_Routing_SubId", sharedpreferences.getInt("NewTask_Routing_Sub_Id", -1));
                            mainIntent.putExtra("Task_Rund_Id", sharedpreferences.getInt("NewTask_Run_Id", -1));
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        } else if (previous.equals("Search")) {
                            Intent mainIntent = new Intent(Workflow.this, Search.class);
                            if (objecttype == 0) {
                                mainIntent.putExtra("From", getString(R.string.Str_Document));
                            }
                            if (objecttype == 1) {
                                mainIntent.putExtra("From", getString(R.string.Str_Task));
                            }
                            mainIntent.putExtra("isOpen", 1);
                            startActivity(mainIntent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            finish();
                        }
                    }

                }
            }
        }
        catch (Exception E)
        {
            // Any exception in the synchronous part is only logged under tag "e"; the user sees
            // nothing and stays on this screen.
            Log.d("e",E.toString());}
        return;
    }
    /**
     * Cleans raw message text into displayable HTML without body or div tags. The result comes
     * from fixed-position cuts, so it depends on the input always having the same leading and
     * trailing wrapper length. It returns null when any step throws.
     */
    public String htmlRemovedCompleted(String str)
    {
        // Stays null on failure, so callers must handle a null result.
        String str1=null;
        try
        {
            // Concatenation turns a null argument into the four-character text "null". The cut at
            // 294 then starts past its end and throws, so null input yields null.
            str=str+"";
            Log.d("str=",str+"");
            // Restores the "<" character from its "u003C" escape text; the backslash in front is
            // removed at 292.
            str=str.replaceAll("u003C","<");
            // The regex matches a literal backslash followed by n and turns it into a line break
            // tag. It must run before 292, which deletes every backslash and would leave a bare
            // "n" behind.
            str=str.replaceAll("\\\\n","<br>");
            // replace, not replaceAll, so the single backslash is taken literally rather than as a
            // regex.
            str=str.replace("\\","");
            StringBuffer sb=new StringBuffer(str);
            // Deletes the characters at indices 6 to 55. StringBuffer clamps an end past the
            // length, so a shorter string loses everything from index 6 on, but a string under 6
            // characters throws.
            sb.replace(6,56, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            // Deletes six characters that end seven before the end. Example: 70 characters become
            // 20 after 294, then this removes indices 7 to 12, leaving 14. Below 13 characters the
            // start is negative and it throws; a 40-character input is cut to 6 at 294 and fails
            // here, returning null.
            sb.replace(str.length()-13,str.length()-7, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            // Drops the first character; continuing the example, 14 characters become 13.
            sb.replace(0,1, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            // Drops the last character; 13 characters become 12.
            sb.replace(str.length()-1,str.length(), "");
            str=sb.toString();
            // Plain replace strips only the first body and closing body tag it finds.
            str=str.replace("<body>","");
            str=str.replace("</body>","");
            // Div tags become spaces instead of vanishing, so text from adjacent blocks does not
            // run together into one word.
            str=str.replaceAll("</div>"," ");
            str=str.replaceAll("<div>"," ");
            str1=str;
            Log.d("str=",str1+"");
        }
        catch (Exception e)
        {
            Log.d("e",e.toString());
            str1=null;
        }

        return str1;
    }
    /**
     * Applies the same escape handling and fixed cuts as htmlRemovedCompleted, but keeps the body
     * and div tags and wraps the result in an html element. It also returns null on any failure,
     * including null or short input.
     */
    public String htmlRemovedStageKeeping(String str)
    {
        String str1=null;
        try
        {
            str=str+"";
            Log.d("str=",str+"");
            str=str.replaceAll("u003C","<");
            str=str.replaceAll("\\\\n","<br>");
            str=str.replace("\\","");
            StringBuffer sb=new StringBuffer(str);
            sb.replace(6,56, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            sb.replace(str.length()-13,str.length()-7, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            sb.replace(0,1, "");
            str=sb.toString();
            sb=new StringBuffer(str);
            sb.replace(str.length()-1,str.length(), "");
            str=sb.toString();
            // The outer html tags are added after the cuts, so they are never trimmed by them.
            str="<html>"+str+"</html>";
            str1=str;
        }
        catch (Exception e)
        {
            Log.d("e",e.toString());
            str1=null;
        }

        return str1;
    }
    /**
     * Returns true only when the body, with line break and div tags removed, is exactly an empty
     * html and body wrapper. Comparison ignores case, so upper-case tags still count as empty.
     */
    public boolean messagaBodyCheck(String msg_body)
    {
        boolean check=false;
        try {
            // These patterns contain no regex metacharacters, so replaceAll removes them
            // literally.
            msg_body=msg_body.replaceAll("<br>","");
            msg_body=msg_body.replaceAll("<div>","");
            msg_body=msg_body.replaceAll("</div>","");
            // Example: "<html><body><div><br></div></body></html>" loses br and div tags, leaving
            // the empty wrapper, so the result is true; any text or stray whitespace makes it
            // false.
            if(msg_body.equalsIgnoreCase("<html><body></body></html>"))
            {
                check=true;
            }
        }
        catch (Exception e)
        {
            Log.d("e",e.toString());
            check=false;
        }
        return check;
    }

}
