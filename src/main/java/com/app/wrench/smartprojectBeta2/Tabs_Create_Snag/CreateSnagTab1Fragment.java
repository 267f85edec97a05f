/*
 * Drives a screen that creates one snag. It reads the project and caller details from the fragment
 * arguments and shared preferences, fills a form from server data and the user's picks, and
 * submits it through CreateSnagPresenter. On start it chains three numbering calls (template,
 * blocks, generated number) that fill the snag number, and it loads the project users that feed
 * the approver, notify and closure token fields. Each picker field opens a dialog built from a
 * fresh server response, and the chosen item's id is kept in a field that the submit button later
 * sends. Picked or photographed images are uploaded one after another, registered in one call and
 * shown in the inner adapter, while the progress dialog pd is shown around the requests and
 * dismissed in their callbacks.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Create_Snag;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.ChooserDialogRelatedLink;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.DisciplineDialog;
import com.app.wrench.smartprojectBeta2.GroupsDialog;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.SnagAreaDialog;
import com.app.wrench.smartprojectBeta2.SnagFixedByDialog;
import com.app.wrench.smartprojectBeta2.SnagListActivity;
import com.app.wrench.smartprojectBeta2.SnagPriorityDialog;
import com.app.wrench.smartprojectBeta2.SnagStatusCountActivity;
import com.app.wrench.smartprojectBeta2.SnagTreeDialog;
import com.app.wrench.smartprojectBeta2.SnagViewImageDialog;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.ContactsCompletionView;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.Person;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.PersonAdapter;
import com.app.wrench.smartprojectBeta2.TokenAutoComplete.TokenCompleteTextView;
import com.app.wrench.smartprojectBeta2.TransparentProgressDialog;
import com.app.wrench.smartprojectBeta2.UploadMultipleFileToVault;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectCategoryCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectThumbnilCreation;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DisciplineNewCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsPage;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagGroupDetailsCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagGroupListCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.event.CloseDialogEvent;
import com.app.wrench.smartprojectBeta2.event.FileDiskEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.event.SnagTabEvent;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.OnMultipleFileUploaded;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagAreaListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagDisciplineListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagFixedByListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagGroupListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagPriorityListener;
import com.app.wrench.smartprojectBeta2.interfaces.SnagTreeListener;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.Data_List;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagResolveUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.UserDetailsListResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.BlockDetails;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateList;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetUserListResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.CreateSnagView;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the CreateSnagView for both presenters, so every server reply lands in one of the
 * callbacks below. It also listens to the three token fields through onTokenAdded and
 * onTokenRemoved. It listens to the upload task through onTaskCompleted, which is how one image
 * upload hands over to the next.
 */
public class CreateSnagTab1Fragment extends Fragment implements View.OnClickListener, CreateSnagView, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {
    private static final String TAG = "CreateSnagTab1Fragment";
    View view;
    CommonService commonService;
    LinearLayout ln_documents_parent, ln_documents_child, ln_basic_details_parent, ln_basic_details_child, ln_advanced_details_parent, ln_advanced_details_child;
    EditText defect_category, discipline, area, priority, created_date, target_date, rectification_status, severity, to_be_fixed_by, snag_num, location, desc, notes, rectification_remarks, agency;
    ImageView img_view_add, set_image;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    List<DisciplineCustomClass> disciplineCustomClassList;
    List<AreaList> areaListsTemp;
    /**
     * Request code given to startActivityForResult in showChooser. onActivityResult handles only
     * results that carry it, so any other request passes straight to the superclass.
     */
    private static final int REQUEST_CODE = 6384;
    List<String> diskFileDetailList;
    /**
     * Replaced as a whole by each FileDiskEvent and passed unchanged into the create call. It
     * stays null until such an event arrives.
     */
    List<SnagStatusFiles> diskFileDetailListNew;
    Uri imageUri;
    SnagImageAdapter snagImageAdapter;
    RecyclerView snag_image_recycler;
    LinearLayoutManager layoutManager;
    String str_login_name_send;
    String str_user_name;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    public static final String mypreference = "mypref";
    String order_id, project_number, fromCount, project_description;
    /**
     * Static, so the value is shared by every instance of the fragment and outlives one screen.
     * Its default of 0 lets navigateToNextActivity proceed, and only a create response that
     * reports -1 stops navigation.
     */
    static int process_status;
    TransparentProgressDialog pd;
    FloatingActionButton fab_create_snag;
    /**
     * globalCounter is the index in pathLocal of the file being uploaded now. passId carries the
     * preselected option into SnagPriorityDialog. severityId, priorityId and isRectifiableId hold
     * the 0-based ids of the options built in onClick, and areaId and origin_id hold the ids of
     * the chosen area and discipline.
     */
    int user_id, passId, globalCounter = 0, defectId, origin_id, originId, snagStatus, severityId, priorityId, areaId, isRectifiableId;
    /**
     * Boxed so it can be null. onTokenRemoved sets it to null when the approver token goes away,
     * and onTokenAdded or the group details set it again.
     */
    Integer approverId;
    /**
     * date_from records which date field opened the picker, so the shared updateLabel knows
     * whether to rewrite the target date or the created date. It starts empty, which matches
     * neither branch.
     */
    String toBeFixedByLoginName = "", date_from = "";
    List<GetUserListResponse> userDialogListTemp;
    List<GetUserListResponse> notifyUserDialogListTemp;
    List<DisciplineCustomClass> disciplineCustomClassListTemp;
    int defect_cat_id;
    EditText notify, approver, authorise_closure;
    CreateSnagPresenter createSnagPresenter;
    TextView notify_hint;
    ContactsCompletionView completionView_approver, completionView_notify, completionView_authorise_closure;
    Person[] personList_Approver, personList_Notify, personList_AuthoriseClosure;
    ArrayAdapter<Person> adapter_approver, adapter_notify, adapter_AuthoriseClosure;
    List<SnagResolveUser> snagResolveUserList;
    List<SnagNotificationUser> snagNotificationUserList;
    List<SnagClosureUser> snagClosureUserList;
    /**
     * Fixed operation ids, one constant per list, written into every resolve, notification and
     * closure user entry this fragment builds. They are sent to the server as they are.
     */
    int createResolveUsers = 3, createNotificationUsers = 5, createClosureUsers = 7;
    DatePickerDialog.OnDateSetListener date;
    DatePickerDialog.OnDateSetListener date_for_create;
    /**
     * myCalendar backs the target date and myCalendar_creaeDate the created date. Both start at
     * the moment the view is created, and each is changed only by its own date listener.
     */
    Calendar myCalendar, myCalendar_creaeDate;
    List<DisciplineNewCustomClass> disciplineNewCustomClassList;
    List<DisciplineNewCustomClass> disciplineNewCustomClassListTemp;
    List<SnagGroupDetailsCustomClass> snagGroupDetailsCustomClassList;
    List<SnagGroupListCustomClass> snagGroupListCustomClassList;
    List<SnagGroupListCustomClass> snagGroupListCustomClassListTemp;
    Button group_detail_btn;
    String project_number_shrd;
    List<SnagDetailsPage> snagDetailsPageList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    List<SnagResolveCustomUsers> snagResolveCustomUsersList;
    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<UserDetailsListResponse> userDetailsResponseList;
    /**
     * snagStatusFilesListGlobal collects the images of the upload batch in progress and, after
     * registration, the combined list handed to the adapter. snagStatusFilesListTemp mirrors the
     * images on screen and is what the submit call sends.
     */
    List<SnagStatusFiles> snagStatusFilesListGlobal;
    List<SnagStatusFiles> snagStatusFilesListTemp;
    /**
     * pathLocal holds the paths of the current batch and is cleared when each batch starts, while
     * pathGlobal only gains entries. uris holds the picker results for one batch.
     */
    List<String> pathGlobal;
    List<String> pathLocal;
    List<Uri> uris;
    List<String> selectList;
    /**
     * Set only by the SnagTabEvent subscriber, which rebuilds it without duplicates. It is null
     * until the first such event and is passed to the create call as it stands.
     */
    List<Integer> docIds;
    /**
     * Filled by whichever of the two user-list callbacks answered last, and passed to
     * SnagFixedByDialog as its source list. It is null until one of them has answered.
     */
    List<GetUserListResponse> userListResponses;

    DocumentAddPresenter documentAddPresenter;

    /**
     * Id of the first numbering template, kept between the template callback and the
     * number-generation request.
     */
    int templateId;

    /**
     * Pattern with seconds and am/pm markers that DateEncode parses. cd in onCreateView and sdf in
     * updateLabel format with it so that their output can be parsed back.
     */
    String format = "dd-MMM-yyyy hh:mm:ss a";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read through getArguments() without a null check, so the fragment must be
        // created with an argument bundle.
        view = inflater.inflate(R.layout.create_snag, container, false);

        // A null order_id skips the startup requests here and the area lookup in onClick. The
        // other keys fall back to empty strings or 0.
        order_id = getArguments().getString("order_id", null);
        project_number = getArguments().getString("project_number", "");
        fromCount = getArguments().getString("fromCount", "");
        project_description = getArguments().getString("project_description", "");
        snagStatus = getArguments().getInt("snag_status");
        originId = getArguments().getInt("origin_id");
        sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Login name, display name and id of the signed-in user. They build the approver token
        // that getSnagUserResponse adds by default, and user_id falls back to -1 when the key is
        // missing.
        str_login_name_send = sharedpreferences.getString("Login", null);
        str_user_name = sharedpreferences.getString("Login_Name", null);
        user_id = sharedpreferences.getInt("UserId", -1);
        // Project number read from preferences. It is used only as the value of the project block
        // when the numbering template gives no default.
        project_number_shrd = sharedpreferences.getString("project_number_shrd", "");


        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());

        // DocumentAddPresenter serves area codes, numbering blocks and number generation, and
        // CreateSnagPresenter serves everything else. Both report back to this fragment through
        // CreateSnagView.
        documentAddPresenter = new DocumentAddPresenter(this);
        createSnagPresenter = new CreateSnagPresenter(this);


        // Two chains start together: the numbering template, which leads to the blocks and then
        // the generated number, and the project user list for the token fields. They share one
        // progress dialog, so whichever reply comes first dismisses it, and the numbering chain
        // shows it again for its next step.
        if (commonService.checkConnection()) {
            if (order_id != null) {
                pd.show();
                createSnagPresenter.getNumberingTemplatePre(order_id);
                createSnagPresenter.getUsersPreSnag("snag_notify", order_id);
            }

        }


        // Must run before the defaults below, since they write into the views that initViews looks
        // up.
        initViews(view);

        // Every list starts empty here. Response handlers append to some of them, which is why
        // onClick clears defectCategoryCustomClassList and disciplineNewCustomClassList before
        // each request.
        defectCategoryCustomClassList = new ArrayList<>();
        disciplineCustomClassList = new ArrayList<>();
        areaListsTemp = new ArrayList<>();
        userDialogListTemp = new ArrayList<>();
        disciplineCustomClassListTemp = new ArrayList<>();
        notifyUserDialogListTemp = new ArrayList<>();
        userDetailsResponseList = new ArrayList<>();
        snagDetailsPageList = new ArrayList<>();
        pathGlobal = new ArrayList<>();
        pathLocal = new ArrayList<>();
        uris = new ArrayList<>();
        selectList = new ArrayList<>();
        snagResolveUserList = new ArrayList<>();
        snagNotificationUserList = new ArrayList<>();
        snagClosureUserList = new ArrayList<>();
        disciplineNewCustomClassList = new ArrayList<>();
        disciplineNewCustomClassListTemp = new ArrayList<>();
        snagGroupListCustomClassListTemp = new ArrayList<>();
        snagGroupDetailsCustomClassList = new ArrayList<>();
        snagGroupListCustomClassList = new ArrayList<>();
        snagDetailsClosureUsersList = new ArrayList<>();
        snagResolveCustomUsersList = new ArrayList<>();
        snagDetailsNotificationUsersList = new ArrayList<>();
        snagStatusFilesListGlobal = new ArrayList<>();
        snagStatusFilesListTemp = new ArrayList<>();


        Log.d("kkk", pathLocal.size() + "");
        // pathLocal was created just above, so it is empty and the placeholder image is made
        // visible. The adapter hides it again once images exist.
        if (pathLocal.size() == 0) {
            if (set_image.getVisibility() == View.GONE) {
                set_image.setVisibility(View.VISIBLE);
            }
        } else {
            if (set_image.getVisibility() == View.VISIBLE) {
                set_image.setVisibility(View.GONE);
            }
        }


        // Each calendar gets its own listener, created by datepicker and datepickerForCreate,
        // which onClick passes to DatePickerDialog.
        myCalendar = Calendar.getInstance();
        myCalendar_creaeDate = Calendar.getInstance();
        datepicker();
        datepickerForCreate();
        // Default choices for the three fixed pickers: Low for severity and priority, and Yes for
        // rectifiable. The ids 0 match the first entry of the option lists built in onClick.
        severity.setText("Low");
        severityId = 0;
        priority.setText("Low");
        priorityId = 0;
        rectification_status.setText("Yes");
        isRectifiableId = 0;

        // The current time in the pattern held by format, so DateEncode can parse it back into the
        // encoded form stored in encd_date.
        String cd = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a",
                Locale.getDefault()).format(new Date());
        Log.d("hhh", cd);
        // The created date is shown in patternDate_show and upper-cased, so its am/pm marker reads
        // the same as the texts that updateLabel writes.
        SimpleDateFormat sdf = new SimpleDateFormat(patternDate_show, Locale.getDefault());
        String date = sdf.format(new Date());
        created_date.setText(date.toUpperCase());
        encd_date = DateEncode(cd);

        // Each of the four server-backed picker fields gets a click handler that opens its dialog
        // and a touch handler for the clear icon. The touch handler consumes a touch on the icon,
        // so clearing does not also open the dialog.
        defect_category.setOnClickListener(this);
        clearEditTextValue(defect_category, "defect_category");
        discipline.setOnClickListener(this);
        clearEditTextValue(discipline, "discipline");
        to_be_fixed_by.setOnClickListener(this);
        clearEditTextValue(to_be_fixed_by, "to_be_fixed_by");
        area.setOnClickListener(this);
        clearEditTextValue(area, "area");
        ln_basic_details_parent.setOnClickListener(this);
        ln_advanced_details_parent.setOnClickListener(this);
        ln_documents_parent.setOnClickListener(this);
        created_date.setOnClickListener(this);
        target_date.setOnClickListener(this);
        location.setOnClickListener(this);
        priority.setOnClickListener(this);
        notes.setOnClickListener(this);
        rectification_status.setOnClickListener(this);
        severity.setOnClickListener(this);
        rectification_remarks.setOnClickListener(this);
        img_view_add.setOnClickListener(this);
        fab_create_snag.setOnClickListener(this);
        group_detail_btn.setOnClickListener(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Adds a clear action to a picker field through its right compound drawable. The touch
     * listener returns true only for a release on that drawable, so taps elsewhere fall through to
     * onClick and still open the field's dialog.
     */
    private void clearEditTextValue(EditText et, String fromWhichEt) {
        EditText textView = et;
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand entry in the left, top, right, bottom array returned
                // by getCompoundDrawables. With a field 600 px wide and a 48 px drawable, a
                // release at x 552 or more counts as a tap on the icon.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // touch released on the right-hand (clear) drawable
                    if (event.getX() >= (et.getWidth() - et.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // The field's text and its linked selection state are reset together. The
                        // id field for the choice keeps its old value; the submit handler checks
                        // the empty text instead.
                        et.setLongClickable(false);
                        if (!et.getText().toString().equalsIgnoreCase("")) {
                            et.setText("");
                            // Clearing the rectifier empties the dialog's preselection and the
                            // agency text that its user-details lookup filled. snagResolveUserList
                            // is emptied later by the submit handler when this field is blank.
                            if (fromWhichEt.equalsIgnoreCase("to_be_fixed_by")) {
                                userDialogListTemp.clear();
                                if (!agency.getText().toString().equalsIgnoreCase("")) {
                                    agency.setText("");
                                }
                            } else if (fromWhichEt.equalsIgnoreCase("discipline")) {
                                // Discipline and area only drop their dialog preselection.
                                // origin_id and areaId keep their old values, but submit refuses
                                // either field while its text is empty.
                                disciplineNewCustomClassListTemp.clear();
                            } else if (fromWhichEt.equalsIgnoreCase("area")) {
                                areaListsTemp.clear();
                            }

                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void datepickerForCreate() {
        // Sets only the day on myCalendar_creaeDate, keeping its time of day, then lets
        // updateLabel show the date and open a time picker for the time.
        date_for_create = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar_creaeDate.getTime();
                myCalendar_creaeDate.set(Calendar.YEAR, year);
                myCalendar_creaeDate.set(Calendar.MONTH, monthOfYear);
                myCalendar_creaeDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
    }

    private void datepicker() {
        // The target date keeps whatever day is picked, but its time is pinned to 23:59:00. A
        // target therefore covers the whole chosen day and shows as 11:59 PM.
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
    }

    /**
     * Shared by both date listeners. date_from picks the field to rewrite, and both paths end by
     * recomputing encd_date from myCalendar.
     */
    private void updateLabel() {

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        SimpleDateFormat sdf_show = new SimpleDateFormat(patternDate_show, Locale.getDefault());

        if (date_from.equalsIgnoreCase("target_date")) {
            // Target date display: the day in dd/MM/yyyy followed by 11:59 PM from the pinned
            // time.
            target_date.setText(sdf_show.format(myCalendar.getTime()).toUpperCase());
        }
        if (date_from.equalsIgnoreCase("created_date")) {

            // The date part comes from the picked day and the time part from myCalendar_creaeDate,
            // which the time picker below then replaces.
            String date = sdf_show.format(myCalendar_creaeDate.getTime());
            created_date.setText(date.toUpperCase());
            Log.d(TAG, "updateLabel: " + created_date.getText().toString());

            // The time picker opens at the current clock time in 12-hour mode (the false
            // argument), regardless of the time already in the field.
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(),
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            String timeSet = "";
                            // Converts the 24-hour value to a 12-hour clock: 15 gives 3 PM, 0
                            // gives 12 AM, 12 gives 12 PM, and 1 to 11 stay AM.
                            if (hourOfDay > 12) {
                                hourOfDay -= 12;
                                timeSet = "PM";
                            } else if (hourOfDay == 0) {
                                hourOfDay += 12;
                                timeSet = "AM";
                            } else if (hourOfDay == 12)
                                timeSet = "PM";
                            else
                                timeSet = "AM";

                            // Minutes are zero-padded, so 5 becomes 05, while the hour is not
                            // padded. With hourOfDay 15 and minute 5, the text becomes 3:05
                            // followed by the locale's PM marker.
                            String min = "";
                            if (minute < 10)
                                min = "0" + minute;
                            else
                                min = String.valueOf(minute);

                            // Append in a StringBuilder
                            String aTime = new StringBuilder().append(hourOfDay)
                                    .append(':').append(min).append(" ").append(new DateFormatSymbols().getAmPmStrings()[timeSet.equals("AM") ? 0 : 1]).toString();
                            // Keeps everything before the first space, which is the dd/MM/yyyy
                            // part, and appends the new time. The one-digit hour still parses
                            // later, because SimpleDateFormat accepts fewer digits for a number
                            // field followed by a separator.
                            created_date.setText(created_date.getText().toString().substring(0, created_date.getText().toString().indexOf(" ")) + " " + aTime);
                        }
                    }, mHour, mMinute, false);
            // show does not block, so the check below runs at once. It compares against the
            // created date with its earlier time, before any time is picked.
            timePickerDialog.show();

            // Keeps the target date from falling before the created date. When both texts parse
            // and the target is earlier, the target becomes the created day at 11:59 PM; the first
            // 10 characters are exactly the dd/MM/yyyy part.
            if (!target_date.getText().toString().equalsIgnoreCase("")) {
                String tdate1 = target_date.getText().toString();
                String created_date_1 = created_date.getText().toString();
                // No locale is passed, so parsing uses the default locale, the same one whose
                // am/pm markers the texts were written with.
                SimpleDateFormat sdf_edit = new SimpleDateFormat(patternDate_show);
                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = sdf_edit.parse(tdate1);
                    d2 = sdf_edit.parse(created_date_1);

                    int compareResult = d1.compareTo(d2);
                    if (compareResult < 0) {
                        //target date is smaller
                        Log.d("jkjk", "tdate1 is small");
                        target_date.setText("");
                        String dateSpecify = created_date_1.substring(0, 10);
                        target_date.setText(dateSpecify + " 11:59 " + new DateFormatSymbols().getAmPmStrings()[1]);
                    }

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Formats the target calendar with format and converts it through DateEncode. This runs
        // for both fields, so a change of created date also re-encodes the target calendar.
        encd_date = sdf.format(myCalendar.getTime());
        encd_date = DateEncode(encd_date);
    }

    /**
     * patternDate_show is the on-screen form with a numeric month. patternDate_to_send is what
     * ConvertDateFormats produces for the create request, with the month as an abbreviated name.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm a", encd_date;
    String patternDate_to_send = "dd/MMM/yyyy hh:mm a";

    /**
     * Produces the /Date(milliseconds±hhmm)/ text form. The time is parsed with the pattern in
     * format, cut to whole seconds and padded back with three zeros. The zone part comes from
     * Date.getTimezoneOffset, whose minutes carry the opposite sign of the zone. Returns null when
     * parsing fails.
     */
    private String DateEncode(String raw_date) {
        try {

            SimpleDateFormat f = new SimpleDateFormat(format);
            Date d = f.parse(raw_date);
            // For a zone five and a half hours ahead of UTC the offset is -330, giving hours -5,
            // mins -30 and hmins 0530. Both values are negative, so the last return gives +0530.
            int min = d.getTimezoneOffset();
            int hours = min / 60;
            int mins = min % 60;
            String hmins = String.format("%02d", Math.abs(min / 60)) + String.format("%02d", Math.abs(min % 60));
            // Dividing by 1000 drops the milliseconds, and the three zeros appended below restore
            // the millisecond scale, so the result is a whole second.
            long milliseconds = f.parse(raw_date).getTime() / 1000;

            // For a zone five hours behind UTC the offset is 300, so hours 5 and mins 0 reach this
            // branch and give -0500. An offset of exactly 0 gives +0000. An offset of -30 gives
            // hours 0 and mins -30 and falls through to +0030.
            if (hours >= 0 && mins >= 0) {
                if (hours <= 0 && mins <= 0) {
                    return "/Date(" + milliseconds + "000" + "+0000)/";
                }
                return "/Date(" + milliseconds + "000-" + hmins + ")/";
            }
            return "/Date(" + milliseconds + "000+" + hmins + ")/";

        } catch (Exception e) {

            Log.d("e", e.toString());
        }
        return null;
    }

    /**
     * Looks up every view the fragment uses and blocks copy and paste on the four free-text
     * fields. The image strip scrolls horizontally.
     */
    private void initViews(View view) {
        ln_documents_parent = (LinearLayout) view.findViewById(R.id.ln_documents_parent);
        ln_documents_child = (LinearLayout) view.findViewById(R.id.ln_documents_child);

        ln_basic_details_parent = (LinearLayout) view.findViewById(R.id.ln_basic_details_parent);
        ln_basic_details_child = (LinearLayout) view.findViewById(R.id.ln_basic_details_child);

        ln_advanced_details_parent = (LinearLayout) view.findViewById(R.id.ln_advanced_details_parent);
        ln_advanced_details_child = (LinearLayout) view.findViewById(R.id.ln_advanced_details_child);

        img_view_add = (ImageView) view.findViewById(R.id.img_view_add);
        set_image = (ImageView) view.findViewById(R.id.set_image);

        snag_num = (EditText) view.findViewById(R.id.snag_num);
        commonService.disableCopyPaste(snag_num);
        desc = (EditText) view.findViewById(R.id.desc);
        commonService.disableCopyPaste(desc);
        defect_category = (EditText) view.findViewById(R.id.defect_category);
        discipline = (EditText) view.findViewById(R.id.discipline);
        to_be_fixed_by = (EditText) view.findViewById(R.id.to_be_fixed_by);
        agency = (EditText) view.findViewById(R.id.agency);

        area = (EditText) view.findViewById(R.id.area);
        location = (EditText) view.findViewById(R.id.location);
        commonService.disableCopyPaste(location);
        priority = (EditText) view.findViewById(R.id.priority);
        created_date = (EditText) view.findViewById(R.id.created_date);
        target_date = (EditText) view.findViewById(R.id.target_date);
        notes = (EditText) view.findViewById(R.id.notes);
        commonService.disableCopyPaste(notes);
        rectification_status = (EditText) view.findViewById(R.id.rectification_status);
        severity = (EditText) view.findViewById(R.id.severity);
        rectification_remarks = (EditText) view.findViewById(R.id.rectification_remarks);


        completionView_notify = (ContactsCompletionView) view.findViewById(R.id.completionView_notify);
        snag_image_recycler = (RecyclerView) view.findViewById(R.id.snag_image_recycler);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        snag_image_recycler.setLayoutManager(layoutManager);
        notify_hint = (TextView) view.findViewById(R.id.notify_hint);

        completionView_approver = (ContactsCompletionView) view.findViewById(R.id.completionView_approver);
        completionView_authorise_closure = (ContactsCompletionView) view.findViewById(R.id.completionView_authorise_closure);

        fab_create_snag = (FloatingActionButton) view.findViewById(R.id.fab_create_snag);
        group_detail_btn = (Button) view.findViewById(R.id.group_detail_btn);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Each of the three header rows toggles its own child section between visible and
            // gone.
            case R.id.ln_basic_details_parent:
                if (ln_basic_details_child.getVisibility() == View.VISIBLE) {
                    ln_basic_details_child.setVisibility(View.GONE);
                } else {
                    ln_basic_details_child.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ln_advanced_details_parent:
                if (ln_advanced_details_child.getVisibility() == View.VISIBLE) {
                    ln_advanced_details_child.setVisibility(View.GONE);
                } else {
                    ln_advanced_details_child.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ln_documents_parent:
                if (ln_documents_child.getVisibility() == View.VISIBLE) {
                    ln_documents_child.setVisibility(View.GONE);
                } else {
                    ln_documents_child.setVisibility(View.VISIBLE);
                }
                break;

            // Adding an image needs a connection and both storage and camera permissions. Only
            // when all are granted does the chooser open: device leads to showChooser and camera
            // to SmartCameraPage.
            case R.id.img_view_add:
                if (commonService.checkConnection()) {
                    final Activity activitycontext = (Activity) getContext();

                    // onSameThread makes Dexter report on the calling thread, the main thread of
                    // this click, so the dialogs in the listener can be shown directly.
                    Dexter.withActivity(activitycontext)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        ChooserDialogRelatedLink cdd = new ChooserDialogRelatedLink(getContext(), "");
                                        cdd.show();

                                        cdd.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                            @Override
                                            public void relatedItemDialogValue(String from, String str1) {
                                                if (from.equalsIgnoreCase("device")) {
                                                    showChooser();
                                                }
                                                if (from.equalsIgnoreCase("camera")) {
                                                    // The camera page is started without asking for a
                                                    // result, so its image never reaches
                                                    // onActivityResult. The sticky ImageDataCamera
                                                    // subscriber is this fragment's entry point for a
                                                    // single image path from outside.
                                                    Intent intent = new Intent(getContext(), SmartCameraPage.class);
                                                    intent.putExtra("Type_Of_Attachment", "createSnag");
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
                                        commonService.showSettingsDialog(activitycontext);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues straight to the system prompt without showing a
                                    // rationale first.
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

            // The target picker opens at the last target day and cannot go earlier than the
            // created date. If the created text does not parse, the created calendar's time is
            // used as the minimum.
            case R.id.target_date:
                date_from = "target_date";
                DatePickerDialog dp = new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                String tdate = created_date.getText().toString();
                SimpleDateFormat sdf_show = new SimpleDateFormat(patternDate_show);
                Date d1 = null;
                try {
                    d1 = sdf_show.parse(tdate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    d1 = myCalendar_creaeDate.getTime();
                }
                long min_date = d1.getTime();
                dp.getDatePicker().setMinDate(min_date);
                dp.show();
                break;

            case R.id.created_date:
                date_from = "created_date";

                // The created-date picker opens at the last created day and cannot go past today,
                // because of the maximum set below.
                DatePickerDialog dp1 = new DatePickerDialog(getContext(), date_for_create, myCalendar_creaeDate
                        .get(Calendar.YEAR), myCalendar_creaeDate.get(Calendar.MONTH),
                        myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH));

                // The created date may be at most now, so no later day is selectable.
                dp1.getDatePicker().setMaxDate(System.currentTimeMillis());
                dp1.show();
                break;

            // Builds the fixed option list Low 0, Medium 1, High 2 each time and preselects the
            // entry whose text matches the field, ignoring case. The chosen value and id come back
            // through the listener.
            case R.id.severity:
                List<DocTaskStatus> docTaskStatusList_severity_level = new ArrayList<>();
                DocTaskStatus docTaskStatus_svr_level_low = new DocTaskStatus();
                docTaskStatus_svr_level_low.setId(0);
                docTaskStatus_svr_level_low.setValue("Low");
                docTaskStatusList_severity_level.add(docTaskStatus_svr_level_low);

                DocTaskStatus docTaskStatus_svr_level_med = new DocTaskStatus();
                docTaskStatus_svr_level_med.setId(1);
                docTaskStatus_svr_level_med.setValue("Medium");
                docTaskStatusList_severity_level.add(docTaskStatus_svr_level_med);

                DocTaskStatus docTaskStatus_svr_level_hgh = new DocTaskStatus();
                docTaskStatus_svr_level_hgh.setId(2);
                docTaskStatus_svr_level_hgh.setValue("High");
                docTaskStatusList_severity_level.add(docTaskStatus_svr_level_hgh);

                // When no entry matches, passId keeps whatever the previous picker left in it,
                // since only the priority branch resets it to -1 first.
                for (int i = 0; i < docTaskStatusList_severity_level.size(); i++) {
                    if (docTaskStatusList_severity_level.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                        passId = docTaskStatusList_severity_level.get(i).getId();
                    }
                }

                // The listener is set after show. A selection writes both the label and
                // severityId, the id that the submit call sends.
                SnagPriorityDialog svrlevel = new SnagPriorityDialog(getContext(), docTaskStatusList_severity_level, "Severity", passId);
                svrlevel.setCanceledOnTouchOutside(false);
                svrlevel.setCancelable(true);
                svrlevel.show();
                svrlevel.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String value, int pass) {
                        severity.setText(value);
                        severityId = pass;
                    }
                });
                break;
            case R.id.priority:
                List<DocTaskStatus> docTaskStatusList_priority_level = new ArrayList<>();
                DocTaskStatus docTaskStatus_level_low = new DocTaskStatus();
                docTaskStatus_level_low.setId(0);
                docTaskStatus_level_low.setValue("Low");
                docTaskStatusList_priority_level.add(docTaskStatus_level_low);

                DocTaskStatus docTaskStatus_level_med = new DocTaskStatus();
                docTaskStatus_level_med.setId(1);
                docTaskStatus_level_med.setValue("Medium");
                docTaskStatusList_priority_level.add(docTaskStatus_level_med);

                DocTaskStatus docTaskStatus_level_hgh = new DocTaskStatus();
                docTaskStatus_level_hgh.setId(2);
                docTaskStatus_level_hgh.setValue("High");
                docTaskStatusList_priority_level.add(docTaskStatus_level_hgh);

                // Starting from -1 means that an unmatched priority text opens the dialog with no
                // preselection.
                passId = -1;
                for (int i = 0; i < docTaskStatusList_priority_level.size(); i++) {
                    if (docTaskStatusList_priority_level.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                        passId = docTaskStatusList_priority_level.get(i).getId();
                    }
                }

                SnagPriorityDialog mdld = new SnagPriorityDialog(getContext(), docTaskStatusList_priority_level, "Priority", passId);
                mdld.setCanceledOnTouchOutside(false);
                mdld.setCancelable(true);
                mdld.show();
                mdld.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String value, int pass) {
                        priority.setText(value);
                        priorityId = pass;
                    }
                });
                break;

            // Same pattern with two options, Yes 0 and No 1. The chosen id goes into
            // isRectifiableId.
            case R.id.rectification_status:
                List<DocTaskStatus> docTaskStatusList_rectified_level = new ArrayList<>();
                DocTaskStatus docTaskStatus_rect_yes = new DocTaskStatus();
                docTaskStatus_rect_yes.setId(0);
                docTaskStatus_rect_yes.setValue("Yes");
                docTaskStatusList_rectified_level.add(docTaskStatus_rect_yes);

                DocTaskStatus docTaskStatus_rect_no = new DocTaskStatus();
                docTaskStatus_rect_no.setId(1);
                docTaskStatus_rect_no.setValue("No");
                docTaskStatusList_rectified_level.add(docTaskStatus_rect_no);

                for (int i = 0; i < docTaskStatusList_rectified_level.size(); i++) {
                    if (docTaskStatusList_rectified_level.get(i).getValue().equalsIgnoreCase(rectification_status.getText().toString())) {
                        passId = docTaskStatusList_rectified_level.get(i).getId();
                    }
                }
                SnagPriorityDialog mdlhd = new SnagPriorityDialog(getContext(), docTaskStatusList_rectified_level, "Rectifiable", passId);
                mdlhd.setCanceledOnTouchOutside(false);
                mdlhd.setCancelable(true);
                mdlhd.show();
                mdlhd.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String value, int pass) {
                        rectification_status.setText(value);
                        isRectifiableId = pass;
                    }
                });
                break;

            // The response handler appends to defectCategoryCustomClassList, so the list is
            // emptied before each request. Without that, a second tap would list every category
            // twice.
            case R.id.defect_category:
                if (commonService.checkConnection()) {
                    pd.show();
                    defectCategoryCustomClassList.clear();
                    createSnagPresenter.getDefectCategoryPre();
                }
                break;

            // Cleared for the same reason: getNewDisciplineResponse appends to
            // disciplineNewCustomClassList.
            case R.id.discipline:
                if (commonService.checkConnection()) {
                    pd.show();
                    disciplineNewCustomClassList.clear();
                    createSnagPresenter.getMasterDataPre();
                }
                break;


            // Loads the project's snag groups. Picking one leads to getSnagGroupDetailsResp, which
            // fills only fields that are still empty.
            case R.id.group_detail_btn:
                if (commonService.checkConnection()) {
                    pd.show();
                    createSnagPresenter.getSnagGroupListPre(order_id);
                }
                break;

            case R.id.area:
                if (commonService.checkConnection()) {
                    // order_id must be a non-empty numeric string here, since it is parsed to an
                    // int for the area request.
                    if (order_id != null && !order_id.equalsIgnoreCase("")) {
                        pd.show();
                        documentAddPresenter.GetAreaCodePre(Integer.parseInt(order_id));
                    }
                }
                break;

            case R.id.to_be_fixed_by:
                editor = sharedpreferences.edit();
                editor.putString("userProjCheckd", "true");
                editor.apply();

                if (commonService.checkConnection()) {
                    // The dialog gets the full user list from the last user-list reply, and the
                    // current pick in userDialogListTemp as its preselection.
                    SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp, order_id);
                    snagFixedByDialog.setCancelable(true);
                    snagFixedByDialog.setCanceledOnTouchOutside(false);
                    snagFixedByDialog.show();
                    snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                        @Override
                        public void snagFixedByValueSelected(List<GetUserListResponse> userListResponses) {

                            // The first user in the returned list becomes the rectifier: its name
                            // is shown, its login name kept, and snagResolveUserList reset to one
                            // entry for that user. The submit call therefore carries at most that
                            // one resolve user, and the follow-up user-details request fills the
                            // agency field.
                            userDialogListTemp = userListResponses;

                            to_be_fixed_by.setText(userListResponses.get(0).getUserName());
                            toBeFixedByLoginName = userListResponses.get(0).getLoginName();

                            if (snagResolveUserList.size() > 0) {
                                snagResolveUserList.clear();
                            }

                            SnagResolveUser snagResolveUser = new SnagResolveUser();
                            snagResolveUser.setOPERATION_ID(createResolveUsers);
                            snagResolveUser.setUSER_ID(userListResponses.get(0).getUserId());
                            snagResolveUserList.add(snagResolveUser);

                            if (commonService.checkConnection()) {
                                pd.show();
                                createSnagPresenter.getUserDetailsPre(toBeFixedByLoginName);
                            }
                        }
                    });
                }
                break;

            case R.id.fab_create_snag:
                String Side_Numtxt = snag_num.getText().toString();
                String Desctxt = desc.getText().toString();
                String Locationtxt = location.getText().toString();
                String notesTxt = notes.getText().toString();
                if (commonService.checkConnection()) {
                    // Checks run in the order snag number, description, discipline, area, and the
                    // first failure shows one shared toast. A number or description made only of
                    // spaces counts as empty through the trim check.
                    if (!Side_Numtxt.equalsIgnoreCase("") && Side_Numtxt.trim().length() != 0) {
                        if (!Desctxt.equalsIgnoreCase("") && Desctxt.trim().length() != 0) {
                            if (discipline.getText().toString().equalsIgnoreCase("")) {
                                commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                            } else if (area.getText().toString().equalsIgnoreCase("")) {
                                commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());

                            } else {
                                String defect_info = defect_category.getText().toString();

                                // A blank defect category sends id 0 instead of the last chosen
                                // id, and a blank rectifier sends an empty resolve list.
                                if (defect_info.equalsIgnoreCase("")) {
                                    defect_cat_id = 0;
                                }
                                String ToBeRectifiedBy = to_be_fixed_by.getText().toString();
                                if (ToBeRectifiedBy.equalsIgnoreCase("")) {
                                    snagResolveUserList.clear();
                                }

                                pd.show();
                                // Both dates are converted from the on-screen pattern to the send
                                // pattern; an empty target date becomes an empty string.
                                String createDate = created_date.getText().toString();
                                createDate = ConvertDateFormats(createDate);

                                String targetDate = target_date.getText().toString();
                                targetDate = ConvertDateFormats(targetDate);

                                // The ids come from the picker callbacks and the user lists from
                                // the token listeners. The images come from
                                // snagStatusFilesListTemp (what the adapter shows), the documents
                                // from SnagTabEvent and the disk files from FileDiskEvent. The
                                // reply arrives in getCreateSnagResponseView or
                                // getCreateSnagResponseError.
                                createSnagPresenter.getCreateSnagPre(0, order_id, Side_Numtxt, Desctxt, defect_cat_id,
                                        origin_id, areaId, Locationtxt, priorityId, createDate, targetDate,
                                        notesTxt, severityId, snagResolveUserList, snagNotificationUserList,
                                        snagClosureUserList, snagStatusFilesListTemp,docIds,diskFileDetailListNew,approverId);

                            }
                        } else {
                            commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                        }
                    } else {
                        commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                    }
                }
                break;
        }
    }

    /**
     * Reformats a displayed date for sending: month 03 becomes its short name, such as Mar in an
     * English locale, while day, year and time stay the same. Empty text, or text that does not
     * parse, yields an empty string.
     */
    private String ConvertDateFormats(String strDate) {
        if (!strDate.equalsIgnoreCase("")) {
            SimpleDateFormat sdf = new SimpleDateFormat(patternDate_show);

            SimpleDateFormat sdfout = new SimpleDateFormat(patternDate_to_send);
            try {
                Date date = sdf.parse(strDate);
                strDate = sdfout.format(date);

                return strDate;
            } catch (ParseException e) {

                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Opens the system document picker for local images, with multiple selection allowed. The
     * result returns to onActivityResult under REQUEST_CODE, and a failure to start the picker is
     * only logged.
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
     * Starts a new upload batch from the picker result. The batch state is reset, the chosen URIs
     * are turned into file paths and the first file is uploaded; onTaskCompleted then walks the
     * rest of pathLocal.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE) {
            try {
                // Resetting these first keeps a new batch from mixing with the previous one.
                // Images already shown stay in snagStatusFilesListTemp and are merged back in
                // getManageFileResponse.
                snagStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                // Get the Uri of the selected file
                if (data != null) {
                    // A single pick arrives in getData and a multiple pick in getClipData. Both
                    // branches end in the same check-and-upload steps.
                    if (data.getClipData() == null) {
                        Uri path = data.getData();
                        uris.add(path);
                        String str = FileUtils.getPath(getContext(), path);
                        Log.d("path", str);
                        // Replaces invisible and control characters in the path with slashes
                        // before the path is checked and uploaded.
                        str = str.replaceAll("\\p{C}", "/");
                        pathGlobal.add(str);
                        pathLocal.add(str);
                        pd.show();
                        // The returned text is used as a message. Empty means every path passed
                        // and the upload starts at once; otherwise the message is shown, and the
                        // upload of what remains in pathLocal starts only after the dialog closes.
                        String _result = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (_result.equalsIgnoreCase("")) {
                            // Only the file at globalCounter, index 0, is uploaded here; each
                            // completion in onTaskCompleted starts the next one.
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog chd = new CustomHtmlDialog(getContext(), _result);
                            chd.show();
                            chd.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    // After the message, the filtered list may be empty, in which
                                    // case no upload starts.
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateSnagTab1Fragment.this).execute();
                                    }
                                }
                            });
                        }

                    } else {
                        Log.d("data", data + "");
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri path = data.getClipData().getItemAt(i).getUri();
                            uris.add(path);
                        }
                        for (int i = 0; i < uris.size(); i++) {
                            String str = FileUtils.getPath(getContext(), uris.get(i));
                            str = str.replaceAll("\\p{C}", "/");
                            pathGlobal.add(str);
                            pathLocal.add(str);
                        }
                        //Call upload
                        Log.d("path", "" + pathLocal);
                        pd.show();
                        String _result = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (_result.equalsIgnoreCase("")) {
                            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
                        } else {
                            CustomHtmlDialog chd = new CustomHtmlDialog(getContext(), _result);
                            chd.show();
                            chd.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateSnagTab1Fragment.this).execute();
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
        // Runs for every request code, after this fragment has handled its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called once per uploaded file with the name the upload returned. With three paths, the
     * completions at index 0 and 1 record their file and start the next upload. The completion at
     * index 2 records the last file and sends the whole batch for registration.
     */
    @Override
    public void onTaskCompleted(String data) {
        // Pairs the local path with the returned temporary name, so the adapter can show the local
        // file while requests refer to the uploaded one.
        if (globalCounter < (pathLocal.size() - 1)) {
            SnagStatusFiles snagStatusFiles = new SnagStatusFiles();
            snagStatusFiles.setFileName(pathLocal.get(globalCounter));
            snagStatusFiles.setTempFileName(data);
            snagStatusFilesListGlobal.add(snagStatusFiles);
            globalCounter++;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            // The last file is recorded and the batch registered only when a connection is
            // reported. The progress dialog shown here is dismissed by getManageFileResponse or
            // getManageFileError.
            if (commonService.checkConnection()) {
                SnagStatusFiles snagStatusFiles = new SnagStatusFiles();
                snagStatusFiles.setFileName(pathLocal.get(globalCounter));
                snagStatusFiles.setTempFileName(data);
                snagStatusFilesListGlobal.add(snagStatusFiles);

                List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();
                for (int i = 0; i < snagStatusFilesListGlobal.size(); i++) {
                    String s = snagStatusFilesListGlobal.get(i).getFileName();
                    // Backslashes are turned into slashes so that File.getName takes the last path
                    // segment as the file name sent for registration.
                    s = s.replaceAll("\\\\", "/");
                    File file = new File(s);
                    DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                    defectThumbnilCreation.setFileName(file.getName());
                    defectThumbnilCreation.setEncodedFileName(snagStatusFilesListGlobal.get(i).getTempFileName());
                    defectThumbnilCreationList.add(defectThumbnilCreation);
                }

                // The list is built in the same order as snagStatusFilesListGlobal, which
                // getManageFileResponse relies on when it copies file ids back by index.
                new CommonServicePresenter(this).manageFileApi(defectThumbnilCreationList);
                pd.show();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When the fragment stops being the visible page while shown, the keyboard is hidden and
        // the three token drop-downs are closed so they do not stay over the next page. Nothing
        // happens if no view has focus.
        if (isVisible() && isVisibleToUser == false) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                completionView_notify.dismissDropDown();
                completionView_authorise_closure.dismissDropDown();
                completionView_approver.dismissDropDown();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // removeStickyEvent with a class already removes and returns the event. Clearing both
        // sticky types keeps a camera image or a close request from reaching the next instance
        // that registers.
        final ImageDataCamera stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        if (stickyEvent != null) {
            // Better check that an event was actually posted before
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        final CloseDialogEvent stickyEventClose = EventBus.getDefault().removeStickyEvent(CloseDialogEvent.class);
        if (stickyEventClose != null) {
            // Better check that an event was actually posted before
            EventBus.getDefault().removeStickyEvent(stickyEventClose);
        }

        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Sticky, so an image posted while this fragment was not registered is still delivered when it
     * registers in onCreateView. It is handled like a single picked file and starts a new batch of
     * one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera event) {
        Log.d("Message", event.getImage());
        // Unlike onActivityResult, this leaves uris as it is; the path then goes through the same
        // check-and-upload steps. The event stays sticky until onDetach removes it.
        pathLocal.clear();
        globalCounter = 0;
        snagStatusFilesListGlobal.clear();

        String str = event.getImage();
        Log.d("path", str);
        str = str.replaceAll("\\p{C}", "/");
        pathGlobal.add(str);
        pathLocal.add(str);
        pd.show();
        String _result = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (_result.equalsIgnoreCase("")) {
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            CustomHtmlDialog chd = new CustomHtmlDialog(getContext(), _result);
            chd.show();
            chd.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size() > 0) {
                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateSnagTab1Fragment.this).execute();
                    }
                }
            });
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDialogEvent event) {
        // Only the text close_dialog, in any case, leads to navigation, and that still depends on
        // process_status not being -1.
        if (event.getClose().equalsIgnoreCase("close_dialog")) {
            navigateToNextActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnagTabEvent event) {
        // Replaces the document ids with the event's list and drops repeats while keeping
        // first-seen order: 4, 7, 4, 2 becomes 4, 7, 2.
        docIds = new ArrayList<>();
        docIds.clear();
        for (int i = 0; i < event.getDocIdList().size(); i++) {
            docIds.add(event.getDocIdList().get(i));
        }
        // remove duplicates while keeping order
        Set<Integer> hashSet = new LinkedHashSet<Integer>();
        hashSet.addAll(docIds);
        docIds.clear();
        docIds.addAll(hashSet);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileDiskEvent event) {
        // Takes the event's list as the disk file selection; the new ArrayList is replaced at once
        // by the list reference from the event.
        diskFileDetailListNew = new ArrayList<>();
        diskFileDetailListNew = event.getFileSelectList();
    }

    // Load Numbering Template
    @Override
    public void createNumberingTemplate(NumberingTemplateResponse numberingTemplateResponse) {
        // First step of the numbering chain: takes the first template's id and asks for its
        // blocks. An empty template list makes get(0) throw; the catch logs it and the chain stops
        // with no number filled in.
        try {
            pd.dismiss();
            if (numberingTemplateResponse != null) {
                List<NumberingTemplateList> numberingTemplateLists = numberingTemplateResponse.getNumberingTemplateList();
                if (numberingTemplateLists != null) {
                    templateId = numberingTemplateLists.get(0).getTemplateId();
                    if (commonService.checkConnection()) {
                        pd.show();
                        documentAddPresenter.getLoadNumberingBlocksPre(templateId);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "createLoadNumberingBlocks: " + e.getMessage());
        }
    }

    @Override
    public void createNumberingTemplateError(String error) {
        // A failing step only dismisses the progress dialog, leaving the snag number field empty
        // for the user to fill.
        pd.dismiss();
    }


    // Load Numbering Blocks
    @Override
    public void createLoadNumberingBlocks(NumberingBlocksResponse numberingBlocksResponse, int templateID) {
        // Second step: copies each block's id and type with process id 1. Only two block codes get
        // a value: the project block (server default, else the project number from preferences)
        // and the snag category block (server default, else SNAG). Other blocks are sent without a
        // value.
        try {
            pd.dismiss();
            List<BlockDetails> blockDetailsList = new ArrayList<>();
            if (numberingBlocksResponse.getNumberingBlocks() != null) {
                for (int i = 0; i < numberingBlocksResponse.getNumberingBlocks().size(); i++) {
                    BlockDetails blockDetails = new BlockDetails();
                    blockDetails.setBlockId(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockId());
                    blockDetails.setBlockType(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockType());
                    blockDetails.setProcessId(1);
                    if (numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode().equalsIgnoreCase("Project ID_INTERNAL")) {
                        if (numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue().equalsIgnoreCase("")) {
                            blockDetails.setBlockValue(project_number_shrd);
                        } else {
                            blockDetails.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue());
                        }
                    }
                    if (numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode().equalsIgnoreCase("Snag Category_INTERNAL")) {
                        if (numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue().equalsIgnoreCase("")) {
                            blockDetails.setBlockValue("SNAG");
                        } else {
                            blockDetails.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue());
                        }
                    }
                    blockDetailsList.add(blockDetails);
                }
            }
            // Generation uses the stored templateId. It runs even when the response had no blocks,
            // sending an empty list.
            if (commonService.checkConnection()) {
                pd.show();
                documentAddPresenter.generateNumber(templateId, blockDetailsList);
            }
        } catch (Exception e) {
            Log.d(TAG, "createLoadNumberingBlocks: " + e.getMessage());
        }
    }

    @Override
    public void createLoadNumberingBlocksError(String error) {
        pd.dismiss();
    }

    // Generate Numbering
    @Override
    public void createGenerateNumber(GeneratedNumberResponse generatedNumberResponse) {
        // Last step: the first generated number is put in snag_num. A non-empty number is flagged
        // in preferences under isSnagNumLoaded, a flag that navigateToNextActivity removes after a
        // snag is created.
        try {
            pd.dismiss();
            if (generatedNumberResponse != null) {
                if (generatedNumberResponse.getErrorMsg() == null) {
                    if (generatedNumberResponse.getGeneratedNumbers() != null) {
                        if (generatedNumberResponse.getGeneratedNumbers().size() > 0) {
                            String generatedNumber = generatedNumberResponse.getGeneratedNumbers().get(0).getGeneratedNumbers();
                            snag_num.setText(generatedNumber);
                            if (generatedNumber != null && !generatedNumber.equalsIgnoreCase("")) {
                                editor = sharedpreferences.edit();
                                editor.putString("isSnagNumLoaded", "yes");
                                editor.apply();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createGeneratedNumberError(String error) {
        pd.dismiss();
    }

    //CreateDefect/SnagCategory
    @Override
    public void createDefectCategoryResponse(DataResponse dataResponse) {
        // Server errors in the first process detail are shown and stop here. Otherwise each row is
        // a list of field name and value pairs, matched by name ignoring case and copied into one
        // DefectCategoryCustomClass. Numeric fields are parsed, so a non-numeric value throws, the
        // catch logs it and no dialog opens.
        try {
            pd.dismiss();
            if (dataResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                if (dataResponse.getDataList() != null) {
                    for (int i = 0; i < dataResponse.getDataList().getDEFECT_CATEGORY_LIST().size(); i++) {
                        DefectCategoryCustomClass defectCategoryCustomClass = new DefectCategoryCustomClass();
                        for (int j = 0; j < dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).size(); j++) {
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID")) {
                                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                    defectCategoryCustomClass.setDefectCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE")) {
                                defectCategoryCustomClass.setCategoryCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION")) {
                                defectCategoryCustomClass.setCategoryDescription(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            // A null parent id is stored as -1, while other null numbers leave
                            // their field at its default. A row with CATEGORY_CODE X and
                            // PARENT_CATEGORY_ID null gives code X and parent -1.
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_CATEGORY_ID")) {
                                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() == null) {
                                    defectCategoryCustomClass.setParentCategoryId(-1);
                                } else {
                                    defectCategoryCustomClass.setParentCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_CODE")) {
                                defectCategoryCustomClass.setParentDefectCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_DESC")) {
                                defectCategoryCustomClass.setParentDefectDesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_LEVEL")) {
                                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                    defectCategoryCustomClass.setCategoryLevel(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SL_NO")) {
                                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                    defectCategoryCustomClass.setSlNo(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_BY")) {
                                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                    defectCategoryCustomClass.setCreatedBy(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_USER_NAME")) {
                                defectCategoryCustomClass.setCreatedUserName(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON")) {
                                defectCategoryCustomClass.setCreatedOn(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_0")) {
                                defectCategoryCustomClass.setLevelCode0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_1")) {
                                defectCategoryCustomClass.setLevelCode1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_2")) {
                                defectCategoryCustomClass.setLevelCode2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_3")) {
                                defectCategoryCustomClass.setLevelCode3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_4")) {
                                defectCategoryCustomClass.setLevelCode4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_0")) {
                                defectCategoryCustomClass.setLeveldesc0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_1")) {
                                defectCategoryCustomClass.setLeveldesc1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_2")) {
                                defectCategoryCustomClass.setLeveldesc2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_3")) {
                                defectCategoryCustomClass.setLeveldesc3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_4")) {
                                defectCategoryCustomClass.setLeveldesc4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE")) {
                                defectCategoryCustomClass.setLevelcode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC")) {
                                defectCategoryCustomClass.setLeveldesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                            }
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_CHILD_EXIST")) {
                                if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null) {
                                    defectCategoryCustomClass.setIsChildExists(Integer.parseInt(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                                }
                            }
                        }
                        defectCategoryCustomClassList.add(defectCategoryCustomClass);
                    }
                    Gson gson = new Gson();
                    gson.toJson(defectCategoryCustomClassList);
                    // An empty result shows a toast. Otherwise the tree dialog lists every
                    // category and returns a display text plus a list whose first element's id
                    // becomes defect_cat_id.
                    if (defectCategoryCustomClassList.size() == 0) {
                        commonService.showToast("Defect Category is not available.", getContext());
                    } else {
                        Log.d("xxx", defectCategoryCustomClassList.size() + "");
                        SnagTreeDialog mdhd = new SnagTreeDialog(getContext(), defectCategoryCustomClassList, "Defect Category");
                        mdhd.setCancelable(true);
                        mdhd.setCanceledOnTouchOutside(false);
                        mdhd.show();
                        mdhd.setSnagTreeListener(new SnagTreeListener() {
                            @Override
                            public void snagTreeValueSelected(List<DefectCategoryCustomClass> customClassList, String displayValue) {

                                defect_category.setText(displayValue);
                                defect_cat_id = customClassList.get(0).getDefectCategoryId();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getDefectCtegoryResponse: " + e.getMessage());
        }
    }

    @Override
    public void createDefectCategoryError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {
        try {
            // The reply's token is saved first, and the list is used only when saveToken returns
            // true. A false result gives the same toast as an empty list.
            if (areaListResponse != null) {
                String token = areaListResponse.getToken();
                if (commonService.saveToken(token, getContext())) {
                    List<AreaList> areaLists = areaListResponse.getAreaList();
                    if (areaLists != null) {
                        if (areaLists.size() != 0) {
                            SnagAreaDialog projStatusDialog = new SnagAreaDialog(getContext(), areaLists, "Area", areaListsTemp);
                            projStatusDialog.setCancelable(true);
                            projStatusDialog.setCanceledOnTouchOutside(false);
                            projStatusDialog.show();
                            projStatusDialog.setSnagAreaListener(new SnagAreaListener() {
                                @Override
                                public void snagAreaValueSelected(List<AreaList> list) {
                                    // The first picked area sets areaId and the text as
                                    // CODE(DESCRIPTION), and the picked list becomes the
                                    // preselection for next time. An empty pick clears only the
                                    // text.
                                    if (list.size() > 0) {
                                        areaListsTemp = list;
                                        areaId = list.get(0).getAreaCodeId();
                                        area.setText(list.get(0).getAreaCode() + "(" + list.get(0).getAreaDescription() + ")");
                                    } else {
                                        area.setText("");
                                    }
                                }
                            });

                        } else {
                            commonService.showToast("No 'area' available in the project", getContext());
                        }
                    }
                } else {
                    commonService.showToast("No 'area' available in the project", getContext());
                }
            }
            // The progress dialog is dismissed on every path that reaches this line, a null reply
            // included.
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAreaResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDisciplineResponse(Data_List data_list) {

        // Builds DisciplineCustomClass objects from DISCIPLINE_MSTR rows, skipping null values.
        // Only NumberFormatException is caught, so a non-numeric SRV_ID or USED_IN_DOCCAT ends the
        // loop early.
        try {
            pd.dismiss();
            if (data_list.getDISCIPLINE_MSTR().size() != 0) {
                for (int i = 0; i < data_list.getDISCIPLINE_MSTR().size(); i++) {
                    DisciplineCustomClass disciplineCustomClass = new DisciplineCustomClass();
                    for (int j = 0; j < data_list.getDISCIPLINE_MSTR().get(i).size(); j++) {
                        if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue() != null) {
                            if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("DISPLN_CODE")) {
                                disciplineCustomClass.setDISPLN_CODE(data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue());
                            }
                            if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("DISPLN_NAME")) {
                                disciplineCustomClass.setDISPLN_NAME(data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue());
                            }
                            if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("SRV_ID")) {
                                disciplineCustomClass.setSRV_ID(Integer.valueOf(data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue()));
                            }
                            if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")) {
                                disciplineCustomClass.setLAST_EDITED_BY(data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue());
                            }
                            if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                                disciplineCustomClass.setLAST_EDITED_ON(data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue());
                            }
                            if (data_list.getDISCIPLINE_MSTR().get(i).get(j).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")) {
                                disciplineCustomClass.setUSED_IN_DOCCAT(Integer.valueOf(data_list.getDISCIPLINE_MSTR().get(i).get(j).getValue()));
                            }
                        }
                    }
                    disciplineCustomClassList.add(disciplineCustomClass);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getDisciplineError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserDetailResponseView(GetUserDetailsResponse getUserDetailsResponse) {
        try {
            pd.dismiss();
            if (getUserDetailsResponse != null) {
                // The agency field shows the origin name of the first user-details entry. This
                // follows both a manual rectifier pick and a rectifier set from group details.
                userDetailsResponseList = getUserDetailsResponse.getUserDetailsListResponse();
                if (userDetailsResponseList != null) {
                    if (userDetailsResponseList.size() != 0) {
                        agency.setText(userDetailsResponseList.get(0).getOriginName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserDetailResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCreateSnagResponseView(ProcessResponse processResponse) {

        // Stores the first process detail's status before checking for errors.
        // navigateToNextActivity, called here or through a later CloseDialogEvent, then sees the
        // value of the last create reply.
        try {
            pd.dismiss();
            if (processResponse != null) {
                process_status = processResponse.getProcessDetails().get(0).getProcessStatus();
            }

            // Any error detail is shown and the form stays open; with none, the screen moves on.
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {

                commonService.showNucleusErrorDefectAndNcr(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                navigateToNextActivity();
            }
        } catch (Exception e) {

        }
    }

    /**
     * A status of -1 stops everything. Otherwise the snag-number flag is removed, a success toast
     * shown, and fromCount chooses the next screen: empty goes to the snag list with project and
     * status extras, and status count goes to the status-count screen. Any other value shows the
     * toast and stays.
     */
    public void navigateToNextActivity() {

        if (process_status != -1) {
            editor = sharedpreferences.edit();
            editor.remove("isSnagNumLoaded");
            editor.apply();
            commonService.showToast("Snag Created Successfully", getContext());
            if (fromCount.equalsIgnoreCase("")) {
                Intent intent = new Intent(getContext(), SnagListActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                intent.putExtra("snag_Status", snagStatus);
                intent.putExtra("origin_id", originId);
                startActivity(intent);
                // The transition animations are set before finish, so the current activity leaves
                // with them.
                getActivity().overridePendingTransition(R.anim.exit2, R.anim.enter2);
                getActivity().finish();
            } else if (fromCount.equalsIgnoreCase("status count")) {
                Intent intent = new Intent(getContext(), SnagStatusCountActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.exit2, R.anim.enter2);
                getActivity().finish();
            }
        }
    }

    @Override
    public void getCreateSnagResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getNewDisciplineResponse(GetMasterDataResponse getMasterDataResponse) {
        // Builds one DisciplineNewCustomClass per ORIGIN row by field name, skipping null values.
        // The dialog gets the current pick as preselection, and a pick sets the text to CODE(NAME)
        // and origin_id, the id the create call sends.
        try {
            pd.dismiss();
            if (getMasterDataResponse != null) {
                if (getMasterDataResponse.getDataList().getORIGIN() != null) {
                    for (int i = 0; i < getMasterDataResponse.getDataList().getORIGIN().size(); i++) {
                        DisciplineNewCustomClass disciplineCustomClass = new DisciplineNewCustomClass();
                        for (int j = 0; j < getMasterDataResponse.getDataList().getORIGIN().get(i).size(); j++) {
                            if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue() != null) {
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_ID")) {
                                    disciplineCustomClass.setORIGIN_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN")) {
                                    disciplineCustomClass.setORIGIN(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_STR")) {
                                    disciplineCustomClass.setORIGIN_STR(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }

                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_TYPE")) {
                                    disciplineCustomClass.setORIGIN_TYPE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }

                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_CODE")) {
                                    disciplineCustomClass.setORIGIN_CODE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_NAME")) {
                                    disciplineCustomClass.setORIGIN_NAME(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR1")) {
                                    disciplineCustomClass.setADDR1(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }

                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR2")) {
                                    disciplineCustomClass.setADDR2(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR3")) {
                                    disciplineCustomClass.setADDR3(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }

                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("CITY")) {
                                    disciplineCustomClass.setCITY(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }

                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("PHONE")) {
                                    disciplineCustomClass.setPHONE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("MOBILE")) {
                                    disciplineCustomClass.setMOBILE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("FAX")) {
                                    disciplineCustomClass.setFAX(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("EMAIL")) {
                                    disciplineCustomClass.setEMAIL(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("DOC_ORIGIN")) {
                                    disciplineCustomClass.setDOC_ORIGIN(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("SRV_ID")) {
                                    disciplineCustomClass.setSRV_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }

                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")) {
                                    disciplineCustomClass.setUSED_IN_DOCCAT(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")) {
                                    disciplineCustomClass.setLAST_EDITED_BY(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                                    disciplineCustomClass.setLAST_EDITED_ON(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("MAXIMUM_ALLOWED_FILE_SIZE")) {
                                    disciplineCustomClass.setMAXIMUM_ALLOWED_FILE_SIZE(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                            }
                        }
                        disciplineNewCustomClassList.add(disciplineCustomClass);
                    }
                    if (disciplineNewCustomClassList.size() == 0) {
                        commonService.showToast("Discipline Code is not available.", getContext());
                    } else {
                        DisciplineDialog projStatusDialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline", disciplineNewCustomClassListTemp);
                        projStatusDialog.setCancelable(true);
                        projStatusDialog.setCanceledOnTouchOutside(false);
                        projStatusDialog.show();
                        projStatusDialog.setDisciplineListener(new SnagDisciplineListener() {

                            @Override
                            public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineCustomClassList) {
                                if (disciplineCustomClassList.size() > 0) {
                                    disciplineNewCustomClassListTemp = disciplineCustomClassList;
                                    discipline.setText(disciplineCustomClassList.get(0).getORIGIN_CODE() + "(" + disciplineCustomClassList.get(0).getORIGIN_NAME() + ")");
                                    origin_id = disciplineCustomClassList.get(0).getORIGIN_ID();
                                }
                            }
                        });

                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getNewDisciplineError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagFixedByUsersResponse(UserListResponse userListResponse) {
        try {
            if (userListResponse != null) {
                // Only refreshes the user list for the rectifier dialog; the token fields are set
                // up by getSnagUserResponse.
                userListResponses = userListResponse.getUserListResponseCollection();
            }
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagFixedByUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            // The same users are wrapped three times, with the tags snag_approver, snag_notify and
            // snag_authoriseClosure. onTokenAdded and onTokenRemoved use that tag to decide which
            // list a token belongs to.
            if (userListResponse != null) {
                userListResponses = userListResponse.getUserListResponseCollection();
                personList_Approver = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_Notify = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[userListResponse.getUserListResponseCollection().size()];

                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Approver[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_approver",0,0);

                }

                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_Notify[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_notify",0,0);

                }

                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    personList_AuthoriseClosure[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(), userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_authoriseClosure",0,0);

                }

                adapter_approver = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approver);
                completionView_approver.setAdapter(adapter_approver);
                completionView_approver.setThreshold(0);
                completionView_approver.setTag("Approver");
                completionView_approver.setTokenListener(this);
                completionView_approver.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
                // The approver field allows one token and is preset with the signed-in user. Its
                // snag_approver tag lets onTokenAdded set approverId when the token is reported.
                completionView_approver.setTokenLimit(1);

                Person person = new Person(str_login_name_send, str_user_name, user_id, "snag_approver",0,0);
                completionView_approver.addObjectAsync(person);

                // The notify and closure fields have no token limit, so each added token becomes
                // one entry in its user list.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagUserError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagGroupListResp(GetSnagGroupListResponse getSnagGroupListResponse) {
        try {
            pd.dismiss();

            // An empty data list prints as {}, in which case nothing is shown. Otherwise the group
            // headers are parsed and listed, and picking a group requests its details using the
            // first picked group's id.
            SnagGroupListCustomClass snagGroupListCustomClass = new SnagGroupListCustomClass();
            if (getSnagGroupListResponse != null) {
                if (getSnagGroupListResponse.getDataList().toString().equals("{}")) {
                    Log.d("kkl", "null");
                } else {
                    snagGroupListCustomClassList = (List<SnagGroupListCustomClass>) commonService.parseNucluesData(getSnagGroupListResponse.getDataList().getgROUPHEADER(), snagGroupListCustomClass);

                    GroupsDialog projStatusDialog = new GroupsDialog(getContext(), snagGroupListCustomClassList, "Snag Groups", snagGroupListCustomClassListTemp);
                    projStatusDialog.setCancelable(true);
                    projStatusDialog.setCanceledOnTouchOutside(false);
                    projStatusDialog.show();
                    projStatusDialog.setGroupListener(new SnagGroupListener() {
                        @Override
                        public void snagGroupValueSelected(List<SnagGroupListCustomClass> snagGroupListCustomClassList) {
                            if (snagGroupListCustomClassList.size() > 0) {
                                snagGroupListCustomClassListTemp = snagGroupListCustomClassList;
                                Log.d("bbb", snagGroupListCustomClassListTemp.get(0).getSNAG_GROUP_ID() + "");
                                if (commonService.checkConnection()) {
                                    pd.show();
                                    createSnagPresenter.getSnagGroupDetailsPre(snagGroupListCustomClassListTemp.get(0).getSNAG_GROUP_ID());
                                }
                            }
                        }
                    });

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagGroupListError(String error) {
        pd.dismiss();
    }

    @Override
    public void getSnagGroupDetailsResp(GetSnagGroupDetailsResponse getSnagGroupDetailsResponse) {
        // Applies a group's defaults only to fields the user has left empty, so manual choices
        // win. Closure and notify users are added as tokens with the tags that onTokenAdded routes
        // to their lists.
        try {
            pd.dismiss();
            if (getSnagGroupDetailsResponse != null) {
                if (!getSnagGroupDetailsResponse.getDataList().toString().equals("{}")) {
                    SnagGroupDetailsCustomClass snagGroupDetailsCustomClass = new SnagGroupDetailsCustomClass();
                    SnagResolveCustomUsers snagResolveCustomUsers = new SnagResolveCustomUsers();
                    SnagNotificationCustomUsers snagNotificationCustomUsers = new SnagNotificationCustomUsers();
                    SnagClosureCustomUsers snagClosureCustomUsers = new SnagClosureCustomUsers();
                    if (completionView_authorise_closure.getText().toString().equalsIgnoreCase("")) {
                        if (getSnagGroupDetailsResponse.getDataList().getCLOSURE_USERS() != null) {
                            snagDetailsClosureUsersList = (List<SnagClosureCustomUsers>) commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getCLOSURE_USERS(), snagClosureCustomUsers);

                            for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                                Person person = new Person(snagDetailsClosureUsersList.get(i).getLOGIN_NAME(), snagDetailsClosureUsersList.get(i).getUSER_NAME(), snagDetailsClosureUsersList.get(i).getUSER_ID(), "snag_authoriseClosure", 0, 0);
                                completionView_authorise_closure.addObjectAsync(person);
                            }

                        }
                    }
                    if (completionView_notify.getText().toString().equalsIgnoreCase("")) {
                        if (getSnagGroupDetailsResponse.getDataList().getNOTIFICATION_USERS() != null) {
                            snagDetailsNotificationUsersList = (List<SnagNotificationCustomUsers>) commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getNOTIFICATION_USERS(), snagNotificationCustomUsers);

                            for (int i = 0; i < snagDetailsNotificationUsersList.size(); i++) {
                                Person person = new Person(snagDetailsNotificationUsersList.get(i).getLOGIN_NAME(), snagDetailsNotificationUsersList.get(i).getUSER_NAME(), snagDetailsNotificationUsersList.get(i).getUSER_ID(), "snag_notify", 0, 0);
                                completionView_notify.addObjectAsync(person);
                            }
                        }
                    }

                    // The first resolve user becomes the rectifier through the same steps as a
                    // manual pick. It sets the preselection, a one-entry resolve list with
                    // operation id createResolveUsers, the shown name, and a user-details request
                    // for the agency.
                    if (to_be_fixed_by.getText().toString().equalsIgnoreCase("")) {
                        if (getSnagGroupDetailsResponse.getDataList().getRESOLVE_USERS() != null) {
                            snagResolveCustomUsersList = (List<SnagResolveCustomUsers>) commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getRESOLVE_USERS(), snagResolveCustomUsers);
                            if (snagResolveCustomUsersList.size() > 0) {
                                GetUserListResponse resp = new GetUserListResponse();
                                resp.setUserId(snagResolveCustomUsersList.get(0).getUSER_ID());
                                resp.setUserName(snagResolveCustomUsersList.get(0).getUSER_NAME());
                                resp.setLoginName(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                                userDialogListTemp.clear();
                                userDialogListTemp.add(resp);

                                snagResolveUserList.clear();
                                SnagResolveUser snagResolveUser = new SnagResolveUser();
                                snagResolveUser.setOPERATION_ID(createResolveUsers);
                                snagResolveUser.setUSER_ID(snagResolveCustomUsersList.get(0).getUSER_ID());
                                snagResolveUserList.add(snagResolveUser);

                                to_be_fixed_by.setText(snagResolveCustomUsersList.get(0).getUSER_NAME());
                                if (commonService.checkConnection()) {
                                    pd.show();
                                    createSnagPresenter.getUserDetailsPre(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                                }
                            }
                        }
                    }

                    // From the group header, area, approver and discipline are set only when their
                    // field is empty and the group has a non-empty value. Each also refreshes the
                    // preselection list its dialog will use.
                    if (getSnagGroupDetailsResponse.getDataList().getgROUPHEADER() != null) {
                        snagGroupDetailsCustomClassList = (List<SnagGroupDetailsCustomClass>) commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getgROUPHEADER(), snagGroupDetailsCustomClass);
                        if (snagGroupDetailsCustomClassList.size() > 0) {
                            if (area.getText().toString().equalsIgnoreCase("")) {
                                if (!snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION().equalsIgnoreCase("")) {
                                    areaId = snagGroupDetailsCustomClassList.get(0).getORD_AREA_ID();
                                    area.setText(snagGroupDetailsCustomClassList.get(0).getAREA_CODE() + "(" + snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION() + ")");
                                    AreaList areaList = new AreaList();
                                    areaList.setAreaCode(snagGroupDetailsCustomClassList.get(0).getAREA_CODE());
                                    areaList.setAreaDescription(snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION());
                                    areaList.setAreaCodeId(snagGroupDetailsCustomClassList.get(0).getORD_AREA_ID());
                                    areaListsTemp.clear();
                                    areaListsTemp.add(areaList);
                                }
                            }

                            if (completionView_approver.getText().toString().equalsIgnoreCase("")) {
                                if (!snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME().equalsIgnoreCase("")) {
                                    approverId = snagGroupDetailsCustomClassList.get(0).getAPPROVER();
                                    // The approver name serves as both the login name and the
                                    // display name of the token, and approverId is also set
                                    // directly here.
                                    Person person = new Person(snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME(), snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME(), snagGroupDetailsCustomClassList.get(0).getAPPROVER(), "snag_approver", 0, 0);
                                    completionView_approver.addObjectAsync(person);
                                }
                            }


                            if (discipline.getText().toString().equalsIgnoreCase("")) {
                                if (!snagGroupDetailsCustomClassList.get(0).getORIGIN_NAME().equalsIgnoreCase("")) {
                                    discipline.setText(snagGroupDetailsCustomClassList.get(0).getORIGIN_CODE() + "(" + snagGroupDetailsCustomClassList.get(0).getORIGIN_NAME() + ")");
                                    origin_id = snagGroupDetailsCustomClassList.get(0).getORIGIN_ID();

                                    DisciplineNewCustomClass disciplineNewCustomClass = new DisciplineNewCustomClass();
                                    disciplineNewCustomClass.setORIGIN_NAME(snagGroupDetailsCustomClassList.get(0).getORIGIN_NAME());
                                    disciplineNewCustomClass.setORIGIN_CODE(snagGroupDetailsCustomClassList.get(0).getORIGIN_CODE());
                                    disciplineNewCustomClass.setORIGIN_ID(snagGroupDetailsCustomClassList.get(0).getORIGIN_ID());
                                    disciplineNewCustomClassListTemp.clear();
                                    disciplineNewCustomClassListTemp.add(disciplineNewCustomClass);

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSnagGroupDetailsError(String error) {
        pd.dismiss();
    }

    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();

            // The body runs only when showError returns true. File ids are copied by index, entry
            // i of the reply to entry i of the batch, so the reply must keep the order of the list
            // sent in onTaskCompleted.
            if (commonService.showError(manageFileResponse.getErrorMsg(), getContext())) {
                for (int i = 0; i < manageFileResponse.getFileResponse().size(); i++) {
                    snagStatusFilesListGlobal.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                // Images already shown are appended after the new batch, and a new adapter is
                // built from the combined list. With two images on screen and three new ones, the
                // strip shows five, the new three first.
                snagStatusFilesListGlobal.addAll(snagStatusFilesListTemp);
                snagImageAdapter = new SnagImageAdapter(snagStatusFilesListGlobal);
                snag_image_recycler.setAdapter(snagImageAdapter);
            }


        } catch (Exception e) {
            Log.d(TAG, "getManageFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getManageFileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getManageFileError: " + e.getMessage());
        }
    }

    /**
     * The token's tag routes it: the approver tag replaces approverId, while notify and closure
     * tokens append an entry with their operation id. Nothing here checks whether the user is
     * already in the list.
     */
    @Override
    public void onTokenAdded(Person token) {
        if (token.getFrom().equalsIgnoreCase("snag_approver")) {
            approverId = token.getUserId();
        } else if (token.getFrom().equalsIgnoreCase("snag_notify")) {
            SnagNotificationUser snagNotificationUser = new SnagNotificationUser();
            snagNotificationUser.setOPERATION_ID(createNotificationUsers);
            snagNotificationUser.setUSER_ID(token.getUserId());
            snagNotificationUserList.add(snagNotificationUser);
        } else if (token.getFrom().equalsIgnoreCase("snag_authoriseClosure")) {
            SnagClosureUser snagClosureUser = new SnagClosureUser();
            snagClosureUser.setOPERATION_ID(createClosureUsers);
            snagClosureUser.setUSER_ID(token.getUserId());
            snagClosureUserList.add(snagClosureUser);
        }
    }

    /**
     * Removes entries with the token's user id from the notify or closure list, or clears
     * approverId for the approver tag.
     */
    @Override
    public void onTokenRemoved(Person token) {
        if (token.getFrom().equalsIgnoreCase("snag_notify")) {
            for (int i = 0; i < snagNotificationUserList.size(); i++) {
                if (token.getUserId() == snagNotificationUserList.get(i).getUSER_ID()) {
                    snagNotificationUserList.remove(i);
                }
            }

        } else if (token.getFrom().equalsIgnoreCase("snag_authoriseClosure")) {
            for (int i = 0; i < snagClosureUserList.size(); i++) {
                if (token.getUserId() == snagClosureUserList.get(i).getUSER_ID()) {
                    snagClosureUserList.remove(i);
                }
            }

        } else if (token.getFrom().equalsIgnoreCase("snag_approver")) {
            approverId = null;
        }
    }

    @Override
    public void onTokenIgnored(Person token) {

    }

    /**
     * Shows the images in the strip. Its constructor copies the given list and also rewrites the
     * fragment's snagStatusFilesListTemp to the same entries, so the images sent on submit are
     * those on screen.
     */
    public class SnagImageAdapter extends RecyclerView.Adapter<SnagImageAdapter.ViewHolder> {
        List<SnagStatusFiles> snagStatusFilesList = new ArrayList<>();

        public SnagImageAdapter(List<SnagStatusFiles> snagStatusFilesListTemp) {
            CreateSnagTab1Fragment.this.snagStatusFilesListTemp.clear();
            for (SnagStatusFiles temp : snagStatusFilesListTemp) {
                snagStatusFilesList.add(temp);
                CreateSnagTab1Fragment.this.snagStatusFilesListTemp.add(temp);
            }
            // The placeholder is hidden only when there are images; the remove handler shows it
            // again when the list empties.
            if (snagStatusFilesListTemp.size() > 0) {
                set_image.setVisibility(View.GONE);
            }
        }

        @Override
        public SnagImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_row, viewGroup, false);
            return new SnagImageAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SnagImageAdapter.ViewHolder holder, final int position) {
            // Holders are not recycled, so the remove listener set here, with its captured
            // position, stays with this row until the data set change makes the rows bind again.
            holder.setIsRecyclable(false);
            File file = new File(snagStatusFilesList.get(position).getFileName());
            // FileName holds the local path, so the thumbnail is read from the device, not from
            // the upload.
            imageUri = Uri.fromFile(file);
            Glide.with(getContext())
                    .load(imageUri)
                    .into(holder.snag_img_view);
            holder.remove_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matches by temporary name, the name the upload returned. Matches are
                    // replaced with null and stripped after the loop, so indices stay fixed while
                    // the list is scanned.
                    for (int i = 0; i < snagStatusFilesListTemp.size(); i++) {
                        if (snagStatusFilesListTemp.get(i).getTempFileName().equalsIgnoreCase(snagStatusFilesList.get(position).getTempFileName())) {
                            CreateSnagTab1Fragment.this.snagStatusFilesListTemp.remove(i);
                            CreateSnagTab1Fragment.this.snagStatusFilesListTemp.add(i, null);
                        }
                    }
                    while (CreateSnagTab1Fragment.this.snagStatusFilesListTemp.remove(null)) ;
                    // The row is removed from the adapter's own list the same way, then every row
                    // is rebound with fresh positions. When the last image goes, the placeholder
                    // shows again.
                    snagStatusFilesList.remove(position);
                    snagStatusFilesList.add(position, null);
                    while (snagStatusFilesList.remove(null)) ;
                    notifyDataSetChanged();

                    if (snagStatusFilesList.size() == 0) {
                        set_image.setVisibility(View.VISIBLE);
                    }
                }
            });
            holder.snag_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a thumbnail opens the local file in a viewer dialog.
                    SnagViewImageDialog projStatusDialog = new SnagViewImageDialog(getContext(), Uri.fromFile(file), "snag_create");
                    projStatusDialog.setCancelable(true);
                    projStatusDialog.setCanceledOnTouchOutside(false);
                    projStatusDialog.show();

                }
            });
        }

        @Override
        public int getItemCount() {
            return snagStatusFilesList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView snag_img_view, remove_img, download_img;

            public ViewHolder(View itemView) {
                super(itemView);
                snag_img_view = (ImageView) itemView.findViewById(R.id.snag_img_view);
                remove_img = (ImageView) itemView.findViewById(R.id.remove_img);
                download_img = (ImageView) itemView.findViewById(R.id.download_img);
                // The download icon in the shared row layout is hidden for every row of this list.
                download_img.setVisibility(View.GONE);
            }
        }
    }

}
