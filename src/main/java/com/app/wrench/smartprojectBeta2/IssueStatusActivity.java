/*
 * Lets a user move an issue to a new status, optionally with a rectification status, remarks,
 * comments and attached images, and sends the change through IssueStatusActivityPresenter.
 * onCreate reads the issue and the user's roles from the intent, then narrows the status spinner
 * to the moves allowed for the current status and those roles. Picking a status enables or
 * disables the other inputs and discards any attachments. Images come from a document picker
 * (onActivityResult) or a sticky camera event (onEvent), are checked, uploaded one at a time
 * through UploadMultipleFileToVault, and registered with manageFileApi, whose response fills in
 * file IDs and rebuilds the adapter. The adapter keeps issueStatusFilesListTemp equal to the rows
 * shown; the OK button sends that list, and a successful update posts a sticky
 * DefectsStatusUpdationEvent and closes the screen.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.DefectThumbnilCreation;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera2;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.IssueStatusActivityPresenter;
import com.app.wrench.smartprojectBeta2.view.IssueStatusView;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener for its buttons, OnMultipleFileUploaded for the per-file upload
 * callback and IssueStatusView for presenter responses. The progress dialog pd is shown after the
 * status update and file registration calls are made, and is dismissed in the matching response or
 * error callback.
 */
public class IssueStatusActivity extends AppCompatActivity implements View.OnClickListener, OnMultipleFileUploaded, IssueStatusView {

    Button cancel_btn,ok_btn;
    List<String> selectList;
    TextView add_image;

    RecyclerView fixed_recycler;
    RecyclerView.LayoutManager layoutManager;
    IssueStatusAdapter issueStatusAdapter;
    /**
     * Paths of the batch being uploaded, in upload order. After checking it is replaced by the
     * list filterStringPath returns, and globalCounter indexes into it.
     */
    List<String> pathLocal;
    /**
     * Collects each path picked or captured across batches; it is emptied whenever a status is
     * chosen in the status spinner.
     */
    List<String> pathGlobal;
    /**
     * Content URIs of the latest picker result; cleared at the start of each result so only that
     * result's URIs are turned into paths.
     */
    List<Uri>  uris;
    /**
     * Index in pathLocal of the file currently uploading. It is set to 0 for each new batch and on
     * each status choice, and onTaskCompleted advances it.
     */
    int globalCounter=0;
    TransparentProgressDialog pd;
    /**
     * Request code of the image picker started by showChooser; onActivityResult handles only
     * results that carry it.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * Upload results of the current batch, one SnagStatusFiles per path in pathLocal order. After
     * the manage-file response it also gets the earlier attachments appended and then backs a new
     * adapter.
     */
    List<SnagStatusFiles> issueStatusFilesListGlobal;
    /**
     * Mirrors the rows of the current adapter and is the file list the OK button sends. The
     * adapter constructor rewrites it, the delete button removes from it, and every status choice
     * clears it.
     */
    List<SnagStatusFiles> issueStatusFilesListTemp;
    CommonService commonService;
    String rectificationRemarks;
    /**
     * Code of the chosen new status: 1 to 6 for Created, Open, Work In Progress, Completed, Closed
     * and Cancelled, or 0 while nothing is chosen. The OK button refuses to send while it is 0.
     */
    Integer issueStatus=0;
    Integer issueId;
    /**
     * null, or 1, 2, 3 for Not Required, Not Possible and Rectified, as set by the rectification
     * spinner. It is sent only when remarks are filled in.
     */
    Integer rectificationStatus=null;
    String statusComments="";
    /**
     * The issue's present status from the intent, using the same 1 to 6 codes. It is -1 when the
     * extra is missing; that value matches none of the role filters in onCreate.
     */
    Integer CurrentStatus;
    private static final String TAG = "IssueStatusActivity";
    TextView description_text_view,current_status_text_view;

    IssueStatusActivityPresenter issueStatusActivityPresenter;
    String description;

    EditText txt_recification_remarks,txt_status_comments;
    LinearLayout linear_rectification;
    AppCompatSpinner spinner_rectification_status, spinner_status;

    /**
     * The three role flags come from the intent and default to false. Together with CurrentStatus
     * they decide which filter shapes the status list.
     */
    Boolean isApprover;
    Boolean isToBeFixedBy;
    Boolean isAuthorizeClosure;
    /**
     * issueStatusClassList is built by CommonService and filtered in place in onCreate before it
     * backs the status spinner. issueRectificationClassList backs the rectification spinner and is
     * not filtered.
     */
    ArrayList<SnagStatusClass> issueRectificationClassList,issueStatusClassList;
    TextView label_txt_rectification_status,label_txt_rectification_remarks,label_txt_status_comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_issue_status);
        // All setup sits in one try block, so any exception is only logged. Setup then stops at
        // the failing step and the screen stays open with only part of it wired.
        try {
            cancel_btn = findViewById(R.id.cancel_btn);
            ok_btn = findViewById(R.id.ok_btn);
            spinner_rectification_status = (AppCompatSpinner) findViewById(R.id.spinner_rectification_status);
            spinner_status = (AppCompatSpinner) findViewById(R.id.spinner_status);

            description_text_view = findViewById(R.id.description_text_view);
            current_status_text_view = findViewById(R.id.current_status_text_view);

            add_image = findViewById(R.id.add_image);
            txt_recification_remarks = findViewById(R.id.txt_recification_remarks);
            txt_status_comments = findViewById(R.id.txt_status_comments);
            fixed_recycler = findViewById(R.id.fixed_recycler);

            linear_rectification = findViewById(R.id.linear_rectification);

            label_txt_rectification_status = findViewById(R.id.label_txt_rectification_status);
            label_txt_rectification_remarks = findViewById(R.id.label_txt_rectification_remarks);
            label_txt_status_comments = findViewById(R.id.label_txt_status_comments);

            //read issue details and user roles from the intent
            Intent intent = getIntent();

            // Each missing key falls back on its own default: an empty description, -1 for status
            // and id, and false for each role.
            description= intent.getExtras().getString("Description","");
            CurrentStatus= intent.getExtras().getInt("CurrentStatus",-1);
            issueId= intent.getExtras().getInt("IssueId",-1);
            isApprover= intent.getExtras().getBoolean("isApprover",false);
            isToBeFixedBy= intent.getExtras().getBoolean("isToBeFixedBy",false);
            isAuthorizeClosure= intent.getExtras().getBoolean("isAuthorizeClosure",false);

            pd = new TransparentProgressDialog(IssueStatusActivity.this);


            commonService  = new CommonService();
            // Both spinner lists come from CommonService. The status list is edited in place
            // below, so its contents at this point set the most the spinner can ever offer.
            issueStatusClassList = commonService.initializeStatus(IssueStatusActivity.this);
            issueRectificationClassList = commonService.initializerectificatinStatus(IssueStatusActivity.this);
            description_text_view.setText(description);
            pathGlobal = new ArrayList<>();
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            selectList = new ArrayList<>();
            issueStatusFilesListGlobal = new ArrayList<>();
            issueStatusFilesListTemp = new ArrayList<>();

            //disable inputs until a status is chosen
            add_image.setEnabled(false);
            spinner_rectification_status.setEnabled(false);
            txt_recification_remarks.setEnabled(false);
            txt_status_comments.setEnabled(false);

            layoutManager =  new LinearLayoutManager(IssueStatusActivity.this);
            fixed_recycler.setLayoutManager(layoutManager);
            fixed_recycler.setNestedScrollingEnabled(true);


           // Removes the issue's current status from the choices, comparing ids by value with
           // equals. Matching entries are overwritten with null instead of removed inside the
           // loop, so indices don't shift and no entry is skipped. The while loop then removes one
           // null per call until remove(null) returns false. Every filter below uses the same
           // pattern.
           for (int i = 0;i<issueStatusClassList.size();i++) {
                if(issueStatusClassList.get(i).getStatusid().equals(CurrentStatus)) {

                    issueStatusClassList.remove(i);
                    issueStatusClassList.add(i, null);
                }
            }
         while (issueStatusClassList.remove(null)){}

          /*
          List of allowed status to be selected
          */

            /*
            For Approver where Current Status is Created or Cancelled
             */
            if((CurrentStatus == 1 || CurrentStatus == 6) && isApprover) {
                // An approver on a Created (1) or Cancelled (6) issue keeps only ids 2 (Open) and
                // 0. Id 0 is kept by every filter in this method.
                for (int i = 0; i < issueStatusClassList.size(); i++) {
                    if (!(issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                        issueStatusClassList.remove(i);
                        issueStatusClassList.add(i, null);
                    }
                }
                while (issueStatusClassList.remove(null)){}
            }

        /*
        For Snag Where Current Status is Open
        */
            if (CurrentStatus == 2) {
            /*
            For SnagApprover Who is Fixed by and Authorized by
             */
                if (isApprover && isToBeFixedBy && isAuthorizeClosure) {
                    // With all three roles on an Open issue, ids 1 and 2 go, leaving whichever of
                    // 0, 3, 4, 5 and 6 the list holds. This three-role test must come first,
                    // because each pair test below would also match it.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (issueStatusClassList.get(i).getStatusid().equals(1) || issueStatusClassList.get(i).getStatusid().equals(2)) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }
                /*
                For SnagApprover And Closed by
                 */
                else if (isApprover && isAuthorizeClosure) {
                    // Approver with closure authority but not the fixer role also loses 3 (Work In
                    // Progress), leaving 0, 4, 5 and 6.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (issueStatusClassList.get(i).getStatusid().equals(1) || issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(3)) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}

                }
            /*
            For Fixed By And Authorizer
             */
                else if (isToBeFixedBy && isAuthorizeClosure) {
                    // Fixer with closure authority but not approver loses 1, 2 and 6 (Cancelled),
                    // leaving 0, 3, 4 and 5.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (issueStatusClassList.get(i).getStatusid().equals(1) || issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(6)) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}

                }
            /*
            For Approver And ToBeFixed
             */
                else if (isApprover && isToBeFixedBy) {
                    // Approver and fixer without closure authority lose 1, 2 and 5 (Closed),
                    // leaving 0, 3, 4 and 6.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (issueStatusClassList.get(i).getStatusid().equals(1) || issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(5)) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }
            /*
            For Approver
             */
                else if (isApprover) {
                    // The single-role branches keep listed ids instead of removing them. An
                    // approver alone keeps only 6 and 0.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (!(issueStatusClassList.get(i).getStatusid().equals(6) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }
            /*
             For ToBeFixed By
             */
                else if (isToBeFixedBy) {
                    // A fixer alone keeps 4, 3 and 0, so on an Open issue they may only start or
                    // complete the work.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (!(issueStatusClassList.get(i).getStatusid().equals(4) || issueStatusClassList.get(i).getStatusid().equals(3) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }

            /*
            For Authorize Closured
             */
                else if (isAuthorizeClosure) {
                    // A closure authoriser alone keeps 4, 5 and 0. A user with none of the roles
                    // matches no branch, so an Open issue then offers every status except Open
                    // itself.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (!(issueStatusClassList.get(i).getStatusid().equals(4) || issueStatusClassList.get(i).getStatusid().equals(5) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }

            }
        /*
        For Snag Where Current Status is Work in progress
         */

            if (CurrentStatus == 3 && isToBeFixedBy) {
                // For a fixer on a Work In Progress issue only 2, 4 and 0 remain. Other role sets
                // match no filter, so they see every status except 3.
                for (int i = 0; i < issueStatusClassList.size(); i++) {
                    if (!(issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(4) || issueStatusClassList.get(i).getStatusid().equals(0))) {
                        issueStatusClassList.remove(i);
                        issueStatusClassList.add(i, null);
                    }

                }
                while (issueStatusClassList.remove(null)){}

            }


        /*
         For Snag Where Current Status is Completed
         */
            if (CurrentStatus == 4) {

                if (isToBeFixedBy && isAuthorizeClosure) {
                    // A fixer with closure authority on a Completed issue ends with 0, 2, 3 and 5.
                    // Id 4 was already removed as the current status, so naming it here removes
                    // nothing more.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (issueStatusClassList.get(i).getStatusid().equals(1) || issueStatusClassList.get(i).getStatusid().equals(4) || issueStatusClassList.get(i).getStatusid().equals(6)) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }
                else if (isAuthorizeClosure) {
                    // Closure authority alone on a Completed issue keeps 2, 5 and 0.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (!(issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(5) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}

                }
                else if (isToBeFixedBy){
                    // A fixer alone on a Completed issue keeps only 3 and 0, so they can only move
                    // it back to Work In Progress.
                    for (int i = 0; i < issueStatusClassList.size(); i++) {
                        if (!(issueStatusClassList.get(i).getStatusid().equals(3) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                            issueStatusClassList.remove(i);
                            issueStatusClassList.add(i, null);
                        }
                    }
                    while (issueStatusClassList.remove(null)){}
                }

            }

            /*
         For Snag Where Current Status is Closed
         */
            if (CurrentStatus == 5 && isAuthorizeClosure) {

                // Closure authority on a Closed issue keeps 2, 4 and 0. Without that role, no
                // filter runs for a Closed issue.
                for (int i = 0; i < issueStatusClassList.size(); i++) {
                    if (!(issueStatusClassList.get(i).getStatusid().equals(2) || issueStatusClassList.get(i).getStatusid().equals(4) || issueStatusClassList.get(i).getStatusid().equals(0))) {

                        issueStatusClassList.remove(i);
                        issueStatusClassList.add(i, null);
                    }
                }
                while (issueStatusClassList.remove(null)){}

            }

            //For Current Status
            if (CurrentStatus==1){
                // Each code from 1 to 6 sets its own label. Any other value, such as the -1
                // default, leaves the text the layout gave the view.
                current_status_text_view.setText(getString(R.string.Str_Created));
            }
            if (CurrentStatus==2){
                current_status_text_view.setText(getString(R.string.Str_Open));
            }
            if (CurrentStatus==3){
                current_status_text_view.setText(getString(R.string.Str_Work_In_Progress));
            }
            if (CurrentStatus==4){
                current_status_text_view.setText(getString(R.string.Str_Completed));
            }

            if (CurrentStatus==5){
                current_status_text_view.setText(getString(R.string.Str_Closed));
            }
            if (CurrentStatus==6){
                current_status_text_view.setText(getString(R.string.Str_Cancelled));
            }
            // One listener, this activity's onClick, serves all three views and tells them apart
            // by view id.
            cancel_btn.setOnClickListener(this);
            ok_btn.setOnClickListener(this);
            add_image.setOnClickListener(this);
            //set issueStatusClassList as adapter to  issueStatusSpinner
            ArrayAdapter<SnagStatusClass> selectIssueStatusadapter = new ArrayAdapter<>(IssueStatusActivity.this,R.layout.simple_spinner_dropdown,issueStatusClassList);
            selectIssueStatusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_status.setAdapter(selectIssueStatusadapter);

            //set issueRectificationClassList as adapter to  issueRectificationSpinner
            ArrayAdapter<SnagStatusClass> selectIssueRectificationStatusadapter = new ArrayAdapter<>(IssueStatusActivity.this,R.layout.simple_spinner_dropdown,issueRectificationClassList);
            selectIssueRectificationStatusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_rectification_status.setAdapter(selectIssueRectificationStatusadapter);

            // Each choice sets issueStatus from the label text, compared ignoring case. It also
            // resets the rectification spinner and remarks, empties the path lists, drops every
            // attachment from both the adapter and issueStatusFilesListTemp, and sets
            // globalCounter to 0. Nothing uploaded or attached carries over from one choice to the
            // next. The branches differ mainly in which inputs they enable and which label color
            // they use.
            spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The selected item's toString output is compared with the string resources,
                    // so a list entry whose text matches no branch changes nothing here.
                    String selectedValue = spinner_status.getSelectedItem().toString();

                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Select))){
                        issueStatus = 0;
                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        // The adapter stays null until the first manage-file response. Its list
                        // and the mirror list are cleared together so that what is sent stays
                        // equal to what is shown.
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        // The rectification listener's Select case clears rectificationStatus
                        // when the spinner is reset from another choice.
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Created))){
                        issueStatus = 1;
                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }
                    // Choosing Open disables attachments and rectification inputs. The status
                    // comments field is switched on only below, when the issue is now Completed or
                    // Closed.
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Open))){
                        issueStatus = 2;
                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        txt_status_comments.setEnabled(false);

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();

                        // Status comments open only when reopening a Completed (4) or Closed (5)
                        // issue; otherwise the field is disabled and its label greyed.
                        if(CurrentStatus == 5 || CurrentStatus == 4){
                            txt_status_comments.setEnabled(true);
                            label_txt_status_comments.setTextColor(getResources().getColor(R.color.bg_screen1));
                        }else{
                            txt_status_comments.setEnabled(false);
                            label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        }
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }

                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Work_In_Progress))){
                        issueStatus = 3;
                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        txt_status_comments.setEnabled(false);

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }

                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Completed))){
                        // Completed allows attachments. The rectification spinner and remarks open
                        // too, except when the issue is currently Closed.
                        issueStatus = 4;
                        add_image.setEnabled(true);

                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        add_image.setTextColor(getResources().getColor(R.color.bg_screen1));

                        // Coming from Closed, the rectification inputs stay disabled and their
                        // labels greyed. From any other status they are enabled and highlighted
                        // with bg_screen1.
                        if (CurrentStatus == 5){
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                            spinner_rectification_status.setEnabled(false);
                            txt_recification_remarks.setEnabled(false);
                        }else {
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.bg_screen1));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.bg_screen1));
                            spinner_rectification_status.setEnabled(true);
                            txt_recification_remarks.setEnabled(true);
                        }

                        txt_status_comments.setEnabled(false);

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Closed))){
                        // Closed mirrors Completed: attachments are on, and the rectification
                        // inputs are on unless the issue is currently Completed.
                        issueStatus = 5;
                        add_image.setEnabled(true);

                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        add_image.setTextColor(getResources().getColor(R.color.bg_screen1));
                        if (CurrentStatus == 4){
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                            spinner_rectification_status.setEnabled(false);
                            txt_recification_remarks.setEnabled(false);
                        }else {
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.bg_screen1));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.bg_screen1));
                            spinner_rectification_status.setEnabled(true);
                            txt_recification_remarks.setEnabled(true);
                        }

                        txt_status_comments.setEnabled(false);

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Cancelled))){
                        // Cancelled turns off every optional input, so only the status itself is
                        // sent.
                        issueStatus = 6;

                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        txt_status_comments.setEnabled(false);
                        //label Color

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        //clear selected paths
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (issueStatusAdapter != null){
                            issueStatusAdapter.issueStatusFilesList.clear();
                            issueStatusFilesListTemp.clear();
                            issueStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter =0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            //spinner listener for rectification status
            spinner_rectification_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Label text maps to 1 Not Required, 2 Not Possible and 3 Rectified. A label
                    // that matches none of these keeps the previous value.
                    String selectedValue = spinner_rectification_status.getSelectedItem().toString();


                    // Choosing Select clears an earlier rectification choice.
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Select))){
                        rectificationStatus = null;
                    }
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Rectification_Not_Required))){
                        rectificationStatus = 1;
                    }
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Rectification_Not_Possible))){
                        rectificationStatus = 2;
                    }
                    if(selectedValue.equalsIgnoreCase(getString(R.string.Str_Rectified))){
                        rectificationStatus =3;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }catch (Exception e){
            Log.d(TAG, "onCreate: "+e.getMessage());
        }




    }


    // start event bus
    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers any stored sticky ImageDataCamera2 event to onEvent straight
        // away, on the main thread.
        EventBus.getDefault().register(this);
    }
    // stop event bus
    @Override
    protected void onStop() {
        //remove sticky data
        ImageDataCamera2 stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera2.class);
        // Better check that an event was actually posted before
        if(stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }

        // A sticky event stays stored after delivery. Removing it before unregistering keeps an
        // image already handled from being delivered again at the next onStart.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }


    //method which is subscribed after captured image
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera2 event) {

        Log.d("Message",event.getImage());
        // Handles one captured image as a new batch of one. The batch paths, counter and batch
        // results are cleared, while files already attached stay in issueStatusFilesListTemp and
        // are merged back after the manage-file response.
        pathLocal.clear();
        globalCounter =0;
        issueStatusFilesListGlobal.clear();
        String path = event.getImage();
        Log.d("path",path);
        // Each character in the Unicode "other" category (control, format and similar code points)
        // is replaced with "/".
        path =  path.replaceAll("\\p{C}","/");
        pathGlobal.add(path);
        pathLocal.add(path);
        pd.show();
        // An empty message starts the upload at once. Any other message is shown in a
        // CustomHtmlDialog first, and the upload starts only after the dialog closes, and only if
        // filterStringPath left at least one path.
        String imageStatus = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (imageStatus.equalsIgnoreCase("")){
            // Only the file at globalCounter, which is 0 here, is started. onTaskCompleted starts
            // each following one.
            new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter), globalCounter, IssueStatusActivity.this).execute();
        }else {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(IssueStatusActivity.this,imageStatus);
            customHtmlDialog.show();

            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size()>0) {

                        new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter), globalCounter, IssueStatusActivity.this).execute();

                    }
                }
            });
        }




    }

    //On click event on all buttons
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {

                case R.id.cancel_btn:
                    finish();
                    break;


                case R.id.ok_btn:
                    // A zero status means nothing was chosen, so only a toast is shown and no
                    // request is made.
                    if (issueStatus == 0) {
                        commonService.showToast("Select the new status.",IssueStatusActivity.this);
                    } else {
                        //set rectification remarks value
                        if (!txt_recification_remarks.getText().toString().isEmpty()) {
                            // Empty remarks become null rather than an empty string; the
                            // rectification status sent below depends on that null.
                            rectificationRemarks = txt_recification_remarks.getText().toString();
                        } else {
                            rectificationRemarks = null;
                        }

                        //set status comments value; a disabled field's leftover text is not sent
                        statusComments = txt_status_comments.isEnabled() ? txt_status_comments.getText().toString() : "";

                        //status sent as null when remarks are empty
                        Integer sentRectificationStatus = rectificationRemarks == null ? null : rectificationStatus;
                        // A new presenter is made on each press. The file list sent is
                        // issueStatusFilesListTemp, which holds the attachments left after any row
                        // deletions. pd is dismissed by issueStatusUpdateResponse or its error
                        // callback.
                        issueStatusActivityPresenter = new IssueStatusActivityPresenter(this);
                        issueStatusActivityPresenter.getUpdateIssueStatus(issueId, issueStatus, sentRectificationStatus, rectificationRemarks, issueStatusFilesListTemp,statusComments);
                        pd.show();
                    }
                    break;
                case R.id.add_image: {
                    // Asks for storage and camera permissions each time the attach control is
                    // pressed. Dexter reports the combined result in onPermissionsChecked, and
                    // onSameThread keeps that callback on the calling thread.
                    Dexter.withActivity(this)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report)
                        {
                            // The source chooser opens only when both permissions are granted. A
                            // partial grant shows nothing unless a permission is permanently
                            // denied.
                            if (report.areAllPermissionsGranted()) {
                                ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(IssueStatusActivity.this,"");
                                chooserDialogRelatedLink.show();

                                chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                    @Override
                                    public void relatedItemDialogValue(String value, String device) {
                                        // "device" opens the system image picker. "camera" opens
                                        // SmartCameraPage, tagged with the IssueStatus attachment
                                        // type.
                                        if (value.equalsIgnoreCase("device")){
                                            showChooser();
                                        }
                                        if (value.equalsIgnoreCase("camera")){
                                            // The camera page is started without a request code,
                                            // so nothing returns to onActivityResult. onEvent is
                                            // the method here subscribed to ImageDataCamera2
                                            // events.
                                            Intent intent = new Intent(IssueStatusActivity.this, SmartCameraPage.class);
                                            intent.putExtra("Type_Of_Attachment", "IssueStatus");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void relatedItemDialogError(String error) {

                                    }
                                });
                            }

                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                commonService.showSettingsDialog(IssueStatusActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the request without showing a rationale, so the system
                            // prompt appears directly.
                            token.continuePermissionRequest();
                        }
                    }).
                            withErrorListener(new PermissionRequestErrorListener()
                            {
                                @Override
                                public void onError(DexterError error) {
                                    Log.d("Error", "Error occurred!");
                                }
                            })
                            .onSameThread()
                            .check();


                }

                break;
            }
        }catch (Exception e){
            Log.d(TAG, "onClick: "+e.getMessage());
        }
    }

    //method for showing chooser
    public void showChooser() {
        try {
        // Opens the system document picker for images, allowing several to be chosen and asking
        // for local files only. The result returns to onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        startActivityForResult(intent, REQUEST_CODE);

        }catch (Exception e){
            Log.d("e",e.toString());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == REQUEST_CODE ){
            try {
                // Each picker result starts a new batch. Batch results, batch paths, URIs and the
                // counter are cleared, while pathGlobal and the attachments in
                // issueStatusFilesListTemp are kept. When data is null, nothing more happens.
                issueStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter =0;
                if (data != null ) {
                    // A single pick comes back through getData with no ClipData. Several picks
                    // arrive as ClipData items and are handled in the else branch.
                    if (data.getClipData() == null) {
                        Uri singleImageUri = data.getData();
                        uris.add(singleImageUri);
                        // FileUtils.getPath turns the content URI into a file path. That path
                        // later serves as the row's file name and as the file Glide loads.
                        String path = FileUtils.getPath(IssueStatusActivity.this,singleImageUri);
                        Log.d("path",path);
                        path =  path.replaceAll("\\p{C}","/");
                        pathGlobal.add(path);
                        pathLocal.add(path);


                        pd.show();
                        // The same check, filter and dialog sequence as onEvent: the upload starts
                        // at once on an empty message, or after the dialog closes if any path
                        // survived the filter.
                        String imageStatus = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (imageStatus.equalsIgnoreCase("")){
                            new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter), globalCounter, IssueStatusActivity.this).execute();
                        }else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(IssueStatusActivity.this,imageStatus);
                            customHtmlDialog.show();

                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size()>0) {

                                        new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter), globalCounter, IssueStatusActivity.this).execute();

                                    }
                                }
                            });
                        }

                    } else {
                        Log.d("data",""+data);
                        ClipData clipData = data.getClipData();

                        // All picked URIs are gathered first, then converted to paths in the same
                        // order, so pathLocal follows the picker's order.
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            uris.add(uri);
                        }

                        // uris was cleared at the start of this result, so only this result's URIs
                        // are converted and appended.
                        for (int i = 0; i < uris.size(); i++) {
                            String path = FileUtils.getPath(IssueStatusActivity.this,uris.get(i));
                            path =  path.replaceAll("\\p{C}","/");
                            pathGlobal.add(path);
                            pathLocal.add(path);
                        }
                        Log.d("path",""+pathLocal);

                        pd.show();
                        // The whole multi-file batch is checked in one call. A message covers
                        // every rejected file, and the files that passed are still uploaded after
                        // the dialog closes.
                        String imageStatus = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (imageStatus.equalsIgnoreCase("")){

                            new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter), globalCounter, IssueStatusActivity.this).execute();
                        }else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(IssueStatusActivity.this,imageStatus);
                            customHtmlDialog.show();

                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size()>0) {

                                        new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter), globalCounter, IssueStatusActivity.this).execute();

                                    }
                                }
                            });
                        }
                    }
                }

            }catch (Exception e){
                Log.d(TAG, "onActivityResult: "+e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onTaskCompleted(String file) {

        // Called once for each finished upload, with the name returned for that file. Trace with
        // three paths: at counter 0 and 1 the result is stored and the next upload starts; at
        // counter 2 the test 2 < 2 fails, so the last result is stored and the batch is
        // registered. Uploads therefore run one at a time in pathLocal order.
        if (globalCounter < pathLocal.size()-1){

            //add data to be encoded in pathLocal and file which is encoded and returned from asyntask
            SnagStatusFiles uploadFiles = new SnagStatusFiles();
            // Pairs the local path, used later for display, with the temporary name returned by
            // the upload.
            uploadFiles.setFileName(pathLocal.get(globalCounter));
            uploadFiles.setTempFileName(file);
            issueStatusFilesListGlobal.add(uploadFiles);

            globalCounter++;
            //start async till it is less than pathLocal size
            new UploadMultipleFileToVault(IssueStatusActivity.this, pathLocal.get(globalCounter),globalCounter, IssueStatusActivity.this).execute();

        }else {
            //add data to be encoded in pathLocal and file which is encoded and returned from asyntask
            SnagStatusFiles uploadFiles = new SnagStatusFiles();
            uploadFiles.setFileName(pathLocal.get(globalCounter));
            uploadFiles.setTempFileName(file);
            issueStatusFilesListGlobal.add(uploadFiles);

            // With every result in, builds one registration entry per file in the same order, so
            // the response's file list can be matched back by index.
            List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();

            for (int i =0;i<issueStatusFilesListGlobal.size();i++){

                // Backslashes become slashes so that File.getName returns only the last part. For
                // example, a\b\c.jpg gives c.jpg.
                String path = issueStatusFilesListGlobal.get(i).getFileName().replaceAll("\\\\","/");
                File imgFile  = new File(path);

                DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                defectThumbnilCreation.setFileName(imgFile.getName());
                defectThumbnilCreation.setEncodedFileName(issueStatusFilesListGlobal.get(i).getTempFileName());
                defectThumbnilCreationList.add(defectThumbnilCreation);
            }

            // pd stays visible until getManageFileResponse or getManageFileError dismisses it.
            CommonServicePresenter commonServicePresenter = new CommonServicePresenter(this);
            commonServicePresenter.manageFileApi(defectThumbnilCreationList);

            pd.show();

        }

    }

    @Override
    public void issueStatusUpdateResponse(ProcessResponse response) {

        try {
            pd.dismiss();

            // Only the first process detail's error list is checked. Any entry there is shown, and
            // the screen stays open with its inputs intact.
            if (response.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusError(response.getProcessDetails().get(0).getErrorDetails(),this);
            }else {
                // The sticky event carries the same status, rectification value (null when remarks
                // are empty) and remarks that were sent. Because it is sticky, a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(new DefectsStatusUpdationEvent(issueStatus,rectificationRemarks == null ? null : rectificationStatus,rectificationRemarks));
                commonService.showToast(getString(R.string.Str_Issue_Status_Updated_Successfully), IssueStatusActivity.this);
                finish();
            }

        }catch (Exception e){
            Log.d(TAG, "issueStatusUpdateResponse: "+e.getMessage());
        }

    }

    @Override
    public void issueStatusUpdateResponseError(String error) {

        try {
            // Only the progress dialog is closed; the error text is not shown, and the inputs stay
            // as they were.
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "issueStatusUpdateResponseError: "+e.getMessage());
        }

    }

    @Override
    public void getManageFileResponse(ManageFileResponse response) {

        try {
            pd.dismiss();

            // Continues only when commonService.showError returns true for the response's error
            // message. Otherwise the uploaded batch gets no file IDs and no adapter is built.
            if (commonService.showError(response.getErrorMsg(),IssueStatusActivity.this)){

                // File IDs are assigned by position, so this depends on the response listing files
                // in the order they were registered. At this point the global list holds only the
                // current batch, so its indices match the response's.
                for(int i = 0; i<response.getFileResponse().size();i++){
                    issueStatusFilesListGlobal.get(i).setFileId(response.getFileResponse().get(i).getFileID());

                }

                //add temp array issueStatusFilesListTemp to issueStatusFilesListGlobal
                issueStatusFilesListGlobal.addAll(issueStatusFilesListTemp);

                //call adapter
                issueStatusAdapter = new IssueStatusAdapter(issueStatusFilesListGlobal);
                // The new adapter is built from this batch followed by the earlier attachments.
                // Its constructor rewrites issueStatusFilesListTemp from that combined list, so
                // new rows show first and no earlier attachment is lost.
                fixed_recycler.setAdapter(issueStatusAdapter);
            }

        }catch (Exception e){
            Log.d(TAG, "getManageFileResponse: "+e.getMessage());
        }
    }

    @Override
    public void getManageFileError(String error) {

        try {
            // Only the progress dialog is closed. The uploaded batch is not added to the list and
            // is not sent.
            pd.dismiss();

        }catch (Exception e){
            Log.d(TAG, "getManageFileError: "+e.getMessage());
        }
    }

    //adapter for showing uploaded images
    public class IssueStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The adapter's own list of rows. It is separate from the list passed in, so later clears
         * of issueStatusFilesListGlobal do not change the rows shown.
         */
        List<SnagStatusFiles> issueStatusFilesList = new ArrayList<>();

        /**
         * Resets the shared issueStatusFilesListTemp, then adds each entry to it and to this
         * adapter's list, so both hold the same objects in the same order. The status spinner and
         * the delete button keep them in step afterwards.
         */
        public IssueStatusAdapter(List<SnagStatusFiles> issueStatusFilesList) {

            issueStatusFilesListTemp.clear();
            for(SnagStatusFiles list : issueStatusFilesList) {
                this.issueStatusFilesList.add(list);
                issueStatusFilesListTemp.add(list);
            }
            Log.d(TAG, "SnagStatusAdapter: "+this.issueStatusFilesList);
            Log.d(TAG, "SnagStatusAdapter: "+issueStatusFilesListTemp);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(IssueStatusActivity.this).inflate(R.layout.issue_status_dialog_row,parent,false);
            return new IssueStatusDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            try {
                final IssueStatusDialogHolder issueStatusDialogHolder = (IssueStatusDialogHolder) holder;
                // The stored file name is the local path, so the row shows its last part and Glide
                // loads the thumbnail from that file.
                final File imageFile  = new File(issueStatusFilesList.get(position).getFileName());

                issueStatusDialogHolder.issue_status_dialog_row_text.setText(imageFile.getName());

                Uri myUri = Uri.fromFile(imageFile);
                Glide.with(IssueStatusActivity.this)
                        .load(myUri)
                        .into(issueStatusDialogHolder.issue_status_dialog_row_image);



                //delete file
                issueStatusDialogHolder.issue_status_dialog_row_image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //if selected image is matching with already uploaded files name delete it
                        Log.d(TAG, "SnagStatusAdapter: "+issueStatusFilesListTemp);
                        // Removes from the send list every entry whose temporary name equals the
                        // clicked row's, ignoring case, using the same null-marking pattern as
                        // onCreate.
                        for (int i =0 ;i<issueStatusFilesListTemp.size(); i++){

                            if (issueStatusFilesListTemp.get(i).getTempFileName().equalsIgnoreCase(issueStatusFilesList.get(position).getTempFileName())) {

                                issueStatusFilesListTemp.remove(i);
                                issueStatusFilesListTemp.add(i,null);
                            }
                        }
                        while(issueStatusFilesListTemp.remove(null)){

                        }

                        // Marking the clicked index null and then removing nulls takes out just
                        // this row. notifyDataSetChanged makes the rows rebind, which refreshes
                        // the position each delete listener holds.
                        issueStatusFilesList.remove(position);
                        issueStatusFilesList.add(position, null);
                        while (issueStatusFilesList.remove(null)) {

                        }
                        notifyDataSetChanged();


                    }
                });



            }catch (Exception e){
                Log.d(TAG, "onBindViewHolder: "+e.getMessage());
            }


        }



        @Override
        public int getItemCount() {
            return issueStatusFilesList.size();
        }
    }

    //viewholder for showing uploaded images
    public class IssueStatusDialogHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the three views of one issue_status_dialog_row: the close icon, the thumbnail and
         * the file name text.
         */
        ImageView issue_status_dialog_row_image_close,issue_status_dialog_row_image;
        TextView issue_status_dialog_row_text;

        public IssueStatusDialogHolder(@NonNull View itemView) {
            super(itemView);

            issue_status_dialog_row_image_close = itemView.findViewById(R.id.issue_status_dialog_row_image_close);
            issue_status_dialog_row_image = itemView.findViewById(R.id.issue_status_dialog_row_image);
            issue_status_dialog_row_text = itemView.findViewById(R.id.issue_status_dialog_row_text);

        }
    }
}
