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

}
