/*
 * Displays one NCR record for editing inside a tab, loads it through presenter callbacks, and
 * sends the user's changes back. On view creation the fragment requests a user list.
 * getSnagNotifyUserResponse turns that list into the three token adapters and only then asks for
 * the record. ncrDetailResponse fills every field, works out the viewer's roles, locks fields
 * through fieldEnabler and posts documents and roles to the next tab over EventBus. Edits go into
 * the shared ncrHeader and into user lists tagged with operation ids, and snagEdited sets a
 * preference flag that gates both saving and status changes. Images are picked or captured,
 * uploaded one at a time, registered with manageFileApi and then attached to the record.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Edit_Ncr;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.ChooserDialogRelatedLink;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.DisciplineDialog;
import com.app.wrench.smartprojectBeta2.NcrStatusActivity;
import com.app.wrench.smartprojectBeta2.NcrViewImageDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.SnagAreaDialog;
import com.app.wrench.smartprojectBeta2.SnagFixedByDialog;
import com.app.wrench.smartprojectBeta2.SnagPriorityDialog;
import com.app.wrench.smartprojectBeta2.SnagTreeDialog;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.PersonAdapter;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectThumbnilCreation;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrClosureUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrHeaderCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrNotificationUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrDetails.NcrResolveUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.event.NcrDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagAreaListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagDisciplineListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagPriorityListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagTreeListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.UserDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.NcrEdittab1Presner;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab1View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented interface feeds a different path. NcrEditTab1View receives every presenter
 * reply and error. OnClickListener handles the two floating buttons and the field taps that open
 * pickers and dialogs. TokenListener keeps the pending user lists in step with the three token
 * views. OnMultipleFileUploaded supplies onTaskCompleted, which advances the one-file-at-a-time
 * upload chain. Most callbacks wrap their body in try/catch and only log failures, so a broken
 * reply leaves the form partly filled instead of crashing.
 */
public class EditNcrFragment1 extends Fragment implements NcrEditTab1View, View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    /**
     * onActivityResult compares the incoming request code with this constant, so only results from
     * the document picker opened by showChooser start an upload batch. Any other result goes
     * straight to super.onActivityResult.
     */
    private static final int REQUEST_CODE = 6384;
    private static final String TAG = "EditNcrFragment1";
    View view;
    /**
     * getSnagNotifyUserResponse fills all three arrays from the same user collection. Only the
     * "from" tag differs between them, and onTokenAdded and onTokenRemoved use that tag to tell
     * which token view an added or removed Person came from.
     */
    Person[] personList_AuthoriseClosure,personList_Notify,personList_Approve;
    /**
     * The same progress dialog is shown before each presenter request and dismissed at the start
     * of each reply or error callback. Every error callback in this class does nothing except
     * dismiss it, so a failed request shows no message to the user.
     */
    TransparentProgressDialog pd;
    List<NcrHeaderCustom> ncrHeaderCustomList;
    /**
     * ncrId comes from the fragment arguments, with -1 when the key is absent, and is sent with
     * every record, update and image request. userId is read from the "UserId" preference each
     * time ncrDetailResponse runs and is compared with the record's creator, approver and user
     * lists.
     */
    Integer ncrId,userId;
    /**
     * Before opening a date picker, onClick sets date_from to "created date" or "target date" so
     * that updateLabel knows which field and header value to write. Because it starts empty,
     * updateLabel writes nothing until one of the two pickers has been opened.
     */
    String orderId,date_from="";
    ArrayList<SnagStatusClass> ncrStatus_rectification;
    CommonService commonService;
    AppCompatSpinner spinner_rectification_status;
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    Activity activity;
    /**
     * Both lists come from commonService. ncrDetailResponse uses them only to turn the stored
     * numeric priority and severity into display text. The priority and severity dialogs in
     * onClick build their own Low/Medium/High lists instead of using these.
     */
    List<DocTaskStatus> docTaskStatusesList_priority,docTaskStatusesList_severity;
    LinearLayoutManager layoutManager;
    /**
     * priorityId and severityId hold the last value picked in the dialogs, and origin_id holds the
     * last picked discipline. The same values are also written into ncrHeader. passId is the id
     * the priority or severity dialog opens with: it is -1 when the field text matches none of the
     * options.
     */
    int priorityId,severityId,origin_id,passId;
    NcrImageAdapater ncrImageAdapater;
    /**
     * ncrDetailResponse computes these four role flags from the loaded record. fieldEnabler reads
     * them, and so does each NcrImageHolder when it is created. The record must therefore be
     * loaded before either of those runs, or every flag is still false and the form is locked as
     * for a viewer with no role.
     */
    boolean isApprover = false, isToBeFixedBy = false, isAuthoriseClosure = false,isCreator = false;
    //this created to identify the status update process is started or not
    Boolean flagStatus = false;
    /**
     * ncrHeader collects only the values the user changes: text watchers, dialogs and clear icons
     * write into it. It is sent whole on save. After a successful save getNcrUpdateResponse
     * replaces it with a new instance, so values from one save are not sent again with the next
     * one.
     */
    NCRHeader ncrHeader;
    /**
     * The initial value comes from the "ncr_Status" argument. ncrDetailResponseStatus replaces it
     * after a status change. fieldEnabler and NcrImageHolder use it to choose which controls stay
     * editable, so it must be current before either of them runs.
     */
    Integer ncrStatus;
    FloatingActionButton fab_update_ncr,fab_create_ncr;
    CreateSnagPresenter createSnagPresenter;
    NcrEdittab1Presner ncrEdittab1Presner;
    /**
     * globalCounter is the index in pathLocal of the file being uploaded, and it is reset to 0
     * before each batch. The six operation ids are attached to resolve, notification and closure
     * user records as create or remove markers. Records loaded from the server carry 0 instead,
     * and all of them are sent on save.
     */
    int globalCounter = 0,createResolveUsers = 3,
                     createNotificationUsers = 5,
                     createClosureUsers = 7,
                     removeResolveUsers = 4,
                     removeNotificationUsers = 6,
                     removeClosureusers = 8;
    //This variable created for edit process
    List<DisciplineNewCustomClass> disciplineNewCustomClassList,disciplineNewCustomClassListTemp;
    /**
     * userListResponses holds the users offered by the "To Be Rectified By" dialog.
     * userDialogListTemp holds the current selection: the dialog opens preselected with it, and
     * clearEditTextValue reads its first element to find which resolve record to mark for removal.
     */
    List<GetUserListResponse> userListResponses,userDialogListTemp,userApproverListTemp;
    /**
     * getUserDetailsResponse fills this list. Only the origin name of its first entry is used, and
     * it becomes the agency text.
     */
    List<UserDetailsListResponse> userDetailsResponseList;
    /**
     * Each picked document URI is collected here before FileUtils turns it into a path. The list
     * is cleared at the start of every picker result so that earlier picks are not uploaded again.
     */
    List<Uri> uris;
    List<String> pathGlobal;
    /**
     * ncrImagesList is the list the image adapter shows, and the adapter holds the same list
     * object, not a copy. ncrImagesTemp collects the records for the current upload batch, and
     * getManageFileResponse fills in their file ids by position.
     */
    List<NcrImages> ncrImagesList,ncrImagesTemp;
    /**
     * These three user lists hold both the records loaded with the NCR and the pending changes to
     * them. Entries are never deleted when a token is removed; they are marked with a remove id so
     * that the save request can tell the server which users to drop.
     */
    List<NcrClosureUsers> ncrClosureUserList;
    List<NcrDocuments> ncrDocumentsList;
    List<NcrFiles> ncrFilesList;
    List<NcrNotificationUsers> ncrNotificationUsersList;
    List<NcrResolveUsers> ncrResolveUsersList;
    /**
     * Each picker keeps its own calendar. The target date listener overwrites the time with
     * 23:59:00. The created date listener sets only the day, month and year, so it keeps the time
     * of day from when the fragment was created.
     */
    Calendar myCalendar,myCalendar_creaeDate;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    /**
     * pathLocal holds the local paths of the current upload batch, after filterStringPath has
     * dropped the files that failed the type and size check. Its order decides the order of
     * uploads and of the records in ncrImagesTemp.
     */
    List<String> pathLocal;
    /**
     * This second set of role flags is computed separately in ncrDetailResponse. It decides
     * whether a status update is allowed and is passed as extras to NcrStatusActivity. Unlike the
     * first set, the to-be-fixed-by flag here looks at every resolve user, not only the first one.
     */
    Boolean isApprover1 = false, isToBeFixedBy1 = false, isAuthorizeClosure1 = false;
    /**
     * flag allows the status screen to open. ncrDetailResponse sets it from the current status and
     * role flags, and ncrDetailResponseStatus recomputes it after each status change. flag2 is set
     * when the viewer is neither approver, closure user nor creator.
     */
    Boolean flag = false,flag2 = false;
    List<AreaList> areaListsTemp;
    /**
     * Both date fields are shown in this pattern and parsed back with it. The day, month and year
     * therefore fill the first ten characters, which is what updateLabel cuts out with
     * substring(0, 10) when it rebuilds the target date.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm aaa";
    /**
     * Each token view gets its adapter from getSnagNotifyUserResponse. Its tokens are rebuilt from
     * the record by ncrDetailResponse, and ncrDetailResponseStatus rebuilds the closure tokens
     * again after a status change.
     */
    ContactsCompletionView completionView_approver,completionView_notify,completionView_authorise_closure;
    EditText ncr_num;
    EditText desc;
    EditText status;
    EditText defect_category;
    EditText discipline;
    EditText to_be_fixed_by;
    EditText agency;
    EditText area;
    EditText location;
    EditText priority;
    EditText created_date;
    EditText target_date;
    EditText notes;
    EditText severity;
    EditText rectification_remarks;
    EditText area_description;
    ImageView img_view_add;
    RecyclerView ncr_image_recycler;
    CardView card_view_image;
    CardView cardview_basic_details;
    CardView cardview_advanced;
    ImageView set_image;
    LinearLayout ln_ncr_images;
    LinearLayout ln_basic_details_child;
    LinearLayout ln_advanced_details_child;
    LinearLayout ln_basic_details_parent;
    LinearLayout ln_advanced_details_parent;
    LinearLayout ln_documents_parent;
    LinearLayout fab_sheet_item_update;
    LinearLayout fab_sheet_item_update_status;
    CardView sheet;
    View overlay;



    public EditNcrFragment1() {
        // Required empty public constructor
    }

    /**
     * Only inflates the layout and keeps it in the view field. All view lookups and wiring are
     * done in onViewCreated, which the framework calls after this method returns.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ncr_edit_fragment1, container, false);
        return view;
    }

    /**
     * All setup runs inside one try block. If a lookup or argument read throws, the rest of the
     * setup is skipped, and the failure is only logged. The EventBus registration is outside that
     * block, so it still happens. The user-list request at the end starts the load chain that
     * fills the form.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        try{
        sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        pd = new TransparentProgressDialog(getContext());
        commonService = new CommonService();

            //receive the arguments of this fragment
        ncrId = getArguments().getInt("ncr_id",-1);
        // order_id is kept as a string. The area picker parses it with Integer.parseInt, so a
        // non-numeric value makes that tap fail inside onClick's catch, and the area dialog is
        // never shown.
        orderId = getArguments().getString("order_id");
        // getInt returns 0 when the "ncr_Status" key is missing. No status branch in fieldEnabler
        // matches 0, so only the role check locks fields until a status refresh replaces the
        // value.
        ncrStatus = getArguments().getInt("ncr_Status");
        //initialize basic details group
        ncr_num = view.findViewById(R.id.ncr_num);
        desc = view.findViewById(R.id.desc);
        status = (EditText) view.findViewById(R.id.status);
        defect_category = view.findViewById(R.id.defect_category);
        discipline = view.findViewById(R.id.discipline);
        to_be_fixed_by = view.findViewById(R.id.to_be_fixed_by);
        agency = view.findViewById(R.id.agency);
        //initialize advanced details group
        area = view.findViewById(R.id.area);
        location = view.findViewById(R.id.location);
        priority = view.findViewById(R.id.priority);
        created_date = view.findViewById(R.id.created_date);
        target_date = view.findViewById(R.id.target_date);
        notes = view.findViewById(R.id.notes);
        created_by = view.findViewById(R.id.created_by);
        severity = view.findViewById(R.id.severity);
        spinner_rectification_status = view.findViewById(R.id.spinner_rectification_status);
        rectification_remarks = view.findViewById(R.id.rectification_remarks);
        area_description = view.findViewById(R.id.area_description);

        //initialize the Snag image group
        img_view_add = view.findViewById(R.id.img_view_add);
        ncr_image_recycler = view.findViewById(R.id.ncr_image_recycler);

        // initialize the card views
        card_view_image = view.findViewById(R.id.card_view_image);
        cardview_basic_details = view.findViewById(R.id.cardview_basic_details);
        cardview_advanced = view.findViewById(R.id.cardview_advanced);

        set_image = view.findViewById(R.id.set_image);


            completionView_notify = (ContactsCompletionView) view.findViewById(R.id.completionView_notify);
            completionView_authorise_closure = (ContactsCompletionView)
                view.findViewById(R.id.completionView_authorise_closure);
            completionView_approver = (ContactsCompletionView) view.findViewById(R.id.completionView_approver);
            ln_ncr_images = view.findViewById(R.id.ln_ncr_images);
            ln_basic_details_child = view.findViewById(R.id.ln_basic_details_child);
            ln_advanced_details_child = view.findViewById(R.id.ln_advanced_details_child);
            ln_basic_details_parent = view.findViewById(R.id.ln_basic_details_parent);
            ln_advanced_details_parent = view.findViewById(R.id.ln_advanced_details_parent);
            ln_documents_parent = view.findViewById(R.id.ln_documents_parent);

            fab_create_ncr = view.findViewById(R.id.fab_create_ncr);
            fab_update_ncr = view.findViewById(R.id.fab_update_ncr);

        //initialize lists
        docTaskStatusesList_severity = new ArrayList<>();
        // Every list is created here, before any presenter reply can arrive, because the callbacks
        // clear, add to or index into these lists without checking them for null. This only holds
        // if onViewCreated runs before the first reply.
        docTaskStatusesList_priority = new ArrayList<>();
        ncrStatus_rectification = new ArrayList<>();
        disciplineNewCustomClassList = new ArrayList<>();
        disciplineNewCustomClassListTemp = new ArrayList<>();
        ncrClosureUserList = new ArrayList<>();
        ncrDocumentsList = new ArrayList<>();
        ncrFilesList = new ArrayList<>();
        ncrHeaderCustomList = new ArrayList<>();
        ncrImagesList = new ArrayList<>();
        ncrNotificationUsersList = new ArrayList<>();
        ncrResolveUsersList = new ArrayList<>();
        ncrImagesTemp = new ArrayList<>();
        ncrHeader = new NCRHeader();
        areaListsTemp = new ArrayList<>();
        userListResponses = new ArrayList<>();
        userDialogListTemp = new ArrayList<>();
        userApproverListTemp = new ArrayList<>();
        defectCategoryCustomClassList = new ArrayList<>();
        userDetailsResponseList = new ArrayList<>();
        uris = new ArrayList<>();
        pathLocal = new ArrayList<>();
        myCalendar = Calendar.getInstance();
        myCalendar_creaeDate = Calendar.getInstance();

        //initialize objects
        activity = (Activity) getContext();
        // Copy and paste are turned off for the four free-text fields: ncr_num, desc, location and
        // notes. These are the same four fields whose text watchers write straight into ncrHeader.
        commonService.disableCopyPaste(ncr_num);
        commonService.disableCopyPaste(desc);
        commonService.disableCopyPaste(location);
        commonService.disableCopyPaste(notes);
        // A presenter is created here, and most request sites create a new one just before calling
        // it. Every presenter gets this fragment as its view, so all replies come back to the
        // callbacks below whichever instance sent the request.
        ncrEdittab1Presner = new NcrEdittab1Presner(this);
        createSnagPresenter = new CreateSnagPresenter(this);
        docTaskStatusesList_priority = commonService.initializePriority();
        docTaskStatusesList_severity = commonService.initializeSeverity();
        // The rectification status list feeds the spinner. The spinner selection is set by passing
        // the stored RECTIFICATION_STATUS straight in as a position, so the order of this list has
        // to match those stored values.
        ncrStatus_rectification = commonService.initializerectificatinStatus(getContext());




            // let the notes field scroll inside the parent scroll view
            notes.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                    // While the notes field has focus, the parent is told not to intercept
                    // touches, so a drag scrolls the text inside notes instead of the whole page.
                    // An ACTION_SCROLL event hands interception back to the parent and is
                    // consumed. Every other event returns false, so the EditText still handles it
                    // as usual.
                    if (notes.hasFocus()) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK){
                            case MotionEvent.ACTION_SCROLL:
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                    }
                }
                    return false;
            }
            });


            // Each of the three section headers toggles its body between VISIBLE and GONE. GONE,
            // unlike INVISIBLE, also frees the space the body took up, so the sections below move
            // up.
            ln_documents_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ln_ncr_images.getVisibility() == View.VISIBLE) {
                        ln_ncr_images.setVisibility(View.GONE);
                    } else {
                        ln_ncr_images.setVisibility(View.VISIBLE);
                    }
                }
            });

            ln_advanced_details_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ln_advanced_details_child.getVisibility() == View.VISIBLE) {
                        ln_advanced_details_child.setVisibility(View.GONE);
                    } else {
                        ln_advanced_details_child.setVisibility(View.VISIBLE);
                    }
                }
            });

            ln_basic_details_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ln_basic_details_child.getVisibility() == View.VISIBLE) {
                        ln_basic_details_child.setVisibility(View.GONE);
                    } else {
                        ln_basic_details_child.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Only the two floating buttons are wired here. The field listeners are attached in
            // ncrDetailResponse after the record is loaded, so taps on fields before the load
            // finishes do nothing.
            fab_create_ncr.setOnClickListener(this);
            fab_update_ncr.setOnClickListener(this);

        //this is used to present date in date picker dialog
        date = new DatePickerDialog.OnDateSetListener() {

            // The time is set to 23:59:00 so that the target covers the whole chosen day.
            // updateLabel then reads date_from to decide which field and header value to write.
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                myCalendar.set(myCalendar.HOUR_OF_DAY, 23);
                myCalendar.set(myCalendar.MINUTE, 59);
                myCalendar.set(myCalendar.SECOND, 00);
                updateLabel();
            }
        };

        //this is used to present date in date picker dialog
        date_for_create = new DatePickerDialog.OnDateSetListener() {

            // Only the year, month and day are set. The hour and minute stay as
            // Calendar.getInstance gave them when the fragment was created, and updateLabel
            // formats them along with the chosen day.
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar_creaeDate.set(Calendar.YEAR, year);
                myCalendar_creaeDate.set(Calendar.MONTH, monthOfYear);
                myCalendar_creaeDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        // Each status shows in the spinner through its toString. The spinner stays disabled here,
        // and ncrDetailResponse keeps it disabled, so in this tab it only displays the stored
        // rectification status.
        ArrayAdapter<SnagStatusClass> adapter = new ArrayAdapter<SnagStatusClass>(getContext(),
                R.layout.custom_spinner_item, ncrStatus_rectification);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        spinner_rectification_status.setAdapter(adapter);

        // The horizontal layout manager gives a single scrolling row of image thumbnails.
        // NcrImageAdapater is attached to it later, once the record's images are known.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ncr_image_recycler.setLayoutManager(layoutManager);

            // The header is marked with operation id 1 before any edit is made, and the whole
            // header is sent when the user saves.
            ncrHeader.setOPERATION_ID(1);
            // Without a connection no request is made and the progress dialog never appears, so
            // the form stays empty. Nothing in this method tries the load again.
            if(commonService.checkConnection()){
                // This user list is the one getSnagNotifyUserResponse turns into the three token
                // adapters. That callback then requests the record itself, so the tokens rebuilt
                // during the record load always have an adapter behind them.
                createSnagPresenter.getUsersPreSnag("ncr_notify",orderId);
                pd.show();
            }

        }catch (Exception e){
            Log.d(TAG, "onViewCreated: " + e.getMessage());
        }
        // EventBus throws if the same subscriber registers twice, so the check matters when the
        // view is created again for the same fragment instance. Because registration comes last,
        // any sticky event is delivered only after the fields its handler uses exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public void updateLabel() {

        // Two formats are used on purpose. myFormat, with an abbreviated month name, builds the
        // value sent in ncrHeader. myFormat_show, with numeric months, builds the displayed text,
        // which is uppercased so its am/pm marker looks the same as the loaded dates.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
        SimpleDateFormat myFormat_show = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", Locale.getDefault());

        if (date_from.equalsIgnoreCase("target date")) {
            target_date.setText(myFormat_show.format(myCalendar.getTime()).toUpperCase());
            ncrHeader.setTARGET_DATE(myFormat.format(myCalendar.getTime()));
            snagEdited();
        }
        if (date_from.equalsIgnoreCase("created date")) {
            created_date.setText(myFormat_show.format(myCalendar_creaeDate.getTime()).toUpperCase());
                ncrHeader.setCREATED_ON(myFormat.format(myCalendar_creaeDate.getTime()));
                snagEdited();
                // The target date is checked against the created date only when a target has been
                // set. An empty target field skips the check, so moving the created date never
                // fills in a target on its own.
                if (!target_date.getText().toString().equalsIgnoreCase("")) {
                    String from_date = target_date.getText().toString();
                    String from_date_2 = created_date.getText().toString();

                    SimpleDateFormat format = new SimpleDateFormat(patternDate_show);
                    try {
                        // compareTo below zero means the target is now before the new created
                        // date. In that case the target is moved to the last minute of the created
                        // day, so it never comes before the creation.
                        if (format.parse(from_date).compareTo(format.parse(from_date_2)) < 0) {
                            Log.d("jkjk", "tdate1 is small");
                            target_date.setText("");
                            from_date_2 = from_date_2.substring(0, 10);


                            // getAmPmStrings()[1] is the default locale's PM marker, so the
                            // rebuilt text reads as 11:59 PM on the created day, the same time of
                            // day the target picker sets. The text is then parsed back with the
                            // display pattern and reformatted with the month-name pattern for
                            // ncrHeader.
                            target_date.setText(from_date_2 + " 11:59 " + new DateFormatSymbols().getAmPmStrings()[1]);

                            SimpleDateFormat format_api = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
                            Date d_2 = format_api.parse(target_date.getText().toString());

                            SimpleDateFormat format_show_api = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa");
                            String str_2 = format_show_api.format(d_2);
                            ncrHeader.setTARGET_DATE(str_2);

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }
    }

    /**
     * This is called when the pager switches tabs. If the fragment is shown and is now being
     * hidden, the keyboard is closed and all three suggestion drop-downs are dismissed, so none of
     * them stays floating over the next tab.
     */
    @Override public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (isVisible() && !visible) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            completionView_notify.dismissDropDown();
            completionView_authorise_closure.dismissDropDown();
            completionView_approver.dismissDropDown();

        }
    }

    /**
     * Registering at the end of onViewCreated, once the fields the handlers use exist, delivers
     * any sticky ImageDataCamera or DefectsStatusUpdationEvent posted earlier.
     */
    @Override public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        // A sticky event stays with EventBus until it is removed. Removing both types here stops a
        // later instance of this fragment from replaying an old capture or status change when it
        // registers. The class-based removeStickyEvent already removes the event and returns it.
        ImageDataCamera snagDataCamera = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        if (snagDataCamera != null) {
            EventBus.getDefault().removeStickyEvent(snagDataCamera);
        }

        DefectsStatusUpdationEvent event = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
        // Unregistering comes after the sticky cleanup and before super.onDetach, so no event can
        // reach handlers that use views and lists from a detached fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * This flag links edits to saving. The save button does nothing unless it is set, the status
     * button refuses to open the status screen while it is set, and getNcrUpdateResponse removes
     * it after a successful save. apply writes in the background, but the value reads back at
     * once.
     */
    public void snagEdited() {
        editor = sharedpreferences.edit();
        editor.putBoolean("defectNcrEditPageStatus",true);
        editor.apply();
    }

    /**
     * The handler is sticky, so a status change posted while this fragment was not registered is
     * still delivered when it registers again. The record is reloaded with the "Update Status"
     * tag. ncrDetailResponseStatus then refreshes the status, rectification data, images and
     * closure tokens without refilling the whole form.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent event) {
        Log.d("Message", event.getNewStatus() + "");
        ncrEdittab1Presner = new NcrEdittab1Presner(this);
        ncrEdittab1Presner.getNcrDetails(ncrId, "Update Status");
        pd.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera snagDataCamera) {
        Log.d("Message", snagDataCamera.getImage());
        pathLocal.clear();
        globalCounter = 0;
        String path = snagDataCamera.getImage();
        Log.d("path", path);
        String correctedPath = path.replaceAll("\\p{C}", "/");   // need to remove a special character called \u200E
        pathLocal.add(correctedPath);
        pd.show();
        String typeSize = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();

        if (typeSize.equalsIgnoreCase("")) {
            // Only the first file is started here. Each upload reports back through
            // onTaskCompleted, which starts the next one, so the files in a batch are uploaded one
            // after another in pathLocal order.
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
        } else {
            //list the files that failed the type and size check, then upload the rest
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), typeSize);
            customHtmlDialog.show();
            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override public void customHtmlDiloagClosed() {
                    // The dialog lists the rejected files. When the user closes it, the files that
                    // passed are uploaded. If every file was rejected, pathLocal is empty and
                    // nothing is uploaded.
                    if (pathLocal.size() > 0){
                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
                    }
                }
            });
        }
    }

    /**
     * Dispatches on the id of the tapped view. The whole switch is in one try block, so an
     * exception in any branch, such as a parse failure or an empty list, is logged and that tap
     * does nothing.
     */
    @Override public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.discipline:
                    createSnagPresenter = new CreateSnagPresenter(this);
                    // Only the master data request is sent here. getmasterDataResponse opens the
                    // discipline dialog, preselected with disciplineNewCustomClassListTemp.
                    createSnagPresenter.getMasterDataPre();
                    pd.show();
                    break;
                case R.id.created_date:
                    date_from = "created date";
                    String from_date = created_date.getText().toString();
                    Date da_f = null;
                    SimpleDateFormat format = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                    try {
                        da_f = format.parse(from_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (da_f != null) {
                        // DateFormat's "MM" gives a month from 1 to 12, but DatePickerDialog
                        // counts months from 0. The constructor therefore gets a month one too
                        // high, and updateDate below passes month - 1 to correct it. For example,
                        // a field showing month 03 opens the dialog on month index 2, which is
                        // March.
                        int date = Integer.parseInt(DateFormat.format("dd", da_f).toString());
                        int month = Integer.parseInt(DateFormat.format("MM", da_f).toString());
                        int year = Integer.parseInt(DateFormat.format("yyyy", da_f).toString());

                        DatePickerDialog dd = new DatePickerDialog(getContext(), date_for_create, year, month, date);
                        // The latest selectable creation date is today: later days are blocked.
                        dd.getDatePicker().setMaxDate(System.currentTimeMillis());
                        dd.getDatePicker().updateDate(year, month - 1, date);
                        dd.show();
                    } else {
                        DatePickerDialog dd = new DatePickerDialog(getContext(), date_for_create,
                            myCalendar_creaeDate.get(Calendar.YEAR),
                            myCalendar_creaeDate.get(Calendar.MONTH),
                            myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH)
                        );
                        dd.getDatePicker().setMaxDate(System.currentTimeMillis());
                        dd.show();
                    }
                    break;
                case R.id.defect_category:
                    // The list is cleared before the request because getDefectCategoryResponse
                    // only appends to it. Without this, every tap would add a second copy of each
                    // category to the tree.
                    defectCategoryCustomClassList.clear();
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getDefectCategoryPre();
                    pd.show();
                    break;
                case R.id.fab_create_ncr:
                    if(commonService.checkConnection()){
                        // The checks run in order and stop at the first empty field, which is
                        // reported with the same toast. ncr_num and desc also reject text made
                        // only of spaces, through trim. discipline and area only need to be
                        // non-empty, since they are filled from dialogs.
                        if (ncr_num.getText().toString().equalsIgnoreCase("") || ncr_num.getText().toString().isEmpty()
                            || ncr_num.getText().toString().trim().length() == 0) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        }
                        else if (desc.getText().toString().equalsIgnoreCase("") || desc.getText().toString().isEmpty()
                            || desc.getText().toString().trim().length() == 0) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        }
                        else if (discipline.getText().toString().equalsIgnoreCase("") || discipline.getText().toString().isEmpty()) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        }
                        else if (area.getText().toString().equalsIgnoreCase("") || area.getText().toString().isEmpty()) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        }
                        else if(sharedpreferences.getBoolean("defectNcrEditPageStatus",false)){
                            pd.show();
                            ncrEdittab1Presner = new NcrEdittab1Presner(this);
                            // The header and the three user lists are sent together. Each list
                            // still holds its loaded entries with operation id 0, together with
                            // any create or remove entries. The reply comes back to
                            // getNcrUpdateResponse.
                            ncrEdittab1Presner.updateNcrBasicDetails(ncrId,ncrHeader,ncrResolveUsersList,ncrNotificationUsersList,ncrClosureUserList);
                        }
                    }
                    break;
                case R.id.fab_update_ncr:
                    if(commonService.checkConnection()){
                        // A status change is refused while unsaved edits exist, so the status
                        // screen never works on a record that differs from what is shown. The user
                        // must save first, which clears the flag.
                        if(sharedpreferences.getBoolean("defectNcrEditPageStatus",false)){
                            CommonDialog dialog = new CommonDialog(getContext(),getString(R.string.Str_Save_The_Modified_details_to_update_the_Status));
                            dialog.show();
                        }else{
                            if (flag == true) {
                                // The status screen gets the loaded description and status, plus
                                // the second set of role flags, which count every resolve user.
                                // Reading element 0 of the header list means this branch needs a
                                // record that has already loaded.
                                Intent a = new Intent(getContext(), NcrStatusActivity.class);
                                a.putExtra("Description", ncrHeaderCustomList.get(0).getNCR_DESCRIPTION());
                                a.putExtra("CurrentStatus", ncrHeaderCustomList.get(0).getNCR_STATUS());
                                a.putExtra("NcrId", ncrId);
                                a.putExtra("isApprover", isApprover1);
                                a.putExtra("isToBeFixedBy", isToBeFixedBy1);
                                a.putExtra("isAuthorizeClosure", isAuthorizeClosure1);
                                startActivity(a);
                            } else{
                                if (flag2 == true) {
                                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), getContext());
                                } else {
                                    commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), getContext());
                                }
                            }
                        }
                    }
                    break;
                case R.id.area:
                    DocumentAddPresenter userPresenter = new DocumentAddPresenter(this);
                    // The area list is requested for the order. getAreaCodeResponse shows a toast
                    // when it is empty and otherwise opens the area dialog, preselected with
                    // areaListsTemp.
                    userPresenter.GetAreaCodePre(Integer.parseInt(orderId));
                    pd.show();
                    break;
                case R.id.priority:
                    // The options get ids 0, 1 and 2 in this order. The current field text is
                    // matched against the labels ignoring case to choose the preselected id. For
                    // example, "medium" gives 1, and an empty field leaves passId at -1, so no
                    // option is preselected.
                    List<DocTaskStatus> priority_list = new ArrayList<>();
                    DocTaskStatus p = new DocTaskStatus();
                    p.setId(0);
                    p.setValue("Low");
                    priority_list.add(p);
                    DocTaskStatus p1 = new DocTaskStatus();
                    p1.setId(1);
                    p1.setValue("Medium");
                    priority_list.add(p1);
                    DocTaskStatus p2 = new DocTaskStatus();
                    p2.setId(2);
                    p2.setValue("High");
                    priority_list.add(p2);
                    passId = -1;
                    for (int i = 0; i < priority_list.size(); i++) {
                        if (priority_list.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                            passId = priority_list.get(i).getId();
                        }
                    }
                    SnagPriorityDialog dialog_priority = new SnagPriorityDialog(getContext(), priority_list, "Priority",passId);
                    dialog_priority.setCanceledOnTouchOutside(false);
                    dialog_priority.setCancelable(true);
                    dialog_priority.show();
                    dialog_priority.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String priority, int priorityValue) {
                            // The listener's String parameter is called priority and hides the
                            // field of the same name, so EditNcrFragment1.this.priority is needed
                            // to reach the EditText.
                            EditNcrFragment1.this.priority.setText(priority);
                            priorityId = priorityValue;
                            ncrHeader.setNCR_PRIORITY(priorityId);
                            snagEdited();
                        }
                    });
                    break;
                case R.id.severity:
                    // The severity dialog reuses SnagPriorityDialog with the same three labels and
                    // ids. The chosen id goes to severityId and to the header's SEVERITY field,
                    // not to the priority field.
                    List<DocTaskStatus> severity_object = new ArrayList<>();
                    DocTaskStatus s = new DocTaskStatus();
                    s.setId(0);
                    s.setValue("Low");
                    severity_object.add(s);
                    DocTaskStatus s1 = new DocTaskStatus();
                    s1.setId(1);
                    s1.setValue("Medium");
                    severity_object.add(s1);
                    DocTaskStatus s2 = new DocTaskStatus();
                    s2.setId(2);
                    s2.setValue("High");
                    severity_object.add(s2);
                    passId = -1;
                    for (int i = 0; i < severity_object.size(); i++) {
                        if (severity_object.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                            passId = severity_object.get(i).getId();
                        }
                    }
                    SnagPriorityDialog dialog_severity = new SnagPriorityDialog(getContext(), severity_object, "Severity",passId);
                    dialog_severity.setCanceledOnTouchOutside(false);
                    dialog_severity.setCancelable(true);
                    dialog_severity.show();
                    dialog_severity.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String priority, int priorityValue) {
                            // Here the parameter called priority holds the chosen severity label.
                            // The severity field is not hidden by any parameter, so it can be
                            // named directly.
                            severity.setText(priority);
                            severityId = priorityValue;
                            ncrHeader.setSEVERITY(severityId);
                            snagEdited();
                        }
                    });
                    break;
                case R.id.target_date:
                    // Works like the created date branch, with two differences. The minimum date
                    // is the created date, so the target cannot be earlier, and a neutral Clear
                    // button empties the field and stores the fixed value "01-01-0001" in the
                    // header.
                    date_from = "target date";
                    String from_date_1 = target_date.getText().toString();
                    Date da_f_1 = null;
                    SimpleDateFormat format_1 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                    try {
                        da_f_1 = format_1.parse(from_date_1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (da_f_1 != null) {
                        int date = Integer.parseInt(DateFormat.format("dd", da_f_1).toString());
                        int month = Integer.parseInt(DateFormat.format("MM", da_f_1).toString());
                        int year = Integer.parseInt(DateFormat.format("yyyy", da_f_1).toString());
                        // this.date names the listener field. Inside this block a local int called
                        // date holds the day of the month and hides the field, so the qualifier is
                        // needed.
                        final DatePickerDialog dd = new DatePickerDialog(getContext(), this.date, year, month, date);
                        dd.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                target_date.setText("");
                                ncrHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });
                        String from_date_2 = created_date.getText().toString();
                        Date da_f_2 = null;
                        SimpleDateFormat format_2 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                        try {
                            da_f_2 = format_2.parse(from_date_2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long millis = da_f_2.getTime();
                        // setMinDate takes milliseconds since the epoch. The limit is taken from
                        // the parsed created-date text, so the picker greys out every day before
                        // the creation day.
                        dd.getDatePicker().setMinDate(millis);
                        dd.getDatePicker().updateDate(year, month - 1, date);
                        dd.show();
                    } else {
                        // No local variable called date exists in this branch, so the plain name
                        // refers to the target-date listener field. The dialog opens on the target
                        // calendar's current values.
                        DatePickerDialog dd_1 = new DatePickerDialog(getContext(), date,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)
                        );
                        dd_1.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                target_date.setText("");
                                ncrHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });

                        String from_date_2 = created_date.getText().toString();
                        Date da_f_2 = null;
                        SimpleDateFormat format_2 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                        try {
                            da_f_2 = format_2.parse(from_date_2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long millis = da_f_2.getTime();
                        dd_1.getDatePicker().setMinDate(millis);
                        dd_1.show();
                    }
                    break;
                case R.id.img_view_add:
                    // Both storage and camera permission must be granted before the source chooser
                    // opens. Choosing "camera" clears ncrImagesTemp before the camera page starts,
                    // because onEvent(ImageDataCamera) does not clear it, while the "device" path
                    // is cleared in onActivityResult.
                    Dexter.withActivity(activity)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .withListener(new MultiplePermissionsListener() {
                            // The permanent-denial check runs separately from the all-granted
                            // check. A user who permanently denied either permission is offered
                            // the settings dialog, even if that report shows the other permission
                            // as granted.
                            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    ChooserDialogRelatedLink dialog = new ChooserDialogRelatedLink(getContext(), "");
                                    dialog.show();
                                    dialog.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                        @Override public void relatedItemDialogValue(String path, String from) {
                                            if (path.equalsIgnoreCase("device")) {
                                                showChooser();
                                            }
                                            if (path.equalsIgnoreCase("camera")) {
                                                ncrImagesTemp.clear();
                                                Intent i = new Intent(getContext(), SmartCameraPage.class);
                                                i.putExtra("Type_Of_Attachment", "EditNcrImageAttach");
                                                startActivity(i);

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
                                    commonService.showSettingsDialog(activity);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // Continuing the request without a custom explanation makes Dexter
                                // show the system permission prompt again whenever a rationale is
                                // due.
                                token.continuePermissionRequest();
                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError error) {
                                Log.d("Error", "Error occurred!");

                            }
                        })
                        .onSameThread()
                        .check();
                    break;
                case R.id.to_be_fixed_by:
                    // "userProjCheckd" is set before the dialog opens, on every tap, even when no
                    // connection is found afterwards.
                    editor = sharedpreferences.edit();
                    editor.putString("userProjCheckd","true");
                    editor.apply();
                    if(commonService.checkConnection()){
                    SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(),
                        userListResponses, "To Be Rectified By",userDialogListTemp,orderId);
                    snagFixedByDialog.setCancelable(true);
                    snagFixedByDialog.setCanceledOnTouchOutside(false);
                        snagFixedByDialog.show();
                        snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                            @Override
                            public void snagFixedByValueSelected(List<GetUserListResponse> fixedByUser) {
                                // The new choice becomes the dialog's preselection. Every existing
                                // resolve record is marked with the remove id and a new record
                                // with the create id is added. For example, one loaded user with
                                // id 0 becomes a remove entry, plus one create entry for the new
                                // user, and both are sent on save.
                                userDialogListTemp = fixedByUser;
                                to_be_fixed_by.setText(fixedByUser.get(0).getUserName());
                                snagEdited();
                                if(ncrResolveUsersList == null){
                                    NcrResolveUsers nr = new NcrResolveUsers();
                                    nr.setOperationId(createResolveUsers);
                                    nr.setLOGIN_NAME(fixedByUser.get(0).getLoginName());
                                    nr.setUSER_NAME(fixedByUser.get(0).getUserName());
                                    nr.setUSER_ID(fixedByUser.get(0).getUserId());
                                    ncrResolveUsersList.add(nr);
                                }else{
                                    int i;
                                    for (i=0;i<ncrResolveUsersList.size();i++){
                                        ncrResolveUsersList.get(i).setOperationId(removeResolveUsers);
                                    }
                                    // The loop leaves i equal to the list size, so a new create
                                    // record is added after every selection, including when the
                                    // same user is picked again.
                                    if(i == ncrResolveUsersList.size()){
                                        NcrResolveUsers nr = new NcrResolveUsers();
                                        nr.setOperationId(createResolveUsers);
                                        nr.setLOGIN_NAME(fixedByUser.get(0).getLoginName());
                                        nr.setUSER_NAME(fixedByUser.get(0).getUserName());
                                        nr.setUSER_ID(fixedByUser.get(0).getUserId());
                                        ncrResolveUsersList.add(nr);
                                    }
                                }
                                if(commonService.checkConnection()) {
                                    // The chosen user's details are looked up by login name.
                                    // getUserDetailsResponse then fills agency from the first
                                    // result's origin name.
                                    createSnagPresenter.getUserDetailsPre(userDialogListTemp.get(0).getLoginName());
                                }
                            }
                        });
                    }
                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage()) ;
        }

    }

    /**
     * This is the same selection flow as the field-tap path in onClick, but it is fed from a
     * presenter reply and the dialog is built without the order id. An empty or null collection
     * shows nothing and only dismisses the progress dialog.
     */
    @Override public void getSnagFixedByUsersResponse(UserListResponse snagFixedByUserList) {
        try {
            pd.dismiss();
            userListResponses = snagFixedByUserList.getUserListResponseCollection();
            if(userListResponses != null && userListResponses.size() != 0){
            SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(),
                userListResponses, "To Be Rectified By",userDialogListTemp);
            snagFixedByDialog.setCancelable(true);
            snagFixedByDialog.setCanceledOnTouchOutside(false);
            snagFixedByDialog.show();
            snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                @Override
                public void snagFixedByValueSelected(List<GetUserListResponse> fixedByUser) {
                    userDialogListTemp = fixedByUser;
                    to_be_fixed_by.setText(fixedByUser.get(0).getUserName());
                    snagEdited();
                    if(ncrResolveUsersList == null){
                        NcrResolveUsers nr = new NcrResolveUsers();
                        nr.setOperationId(createResolveUsers);
                        nr.setLOGIN_NAME(fixedByUser.get(0).getLoginName());
                        nr.setUSER_NAME(fixedByUser.get(0).getUserName());
                        nr.setUSER_ID(fixedByUser.get(0).getUserId());
                        ncrResolveUsersList.add(nr);
                    }else{
                        int i;
                        for (i=0;i<ncrResolveUsersList.size();i++){
                            ncrResolveUsersList.get(i).setOperationId(removeResolveUsers);
                        }
                        if(i == ncrResolveUsersList.size()){
                            NcrResolveUsers nr = new NcrResolveUsers();
                            nr.setOperationId(createResolveUsers);
                            nr.setLOGIN_NAME(fixedByUser.get(0).getLoginName());
                            nr.setUSER_NAME(fixedByUser.get(0).getUserName());
                            nr.setUSER_ID(fixedByUser.get(0).getUserId());
                            ncrResolveUsersList.add(nr);
                        }
                    }
                    if(commonService.checkConnection()) {
                        createSnagPresenter.getUserDetailsPre(userDialogListTemp.get(0).getLoginName());
                    }
                }
            });
            }
        } catch (Exception e){
            Log.d(TAG, "getSnagFixedByUsersResponse: d" + e.getMessage());
        }

    }

    /**
     * Like the other error callbacks, this only dismisses the progress dialog. The error text is
     * dropped, so the form stays as it was.
     */
    @Override public void getSnagFixedByUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagFixedByUsersError: " + e.getMessage());
        }
    }

    @Override public void getSnagNotifyUserResponse(UserListResponse snagNotifyUserList) {
        try {
            pd.dismiss();
            if (snagNotifyUserList != null) {
                userListResponses = snagNotifyUserList.getUserListResponseCollection();
                // The three arrays are built from one collection and differ only in their from
                // tag. The fifth Person argument, 1 here, marks users picked from the suggestions,
                // so onTokenAdded calls snagEdited for them. Tokens rebuilt from a loaded record
                // pass 0 and do not mark the form as edited.
                personList_Notify = new Person[snagNotifyUserList.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[snagNotifyUserList.getUserListResponseCollection().size()];
                personList_Approve = new Person[snagNotifyUserList.getUserListResponseCollection().size()];
                for (int i = 0; i < snagNotifyUserList.getUserListResponseCollection().size(); i++) {
                    personList_Approve[i] = new Person(snagNotifyUserList.getUserListResponseCollection().get(i).
                          getLoginName(),
                        snagNotifyUserList.getUserListResponseCollection().get(i).getUserName(),
                        snagNotifyUserList.getUserListResponseCollection().get(i).getUserId(),
                        "ncr_approver",
                        1,0);
                }
                for (int i = 0; i < snagNotifyUserList.getUserListResponseCollection().size(); i++) {
                    personList_Notify[i] = new Person(snagNotifyUserList.getUserListResponseCollection().get(i).
                          getLoginName(),
                        snagNotifyUserList.getUserListResponseCollection().get(i).getUserName(),
                        snagNotifyUserList.getUserListResponseCollection().get(i).getUserId(),
                        "ncr_notify",
                        1,0);
                }
                for (int i = 0; i < snagNotifyUserList.getUserListResponseCollection().size(); i++) {
                    personList_AuthoriseClosure[i] = new Person(snagNotifyUserList.getUserListResponseCollection().get(i).
                          getLoginName(),
                        snagNotifyUserList.getUserListResponseCollection().get(i).getUserName(),
                        snagNotifyUserList.getUserListResponseCollection().get(i).getUserId(),
                        "ncr_authoriseClosure",
                        1,0);
                }
                ArrayAdapter<Person> adapter_approve = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approve);
                completionView_approver.setAdapter(adapter_approve);
                completionView_approver.setThreshold(0);
                // The approver view accepts only one token. The notify and closure views have no
                // limit set, so any number of users can be chosen for them.
                completionView_approver.setTokenLimit(1);
                completionView_approver.setTag("Approver");
                completionView_approver.setTokenListener(this);
                completionView_approver.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

                ArrayAdapter<Person> adapter_notify = new PersonAdapter(getContext(), R.layout.person_layout, personList_Notify);
                completionView_notify.setAdapter(adapter_notify);
                completionView_notify.setThreshold(0);
                completionView_notify.setTokenListener(this);
                completionView_notify.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

                ArrayAdapter<Person> adapter_AuthoriseClosure = new PersonAdapter(getContext(), R.layout.person_layout,
                    personList_AuthoriseClosure);
                completionView_authorise_closure.setAdapter(adapter_AuthoriseClosure);
                completionView_authorise_closure.setThreshold(0);
                completionView_authorise_closure.setTokenListener(this);
                completionView_authorise_closure.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

            }
            // The record is requested even when the user list reply is null. In that case the form
            // still loads, but the token views have no suggestions to offer.
            ncrEdittab1Presner = new NcrEdittab1Presner(this);
            ncrEdittab1Presner.getNcrDetails(ncrId,"Load");
            pd.show();
        }catch (Exception e){
            Log.d(TAG, "getSnagNotifyUserResponse: " + e.getMessage()) ;
        }
    }

    @Override public void getSnagNotifyUserError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "getSnagNotifyUserError: " + e.getMessage());
        }
    }

    @Override public void getSnagUserResponse(UserListResponse snagUserList) {

    }

    @Override public void getSnagUserError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e) {
            Log.d(TAG, "getSnagUserError: " + e.getMessage()) ;
        }
    }

    /**
     * created_by is filled with the record's CREATED_BY_USER text. It has no click listener, and
     * fieldEnabler never changes it.
     */
    EditText created_by;

    /**
     * All editable controls are first enabled and given their edit icons. The role and status
     * blocks that follow only disable controls and remove icons, so when several blocks apply, the
     * most restrictive one wins. For example, a viewer whose only role is to-be-fixed-by, on
     * status 2, ends with every field locked.
     */
    public void fieldEnabler(String from) {
        ncr_num.setEnabled(true);
        desc.setEnabled(true);
        defect_category.setEnabled(true);
        discipline.setEnabled(true);
        to_be_fixed_by.setEnabled(true);
        agency.setEnabled(true);
        area.setEnabled(true);
        area_description.setEnabled(true);
        location.setEnabled(true);
        priority.setEnabled(true);
        created_date.setEnabled(true);
        target_date.setEnabled(true);
        notes.setEnabled(true);
        completionView_authorise_closure.allowCollapse(true);
        completionView_notify.allowCollapse(true);
        completionView_approver.performCollapse(false);
        completionView_notify.performCollapse(false);
        completionView_authorise_closure.performCollapse(false);
        completionView_approver.setEnabled(true);
        completionView_notify.setEnabled(true);
        completionView_authorise_closure.setEnabled(true);
        severity.setEnabled(true);
        img_view_add.setVisibility(View.VISIBLE);
        ncr_image_recycler.setEnabled(true);
        fab_create_ncr.setVisibility(View.VISIBLE);
        completionView_approver.clearFocus();
        completionView_notify.clearFocus();
        completionView_authorise_closure.clearFocus();
        // The close icon on the right-hand side is the touch target clearEditTextValue checks. The
        // locked branches below pass 0 for every side, which removes the icon and so also removes
        // the visible way to clear the field.
        defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        area.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horizontal_blue, 0);
        severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horizontal_blue, 0);
        created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_range_black_24dp, 0);
        target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_range_black_24dp, 0);
        // A viewer with none of the four roles gets every control locked, including the
        // rectification spinner and remarks, and the save button hidden. This holds for every
        // status.
        if(!isCreator && !isApprover &&!isAuthoriseClosure && !isToBeFixedBy){
            ncr_num.setEnabled(false);
            desc.setEnabled(false);
            defect_category.setEnabled(false);
            discipline.setEnabled(false);
            to_be_fixed_by.setEnabled(false);
            agency.setEnabled(false);
            area.setEnabled(false);
            area_description.setEnabled(false);
            location.setEnabled(false);
            priority.setEnabled(false);
            created_date.setEnabled(false);
            target_date.setEnabled(false);
            notes.setEnabled(false);
            completionView_authorise_closure.allowCollapse(false);
            completionView_notify.allowCollapse(false);
            completionView_notify.performCollapse(true);
            completionView_authorise_closure.performCollapse(true);
            completionView_approver.setEnabled(false);
            completionView_notify.setEnabled(false);
            completionView_authorise_closure.setEnabled(false);
            severity.setEnabled(false);
            spinner_rectification_status.setEnabled(false);
            rectification_remarks.setEnabled(false);
            img_view_add.setVisibility(View.INVISIBLE);
            ncr_image_recycler.setEnabled(false);
            fab_create_ncr.setVisibility(View.GONE);
            defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            area.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if(ncrStatus == 1 && !isCreator && !isApprover && isAuthoriseClosure){
        }
        // Status 6 locks every editable field and the image controls, and hides the save button,
        // whatever roles the viewer has. The spinner and remarks are not touched here;
        // ncrDetailResponse has already disabled them.
        if(ncrStatus == 6){
            ncr_image_recycler.setEnabled(false);
            img_view_add.setVisibility(View.INVISIBLE);
            ncr_num.setEnabled(false);
            desc.setEnabled(false);
            defect_category.setEnabled(false);
            discipline.setEnabled(false);
            area.setEnabled(false);
            area_description.setEnabled(false);
            location.setEnabled(false);
            priority.setEnabled(false);
            created_date.setEnabled(false);
            target_date.setEnabled(false);
            notes.setEnabled(false);
            completionView_approver.setEnabled(false);
            completionView_authorise_closure.allowCollapse(false);
            completionView_notify.allowCollapse(false);
            completionView_notify.performCollapse(true);
            completionView_authorise_closure.performCollapse(true);
            completionView_notify.setEnabled(false);
            completionView_authorise_closure.setEnabled(false);
            severity.setEnabled(false);
            to_be_fixed_by.setEnabled(false);
            agency.setEnabled(false);
            fab_create_ncr.setVisibility(View.GONE);
            defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            area.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (ncrStatus == 2 || ncrStatus == 3) {
            // For status 2 or 3, an approver or closure user can still change the category,
            // discipline, area, location, priority, severity, target date, notes and tokens.
            // Reference number, description, rectifier, agency, created date and approver stay
            // locked. Every other role gets the fully locked form.
            if (isApprover || isAuthoriseClosure) {
                //Creator,ToBeFixedBy takes no effect

                ncr_num.setEnabled(false);
                desc.setEnabled(false);
                //for rectified by and created date
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                created_date.setEnabled(false);
                completionView_approver.setEnabled(false);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                // Nothing can be updated

                ncr_num.setEnabled(false);
                desc.setEnabled(false);
                defect_category.setEnabled(false);
                discipline.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                area.setEnabled(false);
                area_description.setEnabled(false);
                location.setEnabled(false);
                priority.setEnabled(false);
                created_date.setEnabled(false);
                target_date.setEnabled(false);
                notes.setEnabled(false);
                completionView_approver.setEnabled(false);
                completionView_authorise_closure.allowCollapse(false);
                completionView_notify.allowCollapse(false);
                completionView_notify.performCollapse(true);
                completionView_authorise_closure.performCollapse(true);
                completionView_notify.setEnabled(false);
                completionView_authorise_closure.setEnabled(false);
                severity.setEnabled(false);
                spinner_rectification_status.setEnabled(false);
                rectification_remarks.setEnabled(false);
                img_view_add.setVisibility(View.INVISIBLE);
                ncr_image_recycler.setEnabled(false);
                fab_create_ncr.setVisibility(View.GONE);
                defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                area.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        if (ncrStatus == 4 || ncrStatus == 5) {

            // Statuses 4 and 5 follow the same split, but the approver and closure-user branch
            // also locks the closure token view and makes the status field unfocusable and
            // unclickable. The notify tokens and the remaining detail fields stay editable.
            if (isApprover || isAuthoriseClosure) {
                //Creator,ToBeFixedBy takes no effect
                ncr_num.setEnabled(false);
                desc.setEnabled(false);
                //for rectified by and created date
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                created_date.setEnabled(false);
                completionView_approver.setEnabled(false);
                status.setFocusable(false);
                status.setClickable(false);

                completionView_authorise_closure.allowCollapse(false);
                completionView_authorise_closure.performCollapse(true);
                completionView_authorise_closure.setEnabled(false);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                ncr_num.setEnabled(false);
                desc.setEnabled(false);
                defect_category.setEnabled(false);
                discipline.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                area.setEnabled(false);
                area_description.setEnabled(false);
                location.setEnabled(false);
                priority.setEnabled(false);
                created_date.setEnabled(false);
                target_date.setEnabled(false);
                notes.setEnabled(false);
                completionView_approver.setEnabled(false);
                completionView_authorise_closure.allowCollapse(false);
                completionView_notify.allowCollapse(false);
                completionView_notify.performCollapse(true);
                completionView_authorise_closure.performCollapse(true);
                completionView_notify.setEnabled(false);
                completionView_authorise_closure.setEnabled(false);
                severity.setEnabled(false);
                spinner_rectification_status.setEnabled(false);
                rectification_remarks.setEnabled(false);
                img_view_add.setVisibility(View.INVISIBLE);
                ncr_image_recycler.setEnabled(false);
                fab_create_ncr.setVisibility(View.GONE);
                defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                area.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

    }

    /**
     * The created date listener is assigned in onViewCreated. Only the created date picker in
     * onClick uses it.
     */
    DatePickerDialog.OnDateSetListener date_for_create;

    /**
     * The target date listener, also assigned in onViewCreated. It is the listener the target
     * picker passes as this.date, because a local int called date hides it there.
     */
    DatePickerDialog.OnDateSetListener date;

    @Override public void ncrDetailResponse(DataResponse ncrDetailList) {
        try {
            pd.dismiss();
            editor = sharedpreferences.edit();
            editor.putString("Ncr Edit Page Loaded", "true");
            editor.apply();

            // All role and permission flags are reset first, so a reload, such as the one after a
            // save, never keeps a role from the previous load if the record has changed.
            isApprover = false;
            isToBeFixedBy = false;
            isAuthoriseClosure = false;
            isCreator = false;
            isApprover1 = false;
            isToBeFixedBy1 = false;
            isAuthorizeClosure1 = false;
            flag = false;
            flag2 = false;

            if (ncrHeaderCustomList != null) {
                ncrHeaderCustomList.clear();
            }
            if(ncrDetailList.getDataList() != null){
                if (ncrDetailList.getDataList().getNCR_HEADER() != null) {
                    NcrHeaderCustom ncrHeaderCustom = new NcrHeaderCustom();
                    // Each section of the reply is parsed through parseNucluesData into its own
                    // list and replaces the old list. Loaded closure, notification and resolve
                    // records are tagged with operation id 0, which marks them as unchanged, so a
                    // later save can tell them apart from create and remove entries.
                    ncrHeaderCustomList = commonService.parseNucluesData(ncrDetailList.getDataList().getNCR_HEADER(), ncrHeaderCustom);
                }
                if (ncrDetailList.getDataList().getCLOSURE_USERS() != null) {
                    NcrClosureUsers ncrClosureUsers = new NcrClosureUsers();
                    ncrClosureUserList = commonService.parseNucluesData(ncrDetailList.getDataList().getCLOSURE_USERS(), ncrClosureUsers);
                    if(ncrClosureUserList.size() > 0){
                        for(NcrClosureUsers ncrClosureUsers1 : ncrClosureUserList){
                            ncrClosureUsers1.setOperationId(0);
                        }
                    }
                }
                if (ncrDetailList.getDataList().getDOCUMENTS() != null) {
                    NcrDocuments ncrDocuments = new NcrDocuments();
                    ncrDocumentsList = commonService.parseNucluesData(ncrDetailList.getDataList().getDOCUMENTS(), ncrDocuments);
                }
                if (ncrDetailList.getDataList().getFILES() != null) {
                    NcrFiles ncrFiles = new NcrFiles();
                    ncrFilesList = commonService.parseNucluesData(ncrDetailList.getDataList().getFILES(), ncrFiles);
                }
                if (ncrDetailList.getDataList().getIMAGES() != null) {
                    NcrImages ncrImages = new NcrImages();
                    ncrImagesList = commonService.parseNucluesData(ncrDetailList.getDataList().getIMAGES(), ncrImages);
                }
                if (ncrDetailList.getDataList().getNOTIFICATION_USERS() != null) {
                    NcrNotificationUsers ncrNotificationUsers = new NcrNotificationUsers();
                    ncrNotificationUsersList = commonService.parseNucluesData(ncrDetailList.getDataList().getNOTIFICATION_USERS(), ncrNotificationUsers);
                    if(ncrNotificationUsersList.size() > 0){
                        for(NcrNotificationUsers ncrNotificationUsers1 : ncrNotificationUsersList){
                            ncrNotificationUsers1.setOperationId(0);
                        }
                    }
                }
                if (ncrDetailList.getDataList().getRESOLVE_USERS() != null) {
                    NcrResolveUsers ncrResolveUsers = new NcrResolveUsers();
                    ncrResolveUsersList = commonService.parseNucluesData(ncrDetailList.getDataList().getRESOLVE_USERS(), ncrResolveUsers);
                    if(ncrResolveUsersList.size() > 0){
                        for(NcrResolveUsers ncrResolveUsers1 : ncrResolveUsersList){
                            ncrResolveUsers1.setOperationId(0);
                        }
                    }
                }

                // The tags are cleared before the fields are filled. The text watchers added below
                // act only when a tag is non-null, so filling the form does not mark it as edited
                // or copy loaded text into ncrHeader. This matters on reloads, when watchers from
                // an earlier load are already attached.
                ncr_num.setTag(null);desc.setTag(null);notes.setTag(null);location.setTag(null);
                ncr_num.setText(ncrHeaderCustomList.get(0).getNCR_REF_NO());
                desc.setText(ncrHeaderCustomList.get(0).getNCR_DESCRIPTION());
                status.setText(ncrHeaderCustomList.get(0).getNCR_STATUS_STR());
                // Discipline is shown as CODE(NAME). getmasterDataResponse uses the same layout
                // when the user picks a discipline, so both ways of filling the field look alike.
                discipline.setText(ncrHeaderCustomList.get(0).getORIGIN_CODE() + "(" +
                    ncrHeaderCustomList.get(0).getORIGIN_NAME() + ")");
                location.setText(ncrHeaderCustomList.get(0).getNCR_LOCATION());
                notes.setText(ncrHeaderCustomList.get(0).getNCR_REMARKS());
                created_by.setText(ncrHeaderCustomList.get(0).getCREATED_BY_USER());
                if (ncrHeaderCustomList.get(0).getCREATED_ON() != null) {
                    // The stored timestamp is cleaned by removeUnwantedLetterDate, converted to
                    // 12-hour text and uppercased. The result has to parse with patternDate_show,
                    // because the date pickers read the field back with that pattern.
                    created_date.setText(commonService.convertTo12HourFormat((commonService.removeUnwantedLetterDate(ncrHeaderCustomList.get(0).getCREATED_ON()))).toUpperCase());
                }
                if (ncrHeaderCustomList.get(0).getTARGET_DATE() != null) {
                    target_date.setText(commonService.convertTo12HourFormat((commonService.removeUnwantedLetterDate(ncrHeaderCustomList.get(0).getTARGET_DATE()))).toUpperCase());
                }
                if(ncrResolveUsersList.size() > 0){
                    // Only the first resolve user is shown, with its origin name as the agency,
                    // even if more resolve records exist.
                    to_be_fixed_by.setText(ncrResolveUsersList.get(0).getUSER_NAME());
                    agency.setText(ncrResolveUsersList.get(0).getORIGIN_NAME());
                }
                area.setText(ncrHeaderCustomList.get(0).getAREA_CODE() + "(" + ncrHeaderCustomList.get(0).getAREA_DESCRIPTION() + ")");
                area_description.setText(ncrHeaderCustomList.get(0).getAREA_DESCRIPTION());

                String category = ncrHeaderCustomList.get(0).getCATEGORY_CODE() + "(" + ncrHeaderCustomList.get(
                    0).getCATEGORY_DESCRIPTION() + ")";
                if (!category
                    .startsWith("null")) {//a missing category code is concatenated as "null"
                    defect_category.setText(category);
                }
                rectification_remarks.setText(ncrHeaderCustomList.get(0).getRECTIFICATION_REMARKS());
                if (ncrHeaderCustomList.get(0).getRECTIFICATION_STATUS() != null) {
                    // The stored status is used directly as the spinner position, which depends on
                    // the order of the list built in onViewCreated.
                    spinner_rectification_status.setSelection(ncrHeaderCustomList.get(0).getRECTIFICATION_STATUS());
                }
                //adding values for temp arrays
                AreaList areaList = new AreaList();
                // The current area, discipline and resolve user are added to the selection lists
                // so that their dialogs open preselected. The lists are appended to, not replaced;
                // a successful save clears them before the reload fills them again.
                areaList.setAreaCode(ncrHeaderCustomList.get(0).getAREA_CODE());
                areaList.setAreaDescription(ncrHeaderCustomList.get(0).getAREA_DESCRIPTION());
                areaList.setAreaCodeId(ncrHeaderCustomList.get(0).getORD_AREA_ID());
                areaListsTemp.add(areaList);

                DisciplineNewCustomClass disciplineNewCustomClass = new DisciplineNewCustomClass();
                disciplineNewCustomClass.setORIGIN_CODE(ncrHeaderCustomList.get(0).getORIGIN_CODE());
                disciplineNewCustomClass.setORIGIN_NAME(ncrHeaderCustomList.get(0).getORIGIN_NAME());
                disciplineNewCustomClass.setORIGIN_ID(ncrHeaderCustomList.get(0).getORIGIN_ID());
                disciplineNewCustomClassListTemp.add(disciplineNewCustomClass);

                if(ncrResolveUsersList.size() > 0){
                    GetUserListResponse userListResponses = new GetUserListResponse();
                    userListResponses.setLoginName(ncrResolveUsersList.get(0).getLOGIN_NAME());
                    userListResponses.setUserName(ncrResolveUsersList.get(0).getUSER_NAME());
                    userListResponses.setUserId(ncrResolveUsersList.get(0).getUSER_ID());
                    userDialogListTemp.add(userListResponses);
                }
                //priority add
                for (int i = 0; i < docTaskStatusesList_priority.size(); i++) {
                    // The loaded id is compared with each option using Integer.equals. If no
                    // option matches, the field keeps whatever text it had before.
                    if (docTaskStatusesList_priority.get(i).getId().equals(ncrHeaderCustomList.get(0).getNCR_PRIORITY())) {
                        priority.setText(docTaskStatusesList_priority.get(i).getValue());
                    }
                }
                //severity add
                for (int i = 0; i < docTaskStatusesList_severity.size(); i++) {
                    if (docTaskStatusesList_severity.get(i).getId().equals(ncrHeaderCustomList.get(0).getSEVERITY())) {
                        severity.setText(docTaskStatusesList_severity.get(i).getValue());
                    }
                }

                //Approver add
                if(ncrHeaderCustomList.get(0).getAPPROVER1() != null){
                    // The approver token is rebuilt with 0 as the newly-added value, so
                    // onTokenAdded does not treat it as a user change or write the approver back
                    // into ncrHeader.
                    Person person = new Person(ncrHeaderCustomList.get(0).getAPPROVER_LOGIN(), ncrHeaderCustomList.get(0).getAPPROVER_USER(),
                        ncrHeaderCustomList.get(0).getAPPROVER1(), "ncr_approver",0, 0);
                    completionView_approver.addObjectAsync(person);
                }

                //Closure User add
                for (int i = 0; i < ncrClosureUserList.size(); i++) {
                    // Each closure token carries the user's IS_CLOSED value as its last argument.
                    // The operation id is set to 0 again, which keeps the loaded entry marked as
                    // unchanged.
                    ncrClosureUserList.get(i).setOperationId(0);
                    Person person = new Person(ncrClosureUserList.get(i).getLOGIN_NAME(), ncrClosureUserList.get(i).getUSER_NAME(),
                        ncrClosureUserList.get(i).getUSER_ID(), "ncr_authoriseClosure",0, ncrClosureUserList.get(i).getIS_CLOSED());
                    completionView_authorise_closure.addObjectSync(person);
                }

                //Notification User add
                for (int i = 0; i < ncrNotificationUsersList.size(); i++) {
                    // The notification tokens are rebuilt from the loaded list. onTokenAdded finds
                    // each user already present with id 0, so it adds no create record for them.
                    ncrNotificationUsersList.get(i).setOperationId(0);
                    Person person = new Person(ncrNotificationUsersList.get(i).getLOGIN_NAME(), ncrNotificationUsersList.get(i).getUSER_NAME(),
                        ncrNotificationUsersList.get(i).getUSER_ID(), "ncr_notify",
                            0, 0);
                    completionView_notify.addObjectAsync(person);
                }

                // The field listeners and the clear-icon touch handlers are attached only here,
                // once the form holds real data, so the dialogs open with the current selections.
                discipline.setOnClickListener(this);
                clearEditTextValue(discipline, "discipline");
                defect_category.setOnClickListener(this);
                clearEditTextValue(defect_category, "defect_category");
                area.setOnClickListener(this);
                clearEditTextValue(area, "area");
                created_date.setOnClickListener(this);
                target_date.setOnClickListener(this);
                img_view_add.setOnClickListener(this);
                to_be_fixed_by.setOnClickListener(this);
                clearEditTextValue(to_be_fixed_by, "to_be_fixed_by");
                priority.setOnClickListener(this);
                severity.setOnClickListener(this);
                userId = sharedpreferences.getInt("UserId", -1);


                // The adapter gets the same list object as ncrImagesList, so deletions made
                // through the adapter also change the fragment's list. The placeholder image is
                // shown only when the record has no images.
                ncrImageAdapater = new NcrImageAdapater(ncrImagesList);
                ncr_image_recycler.setAdapter(ncrImageAdapater);
                if (ncrImagesList.size() == 0) {
                    set_image.setVisibility(View.VISIBLE);
                }




                Gson gson = new Gson();
                String ncrHeaderCustomList_test = gson.toJson(ncrHeaderCustomList);
                String ncrClosureUserList_test = gson.toJson(ncrClosureUserList);
                String ncrImagesList_test = gson.toJson(ncrImagesList);
                String ncrDocumentsList_test = gson.toJson(ncrDocumentsList);
                String ncrFilesList_test = gson.toJson(ncrFilesList);
                String ncrResolveUsersList_test = gson.toJson(ncrResolveUsersList);
                String ncrNotificationUsersList_test = gson.toJson(ncrNotificationUsersList);

                Log.d("ncrHeaderCustomList", "" + ncrHeaderCustomList);
                Log.d("ncrClosureUserList", "" + ncrClosureUserList);
                Log.d("ncrImagesList", "" + ncrImagesList);
                Log.d("ncrDocumentsList", "" + ncrDocumentsList);
                Log.d("ncrFilesList", "" + ncrFilesList);
                Log.d("ncrResolveUsersList", "" + ncrResolveUsersList);
                Log.d("ncrNotificationUsersList", "" + ncrNotificationUsersList);

                // The rectification controls are always read-only in this tab; fieldEnabler only
                // ever disables them further.
                spinner_rectification_status.setEnabled(false);
                rectification_remarks.setEnabled(false);
                rectification_remarks.setFocusable(false);
                rectification_remarks.setClickable(false);

                // The creator check uses Integer.equals against the preference user id, which is
                // -1 when no "UserId" preference is stored, so no record matches an unknown user.
                if (ncrHeaderCustomList.get(0).getCREATED_BY().equals(userId)) {
                    isCreator = true;
                }
                if(ncrHeaderCustomList.get(0).getAPPROVER() != null){
                if (ncrHeaderCustomList.get(0).getAPPROVER().equals(userId)) {
                    isApprover = true;
                    }
                }

                if(ncrResolveUsersList.size() > 0){
                    // Only the first resolve user counts for this flag, which controls field
                    // locking. The closure check below accepts any matching entry.
                    if(ncrResolveUsersList.get(0).getUSER_ID().equals(userId)){
                        isToBeFixedBy = true;
                    }
                }

                if(ncrClosureUserList.size() > 0){
                    for(int i=0;i<ncrClosureUserList.size();i++){
                        if(ncrClosureUserList.get(i).getUSER_ID().equals(userId)){
                            isAuthoriseClosure = true;
                        }
                    }
                }
                // post is not sticky, so only the subscribers registered at this moment receive
                // the documents, files, role flags and status. A tab that registers later does not
                // get this event.
                EventBus.getDefault()
                    .post(new NcrDetailsTransferFragment2(ncrDocumentsList, ncrFilesList, isApprover, isToBeFixedBy,
                        isAuthoriseClosure, isCreator,ncrStatus));

                // Each watcher copies the new text into ncrHeader and marks the form edited, but
                // only once the load has set the field's tag to 1, so that only text the user
                // types counts as an edit.
                ncr_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(ncr_num.getTag() != null){
                            snagEdited();
                            String text = s.toString();
                            ncrHeader.setNCR_REF_NO(text);}
                    }
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable s) {}
                });

                desc.addTextChangedListener(new TextWatcher() {
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(desc.getTag() != null){
                            snagEdited();
                            String text = s.toString();
                        ncrHeader.setNCR_DESCRIPTION(text);}
                    }
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable s) {}
                });

                notes.addTextChangedListener(new TextWatcher() {
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(notes.getTag() != null){
                            snagEdited();
                            String text = s.toString();
                        ncrHeader.setNCR_REMARKS(text);}
                    }
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable s) {}
                });

                location.addTextChangedListener(new TextWatcher() {
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(location.getTag() != null){
                            snagEdited();
                            String text = s.toString();
                        ncrHeader.setNCR_LOCATION(text);}
                    }
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void afterTextChanged(Editable s) {}
                });

                //flag permits the status update, flag2 marks the users who are not permitted to update

                int i = sharedpreferences.getInt("UserId", -1);
                // This second role check compares the header approver and every resolve and
                // closure user's id by value with the preference user id. Its result, unlike the
                // first set, decides only the status-update permission.
                if (ncrHeaderCustomList.get(0).getAPPROVER() != null) {
                    if (i == ncrHeaderCustomList.get(0).getAPPROVER()) {
                        isApprover1 = true;
                    }
                }
                for (int a=0;a<ncrResolveUsersList.size();a++) {
                    if ((ncrResolveUsersList.get(a).getUSER_ID() == i)) {
                        isToBeFixedBy1 = true;
                    }
                }
                for (int a = 0; a<ncrClosureUserList.size(); a++) {
                    if ((ncrClosureUserList.get(a).getUSER_ID()==i)) {
                        isAuthorizeClosure1 = true;
                        }
                }

                // for permit to update the status

                if (isApprover1 ==false && isAuthorizeClosure1 ==false && isAuthorizeClosure1 ==false){
                    // flag2 is set only for a viewer who is neither approver nor closure user nor
                    // creator.
                    if(isCreator ==false) {
                        flag2 = true;
                    }
                }
                // The permission depends on status and role. Status 1 or 6 needs the approver.
                // Status 2 accepts any of approver, to-be-fixed-by or closure user, since every
                // branch of the chain sets flag. Status 3 needs to-be-fixed-by, 4 needs
                // to-be-fixed-by or closure, and 5 needs closure.
                if((ncrHeaderCustomList.get(0).getNCR_STATUS() == 1 ||
                ncrHeaderCustomList.get(0).getNCR_STATUS() == 6)){
                    if(isApprover1){
                        flag = true;
                    }
                }
                if(ncrHeaderCustomList.get(0).getNCR_STATUS() == 2){
                    if(isApprover1 && isToBeFixedBy1 && isAuthorizeClosure1){
                        flag= true;
                    }
                    else  if (isApprover1 && isAuthorizeClosure1) {
                        flag = true;
                    } else if (isToBeFixedBy1 && isAuthorizeClosure1) {
                        flag = true;
                    } else if (isApprover1 && isToBeFixedBy1) {
                        flag = true;
                    }
                    else if(isApprover1){
                        flag = true;
                    }
                    else if (isToBeFixedBy1){
                        flag = true;
                    }
                    else if(isAuthorizeClosure1){
                        flag = true;
                    }
                }

                if (ncrHeaderCustomList.get(0).getNCR_STATUS() == 3) {
                    if(isToBeFixedBy1){
                        flag = true;
                    }
                }
                if (ncrHeaderCustomList.get(0).getNCR_STATUS() == 4) {
                    if (isToBeFixedBy1 && isAuthorizeClosure1) {
                        flag = true;
                    } else  if (isAuthorizeClosure1) {
                        flag = true;
                    } else if (isToBeFixedBy1) {
                        flag = true;
                    }

                }
                if (ncrHeaderCustomList.get(0).getNCR_STATUS() == 5) {
                    if (isAuthorizeClosure1) {
                        flag = true;
                    }
                }



                // Field locking needs the role flags computed just above. The tags are set
                // afterwards, so from this point on, text the user types goes through the watchers
                // into ncrHeader.
                fieldEnabler("Load");
                ncr_num.setTag(1);
                desc.setTag(1);
                notes.setTag(1);
                location.setTag(1);
            }
        } catch (Exception e){
            Log.d(TAG, "ncrDetailResponse: " + e.getMessage()) ;
        }

    }
    @Override
    public void ncrDetailResponseStatus(DataResponse ncrDetailList) {
        try {
            pd.dismiss();
            if(ncrDetailList.getDataList() != null){
                flagStatus = true;
                if (ncrDetailList.getDataList().getNCR_HEADER() != null){
                    NcrHeaderCustom ncrHeaderCustom = new NcrHeaderCustom();
                    ncrHeaderCustomList = commonService.parseNucluesData(ncrDetailList.getDataList().getNCR_HEADER(), ncrHeaderCustom);
                    status.setText(ncrHeaderCustomList.get(0).getNCR_STATUS_STR());
                    if(ncrHeaderCustomList.get(0).getRECTIFICATION_STATUS() != null){
                        spinner_rectification_status.setSelection(ncrHeaderCustomList.get(0).getRECTIFICATION_STATUS());
                    }
                    rectification_remarks.setText(ncrHeaderCustomList.get(0).getRECTIFICATION_REMARKS());
                    ncrStatus = ncrHeaderCustomList.get(0).getNCR_STATUS();
                    // This is the same rule as in ncrDetailResponse, written as one expression.
                    // For example, status 4 with a viewer who is only a closure user gives true,
                    // and status 3 with only an approver gives false.
                    flag = ((ncrStatus == 1 || ncrStatus == 6) && isApprover1)
                        || (ncrStatus == 2 && (isApprover1 || isToBeFixedBy1 || isAuthorizeClosure1))
                        || (ncrStatus == 3 && isToBeFixedBy1)
                        || (ncrStatus == 4 && (isToBeFixedBy1 || isAuthorizeClosure1))
                        || (ncrStatus == 5 && isAuthorizeClosure1);
                }
                if (ncrDetailList.getDataList().getIMAGES() != null) {
                    NcrImages ncrImages = new NcrImages();
                    ncrImagesList = commonService.parseNucluesData(ncrDetailList.getDataList().getIMAGES(), ncrImages);
                }
                if (ncrDetailList.getDataList().getCLOSURE_USERS() != null) {
                    // Each pass rebuilds a Person from the head of the list, removes the head, and
                    // then strips any null entries, so the next get(0) never reads a null record.
                    while (ncrClosureUserList.size() > 0){
                        Person person = new Person(ncrClosureUserList.get(0).getLOGIN_NAME(), ncrClosureUserList.get(0).getUSER_NAME(),
                            ncrClosureUserList.get(0).getUSER_ID(), "ncr_authoriseClosure",0, ncrClosureUserList.get(0).getIS_CLOSED());
                        ncrClosureUserList.remove(0);
                        while (ncrClosureUserList.remove(null));
                        completionView_authorise_closure.removeObjectSync(person);
                    }
                    NcrClosureUsers ncrClosureUsers = new NcrClosureUsers();
                    // The new closure records are tagged with id 0 and shown as tokens. Because
                    // flagStatus is true, onTokenAdded adds no create records for them.
                    ncrClosureUserList = commonService.parseNucluesData(ncrDetailList.getDataList().getCLOSURE_USERS(), ncrClosureUsers);
                    if(ncrClosureUserList.size() > 0){
                        for(NcrClosureUsers ncrClosureUsers1: ncrClosureUserList){
                            ncrClosureUsers1.setOperationId(0);
                            Person person = new Person(ncrClosureUsers1.getLOGIN_NAME(), ncrClosureUsers1.getUSER_NAME(),
                                ncrClosureUsers1.getUSER_ID(), "ncr_authoriseClosure",0, ncrClosureUsers1.getIS_CLOSED());
                            completionView_authorise_closure.addObjectSync(person);
                        }
                    }
                    completionView_authorise_closure.performCollapse(true);
                }

                // A reply with no images leaves the current adapter and its rows as they were.
                if (ncrImagesList.size() > 0) {
                    set_image.setVisibility(View.GONE);
                    ncrImageAdapater = new NcrImageAdapater(ncrImagesList);
                    ncr_image_recycler.setAdapter(ncrImageAdapater);
                }

                // The form is locked again for the new status, and only then is flagStatus
                // cleared, so token changes made while locking are not recorded either. The new
                // status is then posted again for the other tab.
                fieldEnabler("Load");
                flagStatus = false;
                EventBus.getDefault()
                    .post(new NcrDetailsTransferFragment2(ncrDocumentsList, ncrFilesList, isApprover, isToBeFixedBy,
                        isAuthoriseClosure, isCreator, ncrStatus));
            }
        } catch (Exception e) {
            Log.d(TAG, "ncrDetailResponseStatus: " + e.getMessage());
        }
    }

    @Override
    public void ncrDetailResponseCondition(DataResponse ncrDetailList) {
        // Replaces the image strip only. The old list is cleared first and the adapter told,
        // because the adapter holds that same list object. The new list is parsed from the reply,
        // and a new adapter is set if it has entries.
        try {
            pd.dismiss();
            if (ncrDetailList.getDataList().getIMAGES() != null) {
                ncrImagesList.clear();
                if (ncrImageAdapater != null) {
                    ncrImageAdapater.notifyDataSetChanged();
                }
                for (int i=0; i<ncrDetailList.getDataList().getIMAGES().size();i++){
                    NcrImages ncrImages = new NcrImages();
                    ncrImagesList = commonService.parseNucluesData(ncrDetailList.getDataList().getIMAGES(), ncrImages);
                }
                if (ncrImagesList.size() > 0) {
                    set_image.setVisibility(View.GONE);
                    ncrImageAdapater = new NcrImageAdapater(ncrImagesList);
                    ncr_image_recycler.setAdapter(ncrImageAdapater);
                }
            }

        }
        catch (Exception e){
            Log.d(TAG, "ncrDetailResponseCondition: " + e.getMessage());
        }
    }

    @Override public void ncrDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "ncrDetailError: " + e.getMessage()) ;
        }

    }

    @Override public void getAreaCodeResponse(AreaListResponse getAreaCodeList) {
        try {
            pd.dismiss();
            // An empty area list shows a toast instead of the dialog. A selection fills the area
            // as CODE(DESCRIPTION) and the description field, and writes ORD_AREA_ID. An empty
            // selection only clears the area text.
            if (getAreaCodeList.getAreaList().size() == 0) {
                commonService.showToast("Area Code not available.", getContext());
            } else {
                List<AreaList> areaLists = getAreaCodeList.getAreaList();
                SnagAreaDialog areaDialog = new SnagAreaDialog(getContext(), areaLists,
                    "Area",areaListsTemp);
                areaDialog.setCancelable(true);
                areaDialog.setCanceledOnTouchOutside(false);
                areaDialog.show();
                areaDialog.setSnagAreaListener(new SnagAreaListener() {
                    @Override
                    public void snagAreaValueSelected(List<AreaList> areaLists) {
                        if(areaLists.size()>0){
                            snagEdited();
                            areaListsTemp = areaLists;
                            area.setText(areaLists.get(0).getAreaCode() + "(" + areaLists.get(0).getAreaDescription() + ")");
                            area_description.setText(areaLists.get(0).getAreaDescription());
                            ncrHeader.setORD_AREA_ID(areaLists.get(0).getAreaCodeId());
                        }else{
                            area.setText("");
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(TAG, "getAreaCodeResponse: " + e.getMessage()) ;
        }
    }

    @Override public void getAreaCodeError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getAreaCodeError: " + e.getMessage()) ;
        }
    }

    @Override public void getDefectCategoryResponse(DataResponse getCategoryResponse) {
        // Each row of DEFECT_CATEGORY_LIST is a list of field-name and value pairs. The loop
        // copies each matching name, ignoring case, into one DefectCategoryCustomClass. Numeric
        // fields are parsed only when non-null, and a null PARENT_CATEGORY_ID is stored as -1.
        try {
            pd.dismiss();
            if (getCategoryResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(getCategoryResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST() != null) {
                    try {
                        pd.dismiss();
                        if (getCategoryResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                            commonService.showNucleusError(getCategoryResponse.getProcessDetails().get(0).getErrorDetails(),
                                getContext());
                        } else {
                            if (getCategoryResponse.getDataList() != null) {
                                for (int i = 0; i < getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().size(); i++) {
                                    DefectCategoryCustomClass defectCategoryCustomClass = new DefectCategoryCustomClass();
                                    for (int j = 0; j < getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).size(); j++) {
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("DEFECT_CATEGORY_ID")) {
                                            if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                j).getValue() != null) {
                                                defectCategoryCustomClass.setDefectCategoryId(
                                                    Integer.valueOf(getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(
                                                        i).get(j).getValue()));
                                            }
                                        }

                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase(
                                            "CATEGORY_CODE")) {
                                            defectCategoryCustomClass.setCategoryCode(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase(
                                            "CATEGORY_DESCRIPTION")) {
                                            defectCategoryCustomClass.setCategoryDescription(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("PARENT_CATEGORY_ID")) {
                                            if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                j).getValue() == null) {
                                                defectCategoryCustomClass.setParentCategoryId(-1);
                                            } else {
                                                defectCategoryCustomClass.setParentCategoryId(
                                                    Integer.valueOf(getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(
                                                        i).get(j).getValue()));
                                            }
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase(
                                            "PARENT_DEFECT_CODE")) {
                                            defectCategoryCustomClass.setParentDefectCode(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase(
                                            "PARENT_DEFECT_DESC")) {
                                            defectCategoryCustomClass.setParentDefectDesc(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase(
                                            "CATEGORY_LEVEL")) {
                                            if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                j).getValue() != null) {
                                                defectCategoryCustomClass.setCategoryLevel(
                                                    Integer.valueOf(getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(
                                                        i).get(j).getValue()));
                                            }
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase(
                                            "SL_NO")) {
                                            if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                j).getValue() != null) {
                                                defectCategoryCustomClass.setSlNo(
                                                    Integer.valueOf(getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                        j).getValue()));
                                            }
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("CREATED_BY")) {
                                            if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                j).getValue() != null) {
                                                defectCategoryCustomClass.setCreatedBy(
                                                    Integer.valueOf(getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(
                                                        i).get(j).getValue()));
                                            }
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("CREATED_USER_NAME")) {
                                            defectCategoryCustomClass.setCreatedUserName(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("CREATED_ON")) {
                                            defectCategoryCustomClass.setCreatedOn(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_CODE_0")) {
                                            defectCategoryCustomClass.setLevelCode0(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_CODE_1")) {
                                            defectCategoryCustomClass.setLevelCode1(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_CODE_2")) {
                                            defectCategoryCustomClass.setLevelCode2(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_CODE_3")) {
                                            defectCategoryCustomClass.setLevelCode3(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_CODE_4")) {
                                            defectCategoryCustomClass.setLevelCode4(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_DESC_0")) {
                                            defectCategoryCustomClass.setLeveldesc0(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_DESC_1")) {
                                            defectCategoryCustomClass.setLeveldesc1(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_DESC_2")) {
                                            defectCategoryCustomClass.setLeveldesc2(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_DESC_3")) {
                                            defectCategoryCustomClass.setLeveldesc3(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_DESC_4")) {
                                            defectCategoryCustomClass.setLeveldesc4(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_CODE")) {
                                            defectCategoryCustomClass.setLevelcode(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("LEVEL_DESC")) {
                                            defectCategoryCustomClass.setLeveldesc(
                                                getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().
                                            equalsIgnoreCase("IS_CHILD_EXIST")) {
                                            if (getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(
                                                j).getValue() != null) {
                                                defectCategoryCustomClass.setIsChildExists(
                                                    Integer.parseInt(getCategoryResponse.getDataList().getDEFECT_CATEGORY_LIST().get(
                                                        i).get(j).getValue()));
                                            }
                                        }
                                    }
                                    // One object is added per row, in reply order. The dialog
                                    // builds its tree from this list, so the list has to be
                                    // cleared before each request, which onClick does.
                                    defectCategoryCustomClassList.add(defectCategoryCustomClass);
                                }
                                Gson gson = new Gson();
                                String jsonInString = gson.toJson(defectCategoryCustomClassList);
                                if (defectCategoryCustomClassList.size() == 0) {
                                    commonService.showToast("Defect Category is not available.", getContext());
                                } else {
                                    Log.d("xxx", defectCategoryCustomClassList.size() + "");
                                    SnagTreeDialog snagTreeDialog = new SnagTreeDialog(getContext(), defectCategoryCustomClassList
                                        , "Defect Category");
                                    snagTreeDialog.setCancelable(true);
                                    snagTreeDialog.setCanceledOnTouchOutside(false);
                                    snagTreeDialog.show();
                                    // The chosen category's display text goes into the field, and
                                    // the id of the first selected category goes into ncrHeader.
                                    snagTreeDialog.setSnagTreeListener(new SnagTreeListener() {
                                        @Override
                                        public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryList, String
                                            displayView) {
                                            snagEdited();
                                            defect_category.setText(displayView);
                                            ncrHeader.setDEFECT_CATEGORY_ID(defectCategoryList.get(0).getDefectCategoryId());
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "getDefectCtegoryResponse: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getDefectCategoryResponse: " + e.getMessage());
        }
    }

    @Override public void getDefectCategoryError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "getDefectCategoryError: d" + e.getMessage());
        }
    }

    @Override public void getDownloadFileResponse(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            // Continues only when showError returns true. The server path is cut after its last
            // "TEMP" plus one separator, five characters in all, and backslashes become slashes.
            // For example, "X\TEMP\a\b.jpg" becomes "a/b.jpg".
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                String path = downloadFileResponse.getFilePath()
                    .substring(downloadFileResponse.getFilePath().lastIndexOf("TEMP") + 5, downloadFileResponse.getFilePath().length())
                    .replace("\\", "/");
                commonService.allDownloadDocumentDownloadDocument(path, getContext());
            }
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileResponse: " + e.getMessage());
        }
    }
    @Override public void getDownloadFileResponseBackground(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                // Same path cut as the download callback. The viewer URL is the stored server URL
                // up to the character before "SVC", followed by "/TEMP/" and the path. For a base
                // of the form root/SVC/rest, that gives root/TEMP/a/b.jpg. Tapping a thumbnail
                // asks for this "background" download.
                String path = downloadFileResponse.getFilePath().substring(downloadFileResponse.getFilePath().lastIndexOf("TEMP") + 5,
                    downloadFileResponse.getFilePath().length())
                    .replace("\\", "/");
                String baseUrl = sharedpreferences.getString("Server_URL", "");
                String serverUrl =
                    baseUrl.substring(0, baseUrl.indexOf("SVC") - 1) +
                     "/TEMP/" + path;
                NcrViewImageDialog dialog = new NcrViewImageDialog(getContext(), serverUrl,"EditNcrFragment1",path);
                dialog.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileResponseBackground: " + e.getMessage());
        }
    }

    @Override public void getDownloadFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileError: " + e.getMessage()) ;
        }
    }

    @Override public void getUpdateNcrImage(ProcessResponse updateNcrImageCallBack, List<NcrImages> snagImage, String requestFrom) {
        try {
            pd.dismiss();
            // The first process detail's error list decides between an error dialog and a success
            // toast. Only an "Add Image" request then reloads the record with the "Removal" tag,
            // so the new images appear with their server file ids.
            if (updateNcrImageCallBack.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(updateNcrImageCallBack.getProcessDetails().get(0).getErrorDetails(),
                    getContext());
            } else {
                commonService.showToast(getString(R.string.Str_Image_Attached_Successfully), getContext());
                if (requestFrom.equalsIgnoreCase("Add Image")) {
                    ncrEdittab1Presner = new NcrEdittab1Presner(this);
                    ncrEdittab1Presner.getNcrDetails(ncrId, "Removal");
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getUpdateSnagImage: " + e.getMessage()) ;
        }
    }

    @Override public void getNcrUpdateImageResponse(ProcessResponse deleteNcrImageCallBack, String from, int Position) {
        try {
            pd.dismiss();
            // On success, a "DeleteImage" request removes the row at the position that was sent
            // with the request. The row is removed from the adapter's list, which is the same list
            // object the fragment shows.
            if (deleteNcrImageCallBack.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(deleteNcrImageCallBack.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                if (from.equalsIgnoreCase("DeleteImage")) {
                    commonService.showToast(getString(R.string.Str_Image_Removed_Successfully), getContext());
                    if(ncrImageAdapater != null){
                    ncrImageAdapater.refreshData(Position);}
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getNcrUpdateImageResponse: " + e.getMessage()) ;
        }
    }

    @Override public void getNcrUpdateError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getNcrUpdateError: " + e.getMessage()) ;
        }
    }

    @Override public void getUserDetailsResponse(GetUserDetailsResponse getUserDetailsResponse) {
        try {
            // Only the first user detail's origin name is used, and it is shown as the agency of
            // the chosen rectifier. An empty or null list leaves the agency text as it was.
            pd.dismiss();
            if(getUserDetailsResponse != null){
                userDetailsResponseList = getUserDetailsResponse.getUserDetailsListResponse();
                if(userDetailsResponseList != null && userDetailsResponseList.size() != 0){
                    agency.setText(userDetailsResponseList.get(0).getOriginName());
                }
            }
        }catch (Exception e){
            Log.d(TAG, "getUserDetailResponseView: " + e.getMessage()) ;
        }
    }

    @Override public void getUserDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUserDetailResponseError: " + e.getMessage()) ;
        }
    }

    @Override public void getmasterDataResponse(GetMasterDataResponse getmasterData) {
        try {
            pd.dismiss();
            // The discipline list is replaced only when the reply has an ORIGIN section. Otherwise
            // the previous list is shown again, or a toast appears if there never was one.
            if (getmasterData.getDataList().getORIGIN() != null) {
                disciplineNewCustomClassList.clear();
                DisciplineNewCustomClass disciplineNewCustomClass = new DisciplineNewCustomClass();
                disciplineNewCustomClassList =
                    commonService.parseNucluesData(getmasterData.getDataList().getORIGIN(), disciplineNewCustomClass);
            }
            if (disciplineNewCustomClassList.size() == 0) {
                commonService.showToast(getString(R.string.Str_discipline_Code_Not_Avilable), getContext());
            } else {
                DisciplineDialog dialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline",
                    disciplineNewCustomClassListTemp);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setDisciplineListener(new SnagDisciplineListener() {
                    @Override
                    public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineCustomClassList) {
                        if(disciplineCustomClassList.size() > 0){
                            snagEdited();
                            // The selection becomes the dialog's preselection. The discipline is
                            // shown as CODE(NAME), and its ORIGIN_ID goes into both origin_id and
                            // ncrHeader.
                            disciplineNewCustomClassListTemp = disciplineCustomClassList;
                            discipline.setText(disciplineCustomClassList.get(0).getORIGIN_CODE() + "(" +
                                disciplineCustomClassList.get(0).getORIGIN_NAME() + ")");
                            origin_id = disciplineCustomClassList.get(0).getORIGIN_ID();
                            ncrHeader.setORIGIN_ID(disciplineCustomClassList.get(0).getORIGIN_ID());
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(TAG, "getmasterDataResponse: " + e.getMessage()) ;
        }
    }

    @Override public void getmasterDataError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getmasterDataError: " + e.getMessage()) ;
        }
    }

    @Override public void getNcrUpdateResponse(ProcessResponse getNcrUpdateCallBack) {
        try {
            pd.dismiss();
            // The outer and inner checks test the same condition. On errors, the server's messages
            // are shown and nothing is reset, so the user can correct the form and save again with
            // all edits kept.
            if (getNcrUpdateCallBack.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                if (getNcrUpdateCallBack.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(getNcrUpdateCallBack.getProcessDetails().get(0).getErrorDetails(), getContext());
                }
            } else {
                commonService.showToast(getString(R.string.Str_Ncr_Updated_Successfully), getContext());
                // A successful save resets the pending state before reloading: a fresh header,
                // no notify or closure tokens, empty pending user lists, empty dialog selections
                // and images, and the edited flag removed.
                ncrHeader = null;
                ncrHeader = new NCRHeader();
                // Each loop walks over a copy of the token list, so removing a token does not
                // change the list being iterated. The approver token is not removed here; it is
                // rebuilt by the reload.
                for (Person person : new ArrayList<>(completionView_notify.getObjects())) {
                    completionView_notify.removeObjectSync(person);
                }
                for (Person person : new ArrayList<>(completionView_authorise_closure.getObjects())) {
                    completionView_authorise_closure.removeObjectSync(person);
                }
                ncrResolveUsersList.clear();
                ncrNotificationUsersList.clear();
                ncrClosureUserList.clear();
                editor = sharedpreferences.edit();
                userDialogListTemp.clear();
                disciplineNewCustomClassListTemp.clear();
                areaListsTemp.clear();
                ncrImagesList.clear();
                editor = sharedpreferences.edit();
                // The edited flag is removed only after the token removals above, so any
                // snagEdited call they cause is cleared as well before the reload fills the form
                // again.
                editor.remove("defectNcrEditPageStatus");
                editor.apply();
                ncrEdittab1Presner = new NcrEdittab1Presner(this);
                ncrEdittab1Presner.getNcrDetails(ncrId,"Load");
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getNcrUpdateResponse: " + e.getMessage()) ;
        }
    }

    @Override public void getUpdateError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateError: " + e.getMessage()) ;
        }
    }

    //multiple image upload file
    @Override public void getManageFileResponse(ManageFileResponse getManageFileResponse) {

        // The returned file ids are copied into ncrImagesTemp by position. This relies on the
        // reply following the order of the list passed to manageFileApi, which onTaskCompleted
        // builds from ncrImagesTemp in the same order. The records are then attached with the same
        // "Add Image" tag that getUpdateNcrImage checks.
        try {
            pd.dismiss();
            if (commonService.showError(getManageFileResponse.getErrorMsg(), getContext())) {
                for (int i = 0; i < getManageFileResponse.getFileResponse().size(); i++) {
                    ncrImagesTemp.get(i).setFILE_ID(getManageFileResponse.getFileResponse().get(i).getFileID());
                }
                ncrEdittab1Presner = new NcrEdittab1Presner(this);
                ncrEdittab1Presner.updatencrdetails(ncrId, null, null, ncrImagesTemp, "Add Image", 0);
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getManageFileResponse: " + e.getMessage()) ;
        }

    }

    @Override public void getManageFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getManageFileError: " + e.getMessage()) ;
        }
    }

    private void clearEditTextValue(final EditText et, final String fromWhichEt) {
        // Only an ACTION_UP landing within the right drawable's width from the right edge counts
        // as a tap on the close icon. Index 2 is the right side in getCompoundDrawables. For
        // example, in a 400-pixel field with a 48-pixel icon, touches at x of 352 or more count.
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A touch on the icon returns true, which consumes it, so the field's click
                    // listener does not also open its dialog. Other touches return false, and the
                    // dialog opens as usual.
                    if (event.getX() >= (et.getWidth() - et.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        et.setLongClickable(false);
                        if(!et.getText().toString().equalsIgnoreCase("")){
                            et.setText("");
                            // The category, discipline and area ids are set to Integer.MIN_VALUE
                            // in ncrHeader, and each clear marks the form as edited.
                            if (fromWhichEt.equalsIgnoreCase("defect_category")) {
                                snagEdited();
                                ncrHeader.setDEFECT_CATEGORY_ID(Integer.MIN_VALUE);
                            } else if (fromWhichEt.equalsIgnoreCase("to_be_fixed_by")) {
                                snagEdited();
                                if(ncrResolveUsersList !=null){
                                    for (int i = 0; i < ncrResolveUsersList.size(); i++) {
                                        // The resolve record whose login name matches the current
                                        // selection is marked for removal; it is not deleted, so
                                        // the save can tell the server to drop it. The selection,
                                        // the field and the agency are then cleared.
                                        if (ncrResolveUsersList.get(i).getLOGIN_NAME().equals(userDialogListTemp.get(0).getLoginName())) {
                                            ncrResolveUsersList.get(i).setOperationId(removeResolveUsers);
                                        }
                                    }
                                }
                                userDialogListTemp.clear();
                                to_be_fixed_by.setText("");
                                if (!agency.getText().toString().equalsIgnoreCase("")) {
                                    agency.setText("");
                                }
                            } else if(fromWhichEt.equalsIgnoreCase("discipline")){
                                snagEdited();
                                disciplineNewCustomClassListTemp.clear();
                                discipline.setText("");
                                ncrHeader.setORIGIN_ID(Integer.MIN_VALUE);
                            }else if(fromWhichEt.equalsIgnoreCase("area")){
                                snagEdited();
                                areaListsTemp.clear();
                                area.setText("");
                                area_description.setText("");
                                ncrHeader.setORD_AREA_ID(Integer.MIN_VALUE);
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onTokenAdded(Person token) {
        if(token.getFrom() != null){
            // An approver token changes ncrHeader only when it was picked from the suggestions,
            // with newly-added set to 1. The token rebuilt from a loaded record passes 0 and is
            // ignored.
            if(token.getFrom().equalsIgnoreCase("ncr_approver")){
                if(token.getNewleyAdded() == 1){
                    snagEdited();
                    ncrHeader.setAPPROVER(token.getUserId());
                }
            }else if(token.getFrom().equalsIgnoreCase("ncr_notify")){
                if(token.getNewleyAdded() == 1){
                    snagEdited();
                }
                while (ncrNotificationUsersList.remove(null));
                // Counts entries that are either a different user or already marked for removal.
                // If that count equals the list size, no active entry exists for this user and a
                // create record is added. For example, with A(0) and B(remove): adding B counts 2
                // of 2 and adds a record, while adding A counts 1 of 2 and adds nothing.
                int flagNotificationUser = 0;
                Log.d("Hello","Hi");
                for (int i=0;i<ncrNotificationUsersList.size();i++) {
                    if(((ncrNotificationUsersList.get(i).getUSER_ID()) != (token.getUserId()))
                        || ncrNotificationUsersList.get(i).getOperationId() == removeNotificationUsers){
                        flagNotificationUser = flagNotificationUser + 1;
                    }
                }
                if((flagNotificationUser == ncrNotificationUsersList.size())){
                    NcrNotificationUsers nu = new NcrNotificationUsers();
                    nu.setOperationId(createNotificationUsers);
                    nu.setUSER_ID(token.getUserId());
                    nu.setLOGIN_NAME(token.getName());
                    nu.setUSER_NAME(token.getUserName());
                    nu.setNewelyAdded(1);
                    ncrNotificationUsersList.add(nu);
                }
            }else if(token.getFrom().equalsIgnoreCase("ncr_authoriseClosure")){
                // Closure tokens follow the same counting rule as the notify tokens, but the whole
                // block is skipped while ncrDetailResponseStatus is rebuilding the closure tokens,
                // with flagStatus set to true.
                if(flagStatus != true){
                if(token.getNewleyAdded() == 1){
                    snagEdited();
                }
                while (ncrClosureUserList.remove(null));
                int flagClosureUser = 0;
                for (int i=0;i<ncrClosureUserList.size();i++) {
                    if(((ncrClosureUserList.get(i).getUSER_ID()) != (token.getUserId()))
                        || ncrClosureUserList.get(i).getOperationId() == removeClosureusers){
                        flagClosureUser = flagClosureUser + 1;
                    }
                }
                if((flagClosureUser == ncrClosureUserList.size())){
                    NcrClosureUsers cu = new NcrClosureUsers();
                    cu.setOperationId(createClosureUsers);
                    cu.setUSER_ID(token.getUserId());
                    cu.setLOGIN_NAME(token.getName());
                    cu.setUSER_NAME(token.getUserName());
                    cu.setNewelyAdded(1);
                    ncrClosureUserList.add(cu);
                }
                }
            }
            }
    }

    @Override public void onTokenRemoved(Person token) {

        if(token.getFrom() != null){
        if(token.getFrom().equalsIgnoreCase("ncr_approver")){
            // Removing the approver token stores Integer.MIN_VALUE in the header's approver and
            // marks the form edited.
            ncrHeader.setAPPROVER(Integer.MIN_VALUE);
            snagEdited();
        } else if(token.getFrom().equalsIgnoreCase("ncr_notify")){
            snagEdited();
            while (ncrNotificationUsersList.remove(null));
            // Every record whose login name matches, ignoring case, is marked for removal and kept
            // in the list, so the save request can tell the server to drop that user.
            for (int i=0;i<ncrNotificationUsersList.size();i++) {
                if(token.getName().equalsIgnoreCase(ncrNotificationUsersList.get(i).getLOGIN_NAME())){
                    ncrNotificationUsersList.get(i).setOperationId(removeNotificationUsers);
                }
            }
        } else if(token.getFrom().equalsIgnoreCase("ncr_authoriseClosure")){
            // Closure removals are skipped while flagStatus is true. The status refresh removes
            // every closure token before rebuilding them, and those removals must not be recorded
            // as user changes.
            if(flagStatus != true){
            snagEdited();
            while (ncrClosureUserList.remove(null));
            for (int i=0;i<ncrClosureUserList.size();i++) {
                if(token.getName().equalsIgnoreCase(ncrClosureUserList.get(i).getLOGIN_NAME())){
                    ncrClosureUserList.get(i).setOperationId(removeClosureusers);
                }
            }
            }
        }
        }

    }

    @Override public void onTokenIgnored(Person token) {

    }

    //image upload section
    private void showChooser() {
        try {
            // The system document picker is limited to openable images on the device and allows
            // more than one to be chosen. The result comes back to onActivityResult with
            // REQUEST_CODE.
            Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            target.addCategory(Intent.CATEGORY_OPENABLE);
            target.setType("image/*");
            target.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
            target.putExtra(Intent.EXTRA_LOCAL_ONLY,true);
            startActivityForResult(target, REQUEST_CODE);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {

            try {
                // The batch state is reset first: pending records, paths, URIs and the counter.
                // This stops files from an earlier pick or capture from being uploaded again or
                // mixed into this batch.
                ncrImagesTemp.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (data != null) {
                    // A single choice arrives through getData with no clip data. A multiple choice
                    // arrives as clip data, whose URIs are all collected before their paths are
                    // resolved and checked. A null intent, as on cancel, does nothing.
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        String path = FileUtils.getPath(getContext(), uri);
                        Log.d("path", path);
                        // FileUtils resolves the URI to a local path. Format and control
                        // characters are then replaced with "/" in the same way as for camera
                        // paths, so both sources produce paths in the same form.
                        String correctedPath = path.replaceAll("\\p{C}", "/");   // need to remove a special character called \u200E
                        pathLocal.add(correctedPath);
                        pd.show();
                        String typeSize = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();

                        if (typeSize.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
                        } else {
                            //list the files that failed the type and size check, then upload the rest
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), typeSize);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0){
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
                                    }
                                }
                            });
                        }
                    }else{
                        Log.d("data",""+ data);
                        for (int i=0;i<data.getClipData().getItemCount();i++){
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                        for (int j=0;j<uris.size();j++) {
                            String correctedPath = FileUtils.getPath(getContext(), uris.get(j)).replaceAll("\\p{C}", "/");
                            pathLocal.add(correctedPath);
                        }
                        Log.d("path", "" + pathLocal);
                        pd.show();
                        String typeSize = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();

                        if (typeSize.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
                        } else {
                            //list the files that failed the type and size check, then upload the rest
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), typeSize);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0){
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "onActivityResult: " + e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each finished upload gets a record with the returned encoded name and the file as Base64.
     * While files remain, the counter moves on and the next upload starts. For three files, the
     * calls at 0 and 1 start the next files, and the call at 2 ends the batch. A single file goes
     * straight to the last branch.
     */
    @Override public void onTaskCompleted(String jsonText) {
        if (globalCounter < pathLocal.size() - 1) {
            NcrImages ncrImages = new NcrImages();
            ncrImages.setNCR_ID(ncrHeaderCustomList.get(0).getNCR_ID());
            // New records carry file id 0 and image type 1. In the adapter, a file id of 0 means
            // the remove button only drops the row locally, and a type other than 2 shows the add
            // layout.
            ncrImages.setUPLOADED_BY_USER(null);
            ncrImages.setFILE_UPLOADED_ON(null);
            File file = new File(pathLocal.get(globalCounter));
            ncrImages.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            ncrImages.setUPLOADED_BY(null);
            ncrImages.setIMAGE_TYPE(1);
            ncrImages.setFILE_ID(0);
            ncrImages.setEncodedFileName(jsonText);
            int size = (int) file.length();
            byte[] bytes = new byte[size];
            try {
                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                buf.read(bytes, 0, bytes.length);
                buf.close();
                ncrImages.setBASE64_STRING(Base64.encodeToString(bytes, Base64.NO_WRAP));

            } catch (Exception e) {
                Log.d(TAG, "onTaskCompleted: " + e.getMessage()) ;
            }
            ncrImagesTemp.add(ncrImages);
            globalCounter = globalCounter + 1;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter,EditNcrFragment1.this).execute();
        } else {
            NcrImages ncrImages = new NcrImages();
            ncrImages.setNCR_ID(ncrHeaderCustomList.get(0).getNCR_ID());
            ncrImages.setUPLOADED_BY_USER(null);
            ncrImages.setFILE_UPLOADED_ON(null);
            File file = new File(pathLocal.get(globalCounter));
            ncrImages.setORIGINAL_F_NAME(file.getName().replaceAll("\\\\", "/"));
            ncrImages.setUPLOADED_BY(null);
            ncrImages.setIMAGE_TYPE(1);
            ncrImages.setFILE_ID(0);
            ncrImages.setEncodedFileName(jsonText);
            int size = (int) file.length();
            byte[] bytes = new byte[size];
            try {
                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                buf.read(bytes, 0, bytes.length);
                buf.close();
                ncrImages.setBASE64_STRING(Base64.encodeToString(bytes, Base64.NO_WRAP));
            } catch (Exception e) {
                Log.d(TAG, "onTaskCompleted: " + e.getMessage()) ;
            }
            ncrImagesTemp.add(ncrImages);

            // Once the last file is uploaded, one thumbnail entry per pending record, with encoded
            // name and original file name, is sent in ncrImagesTemp order. getManageFileResponse
            // relies on that order to match the file ids in the reply back to the records.
            List<DefectThumbnilCreation> dtc = new ArrayList<DefectThumbnilCreation>();
            for (int i = 0; i < ncrImagesTemp.size(); i++) {
                DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                defectThumbnilCreation.setEncodedFileName(ncrImagesTemp.get(i).getEncodedFileName());
                defectThumbnilCreation.setFileName(ncrImagesTemp.get(i).getORIGINAL_F_NAME());
                dtc.add(defectThumbnilCreation);
            }
            CommonServicePresenter commonServicePresenter = new CommonServicePresenter(this);
            commonServicePresenter.manageFileApi(dtc);
            pd.show();
        }
    }

    /**
     * The adapter holds the caller's list object, not a copy. refreshData and local removals
     * therefore also change ncrImagesList, and the fragment's checks for an empty list see the
     * same state as the adapter.
     */
    public class NcrImageAdapater extends RecyclerView.Adapter<NcrImageHolder> {
        List<NcrImages> ncrImageListAdapter;

        public NcrImageAdapater(List<NcrImages> snag_img) {
            this.ncrImageListAdapter = snag_img;
        }

        @Override public NcrImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_row_ncr, parent, false);
            return new NcrImageHolder(view);
        }

        @Override public void onBindViewHolder(final NcrImageHolder holder, final int position) {
            // Rows are never recycled, so click listeners and visibility set for one position are
            // never reused on another image's row. Each image is decoded from Base64 and loaded
            // through Glide.
            holder.setIsRecyclable(false);
            byte[] decodedString = Base64.decode(ncrImageListAdapter.get(position).getBASE64_STRING(), Base64.NO_WRAP);
            Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
            RequestOptions options = new RequestOptions();
            options.priority(Priority.HIGH).fitCenter();
            Glide.with(getContext())
                .load(decodedString)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ncr_img_view);
           // Tapping a thumbnail asks for the file with the "background" tag.
           // getDownloadFileResponseBackground then opens it in NcrViewImageDialog.
           holder.ncr_img_view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    List<Integer> id_send = new ArrayList<Integer>();
                    id_send.add(ncrImageListAdapter.get(position).getFILE_ID());
                    ncrEdittab1Presner = new NcrEdittab1Presner(EditNcrFragment1.this);
                    ncrEdittab1Presner.downloadFiles(id_send,"background");
                    pd.show();
                }
            });
            // Type 2 images hide the remove button and show the fixed layout. Every other type
            // shows the add layout and keeps whatever remove visibility NcrImageHolder chose.
            if (ncrImageListAdapter.get(position).getIMAGE_TYPE() == 2) {
                holder.remove_img.setVisibility(View.GONE);
                holder.linear_fixed.setVisibility(View.VISIBLE);
            } else {
                holder.linear_add.setVisibility(View.VISIBLE);
            }

            holder.download_img.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(commonService.checkConnection()){
                        permisssionDownloadOnly(ncrImageListAdapter.get(position).getFILE_ID());
                    }
                }
            });


            holder.remove_img.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if(commonService.checkConnection()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(getString(R.string.Str_Are_You_Sure_To_Delete_The_Image));
                        builder.setCancelable(true);
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                                // An image with file id 0 was never stored on the server, so it is
                                // removed from the list only. Any other image is deleted through
                                // updatencrdetails with its position, and
                                // getNcrUpdateImageResponse removes the row when the server
                                // confirms.
                                if(ncrImageListAdapter.get(position).getFILE_ID() == 0){
                                    // Putting null at the position and then removing every null
                                    // has the same effect as removing that position. Any other
                                    // null entries are removed too, and the placeholder appears if
                                    // no images remain.
                                    ncrImageListAdapter.remove(position);
                                    ncrImageListAdapter.add(position,null);
                                    while (ncrImageListAdapter.remove(null));
                                    notifyDataSetChanged();
                                    if(ncrImageListAdapter.size() == 0){
                                        set_image.setVisibility(View.VISIBLE);
                                    }
                                }else{
                                    List<NcrImages> ncr_image_temp = new ArrayList<>();
                                     ncr_image_temp.add(ncrImageListAdapter.get(position));
                                     ncrEdittab1Presner = new NcrEdittab1Presner(EditNcrFragment1.this);
                                     ncrEdittab1Presner.updatencrdetails(ncrId, null, null, ncr_image_temp,
                                    "DeleteImage", position);
                                    pd.show();
                                }
                                    dialogInterface.cancel();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            });
        }

        /**
         * Appends to the shared list and redraws every row, which also updates the fragment's
         * ncrImagesList because both hold the same object.
         */
        public void addImages(List<NcrImages> ncr_ListImages) {
            ncrImageListAdapter.addAll(ncr_ListImages);
            notifyDataSetChanged();
        }
        /**
         * Removes the row at this position by the same null-and-strip steps as a local delete. It
         * is called only after the server confirms a deletion, and it shows the placeholder when
         * the list is empty.
         */
        public void refreshData(int position){
            ncrImageListAdapter.remove(position);
            ncrImageListAdapter.add(position,null);
            while (ncrImageListAdapter.remove(null));
            notifyDataSetChanged();
            if(ncrImageListAdapter.size() == 0){
                set_image.setVisibility(View.VISIBLE);
            }
        }

        @Override public int getItemCount() {
            return ncrImageListAdapter.size();
        }

    }

    public class NcrImageHolder extends RecyclerView.ViewHolder {
        ImageView ncr_img_view, remove_img,download_img;
        LinearLayout linear_fixed,linear_add;

        /**
         * The remove button is set up once, when each holder is created, using the role flags and
         * ncrStatus in effect at that time. It follows the same rules as fieldEnabler: for
         * example, status 4 with an approver keeps the button, while status 6 always hides it.
         */
        public NcrImageHolder(View itemView) {
            super(itemView);
            ncr_img_view = itemView.findViewById(R.id.ncr_img_view);
            remove_img = itemView.findViewById(R.id.remove_img);
            download_img = itemView.findViewById(R.id.download_img);
            linear_fixed = itemView.findViewById(R.id.linear_fixed);
            linear_add = itemView.findViewById(R.id.linear_add);
            remove_img.setVisibility(View.VISIBLE);
            ncr_img_view.setEnabled(true);remove_img.setEnabled(true);
            download_img.setEnabled(true);
            if(!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy){
                remove_img.setVisibility(View.GONE);remove_img.setEnabled(false);
            }
            if(ncrStatus == 6){
                remove_img.setVisibility(View.GONE);remove_img.setEnabled(false);
            }
            if (ncrStatus == 2 || ncrStatus == 3) {
                if (isApprover || isAuthoriseClosure) {

                }else{
                    remove_img.setVisibility(View.GONE);remove_img.setEnabled(false);
                }
            }
            if (ncrStatus == 4 || ncrStatus == 5) {
                if (isApprover || isAuthoriseClosure) {
                }else {
                    remove_img.setVisibility(View.GONE);remove_img.setEnabled(false);
                }
            }
        }
    }

    /**
     * Only storage permission is asked for. Once granted, the file is requested with the
     * "download" tag, which getDownloadFileResponse handles. A permanent denial opens the local
     * settings dialog below.
     */
    private void permisssionDownloadOnly(final int fileId) {
        try {
        final Activity activity = (Activity) getContext();
        Dexter.withActivity(getActivity())
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    List<Integer> id_send = new ArrayList<Integer>();
                    id_send.add(fileId);
                    ncrEdittab1Presner = new NcrEdittab1Presner(EditNcrFragment1.this);
                    ncrEdittab1Presner.downloadFiles(id_send,"download");
                    pd.show();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    // check for permanent denial of permission
                    if (response.isPermanentlyDenied()) {
                        // navigate user to app settings
                        showSettingsDialog(activity);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Continues without a custom explanation, so the system prompt appears again
                    // whenever a rationale would be due.
                    token.continuePermissionRequest();
                }
            })
            .withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError error) {
                    Log.d("Error", "Error occurred!");

                }
            })
            .onSameThread()
            .check();
        }catch (Exception e){
            Log.d("e",e.toString());
        }
}


    /**
     * Asks the user to confirm before handing over to commonService.showSettingsDialog. Cancel
     * closes the dialog and leaves the permission denied, so the download does not start.
     */
    private void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Need Permissions");
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                commonService.showSettingsDialog(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

}
