/*
 * Shows one issue's header, people and images for editing, and sends changes through presenters
 * whose replies come back to the callback methods here. Setup asks for the order's users; that
 * reply builds the approver, notify and closure pickers and then requests the issue details. Those
 * details fill the fields, work out the user's roles, are posted with the roles as an
 * IssueDetailsTransferFragment2 event, and have fields locked through fieldEnabler. Edits collect
 * in issueHeader and in the user lists' operation ids, and a preference flag gates saving and the
 * status screen. Picked images upload one at a time, are registered, then attached and reloaded.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Edit_Issue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.app.wrench.smartprojectBeta2.IssueStatusActivity;
import com.app.wrench.smartprojectBeta2.IssueViewImageDialog;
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
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueClosureUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueHeaderCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueNotificationUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueResolveUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.event.IssueDetailsTransferFragment2;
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
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueResolveUser;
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
import com.app.wrench.smartprojectBeta2.presenter.IssueEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab1View;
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
 * Implements four contracts: the presenter view callbacks, click handling for fields and buttons,
 * token add and remove callbacks for the three person pickers, and the per-file upload callback.
 * Presenters are created with this fragment as their view, so every network result lands in one of
 * the callback methods below. Most state lives in fields shared between those callbacks, so the
 * order in which replies arrive decides what the screen shows.
 */
public class EditIssueFragment1 extends Fragment implements IssueEditTab1View, View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    /**
     * Name of the private SharedPreferences file read and written here. It holds UserId,
     * Server_URL and the defectNcrEditPageStatus flag that snagEdited sets and a successful save
     * removes. Because the flag lives in preferences rather than in a field, it outlives this
     * fragment instance.
     */
    public static final String mypreference = "mypref";
    /**
     * Request code for the image picker launched by showChooser; onActivityResult ignores every
     * result that does not carry it.
     */
    private static final int REQUEST_CODE = 6384;
    private static final String TAG = "EditIssueFragment1";
    View view;
    /**
     * Id of the issue being edited, taken from the arguments with -1 when absent, and passed to
     * every getIssueDetails and update call.
     */
    Integer issueId;
    /**
     * Order id kept as a string: passed as-is to the user-list request and the fixer dialog, and
     * parsed with Integer.parseInt only for the area lookup.
     */
    String orderId;
    /**
     * Numeric workflow status. It starts from the issue_Status argument, which is 0 if missing and
     * so matches none of the status blocks in fieldEnabler. issueDetailResponseStatus replaces it
     * with the header's status. fieldEnabler and IssueImageHolder compare it with 1 to 6, and it
     * is forwarded in IssueDetailsTransferFragment2.
     */
    Integer issueStatus;
    CommonService commonService;
    IssueEdittab1Presenter issueEdittab1Presenter;
    CreateSnagPresenter createSnagPresenter;

    /**
     * Header fields. status and created_by are only ever written by code; the rest are enabled or
     * disabled by fieldEnabler according to role and status.
     */
    EditText issue_num, desc, status, defect_category, discipline, to_be_fixed_by, agency,
            area, location, priority, created_date, target_date, notes, created_by, severity, rectification_remarks, area_description;

    AppCompatSpinner spinner_rectification_status;
    /**
     * Id-to-label tables from CommonService; issueDetailResponse scans them to turn the header's
     * numeric ISSUE_PRIORITY and SEVERITY into the text shown.
     */
    List<DocTaskStatus> docTaskStatusesList_priority, docTaskStatusesList_severity;
    /**
     * Rectification status entries backing the spinner. The header's RECTIFICATION_STATUS is used
     * directly as the spinner position, so the entry order must follow the status codes.
     */
    ArrayList<SnagStatusClass> issueStatus_rectification;

    /**
     * Collapsible section headers and bodies, plus ln_issue_images, which the documents header
     * shows and hides.
     */
    LinearLayout fab_sheet_item_update, fab_sheet_item_update_status, ln_issue_images, ln_basic_details_child, ln_advanced_details_child, ln_basic_details_parent, ln_advanced_details_parent, ln_documents_parent;
    FloatingActionButton fab_create_issue, fab_update_issue;
    ImageView img_view_add, set_image;
    CardView card_view_image, cardview_basic_details, cardview_advanced;
    RecyclerView issue_image_recycler;

    /**
     * disciplineNewCustomClassList holds the last fetched ORIGIN master list. The Temp list holds
     * the current selection, seeded from the loaded header and handed to DisciplineDialog so the
     * dialog can show it as chosen.
     */
    List<DisciplineNewCustomClass> disciplineNewCustomClassList, disciplineNewCustomClassListTemp;
    List<IssueHeaderCustom> issueHeaderCustomList;
    /**
     * Collects only the header values the user changes. The text watchers, pickers and clear icons
     * write into it, and fab_create_issue sends it unchanged to updateIssueBasicDetails; fields
     * never touched keep the IssueHeader defaults.
     */
    IssueHeader issueHeader;
    /**
     * Closure, notification and resolve user rows parsed from the detail reply. Each row carries
     * an operation id: 0 for rows as loaded, a create code when added here and a remove code when
     * removed here. The whole lists, removed rows included, are what the save sends.
     */
    List<IssueClosureUsers> issueClosureUserList;
    List<IssueDocuments> issueDocumentsList;
    List<IssueFiles> issueFilesList;
    List<IssueImages> issueImagesList, issueImagesTemp;
    List<IssueNotificationUsers> issueNotificationUsersList;
    List<IssueResolveUsers> issueResolveUsersList;
    /**
     * areaListsTemp and userDialogListTemp hold the current area and fixer selection. They are
     * seeded from the loaded issue and passed to the area and fixer dialogs as their preselection.
     */
    List<AreaList> areaListsTemp;
    List<GetUserListResponse> userListResponses, userDialogListTemp, userApproverListTemp;
    List<IssueResolveUser> issueResolveUserListApi;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    List<UserDetailsListResponse> userDetailsResponseList;

    /**
     * Upload queue: pathLocal holds the file paths chosen for one batch, and globalCounter holds
     * the index of the file currently being uploaded. onTaskCompleted advances the counter and
     * starts the next upload until the last index is reached.
     */
    List<String> pathLocal;
    List<String> pathGlobal;
    int globalCounter;

    /**
     * Logged-in user id as read from preferences during the full load; the equals-based role
     * checks compare against it.
     */
    Integer userId;
    Activity activity;

    LinearLayoutManager layoutManager;
    IssueImageAdapater issueImageAdapater;

    /**
     * priorityId and severityId keep the last position picked in the priority and severity
     * dialogs. passId is the id matching the current text, used to preselect in those dialogs, or
     * -1. origin_id keeps the last picked discipline id.
     */
    int priorityId, severityId, passId, origin_id;
    TransparentProgressDialog pd;

    /**
     * date handles the target date picker and date_for_create handles the created date picker.
     * Both write into their own calendar and then call updateLabel, which uses date_from to know
     * which field changed.
     */
    DatePickerDialog.OnDateSetListener date, date_for_create;
    String date_from = "";
    /**
     * myCalendar backs the target date and myCalendar_creaeDate backs the created date. Both start
     * at the moment the view is created. Only the created-date listener leaves the time of day
     * untouched, so a new created date keeps that time.
     */
    Calendar myCalendar, myCalendar_creaeDate;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Role flags set in issueDetailResponse by checking with equals against the stored UserId.
     * They drive field locks in fieldEnabler and the remove button in IssueImageHolder, and they
     * are sent in the transfer event.
     */
    boolean isApprover = false, isToBeFixedBy = false, isAuthoriseClosure = false, isCreator = false;
    /**
     * Suggestion adapters and backing arrays for the approver, notify and closure pickers. All
     * three are filled from the same order user list in getSnagNotifyUserResponse, differing only
     * in the from tag each Person carries.
     */
    ArrayAdapter<Person> adapter_Approve, adapter_notify, adapter_AuthoriseClosure;
    Person[] personList_Approve, personList_Notify, personList_AuthoriseClosure;
    /**
     * Operation ids written on user rows, per list: resolve 3 create and 4 remove, notification 5
     * and 6, closure 7 and 8. Create codes are odd and remove codes even. Rows loaded from the
     * server carry 0.
     */
    int createResolveUsers = 3, createNotificationUsers = 5, createClosureUsers = 7;
    int removeResolveUsers = 4, removeNotificationUsers = 6, removeClosureusers = 8;
    /**
     * Token pickers for the approver (limited to one token), the notified users and the closure
     * authorisers.
     */
    ContactsCompletionView completionView_approver, completionView_authorise_closure, completionView_notify;
    /**
     * Second set of role flags, computed with == in issueDetailResponse; they decide whether the
     * status screen may open and are passed to it. flag allows opening it, and flag2 marks a user
     * with no role at all. flagStatus is true only while issueDetailResponseStatus rebuilds the
     * closure tokens.
     */
    Boolean isApprover1 = false, isToBeFixedBy1 = false, isAuthorizeClosure1 = false, flag = false, flag2 = false, flagStatus = false;
    /**
     * URIs from one picker return, cleared on every return before being refilled.
     */
    List<Uri> uris;
    /**
     * Pattern of the dates as shown in created_date and target_date; the date pickers and
     * updateLabel parse the shown text back with it.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm aaa";

    public EditIssueFragment1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all lookups and wiring happen in onViewCreated, which receives
        // this view.
        view = inflater.inflate(R.layout.issue_edit_fragment1, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Any exception during setup is only logged, so a failure part way through leaves the
        // later fields unset; the EventBus registration below sits outside the try and still runs.
        try {
            sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
            pd = new TransparentProgressDialog(getContext());
            commonService = new CommonService();

            // Defaults to -1 when the argument is missing; that id is still sent to
            // getIssueDetails later.
            issueId = getArguments().getInt("issue_id", -1);
            orderId = getArguments().getString("order_id");
            // getInt returns 0 when issue_Status is absent.
            issueStatus = getArguments().getInt("issue_Status");

            issue_num = view.findViewById(R.id.issue_num);
            desc = view.findViewById(R.id.desc);
            status = view.findViewById(R.id.status);
            defect_category = view.findViewById(R.id.defect_category);
            discipline = view.findViewById(R.id.discipline);
            to_be_fixed_by = view.findViewById(R.id.to_be_fixed_by);
            agency = view.findViewById(R.id.agency);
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
            img_view_add = view.findViewById(R.id.img_view_add);
            issue_image_recycler = view.findViewById(R.id.issue_image_recycler);
            card_view_image = view.findViewById(R.id.card_view_image);
            cardview_basic_details = view.findViewById(R.id.cardview_basic_details);
            cardview_advanced = view.findViewById(R.id.cardview_advanced);
            set_image = view.findViewById(R.id.set_image);
            completionView_notify = (ContactsCompletionView) view.findViewById(R.id.completionView_notify);
            completionView_authorise_closure = (ContactsCompletionView) view.findViewById(R.id.completionView_authorise_closure);
            completionView_approver = (ContactsCompletionView) view.findViewById(R.id.completionView_approver);

            ln_issue_images = view.findViewById(R.id.ln_issue_images);
            ln_basic_details_child = view.findViewById(R.id.ln_basic_details_child);
            ln_advanced_details_child = view.findViewById(R.id.ln_advanced_details_child);
            ln_basic_details_parent = view.findViewById(R.id.ln_basic_details_parent);
            ln_advanced_details_parent = view.findViewById(R.id.ln_advanced_details_parent);
            ln_documents_parent = view.findViewById(R.id.ln_documents_parent);

            fab_create_issue = view.findViewById(R.id.fab_create_issue);
            fab_update_issue = view.findViewById(R.id.fab_update_issue);

            docTaskStatusesList_severity = new ArrayList<>();
            docTaskStatusesList_priority = new ArrayList<>();
            issueStatus_rectification = new ArrayList<>();
            disciplineNewCustomClassList = new ArrayList<>();
            disciplineNewCustomClassListTemp = new ArrayList<>();
            issueHeader = new IssueHeader();
            issueClosureUserList = new ArrayList<>();
            issueDocumentsList = new ArrayList<>();
            issueFilesList = new ArrayList<>();
            issueHeaderCustomList = new ArrayList<>();
            issueImagesList = new ArrayList<>();
            issueNotificationUsersList = new ArrayList<>();
            issueResolveUsersList = new ArrayList<>();
            areaListsTemp = new ArrayList<>();
            userListResponses = new ArrayList<>();
            userDialogListTemp = new ArrayList<>();
            userApproverListTemp = new ArrayList<>();
            issueImagesTemp = new ArrayList<>();
            issueResolveUserListApi = new ArrayList<>();
            defectCategoryCustomClassList = new ArrayList<>();
            userDetailsResponseList = new ArrayList<>();

            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            myCalendar = Calendar.getInstance();
            myCalendar_creaeDate = Calendar.getInstance();
            // Host activity kept for the permission request in onClick; the context is cast
            // directly, so it must be an Activity.
            activity = (Activity) getContext();

            issueEdittab1Presenter = new IssueEdittab1Presenter(this);
            createSnagPresenter = new CreateSnagPresenter(this);
            // The priority and severity tables replace the empty lists made above. They are only
            // used to display the loaded values, while the dialogs in onClick build their own Low,
            // Medium and High lists.
            docTaskStatusesList_priority = commonService.initializePriority();
            docTaskStatusesList_severity = commonService.initializeSeverity();
            issueStatus_rectification = commonService.initializerectificatinStatus(getContext());

            // Copy and paste are turned off for the four free-text fields whose watchers write
            // into issueHeader.
            commonService.disableCopyPaste(issue_num);
            commonService.disableCopyPaste(desc);
            commonService.disableCopyPaste(location);
            commonService.disableCopyPaste(notes);

            // While notes has focus, the parent is asked not to intercept touches, so a drag
            // scrolls inside the notes box rather than the page; a scroll action hands control
            // back to the parent. Returning false leaves normal text handling in place.
            notes.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (notes.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });

            // Each of the three section headers toggles its body between VISIBLE and GONE on every
            // tap; GONE also frees the space the body took.
            ln_documents_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ln_issue_images.getVisibility() == View.VISIBLE) {
                        ln_issue_images.setVisibility(View.GONE);
                    } else {
                        ln_issue_images.setVisibility(View.VISIBLE);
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


            // Both floating buttons route to onClick; the field listeners are set later, in
            // issueDetailResponse, once data has loaded.
            fab_create_issue.setOnClickListener(this);
            fab_update_issue.setOnClickListener(this);

            // The target date always ends up at 23:59:00 of the chosen day, so picking a day makes
            // the whole of that day the target.
            date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    myCalendar.set(Calendar.HOUR_OF_DAY, 23);
                    myCalendar.set(Calendar.MINUTE, 59);
                    myCalendar.set(Calendar.SECOND, 00);
                    updateLabel();
                }

            };

            // Only year, month and day change, so the time of day left in myCalendar_creaeDate
            // carries over into the new created date.
            date_for_create = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar_creaeDate.set(Calendar.YEAR, year);
                    myCalendar_creaeDate.set(Calendar.MONTH, monthOfYear);
                    myCalendar_creaeDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel();
                }

            };

            // Rectification Status Mapping
            ArrayAdapter arrayAdapter_temp_status = new ArrayAdapter(getContext(), R.layout.custom_spinner_item, issueStatus_rectification);
            arrayAdapter_temp_status.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            // The spinner is filled before any data arrives; its selection is set later from the
            // loaded header.
            spinner_rectification_status.setAdapter(arrayAdapter_temp_status);

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            issue_image_recycler.setLayoutManager(layoutManager);

            // Operation id 1 is set on the header once, before any load; later writes only fill
            // individual header fields.
            issueHeader.setOPERATION_ID(1);

            // Starts the load chain: the reply to getUsersPreSnag lands in
            // getSnagNotifyUserResponse, which sets up the pickers and only then requests the
            // issue details. Without a connection no request goes out and the progress dialog is
            // not shown.
            if(commonService.checkConnection()){
                createSnagPresenter.getUsersPreSnag("issue_notify",orderId);
                pd.show();
            }



        } catch (Exception e) {
            Log.d(TAG, "onViewCreated: " + e.getMessage());
        }

        // Registration is guarded because EventBus throws if the same subscriber registers twice,
        // and the fragment can get a new view while still registered from an earlier one;
        // unregistering only happens in onDetach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Writes the picked date to the visible field and to issueHeader in two formats, then marks
     * the page edited. The field uses dd/MM/yyyy hh:mm aaa with a numeric month, while the header
     * gets dd/MMM/yyyy hh:mm aaa with the locale's short month name. A target set to 23:59 by its
     * listener shows as 11:59 with the uppercased PM marker.
     */
    public void updateLabel() {
        String myFormat = "dd/MMM/yyyy hh:mm aaa";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());


        String myFormat12 = "dd/MM/yyyy hh:mm aaa";
        SimpleDateFormat sdf12Hour = new SimpleDateFormat(myFormat12, Locale.getDefault());


        // date_from is set by onClick just before the matching picker opens, so only one of the
        // two branches runs per pick.
        if (date_from.equalsIgnoreCase("target date")) {
            target_date.setText(sdf12Hour.format(myCalendar.getTime()).toUpperCase());
            issueHeader.setTARGET_DATE(sdf.format(myCalendar.getTime()));
            snagEdited();
        }
        if (date_from.equalsIgnoreCase("created date")) {
            created_date.setText(sdf12Hour.format(myCalendar_creaeDate.getTime()).toUpperCase());
            issueHeader.setCREATED_ON(sdf.format(myCalendar_creaeDate.getTime()));
            snagEdited();
            // Only when a target date is shown: if the new created date is later than the target,
            // the target is pulled forward as the comment below describes, which keeps the target
            // on or after the created date.
            if (!target_date.getText().toString().equalsIgnoreCase("")) {

                String tdate1 = target_date.getText().toString();
                String tdate2 = created_date.getText().toString();
                SimpleDateFormat sdf2 = new SimpleDateFormat(patternDate_show);
                try {
                    // Target date before the new created date: move it to the end of the created day
                    if (sdf2.parse(tdate1).compareTo(sdf2.parse(tdate2)) < 0) {
                        Log.d("jkjk", "tdate1 is small");
                        target_date.setText("");
                        // The first 10 characters of the shown text are exactly the dd/MM/yyyy
                        // part. "dd/MM/yyyy 10:15 AM" on the created side therefore becomes
                        // "dd/MM/yyyy 11:59 PM" (with the locale's PM marker) for the same day,
                        // matching the 23:59 the target picker uses.
                        tdate2 = tdate2.substring(0, 10) + " 11:59 " + new DateFormatSymbols().getAmPmStrings()[1];
                        target_date.setText(tdate2);
                        String dateInString = target_date.getText().toString();

                        // The shown text is parsed again and reformatted with the month name, so
                        // issueHeader gets the same format updateLabel uses for a picked target.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
                        Date date = sdf1.parse(dateInString);

                        SimpleDateFormat sdf12 = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa");
                        String inputDate = sdf12.format(date);

                        issueHeader.setTARGET_DATE(inputDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decides which fields the current user may edit. It first enables every field and shows the
     * action icons; every later block can only disable, so the result combines the role rule and
     * the status rule. The rectification spinner and remarks are never enabled here, so the
     * read-only state set in issueDetailResponse is kept.
     */
    public void fieldEnabler(String from) {
        issue_num.setEnabled(true);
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

        completionView_approver.setEnabled(true);
        completionView_notify.setEnabled(true);
        completionView_authorise_closure.setEnabled(true);
        completionView_authorise_closure.allowCollapse(true);
        completionView_notify.allowCollapse(true);
        // The three pickers are expanded to show every token while editable; the locking blocks
        // collapse notify and closure again.
        completionView_approver.performCollapse(false);
        completionView_notify.performCollapse(false);
        completionView_authorise_closure.performCollapse(false);
        completionView_approver.clearFocus();
        completionView_notify.clearFocus();
        completionView_authorise_closure.clearFocus();

        severity.setEnabled(true);

        img_view_add.setVisibility(View.VISIBLE);
        issue_image_recycler.setEnabled(true);
        fab_create_issue.setVisibility(View.VISIBLE);
        // The close icon is what clearEditTextValue tests for on touch; the more and date icons
        // only mark the fields as tappable. The locking blocks remove all of these drawables.
        defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        area.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_black_snag, 0);
        priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horizontal_blue, 0);
        severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horizontal_blue, 0);
        created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_range_black_24dp, 0);
        target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_range_black_24dp, 0);

        // Holding any one of the four roles keeps everything enabled. A user with none of them is
        // locked out of every field and loses the add-image and save buttons.
        if (isCreator || isApprover || isAuthoriseClosure || isToBeFixedBy) {

        } else {
            issue_num.setEnabled(false);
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
            issue_image_recycler.setEnabled(false);
            fab_create_issue.setVisibility(View.GONE);

            defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            area.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (issueStatus == 1) {
            if (isCreator || isApprover) {

            } else if (isAuthoriseClosure) {

            } else {

            }
        }

        // Status 6 locks every field and hides add-image and save for all users, whatever their
        // role.
        if (issueStatus == 6) {
            issue_image_recycler.setEnabled(false);
            img_view_add.setVisibility(View.INVISIBLE);
            issue_num.setEnabled(false);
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
            fab_create_issue.setVisibility(View.GONE);

            defect_category.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            area.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // In status 2 or 3, an approver or closure authoriser keeps category, discipline, area,
        // location, priority, severity, target date, notes, the notify and closure pickers and
        // images. They lose reference number, description, fixer, agency, created date and the
        // approver picker. Everyone else is locked as in status 6 and also loses the rectification
        // fields.
        if (issueStatus == 2 || issueStatus == 3) {
            if (isApprover || isAuthoriseClosure) {

                issue_num.setEnabled(false);
                desc.setEnabled(false);

                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);

                created_date.setEnabled(false);

                completionView_approver.setEnabled(false);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                issue_num.setEnabled(false);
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
                issue_image_recycler.setEnabled(false);
                fab_create_issue.setVisibility(View.GONE);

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

        // Statuses 4 and 5 follow the same rule as 2 and 3, except that an approver or closure
        // authoriser also loses the closure picker, which is collapsed.
        if (issueStatus == 4 || issueStatus == 5) {
            if (isApprover || isAuthoriseClosure) {

                issue_num.setEnabled(false);
                desc.setEnabled(false);

                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);

                created_date.setEnabled(false);

                completionView_approver.setEnabled(false);
                completionView_authorise_closure.allowCollapse(false);
                completionView_authorise_closure.performCollapse(true);
                completionView_authorise_closure.setEnabled(false);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                issue_num.setEnabled(false);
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
                issue_image_recycler.setEnabled(false);
                fab_create_issue.setVisibility(View.GONE);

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
     * Full load of the issue into the screen. It resets the role flags, replaces the parsed lists,
     * fills fields and tokens, wires the field listeners, works out roles and the status-screen
     * permission, posts the transfer event and applies fieldEnabler. The text watchers are armed
     * last. It runs on first load and again after a successful save.
     */
    @Override
    public void issueDetailResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();

            // Records in preferences that the edit page has loaded at least once.
            editor = sharedpreferences.edit();
            editor.putString("Issue Edit Page Loaded", "true");
            editor.apply();

            // The flags are cleared first because this method also runs after a save; without the
            // reset, a role held before would survive into the new check.
            isApprover = false;
            isToBeFixedBy = false;
            isAuthoriseClosure = false;
            isCreator = false;

            isApprover1 = false;
            isToBeFixedBy1 = false;
            isAuthorizeClosure1 = false;
            flag = false;
            flag2 = false;

            if (issueHeaderCustomList != null) {
                issueHeaderCustomList.clear();
            }
            if (dataResponse.getDataList() != null) {

                if (dataResponse.getDataList().getISSUE_HEADER() != null) {
                    IssueHeaderCustom issueHeaderCustomObj = new IssueHeaderCustom();
                    // Each section is parsed into a new list that replaces the field; a section
                    // that comes back null keeps the previous list.
                    issueHeaderCustomList = commonService.parseNucluesData(dataResponse.getDataList().getISSUE_HEADER(), issueHeaderCustomObj);
                }
                if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                    IssueClosureUsers issueClosureUsers = new IssueClosureUsers();
                    issueClosureUserList = commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), issueClosureUsers);
                    if (issueClosureUserList.size() > 0) {
                        for (IssueClosureUsers obj : issueClosureUserList) {
                            // Loaded closure rows start with operation id 0, marking them
                            // unchanged; onTokenRemoved can later switch a row to
                            // removeClosureusers.
                            obj.setOperationId(0);
                        }
                    }

                }
                if (dataResponse.getDataList().getDOCUMENTS() != null) {
                    IssueDocuments issueDocuments = new IssueDocuments();
                    issueDocumentsList = commonService.parseNucluesData(dataResponse.getDataList().getDOCUMENTS(), issueDocuments);
                }
                if (dataResponse.getDataList().getFILES() != null) {
                    IssueFiles issueFiles = new IssueFiles();
                    issueFilesList = commonService.parseNucluesData(dataResponse.getDataList().getFILES(), issueFiles);
                }
                if (dataResponse.getDataList().getIMAGES() != null) {
                    IssueImages  issueImages = new IssueImages();
                    issueImagesList = commonService.parseNucluesData(dataResponse.getDataList().getIMAGES(), issueImages);
                }
                if (dataResponse.getDataList().getNOTIFICATION_USERS() != null) {
                    IssueNotificationUsers issueNotificationUsers = new IssueNotificationUsers();
                    issueNotificationUsersList = commonService.parseNucluesData(dataResponse.getDataList().getNOTIFICATION_USERS(), issueNotificationUsers);

                    if (issueNotificationUsersList.size() > 0) {
                        for (IssueNotificationUsers obj : issueNotificationUsersList) {
                            obj.setOperationId(0);
                        }
                    }
                }
                if (dataResponse.getDataList().getRESOLVE_USERS() != null) {
                    IssueResolveUsers issueResolveUsers = new IssueResolveUsers();
                    issueResolveUsersList = commonService.parseNucluesData(dataResponse.getDataList().getRESOLVE_USERS(), issueResolveUsers);
                    if (issueResolveUsersList.size() > 0) {
                        for (IssueResolveUsers obj : issueResolveUsersList) {
                            obj.setOperationId(0);
                        }
                    }
                }

                // Now Set the values to the respective fields
                issue_num.setTag(null);
                issue_num.setText(issueHeaderCustomList.get(0).getISSUE_REF_NO());

                desc.setTag(null);
                desc.setText(issueHeaderCustomList.get(0).getISSUE_DESCRIPTION());

                status.setText(issueHeaderCustomList.get(0).getISSUE_STATUS_STR());


                // Shown as CODE(NAME); area and defect category use the same pattern.
                discipline.setText(issueHeaderCustomList.get(0).getORIGIN_CODE()+"("+issueHeaderCustomList.get(0).getORIGIN_NAME()+")");

                location.setTag(null);
                location.setText(issueHeaderCustomList.get(0).getISSUE_LOCATION());
                notes.setTag(null);
                notes.setText(issueHeaderCustomList.get(0).getISSUE_REMARKS());
                created_by.setText(issueHeaderCustomList.get(0).getCREATED_BY_USER());

                String defect_category_string = issueHeaderCustomList.get(0).getCATEGORY_CODE() + "(" + issueHeaderCustomList.get(0).getCATEGORY_DESCRIPTION() + ")";
                // String concatenation turns a null code into the text null, so a header without a
                // category gives null(null) and the field is left untouched.
                if (!defect_category_string.startsWith("null")) {
                    defect_category.setText(defect_category_string);
                }

                if (issueHeaderCustomList.get(0).getCREATED_ON() != null) {
                    // Server dates go through removeUnwantedLetterDate and convertTo12HourFormat
                    // and are then uppercased, so they match the patternDate_show text the pickers
                    // parse later.
                    created_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(issueHeaderCustomList.get(0).getCREATED_ON())).toUpperCase());
                }

                if (issueHeaderCustomList.get(0).getTARGET_DATE() != null) {
                    target_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(issueHeaderCustomList.get(0).getTARGET_DATE())).toUpperCase());
                }

                // Only the first resolve user is shown as fixer and agency; with none, both fields
                // keep their text.
                if(issueResolveUsersList.size()>0){
                    to_be_fixed_by.setText(issueResolveUsersList.get(0).getUSER_NAME());
                    agency.setText(issueResolveUsersList.get(0).getORIGIN_NAME());
                }
                area.setText(issueHeaderCustomList.get(0).getAREA_CODE() + "(" + issueHeaderCustomList.get(0).getAREA_DESCRIPTION() + ")");
                area_description.setText(issueHeaderCustomList.get(0).getAREA_DESCRIPTION());

                // Global Value areaListsTemp Set
                AreaList areaListObj = new AreaList();
                areaListObj.setAreaCode(issueHeaderCustomList.get(0).getAREA_CODE());
                areaListObj.setAreaDescription(issueHeaderCustomList.get(0).getAREA_DESCRIPTION());
                areaListObj.setAreaCodeId(issueHeaderCustomList.get(0).getORD_AREA_ID());
                areaListsTemp.add(areaListObj);

                rectification_remarks.setText(issueHeaderCustomList.get(0).getRECTIFICATION_REMARKS());

                // Taking Care of Rectification Status Mapping(With Api..,)
                if (issueHeaderCustomList.get(0).getRECTIFICATION_STATUS() != null) {
                    // The stored status value is used as the spinner position, so a status of 2
                    // selects the third entry.
                    spinner_rectification_status.setSelection(issueHeaderCustomList.get(0).getRECTIFICATION_STATUS());
                }

                // Global DisciplineNew Set
                DisciplineNewCustomClass disciplineNewCustomClassObj = new DisciplineNewCustomClass();
                disciplineNewCustomClassObj.setORIGIN_CODE(issueHeaderCustomList.get(0).getORIGIN_CODE());
                disciplineNewCustomClassObj.setORIGIN_NAME(issueHeaderCustomList.get(0).getORIGIN_NAME());
                disciplineNewCustomClassObj.setORIGIN_ID(issueHeaderCustomList.get(0).getORIGIN_ID());
                // Appended as the preselection for DisciplineDialog, in the same way as the area
                // above.
                disciplineNewCustomClassListTemp.add(disciplineNewCustomClassObj);

                // The first resolve user becomes the fixer dialog preselection.
                if(issueResolveUsersList.size()>0){
                    GetUserListResponse getUserListResponseObj = new GetUserListResponse();
                    getUserListResponseObj.setLoginName(issueResolveUsersList.get(0).getLOGIN_NAME());
                    getUserListResponseObj.setUserName(issueResolveUsersList.get(0).getUSER_NAME());
                    getUserListResponseObj.setUserId(issueResolveUsersList.get(0).getUSER_ID());
                    userDialogListTemp.add(getUserListResponseObj);
                }


                // Extracting And Displaying Priority(Api)
                for (int i = 0; i < docTaskStatusesList_priority.size(); i++) {
                    if (docTaskStatusesList_priority.get(i).getId().equals(issueHeaderCustomList.get(0).getISSUE_PRIORITY())) {
                        priority.setText(docTaskStatusesList_priority.get(i).getValue());
                    }
                }

                // Extracting And Displaying Severity(Api)
                for (int i = 0; i < docTaskStatusesList_severity.size(); i++) {
                    if (docTaskStatusesList_severity.get(i).getId().equals(issueHeaderCustomList.get(0).getSEVERITY())) {
                        severity.setText(docTaskStatusesList_severity.get(i).getValue());
                    }
                }

                // The loaded approver token is built with newlyAdded 0, so if onTokenAdded runs
                // for it, that call neither marks the page edited nor writes APPROVER.
                if (issueHeaderCustomList.get(0).getAPPROVER1() != null) {
                    Person person = new Person(issueHeaderCustomList.get(0).getAPPROVER_LOGIN(), issueHeaderCustomList.get(0).getAPPROVER_USER(), issueHeaderCustomList.get(0).getAPPROVER1(), "issue_approver", 0, 0);
                    completionView_approver.addObjectSync(person);
                }

                // Each loaded closure user becomes a token carrying its IS_CLOSED value and a
                // newlyAdded of 0, so adding it never marks the page edited.
                if (issueClosureUserList.size() > 0) {
                    for (int i = 0; i < issueClosureUserList.size(); i++) {
                        issueClosureUserList.get(i).setOperationId(0);

                        Person person = new Person(issueClosureUserList.get(i).getLOGIN_NAME(), issueClosureUserList.get(i).getUSER_NAME(), issueClosureUserList.get(i).getUSER_ID(), "issue_authoriseClosure", 0, issueClosureUserList.get(i).getIS_CLOSED());
                        completionView_authorise_closure.addObjectSync(person);
                    }
                }

                // Notify tokens are added asynchronously, unlike the other two pickers; they also
                // carry newlyAdded 0.
                if (issueNotificationUsersList.size() > 0) {
                    for (int i = 0; i < issueNotificationUsersList.size(); i++) {
                        issueNotificationUsersList.get(i).setOperationId(0);

                        Person person = new Person(issueNotificationUsersList.get(i).getLOGIN_NAME(), issueNotificationUsersList.get(i).getUSER_NAME(), issueNotificationUsersList.get(i).getUSER_ID(), "issue_notify", 0, 0);
                        completionView_notify.addObjectAsync(person);
                    }
                }

                // Field click listeners and clear icons are attached only after data has loaded,
                // so the pickers cannot open against empty state. Each run of this method sets
                // them again, replacing the earlier listeners.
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

                // UserId from preferences, -1 if absent, is what every role check below compares
                // against.
                userId = sharedpreferences.getInt("UserId", -1);

                // The adapter is given issueImagesList itself, so adapter removals and the clear
                // in getIssueUpdateResponse change the same list.
                issueImageAdapater = new IssueImageAdapater(issueImagesList);
                issue_image_recycler.setAdapter(issueImageAdapater);
                if (issueImagesList.size() == 0) {
                    set_image.setVisibility(View.VISIBLE);
                }

                Gson gson = new Gson();
                String issueHeaderString = gson.toJson(issueHeaderCustomList);
                String closureString = gson.toJson(issueClosureUserList);
                String imagesString = gson.toJson(issueImagesList);
                String docuString = gson.toJson(issueDocumentsList);
                String filesString = gson.toJson(issueFilesList);
                String resolveString = gson.toJson(issueResolveUsersList);
                String notificationString = gson.toJson(issueNotificationUsersList);
                Log.d("issueHeaderCustomList", "" + issueHeaderCustomList);
                Log.d("issueClosureUserList", "" + issueClosureUserList);
                Log.d("issueImagesList", "" + issueImagesList);
                Log.d("issueDocumentsList", "" + issueDocumentsList);
                Log.d("issueFilesList", "" + issueFilesList);
                Log.d("issueResolveUsersList", "" + issueResolveUsersList);
                Log.d("issueNotificationUsersList", "" + issueNotificationUsersList);

                // Rectification fields are read-only here
                spinner_rectification_status.setEnabled(false);
                rectification_remarks.setEnabled(false);
                rectification_remarks.setFocusable(false);
                rectification_remarks.setClickable(false);

                // isCreator is only set here; the == checks further down reuse it rather than
                // computing a creator flag of their own.
                if(issueHeaderCustomList.get(0).getCREATED_BY().equals(userId)){
                    isCreator = true;
                }
                if(issueHeaderCustomList.get(0).getAPPROVER()!=null && issueHeaderCustomList.get(0).getAPPROVER().equals(userId)){
                   isApprover = true;
                }
                if(issueResolveUsersList.size()>0 && issueResolveUsersList.get(0).getUSER_ID().equals(userId)){
                    isToBeFixedBy = true;
                }
                // Any one matching closure user is enough to set isAuthoriseClosure.
                if(issueClosureUserList.size()>0){
                    for(int i=0;i<issueClosureUserList.size();i++){
                        if(issueClosureUserList.get(i).getUSER_ID().equals(userId)){
                            isAuthoriseClosure = true;
                        }
                    }
                }

                // Pass the documents, files and the user's roles on to the other tab.
                EventBus.getDefault().post(new IssueDetailsTransferFragment2(issueDocumentsList,issueFilesList,isApprover,isToBeFixedBy,isAuthoriseClosure,isCreator,issueStatus));


                // Edits are tracked only once the loaded values are in place (tag set below).
                issue_num.addTextChangedListener(new TextWatcher() {
                    // Each watcher mirrors typed text into one issueHeader field and marks the
                    // page edited, but only once the field's tag has been set at the end of the
                    // load.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (issue_num.getTag() != null) {
                            snagEdited();
                            String value = s.toString();
                            issueHeader.setISSUE_REF_NO(value);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                desc.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (desc.getTag() != null) {

                                snagEdited();
                                String value = s.toString();
                                issueHeader.setISSUE_DESCRIPTION(value);

                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                notes.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (notes.getTag() != null) {
                            snagEdited();
                            String value = s.toString();
                            issueHeader.setISSUE_REMARKS(value);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                location.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (location.getTag() != null) {
                            snagEdited();
                            String value = s.toString();
                            issueHeader.setISSUE_LOCATION(value);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                // The second role check compares the int UserId with ==, so the header values are
                // unboxed for a numeric comparison.
                int userid_temp = sharedpreferences.getInt("UserId", -1);
                if (issueHeaderCustomList.get(0).getAPPROVER() != null && userid_temp == issueHeaderCustomList.get(0).getAPPROVER()) {
                    isApprover1 = true;
                }
                for (int i = 0; i < issueResolveUsersList.size(); i++) {
                    if (issueResolveUsersList.get(i).getUSER_ID() == userid_temp) {
                        isToBeFixedBy1 = true;
                    }
                }
                for (int i = 0; i < issueClosureUserList.size(); i++) {
                    if (issueClosureUserList.get(i).getUSER_ID() == userid_temp) {
                        isAuthorizeClosure1 = true;
                    }
                }

                // flag2 is true only when the user is neither creator, approver, fixer nor closure
                // authoriser.
                if (!isCreator && !isApprover1 && !isAuthorizeClosure1 && !isToBeFixedBy1) {
                    flag2 = true;
                }

                // Decide whether the user may open the status update screen
                if (issueHeaderCustomList.get(0).getISSUE_STATUS() == 1 || issueHeaderCustomList.get(0).getISSUE_STATUS() == 6) {
                    if (isApprover1) {
                        flag = true;
                    }
                }
                // For status 2 the else-if chain amounts to a single OR: any one of the three
                // roles sets flag. For a user who is only the fixer, every earlier test fails and
                // the isToBeFixedBy1 branch sets it.
                if (issueHeaderCustomList.get(0).getISSUE_STATUS() == 2) {
                    if (isApprover1 && isToBeFixedBy1 && isAuthorizeClosure1) {
                        flag = true;
                    } else if (isApprover1 && isAuthorizeClosure1) {
                        flag = true;
                    } else if (isToBeFixedBy1 && isAuthorizeClosure1) {
                        flag = true;
                    } else if (isApprover1 && isToBeFixedBy1) {
                        flag = true;
                    } else if (isApprover1) {
                        flag = true;
                    } else if (isToBeFixedBy1) {
                        flag = true;
                    } else if (isAuthorizeClosure1) {
                        flag = true;
                    }
                }
                // Status 3 lets only the fixer open the status screen, status 4 the fixer or
                // closure authoriser, and status 5 only the closure authoriser.
                if (issueHeaderCustomList.get(0).getISSUE_STATUS() == 3) {
                    if (isToBeFixedBy1) {
                        flag = true;
                    }
                }
                if (issueHeaderCustomList.get(0).getISSUE_STATUS() == 4) {
                    if (isToBeFixedBy1 && isAuthorizeClosure1) {
                        flag = true;
                    } else if (isAuthorizeClosure1) {
                        flag = true;
                    } else if (isToBeFixedBy1) {
                        flag = true;
                    }
                }
                if (issueHeaderCustomList.get(0).getISSUE_STATUS() == 5) {
                    if (isAuthorizeClosure1) {
                        flag = true;
                    }
                }

                // fieldEnabler runs after all role flags are known, since it reads them.
                fieldEnabler("Load");

                // Setting the tags last arms the four watchers; text set earlier in this method
                // did not reach issueHeader.
                issue_num.setTag(1);
                desc.setTag(1);
                notes.setTag(1);
                location.setTag(1);


            }
        } catch (Exception e) {
            Log.d(TAG, "issueDetailResponse: " + e.getMessage());
        }
    }

    /**
     * Lighter refresh after a status change. It updates the status text, rectification fields,
     * images, the closure list and whether the status screen may open for the new status, then
     * re-applies field locks and informs the other tab. Other header fields and pending edits are
     * left as they are.
     */
    @Override
    public void issueDetailResponseStatus(DataResponse dataResponse) {
        try {
            pd.dismiss();
            if (dataResponse.getDataList() != null) {
                // flagStatus stays true until the closure tokens have been rebuilt, so any token
                // callbacks during the rebuild neither mark the page edited nor change
                // issueClosureUserList.
                flagStatus = true;

                if (dataResponse.getDataList().getISSUE_HEADER() != null) {
                    IssueHeaderCustom issueHeaderCustomObj = new IssueHeaderCustom();
                    issueHeaderCustomList = commonService.parseNucluesData(dataResponse.getDataList().getISSUE_HEADER(), issueHeaderCustomObj);

                    // Only the status text and rectification fields are refreshed from the new
                    // header; other header fields on screen keep their current text.
                    status.setText(issueHeaderCustomList.get(0).getISSUE_STATUS_STR());
                    if (issueHeaderCustomList.get(0).getRECTIFICATION_STATUS() != null) {
                        spinner_rectification_status.setSelection(issueHeaderCustomList.get(0).getRECTIFICATION_STATUS());
                    }
                    rectification_remarks.setText(issueHeaderCustomList.get(0).getRECTIFICATION_REMARKS());

                    // issueStatus takes the header's current status, and flag is recomputed with
                    // the same rules issueDetailResponse spells out per status, using the role
                    // flags from the last full load.
                    issueStatus = issueHeaderCustomList.get(0).getISSUE_STATUS();
                    flag = ((issueStatus == 1 || issueStatus == 6) && isApprover1)
                            || (issueStatus == 2 && (isApprover1 || isToBeFixedBy1 || isAuthorizeClosure1))
                            || (issueStatus == 3 && isToBeFixedBy1)
                            || (issueStatus == 4 && (isToBeFixedBy1 || isAuthorizeClosure1))
                            || (issueStatus == 5 && isAuthorizeClosure1);
                }

                if (dataResponse.getDataList().getIMAGES() != null) {
                    IssueImages issueImages = new IssueImages();
                    issueImagesList = commonService.parseNucluesData(dataResponse.getDataList().getIMAGES(), issueImages);
                }

                if (dataResponse.getDataList().getCLOSURE_USERS() != null) {

                    // Old closure tokens are taken off one by one. The head row is turned into a
                    // Person with the same values, it is dropped from the list along with any
                    // nulls, and that Person is then removed from the view. The loop ends once the
                    // list is empty.
                    while(issueClosureUserList.size()>0){
                        Person person = new Person(issueClosureUserList.get(0).getLOGIN_NAME(), issueClosureUserList.get(0).getUSER_NAME(), issueClosureUserList.get(0).getUSER_ID(), "issue_authoriseClosure", 0, issueClosureUserList.get(0).getIS_CLOSED());

                        issueClosureUserList.remove(0);
                        while(issueClosureUserList.remove(null)){

                        }
                        completionView_authorise_closure.removeObjectSync(person);
                    }

                    IssueClosureUsers issueClosureUsers = new IssueClosureUsers();
                    // New closure rows get operation id 0 and become tokens again, after which the
                    // picker is collapsed.
                    issueClosureUserList = commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), issueClosureUsers);
                    if (issueClosureUserList.size() > 0) {
                        for (IssueClosureUsers obj : issueClosureUserList) {
                            obj.setOperationId(0);

                            Person person = new Person(obj.getLOGIN_NAME(), obj.getUSER_NAME(), obj.getUSER_ID(), "issue_authoriseClosure", 0, obj.getIS_CLOSED());
                            completionView_authorise_closure.addObjectSync(person);
                        }
                    }
                    completionView_authorise_closure.performCollapse(true);
                }

                // The image list and adapter are replaced only when the reply has images; an empty
                // reply leaves the current adapter in place.
                if (issueImagesList.size() > 0) {
                    set_image.setVisibility(View.GONE);
                    issueImageAdapater = new IssueImageAdapater(issueImagesList);
                    issue_image_recycler.setAdapter(issueImageAdapater);
                }


                flagStatus = false;

                // Field locks are reapplied for the new issueStatus. The transfer event carries
                // the same documents and files as before together with the new status.
                fieldEnabler("Load");

                EventBus.getDefault().post(new IssueDetailsTransferFragment2(issueDocumentsList,issueFilesList,isApprover,isToBeFixedBy,isAuthoriseClosure,isCreator,issueStatus));

            }
        } catch (Exception e) {
            Log.d(TAG, "issueDetailResponseStatus: " + e.getMessage());
        }
    }

    /**
     * Image-only refresh: clears the current list, which the adapter shares, then parses the
     * IMAGES section and binds a new adapter if the result is non-empty. Each loop pass parses the
     * whole section, so the list ends as a single parse of it.
     */
    @Override
    public void issueDetailResponseCondition(DataResponse dataResponse) {
        try {
            pd.dismiss();
            if (dataResponse.getDataList().getIMAGES() != null) {

                // Notifying right after the clear makes the RecyclerView drop the rows of the
                // emptied list.
                issueImagesList.clear();
                if (issueImageAdapater != null) {
                    issueImageAdapater.notifyDataSetChanged();
                }
                for (int i = 0; i < dataResponse.getDataList().getIMAGES().size(); i++) {
                    IssueImages issueImages = new IssueImages();
                    issueImagesList = commonService.parseNucluesData(dataResponse.getDataList().getIMAGES(), issueImages);
                }
                if (issueImagesList.size() > 0) {
                    set_image.setVisibility(View.GONE);
                    issueImageAdapater = new IssueImageAdapater(issueImagesList);
                    issue_image_recycler.setAdapter(issueImageAdapater);
                }

            }

        } catch (Exception e) {
            Log.d(TAG, "issueDetailResponseCondition: " + e.getMessage());
        }
    }

    /**
     * Makes the right-hand icon of a field act as a clear button. A release inside the icon area
     * clears the text and resets the matching state, and that touch is consumed so the field's
     * click listener, which opens the picker, does not also fire. Touches elsewhere return false
     * and open the picker as usual.
     */
    private void clearEditTextValue(final EditText et, final String fromWhichEt) {


        et.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The touch counts when its x in the field lies within the icon's width of the
                    // field's right edge. Index 2 is the right-hand drawable. Wherever fieldEnabler
                    // removes it, it also disables the field, and Android does not pass touches to
                    // a disabled view's OnTouchListener.
                    if (motionEvent.getX() >= (et.getWidth() - et.getCompoundDrawables()[2].getBounds().width())) {
                        et.setLongClickable(false);
                        // An already empty field is not cleared again, so no edit is recorded for
                        // it; the touch is still consumed.
                        if (!et.getText().toString().equalsIgnoreCase("")) {
                            et.setText("");

                            if (fromWhichEt.equalsIgnoreCase("defect_category")) {
                                snagEdited();
                                // Integer.MIN_VALUE is what every clear action, and approver
                                // removal, writes into the issueHeader ids.
                                issueHeader.setDEFECT_CATEGORY_ID(Integer.MIN_VALUE);
                            } else if (fromWhichEt.equalsIgnoreCase("to_be_fixed_by")) {
                                snagEdited();
                                if (issueResolveUsersList != null) {

                                    for (int i = 0; i < issueResolveUsersList.size(); i++) {
                                        // The resolver whose login name matches the current fixer
                                        // selection is marked removeResolveUsers; no new resolver
                                        // row is added until another user is picked.
                                        if (issueResolveUsersList.get(i).getLOGIN_NAME().equals(userDialogListTemp.get(0).getLoginName())) {
                                            issueResolveUsersList.get(i).setOperationId(removeResolveUsers);
                                        }
                                    }

                                }
                                // The fixer preselection and agency are cleared together, since
                                // agency is filled from the fixer's details.
                                userDialogListTemp.clear();
                                to_be_fixed_by.setText("");
                                if (!agency.getText().toString().equalsIgnoreCase("")) {
                                    agency.setText("");
                                }

                            } else if (fromWhichEt.equalsIgnoreCase("discipline")) {
                                snagEdited();
                                disciplineNewCustomClassListTemp.clear();
                                discipline.setText("");
                                issueHeader.setORIGIN_ID(Integer.MIN_VALUE);
                            } else if (fromWhichEt.equalsIgnoreCase("area")) {
                                snagEdited();
                                // Clearing the area also empties area_description, which is filled
                                // from the same area selection.
                                areaListsTemp.clear();
                                area.setText("");
                                area_description.setText("");
                                issueHeader.setORD_AREA_ID(Integer.MIN_VALUE);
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
    public void issueDetailError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "issueDetailError: " + e.getMessage());
        }

    }

    /**
     * Builds the defect category tree from rows of field and value pairs. Each row becomes one
     * DefectCategoryCustomClass by matching field names without regard to case. Numeric fields go
     * through Integer.valueOf or parseInt, so a non-numeric value throws and is only logged. Rows
     * are appended to defectCategoryCustomClassList, which onClick clears before each request.
     */
    @Override
    public void getDefectCategoryResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();
            // Server-reported errors are shown instead of the dialog.
            if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {

                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST() != null) {
                    try {
                        pd.dismiss();
                        if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                            commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                        } else {
                            if (dataResponse.getDataList() != null) {
                                for (int i = 0; i < dataResponse.getDataList().getDEFECT_CATEGORY_LIST().size(); i++) {
                                    DefectCategoryCustomClass defectCategoryCustomClassObj = new DefectCategoryCustomClass();
                                    for (int j = 0; j < dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).size(); j++) {
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID")) {
                                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                                defectCategoryCustomClassObj.setDefectCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                            }
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE")) {
                                            defectCategoryCustomClassObj.setCategoryCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")) {
                                            defectCategoryCustomClassObj.setCategoryDescription(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_CATEGORY_ID")) {
                                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() == null) {
                                                // A null parent id becomes -1; every other null
                                                // numeric field is simply left unset.
                                                defectCategoryCustomClassObj.setParentCategoryId(-1);
                                            } else {
                                                defectCategoryCustomClassObj.setParentCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                            }
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_CODE")) {
                                            defectCategoryCustomClassObj.setParentDefectCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_DESC")) {
                                            defectCategoryCustomClassObj.setParentDefectDesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_LEVEL")) {
                                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                                defectCategoryCustomClassObj.setCategoryLevel(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                            }
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SL_NO")) {
                                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                                defectCategoryCustomClassObj.setSlNo(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                            }
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_BY")) {
                                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                                defectCategoryCustomClassObj.setCreatedBy(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                            }
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_USER_NAME")) {
                                            defectCategoryCustomClassObj.setCreatedUserName(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON")) {
                                            defectCategoryCustomClassObj.setCreatedOn(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_0")) {
                                            defectCategoryCustomClassObj.setLevelCode0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_1")) {
                                            defectCategoryCustomClassObj.setLevelCode1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_2")) {
                                            defectCategoryCustomClassObj.setLevelCode2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_3")) {
                                            defectCategoryCustomClassObj.setLevelCode3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_4")) {
                                            defectCategoryCustomClassObj.setLevelCode4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_0")) {
                                            defectCategoryCustomClassObj.setLeveldesc0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_1")) {
                                            defectCategoryCustomClassObj.setLeveldesc1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_2")) {
                                            defectCategoryCustomClassObj.setLeveldesc2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_3")) {
                                            defectCategoryCustomClassObj.setLeveldesc3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_4")) {
                                            defectCategoryCustomClassObj.setLeveldesc4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE")) {
                                            defectCategoryCustomClassObj.setLevelcode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC")) {
                                            defectCategoryCustomClassObj.setLeveldesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                                        }
                                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_CHILD_EXIST")) {
                                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                                defectCategoryCustomClassObj.setIsChildExists(Integer.parseInt(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                            }
                                        }

                                    }
                                    defectCategoryCustomClassList.add(defectCategoryCustomClassObj);
                                }
                                Gson gson = new Gson();
                                String defectCategoryString = gson.toJson(defectCategoryCustomClassList);
                                // No rows means a toast instead of an empty tree dialog.
                                if (defectCategoryCustomClassList.size() == 0) {
                                    commonService.showToast("Defect Category is not available.", getContext());
                                } else {
                                    Log.d("xxx",""+defectCategoryCustomClassList.size() );

                                    SnagTreeDialog snagTreeDialog = new SnagTreeDialog(getContext(), defectCategoryCustomClassList, "Defect Category");
                                    snagTreeDialog.setCancelable(true);
                                    snagTreeDialog.setCanceledOnTouchOutside(false);
                                    snagTreeDialog.show();

                                    // The first selected category's id goes into issueHeader, and
                                    // the tree's display text goes into the field.
                                    snagTreeDialog.setSnagTreeListener(new SnagTreeListener() {
                                        @Override
                                        public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryCustomClassList, String displayValue) {
                                            snagEdited();
                                            defect_category.setText(displayValue);
                                            issueHeader.setDEFECT_CATEGORY_ID(defectCategoryCustomClassList.get(0).getDefectCategoryId());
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

    @Override
    public void getDefectCategoryError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDefectCategoryError: d" + e.getMessage());
        }
    }

    /**
     * Reply to getUserDetailsPre, which is sent after a fixer is picked: the first user's origin
     * name fills agency. A null or empty list leaves agency as it was.
     */
    @Override
    public void getUserDetailsResponse(GetUserDetailsResponse getUserDetailsResponse) {
        try {
            pd.dismiss();
            if (getUserDetailsResponse != null) {
                userDetailsResponseList = null;
                userDetailsResponseList = getUserDetailsResponse.getUserDetailsListResponse();
                if (userDetailsResponseList != null && userDetailsResponseList.size() != 0) {
                    agency.setText(userDetailsResponseList.get(0).getOriginName());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getUserDetailResponseView: " + e.getMessage());
        }
    }

    @Override
    public void getUserDetailsError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUserDetailResponseError: " + e.getMessage());
        }
    }

    /**
     * Fills disciplineNewCustomClassList from the ORIGIN master data and opens the discipline
     * picker with the current selection. A reply without ORIGIN reuses whatever list was fetched
     * before.
     */
    @Override
    public void getmasterDataResponse(GetMasterDataResponse getMasterDataResponse) {
        try {
            pd.dismiss();
            if (getMasterDataResponse.getDataList().getORIGIN() != null) {
                disciplineNewCustomClassList.clear();
                DisciplineNewCustomClass disciplineNewCustomClass = new DisciplineNewCustomClass();
                disciplineNewCustomClassList = commonService.parseNucluesData(getMasterDataResponse.getDataList().getORIGIN(), disciplineNewCustomClass);
            }

            if (disciplineNewCustomClassList.size() == 0) {
                commonService.showToast(getString(R.string.Str_discipline_Code_Not_Avilable), getContext());
            } else {

                DisciplineDialog disciplineDialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline", disciplineNewCustomClassListTemp);
                disciplineDialog.setCancelable(true);
                disciplineDialog.setCanceledOnTouchOutside(false);
                disciplineDialog.show();

                // A selection replaces the preselection list, the field text, origin_id and
                // ORIGIN_ID; an empty selection changes nothing.
                disciplineDialog.setDisciplineListener(new SnagDisciplineListener() {
                    @Override
                    public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineNewCustomClassList) {
                        if (disciplineNewCustomClassList.size() > 0) {
                            disciplineNewCustomClassListTemp = disciplineNewCustomClassList;
                            discipline.setText(disciplineNewCustomClassList.get(0).getORIGIN_CODE() + "(" + disciplineNewCustomClassList.get(0).getORIGIN_NAME() + ")");
                            snagEdited();
                            origin_id = disciplineNewCustomClassList.get(0).getORIGIN_ID();
                            issueHeader.setORIGIN_ID(disciplineNewCustomClassList.get(0).getORIGIN_ID());
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(TAG, "getmasterDataResponse: " + e.getMessage());
        }
    }

    @Override
    public void getmasterDataError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getmasterDataError: " + e.getMessage());
        }
    }


    /**
     * Opens the fixer dialog with the fetched users; its selection handling matches the one in
     * onClick.
     */
    @Override
    public void getSnagFixedByUsersResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            userListResponses = userListResponse.getUserListResponseCollection();
            if (userListResponses != null && userListResponses.size() != 0) {
                SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp);
                snagFixedByDialog.setCancelable(true);
                snagFixedByDialog.setCanceledOnTouchOutside(false);
                snagFixedByDialog.show();

                snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                    @Override
                    public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseCollection) {
                        // The selection becomes the next preselection, and the field shows the
                        // first chosen user's name.
                        userDialogListTemp = userListResponseCollection;
                        snagEdited();

                        to_be_fixed_by.setText(userListResponseCollection.get(0).getUserName());
                        if (issueResolveUsersList == null) {
                            IssueResolveUsers issueResolveUsersObj = new IssueResolveUsers();
                            issueResolveUsersObj.setOperationId(createResolveUsers);
                            issueResolveUsersObj.setLOGIN_NAME(userListResponseCollection.get(0).getLoginName());
                            issueResolveUsersObj.setUSER_NAME(userListResponseCollection.get(0).getUserName());
                            issueResolveUsersObj.setUSER_ID(userListResponseCollection.get(0).getUserId());
                            issueResolveUsersList.add(issueResolveUsersObj);
                        } else {
                            int i = 0;
                            // mark every existing resolver for removal, then add the new one
                            for (i = 0; i < issueResolveUsersList.size(); i++) {
                                issueResolveUsersList.get(i).setOperationId(removeResolveUsers);
                            }
                            // The loop always ends with i equal to size, so every existing row is
                            // marked for removal and a new create row is always appended. A loaded
                            // [A(0)] becomes [A(4), B(3)] after picking B, and [A(4), B(4), C(3)]
                            // after then picking C.
                            if (i == issueResolveUsersList.size()) {
                                IssueResolveUsers issueResolveUsersObj = new IssueResolveUsers();
                                issueResolveUsersObj.setOperationId(createResolveUsers);
                                issueResolveUsersObj.setLOGIN_NAME(userListResponseCollection.get(0).getLoginName());
                                issueResolveUsersObj.setUSER_NAME(userListResponseCollection.get(0).getUserName());
                                issueResolveUsersObj.setUSER_ID(userListResponseCollection.get(0).getUserId());
                                issueResolveUsersList.add(issueResolveUsersObj);
                            }
                        }


                        // Fetches the chosen user's details; the reply fills agency in
                        // getUserDetailsResponse.
                        if(commonService.checkConnection()){
                            createSnagPresenter.getUserDetailsPre(userListResponseCollection.get(0).getLoginName());
                        }

                    }
                });
            }


        } catch (Exception e) {
            Log.d(TAG, "getSnagFixedByUsersResponse: d" + e.getMessage());
        }
    }

    @Override
    public void getSnagFixedByUsersError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagFixedByUsersError: " + e.getMessage());
        }
    }

    /**
     * Builds the three pickers from one order user list, then asks for the issue details. These
     * tokens carry newlyAdded 1, so tokens the user picks count as edits while loaded ones do not.
     * The detail request comes after the picker setup, so adapters and listeners are in place
     * before loaded tokens are added. It is sent even when the user list is null.
     */
    @Override
    public void getSnagNotifyUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            if (userListResponse != null) {
                userListResponses = userListResponse.getUserListResponseCollection();
                personList_Notify = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_Approve = new Person[userListResponse.getUserListResponseCollection().size()];

                // Approver
                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Approve[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "issue_approver", 1, 0);
                }

                // Notify
                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Notify[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "issue_notify", 1, 0);
                }

                // Authorise Closure
                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_AuthoriseClosure[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "issue_authoriseClosure", 1, 0);
                }

                adapter_Approve = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approve);
                completionView_approver.setAdapter(adapter_Approve);
                // Threshold 0 opens suggestions without any typing; the approver picker accepts a
                // single token.
                completionView_approver.setThreshold(0);
                completionView_approver.setTag("Approver");
                completionView_approver.setTokenLimit(1);
                completionView_approver.setTokenListener(this);
                completionView_approver.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

                adapter_notify = new PersonAdapter(getContext(), R.layout.person_layout, personList_Notify);
                completionView_notify.setAdapter(adapter_notify);
                completionView_notify.setThreshold(0);
                completionView_notify.setTokenListener(this);
                completionView_notify.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

                adapter_AuthoriseClosure = new PersonAdapter(getContext(), R.layout.person_layout, personList_AuthoriseClosure);
                completionView_authorise_closure.setAdapter(adapter_AuthoriseClosure);
                completionView_authorise_closure.setThreshold(0);
                completionView_authorise_closure.setTokenListener(this);
                completionView_authorise_closure.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);


            }
            // A fresh presenter is created for the detail request, and the progress dialog stays
            // up until a detail callback dismisses it.
            issueEdittab1Presenter = new IssueEdittab1Presenter(this);
            issueEdittab1Presenter.getIssueDetails(issueId, "Load");
            pd.show();
        } catch (Exception e) {
            Log.d(TAG, "getSnagNotifyUserResponse: " + e.getMessage());
        }
    }

    @Override
    public void getSnagNotifyUserError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagNotifyUserError: " + e.getMessage());
        }
    }

    @Override
    public void getSnagUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagUserResponse: " + e.getMessage());
        }
    }

    @Override
    public void getSnagUserError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagUserError: " + e.getMessage());
        }
    }

    /**
     * Opens the area picker with the fetched codes and the current selection, or shows a toast
     * when there are none. A selection writes ORD_AREA_ID and both area fields. An empty selection
     * only clears the area text, leaving area_description and the id as they were.
     */
    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {
        try {
            pd.dismiss();
            if (areaListResponse.getAreaList().size() == 0) {
                commonService.showToast("Area Code not available.", getContext());
            } else {

                List<AreaList> areaList = areaListResponse.getAreaList();

                SnagAreaDialog snagAreaDialog = new SnagAreaDialog(getContext(), areaList, "Area", areaListsTemp);
                snagAreaDialog.setCancelable(true);
                snagAreaDialog.setCanceledOnTouchOutside(false);
                snagAreaDialog.show();

                snagAreaDialog.setSnagAreaListener(new SnagAreaListener() {
                    @Override
                    public void snagAreaValueSelected(List<AreaList> areaLists) {
                        if (areaLists.size() > 0) {
                            snagEdited();
                            areaListsTemp = areaLists;
                            area.setText(areaLists.get(0).getAreaCode() + "(" + areaLists.get(0).getAreaDescription() + ")");
                            area_description.setText(areaLists.get(0).getAreaDescription());
                            issueHeader.setORD_AREA_ID(areaLists.get(0).getAreaCodeId());
                        } else {
                            area.setText("");
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(TAG, "getAreaCodeResponse: " + e.getMessage());
        }

    }

    @Override
    public void getAreaCodeError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getAreaCodeError: " + e.getMessage());
        }
    }

    /**
     * Download path: continues only when showError returns true for the reply's error message. It
     * keeps the part of the server path after the last TEMP and its separator and turns
     * backslashes into slashes, so a path ending in TEMP\sub\img.png yields sub/img.png for the
     * common download routine.
     */
    @Override
    public void getDownloadFileResponse(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            boolean flag = false;
            flag = commonService.showError(downloadFileResponse.getErrorMsg(), getContext());
            if (flag) {
                String filePath = downloadFileResponse.getFilePath();
                String newMyString = filePath.substring(filePath.lastIndexOf("TEMP") + "TEMP".length() + 1, filePath.length());
                String final_document_string = newMyString.replace("\\", "/");
                commonService.allDownloadDocumentDownloadDocument(final_document_string, getContext());
            }
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileResponse: " + e.getMessage());
        }
    }

    /**
     * Preview path: the same relative path is appended to the server base. The base is Server_URL
     * cut before the character that precedes SVC, so base/SVC/... gives base and the image URL
     * becomes base/TEMP/sub/img.png for IssueViewImageDialog. A Server_URL without SVC makes
     * substring throw, and the catch only logs.
     */
    @Override
    public void getDownloadFileResponseBackground(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            boolean flag = false;
            flag = commonService.showError(downloadFileResponse.getErrorMsg(), getContext());
            if (flag) {
                String filePath = downloadFileResponse.getFilePath();
                String newMyString = filePath.substring(filePath.lastIndexOf("TEMP") + "TEMP".length() + 1, filePath.length());
                String final_document_string = newMyString.replace("\\", "/");
                String server_url = sharedpreferences.getString("Server_URL", "");
                String originalServer = server_url.substring(0, server_url.indexOf("SVC") - 1);
                String final_url = originalServer + "/" + "TEMP" + "/" + final_document_string;
                IssueViewImageDialog issueViewImageDialog = new IssueViewImageDialog(getContext(), final_url, "EditIssueFragment1", final_document_string);
                issueViewImageDialog.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileResponseBackground: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getDownloadFileError: " + e.getMessage());
        }
    }

    /**
     * Reply to attaching new images: errors are shown. On success a toast appears and, for Add
     * Image, the details are fetched again in Removal mode to show the server's image list.
     */
    @Override
    public void getUpdateIssueImage(ProcessResponse processResponse, List<IssueImages> issueImagesList, String from) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                // Show Toast
                commonService.showToast(getString(R.string.Str_Image_Attached_Successfully), getContext());
                if (from.equalsIgnoreCase("Add Image")) {
                    // Call API Again(Get Issue Details)
                    issueEdittab1Presenter = new IssueEdittab1Presenter(this);
                    issueEdittab1Presenter.getIssueDetails(issueId, "Removal");
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getUpdateSnagImage: " + e.getMessage());
        }
    }

    /**
     * Reply to deleting a stored image: on success the row at the position captured when the
     * delete was requested is removed locally.
     */
    @Override
    public void getIssueUpdateImageResponse(ProcessResponse processResponse,String from,int position) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                if (from.equalsIgnoreCase("DeleteImage")) {
                    commonService.showToast(getString(R.string.Str_Image_Removed_Successfully), getContext());
                    if(issueImageAdapater!=null){
                        issueImageAdapater.refreshData(position);
                    }
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "getSnagUpdateImageResponse: " + e.getMessage());
        }
    }

    @Override
    public void getIssueUpdateError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getSnagUpdateError: " + e.getMessage());
        }
    }

    /**
     * After a successful save the state is rebuilt from the server. Tokens are removed first,
     * through copies of getObjects since removal changes that list. Any onTokenRemoved calls they
     * cause would mark rows and set the edit flag, so the lists are cleared and the flag removed
     * only afterwards, before the fresh load adds tokens again.
     */
    @Override
    public void getIssueUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                }
            } else {
                commonService.showToast(getString(R.string.Str_Issue_Updated_Successfully), getContext());
                issueHeader = null;
                // A new IssueHeader drops every pending change.
                issueHeader = new IssueHeader();
                for (Person person : new ArrayList<>(completionView_notify.getObjects())) {
                    completionView_notify.removeObjectSync(person);
                }
                for (Person person : new ArrayList<>(completionView_authorise_closure.getObjects())) {
                    completionView_authorise_closure.removeObjectSync(person);
                }
                issueResolveUsersList.clear();
                issueNotificationUsersList.clear();
                issueClosureUserList.clear();
                userDialogListTemp.clear();
                disciplineNewCustomClassListTemp.clear();
                areaListsTemp.clear();
                issueImagesList.clear();
                editor = sharedpreferences.edit();
                editor.remove("defectNcrEditPageStatus");
                editor.apply();
                issueEdittab1Presenter = new IssueEdittab1Presenter(this);
                issueEdittab1Presenter.getIssueDetails(issueId, "Load");
                pd.show();
            }
        } catch (Exception e) {
            Log.d(TAG, "getSnagUpdateResponse: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateError: " + e.getMessage());
        }
    }

    /**
     * Reply to manageFileApi: the returned file ids are copied to issueImagesTemp by index, so the
     * reply order must match the upload order. The images are then attached to the issue in Add
     * Image mode.
     */
    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            boolean flag = false;
            flag = commonService.showError(manageFileResponse.getErrorMsg(), getContext());
            if (flag) {
                for (int i = 0; i < manageFileResponse.getFileResponse().size(); i++) {
                    issueImagesTemp.get(i).setFILE_ID(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                issueEdittab1Presenter = new IssueEdittab1Presenter(this);
                issueEdittab1Presenter.updateIssuedetails(issueId, null, null, issueImagesTemp, "Add Image", 0);
                pd.show();

            }
        } catch (Exception e) {
            Log.d(TAG, "getManageFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getManageFileError(String string) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getManageFileError: " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // The list is cleared because the reply appends to it; without this, each opening
                // would repeat every category.
                case R.id.defect_category:
                    // Call API to get the data
                    defectCategoryCustomClassList.clear();
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getDefectCategoryPre();
                    pd.show();
                    break;
                case R.id.to_be_fixed_by:
                    // Writes userProjCheckd before the fixer dialog opens; this dialog, unlike the
                    // one in getSnagFixedByUsersResponse, also receives orderId.
                    editor = sharedpreferences.edit();
                    editor.putString("userProjCheckd", "true");
                    editor.apply();
                    if (commonService.checkConnection()) {
                        SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp, orderId);
                        snagFixedByDialog.setCancelable(true);
                        snagFixedByDialog.setCanceledOnTouchOutside(false);
                        snagFixedByDialog.show();

                        snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                            @Override
                            public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseCollection) {
                                userDialogListTemp = userListResponseCollection;
                                snagEdited();

                                to_be_fixed_by.setText(userListResponseCollection.get(0).getUserName());

                                if (issueResolveUsersList == null) {
                                    IssueResolveUsers issueResolveUsersObj = new IssueResolveUsers();
                                    issueResolveUsersObj.setOperationId(createResolveUsers);
                                    issueResolveUsersObj.setLOGIN_NAME(userListResponseCollection.get(0).getLoginName());
                                    issueResolveUsersObj.setUSER_NAME(userListResponseCollection.get(0).getUserName());
                                    issueResolveUsersObj.setUSER_ID(userListResponseCollection.get(0).getUserId());
                                    issueResolveUsersList.add(issueResolveUsersObj);
                                } else {
                                    int i = 0;
                                    // mark every existing resolver for removal, then add the new one
                                    for (i = 0; i < issueResolveUsersList.size(); i++) {
                                        issueResolveUsersList.get(i).setOperationId(removeResolveUsers);
                                    }
                                    if (i == issueResolveUsersList.size()) {
                                        IssueResolveUsers issueResolveUsersObj = new IssueResolveUsers();
                                        issueResolveUsersObj.setOperationId(createResolveUsers);
                                        issueResolveUsersObj.setLOGIN_NAME(userListResponseCollection.get(0).getLoginName());
                                        issueResolveUsersObj.setUSER_NAME(userListResponseCollection.get(0).getUserName());
                                        issueResolveUsersObj.setUSER_ID(userListResponseCollection.get(0).getUserId());
                                        issueResolveUsersList.add(issueResolveUsersObj);
                                    }
                                }

                                if(commonService.checkConnection()){
                                    createSnagPresenter.getUserDetailsPre(userListResponseCollection.get(0).getLoginName());
                                }
                            }
                        });
                    }
                    break;
                // orderId must parse as an int; a NumberFormatException falls to the catch and is
                // only logged.
                case R.id.area:
                    DocumentAddPresenter documentAddPresenter = new DocumentAddPresenter(this);
                    documentAddPresenter.GetAreaCodePre(Integer.parseInt(orderId));
                    pd.show();
                    break;
                case R.id.discipline:
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getMasterDataPre();
                    pd.show();
                    break;
                case R.id.priority:
                    // Priority choices are fixed as ids 0, 1 and 2 for Low, Medium and High.
                    // passId is the id whose label equals the current text regardless of case, or
                    // -1, and is passed to the dialog to mark the current choice. Current text
                    // Medium gives passId 1.
                    List<DocTaskStatus> priorityListDummy = new ArrayList<>();
                    DocTaskStatus docTaskStatusLow = new DocTaskStatus();
                    docTaskStatusLow.setId(0);
                    docTaskStatusLow.setValue("Low");
                    priorityListDummy.add(docTaskStatusLow);
                    DocTaskStatus docTaskStatusmedium = new DocTaskStatus();
                    docTaskStatusmedium.setId(1);
                    docTaskStatusmedium.setValue("Medium");
                    priorityListDummy.add(docTaskStatusmedium);
                    DocTaskStatus docTaskStatusHigh = new DocTaskStatus();
                    docTaskStatusHigh.setId(2);
                    docTaskStatusHigh.setValue("High");
                    priorityListDummy.add(docTaskStatusHigh);

                    passId = -1;
                    for (int i = 0; i < priorityListDummy.size(); i++) {
                        if (priorityListDummy.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                            passId = priorityListDummy.get(i).getId();
                        }
                    }

                    SnagPriorityDialog snagPriorityPageDialog = new SnagPriorityDialog(getContext(), priorityListDummy, "Priority",passId);
                    snagPriorityPageDialog.setCanceledOnTouchOutside(false);
                    snagPriorityPageDialog.setCancelable(true);
                    snagPriorityPageDialog.show();

                    snagPriorityPageDialog.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String displayvalue, int position) {
                            // The position reported by the dialog is stored as the priority id.
                            priority.setText(displayvalue);
                            snagEdited();
                            priorityId = position;
                            issueHeader.setISSUE_PRIORITY(priorityId);
                        }
                    });
                    break;
                case R.id.severity:
                    List<DocTaskStatus> severityListDummy = new ArrayList<>();
                    DocTaskStatus docTaskStatusLow_severity = new DocTaskStatus();
                    docTaskStatusLow_severity.setId(0);
                    docTaskStatusLow_severity.setValue("Low");
                    severityListDummy.add(docTaskStatusLow_severity);
                    DocTaskStatus docTaskStatusmedium_severity = new DocTaskStatus();
                    docTaskStatusmedium_severity.setId(1);
                    docTaskStatusmedium_severity.setValue("Medium");
                    severityListDummy.add(docTaskStatusmedium_severity);
                    DocTaskStatus docTaskStatusHigh_severity = new DocTaskStatus();
                    docTaskStatusHigh_severity.setId(2);
                    docTaskStatusHigh_severity.setValue("High");
                    severityListDummy.add(docTaskStatusHigh_severity);
                    // Same ids as priority. -1 when the field text matches no entry.
                    passId = -1;
                    for (int i = 0; i < severityListDummy.size(); i++) {
                        if (severityListDummy.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                            passId = severityListDummy.get(i).getId();
                        }
                    }

                    SnagPriorityDialog snagSeverityPageDialog = new SnagPriorityDialog(getContext(), severityListDummy, "Severity", passId);
                    snagSeverityPageDialog.setCanceledOnTouchOutside(false);
                    snagSeverityPageDialog.setCancelable(true);
                    snagSeverityPageDialog.show();

                    snagSeverityPageDialog.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String displayvalue, int position) {
                            severity.setText(displayvalue);
                            snagEdited();
                            severityId = position;
                            issueHeader.setSEVERITY(severityId);
                        }
                    });
                    break;

                case R.id.created_date:

                    // Tells updateLabel that the created date is the one being changed.
                    date_from = "created date";
                    String child_created_date = created_date.getText().toString();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDate_show,
                            Locale.getDefault());


                    Date date__ = null;
                    try {
                        date__ = simpleDateFormat.parse(child_created_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date__ != null) {
                        // DateFormat gives a one-based month, which the constructor receives as it
                        // is; updateDate below then sets the picker with mm - 1, the zero-based
                        // index. A shown month 03 becomes index 2, March.
                        int dd = Integer.parseInt(android.text.format.DateFormat.format("dd", date__).toString());
                        int mm = Integer.parseInt(android.text.format.DateFormat.format("MM", date__).toString());
                        int yyyy = Integer.parseInt(android.text.format.DateFormat.format("yyyy", date__).toString());
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date_for_create, yyyy, mm, dd);

                        // The latest selectable instant is now, so no later day can be picked.
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());


                        datePickerDialog.getDatePicker().updateDate(yyyy, mm - 1, dd);
                        datePickerDialog.show();


                    } else {
                        // When the shown text does not parse, for example an empty field, the
                        // picker starts from myCalendar_creaeDate.
                        DatePickerDialog dpd = new DatePickerDialog(getContext(), date_for_create,
                                myCalendar_creaeDate.get(Calendar.YEAR),
                                myCalendar_creaeDate.get(Calendar.MONTH),
                                myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH)
                        );
                        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
                        dpd.show();
                    }

                    break;
                case R.id.target_date:
                    date_from = "target date";
                    String child_target_date = target_date.getText().toString();
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(patternDate_show,
                            Locale.getDefault());


                    Date date1 = null;
                    try {
                        date1 = simpleDateFormat1.parse(child_target_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date1 != null) {
                        int dd = Integer.parseInt(android.text.format.DateFormat.format("dd", date1).toString());
                        int mm = Integer.parseInt(android.text.format.DateFormat.format("MM", date1).toString());
                        int yyyy = Integer.parseInt(android.text.format.DateFormat.format("yyyy", date1).toString());
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, yyyy, mm, dd);


                        // Clear button: empties the field, writes the literal 01-01-0001 as
                        // TARGET_DATE and marks the edit; updateLabel is not called.
                        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                target_date.setText("");
                                issueHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });

                        // The target date cannot be before the created date
                        String created_date1 = created_date.getText().toString();
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(patternDate_show,
                                Locale.getDefault());

                        Date date3 = null;
                        try {
                            date3 = simpleDateFormat2.parse(created_date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long minDate = date3.getTime();
                        // The created date's instant, time included, is the earliest value the
                        // target picker offers.
                        datePickerDialog.getDatePicker().setMinDate(minDate);


                        datePickerDialog.getDatePicker().updateDate(yyyy, mm - 1, dd);
                        datePickerDialog.show();


                    } else {
                        // Unparsable target text starts the picker from myCalendar, with the same
                        // clear button and minimum date.
                        DatePickerDialog dpd = new DatePickerDialog(getContext(), date,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)
                        );

                        dpd.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                target_date.setText("");
                                issueHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });
                        // The target date cannot be before the created date
                        String created_date1 = created_date.getText().toString();
                        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(patternDate_show,
                                Locale.getDefault());

                        Date date4 = null;
                        try {
                            date4 = simpleDateFormat3.parse(created_date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long minDate = date4.getTime();
                        dpd.getDatePicker().setMinDate(minDate);
                        dpd.show();
                    }

                    break;
                case R.id.img_view_add:
                    // Both storage and camera permissions must be granted before the source
                    // chooser opens; a permanent denial leads to the settings dialog.
                    Dexter.withActivity(activity)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(getContext(), "");
                                chooserDialogRelatedLink.show();
                                chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                    @Override
                                    public void relatedItemDialogValue(String s, String fromwhere) {
                                        // device opens the system picker, whose result comes back
                                        // to onActivityResult. camera clears the pending image
                                        // list and starts SmartCameraPage; image paths posted as
                                        // ImageDataCamera events are uploaded by this fragment's
                                        // subscriber.
                                        if (s.equalsIgnoreCase("device")) {
                                            showChooser();
                                        }

                                        if (s.equalsIgnoreCase("camera")) {
                                            issueImagesTemp.clear();
                                            Intent intent = new Intent(getContext(), SmartCameraPage.class);
                                            intent.putExtra("Type_Of_Attachment", "EditIssueImageAttach");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void relatedItemDialogError(String string) {

                                    }
                                });
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                commonService.showSettingsDialog(activity);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing without a rationale lets the system prompt appear
                            // directly.
                            token.continuePermissionRequest();
                        }
                    }).
                            withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    Log.d("Error", "Error occurred!");
                                }
                            })
                            .onSameThread()
                            .check();

                    break;
                // Save first checks the connection; without one the tap does nothing.
                case R.id.fab_create_issue:
                    if (commonService.checkConnection()) {
                        // Reference number and description must contain non-blank text, while
                        // discipline and area must not be empty. Any failure shows the same toast.
                        if (issue_num.getText().toString().equalsIgnoreCase("") || issue_num.getText().toString().isEmpty() || issue_num.getText().toString().trim().length() == 0) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        } else if (desc.getText().toString().equalsIgnoreCase("") || desc.getText().toString().isEmpty() || desc.getText().toString().trim().length() == 0) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        } else if (discipline.getText().toString().equalsIgnoreCase("") || discipline.getText().toString().isEmpty()) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        } else if (area.getText().toString().equalsIgnoreCase("") || area.getText().toString().isEmpty()) {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        } else {

                            // The save is sent only when something was edited; otherwise the tap
                            // does nothing. The request carries issueHeader and all three user
                            // lists with their operation ids.
                            boolean snagStatus = sharedpreferences.getBoolean("defectNcrEditPageStatus",false);

                            if (snagStatus) {
                                pd.show();
                                issueEdittab1Presenter = new IssueEdittab1Presenter(this);
                                issueEdittab1Presenter.updateIssueBasicDetails(issueId, issueHeader, issueResolveUsersList, issueNotificationUsersList, issueClosureUserList);
                            }
                        }
                    }

                    break;


                case R.id.fab_update_issue:
                    if (commonService.checkConnection()) {
                        // Unsaved edits block the status screen with a message. Otherwise flag
                        // decides: when set, IssueStatusActivity opens with the description,
                        // current status, issue id and the == role flags; in every other case the
                        // not-authorised toast appears.
                        boolean snagStatus = sharedpreferences.getBoolean("defectNcrEditPageStatus",false);
                        if (snagStatus) {
                            // "Save The Modified the details to update the Status."
                            CommonDialog commonDialog = new CommonDialog(getContext(), getString(R.string.Str_Save_The_Modified_details_to_update_the_Status));
                            commonDialog.show();
                        } else {
                            if (flag) {
                                Intent i = new Intent(getContext(), IssueStatusActivity.class);
                                i.putExtra("Description", issueHeaderCustomList.get(0).getISSUE_DESCRIPTION()); // Description
                                i.putExtra("CurrentStatus", issueHeaderCustomList.get(0).getISSUE_STATUS()); // Current Issue Status
                                i.putExtra("IssueId", issueId);

                                i.putExtra("isApprover", isApprover1);
                                i.putExtra("isToBeFixedBy", isToBeFixedBy1);
                                i.putExtra("isAuthorizeClosure", isAuthorizeClosure1);
                                startActivity(i);
                            } else if (flag2) {
                                String message = getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status);
                                commonService.showToast(message, getContext());
                            } else {
                                String message = getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status);
                                commonService.showToast(message, getContext());
                            }
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            Log.d(TAG, "onClick: " + e.getMessage());
        }

    }

    /**
     * Keeps the user lists in step with tokens being added. An approver token writes APPROVER only
     * when newly picked. For notify and closure, a create row is appended only when no row for
     * that user is present apart from rows marked for removal, and only newly picked tokens mark
     * the page edited.
     */
    @Override
    public void onTokenAdded(Person token) {
        if (token.getFrom() != null) {
            if (token.getFrom().equalsIgnoreCase("issue_approver")) {
                if (token.getNewleyAdded() == 1) {
                    snagEdited();
                    issueHeader.setAPPROVER(token.getUserId());
                }
            } else if (token.getFrom().equalsIgnoreCase("issue_notify")) {

                while (issueNotificationUsersList.remove(null)) ;

                if (token.getNewleyAdded() == 1) {
                    snagEdited();
                }
                int i = 0;
                Log.d("Hello", "Hi");
                // When an active row for the token's user is found, the loop breaks early and
                // nothing is added; i equals size only when none matched. For a list [9(op 6)]
                // where user 9 is picked again, the removed row is skipped, i reaches 1, and a new
                // row for 9 with op 5 is appended.
                for (i = 0; i < issueNotificationUsersList.size(); i++) {
                    if (issueNotificationUsersList.get(i).getUSER_ID() == token.getUserId() && issueNotificationUsersList.get(i).getOperationId() != removeNotificationUsers) {
                        break;
                    }
                }

                if (i == issueNotificationUsersList.size()) {
                    IssueNotificationUsers issueNotificationUsersObj = new IssueNotificationUsers();
                    issueNotificationUsersObj.setOperationId(createNotificationUsers);
                    issueNotificationUsersObj.setUSER_ID(token.getUserId());
                    issueNotificationUsersObj.setLOGIN_NAME(token.getName());
                    issueNotificationUsersObj.setUSER_NAME(token.getUserName());
                    issueNotificationUsersObj.setNewelyAdded(1);
                    issueNotificationUsersList.add(issueNotificationUsersObj);
                }
            } else if (token.getFrom().equalsIgnoreCase("issue_authoriseClosure")) {

                // Closure changes are ignored while issueDetailResponseStatus rebuilds the tokens.
                if (!flagStatus) {
                    if (token.getNewleyAdded() == 1) {
                        snagEdited();
                    }
                    while (issueClosureUserList.remove(null)) ;
                    int i = 0;
                    for (i = 0; i < issueClosureUserList.size(); i++) {
                        if (issueClosureUserList.get(i).getUSER_ID() == token.getUserId() && issueClosureUserList.get(i).getOperationId() != removeClosureusers) {
                            break;
                        }
                    }
                    if (i == issueClosureUserList.size()) {
                        IssueClosureUsers issueClosureUsersObj = new IssueClosureUsers();
                        issueClosureUsersObj.setOperationId(createClosureUsers);
                        issueClosureUsersObj.setUSER_ID(token.getUserId());
                        issueClosureUsersObj.setLOGIN_NAME(token.getName());
                        issueClosureUsersObj.setUSER_NAME(token.getUserName());
                        issueClosureUsersObj.setNewelyAdded(1);
                        issueClosureUserList.add(issueClosureUsersObj);
                    }
                }
            } else {

            }
        }
    }

    @Override
    public void onTokenIgnored(Person token) {

    }

    /**
     * Reverses onTokenAdded: approver removal writes Integer.MIN_VALUE, and notify and closure
     * rows whose login name matches the token, regardless of case, are marked for removal. A row
     * created in this session with op 5 becomes op 6 as well, so it goes out with the remove code.
     */
    @Override
    public void onTokenRemoved(Person token) {
        if (token.getFrom() != null) {
            if (token.getFrom().equalsIgnoreCase("issue_approver")) {
                snagEdited();
                issueHeader.setAPPROVER(Integer.MIN_VALUE);
            } else if (token.getFrom().equalsIgnoreCase("issue_notify")) {

                while (issueNotificationUsersList.remove(null)) ;
                snagEdited();
                for (int i = 0; i < issueNotificationUsersList.size(); i++) {

                    if (token.getName().equalsIgnoreCase(issueNotificationUsersList.get(i).getLOGIN_NAME())) {
                        issueNotificationUsersList.get(i).setOperationId(removeNotificationUsers);
                    }
                }

            } else if (token.getFrom().equalsIgnoreCase("issue_authoriseClosure")) {

                // Skipped during the status refresh, as in onTokenAdded.
                if (!flagStatus) {
                    while (issueClosureUserList.remove(null)) ;
                    snagEdited();
                    for (int i = 0; i < issueClosureUserList.size(); i++) {
                        if (token.getName().equalsIgnoreCase(issueClosureUserList.get(i).getLOGIN_NAME())) {
                            issueClosureUserList.get(i).setOperationId(removeClosureusers);
                        }
                    }
                }
            } else {

            }

        }

    }

    /**
     * Called once per uploaded file with the name the vault returned. It builds an IssueImages
     * entry for pathLocal at globalCounter, with the file's bytes as Base64, and appends it to
     * issueImagesTemp. It then uploads the next file or, after the last, registers them all. With
     * three paths, counters 0 and 1 start uploads 1 and 2, and at counter 2 the else branch calls
     * manageFileApi with three entries.
     */
    @Override
    public void onTaskCompleted(String s) {

        if (globalCounter < pathLocal.size() - 1) {
            IssueImages issueImagesObj = new IssueImages();
            issueImagesObj.setISSUE_ID(issueHeaderCustomList.get(0).getISSUE_ID());
            issueImagesObj.setUPLOADED_BY_USER(null);
            issueImagesObj.setFILE_UPLOADED_ON(null);
            File file = new File(pathLocal.get(globalCounter));
            issueImagesObj.setORIGINAL_F_NAME(file.getName());
            issueImagesObj.setUPLOADED_BY(null);
            issueImagesObj.setIMAGE_TYPE(1);
            issueImagesObj.setFILE_ID(0);
            issueImagesObj.setEncodedFileName(s);
            // The buffer is sized from the file length cast to int, and the file is read with a
            // single read call.
            byte[] bytes = new byte[(int) file.length()];
            try {
                FileInputStream fis = new FileInputStream(file);
                //read file into bytes[]
                fis.read(bytes);
                fis.close();
                // NO_WRAP gives a single-line string, matching the flag the image adapter decodes
                // with.
                String encodedFile = Base64.encodeToString(bytes, Base64.NO_WRAP);
                issueImagesObj.setBASE64_STRING(encodedFile);
            } catch (Exception e) {
                Log.d(TAG, "onTaskCompleted: " + e.getMessage());
            }
            // A read failure is logged and the entry is still queued, without BASE64_STRING.
            issueImagesTemp.add(issueImagesObj);
            globalCounter++;
            UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
            uploadMultipleFileToVault.execute();
        } else {


            IssueImages issueImagesObj = new IssueImages();
            issueImagesObj.setISSUE_ID(issueHeaderCustomList.get(0).getISSUE_ID());
            issueImagesObj.setUPLOADED_BY_USER(null);
            issueImagesObj.setFILE_UPLOADED_ON(null);
            File file = new File(pathLocal.get(globalCounter));
            issueImagesObj.setORIGINAL_F_NAME(file.getName());
            issueImagesObj.setUPLOADED_BY(null);
            issueImagesObj.setIMAGE_TYPE(1);
            issueImagesObj.setFILE_ID(0);
            issueImagesObj.setEncodedFileName(s);
            byte[] bytes = new byte[(int) file.length()];
            try {
                FileInputStream fis = new FileInputStream(file);
                //read file into bytes[]
                fis.read(bytes);
                fis.close();
                String encodedFile = Base64.encodeToString(bytes, Base64.NO_WRAP);
                issueImagesObj.setBASE64_STRING(encodedFile);
            } catch (Exception e) {
                Log.d(TAG, "onTaskCompleted: " + e.getMessage());
            }
            issueImagesTemp.add(issueImagesObj);

            // Only the encoded name and the original file name go to manageFileApi; its reply
            // supplies the file ids.
            List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();
            for (int i = 0; i < issueImagesTemp.size(); i++) {
                DefectThumbnilCreation defectThumbnilCreationObj = new DefectThumbnilCreation();
                defectThumbnilCreationObj.setEncodedFileName(issueImagesTemp.get(i).getEncodedFileName());
                defectThumbnilCreationObj.setFileName(issueImagesTemp.get(i).getORIGINAL_F_NAME());
                defectThumbnilCreationList.add(defectThumbnilCreationObj);
            }

            CommonServicePresenter commonServicePresenter = new CommonServicePresenter(this);
            commonServicePresenter.manageFileApi(defectThumbnilCreationList);
            pd.show();

        }
    }

    /**
     * Opens the system document picker for images, with multiple selection and local files only.
     * It is started from the fragment, so the result returns to this fragment's onActivityResult.
     */
    private void showChooser() {
        try {
            Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            target.addCategory(Intent.CATEGORY_OPENABLE);
            target.setType("image/*");
            target.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            target.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(target, REQUEST_CODE);
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible keeps the calls below from running before the view exists or after it is gone,
        // since they use the activity and the pickers.
        if (this.isVisible()) {
            // hide the keyboard and the drop-downs when the fragment leaves view
            if (!isVisibleToUser) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                completionView_notify.dismissDropDown();
                completionView_authorise_closure.dismissDropDown();
                completionView_approver.dismissDropDown();
            } else {

            }

        } else {

        }
    }

    /**
     * Registered from onViewCreated, once the fields the sticky handlers use exist, to detach.
     * Sticky events already posted are delivered on register.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The two sticky events are removed before unregistering so that a later instance does not
     * receive a stale camera image or status update when it registers.
     */
    @Override
    public void onDetach() {
        ImageDataCamera stickyImage = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        if(stickyImage!=null){
            EventBus.getDefault().removeStickyEvent(stickyImage);
        }

        DefectsStatusUpdationEvent defectsStatusUpdationEvent = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        if(defectsStatusUpdationEvent!=null){
            EventBus.getDefault().removeStickyEvent(defectsStatusUpdationEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    /**
     * Lists issue images horizontally from the list it was given, which is the fragment's own
     * list, so removals here change that list.
     */
    public class IssueImageAdapater extends RecyclerView.Adapter<IssueImageHolder> {
        List<IssueImages> issueImageListAdapter;

        public IssueImageAdapater(List<IssueImages> issueImageList) {
            this.issueImageListAdapter = issueImageList;
        }

        @Override
        public IssueImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_row_issue, parent, false);
            return new IssueImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final IssueImageHolder holder, final int position) {
            try {
                // Rows are not recycled, so the one-way visibility changes made below and in the
                // holder never carry over to another image.
                holder.setIsRecyclable(false);
                // Images are bound from BASE64_STRING, decoded with the same NO_WRAP flag used
                // when encoding, and loaded by Glide from the bytes with a cross-fade.
                byte[] snagImage_bytes = Base64.decode(issueImageListAdapter.get(position).getBASE64_STRING(), Base64.NO_WRAP);
                Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);
                final RequestOptions options = new RequestOptions();
                options.priority(Priority.HIGH);
                options.fitCenter();
                Glide.with(getContext())
                        .load(snagImage_bytes)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.issue_img_view);

                // Tapping the image downloads it in background mode, whose reply opens the preview
                // dialog.
                holder.issue_img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Integer> integerList = new ArrayList<>();
                        integerList.add(issueImageListAdapter.get(position).getFILE_ID());

                        issueEdittab1Presenter = new IssueEdittab1Presenter(EditIssueFragment1.this);
                        issueEdittab1Presenter.downloadFiles(integerList, "background");
                        pd.show();
                    }
                });


                // IMAGE_TYPE 2 hides the remove button and shows linear_fixed; any other type
                // shows linear_add.
                if (issueImageListAdapter.get(position).getIMAGE_TYPE() == 2) {
                    holder.remove_img.setVisibility(View.GONE);
                    holder.linear_fixed.setVisibility(View.VISIBLE);
                } else {
                    holder.linear_add.setVisibility(View.VISIBLE);
                }

                // Download asks for storage permission first and then downloads in download mode.
                holder.download_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            permisssionDownloadOnly(issueImageListAdapter.get(position).getFILE_ID());
                        }
                    }
                });

                holder.remove_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage(R.string.Str_Are_You_Sure_To_Delete_The_Image);
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    "Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // An image with FILE_ID 0 was never stored on the
                                            // server, so it is removed locally only. Any other
                                            // image is deleted through the server, and its row
                                            // goes on success via refreshData.
                                            if (issueImagesList.get(position).getFILE_ID() == 0) {

                                                // Setting a null at the position and stripping every
                                                // null removes exactly that row: [a, b, c] at
                                                // position 1 becomes [a, null, c], then [a, c].
                                                issueImageListAdapter.remove(position);
                                                issueImageListAdapter.add(position,null);
                                                while (issueImageListAdapter.remove(null));


                                                // notifyDataSetChanged rebinds every row, so the
                                                // positions captured by the listeners are renewed
                                                // after the removal.
                                                notifyDataSetChanged();
                                                if (issueImageListAdapter.size() == 0) {
                                                    set_image.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                List<IssueImages> issueImageListAdapterTemp = new ArrayList<IssueImages>();
                                                issueImageListAdapterTemp.add(issueImageListAdapter.get(position));
                                                issueEdittab1Presenter = new IssueEdittab1Presenter(EditIssueFragment1.this);
                                                issueEdittab1Presenter.updateIssuedetails(issueId, null, null, issueImageListAdapterTemp, "DeleteImage",position);
                                                pd.show();
                                            }

                                            dialog.cancel();
                                        }
                                    });

                            builder.setNegativeButton(
                                    "No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                });
            } catch (Exception e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return issueImageListAdapter.size();
        }

        /**
         * Appends images to the shared list and redraws the whole list.
         */
        public void addImages(List<IssueImages> images) {
            issueImageListAdapter.addAll(images);
            notifyDataSetChanged();
        }

        /**
         * Same null-marking removal as the local delete, after which the placeholder is shown when
         * no image remains.
         */
        public void refreshData(int position){
            issueImageListAdapter.remove(position);
            issueImageListAdapter.add(position, null);

            while (issueImageListAdapter.remove(null));

            notifyDataSetChanged();

            if (issueImageListAdapter.size() == 0) {
                set_image.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The remove button's visibility is fixed when a holder is created, from the role flags and
     * issueStatus at that moment, following the same rules as fieldEnabler. No role hides it,
     * status 6 hides it, and statuses 2 to 5 keep it only for an approver or closure authoriser.
     */
    public class IssueImageHolder extends RecyclerView.ViewHolder {
        ImageView issue_img_view, remove_img, download_img;
        LinearLayout linear_fixed, linear_add;

        public IssueImageHolder(View itemView) {
            super(itemView);
            // Taking Care of images page

            // All the Field is enabled
            issue_img_view = itemView.findViewById(R.id.issue_img_view);
            remove_img = itemView.findViewById(R.id.remove_img);
            download_img = itemView.findViewById(R.id.download_img);
            linear_fixed = itemView.findViewById(R.id.linear_fixed);
            linear_add = itemView.findViewById(R.id.linear_add);
            remove_img.setVisibility(View.VISIBLE);
            issue_img_view.setEnabled(true);
            remove_img.setEnabled(true);
            download_img.setEnabled(true);

            if (isCreator || isApprover || isAuthoriseClosure || isToBeFixedBy) {

            } else {
                remove_img.setVisibility(View.GONE);
                remove_img.setEnabled(false);
            }

            if (issueStatus == 6) {
                remove_img.setVisibility(View.GONE);
                remove_img.setEnabled(false);
            }

            if (issueStatus == 2 || issueStatus == 3) {
                if (isApprover || isAuthoriseClosure) {

                } else {
                    remove_img.setVisibility(View.GONE);
                    remove_img.setEnabled(false);
                }

            }

            if (issueStatus == 4 || issueStatus == 5) {
                if (isApprover || isAuthoriseClosure) {

                } else {
                    remove_img.setVisibility(View.GONE);
                    remove_img.setEnabled(false);
                }
            }
        }
    }

    /**
     * Marks the page as having unsaved edits. fab_create_issue saves only when the flag is set,
     * fab_update_issue refuses the status screen while it is set, and a successful save removes
     * it.
     */
    public void snagEdited() {
        editor = sharedpreferences.edit();
        editor.putBoolean("defectNcrEditPageStatus", true);
        editor.apply();
    }

    // Event Bus Subscripition Method
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent event) {
        Log.d("Message", "" + event.getNewStatus());
        issueEdittab1Presenter = new IssueEdittab1Presenter(this);
        issueEdittab1Presenter.getIssueDetails(issueId, "Update Status");
        pd.show();
    }

    // Event Bus Subscripition Method
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera event) {
        Log.d("Message", event.getImage());

        pathLocal.clear();
        globalCounter = 0;

        String path = event.getImage();
        Log.d("path", path);
        // Every character in Unicode category C, such as control characters, is replaced by a
        // slash before the path is used.
        String before_filter = path.replaceAll("\\p{C}", "/");

        pathLocal.add(before_filter);
        pd.show();
        String errorMessage = commonService.multipleFileTypeAndSizeManage(pathLocal);
        // pathLocal is swapped for the filtered list, so later callbacks index into the filtered
        // paths rather than the original ones.
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (errorMessage.equalsIgnoreCase("")) {
            UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
            uploadMultipleFileToVault.execute();
        } else {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), errorMessage);
            customHtmlDialog.show();
            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size() > 0) {
                        UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditIssueFragment1.this);
                        uploadMultipleFileToVault.execute();
                    }

                }
            });
        }

    }


    /**
     * Handles the picker result. Pending images, paths, URIs and the counter are reset; a single
     * pick arrives as getData and a multiple pick as ClipData. Each URI becomes a file path that
     * is cleaned and checked like the camera path, and the first upload starts the onTaskCompleted
     * chain. A null result, as when the picker is dismissed, does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent result) {

        if (requestCode == REQUEST_CODE) {
            try {
                issueImagesTemp.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (result != null) {
                    // Single Selection
                    if (result.getClipData() == null) {
                        String errorMessage = "";
                        Uri uri = result.getData();

                        uris.add(uri);

                        // FileUtils.getPath turns the content URI into a file path, which the
                        // upload and onTaskCompleted's file read need.
                        String path = FileUtils.getPath(getContext(), uri);
                        Log.d("path", path);
                        String before_filter = path.replaceAll("\\p{C}", "/");
                        pathLocal.add(before_filter);
                        pd.show();
                        errorMessage = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (errorMessage.equalsIgnoreCase("")) {
                            UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
                            uploadMultipleFileToVault.execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), errorMessage);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditIssueFragment1.this);
                                        uploadMultipleFileToVault.execute();
                                    }
                                }
                            });
                        }
                    }
                    // Multiple Selection
                    else {


                        String errorMessage = "";
                        Log.d("data", "" + result);
                        // All URIs are collected before any path lookup, so pathLocal keeps the
                        // picker's order.
                        for (int i = 0; i < result.getClipData().getItemCount(); i++) {
                            Uri uri = result.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }

                        for (int i = 0; i < uris.size(); i++) {
                            String path;
                            path = FileUtils.getPath(getContext(), uris.get(i));
                            String before_filter = path.replaceAll("\\p{C}", "/");
                            pathLocal.add(before_filter);
                        }

                        Log.d("path", "" + pathLocal);
                        pd.show();
                        errorMessage = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (errorMessage.equalsIgnoreCase("")) {
                            UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
                            uploadMultipleFileToVault.execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), errorMessage);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        UploadMultipleFileToVault uploadMultipleFileToVault = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditIssueFragment1.this);
                                        uploadMultipleFileToVault.execute();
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
        // super is called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * Requests storage permission, then downloads the one file in download mode; a permanent
     * denial shows the local settings prompt.
     */
    private void permisssionDownloadOnly(final int file_id) {
        try {
            final Activity activity = (Activity) getContext();
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            List<Integer> fileIds = new ArrayList<>();
                            fileIds.add(file_id);

                            issueEdittab1Presenter = new IssueEdittab1Presenter(EditIssueFragment1.this);
                            issueEdittab1Presenter.downloadFiles(fileIds, "download");
                            pd.show();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // check for permanent denial of any permission
                            if (response.isPermanentlyDenied()) {
                                // navigate user to app settings
                                showSettingsDialog(activity);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                       PermissionToken token) {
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
        } catch (Exception e) {
            Log.d("e", e.toString());
        }

    }

    /**
     * Explains the missing permission; the positive button closes this dialog and opens
     * CommonService's settings dialog.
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
