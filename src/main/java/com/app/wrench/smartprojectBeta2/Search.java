/*
 * Runs a keyword or criteria search for either documents (objectType 0) or tasks (objectType 1)
 * through SearchPresenter, shows the results in a RecyclerView backed by the inner SearchAdapter,
 * and requests further pages as the user scrolls. initialValues builds the requested columns and
 * sort order before each fresh request. searchObjectResponseback builds a new adapter from the
 * first page, and searchObjectResponsebackPagination appends later pages to it. Search text and
 * criteria are saved to the "mypref" SharedPreferences before leaving for another screen, and are
 * read back when the activity starts with isOpen set to 1. Ticking row badges fills selectList or
 * selectList3, which MyActionModeCallback's bulk actions consume.
 */
package com.app.wrench.smartprojectBeta2;
import android.content.SharedPreferences;
import android.view.ActionMode;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ContentSearchValue;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchSortOrder;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedDocumentsDetail;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.presenter.SearchPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.android.material.snackbar.Snackbar;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import com.app.wrench.smartprojectBeta2.interfaces.SearchSelectionDialogListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.interfaces.CustomDialogPercentageManualRuleDialogListener;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import java.io.Serializable;
import android.net.Uri;
import android.provider.Settings;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.RelatedItemDialogSingleSelectionListener;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectWFInformationResponse;
import com.app.wrench.smartprojectBeta2.presenter.CommonServicePresenter;
import com.app.wrench.smartprojectBeta2.presenter.SecurityPresenter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.webkit.MimeTypeMap;
import com.app.wrench.smartprojectBeta2.fileChooser.FileUtils;
import com.app.wrench.smartprojectBeta2.interfaces.ChooserDialogListener;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import androidx.drawerlayout.widget.DrawerLayout;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder2;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder3;
import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import com.amulyakhare.textdrawable.TextDrawable;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskProperty;
import com.app.wrench.smartprojectBeta2.presenter.SmartFolderTaskPresenter;
import com.app.wrench.smartprojectBeta2.presenter.TaskRelatedDocumentPresenter;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Random;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import com.github.aakira.expandablelayout.Utils;

/**
 * Serves as the callback target for every presenter it creates (search, task details, security,
 * workflow, document linking) and as the connectivity listener. Most presenter responses arrive in
 * one of the overridden callbacks further down, and most of those first dismiss the shared
 * progress dialog pd, which the calling code showed just before it made the request.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Request code for the file picker started by showChooser; onActivityResult only handles
     * results that carry this code together with RESULT_OK, so a picker started with any other
     * code is passed straight to the superclass.
     */
    private static final int REQUEST_CODE = 6384;
    ImageView img_activity_filter,img_tick_search;
    LinearLayout linear_filter_icon,linear_swap;
    RecyclerView search_list_recycler;
    RelativeLayout relative_search_list;
    SearchAdapter searchAdapter;
    /**
     * Name of the preferences file. The code below opens "mypref" with a literal string rather
     * than through this constant, so both refer to the same file and must stay identical for saved
     * search state to be found again.
     */
    public static final String mypreference = "mypref";
    ProgressBar search_progressBar;
    /**
     * Documents ticked in multi-select mode, built from the adapter's badge taps. The action bar
     * download, send, link and snag-event actions all read this list, and onDestroyActionMode
     * empties it whenever the action mode ends.
     */
    List<SmartFolderDocDetails> selectList;
    /**
     * Scratch list for the per-row download button: it is cleared and refilled with exactly one
     * document each time that button is pressed, so it never mixes with the multi-select list.
     */
    List<SmartFolderDocDetails> selectList2;
    /**
     * Tasks ticked in multi-select mode; the bulk quantity action and the workflow send action
     * read it, and it is emptied when the action mode ends.
     */
    List<SmartFolderTaskDetail> selectList3;
    /**
     * Filled during the bulk quantity action with the selected tasks whose status is "4"; it is
     * rebuilt from selectList3 on every press of that action.
     */
    List<SmartFolderTaskDetail> selectListQuantityCompletedTask;
    /**
     * Tasks that may go to BulkUpdateQuantity: status other than "4" and progress captured as 2.
     * It is serialised into the intent extra "selectListTask", so its contents at startActivity
     * time are what the next screen receives.
     */
    List<SmartFolderTaskDetail> selectListQuantityOnly;
    /**
     * One-task staging list for the single-task quantity path in searchtaskDetailResponse; one
     * entry is added, copied into selectListQuantityOnly by index 0, and the list is cleared again
     * afterwards.
     */
    List<SmartFolderTaskDetail> selectListSingleBulkQty;
    ActionBar actionbar;
    ActionMode actionMode;
    MyActionModeCallback callback;
    /**
     * True while the contextual action mode is showing; the badge handlers check it so that a
     * second tick only updates the title instead of starting another action mode.
     */
    Boolean actionModeStatus = false;
    /**
     * Number of ticked rows. Each tick adds one, each untick subtracts one; the action mode title
     * shows it, and reaching 0 finishes the action mode.
     */
    int selectionCount = 0;
    /**
     * Pagination latch for the scroll listener: true from the moment a page is requested until the
     * adapter's item count grows past previous_total, which keeps one scroll gesture from firing
     * many page requests.
     */
    private boolean isloading = true;
    /**
     * Item count the scroll listener saw when it last released the latch; a fresh search resets it
     * to 0 so the first page counts as growth.
     */
    private int previous_total = 0;
    /**
     * How many items before the end of the list the next page is requested. With pageSize also 20,
     * a first page of 20 rows already satisfies the test as soon as the user scrolls down.
     */
    private int view_threshold = 20;
    private int pastVisibleItems;
    private int totalItemCount;
    private int visibleItemCount;
    /**
     * Document id and internal revision of the row whose attach icon was pressed last;
     * permissionStart(String) stores them as "doc_id" and "doc_rev_no" before the attach chooser
     * opens.
     */
    int main_no, main_rev_no;
    /**
     * Set to 1 through the "isOpen" extra when this screen is reopened to restore the previous
     * search from preferences; 0 means a fresh start.
     */
    int isOpen = 0;
    /**
     * Pending attachment flow, or "" when none. It is set before a file pick or camera capture,
     * read by onActivityResult and by searchObjectResponseback, and reset to "" once an upload has
     * been started or a search fails.
     */
    String Type_Of_Attachment = "";
    /**
     * File path handed in through the "Image_Url" extra; when Type_Of_Attachment is also set,
     * searchObjectResponseback uploads it once the first search response has arrived.
     */
    String image_url = "";

    /**
     * Badge colour strings from the colorsList resource. The adapter picks indexes with
     * nextInt(11), giving 0 to 10, so the array needs at least eleven entries for every pick to
     * exist.
     */
    List<String> colors;
    CommonService commonService;
    /**
     * Passed unchanged to every search request; nothing in this class adds entries to it, so each
     * request sends it empty.
     */
    List<ContentSearchValue> contentSearchValueList;
    String doc_no;
    DocumentAddPresenter documentAddPresenter;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    ExistingAttachCustom existingAttachCustom;
    /**
     * Entry mode of the screen, taken from the "From" extra. It decides the header, hint, which
     * action bar items show, what the send action does and where back navigation leads; the swap
     * dialog rewrites it to the Document or Task label.
     */
    String from;
    String fromSnag;
    LinearLayoutManager layoutManager;
    String order_id;
    /**
     * Related document picked in getSearchRelatedDocumentView; it is held here because the
     * security check is asynchronous and getSecurityResponse needs the document's id, revision and
     * number once the check passes.
     */
    RelatedDocumentsDetail relatedDocumentsDetailGlobalKeep;
    /**
     * Criteria coming from the advanced search screen, from preferences on a restore, or built
     * here. It is saved under "searchCriteriaDetailsList" for document searches and
     * "searchCriteriaDetailsList_task" for task searches, and the two are read back by the
     * matching objectType.
     */
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    /**
     * Holds a single SearchDetails entry carrying page size and page number; initialValues and
     * performPagination each rebuild it so only the page number changes between page requests.
     */
    List<SearchDetails> searchDetailsList;
    /**
     * Parse buffer for search results. The first response appends every row to it; each pagination
     * response clears it and fills it with that page only, and the adapter then copies it, so it
     * never holds more than what the adapter was last given.
     */
    List<SearchDocument> searchDocumentList;
    List<SearchFilterFields> searchFilterFieldsList;
    /**
     * Replaced with a new SearchPresenter before each request; responses come back to this
     * activity through the SearchView callbacks.
     */
    SearchPresenter searchPresenter;
    List<SearchSortOrder> searchSortOrderList;
    List<SearchTask> searchTaskList;
    TextView txt_main_search;
    TextView txt_search_head;
    /**
     * 0 for documents and 1 for tasks. It selects the requested columns in initialValues, the
     * parsing branch in both response handlers, the preference keys used for saving, and the
     * ticket type passed to startWorkflow.
     */
    int objectType = 0;
    /**
     * Current page; a fresh search sets it to 1 and the scroll listener adds 1 before each page
     * request.
     */
    int pageNum = 1;
    int pageSize = 20;

    /**
     * Full-screen progress dialog shown around fresh searches and most presenter calls; the
     * response and error callbacks dismiss it. Page loads use search_progressBar instead so the
     * list stays usable.
     */
    TransparentProgressDialog pd;
    /**
     * Kept so that a later reconnect can reword and dismiss the snackbar shown on disconnect; it
     * stays null until the first disconnect.
     */
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    /**
     * Forces the scroll listener to request another page even without a downward scroll. It is set
     * when a page request starts and cleared when a pagination response arrives, so after a failed
     * page load the next scroll event asks again.
     */
    boolean networkScrolled = false;

    ConnectivityReceiver connectivityReceiver;
    String project_number;

    /**
     * Text of the last submitted search. It is saved to preferences as "Search String" (tasks) or
     * "Search String2" (documents) before leaving the screen; when it is still empty, the current
     * text of the search field is saved instead.
     */
    String lastSearched = "";


    /**
     * Sent as the last argument of every search request; it becomes 1 when the stored
     * ExistingAttachCustom has From "Link" and otherwise stays 0.
     */
    int genealogySetting = 0;

    /**
     * Sets up views and mode from the intent extras and preference flags, then may start a search
     * right away: with criteria from the advanced search, with a reserved document number in the
     * Link attach flow, or with a restored search when isOpen is 1. Finally it wires the swap,
     * keyword, filter and scroll listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);

        connectivityReceiver = new ConnectivityReceiver();
        commonService = new CommonService();
        pd = new TransparentProgressDialog(Search.this);

        // These lists must exist before initialValues runs below, because it clears and refills
        // them; they are created empty here and reused for the lifetime of the activity.
        searchDetailsList = new ArrayList<>();
        searchSortOrderList = new ArrayList<>();
        searchFilterFieldsList = new ArrayList<>();
        contentSearchValueList = new ArrayList<>();
        searchDocumentList = new ArrayList<>();
        searchTaskList = new ArrayList<>();

        search_list_recycler = findViewById(R.id.search_list_recycler);
        img_activity_filter = findViewById(R.id.img_activity_filter);
        linear_filter_icon = findViewById(R.id.linear_filter_icon);

        // The RecyclerView's size does not depend on its contents, so adapter changes do not
        // trigger a relayout of the view itself.
        search_list_recycler.setHasFixedSize(true);
        // Kept in a field because the scroll listener reads child count, item count and first
        // visible position from it.
        layoutManager = new LinearLayoutManager(Search.this);
        search_list_recycler.setLayoutManager(layoutManager);

        search_progressBar = findViewById(R.id.search_progressBar);
        relative_search_list = findViewById(R.id.relative_search_list);
        img_tick_search = findViewById(R.id.img_tick_search);

        linear_swap = findViewById(R.id.linear_swap);
        txt_search_head = findViewById(R.id.txt_search_head);
        txt_main_search = findViewById(R.id.txt_main_search);

        selectList = new ArrayList<>();
        selectList2 = new ArrayList<>();
        selectList3 = new ArrayList<>();
        selectListQuantityOnly = new ArrayList<>();
        selectListQuantityCompletedTask = new ArrayList<>();
        selectListSingleBulkQty = new ArrayList<>();

        // Preference file shared with the other screens; the restore flags, saved criteria, search
        // strings and ExistingAttachCustom JSON all live here.
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);

        // One callback instance is reused for every startActionMode call, so its state handling in
        // onDestroyActionMode runs the same way each time.
        callback = new MyActionModeCallback();
        // Default value so later calls such as getReserved_Document_Number have an object to work
        // on when no attach flow stored one; the flag blocks below replace it with the stored
        // JSON.
        existingAttachCustom = new ExistingAttachCustom();

        // Without extras the screen falls back to a plain document search; with extras it takes
        // mode, restore flag, advanced-search criteria, pending attachment and ids.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.d("Error", "Parameters not passed");
            from = "";
        } else {
            from = extras.getString("From", "");
            isOpen = extras.getInt("isOpen", 0);
            // getSerializable returns null when the key is absent, which is why these three lists
            // get null checks after initialValues.
            searchCriteriaDetailsList = (ArrayList<SearchCriteriaDetails>) extras.getSerializable("searchCriteriaDetailsList");
            searchCustomCriteriaDetailsList = (ArrayList<SearchCustomCriteriaDetails>) extras.getSerializable("searchCustomCriteriaDetailsList");
            searchCustomLovCriteriaDetailsList = (ArrayList<SearchCustomLovCriteriaDetails>) extras.getSerializable("searchCustomLovCriteriaDetailsList");
            Type_Of_Attachment = extras.getString("Type_Of_Attachment", "");
            image_url = extras.getString("Image_Url", null);
            order_id = extras.getString("order_id");
            project_number = extras.getString("project_number");
        }
        // An empty mode means document search. For example, with no extras, from is "" and becomes
        // the Document label, which the next check then matches.
        from = from.equals("") ? getString(R.string.Str_Document) : from;
        // Mode labels are compared with the string resources, so the "From" extra has to carry the
        // same resource text for these branches to match.
        if (from.equals(getString(R.string.Str_Document))) {
            txt_search_head.setText(from);
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
        }
        // Task mode switches the hint to a name search and sets objectType 1, which makes
        // initialValues request task columns.
        if (from.equals(getString(R.string.Str_Task))) {
            txt_search_head.setText(from);
            txt_main_search.setHint(getString(R.string.Str_Name));
            objectType = 1;
        }
        // Attach modes opened from snag, issue and correspondence pages always search documents;
        // the tick is hidden and the swap control disabled so the user cannot switch to tasks.
        if (from.equals("snag_attach")||from.equalsIgnoreCase("Snag Edit page")||from.equalsIgnoreCase("Issue Edit page")||from.equalsIgnoreCase("CorrespondencePage")) {
            txt_search_head.setText(getString(R.string.Str_Document));
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
            img_tick_search.setVisibility(View.GONE);
            linear_swap.setEnabled(false);
        }
        // Flag set by another screen when it opens this one to attach an existing document to a
        // task. The stored ExistingAttachCustom JSON replaces the default object, and From "Link"
        // turns on the genealogy setting for the searches.
        if (sharedpreferences.getBoolean("existing_documt_document_list", false)) {
            txt_search_head.setHint(getString(R.string.Str_Document));
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
            img_tick_search.setVisibility(View.INVISIBLE);
            linear_swap.setEnabled(false);
            Gson gsonnew = new Gson();
            String serializedJSONObjectnew = sharedpreferences.getString("existingAttachCustom", "");
            existingAttachCustom = gsonnew.fromJson(serializedJSONObjectnew, ExistingAttachCustom.class);
            if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")){
                genealogySetting = 1;
            }
        }
        // Same handling as the previous block, for the flag set from the task detail tab; only the
        // flag name differs.
        if (sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {
            txt_search_head.setHint(getString(R.string.Str_Document));
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
            img_tick_search.setVisibility(View.INVISIBLE);
            linear_swap.setEnabled(false);
            Gson gsonnew = new Gson();
            String serializedJSONObjectnew = sharedpreferences.getString("existingAttachCustom", "");
            existingAttachCustom = gsonnew.fromJson(serializedJSONObjectnew, ExistingAttachCustom.class);
            if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")){
                genealogySetting = 1;
            }
        }
        // Same handling for the flag the task bottom sheet sets before relaunching this screen
        // with Link or Refer.
        if (sharedpreferences.getBoolean("existing_document_attach_search", false)) {
            txt_search_head.setHint(getString(R.string.Str_Document));
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
            img_tick_search.setVisibility(View.INVISIBLE);
            linear_swap.setEnabled(false);
            Gson gsonnew = new Gson();
            String serializedJSONObjectnew = sharedpreferences.getString("existingAttachCustom", "");
            existingAttachCustom = gsonnew.fromJson(serializedJSONObjectnew, ExistingAttachCustom.class);
            if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")){
                genealogySetting = 1;
            }
        }
        // Runs after the preference blocks, so it wins when both apply: with the attach-search
        // flag still set and From "RepeatSearch", the screen ends up in task mode with a visible
        // tick and an enabled swap.
        if (from.equalsIgnoreCase("RepeatSearch")) {
            img_tick_search.setVisibility(View.VISIBLE);
            linear_swap.setEnabled(true);
            objectType = 1;
            // Rewriting from to the Task label makes the later checks in this class, such as the
            // IS_SUMMARY criterion, treat the screen as a task search.
            from = getString(R.string.Str_Task);
            txt_search_head.setText(getString(R.string.Str_Task));
            txt_main_search.setHint(getString(R.string.Str_Name));
        }
        // Same switch to task mode for a return from the bulk quantity screen.
        if (from.equalsIgnoreCase("BulkUpdateQuantity")) {
            img_tick_search.setVisibility(View.VISIBLE);
            linear_swap.setEnabled(true);
            objectType = 1;
            from = getString(R.string.Str_Task);
            txt_search_head.setText(getString(R.string.Str_Task));
            txt_main_search.setHint(getString(R.string.Str_Name));
        }
        // Loaded before any search response can arrive, since badge drawing looks colours up from
        // this list.
        colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
        // Called only after objectType is final, because the columns it requests depend on it;
        // calling it earlier would build document columns for a task search.
        initialValues();

        if (searchCriteriaDetailsList == null) {
            searchCriteriaDetailsList = new ArrayList<>();
        }
        if (searchCustomCriteriaDetailsList == null) {
            searchCustomCriteriaDetailsList = new ArrayList<>();
        }
        if (searchCustomLovCriteriaDetailsList == null) {
            searchCustomLovCriteriaDetailsList = new ArrayList<>();
        }
        // Any criteria passed from the advanced search start an immediate search with an empty
        // keyword. Without a connection nothing is requested and pd is not shown.
        if (searchCriteriaDetailsList.size() > 0 || searchCustomCriteriaDetailsList.size() > 0 || searchCustomLovCriteriaDetailsList.size() > 0) {
            if (commonService.checkConnection()) {
                // Task searches add a criterion on field IS_SUMMARY with value "0". The criterion
                // stays in searchCriteriaDetailsList, so it is also saved with the task criteria
                // and comes back on a restore.
                if (from.equals(getString(R.string.Str_Task))) {
                    SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                    searchCriteriaDetails.setOperator(0);
                    searchCriteriaDetails.setRangeId(0);
                    searchCriteriaDetails.setProcessID(1);
                    searchCriteriaDetails.setFieldName("IS_SUMMARY");
                    searchCriteriaDetails.setFieldValue("0");
                    searchCriteriaDetailsList.add(searchCriteriaDetails);
                }
                searchPresenter = new SearchPresenter(Search.this);
                searchPresenter.searchObjectPre(searchDetailsList,
                        searchCriteriaDetailsList,
                        searchCustomCriteriaDetailsList,
                        searchSortOrderList,
                        searchFilterFieldsList,
                        contentSearchValueList,
                        searchCustomLovCriteriaDetailsList,
                        objectType,
                        "",
                        "Search",
                        0,
                        genealogySetting);
                pd.show();
            }
        } else {
            // No criteria: in the Link attach flow with a reserved document number, and unless
            // this is a restore, the number itself becomes the search keyword.
            if (existingAttachCustom.getReserved_Document_Number() != null) {
                if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")) {
                    if (isOpen != 1) {
                        // The same reset as a keyword search: first page, pagination latch armed,
                        // previous_total 0, adapter and selection cleared and any action mode
                        // closed.
                        pageNum = 1;
                        isloading = true;
                        previous_total = 0;
                        initialValues();
                        if (searchAdapter != null) {
                            searchAdapter.searchDocumentList.clear();
                            searchAdapter.searchTaskList.clear();
                            searchAdapter.notifyDataSetChanged();
                        }
                        searchDocumentList.clear();
                        searchTaskList.clear();
                        searchCriteriaDetailsList.clear();
                        searchCustomCriteriaDetailsList.clear();
                        searchCustomLovCriteriaDetailsList.clear();
                        selectList.clear();
                        selectList2.clear();
                        selectList3.clear();
                        actionModeStatus = false;
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        // The field is filled with the number so that later saves of the search
                        // string and page requests read the same keyword.
                        txt_main_search.setText(existingAttachCustom.getReserved_Document_Number());
                        String formText = txt_main_search.getText().toString().replaceAll("'", "\"");
                        lastSearched = txt_main_search.getText().toString();
                        searchPresenter = new SearchPresenter(Search.this);
                        searchPresenter.searchObjectPre(searchDetailsList,
                                searchCriteriaDetailsList,
                                searchCustomCriteriaDetailsList,
                                searchSortOrderList,
                                searchFilterFieldsList,
                                contentSearchValueList,
                                searchCustomLovCriteriaDetailsList,
                                objectType,
                                txt_main_search.getText().toString(),
                                "Search",
                                0,genealogySetting);
                        pd.show();
                    }
                }
            }
        }
        // Restore path: document searches read the plain keys and "Search String2", task searches
        // the "_task" keys and "Search String", matching how the leaving code saved them. Gson
        // returns null for a null string, hence the null checks that follow.
        if (isOpen == 1) {
            String searchString = "";
            Gson gsonnew = new Gson();
            Type type;
            if (objectType == 0) {

                String serializedJSONObjectnew2 = sharedpreferences.getString("searchCriteriaDetailsList", null);
                type = new TypeToken<ArrayList<SearchCriteriaDetails>>() {
                }.getType();
                searchCriteriaDetailsList = gsonnew.fromJson(serializedJSONObjectnew2, type);

                String serializedJSONObjectnew3 = sharedpreferences.getString("searchCustomCriteriaDetailsList", null);
                type = new TypeToken<ArrayList<SearchCustomCriteriaDetails>>() {
                }.getType();
                searchCustomCriteriaDetailsList = gsonnew.fromJson(serializedJSONObjectnew3, type);

                String serializedJSONObjectnew4 = sharedpreferences.getString("searchCustomLovCriteriaDetailsList", null);
                type = new TypeToken<ArrayList<SearchCustomLovCriteriaDetails>>() {
                }.getType();
                searchCustomLovCriteriaDetailsList = gsonnew.fromJson(serializedJSONObjectnew4, type);

                searchString = sharedpreferences.getString("Search String2", "");
            } else {
                String serializedJSONObjectnew2 = sharedpreferences.getString("searchCriteriaDetailsList_task", null);
                type = new TypeToken<ArrayList<SearchCriteriaDetails>>() {
                }.getType();
                searchCriteriaDetailsList = gsonnew.fromJson(serializedJSONObjectnew2, type);

                String serializedJSONObjectnew3 = sharedpreferences.getString("searchCustomCriteriaDetailsList_task", null);
                type = new TypeToken<ArrayList<SearchCustomCriteriaDetails>>() {
                }.getType();
                searchCustomCriteriaDetailsList = gsonnew.fromJson(serializedJSONObjectnew3, type);

                String serializedJSONObjectnew4 = sharedpreferences.getString("searchCustomLovCriteriaDetailsList_task", null);
                type = new TypeToken<ArrayList<SearchCustomLovCriteriaDetails>>() {
                }.getType();
                searchCustomLovCriteriaDetailsList = gsonnew.fromJson(serializedJSONObjectnew4, type);

                searchString = sharedpreferences.getString("Search String", "");
            }
            txt_main_search.setText(searchString);
            // An empty restored keyword leaves lastSearched as it was, so the fallback to the
            // field text still applies when the state is saved again.
            if (!searchString.equalsIgnoreCase("")) {
                lastSearched = searchString;
            }

            if (searchCriteriaDetailsList == null) {
                searchCriteriaDetailsList = new ArrayList<>();
            }
            if (searchCustomCriteriaDetailsList == null) {
                searchCustomCriteriaDetailsList = new ArrayList<>();
            }
            if (searchCustomLovCriteriaDetailsList == null) {
                searchCustomLovCriteriaDetailsList = new ArrayList<>();
            }
            // The restored search runs with whatever criteria came back; no IS_SUMMARY criterion
            // is added here, because a saved task list already carries it.
            if (commonService.checkConnection()) {
                searchPresenter = new SearchPresenter(Search.this);
                searchPresenter.searchObjectPre(searchDetailsList,
                        searchCriteriaDetailsList,
                        searchCustomCriteriaDetailsList,
                        searchSortOrderList,
                        searchFilterFieldsList,
                        contentSearchValueList,
                        searchCustomLovCriteriaDetailsList,
                        objectType,
                        searchString,
                        "Search",
                        0,genealogySetting);
                pd.show();
            }
        }
        // Opens the document/task chooser. Picking a type switches mode, removes the "no data"
        // view, rebuilds the request columns through initialValues and empties the adapter; the
        // list stays empty until the next keyword search.
        linear_swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchSelectionDialog searchSelectionDialog = new SearchSelectionDialog(Search.this, from);
                searchSelectionDialog.show();
                searchSelectionDialog.setBypassDialogListener(new SearchSelectionDialogListener() {
                    @Override
                    public void getSearchSelectionDialogvalue(String value) {
                        // 10001 is the id searchObjectResponseback gives its "no data" ScrollView;
                        // removing it lets the RecyclerView show again.
                        ScrollView scrollView = findViewById(10001);
                        if (scrollView != null){
                            relative_search_list.removeViewInLayout(scrollView);
                        }
                        linear_swap.setEnabled(true);
                        if (value.equals(getString(R.string.Str_Document))) {
                            objectType = 0;
                            txt_search_head.setText(getString(R.string.Str_Document));
                            from = getString(R.string.Str_Document);
                            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
                            actionModeStatus = false;
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                        if (value.equals(getString(R.string.Str_Task))) {
                            objectType = 1;
                            txt_search_head.setText(getString(R.string.Str_Task));
                            from = getString(R.string.Str_Task);
                            txt_main_search.setHint(getString(R.string.Str_Name));
                            actionModeStatus = false;
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                        // Rebuilds columns and sort order for the new objectType; the
                        // searchDetailsList it fills is cleared again just after, and the next
                        // keyword search rebuilds it.
                        initialValues();

                        if (searchAdapter != null) {
                            searchAdapter.searchDocumentList.clear();
                            searchAdapter.searchTaskList.clear();
                            searchAdapter.notifyDataSetChanged();
                        }
                        searchDetailsList.clear();
                        searchTaskList.clear();
                        txt_main_search.setText("");
                    }

                    @Override
                    public void getSearchSelectionDialogCancel() {
                        linear_swap.setEnabled(true);
                    }
                });
            }
        });
        // Keyboard search action. It resets paging and selection and clears all criteria lists, so
        // a keyword search drops any advanced-search criteria that were in effect.
        txt_main_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (commonService.checkConnection()) {
                        // Start from page 1 with the latch armed and previous_total 0, so the
                        // first page of the new result counts as growth in the scroll listener.
                        pageNum = 1;
                        isloading = true;
                        previous_total = 0;
                        initialValues();
                        if (searchAdapter != null) {
                            searchAdapter.searchDocumentList.clear();
                            searchAdapter.searchTaskList.clear();
                            searchAdapter.notifyDataSetChanged();
                        }
                        searchDocumentList.clear();
                        searchTaskList.clear();
                        searchCriteriaDetailsList.clear();
                        searchCustomCriteriaDetailsList.clear();
                        searchCustomLovCriteriaDetailsList.clear();
                        selectList.clear();
                        selectList2.clear();
                        selectList3.clear();
                        actionModeStatus = false;
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        // Both checks can fire: "" fails both and shows the toast twice, while "
                        // " only fails the trimmed check and shows it once. The keyboard is
                        // toggled so the user can retype.
                        if (txt_main_search.getText().toString().equals("")) {
                            commonService.showToast(getString(R.string.Str_Enter_Valid_Data), Search.this);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                        if (txt_main_search.getText().toString().trim().length() == 0) {
                            commonService.showToast(getString(R.string.Str_Enter_Valid_Data), Search.this);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                        // The request goes out only for text that is non-empty after trimming, and
                        // the untrimmed field text is what is sent.
                        if (!txt_main_search.getText().toString().equals("") && txt_main_search.getText().toString().trim().length() != 0) {
                            String formText = txt_main_search.getText().toString().replaceAll("'", "\"");
                            if (commonService.checkConnection()) {
                                if (from.equals(getString(R.string.Str_Task))) {
                                    SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                    searchCriteriaDetails.setOperator(0);
                                    searchCriteriaDetails.setRangeId(0);
                                    searchCriteriaDetails.setProcessID(1);
                                    searchCriteriaDetails.setFieldName("IS_SUMMARY");
                                    searchCriteriaDetails.setFieldValue("0");
                                    searchCriteriaDetailsList.add(searchCriteriaDetails);
                                }
                                // Recorded before the request so that a navigation away from this
                                // screen saves the keyword that was actually searched.
                                lastSearched = txt_main_search.getText().toString();
                                searchPresenter = new SearchPresenter(Search.this);
                                searchPresenter.searchObjectPre(searchDetailsList,
                                        searchCriteriaDetailsList,
                                        searchCustomCriteriaDetailsList,
                                        searchSortOrderList,
                                        searchFilterFieldsList,
                                        contentSearchValueList,
                                        searchCustomLovCriteriaDetailsList,
                                        objectType,
                                        txt_main_search.getText().toString(),
                                        "Search",
                                        0,genealogySetting);
                                pd.show();
                            }
                        }
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        // Opens the advanced search and finishes this screen; the advanced search returns by
        // starting a new Search with criteria extras.
        linear_filter_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonService.checkConnection()) {
                    // In task mode the attach-search flag is dropped first, so the relaunched
                    // screen does not come back in document attach mode.
                    if (objectType == 1) {
                        editor = sharedpreferences.edit();
                        editor.remove("existing_document_attach_search");
                        editor.apply();
                    }
                    Intent intent = new Intent(Search.this, AdvancedSearch.class);
                    intent.putExtra("From", from);
                    // The original snag or issue mode is forwarded under "FromGlobal" so the
                    // advanced search can hand it back; the correspondence mode is not forwarded
                    // here.
                    if (from.equalsIgnoreCase("Snag Edit page") || from.equalsIgnoreCase("snag_attach")|| from.equalsIgnoreCase("Issue Edit page")) {
                        intent.putExtra("FromGlobal", from);
                    }
                    // The attach context travels along as an extra under "ExisttingAttachCustom",
                    // spelled as the receiving screen expects.
                    intent.putExtra("ExisttingAttachCustom", existingAttachCustom);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    finish();
                }
            }
        });

        // Infinite scroll: once the user nears the end of the loaded rows, the next page is
        // requested through performPagination.
        search_list_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (commonService.checkConnection()) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // While search_progressBar is visible a page request is in flight, so no
                    // further request is made until a response or error hides it.
                    if (search_progressBar.getVisibility() != View.VISIBLE) {
                        if (dy > 0 || networkScrolled) {
                            // The latch releases only after the item count has grown. Example:
                            // first page loaded, totalItemCount 20 and previous_total 0, so
                            // isloading becomes false and previous_total 20.
                            if (isloading) {
                                if (totalItemCount > previous_total) {
                                    isloading = false;
                                    previous_total = totalItemCount;
                                }
                            }
                            // Evaluated as (!isloading && near end) || networkScrolled. Example:
                            // 20 items, 8 visible, first visible 0 gives 12 <= 20, so page 2 is
                            // requested; isloading then stays true until the count exceeds 20.
                            if (!isloading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + view_threshold) || networkScrolled) {
                                networkScrolled = true;
                                pageNum += 1;
                                performPagination();
                                isloading = true;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The listener is registered on resume and dropped on pause, so connectivity snackbars only
     * appear while this screen is in front. Any failure while registering is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // register connection status listener
            MyApplication.getInstance().setConnectivityListener(this);
            // onPause sets the receiver to null after unregistering it, so a fresh receiver is
            // created for each resume.
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters before super.onPause; the field is nulled so the next onResume builds and
     * registers a new receiver instead of reusing the unregistered one.
     */
    @Override
    protected void onPause() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }

        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
        super.onPause();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Disconnect shows an indefinite snackbar in red; reconnect only acts when a snackbar exists,
     * rewording it in white text and dismissing it after one second from a background thread.
     */
    private void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            message = getString(R.string.Str_Connected_To_Internet);
            color = getResources().getColor(R.color.white_new);
        } else {
            message = getString(R.string.Str_No_Internet_Connection);
            color = getResources().getColor(R.color.red);
        }

        // Each disconnect builds a new snackbar and keeps it in the field, replacing any earlier
        // reference.
        if (!isConnected) {
            snackbar = Snackbar
                    .make(findViewById(R.id.relative_search_list), message, Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            textViewSnackBar = sbView.findViewById(R.id.snackbar_text);
            textViewSnackBar.setTextColor(color);
            snackbar.show();
        } else if (snackbar != null) {
            snackbar.setText(message);
            textViewSnackBar.setTextColor(color);
            // A plain thread sleeps one second so the "connected" message is visible briefly
            // before the snackbar goes away.
            new Thread() {
                public void run() {
                    try {
                        sleep(1000);
                        snackbar.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Back only works with a connection; offline the press is ignored. super.onBackPressed runs
     * first and finishes this screen, then each branch starts the screen the user came from and
     * cleans up the saved search state.
     */
    @Override
    public void onBackPressed() {
        if (commonService.checkConnection()) {
            super.onBackPressed();
            // Attach from the task list: the saved search and the flag are removed and the task
            // list is reopened with the folder identifiers from the attach context.
            if (sharedpreferences.getBoolean("existing_documt_document_list", false)) {
                editor = sharedpreferences.edit();
                editor.remove("searchCriteriaDetailsList");
                editor.remove("searchCustomCriteriaDetailsList");
                editor.remove("searchCustomLovCriteriaDetailsList");
                editor.remove("Search String");
                editor.remove("Search String2");
                editor.remove("existing_documt_document_list");
                editor.remove("searchCustomClassList");
                editor.apply();
                Intent i = new Intent(Search.this, TaskList.class);
                i.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                i.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                i.putExtra("Folder_Criteria_id", existingAttachCustom.getFolder_Criteria_Id());
                startActivity(i);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            } else if (sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {
                if (!sharedpreferences.getString("Search window enabled", "").equalsIgnoreCase("true")) {
                    editor = sharedpreferences.edit();
                    editor.remove("searchCriteriaDetailsList");
                    editor.remove("searchCustomCriteriaDetailsList");
                    editor.remove("searchCustomLovCriteriaDetailsList");
                    editor.remove("Search String");
                    editor.remove("Search String2");
                    editor.remove("existing_documt_taskt_details_tab");
                    editor.remove("searchCustomClassList");
                    editor.apply();
                }
                Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                intent.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                intent.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                intent.putExtra("Folder_Criteria_Id", existingAttachCustom.getFolder_Criteria_Id());
                intent.putExtra("Folder_Criteria_Id", existingAttachCustom.getFolder_Criteria_Id());
                intent.putExtra("Task_Id", existingAttachCustom.getTaskId());
                intent.putExtra("Task_Name", existingAttachCustom.getTaskName());
                intent.putExtra("From", "Wrench document attach");
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();

            } else if (sharedpreferences.getBoolean("existing_document_attach_search", false) && objectType == 0) {
                editor = sharedpreferences.edit();
                editor.remove("existing_document_attach_search");
                editor.apply();
                Intent i = new Intent(Search.this, Search.class);
                i.putExtra("From", "RepeatSearch");
                i.putExtra("isOpen", 1);
                startActivity(i);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            } else if (from.equalsIgnoreCase("snag_attach") || from.equalsIgnoreCase("Snag Edit page") || from.equalsIgnoreCase("Issue Edit page")
                    || from.equalsIgnoreCase("CorrespondencePage")) {
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                super.onBackPressed();
            } else {
                editor = sharedpreferences.edit();
                editor.remove("existing_document_attach_search");
                editor.remove("searchCriteriaDetailsList");
                editor.remove("searchCustomCriteriaDetailsList");
                editor.remove("searchCustomLovCriteriaDetailsList");
                editor.remove("Search String");
                editor.remove("Search String2");
                editor.remove("searchCustomClassList");
                editor.apply();

                Intent intent = new Intent(Search.this, HomePage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

        }

    }

    /**
     * Rebuilds the request scaffolding for a fresh search: one SearchDetails with the current page
     * number and page size, the columns to return and the sort order. Documents request 12 columns
     * sorted by DOC_NO then DOC_DESCRIPTION; tasks request 20 columns sorted by TASK_NAME. Any
     * other objectType gets an empty SearchDetails and no columns.
     */
    public void initialValues() {

        searchDetailsList.clear();
        searchFilterFieldsList.clear();
        searchSortOrderList.clear();
        SearchDetails searchDetails = new SearchDetails();
        // Only document requests set a search type; both types send process id 1 and search
        // purpose 0.
        if (objectType == 0) {
            searchDetails.setProcessID(1);
            searchDetails.setRowCount(pageSize);
            searchDetails.setPageNumber(pageNum);
            searchDetails.setSearchType(0);
            searchDetails.setSearchPurpose(0);
        }
        if (objectType == 1) {
            searchDetails.setProcessID(1);
            searchDetails.setRowCount(pageSize);
            searchDetails.setPageNumber(pageNum);
            searchDetails.setSearchPurpose(0);
        }
        searchDetailsList.add(searchDetails);

        // Columns the response parser does not recognise, such as GENEALOGY_STRING or CORR_SOURCE,
        // still come back but are skipped when rows are parsed.
        if (objectType == 0) {
            SearchFilterFields searchFilterFields = new SearchFilterFields();
            searchFilterFields.setProcessID(1);
            searchFilterFields.setFieldName("DOC_NO");
            searchFilterFieldsList.add(searchFilterFields);

            SearchFilterFields searchFilterFields1 = new SearchFilterFields();
            searchFilterFields1.setProcessID(1);
            searchFilterFields1.setFieldName("DOC_DESCRIPTION");
            searchFilterFieldsList.add(searchFilterFields1);

            SearchFilterFields searchFilterFields2 = new SearchFilterFields();
            searchFilterFields2.setProcessID(1);
            searchFilterFields2.setFieldName("GENEALOGY_STRING");
            searchFilterFieldsList.add(searchFilterFields2);

            SearchFilterFields searchFilterFields3 = new SearchFilterFields();
            searchFilterFields3.setProcessID(1);
            searchFilterFields3.setFieldName("CREATED_ON");
            searchFilterFieldsList.add(searchFilterFields3);

            SearchFilterFields searchFilterFields4 = new SearchFilterFields();
            searchFilterFields4.setProcessID(1);
            searchFilterFields4.setFieldName("REV_NO_VALUE");
            searchFilterFieldsList.add(searchFilterFields4);

            SearchFilterFields searchFilterFields5 = new SearchFilterFields();
            searchFilterFields5.setProcessID(1);
            searchFilterFields5.setFieldName("ORDER_NO");
            searchFilterFieldsList.add(searchFilterFields5);

            SearchFilterFields searchFilterFields6 = new SearchFilterFields();
            searchFilterFields6.setProcessID(1);
            searchFilterFields6.setFieldName("USER_REV_NO_VALUE");
            searchFilterFieldsList.add(searchFilterFields6);

            SearchFilterFields searchFilterFields7 = new SearchFilterFields();
            searchFilterFields7.setProcessID(1);
            searchFilterFields7.setFieldName("VERSION_NO");
            searchFilterFieldsList.add(searchFilterFields7);

            SearchFilterFields searchFilterFields8 = new SearchFilterFields();
            searchFilterFields8.setProcessID(1);
            searchFilterFields8.setFieldName("GENO_KEY");
            searchFilterFieldsList.add(searchFilterFields8);

            SearchFilterFields searchFilterFields9 = new SearchFilterFields();
            searchFilterFields9.setProcessID(1);
            searchFilterFields9.setFieldName("INT_REV_NO");
            searchFilterFieldsList.add(searchFilterFields9);

            SearchFilterFields searchFilterFields10 = new SearchFilterFields();
            searchFilterFields10.setProcessID(1);
            searchFilterFields10.setFieldName("CORR_SOURCE");
            searchFilterFieldsList.add(searchFilterFields10);

            SearchFilterFields searchFilterFields11 = new SearchFilterFields();
            searchFilterFields11.setProcessID(1);
            searchFilterFields11.setFieldName("DOC_STATUS");
            searchFilterFieldsList.add(searchFilterFields11);

            // Sort entries are applied in list order, so DOC_NO is the primary key and
            // DOC_DESCRIPTION breaks ties.
            SearchSortOrder searchSortOrder = new SearchSortOrder();
            searchSortOrder.setFieldName("DOC_NO");
            searchSortOrder.setProcessID(1);
            searchSortOrder.setSortOrder(0);
            searchSortOrderList.add(searchSortOrder);

            SearchSortOrder searchSortOrder1 = new SearchSortOrder();
            searchSortOrder1.setFieldName("DOC_DESCRIPTION");
            searchSortOrder1.setProcessID(1);
            searchSortOrder1.setSortOrder(0);
            searchSortOrderList.add(searchSortOrder1);

        }
        // The task column list has to include every property the task parsers and the row actions
        // read, such as PROGRESS_VALUE_TYPE, DECIMAL_PRECISION and DOC_GENO_KEY; a property left
        // out arrives unset on every SearchTask.
        if (objectType == 1) {
            SearchFilterFields searchFilterFields = new SearchFilterFields();
            searchFilterFields.setProcessID(1);
            searchFilterFields.setFieldName("TASK_NAME");
            searchFilterFieldsList.add(searchFilterFields);

            SearchFilterFields searchFilterFields1 = new SearchFilterFields();
            searchFilterFields1.setProcessID(1);
            searchFilterFields1.setFieldName("TASK_REVNO");
            searchFilterFieldsList.add(searchFilterFields1);

            SearchFilterFields searchFilterFields2 = new SearchFilterFields();
            searchFilterFields2.setProcessID(1);
            searchFilterFields2.setFieldName("PERCENT_COMPLETED");
            searchFilterFieldsList.add(searchFilterFields2);

            SearchFilterFields searchFilterFields3 = new SearchFilterFields();
            searchFilterFields3.setProcessID(1);
            searchFilterFields3.setFieldName("STATUS");
            searchFilterFieldsList.add(searchFilterFields3);

            SearchFilterFields searchFilterFields4 = new SearchFilterFields();
            searchFilterFields4.setProcessID(1);
            searchFilterFields4.setFieldName("ORDER_NO");
            searchFilterFieldsList.add(searchFilterFields4);

            SearchFilterFields searchFilterFields5 = new SearchFilterFields();
            searchFilterFields5.setProcessID(1);
            searchFilterFields5.setFieldName("DOC_NO");
            searchFilterFieldsList.add(searchFilterFields5);

            SearchFilterFields searchFilterFields6 = new SearchFilterFields();
            searchFilterFields6.setProcessID(1);
            searchFilterFields6.setFieldName("GENO_KEY");
            searchFilterFieldsList.add(searchFilterFields6);

            SearchFilterFields searchFilterFields7 = new SearchFilterFields();
            searchFilterFields7.setProcessID(1);
            searchFilterFields7.setFieldName("DOC_GENO_KEY");
            searchFilterFieldsList.add(searchFilterFields7);

            SearchFilterFields searchFilterFields8 = new SearchFilterFields();
            searchFilterFields8.setProcessID(1);
            searchFilterFields8.setFieldName("RULE_SET_ID");
            searchFilterFieldsList.add(searchFilterFields8);

            SearchFilterFields searchFilterFields9 = new SearchFilterFields();
            searchFilterFields9.setProcessID(1);
            searchFilterFields9.setFieldName("PROGRESS_VALUE_TYPE");
            searchFilterFieldsList.add(searchFilterFields9);

            SearchFilterFields searchFilterFields10 = new SearchFilterFields();
            searchFilterFields10.setProcessID(1);
            searchFilterFields10.setFieldName("BUDGETED_QUANTITY");
            searchFilterFieldsList.add(searchFilterFields10);

            SearchFilterFields searchFilterFields11 = new SearchFilterFields();
            searchFilterFields11.setProcessID(1);
            searchFilterFields11.setFieldName("EARNED_QUANTITY");
            searchFilterFieldsList.add(searchFilterFields11);

            SearchFilterFields searchFilterFields12 = new SearchFilterFields();
            searchFilterFields12.setProcessID(1);
            searchFilterFields12.setFieldName("TASK_UOM");
            searchFilterFieldsList.add(searchFilterFields12);

            SearchFilterFields searchFilterFields13 = new SearchFilterFields();
            searchFilterFields13.setProcessID(1);
            searchFilterFields13.setFieldName("FORECAST_QUANTITY");
            searchFilterFieldsList.add(searchFilterFields13);

            SearchFilterFields searchFilterFields14 = new SearchFilterFields();
            searchFilterFields14.setProcessID(1);
            searchFilterFields14.setFieldName("REMAINING_QUANTITY");
            searchFilterFieldsList.add(searchFilterFields14);

            SearchFilterFields searchFilterFields15 = new SearchFilterFields();
            searchFilterFields15.setProcessID(1);
            searchFilterFields15.setFieldName("DECIMAL_PRECISION");
            searchFilterFieldsList.add(searchFilterFields15);

            SearchFilterFields searchFilterFields16 = new SearchFilterFields();
            searchFilterFields16.setProcessID(1);
            searchFilterFields16.setFieldName("SHEET_NO");
            searchFilterFieldsList.add(searchFilterFields16);

            SearchFilterFields searchFilterFields17 = new SearchFilterFields();
            searchFilterFields17.setProcessID(1);
            searchFilterFields17.setFieldName("DOC_GENEALOGY_STRING");
            searchFilterFieldsList.add(searchFilterFields17);

            SearchFilterFields searchFilterFields18 = new SearchFilterFields();
            searchFilterFields18.setProcessID(1);
            searchFilterFields18.setFieldName("WBS_LEVEL_CODE");
            searchFilterFieldsList.add(searchFilterFields18);

            SearchFilterFields searchFilterFields19 = new SearchFilterFields();
            searchFilterFields19.setProcessID(1);
            searchFilterFields19.setFieldName("WBS_LEVEL_DESC");
            searchFilterFieldsList.add(searchFilterFields19);


            SearchSortOrder searchSortOrder = new SearchSortOrder();
            searchSortOrder.setFieldName("TASK_NAME");
            searchSortOrder.setProcessID(1);
            searchSortOrder.setSortOrder(0);
            searchSortOrderList.add(searchSortOrder);


        }


    }

    /**
     * Requests the next page with only the page number changed; columns, sort order and criteria
     * are reused from the last fresh search, while the keyword is read from the field again, so
     * text edited but not submitted changes the keyword for the following pages.
     */
    public void performPagination() {
        if (commonService.checkConnection()) {
            searchDetailsList.clear();
            SearchDetails searchDetails = new SearchDetails();
            if (objectType == 0) {
                searchDetails.setProcessID(1);
                searchDetails.setRowCount(pageSize);
                searchDetails.setPageNumber(pageNum);
                searchDetails.setSearchType(0);
                searchDetails.setSearchPurpose(0);
            }
            if (objectType == 1) {
                searchDetails.setProcessID(1);
                searchDetails.setRowCount(pageSize);
                searchDetails.setPageNumber(pageNum);
                searchDetails.setSearchPurpose(0);
            }
            searchDetailsList.add(searchDetails);
            // The small bar is shown instead of pd; its visibility is also what holds back further
            // scroll-triggered requests.
            search_progressBar.setVisibility(View.VISIBLE);
            searchPresenter = new SearchPresenter(this);
            // Full searches pass 0 in this argument and page requests pass 1; the response for
            // this request is handled by searchObjectResponsebackPagination.
            searchPresenter.searchObjectPre(searchDetailsList, searchCriteriaDetailsList,
                    searchCustomCriteriaDetailsList, searchSortOrderList, searchFilterFieldsList, contentSearchValueList
                    , searchCustomLovCriteriaDetailsList, objectType, txt_main_search.getText().toString(), "Search", 1, genealogySetting);
        }

    }

    /**
     * Handles the first page of a fresh search. An empty result replaces the list with a "no data"
     * view; otherwise each row, a list of name/value properties, is mapped by property name into a
     * SearchDocument or SearchTask and a new adapter is built from them. Afterwards any pending
     * upload handed in through the extras is started and pd is dismissed.
     */
    @Override
    public void searchObjectResponseback(SearchObjectResponse searchObjectResponse) {
    if(searchObjectResponse.getObjectSearchResults().size()==0){
           // An earlier "no data" view is removed first so that repeated empty searches do not
           // stack views with the same id.
           ScrollView scroll = ((ScrollView)findViewById(10001));
            if(scroll != null){
                    relative_search_list.removeViewInLayout(scroll);
            }

        ScrollView scrollView=new ScrollView(this);
        scrollView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The id lets the swap dialog and later responses find and remove this view again.
        scrollView.setId(10001);

        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setId(10001);
        ImageView imageView=new ImageView(this);
        TextView textView=new TextView(this);

        textView.setText(R.string.Str_No_data_found_New);
        textView.setTextColor(getResources().getColor(R.color.text_color_label));
        textView.setTypeface(Typeface.SANS_SERIF);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Screens larger than 8 inches get a 700 by 700 scaled image and 24sp text; smaller ones
        // use the drawable as is with 20sp text.
        double screenInches = commonService.getScreenSizes();
        if(screenInches>8.0){
            Bitmap image = ((BitmapDrawable)getResources().getDrawable(R.drawable.no_data_found)).getBitmap();
            image = Bitmap.createScaledBitmap(image, 700, 700, true);
            imageView.setImageDrawable(new BitmapDrawable(getResources(), image));

            textView.setTextSize(24);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.addView(imageView,params);
            linearLayout.addView(textView,params);
            // The params object is already attached to both children, so these margins take effect
            // on their next layout.
            params.setMargins(0,50,0,50);
            linearLayout.setGravity(Gravity.CENTER);
            scrollView.addView(linearLayout,params);
        }
        else {
            imageView.setImageResource(R.drawable.no_data_found);
            textView.setTextSize(20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(imageView,params);
            linearLayout.addView(textView,params);
            params.setMargins(0,50,0,50);
            linearLayout.setGravity(Gravity.CENTER);
            scrollView.addView(linearLayout,params);
        }
        relative_search_list.addView(scrollView);
        // Removing the adapter clears the previous result rows from view behind the "no data"
        // view.
        search_list_recycler.setAdapter(null);


    }
    else {
        txt_main_search.clearFocus();
        // A non-empty result removes any "no data" view left over from an earlier empty search.
        ScrollView scroll = ((ScrollView)findViewById(10001));
        if(scroll != null){
            relative_search_list.removeViewInLayout(scroll);
        }

        switch (objectType){
            case 0:
                                // Rows are appended to the activity list, which every fresh search
                                // clears beforehand; the new adapter then copies the list, so
                                // later changes to it do not reach the adapter.
                                for(int i=0;i<searchObjectResponse.getObjectSearchResults().size();i++){
                                SearchDocument searchDocument=new SearchDocument();
                                for(int j=0;j<searchObjectResponse.getObjectSearchResults().get(i).size();j++){
                                    switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()){
                                        case "ITEM_ID":
                                            searchDocument.setDocumentId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DOC_NO":
                                            searchDocument.setDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "ORDER_NO":
                                            searchDocument.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DOC_DESCRIPTION":
                                            searchDocument.setDocumentDescription(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "REV_NO_VALUE":
                                            searchDocument.setRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "CREATED_ON":
                                            // The creation date comes from the date-typed property
                                            // value rather than the string value.
                                            searchDocument.setCreatedOn(searchObjectResponse.getObjectSearchResults().get(i).get(j).getDatePropertyValue());
                                            break;
                                        case "DOC_STATUS":
                                            searchDocument.setDocumentStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "VERSION_NO":
                                            searchDocument.setVersionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "GENO_KEY":
                                            searchDocument.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "INT_REV_NO":
                                            searchDocument.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "USER_REV_NO_VALUE":
                                            searchDocument.setExternallRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                    }
                                }
                                searchDocumentList.add(searchDocument);
                                }
                                // The two-argument constructor builds a document adapter, whose
                                // rows are typed 1 or 2 by getItemViewType.
                                searchAdapter=new SearchAdapter(searchDocumentList,this);
                                search_list_recycler.setAdapter(searchAdapter);
                break;

            case 1:
                                // Task rows come back with more properties; ORDER_ID and
                                // ORDER_VIEW_ALL_RESOURCES are parsed when the server sends them,
                                // even though initialValues does not request them.
                                for(int i=0;i<searchObjectResponse.getObjectSearchResults().size();i++){
                                SearchTask searchTask=new SearchTask();
                                for(int j=0;j<searchObjectResponse.getObjectSearchResults().get(i).size();j++){
                                    switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()){
                                        case "ITEM_ID":
                                            searchTask.setTaskId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "TASK_NAME":
                                            searchTask.setTaskName(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "BUDGETED_QUANTITY":
                                            searchTask.setBudgetedQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "SHEET_NO":
                                            searchTask.setSheetNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DECIMAL_PRECISION":
                                            searchTask.setPrecision(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "RULE_SET_ID":
                                             searchTask.setRuleSetId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "PROGRESS_VALUE_TYPE":
                                            searchTask.setProgressValue(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "ORDER_NO":
                                            searchTask.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "DOC_NO":
                                            searchTask.setReservedDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "ORDER_ID":
                                            searchTask.setOrderID(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "STATUS":
                                            searchTask.setTaskStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "GENO_KEY":
                                            searchTask.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "TASK_REVNO":
                                            searchTask.setTaskRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "WBS_LEVEL_DESC":
                                            searchTask.setWBS_LEVEL_DESC(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;
                                        case "WBS_LEVEL_CODE":
                                            searchTask.setWBS_LEVEL_CODE(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "ORDER_VIEW_ALL_RESOURCES":
                                            // The ORDER_VIEW_ALL_RESOURCES value is stored through
                                            // setInternalRevisionNumber; the comment-attach action
                                            // in the bottom sheet later parses that field as a
                                            // revision number.
                                            searchTask.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "DOC_GENEALOGY_STRING":
                                            searchTask.setDocumentGenealogyString(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "TASK_UOM":
                                            searchTask.setUom(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "FORECAST_QUANTITY":
                                            searchTask.setForecastQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "EARNED_QUANTITY":
                                            searchTask.setCumulatedQuantitiy(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "REMAINING_QUANTITY":
                                            searchTask.setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "DOC_GENO_KEY":
                                            searchTask.setDocumentGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;

                                        case "PERCENT_COMPLETED":
                                            searchTask.setPercentage(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                            break;


                                    }
                                }

                                searchTaskList.add(searchTask);
                                }
                                // The one-argument constructor builds a task adapter whose rows
                                // are all typed 3.
                                searchAdapter=new SearchAdapter(searchTaskList);
                                search_list_recycler.setAdapter(searchAdapter);
                break;
        }

    }
        Log.d("Hello","Hi");
        // Upload handed in through the extras, for example from the camera or photo editing
        // screen: started once after the first response and then reset, so a later page or search
        // does not repeat it.
        if(!Type_Of_Attachment.equals("")){
                if(Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")){
                        // The document attach flow uploads under the label "Document Attach",
                        // while the two related-item flows pass their own type string through
                        // unchanged.
                        commonService.uploadDocument(this,image_url,"Document Attach");
                        Type_Of_Attachment="";
                }
                if(Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search")){
                        commonService.uploadDocument(this,image_url,Type_Of_Attachment);
                        Type_Of_Attachment="";
                }
                if(Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")){
                        commonService.uploadDocument(this,image_url,Type_Of_Attachment);
                        Type_Of_Attachment="";
                }
        }
        // Dismissed at the end so it stays up while the upload above is started.
        pd.dismiss();

    }

    /**
     * Handles a page after the first. The activity list is cleared and refilled with this page
     * only, then appended to the adapter; searchAdapter must already exist from the first page. An
     * empty page adds nothing, and because pageNum was already raised, the next trigger asks for
     * the following page.
     */
    @Override
    public void searchObjectResponsebackPagination(SearchObjectResponse searchObjectResponse) {
        // Clearing the flag here stops the listener from forcing further requests; after an error
        // it stays set, so the next scroll retries.
        networkScrolled=false;
        switch(objectType) {
            case 0:
                searchDocumentList.clear();
                for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {
                    SearchDocument searchDocument = new SearchDocument();
                        for (int j = 0; j < searchObjectResponse.getObjectSearchResults().get(i).size(); j++) {
                                switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()){
                                        case "ITEM_ID":
                                                searchDocument.setDocumentId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "DOC_NO":
                                                searchDocument.setDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "ORDER_NO":
                                                searchDocument.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "DOC_DESCRIPTION":
                                                searchDocument.setDocumentDescription(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "REV_NO_VALUE":
                                                searchDocument.setRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "CREATED_ON":
                                                searchDocument.setCreatedOn(searchObjectResponse.getObjectSearchResults().get(i).get(j).getDatePropertyValue());
                                                break;
                                        case "DOC_STATUS":
                                                searchDocument.setDocumentStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "VERSION_NO":
                                                 searchDocument.setVersionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                 break;
                                        case "GENO_KEY":
                                               searchDocument.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                               break;
                                        case "INT_REV_NO":
                                                searchDocument.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                        case "USER_REV_NO_VALUE":
                                                searchDocument.setExternallRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                                break;
                                }
                        }
                    searchDocumentList.add(searchDocument);
                }
                Log.d("t",""+searchAdapter.searchDocumentList);
                // addDocumentList copies each entry and calls notifyDataSetChanged, so all rows
                // are rebound after an append.
                searchAdapter.addDocumentList(searchDocumentList);
            break;

            case 1:
                searchTaskList.clear();
                for(int i=0; i<searchObjectResponse.getObjectSearchResults().size(); i++){

                SearchTask searchTask=new SearchTask();
                for(int j=0; j<searchObjectResponse.getObjectSearchResults().get(i).size(); j++) {
                        switch (searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyName()) {

                        case "ITEM_ID":
                                searchTask.setTaskId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "TASK_NAME":
                                searchTask.setTaskName(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "BUDGETED_QUANTITY":
                                searchTask.setBudgetedQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "SHEET_NO":
                                searchTask.setSheetNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "DECIMAL_PRECISION":
                                searchTask.setPrecision(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "RULE_SET_ID":
                                searchTask.setRuleSetId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "PROGRESS_VALUE_TYPE":
                                searchTask.setProgressValue(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "ORDER_NO":
                                searchTask.setProjectId(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "DOC_NO":
                                searchTask.setReservedDocumentNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "ORDER_ID":
                                searchTask.setOrderID(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "STATUS":
                                searchTask.setTaskStatus(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "GENO_KEY":
                                searchTask.setGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "TASK_REVNO":
                                searchTask.setTaskRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "ORDER_VIEW_ALL_RESOURCES":
                                searchTask.setInternalRevisionNumber(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "DOC_GENEALOGY_STRING":
                                searchTask.setDocumentGenealogyString(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "TASK_UOM":
                                searchTask.setUom(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "FORECAST_QUANTITY":
                                searchTask.setForecastQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                        case "EARNED_QUANTITY":
                                searchTask.setCumulatedQuantitiy(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "REMAINING_QUANTITY":
                                searchTask.setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "PERCENT_COMPLETED":
                                searchTask.setPercentage(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;
                        case "DOC_GENO_KEY":
                                searchTask.setDocumentGenoKey(searchObjectResponse.getObjectSearchResults().get(i).get(j).getPropertyValue());
                                break;

                                        }
                }
                searchTaskList.add(searchTask);
}
                searchAdapter.addtaskList(searchTaskList);
                break;
}

        // Hiding the bar lets the scroll listener consider the next page again.
        search_progressBar.setVisibility(View.GONE);}

    /**
     * Stops both progress indicators and drops any pending attachment, so a failed first search
     * does not start an upload later. networkScrolled stays as it was.
     */
    @Override
    public void searchObjectResponseError(String message) {
        pd.dismiss();
        search_progressBar.setVisibility(View.GONE);
        Type_Of_Attachment = "";
    }

    /**
     * Follows getTaskBasicDetails from the task row's manual-progress button. Errors are listed;
     * denied edit permission shows a message. Otherwise the route depends on rule set and progress
     * type: ruleSetId above 0 with progress 2 opens the bulk quantity screen, above 0 with any
     * other progress opens task details on the progress tab; otherwise progress 0 opens the manual
     * percentage dialog, 2 the bulk quantity screen, and -1 or any other value does nothing.
     */
    @Override
    public void searchtaskDetailResponse(TaskBasicDetailsResponse taskBasicDetailsResponse, UpdateTaskCustom updateTaskCustom, String from, int position) {

        // Dismissed before branching, since several branches leave the screen or show a dialog.
        pd.dismiss();
        try {
            if (taskBasicDetailsResponse.getErrorMsg() != null) {
                if (taskBasicDetailsResponse.getErrorMsg().size() > 0) {
                    commonService.showError(taskBasicDetailsResponse.getErrorMsg(), this);
                }

            } else {
                if (from.equalsIgnoreCase("Search")) {
                    // The permission message is rendered as HTML and the dialog cannot be
                    // cancelled by tapping outside it.
                    if (taskBasicDetailsResponse.getEditPermissionDenied()) {
                        CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(Search.this, taskBasicDetailsResponse.getEditPermissionDeniedMessage());
                        customHtmlDialog.setCancelable(false);
                        customHtmlDialog.setCanceledOnTouchOutside(false);
                        customHtmlDialog.show();

                    } else {
                        // Example: ruleSetId 5 with progress 1 saves the search and opens task
                        // details; ruleSetId -1, used when the row had no rule set, with progress
                        // 0 opens the percentage dialog.
                        if (updateTaskCustom.getRuleSetId() > 0) {
                            if (updateTaskCustom.getProgress() == 2) {
                                // Status "4" means the task is completed
                                if (!searchAdapter.searchTaskList.get(position).getTaskStatus().equalsIgnoreCase("4")) {
                                    // The task is rebuilt from the adapter row at position, not
                                    // from the response; empty or null reserved number, sheet
                                    // number, revision and document key become null, and numeric
                                    // strings are parsed, so a non-numeric value ends in the catch
                                    // below.
                                    SmartFolderTaskDetail smartFolderTaskDetail = new SmartFolderTaskDetail();

                                    smartFolderTaskDetail.setTaskName(searchAdapter.searchTaskList.get(position).getTaskName());
                                    smartFolderTaskDetail.setTaskObjectNo(searchAdapter.searchTaskList.get(position).getTaskName());
                                    if (searchAdapter.searchTaskList.get(position).getReservedDocumentNumber() == null) {
                                        smartFolderTaskDetail.setReservedDocNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setReservedDocNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setReservedDocNumber(searchAdapter.searchTaskList.get(position).getReservedDocumentNumber());
                                    }
                                    smartFolderTaskDetail.setTaskStatus(searchAdapter.searchTaskList.get(position).getTaskStatus());
                                    if (searchAdapter.searchTaskList.get(position).getOrderID() != null && !searchAdapter.searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setProjectID(Integer.parseInt(searchAdapter.searchTaskList.get(position).getOrderID()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getPercentage() != null && !searchAdapter.searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setPercentCompleted(Float.parseFloat(searchAdapter.searchTaskList.get(position).getPercentage()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getPercentage() != null && !searchAdapter.searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setTaskPercentageCompletion(Float.valueOf(searchAdapter.searchTaskList.get(position).getPercentage()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getSheetNumber() == null) {
                                        smartFolderTaskDetail.setSheetNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getSheetNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setSheetNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setSheetNumber(Integer.parseInt(searchAdapter.searchTaskList.get(position).getSheetNumber()));
                                    }

                                    smartFolderTaskDetail.setTaskID(Integer.parseInt(searchAdapter.searchTaskList.get(position).getTaskId()));
                                    if (searchAdapter.searchTaskList.get(position).getTaskRevisionNumber() == null) {
                                        smartFolderTaskDetail.setTaskRevisionNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getTaskRevisionNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setTaskRevisionNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setTaskRevisionNumber(Integer.parseInt(searchAdapter.searchTaskList.get(position).getTaskRevisionNumber()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getDocumentGenoKey() == null) {
                                        smartFolderTaskDetail.setDocumentGenoKey(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setDocumentGenoKey(null);
                                    } else {
                                        smartFolderTaskDetail.setDocumentGenoKey(Integer.parseInt(searchAdapter.searchTaskList.get(position).getDocumentGenoKey()));
                                    }

                                    smartFolderTaskDetail.setDocumentGenealogy(searchAdapter.searchTaskList.get(position).getDocumentGenealogyString());
                                    smartFolderTaskDetail.setPartGeneology(Integer.parseInt(searchAdapter.searchTaskList.get(position).getTaskId()));
                                    if (searchAdapter.searchTaskList.get(position).getProgressValue() != null && !searchAdapter.searchTaskList.get(position).getProgressValue().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setProgressCapturedAs(Integer.valueOf(searchAdapter.searchTaskList.get(position).getProgressValue()));
                                    }
                                    smartFolderTaskDetail.setBudgedtedQuantity(searchAdapter.searchTaskList.get(position).getBudgetedQuantity());
                                    smartFolderTaskDetail.setRemainingQuantity(searchAdapter.searchTaskList.get(position).getRemainingQuantity());
                                    smartFolderTaskDetail.setEarnedQuantity(searchAdapter.searchTaskList.get(position).getCumulatedQuantitiy());
                                    if (searchAdapter.searchTaskList.get(position).getPercentage() != null && !searchAdapter.searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setPercentCompleted(Float.valueOf(searchAdapter.searchTaskList.get(position).getPercentage()));
                                    }
                                    smartFolderTaskDetail.setTaskUom(searchAdapter.searchTaskList.get(position).getUom());
                                    smartFolderTaskDetail.setWBSLevelCode(searchAdapter.searchTaskList.get(position).getWBS_LEVEL_CODE());
                                    smartFolderTaskDetail.setWBSLevelDescription(searchAdapter.searchTaskList.get(position).getWBS_LEVEL_DESC());

                                    // The single task is staged, badge ticks and document
                                    // selection are cleared, and the task becomes the only entry
                                    // handed to the bulk quantity screen.
                                    selectListSingleBulkQty.add(smartFolderTaskDetail);
                                    searchAdapter.markState.clear();
                                    selectList.clear();

                                    selectListQuantityOnly.clear();
                                    selectListQuantityOnly.add(selectListSingleBulkQty.get(0));
                                    // Saves the task search first so that returning from the bulk
                                    // quantity screen can restore it.
                                    retainSearchTask(existingAttachCustom);

                                    Intent i = new Intent(this, BulkUpdateQuantity.class);
                                    i.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                                    i.putExtra("fromSearch", "true");
                                    startActivity(i);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    finish();
                                    // finish only schedules the close, so this line still runs and
                                    // leaves the staging list empty for the next use.
                                    selectListSingleBulkQty.clear();
                                } else {

                                    // A completed task cannot be bulk-updated; the alert explains
                                    // the rule and nothing else happens.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Operation failed. This operation is possible only for Quantity type tasks which are not in completed status.");
                                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }

                            } else {
                                // The attach context is updated from the server's first task
                                // record so the task detail screen works on current revision data.
                                existingAttachCustom.setOrderId(taskBasicDetailsResponse.getTaskBasicProperties().get(0).getOrderID());
                                existingAttachCustom.setRevisionNumber(taskBasicDetailsResponse.getTaskBasicProperties().get(0).getTaskRevisionNumber());
                                existingAttachCustom.setTaskId(taskBasicDetailsResponse.getTaskBasicProperties().get(0).getTaskId());
                                existingAttachCustom.setTaskName(taskBasicDetailsResponse.getTaskBasicProperties().get(0).getTaskName());
                                editor = sharedpreferences.edit();
                                Gson gson = new Gson();
                                String json = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", json);
                                json = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", json);
                                json = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", json);
                                json = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", json);
                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);
                                // "Search window enabled" tells the task detail screen, and this
                                // screen's back handling, that a search is waiting to be restored.
                                editor.putString("Search window enabled", "true");
                                editor.remove("existing_document_attach_search");
                                editor.putInt("NewTaskID", updateTaskCustom.getTaskId());
                                editor.putInt("TaskRevisionNumber", updateTaskCustom.getRevisionNumber());
                                editor.putString("NewTaskName_Task_Detail", updateTaskCustom.getTaskName());
                                editor.apply();
                                editor.apply();
                                // The task detail screen opens with From "progress", as the
                                // progress button on the row does.
                                Intent i = new Intent(this, TaskDetailActivity.class);
                                i.putExtra("Folder_Number", updateTaskCustom.getFolderNumber());
                                i.putExtra("Task_Id", updateTaskCustom.getTaskId());
                                i.putExtra("From", "progress");
                                i.putExtra("Task_Name", updateTaskCustom.getTaskName());
                                startActivity(i);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        } else {
                            if (updateTaskCustom.getProgress() == -1) {

                            } else if (updateTaskCustom.getProgress() == 0) {
                                // The dialog reports the new percentage through the listener,
                                // which sends it with searchObjectSingle; the refreshed row
                                // arrives in searchObjectItemsResponse.
                                CustomDialogPercentageManualRule percentageManualRule = new CustomDialogPercentageManualRule(this, updateTaskCustom, position);
                                percentageManualRule.show();
                                percentageManualRule.setCustomDialogPercentageManualRuleDialogListener(new CustomDialogPercentageManualRuleDialogListener() {
                                    @Override
                                    public void updateCustompercentage(UpdateTaskCustom updateTaskCustom, int position) {
                                        SearchPresenter searchPresenter = new SearchPresenter(Search.this);
                                        searchPresenter.searchObjectSingle(updateTaskCustom, position);
                                        pd.show();
                                    }
                                });
                            } else if (updateTaskCustom.getProgress() == 2) {

                                // Same single-task bulk quantity path as for ruleSetId above 0,
                                // for tasks without a rule set.
                                if (!searchAdapter.searchTaskList.get(position).getTaskStatus().equalsIgnoreCase("4")) {
                                    SmartFolderTaskDetail smartFolderTaskDetail = new SmartFolderTaskDetail();

                                    smartFolderTaskDetail.setTaskName(searchAdapter.searchTaskList.get(position).getTaskName());
                                    smartFolderTaskDetail.setTaskObjectNo(searchAdapter.searchTaskList.get(position).getTaskName());
                                    if (searchAdapter.searchTaskList.get(position).getReservedDocumentNumber() == null) {
                                        smartFolderTaskDetail.setReservedDocNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setReservedDocNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setReservedDocNumber(searchAdapter.searchTaskList.get(position).getReservedDocumentNumber());
                                    }
                                    smartFolderTaskDetail.setTaskStatus(searchAdapter.searchTaskList.get(position).getTaskStatus());
                                    if (searchAdapter.searchTaskList.get(position).getOrderID() != null && !searchAdapter.searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setProjectID(Integer.parseInt(searchAdapter.searchTaskList.get(position).getOrderID()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getPercentage() != null && !searchAdapter.searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setPercentCompleted(Float.parseFloat(searchAdapter.searchTaskList.get(position).getPercentage()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getPercentage() != null && !searchAdapter.searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setTaskPercentageCompletion(Float.valueOf(searchAdapter.searchTaskList.get(position).getPercentage()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getSheetNumber() == null) {
                                        smartFolderTaskDetail.setSheetNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getSheetNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setSheetNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setSheetNumber(Integer.parseInt(searchAdapter.searchTaskList.get(position).getSheetNumber()));
                                    }

                                    smartFolderTaskDetail.setTaskID(Integer.parseInt(searchAdapter.searchTaskList.get(position).getTaskId()));
                                    if (searchAdapter.searchTaskList.get(position).getTaskRevisionNumber() == null) {
                                        smartFolderTaskDetail.setTaskRevisionNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getTaskRevisionNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setTaskRevisionNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setTaskRevisionNumber(Integer.parseInt(searchAdapter.searchTaskList.get(position).getTaskRevisionNumber()));
                                    }

                                    if (searchAdapter.searchTaskList.get(position).getDocumentGenoKey() == null) {
                                        smartFolderTaskDetail.setDocumentGenoKey(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setDocumentGenoKey(null);
                                    } else {
                                        smartFolderTaskDetail.setDocumentGenoKey(Integer.parseInt(searchAdapter.searchTaskList.get(position).getDocumentGenoKey()));
                                    }

                                    smartFolderTaskDetail.setDocumentGenealogy(searchAdapter.searchTaskList.get(position).getDocumentGenealogyString());
                                    smartFolderTaskDetail.setPartGeneology(Integer.parseInt(searchAdapter.searchTaskList.get(position).getTaskId()));
                                    if (searchAdapter.searchTaskList.get(position).getProgressValue() != null && !searchAdapter.searchTaskList.get(position).getProgressValue().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setProgressCapturedAs(Integer.valueOf(searchAdapter.searchTaskList.get(position).getProgressValue()));
                                    }
                                    smartFolderTaskDetail.setBudgedtedQuantity(searchAdapter.searchTaskList.get(position).getBudgetedQuantity());
                                    smartFolderTaskDetail.setRemainingQuantity(searchAdapter.searchTaskList.get(position).getRemainingQuantity());
                                    smartFolderTaskDetail.setEarnedQuantity(searchAdapter.searchTaskList.get(position).getCumulatedQuantitiy());
                                    if (searchAdapter.searchTaskList.get(position).getPercentage() != null && !searchAdapter.searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setPercentCompleted(Float.valueOf(searchAdapter.searchTaskList.get(position).getPercentage()));
                                    }
                                    smartFolderTaskDetail.setTaskUom(searchAdapter.searchTaskList.get(position).getUom());
                                    smartFolderTaskDetail.setWBSLevelCode(searchAdapter.searchTaskList.get(position).getWBS_LEVEL_CODE());
                                    smartFolderTaskDetail.setWBSLevelDescription(searchAdapter.searchTaskList.get(position).getWBS_LEVEL_DESC());

                                    selectListSingleBulkQty.add(smartFolderTaskDetail);
                                    searchAdapter.markState.clear();
                                    selectList.clear();

                                    selectListQuantityOnly.clear();
                                    selectListQuantityOnly.add(selectListSingleBulkQty.get(0));
                                    retainSearchTask(existingAttachCustom);

                                    Intent i = new Intent(this, BulkUpdateQuantity.class);
                                    i.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                                    i.putExtra("fromSearch", "true");
                                    startActivity(i);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    finish();
                                    selectListSingleBulkQty.clear();
                                } else {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                                    alertDialog.setTitle("Alert");
                                    alertDialog.setMessage("Operation failed. This operation is possible only for Quantity type tasks which are not in completed status.");
                                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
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

    /**
     * Saves the attach context, the task criteria under the "_task" keys and the search string
     * under "Search String", which is what a restore with isOpen 1 in task mode reads back. The
     * task keys are used whatever objectType is.
     */
    private void retainSearchTask(ExistingAttachCustom existingAttachCustom) {
        editor = sharedpreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(existingAttachCustom);
        editor.putString("existingAttachCustom", json);
        json = gson.toJson(searchCriteriaDetailsList);
        editor.putString("searchCriteriaDetailsList_task", json);
        json = gson.toJson(searchCustomCriteriaDetailsList);
        editor.putString("searchCustomCriteriaDetailsList_task", json);
        json = gson.toJson(searchCustomLovCriteriaDetailsList);
        editor.putString("searchCustomLovCriteriaDetailsList_task", json);
        // An empty lastSearched falls back to the field text, and the field value is kept in
        // lastSearched for later saves.
        if (lastSearched.equalsIgnoreCase("")) {
            lastSearched = txt_main_search.getText().toString();
        }
        editor.putString("Search String", lastSearched);
        editor.apply();
    }

    @Override
    public void searchTaskDetailError(String s) {
        pd.dismiss();
    }

    /**
     * Refreshes one task row after a manual percentage update. The fields are read by position
     * within the first result row (entries 4, 5 and 16), not by property name, so the values
     * depend on the order of properties in that response.
     */
    @Override
    public void searchObjectItemsResponse(SearchObjectResponse searchObjectResponse, int selectPosition) {
        try {
            pd.dismiss();
            // The row is updated only when showError returns true for the response's error list.
            if (commonService.showError(searchObjectResponse.getErrorMsg(), this)) {
                searchAdapter.searchTaskList.get(selectPosition).setPercentage(searchObjectResponse.getObjectSearchResults().get(0).get(4).getPropertyValue());
                searchAdapter.searchTaskList.get(selectPosition).setTaskStatus(searchObjectResponse.getObjectSearchResults().get(0).get(5).getPropertyValue());
                searchAdapter.searchTaskList.get(selectPosition).setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(0).get(16).getPropertyValue());
                // The whole list is rebound so the new percentage, status and remaining quantity
                // show.
                searchAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        }
    }

    /**
     * Result of the security check requested by callDialog for the "Document" item. A non-empty
     * failure message on the first response entry is shown in a dialog; otherwise the source
     * chooser opens for adding a related item.
     */
    @Override
    public void getSecurityConfigurationView(BulkCheckSecurityResponse configurationResponse, String destinationNew) {
        try {
            pd.dismiss();
            if (commonService.showError(configurationResponse.getErrorMsg(), Search.this)) {
                if (!configurationResponse.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                    CommonDialog commonDialog = new CommonDialog(this, configurationResponse.getSecurityResponses().get(0).getFailureMessage());
                    commonDialog.show();
                } else {
                    final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(Search.this, destinationNew);
                    chooserDialogRelatedLink.setCancelable(true);
                    chooserDialogRelatedLink.setCanceledOnTouchOutside(false);
                    chooserDialogRelatedLink.show();
                    chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                        @Override
                        public void relatedItemDialogValue(String source, String destination_Related_Item) {
                            editor = sharedpreferences.edit();
                            editor.putString("Related Destination", destination_Related_Item);
                            editor.apply();
                            Type_Of_Attachment = "Related Item Task List Search";
                            permissionStart(source, destination_Related_Item);
                        }

                        @Override
                        public void relatedItemDialogError(String errorMessage) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getSecurityConfigurationError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    /**
     * Shows any errors and, for the "Workflow" purpose, builds a start request from the objects
     * the server returned, copying object, run and routing ids from each record.
     */
    @Override
    public void getWorkflowDetailsResponse(ObjectWFInformationResponse objectWFInformationResponse, List<SelectedObjects> selectedObjectsList, int objectTypeID_document, String from) {
        try {
            pd.dismiss();
            commonService.showError(objectWFInformationResponse.getErrorMsg(), Search.this);
            if (from.equalsIgnoreCase("Workflow")) {
                ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                List<SelectedObjects> selectedObjectsListInner = new ArrayList<>();
                // Switches the field to the application-context preferences of the same "mypref"
                // file (mode 0 is MODE_PRIVATE) to read login and token.
                sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
                String loginName = sharedpreferences.getString("Login", null);
                String Token = sharedpreferences.getString("Token", null);
                for (int i = 0; i < objectWFInformationResponse.getObjectWorkFlowInformation().size(); i++) {
                    SelectedObjects selectedObjects = new SelectedObjects();
                    selectedObjects.setObjectId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getObjectId());
                    selectedObjects.setRunId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getRunId());
                    selectedObjects.setRoutingSubId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getRoutingSubId());
                    selectedObjects.setRoutingId(objectWFInformationResponse.getObjectWorkFlowInformation().get(i).getRoutingId());
                    selectedObjectsListInner.add(selectedObjects);
                }
                objectInfoRequest.setObjectIds(selectedObjectsListInner);
                objectInfoRequest.setToken(Token);
                objectInfoRequest.setLoginName(loginName);
                objectInfoRequest.setObjectType(objectTypeID_document);
                commonService.startWorkflow(Search.this, objectInfoRequest, objectTypeID_document);
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getWorkflowDetailsError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Response to the permission check made by the action bar send in the attach flows. When
     * showError returns true, the selected documents are linked to the stored task, using the
     * attach context's From ("Link" or "Refer") as the kind of link.
     */
    @Override
    public void getPermissionDetailsResponse(BaseResponse baseResponse) {
        try {
            pd.dismiss();
            Boolean errrs = commonService.showError(baseResponse.getErrorMsg(), Search.this);
            if (errrs) {
                documentAddPresenter = new DocumentAddPresenter(this);
                documentAddPresenter.getLinkDocumentLinkDocumentToObject(existingAttachCustom.getTaskId(), selectList, null, existingAttachCustom.getGenoKey(), existingAttachCustom.getRevisionNumber(), existingAttachCustom.getFrom());
                pd.show();
            }
        } catch (Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getPermissionDetailError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Result of linking or referring documents. Every entry with both a document number and an
     * error message adds one HTML block, for example "<br><u><b>A1</b></u><br>Locked<br><br>".
     * With no blocks, a success toast is shown and the screen returns to where the attach started;
     * with blocks, the combined HTML is shown in a dialog.
     */
    @Override
    public void getDocumentLinkObjectResponse(DocumentOperationResponse documentOperationResponse, String destination) {
        try {
            pd.dismiss();
            String urlString = "";
            for (int i = 0; i < documentOperationResponse.getDocumentOperationStatusCollection().size(); i++) {
                if (!documentOperationResponse.getDocumentOperationStatusCollection().get(i).getProcessErrorMessage().equals("") && !documentOperationResponse.getDocumentOperationStatusCollection().get(i).getDocumentNumber().equalsIgnoreCase("")) {
                    urlString += "<br>" + "<u>" + "<b>" + documentOperationResponse.getDocumentOperationStatusCollection().get(i).getDocumentNumber() + "</b>" + "</u>" + "<br>" + documentOperationResponse.getDocumentOperationStatusCollection().get(i).getProcessErrorMessage() + "<br><br>";
                }
            }
            if (urlString.equalsIgnoreCase("")) {
                if (commonService.showError(documentOperationResponse.getErrorMsg(), Search.this)) {
                    if (destination.equalsIgnoreCase("Link")) {
                        commonService.showToast("Document linked successfully.", Search.this);
                    }
                    if (destination.equalsIgnoreCase("Refer")) {
                        commonService.showToast("Document referred successfully.", Search.this);
                    }
                    // Each attach origin has its own return screen; the flag of the origin is
                    // cleared before leaving so the next visit starts in plain search mode.
                    if (sharedpreferences.getBoolean("existing_documt_document_list", false)) {
                        editor = sharedpreferences.edit();
                        editor.remove("existing_documt_document_list");
                        editor.apply();
                        Intent i1 = new Intent(Search.this, TaskList.class);
                        i1.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                        i1.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                        i1.putExtra("Folder_Criteria_id", existingAttachCustom.getFolder_Criteria_Id());
                        startActivity(i1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    }

                    if (sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {
                        editor = sharedpreferences.edit();
                        editor.remove("existing_documt_taskt_details_tab");
                        editor.apply();
                        Intent i1 = new Intent(Search.this, TaskDetailActivity.class);
                        i1.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                        i1.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                        i1.putExtra("Folder_Criteria_Id", existingAttachCustom.getFolder_Criteria_Id());
                        i1.putExtra("Folder_Criteria_Id", existingAttachCustom.getFolder_Criteria_Id());
                        i1.putExtra("Task_Id", existingAttachCustom.getTaskId());
                        i1.putExtra("Task_Name", existingAttachCustom.getTaskName());
                        i1.putExtra("From", "Wrench document attach");
                        startActivity(i1);
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    }

                    // The attach-search flag is not cleared here; the relaunched screen still
                    // enters attach setup, and its "RepeatSearch" extra then switches it to task
                    // mode.
                    if (sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        Intent i1 = new Intent(Search.this, Search.class);
                        i1.putExtra("From", "RepeatSearch");
                        i1.putExtra("isOpen", 1);
                        startActivity(i1);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        finish();
                    }
                }
            } else {
                CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(Search.this, urlString);
                customHtmlDialog.show();
            }
        } catch (
                Exception e) {
            Log.d("e", e.toString());
        }
    }

    @Override
    public void getDocumentLinkObjectError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Follows the comment-attach item of the task bottom sheet. Only related documents with link
     * type 0 count: none gives a toast, exactly one goes straight to a security check, and several
     * open a single-choice dialog whose pick goes to the same check.
     */
    @Override
    public void getSearchRelatedDocumentView(TaskRelatedDocumentResponse taskRelatedDocumentResponse) {
        pd.dismiss();
        if (commonService.showError(taskRelatedDocumentResponse.getErrorMsg(), Search.this)) {
            List<RelatedDocumentsDetail> taskRelatedDocumentList = new ArrayList<>();
            int i = 0;
            for (int j = 0; j < taskRelatedDocumentResponse.getRelatedDocumentsDetails().size(); j++) {
                if (taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(j).getLinkTypeId() == 0) {
                    i = i + 1;
                    taskRelatedDocumentList.add(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(j));
                }
            }
            // Example: link types [2, 0, 1] give a count of 1, and the second loop finds index 1
            // so that document is checked.
            if (i == 1) {
                // Only one document with link type 0: check its security directly
                int index = 0;
                for (int j = 0; j < taskRelatedDocumentResponse.getRelatedDocumentsDetails().size(); j++) {
                    if (taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(j).getLinkTypeId() == 0) {
                        index = j;
                        break;
                    }
                }
                relatedDocumentsDetailGlobalKeep = taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(index);
                List<SelectedObjects> selectedObjects = new ArrayList<>();
                SelectedObjects objects = new SelectedObjects();
                objects.setObjectId(taskRelatedDocumentResponse.getRelatedDocumentsDetails().get(index).getDocumentID());
                selectedObjects.add(objects);
                SecurityPresenter securityPresenter = new SecurityPresenter(Search.this);
                // The 29 passed here is the value getSecurityResponse checks before acting, which
                // ties the response to this request.
                securityPresenter.getSecurityValues(0, selectedObjects, 29);
                pd.show();
            } else if (i == 0) {
                commonService.showToast(getString(R.string.Str_Cannot_Attach_Link_Document_Is_Not_Available), Search.this);
            } else {
                RelatedItemDialogSingleSelection relatedItemDialogSingleSelection = new RelatedItemDialogSingleSelection(Search.this, taskRelatedDocumentList);
                relatedItemDialogSingleSelection.show();
                relatedItemDialogSingleSelection.setRelatedItemDialogSingleSelectionListener(new RelatedItemDialogSingleSelectionListener() {
                    @Override
                    public void relatedItemDialogValue(RelatedDocumentsDetail selectedObjects) {
                        relatedDocumentsDetailGlobalKeep = selectedObjects;
                        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                        SelectedObjects selectedObjects1 = new SelectedObjects();
                        selectedObjects1.setObjectId(selectedObjects.getDocumentID());
                        selectedObjectsList.add(selectedObjects1);
                        SecurityPresenter securityPresenter = new SecurityPresenter(Search.this);
                        securityPresenter.getSecurityValues(0, selectedObjectsList, 29);
                        pd.show();
                    }
                });
            }
        }
    }

    @Override
    public void searchRelatedDocumentError(String error) {
        pd.dismiss();
    }

    /**
     * Acts only on the response to the related-document check (objectId 29). A failure message is
     * shown in a dialog; otherwise the kept document's id, revision and number are stored and the
     * attach chooser starts.
     */
    @Override
    public void getSecurityResponse(BulkCheckSecurityResponse response, int objectId) {
        try {
            pd.dismiss();
            Boolean errors = commonService.showError(response.getErrorMsg(), Search.this);
            if (errors && objectId == 29) {
                if (!response.getSecurityResponses().get(0).getFailureMessage().equalsIgnoreCase("")) {
                    CommonDialog commonDialog = new CommonDialog(this, response.getSecurityResponses().get(0).getFailureMessage());
                    commonDialog.show();
                } else {
                    editor = sharedpreferences.edit();
                    editor.putInt("Document_Details_Doc_ID", relatedDocumentsDetailGlobalKeep.getDocumentID());
                    editor.putInt("Document_Details_Internal_Revision_Number", relatedDocumentsDetailGlobalKeep.getInternalRevisionNumber());
                    editor.putString("Document_Details_Document_NO", relatedDocumentsDetailGlobalKeep.getDocumentNumber());
                    editor.apply();
                    permissionStart("Related Item Search List Attach");
                }
            }
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    @Override
    public void getSecuirtyError(String error) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.d("e", e.getMessage());
        }
    }

    /**
     * Entry point for the bottom sheet's Link, Refer and Document items. -1 means the task has no
     * document key and shows a failure dialog; Link and Refer pass -1 for an empty key, while
     * Document passes 0, so it never reaches that dialog.
     */
    public void callDialog(int genoKey, String destinationNew) {
        if (genoKey == -1) {
            final CommonDialog commonDialog = new CommonDialog(Search.this, getString(R.string.Str_Document_Addition_Failed_Task));
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.setCancelable(false);
            commonDialog.show();
        } else {
            // The Document item first runs a security check on the task id stored as "NewTaskID"
            // (default -1); getSecurityConfigurationView opens the chooser once that check passes.
            if (destinationNew.equalsIgnoreCase("Document")) {
                List<SelectedObjects> selectedContacts = new ArrayList<>();
                SelectedObjects contacts = new SelectedObjects();
                contacts.setObjectId(sharedpreferences.getInt("NewTaskID", -1));
                selectedContacts.add(contacts);
                CommonServicePresenter commonServicePresenter = new CommonServicePresenter(Search.this);
                commonServicePresenter.getSecurityConfiguration(selectedContacts, 1, 16, destinationNew);
            } else {
                // Link and Refer open the chooser directly, with the same continuation as after
                // the security check.
                final ChooserDialogRelatedLink chooserDialogRelatedLink = new ChooserDialogRelatedLink(Search.this, destinationNew);
                chooserDialogRelatedLink.setCancelable(true);
                chooserDialogRelatedLink.setCanceledOnTouchOutside(false);
                chooserDialogRelatedLink.show();
                chooserDialogRelatedLink.setRelatedItemDialogListener(new RelatedItemDialogListener() {
                    @Override
                    public void relatedItemDialogValue(String source, String destination_Related_Item) {
                        editor = sharedpreferences.edit();
                        editor.putString("Related Destination", destination_Related_Item);
                        editor.apply();
                        Type_Of_Attachment = "Related Item Task List Search";
                        permissionStart(source, destination_Related_Item);
                    }

                    @Override
                    public void relatedItemDialogError(String errorMessage) {

                    }
                });
            }
        }
    }

    /**
     * Asks for storage and camera permissions, then continues with the chosen source: "device"
     * opens the file picker, and "camera" saves the search string and opens the camera screen with
     * the pending attachment type. Other source values only pass through the permission request.
     */
    public void permissionStart(final String source, final String destination) {
        Dexter.withActivity(Search.this)
                .withPermissions(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (source.equals("device")) {
                        showChooser();
                    }
                    // The keyword is saved under the key of the current objectType so that
                    // returning from the camera restores the same search.
                    if (source.equals("camera")) {
                        sharedpreferences = getSharedPreferences("mypref", 0);
                        editor = sharedpreferences.edit();

                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }

                        if (objectType == 0) {
                            editor.putString("Search String2", lastSearched);
                        } else {
                            editor.putString("Search String", lastSearched);
                        }

                        editor.apply();
                        Intent intent = new Intent(Search.this, SmartCameraPage.class);
                        intent.putExtra("Type_Of_Attachment", Type_Of_Attachment);
                        startActivity(intent);
                        // This screen closes; the camera flow is expected to reopen the search
                        // with the attachment extras that searchObjectResponseback handles.
                        finish();
                    }
                }
                // Checked even after a grant, but it only fires when a permission was permanently
                // denied; the shared settings dialog is then shown.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    commonService.showSettingsDialog(Search.this);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The request continues without showing a rationale first.
                permissionToken.continuePermissionRequest();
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
    }

    /**
     * Settings prompt used by the single-argument permissionStart; the other variant uses the
     * shared one in CommonService.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage(R.string.Str_Permission_Grant);
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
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

    /**
     * Opens this app's system settings page. Its request code 101 is not handled in
     * onActivityResult, so the result only reaches the superclass.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Permission-gated attach for one document row or for a related document. "Related Item Search
     * List Attach" offers the chooser for that flow; any other type saves the row's ids and the
     * document search state, then offers the chooser as "Document Attach Search".
     */
    public  void permissionStart(final String type) {
        Dexter.withActivity(Search.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).withListener(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {

                    if(type.equalsIgnoreCase("Related Item Search List Attach")){
                        ChooserDialog chooserDialog = new ChooserDialog(Search.this, type);
                        chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                            @Override
                            public void userSelectedAValue(String value) {
                                if(value.equals("Device")){

                                    showChooser();
                                    // Set after the picker was started; the pick result is
                                    // delivered later on the main thread, so onActivityResult
                                    // still sees this value.
                                    Type_Of_Attachment = type;

                                }else{

                                    // Values other than "Device" are shown to the user as a toast.
                                    commonService.showToast(value, Search.this);

                                }

                            }

                        });

                        chooserDialog.show();

                    }else {

                        // The row's id, revision and number are kept for the upload that follows
                        // the pick.
                        editor = sharedpreferences.edit();
                        editor.putInt("doc_id", main_no);
                        editor.putInt("doc_rev_no", main_rev_no);
                        editor.putString("doc_no", doc_no);
                        editor.apply();

                        // Document search state is saved under the plain keys so that returning
                        // from the upload or photo editing screens restores this search.
                        editor = sharedpreferences.edit();
                        Gson gson = new Gson();
                        String json = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList", json);

                        json = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList", json);

                        json = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList", json);

                        if(lastSearched.equalsIgnoreCase("")){
                            lastSearched = txt_main_search.getText().toString();
                        }
                        if(objectType == 0){
                            editor.putString("Search String2", lastSearched);
                        }else{
                            editor.putString("Search String", lastSearched);
                        }
                        editor.apply();

                        ChooserDialog chooserDialog = new ChooserDialog(Search.this, "Document Attach Search");
                        chooserDialog.setChooserDialogListener(new ChooserDialogListener() {
                            @Override
                            public void userSelectedAValue(String value) {
                                if(value.equals("Device")){

                                    showChooser();
                                    Type_Of_Attachment = "Document Attach Search";

                                }else{

                                    commonService.showToast(value, Search.this);

                                }

                            }

                        });

                        chooserDialog.show();

                    }

                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating to Settings
                    showSettingsDialog();
                }
            }
            @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }}).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Log.d("Error", "Error occurred!");
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Opens the system document picker for one local, openable file of any type; the result
     * arrives in onActivityResult with REQUEST_CODE.
     */
    public void showChooser() {

        Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        fileIntent.setType("*/*");

        fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        fileIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // request code for the file chooser result
            startActivityForResult(fileIntent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // no app available to pick a file; nothing is done
        }

    }

    /**
     * Handles the file pick. The URI is resolved to a path, control characters in it are replaced
     * by "/", and the pending flow decides what happens: images go to photo editing first, other
     * files are uploaded right away. With no pending flow the pick is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            if (data != null) {
                Uri uri = data.getData();
                Log.d("Error", "Uri = " + uri.toString());
                try {
                    String path = FileUtils.getPath(this, uri);
                    // \p{C} matches control and other invisible characters, so each one in the
                    // resolved path becomes a separator.
                    path = path.replaceAll("\\p{C}", "/");

                    if(!Type_Of_Attachment.equals("")){

                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The extension keeps its dot, e.g. "/x/photo.JPG" gives ".JPG", then
                        // "jpg", then "image/jpeg". A name with no dot gives no MIME type and is
                        // uploaded directly.
                        String ext = path.lastIndexOf(".") >= 0 ? path.substring(path.lastIndexOf(".")) : "";
                        String mimeType = ext.length() > 1 ? mime.getMimeTypeFromExtension(ext.substring(1, ext.length()).toLowerCase()) : null;

                        Log.d("type", mimeType+"");
                        // Images are opened in the photo editor, which receives the path and the
                        // pending type; the search string is saved first and this screen closes.
                        if(mimeType != null && mimeType.toLowerCase().startsWith("image")){
                            //open image activity

                            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
                            editor = sharedpreferences.edit();
                            if(lastSearched.equalsIgnoreCase("")){
                                lastSearched = txt_main_search.getText().toString();
                            }
                            if(objectType == 0){
                                editor.putString("Search String2", lastSearched);
                            }else{
                                editor.putString("Search String", lastSearched);
                            }
                            editor.apply();

                            Intent intent;
                            intent = new Intent(this, PhotoEditing.class);
                            intent.putExtra("image_url", path);
                            intent.putExtra("image_from", "Search");

                            if(Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")){
                                intent.putExtra("Type_Of_Attachment", "Document Attach Search");
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search")){
                                intent.putExtra("Type_Of_Attachment", "Related Item Task List Search");
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")){
                                intent.putExtra("Type_Of_Attachment", "Related Item Search List Attach");
                            }

                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                            finish();

                        }else {

                            // upload the selected file directly

                            if(Type_Of_Attachment.equalsIgnoreCase("Document Attach Search")){
                                commonService.uploadDocument(this, path, "Document Attach");
                                Type_Of_Attachment = "";
                            }

                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Search List Attach")){
                                // The related-document flow uploads under the same label as the
                                // plain document attach.
                                commonService.uploadDocument(this, path, "Document Attach");
                                Type_Of_Attachment = "";
                            }

                            // The task related-item flow saves the search string before uploading
                            // with its own type string.
                            if(Type_Of_Attachment.equalsIgnoreCase("Related Item Task List Search")){

                                sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
                                editor = sharedpreferences.edit();
                                if(lastSearched.equalsIgnoreCase("")){
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                if(objectType == 0){
                                    editor.putString("Search String2", lastSearched);
                                }else{
                                    editor.putString("Search String", lastSearched);
                                }
                                editor.apply();

                                commonService.uploadDocument(this, path, Type_Of_Attachment);
                                Type_Of_Attachment = "";
                            }

                        }

                    }


                } catch (Exception e) {
                    Log.d("Error", "File select error");
                    commonService.showToast("Unable to read the selected file.", Search.this);
                }

            }

        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void searchObjectItemsError(String error) {
    }

    // Class to handle the action bar menu
    class MyActionModeCallback implements ActionMode.Callback {

        /**
         * Adjusts the shared menu to the mode: task searches swap download for bulk quantity,
         * attach flows hide download and show the send item with an attach icon. The navigation
         * drawer is locked while the mode is active.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.document_list_action_bar_menu, menu);

            // The mode is read from the header text compared with the literal "Task", not from
            // objectType or the string resource.
            if (txt_search_head.getText().toString().equalsIgnoreCase("Task")) {
                menu.findItem(R.id.actionbar_download).setVisible(false);
                menu.findItem(R.id.actionbar_bulk_qty).setVisible(true);
            }

            if (sharedpreferences.getBoolean("existing_documt_document_list", false)) {
                menu.findItem(R.id.actionbar_download).setVisible(false);
                menu.findItem(R.id.actionbar_send).setIcon(R.drawable.ic_attach_file);
            }
            if (sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {
                menu.findItem(R.id.actionbar_download).setVisible(false);
                menu.findItem(R.id.actionbar_send).setIcon(R.drawable.ic_attach_file);
            }
            if (sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                menu.findItem(R.id.actionbar_download).setVisible(false);
                menu.findItem(R.id.actionbar_send).setIcon(R.drawable.ic_attach_file);
            }
            if (from.equalsIgnoreCase("snag_attach") || from.equalsIgnoreCase("Snag Edit page") || from.equalsIgnoreCase("Issue Edit page") || from.equalsIgnoreCase("CorrespondencePage")) {
                menu.findItem(R.id.actionbar_download);
                menu.findItem(R.id.actionbar_download).setVisible(false);
                menu.findItem(R.id.actionbar_send).setIcon(R.drawable.ic_attach_file);
            }

            // disable the drawer when the action mode is started
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed after creation.
            return false;
        }

        /**
         * Runs the chosen bulk action on the current selection. It returns false, and the action
         * mode stays open unless an action leaves the screen.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.actionbar_download) {
                if (commonService.checkConnection()) {
                    commonService.permissionDownloadOnly(Search.this, selectList);
                }
            } else if (itemId == R.id.actionbar_bulk_qty) {
                // Both lists are rebuilt from the selection on every press. Example: three ticked
                // tasks, one with status "4", one quantity task in progress and one of another
                // type give one qualifying task; 1 < 3 asks for confirmation, and YES opens bulk
                // update with that single task.
                selectListQuantityOnly.clear();
                selectListQuantityCompletedTask.clear();
                for (int i = 0; i < selectList3.size(); i++) {
                    if (selectList3.get(i).getTaskStatus().equalsIgnoreCase("4")) {
                        selectListQuantityCompletedTask.add(selectList3.get(i));
                    }
                    if (selectList3.get(i).getProgressCapturedAs() == 2 && !selectList3.get(i).getTaskStatus().equalsIgnoreCase("4")) {
                        selectListQuantityOnly.add(selectList3.get(i));
                    }
                }
                // When every ticked task qualifies, bulk update opens without asking; when none
                // does, the failure alert is shown.
                if (selectListQuantityOnly.size() > 0) {
                    if (selectListQuantityOnly.size() < selectList3.size()) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(Search.this);
                        alert.setTitle("Alert");
                        alert.setMessage("Some of the selected tasks are not quantity type tasks or completed tasks. Do you want to continue with the incomplete quantity tasks?");
                        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves the task search so that returning from bulk update can
                                // restore it.
                                retainSearchTask(existingAttachCustom);
                                Intent bulk_qty_page = new Intent(Search.this, BulkUpdateQuantity.class);
                                bulk_qty_page.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                                bulk_qty_page.putExtra("fromSearch", "true");
                                startActivity(bulk_qty_page);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        });
                        alert.show();
                    } else if (selectListQuantityOnly.size() == selectList3.size()) {
                        retainSearchTask(existingAttachCustom);
                        Intent bulk_qty_page = new Intent(Search.this, BulkUpdateQuantity.class);
                        bulk_qty_page.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                        bulk_qty_page.putExtra("fromSearch", "true");
                        startActivity(bulk_qty_page);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                } else if (selectListQuantityOnly.size() == 0) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(Search.this);
                    alert.setTitle("Alert");
                    alert.setMessage("Operation failed. This operation is possible only for Quantity type tasks which are not in completed status.");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.show();
                }
            } else if (itemId == R.id.actionbar_send) {
                if (commonService.checkConnection()) {

                    // In the attach flows the permission to add related items to the stored task
                    // is checked first; getPermissionDetailsResponse then links the selected
                    // documents.
                    if (sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false) || sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        documentAddPresenter = new DocumentAddPresenter(Search.this);
                        documentAddPresenter.getPermissionToAddRelatedItemToTaskPre(existingAttachCustom.getTaskId(), existingAttachCustom.getRevisionNumber(), existingAttachCustom.getGenoKey(), existingAttachCustom.getOrderId());
                        pd.show();
                    } else if (from.equalsIgnoreCase("snag_attach") || from.equalsIgnoreCase("Snag Edit page") || from.equalsIgnoreCase("Issue Edit page")) {
                        // Snag and issue pages receive the selected documents through an EventBus
                        // event and this screen closes.
                        EventBus.getDefault().post(new DocumentSnagEvent(selectList));
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    } else if (from.equalsIgnoreCase("CorrespondencePage")) {
                        // The correspondence page gets a sticky event, which EventBus keeps so
                        // that a subscriber registering after this post still receives it.
                        EventBus.getDefault().postSticky(new DocumentSnagEvent(selectList));
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    } else {

                        // Plain search mode: the search state is saved so it can be restored
                        // later, then a workflow starts for the ticked documents (object type 0)
                        // or tasks (object type 1) with the user's login and token.
                        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
                        final String userName = sharedpreferences.getString("Login", null);
                        final String Token = sharedpreferences.getString("Token", null);
                        editor = sharedpreferences.edit();

                        Gson gson = new Gson();
                        String json = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList", json);

                        String json1 = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList", json1);

                        String json2 = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList", json2);
                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }
                        if (objectType == 0) {
                            editor.putString("Search String2", lastSearched);
                        } else {
                            editor.putString("Search String", lastSearched);
                        }
                        editor.putString("Search window enabled", "true");
                        editor.apply();

                        ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                        if (searchDocumentList != null && selectList.size() > 0) {
                            List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                            for (int i = 0; i < selectList.size(); i++) {
                                SelectedObjects objects = new SelectedObjects();
                                objects.setObjectId(selectList.get(i).getDocId());
                                objects.setRoutingId(selectList.get(i).getRoutingId());
                                objects.setRoutingSubId(selectList.get(i).getRoutingSubId());
                                objects.setRunId(selectList.get(i).getRunId());
                                selectedObjectsList.add(objects);
                            }
                            objectInfoRequest.setObjectIds(selectedObjectsList);
                            objectInfoRequest.setObjectType(0);
                        }

                        if (searchTaskList != null && selectList3.size() > 0) {
                            List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                            for (int i = 0; i < selectList3.size(); i++) {
                                SelectedObjects objects = new SelectedObjects();
                                objects.setObjectId(selectList3.get(i).getTaskID());
                                if (selectList3.get(i).getRoutingId() != null) {
                                    objects.setRoutingId(selectList3.get(i).getRoutingId());
                                }
                                if (selectList3.get(i).getRoutingSubId() != null) {
                                    objects.setRoutingSubId(selectList3.get(i).getRoutingSubId());
                                }
                                if (selectList3.get(i).getRunId() != null) {
                                    objects.setRunId(selectList3.get(i).getRunId());
                                }
                                selectedObjectsList.add(objects);
                            }
                            objectInfoRequest.setObjectIds(selectedObjectsList);
                            objectInfoRequest.setObjectType(1);
                        }

                        objectInfoRequest.setLoginName(userName);
                        objectInfoRequest.setToken(Token);

                        commonService.startWorkflow(Search.this, objectInfoRequest, objectType);

                    }
                }
            }
            return false;
        }

        /**
         * Called whenever the action mode ends, including the finish calls made elsewhere.
         * Selection state is reset in the adapter and in all three selection lists, and the drawer
         * is unlocked again.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionModeStatus = false;
            // The adapter's marks are cleared and the list redrawn only when something was ticked.
            if (selectionCount != 0) {
                searchAdapter.clearSelections();
            }
            selectionCount = 0;
            // re-enable the drawer when the action mode is destroyed
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            selectList.clear();
            selectList2.clear();
            selectList3.clear();
        }
    }

    // Search Adapter Class for Document and Task
    public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<SearchDocument> searchDocumentList = new ArrayList<>();
        List<SearchTask> searchTaskList = new ArrayList<>();
        /**
         * Expanded state per adapter position; it survives rebinding because holders are marked
         * non-recyclable.
         */
        SparseBooleanArray expandState = new SparseBooleanArray();
        /**
         * Ticked positions; ticked rows are drawn with the tick badge and the highlight
         * background.
         */
        SparseBooleanArray markState = new SparseBooleanArray();
        /**
         * Positions that have already had a badge colour drawn, so a rebind takes the colour from
         * colorList instead of a new random one.
         */
        SparseBooleanArray markColor = new SparseBooleanArray();
        /**
         * One random colour index is appended on every bind, and badges read it back with the row
         * position as index.
         */
        ArrayList<Integer> colorList = new ArrayList<>();
        Context context;
        /**
         * View type recorded by the latest getItemViewType call; onBindViewHolder branches on this
         * value rather than on the holder's type.
         */
        int status;

        /**
         * Task constructor: copies each row field by field and replaces an empty percentage with
         * "0", so list rows and later parsing always have a number there.
         */
        public SearchAdapter(List<SearchTask> searchTaskList) {
            for (int i = 0; i < searchTaskList.size(); i++) {
                SearchTask searchTask = new SearchTask();
                searchTask.setGenoKey(searchTaskList.get(i).getGenoKey());
                searchTask.setTaskId(searchTaskList.get(i).getTaskId());
                searchTask.setTaskRevisionNumber(searchTaskList.get(i).getTaskRevisionNumber());
                searchTask.setTaskStatus(searchTaskList.get(i).getTaskStatus());
                searchTask.setProjectId(searchTaskList.get(i).getProjectId());
                searchTask.setOrderID(searchTaskList.get(i).getOrderID());
                if (searchTaskList.get(i).getPercentage().equalsIgnoreCase("")) {
                    searchTask.setPercentage("0");
                } else {
                    searchTask.setPercentage(searchTaskList.get(i).getPercentage());
                }
                searchTask.setReservedDocumentNumber(searchTaskList.get(i).getReservedDocumentNumber());
                searchTask.setTaskName(searchTaskList.get(i).getTaskName());
                searchTask.setInternalRevisionNumber(searchTaskList.get(i).getInternalRevisionNumber());
                searchTask.setDocumentGenoKey(searchTaskList.get(i).getDocumentGenoKey());
                searchTask.setProgressValue(searchTaskList.get(i).getProgressValue());
                searchTask.setRuleSetId(searchTaskList.get(i).getRuleSetId());
                searchTask.setForecastQuantity(searchTaskList.get(i).getForecastQuantity());
                searchTask.setCumulatedQuantitiy(searchTaskList.get(i).getCumulatedQuantitiy());
                searchTask.setBudgetedQuantity(searchTaskList.get(i).getBudgetedQuantity());
                searchTask.setRemainingQuantity(searchTaskList.get(i).getRemainingQuantity());
                searchTask.setPrecision(searchTaskList.get(i).getPrecision());
                searchTask.setUom(searchTaskList.get(i).getUom());
                searchTask.setSheetNumber(searchTaskList.get(i).getSheetNumber());
                searchTask.setDocumentGenealogyString(searchTaskList.get(i).getDocumentGenealogyString());
                searchTask.setWBS_LEVEL_CODE(searchTaskList.get(i).getWBS_LEVEL_CODE());
                searchTask.setWBS_LEVEL_DESC(searchTaskList.get(i).getWBS_LEVEL_DESC());
                this.searchTaskList.add(searchTask);
            }

            Log.d("val", "" + this.searchTaskList);
        }

        /**
         * Document constructor: copies each row field by field, so the activity can clear its own
         * list without touching the adapter.
         */
        public SearchAdapter(List<SearchDocument> searchDocumentList, Context context) {

            for (int i = 0; i < searchDocumentList.size(); i++) {
                SearchDocument searchDocument = new SearchDocument();
                searchDocument.setVersionNumber(searchDocumentList.get(i).getVersionNumber());
                searchDocument.setGenoKey(searchDocumentList.get(i).getGenoKey());
                searchDocument.setDocumentId(searchDocumentList.get(i).getDocumentId());
                searchDocument.setExternallRevisionNumber(searchDocumentList.get(i).getExternallRevisionNumber());
                searchDocument.setRevisionNumber(searchDocumentList.get(i).getRevisionNumber());
                searchDocument.setProjectId(searchDocumentList.get(i).getProjectId());
                searchDocument.setCreatedOn(searchDocumentList.get(i).getCreatedOn());
                searchDocument.setDocumentDescription(searchDocumentList.get(i).getDocumentDescription());
                searchDocument.setDocumentNumber(searchDocumentList.get(i).getDocumentNumber());
                searchDocument.setInternalRevisionNumber(searchDocumentList.get(i).getInternalRevisionNumber());
                searchDocument.setDocumentStatus(searchDocumentList.get(i).getDocumentStatus());
                this.searchDocumentList.add(searchDocument);
            }

        }

        /**
         * Documents get type 1 when the description is null or empty and type 2 otherwise; tasks
         * are always 3, and an empty adapter gives 0. Example: a document with description "" uses
         * the one-line header layout.
         */
        @Override
        public int getItemViewType(int position) {

            if (searchDocumentList.size() != 0) {
                if (searchDocumentList.get(position).getDocumentDescription() == null) {
                    status = 1;
                    return 1;
                } else {
                    if (searchDocumentList.get(position).getDocumentDescription().equals("")) {
                        status = 1;
                        return 1;
                    } else {
                        status = 2;
                        return 2;
                    }

                }
            } else if (searchTaskList.size() != 0) {
                status = 3;
                return 3;
            }

            return 0;
        }

        /**
         * Clears the tick marks and redraws every row; the badge taps maintain selectList and
         * selectionCount, which the action mode resets on its own.
         */
        public void clearSelections() {
            markState.clear();
            notifyDataSetChanged();
        }

        /**
         * Maps type 1 to the one-line document layout, 2 to the full document layout and 3 to the
         * task layout; any other type returns null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == 1) {
                // below line is used to inflate our layout.
                View v = LayoutInflater.from(Search.this).inflate(R.layout.documet_list_item_one_header, parent, false);
                // at last we are returning our holder class to it.
                return new MyViewHolder2(v);
            } else if (viewType == 2) {
                // below line is used to inflate our layout.
                View v = LayoutInflater.from(Search.this).inflate(R.layout.document_list_item, parent, false);
                // at last we are returning our holder class to it.
                return new MyViewHolder(v);
            } else if (viewType == 3) {
                // below line is used to inflate our layout.
                View v = LayoutInflater.from(Search.this).inflate(R.layout.task_list_item_one_header, parent, false);
                // at last we are returning our holder class to it.
                return new MyViewHolder3(v);
            }
            return null;
        }

        /**
         * Binds the row for the recorded view type: expansion and background, labels, the badge,
         * and click handlers that capture this position.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // Document rows without description: number, expansion details and actions.
            if (status == 1) {
                final MyViewHolder2 viewHolder = (MyViewHolder2) holder;
                // Holders are not recycled, so each listener keeps working with the position it
                // was bound for.
                viewHolder.setIsRecyclable(false);

                viewHolder.document_list_name.setText(searchDocumentList.get(position).getDocumentNumber());

                viewHolder.expandableLayout.setInRecyclerView(true);
                // Expanded rows are restored from expandState on every bind and get the highlight
                // background.
                viewHolder.expandableLayout.setExpanded(expandState.get(position));
                if (expandState.get(position)) {
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }
                // Opening always highlights the row; closing keeps the highlight only for ticked
                // rows. Both flip the arrow and record the new state.
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });

                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });
                viewHolder.doc_list_docno.setText(searchDocumentList.get(position).getDocumentNumber());
                viewHolder.doc_list_desc.setText(searchDocumentList.get(position).getDocumentDescription());
                viewHolder.doc_list_internal.setText(searchDocumentList.get(position).getExternallRevisionNumber());
                viewHolder.doc_list_project.setText(searchDocumentList.get(position).getProjectId());

                viewHolder.doc_list_createdon.setText(commonService.DateParsor(searchDocumentList.get(position).getCreatedOn()));

                // The badge letter is the first character of the trimmed document number.
                viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                Random rnd = new Random();
                final int randomColorPosition = rnd.nextInt(11);
                colorList.add(randomColorPosition);
                final TextDrawable drawable;
                // Ticked rows show the tick glyph, rows already coloured reuse colorList, and a
                // first bind picks a random colour and marks the position as coloured.
                if (markState.get(position)) {
                    TextDrawable select = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(select);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position) == true) {
                    drawable = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(randomColorPosition)));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the row opens details only when no document is ticked, so taps
                        // during multi-select do not leave the screen.
                        if (selectList.size() == 0) {
                            moveToDocumentDetails(position);
                        }

                    }
                });

                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workflowModule(position);
                    }
                });
                viewHolder.list_item_img_attach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's ids are kept for the attach flow, then the permission request
                        // and chooser continue in permissionStart.
                        main_no = Integer.parseInt(searchDocumentList.get(position).getDocumentId());
                        main_rev_no = Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber());
                        doc_no = searchDocumentList.get(position).getDocumentNumber();
                        editor = sharedpreferences.edit();
                        editor.putInt("Document_Details_Doc_ID", Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                        editor.putInt("Document_Details_Internal_Revision_Number", Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                        editor.putString("Document_Details_Document_NO", searchDocumentList.get(position).getDocumentNumber());
                        editor.apply();
                        permissionStart("Document Attach Search");
                    }
                });
                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            selectList2.clear();
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            // The single-row download sends a one-item list built from this row;
                            // the revision is parsed only when it is non-empty.
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {
                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }
                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            selectList2.add(smartFolderDocDetails);
                            commonService.permissionDownloadOnly(Search.this, selectList2);
                        }
                    }
                });
                viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The arrow opens details even while documents are ticked.
                        moveToDocumentDetails(position);
                    }
                });

                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The pattern matches text made only of spaces and check marks, so a badge
                        // whose letter was replaced by the tick is treated as ticked and the tap
                        // unticks it.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {

                            viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0, viewHolder.document_list_linear_layout, 0, viewHolder.letter, position);
                            selectionCount--;
                            /* SELECTED LIST DATA */
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).getDocId() == Integer.parseInt(searchDocumentList.get(position).getDocumentId())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);
                                }
                            }
                            while (selectList.remove(null)) ;
                        } else {
                            // Ticking animates the badge, marks the position and adds a full
                            // document record to the selection.
                            List_icon_rotate(viewHolder.circleImageView, 0, 360, viewHolder.document_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {

                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }
                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            smartFolderDocDetails.setRevisionNumber(searchDocumentList.get(position).getExternallRevisionNumber());
                            smartFolderDocDetails.setDocStatus(searchDocumentList.get(position).getDocumentStatus());
                            /* SELECTED LIST DATA */
                            selectList.add(smartFolderDocDetails);
                        }

                        // The first tick starts the action mode, later ticks only update its
                        // title, for example "2 " plus the title text; unticking the last one
                        // finishes the mode.
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);

                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });
            }

            // Document rows with a description: same behaviour as the one-line rows plus the
            // description line.
            if (status == 2) {
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                viewHolder.setIsRecyclable(false);

                viewHolder.document_list_name.setText(searchDocumentList.get(position).getDocumentNumber());
                // The description line is filled only when non-empty; getItemViewType already sent
                // empty descriptions to the other layout.
                if (!searchDocumentList.get(position).getDocumentDescription().equals("")) {
                    viewHolder.document_list_description.setText(searchDocumentList.get(position).getDocumentDescription());
                }

                viewHolder.expandableLayout.setInRecyclerView(true);
                viewHolder.expandableLayout.setExpanded(expandState.get(position));
                Log.d("Error", "" + markState.get(position));
                if (expandState.get(position)) {
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                }
                viewHolder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_document_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.document_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_document_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }

                });

                viewHolder.btn_document_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_document_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout.toggle();
                    }
                });

                viewHolder.doc_list_docno.setText(searchDocumentList.get(position).getDocumentNumber());
                viewHolder.doc_list_desc.setText(searchDocumentList.get(position).getDocumentDescription());
                viewHolder.doc_list_internal.setText(searchDocumentList.get(position).getExternallRevisionNumber());
                viewHolder.doc_list_project.setText(searchDocumentList.get(position).getProjectId());
                viewHolder.doc_list_createdon.setText(commonService.DateParsor(searchDocumentList.get(position).getCreatedOn()));

                Random rnd = new Random();
                final int randomColorPosition = rnd.nextInt(11);
                colorList.add(randomColorPosition);
                final TextDrawable drawable;
                viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                // Same badge rules as the one-line rows: tick, remembered colour, or a new random
                // colour.
                if (markState.get(position)) {

                    drawable = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.document_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position) == true) {
                    drawable = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {

                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(randomColorPosition)));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                viewHolder.document_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() == 0) {
                            moveToDocumentDetails(position);
                        }
                    }
                });

                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workflowModule(position);
                    }
                });

                viewHolder.list_item_img_attach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        main_no = Integer.parseInt(searchDocumentList.get(position).getDocumentId());
                        main_rev_no = Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber());
                        doc_no = searchDocumentList.get(position).getDocumentNumber();
                        editor = sharedpreferences.edit();
                        editor.putInt("Document_Details_Doc_ID", Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                        editor.putInt("Document_Details_Internal_Revision_Number", Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                        editor.putString("Document_Details_Document_NO", searchDocumentList.get(position).getDocumentNumber());
                        editor.apply();
                        permissionStart("Document Attach Search");
                    }
                });

                viewHolder.list_item_img_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonService.checkConnection()) {
                            selectList2.clear();
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {
                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            selectList2.add(smartFolderDocDetails);
                            commonService.permissionDownloadOnly(Search.this, selectList2);
                        }
                    }
                });

                viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveToDocumentDetails(position);
                    }
                });

                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Same untick and tick handling as the one-line document rows.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {
                            viewHolder.letter = searchDocumentList.get(position).getDocumentNumber().trim().substring(0, 1);
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0, viewHolder.document_list_linear_layout, 0, viewHolder.letter, position);
                            selectionCount--;
                            /* SELECTED LIST DATA */
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).getDocId() == Integer.parseInt(searchDocumentList.get(position).getDocumentId())) {
                                    selectList.remove(i);
                                    selectList.add(i, null);
                                }
                            }
                            while (selectList.remove(null)) ;
                        } else {
                            List_icon_rotate(viewHolder.circleImageView, 0, 360, viewHolder.document_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            markState.put(position, true);
                            selectionCount++;
                            SmartFolderDocDetails smartFolderDocDetails = new SmartFolderDocDetails();
                            smartFolderDocDetails.setDocId(Integer.parseInt(searchDocumentList.get(position).getDocumentId()));
                            smartFolderDocDetails.setDocNumber(searchDocumentList.get(position).getDocumentNumber());
                            smartFolderDocDetails.setMainDocumentDescription(searchDocumentList.get(position).getDocumentDescription());
                            smartFolderDocDetails.setProjectNumber(searchDocumentList.get(position).getProjectId());
                            smartFolderDocDetails.setCreatedOn(searchDocumentList.get(position).getCreatedOn());
                            if (!searchDocumentList.get(position).getInternalRevisionNumber().equalsIgnoreCase("")) {
                                smartFolderDocDetails.setDocumentInternalRevisionNumber(Integer.parseInt(searchDocumentList.get(position).getInternalRevisionNumber()));
                            }
                            smartFolderDocDetails.setDocumentVersionNumber(searchDocumentList.get(position).getVersionNumber());
                            smartFolderDocDetails.setRevisionNumber(searchDocumentList.get(position).getExternallRevisionNumber());
                            smartFolderDocDetails.setDocStatus(searchDocumentList.get(position).getDocumentStatus());
                            /* SELECTED LIST DATA */
                            selectList.add(smartFolderDocDetails);
                        }
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });
            }

            // Task rows: name, reserved document number, status, project and percentage, plus the
            // manual-progress, more, send, details and progress buttons.
            if (status == 3) {
                final MyViewHolder3 viewHolder = (MyViewHolder3) holder;
                viewHolder.setIsRecyclable(false);

                viewHolder.expandableLayout_task.setInRecyclerView(true);
                viewHolder.expandableLayout_task.setExpanded(expandState.get(position));
                if (expandState.get(position)) {
                    viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else {
                    viewHolder.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                }

                // The manual-progress button is hidden for progress values 1 and 3; the value must
                // be numeric here, since it is parsed without a check.
                if (Integer.parseInt(searchTaskList.get(position).getProgressValue()) == 1 || Integer.parseInt(searchTaskList.get(position).getProgressValue()) == 3) {
                    viewHolder.list_item_img_manual.setVisibility(View.GONE);
                }

                viewHolder.expandableLayout_task.setListener(new ExpandableLayoutListenerAdapter() {
                    @Override
                    public void onPreOpen() {
                        viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                        changeRotate(viewHolder.btn_task_list_expand, 0f, 180f).start();
                        expandState.put(position, true);
                    }

                    @Override
                    public void onPreClose() {
                        if (markState.get(position)) {
                            viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                            changeRotate(viewHolder.btn_task_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        } else {
                            viewHolder.task_list_linear_layout.setBackgroundColor(Color.WHITE);
                            changeRotate(viewHolder.btn_task_list_expand, 180f, 0f).start();
                            expandState.put(position, false);
                        }
                    }
                });

                viewHolder.btn_task_list_expand.setRotation(expandState.get(position) ? 180f : 0f);
                viewHolder.btn_task_list_expand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.expandableLayout_task.toggle();
                    }
                });

                viewHolder.task_list_name.setText(searchTaskList.get(position).getTaskName());
                viewHolder.task_name_expnsn.setText(searchTaskList.get(position).getTaskName());
                viewHolder.resv_doc_no.setText(searchTaskList.get(position).getReservedDocumentNumber());

                if (searchTaskList.get(position).getTaskStatus() != null) {
                    // Status codes 0 to 4 map to display texts; any other code leaves the text
                    // unchanged.
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){ viewHolder.task_status.setText("Unscheduled");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){ viewHolder.task_status.setText("Scheduled");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){ viewHolder.task_status.setText("Work In Progress");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){ viewHolder.task_status.setText("Issued");}
                    if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){ viewHolder.task_status.setText("Completed");}

                }

                viewHolder.task_project_id.setText(searchTaskList.get(position).getProjectId());
                // With precision 0 the percentage is rounded to a whole number, for example "45.6"
                // shows as 46; otherwise the stored text is shown unchanged.
                if(Integer.parseInt(searchTaskList.get(position).getPrecision()) == 0){
                    if(searchTaskList.get(position).getPercentage() != null && !searchTaskList.get(position).getPercentage().trim().equalsIgnoreCase("")) {
                        float first = Float.parseFloat(searchTaskList.get(position).getPercentage());
                        long rounded = Math.round(first);
                        viewHolder.task_percnt_compltn.setText(rounded + "");
                    }
                }else{
                    viewHolder.task_percnt_compltn.setText(searchTaskList.get(position).getPercentage());
                }

                // The badge letter is the first character of the trimmed task name.
                viewHolder.letter = searchTaskList.get(position).getTaskName().trim().substring(0, 1);

                Random rnd = new Random();
                final int randomColorPosition = rnd.nextInt(11);
                colorList.add(randomColorPosition);
                final TextDrawable drawable;
                if (markState.get(position)) {
                    TextDrawable select = TextDrawable.builder().
                            beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(getResources().getString(R.string.ic_tick), Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.letter = getResources().getString(R.string.ic_tick);
                    viewHolder.circleImageView.setImageDrawable(select);
                    viewHolder.task_list_linear_layout.setBackgroundColor(getResources().getColor(R.color.background_selection_list));
                } else if (markColor.get(position) == true) {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(colorList.get(position))));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                } else {
                    drawable = TextDrawable.builder()
                            .beginConfig()
                            .bold()
                            .toUpperCase()
                            .endConfig()
                            .buildRound(viewHolder.letter, Color.parseColor(colors.get(randomColorPosition)));
                    viewHolder.circleImageView.setImageDrawable(drawable);
                    markColor.put(position, true);
                }

                viewHolder.task_list_linear_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the row opens task details only when no task is ticked. The
                        // attach context, task criteria and search string are saved first so that
                        // the task screen can come back to this search.
                        if (selectList3.size() == 0) {
                            if(searchTaskList.get(position).getGenoKey() != null) {
                                existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                            }

                            existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                            existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                            existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            existingAttachCustom.setTaskName(searchTaskList.get(position).getTaskName());

                            editor = sharedpreferences.edit();

                            Gson gson = new Gson();
                            String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                            editor.putString("existingAttachCustom", existingAttachCustomJson);

                            String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                            editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                            String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                            editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                            String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                            editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                            if (lastSearched.equalsIgnoreCase("")) {
                                lastSearched = txt_main_search.getText().toString();
                            }
                            editor.putString("Search String", lastSearched);
                            editor.putString("Search window enabled", "true");
                            editor.remove("existing_document_attach_search");
                            editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                            editor.putString("NewTaskName_Task_Detail", searchTaskList.get(position).getTaskName());
                            editor.apply();

                            editor.apply();

                            Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                            // The folder number extra is only added when the task has a genealogy
                            // key.
                            if (searchTaskList.get(position).getGenoKey() != null) {
                                intent.putExtra("Folder_Number", Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                            }
                            intent.putExtra("Task_Id", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            intent.putExtra("From", "Search");
                            intent.putExtra("Task_Name", searchTaskList.get(position).getTaskName());
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);

                            finish();
                        }
                    }
                });

                // Collects the row's progress data, using -1 for missing progress or rule set
                // values, and asks for the task's basic details; searchtaskDetailResponse picks
                // the follow-up screen.
                viewHolder.list_item_img_manual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int progressValue;
                        int ruleSetIdValue;
                        if (searchTaskList.get(position).getProgressValue() != null && !searchTaskList.get(position).getProgressValue().equalsIgnoreCase("")) {
                            progressValue = Integer.parseInt(searchTaskList.get(position).getProgressValue());
                        } else {
                            progressValue = -1;
                        }

                        if (searchTaskList.get(position).getRuleSetId() != null && !searchTaskList.get(position).getRuleSetId().equalsIgnoreCase("")) {
                            ruleSetIdValue = Integer.parseInt(searchTaskList.get(position).getRuleSetId());
                        } else {
                            ruleSetIdValue = -1;
                        } UpdateTaskCustom updateTaskCustom = new UpdateTaskCustom();
                        updateTaskCustom.setTaskName(searchTaskList.get(position).getTaskName());
                        updateTaskCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        updateTaskCustom.setRuleSetId(ruleSetIdValue);
                        updateTaskCustom.setProgress(progressValue);
                        updateTaskCustom.setForecastQuantity(searchTaskList.get(position).getForecastQuantity());
                        updateTaskCustom.setUom(searchTaskList.get(position).getUom());
                        updateTaskCustom.setRemainingQuantity(searchTaskList.get(position).getRemainingQuantity());
                        updateTaskCustom.setCumulatedQuantitiy(searchTaskList.get(position).getCumulatedQuantitiy());
                        updateTaskCustom.setBudgetedQuantity(searchTaskList.get(position).getBudgetedQuantity());
                        // An empty percentage is sent as null instead of 0.
                        if(!searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                            updateTaskCustom.setPercentCompleted(Float.parseFloat(searchTaskList.get(position).getPercentage()));
                        }else{
                            updateTaskCustom.setPercentCompleted(null);
                        }
                        updateTaskCustom.setDecimalSize(Integer.parseInt(searchTaskList.get(position).getPrecision()));
                        updateTaskCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        new SmartFolderTaskPresenter(Search.this).getTaskBasicDetails("Search", updateTaskCustom, position);
                        pd.show();

                    }
                });

                // Opens a bottom sheet with six task actions; each handler first saves the task
                // search so that a later restore finds it.
                viewHolder.list_item_img_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View sheetView = LayoutInflater.from(Search.this).inflate(R.layout.fragment_task_list_dialog, (ViewGroup) getWindow().getDecorView().getRootView(), false);
                        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Search.this);
                        mBottomSheetDialog.setContentView(sheetView);
                        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
                        mBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                // Peek height is set to the sheet's measured height once it is
                                // showing, so the sheet opens fully.
                                mBehavior.setPeekHeight(sheetView.getHeight());
                            }
                        });
                        mBottomSheetDialog.show();

                        LinearLayout linear_list_file = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_link);
                        LinearLayout linear_list_refer = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_refer);
                        LinearLayout linear_list_document = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_file);
                        LinearLayout linear_existing_link = (LinearLayout) sheetView.findViewById(R.id.fragment_task_existing_link_document);
                        LinearLayout linear_existing_refer = (LinearLayout) sheetView.findViewById(R.id.fragment_task_existing_refer_document);
                        LinearLayout linear_add_comment_attch = (LinearLayout) sheetView.findViewById(R.id.fragment_task_list_comment_attach);

                        // Comment attach: the attach context gets From "Link" and the task's ids,
                        // then the task's related documents are fetched;
                        // getSearchRelatedDocumentView continues.
                        linear_add_comment_attch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBottomSheetDialog.dismiss();

                                if(!searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()));
                                }

                                existingAttachCustom.setFrom("Link");
                                if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                    existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                                }

                                // The revision comes from the value parsed from
                                // ORDER_VIEW_ALL_RESOURCES and stored as internal revision number.
                                existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getInternalRevisionNumber()));
                                existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();
                                String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", existingAttachCustomJson);

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);

                                editor.apply();

                                if(commonService.checkConnection()){
                                    new TaskRelatedDocumentPresenter(Search.this).getTaskRelatedDocumentDetails(searchTaskList.get(position).getTaskId());
                                    pd.show();
                                }
                            }
                        });

                        // Existing link: the attach context is filled with the task's ids,
                        // document key, sheet number, reserved number and genealogy string (empty
                        // values become -1 or null), the attach-search flag is set and this screen
                        // restarts in document attach mode.
                        linear_existing_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(searchTaskList.get(position).getGenoKey() != null && !searchTaskList.get(position).getGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                                }

                                existingAttachCustom.setFrom("Link");
                                if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                    existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                                }

                                existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));

                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setDocument_Genealogy_Key(-1);
                                } else {
                                    existingAttachCustom.setDocument_Genealogy_Key(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()));
                                }

                                if (searchTaskList.get(position).getSheetNumber().equalsIgnoreCase("")) {
                                    existingAttachCustom.setSheetNumber(-1);
                                } else {
                                    existingAttachCustom.setSheetNumber(Integer.parseInt(searchTaskList.get(position).getSheetNumber()));
                                }

                                if (searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")) {
                                    existingAttachCustom.setReserved_Document_Number(null);
                                } else {
                                    existingAttachCustom.setReserved_Document_Number(searchTaskList.get(position).getReservedDocumentNumber());
                                }

                                if (searchTaskList.get(position).getDocumentGenealogyString().equalsIgnoreCase("")) {
                                    existingAttachCustom.setDocument_Genalogy_String(null);
                                } else {
                                    existingAttachCustom.setDocument_Genalogy_String(searchTaskList.get(position).getDocumentGenealogyString());
                                }

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();
                                String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", existingAttachCustomJson);
                                editor.putBoolean("existing_document_attach_search", true);

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);

                                editor.apply();

                                // The restarted screen has no extras, so onCreate sees only the
                                // flag and, with From "Link" and a reserved number, searches that
                                // number right away.
                                Intent intent = new Intent(Search.this, Search.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        });

                        // Existing refer: same restart in document attach mode with From "Refer";
                        // the reserved number is not refreshed here, so no automatic search
                        // happens unless one is still stored.
                        linear_existing_refer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if(searchTaskList.get(position).getGenoKey() != null && !searchTaskList.get(position).getGenoKey().equalsIgnoreCase("")) {
                                    existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                                }

                                existingAttachCustom.setFrom("Refer");
                                if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                    existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                                }

                                existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();
                                String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                                editor.putString("existingAttachCustom", existingAttachCustomJson);
                                editor.putBoolean("existing_document_attach_search", true);

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);

                                editor.apply();

                                Intent intent = new Intent(Search.this, Search.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                finish();
                            }
                        });
                        // Link a file: saves the task criteria, task id, revision and a one-entry
                        // status property list, then continues in callDialog with the task's
                        // document key, or -1 when it has none.
                        linear_list_file.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                                editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                                editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                List<TaskProperty> taskPropertyList = new ArrayList<>();
                                TaskProperty taskProperty = new TaskProperty();
                                taskProperty.setFieldName("STATUS");
                                // The status code is stored as its display text under
                                // "TaskPrperties" for the next screen.
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){taskProperty.setDisplayValue("Unscheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){taskProperty.setDisplayValue("Scheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){taskProperty.setDisplayValue("Work In Progress");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){taskProperty.setDisplayValue("Issued");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){taskProperty.setDisplayValue("Completed");}
                                taskPropertyList.add(taskProperty);
                                String jsonStatusBarList = gson.toJson(taskPropertyList);
                                editor.putString("TaskPrperties", jsonStatusBarList);
                                editor.apply();

                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    callDialog(-1, "Link");
                                } else {
                                    callDialog(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()), "Link");
                                }
                            }
                        });
                        // Refer a file: same preparation as the link item, with "Refer" as
                        // destination.
                        linear_list_refer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();

                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);
                                editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                                editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                List<TaskProperty> taskPropertyList = new ArrayList<>();
                                TaskProperty taskProperty = new TaskProperty();
                                taskProperty.setFieldName("STATUS");
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){taskProperty.setDisplayValue("Unscheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){taskProperty.setDisplayValue("Scheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){taskProperty.setDisplayValue("Work In Progress");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){taskProperty.setDisplayValue("Issued");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){taskProperty.setDisplayValue("Completed");}
                                taskPropertyList.add(taskProperty);
                                String jsonStatusBarList = gson.toJson(taskPropertyList);
                                editor.putString("TaskPrperties", jsonStatusBarList);
                                editor.apply();
                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    callDialog(-1, "Refer");
                                } else {
                                    callDialog(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()), "Refer");
                                }
                            }
                        });
                        // Add a document: same preparation, but an empty document key is passed as
                        // 0, so callDialog runs the security check instead of showing the failure
                        // dialog.
                        linear_list_document.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mBottomSheetDialog.dismiss();

                                mBottomSheetDialog.dismiss();
                                editor = sharedpreferences.edit();

                                Gson gson = new Gson();

                                String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                                editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                                String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                                editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                                String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                                editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);
                                editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                                editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                                List<TaskProperty> taskPropertyList = new ArrayList<>();
                                TaskProperty taskProperty = new TaskProperty();
                                taskProperty.setFieldName("STATUS");
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 0){taskProperty.setDisplayValue("Unscheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 1){taskProperty.setDisplayValue("Scheduled");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 2){taskProperty.setDisplayValue("Work In Progress");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 3){taskProperty.setDisplayValue("Issued");}
                                if(Integer.parseInt(searchTaskList.get(position).getTaskStatus()) == 4){taskProperty.setDisplayValue("Completed");}
                                taskPropertyList.add(taskProperty);
                                String jsonStatusBarList = gson.toJson(taskPropertyList);
                                editor.putString("TaskPrperties", jsonStatusBarList);
                                editor.apply();
                                if (searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")) {
                                    callDialog(0, "Document");
                                } else {
                                    callDialog(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()), "Document");
                                }
                            }
                        });
                    }
                });

                viewHolder.list_item_img_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        workflowModule(position);
                    }
                });
                // Opens task details with From "Search" after saving the attach context and search
                // state; the genealogy key is parsed without a null check here.
                viewHolder.list_item_img_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        editor = sharedpreferences.edit();
                        existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                        existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        existingAttachCustom.setTaskName(searchTaskList.get(position).getTaskName());

                        Gson gson = new Gson();
                        String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                        editor.putString("existingAttachCustom", existingAttachCustomJson);

                        String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                        String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                        String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }
                        editor.putString("Search String", lastSearched);
                        editor.putString("Search window enabled", "true");
                        editor.remove("existing_document_attach_search");
                        editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        editor.putString("NewTaskName_Task_Detail", searchTaskList.get(position).getTaskName());
                        editor.apply();

                        Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                        intent.putExtra("Folder_Number", Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        intent.putExtra("Task_Id", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        intent.putExtra("Task_Name", searchTaskList.get(position).getTaskName());
                        intent.putExtra("From", "Search");
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);


                        finish();
                    }
                });
                // Opens task details with From "progress", saving the same state as the details
                // button.
                viewHolder.list_item_img_prgrss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        existingAttachCustom.setGenoKey(Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        existingAttachCustom.setOrderId(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                        existingAttachCustom.setRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        existingAttachCustom.setTaskId(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        existingAttachCustom.setTaskName(searchTaskList.get(position).getTaskName());

                        editor = sharedpreferences.edit();

                        Gson gson = new Gson();
                        String existingAttachCustomJson = gson.toJson(existingAttachCustom);
                        editor.putString("existingAttachCustom", existingAttachCustomJson);

                        String search_DetailsJson = gson.toJson(searchCriteriaDetailsList);
                        editor.putString("searchCriteriaDetailsList_task", search_DetailsJson);

                        String searchCustomCriteria_DetailsJson = gson.toJson(searchCustomCriteriaDetailsList);
                        editor.putString("searchCustomCriteriaDetailsList_task", searchCustomCriteria_DetailsJson);

                        String searchCustomCriteriaLov_DetailsJson = gson.toJson(searchCustomLovCriteriaDetailsList);
                        editor.putString("searchCustomLovCriteriaDetailsList_task", searchCustomCriteriaLov_DetailsJson);

                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }
                        editor.putString("Search String", lastSearched);
                        editor.putString("Search window enabled", "true");
                        editor.remove("existing_document_attach_search");
                        editor.putInt("NewTaskID", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        editor.putInt("TaskRevisionNumber", Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                        editor.putString("NewTaskName_Task_Detail", searchTaskList.get(position).getTaskName());
                        editor.apply();

                        Intent intent = new Intent(Search.this, TaskDetailActivity.class);
                        intent.putExtra("Folder_Number", Integer.parseInt(searchTaskList.get(position).getGenoKey()));
                        intent.putExtra("Task_Id", Integer.parseInt(searchTaskList.get(position).getTaskId()));
                        intent.putExtra("Task_Name", searchTaskList.get(position).getTaskName());
                        intent.putExtra("From", "progress");
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                        finish();
                    }
                });

                viewHolder.circleImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same tick logic as for documents; ticked tasks are matched by comparing
                        // the stored TaskID with the row's task id string.
                        if (viewHolder.letter.matches("[ ✓ ]*")) {
                            viewHolder.letter = searchTaskList.get(position).getTaskName().trim().substring(0, 1);
                            markState.put(position, false);
                            List_icon_rotate(viewHolder.circleImageView, 360, 0, viewHolder.task_list_linear_layout, 0, viewHolder.letter, position);
                            selectionCount--;
                            /* SELECTED LIST DATA */
                            for (int i = 0; i < selectList3.size(); i++) {
                                Log.d("val", "" + selectList3.get(i).getTaskID());
                                Log.d("val1", searchTaskList.get(position).getTaskId());
                                if (selectList3.get(i).getTaskID().toString().equals(searchTaskList.get(position).getTaskId())) {

                                    selectList3.remove(i);
                                    selectList3.add(i, null);

                                }
                            }
                            while (selectList3.remove(null)) ;
                        } else {
                            List_icon_rotate(viewHolder.circleImageView, 0, 360, viewHolder.task_list_linear_layout, 1, getResources().getString(R.string.ic_tick), position);
                            markState.put(position, true);
                            viewHolder.letter = getResources().getString(R.string.ic_tick);
                            selectionCount++;
                            // The ticked task is stored as a full record with parsed numbers,
                            // which the bulk quantity and workflow actions read later.
                            SmartFolderTaskDetail smartFolderTaskDetail = new SmartFolderTaskDetail();
                            smartFolderTaskDetail.setTaskName(searchTaskList.get(position).getTaskName());
                            smartFolderTaskDetail.setTaskObjectNo(searchTaskList.get(position).getTaskName());
                            if(searchTaskList.get(position).getReservedDocumentNumber() == null){
                                smartFolderTaskDetail.setReservedDocNumber(null);
                            }else if(searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setReservedDocNumber(null);
                            }else{
                                smartFolderTaskDetail.setReservedDocNumber(searchTaskList.get(position).getReservedDocumentNumber());
                            }
                            smartFolderTaskDetail.setTaskStatus(searchTaskList.get(position).getTaskStatus());
                            if(!searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setProjectID(Integer.parseInt(searchTaskList.get(position).getOrderID()));
                            }
                            if(!searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setPercentCompleted(Float.parseFloat(searchTaskList.get(position).getPercentage()));
                            }
                            if(!searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setTaskPercentageCompletion(Float.valueOf(searchTaskList.get(position).getPercentage()));
                            }
                            if(searchTaskList.get(position).getSheetNumber() == null){
                                smartFolderTaskDetail.setSheetNumber(null);
                            }else if(searchTaskList.get(position).getSheetNumber().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setSheetNumber(null);
                            }else{
                                smartFolderTaskDetail.setSheetNumber(Integer.parseInt(searchTaskList.get(position).getSheetNumber()));
                            }
                            smartFolderTaskDetail.setTaskID(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            if(searchTaskList.get(position).getTaskRevisionNumber() == null){
                                smartFolderTaskDetail.setTaskRevisionNumber(null);
                            }else if(searchTaskList.get(position).getTaskRevisionNumber().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setTaskRevisionNumber(null);
                            }else{
                                smartFolderTaskDetail.setTaskRevisionNumber(Integer.parseInt(searchTaskList.get(position).getTaskRevisionNumber()));
                            }
                            if(searchTaskList.get(position).getDocumentGenoKey() == null){
                                smartFolderTaskDetail.setDocumentGenoKey(null);
                            }else if(searchTaskList.get(position).getDocumentGenoKey().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setDocumentGenoKey(null);
                            }else{
                                smartFolderTaskDetail.setDocumentGenoKey(Integer.parseInt(searchTaskList.get(position).getDocumentGenoKey()));
                            }
                            smartFolderTaskDetail.setDocumentGenealogy(searchTaskList.get(position).getDocumentGenealogyString());
                            smartFolderTaskDetail.setPartGeneology(Integer.parseInt(searchTaskList.get(position).getTaskId()));
                            if(searchTaskList.get(position).getProgressValue() != null && !searchTaskList.get(position).getProgressValue().equalsIgnoreCase("")){
                                smartFolderTaskDetail.setProgressCapturedAs(Integer.valueOf(searchTaskList.get(position).getProgressValue()));
                            }
                            smartFolderTaskDetail.setBudgedtedQuantity(searchTaskList.get(position).getBudgetedQuantity());
                            smartFolderTaskDetail.setRemainingQuantity(searchTaskList.get(position).getRemainingQuantity());
                            smartFolderTaskDetail.setEarnedQuantity(searchTaskList.get(position).getCumulatedQuantitiy());
                            if (searchTaskList.get(position).getPercentage() != null && !searchTaskList.get(position).getPercentage().equalsIgnoreCase("")) {
                                smartFolderTaskDetail.setPercentCompleted(Float.valueOf(searchTaskList.get(position).getPercentage()));
                            }
                            smartFolderTaskDetail.setTaskUom(searchTaskList.get(position).getUom());
                            smartFolderTaskDetail.setWBSLevelCode(searchTaskList.get(position).getWBS_LEVEL_CODE());
                            smartFolderTaskDetail.setWBSLevelDescription(searchTaskList.get(position).getWBS_LEVEL_DESC());
                            selectList3.add(smartFolderTaskDetail);
                        }
                        if (selectionCount > 0) {
                            if (!actionModeStatus) {
                                actionMode = startActionMode(callback);
                                actionModeStatus = true;
                            }
                            actionMode.setTitle(selectionCount + " " + getResources().getString(R.string.Str_Actionbar_title));
                        } else {
                            actionModeStatus = false;
                            actionMode.finish();
                        }
                    }
                });
            }
        }

        /**
         * Animates rotation from the first value to the second in 50 ms; the parameter names are
         * reversed, since end_value is the start angle.
         */
        private ObjectAnimator changeRotate(RelativeLayout relativeLayout, float end_value, float start_value) {
            ObjectAnimator rotate = ObjectAnimator.ofFloat(relativeLayout, "rotation", end_value, start_value);
            rotate.setDuration(50L);
            rotate.setInterpolator(Utils.createInterpolator(8));
            return rotate;
        }

        // Flips the list icon and, once the flip ends, redraws it as a coloured letter badge.
        private void List_icon_rotate(final ImageView imageView, float from, float to, LinearLayout linearLayout,
                int type, final String letter, final int pos) {
            // The flip starts before the listener is added, which is still in time because the end
            // callback fires only after the animation finishes.
            ObjectAnimator flip = ObjectAnimator.ofFloat(imageView, "rotationY", from, to);
            flip.setDuration(500L);
            flip.setInterpolator(new AccelerateDecelerateInterpolator());
            flip.start();
            // Ticking always highlights; unticking keeps the highlight for expanded rows and
            // otherwise sets -1, the ARGB value of opaque white.
            if (type == 1) {
                linearLayout.setBackgroundColor(Search.this.getResources().getColor(R.color.background_selection_list));
            } else if (this.expandState.get(pos)) {
                linearLayout.setBackgroundColor(Search.this.getResources().getColor(R.color.background_selection_list));
            } else {
                linearLayout.setBackgroundColor(-1);
            }
            flip.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The colour index is read from colorList by position when the flip ends.
                    TextDrawable textDrawable = TextDrawable.builder().beginConfig().bold().toUpperCase().endConfig()
                            .buildRound(letter, Color.parseColor(Search.this.colors.get(SearchAdapter.this.colorList.get(pos).intValue())));
                    imageView.setImageDrawable(textDrawable);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }
            });
        }

        /**
         * Counts whichever list has rows; with both empty the adapter shows nothing.
         */
        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            List<SearchDocument> list = this.searchDocumentList;
            if (list.size() != 0) {
                return this.searchDocumentList.size();
            }
            List<SearchTask> list2 = this.searchTaskList;
            if (list2.size() != 0) {
                return this.searchTaskList.size();
            }
            return 0;
        }

        /**
         * Appends copies of one page of documents and rebinds the whole list.
         */
        public void addDocumentList(List<SearchDocument> searchDocumentList) {
            for (int i = 0; i < searchDocumentList.size(); i++) {
                SearchDocument searchDocumentDTO = new SearchDocument();
                searchDocumentDTO.setVersionNumber(searchDocumentList.get(i).getVersionNumber());
                searchDocumentDTO.setGenoKey(searchDocumentList.get(i).getGenoKey());
                searchDocumentDTO.setDocumentId(searchDocumentList.get(i).getDocumentId());
                searchDocumentDTO.setExternallRevisionNumber(searchDocumentList.get(i).getExternallRevisionNumber());
                searchDocumentDTO.setRevisionNumber(searchDocumentList.get(i).getRevisionNumber());
                searchDocumentDTO.setProjectId(searchDocumentList.get(i).getProjectId());
                searchDocumentDTO.setCreatedOn(searchDocumentList.get(i).getCreatedOn());
                searchDocumentDTO.setDocumentDescription(searchDocumentList.get(i).getDocumentDescription());
                searchDocumentDTO.setDocumentNumber(searchDocumentList.get(i).getDocumentNumber());
                searchDocumentDTO.setInternalRevisionNumber(searchDocumentList.get(i).getInternalRevisionNumber());
                searchDocumentDTO.setDocumentStatus(searchDocumentList.get(i).getDocumentStatus());
                this.searchDocumentList.add(searchDocumentDTO);
            }
            notifyDataSetChanged();
        }

        /**
         * Appends copies of one page of tasks, replacing an empty percentage with "0" and setting
         * the object number to the task name, then rebinds the whole list.
         */
        public void addtaskList(List<SearchTask> searchTaskList) {
            for (int i = 0; i < searchTaskList.size(); i++) {
                SearchTask searchTaskdto = new SearchTask();
                searchTaskdto.setGenoKey(searchTaskList.get(i).getGenoKey());
                searchTaskdto.setTaskId(searchTaskList.get(i).getTaskId());
                searchTaskdto.setTaskRevisionNumber(searchTaskList.get(i).getTaskRevisionNumber());
                searchTaskdto.setTaskStatus(searchTaskList.get(i).getTaskStatus());
                searchTaskdto.setProjectId(searchTaskList.get(i).getProjectId());
                searchTaskdto.setOrderID(searchTaskList.get(i).getOrderID());
                String str = "0";
                if (searchTaskList.get(i).getPercentage().equalsIgnoreCase("")) {
                    searchTaskdto.setPercentage(str);
                } else {
                    searchTaskdto.setPercentage(searchTaskList.get(i).getPercentage());
                }
                searchTaskdto.setReservedDocumentNumber(searchTaskList.get(i).getReservedDocumentNumber());
                searchTaskdto.setTaskName(searchTaskList.get(i).getTaskName());
                searchTaskdto.setTaskObjectNo(searchTaskList.get(i).getTaskName());
                searchTaskdto.setInternalRevisionNumber(searchTaskList.get(i).getInternalRevisionNumber());
                searchTaskdto.setDocumentGenoKey(searchTaskList.get(i).getDocumentGenoKey());
                searchTaskdto.setRuleSetId(searchTaskList.get(i).getRuleSetId());
                searchTaskdto.setProgressValue(searchTaskList.get(i).getProgressValue());
                searchTaskdto.setBudgetedQuantity(searchTaskList.get(i).getBudgetedQuantity());
                searchTaskdto.setCumulatedQuantitiy(searchTaskList.get(i).getCumulatedQuantitiy());
                searchTaskdto.setForecastQuantity(searchTaskList.get(i).getForecastQuantity());
                searchTaskdto.setRemainingQuantity(searchTaskList.get(i).getRemainingQuantity());
                searchTaskdto.setUom(searchTaskList.get(i).getUom());
                searchTaskdto.setPrecision(searchTaskList.get(i).getPrecision());
                searchTaskdto.setSheetNumber(searchTaskList.get(i).getSheetNumber());
                searchTaskdto.setDocumentGenealogyString(searchTaskList.get(i).getDocumentGenealogyString());
                searchTaskdto.setWBS_LEVEL_CODE(searchTaskList.get(i).getWBS_LEVEL_CODE());
                searchTaskdto.setWBS_LEVEL_DESC(searchTaskList.get(i).getWBS_LEVEL_DESC());
                this.searchTaskList.add(searchTaskdto);
            }
            notifyDataSetChanged();
        }

        /**
         * Saves the search state under the document or task keys, depending on which list the
         * adapter holds, then starts a workflow for the single row at pos with the user's login
         * and token.
         */
        private void workflowModule(int pos) {
            if (Search.this.commonService.checkConnection()) {
                Search search = Search.this;
                search.sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
                String loginName = Search.this.sharedpreferences.getString("Login", null);
                String token = Search.this.sharedpreferences.getString("Token", null);
                Search search2 = Search.this;
                search2.editor = search2.sharedpreferences.edit();
                Gson gson = new Gson();
                if (Search.this.lastSearched.equalsIgnoreCase("")) {
                    Search search3 = Search.this;
                    search3.lastSearched = search3.txt_main_search.getText().toString();
                }
                if (this.searchDocumentList.size() > 0) {
                    Search.this.editor.putString("Search String2", Search.this.lastSearched);
                    String json = gson.toJson(Search.this.searchCriteriaDetailsList);
                    Search.this.editor.putString("searchCriteriaDetailsList", json);
                    String json2 = gson.toJson(Search.this.searchCustomCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomCriteriaDetailsList", json2);
                    String json3 = gson.toJson(Search.this.searchCustomLovCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomLovCriteriaDetailsList", json3);
                } else {
                    Search.this.editor.putString("Search String", Search.this.lastSearched);
                    String json4 = gson.toJson(Search.this.searchCriteriaDetailsList);
                    Search.this.editor.putString("searchCriteriaDetailsList_task", json4);
                    String json5 = gson.toJson(Search.this.searchCustomCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomCriteriaDetailsList_task", json5);
                    String json6 = gson.toJson(Search.this.searchCustomLovCriteriaDetailsList);
                    Search.this.editor.putString("searchCustomLovCriteriaDetailsList_task", json6);
                }
                // "Search window enabled document" marks that a search can be restored after the
                // workflow screen.
                Search.this.editor.putString("Search window enabled document", "true");
                Search.this.editor.apply();
                ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                if (this.searchDocumentList != null && this.searchDocumentList.size() > 0) {
                    List<SelectedObjects> selectedObjectsList = new ArrayList<>();
                    SelectedObjects listitemdata = new SelectedObjects();
                    listitemdata.setObjectId(Integer.parseInt(this.searchDocumentList.get(pos).getDocumentId()));
                    selectedObjectsList.add(listitemdata);
                    objectInfoRequest.setObjectIds(selectedObjectsList);
                    objectInfoRequest.setObjectType(0);
                    objectInfoRequest.setLoginName(loginName);
                    objectInfoRequest.setToken(token);
                    // Snag, snag creation and issue modes leave their own flags so those pages
                    // know the search screen was opened from them.
                    if (Search.this.from.equalsIgnoreCase("Snag Edit page")) {
                        Search search4 = Search.this;
                        search4.editor = search4.sharedpreferences.edit();
                        Search.this.editor.putString("Snag edit page search enabled", "true");
                        Search.this.editor.apply();
                    }
                    if (Search.this.from.equalsIgnoreCase("snag_attach")) {
                        Search search5 = Search.this;
                        search5.editor = search5.sharedpreferences.edit();
                        Search.this.editor.putString("Snag creation page search enabled", "true");
                        Search.this.editor.apply();
                    }
                    if (Search.this.from.equalsIgnoreCase("Issue Edit page")) {
                        Search search6 = Search.this;
                        search6.editor = search6.sharedpreferences.edit();
                        Search.this.editor.putString("Issue edit page search enabled", "true");
                        Search.this.editor.apply();
                    }
                    Search.this.commonService.startWorkflow(Search.this, objectInfoRequest, 0);
                }
                if (this.searchTaskList != null && this.searchTaskList.size() > 0) {
                    List<SelectedObjects> selectedObjectsList2 = new ArrayList<>();
                    SelectedObjects listitemdata2 = new SelectedObjects();
                    listitemdata2.setObjectId(Integer.parseInt(this.searchTaskList.get(pos).getTaskId()));
                    selectedObjectsList2.add(listitemdata2);
                    objectInfoRequest.setObjectIds(selectedObjectsList2);
                    objectInfoRequest.setObjectType(1);
                    objectInfoRequest.setLoginName(loginName);
                    objectInfoRequest.setToken(token);
                    Search.this.commonService.startWorkflow(Search.this, objectInfoRequest, 1);
                }
            }
        }

        /**
         * Saves the document's ids and the document search state, sets the flag of the calling
         * mode and opens document details, closing this screen. Id, revision, genealogy key and
         * version are parsed as numbers and must be numeric.
         */
        private void moveToDocumentDetails(int pos) {
            if (Search.this.commonService.checkConnection()) {
                Search search = Search.this;
                search.editor = search.sharedpreferences.edit();
                Search.this.editor.putInt("Document_Details_Doc_ID", Integer.parseInt(this.searchDocumentList.get(pos).getDocumentId()));
                Search.this.editor.putString("Document_Details_Revision_No", this.searchDocumentList.get(pos).getRevisionNumber());
                Search.this.editor.putString("Document_Details_Document_NO", this.searchDocumentList.get(pos).getDocumentNumber());
                Search.this.editor.putString("Document_Details_Document_Description", this.searchDocumentList.get(pos).getDocumentDescription());
                Search.this.editor.putInt("Document_Details_Internal_Revision_Number", Integer.parseInt(this.searchDocumentList.get(pos).getInternalRevisionNumber()));
                Search.this.editor.putInt("Document_Details_VersionNo", Integer.parseInt(this.searchDocumentList.get(pos).getVersionNumber()));
                Gson gson = new Gson();
                String json = gson.toJson(Search.this.searchCriteriaDetailsList);
                Search.this.editor.putString("searchCriteriaDetailsList", json);
                String json2 = gson.toJson(Search.this.searchCustomCriteriaDetailsList);
                Search.this.editor.putString("searchCustomCriteriaDetailsList", json2);
                String json3 = gson.toJson(Search.this.searchCustomLovCriteriaDetailsList);
                Search.this.editor.putString("searchCustomLovCriteriaDetailsList", json3);
                if (Search.this.lastSearched.equalsIgnoreCase("")) {
                    Search search2 = Search.this;
                    search2.lastSearched = search2.txt_main_search.getText().toString();
                }
                Search.this.editor.putString("Search String2", Search.this.lastSearched);
                Search.this.editor.putString("Search window enabled document", "true");
                Search.this.editor.apply();
                Search search3 = Search.this;
                Intent intent = new Intent(Search.this, DocumentDetails.class);
                intent.putExtra("DocumentID", Integer.parseInt(this.searchDocumentList.get(pos).getDocumentId()));
                intent.putExtra("RevisionNo", Integer.parseInt(this.searchDocumentList.get(pos).getInternalRevisionNumber()));
                intent.putExtra("GenoKey", Integer.parseInt(this.searchDocumentList.get(pos).getGenoKey()));
                intent.putExtra("VersionNo", Integer.parseInt(this.searchDocumentList.get(pos).getVersionNumber()));
                intent.putExtra("DocumentNo", this.searchDocumentList.get(pos).getDocumentNumber());
                intent.putExtra("DocumentDescription", this.searchDocumentList.get(pos).getDocumentDescription());
                intent.putExtra("From", "Search");
                if (Search.this.from.equalsIgnoreCase("Snag Edit page")) {
                    Search search4 = Search.this;
                    search4.editor = search4.sharedpreferences.edit();
                    Search.this.editor.putString("Snag edit page search enabled", "true");
                    Search.this.editor.apply();
                }
                if (Search.this.from.equalsIgnoreCase("snag_attach")) {
                    Search search5 = Search.this;
                    search5.editor = search5.sharedpreferences.edit();
                    Search.this.editor.putString("Snag creation page search enabled", "true");
                    Search.this.editor.apply();
                }
                if (Search.this.from.equalsIgnoreCase("Issue Edit page")) {
                    Search search6 = Search.this;
                    search6.editor = search6.sharedpreferences.edit();
                    Search.this.editor.putString("Issue edit page search enabled", "true");
                    Search.this.editor.apply();
                }
                if (Search.this.from.equalsIgnoreCase("CorrespondencePage")) {
                    Search search7 = Search.this;
                    search7.editor = search7.sharedpreferences.edit();
                    Search.this.editor.putString("correspondence page enabled", "true");
                    Search.this.editor.apply();
                }
                Search.this.startActivity(intent);
                Search.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                Search.this.finish();
            }
        }

    }
}
