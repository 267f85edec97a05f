/*
 * Builds and submits a new non-conformance report (NCR) from the first tab of a create screen.
 * onCreateView reads the launch arguments and shared preferences, creates three presenters and,
 * when online with an order_id, asks for a numbering template and the project users. The template
 * response starts a chain: createNumberingTemplate loads the blocks, createLoadNumberingBlocks
 * generates a number, and createGenerateNumber writes that number into snag_num. Picker fields
 * send a presenter request whose callback opens a selection dialog and stores the chosen id in a
 * field. Images go through a one-at-a-time upload chain driven by globalCounter. EventBus events
 * supply camera images, document ids and disk files, and the create button sends every collected
 * id and list to createNcrPresenter.
 */
package com.app.wrench.smartprojectBeta2.Tabs_Create_Ncr;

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
import com.app.wrench.smartprojectBeta2.NcrListActivity;
import com.app.wrench.smartprojectBeta2.NcrStatusCountActivity;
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
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrCreate.NcrClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrCreate.NcrGroupDetailsCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrCreate.NcrNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrCreate.NcrResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagGroupListCustomClass;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.event.CloseDialogEvent;
import com.app.wrench.smartprojectBeta2.event.FileDiskEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.event.SnagTabEvent;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CreateNcrView;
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
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRResolveUser;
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
import com.app.wrench.smartprojectBeta2.presenter.CreateNcrPresenter;
import com.app.wrench.smartprojectBeta2.presenter.CreateSnagPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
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

/**
 * Serves as the view callback target for CreateNcrPresenter, CreateSnagPresenter,
 * DocumentAddPresenter and CommonServicePresenter, as the click handler for the form, as the
 * completion target for UploadMultipleFileToVault, and as the token listener for the three person
 * pickers. Most callbacks begin by dismissing pd, which the matching request showed.
 */
public class CreateNcrTab1Fragment extends Fragment implements CreateNcrView,
        View.OnClickListener, OnMultipleFileUploaded, TokenCompleteTextView.TokenListener<Person> {
    private static final String TAG = "CreateNcrTab1Fragment";
    LinearLayout ln_documents_parent,ln_basic_details_parent,ln_advanced_details_parent,ln_documents_child;
    LinearLayout ln_basic_details_child,ln_advanced_details_child;

    /**
     * Tags the document-picker request in showChooser so that onActivityResult can tell its result
     * apart from other results passing through the fragment.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * Form fields. Category, discipline, rectifier, area, priority, severity, rectification status
     * and both dates are filled from dialogs, and their ids live in the separate int and list
     * fields. Only the free-text fields are read back as typed text at submit.
     */
    EditText snag_num,defect_category,desc,agency,area,location,notes,
            priority,created_date,target_date,severity,rectification_status,rectification_remarks;
    EditText to_be_fixed_by,notify,approver,authorise_closure,discipline;
    /**
     * date writes the target date and date_for_create writes the created date. Both are built once
     * in onCreateView by datepicker and datepickerForCreate, before any click can open a picker.
     */
    DatePickerDialog.OnDateSetListener date,date_for_create;
    /**
     * myCalendar backs target_date and myCalendar_creaeDate backs created_date. Each starts at the
     * current time and keeps the last picked day, so a reopened picker starts from the previous
     * choice.
     */
    Calendar myCalendar,myCalendar_creaeDate;
    FloatingActionButton fab_create_ncr;
    CreateNcrPresenter createNcrPresenter;
    DocumentAddPresenter documentAddPresenter;
    CreateSnagPresenter createSnagPresenter;
    /**
     * order_id comes from the arguments and may be null. The two names come from shared
     * preferences and build the default approver token in getUserResponse.
     */
    String order_id,str_login_name_send,str_user_name;
    /**
     * passId carries the index of the current value into SnagPriorityDialog so that it can
     * preselect it. user_id is the logged-in user's id from preferences, or -1 when none is
     * stored.
     */
    int passId,user_id;
    /**
     * Login name of the chosen rectifier. It is sent to getUserDetailsPre, whose response fills
     * the agency field.
     */
    String toBeFixedByLoginName="";
    CommonService commonService;
    /**
     * Records which date field opened the picker. updateLabel writes target_date only for
     * "target_date" and created_date only for "created_date".
     */
    String date_from="";
    /**
     * Holds the /Date(...)/ text made by DateEncode. It is refreshed from the current time in
     * onCreateView and from myCalendar in updateLabel.
     */
    String encd_date;
    TransparentProgressDialog pd;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    List<DisciplineCustomClass> disciplineCustomClassList;
    List<AreaList> areaListsTemp;
    /**
     * userDialogListTemp holds the current rectifier selection. It is handed back to
     * SnagFixedByDialog so the dialog opens with that user marked, and it is cleared when the
     * field is cleared.
     */
    List<GetUserListResponse> userDialogListTemp,notifyUserDialogListTemp;
    List<DisciplineCustomClass> disciplineCustomClassListTemp;
    List<UserDetailsListResponse> userDetailsResponseList;
    /**
     * diskFileDetailListNew is replaced whenever a FileDiskEvent arrives and is passed as-is to
     * the create call. It stays null if no such event has been received.
     */
    List<String> diskFileDetailList;
    List<SnagStatusFiles> diskFileDetailListNew;
    /**
     * Document ids from the latest SnagTabEvent, with duplicates removed. This is null until that
     * event arrives and is sent unchanged with the create request.
     */
    List<Integer> docIds;
    List<Uri> uris;
    /**
     * pathGlobal keeps every path picked during this fragment's life. pathLocal holds only the
     * current batch, and globalCounter indexes into it while uploading.
     */
    List<String> pathGlobal,pathLocal;
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;
    Button group_detail_btn;
    NcrImageAdapter ncrImageAdapter;
    RecyclerView ncr_image_recycler;
    LinearLayoutManager layoutManager;
    TextView notify_hint;
    List<String> selectList;
    /**
     * snagStatusFilesListGlobal gathers the batch being uploaded, in upload order.
     * snagStatusFilesListTemp mirrors what the image adapter shows and is the attachment list sent
     * on create.
     */
    List<SnagStatusFiles> snagStatusFilesListGlobal,snagStatusFilesListTemp;
    ContactsCompletionView completionView_notify,completionView_approver,completionView_authorise_closure;
    /**
     * Status of the last create response, read by navigateToNextActivity. Because the field is
     * static, every instance of this fragment shares it. It starts at 0, which passes the != -1
     * check.
     */
    static int process_status;
    Uri imageUri;
    /**
     * All three adapters wrap arrays built from the same user list. They differ only in the from
     * tag on each Person, which onTokenAdded and onTokenRemoved switch on.
     */
    ArrayAdapter<Person> adapter_approver,adapter_notify,adapter_AuthoriseClosure;
    Person[] personList_Approver;
    Person[] personList_Notify;
    Person[] personList_AuthoriseClosure;
    ImageView img_view_add,set_image;
    /**
     * ncrStatus and originId come from the arguments and are only passed back to the list
     * activity. origin_id is separate and holds the discipline chosen in this form.
     */
    int ncrStatus,originId;
    int origin_id;
    /**
     * fromCount chooses where to go after a successful create: "" goes to NcrListActivity and
     * "status count" goes to NcrStatusCountActivity.
     */
    String project_number,fromCount;
    String project_description;
    String property;
    /**
     * These three lists are sent with the create request. The resolve list holds at most one
     * entry, because both places that fill it clear it first. The other two follow the tokens
     * added and removed in their pickers.
     */
    List<NCRResolveUser> ncrResolveUserList;
    List<NCRNotificationUser> ncrNotificationUserList;
    List<NCRClosureUser> ncrClosureUserList;
    List<DisciplineNewCustomClass> disciplineNewCustomClassList;
    List<DisciplineNewCustomClass> disciplineNewCustomClassListTemp;

    /**
     * Approver user id. It is set when an approver token is added or group details supply one, and
     * reset to null when the approver token is removed, so a null value is sent when no approver
     * is chosen.
     */
    Integer approverId;
    List<NcrClosureCustomUsers> snagDetailsClosureUsersList;
    List<NcrResolveCustomUsers> snagResolveCustomUsersList;
    List<NcrNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<SnagGroupListCustomClass> snagGroupListCustomClassListTemp;
    List<SnagGroupListCustomClass> issueGroupListCustomClassList;
    List<NcrGroupDetailsCustomClass> snagGroupDetailsCustomClassList;
    /**
     * Full project user list from getUserResponse, given to SnagFixedByDialog. It stays null until
     * that response arrives.
     */
    List<GetUserListResponse> userListResponses;
    View view;
    /**
     * Project number kept in preferences. It fills the Project ID numbering block when the
     * server's default value for that block is empty.
     */
    String project_number_shrd;
    /**
     * ConvertDateFormats parses created and target dates with the display pattern and reformats
     * them with the send pattern. The only difference is the month: MM gives its number and MMM
     * gives its short name in the default locale.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm a", patternDate_to_send = "dd/MMM/yyyy hh:mm a";


    /**
     * Runs once when the view is built: read the arguments and preferences, create the presenters,
     * issue the start-up requests, bind the views, allocate the lists, set defaults and wire the
     * listeners. The start-up requests are issued before initViews and before the lists are
     * allocated, and their results are consumed by the presenter callbacks further down.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.create_ncr_tab1_fragment, container, false);
        // When order_id is null no start-up request is made, and the area picker later refuses to
        // load because it also needs order_id.
        order_id = getArguments().getString("order_id", null);
        project_number = getArguments().getString("project_number", "");
        fromCount = getArguments().getString("fromCount", "");
        project_description = getArguments().getString("project_description", "");
        // getInt returns 0 for ncr_status and origin_id when the caller did not supply them.
        ncrStatus = getArguments().getInt("ncr_status");
        originId= getArguments().getInt("origin_id");
        property = getArguments().getString("property_value");

        sharedpreferences = getContext().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        str_login_name_send = sharedpreferences.getString("Login", null);
        str_user_name = sharedpreferences.getString("Login_Name", null);
        user_id = sharedpreferences.getInt("UserId", -1);
        project_number_shrd=sharedpreferences.getString("project_number_shrd","");
        commonService = new CommonService();
        pd = new TransparentProgressDialog(getContext());
        documentAddPresenter = new DocumentAddPresenter(this);
        createSnagPresenter = new CreateSnagPresenter(this);
        createNcrPresenter = new CreateNcrPresenter(this);

        // When offline, no number is generated and snag_num stays empty. The create button then
        // rejects the form, because the number is the first required field.
        if (commonService.checkConnection()) {
            if (order_id != null) {
                pd.show();
                // The template request starts the number-generation chain that ends in
                // createGenerateNumber.
                createSnagPresenter.getNumberingTemplatePre(order_id);
                createSnagPresenter.getUsersPreSnag("snag_notify", order_id);
            }
        }

        initViews(view);

        defectCategoryCustomClassList = new ArrayList<>();
        disciplineCustomClassList = new ArrayList<>();
        areaListsTemp = new ArrayList<>();
        userDialogListTemp = new ArrayList<>();
        disciplineCustomClassListTemp = new ArrayList<>();
        notifyUserDialogListTemp=new ArrayList<>();
        userDetailsResponseList = new ArrayList<>();
        pathGlobal = new ArrayList<>();
        pathLocal=new ArrayList<>();
        uris = new ArrayList<>();
        selectList = new ArrayList<>();
        ncrResolveUserList=new ArrayList<>();
        ncrNotificationUserList=new ArrayList<>();
        ncrClosureUserList=new ArrayList<>();
        disciplineNewCustomClassList=new ArrayList<>();
        disciplineNewCustomClassListTemp=new ArrayList<>();
        snagGroupListCustomClassListTemp = new ArrayList<>();
        snagGroupDetailsCustomClassList = new ArrayList<>();
        issueGroupListCustomClassList = new ArrayList<>();
        snagDetailsClosureUsersList=new ArrayList<>();
        snagResolveCustomUsersList=new ArrayList<>();
        snagDetailsNotificationUsersList=new ArrayList<>();
        snagStatusFilesListGlobal=new ArrayList<>();
        snagStatusFilesListTemp=new ArrayList<>();

        // pathLocal has just been allocated and is empty, so this branch always makes the
        // empty-gallery placeholder visible on a fresh view.
        Log.d("kkk",""+pathLocal.size());
        if(pathLocal.size()==0) {
            if(set_image.getVisibility()==View.GONE) {
                set_image.setVisibility(View.VISIBLE);
            }
        }
        else {
            if(set_image.getVisibility()==View.VISIBLE) {
                set_image.setVisibility(View.GONE);
            }
        }

        // Both calendars start at now. The target picker opens on today, and the created picker
        // opens on today with its upper limit set to now.
        myCalendar = Calendar.getInstance();
        myCalendar_creaeDate = Calendar.getInstance();
        datepicker();
        datepickerForCreate();

        // Defaults match the first entry of each option list built in onClick: Low with id 0 for
        // severity and priority, and Yes with id 0 for rectification. The text and id therefore
        // agree before any dialog is opened.
        severity.setText("Low");
        severityId=0;
        priority.setText("Low");
        priorityId=0;
        rectification_status.setText("Yes");
        isRectifiableId=0;

        // This format is the only one DateEncode parses, so strDate is built with it rather than
        // with the display pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());
        String strDate = dateFormat.format(new Date());
        Log.d("hhh",strDate);

        SimpleDateFormat sdf = new SimpleDateFormat(patternDate_show, Locale.getDefault());
        String formattedDate_str = sdf.format(new Date());

        // Upper-casing makes the am/pm marker upper case in locales that print it in lower case.
        // The later parses use the same pattern, and SimpleDateFormat matches am/pm markers
        // regardless of case.
        created_date.setText(formattedDate_str.toUpperCase());
        encd_date = DateEncode(strDate);

        // Picker fields get both a click handler, which opens a dialog, and a touch handler from
        // clearEditTextValue. The touch handler consumes taps on the right-hand clear icon so they
        // do not also open the dialog.
        defect_category.setOnClickListener(this);
        clearEditTextValue(defect_category,"defect_category");
        discipline.setOnClickListener(this);
        clearEditTextValue(discipline,"discipline");
        to_be_fixed_by.setOnClickListener(this);
        clearEditTextValue(to_be_fixed_by,"to_be_fixed_by");
        area.setOnClickListener(this);
        clearEditTextValue(area,"area");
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
        fab_create_ncr.setOnClickListener(this);
        group_detail_btn.setOnClickListener(this);

        // Registered once the fields the sticky handlers use exist; paired with unregister in
        // onDetach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Clears a picker field when a tap is released over its right compound drawable. The test
     * compares the touch x with the field width minus the drawable width: for a 400px field with a
     * 48px icon, any x of 352 or more clears. The drawable at index 2 is read on every tap, so
     * each field passed here must have one. Returning true consumes the gesture, and other taps
     * return false so onClick still runs.
     */
    private void clearEditTextValue(final EditText et, final String fromWhichEt) {
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Tap on the right-hand drawable clears the field
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if(motionEvent.getX() >= (et.getWidth() - et.getCompoundDrawables()[2].getBounds().width())) {
                        et.setLongClickable(false);
                        if(!et.getText().toString().equalsIgnoreCase("")) {
                            et.setText("");
                            // Clearing also empties the backing selection, so the dialog reopens
                            // with nothing marked. Clearing the rectifier also clears agency,
                            // because getUserDetailResponseView filled agency from that user. The
                            // single resolver entry itself is only dropped at submit, when the
                            // field is found blank.
                            if (fromWhichEt.equalsIgnoreCase("to_be_fixed_by")) {
                                userDialogListTemp.clear();
                                if (!agency.getText().toString().equalsIgnoreCase(""))
                                    agency.setText("");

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
     * Copies only year, month and day into the created-date calendar and keeps its time of day.
     * updateLabel then asks for the time separately.
     */
    private void datepickerForCreate(){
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
     * The target date is pinned to 23:59:00 of the picked day, so a target on the same day as the
     * created date still sorts after it.
     */
    private void datepicker(){
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                myCalendar.set(Calendar.HOUR_OF_DAY,23);
                myCalendar.set(Calendar.MINUTE,59);
                myCalendar.set(Calendar.SECOND,00);
                updateLabel();
            }

        };
    }

    /**
     * Writes the picked date into whichever field opened the picker. For the created date, it then
     * shows a time picker and makes sure the target date is not earlier than the new created date.
     * encd_date is always refreshed from myCalendar, the target calendar, whichever field was
     * edited.
     */
    private void updateLabel() {

        SimpleDateFormat sdf_tm = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.getDefault());

        SimpleDateFormat sdf = new SimpleDateFormat(patternDate_show, Locale.getDefault());
        if(date_from.equalsIgnoreCase("target_date"))
            target_date.setText(sdf.format(myCalendar.getTime()).toUpperCase());

        if (date_from.equalsIgnoreCase("created_date")) {

            created_date.setText(sdf.format(myCalendar_creaeDate.getTime()).toUpperCase());
            Log.d("CreateNcrTab1Fragment", "updateLabel: "+created_date.getText().toString());

            // The time picker opens at the current wall-clock time, not at the time already shown
            // in created_date, and uses a 12-hour face.
            Calendar mcurrentTime = Calendar.getInstance();
            final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hr, int min) {
                    // Converts the picker's 24-hour value to 12-hour text. For example 0 gives 12
                    // AM, 12 gives 12 PM and 15 gives 3 PM. Minutes below ten get a leading zero,
                    // so 5 becomes "05", matching the mm part of the display pattern.
                    int hour = hr % 24;

                    String timeSet = "AM";
                    if (hour > 12) {
                        hour -= 12;
                        timeSet = "PM";
                    } else if (hour == 0) {
                        hour += 12;
                    } else if (hour == 12)
                        timeSet = "PM";
                    else
                        timeSet = "AM";

                    String minutes = "";
                    if (min < 10)
                        minutes = "0" + min;
                    else
                        minutes = String.valueOf(min);

                    // The marker comes from the locale's own AM/PM strings, index 0 or 1, so it
                    // matches what the display-pattern parser expects in that locale.
                    String aTime = new StringBuilder().append(hour).append(':')
                            .append(minutes).append(" ").append(new DateFormatSymbols().getAmPmStrings()[timeSet.equals("AM") ? 0 : 1]).toString();
                    // Keep the date part and replace the time part
                    created_date.setText(created_date.getText().toString().substring(0, created_date.getText().toString().indexOf(" ")) + " " + aTime);
                }
            }, hour, minute, false);
            mTimePicker.show();

            // This check runs as soon as the time picker is shown, without waiting for it to
            // close. It therefore compares against the created date text holding the date just
            // written and the time that was already in the field before this pick.
            if (!target_date.getText().toString().equalsIgnoreCase("")) {

                String toDate = target_date.getText().toString();
                String fromDate = created_date.getText().toString();
                SimpleDateFormat sdf_new = new SimpleDateFormat(patternDate_show);
                Date tdate1 = null;
                Date tdate2 = null;
                try {
                    tdate1 = sdf_new.parse(toDate);
                    tdate2 = sdf_new.parse(fromDate);
                    int i = tdate1.compareTo(tdate2);
                    if (i < 0) {
                        Log.d("jkjk", "tdate1 is small");

                        target_date.setText("");
                        // The first ten characters of the display pattern are dd/MM/yyyy, so this
                        // keeps the created day and sets the target to 11:59 PM on it.
                        String substr = fromDate.substring(0, 10);
                        target_date.setText(substr+" 11:59 "+new DateFormatSymbols().getAmPmStrings()[1]);
                    }
                }catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
        encd_date = DateEncode(sdf_tm.format(myCalendar.getTime()));
    }

    /**
     * Turns a "dd-MMM-yyyy hh:mm:ss a" string into "/Date(millis±hhmm)/". The milliseconds come
     * from whole seconds followed by "000". The offset uses getTimezoneOffset minutes. At
     * UTC+05:30 the offset is -330, so hrs is -5 and min is -30, the else branch runs and the
     * suffix is "+0530". At UTC-03:00 the offset is 180 and the suffix is "-0300". At zero offset
     * the suffix is "+0000". A parse failure is logged and null is returned.
     */
    private String DateEncode(String raw_date) {
        String d = null;
        try {
            String d1 = raw_date;
            int timeZoneOffset = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").parse(d1).getTimezoneOffset();
            int hrs = timeZoneOffset / 60;
            int min = timeZoneOffset % 60;
            String Hrs = String.format("%02d", Math.abs(timeZoneOffset / 60));
            String min1 = String.format("%02d", Math.abs(timeZoneOffset % 60));
            long utc = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").parse(d1).getTime() / 1000;
            // getTimezoneOffset() is positive west of UTC, so the sign is inverted
            if (hrs >= 0 && min >= 0) {
                if (hrs <= 0 && min <= 0) {
                    d = "/Date(" + utc + "000+0000)/";
                } else {
                    d = "/Date(" + utc + "000" + "-" + Hrs + min1 + ")/";
                }
            } else {
                d = "/Date(" + utc + "000" + "+" + Hrs + min1 + ")/";
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
        return d;
    }

    /**
     * Binds every view that the rest of the fragment uses. It must run before any listener is
     * attached or any callback writes to a field. Copy and paste are disabled only on the four
     * typed fields: number, description, location and notes.
     */
    private void initViews(View view){
        ln_documents_parent=(LinearLayout)view.findViewById(R.id.ln_documents_parent);
        ln_documents_child=(LinearLayout)view.findViewById(R.id.ln_documents_child);
        ln_basic_details_parent=(LinearLayout)view.findViewById(R.id.ln_basic_details_parent);
        ln_basic_details_child=(LinearLayout)view.findViewById(R.id.ln_basic_details_child);
        ln_advanced_details_parent=(LinearLayout)view.findViewById(R.id.ln_advanced_details_parent);
        ln_advanced_details_child=(LinearLayout)view.findViewById(R.id.ln_advanced_details_child);
        img_view_add=(ImageView)view.findViewById(R.id.img_view_add);
        set_image=(ImageView)view.findViewById(R.id.set_image);
        snag_num=(EditText)view.findViewById(R.id.snag_num);
        commonService.disableCopyPaste(snag_num);
        desc=(EditText)view.findViewById(R.id.desc);
        commonService.disableCopyPaste(desc);
        defect_category=(EditText)view.findViewById(R.id.defect_category);
        discipline=(EditText)view.findViewById(R.id.discipline);
        to_be_fixed_by=(EditText)view.findViewById(R.id.to_be_fixed_by);
        agency=(EditText)view.findViewById(R.id.agency);
        area=(EditText)view.findViewById(R.id.area);
        location=(EditText)view.findViewById(R.id.location);
        commonService.disableCopyPaste(location);
        priority=(EditText)view.findViewById(R.id.priority);
        created_date=(EditText)view.findViewById(R.id.created_date);
        target_date=(EditText)view.findViewById(R.id.target_date);
        notes=(EditText)view.findViewById(R.id.notes);
        commonService.disableCopyPaste(notes);
        rectification_status=(EditText)view.findViewById(R.id.rectification_status);
        severity=(EditText)view.findViewById(R.id.severity);
        rectification_remarks=(EditText)view.findViewById(R.id.rectification_remarks);
        completionView_notify = (ContactsCompletionView) view.findViewById(R.id.completionView_notify);
        ncr_image_recycler = (RecyclerView) view.findViewById(R.id.ncr_image_recycler);
        // The images chosen for upload scroll sideways in a single row.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        ncr_image_recycler.setLayoutManager(layoutManager);
        notify_hint=(TextView)view.findViewById(R.id.notify_hint);
        completionView_approver = (ContactsCompletionView) view.findViewById(R.id.completionView_approver);
        completionView_authorise_closure = (ContactsCompletionView) view.findViewById(R.id.completionView_authorise_closure);
        fab_create_ncr=(FloatingActionButton)view.findViewById(R.id.fab_create_ncr);
        group_detail_btn=(Button)view.findViewById(R.id.group_detail_btn);
    }

    /**
     * Takes the first template in the response and asks for its numbering blocks, which continues
     * the number chain. An empty template list throws at get(0) and ends in the catch, so no
     * number is generated. templateId is kept in a field because createLoadNumberingBlocks passes
     * that field, not its own argument, to generateNumber.
     */
    @Override
    public void createNumberingTemplate(NumberingTemplateResponse numberingTemplateResponse) {
        try {
            pd.dismiss();
            if (numberingTemplateResponse != null) {
                List<NumberingTemplateList> numberingTemplateList = numberingTemplateResponse.getNumberingTemplateList();
                if (numberingTemplateList != null) {
                    templateId = numberingTemplateList.get(0).getTemplateId();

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
     * Turns each server block into a BlockDetails with process id 1. Values are filled for three
     * block codes: Project ID uses its default value or, when that is empty, project_number_shrd,
     * and the two category codes use their default value or a fixed text. Other blocks are sent
     * with no value. A null block list still leads to generateNumber, with an empty list.
     */
    @Override
    public void createLoadNumberingBlocks(NumberingBlocksResponse numberingBlocksResponse, int templateID) {
        try {
            pd.dismiss();

            List<BlockDetails> list = new ArrayList<>();
            if (numberingBlocksResponse.getNumberingBlocks() != null) {

                for (int i = 0; i < numberingBlocksResponse.getNumberingBlocks().size(); i++) {
                    BlockDetails blockDetails = new BlockDetails();
                    blockDetails.setBlockId(numberingBlocksResponse.getNumberingBlocks().get(i)
                            .getBlockId());
                    blockDetails.setBlockType(numberingBlocksResponse.getNumberingBlocks().get(i)
                            .getBlockType());
                    blockDetails.setProcessId(1);
                    if(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode()
                            .equalsIgnoreCase("Project ID_INTERNAL")) {
                        if(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue()
                               .equalsIgnoreCase("")){
                            blockDetails.setBlockValue(project_number_shrd);
                        }else {
                            blockDetails.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i)
                                    .getDefaultValue());
                        }
                    }
                    if(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode()
                            .equalsIgnoreCase("NC-Quality Category_INTERNAL")) {
                        if(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue()
                                .equalsIgnoreCase("")){
                            blockDetails.setBlockValue("NC-Quality Category Code Internal");
                        }else {
                            blockDetails.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i)
                                    .getDefaultValue());
                        }
                    }
                    else if(numberingBlocksResponse.getNumberingBlocks().get(i).getBlockCode()
                            .equalsIgnoreCase("NC-Safety Category_INTERNAL")){
                        if(numberingBlocksResponse.getNumberingBlocks().get(i).getDefaultValue()
                                .equalsIgnoreCase("")){
                            blockDetails.setBlockValue("NC-Safety Category Code Internal");
                        }else {
                            blockDetails.setBlockValue(numberingBlocksResponse.getNumberingBlocks().get(i)
                                    .getDefaultValue());
                        }
                    }
                    list.add(blockDetails);
                }
            }
            if (commonService.checkConnection()) {
                pd.show();
                documentAddPresenter.generateNumber(templateId, list);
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
     * The first generated number goes into snag_num. A non-empty number also sets isSnagNumLoaded
     * to "yes" in preferences, and navigateToNextActivity removes that flag after a successful
     * create. A response with an error message or no numbers leaves the field untouched.
     */
    @Override
    public void createGenerateNumber(GeneratedNumberResponse generatedNumberResponse) {
        try {
            pd.dismiss();
            if (generatedNumberResponse != null) {
                if (generatedNumberResponse.getErrorMsg() == null) {
                    if (generatedNumberResponse.getGeneratedNumbers() != null && generatedNumberResponse.getGeneratedNumbers().size() > 0) {
                        String gnrtd_num = generatedNumberResponse.getGeneratedNumbers().get(0).getGeneratedNumbers();
                        snag_num.setText(gnrtd_num);
                        if(gnrtd_num!=null && !gnrtd_num.equalsIgnoreCase("")){
                            editor = sharedpreferences.edit();
                            editor.putString("isSnagNumLoaded", "yes");
                            editor.apply();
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
     * Server errors in the first process detail take precedence and are shown instead of the
     * dialog. Otherwise each row, a list of field-name and value pairs, is folded into one
     * category object by matching names. Numeric fields are parsed only when non-null, and a null
     * parent id becomes -1. Objects are appended to defectCategoryCustomClassList, which the click
     * handler clears before each request so repeated opens do not duplicate rows.
     */
    @Override
    public void createDefectCategoryResponse(DataResponse dataResponse) {
        try{
            pd.dismiss();
            if(dataResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusError(dataResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            }else if (dataResponse.getDataList() != null) {
                for (int i = 0; i < dataResponse.getDataList().getDEFECT_CATEGORY_LIST().size(); i++) {

                    DefectCategoryCustomClass defectCategoryCustomClass = new DefectCategoryCustomClass();

                    for (int j = 0; j < dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).size(); j++) {

                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("DEFECT_CATEGORY_ID")
                                && dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null)
                            defectCategoryCustomClass.setDefectCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_CODE"))
                            defectCategoryCustomClass.setCategoryCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_DESCRIPTION"))
                            defectCategoryCustomClass.setCategoryDescription(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_CATEGORY_ID")) {
                            if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() == null) {
                                defectCategoryCustomClass.setParentCategoryId(-1);
                            } else {
                                defectCategoryCustomClass.setParentCategoryId(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                            }
                        }
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_CODE"))
                            defectCategoryCustomClass.setParentDefectCode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("PARENT_DEFECT_DESC"))
                            defectCategoryCustomClass.setParentDefectDesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CATEGORY_LEVEL")
                                && dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null)
                            defectCategoryCustomClass.setCategoryLevel(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("SL_NO")
                                && dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null)
                            defectCategoryCustomClass.setSlNo(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_BY")
                                && dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null)
                            defectCategoryCustomClass.setCreatedBy(Integer.valueOf(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_USER_NAME"))
                            defectCategoryCustomClass.setCreatedUserName(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("CREATED_ON"))
                            defectCategoryCustomClass.setCreatedOn(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_0"))
                            defectCategoryCustomClass.setLevelCode0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_1"))
                            defectCategoryCustomClass.setLevelCode1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_2"))
                            defectCategoryCustomClass.setLevelCode2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_3"))
                            defectCategoryCustomClass.setLevelCode3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE_4"))
                            defectCategoryCustomClass.setLevelCode4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_0"))
                            defectCategoryCustomClass.setLeveldesc0(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_1"))
                            defectCategoryCustomClass.setLeveldesc1(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_2"))
                            defectCategoryCustomClass.setLeveldesc2(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_3"))
                            defectCategoryCustomClass.setLeveldesc3(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC_4"))
                            defectCategoryCustomClass.setLeveldesc4(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_CODE"))
                            defectCategoryCustomClass.setLevelcode(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("LEVEL_DESC"))
                            defectCategoryCustomClass.setLeveldesc(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue());
                        if (dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getFieldName().equalsIgnoreCase("IS_CHILD_EXIST")
                                && dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue() != null)
                            defectCategoryCustomClass.setIsChildExists(Integer.parseInt(dataResponse.getDataList().getDEFECT_CATEGORY_LIST().get(i).get(j).getValue()));
                    }
                    defectCategoryCustomClassList.add(defectCategoryCustomClass);
                }
                new Gson().toJson(defectCategoryCustomClassList);
                if (defectCategoryCustomClassList.size() == 0) {
                    commonService.showToast("Defect Category is not available.", getContext());


                } else {
                    Log.d("xxx",""+defectCategoryCustomClassList.size());
                    final SnagTreeDialog snagTreeDialog = new SnagTreeDialog(getContext(), defectCategoryCustomClassList, "Defect Category");
                    snagTreeDialog.setCancelable(true);
                    snagTreeDialog.setCanceledOnTouchOutside(false);
                    snagTreeDialog.show();

                    // The tree dialog returns a list, and only its first element's id becomes
                    // defect_cat_id. The desc string, not a field of that element, becomes the
                    // shown text.
                    snagTreeDialog.setSnagTreeListener(new SnagTreeListener() {
                        @Override
                        public void snagTreeValueSelected(List<DefectCategoryCustomClass> defectCategoryList, String desc) {
                            defect_category.setText(desc);
                            defect_cat_id = defectCategoryList.get(0).getDefectCategoryId();
                        }
                    });
                }
            }
        }catch (Exception e){
            Log.d(TAG, "getDefectCtegoryResponse: " + e.getMessage());
        }
    }

    @Override
    public void createDefectCategoryError(String error) {
try{
    pd.dismiss();
}catch (Exception e){
    e.printStackTrace();
}
    }

    /**
     * The area list is used only when commonService.saveToken accepts the returned token. If it
     * does not, the same "no area" toast as for an empty list is shown. The current selection
     * areaListsTemp goes into the dialog so it can mark it, and a new selection replaces it and
     * sets areaId from the first chosen area.
     */
    @Override
    public void getAreaCodeResponse(AreaListResponse areaListResponse) {
        try{
            if(areaListResponse != null){
                if (commonService.saveToken(areaListResponse.getToken(), getContext())) {
                    final List<AreaList> areaLists = areaListResponse.getAreaList();

                    if (areaLists != null) {
                        if (areaLists.size() == 0) {
                            commonService.showToast("No 'area' available in the project", getContext());
                        } else {
                            final SnagAreaDialog snagAreaDialog = new SnagAreaDialog(getContext(), areaLists, "Area", areaListsTemp);
                            snagAreaDialog.setCancelable(true);
                            snagAreaDialog.setCanceledOnTouchOutside(false);
                            snagAreaDialog.show();

                            snagAreaDialog.setSnagAreaListener(new SnagAreaListener() {
                                @Override
                                public void snagAreaValueSelected(List<AreaList> areaList) {

                                    if (areaList.size() > 0) {
                                        areaListsTemp = areaList;
                                        area.setText(areaList.get(0).getAreaCode() + "(" + areaList.get(0).getAreaDescription() + ")");
                                        areaId = areaList.get(0).getAreaCodeId();
                                    } else {
                                        area.setText("");
                                    }
                                }
                            });
                        }
                    }
                }else {
                    commonService.showToast("No 'area' available in the project", getContext());
                }
            }

            pd.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getAreaResponseError(String error) {
try {
    pd.dismiss();
}catch (Exception e){
    e.printStackTrace();
}
    }

    /**
     * Fills agency from the first detail record's origin name. It answers the user-details
     * requests made when a rectifier is chosen by hand or taken from group details. An empty list
     * leaves agency as it was.
     */
    @Override
    public void getUserDetailResponseView(GetUserDetailsResponse getUserDetailsResponse) {
        try{
            pd.dismiss();
            if(getUserDetailsResponse!=null) {
             List<UserDetailsListResponse> list = getUserDetailsResponse.getUserDetailsListResponse();
             userDetailsResponseList = list;
             if (list != null && list.size() != 0) {
                 agency.setText(userDetailsResponseList.get(0).getOriginName());
             }
                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getUserDetailResponseError(String error) {
try{
    pd.dismiss();
}catch (Exception e){
    e.printStackTrace();
}
    }

    /**
     * Folds each ORIGIN row's name and value pairs into a DisciplineNewCustomClass, skipping null
     * values, and appends it to disciplineNewCustomClassList, which the click handler clears
     * first. The selection sets discipline text as CODE(NAME) and origin_id from the first chosen
     * item. Only NumberFormatException is caught here.
     */
    @Override
    public void getNewDisciplineResponse(GetMasterDataResponse getMasterDataResponse) {
        try{
            pd.dismiss();
            if (getMasterDataResponse != null) {
                if (getMasterDataResponse.getDataList().getORIGIN() != null) {
                    for (int i = 0; i < getMasterDataResponse.getDataList().getORIGIN().size(); i++) {

                        DisciplineNewCustomClass disciplineCustomClass = new DisciplineNewCustomClass();
                        for (int j = 0; j < getMasterDataResponse.getDataList().getORIGIN().get(i).size(); j++) {
                            if(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue() != null){
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_ID"))
                                    disciplineCustomClass.setORIGIN_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN"))
                                    disciplineCustomClass.setORIGIN(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_STR"))
                                    disciplineCustomClass.setORIGIN_STR((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_TYPE"))
                                    disciplineCustomClass.setORIGIN_TYPE(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue());
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_CODE"))
                                    disciplineCustomClass.setORIGIN_CODE((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ORIGIN_NAME"))
                                    disciplineCustomClass.setORIGIN_NAME((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR1"))
                                    disciplineCustomClass.setADDR1((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR2"))
                                    disciplineCustomClass.setADDR2((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("ADDR3"))
                                    disciplineCustomClass.setADDR3((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("CITY"))
                                    disciplineCustomClass.setCITY((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("PHONE"))
                                    disciplineCustomClass.setPHONE((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("MOBILE"))
                                    disciplineCustomClass.setMOBILE((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("FAX"))
                                    disciplineCustomClass.setFAX((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("EMAIL"))
                                    disciplineCustomClass.setEMAIL((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("DOC_ORIGIN"))
                                    disciplineCustomClass.setDOC_ORIGIN((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("SRV_ID"))
                                    disciplineCustomClass.setSRV_ID(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("USED_IN_DOCCAT"))
                                    disciplineCustomClass.setUSED_IN_DOCCAT(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_BY"))
                                    disciplineCustomClass.setLAST_EDITED_BY((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("LAST_EDITED_ON"))
                                    disciplineCustomClass.setLAST_EDITED_ON((getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                                if (getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getFieldName().equalsIgnoreCase("MAXIMUM_ALLOWED_FILE_SIZE"))
                                    disciplineCustomClass.setMAXIMUM_ALLOWED_FILE_SIZE(Integer.valueOf(getMasterDataResponse.getDataList().getORIGIN().get(i).get(j).getValue()));
                            }
                        }
                        disciplineNewCustomClassList.add(disciplineCustomClass);
                    }

                if (disciplineNewCustomClassList.size() == 0) {
                    commonService.showToast("Discipline Code is not available.", getContext());
                }
                else {
                    final DisciplineDialog disciplineDialog = new DisciplineDialog(getContext(), disciplineNewCustomClassList, "Discipline", disciplineNewCustomClassListTemp);
                    disciplineDialog.setCancelable(true);
                    disciplineDialog.setCanceledOnTouchOutside(false);
                    disciplineDialog.show();

                    disciplineDialog.setDisciplineListener(new SnagDisciplineListener() {
                        @Override
                        public void snagDisciplineValueSelected(List<DisciplineNewCustomClass> disciplineCustomClassList) {

                            if (disciplineCustomClassList.size() > 0) {
                                disciplineNewCustomClassListTemp = disciplineCustomClassList;
                                discipline.setText(disciplineCustomClassList.get(0).getORIGIN_CODE() + "(" + disciplineCustomClassList.get(0).getORIGIN_NAME() + ")");
                                origin_id=disciplineCustomClassList.get(0).getORIGIN_ID();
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
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    @Override
    public void getFixedByUsersResponse(UserListResponse userListResponse) {
        try {
            pd.dismiss();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getFixedByUsersError(String error) {
        try {
            pd.dismiss();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds three parallel Person arrays from the same users, tagged snag_approver, snag_notify
     * and snag_authoriseClosure. The token callbacks route on those tags. The approver picker is
     * limited to one token and starts with the logged-in user, built from the preference values
     * read in onCreateView.
     */
    @Override
    public void getUserResponse(UserListResponse userListResponse) {
        try{
            pd.dismiss();
            if(userListResponse!=null){
                userListResponses=userListResponse.getUserListResponseCollection();
                personList_Approver = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_Notify = new Person[userListResponse.getUserListResponseCollection().size()];
                personList_AuthoriseClosure = new Person[userListResponse.getUserListResponseCollection().size()];

                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {

                    personList_Approver[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_approver",0,0);
                }
                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {

                    personList_Notify[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_notify",0,0);
                }
                for (int i = 0; i < userListResponse.getUserListResponseCollection().size(); i++) {

                    personList_AuthoriseClosure[i] = new Person(userListResponse.getUserListResponseCollection().get(i).getLoginName(),
                            userListResponse.getUserListResponseCollection().get(i).getUserName(), userListResponse.getUserListResponseCollection().get(i).getUserId(), "snag_authoriseClosure",0,0);
                }

                adapter_approver = new PersonAdapter(getContext(), R.layout.person_layout, personList_Approver);
                completionView_approver.setAdapter(adapter_approver);
                completionView_approver.setThreshold(0);
                completionView_approver.setTag("Approver");
                completionView_approver.setTokenListener(this);
                completionView_approver.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
                completionView_approver.setTokenLimit(1);

                Person p = new Person(str_login_name_send, str_user_name, user_id, "snag_approver",0,0);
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getUserError(String error) {
        try {
            pd.dismiss();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the process status for navigateToNextActivity. Error details on the first process
     * detail are shown and keep the user on the form, and otherwise navigation runs. A null
     * response passes the first check and then throws on the second, which lands in the catch and
     * shows the unable-to-confirm toast.
     */
    @Override
    public void getCreateNcrResponseView(ProcessResponse processResponse) {
        try{
            pd.dismiss();
            if(processResponse!=null){
                process_status=processResponse.getProcessDetails().get(0).getProcessStatus();
            }
            if(processResponse.getProcessDetails().get(0).getErrorDetails().size()>0){
                commonService.showNucleusErrorDefectAndNcr(processResponse.getProcessDetails().get(0).getErrorDetails(), getContext());
            }else{
                navigateToNextActivity();
            }

        }catch (Exception e){
            Log.d(TAG, "getCreateNcrResponseView: " + e.getMessage());
            commonService.showToast("Unable to confirm that the NCR was created", getContext());
        }
    }

    @Override
    public void getCreateNcrResponseError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A data list whose text is "{}" is treated as no groups and only logged. Otherwise the group
     * headers are parsed and shown. Picking a group stores the selection for the next time the
     * dialog opens and requests details for the first chosen group's NCR_GROUP_ID, which continue
     * in getNcrGroupDetailsResp.
     */
    @Override
    public void getNcrGroupListResp(GetSnagGroupListResponse getSnagGroupListResponse) {
        try {
            pd.dismiss();
            SnagGroupListCustomClass snagGroupListCustomClass = new SnagGroupListCustomClass();
            if (getSnagGroupListResponse != null) {
                if (getSnagGroupListResponse.getDataList().toString().equals("{}")) {
                    Log.d("kkl", "null");
                } else {
                    List<SnagGroupListCustomClass> groupList = commonService.parseNucluesData(getSnagGroupListResponse.getDataList().getgROUPHEADER(), snagGroupListCustomClass);
                    final GroupsDialog groupsDialog = new GroupsDialog(getContext(), groupList, "Non Conformance Groups", snagGroupListCustomClassListTemp);
                    groupsDialog.setCancelable(true);
                    groupsDialog.setCanceledOnTouchOutside(false);
                    groupsDialog.show();

                    groupsDialog.setGroupListener(new SnagGroupListener() {
                        @Override
                        public void snagGroupValueSelected(List<SnagGroupListCustomClass> snagGroupListCustomClassList) {
                            if (snagGroupListCustomClassList.size() > 0) {

                                snagGroupListCustomClassListTemp = snagGroupListCustomClassList;
                                Log.d("bbb", "" + snagGroupListCustomClassListTemp.get(0).getNCR_GROUP_ID());
                                if (commonService.checkConnection()) {
                                    pd.show();
                                    createNcrPresenter.getNcrGroupDetailsPre(snagGroupListCustomClassListTemp.get(0).getNCR_GROUP_ID());
                                }
                            }
                        }
                    });
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getNcrGroupListError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Copies a group's defaults into the form, but only into fields the user has left empty, so
     * anything already entered wins. Closure and notify users become tokens. The first resolve
     * user becomes the rectifier, with its selection list, resolve entry and agency lookup set as
     * a manual pick would set them. Area, approver and discipline come from the first group-header
     * row.
     */
    @Override
    public void getNcrGroupDetailsResp(GetSnagGroupDetailsResponse getSnagGroupDetailsResponse) {
        try{
            pd.dismiss();
            if(getSnagGroupDetailsResponse!=null && !getSnagGroupDetailsResponse.getDataList().toString().equals("{}")){
                NcrGroupDetailsCustomClass ncrGroupDetailsCustomClass=new NcrGroupDetailsCustomClass();
                NcrResolveCustomUsers ncrResolveUserTemp=new NcrResolveCustomUsers();
                NcrNotificationCustomUsers ncrNotificationUserTemp=new NcrNotificationCustomUsers();
                NcrClosureCustomUsers ncrClosureUserTemp=new NcrClosureCustomUsers();

                    if (completionView_authorise_closure.getText().toString().equalsIgnoreCase("")&&
                            getSnagGroupDetailsResponse.getDataList().getCLOSURE_USERS()!=null) {

                        snagDetailsClosureUsersList = commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getCLOSURE_USERS(), ncrClosureUserTemp);
                        for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
                            Person p = new Person(snagDetailsClosureUsersList.get(i).getLOGIN_NAME(), snagDetailsClosureUsersList.get(i).getUSER_NAME(),
                                    snagDetailsClosureUsersList.get(i).getUSER_ID(), "snag_authoriseClosure", 0, 0);
                            completionView_authorise_closure.addObjectAsync(p);
                        }
                    }
                    if (completionView_notify.getText().toString().equalsIgnoreCase("")&&
                            getSnagGroupDetailsResponse.getDataList().getNOTIFICATION_USERS()!=null) {
                        snagDetailsNotificationUsersList = commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getNOTIFICATION_USERS(), ncrNotificationUserTemp);
                        for (int i = 0; i < snagDetailsNotificationUsersList.size(); i++) {
                            Person p = new Person(snagDetailsNotificationUsersList.get(i).getLOGIN_NAME(), snagDetailsNotificationUsersList.get(i).getUSER_NAME(),
                                    snagDetailsNotificationUsersList.get(i).getUSER_ID(), "snag_notify", 0, 0);
                            completionView_notify.addObjectAsync(p);
                        }
                    }



                    if (to_be_fixed_by.getText().toString().equalsIgnoreCase("") && getSnagGroupDetailsResponse.getDataList().getRESOLVE_USERS()!=null) {
                        snagResolveCustomUsersList = commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getRESOLVE_USERS(), ncrResolveUserTemp);

                        if(snagResolveCustomUsersList.size()>0) {

                            GetUserListResponse getUserListResponse = new GetUserListResponse();
                            getUserListResponse.setUserId(snagResolveCustomUsersList.get(0).getUSER_ID());
                            getUserListResponse.setUserName(snagResolveCustomUsersList.get(0).getUSER_NAME());
                            getUserListResponse.setLoginName(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                            // The selection list and the resolve list are cleared before adding so
                            // each keeps exactly this one user. This matches what the manual
                            // rectifier dialog leaves behind.
                            userDialogListTemp.clear();
                            userDialogListTemp.add(getUserListResponse);

                            NCRResolveUser ncrResolveUser=new NCRResolveUser();
                            ncrResolveUser.setOPERATION_ID(createResolveUsers);
                            ncrResolveUser.setUSER_ID(snagResolveCustomUsersList.get(0).getUSER_ID());
                            ncrResolveUserList.clear();
                            ncrResolveUserList.add(ncrResolveUser);
                            to_be_fixed_by.setText(snagResolveCustomUsersList.get(0).getUSER_NAME());

                            if (commonService.checkConnection()) {
                                pd.show();
                                createSnagPresenter.getUserDetailsPre(snagResolveCustomUsersList.get(0).getLOGIN_NAME());
                            }
                        }
                    }

                    if (getSnagGroupDetailsResponse.getDataList().getgROUPHEADER()!=null) {

                        snagGroupDetailsCustomClassList = commonService.parseNucluesData(getSnagGroupDetailsResponse.getDataList().getgROUPHEADER(), ncrGroupDetailsCustomClass);
                        if (snagGroupDetailsCustomClassList.size() > 0) {

                            if (area.getText().toString().equalsIgnoreCase("")) {
                                if (!snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION().equalsIgnoreCase("")) {
                                    area.setText(snagGroupDetailsCustomClassList.get(0).getAREA_CODE() + "(" +
                                            snagGroupDetailsCustomClassList.get(0).getAREA_DESCRIPTION() + ")");
                                    areaId = snagGroupDetailsCustomClassList.get(0).getORD_AREA_ID();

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

                                    // The group header gives only the approver's name, so it is
                                    // used as both the login name and the display name of the
                                    // token.
                                    Person p = new Person(snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME(), snagGroupDetailsCustomClassList.get(0).getAPPROVER_NAME(),
                                            snagGroupDetailsCustomClassList.get(0).getAPPROVER(), "snag_approver", 0, 0);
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getNcrGroupDetailsError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * When showError accepts the response, file ids are copied by position onto the batch just
     * uploaded. The earlier kept files are then appended after the batch, and the adapter is
     * rebuilt. For example, kept files A and B plus a new upload C give C, A, B, and the adapter
     * constructor copies that combined order back into snagStatusFilesListTemp.
     */
    @Override
    public void getManageFileResponse(ManageFileResponse manageFileResponse) {

        try {
            pd.dismiss();
            if(commonService.showError(manageFileResponse.getErrorMsg(), getContext())){
                            for(int i=0;i<manageFileResponse.getFileResponse().size();i++){

                                  snagStatusFilesListGlobal.get(i).setFileId(manageFileResponse.getFileResponse().get(i).getFileID());
                    }

                snagStatusFilesListGlobal.addAll(snagStatusFilesListTemp);
                ncrImageAdapter=new NcrImageAdapter(snagStatusFilesListGlobal);
                ncr_image_recycler.setAdapter(ncrImageAdapter);


            }

        }catch (Exception e){
            Log.d(TAG, "getManageFileResponse: " + e.getMessage());
        }
    }

    @Override
    public void getManageFileError(String error) {
        try {
            pd.dismiss();
        }catch (Exception e){
            Log.d(TAG, "getManageFileError: " + e.getMessage());
        }
    }


    /**
     * Dispatches each registered view's click on its id. Section headers toggle their bodies,
     * picker fields start a request or open a dialog, and the floating button validates and
     * submits the form.
     */
    @Override
    public void onClick(View v) {
         int id = v.getId();
         switch (id){
             case R.id.ln_documents_parent:
                 if(ln_documents_child.getVisibility()==View.VISIBLE){
                     ln_documents_child.setVisibility(View.GONE);
                 }else {
                     ln_documents_child.setVisibility(View.VISIBLE);
                 }
                 break;

             case R.id.ln_basic_details_parent:
                 if(ln_basic_details_child.getVisibility()==View.VISIBLE){
                     ln_basic_details_child.setVisibility(View.GONE);
                 }else {
                     ln_basic_details_child.setVisibility(View.VISIBLE);
                 }
                 break;

             case R.id.ln_advanced_details_parent:
                 if(ln_advanced_details_child.getVisibility()==View.VISIBLE){
                     ln_advanced_details_child.setVisibility(View.GONE);
                 }else {
                     ln_advanced_details_child.setVisibility(View.VISIBLE);
                 }
                 break;

             case R.id.defect_category:{
                 if (commonService.checkConnection()) {
                     pd.show();
                     // Cleared before the request because createDefectCategoryResponse appends to
                     // this list instead of replacing it.
                     defectCategoryCustomClassList.clear();
                     createSnagPresenter.getDefectCategoryPre();
                 }
                 break;
             }

             case R.id.area: {
                 if (commonService.checkConnection()) {
                     if (order_id != null && !order_id.equalsIgnoreCase("")) {
                         pd.show();
                         // order_id arrives as a string and is parsed to an int here, so it must
                         // hold a number. The empty and null checks just above keep the request
                         // from being sent without one.
                         documentAddPresenter.GetAreaCodePre(Integer.parseInt(order_id));
                     }
                 }
             }
                 break;

             case R.id.discipline:
                 if (commonService.checkConnection()) {
                     pd.show();
                     disciplineNewCustomClassList.clear();
                     createSnagPresenter.getMasterDataPre();
                 }

                 break;

             // Opens the target picker with its earliest selectable day set to the created date,
             // so a target before creation cannot be picked. The chosen day goes through the date
             // listener and updateLabel.
             case R.id.target_date:

                 date_from="target_date";
                 DatePickerDialog dpd = new DatePickerDialog(getContext(), date, myCalendar
                         .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                         myCalendar.get(Calendar.DAY_OF_MONTH));

                 // The target date cannot be before the created date
                 String tdate=created_date.getText().toString();
                 // Must match patternDate_show, the format that writes created_date. A mismatch
                 // falls back to the created-date calendar.
                 String pattern = "dd/MM/yyyy hh:mm a";
                 // Parses with the default locale, the same locale that wrote the field through
                 // patternDate_show.
                 SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                 Date date1 = null;
                 try {
                     date1 = sdf.parse(tdate);
                 } catch (ParseException e) {
                     e.printStackTrace();
                     date1 = myCalendar_creaeDate.getTime();
                 }

                 long millis = date1.getTime();
                 dpd.getDatePicker().setMinDate(millis);
                 dpd.show();
                 break;

             // Opens the created-date picker on the previously chosen day. After a day is picked,
             // updateLabel follows up with the time picker.
             case R.id.created_date:


                 date_from="created_date";
                 DatePickerDialog dpd_create = new DatePickerDialog(getContext(), date_for_create, myCalendar_creaeDate
                         .get(Calendar.YEAR), myCalendar_creaeDate.get(Calendar.MONTH),
                         myCalendar_creaeDate.get(Calendar.DAY_OF_MONTH));
                 // The limit is the current instant. Today stays selectable and every later day is
                 // blocked.
                 dpd_create.getDatePicker().setMaxDate(System.currentTimeMillis());

                 dpd_create.show();
                 break;

             // Priority options are Low, Medium and High with ids 0, 1 and 2. passId is reset to
             // -1 first, and then set to the id whose text equals the field, ignoring case, so the
             // dialog can mark the current choice. The picked id goes into priorityId.
             case R.id.priority:
                 List<DocTaskStatus> docTaskStatusList = new ArrayList<>();
                 DocTaskStatus docTaskStatus = new DocTaskStatus();
                 docTaskStatus.setId(0);
                 docTaskStatus.setValue("Low");
                 docTaskStatusList.add(docTaskStatus);


                 DocTaskStatus docTaskStatus1 = new DocTaskStatus();
                 docTaskStatus1.setId(1);
                 docTaskStatus1.setValue("Medium");
                 docTaskStatusList.add(docTaskStatus1);

                 DocTaskStatus docTaskStatus2 = new DocTaskStatus();
                 docTaskStatus2.setId(2);
                 docTaskStatus2.setValue("High");
                 docTaskStatusList.add(docTaskStatus2);

                 passId = -1;
                 for (int i = 0; i < docTaskStatusList.size(); i++) {
                     if (docTaskStatusList.get(i).getValue().equalsIgnoreCase(priority.getText().toString())) {
                         passId = docTaskStatusList.get(i).getId();
                     }
                 }


                 final SnagPriorityDialog priorityDialog = new SnagPriorityDialog(getContext(), docTaskStatusList, "Priority",passId);
                 priorityDialog.setCanceledOnTouchOutside(false);
                 priorityDialog.setCancelable(true);
                 priorityDialog.show();


                 priorityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                     @Override
                     public void snagPriorityValueSelected(String value, int id) {
                         priority.setText(value);
                         priorityId = id;
                     }
                 });
                 break;

             // Rectifiable options are Yes with id 0 and No with id 1. The picked id is stored in
             // isRectifiableId.
             case R.id.rectification_status:
                 List<DocTaskStatus> docTaskStatusList1 = new ArrayList<>();
                 DocTaskStatus docTaskStatus3 = new DocTaskStatus();
                 docTaskStatus3.setId(0);
                 docTaskStatus3.setValue("Yes");
                 docTaskStatusList1.add(docTaskStatus3);
                 DocTaskStatus docTaskStatus4 = new DocTaskStatus();
                 docTaskStatus4.setId(1);
                 docTaskStatus4.setValue("No");
                 docTaskStatusList1.add(docTaskStatus4);

                 for (int i = 0; i < docTaskStatusList1.size(); i++) {
                     if (docTaskStatusList1.get(i).getValue().equalsIgnoreCase(rectification_status.getText().toString())) {
                         passId = docTaskStatusList1.get(i).getId();
                     }
                 }


                 final SnagPriorityDialog priorityDialog2 = new SnagPriorityDialog(getContext(), docTaskStatusList1, "Rectifiable",passId);
                 priorityDialog2.setCanceledOnTouchOutside(false);
                 priorityDialog2.setCancelable(true);
                 priorityDialog2.show();


                 priorityDialog2.setSnagPriorityListener(new SnagPriorityListener() {
                     @Override
                     public void snagPriorityValueSelected(String value, int id) {
                         rectification_status.setText(value);
                         isRectifiableId = id;
                     }
                 });

                 break;

             // Severity uses the same Low, Medium and High ids, 0 to 2, as priority. The picked id
             // goes into severityId.
             case R.id.severity:
                 List<DocTaskStatus> severityList = new ArrayList<>();
                 DocTaskStatus docTaskStatus5 = new DocTaskStatus();
                 docTaskStatus5.setId(0);
                 docTaskStatus5.setValue("Low");
                 severityList.add(docTaskStatus5);
                 DocTaskStatus docTaskStatus6 = new DocTaskStatus();
                 docTaskStatus6.setId(1);
                 docTaskStatus6.setValue("Medium");
                 severityList.add(docTaskStatus6);
                 DocTaskStatus docTaskStatus7 = new DocTaskStatus();
                 docTaskStatus7.setId(2);
                 docTaskStatus7.setValue("High");
                 severityList.add(docTaskStatus7);


                 for (int i = 0; i < severityList.size(); i++) {
                     if (severityList.get(i).getValue().equalsIgnoreCase(severity.getText().toString())) {
                         passId = severityList.get(i).getId();
                     }
                 }


                 final SnagPriorityDialog severityDialog = new SnagPriorityDialog(getContext(), severityList, "Severity",passId);
                 severityDialog.setCanceledOnTouchOutside(false);
                 severityDialog.setCancelable(true);
                 severityDialog.show();


                 severityDialog.setSnagPriorityListener(new SnagPriorityListener() {
                     @Override
                     public void snagPriorityValueSelected(String value, int id) {
                         severity.setText(value);
                         severityId = id;
                     }
                 });



                 break;



             // Sets the userProjCheckd preference before opening the dialog. The dialog gets the
             // full user list, the current selection and order_id. A pick replaces the single
             // resolve entry, tagged with createResolveUsers, and requests that user's details so
             // that agency is filled.
             case R.id.to_be_fixed_by:
                 editor = sharedpreferences.edit();
                 editor.putString("userProjCheckd", "true");
                 editor.apply();
                 if (commonService.checkConnection()) {
                     final SnagFixedByDialog snagFixedByDialog = new SnagFixedByDialog(getContext(), userListResponses, "To Be Rectified By", userDialogListTemp,order_id);
                     snagFixedByDialog.setCancelable(true);
                     snagFixedByDialog.setCanceledOnTouchOutside(false);
                     snagFixedByDialog.show();

                     snagFixedByDialog.setSnagFixedByListener(new SnagFixedByListener() {
                         @Override
                         public void snagFixedByValueSelected(List<GetUserListResponse> userListResponse) {
                             userDialogListTemp = userListResponse;
                             to_be_fixed_by.setText(userListResponse.get(0).getUserName());
                             toBeFixedByLoginName = userListResponse.get(0).getLoginName();

                             if(ncrResolveUserList.size()>0) {
                                 ncrResolveUserList.clear();
                             }
                             NCRResolveUser ncrResolveUser=new NCRResolveUser();
                             ncrResolveUser.setOPERATION_ID(createResolveUsers);
                             ncrResolveUser.setUSER_ID(userListResponse.get(0).getUserId());
                             ncrResolveUserList.add(ncrResolveUser);

                             if (commonService.checkConnection()) {
                                 pd.show();
                                 createSnagPresenter.getUserDetailsPre(toBeFixedByLoginName);
                             }

                         }
                     });
                 }
                 break;

             // Starts the group flow: the list response opens GroupsDialog, and picking a group
             // loads details that pre-fill the empty fields.
             case R.id.group_detail_btn:
                 if (commonService.checkConnection()) {
                     pd.show();
                     createNcrPresenter.getNcrGroupListPre(order_id);
                 }
                 break;

             // Asks for storage and camera permission together. The source chooser appears only
             // when both are granted. "device" opens the system document picker and "camera"
             // starts SmartCameraPage with attachment type createSnag. A permanent denial of
             // either permission opens the settings prompt instead.
             case R.id.img_view_add:
                 if(commonService.checkConnection()) {
                     Activity activity = ((Activity) getContext());
                     Dexter.withActivity(activity)
                             .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                             .withListener(new MultiplePermissionsListener() {
                                 @Override
                                 public void onPermissionsChecked(MultiplePermissionsReport report) {
                                     if (report.areAllPermissionsGranted()) {
                                         ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(getContext(), "");
                                         chooserDialogRelatedLink.show();
                                         chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                             @Override
                                             public void relatedItemDialogValue(String source, String destination) {

                                                 if (source.equalsIgnoreCase("device")) {
                                                     showChooser();
                                                 }
                                                 if (source.equalsIgnoreCase("camera")) {
                                                     Intent intent = new Intent(getContext(), SmartCameraPage.class);
                                                     intent.putExtra("Type_Of_Attachment", "createSnag");
                                                     startActivity(intent);
                                                 }

                                             }

                                             @Override
                                             public void relatedItemDialogError(String msg) {

                                             }
                                         });
                                     }

                                     /* check for permanent denial of any permission */
                                     if (report.isAnyPermissionPermanentlyDenied()) {
                                         // permission is denied permanently, navigate user to app settings
                                         commonService.showSettingsDialog(activity);
                                     }
                                 }

                                 @Override
                                 public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                     // Continues straight to the system permission prompt instead
                                     // of showing a custom rationale first.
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
                 }
                 break;

             // Required fields are checked in this order: number, description, discipline and
             // area. Each failure shows the same message. Number and description must also contain
             // a non-space character. A blank category is sent as id 0, and a blank rectifier
             // empties the resolve list so no stale resolver is sent. Both dates are converted to
             // the send pattern, and an empty target becomes "".
             case R.id.fab_create_ncr:
                 String str_sng_num=snag_num.getText().toString();
                 String str_desc=desc.getText().toString();
                 String str_location=location.getText().toString();
                 String str_notes=notes.getText().toString();

                 if(commonService.checkConnection()) {
                     if (str_sng_num.equalsIgnoreCase("") || str_sng_num.trim().length() == 0) {
                         commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                     } else if (str_desc.equalsIgnoreCase("") || str_desc.trim().length() == 0) {
                         commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                     } else if (discipline.getText().toString().equalsIgnoreCase("")) {
                         commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                     }
                     else if (area.getText().toString().equalsIgnoreCase("")) {
                         commonService.showToast(getContext().getString(R.string.specify_req_field_str), getContext());
                     }

                     else {
                         if (defect_category.getText().toString().equalsIgnoreCase("")) {
                             defect_cat_id = 0;
                         }

                         if (to_be_fixed_by.getText().toString().equalsIgnoreCase("")) {
                             ncrResolveUserList.clear();
                         }

                         pd.show();
                             String createdDate=ConvertDateFormats(created_date.getText().toString());
                             String target_date_send=ConvertDateFormats(target_date.getText().toString());
                         createNcrPresenter.getCreateNcrPre(0, order_id, str_sng_num,
                                 str_desc, defect_cat_id, origin_id,
                                 areaId, str_location, priorityId, createdDate, target_date_send,
                                 str_notes,severityId,ncrResolveUserList,ncrNotificationUserList,ncrClosureUserList,
                                 snagStatusFilesListTemp,docIds,diskFileDetailListNew,approverId);
                     }
                 }

                 break;
         }
    }

    /**
     * Re-encodes a display-pattern date with the send pattern by changing the numeric month into
     * its short name in the default locale. Empty input returns "", and text that fails to parse
     * also returns "" after logging, so a bad date is sent as empty.
     */
    private String ConvertDateFormats(String date) {
        String date_str="";
        if(!date.equalsIgnoreCase("")) {
            Date date_from = null;
            try {
                date_from = new SimpleDateFormat(patternDate_show).parse(date);

                date_str = new SimpleDateFormat(patternDate_to_send).format(date_from);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date_str;
    }

    /**
     * Opens the system document picker for images only. Multiple selection is allowed and only
     * local content is offered. The result comes back to onActivityResult under REQUEST_CODE.
     */
    private void showChooser() {
        try {
            Intent uploadDoc = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            uploadDoc.addCategory(Intent.CATEGORY_OPENABLE);
            uploadDoc.setType("image/*");

            uploadDoc.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            uploadDoc.putExtra(Intent.EXTRA_LOCAL_ONLY, true);//Setting to retrieve only local resources

            startActivityForResult(uploadDoc, REQUEST_CODE);

        } catch (Exception e) {
            Log.d("e",e.toString());

        }
    }

    /**
     * Starts a new upload batch. The earlier batch's state and the counter are reset before any
     * new path is added. A single pick comes back through getData and a multiple pick through
     * ClipData. Each URI is turned into a file path, and control characters in it become "/". A
     * cancelled pick has null data and changes nothing beyond the reset.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            try {
                snagStatusFilesListGlobal.clear();
                pathLocal.clear();
                uris.clear();
                globalCounter=0;

                if (data != null) {
                    if (data.getClipData() == null) {
                        Uri uri = data.getData();
                        uris.add(uri);
                        } else {
                    Log.d("data",""+data);
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            uris.add(uri);
                        }
                    }

                    for (int i=0;i<uris.size();i++) {
                        String abc = FileUtils.getPath(getContext(),uris.get(i));


                        String str_xml3 = abc.replaceAll("\\p{C}", "/");

                        pathGlobal.add(str_xml3);
                        pathLocal.add(str_xml3);

                    }
                    Log.d("path",""+pathLocal);

                    pd.show();
                    // The type and size check returns a message; an empty one means every file
                    // passed. filterStringPath then narrows pathLocal, and any remaining paths are
                    // uploaded once the message dialog is closed.
                    String msg =commonService.multipleFileTypeAndSizeManage(pathLocal);
                    pathLocal=commonService.filterStringPath(pathLocal);
                    pd.dismiss();
                    if(msg.equalsIgnoreCase("")){
                        // Only the first file is started here. Each later file starts from
                        // onTaskCompleted, so uploads never overlap.
                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter),globalCounter,this).execute();
                    }else{

                        final CustomHtmlDialog customHtmlDialog=new CustomHtmlDialog(getContext(),msg);
                        customHtmlDialog.show();
                        customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                            @Override
                            public void customHtmlDiloagClosed() {
                                if(pathLocal.size()>0) {
                                    new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateNcrTab1Fragment.this).execute();
                                }
                            }
                        });

                    }


                }
            } catch (Exception e) {
               Log.d(TAG, "onActivityResult: " + e.getMessage());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Index in pathLocal of the file now uploading. It is reset to 0 whenever a new batch starts.
     */
    int globalCounter=0;
    /**
     * Called after each file upload with the temporary server name. It records the file and then
     * either starts the next one or, for the last file, sends the whole batch to manageFileApi.
     * With three paths: counter 0 records and moves to 1, counter 1 records and moves to 2, and
     * counter 2 is not below 2, so it records and sends. When offline at that point, the last file
     * is not recorded or sent.
     */
    @Override
    public void onTaskCompleted(String fileName) {
        // Upload the files one after another, then register them all at once
        if (globalCounter < pathLocal.size() - 1) {
            SnagStatusFiles files1 = new SnagStatusFiles();
            files1.setFileName(pathLocal.get(globalCounter));
            files1.setTempFileName(fileName);
            snagStatusFilesListGlobal.add(files1);
            globalCounter++;
            new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, this).execute();
        } else {
            if (commonService.checkConnection()) {
                SnagStatusFiles files1 = new SnagStatusFiles();
                files1.setFileName(pathLocal.get(globalCounter));
                files1.setTempFileName(fileName);
                snagStatusFilesListGlobal.add(files1);

                List<DefectThumbnilCreation> creationList = new ArrayList<>();

                for (int i = 0; i < snagStatusFilesListGlobal.size(); i++) {
                    // Backslashes become forward slashes so that File.getName takes the last path
                    // segment as the display name.
                    String str_xml3 = snagStatusFilesListGlobal.get(i).getFileName().replaceAll("\\\\", "/");

                    File file = new File(str_xml3);
                    DefectThumbnilCreation defectThumbnilCreation = new DefectThumbnilCreation();
                    defectThumbnilCreation.setFileName(file.getName());
                    defectThumbnilCreation.setEncodedFileName(snagStatusFilesListGlobal.get(i).getTempFileName());
                    creationList.add(defectThumbnilCreation);
                }

                CommonServicePresenter commonServicePresenter = new CommonServicePresenter(CreateNcrTab1Fragment.this);
                commonServicePresenter.manageFileApi(creationList);
                pd.show();
            }
        }
    }
    /**
     * When this tab stops being visible, hides the keyboard and closes all three person
     * drop-downs. This happens only when the fragment was visible and some view in the activity
     * still has focus.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && !isVisibleToUser) // Only manage when already fragment visible and when getting out
        {
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

    /**
     * Drops the sticky camera-image and close-dialog events so that a later registration does not
     * replay them, then unregisters from EventBus, matching the register call in onCreateView.
     */
    @Override
    public void onDetach() {
        ImageDataCamera stickyEvent = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);
        if(stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }

        CloseDialogEvent stickyEvent1 = EventBus.getDefault().removeStickyEvent(CloseDialogEvent.class);
        if(stickyEvent1 != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent1);
        }
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * Sticky delivery lets an image posted while this fragment was not registered, such as during
     * the camera screen, arrive as soon as it registers. The image then goes through the same
     * batch reset, validation and one-at-a-time upload as a pick from the device, here as a batch
     * of one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDataCamera event) {

        Log.d("Message",event.getImage());
        pathLocal.clear();
        globalCounter=0;
        snagStatusFilesListGlobal.clear();
                    Log.d("path",event.getImage());
                    String str_xml3 = event.getImage().replaceAll("\\p{C}", "/");

                    pathGlobal.add(str_xml3);
                    pathLocal.add(str_xml3);
                    pd.show();
                    String msg=commonService.multipleFileTypeAndSizeManage(pathLocal);
                    pathLocal=commonService.filterStringPath(pathLocal);
                    pd.dismiss();
                    if(msg.equalsIgnoreCase("")){
                        new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter),globalCounter,this).execute();
                    }else{

                        final CustomHtmlDialog customHtmlDialog=new CustomHtmlDialog(getContext(),msg);
                        customHtmlDialog.show();
                        customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                            @Override
                            public void customHtmlDiloagClosed() {
                                if(pathLocal.size()>0) {
                                    new UploadMultipleFileToVault(getContext(), pathLocal.get(globalCounter), globalCounter, CreateNcrTab1Fragment.this).execute();
                                }
                            }
                        });
                    }


    }

    /**
     * A close_dialog event takes the same exit as a successful create response.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDialogEvent event) {
        if(event.getClose().equalsIgnoreCase("close_dialog")) {
            navigateToNextActivity();
        }
    }

    /**
     * Leaves the form only when process_status is not -1. It clears the isSnagNumLoaded flag,
     * shows the success toast and opens the list or status-count activity according to fromCount,
     * finishing this activity. For any other fromCount value the toast still shows but no
     * navigation happens.
     */
    private void navigateToNextActivity() {
        if(process_status!=-1){
            editor=sharedpreferences.edit();
            editor.remove("isSnagNumLoaded");
            editor.apply();

            commonService.showToast("Non Conformance Created Successfully", getContext());

            if(fromCount.equalsIgnoreCase("")) {
                Intent intent = new Intent(getContext(), NcrListActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);
                intent.putExtra("ncr_Status", ncrStatus);
                intent.putExtra("origin_id",originId);
                intent.putExtra("property_value",property);
                // The property value is sent under both keys, property_value and ncr_Property.
                intent.putExtra("ncr_Property",property);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.exit2,R.anim.enter2);
                getActivity().finish();

            }else if(fromCount.equalsIgnoreCase("status count")){
                Intent intent = new Intent(getContext(), NcrStatusCountActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("project_number", project_number);
                intent.putExtra("project_description", project_description);

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.exit2,R.anim.enter2);
                getActivity().finish();
            }
        }
    }

    /**
     * Replaces docIds with the event's ids, keeping the first occurrence of each in order. For
     * example 4, 7, 4, 9 becomes 4, 7, 9. This subscription is not sticky, so ids posted while the
     * fragment is unregistered are not received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnagTabEvent event) {

        docIds = new ArrayList<>();
        docIds.clear();
        for (int i = 0; i < event.getDocIdList().size(); i++) {
            docIds.add(event.getDocIdList().get(i));
        }

        // Remove duplicates while keeping order
        LinkedHashSet<Integer> uniqueElements = new LinkedHashSet<Integer>();
        uniqueElements.addAll(docIds);
        docIds.clear();
        docIds.addAll(uniqueElements);
    }

    /**
     * Replaces the disk-file list with the one carried by the event. The create button sends that
     * list as it stands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileDiskEvent event) {

        diskFileDetailListNew = new ArrayList<>();
        diskFileDetailListNew = event.getFileSelectList();
    }

    /**
     * Ids chosen in the form and sent at submit. As int fields they start at 0 until a dialog, a
     * group default or the defaults in onCreateView set them, and templateId is set by
     * createNumberingTemplate.
     */
    int templateId;
    int defect_cat_id;
    int areaId;
    int priorityId;
    int severityId;
    int isRectifiableId;


    /**
     * Routes each added token by its from tag. An approver token sets approverId. A notify or
     * closure token appends a user entry tagged with its operation id. Adding the same user twice
     * appends two entries.
     */
    @Override
    public void onTokenAdded(Person token) {
        if (token.getFrom().equalsIgnoreCase("snag_approver")) {
            approverId = token.getUserId();
        } else if (token.getFrom().equalsIgnoreCase("snag_notify")) {
            NCRNotificationUser ncrNotificationUser=new NCRNotificationUser();
            ncrNotificationUser.setOPERATION_ID(createNotificationUsers);
            ncrNotificationUser.setUSER_ID(token.getUserId());
            ncrNotificationUserList.add(ncrNotificationUser);

        } else if (token.getFrom().equalsIgnoreCase("snag_authoriseClosure")) {

            NCRClosureUser ncrClosureUser=new NCRClosureUser();
            ncrClosureUser.setOPERATION_ID(createClosureUsers);
            ncrClosureUser.setUSER_ID(token.getUserId());
            ncrClosureUserList.add(ncrClosureUser);
        }
    }

    /**
     * Removes entries whose user id matches the removed token, and clears approverId for the
     * approver picker. The remove calls run inside a loop with a rising index.
     */
    @Override
    public void onTokenRemoved(Person token) {
        if (token.getFrom().equalsIgnoreCase("snag_notify")) {
                for (int i = 0; i < ncrNotificationUserList.size(); i++) {
                    if (token.getUserId() == ncrNotificationUserList.get(i).getUSER_ID()) {
                        ncrNotificationUserList.remove(i);
                    }
                }
            } else if (token.getFrom().equalsIgnoreCase("snag_authoriseClosure")) {
                for (int i = 0; i < ncrClosureUserList.size(); i++) {
                    if (token.getUserId() == ncrClosureUserList.get(i).getUSER_ID()) {
                        ncrClosureUserList.remove(i);
                    }
                }
            }
            else if (token.getFrom().equalsIgnoreCase("snag_approver")) {

                approverId=null;
            }

    }
    @Override
    public void onTokenIgnored(Person token) {

    }



    /**
     * Operation ids set on resolve, notification and closure user entries before they are sent
     * with the create request.
     */
    int createResolveUsers=3;
    int createNotificationUsers=5;
    int createClosureUsers=7;
    /**
     * Shows the attached images in a horizontal row. The constructor copies the given files and
     * also rebuilds snagStatusFilesListTemp with the same items, so the list submitted by the
     * create button always matches what is on screen. A non-empty list hides the empty-gallery
     * placeholder.
     */
    public class NcrImageAdapter extends RecyclerView.Adapter<NcrImageAdapter.ViewHolder> {

        List<SnagStatusFiles> snagStatusFilesList;
        public NcrImageAdapter(List<SnagStatusFiles> ncrFiles) {
            this.snagStatusFilesList = new ArrayList<>();
            snagStatusFilesListTemp.clear();
            for(SnagStatusFiles snagStatusFiles1:ncrFiles){
                this.snagStatusFilesList.add(snagStatusFiles1);
                snagStatusFilesListTemp.add(snagStatusFiles1);
            }
            if(ncrFiles.size()>0){
                set_image.setVisibility(View.GONE);
            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_row, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Rows are marked not recyclable and load their image from the local file path with Glide.
         * The row's file is also used for the full-size preview when the image is tapped.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            try {

                viewHolder.setIsRecyclable(false);
                File file = new File(snagStatusFilesList.get(position).getFileName());
                imageUri = Uri.fromFile(file);

                Glide.with(getContext()).load(imageUri).into(viewHolder.snag_img_view);
                viewHolder.remove_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mark matching entries with null, then drop all nulls
                        for(int i=0;i<snagStatusFilesListTemp.size();i++){
                            if(snagStatusFilesListTemp.get(i).getTempFileName().equalsIgnoreCase(snagStatusFilesList.get(position).getTempFileName())){
                                snagStatusFilesListTemp.remove(i);
                                snagStatusFilesListTemp.add(i,null);
                            }
                        }

                        while(snagStatusFilesListTemp.remove(null)){}

                        // The adapter's own copy loses the row at the position captured when it
                        // was bound. notifyDataSetChanged rebinds every row so the captured
                        // positions are fresh again, and an empty result shows the placeholder.
                        snagStatusFilesList.remove(position);
                        snagStatusFilesList.add(position,null);
                        while(snagStatusFilesList.remove(null)){}
                        notifyDataSetChanged();
                        if(snagStatusFilesList.size()==0){
                            set_image.setVisibility(View.VISIBLE);
                        }
                    }
                });

                viewHolder.snag_img_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens a full-size preview of the local file in snag_create mode.
                        SnagViewImageDialog snagViewImageDialog = new SnagViewImageDialog(getContext(), Uri.fromFile(file), "snag_create");
                        snagViewImageDialog.setCancelable(true);
                        snagViewImageDialog.setCanceledOnTouchOutside(false);
                        snagViewImageDialog.show();
                    }
                });


            }catch(Exception e){
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
            }
        }

        @Override
        public int getItemCount() {
            return snagStatusFilesList.size();
        }

        /**
         * Holds the row views. The download icon is always hidden in this adapter.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView snag_img_view,remove_img,download_img;

            public ViewHolder(View view) {
                super(view);

                snag_img_view = (ImageView) view.findViewById(R.id.snag_img_view);
                remove_img = (ImageView) view.findViewById(R.id.remove_img);
                download_img = (ImageView) view.findViewById(R.id.download_img);
                download_img.setVisibility(View.GONE);

            }
        }
    }



}
