/*
 * Shows one snag for editing: it loads the snag's details, fills the form, decides per user role
 * and status which fields may change, records every edit, and saves only the fields that changed.
 * The load chain starts in onViewCreated with a user-list request, whose response builds the three
 * token adapters and only then asks for the snag details. The details response fills
 * snagDetailsPage, works out the role flags, calls fieldEnabler and posts the documents, files and
 * roles to the second tab through EventBus. User edits write into snagHeader and the resolver,
 * notification and closure lists, and snagEdited sets the shared preference
 * "defectNcrEditPageStatus". The save button sends an update only while that flag is set, and a
 * successful save clears the flag and reloads the details. Images go from the picker or the camera
 * through per-file vault uploads chained by onTaskCompleted, then through manageFileApi and an
 * "Add Image" update, after which the details are fetched again.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Edit_Snag;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsPage;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusClass;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagResolveUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.UserDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SnagEdittab1Presenter;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.util.Log;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.text.Editable;
import android.text.TextWatcher;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferFragment2;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Common_Format;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import com.app.wrench.smartprojectBeta2.ChooserDialogRelatedLink;
import com.app.wrench.smartprojectBeta2.CommonDialog;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.SnagFixedByDialog;
import com.app.wrench.smartprojectBeta2.SnagPriorityDialog;
import com.app.wrench.smartprojectBeta2.SnagStatusActivity;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagPriorityListener;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.app.wrench.smartprojectBeta2.SnagAreaDialog;
import com.app.wrench.smartprojectBeta2.SnagTreeDialog;
import com.app.wrench.smartprojectBeta2.interfaces.SnagAreaListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagTreeListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessDetail;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.DefectCategoryListModel;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.Discipline_Mstr;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.DisciplineDialog;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.PersonAdapter;
import com.app.wrench.smartprojectBeta2.interfaces.SnagDisciplineListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.SnagViewImageDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectThumbnilCreation;
import com.app.wrench.smartprojectBeta2.event.DefectsStatusUpdationEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import java.io.File;
import java.io.FileInputStream;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferDocumentsToFragment1;
import com.app.wrench.smartprojectBeta2.event.SnagDetailsTransferFilesToFragement1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Fragment for editing the details of a snag.
 */
public class EditSnagFragment1 extends Fragment implements  SnagEditTab1View,View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    private static final String TAG = "EditSnagFragment1";
    /**
     * Request code for the document picker started in showChooser; onActivityResult only handles
     * results that carry this code and passes every result on to the superclass.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * Token fields for the notification users, the closure authorisers and the single approver;
     * getSnagNotifyUserResponse gives all three their adapters, built from the same user list.
     */
    ContactsCompletionView completionView_notify,completionView_authorise_closure,completionView_approver;
    /**
     * One Person per user from the notify response, each array sized to that list; the arrays
     * differ only in the "from" tag that onTokenAdded and onTokenRemoved switch on.
     */
    Person[] personList_Notify,personList_AuthoriseClosure,personList_Approve;
    /**
     * Name of the SharedPreferences file that holds the user id, the server URL and the edit flag
     * written by snagEdited.
     */
    public  static final String mypreference = "mypref";
    View view;

    /**
     * Text fields of the form; the ones filled from pickers (category, discipline, area, priority,
     * severity, dates, resolver) also write the chosen id into snagHeader, while the four
     * free-text fields are tracked by text watchers.
     */
    EditText snag_num, desc, status,defect_category, discipline,to_be_fixed_by,
            agency, area, location,priority, created_date, target_date, notes, created_by,
            severity, rectification_remarks,area_description;
    CardView card_view_image,cardview_basic_details,cardview_advanced;
    ImageView img_view_add,set_image;
    RecyclerView snag_image_recycler;
    AppCompatSpinner spinner_rectification_status;
    LinearLayout ln_snag_images,ln_basic_details_child,ln_advanced_details_child,ln_basic_details_parent,ln_advanced_details_parent,ln_documents_parent;
    Activity activity;
    LinearLayoutManager layoutManager;
    ArrayAdapter<Person> adapter_approve, adapter_notify, adapter_AuthoriseClosure;
    SnagImageAdapater snagImageAdapater;
    List<DocTaskStatus> docTaskStatusesList_severity,docTaskStatusesList_priority;
    /**
     * pathLocal holds the local file paths of the current upload batch and is indexed by
     * globalCounter while the uploads run one after another.
     */
    List<String> pathGlobal,pathLocal;
    /**
     * Content URIs taken from the picker result, gathered before each one is turned into a file
     * path.
     */
    List<Uri> uris;
    /**
     * Tells updateLabel which date field opened the picker; onClick sets it to "target date" or
     * "created date" just before showing the dialog.
     */
    String date_from = "";
    /**
     * Operation codes stored on user entries so the save call knows how to treat each one; entries
     * loaded from the server carry 0, and the notify and closure codes are used by the token
     * callbacks, while the resolver paths use the literals 3 and 4 directly.
     */
    int createResolveUsers = 3;
    int createNotificationUsers = 5;
    int createClosureUsers = 7;

    /**
     * Removal codes; onTokenAdded skips entries already marked with the notify or closure removal
     * code, so re-adding a removed user appends a fresh create entry next to the removed one.
     */
    int removeResolveUsers = 4;
    int removeNotificationUsers = 6;
    int removeClosureusers = 8;
    /**
     * Index into pathLocal of the file being uploaded; it is reset to 0 before every batch and
     * advanced in onTaskCompleted.
     */
    int globalCounter = 0;


    int uniqueFileId = 1;
    int uniqueFileTab2 = 1;
    /**
     * Role flags for the logged-in user, reset at the start of every details response and set
     * again from the header and user lists; fieldEnabler, the image row holder and the event sent
     * to the second tab all read them.
     */
    boolean isApprover = false;
    boolean isToBeFixedBy = false;
    boolean isAuthoriseClosure = false;
    boolean isCreator = false;
    /**
     * Boxed role flags worked out later in snagDetailsResponse, which checks every resolver rather
     * than only the first; they decide flag and are passed to SnagStatusActivity.
     */
    Boolean isApprover1 = false;
    Boolean isToBeFixedBy1 = false;
    Boolean isAuthorizeClosure1 = false;

    /**
     * flag allows the status screen to open for the current status and role; flag2 is set when the
     * user holds none of the four roles.
     */
    Boolean flag = false;
    Boolean flag2 = false;
    /**
     * snagImagesList backs the image recycler and is the same list object the adapter holds;
     * snagImagesTemp collects the images of one upload batch until they are sent with "Add Image".
     */
    List<SnagImages> snagImagesList,snagImagesTemp;
    /**
     * Document lists: the loaded documents, those removed through the second tab, and those added
     * there that were not already loaded; onEvent for SnagDetailsTransferDocumentsToFragment1
     * keeps them in step.
     */
    List<SnagDetailsCustomDocuments> snagDetailsDocumentsList,snagDetailsDocumentsListRemoval,snagDetailsDocumentsListAdd;

    List<SnagCustomFiles> snagFilesList,snagFilesremoval,snagFilesAdd;

    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    CommonService commonService;
    /**
     * State of the snag as parsed from the last details response; the form text, role checks and
     * status extras are read from it.
     */
    SnagDetailsPage snagDetailsPage;
    /**
     * Carries only the fields the user changed for updateSnagBasicDetails; onViewCreated gives it
     * operation id 1, and it is replaced by a fresh instance after a successful save.
     */
    SnagHeader snagHeader;
    /**
     * Calendars behind the target-date and created-date pickers; both start at the current time
     * and keep the last picked day.
     */
    Calendar myCalendar,myCalendar_creaeDate;
    DatePickerDialog.OnDateSetListener date,date_for_create;
    DatePickerDialog dialog;
    TransparentProgressDialog pd;
    FloatingActionButton fab_create_snag,fab_update_snag;
    LinearLayout fab_sheet_item_update,fab_sheet_item_update_status;



    /**
     * Snag id from the arguments; it falls back to -1 when the argument is missing and is used for
     * every details, update and image request.
     */
    Integer snagId;

    Integer userId;
    /**
     * Order id kept as a string; it is sent as is for the user lists and parsed to an int only for
     * the area request.
     */
    String orderId;
    CreateSnagPresenter createSnagPresenter;
    SnagEdittab1Presenter snagEdittab1Presenter;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    List<DisciplineCustomClass> disciplineCustomClassList,disciplineCustomClassListTemp;
    List<DisciplineNewCustomClass> disciplineNewCustomClassList,disciplineNewCustomClassListTemp;
    List<AreaList> areaListsTemp;
    List<UserDetailsListResponse> userDetailsResponseList;
    /**
     * userListResponses is the user list from the last user response and feeds the resolver
     * dialog; userDialogListTemp holds the chosen resolver so the dialog opens with it selected
     * and clearing knows whom to mark.
     */
    List<GetUserListResponse> userListResponses,userDialogListTemp,userApproverListTemp;

    List<SnagResolveUser> snagResolveUserList,snagResolveRemoveuserList;
    List<SnagNotificationUser> snagNotificationUserList,snagNotificationRemoveuserList;
    List<SnagClosureUser> snagClosureUserList,snagClosureRemoveuserList;
    /**
     * Resolver entries from the server, each with an operation code; only the first entry is shown
     * in the form, and the list stays null until a details response carries resolvers.
     */
    List<SnagResolveCustomUsers> snagResolveCustomUsersList,snagResolveCustomUsersListRemoval;
    /**
     * snagStatus starts from the arguments and is overwritten when a status refresh arrives;
     * fieldEnabler and SnagImageHolder branch on it.
     */
    Integer snagStatus,snagStatusNew;
    /**
     * passId is the id preselected in the priority or severity dialog, or -1 when the field text
     * matches no option; the other three hold the last values chosen.
     */
    int passId,origin_id,severityId,priorityId;

    /**
     * flagStatus is true only while snagDetailsResponseUpdateStatus swaps the closure tokens, so
     * the token callbacks leave the closure list and edit flag alone during that swap.
     */
    Boolean flagStatus = false,isEdited = false;

    /**
     * Rectification status options from CommonService; the spinner is moved by using the server's
     * RECTIFICATION_STATUS value as the position.
     */
    ArrayList<SnagStatusClass> snagStatus_rectification;

    /**
     * Format of the date texts shown in the form; onClick and updateLabel parse the shown text
     * back with it to seed pickers and compare dates.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm aaa";




    /**
     * Only inflates the layout and keeps the root view; binding, listeners and the first request
     * happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.snag_edit_fragment1, container, false);


        return view;    }

    /**
     * Reads the arguments, creates the shared lists and binds the views, then starts the load
     * chain with the notify user request; all of this depends on a live connection.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        sharedpreferences = getContext().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        pd = new TransparentProgressDialog(getContext());
        commonService = new CommonService();

        // getInt gives -1 when "snag_id" is missing, while the two status reads below have no
        // default and give 0 when absent.
        snagId = getArguments().getInt("snag_id", -1);
        orderId = getArguments().getString("order_id");
        snagStatus = getArguments().getInt("snag_Status");
        snagStatusNew = getArguments().getInt("snag_Status_new");


        // Without a connection nothing in this block runs: no views are bound, no lists are
        // created and no request is sent, so the screen stays empty.
        if (commonService.checkConnection()) {

            snagDetailsPage = new SnagDetailsPage();
            snagDetailsClosureUsersList = new ArrayList<>();

            snagImagesList = new ArrayList<>();
            snagImagesTemp = new ArrayList<>();
            snagDetailsDocumentsList = new ArrayList<>();
            snagDetailsDocumentsListRemoval = new ArrayList<>();
            snagDetailsDocumentsListAdd = new ArrayList<>();

            snagFilesList = new ArrayList<>();

            snagDetailsNotificationUsersList = new ArrayList<>();
            defectCategoryCustomClassList = new ArrayList<>();
            disciplineCustomClassList = new ArrayList<>();
            disciplineCustomClassListTemp = new ArrayList<>();
            areaListsTemp = new ArrayList<>();
            userDialogListTemp = new ArrayList<>();
            userApproverListTemp = new ArrayList<>();
            userDetailsResponseList = new ArrayList<>();
            snagResolveUserList = new ArrayList<>();
            snagNotificationUserList = new ArrayList<>();
            snagClosureUserList = new ArrayList<>();
            snagResolveRemoveuserList = new ArrayList<>();
            snagNotificationRemoveuserList = new ArrayList<>();
            snagClosureRemoveuserList = new ArrayList<>();
            snagResolveCustomUsersListRemoval = new ArrayList<>();

            myCalendar = Calendar.getInstance();
            myCalendar_creaeDate = Calendar.getInstance();

            snagHeader = new SnagHeader();
            snag_num = view.findViewById(R.id.snag_num);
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
            completionView_approver = view.findViewById(R.id.completionView_approver);
            severity = view.findViewById(R.id.severity);
            spinner_rectification_status = view.findViewById(R.id.spinner_rectification_status);
            rectification_remarks = view.findViewById(R.id.rectification_remarks);
            area_description = view.findViewById(R.id.area_description);

            img_view_add = view.findViewById(R.id.img_view_add);
            snag_image_recycler = view.findViewById(R.id.snag_image_recycler);
            card_view_image = view.findViewById(R.id.card_view_image);
            cardview_basic_details = view.findViewById(R.id.cardview_basic_details);
            cardview_advanced = view.findViewById(R.id.cardview_advanced);
            set_image = view.findViewById(R.id.set_image);
            completionView_notify = view.findViewById(R.id.completionView_notify);
            completionView_authorise_closure = view.findViewById(R.id.completionView_authorise_closure);
            ln_snag_images = view.findViewById(R.id.ln_snag_images);
            ln_basic_details_child = view.findViewById(R.id.ln_basic_details_child);
            ln_advanced_details_child = view.findViewById(R.id.ln_advanced_details_child);
            ln_basic_details_parent = view.findViewById(R.id.ln_basic_details_parent);
            ln_advanced_details_parent = view.findViewById(R.id.ln_advanced_details_parent);
            ln_documents_parent = view.findViewById(R.id.ln_documents_parent);
            fab_create_snag = view.findViewById(R.id.fab_create_snag);

            fab_update_snag = view.findViewById(R.id.fab_update_snag);

            docTaskStatusesList_severity = new ArrayList<>();
            docTaskStatusesList_priority = new ArrayList<>();
            snagStatus_rectification = new ArrayList<>();
            disciplineNewCustomClassList = new ArrayList<>();
            disciplineNewCustomClassListTemp = new ArrayList<>();

            pathGlobal = new ArrayList<>();
            pathLocal = new ArrayList<>();
            uris = new ArrayList<>();
            // The host activity, used by the permission request and the settings dialog; it is
            // taken by casting the fragment's context.
            activity = (Activity) getContext();

            // Lookup lists that map the stored priority and severity ids to their display text in
            // snagDetailsResponse.
            docTaskStatusesList_priority = commonService.initializePriority();
            docTaskStatusesList_severity = commonService.initializeSeverity();

            snagStatus_rectification= commonService.initializerectificatinStatus(getContext());

            // Copy and paste are turned off on the four free-text fields that the user types into
            // directly.
            commonService.disableCopyPaste(snag_num);
            commonService.disableCopyPaste(desc);
            commonService.disableCopyPaste(location);
            commonService.disableCopyPaste(notes);

            // While the notes field has focus, the parent is told not to intercept touches so the
            // multi-line field scrolls on its own; returning false lets the normal touch handling
            // carry on.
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

            // Header rows toggle their sections between shown and hidden; a hidden section takes
            // no space, since GONE is used rather than INVISIBLE.
            ln_documents_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ln_snag_images.getVisibility() == View.VISIBLE) {
                        ln_snag_images.setVisibility(View.GONE);
                    } else {
                        ln_snag_images.setVisibility(View.VISIBLE);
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



            // Both floating buttons share the fragment's onClick, which tells them apart by view
            // id.
            fab_create_snag.setOnClickListener(this);

            fab_update_snag.setOnClickListener(this);

            int day = myCalendar.get(Calendar.DAY_OF_MONTH);
            int month = myCalendar.get(Calendar.MONTH);
            int year = myCalendar.get(Calendar.YEAR);





            // Target-date handler: the chosen day is set to 23:59:00 so the target covers the
            // whole day, and updateLabel then writes both the shown and the posted text.
            date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    myCalendar.set(Calendar.HOUR_OF_DAY,23);
                    myCalendar.set(Calendar.MINUTE,59);
                    myCalendar.set(Calendar.SECOND,0);
                    updateLabel();
                }
            };


            // Created-date handler: only year, month and day change, so the time of day stays as
            // it was in myCalendar_creaeDate, which starts at the moment the view was created.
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

            // Spinner adapter over the rectification options; the server status value is used
            // directly as a position, so the option order must match those values.
            ArrayAdapter<SnagStatusClass> snagStatusAdapter = new ArrayAdapter<SnagStatusClass>(getContext(), R.layout.custom_spinner_item, snagStatus_rectification);
            snagStatusAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            spinner_rectification_status.setAdapter(snagStatusAdapter);


            // Horizontal list for the image thumbnails.
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            snag_image_recycler.setLayoutManager(layoutManager);

            // Operation id 1 is set on the header once here; a header replaced after a save does
            // not get it again in the shown code.
            snagHeader.setOPERATION_ID(1);

            // The user list must arrive first because its response builds the token adapters and
            // only then requests the snag details, so tokens are never added before their views
            // are set up.
            createSnagPresenter = new CreateSnagPresenter(this);
            if(commonService.checkConnection()){
                createSnagPresenter.getUsersPreSnag("snag_notify",orderId);
                pd.show();
            }

        }

        // The superclass call comes after all binding and listener setup.
        super.onViewCreated(view, savedInstanceState);
    }

    // Clears the field (and its related selection) when the drawable at its end is tapped.
    private void clearEditTextValue(final EditText et, final String  fromWhichEt) {

        // Taps outside the end icon return false and fall through to the click listener, which
        // opens the picker; a tap on the icon is consumed even when the field is already empty, so
        // no dialog opens.
        et.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as hitting the end drawable only when its X within the field
                    // lies within that drawable's width of the field's right edge. For example, in
                    // a field 1000 pixels wide with a 48-pixel icon, taps at X of 952 or more clear the field.
                    if(event.getX() >= (et.getWidth() - et.getCompoundDrawables()[2].getBounds().width())) {
                        // Long press is switched off once the clear icon is hit.
                        et.setLongClickable(false);
                        if(!et.getText().toString().equalsIgnoreCase("")){
                            et.setText("");

                            if(fromWhichEt.equalsIgnoreCase("defect_category")){
                                snagEdited();
                                // The header gets Integer.MIN_VALUE in place of a category id, and
                                // snagEdited marks the form as changed so the save button will
                                // send it.
                                snagHeader.setDEFECT_CATEGORY_ID(Integer.MIN_VALUE);

                            }else if(fromWhichEt.equalsIgnoreCase("to_be_fixed_by")){
                                snagEdited();
                                // The loaded resolver whose login matches the current selection
                                // gets operation 4; this depends on userDialogListTemp holding
                                // that selection, which snagDetailsResponse seeds when resolvers
                                // exist.
                                if(snagResolveCustomUsersList!=null){
                                    for(int i=0;i<snagResolveCustomUsersList.size();i++){
                                        if(snagResolveCustomUsersList.get(i).getLOGIN_NAME().equals(userDialogListTemp.get(0).getLoginName())){


                                            snagResolveCustomUsersList.get(i).setOperationId(4);
                                        }
                                    }
                                }
                                // Emptying the selection makes the next resolver dialog open with
                                // nothing chosen; the agency text comes from the resolver, so it
                                // is cleared with it.
                                userDialogListTemp.clear();
                                to_be_fixed_by.setText("");

                                if(!agency.getText().toString().equalsIgnoreCase("")){
                                    agency.setText("");
                                }

                            }else if(fromWhichEt.equalsIgnoreCase("discipline")){
                                snagEdited();
                                // The discipline selection and the header's origin id are dropped
                                // together so the dialog and the saved value agree.
                                disciplineNewCustomClassListTemp.clear();
                                discipline.setText("");
                                snagHeader.setORIGIN_ID(Integer.MIN_VALUE);
                            }else if(fromWhichEt.equalsIgnoreCase("area")){
                                snagEdited();
                                // The area, its description and the header's area id are cleared
                                // together; the description field only mirrors the chosen area.
                                areaListsTemp.clear();
                                area.setText("");
                                area_description.setText("");
                                snagHeader.setORD_AREA_ID(Integer.MIN_VALUE);

                            }

                        }
                       
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Writes the picked date to the field named by date_from: the shown text uses two-digit months
     * and is upper-cased, while snagHeader gets the same moment with a month name via the
     * "dd/MMM/yyyy" pattern. A new created date can push the target date forward, as traced below.
     */
    public void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa", Locale.getDefault());
        SimpleDateFormat sdf_show = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", Locale.getDefault());
        if (date_from.equalsIgnoreCase("target date")) {
            target_date.setText(sdf_show.format(myCalendar.getTime()).toUpperCase());
            // Below is the variable which needs to be posted
            snagHeader.setTARGET_DATE(sdf.format(myCalendar.getTime()));
            snagEdited();
        }
        if (date_from.equalsIgnoreCase("created date")) {
            created_date.setText(sdf_show.format(myCalendar_creaeDate.getTime()).toUpperCase());
            snagHeader.setCREATED_ON(sdf.format(myCalendar_creaeDate.getTime()));
            snagEdited();
            // The target is compared only when one is shown; both texts are parsed back with the
            // display pattern, and a ParseException leaves the target as it was.
            if (!target_date.getText().toString().equalsIgnoreCase("")){
                String strNum1 = target_date.getText().toString();
                String strNum2 = created_date.getText().toString();

                SimpleDateFormat sdf1 = new SimpleDateFormat(patternDate_show);
                try {
                    Date tdate1 = sdf1.parse(strNum1);
                    Date tdate2 = sdf1.parse(strNum2);
                    int value = tdate1.compareTo(tdate2);
                    // Target date before the created date: move it to the end of the created day
                    if(value<0){
                        // Example: created on day 10 at 03:20 PM with a target of day 9 at 11:59
                        // PM gives compareTo < 0, so the target becomes day 10 at 11:59 PM;
                        // substring(0,10) keeps the "dd/MM/yyyy" part and the PM text comes from
                        // the default locale's symbols.
                        Log.d("jkjk", "tdate1 is small");
                        target_date.setText("");
                        String formatted_date = strNum2.substring(0,10);
                        target_date.setText(formatted_date + " 11:59 " + new DateFormatSymbols().getAmPmStrings()[1]);
                        // The rebuilt target text is parsed with the display pattern and
                        // re-formatted with the month-name pattern so snagHeader receives the
                        // posted form.
                        SimpleDateFormat sourceFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
                        Date parsed = null;
                        String keyToPassFinal = target_date.getText().toString();
                        parsed = sourceFormat.parse(keyToPassFinal);
                        SimpleDateFormat destFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm aaa");
                        String mDate_ = destFormat.format(parsed);
                        // Below is the variable which needs to be posted
                        snagHeader.setTARGET_DATE(mDate_);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works out which fields may change: it first enables every field and restores the action
     * icons, then each later check can only disable more, for no role at all, for status 6 and for
     * statuses 2 to 5. The rectification spinner and remarks are never enabled here;
     * snagDetailsResponse keeps them read-only.
     */
    public void fieldEnabler(String snag_status) {
        //  Set all the Fields Editable
        snag_num.setEnabled(true);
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

        // The collapse settings of the token fields are reset before the role and status checks
        // decide whether they stay editable.
        completionView_authorise_closure.allowCollapse(true);
        completionView_notify.allowCollapse(true);
        completionView_approver.performCollapse(false);
        completionView_notify.performCollapse(false);
        completionView_authorise_closure.performCollapse(false);

        completionView_approver.setEnabled(true);
        completionView_notify.setEnabled(true);
        completionView_authorise_closure.setEnabled(true);
        completionView_approver.clearFocus();
        completionView_notify.clearFocus();
        completionView_authorise_closure.clearFocus();

        severity.setEnabled(true);
        img_view_add.setVisibility(View.VISIBLE);
        snag_image_recycler.setEnabled(true);
        fab_create_snag.setVisibility(View.VISIBLE);

        // The close icons give clearEditTextValue its tap target, the "more" icons mark
        // dialog-driven fields, and the calendar icons mark the date pickers; removing an icon
        // later also removes its tap target.
        defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        area.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_close_black_snag,0);
        priority.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_more_horizontal_blue,0);
        severity.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_more_horizontal_blue,0);
        created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_date_range_black_24dp,0);
        target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_date_range_black_24dp,0);


        // A user who is not the creator, approver, closure authoriser or resolver gets a fully
        // read-only form, with the add-image icon hidden and every action icon removed.
        if (!isCreator && !isApprover && !isAuthoriseClosure && !isToBeFixedBy){
            //  Set all the Fields Non-Editable
            snag_num.setEnabled(false);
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
            completionView_notify.performCollapse(false);
            completionView_authorise_closure.performCollapse(false);
            completionView_notify.setEnabled(false);
            completionView_authorise_closure.setEnabled(false);

            severity.setEnabled(false);
            spinner_rectification_status.setEnabled(false);
            rectification_remarks.setEnabled(false);
            img_view_add.setVisibility(View.INVISIBLE);
            snag_image_recycler.setEnabled(false);
            fab_create_snag.setVisibility(View.GONE);

            defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        if (snagStatus==1 && !isCreator && !isApprover){
            // No further changes for status 1
        }
        // Status 6 locks nearly everything whatever the role, including the resolver and agency
        // fields, and hides the save button.
        if (snagStatus==6){
            img_view_add.setVisibility(View.INVISIBLE);
            snag_image_recycler.setEnabled(false);

            snag_num.setEnabled(false);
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
            completionView_authorise_closure.performCollapse(true);
            completionView_notify.performCollapse(true);
            completionView_notify.setEnabled(false);
            completionView_authorise_closure.setEnabled(false);

            severity.setEnabled(false);
            to_be_fixed_by.setEnabled(false);
            agency.setEnabled(false);
            fab_create_snag.setVisibility(View.GONE);

            defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        // Under status 2 or 3 an approver or closure authoriser keeps category, discipline, area,
        // location, priority, dates other than created, notes and the notify and closure tokens,
        // but loses the number, description, resolver, agency, created date and approver; anyone
        // else is fully locked.
        if (snagStatus==2 || snagStatus==3) {
            if (isApprover || isAuthoriseClosure){
                //  Set some of the fields non-editable
                snag_num.setEnabled(false);
                desc.setEnabled(false);
                to_be_fixed_by.setEnabled(false);
                agency.setEnabled(false);
                created_date.setEnabled(false);

                completionView_approver.setEnabled(false);

                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }else {
                //  Set all the Fields Non-Editable
                snag_num.setEnabled(false);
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
                snag_image_recycler.setEnabled(false);
                fab_create_snag.setVisibility(View.GONE);

                defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
        // Status 4 or 5 follows the 2/3 rule but also locks the closure token field for approvers
        // and authorisers, leaving the notify field editable.
        if (snagStatus==4 || snagStatus==5){
            if (isApprover || isAuthoriseClosure) {
                //  Set some of the fields non-editable
                snag_num.setEnabled(false);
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

            }else {
                //  Set all the Fields Non-Editable
                snag_num.setEnabled(false);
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
                // In this branch the add icon is removed from the layout (GONE), while the other
                // locked branches keep its space (INVISIBLE).
                img_view_add.setVisibility(View.GONE);
                snag_image_recycler.setEnabled(false);
                fab_create_snag.setVisibility(View.GONE);

                defect_category.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                discipline.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                to_be_fixed_by.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                area.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                priority.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                severity.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                created_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                target_date.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
    }

    /**
     * Parses a full details response into snagDetailsPage and the user, image, document and file
     * lists, fills the form, works out the role flags and calls fieldEnabler. The free-text fields
     * have their tags cleared before filling and set to 1 at the end, so their watchers ignore the
     * text set here and only count typing as an edit. Any exception is logged and ends the method,
     * leaving whatever was filled so far.
     */
    @Override
    public void snagDetailsResponse(DataResponse dataResponse) {
        try {
            isApprover = false;
            isToBeFixedBy = false;
            isAuthoriseClosure = false;
            isCreator = false;
            isApprover1 = false;
            isToBeFixedBy1 = false;
            isAuthorizeClosure1 = false;
            snagDetailsPage = new SnagDetailsPage();
            pd.dismiss();
            editor = sharedpreferences.edit();
            // Records in preferences that the edit page has loaded once.
            editor.putString("Snag Edit Page Loaded", "true");
            editor.apply();
            //Header
            if (dataResponse.getDataList().getSNAG_HEADER() != null) {
                // The header arrives as rows of field-name/value pairs and only its first row is
                // read; each pair is tested against every name with no break, and numeric fields
                // are parsed only when their value is non-null, except ORDER_ID.
                for (int i = 0; i < dataResponse.getDataList().getSNAG_HEADER().get(0).size(); i++) {
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSnagId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORDER_ID")) {
                        snagDetailsPage.setOrderId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_REF_NO")) {
                        snagDetailsPage.setSnagReferNo(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_DESCRIPTION")) {
                        snagDetailsPage.setSnagDescription(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setDefectCategoryId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORIGIN_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setOriginId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORD_AREA_ID") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setOrderAreaId(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_LOCATION")) {
                        snagDetailsPage.setSnagLocation(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_PRIORITY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSnagPriority(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_BY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setCreatedBy(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_ON")) {
                        snagDetailsPage.setCreatedOn(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("TARGET_DATE")) {
                        snagDetailsPage.setTargetDate(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_REMARKS")) {
                        snagDetailsPage.setSnagRemarks(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SEVERITY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSeverity(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_STATUS") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setSnagStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setApprover(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("LAST_EDITED_BY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setLastEditedBy(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                        snagDetailsPage.setLastEditedOn(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("NOTIFICATION_STATUS") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setNotificationStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("NOTIFICATION_SENT_ON")) {
                        snagDetailsPage.setNotificationSentOn(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setRectificationStatus(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("RECTIFICATION_REMARKS")) {
                        snagDetailsPage.setRectificationRemarks(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORDER_NO")) {
                        snagDetailsPage.setOrderNo(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CATEGORY_CODE")) {
                        snagDetailsPage.setCategoryCode(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")) {
                        snagDetailsPage.setCategoryDescription(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORIGIN_CODE")) {
                        snagDetailsPage.setOriginCode(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("ORIGIN_NAME")) {
                        snagDetailsPage.setOriginName(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_BY_USER")) {
                        snagDetailsPage.setCreatedByuser(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER_USER")) {
                        snagDetailsPage.setApproveruser(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("LAST_EDITED_BY_USER")) {
                        snagDetailsPage.setLastEditedByUser(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("AREA_CODE")) {
                        snagDetailsPage.setAreaCode(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                        snagDetailsPage.setAreaDescription(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    // CREATED_BY is stored twice, in createdBy and createdByNew.
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("CREATED_BY") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setCreatedByNew(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("SNAG_STATUS_STR")) {
                        snagDetailsPage.setSnagStatusString(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS_STR")) {
                        snagDetailsPage.setRectificationStatusString(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER1") && dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue() != null) {
                        snagDetailsPage.setApprover1(Integer.parseInt(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue()));
                    }
                    if (dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getFieldName().equalsIgnoreCase("APPROVER_LOGIN")) {
                        snagDetailsPage.setApprover_login(dataResponse.getDataList().getSNAG_HEADER().get(0).get(i).getValue());
                    }
                }
            }
            //Closure Users
            SnagClosureCustomUsers snagClosureCustomUsers = new SnagClosureCustomUsers();
            // Closure, resolver and notification users are parsed by
            // commonService.parseNucluesData and reset to operation 0, which the token callbacks
            // treat as loaded and unchanged.
            if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                snagDetailsClosureUsersList = (List<SnagClosureCustomUsers>) commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), snagClosureCustomUsers);
                if (snagDetailsClosureUsersList.size() > 0) {
                    for (SnagClosureCustomUsers s : snagDetailsClosureUsersList) {
                        s.setOperationId(0);
                    }
                }
            }
            //Images
            if (dataResponse.getDataList().getIMAGES() != null) {
                // Each image row becomes one SnagImages appended to snagImagesList; the list is
                // not cleared here, so callers that reload clear it first, as
                // getSnagUpdateResponse does.
                for (int i = 0; i < dataResponse.getDataList().getIMAGES().size(); i++) {
                    SnagImages snagImages = new SnagImages();
                    for (int j = 0; j < dataResponse.getDataList().getIMAGES().get(i).size(); j++) {
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("SNAG_ID") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setSnagId(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("FILE_ID") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setFileId(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("IMAGE_TYPE") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setImageType(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("UPLOADED_BY") && dataResponse.getDataList().getIMAGES().get(i).get(j).getValue() != null) {
                            snagImages.setUploadedBY(Integer.parseInt(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue()));
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("FILE_UPLOADED_ON")) {
                            snagImages.setFileUploadedOn(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGINAL_F_NAME")) {
                            snagImages.setOriginalFileName(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("UPLOADED_BY_USER")) {
                            snagImages.setUploadedByUser(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                        if (dataResponse.getDataList().getIMAGES().get(i).get(j).getFieldName().equalsIgnoreCase("BASE64_STRING")) {
                            snagImages.setBase64String(dataResponse.getDataList().getIMAGES().get(i).get(j).getValue());
                        }
                    }
                    snagImagesList.add(snagImages);
                }
            }
            //Documents
            SnagDetailsCustomDocuments snagDetailsCustomDocuments = new SnagDetailsCustomDocuments();
            if (dataResponse.getDataList().getDOCUMENTS() != null) {
                snagDetailsDocumentsList = (List<SnagDetailsCustomDocuments>) commonService.parseNucluesData(dataResponse.getDataList().getDOCUMENTS(), snagDetailsCustomDocuments);
            }
            //Files
            SnagCustomFiles snagCustomFiles = new SnagCustomFiles();
            if (dataResponse.getDataList().getFILES() != null) {
                snagFilesList = (List<SnagCustomFiles>) commonService.parseNucluesData(dataResponse.getDataList().getFILES(), snagCustomFiles);

            }
            //Resolvedby users
            SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
            if (dataResponse.getDataList().getRESOLVE_USERS() != null) {
                snagResolveCustomUsersList = (List<SnagResolveCustomUsers>) commonService.parseNucluesData(dataResponse.getDataList().getRESOLVE_USERS(), snagResolveCustomUsers);
                if (snagResolveCustomUsersList.size() > 0) {
                    for (SnagResolveCustomUsers s : snagResolveCustomUsersList) {
                        s.setOperationId(0);
                    }
                }
            }
            //notification
            SnagNotificationCustomUsers snagNotificationCustomUsers = new SnagNotificationCustomUsers();
            if (dataResponse.getDataList().getNOTIFICATION_USERS() != null) {
                snagDetailsNotificationUsersList = (List<SnagNotificationCustomUsers>) commonService.parseNucluesData(dataResponse.getDataList().getNOTIFICATION_USERS(), snagNotificationCustomUsers);
                for (SnagNotificationCustomUsers s : snagDetailsNotificationUsersList) {
                    s.setOperationId(0);
                }
            }
            // Null tags make the watchers added further down ignore the setText calls that follow.
            snag_num.setTag(null);
            desc.setTag(null);
            notes.setTag(null);
            location.setTag(null);
            snag_num.setText(snagDetailsPage.getSnagReferNo());
            desc.setText(snagDetailsPage.getSnagDescription());
            status.setText(snagDetailsPage.getSnagStatusString());
            // Discipline and area are shown as "CODE(NAME)"; for example an origin code "EL" with
            // name "Electrical" displays "EL(Electrical)".
            discipline.setText(snagDetailsPage.getOriginCode() + "(" + snagDetailsPage.getOriginName() + ")");
            location.setText(snagDetailsPage.getSnagLocation());
            notes.setText(snagDetailsPage.getSnagRemarks());
            created_by.setText(snagDetailsPage.getCreatedByuser());
            // Server dates are cleaned and turned into 12-hour text by CommonService, so the
            // pickers can later parse them with patternDate_show.
            if (snagDetailsPage.getCreatedOn() != null)
                created_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(snagDetailsPage.getCreatedOn())).toUpperCase());
            if (snagDetailsPage.getTargetDate() != null)
                target_date.setText(commonService.convertTo12HourFormat(commonService.removeUnwantedLetterDate(snagDetailsPage.getTargetDate())).toUpperCase());
            // Only the first resolver is shown; the agency field takes that resolver's
            // ORIGIN_NAME.
            if (snagResolveCustomUsersList.size() > 0) {
                to_be_fixed_by.setText(snagResolveCustomUsersList.get(0).getUSER_NAME());
                agency.setText(snagResolveCustomUsersList.get(0).getORIGIN_NAME());
            }
            area.setText(snagDetailsPage.getAreaCode() + "(" + snagDetailsPage.getAreaDescription() + ")");
            area_description.setText(snagDetailsPage.getAreaDescription());
            String defect_code = snagDetailsPage.getCategoryCode() + "(" + snagDetailsPage.getCategoryDescription() + ")";
            // A header without a category code builds text that starts with "null", and that text
            // is left out so the field stays empty.
            if (!defect_code.startsWith("null")) {
                defect_category.setText(defect_code);
            }
            rectification_remarks.setText(snagDetailsPage.getRectificationRemarks());
            // The rectification status value is used as the spinner position.
            if (snagDetailsPage.getRectificationStatus() != null) {
                spinner_rectification_status.setSelection(snagDetailsPage.getRectificationStatus());
            }
            //Keep the loaded area, discipline and resolver in the temporary lists
            AreaList areaList = new AreaList();
            // The loaded area, discipline and resolver seed the selection lists, so the dialogs
            // open with the current values chosen and clearing knows which resolver to mark.
            areaList.setAreaCode(snagDetailsPage.getAreaCode());
            areaList.setAreaDescription(snagDetailsPage.getAreaDescription());
            areaList.setAreaCodeId(snagDetailsPage.getOrderAreaId());
            areaListsTemp.add(areaList);

            DisciplineNewCustomClass disciplineNewCustomClass = new DisciplineNewCustomClass();
            disciplineNewCustomClass.setORIGIN_CODE(snagDetailsPage.getOriginCode());
            disciplineNewCustomClass.setORIGIN_NAME(snagDetailsPage.getOriginName());
            disciplineNewCustomClass.setORIGIN_ID(snagDetailsPage.getOriginId());
            disciplineNewCustomClassListTemp.add(disciplineNewCustomClass);

            if (snagResolveCustomUsersList.size() > 0) {
                GetUserListResponse getUserListResponse = new GetUserListResponse();
                getUserListResponse.setLoginName(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                getUserListResponse.setUserName(snagResolveCustomUsersList.get(0).getUSER_NAME());
                getUserListResponse.setUserId(snagResolveCustomUsersList.get(0).getUSER_ID());
                userDialogListTemp.add(getUserListResponse);
            }
            // Ids are compared with equals, so a missing priority or severity matches no option
            // and the field keeps its text.
            for (int i = 0; i < docTaskStatusesList_priority.size(); i++) {
                if (docTaskStatusesList_priority.get(i).getId().equals(snagDetailsPage.getSnagPriority())) {
                    priority.setText(docTaskStatusesList_priority.get(i).getValue());
                }
            }
            for (int i = 0; i < docTaskStatusesList_severity.size(); i++) {
                if (docTaskStatusesList_severity.get(i).getId().equals(snagDetailsPage.getSeverity())) {
                    severity.setText(docTaskStatusesList_severity.get(i).getValue());
                }
            }
            // Loaded users are added as tokens with the "newly added" value 0, so onTokenAdded
            // does not mark an edit, and it finds their existing entries by user id instead of
            // adding duplicates.
            if (snagDetailsPage.getApprover1() != null) {
                Person person = new Person(snagDetailsPage.getApprover_login(), snagDetailsPage.getApproveruser(), snagDetailsPage.getApprover1(), "snag_aprover", 0, 0);
                completionView_approver.addObjectAsync(person);
            }
            for (int n = 0; n < snagDetailsClosureUsersList.size(); n++) {
                snagDetailsClosureUsersList.get(n).setOperationId(0);
                Person person = new Person(snagDetailsClosureUsersList.get(n).getLOGIN_NAME(), snagDetailsClosureUsersList.get(n).getUSER_NAME(), snagDetailsClosureUsersList.get(n).getUSER_ID(), "snag_authoriseClosure", 0, snagDetailsClosureUsersList.get(n).getIS_CLOSED());
                completionView_authorise_closure.addObjectSync(person);
            }
            for (int q = 0; q < snagDetailsNotificationUsersList.size(); q++) {
                snagDetailsNotificationUsersList.get(q).setOperationId(0);
                Person person = new Person(snagDetailsNotificationUsersList.get(q).getLOGIN_NAME(), snagDetailsNotificationUsersList.get(q).getUSER_NAME(), snagDetailsNotificationUsersList.get(q).getUSER_ID(), "snag_notify", 0, 0);
                completionView_notify.addObjectAsync(person);
            }

            // Click and clear handlers are attached only after the first load, so the pickers
            // cannot open before details exist.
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

            // The logged-in user id, -1 when not stored; the role checks compare against it.
            userId = sharedpreferences.getInt("UserId", -1);

            // The adapter is handed snagImagesList itself, so later changes to that list show
            // after a refresh of the adapter.
            snagImageAdapater = new SnagImageAdapater(snagImagesList);
            snag_image_recycler.setAdapter(snagImageAdapater);

            if (snagDetailsPage.getRectificationStatus() != null) {
                spinner_rectification_status.setSelection(snagDetailsPage.getRectificationStatus());
            }
            rectification_remarks.setText(snagDetailsPage.getRectificationRemarks());

            // The placeholder image is shown when the snag has no images.
            if (snagImagesList.size() == 0) {
                set_image.setVisibility(View.VISIBLE);
            }

            Gson gson = new Gson();
            gson.toJson(snagDetailsPage);
            gson.toJson(snagDetailsClosureUsersList);
            gson.toJson(snagImagesList);
            gson.toJson(snagDetailsDocumentsList);
            gson.toJson(snagFilesList);
            gson.toJson(snagResolveCustomUsersList);
            gson.toJson(snagDetailsNotificationUsersList);

            Log.d("SnagDetailspage", "" + snagDetailsPage);
            Log.d("snagDetailsClosureUsersList", "" + snagDetailsClosureUsersList);
            Log.d("snagImagesList", "" + snagImagesList);
            Log.d("snagDetailsDocumentsList", "" + snagDetailsDocumentsList);
            Log.d("snagFilesList", "" + snagFilesList);
            Log.d("snagResolveUserList", "" + snagResolveCustomUsersList);
            Log.d("snagDetailsNotificationUsersList", "" + snagDetailsNotificationUsersList);

            // Rectification status and remarks are always read-only on this tab.
            spinner_rectification_status.setEnabled(false);
            rectification_remarks.setEnabled(false);
            rectification_remarks.setFocusable(false);
            rectification_remarks.setClickable(false);

            // isCreator compares the creator id from the header; isToBeFixedBy looks only at the
            // first resolver, while the boxed isToBeFixedBy1 below checks every resolver.
            if (snagDetailsPage.getCreatedBy().equals(userId)) {
                isCreator = true;
            }
            if (snagDetailsPage.getApprover() != null && snagDetailsPage.getApprover().equals(userId)) {
                isApprover = true;
            }
            if (snagResolveCustomUsersList.size() > 0) {
                if (snagResolveCustomUsersList.get(0).getUSER_ID().equals(userId)) {
                    isToBeFixedBy = true;
                }
            }
            // Any closure entry with the user's id makes the user a closure authoriser.
            if (snagDetailsClosureUsersList.size() > 0) {
                for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                    if (snagDetailsClosureUsersList.get(i).getUSER_ID().equals(userId)) {
                        isAuthoriseClosure = true;
                    }
                }
            }

            // fieldEnabler must run after the role flags are set, since every branch in it reads
            // them.
            fieldEnabler("Load");
            // Sends the loaded documents and files with the status and role flags to the second
            // tab.
            EventBus.getDefault().post(new SnagDetailsTransferFragment2(snagDetailsDocumentsList, snagFilesList, snagStatus, isApprover, isToBeFixedBy, isAuthoriseClosure, isCreator));

            // Each watcher copies the typed text into snagHeader and marks the form edited, but
            // only once the tag is non-null, that is, after the load has finished.
            snag_num.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    if (snag_num.getTag() != null) {
                        String snag_refNo = s.toString();
                        snagHeader.setSNAG_REF_NO(snag_refNo);
                        snagEdited();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            desc.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (desc.getTag() != null) {
                        snagEdited();
                        String desc = s.toString();
                        snagHeader.setSNAG_DESCRIPTION(desc);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            notes.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (notes.getTag() != null) {
                        snagEdited();
                        String notes = s.toString();
                        snagHeader.setSNAG_REMARKS(notes);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            location.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (location.getTag() != null) {
                        String location = s.toString();
                        snagHeader.setSNAG_LOCATION(location);
                        snagEdited();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // The boxed flags are worked out again from the stored user id.
            int user_id = sharedpreferences.getInt("UserId", -1);
            if (snagDetailsPage.getApprover() != null && user_id == snagDetailsPage.getApprover()) {
                isApprover1 = true;
            }
            for (int i = 0; i < snagResolveCustomUsersList.size(); i++) {
                if (snagResolveCustomUsersList.get(i).getUSER_ID() == user_id) {
                    isToBeFixedBy1 = true;
                }
            }
            for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                if (snagDetailsClosureUsersList.get(i).getUSER_ID() == user_id) {
                    isAuthorizeClosure1 = true;
                }
            }

            // flag2 picks out users with no role at all; both refusal paths of the status button
            // show the same message.
            if (isApprover1 == false && isToBeFixedBy1 == false && isAuthorizeClosure1 == false && isCreator == false) {
                flag2 = true;
            }
            // Status rules for opening the status screen: 1 or 6 needs the approver, 2 any of
            // approver, resolver or closure authoriser (the chain below amounts to that), 3 the
            // resolver, 4 the resolver or an authoriser, and 5 an authoriser.
            if (snagDetailsPage.getSnagStatus() == 1 || snagDetailsPage.getSnagStatus() == 6) {
                if (isApprover1) {
                    flag = true;
                }
            }

            if (snagDetailsPage.getSnagStatus() == 2) {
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

            if (snagDetailsPage.getSnagStatus() == 3) {
                if (isToBeFixedBy1) {
                    flag = true;
                }
            }
            if (snagDetailsPage.getSnagStatus() == 4) {
                if (isToBeFixedBy1 && isAuthorizeClosure1) {
                    flag = true;
                } else if (isAuthorizeClosure1) {
                    flag = true;
                } else if (isToBeFixedBy1) {
                    flag = true;
                }
            }
            if (snagDetailsPage.getSnagStatus() == 5) {
                if (isAuthorizeClosure1) {
                    flag = true;
                }
            }
            // Tags are set last so that only later typing counts as an edit.
            snag_num.setTag(1);
            desc.setTag(1);
            notes.setTag(1);
            location.setTag(1);
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailsResponse: " + e.getMessage());
        }
    }

    /**
     * Refreshes the header's status fields, the closure tokens and the images from a details
     * response, then works out flag again, runs fieldEnabler and sends the roles to the second
     * tab. The role flags themselves are kept from the last full load.
     */
    @Override
    public void snagDetailsResponseUpdateStatus(DataResponse dataResponse) {
        try {
            pd.dismiss();
            if (dataResponse.getDataList() != null) {
                // While flagStatus is true, onTokenAdded and onTokenRemoved skip closure tokens,
                // so swapping them here neither marks an edit nor changes operation codes.
                flagStatus = true;
                if (dataResponse.getDataList().getCLOSURE_USERS() != null) {
                    // Remove the current closure-user tokens before loading the new ones
                    while (snagDetailsClosureUsersList.size() > 0) {
                        // Each pass builds a Person from the first closure entry, drops that entry
                        // and removes the matching token, until the list is empty.
                        Person person = new Person(snagDetailsClosureUsersList.get(0).getLOGIN_NAME(),
                                snagDetailsClosureUsersList.get(0).getUSER_NAME(),
                                snagDetailsClosureUsersList.get(0).getUSER_ID().intValue(),
                                "snag_authoriseClosure", 0, snagDetailsClosureUsersList.get(0).getIS_CLOSED());
                        snagDetailsClosureUsersList.remove(0);
                        while (snagDetailsClosureUsersList.remove(null)) ;
                        completionView_authorise_closure.removeObjectSync(person);
                    }

                    SnagClosureCustomUsers users = new SnagClosureCustomUsers();
                    // The new closure users are parsed, set to operation 0 and added as tokens
                    // with their closed state.
                    snagDetailsClosureUsersList = commonService.parseNucluesData(dataResponse.getDataList().getCLOSURE_USERS(), users);
                    if (snagDetailsClosureUsersList.size() > 0) {
                        for (SnagClosureCustomUsers c : snagDetailsClosureUsersList) {
                            c.setOperationId(0);
                            Person p = new Person(c.getLOGIN_NAME(), c.getUSER_NAME(), c.getUSER_ID().intValue(), "snag_authoriseClosure", 0, c.getIS_CLOSED());
                            completionView_authorise_closure.addObjectSync(p);
                        }

                    }
                    completionView_authorise_closure.performCollapse(true);
                }

                // Only the status, rectification status and remarks are taken from the header;
                // SNAG_STATUS also updates snagStatus, which fieldEnabler and the image rows read.
                if (dataResponse.getDataList().getSNAG_HEADER() != null) {
                    for (int i = 0; i < ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).size(); i++) {
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("SNAG_STATUS") && ((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue() != null) {
                            snagDetailsPage.setSnagStatus(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("SNAG_STATUS_STR")) {
                            snagDetailsPage.setSnagStatusString(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                            status.setText(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS_STR")) {
                            snagDetailsPage.setRectificationStatusString(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("RECTIFICATION_STATUS") && ((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue() != null) {
                            snagDetailsPage.setRectificationStatus(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue()));
                            spinner_rectification_status.setSelection(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("RECTIFICATION_REMARKS")) {
                            snagDetailsPage.setRectificationRemarks(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                            rectification_remarks.setText(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }

                        if (((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getFieldName().equalsIgnoreCase("SNAG_STATUS") && ((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue() != null) {
                            snagStatus = Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getSNAG_HEADER().get(0)).get(i)).getValue());
                        }
                    }
                }

                int k = 0;
                // The image list is cleared and rebuilt; the adapter is replaced and the
                // placeholder hidden only when at least one image came back.
                snagImagesList.clear();
                if (dataResponse.getDataList().getIMAGES() != null) {
                    for (; k < dataResponse.getDataList().getIMAGES().size(); k++) {
                        SnagImages snagImages = new SnagImages();
                        for (int i = 0; i < ((List) dataResponse.getDataList().getIMAGES().get(k)).size(); i++) {
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("SNAG_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setSnagId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setFileId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("IMAGE_TYPE") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setImageType(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                                snagImages.setUploadedBY(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_UPLOADED_ON")) {
                                snagImages.setFileUploadedOn(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("ORIGINAL_F_NAME")) {
                                snagImages.setOriginalFileName(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY_USER")) {
                                snagImages.setUploadedByUser(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                            if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("BASE64_STRING")) {
                                snagImages.setBase64String(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                            }
                        }
                        snagImagesList.add(snagImages);
                    }
                }
                if (snagImagesList.size() > 0) {
                    set_image.setVisibility(View.GONE);
                    snagImageAdapater = new SnagImageAdapater(snagImagesList);
                    snag_image_recycler.setAdapter(snagImageAdapater);
                }
                int st = snagDetailsPage.getSnagStatus();
                // The same status rules as in snagDetailsResponse in one expression; for example
                // status 4 with only isAuthorizeClosure1 true gives true, while status 3 with only
                // the approver role gives false.
                flag = ((st == 1 || st == 6) && isApprover1) || (st == 2 && (isApprover1 || isToBeFixedBy1 || isAuthorizeClosure1)) || (st == 3 && isToBeFixedBy1) || (st == 4 && (isToBeFixedBy1 || isAuthorizeClosure1)) || (st == 5 && isAuthorizeClosure1);
                // flagStatus is reset before fieldEnabler so later token edits are tracked again.
                flagStatus = false;
                fieldEnabler("Load");
                EventBus.getDefault().post(new SnagDetailsTransferFragment2(snagDetailsDocumentsList, snagFilesList, snagStatus, isApprover, isToBeFixedBy, isAuthoriseClosure,isCreator));
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailsResponseUpdateStatus: " + e.getMessage());
        }
    }

    /**
     * Rebuilds only the image list and its adapter from the IMAGES section; header and user data
     * are left as they are.
     */
    @Override
    public void snagDetailResponseCondition(DataResponse dataResponse) {
        try {
            pd.dismiss();
            if (dataResponse.getDataList().getIMAGES() != null) {
                int k = 0;
                snagImagesList.clear();
                for (k = 0; k < dataResponse.getDataList().getIMAGES().size(); k++) {
                    SnagImages snagImages = new SnagImages();
                    for (int i = 0; i < ((List) dataResponse.getDataList().getIMAGES().get(k)).size(); i++) {
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("SNAG_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setSnagId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_ID") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setFileId(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("IMAGE_TYPE") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setImageType(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY") && ((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue() != null) {
                            snagImages.setUploadedBY(Integer.parseInt(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue()));
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("FILE_UPLOADED_ON")) {
                            snagImages.setFileUploadedOn(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("ORIGINAL_F_NAME")) {
                            snagImages.setOriginalFileName(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("UPLOADED_BY_USER")) {
                            snagImages.setUploadedByUser(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                        if (((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getFieldName().equalsIgnoreCase("BASE64_STRING")) {
                            snagImages.setBase64String(((Common_Format) ((List) dataResponse.getDataList().getIMAGES().get(k)).get(i)).getValue());
                        }
                    }
                        snagImagesList.add(snagImages);
                }
                if (snagImagesList.size() > 0){
                    set_image.setVisibility(View.GONE);
                    snagImageAdapater = new SnagImageAdapater(snagImagesList);
                    snag_image_recycler.setAdapter(snagImageAdapater);
                }
            }

        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailResponseCondition: " + e.getMessage());
        }
    }

    @Override
    public void snagDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "snagDetailError: " + e.getMessage());
        }
    }

    /**
     * Every action requires a connection; without one a tap does nothing and shows no message.
     */
    @Override
    public void onClick(View v) {

        if (commonService.checkConnection()) {
            switch (v.getId()) {

                // Save: number and description must contain non-blank text and discipline and area
                // must be non-empty, otherwise a toast asks for all fields; the update is sent
                // only when the edit flag is set, so a form with no changes saves nothing and
                // shows nothing.
                case R.id.fab_create_snag:

                    if (commonService.checkConnection()) {

                        // The trimmed length check rejects text made only of spaces, for example "
                        // ".
                        if (!snag_num.getText().toString().equalsIgnoreCase("") && !snag_num.getText().toString().isEmpty() && snag_num.getText().toString().trim().length() != 0) {

                            if (!desc.getText().toString().equalsIgnoreCase("") && !desc.getText().toString().isEmpty() && desc.getText().toString().trim().length() != 0) {

                                if (!discipline.getText().toString().equalsIgnoreCase("") && !discipline.getText().toString().isEmpty()) {
                                    if (!area.getText().toString().equalsIgnoreCase("") && !area.getText().toString().isEmpty()) {

                                        if (sharedpreferences.getBoolean("defectNcrEditPageStatus", false)) {
                                            pd.show();
                                            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
                                            // The header carries only changed fields; the three
                                            // user lists go with their operation codes, so
                                            // unchanged entries stay at 0.
                                            snagEdittab1Presenter.updateSnagBasicDetails(snagId, snagHeader, snagResolveCustomUsersList,
                                                    snagDetailsNotificationUsersList, snagDetailsClosureUsersList);
                                        }

                                    } else {
                                        commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                                    }
                                } else {
                                    commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                                }
                            } else {
                                commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                            }
                        } else {
                            commonService.showToast(getString(R.string.Str_Specify_All_The_Fields), getContext());
                        }
                    }

                    break;

                case R.id.defect_category:
                    // The category list is emptied before the request because
                    // getDefectCtegoryResponse appends to it.
                    defectCategoryCustomClassList.clear();
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getDefectCategoryPre();
                    pd.show();
                    break;

                case R.id.discipline:
                    createSnagPresenter = new CreateSnagPresenter(this);
                    createSnagPresenter.getMasterDataPre();
                    pd.show();
                    break;

                case R.id.area:
                    // The area list is fetched for the current order; the dialog opens from
                    // getAreaCodeResponse.
                    new DocumentAddPresenter(this).GetAreaCodePre(Integer.parseInt(orderId));
                    pd.show();
                    break;


                case R.id.priority:

                    // Priority options with ids 0 to 2; the option whose label equals the field
                    // text, ignoring case, is preselected, so "medium" gives passId 1 and an empty
                    // field gives -1.
                    List<DocTaskStatus> priority_List = new ArrayList<>();
                    DocTaskStatus docTaskStatus1 = new DocTaskStatus();
                    docTaskStatus1.setId(0);
                    docTaskStatus1.setValue("Low");
                    priority_List.add(docTaskStatus1);

                    DocTaskStatus docTaskStatus2 = new DocTaskStatus();
                    docTaskStatus2.setId(1);
                    docTaskStatus2.setValue("Medium");
                    priority_List.add(docTaskStatus2);

                    DocTaskStatus docTaskStatus3 = new DocTaskStatus();
                    docTaskStatus3.setId(2);
                    docTaskStatus3.setValue("High");
                    priority_List.add(docTaskStatus3);

                    passId = -1;
                    for (int i = 0; i < priority_List.size(); i++) {
                        if (priority_List.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                            passId = priority_List.get(i).getId();
                        }
                    }

                    final SnagPriorityDialog snagPriorityDialog = new SnagPriorityDialog(getContext(), priority_List, "Priority", passId);
                    snagPriorityDialog.setCanceledOnTouchOutside(false);
                    snagPriorityDialog.setCancelable(true);
                    snagPriorityDialog.show();
                    // The listener is attached after show; a selection writes the label, marks an
                    // edit and puts the id into snagHeader.
                    snagPriorityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String value, int id) {
                            priority.setText(value);
                            snagEdited();
                            priorityId = id;
                            snagHeader.setSNAG_PRIORITY(priorityId);
                        }
                    });


                    break;


                case R.id.severity:


                    // Severity uses the same three options and the same dialog class, writing into
                    // snagHeader's severity.
                    List<DocTaskStatus> severity_List = new ArrayList<>();
                    DocTaskStatus docTaskStatus4 = new DocTaskStatus();
                    docTaskStatus4.setId(0);
                    docTaskStatus4.setValue("Low");
                    severity_List.add(docTaskStatus4);

                    DocTaskStatus docTaskStatus5 = new DocTaskStatus();
                    docTaskStatus5.setId(1);
                    docTaskStatus5.setValue("Medium");
                    severity_List.add(docTaskStatus5);

                    DocTaskStatus docTaskStatus6 = new DocTaskStatus();
                    docTaskStatus6.setId(2);
                    docTaskStatus6.setValue("High");
                    severity_List.add(docTaskStatus6);

                    passId = -1;
                    for (int i = 0; i < severity_List.size(); i++) {
                        if (severity_List.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                            passId = severity_List.get(i).getId();
                        }
                    }


                    final SnagPriorityDialog snagSeverityDialog = new SnagPriorityDialog(getContext(), severity_List, "Severity", passId);
                    snagSeverityDialog.setCanceledOnTouchOutside(false);
                    snagSeverityDialog.setCancelable(true);
                    snagSeverityDialog.show();
                    snagSeverityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                        @Override
                        public void snagPriorityValueSelected(String value, int id) {
                            severity.setText(value);
                            snagEdited();
                            severityId = id;
                            snagHeader.setSEVERITY(severityId);
                        }
                    });

                    break;

                case R.id.to_be_fixed_by:
                    // Stores "userProjCheckd" before the dialog opens; the dialog gets the user
                    // list from the last user response, the current selection and the order id.
                    editor = sharedpreferences.edit();
                    editor.putString("userProjCheckd", "true");
                    editor.apply();
                    if (commonService.checkConnection()) {
                        final SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By"
                                , userDialogListTemp, orderId);

                        snagFixedByDialog.setCancelable(true);
                        snagFixedByDialog.setCanceledOnTouchOutside(false);
                        snagFixedByDialog.show();

                        snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                            @Override
                            public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseList) {
                                // A selection becomes the new current resolver: all existing
                                // resolver entries get operation 4 and the new user is appended
                                // with operation 3, then the user details are requested to fill
                                // the agency.
                                userDialogListTemp = userListResponseList;
                                to_be_fixed_by.setText(userListResponseList.get(0).getUserName());
                                snagEdited();
                                // The list is still null when no details response set it, so the
                                // new resolver starts a fresh list.
                                if (snagResolveCustomUsersList == null) {
                                    SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                                    snagResolveCustomUsers.setOperationId(3);
                                    snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                                    snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                                    snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                                    snagResolveCustomUsersList = new ArrayList<>();
                                    snagResolveCustomUsersList.add(snagResolveCustomUsers);
                                } else {
                                    // existing resolvers are marked with operation 4, the new one is added with operation 3
                                    int i = 0;
                                    for (i = 0; i < snagResolveCustomUsersList.size(); i++) {
                                        snagResolveCustomUsersList.get(i).setOperationId(4);
                                    }
                                    // The loop always ends with i equal to the size, so the append
                                    // always runs; for example one loaded resolver becomes [old
                                    // with 4, new with 3].
                                    if (i == snagResolveCustomUsersList.size()) {
                                        SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                                        snagResolveCustomUsers.setOperationId(3);
                                        snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                                        snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                                        snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                                        snagResolveCustomUsersList.add(snagResolveCustomUsers);
                                    }
                                }
                                if (commonService.checkConnection()) {
                                    // The agency text is filled when getUserDetailResponseView
                                    // returns.
                                    createSnagPresenter.getUserDetailsPre(userListResponseList.get(0).getLoginName());
                                }
                            }
                        });
                    }
                    break;

                case R.id.target_date:
                    date_from = "target date";
                    // The picker opens on the shown target date when it parses, and otherwise on
                    // myCalendar's day.
                    String target_date_str = target_date.getText().toString();

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                    Date dateee = null;
                    try {
                        dateee = simpleDateFormat.parse(target_date_str);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (dateee != null) {

                        int day = Integer.parseInt(DateFormat.format("dd", dateee).toString());
                        int month = Integer.parseInt(DateFormat.format("MM", dateee).toString());
                        int year = Integer.parseInt(DateFormat.format("yyyy", dateee).toString());

                        // DateFormat's "MM" gives 1 to 12 while DatePicker months start at 0, so
                        // the constructor month is one too high and updateDate below corrects it;
                        // a shown month of 3 is moved to index 2, the third month.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, year, month, day);


                        // Clear empties the field and sends the fixed value "01-01-0001" as the
                        // target instead of a date.
                        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                target_date.setText("");
                                snagHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });



                        String createdDate = created_date.getText().toString();

                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                        Date dateCreated = null;
                        try {
                            dateCreated = simpleDateFormat2.parse(createdDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The created date is the earliest selectable day, so a target before
                        // creation cannot be picked here; updateLabel handles a created date moved
                        // past the target.
                        long fromDate = dateCreated.getTime();
                        datePickerDialog.getDatePicker().setMinDate(fromDate);
                        datePickerDialog.getDatePicker().updateDate(year, month - 1, day);
                        datePickerDialog.show();

                    } else {

                        // With no parsable target the picker starts on myCalendar, which is today
                        // or the last picked target.
                        DatePickerDialog date_da = new DatePickerDialog(getContext(), date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH));

                        date_da.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.Str_Clear_New), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                target_date.setText("");
                                snagHeader.setTARGET_DATE("01-01-0001");
                                snagEdited();
                            }
                        });

                        String createdDate = created_date.getText().toString();

                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                        Date dateCreated = null;
                        try {
                            dateCreated = simpleDateFormat2.parse(createdDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        long fromDate = dateCreated.getTime();
                        date_da.getDatePicker().setMinDate(fromDate);


                        date_da.show();
                    }

                    break;

                case R.id.created_date:
                    // The created date opens on its shown day when it parses, and otherwise on
                    // myCalendar_creaeDate; date_for_create then keeps the time of day.
                    date_from = "created date";
                    String created_str = created_date.getText().toString();
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat(patternDate_show, Locale.getDefault());
                    Date createdDate = null;
                    try {
                        createdDate = simpleDateFormat3.parse(created_str);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (createdDate != null) {

                        int day = Integer.parseInt(DateFormat.format("dd", createdDate).toString());
                        int month = Integer.parseInt(DateFormat.format("MM", createdDate).toString());
                        int year = Integer.parseInt(DateFormat.format("yyyy", createdDate).toString());

                        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date_for_create, year, month, day);
                        // The latest selectable created date is today: later days are blocked.
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datePickerDialog.getDatePicker().updateDate(year, month - 1, day);
                        datePickerDialog.show();
                    } else {

                        DatePickerDialog createdDialogue = new DatePickerDialog(getContext(), date_for_create, myCalendar_creaeDate
                                .get(Calendar.YEAR), myCalendar_creaeDate.get(Calendar.MONTH),
                                myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH));

                        // This uses the same upper bound as the parsed branch: the current time.
                        createdDialogue.getDatePicker().setMaxDate(System.currentTimeMillis());
                        createdDialogue.show();

                    }
                    break;

                case R.id.img_view_add:
                    // Storage and camera permissions are requested together; the chooser opens
                    // only when both are granted, and a permanent denial sends the user to
                    // settings.
                    Dexter.withActivity(activity)
                            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {

                                    if (report.areAllPermissionsGranted()) {
                                        final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(getContext(), "");
                                        chooserDialogRelatedLink.show();
                                        chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                            @Override
                                            public void relatedItemDialogValue(String source, String destination) {

                                                // "device" opens the system image picker, and
                                                // "camera" empties the batch list and opens the
                                                // in-app camera with the edit-snag attachment type.
                                                if (source.equalsIgnoreCase("device")) {

                                                    showChooser();

                                                }

                                                if (source.equalsIgnoreCase("camera")) {

                                                    snagImagesTemp.clear();

                                                    Intent cameraIntent = new Intent(getContext(), SmartCameraPage.class);
                                                    cameraIntent.putExtra("Type_Of_Attachment", "EditSnagImageAttach");
                                                    startActivity(cameraIntent);
                                                }
                                            }

                                            @Override
                                            public void relatedItemDialogError(String e) {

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
                                    // Continuing the request lets the system permission prompt
                                    // appear.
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

                // The status screen is blocked while unsaved edits exist, and a dialog asks to
                // save first; otherwise flag decides between opening it and showing the
                // not-authorised toast.
                case R.id.fab_update_snag:
                    if (commonService.checkConnection()) {
                        if (sharedpreferences.getBoolean("defectNcrEditPageStatus", false)) {
                            new CommonDialog(getContext(), getString(R.string.Str_Save_The_Modified_details_to_update_the_Status)).show();

                        } else {

                            if (flag) {
                                Intent intent = new Intent(getContext(), SnagStatusActivity.class);
                                // The status screen gets the description, current status, snag id
                                // and the boxed role flags worked out in snagDetailsResponse.
                                intent.putExtra("Description", snagDetailsPage.getSnagDescription());
                                intent.putExtra("CurrentStatus", snagDetailsPage.getSnagStatus());
                                intent.putExtra("SnagId", snagId);
                                intent.putExtra("isApprover", isApprover1);
                                intent.putExtra("isToBeFixedBy", isToBeFixedBy1);
                                intent.putExtra("isAuthorizeClosure", isAuthorizeClosure1);
                                startActivity(intent);
                            } else if (flag2) {
                                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), getContext());
                            } else {
                                commonService.showToast(getString(R.string.Str_You_Are_Not_Authorized_to_update_The_Status), getContext());
                            }
                        }
                    }
                    break;


            }
        }
    }

    /**
     * Parses the discipline master rows into disciplineCustomClassList and shows a toast when none
     * came back; errors from the first process detail are shown instead of parsing.
     */
    @Override
    public void getDisciplineResposne(DataResponse dataResponse) {
        try {
            pd.dismiss();
            disciplineCustomClassList.clear();
            if(dataResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
            }else {
                DisciplineCustomClass disciplineCustomClass;

                if (dataResponse.getDataList().getDISCIPLINE_MSTR() != null) {

                    for (int i = 0; i < dataResponse.getDataList().getDISCIPLINE_MSTR().size(); i++) {

                        disciplineCustomClass = new DisciplineCustomClass();

                        for (int j = 0; j < dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).size(); j++) {
                            // Null values are skipped before any field name is checked, so each
                            // field keeps its default.
                            if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue() != null) {
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("DISPLN_CODE")) {
                                    disciplineCustomClass.setDISPLN_CODE(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("DISPLN_NAME")) {
                                    disciplineCustomClass.setDISPLN_NAME(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("SRV_ID")) {
                                    disciplineCustomClass.setSRV_ID(Integer.valueOf(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue()));
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")) {
                                    disciplineCustomClass.setLAST_EDITED_BY(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                                    disciplineCustomClass.setLAST_EDITED_ON(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue());
                                }
                                if (dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")) {
                                    disciplineCustomClass.setUSED_IN_DOCCAT(Integer.valueOf(dataResponse.getDataList().getDISCIPLINE_MSTR().get(i).get(j).getValue()));
                                }
                            }

                        }
                        disciplineCustomClassList.add(disciplineCustomClass);

                    }
                }
                if (disciplineCustomClassList.size() == 0) {
                    commonService.showToast("Discipline is not available.", getContext());
                }

            }
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDisciplineResposne: "+e.getMessage());
        }
    }

    @Override
    public void getDisciplineError(String error) {
        try{
            pd.dismiss();
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDisciplineError: "+e.getMessage());
        }

    }

    /**
     * Parses the defect category rows, each a list of field-name/value pairs, into
     * defectCategoryCustomClassList, then opens the tree dialog; a choice sets the field text and
     * the header's category id from the first selected item.
     */
    @Override
    public void getDefectCtegoryResponse(DataResponse dataResponse) {
        try{
            DefectCategoryCustomClass defectCategoryCustomClass;
            pd.dismiss();
            if(dataResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(),getContext());
            }else {
                if(dataResponse.getDataList()!=null){
                    for(int i=0;i<dataResponse.getDataList().getDEFECT_CATEGORY_LIST().size();i++){
                        defectCategoryCustomClass=new DefectCategoryCustomClass();
                        for(int j=0;j<dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).size();j++){
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setDefectCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE")){
                                defectCategoryCustomClass.setCategoryCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")){
                                defectCategoryCustomClass.setCategoryDescription(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_CATEGORY_ID")){
                                // A null parent id becomes -1, which gives those categories no
                                // parent in the list.
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()==null){
                                    defectCategoryCustomClass.setParentCategoryId(-1);
                                }else {
                                    defectCategoryCustomClass.setParentCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_CODE")){
                                defectCategoryCustomClass.setParentDefectCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_DESC")){
                                defectCategoryCustomClass.setParentDefectDesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_LEVEL")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setCategoryLevel(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SL_NO")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setSlNo(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_BY")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setCreatedBy(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_USER_NAME")){
                                defectCategoryCustomClass.setCreatedUserName(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON")){
                                defectCategoryCustomClass.setCreatedOn(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_0")){
                                defectCategoryCustomClass.setLevelCode0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_1")){
                                defectCategoryCustomClass.setLevelCode1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_2")){
                                defectCategoryCustomClass.setLevelCode2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_3")){
                                defectCategoryCustomClass.setLevelCode3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_4")){
                                defectCategoryCustomClass.setLevelCode4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_0")){
                                defectCategoryCustomClass.setLeveldesc0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_1")){
                                defectCategoryCustomClass.setLeveldesc1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_2")){
                                defectCategoryCustomClass.setLeveldesc2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_3")){
                                defectCategoryCustomClass.setLeveldesc3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }

                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_4")){
                                defectCategoryCustomClass.setLeveldesc4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE")){
                                defectCategoryCustomClass.setLevelcode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC")){
                                defectCategoryCustomClass.setLeveldesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_CHILD_EXIST")){
                                if(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()!=null){
                                    defectCategoryCustomClass.setIsChildExists(Integer.parseInt(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }

                            }
                        }
                        defectCategoryCustomClassList.add(defectCategoryCustomClass);
                    }
                    Gson gson=new Gson();
                    String json=gson.toJson(defectCategoryCustomClassList);
                    // An empty result shows a toast instead of an empty dialog.
                    if(defectCategoryCustomClassList.size()==0){
                        commonService.showToast("Defect Category is not available.", getContext());
                    }else {
                        Log.d("xxx",""+defectCategoryCustomClassList.size());
                        SnagTreeDialog snagTreeDialog = new SnagTreeDialog(getContext(), defectCategoryCustomClassList, "Defect Category");
                        snagTreeDialog.setCancelable(true);
                        snagTreeDialog.setCanceledOnTouchOutside(false);
                        snagTreeDialog.show();
                        snagTreeDialog.setSnagTreeListener(new SnagTreeListener() {
                            @Override
                            public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryList, String displayValue) {
                                defect_category.setText(displayValue);
                                snagEdited();
                                snagHeader.setDEFECT_CATEGORY_ID(defectCategoryList.get(0).getDefectCategoryId());
                            }
                        });
                    }

                }

            }
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDefectCtegoryResponse: "+e.getMessage());
        }


    }

    @Override
    public void getDefectCategoryError(String error) {
        try{
            pd.dismiss();
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getDefectCategoryError: "+e.getMessage());
        }

    }

    /**
     * Shows a toast when the order has no areas, otherwise opens the area dialog with the current
     * selection; a choice replaces that selection and writes the "CODE(DESCRIPTION)" text, the
     * description and the header's area id.
     */
    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {
        try{
            pd.dismiss();
            if(areaListResponse.getAreaList().size()==0){
                commonService.showToast("Area Code not available.", getContext());
            }else {
                List<AreaList> areaLists=areaListResponse.getAreaList();
                SnagAreaDialog scopeTreeDialog=new SnagAreaDialog(getContext(),areaLists,"Area",areaListsTemp);
                scopeTreeDialog.setCancelable(true);
                scopeTreeDialog.setCanceledOnTouchOutside(false);
                scopeTreeDialog.show();
                scopeTreeDialog.setSnagAreaListener(new SnagAreaListener() {
                    @Override
                    public void snagAreaValueSelected(List<AreaList> data) {
                        if(data.size()>0){
                            areaListsTemp=data;
                            snagEdited();
                            area.setText(data.get(0).getAreaCode()+"("+data.get(0).getAreaDescription()+")");
                            area_description.setText(data.get(0).getAreaDescription());
                            snagHeader.setORD_AREA_ID(data.get(0).getAreaCodeId());
                        }else {
                            area.setText("");
                        }
                    }
                });
            }

        }catch (Exception e){
            Log.d("EditSnagFragment1", "getAreaCodeResponse: "+e.getMessage());
        }

    }

    @Override
    public void getAreaCodeError(String error) {
        try{
            pd.dismiss();
        }catch (Exception e){
            Log.d("EditSnagFragment1", "getAreaCodeError: "+e.getMessage());
        }

    }


    /**
     * Parses the ORIGIN rows into disciplineNewCustomClassList, skipping null values, and opens
     * the discipline dialog with the current selection; a choice writes "CODE(NAME)", marks an
     * edit and sets origin_id and the header's ORIGIN_ID.
     */
    @Override
    public void getMasterDataResponse(GetMasterDataResponse getMasterDataResponse) {

        try {
            pd.dismiss();


            if(getMasterDataResponse.getDataList().getORIGIN()!=null){

                // The list is cleared first so repeated opens do not pile up entries.
                disciplineNewCustomClassList.clear();
                for(int i=0; i<getMasterDataResponse.getDataList().getORIGIN().size(); i++){
                    DisciplineNewCustomClass dncc = new DisciplineNewCustomClass();

                    for(int i1=0; i1<getMasterDataResponse.getDataList().getORIGIN().get(i).size(); i1++){

                        if(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue() != null){

                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_ID")){
                                dncc.setORIGIN_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN")){
                                dncc.setORIGIN(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_STR")){
                                dncc.setORIGIN_STR(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_TYPE")){
                                dncc.setORIGIN_TYPE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_CODE")){
                                dncc.setORIGIN_CODE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ORIGIN_NAME")){
                                dncc.setORIGIN_NAME(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ADDR1")){
                                dncc.setADDR1(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ADDR2")){
                                dncc.setADDR2(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("ADDR3")){
                                dncc.setADDR3(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("CITY")){
                                dncc.setCITY(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("PHONE")){
                                dncc.setPHONE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("MOBILE")){
                                dncc.setMOBILE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("FAX")){
                                dncc.setFAX(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("EMAIL")){
                                dncc.setEMAIL(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("DOC_ORIGIN")){
                                dncc.setDOC_ORIGIN(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("SRV_ID")){
                                dncc.setSRV_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")){
                                dncc.setUSED_IN_DOCCAT(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")){
                                dncc.setLAST_EDITED_BY((getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")){
                                dncc.setLAST_EDITED_ON(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue());
                            }
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getFieldName().equalsIgnoreCase("MAXIMUM_ALLOWED_FILE_SIZE")){
                                dncc.setMAXIMUM_ALLOWED_FILE_SIZE(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(i1).getValue()));
                            }

                        }
                    }

                    disciplineNewCustomClassList.add(dncc);
                }

                if (disciplineNewCustomClassList.size() == 0) {
                    commonService.showToast(getString(R.string.Str_discipline_Code_Not_Avilable), getContext());
                } else {

                    DisciplineDialog dialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline",disciplineNewCustomClassListTemp);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setDisciplineListener(new SnagDisciplineListener() {
                        @Override
                        public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineCustomClassList) {
                            if (disciplineCustomClassList.size() > 0) {
                            disciplineNewCustomClassListTemp=disciplineCustomClassList;
                            discipline.setText(disciplineCustomClassList.get(0).getORIGIN_CODE()+"("+disciplineCustomClassList.get(0).getORIGIN_NAME()+")");
                            snagEdited();
                           origin_id= disciplineCustomClassList.get(0).getORIGIN_ID();
                           snagHeader.setORIGIN_ID( disciplineCustomClassList.get(0).getORIGIN_ID());
                        }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getMasterDataResponse: " + ex.getMessage());
        }
    }

    @Override
    public void getMasterDataError(String error) {
        try {
            pd.dismiss();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getMasterDataError: " + ex.getMessage());
        }
    }

    /**
     * Keeps the returned users for later dialogs and, when any exist, opens the resolver dialog; a
     * choice follows the same operation-code steps as the resolver click in onClick and then
     * requests the agency details.
     */
    @Override
    public void getSnagFixedByUsersResponse(final UserListResponse userListResponse) {

        try {
            pd.dismiss();
            userListResponses = userListResponse.getUserListResponseCollection();
            if(userListResponses!=null && userListResponses.size()!=0 ) {
                SnagFixedByDialog dialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setSnagFixedByListener(new SnagFixedByListener() {
                    @Override
                    public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseList) {

                        userDialogListTemp=userListResponseList;
                        to_be_fixed_by.setText(userListResponseList.get(0).getUserName());
                        snagEdited();
                        int i;
                        // Operation id 3 marks an added user, 4 a removed one
                        if (snagResolveCustomUsersList == null) {
                            snagResolveCustomUsersList = new ArrayList<>();
                            SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                            snagResolveCustomUsers.setOperationId(3);
                            snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                            snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                            snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                            snagResolveCustomUsersList.add(snagResolveCustomUsers);
                        } else {
                         for (i=0;i<snagResolveCustomUsersList.size();i++)
                         {
                             snagResolveCustomUsersList.get(i).setOperationId(4);
                         }
                         if (i==snagResolveCustomUsersList.size())
                         {
                             SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                             snagResolveCustomUsers.setOperationId(3);
                             snagResolveCustomUsers.setLOGIN_NAME(userListResponseList.get(0).getLoginName());
                             snagResolveCustomUsers.setUSER_NAME(userListResponseList.get(0).getUserName());
                             snagResolveCustomUsers.setUSER_ID(userListResponseList.get(0).getUserId());
                             snagResolveCustomUsersList.add(snagResolveCustomUsers);
                         }
                        }
                        if(commonService.checkConnection()) {
                            createSnagPresenter.getUserDetailsPre(userListResponseList.get(0).getLoginName());
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagFixedByUsersResponse: d" + ex.getMessage());
         }
    }

    @Override
    public void getSnagFixedByUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagFixedByUsersError: " + ex.getMessage());
        }
    }



    @Override
    public void getSnagUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagUserResponse: " + ex.getMessage());
        }
    }

    @Override
    public void getSnagUserError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagUserError: " + ex.getMessage());
        }
    }

    /**
     * The agency field takes the origin name of the first returned user detail; an empty or null
     * result leaves it unchanged.
     */
    @Override
    public void getUserDetailResponseView(GetUserDetailsResponse getUserDetailsResponse) {

        try {
            pd.dismiss();
            if(getUserDetailsResponse!=null) {
                userDetailsResponseList = getUserDetailsResponse.getUserDetailsListResponse();
                if (userDetailsResponseList!=null && userDetailsResponseList.size()!=0) {
                    agency.setText(userDetailsResponseList.get(0).getOriginName());
                }
            }
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getUserDetailResponseView: " + ex.getMessage());
        }
    }

    @Override
    public void getUserDetailResponseError(String error) {
        try {
            pd.dismiss();

        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getUserDetailResponseError: " + ex.getMessage());
        }
    }

    /**
     * Builds the suggestion arrays for the three token fields, each Person marked with "newly
     * added" 1 so tokens picked by the user count as edits, then requests the snag details; this
     * request runs even when the response is null.
     */
    @Override
    public void getSnagNotifyUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            if(userListResponse!=null) {
                userListResponses = userListResponse.getUserListResponseCollection();

                personList_Notify = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_Approve = new Person[userListResponse.getUserListResponseCollection().size()];


                for ( int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Approve[i] = new Person( userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_aprover", 1, 0);
                }


                for ( int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Notify[i] = new Person( userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_notify", 1, 0);
                }


                for ( int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_AuthoriseClosure[i] = new Person( userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_authoriseClosure", 1, 0);
                }
                adapter_approve = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approve);
                completionView_approver.setAdapter(adapter_approve);
                // A threshold of 0 lets suggestions show without typing, and the token limit of 1
                // allows a single approver.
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
            // This is where the first details load starts; if the user list request fails,
            // getSnagNotifyUserError only dismisses the dialog and no details load follows.
            snagEdittab1Presenter = new SnagEdittab1Presenter(this);
            snagEdittab1Presenter.getSnagdetails(snagId, "Load");
            pd.show();
        } catch (Exception ex) {
            Log.d("EditSnagFragment1", "getSnagNotifyUserResponse: " + ex.getMessage());
        }
    }

    @Override
    public void getSnagNotifyUserError(String err) {
        try {
            pd.dismiss();
        } catch (
                Exception e) {
            Log.d("EditSnagFragment1", "getSnagNotifyUserError: " + e.getMessage());
        }
    }

    /**
     * A successful "DeleteImage" removes the row at pos through refreshData; other types only
     * dismiss the dialog, and server errors are shown from the first process detail.
     */
    @Override
    public void getSnagUpdateImageResponse(ProcessResponse processResponse, String type, int pos) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                if (type.equalsIgnoreCase("DeleteImage")) {
                    commonService.showToast(getString(R.string.Str_Image_Removed_Successfully), getContext());
                    if (snagImageAdapater != null) {
                        snagImageAdapater.refreshData(pos);
                    }
                }
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getSnagUpdateImageResponse: " + e.getMessage());
        }

    }

    /**
     * After images are attached, the details are fetched again with the "Removal" mode so the list
     * shows the stored images.
     */
    @Override
    public void getUpdateSnagImage(ProcessResponse processResponse, List<SnagImages> snagImages, String type) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                commonService.showToast(getString(R.string.Str_Image_Attached_Successfully), getContext());
                if (type.equalsIgnoreCase("Add Image")) {
                    snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                    snagEdittab1Presenter.getSnagdetails(snagId, "Removal");
                    pd.show();
                }
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getUpdateSnagImage: " + e.getMessage());
        }
    }

    @Override
    public void getSnagUpdateError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getSnagUpdateError: " + e.getMessage());
        }
    }

    /**
     * After a successful save the header is replaced, the notify and closure tokens are removed,
     * every user list, selection list and image list is emptied, the edit flag is removed and the
     * details are loaded again.
     */
    @Override
    public void getSnagUpdateResponse(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                    commonService.showNucleusError(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
                }
            } else {
                commonService.showToast(getString(R.string.Str_Snag_Updated_Successfully), getContext());
                snagHeader = null;
                snagHeader = new SnagHeader();
                // Tokens are removed before the lists are cleared because the Person objects are
                // built from those entries.
                for (int n = 0; n < snagDetailsNotificationUsersList.size(); n++) {
                    SnagNotificationCustomUsers u = snagDetailsNotificationUsersList.get(n);
                    completionView_notify.removeObjectSync(new Person(u.getLOGIN_NAME(), u.getUSER_NAME(), u.getUSER_ID(), "snag_notify", 0, 0));
                }
                for (int n = 0; n < snagDetailsClosureUsersList.size(); n++) {
                    SnagClosureCustomUsers u = snagDetailsClosureUsersList.get(n);
                    completionView_authorise_closure.removeObjectSync(new Person(u.getLOGIN_NAME(), u.getUSER_NAME(), u.getUSER_ID(), "snag_authoriseClosure", 0, u.getIS_CLOSED()));
                }
                snagResolveCustomUsersList.clear();
                snagDetailsNotificationUsersList.clear();
                snagDetailsClosureUsersList.clear();

                userDialogListTemp.clear();
                disciplineNewCustomClassListTemp.clear();
                areaListsTemp.clear();
                snagImagesList.clear();
                // If the token views report these removals to onTokenRemoved, its snagEdited call
                // sets the flag again, which is why the flag is removed only after the removals
                // are done.
                editor = sharedpreferences.edit();
                editor.remove("defectNcrEditPageStatus");
                editor.apply();
                snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                snagEdittab1Presenter.getSnagdetails(snagId, "Load");
                pd.show();

            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getSnagUpdateResponse: " + e.getMessage());
        }
    }

    @Override
    public void getUpdateError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getUpdateError: " + e.getMessage());
        }
    }

    /**
     * The server path is cut after its last "TEMP" plus one separator and backslashes become
     * slashes; "...\TEMP\ab\c.jpg" gives "ab/c.jpg", which CommonService then downloads.
     */
    @Override
    public void getDownloadFileResponse(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                String path = downloadFileResponse.getFilePath();
                String mfilepath = path.substring(path.lastIndexOf("TEMP") + 5, downloadFileResponse.getFilePath().length()).replace("\\", "/");
                commonService.allDownloadDocumentDownloadDocument(mfilepath, getContext());
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getDownloadFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileResponseBackground(DownloadFileResponse downloadFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(downloadFileResponse.getErrorMsg(), getContext())) {
                String path = downloadFileResponse.getFilePath();
                String mfilepath = path.substring(path.lastIndexOf("TEMP") + 5, downloadFileResponse.getFilePath().length()).replace("\\", "/");
                String serverUrl = sharedpreferences.getString("Server_URL", "");
                // The viewing address is the server URL up to the character before "SVC", followed
                // by "/TEMP/" and the relative path; "<base>/SVC/..." with "ab/c.jpg" gives
                // "<base>/TEMP/ab/c.jpg".
                String bgUrl = serverUrl.substring(0, serverUrl.indexOf("SVC") - 1) + "/TEMP/" + mfilepath;
                new SnagViewImageDialog(getContext(), bgUrl, "EditSnagFragment1", mfilepath).show();
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getDownloadFileResponseBackground: " + e.getMessage());
        }
    }

    @Override
    public void getDownloadFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getDownloadFileError: d" + e.getMessage());
        }
    }

    /**
     * File ids are copied onto the batch images by position, so the response must list files in
     * the same order as snagImagesTemp; the batch is then sent as "Add Image".
     */
    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            if (commonService.showError(manageFileResponse.getErrorMsg(), getContext())) {
                for (int i = 0; i < manageFileResponse.getFileResponse().size(); i++) {
                    snagImagesTemp.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                snagEdittab1Presenter.updateSnagdetails(snagId, null, null, snagImagesTemp, "Add Image", 0);
                pd.show();
            }
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getManageFileResponse: " + e.getMessage());

        }
    }

    @Override
    public void getManageFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("EditSnagFragment1", "getManageFileError: " + e.getMessage());
        }
    }

    /**
     * Opens the system picker for images, with multiple selection and local-only content; the
     * result comes back to onActivityResult under REQUEST_CODE.
     */
    private void showChooser() {
        try {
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
     * Starts a new batch: the batch lists and counter are reset, and the picked URIs, one from
     * getData or several from ClipData, are turned into paths. Only the data is checked, so a null
     * intent ends the handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            try {
                snagImagesTemp.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;

                if (data != null) {
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        String a = FileUtils.getPath(getContext(), uri);
                        Log.d("path", a);
                        // Control characters in the resolved path are replaced with "/" before
                        // validation.
                        a = a.replaceAll("\\p{C}", "/");
                        pathLocal.add(a);
                        pd.show();
                        // The validation text lists rejected files, and pathLocal is replaced by
                        // the filtered paths; an empty validation text starts the upload of the
                        // first path at once.
                        String validation = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (validation.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), validation);
                            customHtmlDialog.show();

                            // After the rejection dialog closes, the upload starts only if some
                            // path is left.
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                                    }
                                }
                            });
                        }
                    } else {
                        Log.d("data", "" + data);
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                        for (int i = 0; i < uris.size(); i++) {
                            String a = FileUtils.getPath(getContext(), uris.get(i));
                            a = a.replaceAll("\\p{C}", "/");
                            pathLocal.add(a);
                        }

                        Log.d("path", "" + pathLocal);

                        pd.show();
                        String validation = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (validation.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), validation);
                            customHtmlDialog.show();

                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("EditSnagFragment1", "onActivityResult: " + e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs after each file upload with s as the stored name: it builds a SnagImages for the
     * current path with its Base64 bytes. Before the last path it uploads the next one, and after
     * the last it sends the whole batch to manageFileApi. With three paths the calls at counter 0
     * and 1 start the next upload, and the call at counter 2 sends the batch.
     */
    @Override
    public void onTaskCompleted(String s) {
        if (globalCounter < pathLocal.size() - 1) {
            SnagImages snagImages = new SnagImages();
            snagImages.setSnagId(snagDetailsPage.getSnagId());
            snagImages.setUploadedByUser(null);
            snagImages.setFileUploadedOn(null);
            File imgFile = new File(pathLocal.get(globalCounter));
            snagImages.setOriginalFileName(imgFile.getName().replaceAll("\\\\", "/"));
            snagImages.setUploadedBY(null);
            snagImages.setImageType(1);
            // File id 0 marks the image as not yet stored; getManageFileResponse fills in the real
            // id.
            snagImages.setFileId(0);
            snagImages.setEncodeFileName(s);
            //Convert file into Base64 string
            byte[] b = new byte[(int) imgFile.length()];
            // The whole file is read into a buffer sized from its length and encoded without line
            // breaks; a failure only leaves the Base64 string unset.
            try {
                FileInputStream fileInputStream = new FileInputStream(imgFile);
                fileInputStream.read(b);
                fileInputStream.close();
                snagImages.setBase64String(Base64.encodeToString(b, Base64.NO_WRAP));
            } catch (Exception e) {
                Log.d("EditSnagFragment1", "onTaskCompleted: " + e.getMessage());
            }
            snagImagesTemp.add(snagImages);
            globalCounter++;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            SnagImages snagImages = new SnagImages();
            snagImages.setSnagId(snagDetailsPage.getSnagId());
            snagImages.setUploadedByUser(null);
            snagImages.setFileUploadedOn(null);
            File imgFile = new File(pathLocal.get(globalCounter));
            snagImages.setOriginalFileName(imgFile.getName().replaceAll("\\\\", "/"));
            snagImages.setUploadedBY(null);
            snagImages.setImageType(1);
            snagImages.setFileId(0);
            snagImages.setEncodeFileName(s);
            //Convert file into Base64 string
            byte[] b = new byte[(int) imgFile.length()];
            try {
                FileInputStream fileInputStream = new FileInputStream(imgFile);
                fileInputStream.read(b);
                fileInputStream.close();
                snagImages.setBase64String(Base64.encodeToString(b, Base64.NO_WRAP));
            } catch (Exception e) {
                Log.d("EditSnagFragment1", "onTaskCompleted: " + e.getMessage());
            }
            snagImagesTemp.add(snagImages);

            // Each batch image gives manageFileApi its stored name and its original name.
            List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();
            for (int i = 0; i < snagImagesTemp.size(); i++) {
                DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                defectThumbnilCreation.setEncodedFileName(snagImagesTemp.get(i).getEncodeFileName());
                defectThumbnilCreation.setFileName(snagImagesTemp.get(i).getOriginalFileName());
                defectThumbnilCreationList.add(defectThumbnilCreation);
            }

            CommonServicePresenter commonServicePresenter = new CommonServicePresenter(EditSnagFragment1.this);
            commonServicePresenter.manageFileApi(defectThumbnilCreationList);
            pd.show();

        }
    }

    /**
     * When the tab stops being visible the keyboard is hidden, with flag 2 being
     * InputMethodManager.HIDE_NOT_ALWAYS, and any open token suggestion lists are closed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && !isVisibleToUser) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
            }
            // The token fields are null until onViewCreated has bound them, so they are only
            // touched once the notify field exists.
            if (completionView_notify != null) {
                completionView_notify.dismissDropDown();
                completionView_authorise_closure.dismissDropDown();
                completionView_approver.dismissDropDown();
            }
        }
    }


    /**
     * Registering here lets the sticky subscribers below receive the latest sticky event of each
     * type as soon as the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        //To remove sticky event from cache
        ImageDataCamera stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        // Sticky camera and status events are removed on detach so a later attach does not handle
        // them again.
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        //To remove sticky event from cache
        DefectsStatusUpdationEvent defectsStatusUpdationEvent = EventBus.getDefault().removeStickyEvent(DefectsStatusUpdationEvent.class);
        if (defectsStatusUpdationEvent != null) {
            EventBus.getDefault().removeStickyEvent(defectsStatusUpdationEvent);
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Records unsaved changes in preferences; save sends data only while the flag is true, the
     * status button refuses while it is true, and getSnagUpdateResponse removes it.
     */
    public void snagEdited() {
        editor = sharedpreferences.edit();
        editor.putBoolean("defectNcrEditPageStatus", true);
        editor.apply();
    }

    /**
     * A camera image follows the same steps as a picked file: reset the batch, validate the single
     * path, then upload it or show the rejection dialog first.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera event) {
        Log.d("Message", event.getImage());
        pathLocal.clear();
        globalCounter = 0;
        String a = event.getImage();
        Log.d("path", a);
        a = a.replaceAll("\\p{C}", "/");
        pathLocal.add(a);
        pd.show();
        String validation = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (validation.equalsIgnoreCase("")) {
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), validation);
            customHtmlDialog.show();

            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size() > 0) {
                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, EditSnagFragment1.this).execute();
                    }
                }
            });
        }
    }

    /**
     * A status change triggers a details reload in the "Update Status" mode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DefectsStatusUpdationEvent event) {
        Log.d("Message", "" + event.getNewStatus());
        snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
        snagEdittab1Presenter.getSnagdetails(snagId, "Update Status");
        pd.show();
    }




    /**
     * "Add" records documents from the second tab that are not already loaded; "Remove" takes
     * matching documents out of the loaded list into the removal list and also drops them from the
     * pending additions. With loaded [A, B], adding [B, C] records C, and then removing [C] only
     * drops C from the additions.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SnagDetailsTransferDocumentsToFragment1 event){
        String from = event.getFrom();
        int i,j;
        if(from.equalsIgnoreCase("Add")){
            Log.d("val",""+snagDetailsDocumentsList);
            Log.d("val",""+event.getSnagDetailsCustomDocumentsList());
            Log.d("HI","Hello");
           for ( i=0;i<event.getSnagDetailsCustomDocumentsList().size();i++){
                // The inner loop stops at the first document with the same IDOC_ID; j equal to the
                // list size means no match.
                for (j=0;j<snagDetailsDocumentsList.size();j++){
                    if(event.getSnagDetailsCustomDocumentsList().get(i).getIDOC_ID().equals(snagDetailsDocumentsList.get(j).getIDOC_ID())){
                        break;
                    }
                }
                if(j==snagDetailsDocumentsList.size()){
                    snagDetailsDocumentsListAdd.add(event.getSnagDetailsCustomDocumentsList().get(i));
                }

            }
           Log.d("val",""+snagDetailsDocumentsListAdd);
        }
        if(from.equalsIgnoreCase("Remove")){
            Log.d("val",""+event.getSnagDetailsCustomDocumentsList());
            Log.d("HI","Hello");
            for ( i=0;i<event.getSnagDetailsCustomDocumentsList().size();i++){
                for ( j=0;j<snagDetailsDocumentsList.size();j++){
                    if(event.getSnagDetailsCustomDocumentsList().get(i).getIDOC_ID().equals(snagDetailsDocumentsList.get(j).getIDOC_ID())){
                        break;
                    }
                }
                // Replacing the entry with null and then stripping the nulls removes exactly that
                // one entry.
                if(j!=snagDetailsDocumentsList.size()){
                    snagDetailsDocumentsListRemoval.add(event.getSnagDetailsCustomDocumentsList().get(i));
                    snagDetailsDocumentsList.remove(j);
                    snagDetailsDocumentsList.add(j,null);
                    while(snagDetailsDocumentsList.remove(null));
                }
            }
            for ( i=0;i<event.getSnagDetailsCustomDocumentsList().size();i++){
                for ( j=0;j<snagDetailsDocumentsListAdd.size();j++){
                    if(event.getSnagDetailsCustomDocumentsList().get(i).getIDOC_ID().equals(snagDetailsDocumentsListAdd.get(j).getIDOC_ID())){
                        break;
                    }
                }
                if(j!=snagDetailsDocumentsListAdd.size()){
                    snagDetailsDocumentsListAdd.remove(j);
                    snagDetailsDocumentsListAdd.add(j,null);
                    while(snagDetailsDocumentsListAdd.remove(null));
                }
            }
            Log.d("val",""+snagDetailsDocumentsListRemoval);
            Log.d("val",""+snagDetailsDocumentsListAdd);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SnagDetailsTransferFilesToFragement1 event){
        String from1 = event.getFrom();
        from1.equalsIgnoreCase("Add");
        from1.equalsIgnoreCase("Remove");
    }

    /**
     * Approver tokens picked by the user set the header's approver; notify and closure tokens get
     * a create entry unless a non-removed entry with the same user id already exists, and closure
     * tokens are ignored while flagStatus is set.
     */
    @Override
    public void onTokenAdded(Person token) {
        int i=0;
        if (token.getFrom()!=null){
            if(token.getFrom().equalsIgnoreCase("snag_aprover")){
                if(token.getNewleyAdded()==1){
                    snagEdited();
                    snagHeader.setAPPROVER(token.getUserId());
                }
            }
            else if(token.getFrom().equalsIgnoreCase("snag_notify")){
                if(token.getNewleyAdded()==1){
                    snagEdited();
                }
                Log.d("Hello","Hi");
                    while(snagDetailsNotificationUsersList.remove(null));
                // Look for an existing, not removed entry for this user
                for ( i = 0; i < snagDetailsNotificationUsersList.size(); i++) {

                    // An entry already marked with the removal code does not count; for user 12
                    // loaded with 0, removed to 6 and picked again, a new entry with 5 is appended
                    // while the old one stays at 6.
                    if ( (snagDetailsNotificationUsersList.get(i).getUSER_ID()==token.getUserId()) && snagDetailsNotificationUsersList.get(i).getOperationId()!=removeNotificationUsers)
                    {
                            break;
                    }
                }
                if(i==snagDetailsNotificationUsersList.size()) {
                    SnagNotificationCustomUsers users = new SnagNotificationCustomUsers();

                        users.setOperationId(createNotificationUsers);
                        users.setUSER_ID(token.getUserId());
                        users.setLOGIN_NAME(token.getName());
                        users.setUSER_NAME(token.getUserName());
                        users.setNewelyAdded(1);
                        snagDetailsNotificationUsersList.add(users);


                }

            }
            else if(token.getFrom().equalsIgnoreCase("snag_authoriseClosure")){
                if(!flagStatus){
                    if(token.getNewleyAdded()==1){
                        snagEdited();
                    }
                    while(snagDetailsClosureUsersList.remove(null));
                    for ( i = 0; i < snagDetailsClosureUsersList.size(); i++) {

                        if ( (snagDetailsClosureUsersList.get(i).getUSER_ID()==token.getUserId()) && snagDetailsClosureUsersList.get(i).getOperationId()!=removeClosureusers)
                        {
                              break;
                        }
                    }
                    if(i==snagDetailsClosureUsersList.size()) {
                        SnagClosureCustomUsers users = new SnagClosureCustomUsers();

                        users.setOperationId(createClosureUsers);
                        users.setUSER_ID(token.getUserId());
                        users.setLOGIN_NAME(token.getName());
                        users.setUSER_NAME(token.getUserName());
                        users.setNewelyAdded(1);
                        snagDetailsClosureUsersList.add(users);


                    }

                }
            }
        }
    }

    /**
     * Removing the approver token puts Integer.MIN_VALUE in the header's approver; notify and
     * closure removals mark every entry with the same login name, ignoring case, with the removal
     * code, including entries created in this session.
     */
    @Override
    public void onTokenRemoved(Person token) {
        int i=0;
        if (token.getFrom()!=null){
            if(token.getFrom().equalsIgnoreCase("snag_aprover")){
                    snagEdited();
                    snagHeader.setAPPROVER(Integer.MIN_VALUE);
            }
            else if(token.getFrom().equalsIgnoreCase("snag_notify")){
                snagEdited();
                while(snagDetailsNotificationUsersList.remove(null));
                for ( i = 0; i < snagDetailsNotificationUsersList.size(); i++) {

                    if ((token.getName().equalsIgnoreCase(snagDetailsNotificationUsersList.get(i).getLOGIN_NAME())))
                    {
                         snagDetailsNotificationUsersList.get(i).setOperationId(removeNotificationUsers);
                    }

                }

            }
            else if(token.getFrom().equalsIgnoreCase("snag_authoriseClosure")){
                // Closure removals are skipped while flagStatus is set, so the token swap during a
                // status refresh leaves the list's codes alone.
                if(!flagStatus) {
                    snagEdited();
                    while (snagDetailsClosureUsersList.remove(null)) ;
                    for (i = 0; i < snagDetailsClosureUsersList.size(); i++) {

                        if ((token.getName().equalsIgnoreCase(snagDetailsClosureUsersList.get(i).getLOGIN_NAME()))) {
                            snagDetailsClosureUsersList.get(i).setOperationId(removeClosureusers);
                        }

                    }
                }
            }



        }
    }


    @Override
    public void onTokenIgnored(Person token) {

    }
    /**
     * Asks for storage permission and on grant requests the file in the "download" mode, while
     * tapping the image itself uses "background"; a permanent denial opens the local settings
     * prompt.
     */
    private void permisssionDownloadOnly(final int fileId){
        try{
            Activity activity=(Activity)(getContext());
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                            List<Integer> list = new ArrayList<Integer>();
                            list.add(fileId);
                            snagEdittab1Presenter=new SnagEdittab1Presenter(EditSnagFragment1.this);
                            snagEdittab1Presenter.downloadFiles(list,"download");
                            pd.show();
                        }
                        @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                            if(response.isPermanentlyDenied()){
                                showSettingsDialog(activity);
                            }
                        }
                        @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override   public void onError(DexterError error) {
                    Log.d("Error", "Error occurred!");
                }
            })
                    .onSameThread()
                    .check();
        }catch(Exception e){
            Log.d("e",e.toString());
        }

    }
    /**
     * Asks the user first and only then hands over to CommonService's settings dialog; Cancel just
     * closes it.
     */
    private void showSettingsDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Need Permissions");
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                commonService.showSettingsDialog(activity);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }



    /**
     * Adapter over the image list it is given; every adapter here is built from snagImagesList, so
     * removing rows here changes that list too.
     */
    public class SnagImageAdapater extends RecyclerView.Adapter<SnagImageHolder> {

        List<SnagImages> snagImageListAdapter;

        public SnagImageAdapater(List<SnagImages> snagImageList) {
            snagImageListAdapter = snagImageList;
        }

        @Override
        public SnagImageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.image_row, viewGroup, false);

            return new SnagImageHolder(view);
        }

        /**
         * Rows are kept out of recycling so each keeps its own listeners and visibility, and the
         * Base64 image is decoded to bytes that Glide loads with a cross-fade.
         */
        @Override
        public void onBindViewHolder(final SnagImageHolder holder, final int position) {
            holder.setIsRecyclable(false);
            byte[] decodedString = Base64.decode(snagImageListAdapter.get(position).getBase64String(), Base64.NO_WRAP);

            Glide.get(getContext()).setMemoryCategory(MemoryCategory.HIGH);


            RequestOptions options = new RequestOptions();
            options.priority(Priority.HIGH);
            options.fitCenter();

            Glide.with(getContext())
                    .load(decodedString)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.snag_img_view);
            // Tapping the image downloads it in the "background" mode so it can be viewed.
            holder.snag_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Integer> list = new ArrayList<Integer>();
                    list.add(snagImageListAdapter.get(position).getFileId());
                    snagEdittab1Presenter=new SnagEdittab1Presenter(EditSnagFragment1.this);
                    snagEdittab1Presenter.downloadFiles(list,"background");
                    pd.show();
                }
            });
            // Image type 2 shows the "fixed" section and hides the remove icon; any other type
            // shows the "added" section.
            if(snagImageListAdapter.get(position).getImageType()==2){
                holder.linear_fixed.setVisibility(View.VISIBLE);
                holder.remove_img.setVisibility(View.GONE);
            }
            else{
                holder.linear_add.setVisibility(View.VISIBLE);
            }
            holder.download_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isConnected = commonService.checkConnection();
                    if(isConnected) {
                        permisssionDownloadOnly(snagImageListAdapter.get(position).getFileId());
                    }
                }
            });
            holder.remove_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isConnected = commonService.checkConnection();
                    if(isConnected) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage(R.string.Str_Are_You_Sure_To_Delete_The_Image);
                        builder.setCancelable(true);
                        builder.setPositiveButton(
                                getString(R.string.Str_Yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // An image with file id 0 was never stored and is only
                                        // removed from the list; a stored image is deleted on the
                                        // server and removed by refreshData when that succeeds.
                                        if (snagImagesList.get(position).getFileId() == 0) {
                                            snagImageListAdapter.remove(position);
                                            snagImageListAdapter.add(position, null);
                                            while (snagImageListAdapter.remove(null)) ;
                                            notifyDataSetChanged();
                                            if (snagImageListAdapter.size() == 0) {
                                                set_image.setVisibility(View.VISIBLE);
                                            }

                                        } else {

                                            List<SnagImages> deleteImage = new ArrayList<>();
                                            deleteImage.add(snagImageListAdapter.get(position));
                                            snagEdittab1Presenter = new SnagEdittab1Presenter(EditSnagFragment1.this);
                                            snagEdittab1Presenter.updateSnagdetails(snagId, null, null, deleteImage, "DeleteImage", position);
                                            pd.show();
                                        }
                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                getString(R.string.Str_No),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        builder.create().show();
                    }
                }
            });


        }


        /**
         * Tints every compound drawable of the text view with the given color resource, skipping
         * empty drawable slots.
         */
        private void setTextViewDrawableColor(TextView textView, int color) {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
                }
            }
        }


        /**
         * Appends images to the shared list and redraws every row.
         */
        public void addImages(List<SnagImages> snagImagesList) {
            snagImageListAdapter.addAll(snagImagesList);
            notifyDataSetChanged();
        }

        /**
         * Replacing the entry with null and stripping nulls removes exactly the row at position;
         * the placeholder comes back when no image is left.
         */
        public void refreshData(int position) {
            snagImageListAdapter.remove(position);
            snagImageListAdapter.add(position, null);
            while (snagImageListAdapter.remove(null));
            notifyDataSetChanged();
            if (snagImageListAdapter.size() == 0) {
                set_image.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {

            return snagImageListAdapter.size();
        }
    }

    /**
     * Row views for one image; the constructor decides from the fragment's status and role flags,
     * as they are when the row is created, whether the image can be removed or tapped.
     */
    public class SnagImageHolder extends RecyclerView.ViewHolder {
        ImageView snag_img_view, remove_img, download_img;
        LinearLayout linear_fixed, linear_add;

        public SnagImageHolder(View itemView) {
            super(itemView);

            snag_img_view = itemView.findViewById(R.id.snag_img_view);
            remove_img = itemView.findViewById(R.id.remove_img);
            download_img = itemView.findViewById(R.id.download_img);
            linear_fixed = itemView.findViewById(R.id.linear_fixed);
            linear_add = itemView.findViewById(R.id.linear_add);
            remove_img.setVisibility(View.VISIBLE);
            snag_img_view.setEnabled(true);
            remove_img.setEnabled(true);
            download_img.setEnabled(true);



            // Status 6 hides removal, and statuses 2 to 5 also disable the image tap unless the
            // user is an approver or closure authoriser.
            if (snagStatus == 6) {
                remove_img.setVisibility(View.GONE);
                remove_img.setEnabled(false);
            }
            if (snagStatus == 2 || snagStatus == 3) {
                if(isApprover || isAuthoriseClosure){

                }
                else{
                    remove_img.setVisibility(View.GONE);
                    snag_img_view.setEnabled(false);
                    remove_img.setEnabled(false);
                }
            }
            if (snagStatus == 4 || snagStatus == 5) {
                if(isApprover || isAuthoriseClosure){

                }
                else{
                    remove_img.setVisibility(View.GONE);
                    snag_img_view.setEnabled(false);
                    remove_img.setEnabled(false);
                }

            }


            // A user with no role cannot remove or open images, whatever the status.
            if (!isCreator) {
               if(!(isApprover) && !(isAuthoriseClosure) && !(isToBeFixedBy)) {
                   remove_img.setVisibility(View.GONE);
                   snag_img_view.setEnabled(false);
                   remove_img.setEnabled(false);
               }
            }
        }
    }



}
