/*
 * Lets a user move one NCR to a new status, with optional rectification details, comments and
 * image attachments. onCreate reads the current status and the user's role flags from the intent,
 * then trims the status choices, and the status spinner enables only the inputs that the chosen
 * target uses. Picked or camera images are cleaned, validated and uploaded one at a time through
 * onTaskCompleted, then registered in a single manageFileApi call. getManageFileResponse shows
 * them through NcrStatusAdapter, which mirrors them into ncrStatusFilesListTemp, the list the OK
 * button sends to the presenter. A successful update posts a sticky event and closes the screen.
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
import com.app.wrench.smartprojectBeta2.presenter.NcrStatusActivityPresenter;
import com.app.wrench.smartprojectBeta2.view.NcrStatusView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, as the OnMultipleFileUploaded callback for each single-file
 * upload, and as the NcrStatusView that both presenters report back to.
 */
public class NcrStatusActivity extends AppCompatActivity implements NcrStatusView, OnMultipleFileUploaded, View.OnClickListener {
    /**
     * Role flags read from the launching intent in onCreate, defaulting to false; together with
     * CurrentStatus they decide which target statuses stay in the status spinner.
     */
    Boolean isAuthorizeClosure;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Status the NCR has now, from the "CurrentStatus" extra; -1 when the extra is absent, which
     * matches none of the branches for 1 to 6 in onCreate.
     */
    Integer CurrentStatus;
    /**
     * statusComments is taken from the comments box only while that box is enabled; otherwise an
     * empty string is sent.
     */
    String description, statusComments = "";
    /**
     * Id of the NCR being updated, passed unchanged to the presenter; -1 if the extra is missing.
     */
    Integer ncrId;
    Boolean isApprover;
    Boolean isToBeFixedBy;
    Button cancel_btn, ok_btn;
    AppCompatSpinner spinner_status, spinner_rectification_status;
    ArrayList<SnagStatusClass> ncrStatusClassList, ncrRectificationClassList;
    CommonService commonService;
    TextView description_text_view, current_status_text_view, add_image,label_txt_status_comments,
            label_txt_rectification_status,label_txt_rectification_remarks;
    EditText txt_recification_remarks, txt_status_comments;
    LinearLayout linear_rectification;
    List<String> selectList;
    TransparentProgressDialog pd;
    private static final String TAG = "NcrStatusActivity";
    /**
     * Request code for the document picker; onActivityResult handles only results carrying this
     * code.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * URIs returned by the most recent picker result; cleared at the start of each result.
     */
    List<Uri> uris;
    /**
     * pathGlobal collects every cleaned path picked since the last status change, while pathLocal
     * holds only the batch now being validated and uploaded; the upload chain indexes pathLocal
     * alone.
     */
    List<String> pathGlobal, pathLocal;
    /**
     * Index into pathLocal of the file currently uploading; reset to 0 when a batch starts and
     * advanced in onTaskCompleted.
     */
    int globalCounter = 0;
    /**
     * ncrStatus is the chosen target status, where 0 means nothing is chosen and the OK button
     * refuses; rectificationStatus stays null until a rectification label other than Select is
     * chosen.
     */
    Integer ncrStatus = 0, rectificationStatus = null;
    String rectificationRemarks;
    /**
     * Upload results for the current batch, in upload order; after the file-management response it
     * also takes in the earlier attachments and becomes the source for a new adapter.
     */
    List<SnagStatusFiles> ncrStatusFilesListGlobal;
    /**
     * Files currently attached and listed. The adapter constructor rebuilds it, its close buttons
     * prune it, and it is the file list sent with the status update.
     */
    List<SnagStatusFiles> ncrStatusFilesListTemp;
    RecyclerView fixed_recycler;
    /**
     * Null until the first batch is registered, so status changes check it before clearing the
     * shown attachments.
     */
    NcrStatusAdapter ncrStatusAdapter;
    NcrStatusActivityPresenter ncrStatusActivityPresenter;

    /**
     * Reads the extras, trims the status choices to what this user may pick from the current
     * status, labels the current status and wires the spinners and buttons. All of it runs in one
     * try block.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncr_status);
        try {
            cancel_btn = (Button) findViewById(R.id.cancel_btn);
            ok_btn = (Button) findViewById(R.id.ok_btn);
            spinner_rectification_status = (AppCompatSpinner) findViewById(R.id.spinner_rectification_status);
            spinner_status = (AppCompatSpinner) findViewById(R.id.spinner_status);
            description_text_view = (TextView) findViewById(R.id.description_text_view);
            current_status_text_view = (TextView) findViewById(R.id.current_status_text_view);
            add_image = (TextView) findViewById(R.id.add_image);
            txt_recification_remarks = (EditText) findViewById(R.id.txt_recification_remarks);
            txt_status_comments = (EditText) findViewById(R.id.txt_status_comments);
            fixed_recycler = (RecyclerView) findViewById(R.id.fixed_recycler);
            linear_rectification = (LinearLayout) findViewById(R.id.linear_rectification);
            label_txt_rectification_status = (TextView) findViewById(R.id.label_txt_rectification_status);
            label_txt_rectification_remarks = (TextView) findViewById(R.id.label_txt_rectification_remarks);
            label_txt_status_comments = (TextView) findViewById(R.id.label_txt_status_comments);
            Intent intent = getIntent();
            // getExtras() is used directly; with no extras bundle the call throws, and the outer
            // catch only logs it, so the remaining setup does not run.
            description = intent.getExtras().getString("Description", "");
            CurrentStatus = intent.getExtras().getInt("CurrentStatus", -1);
            ncrId = intent.getExtras().getInt("NcrId", -1);
            isApprover = intent.getExtras().getBoolean("isApprover", false);
            isToBeFixedBy = intent.getExtras().getBoolean("isToBeFixedBy", false);
            isAuthorizeClosure = intent.getExtras().getBoolean("isAuthorizeClosure", false);
            pd = new TransparentProgressDialog(NcrStatusActivity.this);
            commonService = new CommonService();
            // Both spinner lists come from CommonService. The status list is then trimmed in place
            // below, so the ids left depend on what initializeStatus returns.
            ncrStatusClassList = commonService.initializeStatus(NcrStatusActivity.this);
            ncrRectificationClassList = commonService.initializerectificatinStatus(NcrStatusActivity.this);
            description_text_view.setText(description);
            pathGlobal = new ArrayList<>();
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            selectList = new ArrayList<>();
            ncrStatusFilesListGlobal = new ArrayList<>();
            ncrStatusFilesListTemp = new ArrayList<>();
            // Attachment, rectification and comment inputs start disabled; the status spinner
            // listener enables them only for the targets that use them.
            add_image.setEnabled(false);
            spinner_rectification_status.setEnabled(false);
            txt_recification_remarks.setEnabled(false);
            txt_status_comments.setEnabled(false);
            layoutManager = new LinearLayoutManager(NcrStatusActivity.this);
            fixed_recycler.setLayoutManager(layoutManager);
            fixed_recycler.setNestedScrollingEnabled(true);
            // Drops the current status from the choices. Matching entries are swapped for null
            // rather than removed, so the indexes the loop has yet to visit do not shift. The
            // while loop then deletes every null, because List.remove(Object) drops one occurrence
            // per call and returns false once none remain. The same sweep is used for every filter
            // below.
            for (int i = 0; i < ncrStatusClassList.size(); i++) {
                if (ncrStatusClassList.get(i).getStatusid().equals(CurrentStatus)) {
                    ncrStatusClassList.remove(i);
                    ncrStatusClassList.add(i, null);
                }
            }
            while (ncrStatusClassList.remove(null)) ;
            // From Created (1) or Cancelled (6), an approver keeps only the entries with id 2 or
            // 0; other users keep the full list minus the current status.
            if (CurrentStatus == 1 || CurrentStatus == 6) {
                if (isApprover) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(2) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                }
            }
            // From Open, the allowed targets depend on the mix of role flags, tested from most to
            // fewest flags, so only the first matching branch runs. The first four branches drop
            // named ids, and the single-flag ones keep only named ids plus 0. Example: an approver
            // who may authorize closure but is not a fixer reaches the second branch, where ids 1,
            // 2 and 3 are dropped and every other entry stays. With no flag set, no branch runs.
            if (CurrentStatus == 2) {
                if (isApprover && isToBeFixedBy && isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (ncrStatusClassList.get(i).getStatusid().equals(1) || ncrStatusClassList.get(i).getStatusid().equals(2)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isApprover && isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (ncrStatusClassList.get(i).getStatusid().equals(1) || ncrStatusClassList.get(i).getStatusid().equals(2) || ncrStatusClassList.get(i).getStatusid().equals(3)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isToBeFixedBy && isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (ncrStatusClassList.get(i).getStatusid().equals(1) || ncrStatusClassList.get(i).getStatusid().equals(2) || ncrStatusClassList.get(i).getStatusid().equals(6)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isApprover && isToBeFixedBy) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (ncrStatusClassList.get(i).getStatusid().equals(1) || ncrStatusClassList.get(i).getStatusid().equals(2) || ncrStatusClassList.get(i).getStatusid().equals(5)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isApprover) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(6) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isToBeFixedBy) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(4) && !ncrStatusClassList.get(i).getStatusid().equals(3) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(4) && !ncrStatusClassList.get(i).getStatusid().equals(5) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                }
            }
            // From Work In Progress, only a fixer is restricted, to ids 2, 4 and 0; any other user
            // keeps every status except the current one.
            if (CurrentStatus == 3) {
                if (isToBeFixedBy) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(2) && !ncrStatusClassList.get(i).getStatusid().equals(4) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                }

            }
            // From Completed, the approver flag plays no part. Fixer plus closure drops ids 1, 4
            // and 6, closure alone keeps 2, 5 and 0, and fixer alone keeps 3 and 0.
            if (CurrentStatus == 4) {
                if (isToBeFixedBy && isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (ncrStatusClassList.get(i).getStatusid().equals(1) || ncrStatusClassList.get(i).getStatusid().equals(4) || ncrStatusClassList.get(i).getStatusid().equals(6)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(2) && !ncrStatusClassList.get(i).getStatusid().equals(5) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                } else if (isToBeFixedBy) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(3) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                }
            }
            // From Closed, only closure authority restricts the list, to ids 2, 4 and 0.
            if (CurrentStatus == 5) {
                if (isAuthorizeClosure) {
                    for (int i = 0; i < ncrStatusClassList.size(); i++) {
                        if (!ncrStatusClassList.get(i).getStatusid().equals(2) && !ncrStatusClassList.get(i).getStatusid().equals(4) && !ncrStatusClassList.get(i).getStatusid().equals(0)) {
                            ncrStatusClassList.remove(i);
                            ncrStatusClassList.add(i, null);
                        }
                    }
                    while (ncrStatusClassList.remove(null)) ;
                }
            }
            // Shows the label for the current status; an id outside 1 to 6 leaves the text view as
            // the layout set it.
            if (CurrentStatus == 1) {
                current_status_text_view.setText(getString(R.string.Str_Created));
            }
            if (CurrentStatus == 2) {
                current_status_text_view.setText(getString(R.string.Str_Open));
            }
            if (CurrentStatus == 3) {
                current_status_text_view.setText(getString(R.string.Str_Work_In_Progress));
            }
            if (CurrentStatus == 4) {
                current_status_text_view.setText(getString(R.string.Str_Completed));
            }
            if (CurrentStatus == 5) {
                current_status_text_view.setText(getString(R.string.Str_Closed));
            }
            if (CurrentStatus == 6) {
                current_status_text_view.setText(getString(R.string.Str_Cancelled));
            }
            cancel_btn.setOnClickListener(NcrStatusActivity.this);
            ok_btn.setOnClickListener(NcrStatusActivity.this);
            add_image.setOnClickListener(NcrStatusActivity.this);
            // ArrayAdapter shows each SnagStatusClass through its toString(). The listeners below
            // match that text against string resources, so toString must return exactly those
            // labels, or a choice is ignored.
            ArrayAdapter<SnagStatusClass> adapter = new ArrayAdapter<SnagStatusClass>(NcrStatusActivity.this, android.R.layout.simple_spinner_dropdown_item, ncrStatusClassList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_status.setAdapter(adapter);
            ArrayAdapter<SnagStatusClass> adapter1 = new ArrayAdapter<SnagStatusClass>(NcrStatusActivity.this, android.R.layout.simple_spinner_dropdown_item, ncrRectificationClassList);
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_rectification_status.setAdapter(adapter1);
            // Maps the chosen label to a status id. Each recognised label also clears the path
            // lists, the shown attachments and ncrStatusFilesListTemp, resets the rectification
            // choice and remarks, and sets globalCounter back to 0, so files picked for one target
            // are never sent with another. Only Completed and Closed enable attachments. An
            // unrecognised label changes nothing. The spinner also reports its first entry when it
            // is first laid out.
            spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    String d1 = spinner_status.getSelectedItem().toString();
                    // Select maps to 0, which the OK button rejects.
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Select))) {
                        ncrStatus = 0;
                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        // Only the adapter's own copy and the temp list are cleared here;
                        // ncrStatusFilesListGlobal is left as it is and gets cleared when the next
                        // batch starts.
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        // Resetting the counter makes the next batch start with its first path.
                        globalCounter = 0;

                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Created))) {
                        ncrStatus = 1;
                        add_image.setEnabled(false);
                        spinner_rectification_status.setEnabled(false);
                        txt_recification_remarks.setEnabled(false);
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        add_image.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Open))) {
                        ncrStatus = 2;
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
                        // Choosing Open while the NCR is Completed or Closed is the only case that
                        // enables the status comments box; onClick sends its text only while it is
                        // enabled.
                        if (CurrentStatus==5||CurrentStatus==4){
                            txt_status_comments.setEnabled(true);
                            label_txt_status_comments.setTextColor(getResources().getColor(R.color.bg_screen1));
                        }else {
                            txt_status_comments.setEnabled(false);
                            label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        }
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;

                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Work_In_Progress))) {
                        ncrStatus = 3;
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
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;

                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Completed))) {
                        ncrStatus = 4;
                        // Completed enables attachments, and it enables the rectification inputs
                        // unless the NCR is currently Closed. Example: Open to Completed enables
                        // them, while Closed to Completed keeps them greyed and disabled.
                        add_image.setEnabled(true);
                        add_image.setTextColor(getResources().getColor(R.color.bg_screen1));
                        // All three labels are greyed first, then recoloured in the branch below
                        // to match whether their inputs are enabled.
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        if (CurrentStatus == 5) {
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                            spinner_rectification_status.setEnabled(false);
                            txt_recification_remarks.setEnabled(false);
                        } else {
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.bg_screen1));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.bg_screen1));
                            spinner_rectification_status.setEnabled(true);
                            txt_recification_remarks.setEnabled(true);
                        }
                        txt_status_comments.setEnabled(false);
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    // Closed mirrors Completed: attachments are on, and the rectification inputs
                    // are on except when the NCR is already Completed.
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Closed))) {
                        ncrStatus = 5;
                        add_image.setEnabled(true);
                        add_image.setTextColor(getResources().getColor(R.color.bg_screen1));
                        label_txt_status_comments.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                        label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                        if (CurrentStatus == 4) {

                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.text_color_label));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.text_color_label));
                            spinner_rectification_status.setEnabled(false);
                            txt_recification_remarks.setEnabled(false);
                        } else {
                            label_txt_rectification_status.setTextColor(getResources().getColor(R.color.bg_screen1));
                            label_txt_rectification_remarks.setTextColor(getResources().getColor(R.color.bg_screen1));
                            spinner_rectification_status.setEnabled(true);
                            txt_recification_remarks.setEnabled(true);
                        }
                        txt_status_comments.setEnabled(false);
                        selectList.clear();
                        pathLocal.clear();
                        pathGlobal.clear();
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Cancelled))) {
                        ncrStatus = 6;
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
                        if (ncrStatusAdapter != null) {
                            ncrStatusAdapter.ncrStatusFilesList.clear();
                            ncrStatusFilesListTemp.clear();
                            ncrStatusAdapter.notifyDataSetChanged();
                        }
                        spinner_rectification_status.setSelection(0);
                        txt_recification_remarks.setText("");
                        globalCounter = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
            // Choosing Select, also when a status change resets the spinner, clears an earlier
            // rectification choice.
            spinner_rectification_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Maps the label to rectification code 1, 2 or 3; onClick sends that code only
                    // when remarks are also filled in.
                    String d1 = spinner_rectification_status.getSelectedItem().toString();
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Select))) {
                        rectificationStatus = null;
                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Rectification_Not_Required))) {
                        rectificationStatus = 1;

                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Rectification_Not_Possible))) {
                        rectificationStatus = 2;

                    }
                    if (d1.equalsIgnoreCase(getString(R.string.Str_Rectified))) {
                        rectificationStatus = 3;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });

        } catch (Exception e) {
            // Any failure during setup is only logged, so the screen stays open with whatever was
            // set up before the failure.
            Log.d(TAG, "onCreate: " + e.getMessage());
        }
    }

    /**
     * Registering here lets EventBus hand any sticky ImageDataCamera2 already posted straight to
     * onEvent once this screen is visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    /**
     * Removing the sticky camera event before unregistering keeps the same image from being
     * delivered, and uploaded again, at the next onStart.
     */
    @Override
    protected void onStop() {
        ImageDataCamera2 stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera2.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Handles a camera image on the main thread. It starts a new batch holding only this path,
     * cleans and validates the path, then uploads it, and onTaskCompleted carries the chain on
     * from there.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera2 event) {
        Log.d("Message", event.getImage());
        pathLocal.clear();
        globalCounter = 0;
        ncrStatusFilesListGlobal.clear();
        String path = event.getImage();
        Log.d("path", path);
        String originalString = path;
        // Each character in the Unicode "other" category (control, format, private-use, surrogate
        // and unassigned) becomes a slash; replaceAll rewrites every match of the original text in
        // one pass.
        Pattern p = Pattern.compile("\\p{C}");
        Matcher m = p.matcher(originalString);
        while (m.find()) {
            originalString = m.replaceAll("/");
        }
        path = originalString;
        // pathGlobal keeps growing across batches, while pathLocal holds just this image.
        pathGlobal.add(path);
        pathLocal.add(path);
        pd.show();
        // An empty message means every path passed the type and size checks. pathLocal is then
        // replaced by the list filterStringPath returns, so later indexes refer to that list.
        String valid =commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal=commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (valid.equalsIgnoreCase("")){
            // The upload starts at globalCounter, which is 0 here, and passes this activity as the
            // callback that receives the temp file name.
            new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, this).execute();
        }else {
            // When the check reports problems, the message is shown first, and the upload starts
            // only after the dialog closes and only if pathLocal still has entries.
            CustomHtmlDialog customHtmlDialog=new CustomHtmlDialog(NcrStatusActivity.this,valid);
            customHtmlDialog.show();
            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size()>0){
                        new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, NcrStatusActivity.this).execute();
                    }
                }
            });
        }
    }

    /**
     * Handles the three buttons. The add-image path asks for permissions before offering the
     * sources, and OK hands the status update to a presenter.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.add_image:
                    // Both storage write and camera permissions must be granted before the source
                    // chooser opens. A plain denial shows nothing, while a permanent denial opens
                    // the settings dialog.
                    Dexter.withActivity(NcrStatusActivity.this)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(NcrStatusActivity.this, "");
                                chooserDialogRelatedLink.show();
                                chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                    @Override
                                    public void relatedItemDialogValue(String source, String destination) {
                                        // "device" opens the system picker, whose result lands in
                                        // onActivityResult; "camera" opens SmartCameraPage with
                                        // the attachment type "NcrStatus".
                                        if (source.equalsIgnoreCase("device")) {
                                            showChooser();

                                        }
                                        if (source.equalsIgnoreCase("camera")) {
                                            Intent intent = new Intent(NcrStatusActivity.this, SmartCameraPage.class);
                                            intent.putExtra("Type_Of_Attachment", "NcrStatus");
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
                                commonService.showSettingsDialog(NcrStatusActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing a rationale.
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            Log.d("Error", "Error occurred!");
                        }
                    })
                            .onSameThread()
                            .check();
                    break;
                case R.id.cancel_btn:
                    finish();
                    break;
                case R.id.ok_btn:
                    // 0 means no target status was chosen.
                    if (ncrStatus == 0) {
                        commonService.showToast("Select the new status.", NcrStatusActivity.this);
                    } else {
                        // Empty remarks become null, and the rectification status is then dropped
                        // too. Example: Rectified (3) with an empty remarks box sends null for
                        // both values, while with remarks "done" it sends 3 and "done".
                        rectificationRemarks = txt_recification_remarks.getText().toString().isEmpty() ? null : txt_recification_remarks.getText().toString();
                        // The comments box is enabled only when reopening a Completed or Closed
                        // NCR, so in every other case an empty string is sent.
                        statusComments = txt_status_comments.isEnabled() ? txt_status_comments.getText().toString() : "";
                        Integer sentRectificationStatus = rectificationRemarks == null ? null : rectificationStatus;
                        // A new presenter is made for each submission. Its reply arrives in
                        // ncrStatusUpdateResponse or ncrStatusUpdateResponseError, and both
                        // dismiss the progress dialog shown below. The files sent are
                        // ncrStatusFilesListTemp, so rows the user closed are left out.
                        ncrStatusActivityPresenter = new NcrStatusActivityPresenter(NcrStatusActivity.this);
                        ncrStatusActivityPresenter.getUpdateNcrStatus(ncrId, ncrStatus, sentRectificationStatus, rectificationRemarks, ncrStatusFilesListTemp,statusComments);
                        pd.show();
                    }
                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }
    }

    /**
     * Opens the system document picker for images; the result comes back to onActivityResult under
     * REQUEST_CODE.
     */
    public void showChooser() {
        try {
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
            // EXTRA_ALLOW_MULTIPLE lets several picks come back as ClipData, and EXTRA_LOCAL_ONLY
            // asks for content already on the device.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Turns picked URIs into cleaned paths, validates them as one batch and starts the sequential
     * upload, whether one image or several were picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a result with null data is simply skipped.
        if (requestCode == REQUEST_CODE) {
            try {
                // Each pick starts a fresh batch: the previous batch results, paths, URIs and
                // upload index are reset, while pathGlobal keeps growing.
                ncrStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (data != null) {
                    // A single pick arrives through getData with no ClipData, while a multiple
                    // pick lists its URIs in ClipData.
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        // FileUtils.getPath turns the content URI into a file path, which the
                        // validation, upload and thumbnail steps all work with.
                        String path = FileUtils.getPath(NcrStatusActivity.this, uris.get(0));
                        Log.d("path", path);
                        String originalString = path;
                        Pattern p = Pattern.compile("\\p{C}");
                        Matcher m = p.matcher(originalString);
                        while (m.find()) {
                            originalString = m.replaceAll("/");
                        }
                        path = originalString;
                        pathGlobal.add(path);
                        pathLocal.add(path);
                        pd.show();
                        String valid = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (valid.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(NcrStatusActivity.this, valid);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, NcrStatusActivity.this).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        Log.d("data", data + "");
                        // Collects every URI first, then converts, cleans and queues each path in
                        // pick order, so pathLocal order is upload order.
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {

                            ClipData.Item item = data.getClipData().getItemAt(i);
                            Uri uri = item.getUri();
                            uris.add(uri);
                        }
                        for (int i = 0; i < uris.size(); i++) {
                            String path = FileUtils.getPath(NcrStatusActivity.this, uris.get(i));
                            String originalString = path;
                            Pattern p = Pattern.compile("\\p{C}");
                            Matcher m = p.matcher(originalString);
                            while (m.find()) {
                                originalString = m.replaceAll("/");
                            }
                            path = originalString;
                            pathGlobal.add(path);
                            pathLocal.add(path);
                        }
                        Log.d("path", pathLocal + "");
                        pd.show();
                        // The whole batch is checked in one call, so all problems appear together
                        // in a single dialog before any upload starts.
                        String valid = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (valid.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(NcrStatusActivity.this, valid);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, NcrStatusActivity.this).execute();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " +e.getMessage());
            }
        }
        // super runs for every request code, after the picker handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called after each single upload with the server-side temp name. Uploads run one after
     * another: while files remain, it records the finished one and starts the next, and after the
     * last it registers the whole batch. Example: with three paths, the calls at counter 0 and 1
     * start uploads two and three, and the call at counter 2 fails 2 < 2 and sends three entries
     * to manageFileApi.
     */
    @Override
    public void onTaskCompleted(String fileName) {
        if (globalCounter < pathLocal.size() - 1) {
            SnagStatusFiles snagStatusFiles = new SnagStatusFiles();
            // Pairs the local path with its temp name; getManageFileResponse later fills in the
            // file id by the same position.
            snagStatusFiles.setFileName(pathLocal.get(globalCounter));
            snagStatusFiles.setTempFileName(fileName);
            ncrStatusFilesListGlobal.add(snagStatusFiles);
            globalCounter = globalCounter + 1;
            new UploadMultipleFileToVault(NcrStatusActivity.this, pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            SnagStatusFiles snagStatusFiles = new SnagStatusFiles();
            snagStatusFiles.setFileName(pathLocal.get(globalCounter));
            snagStatusFiles.setTempFileName(fileName);
            ncrStatusFilesListGlobal.add(snagStatusFiles);
            List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();
            for (int i = 0; i < ncrStatusFilesListGlobal.size(); i++) {
                // Backslashes become slashes before File.getName, so the base name is found for
                // Windows-style paths too. Example: a\b\c.jpg gives c.jpg.
                String filePath = ncrStatusFilesListGlobal.get(i).getFileName().replaceAll("\\\\", "/");
                File file = new File(filePath);
                DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                defectThumbnilCreation.setFileName(file.getName());
                defectThumbnilCreation.setEncodedFileName(ncrStatusFilesListGlobal.get(i).getTempFileName());
                defectThumbnilCreationList.add(defectThumbnilCreation);
            }
            // The progress dialog stays up until getManageFileResponse or getManageFileError
            // dismisses it.
            CommonServicePresenter commonServicePresenter=new CommonServicePresenter(NcrStatusActivity.this);
            commonServicePresenter.manageFileApi(defectThumbnilCreationList);
            pd.show();
        }
    }

    /**
     * Result of the status update. Only success closes the screen; errors leave it open so the
     * user can try again.
     */
    @Override
    public void ncrStatusUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            // Only the first process detail is checked; any error details there are shown through
            // showNucleusError.
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), NcrStatusActivity.this);
            } else {
                // Uses the same rule as onClick, so the rectification status goes out only with
                // remarks. Posting it sticky lets a subscriber that registers after this activity
                // has finished still receive it.
                DefectsStatusUpdationEvent defectsStatusUpdationEvent=new DefectsStatusUpdationEvent(ncrStatus,rectificationRemarks == null ? null : rectificationStatus,rectificationRemarks);
                EventBus.getDefault().postSticky(defectsStatusUpdationEvent);
                commonService.showToast(getString(R.string.Ncr_Status_Updated_Successfully), NcrStatusActivity.this);
                finish();
            }
        }catch (Exception e){
            Log.d(TAG, "ncrStatusUpdateResponse: "+e.getMessage());
        }
    }

    /**
     * A failed request only clears the progress dialog; the chosen values stay so the user can
     * submit again.
     */
    @Override
    public void ncrStatusUpdateResponseError(String message) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "ncrStatusUpdateResponseError: "+e.getMessage());
        }
    }

    /**
     * Runs after the whole batch is uploaded. It attaches the server file ids and rebuilds the
     * attachment list from the new batch plus the earlier attachments.
     */
    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            // Continues only when showError returns true for the response's error message.
            if (commonService.showError(manageFileResponse.getErrorMsg(), NcrStatusActivity.this)) {
                // File ids are assigned by position, so the i-th response entry must belong to the
                // i-th uploaded file, the order the request list was built in. A response with
                // more entries than files throws, and the catch below only logs it.
                for (int i = 0; i < manageFileResponse.getFileResponse().size(); i++) {
                    ncrStatusFilesListGlobal.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                // Earlier attachments are appended after the new batch, so the newest batch is
                // listed first. Example: two files already attached plus one new upload gives
                // [new, old1, old2], and the new adapter rebuilds ncrStatusFilesListTemp to those
                // three.
                ncrStatusFilesListGlobal.addAll(ncrStatusFilesListTemp);
                ncrStatusAdapter=new NcrStatusAdapter(ncrStatusFilesListGlobal);
                fixed_recycler.setAdapter(ncrStatusAdapter);
            }
        }catch (Exception e){
            Log.d(TAG, "getManageFileResponse: "+e.getMessage());
        }
    }

    /**
     * Only dismisses the dialog. The batch uploaded just before is not listed and not added to
     * ncrStatusFilesListTemp, so it is not sent with the update.
     */
    @Override
    public void getManageFileError(String message) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "getManageFileError: "+e.getMessage());
        }
    }

    /**
     * Lists attached files with thumbnail, name and close button. It keeps its own copy of the
     * list and mirrors it into the activity's ncrStatusFilesListTemp, which the OK button submits,
     * and the close button removes the row from both.
     */
    public class NcrStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<SnagStatusFiles> ncrStatusFilesList = new ArrayList<>();

        public NcrStatusAdapter(List<SnagStatusFiles> ncrStatusFilesListdata) {
            // Clearing first makes the temp list equal to the data given here instead of adding to
            // it.
            ncrStatusFilesListTemp.clear();
            for (SnagStatusFiles snagStatusFiles : ncrStatusFilesListdata) {
                this.ncrStatusFilesList.add(snagStatusFiles);
                ncrStatusFilesListTemp.add(snagStatusFiles);
            }
            Log.d(TAG, "SnagStatusAdapter: " + this.ncrStatusFilesList);
            Log.d(TAG, "SnagStatusAdapter: " + ncrStatusFilesListTemp);

        }

        /**
         * Each row uses the ncr_status_dialog_row layout, held in an NcrStatusDialogHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(NcrStatusActivity.this).inflate(R.layout.ncr_status_dialog_row, parent, false);
            return new NcrStatusDialogHolder(view);
        }

        /**
         * Fills a row from the local file: the base name as text and the file itself as thumbnail.
         * It also wires the close button, which removes that file from the attachments.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                NcrStatusDialogHolder viewHolder = (NcrStatusDialogHolder) holder;
                // The stored file name is the local path, so Glide loads the thumbnail from the
                // device file rather than from the server.
                File file = new File(ncrStatusFilesList.get(position).getFileName());
                viewHolder.ncr_status_dialog_row_text.setText(file.getName());
                Uri imageUri = Uri.fromFile(file);
                Glide.with(NcrStatusActivity.this).load(imageUri).into(viewHolder.ncr_status_dialog_row_image);
                viewHolder.ncr_status_dialog_row_image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "SnagStatusAdapter: " + ncrStatusFilesListTemp);
                        // Removes from the submitted list every entry whose temp name matches this
                        // row's, ignoring case. It uses the same null-placeholder sweep as
                        // onCreate, so indexes do not shift inside the loop.
                        for (int i = 0; i < ncrStatusFilesListTemp.size(); i++) {
                            if (ncrStatusFilesListTemp.get(i).getTempFileName().equalsIgnoreCase(ncrStatusFilesList.get(position).getTempFileName())) {
                                ncrStatusFilesListTemp.remove(i);
                                ncrStatusFilesListTemp.add(i, null);
                            }
                        }
                        while (ncrStatusFilesListTemp.remove(null)) ;
                        // position is the value captured at bind time; notifyDataSetChanged
                        // rebinds every row afterwards, so later clicks see fresh positions.
                        ncrStatusFilesList.remove(position);
                        ncrStatusFilesList.add(position, null);
                        while (ncrStatusFilesList.remove(null)) ;
                        notifyDataSetChanged();

                    }
                });
            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " +e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the adapter's own copy, which close clicks shrink and status
            // changes clear.
            return ncrStatusFilesList.size();
        }

    }

    /**
     * Holds the close icon, thumbnail and name views of one attachment row, looked up once when
     * the row is created.
     */
    public class NcrStatusDialogHolder extends RecyclerView.ViewHolder {
        ImageView ncr_status_dialog_row_image_close, ncr_status_dialog_row_image;
        TextView ncr_status_dialog_row_text;

        public NcrStatusDialogHolder(View itemView) {
            super(itemView);
            ncr_status_dialog_row_image_close = (ImageView) itemView.findViewById(R.id.ncr_status_dialog_row_image_close);
            ncr_status_dialog_row_image = (ImageView) itemView.findViewById(R.id.ncr_status_dialog_row_image);
            ncr_status_dialog_row_text = (TextView) itemView.findViewById(R.id.ncr_status_dialog_row_text);

        }
    }
}
