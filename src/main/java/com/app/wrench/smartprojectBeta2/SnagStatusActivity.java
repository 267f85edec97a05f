/*
 * Lets the user move a snag to a new status, with optional rectification details, status comments
 * and image attachments, and sends the change through SnagStatusActivityPresenter. onCreate reads
 * the snag and the user's roles from the intent extras and trims the status list to the moves
 * those roles allow. Picking a status in the spinner enables or disables the related inputs and
 * drops any attachments gathered so far. Images come from the document picker (onActivityResult)
 * or from a sticky ImageDataCamera2 event; they are checked, uploaded one after another through
 * the onTaskCompleted chain, then registered with manageFileApi, whose reply fills the list shown
 * by the inner adapter. That adapter keeps snagStatusFilesListTemp as the list the OK button
 * submits, and a successful update posts a sticky DefectsStatusUpdationEvent and closes the
 * screen.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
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
import com.app.wrench.smartprojectBeta2.presenter.SnagStatusActivityPresenter;
import com.app.wrench.smartprojectBeta2.view.SnagStatusView;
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
 * The activity handles its own button clicks, receives each finished upload from
 * UploadMultipleFileToVault through onTaskCompleted, and receives the presenters' results through
 * the SnagStatusView callbacks, since both presenters are built with this activity.
 */
public class SnagStatusActivity extends AppCompatActivity implements View.OnClickListener, OnMultipleFileUploaded, SnagStatusView{

    private static final String TAG = "SnagStatusActivity";
    /**
     * Request code that links the picker started in showChooser to its result in onActivityResult;
     * results with any other code go straight to the superclass.
     */
    private static final int REQUEST_CODE = 6384;
    AppCompatSpinner spinner_rectification_status, spinner_status;
    TextView current_status_text_view, add_image, description_text_view, label_txt_status_comments, label_txt_rectification_status, label_txt_rectification_remarks;
    EditText txt_recification_remarks, txt_status_comments;
    RecyclerView fixed_recycler;
    RecyclerView.LayoutManager layoutManager;
    Button cancel_btn, ok_btn;
    ArrayList<SnagStatusClass> snagStatusClassList, snagRectificationClassList;
    /**
     * Role flags read from the intent extras, each false when absent; onCreate combines them with
     * CurrentStatus to decide which target statuses stay in the spinner.
     */
    Boolean isApprover, isToBeFixedBy, isAuthorizeClosure;

    /**
     * CurrentStatus and snagId default to -1 when the extras lack them. rectificationStatus is set
     * to 1, 2 or 3 by the rectification spinner and is sent as null when no rectification remarks
     * were typed.
     */
    Integer CurrentStatus, rectificationStatus, snagId;
    String description, rectificationRemarks;
    CommonService commonService;
    /**
     * Index into pathLocal of the upload in progress; it is reset to 0 at the start of each batch
     * and whenever a status is picked, and onTaskCompleted advances it by one per finished file.
     */
    int globalCounter = 0;
    /**
     * pathGlobal gathers every cleaned path picked since the last status choice, across batches.
     * pathLocal holds only the current batch and is replaced by the filtered list before
     * uploading, so upload indices always refer to the filtered list.
     */
    List<String> pathGlobal, pathLocal;
    List<String> selectList;
    List<Uri> uris;
    TransparentProgressDialog pd;
    /**
     * Id of the newly chosen status, set by the status spinner from the matched label; 0 means
     * nothing chosen, and the OK button refuses to submit while it is 0.
     */
    Integer snagStatus = 0;
    /**
     * Upload results for the current batch, in pathLocal order. After the manage-file reply, it
     * holds the new files, with their ids, followed by the attachments kept from earlier batches.
     */
    List<SnagStatusFiles> snagStatusFilesListGlobal;
    /**
     * Attachments currently shown and submitted. The adapter constructor rebuilds it from its
     * input, row close buttons remove entries from it, and a status choice empties it.
     */
    List<SnagStatusFiles> snagStatusFilesListTemp;
    SnagStatusActivityPresenter snagStatusActivityPresenter;
    /**
     * Starts as an empty string, so the update receives "" rather than null when the comments box
     * was never filled.
     */
    String statusComments = "";
    SnagStatusAdapter snagStatusAdapter;
    LinearLayout linear_rectification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snag_status);



        // Any exception during setup, for example from getExtras() returning null when the intent
        // has no extras, is only logged. The remaining steps are skipped, which leaves the
        // spinners and buttons without listeners.
        try {
            cancel_btn = findViewById(R.id.cancel_btn);
            ok_btn = findViewById(R.id.ok_btn);
            spinner_rectification_status = findViewById(R.id.spinner_rectification_status);
            spinner_status = findViewById(R.id.spinner_status);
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

            final Intent intent = getIntent();
            description = intent.getExtras().getString("Description","");
            CurrentStatus = intent.getExtras().getInt("CurrentStatus",-1);
            snagId = intent.getExtras().getInt("SnagId",-1);
            isApprover = intent.getExtras().getBoolean("isApprover",false);
            isToBeFixedBy = intent.getExtras().getBoolean("isToBeFixedBy", false);
            isAuthorizeClosure = intent.getExtras().getBoolean("isAuthorizeClosure", false);
            pd = new TransparentProgressDialog(this);
            commonService = new CommonService();
            snagStatusClassList = commonService.initializeStatus(this);
            snagRectificationClassList = commonService.initializerectificatinStatus(this);
            description_text_view.setText(description);
            pathGlobal = new ArrayList<>();
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            selectList = new ArrayList<>();
            snagStatusFilesListGlobal =  new ArrayList<>();
            snagStatusFilesListTemp = new ArrayList<>();
            // Every optional input starts disabled; the status spinner's listener enables the ones
            // that apply to the chosen target status.
            add_image.setEnabled(false);
            spinner_rectification_status.setEnabled(false);
            txt_recification_remarks.setEnabled(false);
            txt_status_comments.setEnabled(false);

            layoutManager = new LinearLayoutManager(this);
            fixed_recycler.setLayoutManager(layoutManager);
            fixed_recycler.setNestedScrollingEnabled(true);

            // Removes the current status from the choices, so a move to the same status cannot be
            // picked. Each match is replaced by null in place rather than removed, which keeps
            // later indices where they are during the forward loop; the next line then strips the
            // nulls, because remove(null) returns true while any null remains.
            for (int i=0; i< snagStatusClassList.size();i++){
                if (snagStatusClassList.get(i).getStatusid().equals(CurrentStatus)){
                    snagStatusClassList.remove(i);
                    snagStatusClassList.add(i,null);
                }
            }

            while (snagStatusClassList.remove(null));

            // Keep only the statuses the user's roles allow from the current status
            if((CurrentStatus==1)||(CurrentStatus==6)){
                // From Created (1) or Cancelled (6), an approver keeps only ids 2 and 0; users
                // without the approver flag keep every status except the current one.
                if (isApprover){
                    for (int i=0; i< snagStatusClassList.size();i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(2) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)) {
                        }else{
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
            }
            // From Open (2), the first matching role combination wins, so the order of these
            // branches matters. All three roles drop ids 1 and 2; approver with closure also drops
            // 3; fixer with closure also drops 6; approver with fixer also drops 5. A single role
            // switches to a keep-list instead: an approver alone is left with only ids 6 and 0, a
            // fixer with 4, 3 and 0, closure with 4, 5 and 0. No role flags leaves the list as it
            // is.
            if(CurrentStatus==2){
                if (isApprover &&isToBeFixedBy && isAuthorizeClosure){
                    for (int i=0; i< snagStatusClassList.size(); i++){
                        if (snagStatusClassList.get(i).getStatusid().equals(1)||
                                snagStatusClassList.get(i).getStatusid().equals(2)){
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));

                }else if (isApprover && isAuthorizeClosure){
                    for (int i=0; i< snagStatusClassList.size(); i++){
                        if (snagStatusClassList.get(i).getStatusid().equals(1) ||
                                snagStatusClassList.get(i).getStatusid().equals(2) ||
                                snagStatusClassList.get(i).getStatusid().equals(3)){
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove( null));

                }else if (isToBeFixedBy && isAuthorizeClosure){
                    for (int i=0; i< snagStatusClassList.size();i++){
                        if (snagStatusClassList.get(i).getStatusid().equals(1)||
                                snagStatusClassList.get(i).getStatusid().equals(2)||
                                snagStatusClassList.get(i).getStatusid().equals(6)){
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));

                }else if (isApprover && isToBeFixedBy){
                    for (int i=0; i< snagStatusClassList.size();i++){
                        if (snagStatusClassList.get(i).getStatusid().equals(1) ||
                                snagStatusClassList.get(i).getStatusid().equals(2) ||
                                snagStatusClassList.get(i).getStatusid().equals(5)){
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
                else if (isApprover){
                    for (int i=0; i< snagStatusClassList.size();i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(6) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)) {
                        }else{
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }else if (isToBeFixedBy){
                    for (int i=0; i< snagStatusClassList.size();i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(4) ||
                                snagStatusClassList.get(i).getStatusid().equals(3)||
                                snagStatusClassList.get(i).getStatusid().equals(0)) {
                        }else{
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }else if (isAuthorizeClosure){
                    for (int i=0; i< snagStatusClassList.size();i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(4) ||
                                snagStatusClassList.get(i).getStatusid().equals(5) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)) {
                        }else{
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
            }
            // From Work In Progress (3), only the fixer role filters, keeping ids 2, 4 and 0; any
            // other user sees every status except the current one.
            if (CurrentStatus==3){
                if (isToBeFixedBy){
                    for(int i=0; i<snagStatusClassList.size(); i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(2) ||
                                snagStatusClassList.get(i).getStatusid().equals(4) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)){

                        }else{
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i, null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
            }
            // From Completed (4), fixer with closure drops ids 1, 4 and 6, closure alone keeps 2,
            // 5 and 0, and a fixer alone keeps 3 and 0.
            if (CurrentStatus == 4){
                if (isToBeFixedBy && isAuthorizeClosure){
                    for (int i=0; i<snagStatusClassList.size(); i++){
                        if (snagStatusClassList.get(i).getStatusid().equals(1)||
                                snagStatusClassList.get(i).getStatusid().equals(4) ||
                                snagStatusClassList.get(i).getStatusid().equals(6)){
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
                else if (isAuthorizeClosure){
                    for (int i=0; i<snagStatusClassList.size(); i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(2) ||
                                snagStatusClassList.get(i).getStatusid().equals(5) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)){
                        }else {
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }else if (isToBeFixedBy){
                    for (int i=0; i<snagStatusClassList.size();i++){
                        if (snagStatusClassList.get(i).getStatusid().equals(3) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)){

                        }else {
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
            }
            // From Closed (5), only the closure role filters, keeping ids 2, 4 and 0.
            if (CurrentStatus == 5){
                if (isAuthorizeClosure){
                    for (int i=0; i<snagStatusClassList.size(); i++){
                        if(snagStatusClassList.get(i).getStatusid().equals(2) ||
                                snagStatusClassList.get(i).getStatusid().equals(4) ||
                                snagStatusClassList.get(i).getStatusid().equals(0)){

                        }else {
                            snagStatusClassList.remove(i);
                            snagStatusClassList.add(i,null);
                        }
                    }
                    while (snagStatusClassList.remove(null));
                }
            }
            // Shows the label for current status 1 to 6; any other value, such as the -1 default,
            // leaves the text view as the layout set it.
            if(CurrentStatus==1){
                current_status_text_view.setText(getString(R.string.Str_Created)); }
            if(CurrentStatus==2){
                current_status_text_view.setText(getString(R.string.Str_Open)); }
            if(CurrentStatus==3){
                current_status_text_view.setText(getString(R.string.Str_Work_In_Progress)); }
            if(CurrentStatus==4){
                current_status_text_view.setText(getString(R.string.Str_Completed)); }
            if(CurrentStatus==5){
                current_status_text_view.setText(getString(R.string.Str_Closed)); }
            if(CurrentStatus==6){
                current_status_text_view.setText(getString(R.string.Str_Cancelled)); }

            cancel_btn.setOnClickListener(this);
            ok_btn.setOnClickListener(this);
            add_image.setOnClickListener(this);

            // The status spinner shows the filtered list, with each item's text coming from its
            // toString through ArrayAdapter. The selection listener below matches that same text
            // against the localized labels.
            ArrayAdapter<SnagStatusClass> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown,snagStatusClassList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_status.setAdapter(adapter);

            // The rectification spinner gets the full rectification list unfiltered; it stays
            // disabled until Completed or Closed is picked.
            ArrayAdapter<SnagStatusClass> adapter1 = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown,snagRectificationClassList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_rectification_status.setAdapter(adapter1);



            // Android reports the spinner's initial selection here once the view is laid out, so
            // the first entry's branch also runs at start. Each matched label sets snagStatus to
            // the same number used for the current-status text (Created 1 to Cancelled 6, Select
            // 0), updates which inputs are enabled and coloured, and discards attachments,
            // rectification choice and remarks, so those always belong to the status now chosen.
            spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The comparison ignores case. A text that matches no label runs no branch, so
                    // snagStatus and the inputs stay as they were.
                    String num = spinner_status.getSelectedItem().toString();
                    if (num.equalsIgnoreCase(getString(R.string.Str_Select))) {
                        snagStatus = 0;

                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        // The adapter exists only after the first manage-file reply. Both its own
                        // copy and the shared temp list are cleared so that no attachment from an
                        // earlier choice is submitted.
                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    if (num.equalsIgnoreCase(getString(R.string.Str_Created))) {
                        snagStatus = 1;

                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));

                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    if (num.equalsIgnoreCase(getString(R.string.Str_Open))) {
                        snagStatus = 2;

                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        txt_status_comments.setEnabled(false);

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();

                        // Status comments are editable only for a move back to Open from Completed
                        // or Closed; from any other status the box stays disabled and greyed.
                        if (CurrentStatus==5||CurrentStatus==4){
                            txt_status_comments.setEnabled(true);
                            label_txt_status_comments.setTextColor(getResources().getColor(R.color.bg_screen1));
                        }else {
                            txt_status_comments.setEnabled(false);
                            label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        }

                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    if (num.equalsIgnoreCase(getString(R.string.Str_Work_In_Progress))) {
                        snagStatus = 3;

                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        txt_status_comments.setEnabled(false);

                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    // Completed allows attachments. The rectification inputs are enabled unless
                    // the snag is currently Closed, so Closed to Completed takes images but no
                    // rectification data.
                    if (num.equalsIgnoreCase(getString(R.string.Str_Completed))) {
                        snagStatus = 4;

                        add_image.setEnabled(true);

                        add_image.setTextColor(getResources().getColor(R.color.bg_screen1));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));

                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        if (CurrentStatus==5){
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
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    // Closed mirrors Completed: attachments are allowed, and the rectification
                    // inputs are enabled unless the snag is currently Completed.
                    if (num.equalsIgnoreCase(getString(R.string.Str_Closed))) {
                        snagStatus = 5;

                        add_image.setEnabled(true);

                        add_image.setTextColor(getResources().getColor(R.color.bg_screen1));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));

                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        if (CurrentStatus==4){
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
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    // Cancelled disables every optional input, so only the status itself is sent.
                    if (num.equalsIgnoreCase(getString(R.string.Str_Cancelled))) {
                        snagStatus = 6;

                        add_image.setEnabled(false);

                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));

                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));

                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        txt_status_comments.setEnabled(false);
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (snagStatusAdapter != null) {
                            snagStatusAdapter.snagStatusFilesList.clear();
                            snagStatusFilesListTemp.clear();
                            snagStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinner_rectification_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the rectification labels to 1 (not required), 2 (not possible) and 3
                    // (rectified); the value is sent only when rectification remarks are present.
                    String num = spinner_rectification_status.getSelectedItem().toString();
                    if (num.equalsIgnoreCase(getString(R.string.Str_Select))) {

                    }
                    if (num.equalsIgnoreCase(getString(R.string.Str_Rectification_Not_Required))) {
                        rectificationStatus = 1;
                    }
                    if (num.equalsIgnoreCase(getString(R.string.Str_Rectification_Not_Possible))) {
                        rectificationStatus = 2;
                    }
                    if (num.equalsIgnoreCase(getString(R.string.Str_Rectified))) {
                        rectificationStatus = 3;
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

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera2 event) {

        Log.d("Message", event.getImage());
        pathLocal.clear();
        globalCounter = 0;
        snagStatusFilesListGlobal.clear();
        String path = event.getImage();
        Log.d("path", path);
        // \p{C} matches Unicode "other" characters such as control and format characters; each one
        // is replaced by a slash before the path is stored.
        String updatedPath = path.replaceAll("\\p{C}", "/");
        pathGlobal.add(updatedPath);
        pathLocal.add(updatedPath);
        pd.show();
        // The check returns a message, and an empty one means every file passed. pathLocal is then
        // replaced with the filtered list. With no message the first upload starts now; otherwise
        // the message is shown, and the upload of whatever remains starts when the dialog closes.
        String errorMessage =  commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (errorMessage.equalsIgnoreCase("")) {
            new UploadMultipleFileToVault(this, pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(SnagStatusActivity.this, errorMessage);
            customHtmlDialog.show();
            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size() > 0) {
                        new UploadMultipleFileToVault(SnagStatusActivity.this, pathLocal.get(globalCounter), globalCounter, SnagStatusActivity.this).execute();
                    }
                }
            });
        }

    }

    @Override
    public void onStop() {
        // Removing the sticky event keeps the same image from being delivered again at the next
        // onStart; unregistering pairs with the registration in onStart.
        ImageDataCamera2 stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera2.class);
// Better check that an event was actually posted before
        if(stickyEvent != null) {
// "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()){
                case R.id.cancel_btn:
                    finish();
                    break;
                case R.id.add_image:
                    // Adding images needs a connection; when checkConnection returns false, the
                    // click does nothing.
                    if (commonService.checkConnection()){
                        // Storage and camera permissions are requested together, and the source
                        // chooser opens only when both are granted. If either is permanently
                        // denied, the settings dialog is offered instead, and the rationale
                        // callback simply continues the request without an explanation.
                        Dexter.withActivity(SnagStatusActivity.this)
                                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        if (report.areAllPermissionsGranted()) {
                                            final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(SnagStatusActivity.this, "");
                                            chooserDialogRelatedLink.show();
                                            chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                                @Override
                                                public void relatedItemDialogValue(String value, String value1) {
                                                    // "device" opens the system document picker for
                                                    // images; "camera" opens SmartCameraPage tagged with
                                                    // the attachment type "SnagStatus". Any other value
                                                    // does nothing.
                                                    if (value.equalsIgnoreCase("device")) {
                                                        showChooser();
                                                    }
                                                    if (value.equalsIgnoreCase("camera")) {
                                                        Intent intent = new Intent(SnagStatusActivity.this, SmartCameraPage.class);
                                                        intent.putExtra("Type_Of_Attachment", "SnagStatus");
                                                        startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void relatedItemDialogError(String value) {

                                                }
                                            });

                                        }
                                        if (report.isAnyPermissionPermanentlyDenied()) {
                                            commonService.showSettingsDialog(SnagStatusActivity.this);
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }
                                }).withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                                Log.d("Error", "Error occurred!");
                            }
                        }).onSameThread().check();
                    }
                    break;
                case R.id.ok_btn:
                    // snagStatus 0 means no target status was picked, so only a toast is shown and
                    // nothing is sent.
                    if (snagStatus==0){
                        commonService.showToast("Select the new status.", SnagStatusActivity.this);
                    }
                    else {

                        // Remarks and comments are copied only from non-empty boxes. With no
                        // remarks, rectificationRemarks stays null and the rectification choice is
                        // sent as null too: picking Rectified but typing no remarks sends null for
                        // both.
                        if(!txt_recification_remarks.getText().toString().isEmpty()){
                            rectificationRemarks = txt_recification_remarks.getText().toString();
                        }
                        if (!txt_status_comments.getText().toString().isEmpty()){
                            statusComments = txt_status_comments.getText().toString();
                        }
                        if (rectificationRemarks==null){
                            rectificationStatus = null;
                        }
                        // The update carries the snag id, new status, rectification data, the
                        // attachments in snagStatusFilesListTemp and the comments. The progress
                        // dialog shown afterwards is dismissed in snagStatusUpdateResponse or
                        // snagStatusUpdateResponseError.
                        snagStatusActivityPresenter = new SnagStatusActivityPresenter(SnagStatusActivity.this);
                        snagStatusActivityPresenter.getUpdateSnagStatus(snagId, snagStatus, rectificationStatus, rectificationRemarks,
                                snagStatusFilesListTemp, statusComments);
                        pd.show();
                    }
                    break;
            }
        }catch (Exception e){
            Log.d(TAG, "onClick: "+e.getMessage());
        }

    }
    /**
     * Opens the document picker for local images, with multiple selection allowed; the result
     * comes back to onActivityResult under REQUEST_CODE.
     */
    public void showChooser(){
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(intent, REQUEST_CODE);
        }catch (Exception e){
            Log.d("e", e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results are handled here. Each one starts a new batch by clearing the
        // results, the batch paths, the URIs and the counter; when data is null, nothing is
        // queued.
        if (requestCode == REQUEST_CODE) {
            try {
                snagStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (data != null) {
                    // A single pick arrives in getData with no ClipData; a multiple pick arrives
                    // as ClipData items. For example, three chosen images give three URIs, three
                    // cleaned paths and one upload chain starting at index 0.
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        // FileUtils turns the content URI into a file path, which is then cleaned
                        // in the same way as camera paths before it joins both path lists.
                        String path = FileUtils.getPath(SnagStatusActivity.this, uri);
                        Log.d("path", path);
                        String updatedPath = path.replaceAll("\\p{C}", "/");
                        pathGlobal.add(updatedPath);
                        pathLocal.add(updatedPath);
                        pd.show();
                        String errorMessage =  commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (errorMessage.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(SnagStatusActivity.this, pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(SnagStatusActivity.this, errorMessage);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(SnagStatusActivity.this, pathLocal.get(globalCounter), globalCounter, SnagStatusActivity.this).execute();
                                    }
                                }
                            });
                        }

                    } else {
                        Log.d("data", data + "");
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                        // All URIs are resolved first, so the check below sees the whole batch at
                        // once and can report every rejected file in a single message.
                        for (int i = 0; i < uris.size(); i++) {
                            String path = FileUtils.getPath(SnagStatusActivity.this, uris.get(i));
                            String updatedPath = path.replaceAll("\\p{C}", "/");
                            pathGlobal.add(updatedPath);
                            pathLocal.add(updatedPath);
                        }
                        Log.d("path", pathLocal + "");

                        pd.show();

                        String errorMessage =  commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (errorMessage.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(SnagStatusActivity.this, pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(SnagStatusActivity.this, errorMessage);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(SnagStatusActivity.this, pathLocal.get(globalCounter), globalCounter, SnagStatusActivity.this).execute();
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
    public void onTaskCompleted(String fuploadFileName) {

        // The strict comparison with size minus one makes the last index fall through to the final
        // branch, so each path is recorded exactly once.
        if (globalCounter < pathLocal.size() - 1) {

            SnagStatusFiles defectFiles = new SnagStatusFiles();
            defectFiles.setFileName(pathLocal.get(globalCounter));
            defectFiles.setTempFileName(fuploadFileName);
            snagStatusFilesListGlobal.add(defectFiles);
            globalCounter = globalCounter + 1;
            new UploadMultipleFileToVault(SnagStatusActivity.this, pathLocal.get(globalCounter), globalCounter, SnagStatusActivity.this).execute();
        } else {
            SnagStatusFiles defectFiles = new SnagStatusFiles();
            defectFiles.setFileName(pathLocal.get(globalCounter));
            defectFiles.setTempFileName(fuploadFileName);
            snagStatusFilesListGlobal.add(defectFiles);

            // Builds one entry per upload result. Backslashes are turned into slashes so
            // File.getName returns only the last segment; for example, dir\img.jpg gives img.jpg,
            // paired with the uploaded name.
            List<DefectThumbnilCreation> defectThumbFileManagerDetailsList = new ArrayList<>();
            for (int i = 0; i < snagStatusFilesListGlobal.size(); i++) {
                String path = snagStatusFilesListGlobal.get(i).getFileName().replaceAll("\\\\", "/");
                File fileName = new File(path);
                DefectThumbnilCreation defectThumbFileManagerDetails = new DefectThumbnilCreation();
                defectThumbFileManagerDetails.setFileName(fileName.getName());
                defectThumbFileManagerDetails.setEncodedFileName(snagStatusFilesListGlobal.get(i).getTempFileName());
                defectThumbFileManagerDetailsList.add(defectThumbFileManagerDetails);
            }
            // The reply arrives in getManageFileResponse or getManageFileError, and the progress
            // dialog stays up until then.
            CommonServicePresenter commonServicePresenter = new CommonServicePresenter(SnagStatusActivity.this);
            commonServicePresenter.manageFileApi(defectThumbFileManagerDetailsList);
            pd.show();

        }
    }

    @Override
    public void snagStatusUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(),SnagStatusActivity.this);
            } else {
                // Posted as sticky, so a subscriber that registers after this screen finishes
                // still receives the new status, rectification status and remarks.
                EventBus.getDefault().postSticky(new DefectsStatusUpdationEvent(snagStatus, rectificationStatus, rectificationRemarks));
                commonService.showToast(getString(R.string.Str_Snag_Status_Updated_Successfully), SnagStatusActivity.this);
                finish();
            }
        }catch (Exception e){
            Log.d(TAG, "snagStatusUpdateResponse: "+e.getMessage());
        }

    }

    @Override
    public void snagStatusUpdateResponseError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "snagStatusUpdateResponseError: "+e.getMessage());
        }

    }

    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(manageFileResponse.getErrorMsg(), SnagStatusActivity.this)) {

                for(int i=0; i<manageFileResponse.getFileResponse().size(); i++) {
                    snagStatusFilesListGlobal.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                // Earlier attachments are appended after the new ones so they survive the adapter
                // rebuild. With two kept attachments and one new image, the list becomes [new,
                // old1, old2], and both the rows and the submitted list then hold three entries.
                snagStatusFilesListGlobal.addAll(snagStatusFilesListTemp);
                snagStatusAdapter = new SnagStatusAdapter(snagStatusFilesListGlobal);
                fixed_recycler.setAdapter(snagStatusAdapter);

            }
        }catch (Exception e){
            Log.d(TAG, "getManageFileResponse: "+e.getMessage());
        }

    }

    @Override
    public void getManageFileError(String error) {
        try {
            pd.dismiss();
            commonService.showToast(error, SnagStatusActivity.this);
        }catch (Exception e){
            Log.d(TAG, "getManageFileError: "+e.getMessage());
        }

    }


    /**
     * Shows the attachments and owns its own copy of the list, while also keeping the activity's
     * snagStatusFilesListTemp in step with its rows; the status spinner clears both together.
     */
    public  class SnagStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        List<SnagStatusFiles> snagStatusFilesList = new ArrayList<>();

        public SnagStatusAdapter(List<SnagStatusFiles> snagStatusFilesList){
            // Temp is cleared before copying because the incoming list already contains the old
            // temp entries appended in getManageFileResponse; without the clear each kept
            // attachment would appear twice.
            snagStatusFilesListTemp.clear();
            for (SnagStatusFiles files: snagStatusFilesList){
                this.snagStatusFilesList.add(files);
                snagStatusFilesListTemp.add(files);
            }

            Log.d(TAG, "SnagStatusAdapter: "+this.snagStatusFilesList);
            Log.d(TAG, "SnagStatusAdapter: "+snagStatusFilesListTemp);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SnagStatusActivity.this).inflate(R.layout.snag_status_dialog_row, parent, false);
            return new SnagStatusDialogHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                SnagStatusDialogHolder myViewHolder = (SnagStatusDialogHolder) holder;
                // The row shows the file name taken from the stored local path and loads its
                // thumbnail with Glide from a file URI.
                File fileName = new File(snagStatusFilesList.get(position).getFileName());
                myViewHolder.snag_status_dialog_row_text.setText(fileName.getName());
                Uri uri = Uri.fromFile(fileName);
                Glide.with(SnagStatusActivity.this).load(uri).into(myViewHolder.snag_status_dialog_row_image);

                // Closing a row removes every temp entry whose uploaded name matches this row's
                // name, ignoring case, then removes the row at the bound position. The full
                // refresh rebinds every row, so each close listener captures its current position.
                myViewHolder.snag_status_dialog_row_image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "SnagStatusAdapter: " + snagStatusFilesListTemp);
                        // Matches are nulled in place and stripped afterwards, which keeps the
                        // forward loop's indices aligned, as in the status filtering.
                        for (int i = 0; i < snagStatusFilesListTemp.size(); i++) {
                            if (snagStatusFilesListTemp.get(i).getTempFileName().equalsIgnoreCase(snagStatusFilesList.get(position).getTempFileName())) {
                                snagStatusFilesListTemp.remove(i);
                                snagStatusFilesListTemp.add(i, null);

                            }
                        }
                        while (snagStatusFilesListTemp.remove(null));

                        snagStatusFilesList.remove(position);
                        snagStatusFilesList.add(position,null);
                        while (snagStatusFilesList.remove(null));
                        notifyDataSetChanged();
                    }
                });
            }catch (Exception e){
                Log.d(TAG, "onBindViewHolder: "+e.getMessage());
            }


        }

        @Override
        public int getItemCount() {
            return snagStatusFilesList.size();
        }
    }

    /**
     * Holds the three views of one attachment row so binding does not look them up again.
     */
    public class SnagStatusDialogHolder extends RecyclerView.ViewHolder{
        ImageView snag_status_dialog_row_image_close, snag_status_dialog_row_image;
        TextView snag_status_dialog_row_text;

        public SnagStatusDialogHolder(View itemView) {
            super(itemView);
            snag_status_dialog_row_image_close = itemView.findViewById(R.id.snag_status_dialog_row_image_close);
            snag_status_dialog_row_image = itemView.findViewById(R.id.snag_status_dialog_row_image);
            snag_status_dialog_row_text = itemView.findViewById(R.id.snag_status_dialog_row_text);
        }
    }

}
