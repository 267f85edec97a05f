package com.app.wrench.smartprojectBeta2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.interfaces.SearchSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ContentSearchValue;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchSortOrder;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.presenter.SearchPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search screen for documents or tasks. The caller (the "From" extra, preference flags, isOpen)
 * decides the mode, which initial query runs, and whether the user may switch type. Results are
 * paged in as the list is scrolled.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {

    ActionMode actionMode;
    MyActionModeCallback callback;

    LinearLayout linear_filter_icon;

    LinearLayout linear_swap;
    TextView txt_search_head;
    TextView txt_main_search;

    private int visibleItemCount, totalItemCount, pastVisibleItems;

    ExistingAttachCustom existingAttachCustom;

    String project_number;
    String order_id;
    LinearLayoutManager layoutManager;
    RecyclerView search_list_recycler;
    ProgressBar search_progressBar;
    SearchAdapter searchAdapter;
    TransparentProgressDialog pd;
    List<SearchDetails> searchDetailsList;
    List<SearchSortOrder> searchSortOrderList;
    List<SearchFilterFields> searchFilterFieldsList;
    List<ContentSearchValue> contentSearchValueList;
    List<SearchDocument> searchDocumentList;
    List<SearchTask> searchTaskList;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    ConnectivityReceiver connectivityReceiver;
    CommonService commonService;
    String from;
    /**
     * 0 means documents and 1 means tasks; this value is passed to every search request.
     */
    int objectType = 0;
    //Global
    int pageNum = 1;
    SearchPresenter searchPresenter;
    Boolean actionModeStatus = false;
    ActionBar actionbar;
    /**
     * isloading starts true, so the first scroll only records the initial item count as
     * previous_total before any page is requested.
     */
    private boolean isloading = true;
    private int previous_total = 0;
    /**
     * Number of items still unseen below the visible window at which the next page is fetched.
     */
    private int view_threshold = 20;
    int isOpen = 0;
    String Type_Of_Attachment = "";
    String image_url = "";
    RelativeLayout relative_search_list;
    ImageView img_tick_search;
    /**
     * Set on the first paging request and not cleared anywhere in this class; once true, scroll
     * events with dy <= 0 can also request pages.
     */
    boolean networkScrolled = false;
    ImageView img_activity_filter;
    List<String> colors;
    /**
     * Text of the most recent query that was actually sent or restored.
     */
    String lastSearched = "";
    /**
     * Set to 1 only when the stored attach context comes from "Link"; it is sent as the last
     * argument of each search request.
     */
    int genealogySetting = 0;
    List<SmartFolderDocDetails> selectList2;
    List<SmartFolderTaskDetail> selectList3;
    List<SmartFolderTaskDetail> selectListQuantityCompletedTask;
    List<SmartFolderTaskDetail> selectListQuantityOnly;
    List<SmartFolderTaskDetail> selectListSingleBulkQty;
    List<SmartFolderDocDetails> selectList;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    /**
     * Order matters here. The mode is settled first, then the criteria lists are made non-null,
     * and only then is the first request sent, because each request reads objectType, from and
     * genealogySetting.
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

        searchDetailsList = new ArrayList<>();
        searchSortOrderList = new ArrayList<>();
        searchFilterFieldsList = new ArrayList<>();
        contentSearchValueList = new ArrayList<>();
        searchDocumentList = new ArrayList<>();
        searchTaskList = new ArrayList<>();

        search_list_recycler = findViewById(R.id.search_list_recycler);
        img_activity_filter = findViewById(R.id.img_activity_filter);
        linear_filter_icon = findViewById(R.id.linear_filter_icon);

        // The list's size does not depend on its contents, so item changes do not force a relayout
        // of the RecyclerView.
        search_list_recycler.setHasFixedSize(true);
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

        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);

        callback = new MyActionModeCallback();
        existingAttachCustom = new ExistingAttachCustom();

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.d("Error", "Parameters not passed");
            from = "";
        } else {
            from = extras.getString("From", "");
            isOpen = extras.getInt("isOpen", 0);
            searchCriteriaDetailsList = (ArrayList<SearchCriteriaDetails>) extras.getSerializable("searchCriteriaDetailsList");
            searchCustomCriteriaDetailsList = (ArrayList<SearchCustomCriteriaDetails>) extras.getSerializable("searchCustomCriteriaDetailsList");
            searchCustomLovCriteriaDetailsList = (ArrayList<SearchCustomLovCriteriaDetails>) extras.getSerializable("searchCustomLovCriteriaDetailsList");
            Type_Of_Attachment = extras.getString("Type_Of_Attachment", "");
            image_url = extras.getString("Image_Url", null);
            order_id = extras.getString("order_id");
            project_number = extras.getString("project_number");
        }
        // A missing or empty "From" extra means a document search.
        from = from.equals("") ? getString(R.string.Str_Document) : from;
        if (from.equals(getString(R.string.Str_Document))) {
            txt_search_head.setText(from);
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
        }
        if (from.equals(getString(R.string.Str_Task))) {
            txt_search_head.setText(from);
            txt_main_search.setHint(getString(R.string.Str_Name));
            objectType = 1;
        }
        // These callers may only pick existing documents, so the object type is fixed to documents
        // and the swap control is disabled.
        if (from.equals("snag_attach")||from.equalsIgnoreCase("Snag Edit page")||from.equalsIgnoreCase("Issue Edit page")||from.equalsIgnoreCase("CorrespondencePage")) {
            txt_search_head.setText(getString(R.string.Str_Document));
            txt_main_search.setHint(getString(R.string.Str_Number_Description_Subject));
            objectType = 0;
            img_tick_search.setVisibility(View.GONE);
            linear_swap.setEnabled(false);
        }
        // Each of these three preference flags forces document mode, hides the tick and locks the
        // swap control. It also reloads existingAttachCustom from its stored JSON; a "Link" origin
        // sets genealogySetting to 1, which goes as the last argument of every search request
        // below. The three blocks are identical, so when several flags are set the last one simply
        // repeats the work.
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
        // These two callers are rewritten to the Task label. The later checks that compare from
        // with Str_Task (the IS_SUMMARY criterion, the swap dialog) then treat them as a plain
        // task search. This must stay after the document-only setup blocks, so the task mode here
        // wins.
        if (from.equalsIgnoreCase("RepeatSearch")) {
            img_tick_search.setVisibility(View.VISIBLE);
            linear_swap.setEnabled(true);
            objectType = 1;
            from = getString(R.string.Str_Task);
            txt_search_head.setText(getString(R.string.Str_Task));
            txt_main_search.setHint(getString(R.string.Str_Name));
        }
        if (from.equalsIgnoreCase("BulkUpdateQuantity")) {
            img_tick_search.setVisibility(View.VISIBLE);
            linear_swap.setEnabled(true);
            objectType = 1;
            from = getString(R.string.Str_Task);
            txt_search_head.setText(getString(R.string.Str_Task));
            txt_main_search.setHint(getString(R.string.Str_Name));
        }
        colors = Arrays.asList(getResources().getStringArray(R.array.colorsList));
        initialValues();

        // Extras may lack any of the three criteria lists. Empty lists keep the size checks and
        // the clear calls below from meeting null.
        if (searchCriteriaDetailsList == null) {
            searchCriteriaDetailsList = new ArrayList<>();
        }
        if (searchCustomCriteriaDetailsList == null) {
            searchCustomCriteriaDetailsList = new ArrayList<>();
        }
        if (searchCustomLovCriteriaDetailsList == null) {
            searchCustomLovCriteriaDetailsList = new ArrayList<>();
        }
        if (searchCriteriaDetailsList.size() > 0 || searchCustomCriteriaDetailsList.size() > 0 || searchCustomLovCriteriaDetailsList.size() > 0) {
            if (commonService.checkConnection()) {
                // Task searches always append an IS_SUMMARY = "0" criterion. It goes into the same
                // list that arrived in the extras, so that list grows by one entry per request
                // built from it.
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
                // The progress dialog is shown only after a request has been issued; with no
                // connection neither happens.
                pd.show();
            }
        } else {
            // With no criteria passed, a document reserved for a "Link" attach is searched by its
            // number straight away, unless the screen is being reopened (isOpen == 1), which
            // restores saved criteria instead.
            if (existingAttachCustom.getReserved_Document_Number() != null) {
                if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")) {
                    // Paging state, adapter contents, criteria and selections are reset before the
                    // new request, so results from an earlier search cannot mix into page 1.
                    if (isOpen != 1) {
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
        // Reopening with isOpen == 1 replaces any criteria lists taken from the extras with the
        // ones saved in preferences. Document searches read the plain keys and "Search String2".
        // Task searches read the "_task" keys and "Search String". This block runs after the one
        // above, so both can issue a request in the same onCreate.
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
            // An empty saved string leaves lastSearched at its previous value.
            if (!searchString.equalsIgnoreCase("")) {
                lastSearched = searchString;
            }

            // Gson returns null for a missing (null) preference string, so each absent list falls
            // back to an empty one before it is sent.
            if (searchCriteriaDetailsList == null) {
                searchCriteriaDetailsList = new ArrayList<>();
            }
            if (searchCustomCriteriaDetailsList == null) {
                searchCustomCriteriaDetailsList = new ArrayList<>();
            }
            if (searchCustomLovCriteriaDetailsList == null) {
                searchCustomLovCriteriaDetailsList = new ArrayList<>();
            }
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
        linear_swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchSelectionDialog searchSelectionDialog = new SearchSelectionDialog(Search.this, from);
                searchSelectionDialog.show();
                searchSelectionDialog.setBypassDialogListener(new SearchSelectionDialogListener() {
                    @Override
                    public void getSearchSelectionDialogvalue(String value) {
                        // A ScrollView with id 10001, if one is currently in the list container,
                        // is removed before the result list is reset.
                        ScrollView scrollView = findViewById(10001);
                        if (scrollView != null){
                            relative_search_list.removeViewInLayout(scrollView);
                        }
                        linear_swap.setEnabled(true);
                        // Switching type ends any open selection mode and swaps the hint, so the
                        // next query and the filter screen use the new object type.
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
                        // initialValues runs after objectType and from are updated, so it sees the
                        // newly chosen type.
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
        txt_main_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query; other editor actions fall
                // through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (commonService.checkConnection()) {
                        // All state is reset before the text is validated. An empty or blank query
                        // therefore still clears the current results, criteria and selection.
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
                        // An empty field also has a trimmed length of 0, so it meets both checks
                        // below.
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
                        // A request is sent only when the text contains at least one
                        // non-whitespace character.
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
                                // lastSearched keeps the raw text as typed; the request is sent
                                // with the same raw text.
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
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        linear_filter_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonService.checkConnection()) {
                    // Dropping this flag before a task advanced search means the document-only
                    // setup keyed on it is not applied when this screen is created again.
                    if (objectType == 1) {
                        editor = sharedpreferences.edit();
                        editor.remove("existing_document_attach_search");
                        editor.apply();
                    }
                    Intent intent = new Intent(Search.this, AdvancedSearch.class);
                    intent.putExtra("From", from);
                    // FromGlobal is passed only for the snag and issue callers, not for
                    // CorrespondencePage, although all four get the document-only setup here.
                    if (from.equalsIgnoreCase("Snag Edit page") || from.equalsIgnoreCase("snag_attach")|| from.equalsIgnoreCase("Issue Edit page")) {
                        intent.putExtra("FromGlobal", from);
                    }
                    intent.putExtra("ExisttingAttachCustom", existingAttachCustom);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    // This screen is finished rather than left under the advanced search screen.
                    finish();
                }
            }
        });

        search_list_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (commonService.checkConnection()) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // While the list progress bar is showing, scroll events never start another
                    // page request.
                    if (search_progressBar.getVisibility() != View.VISIBLE) {
                        // Only downward scrolls (dy > 0) count, unless networkScrolled has already
                        // been set.
                        if (dy > 0 || networkScrolled) {
                            if (isloading) {
                                // isloading is cleared only when the adapter holds more items than
                                // at the last page request. previous_total then records that
                                // count, so the same page's items cannot re-trigger a request.
                                if (totalItemCount > previous_total) {
                                    isloading = false;
                                    previous_total = totalItemCount;
                                }
                            }
                            // && binds tighter than ||, so this reads as (!isloading && near the
                            // end) || networkScrolled. Once networkScrolled is set, a page load
                            // fires on any qualifying scroll event, near the end or not. Worked
                            // number: with view_threshold 20, 10 children visible, 50 items loaded
                            // and the first visible at position 20, 50 - 10 = 40 <= 20 + 20 = 40,
                            // so the next page is requested.
                            if (!isloading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + view_threshold) || networkScrolled) {
                                networkScrolled = true;
                                // pageNum is raised before performPagination runs, so that call
                                // sees the next page. isloading is set back to true afterwards,
                                // which blocks further requests until the item count grows again.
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

}
