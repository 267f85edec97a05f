package com.app.wrench.smartprojectBeta2.Tabs_Create_Issue;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.ChooserDialogRelatedLink;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.CustomHtmlDialog;
import com.app.wrench.smartprojectBeta2.DisciplineDialog;
import com.app.wrench.smartprojectBeta2.GroupsDialog;
import com.app.wrench.smartprojectBeta2.IssueListActivity;
import com.app.wrench.smartprojectBeta2.IssueStatusCountActivity;
import com.app.wrench.smartprojectBeta2.R;
import com.app.wrench.smartprojectBeta2.SmartCameraPage;
import com.app.wrench.smartprojectBeta2.SnagAreaDialog;
import com.app.wrench.smartprojectBeta2.SnagFixedByDialog;
import com.app.wrench.smartprojectBeta2.SnagPriorityDialog;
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
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate.IssueClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate.IssueGroupDetailsCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate.IssueNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueCreate.IssueResolveCustomUsers;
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
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueResolveUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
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
import com.app.wrench.smartprojectBeta2.presenter.CreateIssuePresenter;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.CreateIssueView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateIssueTab1Fragment extends Fragment implements CreateIssueView, View.OnClickListener,
        OnMultipleFileUploaded, TokenCompleteTextView.TokenListener<Person> {

    /**
     * Name of the private SharedPreferences file read in onCreateView. The same store supplies the
     * login name, user name, user id and project number, and holds the isSnagNumLoaded and
     * userProjCheckd flags that this fragment writes.
     */
    public static final String mypreference = "mypref";
    private static final String TAG = "CreateIsueTab1Fragment";
    CommonService commonService;
    TransparentProgressDialog pd;
    /**
     * All three presenters receive this fragment in their constructors, so every response they
     * produce comes back through the CreateIssueView callbacks below. Which presenter serves a
     * request matters only at the call site.
     */
    DocumentAddPresenter documentAddPresenter;
    CreateSnagPresenter createSnagPresenter;
    CreateIssuePresenter createIssuePresenter;
    View view;

    String order_id;
    /**
     * Form fields. Several of them (defect_category, discipline, to_be_fixed_by, area, priority,
     * severity, rectification_status and both dates) are set by pickers through click listeners.
     * Their text is also what the submit checks and the group-detail prefill test for emptiness.
     */
    EditText snag_num, desc, defect_category, discipline, to_be_fixed_by, agency,
            area, location, priority, created_date, target_date, notes, rectification_status, severity, rectification_remarks;

    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    List<DisciplineCustomClass> disciplineCustomClassList;
    /**
     * The lists named ...Temp hold a picker's current choice. They are handed to the matching
     * dialog together with the full list, replaced by the list the dialog's listener returns, and
     * cleared when the field's clear icon empties the text.
     */
    List<AreaList> areaListsTemp;
    List<GetUserListResponse> userDialogListTemp;
    List<GetUserListResponse> notifyUserDialogListTemp;
    List<DisciplineCustomClass> disciplineCustomClassListTemp;
    List<UserDetailsListResponse> userDetailsResponseList;
    /**
     * pathLocal is the batch being uploaded now and is cleared at the start of every pick or
     * camera event. pathGlobal only grows: it receives every path ever picked and is never cleared
     * in this fragment.
     */
    List<String> pathGlobal, pathLocal;
    List<Uri> uris;
    List<String> selectList;
    /**
     * The resolve, notification and closure entries sent with the create request. Each entry
     * carries one of the operation ids createResolveUsers, createNotificationUsers or
     * createClosureUsers.
     */
    List<IssueResolveUser> snagResolveUserList;
    List<IssueNotificationUser> snagNotificationUserList;
    List<IssueClosureUser> snagClosureUserList;
    List<DisciplineNewCustomClass> disciplineNewCustomClassList;
    List<DisciplineNewCustomClass> disciplineNewCustomClassListTemp;
    List<SnagGroupListCustomClass> snagGroupListCustomClassListTemp;
    List<IssueGroupDetailsCustomClass> snagGroupDetailsCustomClassList;
    List<SnagGroupListCustomClass> issueGroupListCustomClassList;
    List<IssueResolveCustomUsers> snagResolveCustomUsersList;
    List<IssueNotificationCustomUsers> snagDetailsNotificationUsersList;
    LinearLayoutManager layoutManager;
    List<GetUserListResponse> userListResponses;
    List<String> diskFileDetailList;
    /**
     * Document ids from the latest SnagTabEvent. They stay null until such an event arrives and
     * are passed to the create request in that state.
     */
    List<Integer> docIds;
    List<IssueClosureCustomUsers> snagDetailsClosureUsersList;
    /**
     * Disk file list from the latest FileDiskEvent, passed as it is to the create request. It is
     * null until such an event arrives.
     */
    List<SnagStatusFiles> diskFileDetailListNew;
    /**
     * snagStatusFilesListGlobal collects the files of the upload batch in progress.
     * snagStatusFilesListTemp holds every file currently shown, and it is the list sent with the
     * create request. The IssueImageAdapter constructor rebuilds Temp from the list it is given,
     * and the remove button deletes from both.
     */
    List<SnagStatusFiles> snagStatusFilesListGlobal;
    List<SnagStatusFiles> snagStatusFilesListTemp;
    /**
     * Built from one user list in getUserResponse, one array per token field. The arrays differ
     * only in the from tag of each Person, which the token callbacks dispatch on.
     */
    Person[] personList_Approver, personList_Notify, personList_AuthoriseClosure;

    ArrayAdapter<Person> adapter_approver;
    ArrayAdapter<Person> adapter_notify;
    ArrayAdapter<Person> adapter_AuthoriseClosure;
    String encd_date;
    /**
     * myCalendar_creaeDate backs the created-date picker and myCalendar backs the target-date
     * picker. Both start at the current time in onCreateView.
     */
    Calendar myCalendar_creaeDate, myCalendar;
    /**
     * The shown pattern uses a numeric month and the send pattern uses the locale's short month
     * name. ConvertDateFormats parses with the first and formats with the second, so "dd/MM" such
     * as 02 becomes the abbreviated name of that month.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm a";
    String patternDate_to_send = "dd/MMM/yyyy hh:mm a";
    String project_number, fromCount, project_description;
    Button group_detail_btn;
    LinearLayout ln_basic_details_child, ln_basic_details_parent, ln_advanced_details_parent, ln_advanced_details_child,
            ln_documents_parent, ln_documents_child;
    /**
     * priorityId and severityId start at 0, the id of "Low" in the lists built in onClick. areaId
     * is set by the area picker or by the group prefill and is sent as it stands.
     */
    int defectId, areaId, passId, priorityId, severityId, issueStatus, originId;
    Uri imageUri;
    ImageView img_view_add, set_image;
    int user_id;
    /**
     * Operation ids stamped onto the resolve (3), notification (5) and closure (7) entries. They
     * are passed unchanged into the create request.
     */
    int createResolveUsers = 3;
    int createNotificationUsers = 5;
    int createClosureUsers = 7;
    DatePickerDialog.OnDateSetListener date, date_for_create;
    String str_login_name_send, str_user_name;
    ContactsCompletionView completionView_approver, completionView_notify, completionView_authorise_closure;
    TextView notify_hint;
    FloatingActionButton fab_create_issue;
    RecyclerView issue_image_recycler;
    IssueImageAdapter issueImageAdapter;
    /**
     * Records which date field opened a picker. Both date listeners call the shared updateLabel,
     * which branches on this value.
     */
    String date_from = "";
    /**
     * Boxed so that it can be null: removing the approver token sets it to null, and the create
     * request then carries that null.
     */
    Integer approverId;
    int isRectifiableId;
    int defect_cat_id;
    String toBeFixedByLoginName = "";
    int origin_id;
    /**
     * Index into pathLocal of the file currently uploading. It is reset to 0 at the start of each
     * batch and advanced only in onTaskCompleted.
     */
    int globalCounter = 0;
    /**
     * Set by createNumberingTemplate and read again in createLoadNumberingBlocks when the number
     * is requested.
     */
    int templateId;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    String project_number_shrd;
    /**
     * Status of the last create response, read by navigateToNextActivity, which navigates unless
     * it is -1. Because it is static it is shared by all instances in the process and keeps its
     * value between them; before any response it is 0.
     */
    static int process_status;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.create_issue_tab1_fragment, container, false);
        Bundle b = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments. order_id defaults to null, and that null skips the startup requests and the
        // area picker.
        order_id = b.getString("order_id", null);
        project_number = b.getString("project_number", "");
        fromCount = b.getString("fromCount", "");
        project_description = b.getString("project_description", "");
        issueStatus = b.getInt("issue_status");
        originId = b.getInt("origin_id");
        sharedpreferences = getContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        str_login_name_send = sharedpreferences.getString("Login", null);
        str_user_name = sharedpreferences.getString("Login_Name", null);
        project_number_shrd = sharedpreferences.getString("project_number_shrd", "");
        // -1 when no UserId is stored. The value is used for the default approver token built in
        // getUserResponse.
        user_id = sharedpreferences.getInt("UserId", -1);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());
        documentAddPresenter = new DocumentAddPresenter(this);
        createSnagPresenter = new CreateSnagPresenter(this);
        createIssuePresenter = new CreateIssuePresenter(this);
        // Startup requests: the template request begins the template, blocks, number chain, and
        // getUsersPreSnag feeds getUserResponse. pd is shown once here, dismissed at the start of
        // each callback, and shown again before each next request in the chain.
        if (commonService.checkConnection()) {
            if (order_id != null) {
                pd.show();
                createSnagPresenter.getNumberingTemplatePre(order_id);
                createSnagPresenter.getUsersPreSnag("snag_notify", order_id);
            }
        }


        // Must run before set_image is read below and before any listener is attached, since every
        // view field is null until then.
        initViews(view);
        defectCategoryCustomClassList = new ArrayList<>();
        disciplineCustomClassList = new ArrayList<>();
        areaListsTemp = new ArrayList<>();
        userDialogListTemp = new ArrayList<>();
        disciplineCustomClassListTemp = new ArrayList<>();
        notifyUserDialogListTemp = new ArrayList<>();
        userDetailsResponseList = new ArrayList<>();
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
        issueGroupListCustomClassList = new ArrayList<>();
        snagDetailsClosureUsersList = new ArrayList<>();
        snagResolveCustomUsersList = new ArrayList<>();
        snagDetailsNotificationUsersList = new ArrayList<>();
        snagStatusFilesListGlobal = new ArrayList<>();
        snagStatusFilesListTemp = new ArrayList<>();
        Log.d("kkk", "" + pathLocal.size());
        // pathLocal was just created empty, so at start this always makes set_image visible.
        // IssueImageAdapter hides it once files exist, and the remove button shows it again when
        // the last one is removed.
        if (pathLocal.size() == 0) {
            if (set_image.getVisibility() == View.GONE) {
                set_image.setVisibility(View.VISIBLE);
            }
        } else {
            if (set_image.getVisibility() == View.VISIBLE) {
                set_image.setVisibility(View.GONE);
            }
        }


        myCalendar = Calendar.getInstance();
        myCalendar_creaeDate = Calendar.getInstance();
        datepicker();
        datepickerForCreate();

        // The default texts match the id-0 entries of the lists built in onClick (Low for priority
        // and severity, Yes for rectification), so text and ids agree before any pick.
        severity.setText("Low");
        severityId = 0;
        priority.setText("Low");
        priorityId = 0;
        rectification_status.setText("Yes");
        isRectifiableId = 0;

        // d uses the hyphenated pattern that DateEncode parses, while the field shows the
        // patternDate_show form. encd_date therefore holds the current time in the /Date(...)/
        // form.
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
        String d = sdf.format(new Date());
        Log.d("hhh", d);
        SimpleDateFormat sdf_show;
        sdf_show = new SimpleDateFormat(patternDate_show, Locale.getDefault());
        String d_show = sdf_show.format(new Date());
        created_date.setText(d_show.toUpperCase());
        encd_date = DateEncode(d);

        // Every pick field gets the click listener. Four of them also get a touch listener that
        // clears the value when their right-hand drawable is tapped.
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
        fab_create_issue.setOnClickListener(this);
        group_detail_btn.setOnClickListener(this);

        // The guard matters because onCreateView can run again for the same fragment instance
        // while it is still registered. The registration lasts until onDetach, and EventBus throws
        // when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Turns the right compound drawable of et into a clear button. On ACTION_UP with x at or past
     * width minus the drawable width, the text is emptied and the picker's remembered choice is
     * cleared. Returning true consumes the touch, so the click listener does not open the picker.
     * For example, with a width of 600 and a drawable 48 wide, touches at x ≥ 552 clear the field.
     * Every field passed here needs a right drawable, or getBounds is called on null.
     */
    private void clearEditTextValue(final EditText et, final String fromWhichEt) {
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getX() >= (et.getWidth() - et.getCompoundDrawables()[2].getBounds().width())) {

                        et.setLongClickable(false);
                        if (!et.getText().toString().equalsIgnoreCase("")) {
                            et.setText("");
                            // Clearing to_be_fixed_by also empties agency, which
                            // getUserDetailResponseView filled from the chosen user.
                            // snagResolveUserList is left as it is here; the submit path empties
                            // it when the field is blank.
                            if (fromWhichEt.equalsIgnoreCase("to_be_fixed_by")) {
                                userDialogListTemp.clear();
                                if (!agency.getText().toString().equalsIgnoreCase("")) {
                                    agency.setText("");
                                }
                            } else if (fromWhichEt.equalsIgnoreCase("discipline")) {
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

    /**
     * The created-date listener sets only year, month and day on myCalendar_creaeDate, so the
     * calendar keeps its time of day. updateLabel then shows the date and asks for the time.
     */
    private void datepickerForCreate() {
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
    }

    /**
     * The target-date listener sets the chosen day and pins the time to 23:59:00, so a target
     * covers the whole chosen day.
     */
    private void datepicker() {

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                myCalendar.set(Calendar.HOUR_OF_DAY, 23);
                myCalendar.set(Calendar.MINUTE, 59);
                myCalendar.set(Calendar.SECOND, 0);
                updateLabel();
            }

        };
    }

    /**
     * Shared by both date listeners; date_from decides which field is written. For the created
     * date it shows the date, opens a time picker whose result replaces the time part of the text,
     * and compares the created text with any existing target. encd_date is recomputed from
     * myCalendar in both branches.
     */
    private void updateLabel() {
        SimpleDateFormat sdf;
        sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());

        SimpleDateFormat sdf_show;
        sdf_show = new SimpleDateFormat(patternDate_show, Locale.getDefault());
        if (date_from.equalsIgnoreCase("target_date")) {
            target_date.setText(sdf_show.format(myCalendar.getTime()).toUpperCase());
        }
        if (date_from.equalsIgnoreCase("created_date")) {
            created_date.setText(sdf_show.format(myCalendar_creaeDate.getTime()).toUpperCase());
            Log.d(TAG, "updateLabel: " + created_date.getText().toString());
            // The time picker starts at the current clock time, not at the calendar's time, and
            // runs in 12-hour mode because the last argument is false.
            Calendar mcurrentTime = Calendar.getInstance();
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    // Converts the 24-hour picker value into the shown 12-hour form: 0 becomes 12
                    // with the AM marker, 12 keeps 12 with the PM marker, and 13 to 23 become 1 to
                    // 11 with the PM marker. For example, 18 and 5 give "6:05" plus the PM marker,
                    // with the minutes zero-padded.
                    String[] amPmMarkers = new DateFormatSymbols(Locale.getDefault()).getAmPmStrings();
                    String am_pm = amPmMarkers[0];
                    if (selectedHour > 12) {
                        selectedHour -= 12;
                        am_pm = amPmMarkers[1];
                    } else if (selectedHour == 0) {
                        selectedHour += 12;
                    } else if (selectedHour == 12) {
                        am_pm = amPmMarkers[1];
                    }
                    String minVal;
                    if (selectedMinute < 10) {
                        minVal = "0" + selectedMinute;
                    } else {
                        minVal = String.valueOf(selectedMinute);
                    }
                    String strTime = selectedHour + ":" + minVal + " " + am_pm;
                    // Keeps the text up to the first space, which is the dd/MM/yyyy part, and
                    // appends the chosen time. Only the text changes; myCalendar_creaeDate keeps
                    // its own time.
                    created_date.setText(created_date.getText().toString().substring(0, created_date.getText().toString().indexOf(" ")) + " " + strTime);
                }
            }, hour, minute, false);
            mTimePicker.show();
            // The time dialog is only shown at this point, not yet answered, so this check
            // compares the target with the created text as it stands before a time is chosen.
            if (!target_date.getText().toString().equalsIgnoreCase("")) {
                String strTargetDate = target_date.getText().toString();
                String strCreatedDate = created_date.getText().toString();
                SimpleDateFormat myFormat = new SimpleDateFormat(patternDate_show);
                try {
                    Date tdate1 = myFormat.parse(strTargetDate);
                    Date tdate2 = myFormat.parse(strCreatedDate);
                    // compareTo below 0 means the target instant is earlier than the created
                    // instant. Only then is the target moved to the created day.
                    if (tdate1.compareTo(tdate2) < 0) {
                        //tdate1 is small
                        Log.d("jkjk", "tdate1 is small");
                        target_date.setText("");
                        // The first 10 characters are "dd/MM/yyyy". 11:59 with the locale's PM
                        // marker matches the 23:59 that the target-date listener sets.
                        String targetDate = strCreatedDate.substring(0, 10);
                        target_date.setText(targetDate + " " + "11:59 " + new DateFormatSymbols().getAmPmStrings()[1]);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        // Always encodes myCalendar, the target-date calendar, whichever field was edited.
        encd_date = DateEncode(sdf.format(myCalendar.getTime()));

    }

    /**
     * Builds a "/Date(ms±hhmm)/" string from the epoch seconds of the parsed local time, with
     * "000" appended to give milliseconds, plus the zone offset at that date. getTimezoneOffset
     * -330 gives hr -5 and min -30, so the else branch writes "+0530"; 300 gives hr 5 and min 0
     * and writes "-0500"; 0 writes "+0000". For example, seconds 12345 at -330 give
     * "/Date(12345000+0530)/". It returns null if parsing fails.
     */
    private String DateEncode(String strgetDate) {
        try {
            SimpleDateFormat sdfOffset = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
            Date d = sdfOffset.parse(strgetDate);
            int offsetFromUtc = d.getTimezoneOffset();
            int hr = offsetFromUtc / 60;
            int min = offsetFromUtc % 60;
            // Absolute values padded to two digits each: -330 gives "05" and "30", so offset is
            // "0530". The sign is chosen separately below.
            String offset =
                    (String.format("%02d", Math.abs(offsetFromUtc / 60))) + (String.format("%02d", Math.abs(offsetFromUtc % 60)));
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
            Date date1 = sdf1.parse(strgetDate);
            long seconds = date1.getTime() / 1000L;
            String ss = null;
            // getTimezoneOffset is positive west of UTC, so the sign is inverted
            if (hr >= 0 && min >= 0) {
                if (hr <= 0 && min <= 0) {
                    ss = "/Date(" + seconds + "000+0000)/";
                } else {
                    ss = "/Date(" + seconds + "000-" + offset + ")/";
                }
            } else {
                ss = "/Date(" + seconds + "000+" + offset + ")/";
            }
            return ss;
        } catch (Exception e) {
            Log.d("e", e.toString());
            return null;
        }
    }

    /**
     * Binds every view field and is called once from onCreateView before listeners are attached.
     * Copy and paste are disabled on snag_num, desc, location and notes, and the image list
     * scrolls horizontally.
     */
    private void initViews(View view) {
        ln_documents_parent = view.findViewById(R.id.ln_documents_parent);
        ln_documents_child = view.findViewById(R.id.ln_documents_child);
        ln_basic_details_parent = view.findViewById(R.id.ln_basic_details_parent);
        ln_basic_details_child = view.findViewById(R.id.ln_basic_details_child);
        ln_advanced_details_parent = view.findViewById(R.id.ln_advanced_details_parent);
        ln_advanced_details_child = view.findViewById(R.id.ln_advanced_details_child);
        img_view_add = view.findViewById(R.id.img_view_add);
        set_image = view.findViewById(R.id.set_image);

        snag_num = view.findViewById(R.id.snag_num);
        commonService.disableCopyPaste(snag_num);
        desc = view.findViewById(R.id.desc);
        commonService.disableCopyPaste(desc);
        defect_category = view.findViewById(R.id.defect_category);
        discipline = view.findViewById(R.id.discipline);
        to_be_fixed_by = view.findViewById(R.id.to_be_fixed_by);
        agency = view.findViewById(R.id.agency);
        area = view.findViewById(R.id.area);
        location = view.findViewById(R.id.location);
        commonService.disableCopyPaste(location);
        priority = view.findViewById(R.id.priority);
        created_date = view.findViewById(R.id.created_date);
        target_date = view.findViewById(R.id.target_date);
        notes = view.findViewById(R.id.notes);
        commonService.disableCopyPaste(notes);
        rectification_status = view.findViewById(R.id.rectification_status);
        severity = view.findViewById(R.id.severity);
        rectification_remarks = view.findViewById(R.id.rectification_remarks);
        completionView_notify = (ContactsCompletionView) view.findViewById(R.id.completionView_notify);
        issue_image_recycler = (RecyclerView) view.findViewById(R.id.issue_image_recycler);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        issue_image_recycler.setLayoutManager(layoutManager);
        notify_hint = view.findViewById(R.id.notify_hint);
        completionView_approver = view.findViewById(R.id.completionView_approver);
        completionView_authorise_closure = view.findViewById(R.id.completionView_authorise_closure);
        fab_create_issue = view.findViewById(R.id.fab_create_issue);
        group_detail_btn = view.findViewById(R.id.group_detail_btn);
    }

    /**
     * Shows the group picker unless the data list prints as "{}", the empty marker checked here.
     * When the user selects, the first chosen group's ISSUE_GROUP_ID is sent for details, and
     * getIssueGroupDetailsResp uses them to prefill empty fields. The selection is kept in
     * snagGroupListCustomClassListTemp and passed into the next dialog.
     */
    @Override
    public void getIssueGroupListResp(GetSnagGroupListResponse snagGroupListResponse) {
        try {
            pd.dismiss();
            SnagGroupListCustomClass snagGroupListCustomClass = new SnagGroupListCustomClass();
            if (snagGroupListResponse != null) {
                if (!snagGroupListResponse.getDataList().toString().equals("{}")) {
                    List<SnagGroupListCustomClass> snagGroupListCustomClassList = (List<SnagGroupListCustomClass>)
                            commonService.parseNucluesData(snagGroupListResponse.getDataList().getgROUPHEADER(), snagGroupListCustomClass);
                    GroupsDialog groupsDialog = new GroupsDialog(getContext(), snagGroupListCustomClassList, "Issue Groups", snagGroupListCustomClassListTemp);
                    groupsDialog.setCancelable(true);
                    groupsDialog.setCanceledOnTouchOutside(false);
                    groupsDialog.show();
                    groupsDialog.setGroupListener(new SnagGroupListener() {
                        @Override
                        public void snagGroupValueSelected(List<SnagGroupListCustomClass> snagGroupListCustomClassList) {
                            if (snagGroupListCustomClassList.size() > 0) {
                                snagGroupListCustomClassListTemp = snagGroupListCustomClassList;
                                Log.d("bbb", "" + snagGroupListCustomClassListTemp.get(0).getISSUE_GROUP_ID());
                                if (commonService.checkConnection()) {
                                    pd.show();
                                    createIssuePresenter.getIssueGroupDetailsPre(snagGroupListCustomClassListTemp.get(0).getISSUE_GROUP_ID());
                                }
                            }
                        }
                    });

                } else {
                    Log.d("kkl", "null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This error callback and the others like it only dismiss pd. Nothing is shown to the user,
     * and the fields keep their values.
     */
    @Override
    public void getIssueGroupListError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefills from the chosen group only fields that are still empty: closure and notify tokens,
     * the to-be-fixed user, area, approver and discipline. Each prefill also sets the matching id
     * or Temp list, so the pickers and the create request see the same state a manual pick would
     * leave. A filled field is never overwritten.
     */
    @Override
    public void getIssueGroupDetailsResp(GetSnagGroupDetailsResponse snagGroupDetailsResponse) {
        try {
            pd.dismiss();
            if (snagGroupDetailsResponse != null) {
                if (!snagGroupDetailsResponse.getDataList().toString().equals("{}")) {
                    IssueGroupDetailsCustomClass snagGroupDetailsCustomClass = new IssueGroupDetailsCustomClass();
                    IssueResolveCustomUsers snagResolveCustomUsers = new IssueResolveCustomUsers();
                    IssueNotificationCustomUsers snagDetailsNotificationUsers = new IssueNotificationCustomUsers();
                    IssueClosureCustomUsers snagDetailsClosureUsers = new IssueClosureCustomUsers();
                    if (completionView_authorise_closure.getText().toString().equalsIgnoreCase("")) {
                        if (snagGroupDetailsResponse.getDataList().getCLOSURE_USERS() != null) {
                            snagDetailsClosureUsersList = (List<IssueClosureCustomUsers>)
                                    commonService.parseNucluesData(snagGroupDetailsResponse.getDataList().getCLOSURE_USERS(),
                                            snagDetailsClosureUsers);
                            for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                                Person p = new Person(snagDetailsClosureUsersList.get(i).getLOGIN_NAME(),
                                        snagDetailsClosureUsersList.get(i).getUSER_NAME(),
                                        snagDetailsClosureUsersList.get(i).getUSER_ID(), "snag_authoriseClosure",
                                        0, 0);
                                // snagClosureUserList is appended only in onTokenAdded, so these
                                // tokens reach the create request only through that token
                                // callback.
                                completionView_authorise_closure.addObjectAsync(p);
                            }
                        }
                    }


                    if (completionView_notify.getText().toString().equalsIgnoreCase("")) {
                        if (snagGroupDetailsResponse.getDataList().getNOTIFICATION_USERS() != null) {
                            snagDetailsNotificationUsersList = (List<IssueNotificationCustomUsers>)
                                    commonService.parseNucluesData(snagGroupDetailsResponse.getDataList().getNOTIFICATION_USERS(),
                                            snagDetailsNotificationUsers);
                            for (int i = 0; i < snagDetailsNotificationUsersList.size(); i++) {
                                Person p = new Person(snagDetailsNotificationUsersList.get(i).getLOGIN_NAME(),
                                        snagDetailsNotificationUsersList.get(i).getUSER_NAME(),
                                        snagDetailsNotificationUsersList.get(i).getUSER_ID(), "snag_notify",
                                        0, 0);
                                completionView_notify.addObjectAsync(p);

                            }
                        }
                    }


                    if (to_be_fixed_by.getText().toString().equalsIgnoreCase("")) {
                        if (snagGroupDetailsResponse.getDataList().getRESOLVE_USERS() != null) {
                            snagResolveCustomUsersList = (List<IssueResolveCustomUsers>)
                                    commonService.parseNucluesData(snagGroupDetailsResponse.getDataList().getRESOLVE_USERS(), snagResolveCustomUsers);
                            // Only the first resolve user is used, matching the single-choice
                            // manual pick.
                            if (snagResolveCustomUsersList.size() > 0) {
                                GetUserListResponse getUserListResponse = new GetUserListResponse();
                                getUserListResponse.setUserId(snagResolveCustomUsersList.get(0).getUSER_ID());
                                getUserListResponse.setUserName(snagResolveCustomUsersList.get(0).getUSER_NAME());
                                getUserListResponse.setLoginName(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                                userDialogListTemp.clear();
                                userDialogListTemp.add(getUserListResponse);
                                // Same effect as the manual pick in onClick: one resolve entry
                                // with createResolveUsers. A details request then fills agency for
                                // this user.
                                snagResolveUserList.clear();
                                IssueResolveUser issueResolveUser = new IssueResolveUser();
                                issueResolveUser.setOPERATION_ID(createResolveUsers);
                                issueResolveUser.setUSER_ID(snagResolveCustomUsersList.get(0).getUSER_ID());
                                snagResolveUserList.add(issueResolveUser);
                                to_be_fixed_by.setText(snagResolveCustomUsersList.get(0).getUSER_NAME());
                                if (commonService.checkConnection()) {
                                    pd.show();
                                    createSnagPresenter.getUserDetailsPre(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                                }
                            }
                        }
                    }

                    if (snagGroupDetailsResponse.getDataList().getgROUPHEADER() != null) {
                        snagGroupDetailsCustomClassList = (List<IssueGroupDetailsCustomClass>)
                                commonService.parseNucluesData(snagGroupDetailsResponse.getDataList().getgROUPHEADER(), snagGroupDetailsCustomClass);
                        if (snagGroupDetailsCustomClassList.size() > 0) {
                            if (area.getText().toString().equalsIgnoreCase("")) {
                                // An empty area description is treated as "group has no area", and
                                // the field is left for a manual pick.
                                if (!snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION().equalsIgnoreCase("")) {
                                    area.setText(snagGroupDetailsCustomClassList.get(0).getAREA_CODE() + "(" +
                                            snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION() + ")");
                                    areaId = snagGroupDetailsCustomClassList.get(0).getORD_AREA_ID();
                                    AreaList getAreaListResponse = new AreaList();
                                    getAreaListResponse.setAreaCode(snagGroupDetailsCustomClassList.get(0).getAREA_CODE());
                                    getAreaListResponse.setAreaDescription(snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION());
                                    getAreaListResponse.setAreaCodeId(snagGroupDetailsCustomClassList.get(0).getORD_AREA_ID());
                                    areaListsTemp.clear();
                                    areaListsTemp.add(getAreaListResponse);
                                }

                            }

                            if (completionView_approver.getText().toString().equalsIgnoreCase("")) {
                                // The approver Person gets APPROVER_NAME as both login name and
                                // user name, because the group header supplies only the name and
                                // the APPROVER id.
                                if (!snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME().equalsIgnoreCase("")) {
                                    approverId = snagGroupDetailsCustomClassList.get(0).getAPPROVER();
                                    Person p = new Person(snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME(),
                                            snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME(),
                                            snagGroupDetailsCustomClassList.get(0).getAPPROVER(), "snag_approver",
                                            0, 0);
                                    completionView_approver.addObjectAsync(p);
                                }


                            }

                            if (discipline.getText().toString().equalsIgnoreCase("")) {
                                if (!snagGroupDetailsCustomClassList.get(0).getORIGIN_NAME().equalsIgnoreCase("")) {
                                    discipline.setText(snagGroupDetailsCustomClassList.get(0).getORIGIN_CODE() + "(" +
                                            snagGroupDetailsCustomClassList.get(0).getORIGIN_NAME() + ")");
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
    public void getIssueGroupDetailsError(String error) {
        pd.dismiss();
    }

    /**
     * Last step of an upload batch. It copies the returned file ids onto the batch entries by
     * position, appends the files already shown (snagStatusFilesListTemp) after the new ones, and
     * rebuilds the adapter. The adapter constructor then makes Temp this combined list, so a new
     * batch adds to the shown images instead of replacing them.
     */
    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {
        try {
            pd.dismiss();
            // Continues only when showError returns true for the response's error message.
            if (commonService.showError(manageFileResponse.getErrorMsg(), getContext())) {
                for (int i = 0; i < manageFileResponse.getFileResponse().size(); i++) {
                    snagStatusFilesListGlobal.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                }
                snagStatusFilesListGlobal.addAll(snagStatusFilesListTemp);
                issueImageAdapter = new IssueImageAdapter(snagStatusFilesListGlobal);
                issue_image_recycler.setAdapter(issueImageAdapter);
            }
        } catch (Exception e) {
            Log.d(TAG, "getManageFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getmanagefileError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d(TAG, "getmanagefileError: " + e.getMessage());
        }

    }

    /**
     * First step of number generation: the first template's id is saved in templateId and its
     * blocks are requested. An empty template list makes get(0) throw; the exception is caught and
     * logged and snag_num stays blank.
     */
    @Override
    public void createNumberingTemplate(NumberingTemplateResponse numberingTemplateResponse) {
        try {
            pd.dismiss();
            if (numberingTemplateResponse != null) {
                List<NumberingTemplateList> lst_templates = numberingTemplateResponse.getNumberingTemplateList();
                if (lst_templates != null) {
                    templateId = lst_templates.get(0).getTemplateId();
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
        pd.dismiss();
    }

    /**
     * Builds one BlockDetails per block with process id 1. Two block codes get a value: the
     * project block takes its default or else project_number_shrd, and the issue-category block
     * takes its default or else "ISSUE". Other blocks are sent without a value. Generation is
     * requested even when no blocks came back, with an empty list.
     */
    @Override
    public void createLoadNumberingBlocks(NumberingBlocksResponse numberingBlocksResponse, int templateID) {
        try {
            pd.dismiss();
            List<BlockDetails> lst_blocks = new ArrayList<>();
            if (numberingBlocksResponse.getNumberingBlocks() != null) {

                for (int i = 0; i < numberingBlocksResponse.getNumberingBlocks().size(); i++) {
                    BlockDetails blocks = new BlockDetails();
                    blocks.setBlockId(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockId());
                    blocks.setBlockType(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockType());
                    blocks.setProcessId(1);
                    if (numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode().equalsIgnoreCase("Project ID_INTERNAL")) {
                        if (numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue().equalsIgnoreCase("")) {
                            blocks.setBlockValue(project_number_shrd);
                        } else {
                            blocks.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue());
                        }
                    }
                    if (numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode().equalsIgnoreCase("Issue Category_INTERNAL")) {
                        if (numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue().equalsIgnoreCase("")) {
                            blocks.setBlockValue("ISSUE");
                        } else {
                            blocks.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue());
                        }
                    }
                    lst_blocks.add(blocks);
                }

            }
            if (commonService.checkConnection()) {
                pd.show();
                documentAddPresenter.generateNumber(templateId, lst_blocks);
            }

        } catch (Exception e) {
            Log.d(TAG, "createLoadNumberingBlocks: " + e.getMessage());

        }

    }

    @Override
    public void createLoadNumberingBlocksError(String error) {
        pd.dismiss();
    }

    /**
     * Writes the first generated number into snag_num. When it is non-empty it also stores
     * isSnagNumLoaded = "yes", which navigateToNextActivity removes after a successful create.
     */
    @Override
    public void createGenerateNumber(GeneratedNumberResponse generatedNumberResponse) {
        try {
            pd.dismiss();
            if (generatedNumberResponse != null) {
                if (generatedNumberResponse.getErrorMsg() == null) {
                    if (generatedNumberResponse.getGeneratedNumbers() != null) {
                        if (generatedNumberResponse.getGeneratedNumbers().size() > 0) {
                            String gen_num = generatedNumberResponse.getGeneratedNumbers().get(0).getGeneratedNumbers();
                            snag_num.setText(gen_num);
                            if (gen_num != null) {
                                if (!gen_num.equalsIgnoreCase("")) {
                                    editor = sharedpreferences.edit();
                                    editor.putString("isSnagNumLoaded", "yes");
                                    editor.apply();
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
    public void createGeneratedNumberError(String error) {
        pd.dismiss();
    }


    /**
     * Turns each row, a list of field-name and value pairs, into a DefectCategoryCustomClass by
     * matching names without regard to case. Numeric fields are parsed only when non-null, and a
     * null PARENT_CATEGORY_ID becomes -1. The list was cleared in onClick before the request, so
     * it holds only this response's rows.
     */
    @Override
    public void createDefectCategoryResponse(DataResponse dataResponse) {
        try {
            pd.dismiss();
            // Server error details are checked first. A response without process details throws
            // here, and the exception is logged by the catch below.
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
                    // An empty list means no usable rows came back, and the dialog is not opened.
                    if (defectCategoryCustomClassList.size() == 0) {
                        commonService.showToast("Defect Category is not available.", getContext());
                    } else {
                        Log.d("xxx", "" + defectCategoryCustomClassList.size());
                        SnagTreeDialog snagTreeDialog = new SnagTreeDialog(getContext(), defectCategoryCustomClassList, "Defect Category");
                        snagTreeDialog.setCancelable(true);
                        snagTreeDialog.setCanceledOnTouchOutside(false);
                        snagTreeDialog.show();
                        snagTreeDialog.setSnagTreeListener(new SnagTreeListener() {
                            @Override
                            public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryCustomClassList, String displayValue) {
                                defect_category.setText(displayValue);
                                // Only the first element of the selected list is used for the id;
                                // displayValue, built by the dialog, becomes the shown text.
                                defect_cat_id = defectCategoryCustomClassList.get(0).getDefectCategoryId();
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

    /**
     * saveToken gates the dialog; when it returns false the 'no area' toast is shown instead. The
     * selection listener stores the returned list so the next dialog receives it, and takes areaId
     * from its first element. On an empty selection only the text is emptied.
     */
    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {
        try {
            if (areaListResponse != null) {
                if (commonService.saveToken(areaListResponse.getToken(), getContext())) {
                    List<AreaList> getAreaListResponses = areaListResponse.getAreaList();
                    if (getAreaListResponses != null) {
                        if (getAreaListResponses.size() != 0) {
                            SnagAreaDialog snagAreaDialog = new SnagAreaDialog(getContext(), getAreaListResponses, "Area", areaListsTemp);
                            snagAreaDialog.setCancelable(true);
                            snagAreaDialog.setCanceledOnTouchOutside(false);
                            snagAreaDialog.show();
                            snagAreaDialog.setSnagAreaListener(new SnagAreaListener() {
                                @Override
                                public void snagAreaValueSelected(List<AreaList> areaListsTemp) {
                                    if (areaListsTemp.size() > 0) {
                                        CreateIssueTab1Fragment.this.areaListsTemp = areaListsTemp;
                                        area.setText(areaListsTemp.get(0).getAreaCode() + "(" + areaListsTemp.get(0).getAreaDescription() + ")");
                                        areaId = areaListsTemp.get(0).getAreaCodeId();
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
            // Dismissed at the end rather than the start, so it also runs when the response is
            // null. A throw before this line leaves pd showing.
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

    /**
     * Fills agency with the first detail row's origin name. It is reached after a to-be-fixed user
     * is chosen either by hand or from a group.
     */
    @Override
    public void getUserDetailResponseView(GetUserDetailsResponse userDetailsResponse) {
        try {
            pd.dismiss();
            if (userDetailsResponse != null) {
                userDetailsResponseList = userDetailsResponse.getUserDetailsListResponse();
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

    /**
     * Records the process status, then either shows the errors or leaves the screen. A null
     * response throws and a message is shown, with the spinner already dismissed.
     */
    @Override
    public void getCreateIssueResponseView(ProcessResponse processResponse) {
        try {
            pd.dismiss();
            if (processResponse != null) {
                // Stored in the static field read by navigateToNextActivity, including when a
                // close_dialog event arrives later.
                process_status = processResponse.getProcessDetails().get(0).getProcessStatus();
            }
            if (processResponse.getProcessDetails().get(0).getErrorDetails().size() > 0) {
                commonService.showNucleusErrorDefectAndNcr(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            } else {
                navigateToNextActivity();
            }
        } catch (Exception e) {
            Log.d(TAG, "getCreateIssueResponseView: " + e.getMessage());
            commonService.showToast("Unable to confirm that the issue was created", getContext());
        }
    }


    @Override
    public void getCreateIssueResponseError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same row-to-object mapping as the defect categories, but a null value is skipped before any
     * name match, so every Integer.valueOf sees a non-null string. Only NumberFormatException is
     * caught here, so other runtime exceptions such as a null data list reach the caller. The list
     * was cleared in onClick, so it holds only this response.
     */
    @Override
    public void getNewDisciplineResponse(GetMasterDataResponse newDisciplineResponse) {
        try {
            pd.dismiss();
            if (newDisciplineResponse != null) {
                if (newDisciplineResponse.getDataList().getORIGIN() != null) {
                    for (int i = 0; i < newDisciplineResponse.getDataList().getORIGIN().size(); i++) {
                        DisciplineNewCustomClass disciplineCustomClass = new DisciplineNewCustomClass();
                        for (int j = 0; j < newDisciplineResponse.getDataList().getORIGIN().get(i).size(); j++) {
                            if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue() != null) {
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_ID")) {
                                    disciplineCustomClass.setORIGIN_ID(Integer.valueOf(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN")) {
                                    disciplineCustomClass.setORIGIN(Integer.valueOf(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_STR")) {
                                    disciplineCustomClass.setORIGIN_STR(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_TYPE")) {
                                    disciplineCustomClass.setORIGIN_TYPE(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_CODE")) {
                                    disciplineCustomClass.setORIGIN_CODE(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_NAME")) {
                                    disciplineCustomClass.setORIGIN_NAME(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR1")) {
                                    disciplineCustomClass.setADDR1(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR2")) {
                                    disciplineCustomClass.setADDR2(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR3")) {
                                    disciplineCustomClass.setADDR3(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("CITY")) {
                                    disciplineCustomClass.setCITY(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("PHONE")) {
                                    disciplineCustomClass.setPHONE(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("MOBILE")) {
                                    disciplineCustomClass.setMOBILE(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("FAX")) {
                                    disciplineCustomClass.setFAX(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("EMAIL")) {
                                    disciplineCustomClass.setEMAIL(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("DOC_ORIGIN")) {
                                    disciplineCustomClass.setDOC_ORIGIN(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("SRV_ID")) {
                                    disciplineCustomClass.setSRV_ID(Integer.valueOf(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT")) {
                                    disciplineCustomClass.setUSED_IN_DOCCAT(Integer.valueOf(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_BY")) {
                                    disciplineCustomClass.setLAST_EDITED_BY(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_ON")) {
                                    disciplineCustomClass.setLAST_EDITED_ON(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                }
                                if (newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("MAXIMUM_ALLOWED_FILE_SIZE")) {
                                    disciplineCustomClass.setMAXIMUM_ALLOWED_FILE_SIZE(Integer.valueOf(newDisciplineResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                }
                            }
                        }
                        disciplineNewCustomClassList.add(disciplineCustomClass);
                    }
                    if (disciplineNewCustomClassList.size() == 0) {
                        commonService.showToast("Discipline Code is not available.", getContext());
                    } else {
                        // The dialog receives the full list and the current selection list. Its
                        // listener replaces that selection and sets origin_id, which the create
                        // request sends.
                        DisciplineDialog disciplineDialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline", disciplineNewCustomClassListTemp);
                        disciplineDialog.setCancelable(true);
                        disciplineDialog.setCanceledOnTouchOutside(false);
                        disciplineDialog.show();
                        disciplineDialog.setDisciplineListener(new SnagDisciplineListener() {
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

    /**
     * Only dismisses pd. The to-be-fixed dialog is built from userListResponses, which
     * getUserResponse fills.
     */
    @Override
    public void getFixedByUsersResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getFixedByUsersError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds three Person arrays from the same user list, differing only in the from tag, and
     * binds one to each token view. userListResponses is kept for the to-be-fixed dialog. The
     * approver view takes one token and is seeded with the logged-in user from preferences; notify
     * and closure take any number.
     */
    @Override
    public void getUserResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();
            if (userListResponse != null) {
                userListResponses = userListResponse.getUserListResponseCollection();
                personList_Approver = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_Notify = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[userListResponse.getUserListResponseCollection().size()];
                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    Person p = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_approver",
                            0, 0);
                    personList_Approver[i] = p;
                }

                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    Person p = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_notify",
                            0, 0);
                    personList_Notify[i] = p;
                }

                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {
                    Person p = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_authoriseClosure",
                            0, 0);
                    personList_AuthoriseClosure[i] = p;
                }

                adapter_approver = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approver);
                completionView_approver.setAdapter(adapter_approver);
                completionView_approver.setThreshold(0);
                completionView_approver.setTag("Approver");
                completionView_approver.setTokenListener(this);
                completionView_approver.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
                // With a single token, approverId always refers to one user.
                completionView_approver.setTokenLimit(1);
                Person p = new Person(str_login_name_send, str_user_name, user_id, "snag_approver",
                        0, 0);
                completionView_approver.addObjectAsync(p);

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
    public void getUserError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches on view id. Section headers toggle their child layouts, pick fields open a
     * presenter request or a local dialog, and fab_create_issue validates and submits.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.defect_category:
                if (commonService.checkConnection()) {
                    pd.show();
                    // Cleared before the request because the response callback appends to this
                    // list. Without this, each reopening would show duplicate rows.
                    defectCategoryCustomClassList.clear();
                    createSnagPresenter.getDefectCategoryPre();
                }
                break;
            case R.id.discipline:
                if (commonService.checkConnection()) {
                    pd.show();
                    disciplineNewCustomClassList.clear();
                    createSnagPresenter.getMasterDataPre();
                }
                break;
            case R.id.to_be_fixed_by:
                editor = sharedpreferences.edit();
                editor.putString("userProjCheckd", "true");
                editor.apply();
                if (commonService.checkConnection()) {
                    // Uses userListResponses from getUserResponse; until that response has
                    // arrived, the field is still null when passed here.
                    SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp, order_id);
                    snagFixedByDialog.setCancelable(true);
                    snagFixedByDialog.setCanceledOnTouchOutside(false);
                    snagFixedByDialog.show();
                    snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                        @Override
                        public void snagFixedByValueSelected(List<GetUserListResponse> userListResponseList) {
                            // The listener takes the first chosen user, replaces the single
                            // resolve entry with it, and requests that user's details to fill
                            // agency.
                            userDialogListTemp = userListResponseList;
                            to_be_fixed_by.setText(userListResponseList.get(0).getUserName());
                            toBeFixedByLoginName = userListResponseList.get(0).getLoginName();
                            if (snagResolveUserList.size() > 0) {
                                snagResolveUserList.clear();
                            }
                            IssueResolveUser issueResolveUser = new IssueResolveUser();
                            issueResolveUser.setOPERATION_ID(createResolveUsers);
                            issueResolveUser.setUSER_ID(userListResponseList.get(0).getUserId());
                            snagResolveUserList.add(issueResolveUser);
                            if (commonService.checkConnection()) {
                                pd.show();
                                createSnagPresenter.getUserDetailsPre(toBeFixedByLoginName);
                            }
                        }
                    });


                }
                break;
            case R.id.area:
                if (commonService.checkConnection()) {
                    // order_id must also parse as an int, because Integer.parseInt is applied to
                    // it directly.
                    if (order_id != null && !order_id.equalsIgnoreCase("")) {
                        pd.show();
                        documentAddPresenter.GetAreaCodePre(Integer.parseInt(order_id));
                    }
                }
                break;
            case R.id.created_date:
                date_from = "created_date";
                // Opens on myCalendar_creaeDate, so reopening shows the last chosen day.
                DatePickerDialog datePickerDialog_ = new DatePickerDialog(getContext(), date_for_create,
                        myCalendar_creaeDate.get(Calendar.YEAR), myCalendar_creaeDate.get(Calendar.MONTH),
                        myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH));
                // The limit is the current instant: today stays selectable, later days are blocked.
                datePickerDialog_.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog_.show();
                break;
            case R.id.target_date:
                date_from = "target_date";
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The created date sets the earliest target date the picker allows. Text that does
                // not parse with patternDate_show falls back to the created-date calendar.
                String string_date = created_date.getText().toString();
                SimpleDateFormat f = new SimpleDateFormat(patternDate_show);
                Date d = null;
                try {
                    d = f.parse(string_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    d = myCalendar_creaeDate.getTime();
                }
                // For example, a created text with the 09:15 AM time sets that exact instant as
                // the minimum, so earlier times of that same day also fall outside the picker's
                // range.
                long milliseconds = d.getTime();
                datePickerDialog.getDatePicker().setMinDate(milliseconds);
                datePickerDialog.show();
                break;

            case R.id.img_view_add:
                if (commonService.checkConnection()) {
                    // Asks for storage and camera permissions through Dexter and shows the source
                    // chooser only when both are granted. "device" opens the system picker through
                    // showChooser, and "camera" starts SmartCameraPage with Type_Of_Attachment
                    // "createSnag". Camera images reach this fragment through the sticky
                    // ImageDataCamera handler below.
                    Activity activity = (Activity) getContext();
                    Dexter.withActivity(activity)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(getContext(), "");
                                        chooserDialogRelatedLink.show();
                                        chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                            @Override
                                            public void relatedItemDialogValue(String selectedValue, String clickType) {
                                                if (selectedValue.equalsIgnoreCase("device")) {
                                                    showChooser();
                                                }
                                                if (selectedValue.equalsIgnoreCase("camera")) {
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
                                        // permission is denied permanently, navigate user to app settings
                                        commonService.showSettingsDialog(activity);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues the request at once, so the system permission
                                    // prompt appears again without any rationale screen.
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

                }
                break;
            case R.id.fab_create_issue:
                // Checks run in order: number, description (blank or spaces only), discipline,
                // area. The first failure shows one generic required-field toast, and nothing is
                // sent.
                String strSnagNum = snag_num.getText().toString();
                String strDesc = desc.getText().toString();
                String strLocation = location.getText().toString();
                String strNotes = notes.getText().toString();
                if (commonService.checkConnection()) {
                    if (strSnagNum.equalsIgnoreCase("") || (strSnagNum.trim().length() == 0)) {
                        commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                    } else if (strDesc.equalsIgnoreCase("") || (strDesc.trim().length() == 0)) {
                        commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                    } else if (discipline.getText().toString().equalsIgnoreCase("")) {
                        commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                    } else if (area.getText().toString().equalsIgnoreCase("")) {
                        commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                    } else {
                        // An optional field left blank sends 0 as the defect category and no
                        // resolve users, whatever an earlier pick stored.
                        if (defect_category.getText().toString().equalsIgnoreCase("")) {
                            defect_cat_id = 0;
                        }
                        if (to_be_fixed_by.getText().toString().equalsIgnoreCase("")) {
                            snagResolveUserList.clear();
                        }
                        pd.show();
                        // An empty or unparsable date text becomes "" after conversion.
                        String strCreatedDate = ConvertDateFormats(created_date.getText().toString());
                        String strTargetDate = ConvertDateFormats(target_date.getText().toString());
                        // Sends snagStatusFilesListTemp, the files currently shown, plus docIds
                        // and diskFileDetailListNew from the EventBus handlers. pd is dismissed by
                        // the create response or error callback.
                        createIssuePresenter.getCreateIssuePre(0, order_id, strSnagNum,
                                strDesc, defect_cat_id, origin_id, areaId,
                                strLocation, priorityId, strCreatedDate, strTargetDate, strNotes,
                                severityId, snagResolveUserList, snagNotificationUserList,
                                snagClosureUserList, snagStatusFilesListTemp, docIds, diskFileDetailListNew, approverId);


                    }
                }
                break;

            case R.id.group_detail_btn:
                if (commonService.checkConnection()) {
                    pd.show();
                    createIssuePresenter.getIssueGroupListPre(order_id);
                }
                break;


            case R.id.priority:
                // Builds Low, Medium and High with ids 0, 1 and 2. passId becomes the id whose
                // text matches the field, or -1 if none, and is passed to the dialog.
                int priority_id = 0;
                List<DocTaskStatus> priorityValues = new ArrayList<>();
                DocTaskStatus docTaskStatus = new DocTaskStatus();
                docTaskStatus.setId(priority_id);
                docTaskStatus.setValue("Low");
                priorityValues.add(docTaskStatus);
                DocTaskStatus docTaskStatus1 = new DocTaskStatus();
                docTaskStatus1.setId(priority_id + 1);
                docTaskStatus1.setValue("Medium");
                priorityValues.add(docTaskStatus1);
                DocTaskStatus docTaskStatus2 = new DocTaskStatus();
                docTaskStatus2.setId(priority_id + 2);
                docTaskStatus2.setValue("High");
                priorityValues.add(docTaskStatus2);
                passId = -1;
                for (int i = 0; i < priorityValues.size(); i++) {
                    if (priorityValues.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                        passId = priorityValues.get(i).getId();
                    }
                }
                SnagPriorityDialog snagPriorityDialogP = new SnagPriorityDialog(getContext(), priorityValues, "Priority", passId);
                snagPriorityDialogP.setCanceledOnTouchOutside(false);
                snagPriorityDialogP.setCancelable(true);
                snagPriorityDialogP.show();
                snagPriorityDialogP.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String statusValue, int id) {
                        priority.setText(statusValue);
                        priorityId = id;
                    }
                });
                break;
            case R.id.rectification_status:
                // Builds Yes and No with ids 0 and 1. passId is reset only in the priority case,
                // so when nothing matches here it keeps its previous value.
                int rect_id = 0;
                List<DocTaskStatus> rectificationList = new ArrayList<>();
                DocTaskStatus docTaskStatus_Rect = new DocTaskStatus();
                docTaskStatus_Rect.setId(rect_id);
                docTaskStatus_Rect.setValue("Yes");
                rectificationList.add(docTaskStatus_Rect);
                DocTaskStatus docTaskStatus_Rect1 = new DocTaskStatus();
                docTaskStatus_Rect1.setId(rect_id + 1);
                docTaskStatus_Rect1.setValue("No");
                rectificationList.add(docTaskStatus_Rect1);
                for (int i = 0; i < rectificationList.size(); i++) {
                    if (rectificationList.get(i).getValue().equalsIgnoreCase(rectification_status.getText().toString())) {
                        passId = rectificationList.get(i).getId();
                    }
                }
                SnagPriorityDialog snagRect = new SnagPriorityDialog(getContext(), rectificationList, "Rectifiable", passId);
                snagRect.setCanceledOnTouchOutside(false);
                snagRect.setCancelable(true);
                snagRect.show();
                snagRect.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String statusValue, int id) {
                        rectification_status.setText(statusValue);
                        isRectifiableId = id;
                    }
                });
                break;

            case R.id.severity:

                // Same Low, Medium, High ids as priority. Here too passId is not reset before
                // matching.
                int s_id = 0;
                List<DocTaskStatus> severity_ = new ArrayList<>();
                DocTaskStatus docTaskStatusS = new DocTaskStatus();
                docTaskStatusS.setId(s_id);
                docTaskStatusS.setValue("Low");
                severity_.add(docTaskStatusS);
                DocTaskStatus docTaskStatusS1 = new DocTaskStatus();
                docTaskStatusS1.setId(s_id + 1);
                docTaskStatusS1.setValue("Medium");
                severity_.add(docTaskStatusS1);
                DocTaskStatus docTaskStatusS2 = new DocTaskStatus();
                docTaskStatusS2.setId(s_id + 2);
                docTaskStatusS2.setValue("High");
                severity_.add(docTaskStatusS2);

                for (int i = 0; i < severity_.size(); i++) {
                    if (severity_.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                        passId = severity_.get(i).getId();
                    }
                }
                SnagPriorityDialog snagPriorityDialogS = new SnagPriorityDialog(getContext(), severity_, "Severity", passId);
                snagPriorityDialogS.setCanceledOnTouchOutside(false);
                snagPriorityDialogS.setCancelable(true);
                snagPriorityDialogS.show();
                snagPriorityDialogS.setSnagPriorityListener(new SnagPriorityListener() {
                    @Override
                    public void snagPriorityValueSelected(String statusValue, int id) {
                        severity.setText(statusValue);
                        severityId = id;
                    }
                });
        }
    }

    /**
     * Re-formats shown text into the send pattern. Empty or unparsable text returns "". Both
     * formatters use the default locale, so the month name follows the device language.
     */
    private String ConvertDateFormats(String strDate) {
        if (!strDate.equalsIgnoreCase("")) {
            SimpleDateFormat formatterOld = new SimpleDateFormat(patternDate_show);
            Date dt = null;
            try {
                dt = formatterOld.parse(strDate);
                SimpleDateFormat formatterNew = new SimpleDateFormat(patternDate_to_send);
                return formatterNew.format(dt);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }

        return "";
    }

    /**
     * Opens the system document picker for images only, allowing several and only local ones. The
     * result comes back to onActivityResult under REQUEST_CODE.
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

    /**
     * Tags the picker request so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE = 6384;

    /**
     * Starts a new upload batch: the batch lists and globalCounter are reset, the picked URIs are
     * turned into paths, and multipleFileTypeAndSizeManage checks them. filterStringPath then
     * narrows pathLocal and the upload of index 0 begins. A cancelled pick gives null data, so
     * only the reset happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            try {
                snagStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter = 0;
                if (data != null) {
                    // A single pick arrives through getData and a multiple pick through ClipData.
                    // The two branches differ only in how the URIs are collected.
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        String selectedFilePath = FileUtils.getPath(getContext(), uri);
                        Log.d("path", selectedFilePath);
                        // \p{C} matches control, format and other invisible characters, and each
                        // one becomes '/'.
                        selectedFilePath = selectedFilePath.replaceAll("\\p{C}", "/");
                        pathGlobal.add(selectedFilePath);
                        pathLocal.add(selectedFilePath);
                        pd.show();
                        // An empty result means every file passed. Otherwise the text is shown in
                        // CustomHtmlDialog, and the upload starts when that dialog closes, as long
                        // as filtering left any path.
                        String result = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (result.equalsIgnoreCase("")) {
                            UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
                            asyncTask.execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), result);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateIssueTab1Fragment.this);
                                        asyncTask.execute();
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
                            String selectedFilePath = FileUtils.getPath(getContext(), uris.get(i));
                            selectedFilePath = selectedFilePath.replaceAll("\\p{C}", "/");
                            pathGlobal.add(selectedFilePath);
                            pathLocal.add(selectedFilePath);
                        }
                        Log.d("path", "" + pathLocal);
                        pd.show();
                        String result = commonService.multipleFileTypeAndSizeManage(pathLocal);
                        pathLocal = commonService.filterStringPath(pathLocal);
                        pd.dismiss();
                        if (result.equalsIgnoreCase("")) {
                            UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
                            asyncTask.execute();
                        } else {
                            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), result);
                            customHtmlDialog.show();
                            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                                @Override
                                public void customHtmlDiloagClosed() {
                                    if (pathLocal.size() > 0) {
                                        UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateIssueTab1Fragment.this);
                                        asyncTask.execute();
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
     * Called after each upload with that file's temp name. While more paths remain it records the
     * current file and uploads the next one. On the last path it records it and sends one
     * DefectThumbnilCreation per batch file to manageFileApi. For example, with 3 paths the
     * uploads run at counters 0, 1 and 2, and the completion at counter 2 (size - 1) makes the
     * batch call. Without a connection at that point the last file is not recorded and no call is
     * made.
     */
    @Override
    public void onTaskCompleted(String tempFileName) {
        if (globalCounter < (pathLocal.size() - 1)) {
            SnagStatusFiles snagStatusFiles = new SnagStatusFiles();
            snagStatusFiles.setFileName(pathLocal.get(globalCounter));
            snagStatusFiles.setTempFileName(tempFileName);
            snagStatusFilesListGlobal.add(snagStatusFiles);
            globalCounter++;
            UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
            asyncTask.execute();
        } else {
            if (commonService.checkConnection()) {
                SnagStatusFiles snagStatusFiles = new SnagStatusFiles();
                snagStatusFiles.setFileName(pathLocal.get(globalCounter));
                snagStatusFiles.setTempFileName(tempFileName);
                snagStatusFilesListGlobal.add(snagStatusFiles);

                List<DefectThumbnilCreation> defectThumbnilCreationList = new ArrayList<>();
                for (int i = 0; i < snagStatusFilesListGlobal.size(); i++) {
                    String str = snagStatusFilesListGlobal.get(i).getFileName();
                    // Backslashes become '/' so that File.getName returns only the last segment,
                    // which is the name sent with the encoded temp name.
                    str = str.replaceAll("\\\\", "/");

                    File file = new File(str);
                    DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                    defectThumbnilCreation.setFileName(file.getName());
                    defectThumbnilCreation.setEncodedFileName(snagStatusFilesListGlobal.get(i).getTempFileName());
                    defectThumbnilCreationList.add(defectThumbnilCreation);
                }

                // A new presenter for each batch. Its response arrives in getManageFileResponse,
                // which dismisses pd.
                CommonServicePresenter commonServicePresenter = new CommonServicePresenter(this);
                commonServicePresenter.manageFileApi(defectThumbnilCreationList);
                pd.show();

            }
        }

    }


    /**
     * When the tab is swiped away while the fragment is visible, hides the keyboard and closes all
     * three token drop-downs, but only when some view has focus.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible()) {
            if (!isVisibleToUser) {
                if (getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    completionView_notify.dismissDropDown();
                    completionView_authorise_closure.dismissDropDown();
                    completionView_approver.dismissDropDown();
                }


            }
        }

    }

    /**
     * The subscription lasts from onCreateView, once the fields the sticky handlers use exist, to
     * detach, so camera and dialog events reach the fragment while another activity is on top.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    /**
     * Clears the sticky camera and close events so a later subscriber does not receive them at
     * registration, then ends this fragment's subscription.
     */
    @Override
    public void onDetach() {
        ImageDataCamera imageDataCamera = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        // better check that an event was actually posted before
        if (imageDataCamera != null) {
            EventBus.getDefault().removeStickyEvent(imageDataCamera);
        }
        CloseDialogEvent closeDialogEvent = EventBus.getDefault().removeStickyEvent(CloseDialogEvent.class);
        // better check that an event was actually posted before
        if (closeDialogEvent != null) {
            EventBus.getDefault().removeStickyEvent(closeDialogEvent);
        }
        // here unregister event bus
        EventBus.getDefault().unregister(this);
        super.onDetach();

    }

    /**
     * Sticky, so an image posted while this fragment is not registered is delivered when it
     * registers, and it is delivered again to each new registration until onDetach removes it. It
     * runs the same one-file batch as a single device pick.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final ImageDataCamera event) {
        Log.d("Message", event.getImage());
        pathLocal.clear();
        globalCounter = 0;
        snagStatusFilesListGlobal.clear();
        String selectedFilePath = event.getImage();
        Log.d("path", selectedFilePath);
        selectedFilePath = selectedFilePath.replaceAll("\\p{C}", "/");
        pathGlobal.add(selectedFilePath);
        pathLocal.add(selectedFilePath);
        pd.show();
        String result = commonService.multipleFileTypeAndSizeManage(pathLocal);
        pathLocal = commonService.filterStringPath(pathLocal);
        pd.dismiss();
        if (result.equalsIgnoreCase("")) {
            UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this);
            asyncTask.execute();
        } else {
            CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(getContext(), result);
            customHtmlDialog.show();
            customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                @Override
                public void customHtmlDiloagClosed() {
                    if (pathLocal.size() > 0) {
                        UploadMultipleFileToVault asyncTask = new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateIssueTab1Fragment.this);
                        asyncTask.execute();
                    }
                }
            });
        }
    }

    /**
     * Also sticky. A "close_dialog" value leads to the same navigation as a successful create
     * response, gated by process_status.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDialogEvent closeDialogEvent) {
        if (closeDialogEvent.getClose().equalsIgnoreCase("close_dialog")) {
            navigateToNextActivity();
        }
    }

    /**
     * Does nothing when process_status is -1. Otherwise it removes isSnagNumLoaded, shows the
     * success toast and returns to the screen that opened the form. An empty fromCount goes to
     * IssueListActivity with status and origin extras, and "status count" goes to
     * IssueStatusCountActivity. Any other fromCount only shows the toast.
     */
    private void navigateToNextActivity(){
        if(process_status!=-1){
            editor = sharedpreferences.edit();
            editor.remove("isSnagNumLoaded");
            editor.apply();
            commonService.showToast("Issue Created Successfully", getContext());
            if (fromCount.equalsIgnoreCase("")) {
                Intent intent = new Intent(getContext(), IssueListActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                intent.putExtra("issue_Status", issueStatus);
                intent.putExtra("origin_id", originId);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.exit2, R.anim.enter2);
                getActivity().finish();
            } else if (fromCount.equalsIgnoreCase("status count")) {
                Intent intent = new Intent(getContext(), IssueStatusCountActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.exit2, R.anim.enter2);
                getActivity().finish();
            }
        }
    }



    /**
     * Replaces docIds with the event's ids, de-duplicated in first-seen order through a
     * LinkedHashSet, so [4, 7, 4] becomes [4, 7]. This handler is not sticky, so only events
     * posted while the fragment is registered arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnagTabEvent event) {
        docIds = new ArrayList<>();
        docIds.clear();
        for (int i = 0; i < event.getDocIdList().size(); i++) {
            docIds.add(event.getDocIdList().get(i));
        }
        LinkedHashSet<Integer> listToSet = new LinkedHashSet<Integer>(docIds);
        docIds.clear();
        docIds.addAll(listToSet);

    }

    /**
     * Keeps the event's list by reference; the new empty list created first is replaced at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileDiskEvent event) {
        diskFileDetailListNew = new ArrayList<>();
        diskFileDetailListNew = event.getFileSelectList();

    }

    /**
     * Dispatches on the from tag set when the Person was built. The approver tag sets approverId;
     * the notify and closure tags append an entry with their operation id to the lists sent on
     * create.
     */
    @Override
    public void onTokenAdded(Person token) {
        if (token.getFrom().equalsIgnoreCase("snag_approver")) {
            approverId = token.getUserId();
        } else if (token.getFrom().equalsIgnoreCase("snag_notify")) {
            IssueNotificationUser issueNotificationUser = new IssueNotificationUser();
            issueNotificationUser.setOPERATION_ID(createNotificationUsers);
            issueNotificationUser.setUSER_ID(token.getUserId());
            snagNotificationUserList.add(issueNotificationUser);
        } else if (token.getFrom().equalsIgnoreCase("snag_authoriseClosure")) {
            IssueClosureUser issueClosureUser = new IssueClosureUser();
            issueClosureUser.setOPERATION_ID(createClosureUsers);
            issueClosureUser.setUSER_ID(token.getUserId());
            snagClosureUserList.add(issueClosureUser);
        }
    }

    /**
     * Removes the notify or closure entries whose USER_ID equals the token's user id. Removing the
     * approver sets approverId to null.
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
     * Shows the attachment thumbnails. The constructor copies the given list and also rebuilds
     * snagStatusFilesListTemp as a copy of it, so the adapter and the list sent on create start
     * equal and the remove button keeps them in step.
     */
    public class IssueImageAdapter extends RecyclerView.Adapter<IssueImageAdapter.ViewHolder> {
        List<SnagStatusFiles> snagStatusFilesList;

        public IssueImageAdapter(List<SnagStatusFiles> snagStatusFilesList) {
            this.snagStatusFilesList = new ArrayList<>();
            snagStatusFilesListTemp.clear();
            for (SnagStatusFiles snagStatusFiles : snagStatusFilesList) {
                this.snagStatusFilesList.add(snagStatusFiles);
                snagStatusFilesListTemp.add(snagStatusFiles);
            }
            if (snagStatusFilesList.size() > 0) {
                set_image.setVisibility(View.GONE);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView snag_img_view, remove_img, download_img;

            public ViewHolder(View itemView) {
                super(itemView);
                snag_img_view = (ImageView) itemView.findViewById(R.id.snag_img_view);
                remove_img = itemView.findViewById(R.id.remove_img);
                download_img = itemView.findViewById(R.id.download_img);
                download_img.setVisibility(View.GONE);
            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_row, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Rows are made non-recyclable and every removal calls notifyDataSetChanged, so the final
         * position captured by each listener matches the list after each rebind.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.setIsRecyclable(false);
            final File file = new File(snagStatusFilesList.get(position).getFileName());
            imageUri = Uri.fromFile(file);
            Glide.with(getContext())
                    .load(imageUri)
                    .into(holder.snag_img_view);
            holder.remove_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Finds the Temp entry by temp file name. It swaps in null rather than
                    // removing so the indices stay put during the loop, then the while loop strips
                    // the nulls. The same is then done for the adapter's own row at position.
                    for (int i = 0; i < snagStatusFilesListTemp.size(); i++) {
                        if (snagStatusFilesListTemp.get(i).getTempFileName().equalsIgnoreCase(snagStatusFilesList.get(position).getTempFileName())) {
                            snagStatusFilesListTemp.remove(i);
                            snagStatusFilesListTemp.add(i, null);
                        }
                    }
                    while (snagStatusFilesListTemp.remove(null)) ;
                    snagStatusFilesList.remove(position);
                    snagStatusFilesList.add(position, null);
                    while (snagStatusFilesList.remove(null)) ;
                    notifyDataSetChanged();
                    // When the last image is removed, the empty-state image comes back.
                    if (snagStatusFilesList.size() == 0) {
                        set_image.setVisibility(View.VISIBLE);
                    }
                }
            });
            holder.snag_img_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full image from the same local file the thumbnail was loaded from.
                    SnagViewImageDialog snagViewImageDialog = new SnagViewImageDialog(getContext(), Uri.fromFile(file), "snag_create");
                    snagViewImageDialog.setCancelable(true);
                    snagViewImageDialog.setCanceledOnTouchOutside(false);
                    snagViewImageDialog.show();
                }
            });

        }


        @Override
        public int getItemCount() {
            return snagStatusFilesList.size();
        }
    }
}
