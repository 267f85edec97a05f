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

/**
 * Fragment for editing the details of a snag.
 */
public class EditSnagFragment1 extends Fragment implements  SnagEditTab1View,View.OnClickListener, TokenCompleteTextView.TokenListener<Person>, OnMultipleFileUploaded {

    private static final String TAG = "EditSnagFragment1";
    private static final int REQUEST_CODE = 6384;
    ContactsCompletionView completionView_notify,completionView_authorise_closure,completionView_approver;
    Person[] personList_Notify,personList_AuthoriseClosure,personList_Approve;
    /**
     * The preference file name is public so other screens open the same SharedPreferences file.
     */
    public  static final String mypreference = "mypref";
    View view;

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
    List<String> pathGlobal,pathLocal;
    List<Uri> uris;
    String date_from = "";
    /**
     * Operation codes: creating resolve, notification and closure users uses 3, 5 and 7. Each
     * matching remove code below is one higher.
     */
    int createResolveUsers = 3;
    int createNotificationUsers = 5;
    int createClosureUsers = 7;

    int removeResolveUsers = 4;
    int removeNotificationUsers = 6;
    int removeClosureusers = 8;
    int globalCounter = 0;


    int uniqueFileId = 1;
    int uniqueFileTab2 = 1;
    boolean isApprover = false;
    boolean isToBeFixedBy = false;
    boolean isAuthoriseClosure = false;
    boolean isCreator = false;
    Boolean isApprover1 = false;
    Boolean isToBeFixedBy1 = false;
    Boolean isAuthorizeClosure1 = false;

    Boolean flag = false;
    Boolean flag2 = false;
    List<SnagImages> snagImagesList,snagImagesTemp;
    List<SnagDetailsCustomDocuments> snagDetailsDocumentsList,snagDetailsDocumentsListRemoval,snagDetailsDocumentsListAdd;

    List<SnagCustomFiles> snagFilesList,snagFilesremoval,snagFilesAdd;

    List<SnagNotificationCustomUsers> snagDetailsNotificationUsersList;
    List<SnagClosureCustomUsers> snagDetailsClosureUsersList;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    CommonService commonService;
    SnagDetailsPage snagDetailsPage;
    SnagHeader snagHeader;
    Calendar myCalendar,myCalendar_creaeDate;
    DatePickerDialog.OnDateSetListener date,date_for_create;
    DatePickerDialog dialog;
    TransparentProgressDialog pd;
    FloatingActionButton fab_create_snag,fab_update_snag;
    LinearLayout fab_sheet_item_update,fab_sheet_item_update_status;



    Integer snagId;

    Integer userId;
    String orderId;
    CreateSnagPresenter createSnagPresenter;
    SnagEdittab1Presenter snagEdittab1Presenter;
    List<DefectCategoryCustomClass> defectCategoryCustomClassList;
    List<DisciplineCustomClass> disciplineCustomClassList,disciplineCustomClassListTemp;
    List<DisciplineNewCustomClass> disciplineNewCustomClassList,disciplineNewCustomClassListTemp;
    List<AreaList> areaListsTemp;
    List<UserDetailsListResponse> userDetailsResponseList;
    List<GetUserListResponse> userListResponses,userDialogListTemp,userApproverListTemp;

    List<SnagResolveUser> snagResolveUserList,snagResolveRemoveuserList;
    List<SnagNotificationUser> snagNotificationUserList,snagNotificationRemoveuserList;
    List<SnagClosureUser> snagClosureUserList,snagClosureRemoveuserList;
    List<SnagResolveCustomUsers> snagResolveCustomUsersList,snagResolveCustomUsersListRemoval;
    Integer snagStatus,snagStatusNew;
    int passId,origin_id,severityId,priorityId;

    Boolean flagStatus = false,isEdited = false;

    ArrayList<SnagStatusClass> snagStatus_rectification;

    /**
     * "hh" is the 12-hour clock and "aaa" the AM/PM marker, so 23:59 renders as "11:59 PM".
     */
    String patternDate_show = "dd/MM/yyyy hh:mm aaa";




    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.snag_edit_fragment1, container, false);


        return view;    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        sharedpreferences = getContext().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        pd = new TransparentProgressDialog(getContext());
        commonService = new CommonService();

        // The snag id falls back to -1 when the argument is missing. The two status arguments fall
        // back to 0, the Bundle.getInt default.
        snagId = getArguments().getInt("snag_id", -1);
        orderId = getArguments().getString("order_id");
        snagStatus = getArguments().getInt("snag_Status");
        snagStatusNew = getArguments().getInt("snag_Status_new");


        // Lists, view lookups, listeners and adapters are all set up only when a connection is
        // available. Without one, the fragment shows the inflated layout with every field still
        // null.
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
            // This cast assumes the fragment's context is its host Activity. It throws
            // ClassCastException otherwise.
            activity = (Activity) getContext();

            // These assignments replace the empty lists created above with the ones CommonService
            // builds.
            docTaskStatusesList_priority = commonService.initializePriority();
            docTaskStatusesList_severity = commonService.initializeSeverity();

            snagStatus_rectification= commonService.initializerectificatinStatus(getContext());

            commonService.disableCopyPaste(snag_num);
            commonService.disableCopyPaste(desc);
            commonService.disableCopyPaste(location);
            commonService.disableCopyPaste(notes);

            notes.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While notes has focus, the parent is told not to intercept touches, so the
                    // multi-line field scrolls itself instead of the enclosing scroll container.
                    if (notes.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // ACTION_MASK drops the pointer-index bits so the action compares
                        // correctly in multi-touch events.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    // Returning false lets the EditText handle the event normally, caret and
                    // selection included.
                    return false;
                }
            });

            ln_documents_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GONE removes the section from layout entirely, so the cards below move up
                    // instead of leaving a blank gap.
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



            fab_create_snag.setOnClickListener(this);

            fab_update_snag.setOnClickListener(this);

            int day = myCalendar.get(Calendar.DAY_OF_MONTH);
            int month = myCalendar.get(Calendar.MONTH);
            int year = myCalendar.get(Calendar.YEAR);





            date = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged.
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // A picked target date is pinned to 23:59:00, so the whole chosen day counts.
                    // Picking 5 March shows as "05/03/<year> 11:59 PM" with patternDate_show.
                    myCalendar.set(Calendar.HOUR_OF_DAY,23);
                    myCalendar.set(Calendar.MINUTE,59);
                    myCalendar.set(Calendar.SECOND,0);
                    updateLabel();
                }
            };


            date_for_create = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Only year, month and day are set here, so the create date keeps the time of
                    // day taken when myCalendar_creaeDate was created.
                    myCalendar_creaeDate.set(Calendar.YEAR, year);
                    myCalendar_creaeDate.set(Calendar.MONTH, monthOfYear);
                    myCalendar_creaeDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    updateLabel();
                }
            };

            ArrayAdapter<SnagStatusClass> snagStatusAdapter = new ArrayAdapter<SnagStatusClass>(getContext(), R.layout.custom_spinner_item, snagStatus_rectification);
            snagStatusAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            spinner_rectification_status.setAdapter(snagStatusAdapter);


            // The image strip scrolls horizontally in normal, non-reversed order.
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            snag_image_recycler.setLayoutManager(layoutManager);

            // The header starts with operation id 1 before any fields are edited.
            snagHeader.setOPERATION_ID(1);

            createSnagPresenter = new CreateSnagPresenter(this);
            // The user list for "snag_notify" is requested for this order. The progress dialog is
            // shown after the call, and nothing in this method dismisses it.
            if(commonService.checkConnection()){
                createSnagPresenter.getUsersPreSnag("snag_notify",orderId);
                pd.show();
            }

        }

        super.onViewCreated(view, savedInstanceState);
    }

    // Clears the field (and its related selection) when the drawable at its end is tapped.
    private void clearEditTextValue(final EditText et, final String  fromWhichEt) {

        // This replaces any touch listener already set on et.
        et.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as hitting the end drawable only when its raw X lies within
                    // that drawable's width of the field's right edge. For example, with a right
                    // edge at 1000 and a 48-pixel icon, taps at X of 952 or more clear the field.
                    if(event.getRawX() >= (et.getRight() - et.getCompoundDrawables()[2].getBounds().width())) {
                        // Long-click is turned off on the first icon tap and is not restored
                        // anywhere in this listener.
                        et.setLongClickable(false);
                        // Tapping the icon on an already empty field changes nothing and does not
                        // call snagEdited().
                        if(!et.getText().toString().equalsIgnoreCase("")){
                            et.setText("");

                            // The keys are matched case-insensitively. An unknown key only empties
                            // the text and leaves snagHeader untouched.
                            if(fromWhichEt.equalsIgnoreCase("defect_category")){
                                snagEdited();
                                // Integer.MIN_VALUE is the value written for a cleared id. The
                                // discipline (ORIGIN_ID) and area (ORD_AREA_ID) branches use it
                                // too.
                                snagHeader.setDEFECT_CATEGORY_ID(Integer.MIN_VALUE);

                            }else if(fromWhichEt.equalsIgnoreCase("to_be_fixed_by")){
                                snagEdited();
                                if(snagResolveCustomUsersList!=null){
                                    for(int i=0;i<snagResolveCustomUsersList.size();i++){
                                        // This relies on userDialogListTemp holding the chosen
                                        // user at index 0 whenever to_be_fixed_by has text.
                                        if(snagResolveCustomUsersList.get(i).getLOGIN_NAME().equals(userDialogListTemp.get(0).getLoginName())){


                                            // The value 4 equals removeResolveUsers. The matching
                                            // user stays in the list and only its operation id
                                            // changes.
                                            snagResolveCustomUsersList.get(i).setOperationId(4);
                                        }
                                    }
                                }
                                userDialogListTemp.clear();
                                to_be_fixed_by.setText("");

                                // Agency is emptied together with to_be_fixed_by, so it never
                                // keeps a value after the resolver is cleared.
                                if(!agency.getText().toString().equalsIgnoreCase("")){
                                    agency.setText("");
                                }

                            }else if(fromWhichEt.equalsIgnoreCase("discipline")){
                                snagEdited();
                                disciplineNewCustomClassListTemp.clear();
                                discipline.setText("");
                                snagHeader.setORIGIN_ID(Integer.MIN_VALUE);
                            }else if(fromWhichEt.equalsIgnoreCase("area")){
                                snagEdited();
                                areaListsTemp.clear();
                                area.setText("");
                                area_description.setText("");
                                snagHeader.setORD_AREA_ID(Integer.MIN_VALUE);

                            }

                        }
                       
                        // Any ACTION_UP in the icon zone is consumed, even when the field was
                        // already empty, so the tap does not also reach the EditText's own
                        // handling.
                        return true;
                    }
                }
                // Touches outside the icon, and every non-UP action, fall through to normal
                // EditText handling.
                return false;
            }
        });
    }



}
