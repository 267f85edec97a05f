/*
 * Lets the user enter an achieved quantity and remarks for each task in a list passed in by
 * intent, pick an achieved date, and send every row with a non-zero quantity in one bulk update.
 * The adapter's constructor and its filter point the shared field sendSmartFolderTaskList at
 * whatever list is on screen, so the update button sends only visible rows. After a response,
 * failed rows are shown in an HTML dialog and the list is rebuilt from a search limited to the
 * displayed task IDs. Row attachments go through a security check, a permission request and a file
 * chooser or camera, and come back as sticky EventBus events that mark the row.
 */
package com.app.wrench.smartprojectBeta2;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.event.HasImageEvent;
import com.app.wrench.smartprojectBeta2.event.ImageDataCamera;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.CustomHtmlDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchSortOrder;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.ProgressUpdateResult;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.SearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SmartFolderTaskPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskRuleForUpdateQuantityPresenter;
import com.app.wrench.smartprojectBeta2.view.BulkUpdateQuantityView;
import com.app.wrench.smartprojectBeta2.widget.InputFilterDecimal;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for bulk quantity updates that also serves as the view callback target for the update,
 * security, folder-task and search presenters. Each callback dismisses the shared progress dialog
 * pd that the matching request showed.
 */
public class BulkUpdateQuantity extends BaseActivityNavigation implements View.OnClickListener, BulkUpdateQuantityView {
    ActionBar actionbar;
    FloatingActionButton fab_update_qty;
    List<SmartFolderTaskDetail> smartFolderTaskDetailList;
    TextView achieved_date;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    TaskRuleForUpdateQuantityPresenter taskRuleForUpdateQuantityPresenter;
    /**
     * Pattern for the on-screen achieved date label only; the value sent to the server is
     * formatted separately and encoded into encd_date.
     */
    String patternDate_show = "dd/MM/yyyy hh:mm a";
    String patternDate_to_send = "dd-MMM-yyyy hh:mm:ss a";
    /**
     * Encoded achieved date passed with each bulk update. onCreate fills it from the current time,
     * and updateLabel replaces it whenever the user picks a date, so it is never left empty after
     * onCreate.
     */
    String encd_date = "";
    CommonService commonService;
    TransparentProgressDialog pd;
    /**
     * sendSmartFolderTaskList is the same list object the adapter is showing, not a copy, and is
     * repointed by the adapter constructor and by publishResults. sendSmartFolderTaskListTemp is
     * rebuilt on each update press with only the rows that pass the quantity check. Response
     * results are paired with that Temp list by index.
     */
    List<SmartFolderTaskDetail> sendSmartFolderTaskList,sendSmartFolderTaskListTemp;
    /**
     * Gathers refreshed tasks in taskViewResponse whose IDs match a displayed row; it becomes the
     * new adapter list there.
     */
    List<SmartFolderTaskDetail> smartFolderTaskDetailRefreshListTemp;
    List<ProgressUpdateResult> progressUpdateResults;
    /**
     * Sent rows that the last update response reported as failed. Its size is compared with
     * sendSmartFolderTaskListTemp to decide whether a refresh search is needed after the error
     * dialog closes.
     */
    List<SmartFolderTaskDetail> sendSmartFolderTaskListErrorCount;
    SmartFolderTaskPresenter smartFolderTaskPresenter;
    List<String> pathGlobal;
    List<String> pathLocal;
    List<Uri> uris;

    String Folder_Name;
    Integer Folder_Criteria_Id;
    Integer Folder_Number;

    /**
     * Replaced by a new adapter after each refresh. searchText reads this field on every
     * keystroke, so filtering always targets the current adapter.
     */
    BulkQuantityAdapter bulkQuantityAdapter;
    RecyclerView task_list_recycler_view;
    LinearLayoutManager layoutManager;
    String image_url;
    String path1;
    String fromSearch;

    /**
     * Identifies the document chooser result in onActivityResult. Results carrying any other
     * request code are ignored there.
     */
    private static final int REQUEST_CODE = 6384;
    List<String> selectList;
    SearchView search;
    /**
     * Task list returned by taskViewResponse before it is narrowed to the displayed task IDs.
     */
    List<SmartFolderTaskDetail> smartFolderTaskDetailListRefreshed;
    RelativeLayout rl_search;
    TextView search_name_tv;

    /**
     * searchTaskList holds one SearchTask per search result row; the filter, criteria, details and
     * sort lists below are built once in onCreate and reused unchanged for every refresh search.
     */
    List<SearchTask> searchTaskList;
    List<SearchFilterFields> searchFilterFieldsList;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchDetails> searchDetailsList;
    List<SearchSortOrder> searchSortOrderList;
    /**
     * Rows rebuilt from each search response and shown by a new adapter. It is cleared at the
     * start of every response.
     */
    List<SmartFolderTaskDetail> selectList3;
    SearchPresenter searchPresenter;
    /**
     * These ints are copied into the single SearchDetails in onCreate, so reassigning them
     * afterwards does not change the request.
     */
    int pageNum=1,pageSize=20;

    LinearLayout ln_nodata;

    String AttachType = "";
    int globalCounter = 0 ;

    /**
     * One shared object reused by every row's next tap. The tapped row's values are written into
     * it and then stored as JSON in preferences before TaskDetailActivity opens.
     */
    ExistingAttachCustom existingAttachCustom;

    /**
     * Reads the task list from the "selectListTask" extra, sorts it and creates the presenters. It
     * then builds the search request used for refreshes, reads the folder extras, sets up views
     * and the achieved date, and shows the list in a new adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bulk_update_quantity);


        smartFolderTaskDetailList = (List<SmartFolderTaskDetail>) getIntent().getSerializableExtra("selectListTask");

        // Sorts by SmartFolderTaskDetail's natural ordering, so that class must be Comparable.
        // Search refreshes are sorted the same way, so the initial order and the refreshed order
        // agree.
        Collections.sort(smartFolderTaskDetailList);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);    //providing back button at actionbar

        commonService = new CommonService();
        pd = new TransparentProgressDialog(BulkUpdateQuantity.this);
        taskRuleForUpdateQuantityPresenter = new TaskRuleForUpdateQuantityPresenter(this);
        smartFolderTaskPresenter = new SmartFolderTaskPresenter(this);
        searchPresenter = new SearchPresenter(this);

        existingAttachCustom = new ExistingAttachCustom();

        pd.dismiss();
        // sharedpreferences comes from BaseActivityNavigation. The "mypref" file is where a row
        // tap stores imgPosition and NewTaskID, which onMessageEvent reads back later.
        sharedpreferences = getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        pathGlobal = new ArrayList<String>();
        pathLocal = new ArrayList<String>();
        uris = new ArrayList<Uri>();
        selectList = new ArrayList<String>();
        progressUpdateResults = new ArrayList<ProgressUpdateResult>();

        sendSmartFolderTaskList = new ArrayList<SmartFolderTaskDetail>();
        sendSmartFolderTaskListTemp = new ArrayList<SmartFolderTaskDetail>();
        smartFolderTaskDetailRefreshListTemp = new ArrayList<SmartFolderTaskDetail>();
        selectList3 = new ArrayList<SmartFolderTaskDetail>();
        sendSmartFolderTaskListErrorCount = new ArrayList<SmartFolderTaskDetail>();


        searchTaskList = new ArrayList<SearchTask>();
        searchSortOrderList = new ArrayList<SearchSortOrder>();
        searchFilterFieldsList = new ArrayList<SearchFilterFields>();
        searchCriteriaDetailsList = new ArrayList<SearchCriteriaDetails>();
        searchDetailsList = new ArrayList<SearchDetails>();

        //filter options

        SearchFilterFields searchFilterFields = new SearchFilterFields();
        // Each of the twenty column names added below has a matching case in
        // searchObjectResponseback's switch, which copies the returned value into a SearchTask.
        // Adding a column here without a case there means its value is dropped.
        searchFilterFields.setProcessID(1);
        searchFilterFields.setFieldName("TASK_NAME");
        searchFilterFieldsList.add(searchFilterFields);

        SearchFilterFields searchFilterFields2 = new SearchFilterFields();
        searchFilterFields2.setProcessID(1);
        searchFilterFields2.setFieldName("TASK_REVNO");
        searchFilterFieldsList.add(searchFilterFields2);

        SearchFilterFields searchFilterFields3 = new SearchFilterFields();
        searchFilterFields3.setProcessID(1);
        searchFilterFields3.setFieldName("PERCENT_COMPLETED");
        searchFilterFieldsList.add(searchFilterFields3);

        SearchFilterFields searchFilterFields4 = new SearchFilterFields();
        searchFilterFields4.setProcessID(1);
        searchFilterFields4.setFieldName("STATUS");
        searchFilterFieldsList.add(searchFilterFields4);

        SearchFilterFields searchFilterFields5 = new SearchFilterFields();
        searchFilterFields5.setProcessID(1);
        searchFilterFields5.setFieldName("ORDER_NO");
        searchFilterFieldsList.add(searchFilterFields5);

        SearchFilterFields searchFilterFields6 = new SearchFilterFields();
        searchFilterFields6.setProcessID(1);
        searchFilterFields6.setFieldName("DOC_NO");
        searchFilterFieldsList.add(searchFilterFields6);


        SearchFilterFields searchFilterFields7 = new SearchFilterFields();
        searchFilterFields7.setProcessID(1);
        searchFilterFields7.setFieldName("GENO_KEY");
        searchFilterFieldsList.add(searchFilterFields7);


        SearchFilterFields searchFilterFields8 = new SearchFilterFields();
        searchFilterFields8.setProcessID(1);
        searchFilterFields8.setFieldName("DOC_GENO_KEY");
        searchFilterFieldsList.add(searchFilterFields8);

        SearchFilterFields searchFilterFields9 = new SearchFilterFields();
        searchFilterFields9.setProcessID(1);
        searchFilterFields9.setFieldName("RULE_SET_ID");
        searchFilterFieldsList.add(searchFilterFields9);

        SearchFilterFields searchFilterFields10 = new SearchFilterFields();
        searchFilterFields10.setProcessID(1);
        searchFilterFields10.setFieldName("PROGRESS_VALUE_TYPE");
        searchFilterFieldsList.add(searchFilterFields10);

        SearchFilterFields searchFilterFields11 = new SearchFilterFields();
        searchFilterFields11.setProcessID(1);
        searchFilterFields11.setFieldName("BUDGETED_QUANTITY");
        searchFilterFieldsList.add(searchFilterFields11);

        SearchFilterFields searchFilterFields12 = new SearchFilterFields();
        searchFilterFields12.setProcessID(1);
        searchFilterFields12.setFieldName("EARNED_QUANTITY");
        searchFilterFieldsList.add(searchFilterFields12);

        SearchFilterFields searchFilterFields13 = new SearchFilterFields();
        searchFilterFields13.setProcessID(1);
        searchFilterFields13.setFieldName("TASK_UOM");
        searchFilterFieldsList.add(searchFilterFields13);

        SearchFilterFields searchFilterFields14 = new SearchFilterFields();
        searchFilterFields14.setProcessID(1);
        searchFilterFields14.setFieldName("FORECAST_QUANTITY");
        searchFilterFieldsList.add(searchFilterFields14);

        SearchFilterFields searchFilterFields15 = new SearchFilterFields();
        searchFilterFields15.setProcessID(1);
        searchFilterFields15.setFieldName("REMAINING_QUANTITY");
        searchFilterFieldsList.add(searchFilterFields15);

        SearchFilterFields searchFilterFields16 = new SearchFilterFields();
        searchFilterFields16.setProcessID(1);
        searchFilterFields16.setFieldName("DECIMAL_PRECISION");
        searchFilterFieldsList.add(searchFilterFields16);

        SearchFilterFields searchFilterFields17 = new SearchFilterFields();
        searchFilterFields17.setProcessID(1);
        searchFilterFields17.setFieldName("SHEET_NO");
        searchFilterFieldsList.add(searchFilterFields17);

        SearchFilterFields searchFilterFields18 = new SearchFilterFields();
        searchFilterFields18.setProcessID(1);
        searchFilterFields18.setFieldName("DOC_GENEALOGY_STRING");
        searchFilterFieldsList.add(searchFilterFields18);

        SearchFilterFields searchFilterFields19 = new SearchFilterFields();
        searchFilterFields19.setProcessID(1);
        searchFilterFields19.setFieldName("WBS_LEVEL_CODE");
        searchFilterFieldsList.add(searchFilterFields19);

        SearchFilterFields searchFilterFields20 = new SearchFilterFields();
        searchFilterFields20.setProcessID(1);
        searchFilterFields20.setFieldName("WBS_LEVEL_DESC");
        searchFilterFieldsList.add(searchFilterFields20);


        // Results are sorted by TASK_NAME on the server, but searchObjectResponseback sorts them
        // again with Collections.sort. The displayed order therefore follows
        // SmartFolderTaskDetail's natural ordering.
        SearchSortOrder searchSortOrder = new SearchSortOrder();
        searchSortOrder.setFieldName("TASK_NAME");
        searchSortOrder.setProcessID(1);
        searchSortOrder.setSortOrder(0);
        searchSortOrderList.add(searchSortOrder);


        // The only search criterion, an IS_SUMMARY field with value "0". Each refresh call also
        // passes the comma-separated displayed task IDs as a separate argument.
        SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
        searchCriteriaDetails.setOperator(0);
        searchCriteriaDetails.setRangeId(0);
        searchCriteriaDetails.setProcessID(1);
        searchCriteriaDetails.setFieldName("IS_SUMMARY");
        searchCriteriaDetails.setFieldValue("0");
        searchCriteriaDetailsList.add(searchCriteriaDetails);

        // Single page request: page pageNum with pageSize rows, taken from the fields when this
        // line runs.
        SearchDetails searchDetails2 = new SearchDetails();
        searchDetails2.setProcessID(1);
        searchDetails2.setRowCount(pageSize);
        searchDetails2.setPageNumber(pageNum);
        searchDetails2.setSearchPurpose(0);
        searchDetailsList.add(searchDetails2);

        // Missing int extras become -1 and missing strings become null. The "Folder_Criteria_id"
        // key is read here and written back with the same spelling in onBackPressed.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            Folder_Number = extras.getInt("Folder_Number", -1);
            Folder_Name = extras.getString("Folder_Name", null);
            Folder_Criteria_Id = extras.getInt("Folder_Criteria_id", -1);
            fromSearch = extras.getString("fromSearch", null);
        } else {
            Log.d("Error", "Parameters not passed");
        }

        // Must run before the two listener calls below, because it assigns achieved_date and
        // fab_update_qty; called later, those fields would still be null.
        initView();

        achieved_date.setOnClickListener(this);
        fab_update_qty.setOnClickListener(this);

        myCalendar = Calendar.getInstance();
        // Builds the date listener that the achieved_date click hands to DatePickerDialog, so it
        // has to exist before the first click.
        datepickerForCreate();

        // Default encoded date is the current time. It is sent unchanged unless the user picks a
        // day through the date dialog.
        encd_date = commonService.DateEncode(commonService.DateEncodeConversion());

        // The label shows the current time in the display pattern. It is computed apart from
        // encd_date, which commonService encodes on its own.
        SimpleDateFormat sdf = new SimpleDateFormat(patternDate_show, Locale.getDefault());

        Date date = new Date();
        String strDate = sdf.format(date);

        achieved_date.setText(strDate);

        // The adapter and search listener are set up only when the extra held a list. searchText
        // uses bulkQuantityAdapter, so it must follow the adapter's creation.
        if (smartFolderTaskDetailList != null) {
            bulkQuantityAdapter = new BulkQuantityAdapter(smartFolderTaskDetailList);
            task_list_recycler_view.setAdapter(bulkQuantityAdapter);
            searchText(search);
        }

    }

    /**
     * Sticky events are delivered on register, so an ImageDataCamera or HasImageEvent posted while
     * this screen was stopped arrives as soon as it returns to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sticky image events are removed before unregistering, so an image already handled is not
        // delivered again the next time onStart registers.
        ImageDataCamera imageDataCamera = EventBus.getDefault().removeStickyEvent(ImageDataCamera.class);

        if (imageDataCamera != null) {
            EventBus.getDefault().removeStickyEvent(imageDataCamera);
        }

        HasImageEvent hasImageEvent = EventBus.getDefault().removeStickyEvent(HasImageEvent.class);
        if (hasImageEvent != null) {
            EventBus.getDefault().removeStickyEvent(hasImageEvent);
        }
        // Pairs with the register call in onStart. Every start is matched by one stop, so
        // registration is never doubled.
        EventBus.getDefault().unregister(this);
    }


    /**
     * super.onBackPressed finishes this activity first, and then a replacement screen is started.
     * A fromSearch of "true" returns to Search; null or "false" returns to TaskList with the
     * folder extras. Any other value starts nothing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(fromSearch != null) {

            if (fromSearch.equalsIgnoreCase("true")) {

                Intent intent = new Intent(BulkUpdateQuantity.this, Search.class);
                // Tells Search which screen it came from and sets isOpen to 1.
                intent.putExtra("From", "BulkUpdateQuantity");
                intent.putExtra("isOpen", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            } else if (fromSearch.equalsIgnoreCase("false")) {


                // Passes the folder extras back so TaskList can reload the same folder. Missing
                // values were stored as -1 or null in onCreate.
                Intent intent = new Intent(BulkUpdateQuantity.this, TaskList.class);
                intent.putExtra("Folder_Name", Folder_Name);
                intent.putExtra("Folder_Number", Folder_Number);
                intent.putExtra("Folder_Criteria_id", Folder_Criteria_Id);


                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                startActivity(intent);
                finish();

            }
        }
        else {


            Intent intent = new Intent(BulkUpdateQuantity.this, TaskList.class);
            intent.putExtra("Folder_Name", Folder_Name);
            intent.putExtra("Folder_Number", Folder_Number);
            intent.putExtra("Folder_Criteria_id", Folder_Criteria_Id);


            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            startActivity(intent);
            finish();


        }
    }



    /**
     * Receives a file path from the camera or photo editing screens and uploads it tagged
     * "BulkUpdateQuantity". Because the subscription is sticky, a path posted before registration
     * is still handled once registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)     // subscribing event
    public void onEvent(ImageDataCamera event) {
        Log.d("Message", event.getImage());
        String base64 = event.getImage();
        Log.d("path", base64);

        path1 = base64;

        // The \p{C} class matches Unicode control, format and unassigned characters, and each one
        // is replaced with "/". The same step is applied to chooser paths in onActivityResult.
        path1 = path1.replaceAll("\\p{C}", "/");

        commonService.uploadDocument(BulkUpdateQuantity.this, path1, "BulkUpdateQuantity");

    }

    /**
     * Marks the row the user last tapped add_image on as having an attachment, once a
     * HasImageEvent with "true" arrives. The row index comes from the imgPosition preference saved
     * at that tap.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HasImageEvent event) {
        Log.d("kkk", "val: " + event.getHasEvent());

        if (event.getHasEvent().equalsIgnoreCase("true")) {


            // The preference falls back to -1 when no add_image tap has been recorded, and the
            // guard below then skips the update.
            int imgPosition =  sharedpreferences.getInt("imgPosition",-1);

            // The braceless if wraps the adapter check. A row is marked only when both a position
            // was stored and an adapter exists.
            if(imgPosition != -1)
            if (bulkQuantityAdapter != null) {



                // Indexes into the filtered list, matching the position saved at tap time.
                // notifyDataSetChanged rebinds the rows so onBindViewHolder shows pic_img for
                // attachedFile 1.
                bulkQuantityAdapter.mFilteredList.get(imgPosition).setAttachedFile(1);
                bulkQuantityAdapter.notifyDataSetChanged();
            }

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // The ACTION_OPEN_DOCUMENT intent was sent with REQUEST_CODE.
        // If the request code seen here doesn't match, it's the
        // response to some other intent, and the code below shouldn't run at all.

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A URI to the selected document is contained in the return intent.
            if (resultData != null) {

                try {

                    // Content URI of the single file picked in showChooser, which turns off
                    // multiple selection.
                    Uri uri = resultData.getData();
                    Log.d("Error", "Uri = " + uri.toString());

                    try {


                        // FileUtils.getPath turns the content URI into a file path, and control
                        // characters are replaced with "/" as in onEvent.
                        String path = FileUtils.getPath(BulkUpdateQuantity.this, uri).replaceAll("\\p{C}", "/");

                        String mime;

                        MimeTypeMap myMime = MimeTypeMap.getSingleton();

                        mime = myMime.getMimeTypeFromExtension((path.substring(path.lastIndexOf(".")).substring(1, (path.substring(path.lastIndexOf(".")).length())).toLowerCase()));
                        Log.d("type", "" + mime);

                        String extension = mime;

                        // Images first go to PhotoEditing with tag "BulkUpdateQuantity". Any other
                        // file type is uploaded straight away through commonService.
                        if (extension.toLowerCase().startsWith("image")) {

                            Intent intent = new Intent(BulkUpdateQuantity.this, PhotoEditing.class);

                            intent.putExtra("image_url", path);
                            intent.putExtra("image_from", "DocumentList");
                            intent.putExtra("Type_Of_Attachment", "BulkUpdateQuantity");
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else {
                            commonService.uploadDocument(BulkUpdateQuantity.this, path, "BulkUpdateQuantity");
                        }

                    } catch (Exception e) {
                        Log.d("Error", "File select error");
                    }

                } catch (Exception e) {
                    Log.d("e", e.toString());
                }

            }
        }


        // The base class still sees every result, including ones not meant for this screen.
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    /**
     * Filters the current adapter on each keystroke. The query is lowercased here and
     * performFiltering compares it with lowercased task names, so matching ignores case, and
     * "PIPE" finds "Pipe rack".
     */
    private void searchText(SearchView search) {
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                bulkQuantityAdapter.getFilter().filter(newText.toLowerCase());

                // Returning false leaves the SearchView's own default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     * Builds the listener for the achieved date dialog. It changes only year, month and day on
     * myCalendar, so the hour and minute stay as they were when Calendar.getInstance ran in
     * onCreate.
     */
    private void datepickerForCreate() {

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                Date currentTime = myCalendar.getTime();

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }
        };
    }

    /**
     * Shows the chosen calendar time with the display pattern. It encodes the same instant,
     * formatted as "dd-MMM-yyyy hh:mm:ss a", into encd_date, which the next bulk update sends.
     */
    private void updateLabel() {


        String myFormat = "dd-MMM-yyyy hh:mm:ss a";

        // Locale.getDefault affects the month abbreviation produced by MMM, so the string handed
        // to DateEncode depends on the device locale.
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.getDefault());
        String patternDate_to_display = patternDate_show;
        SimpleDateFormat sdf2 = new SimpleDateFormat(patternDate_to_display, Locale.getDefault());

        achieved_date.setText(sdf2.format(myCalendar.getTime()));


        String encDate = sdf1.format(myCalendar.getTime());

        encd_date = commonService.DateEncode(encDate);


    }

    /**
     * Binds the header, search and list views and wires the SearchView so the screen title and
     * update button hide and reappear with the search field.
     */
    private void initView() {

        ln_nodata = (LinearLayout) findViewById(R.id.ln_nodata);
        search = (SearchView) findViewById(R.id.search);
        search_name_tv = (TextView) findViewById(R.id.search_name_tv);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        fab_update_qty = (FloatingActionButton) findViewById(R.id.fab_update_qty);
        achieved_date = (TextView) findViewById(R.id.achieved_date);

        layoutManager = new LinearLayoutManager(BulkUpdateQuantity.this);
        task_list_recycler_view = (RecyclerView) findViewById(R.id.task_list_recycler_view);
        task_list_recycler_view.setLayoutManager(layoutManager);

        // Tapping anywhere on the search strip expands the SearchView, not just its icon.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setIconified(false);
            }
        });



        search.setQueryHint("Search...");

        //To close the search view on pressing the cross button
       View v = search.findViewById(R.id.search_close_btn);
        // setQuery("", false) fires onQueryTextChange with an empty string, which makes the filter
        // return the full list. The view then collapses and the update button comes back.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setQuery("",false);
                search.setIconified(true);
                fab_update_qty.show();
            }
        });

        // Brings the title back when the search field closes. Returning false keeps the default
        // close behaviour.
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                search_name_tv.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Hides the title while the search field is expanded so the two do not overlap.
        search.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_name_tv.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Handles the achieved date label and the update button, the two views that onCreate
     * registered with this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.achieved_date:

                // Opens the picker on the day already held in myCalendar, so a second opening
                // starts from the previous choice.
                DatePickerDialog datePickerDialog = new DatePickerDialog(BulkUpdateQuantity.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));

                    // The latest day allowed is one hour past now, 60*60*1000 = 3,600,000 ms. At
                    // 23:30 that limit lands at 00:30 the next day, so the next day becomes
                    // selectable; at noon only today and earlier can be picked.
                    datePickerDialog.getDatePicker().setMaxDate((System.currentTimeMillis() + (60 * 60 * 1000)));

                datePickerDialog.show();

                break;
            case R.id.fab_update_qty:

                // Collapses the search before sending. The rows sent are whatever the filter
                // currently shows, because publishResults repointed sendSmartFolderTaskList.
                search.setIconified(true);

                if(!search.isIconified()) {
                    search.onActionViewCollapsed();
                    search_name_tv.setVisibility(View.VISIBLE);

                }


                // Cleared on each press, so every send uses only the rows that pass the check at
                // this moment.
                sendSmartFolderTaskListTemp.clear();

                for(int i =0 ; i < sendSmartFolderTaskList.size() ; i++)
                {
                    // A row is sent only when its quantity is non-blank, not a lone point and does
                    // not parse to zero. For example "." and "0.000" are skipped, while "2.5" is kept.
                    if(!sendSmartFolderTaskList.get(i).getEditTextValue().equalsIgnoreCase("") && !sendSmartFolderTaskList.get(i).getEditTextValue().trim().equals(".") && Double.parseDouble(sendSmartFolderTaskList.get(i).getEditTextValue()) != 0)
                    {
                        sendSmartFolderTaskListTemp.add(sendSmartFolderTaskList.get(i));
                    }
                }


                // With no connection nothing is sent and no message is shown.
                if (commonService.checkConnection()) {

                    if (sendSmartFolderTaskListTemp.size()>0) {
                        // The progress dialog is dismissed in sendUpdateQuantityResponse or in
                        // sendUpdateQuantityError.
                        pd.show();
                        // The Temp list sent here is the same list the response results are later
                        // matched against by position.
                        taskRuleForUpdateQuantityPresenter.sendBulkUpdateQuantity(sendSmartFolderTaskListTemp, encd_date);

                    }
                    else {
                        Toast.makeText(BulkUpdateQuantity.this,
                                "Updating of tasks failed. Only tasks with quantity can be updated", Toast.LENGTH_LONG).show();

                    }

                }

            break;
        }

    }

    /*****For Checking security -Start******/
    @Override
    public void getSecurityConfigurationView(BulkCheckSecurityResponse bulkCheckSecurityResponse, String message) {
        // Handles the security check that a row's add_image tap started. If the first response
        // carries a failure message, it is shown in a dialog. Otherwise storage and camera
        // permission are requested, then a chooser offers the device file picker or
        // SmartCameraPage.
        try {

            pd.dismiss();

            // The rest runs only when commonService.showError returns true for the error message.
            if (commonService.showError(bulkCheckSecurityResponse.getErrorMsg(), BulkUpdateQuantity.this)) {
                // Only the first response is read, because the add_image tap sends exactly one
                // SelectedObjects.
                if (!bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                    CommonDialog commonDialog = new CommonDialog(this, bulkCheckSecurityResponse.getSecurityResponses().get(0).getFailureMessage());
                    commonDialog.show();

                } else {
                    Dexter.withActivity(this)
                            .withPermissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {

                                        // Chooser for the attachment source. Its callback value
                                        // "device" opens the document picker and "camera" opens
                                        // SmartCameraPage.
                                        ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(BulkUpdateQuantity.this, "");
                                        chooserDialogRelatedLink.show();


                                        chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                                            @Override
                                            public void relatedItemDialogValue(String val1, String val2) {
                                                if (val1.equalsIgnoreCase("device")) {
                                                    showChooser();

                                                }
                                                if (val1.equalsIgnoreCase("camera")) {

                                                    // The "BulkUpdateQuantity" tag goes with the camera
                                                    // screen, the same tag used for uploads from this
                                                    // screen.
                                                    Intent intent = new Intent(BulkUpdateQuantity.this, SmartCameraPage.class);
                                                    intent.putExtra("Type_Of_Attachment", "BulkUpdateQuantity");
                                                    startActivity(intent);

                                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                                }
                                            }

                                            @Override
                                            public void relatedItemDialogError(String val2) {

                                            }
                                        });

                                    }

                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // Checked apart from the granted case. A permanent denial
                                        // sends the user to a settings dialog instead of showing
                                        // the chooser.
                                        commonService.showSettingsDialog(BulkUpdateQuantity.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues the request without showing a rationale.
                                    token.continuePermissionRequest();
                                }
                            }).withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError dexterError) {
                            Log.d("Error", "Error occurred!");
                        }
                    }).onSameThread().check();


                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Runs the same permission request as getSecurityConfigurationView, but acts on val1 directly.
     * "device" opens the document picker. "camera" stores Camera_Id 0 in preferences, opens
     * SmartCameraPage with tag "bulkUpdateQuantity" and finishes this activity.
     */
    private void permissionStart(final String val1, String val2) {

        try {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {

                                if (val1.equals("device")) {

                                    showChooser();
                                }
                                if (val1.equals("camera")) {

                                    sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
                                    editor = sharedpreferences.edit();
                                    editor.putInt("Camera_Id", 0);
                                    editor.apply();

                                    Activity activity = BulkUpdateQuantity.this;
                                    Intent intent = new Intent(BulkUpdateQuantity.this, SmartCameraPage.class);
                                    intent.putExtra("Type_Of_Attachment", "bulkUpdateQuantity");
                                    activity.startActivity(intent);
                                    activity.finish();


                                }
                            }

                            // check for permanent denial of any permission
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                commonService.showSettingsDialog(BulkUpdateQuantity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                    Log.d("Error", "Error occurred!");
                }
            }).onSameThread().check();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    // Method to Call file chooser //
    private void showChooser() {
        // Opens the system document picker for one openable local file of any type. The pick
        // returns to onActivityResult under REQUEST_CODE, and when no picker activity exists,
        // nothing happens.
        try {
            Intent target = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            target.setType("*/*");
            target.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            target.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            target.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(target, REQUEST_CODE);

        }catch(ActivityNotFoundException ex) {
            // No activity available to pick a document; ignored
        }
    }

    /*****For Checking security -End******/

    @Override
    public void getSecurityConfigurationError(String message) {
        // Dismisses the dialog that the add_image tap showed when the security request fails.
        pd.dismiss();
    }

    /*****Bulk quantity update -Start******/

    @Override
    public void sendUpdateQuantityResponse(UpdateProgressResponse updateProgressResponse) {
        // When the operation status is 1, confirms and refreshes the displayed rows by a search on
        // their IDs. Then, for each result not marked 1, it lists the matching sent task with its
        // remarks in an HTML dialog. Closing that dialog refreshes again unless every sent row
        // failed.
        try {

            pd.dismiss();

            if (updateProgressResponse.getOperationStatus() == 1) {
                commonService.showToast("Updated Successfully", BulkUpdateQuantity.this);
                if (commonService.checkConnection()) {

                    // Joins the IDs of all displayed rows, including those with no quantity, then
                    // drops the trailing comma. IDs 12, 15 and 20 give "12,15,20," and then
                    // "12,15,20".
                    String inputString = "";
                    for (int i = 0; i < sendSmartFolderTaskList.size(); i++) {
                        inputString = inputString + sendSmartFolderTaskList.get(i).getTaskID() + ",";
                    }

                    if (!inputString.equalsIgnoreCase("")) {
                        inputString = inputString.substring(0, inputString.length() - 1);
                    }

                        pd.show();
                        // The refresh reuses the request lists built in onCreate; the answer
                        // arrives in searchObjectResponseback, which dismisses pd.
                        searchPresenter.searchObjectPre(searchDetailsList, searchCriteriaDetailsList, null, searchSortOrderList, searchFilterFieldsList, null, null, 1, inputString, "Search", 0, 0);

                }
            }

            if (updateProgressResponse.getProgressUpdateResult() != null) {

                // Clears the errors from an earlier update before collecting this response's
                // failures.
                if (sendSmartFolderTaskListErrorCount.size() > 0) {
                    sendSmartFolderTaskListErrorCount.clear();
                }
                String buffer = "";
                for (int i = 0; i < updateProgressResponse.getProgressUpdateResult().size(); i++) {
                    // A failed result is listed only when the task at the same index in
                    // sendSmartFolderTaskListTemp has the same ID. Results are paired with tasks by
                    // position, not looked up by ID.
                    if (updateProgressResponse.getProgressUpdateResult().get(i).getProcessStatus() != 1) {
                        if (sendSmartFolderTaskListTemp.get(i).getTaskID().equals(updateProgressResponse.getProgressUpdateResult().get(i).getTaskId())) {
                            sendSmartFolderTaskListErrorCount.add(sendSmartFolderTaskListTemp.get(i));
                            // Each failure adds an underlined bold task name followed by the
                            // server remarks, separated by <br> tags, for CustomHtmlDialog to
                            // render.
                            buffer = buffer + "<br><b><u>" + sendSmartFolderTaskListTemp.get(i).getTaskName() + "</b></u><br>" + updateProgressResponse.getProgressUpdateResult().get(i).getRemarks() + "<br>";

                        }
                    }
                }
                if (!buffer.equalsIgnoreCase("")) {
                    CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(BulkUpdateQuantity.this, buffer);
                    customHtmlDialog.show();
                    customHtmlDialog.setCustomHtmlDialogListener(new CustomHtmlDialogListener() {
                        @Override
                        public void customHtmlDiloagClosed() {

                            if (commonService.checkConnection()) {
                                // If every sent row failed, the error list is just cleared and no
                                // refresh search runs. If only some failed, all displayed IDs are
                                // searched again as above.
                                if (sendSmartFolderTaskListErrorCount.size() == sendSmartFolderTaskListTemp.size()) {
                                    sendSmartFolderTaskListErrorCount.clear();
                                } else {
                                    String inputString = "";
                                    for (int i = 0; i < sendSmartFolderTaskList.size(); i++) {
                                        inputString = inputString + sendSmartFolderTaskList.get(i).getTaskID() + ",";
                                    }

                                    if (!inputString.equalsIgnoreCase("")) {
                                        inputString = inputString.substring(0, inputString.length() - 1);
                                    }

                                        pd.show();
                                        searchPresenter.searchObjectPre(searchDetailsList, searchCriteriaDetailsList, null, searchSortOrderList, searchFilterFieldsList, null, null, 1, inputString, "Search", 0, 0);

                                }
                            }

                        }
                    });

                }
            }
        } catch (Exception e) {
            // Any exception here leaves the list as it was. pd has already been dismissed at the
            // top.
            e.printStackTrace();
        }
    }

    @Override
    public void sendUpdateQuantityError(String message) {
        // Only hides the progress dialog; the rows and their typed values stay on screen.
        pd.dismiss();
    }

    /*****Bulk quantity update -End******/

    /*****Tasks retreived by folder -Start******/
    @Override
    public void taskViewResponse(GetSmartFolderTaskDetailsResponse getSmartFolderTaskDetailsResponse) {
        // Keeps each refreshed task whose ID matches a displayed row, reverses that list and shows
        // it in a new adapter. The adapter's constructor also repoints sendSmartFolderTaskList to
        // it.
        try {
            pd.dismiss();
            if (getSmartFolderTaskDetailsResponse != null) {
                smartFolderTaskDetailListRefreshed = getSmartFolderTaskDetailsResponse.getSmartFolderTaskDetails();

                // Nested scan of refreshed tasks against displayed rows. A refreshed task is added
                // once for each displayed row with an equal ID.
                for (int i = 0; i < smartFolderTaskDetailListRefreshed.size(); i++) {
                    for (int j = 0; j < sendSmartFolderTaskList.size(); j++) {
                        if (smartFolderTaskDetailListRefreshed.get(i).getTaskID().equals(sendSmartFolderTaskList.get(j).getTaskID())) {
                            smartFolderTaskDetailRefreshListTemp.add(smartFolderTaskDetailListRefreshed.get(i));
                        }
                    }
                }

                Log.d("qq", "" + smartFolderTaskDetailRefreshListTemp.size());

                // Reverses the collected order before display.
                Collections.reverse(smartFolderTaskDetailRefreshListTemp);
                bulkQuantityAdapter = new BulkQuantityAdapter(smartFolderTaskDetailRefreshListTemp);
                task_list_recycler_view.setAdapter(bulkQuantityAdapter);
                bulkQuantityAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void taskViewError(String message) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*****Tasks retreived by folder -End******/

    /****Search Response-Start******/

    @Override
    public void searchObjectResponseback(SearchObjectResponse searchObjectResponse) {
        // Turns each result row, a list of property name and value pairs, into a SearchTask and
        // then a SmartFolderTaskDetail. The rows are sorted, shown in a new adapter, and
        // fromSearch is normalised.
        try {
            pd.dismiss();
            if (searchObjectResponse != null) {

                // Both lists are cleared first, so repeated refreshes replace rows instead of
                // appending duplicates.
                selectList3.clear();
                searchTaskList.clear();
                for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {

                    SearchTask searchTasks = new SearchTask();


                    for (int j = 0; j < searchObjectResponse.getObjectSearchResults().get(i).size(); j++) {

                        // Property names without a case are ignored. A null property name makes
                        // the switch throw, and the outer catch abandons the whole response.
                        switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()) {
                            case "ITEM_ID":
                                searchTasks.setTaskId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "TASK_NAME":
                                searchTasks.setTaskName(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                // The task name also becomes the object number. The header shows
                                // the object number while the filter matches the name, so both use
                                // the same text for search rows.
                                searchTasks.setTaskObjectNo(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "DOC_NO":
                                searchTasks.setReservedDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "PERCENT_COMPLETED":
                                searchTasks.setPercentage(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "ORDER_NO":
                                searchTasks.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "ORDER_ID":
                                searchTasks.setOrderID(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "STATUS":
                                searchTasks.setTaskStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "TASK_REVNO":
                                searchTasks.setTaskRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "GENO_KEY":
                                searchTasks.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "ORDER_VIEW_ALL_RESOURCES":
                                searchTasks.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "DOC_GENO_KEY":
                                searchTasks.setDocumentGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "RULE_SET_ID":
                                searchTasks.setRuleSetId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "PROGRESS_VALUE_TYPE":
                                searchTasks.setProgressValue(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "BUDGETED_QUANTITY":
                                searchTasks.setBudgetedQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "EARNED_QUANTITY":
                                searchTasks.setCumulatedQuantitiy(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "FORECAST_QUANTITY":
                                searchTasks.setForecastQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "REMAINING_QUANTITY":
                                searchTasks.setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "TASK_UOM":
                                searchTasks.setUom(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "DECIMAL_PRECISION":
                                searchTasks.setPrecision(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "SHEET_NO":
                                searchTasks.setSheetNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "DOC_GENEALOGY_STRING":
                                searchTasks.setDocumentGenealogyString(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "WBS_LEVEL_CODE":
                                searchTasks.setWBS_LEVEL_CODE(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                            case "WBS_LEVEL_DESC":
                                searchTasks.setWBS_LEVEL_DESC(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        }
                    }
                    // One SearchTask per result row, in server order, before any parsing.
                    searchTaskList.add(searchTasks);
                }

                Log.d("searchObjectResponseback: ", "" + searchTaskList);
                for (int i2 = 0; i2 < searchTaskList.size(); i2++) {
                    SmartFolderTaskDetail taskDetail = new SmartFolderTaskDetail();
                    taskDetail.setTaskName(searchTaskList.get(i2).getTaskName());
                    taskDetail.setTaskObjectNo(searchTaskList.get(i2).getTaskObjectNo());
                    // An empty document number is stored as null rather than as an empty string.
                    if (!searchTaskList.get(i2).getReservedDocumentNumber().equalsIgnoreCase(""))
                        taskDetail.setReservedDocNumber(searchTaskList.get(i2).getReservedDocumentNumber());
                    else
                        taskDetail.setReservedDocNumber(null);


                    // A null or empty sheet number becomes null. Any other value goes through
                    // Integer.parseInt, and non-numeric text throws and abandons the whole
                    // response in the outer catch.
                    if (searchTaskList.get(i2).getSheetNumber() != null) {
                        if (searchTaskList.get(i2).getSheetNumber().equalsIgnoreCase(""))
                            taskDetail.setSheetNumber(null);
                        else
                            taskDetail.setSheetNumber(Integer.parseInt(searchTaskList.get(i2).getSheetNumber()));
                    } else {
                        taskDetail.setSheetNumber(null);
                    }
                    taskDetail.setTaskStatus(searchTaskList.get(i2).getTaskStatus());
                    // Project ID is set only when an ORDER_ID value came back non-empty; otherwise
                    // it keeps the default of a new SmartFolderTaskDetail.
                    if (searchTaskList.get(i2).getOrderID() != null) {
                        if (!searchTaskList.get(i2).getOrderID().equalsIgnoreCase("")) {
                            taskDetail.setProjectID(Integer.parseInt(searchTaskList.get(i2).getOrderID()));
                        }
                    }


                    // The percentage is parsed into both percentCompleted and
                    // taskPercentageCompletion. The adapter displays taskPercentageCompletion.
                    if (searchTaskList.get(i2).getPercentage() != null) {
                        if (!searchTaskList.get(i2).getPercentage().equalsIgnoreCase("")) {
                            taskDetail.setPercentCompleted(Float.parseFloat(searchTaskList.get(i2).getPercentage()));
                        }
                    }

                    if (searchTaskList.get(i2).getPercentage() != null) {
                        if (!searchTaskList.get(i2).getPercentage().equalsIgnoreCase("")) {
                            taskDetail.setTaskPercentageCompletion(Float.valueOf(searchTaskList.get(i2).getPercentage()));
                        }
                    }
                    // Parsed without a guard, so every result row needs an ITEM_ID value. Without
                    // one, parseInt throws and no rows from this response are shown.
                    taskDetail.setTaskID(Integer.parseInt(searchTaskList.get(i2).getTaskId()));

                    // A null or empty revision becomes null. The next tap later removes the
                    // TaskRevisionNumber preference in that case.
                    if (searchTaskList.get(i2).getTaskRevisionNumber() == null) {
                        taskDetail.setTaskRevisionNumber(null);
                    } else {
                        if (searchTaskList.get(i2).getTaskRevisionNumber().equalsIgnoreCase(""))
                            taskDetail.setTaskRevisionNumber(null);
                        else
                            taskDetail.setTaskRevisionNumber(Integer.parseInt(searchTaskList.get(i2).getTaskRevisionNumber()));
                    }

                    // A null or empty genealogy key is stored as null.
                    if (searchTaskList.get(i2).getDocumentGenoKey() == null) {
                        taskDetail.setDocumentGenoKey(null);

                    } else {
                        if (searchTaskList.get(i2).getDocumentGenoKey().equalsIgnoreCase(""))
                            taskDetail.setDocumentGenoKey(null);
                        else
                            taskDetail.setDocumentGenoKey(Integer.parseInt(searchTaskList.get(i2).getDocumentGenoKey()));
                    }


                    taskDetail.setDocumentGenealogy(searchTaskList.get(i2).getDocumentGenealogyString());

                    // Progress type is set only when a non-empty value came back; Integer.valueOf
                    // throws on non-numeric text.
                    if (searchTaskList.get(i2).getProgressValue() != null) {
                        if (!searchTaskList.get(i2).getProgressValue().equalsIgnoreCase("")) {
                            taskDetail.setProgressCapturedAs(Integer.valueOf((searchTaskList.get(i2).getProgressValue())));
                        }
                    }


                    // Quantity values are copied without parsing. onBindViewHolder shows "0" for
                    // null or blank budgeted and earned values.
                    taskDetail.setBudgedtedQuantity(searchTaskList.get(i2).getBudgetedQuantity());
                    taskDetail.setRemainingQuantity(searchTaskList.get(i2).getRemainingQuantity());
                    taskDetail.setEarnedQuantity(searchTaskList.get(i2).getCumulatedQuantitiy());

                    if (searchTaskList.get(i2).getPercentage() != null) {
                        if (!searchTaskList.get(i2).getPercentage().equalsIgnoreCase(""))
                            taskDetail.setPercentCompleted(Float.valueOf(searchTaskList.get(i2).getPercentage()));
                    }

                    taskDetail.setTaskUom(searchTaskList.get(i2).getUom());
                    taskDetail.setWBSLevelCode(searchTaskList.get(i2).getWBS_LEVEL_CODE());
                    taskDetail.setWBSLevelDescription(searchTaskList.get(i2).getWBS_LEVEL_DESC());
                    selectList3.add(taskDetail);
                }

                // Same natural ordering as onCreate, so rows keep their places across refreshes.
                Collections.sort(selectList3);



                // The constructor repoints sendSmartFolderTaskList to selectList3, so the next
                // update press considers these refreshed rows.
                bulkQuantityAdapter = new BulkQuantityAdapter(selectList3);
                task_list_recycler_view.setAdapter(bulkQuantityAdapter);
                bulkQuantityAdapter.notifyDataSetChanged();

                    // Null becomes "false", "false" stays, and any other value becomes "true".
                    // After a refresh, back navigation therefore always has a defined branch.
                    // Routing IDs are also no longer written on the next tap, since fromSearch is
                    // no longer null.
                    if(fromSearch == null)
                    {
                        fromSearch = "false";
                    }
            else
                    {
                    if (fromSearch.equalsIgnoreCase("false")) {
                        fromSearch = "false";

                    }
                    else
                    {
                        fromSearch = "true";
                    }

                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchObjectResponseError(String message) {
        try {
            // Only hides the progress dialog; the current adapter and its rows stay as they were.
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****Search Response-End******/

    public class BulkQuantityAdapter extends RecyclerView.Adapter<BulkQuantityAdapter.ViewHolder> implements Filterable {

        /**
         * Inflates one bulk_update_quantity_row per item. Its ViewHolder also installs the
         * quantity watcher once at creation.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.bulk_update_quantity_row, viewGroup, false);
            return new ViewHolder(v);
        }

        /**
         * Expanded state per adapter position, written in onPreOpen and onPreClose and read back
         * on each bind.
         */
        private SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();


        /**
         * responseList is the unfiltered source the filter searches; mFilteredList is what is
         * bound and counted.
         */
        List<SmartFolderTaskDetail> responseList;

        List<SmartFolderTaskDetail> mFilteredList;

        /**
         * All three references point to the one list passed in, with no copy. Quantities and
         * remarks typed into rows therefore land in the objects the activity later sends.
         */
        public BulkQuantityAdapter(List<SmartFolderTaskDetail> list) {
            responseList = list;
            mFilteredList = list;
            sendSmartFolderTaskList = list;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Holders are never reused for another row. The TextWatchers and listeners added
            // below, which capture this position, therefore stay bound to a single item.
            holder.setIsRecyclable(false);

            holder.taskName_top.setText(mFilteredList.get(position).getTaskObjectNo());

            holder.task_name_expand.setText(mFilteredList.get(position).getTaskObjectNo());
            // Set before the remarks TextWatcher is added below, so binding the stored text does
            // not fire that watcher.
            holder.remarks_et.setText(mFilteredList.get(position).getRemarksEditTextValue());


            // The attachment strip appears only once remarks exist. INVISIBLE keeps its space in
            // the layout so rows do not jump.
            if (!mFilteredList.get(position).getRemarksEditTextValue().equalsIgnoreCase("")) {
                holder.ln_attachmnt.setVisibility(View.VISIBLE);
                holder.attach_img.setVisibility(View.VISIBLE);
            } else {
                holder.ln_attachmnt.setVisibility(View.INVISIBLE);
                holder.attach_img.setVisibility(View.INVISIBLE);
            }


            // With both WBS values non-blank the text is "A1 (Piping)"; with only one non-blank
            // value, just that value; with both blank the view keeps its layout text.
            if(mFilteredList.get(position).getWBSLevelCode() != null || mFilteredList.get(position).getWBSLevelDescription() != null) {
                if (mFilteredList.get(position).getWBSLevelCode() != null && mFilteredList.get(position).getWBSLevelDescription() != null && !mFilteredList.get(position).getWBSLevelCode().trim().equalsIgnoreCase("") && !mFilteredList.get(position).getWBSLevelDescription().trim().equalsIgnoreCase(""))
                    holder.wbs_level_expand.setText(mFilteredList.get(position).getWBSLevelCode()+" ("+mFilteredList.get(position).getWBSLevelDescription()+")");
                else if(mFilteredList.get(position).getWBSLevelCode() != null && !mFilteredList.get(position).getWBSLevelCode().trim().equalsIgnoreCase(""))
                    holder.wbs_level_expand.setText(mFilteredList.get(position).getWBSLevelCode());
                else if(mFilteredList.get(position).getWBSLevelDescription() != null && !mFilteredList.get(position).getWBSLevelDescription().trim().equalsIgnoreCase(""))
                    holder.wbs_level_expand.setText(mFilteredList.get(position).getWBSLevelDescription());
            }


            // Null or blank budgeted quantity shows as "0".
            if(mFilteredList.get(position).getBudgedtedQuantity() == null)
            {
                holder.budgeted_tv.setText("0");
            }
            else
            {
                if(mFilteredList.get(position).getBudgedtedQuantity().toString().trim().equalsIgnoreCase(""))
                    holder.budgeted_tv.setText("0");
                else
                    holder.budgeted_tv.setText("" + mFilteredList.get(position).getBudgedtedQuantity());
            }


            // Null or blank earned quantity shows as "0" in the same way.
            if(mFilteredList.get(position).getEarnedQuantity() == null)
            {
                holder.earned_tv.setText("0");
            }
            else
            {
                if(mFilteredList.get(position).getEarnedQuantity().toString().trim().equalsIgnoreCase(""))
                    holder.earned_tv.setText("0");
                else
                    holder.earned_tv.setText("" + mFilteredList.get(position).getEarnedQuantity());
            }


            if (mFilteredList.get(position).getTaskUom() != null)
                holder.uom_expand.setText("" + mFilteredList.get(position).getTaskUom());
            holder.percntge_compltn_expand.setText("" + mFilteredList.get(position).getTaskPercentageCompletion());

            // The quantity watcher from the ViewHolder is already attached, so this setText writes
            // the same value back into the row.
            holder.quantity_et.setText("" + mFilteredList.get(position).getEditTextValue());
            holder.remaining_tv.setText("" + mFilteredList.get(position).getRemainingQuantity());

            // attachedFile 1 is set by onMessageEvent after an upload. pic_img is revealed only
            // for that value.
            if (mFilteredList.get(position).getAttachedFile() == 1) {
                holder.ln_attachmnt.setVisibility(View.VISIBLE);
                holder.pic_img.setVisibility(View.VISIBLE);
            }


            // The expandable layout restores the saved state for this position, and the listener
            // keeps expandState and the arrow rotation in step on every open and close.
            holder.expandableLayout.setInRecyclerView(true);
            holder.expandableLayout.setExpanded(expandState.get(position));
            holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    createRotateAnimator(holder.arrow_button, 0f, 180f).start();
                    expandState.put(position, true);
                }

                @Override
                public void onPreClose() {
                    createRotateAnimator(holder.arrow_button, 180f, 0f).start();
                    expandState.put(position, false);

                }
            });

            holder.ln_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the arrow to the angle of the saved state before toggling, so the
                    // rotate animation starts from where the row really is.
                    holder.arrow_button.setRotation(expandState.get(position) ? 180f : 0f);
                    onClickButton(holder.expandableLayout);
                }
            });

            holder.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Copies the tapped row into the shared existingAttachCustom, stores it as
                    // JSON with task ID, name and revision, then opens TaskDetailActivity with the
                    // folder and task extras.
                    existingAttachCustom.setGenoKey(mFilteredList.get(position).getDocumentGenoKey());
                    existingAttachCustom.setFrom("Link");
                    existingAttachCustom.setOrderId(mFilteredList.get(position).getProjectID());
                    existingAttachCustom.setRevisionNumber(mFilteredList.get(position).getTaskRevisionNumber());
                    existingAttachCustom.setTaskId(mFilteredList.get(position).getTaskID());
                    existingAttachCustom.setFolder_Criteria_Id(Folder_Criteria_Id);
                    existingAttachCustom.setFolderName(Folder_Name);
                    existingAttachCustom.setFolderNumber(Folder_Number);
                    existingAttachCustom.setDocument_Genealogy_Key(mFilteredList.get(position).getDocumentGenoKey());
                    existingAttachCustom.setDocument_Genalogy_String(mFilteredList.get(position).getDocumentGenealogy());
                    existingAttachCustom.setReserved_Document_Number(mFilteredList.get(position).getReservedDocNumber());

                    existingAttachCustom.setTaskName(mFilteredList.get(position).getTaskName());



                    // The sheet number is written only when the row has one.
                    if(mFilteredList.get(position).getSheetNumber()!=null) {

                        existingAttachCustom.setSheetNumber(mFilteredList.get(position).getSheetNumber());
                    }

                    editor = sharedpreferences.edit();

                    Gson gson = new Gson();
                    String json = gson.toJson(existingAttachCustom);
                    editor.putString("existingAttachCustom",json);


                    Log.d("kk",""+fromSearch);

                    editor.putInt("NewTaskID", mFilteredList.get(position).getTaskID());
                    // The key is removed when the revision is null, so TaskDetailActivity cannot
                    // read a value left over from an earlier task.
                    if (mFilteredList.get(position).getTaskRevisionNumber() != null)
                        editor.putInt("TaskRevisionNumber", mFilteredList.get(position).getTaskRevisionNumber());
                    else
                        editor.remove("TaskRevisionNumber");
                    editor.putString("NewTaskName_Task_Detail", mFilteredList.get(position).getTaskName());

                    // Routing IDs go to preferences only while fromSearch is still null. That
                    // holds only when the screen was opened without the extra and no search
                    // refresh has run yet.
                    if(fromSearch==null) {

                        editor.putInt("NewTask_Routing_Id", mFilteredList.get(position).getRoutingId());
                        editor.putInt("NewTask_Routing_Sub_Id", mFilteredList.get(position).getRoutingSubId());
                        editor.putInt("NewTask_Run_Id", mFilteredList.get(position).getRunId());

                    }
                    // Flags in preferences that the task detail was opened from this bulk screen.
                    editor.putString("BulkUpdateQuantityEnabled","true");
                    editor.apply();

                    Intent intent = new Intent(BulkUpdateQuantity.this, TaskDetailActivity.class);
                    intent.putExtra("Folder_Name", Folder_Name);
                    intent.putExtra("Folder_Number", Folder_Number);
                    intent.putExtra("Task_Id", mFilteredList.get(position).getTaskID());
                    intent.putExtra("Folder_Criteria_Id", Folder_Criteria_Id);
                    intent.putExtra("Task_Name", mFilteredList.get(position).getTaskName());
                    intent.putExtra("Task_Routing_Id", mFilteredList.get(position).getRoutingId());
                    intent.putExtra("Task_Routing_SubId", mFilteredList.get(position).getRoutingSubId());
                    intent.putExtra("Task_Rund_Id", mFilteredList.get(position).getRunId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            /*******Attach pic -Start*********/

            holder.add_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Offline taps do nothing. Online, the task ID and row position are stored for
                    // onMessageEvent and a security check is requested for that one task;
                    // getSecurityConfigurationView receives the result and dismisses pd.
                    if (commonService.checkConnection()) {

                        List<SelectedObjects> selectList = new ArrayList<>();
                        SelectedObjects selectedObjects = new SelectedObjects();

                        editor = sharedpreferences.edit();
                        editor.putInt("NewTaskID", mFilteredList.get(position).getTaskID());
                        editor.putInt("imgPosition", position);
                        editor.apply();
                        selectedObjects.setObjectId(mFilteredList.get(position).getTaskID());

                        selectList.add(selectedObjects);
                        CommonServicePresenter commonServicePresenter = new CommonServicePresenter(BulkUpdateQuantity.this);
                        commonServicePresenter.getSecurityConfiguration(selectList, 1, 16, "Related File");
                        pd.show();
                    }
                }
            });

            /*******Attach pic -End*********/


            /********disable & enable Remarks edittext -Start********/
            holder.remarks_et.setOnTouchListener(new View.OnTouchListener() {

                // While a finger is down on the remarks box, the list is told not to intercept
                // touches, so the box can scroll its own text. ACTION_UP hands scrolling back to
                // the list.
                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    if (view.getId() == R.id.remarks_et) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }

                    }

                    // Returning false lets the EditText handle the touch normally, keeping cursor
                    // placement and focus.
                    return false;
                }
            });

            /********disable & enable Remarks edittext -End********/

            holder.remarks_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Writes the remarks into the row object at the bound position as they are
                    // typed, then shows or hides the attachment strip with the same rule used at
                    // bind time.
                    mFilteredList.get(position).setRemarksEditTextValue(s.toString());

                    if (!s.toString().equalsIgnoreCase("")) {
                        holder.ln_attachmnt.setVisibility(View.VISIBLE);
                        holder.attach_img.setVisibility(View.VISIBLE);
                    } else {
                        holder.ln_attachmnt.setVisibility(View.INVISIBLE);
                        holder.attach_img.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Toggling fires onPreOpen or onPreClose, which animate the arrow and save the new state.
         */
        private void onClickButton(final ExpandableLayout expandableLayout) {
            expandableLayout.toggle();
        }


        /**
         * Rotates the arrow over 300 ms using the expandable layout library's interpolator helper.
         */
        public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animator.setDuration(300);
            animator.setInterpolator(Utils.createInterpolator(8));
            return animator;
        }


        @Override
        public int getItemCount() {
            return mFilteredList.size();
        }

        /**
         * Created lazily on the first getFilter call and reused for the life of this adapter.
         */
        private Filter mFilter;

        @Override
        public Filter getFilter() {
            if (mFilter == null) mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<SmartFolderTaskDetail> resultList;
                    if (charString.isEmpty()) {
                        resultList = responseList;
                    } else {
                        List<SmartFolderTaskDetail> filteredList = new ArrayList<>();
                        for (SmartFolderTaskDetail row : responseList) {
                            String key;
                            // match on task name
                            key = row.getTaskName().toLowerCase();
                            if (key.contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                        resultList = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override    //To display result in UI
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces both the bound list and sendSmartFolderTaskList. With 10 rows
                    // filtered down to 3, the update button then considers only those 3.
                    mFilteredList = (List<SmartFolderTaskDetail>) filterResults.values;
                    sendSmartFolderTaskList = mFilteredList;
                    notifyDataSetChanged();
                    // Visibility switches only when crossing between empty and non-empty, so
                    // repeated empty results do not hide the button twice.
                    if (mFilteredList.size() == 0) {
                        if (task_list_recycler_view.getVisibility() != View.GONE) {
                            task_list_recycler_view.setVisibility(View.GONE);
                            ln_nodata.setVisibility(View.VISIBLE);
                            fab_update_qty.hide();
                        }
                    } else {
                        if (task_list_recycler_view.getVisibility() == View.GONE) {
                            task_list_recycler_view.setVisibility(View.VISIBLE);
                            ln_nodata.setVisibility(View.GONE);
                            fab_update_qty.show();
                        }
                    }
                }
            };
            return mFilter;
        }

        /**
         * Holds one row's views. The quantity watcher is attached here once per holder rather than
         * on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView taskName_top, task_name_expand, wbs_level_expand , budgeted_tv, earned_tv, remaining_tv, uom_expand, percntge_compltn_expand;
            EditText quantity_et, remarks_et;
            ExpandableLinearLayout expandableLayout;
            RelativeLayout arrow_button, rl_parent;
            LinearLayout ln_parent;
            View underline1;
            ImageView add_image, attach_img, pic_img, next;
            LinearLayout ln_attachmnt;

            public ViewHolder(View v) {
                super(v);
                taskName_top = (TextView) v.findViewById(R.id.taskName_top);
                task_name_expand = (TextView) v.findViewById(R.id.task_name_expand);
                wbs_level_expand= (TextView) v.findViewById(R.id.wbs_level_expand);
                budgeted_tv = (TextView) v.findViewById(R.id.budgeted_tv);
                earned_tv = (TextView) v.findViewById(R.id.earned_tv);
                remaining_tv = (TextView) v.findViewById(R.id.remaining_tv);
                uom_expand = (TextView) v.findViewById(R.id.uom_expand);
                percntge_compltn_expand = (TextView) v.findViewById(R.id.percntge_compltn_expand);
                remarks_et = (EditText) v.findViewById(R.id.remarks_et);
                expandableLayout = (ExpandableLinearLayout) v.findViewById(R.id.expandableLayout);
                arrow_button = (RelativeLayout) v.findViewById(R.id.arrow_button);
                rl_parent = (RelativeLayout) v.findViewById(R.id.rl_parent);
                ln_parent = (LinearLayout) v.findViewById(R.id.ln_parent);
                underline1 = v.findViewById(R.id.underline1);
                add_image = (ImageView) v.findViewById(R.id.add_image);
                attach_img = (ImageView) v.findViewById(R.id.attach_img);
                pic_img = (ImageView) v.findViewById(R.id.pic_img);
                next = (ImageView) v.findViewById(R.id.next);
                ln_attachmnt = (LinearLayout) v.findViewById(R.id.ln_attachmnt);
                quantity_et = (EditText) v.findViewById(R.id.quantity_et);

                quantity_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Uses getAdapterPosition at the time of typing to find the row, then
                        // stores the field's whole current text as the row's quantity.
                        mFilteredList.get(getAdapterPosition()).setEditTextValue(quantity_et.getText().toString());

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Restricts what can be typed in the quantity field through InputFilterDecimal.
                // The update press also skips a lone "." and values that parse to zero.
                quantity_et.setFilters(new InputFilter[]{new InputFilterDecimal(10, 4)});


            }
        }


    }

}
