/*
 * Lets the user build an advanced search for documents or tasks and hands the result to the Search
 * screen. Criteria chosen earlier are restored from SharedPreferences as Gson JSON; otherwise the
 * presenter fetches the available criteria and a filter dialog lets the user choose rows, which
 * showSearch draws. Typed text and picker choices all land in searchCustomClassList as entries
 * keyed by field name, range type and object type. Picker callbacks find their row through
 * searchCriterionGlobal and commonEdittextIdKeeper, which controlOpener sets first. Search saves
 * both lists back, converts the entries into three criteria lists and starts Search.
 */
package com.app.wrench.smartprojectBeta2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchCustomClass;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriterion;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.presenter.AdvancedSearchPresenter;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.app.wrench.smartprojectBeta2.interfaces.SearchCriteriaListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaResponse;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.EditText;
import com.app.wrench.smartprojectBeta2.customDataClasses.ProjectDetails;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogTwoSectionListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchResultObjectInfo;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaList;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemList;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.interfaces.SingleSelectionDialogListener;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.interfaces.CustomPropertySingleLovListener;
import com.app.wrench.smartprojectBeta2.interfaces.GenealogyDialogListener;
import com.app.wrench.smartprojectBeta2.interfaces.SingleItemDialogListener;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import com.app.wrench.smartprojectBeta2.customDataClasses.DocTaskStatus;
import com.app.wrench.smartprojectBeta2.interfaces.NumberPickerDialogListener;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.unnamed.b.atv.model.TreeNode;

/**
 * The presenters report back through the AdvancedSearchView methods implemented here. A request
 * shows the progress dialog pd, and its response or error handler dismisses it; the two
 * child-genealogy callbacks at the end do nothing. Picker dialogs disable the target EditText
 * while they are open and re-enable it from their select and cancel callbacks, so the row cannot
 * be edited while its chooser is showing.
 */
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {
    /**
     * linear_random_search_attachment_inner is the container that showSearch empties and refills
     * with one horizontal row per shown criterion, in the order of searchCriterionListtemp.
     */
    LinearLayout linear_random_search_attachment, linear_random_search_attachment_inner;
    TransparentProgressDialog pd;
    ImageView img_tick_search;
    TextView txt_clear_search;
    Button search_btn_cancel, search_btn_search;
    /**
     * commonEdittextIdKeeper holds the view id of the row whose picker controlOpener last opened;
     * the asynchronous response handlers look the EditText up with it. objectType is never
     * reassigned and reaches getApprovalStatusPre as 0. projectSecurityEnabled is copied from the
     * project-security response and handed to the project dialog.
     */
    int commonEdittextIdKeeper, objectType = 0, projectSecurityEnabled = 0;
    CommonService commonService;
    AdvancedSearchPresenter advancedSearchPresenter;
    Calendar calendar;
    ExistingAttachCustom existingAttachCustom;
    /**
     * Rebuilt on each Search from custom-property entries whose isLov is 1; the value sent for
     * each is the chosen internal id as text.
     */
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    /**
     * searchCustomClassList holds every value the user has typed or picked, each tagged with field
     * name, range type and object type. It is saved as one JSON list for documents and tasks
     * together, which is why almost every lookup also compares getObjectType with from.
     * searchCustomClasstemp is a scratch copy of the entries for the field whose chooser is
     * opening, handed to the dialog as its current selection.
     */
    List<SearchCustomClass> searchCustomClasstemp, searchCustomClassList;
    /**
     * Rebuilt on each Search from custom-property entries that are not LOV type 1; the values sent
     * are descriptions, with an operator chosen from LOV type, range type and data type.
     */
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    /**
     * The criteria shown as rows, in display order. showSearch writes each row's layout id and
     * EditText id back onto its criterion, and the Search button saves the list under a key that
     * depends on the object type.
     */
    List<SearchCriterion> searchCriterionListtemp;
    /**
     * Rebuilt on each Search from standard-field entries; it becomes the searchCriteriaDetailsList
     * extra for Search.
     */
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    ActionBar actionbar;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preference file that holds the saved criteria, the entered values and
     * the flags read on this screen.
     */
    public static final String mypreference = "mypref";
    /**
     * Object type of this screen, "Document" or "Task", taken from the From extra. It is forced to
     * "Document" whenever fromGlobal is non-empty, and it is stamped on every new entry so the two
     * object types can share one list.
     */
    String from;
    /**
     * Internal id of the project picked for ORDER_NO, or -2 when none is picked. Area, system,
     * life-cycle, approval-requirement and approval-status requests pass it, so their lists follow
     * the chosen project.
     */
    int projectGlobal = -2;
    /**
     * Optional caller tag from the FromGlobal extra, empty when absent. When it is non-empty it
     * goes back to Search as From, while the criteria themselves are loaded and saved as document
     * criteria.
     */
    String fromGlobal;
    SharedPreferences.Editor editor;
    /**
     * Criterion whose picker controlOpener last opened. The response handlers and dialog callbacks
     * read its field name, caption, range type, LOV type and data type when they build the new
     * entry.
     */
    SearchCriterion searchCriterionGlobal;
    DocumentAddPresenter documentAddPresenter;
    /**
     * Read from preferences in onCreate: the object type of the last search run here, and the
     * project number and order id stored for documents.
     */
    String previousSearchObjectType, project_number, order_id;

    /**
     * The single-item and two-section choosers are kept in fields and replaced each time a new one
     * opens.
     */
    SingleItemDialog singleItemDialog;
    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;

    /**
     * Builds the screen, restores saved state, and then either draws the saved rows at once or
     * asks the server for the available criteria. The click listeners for cancel, clear, search
     * and the tick are wired at the end; search does the work of turning entries into criteria
     * lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_search);
        actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        commonService = new CommonService();
        pd = new TransparentProgressDialog(AdvancedSearch.this);
        calendar = Calendar.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.d("Error", "Parameters not passed");
        } else {
            // From picks the object type; FromGlobal defaults to an empty string so the checks
            // below can call equals on it.
            from = extras.getString("From");
            fromGlobal = extras.getString("FromGlobal", "");
            // The attach details arrive as a Serializable extra and are read only by showSearch,
            // to prefill rows when the screen is opened for linking.
            existingAttachCustom = (ExistingAttachCustom) getIntent().getSerializableExtra("ExisttingAttachCustom");
        }
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);

        order_id = sharedpreferences.getString("order_id_shrd_doc", "");
        project_number = sharedpreferences.getString("project_number_shrd_doc", "");

        // An attach object whose getFrom is null is discarded, so showSearch can call
        // getFrom().equalsIgnoreCase on a non-null object without checking it again.
        if (existingAttachCustom != null && existingAttachCustom.getFrom() == null) {
            existingAttachCustom = null;
        }
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);
        img_tick_search = (ImageView) findViewById(R.id.img_tick_search);
        txt_clear_search = (TextView) findViewById(R.id.txt_clear_search);
        // Tints the tick icon with the page header colour; SRC_IN keeps only the icon's own shape
        // and fills it with that colour.
        img_tick_search.setColorFilter(ContextCompat.getColor(AdvancedSearch.this, R.color.page_header), PorterDuff.Mode.SRC_IN);
        linear_random_search_attachment = (LinearLayout) findViewById(R.id.linear_random_search_attachment);
        linear_random_search_attachment_inner = (LinearLayout) findViewById(R.id.linear_random_search_attachment_inner);
        search_btn_cancel = (Button) findViewById(R.id.search_btn_cancel);
        search_btn_search = (Button) findViewById(R.id.search_btn_search);
        // All working lists start empty. The Gson reads below may replace them, and a missing
        // preference key makes that result null, which the checks further down deal with.
        searchCriterionListtemp = new ArrayList<>();
        searchCustomClassList = new ArrayList<>();
        searchCustomClasstemp = new ArrayList<>();
        searchCriteriaDetailsList = new ArrayList<>();
        searchCustomCriteriaDetailsList = new ArrayList<>();
        searchCustomLovCriteriaDetailsList = new ArrayList<>();
        search_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backControl("Cancel");
            }
        });
        Gson gson = new Gson();
        // A non-empty FromGlobal makes this screen load and save the document criteria, whatever
        // From said.
        if (!fromGlobal.equals("")) {
            from = "Document";
        }
        // Document and task criteria are saved under separate keys, searchCriterionListtemp and
        // searchCriterionListtemp_task, so each object type keeps its own rows. Gson returns null
        // for a null string, which is what an absent key yields here.
        if (from.equalsIgnoreCase("Document")) {
            String json = sharedpreferences.getString("searchCriterionListtemp", null);
            // The anonymous TypeToken subclass captures the generic type List<SearchCriterion>, so
            // Gson builds SearchCriterion objects rather than plain maps.
            Type type = new TypeToken<List<SearchCriterion>>() {
            }.getType();
            searchCriterionListtemp = gson.fromJson(json, type);
        }
        if (from.equalsIgnoreCase("Task")) {
            String json = sharedpreferences.getString("searchCriterionListtemp_task", null);
            Type type = new TypeToken<List<SearchCriterion>>() {
            }.getType();
            searchCriterionListtemp = gson.fromJson(json, type);
        }
        // Entered values for both object types share this one key; the objectType on each entry
        // keeps them apart when rows are drawn and searches are built.
        String json = sharedpreferences.getString("searchCustomClassList", null);
        Type type = new TypeToken<List<SearchCustomClass>>() {
        }.getType();
        searchCustomClassList = gson.fromJson(json, type);
        // Object type of the last search run from this screen, as written by the Search button.
        previousSearchObjectType = sharedpreferences.getString("currentSearchObject", "");

        // Gson returns null when nothing was saved; an empty list keeps every later loop over the
        // entries safe.
        if (searchCustomClassList == null) {
            searchCustomClassList = new ArrayList<>();
        }


        // Three starting cases. A saved, non-empty criteria list is drawn straight away in "Load"
        // mode, which also applies the link prefill. A saved but empty list, or no saved list at
        // all, means no criteria are chosen yet, so the criteria are requested and
        // searchCriteriaResponse opens the chooser.
        if (searchCriterionListtemp != null) {
            if (searchCriterionListtemp.size() > 0) {
                showSearch("Load");
            } else {
                // The presenter is created here only on the request paths; on the drawn-rows path
                // a presenter is created later, when a picker or the tick needs one.
                advancedSearchPresenter = new AdvancedSearchPresenter(this);
                // Without a connection only a toast appears and no chooser opens; the tick icon
                // can request the criteria again later.
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), AdvancedSearch.this);
                } else {
                    // Document criteria (argument 0) are requested when from is Document or when
                    // any of the three existing-document flags is set; task criteria (argument 1)
                    // are requested when from is Task.
                    if (from.equals("Document") || sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false) || sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        advancedSearchPresenter.getSearchObjectCriteris(0);
                    }
                    if (from.equals("Task")) {
                        advancedSearchPresenter.getSearchObjectCriteris(1);
                    }

                    // The progress dialog stays up until searchCriteriaResponse or
                    // searchCriteriaResponseError dismisses it.
                    pd.show();

                }
            }
        } else {
            // The missing list is replaced with an empty one before the request, because the
            // chooser callback compares the new selection against it and appends new criteria to
            // it.
            searchCriterionListtemp = new ArrayList<>();
            advancedSearchPresenter = new AdvancedSearchPresenter(this);

            if (!commonService.checkConnection()) {
                commonService.showToast(getString(R.string.Str_Show_Toast_Error), AdvancedSearch.this);
            } else {
                if (from.equals("Document") || sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false) || sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                    advancedSearchPresenter.getSearchObjectCriteris(0);
                }
                if (from.equals("Task")) {
                    advancedSearchPresenter.getSearchObjectCriteris(1);
                }
                pd.show();

            }
        }
        // Clear drops every entry of this object type and redraws the same rows empty; the chosen
        // criteria themselves stay. Drawing in "Clear" mode keeps showSearch from reapplying the
        // link prefill, so the rows really end up empty.
        txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = AdvancedSearch.this.getCurrentFocus();
                // getCurrentFocus returns null when nothing has focus; a new View gives the call
                // an object to take a window token from.
                if (view == null) {
                    view = new View(AdvancedSearch.this);
                }
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Matches are replaced by null instead of removed, because removing inside an
                // index loop shifts later items down and the next one would be skipped. For
                // [Document A, Task B, Document C] with from Document, the loop gives [null, Task
                // B, null] and the while loop then leaves [Task B].
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                // List.remove(Object) deletes one null per call and returns false once none is
                // left, which ends the loop with the nulls gone and the other entries in order.
                while (searchCustomClassList.remove(null)) {
                    // remove null values
                }
                showSearch("Clear");
            }
        });
        // Search saves the state, checks that something was entered for this object type, sorts
        // each entry into one of three criteria lists and opens Search with them.
        search_btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), AdvancedSearch.this);
                } else {
                    String strCustomClassList;
                    Log.d("t", searchCustomClassList + "");
                    // Both lists and the object type are written before validation, so even a
                    // rejected search keeps what was chosen and entered for the next visit. apply
                    // writes the preferences asynchronously.
                    editor = sharedpreferences.edit();
                    Gson gson = new Gson();
                    if (from.equalsIgnoreCase("Document")) {
                        String json = gson.toJson(searchCriterionListtemp);
                        editor.putString("searchCriterionListtemp", json);
                    }
                    if (from.equalsIgnoreCase("Task")) {
                        String json = gson.toJson(searchCriterionListtemp);
                        editor.putString("searchCriterionListtemp_task", json);
                    }
                    strCustomClassList = gson.toJson(searchCustomClassList);
                    editor.putString("searchCustomClassList", strCustomClassList);
                    // currentSearchObject records which object type the saved values were last
                    // searched for.
                    editor.putString("currentSearchObject", from);
                    editor.apply();
                    // Only entries of the current object type count. With three Task entries and
                    // none for Document, a Document search shows the invalid-data toast and stays
                    // on this screen.
                    int list_size = 0;
                    if (searchCustomClassList.size() == 0) {
                        commonService.showToast(getString(R.string.Str_Enter_Valid_Data), AdvancedSearch.this);
                    } else {
                        for (SearchCustomClass scc : searchCustomClassList) {
                            if (scc.getObjectType().equalsIgnoreCase(from)) {
                                list_size += 1;
                            }
                        }
                        if (list_size == 0) {
                            commonService.showToast(getString(R.string.Str_Enter_Valid_Data), AdvancedSearch.this);
                        } else {
                            editor = sharedpreferences.edit();
                            // Removing DocumentAddProjectEnabled resets the project-security flag
                            // that getEnableProjectSecurityResponse may have set while choosing a
                            // project on this visit.
                            editor.remove("DocumentAddProjectEnabled");
                            editor.apply();
                            // The three lists are fields, so they are emptied before each build to
                            // keep items from an earlier attempt out.
                            searchCriteriaDetailsList.clear();
                            searchCustomCriteriaDetailsList.clear();
                            searchCustomLovCriteriaDetailsList.clear();
                            // Each entry of this object type ends up in exactly one list. Custom
                            // properties go to the LOV list when isLov is 1 and to the custom list
                            // otherwise; standard fields go to the standard list, with the value
                            // taken from the description, the code or the internal id depending on
                            // the field name. Every item gets process id 1 and range id 0.
                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                // The order of the custom checks matters: isLov 1 and 2 are tested
                                // before range type, so a LOV value is always sent with operator 0
                                // whatever its range type. For the rest, range type 1 gives
                                // operator 4, range type 2 gives 5, range type 0 with data type 1
                                // gives 8, and anything else 0.
                                if (searchCustomClassList.get(i).getIsCustom() == 1 && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    if (searchCustomClassList.get(i).getIsLov() == 1) {
                                        SearchCustomLovCriteriaDetails searchCustomCriteriaDetails = new SearchCustomLovCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        // The LOV value is the internal id the LOV dialog
                                        // returned, sent as text; an id of 17 becomes "17".
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getInternalId() + "");
                                        searchCustomCriteriaDetails.setOperator(0);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomLovCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    } else if (searchCustomClassList.get(i).getIsLov() == 2) {
                                        SearchCustomCriteriaDetails searchCustomCriteriaDetails = new SearchCustomCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        // LOV type 2 sends the chosen text rather than its id, and
                                        // goes to the custom list instead of the LOV list.
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                        searchCustomCriteriaDetails.setOperator(0);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    } else if (searchCustomClassList.get(i).getRangeType() == 1) {
                                        SearchCustomCriteriaDetails searchCustomCriteriaDetails = new SearchCustomCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                        searchCustomCriteriaDetails.setOperator(4);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    } else if (searchCustomClassList.get(i).getRangeType() == 2) {
                                        SearchCustomCriteriaDetails searchCustomCriteriaDetails = new SearchCustomCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                        searchCustomCriteriaDetails.setOperator(5);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    } else if (searchCustomClassList.get(i).getRangeType() == 0 && searchCustomClassList.get(i).getDataType() == 1) {
                                        SearchCustomCriteriaDetails searchCustomCriteriaDetails = new SearchCustomCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                        searchCustomCriteriaDetails.setOperator(8);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    } else {
                                        SearchCustomCriteriaDetails searchCustomCriteriaDetails = new SearchCustomCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                        searchCustomCriteriaDetails.setOperator(0);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    }
                                } else if (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    if (searchCustomClassList.get(i).getIsCustom() != 1) {
                                        Log.d("Hello", "Hi");
                                        // The user fields skip every check below and fall to the
                                        // last else, which sends getCode: the second string the
                                        // user dialog returned, not the name shown in the row.
                                        if (!searchCustomClassList.get(i).getFieldName().equals("COUT_BY") && !searchCustomClassList.get(i).getFieldName().equals("LAST_EDITED_BY") && !searchCustomClassList.get(i).getFieldName().equals("CREATED_BY") && !searchCustomClassList.get(i).getFieldName().equals("OBSOLETE_BY") && !searchCustomClassList.get(i).getFieldName().equals("REPLY_RECEIVED_BY") && !searchCustomClassList.get(i).getFieldName().equals("REPLAY_EXPECTED_FROM") && !searchCustomClassList.get(i).getFieldName().equals("TO_BE_REPLIED_BY") && !searchCustomClassList.get(i).getFieldName().equals("LAST_EDITED_BY_ATTACH") && !searchCustomClassList.get(i).getFieldName().equals("RELEASED_BY") && !searchCustomClassList.get(i).getFieldName().equals("APPROVED_BY") && !searchCustomClassList.get(i).getFieldName().equals("REVOKED_BY")) {
                                            // COUT_MCID is sent with operator 8 and its
                                            // description.
                                            if (searchCustomClassList.get(i).getFieldName().equals("COUT_MCID")) {
                                                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                searchCriteriaDetails.setOperator(8);
                                                searchCriteriaDetails.setProcessID(1);
                                                searchCriteriaDetails.setRangeId(0);
                                                searchCriteriaDetailsList.add(searchCriteriaDetails);
                                            } else if (!searchCustomClassList.get(i).getFieldName().equals("CONTAINS_SPECTER") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_ATTACHMENT") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_CLIENT_COMMENT") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_MARKUP") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_COMMENT") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_SQUADCHECK") && !searchCustomClassList.get(i).getFieldName().equals("IS_REPLIED") && !searchCustomClassList.get(i).getFieldName().equals("OBSOLETE_STATUS") && !searchCustomClassList.get(i).getFieldName().equals("IS_SUMMARY") && !searchCustomClassList.get(i).getFieldName().equals("AGEING_DAYS_PRIORITY") && !searchCustomClassList.get(i).getFieldName().equals("REV_REQ_INTERNAL") && !searchCustomClassList.get(i).getFieldName().equals("DOC_TYPE") && !searchCustomClassList.get(i).getFieldName().equals("CORRESPONDENCE_TYPE") && !searchCustomClassList.get(i).getFieldName().equals("RPLY_REQ") && !searchCustomClassList.get(i).getFieldName().equals("DOC_STATUS") && !searchCustomClassList.get(i).getFieldName().equals("STATUS")) {
                                                // Code fields filled from the status and approval
                                                // choosers fall to the matching else, which sends
                                                // the stored code instead of the shown description.
                                                if (!searchCustomClassList.get(i).getFieldName().equals("STATUS_CODE") && !searchCustomClassList.get(i).getFieldName().equals("APR_REQ_CODE") && !searchCustomClassList.get(i).getFieldName().equals("APP_STAT_CODE") && !searchCustomClassList.get(i).getFieldName().equals("INT_APPR_STATUS_CODE")) {
                                                    // Lookup fields such as area, system, status
                                                    // description, sheet size, approval descriptions,
                                                    // origin and genealogy fall to the matching else and
                                                    // send the description with operator 0.
                                                    if (!searchCustomClassList.get(i).getFieldName().equals("GROUP_CODE") && !searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("SYSTEM_CODE") && !searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("GROUP_DESC") && !searchCustomClassList.get(i).getFieldName().equals("AREA_CODE") && !searchCustomClassList.get(i).getFieldName().equals("AREA_DESCRIPTION") && !searchCustomClassList.get(i).getFieldName().equals("STATUS_DESC") && !searchCustomClassList.get(i).getFieldName().equals("SHT_DESC") && !searchCustomClassList.get(i).getFieldName().equals("APR_REQ_DESC") && !searchCustomClassList.get(i).getFieldName().equals("APP_STATUS_DESCRIPTION") && !searchCustomClassList.get(i).getFieldName().equals("INTR_STAT_DESC") && !searchCustomClassList.get(i).getFieldName().equals("DOC_ORIGIN_CODE_DESC") && !searchCustomClassList.get(i).getFieldName().equals("GENEALOGY_STRING") && !searchCustomClassList.get(i).getFieldName().equals("TASK_GENEALOGY_STRING")) {
                                                        // END_OF_LIFE gets operator 5 for range type 2 and 4
                                                        // for range type 1; for any other range type
                                                        // setOperator is not called on it.
                                                        if (searchCustomClassList.get(i).getFieldName().equals("END_OF_LIFE")) {
                                                            SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                            if (searchCustomClassList.get(i).getRangeType() == 2) {
                                                                searchCriteriaDetails.setOperator(5);
                                                            }
                                                            if (searchCustomClassList.get(i).getRangeType() == 1) {
                                                                searchCriteriaDetails.setOperator(4);
                                                            }
                                                            searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                            searchCriteriaDetails.setProcessID(1);
                                                            searchCriteriaDetails.setRangeId(0);
                                                            searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                            searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                        } else if (!searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("CONTRIBUTION_TO_PROJECT") && !searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("PERCENT_COMPLETED")) {
                                                            // NO_OF_SHEETS always uses operator 0 with the typed
                                                            // count, whatever its range type.
                                                            if (searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("NO_OF_SHEETS")) {
                                                                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                                searchCriteriaDetails.setOperator(0);
                                                                searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                                searchCriteriaDetails.setProcessID(1);
                                                                searchCriteriaDetails.setRangeId(0);
                                                                searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                                searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                            } else {
                                                                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                                searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                                searchCriteriaDetails.setProcessID(1);
                                                                if (searchCustomClassList.get(i).getRangeType() == 2) {
                                                                    searchCriteriaDetails.setOperator(5);
                                                                } else if (searchCustomClassList.get(i).getRangeType() == 1) {
                                                                    searchCriteriaDetails.setOperator(4);
                                                                } else {
                                                                    searchCriteriaDetails.setOperator(8);
                                                                }
                                                                searchCriteriaDetails.setRangeId(0);
                                                                searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                                searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                            }
                                                        } else {
                                                            SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                            if (searchCustomClassList.get(i).getDescription().contains(".")) {
                                                                searchCriteriaDetails.setOperator(1);
                                                            } else {
                                                                searchCriteriaDetails.setOperator(0);
                                                            }
                                                            searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                            searchCriteriaDetails.setProcessID(1);
                                                            searchCriteriaDetails.setRangeId(0);
                                                            searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                            searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                        }
                                                    } else {
                                                        SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                        searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                        searchCriteriaDetails.setProcessID(1);
                                                        searchCriteriaDetails.setOperator(0);
                                                        searchCriteriaDetails.setRangeId(0);
                                                        searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                        searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                    }
                                                } else {
                                                    SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                    searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                    searchCriteriaDetails.setProcessID(1);
                                                    searchCriteriaDetails.setOperator(0);
                                                    searchCriteriaDetails.setRangeId(0);
                                                    searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getCode());
                                                    searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                }
                                            } else {
                                                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getInternalId() + "");
                                                searchCriteriaDetails.setOperator(0);
                                                searchCriteriaDetails.setProcessID(1);
                                                searchCriteriaDetails.setRangeId(0);
                                                searchCriteriaDetailsList.add(searchCriteriaDetails);
                                            }
                                        } else {
                                            SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                            searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                            searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getCode());
                                            searchCriteriaDetails.setOperator(0);
                                            searchCriteriaDetails.setProcessID(1);
                                            searchCriteriaDetails.setRangeId(0);
                                            searchCriteriaDetailsList.add(searchCriteriaDetails);
                                        }
                                    }
                                }
                            }
                            // Search receives From as fromGlobal when that is set and as from
                            // otherwise, so a caller that opened this screen with FromGlobal gets
                            // its own tag back.
                            Intent intent = new Intent(AdvancedSearch.this, Search.class);
                            if (fromGlobal.equalsIgnoreCase("")) {
                                intent.putExtra("From", from);
                            } else {
                                intent.putExtra("From", fromGlobal);
                            }
                            Bundle bundle = new Bundle();
                            // The casts to Serializable hold because all three lists are
                            // ArrayLists created in onCreate.
                            bundle.putSerializable("searchCriteriaDetailsList", (Serializable) searchCriteriaDetailsList);
                            bundle.putSerializable("searchCustomCriteriaDetailsList", (Serializable) searchCustomCriteriaDetailsList);
                            bundle.putSerializable("searchCustomLovCriteriaDetailsList", (Serializable) searchCustomLovCriteriaDetailsList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            // finish removes this screen, so going back from Search does not
                            // return here.
                            finish();
                        }
                    }
                }
            }
        });

        // The tick requests the criteria again so the user can change which rows are shown; the
        // response opens the chooser with the current rows passed in. The request rule is the same
        // as in onCreate.
        img_tick_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), AdvancedSearch.this);
                } else {
                    advancedSearchPresenter = new AdvancedSearchPresenter(AdvancedSearch.this);
                    if (from.equals("Document") || sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false) || sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        advancedSearchPresenter.getSearchObjectCriteris(0);
                    }
                    if (from.equals("Task")) {
                        advancedSearchPresenter.getSearchObjectCriteris(1);
                    }
                    pd.show();

                }
            }
        });
    }

	/**
	 * Back goes through the same confirmation as the Cancel button.
	 */
	@Override
	public void onBackPressed() {
		backControl("Cancel");
	}

	/**
	 * Asks for confirmation before leaving. On Yes the project-security flag is removed and Search
	 * opens with only From, no criteria extras; changes made since the last Search are not written
	 * to preferences, so the saved state stays as it was.
	 */
	public void backControl(String str_back) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(AdvancedSearch.this);
		// Setting Dialog Title
		alertDialog.setTitle("Abort");
		// Not cancelable, so back or an outside tap cannot close it; one of the two buttons must
		// be pressed.
		alertDialog.setCancelable(false);
		// Setting Dialog Message
		alertDialog.setMessage(getString(R.string.Str_Abort_Operation));
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// No only closes the dialog and leaves the screen as it is.
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				editor = sharedpreferences.edit();
				editor.remove("DocumentAddProjectEnabled");
				editor.apply();
				Intent i = new Intent(AdvancedSearch.this, Search.class);
				// The target for From follows the same rule as the Search button: fromGlobal when
				// set, from otherwise.
				if (!fromGlobal.equalsIgnoreCase("")) {
					i.putExtra("From", fromGlobal);
				} else {
					i.putExtra("From", from);
				}
				startActivity(i);
				overridePendingTransition(R.anim.exit2, R.anim.enter2);
				finish();
			}
		});
		AlertDialog alertDialog1 = alertDialog.create();
		alertDialog1.show();
	}

	/**
	 * Filters the server's criteria by object type, then opens SearchFilterDialog with the
	 * available criteria and the current rows. When the user confirms, entries, current rows and
	 * the new selection are reconciled so kept rows keep their values, dropped rows lose them and
	 * new rows are appended at the end.
	 */
	@Override
	public void searchCriteriaResponse(final ObjectSearchCriteriaResponse objectSearchCriteriaResponse) {
		List<SearchCriterion> searchCriterionList = new ArrayList<SearchCriterion>();
		for (int i = 0; i < objectSearchCriteriaResponse.getObjectSearchCriteria().size(); i++) {
			// For documents, and when either of these two existing-document flags is set, every
			// criterion except the listed internal fields is offered; the excluded names are only
			// logged.
			if (from.equals("Document") || sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {


				if (!objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_TYPE_DESC") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("GENO_KEY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CUSTOMER_CODE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("NAME") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("FILE_COMPOSITION") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ATTACHMENT_MODE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ASSOCIATION_TYPE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ASSOC_PURPOSE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CREATED_ON_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("REV_REQ") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("PERSONAL_FOLDERS") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("AREACODE_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("GROUPCODE_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("TRANS_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CODE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("SUBMITTAL_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_TYPE_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("WF_TEAM_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("WF_TEAM_NAME") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("IS_REPLIED") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CREATED_BY_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CONTENT_SEARCH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("FULLTEXTSEARCH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CORR_SOURCE") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORIGINAL_F_NAME_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("OBSOLETE_STATUS") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("LAST_EDITED_ON_ATTACH") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("REV_REQ_INTERNAL") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("PART_NO")) {
					searchCriterionList.add(objectSearchCriteriaResponse.getObjectSearchCriteria().get(i));
				} else {
					Log.d("Criteria Name", "" + objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName());
				}
			}
			// For tasks a separate list of internal fields is left out of the offer.
			if (from.equals("Task") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("ORDER_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("TASK_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("GENO_KEY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("DOC_GENO_KEY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("RULE_SET_ID") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("IS_SUMMARY") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("PERCENT_COMPLETED") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("CONTRIBUTION_TO_PARENT") && !objectSearchCriteriaResponse.getObjectSearchCriteria().get(i).getCriteriaFieldName().equals("RULE_SET_NAME")) {
				searchCriterionList.add(objectSearchCriteriaResponse.getObjectSearchCriteria().get(i));
			}
		}

		// These preference reads have no further effect
		if (!from.equals("Document") && !sharedpreferences.getBoolean("existing_documt_document_list", false)) {
			sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false);
		}
		// The chooser is told 1 for tasks and 0 otherwise.
		int linked_tasks = from.equals("Task") ? 1 : 0;
		// Collects rows that were shown before but are no longer selected; it lives outside the
		// listener and is cleared at the end of each confirmation.
		final List<SearchCriterion> searchCriterionListSwap = new ArrayList<>();
		// SearchCriterionList will be fetched from SearchCriteria Response
		final SearchFilterDialog dialog = new SearchFilterDialog(AdvancedSearch.this, searchCriterionList, searchCriterionListtemp, linked_tasks);
		dialog.show();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		// The tick is disabled while the chooser is open and re-enabled by either listener
		// callback, so the criteria cannot be requested again until the chooser closes.
		img_tick_search.setEnabled(false);
		dialog.setSearchFilterDialogListener(new SearchCriteriaListener() {
			@Override
			public void searchCriteriaDilaogValuSselected(final List<SearchCriterion> searchCriterionList) {
				Log.d("searchCustomBefore", "" + searchCriterionList);
				// Step one: entries of the current object type whose field name and range type
				// match no selected criterion are removed, so values of dropped rows do not reach
				// the next search. Entries of the other object type are left alone.
				List<SearchCustomClass> searchDeleteList = new ArrayList<>();
				for (int j = 0; j < searchCustomClassList.size(); j++) {
					int i = 0;
					for (; i < searchCriterionList.size(); i++) {
						if (searchCriterionList.get(i).getCriteriaFieldName().equalsIgnoreCase(searchCustomClassList.get(j).getFieldName()) && searchCriterionList.get(i).getRangeType().equals(searchCustomClassList.get(j).getRangeType())) {
							break;
						}
					}
					// Reaching the end of the inner loop without a break means no selected
					// criterion matched this entry.
					if (i == searchCriterionList.size()) {
						if (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase("Document") && from.equalsIgnoreCase("Document")) {
							searchDeleteList.add(searchCustomClassList.get(j));
						}
						if (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase("Task") && from.equalsIgnoreCase("Task")) {
							searchDeleteList.add(searchCustomClassList.get(j));
						}
					}
				}
				searchCustomClassList.removeAll(searchDeleteList);
				Log.d("searchCustomClasssList", "" + searchCriterionList);
				img_tick_search.setEnabled(true);
				// Step two: shown rows whose criteria id and range type are missing from the
				// selection are collected into the swap list.
				for (int i = 0; i < searchCriterionListtemp.size(); i++) {
					int x = 0;
					for (; x < searchCriterionList.size(); x++) {
						if (searchCriterionList.get(x).getCriteriaId().equals(searchCriterionListtemp.get(i).getCriteriaId()) && searchCriterionList.get(x).getRangeType().equals(searchCriterionListtemp.get(i).getRangeType())) {
							break;
						}
					}
					if (x == searchCriterionList.size()) {
						searchCriterionListSwap.add(searchCriterionListtemp.get(i));
					}
				}
				Log.d("t", "" + searchCriterionListSwap);
				// Step three: selected criteria that are already shown are removed from the
				// selection, using the same null-marking idiom, so only new ones remain and
				// existing rows are not duplicated.
				for (int j = 0; j < searchCriterionList.size(); j++) {
					int i = 0;
					for (; i < searchCriterionListtemp.size(); i++) {
						if (searchCriterionListtemp.get(i).getCriteriaId().equals(searchCriterionList.get(j).getCriteriaId()) && searchCriterionListtemp.get(i).getRangeType().equals(searchCriterionList.get(j).getRangeType())) {
							break;
						}
					}
					if (i != searchCriterionListtemp.size()) {
						searchCriterionList.remove(j);
						searchCriterionList.add(j, null);
					}
				}
				while (searchCriterionList.remove(null)) {
				}
				Log.d("t", "" + searchCriterionList);
				// Step four: the deselected rows are removed from the shown list; the rows that
				// stay keep their order and their saved values.
				for (int j = 0; j < searchCriterionListtemp.size(); j++) {
					int i = 0;
					for (; i < searchCriterionListSwap.size(); i++) {
						if (searchCriterionListSwap.get(i).getCriteriaId().equals(searchCriterionListtemp.get(j).getCriteriaId()) && searchCriterionListSwap.get(i).getRangeType().equals(searchCriterionListtemp.get(j).getRangeType())) {
							break;
						}
					}
					if (i != searchCriterionListSwap.size()) {
						searchCriterionListtemp.remove(j);
						searchCriterionListtemp.add(j, null);
					}
				}
				while (searchCriterionListtemp.remove(null)) {
				}
				searchCriterionListSwap.clear();
				Log.d("searchCriterion", "" + searchCriterionList);
				// Step five: each newly selected criterion is copied field by field into a fresh
				// SearchCriterion and appended, so the ids showSearch later stores on it belong to
				// this list's own objects.
				for (int i = 0; i < searchCriterionList.size(); i++) {
					SearchCriterion searchCriterion = new SearchCriterion();
					searchCriterion.setCriteriaDataType(searchCriterionList.get(i).getCriteriaDataType());
					searchCriterion.setCriteriaFieldDecimalSize(searchCriterionList.get(i).getCriteriaFieldDecimalSize());
					searchCriterion.setCriteriaFieldName(searchCriterionList.get(i).getCriteriaFieldName());
					searchCriterion.setCriteriaFieldSize(searchCriterionList.get(i).getCriteriaFieldSize());
					searchCriterion.setCriteriaId(searchCriterionList.get(i).getCriteriaId());
					searchCriterion.setCriteriaFieldDecimalSize(searchCriterionList.get(i).getCriteriaFieldDecimalSize());
					searchCriterion.setCriteriaNameSP(searchCriterionList.get(i).getCriteriaNameSP());
					searchCriterion.setCriteriaName(searchCriterionList.get(i).getCriteriaName());
					searchCriterion.setCriteriaType(searchCriterionList.get(i).getCriteriaType());
					searchCriterion.setIsCustomProperty(searchCriterionList.get(i).getIsCustomProperty());
					searchCriterion.setKeyCriteriaField(searchCriterionList.get(i).getKeyCriteriaField());
					searchCriterion.setObjectSubType(searchCriterionList.get(i).getObjectSubType());
					searchCriterion.setObjectType(searchCriterionList.get(i).getObjectType());
					searchCriterion.setRangeType(searchCriterionList.get(i).getRangeType());
					searchCriterion.setLovType(searchCriterionList.get(i).getLovType());
					searchCriterionListtemp.add(searchCriterion);
				}
				// Rebuilds every row; "Load" mode lets the link prefill run for the new rows as
				// well.
				showSearch("Load");
			}

			@Override
			public void searchCriteriaDialogNotSelected() {
				img_tick_search.setEnabled(true);
			}

		});
		// Dismissed right after the chooser opens, since the criteria request has completed.
		pd.dismiss();
	}

	@Override
	public void searchCriteriaResponseError(String t) {
		pd.dismiss();
	}

    // Builds the search rows from the stored criteria, wiring each row's input to its open,
    // clear and text-change handling.
    public void showSearch(String from_load) {
        linear_random_search_attachment_inner.removeAllViews();
        // Each shown criterion becomes one row: an input inside a TextInputLayout plus a clear
        // icon.
        for (int i = 0; i < searchCriterionListtemp.size(); i++) {
            SearchCustomClass scc = null;
            // Finds the saved entry for this row by field name, range type and object type; if
            // more than one matches, the last one in the list wins.
            for (int j = 0; j < searchCustomClassList.size(); j++) {
                if (searchCustomClassList.get(j).getFieldName().equals(searchCriterionListtemp.get(i).getCriteriaFieldName()) && searchCustomClassList.get(j).getRangeType().equals(searchCriterionListtemp.get(i).getRangeType()) && searchCustomClassList.get(j).getObjectType().equalsIgnoreCase(from)) {
                    scc = searchCustomClassList.get(j);
                }
            }
    // A saved project choice restores projectGlobal, so area, system, status and approval lookups
    // on the redrawn screen still follow that project.
    if (scc != null && scc.getFieldName().equalsIgnoreCase("ORDER_NO")) {
        projectGlobal = scc.getInternalId();
    }
    LinearLayout linearLayout = new LinearLayout(this);
    LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    linearParams1.setMargins(0, 10, 0, 0);
    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    linearLayout.setLayoutParams(linearParams1);
    // View ids are generated at run time and stored on the criterion, because the pickers and
    // clearData later find the row's EditText through findViewById.
    final int linearId = View.generateViewId();
    linearLayout.setId(linearId);

    searchCriterionListtemp.get(i).setLinearId(linearId);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    // Both children have width 0, so only the weights decide the split: 0.9 of the row for the
    // input and 0.1 for the clear icon.
    params.weight = (float) 0.9;

    TextInputLayout textInputLayout = new TextInputLayout(new ContextThemeWrapper(this, R.style.EditTextHintAddDocument));
    textInputLayout.setLayoutParams(params);
    textInputLayout.setHintTextAppearance(R.style.MyTextInputLayout);

    textInputLayout.setPadding(8, 5, 0, 5);
    textInputLayout.setHint(searchCriterionListtemp.get(i).getCriteriaName());
    TextInputEditText editText = new TextInputEditText(this);
    final int editTextid = View.generateViewId();
    searchCriterionListtemp.get(i).setEditTextId(editTextid);
    editText.setId(editTextid);
    editText.setBackground(getResources().getDrawable(R.drawable.document_add_edittext_custom));
    editText.setSingleLine();
    // The Roboto typeface is loaded from the assets folder for each row.
    Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/roboto_regular.ttf");
    editText.setTypeface(typeface, Typeface.NORMAL);
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // The criterion itself is kept as the view's tag.
    editText.setTag(searchCriterionListtemp.get(i));
    editText.setEnabled(true);
    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // Devices for which getScreenSizes reports more than 8.0 get 20sp text, all others 16sp.
    if (commonService.getScreenSizes() > 8.0) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    } else {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
    // Version and sheet numbers are capped at 6 characters.
    if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("VERSION_NO") || searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("NO_OF_SHEETS")) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
    editText.setPadding(0, 10, 10, 10);
    // A saved value is put back into the row: the four code fields show the code, every other
    // field its description. The cursor goes to the end, and every entry with this field name,
    // whatever its range or object type, is told the new EditText id so later clearing finds the
    // right view.
    if (scc != null) {
        if (scc.getFieldName().equalsIgnoreCase("APR_REQ_CODE") || scc.getFieldName().equalsIgnoreCase("STATUS_CODE") || scc.getFieldName().equalsIgnoreCase("APP_STAT_CODE") || scc.getFieldName().equalsIgnoreCase("INT_APPR_STATUS_CODE")) {
            // The text is set before the TextWatcher is attached further down, so restoring a
            // value does not rewrite the entries.
            editText.setText(scc.getCode());
        } else {
            editText.setText(scc.getDescription());
        }
        editText.setSelection(editText.getText().toString().length());
        for (int j = 0; j < searchCustomClassList.size(); j++) {
            if (searchCustomClassList.get(j).getFieldName().equalsIgnoreCase(scc.getFieldName())) {
                searchCustomClassList.get(j).setEditTextId(editText.getId());
            }
        }
    }
    final SearchCriterion searchCriterion = searchCriterionListtemp.get(i);
    // This chain decides which rows take typing and which open a picker: setFocusable(false) keeps
    // the keyboard away so a tap reaches the click listener below, which calls controlOpener. The
    // first matching branch wins, so the order of the checks matters.
    if (searchCriterionListtemp.get(i).getCriteriaDataType() == 3) {
        editText.setFocusable(false);
        if (scc != null) {
            // Date rows then replace the description with the code, which holds the month-name
            // form written by the date picker.
            editText.setText(scc.getCode());
        }
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 1 && (searchCriterionListtemp.get(i).getCriteriaType() == 5 || searchCriterionListtemp.get(i).getCriteriaType() == 1)) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 0 && searchCriterionListtemp.get(i).getCriteriaType() == 4 && (searchCriterionListtemp.get(i).getCriteriaFieldName().equals("NO_OF_SHEETS") || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("VERSION_NO"))) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 2 && searchCriterionListtemp.get(i).getCriteriaType() == 4 && (searchCriterionListtemp.get(i).getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("PERCENT_COMPLETED"))) {
        if (scc != null) {
            editText.setText(scc.getDescription());
            editText.setSelection(editText.getText().toString().length());
        } else {
            editText.setFocusable(false);
        }
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 0 && searchCriterionListtemp.get(i).getCriteriaType() == 5) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getCriteriaDataType() == 0 && searchCriterionListtemp.get(i).getCriteriaType() == 2) {
        editText.setFocusable(false);
    } else if ((searchCriterionListtemp.get(i).getCriteriaDataType() == 2 || searchCriterionListtemp.get(i).getCriteriaDataType() == 0) && searchCriterionListtemp.get(i).getIsCustomProperty() == 1 && searchCriterionListtemp.get(i).getLovType() == 0) {
        if (editText.getText().toString().equalsIgnoreCase("")) {
            final int decimal = searchCriterionListtemp.get(i).getCriteriaFieldDecimalSize();
        }
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("STATUS_CODE")
            || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("OBSOLETE_STATUS")
            || searchCriterionListtemp.get(i).getCriteriaFieldName().equals("REV_REQ_INTERNAL")) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getIsCustomProperty() == 1 && (searchCriterionListtemp.get(i).getLovType() == 1 || searchCriterionListtemp.get(i).getLovType() == 2)) {
        editText.setFocusable(false);
    } else if (searchCriterion.getCriteriaType() == 6 && searchCriterion.getCriteriaDataType() == 0) {
        editText.setFocusable(false);
    } else if (searchCriterionListtemp.get(i).getIsCustomProperty() == 1 && searchCriterionListtemp.get(i).getCriteriaType() == 0) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(searchCriterionListtemp.get(i).getCriteriaFieldSize())});
    }
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    });
    // The click conditions mirror the focusability chain above; each picker row calls
    // controlOpener with its criterion and EditText id and hides the keyboard. The NO_OF_SHEETS
    // branch does nothing.
    editText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // searchCriterion and editTextid are final locals captured per row, so each listener
            // opens the picker for its own row.
            if (searchCriterion.getCriteriaDataType() == 3) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 1 && (searchCriterion.getCriteriaType() == 5 || searchCriterion.getCriteriaType() == 1)) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 4 && searchCriterion.getCriteriaFieldName().equals("NO_OF_SHEETS")) {
                // Typed directly, no picker
            } else if (searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 5) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 2) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if ((searchCriterion.getCriteriaDataType() == 2 || searchCriterion.getCriteriaDataType() == 0) && searchCriterion.getIsCustomProperty() == 1 && searchCriterion.getLovType() == 0) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") || searchCriterion.getCriteriaFieldName().equals("STATUS_CODE") || searchCriterion.getCriteriaFieldName().equals("OBSOLETE_STATUS") || searchCriterion.getCriteriaFieldName().equals("REV_REQ_INTERNAL")) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getIsCustomProperty() == 1 && (searchCriterion.getLovType() == 1 || searchCriterion.getLovType() == 2)) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaDataType() == 2 && searchCriterion.getCriteriaType() == 4 && (searchCriterion.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") || searchCriterion.getCriteriaFieldName().equals("PERCENT_COMPLETED"))) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            } else if (searchCriterion.getCriteriaType() == 6 && searchCriterion.getCriteriaDataType() == 0) {
                controlOpener(searchCriterion, editTextid);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            }
        }
    });
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // && binds tighter than ||, so the keyboard is hidden on an Enter key event or on the
            // Done action, even when event is null. Returning false lets the default handling
            // continue.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(linear_random_search_attachment_inner.getWindowToken(), 0);
            }
            return false;
        }
    });
    // Keeps the entries of typed rows in step with their text.
    editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("hello", "Hi");
            // Picker rows are excluded here; their own callbacks record the entry with the ids and
            // codes the choosers return.
            if (!(searchCriterion.getCriteriaDataType() == 3) && !(searchCriterion.getCriteriaDataType() == 1 && (searchCriterion.getCriteriaType() == 5 || searchCriterion.getCriteriaType() == 1))
                    && !(searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 5) && !(searchCriterion.getCriteriaDataType() == 0 && searchCriterion.getCriteriaType() == 2)
                    && !((searchCriterion.getCriteriaDataType() == 2 || searchCriterion.getCriteriaDataType() == 0) && searchCriterion.getIsCustomProperty() == 1 && searchCriterion.getLovType() == 0)
                    && !searchCriterion.getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH")
                    && !searchCriterion.getCriteriaFieldName().equals("STATUS_CODE")
                    && !(searchCriterion.getIsCustomProperty() == 1 && (searchCriterion.getLovType() == 1 || searchCriterion.getLovType() == 2)) && !(searchCriterion.getCriteriaDataType() == 2
                    && searchCriterion.getCriteriaType() == 4 && (searchCriterion.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT")
                    || searchCriterion.getCriteriaFieldName().equals("PERCENT_COMPLETED")))) {
                Log.d("text", editText.getText().toString().trim());
                Log.d("before Enter text", "" + searchCustomClassList.size());
                // Empty text only drops the existing entry for this field, range type and object
                // type; nothing new is added.
                if (editText.getText().toString().length() == 0) {
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName()) && searchCustomClassList.get(i).getRangeType().equals(searchCriterion.getRangeType()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) {

                    }
                } else {
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName()) && searchCustomClassList.get(i).getRangeType().equals(searchCriterion.getRangeType()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) {

                    }
                    if (editText.getText().toString().trim().length() != 0) {
                        SearchCustomClass searchCustomClass = new SearchCustomClass();
                        searchCustomClass.setCaption(searchCriterion.getCriteriaName());
                        searchCustomClass.setDescription(editText.getText().toString());
                        searchCustomClass.setInternalId(-1);
                        searchCustomClass.setCode("");
                        searchCustomClass.setObjectType(from);
                        searchCustomClass.setDataType(searchCriterion.getCriteriaDataType());
                        searchCustomClass.setIsCustom(searchCriterion.getIsCustomProperty());
                        searchCustomClass.setIsLov(searchCriterion.getLovType());
                        searchCustomClass.setFieldName(searchCriterion.getCriteriaFieldName());
                        searchCustomClass.setRangeType(searchCriterion.getRangeType());
                        // The EditText id is stored on the entry so clearData and project changes
                        // can find this row again.
                        searchCustomClass.setEditTextId(editText.getId());
                        searchCustomClassList.add(searchCustomClass);
                    }
                }
                Log.d("after Enter text", "" + searchCustomClassList.size());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {



        }
    });
    // The clear icon takes 0.1 of the row width and a fixed height of 45 pixels.
    LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
            0, 45);
    paramsButton.gravity = Gravity.CENTER;
    paramsButton.weight = (float) 0.1;
    ImageView imageButton = new ImageView(this);
    imageButton.setId(View.generateViewId());
    imageButton.setClickable(true);
    imageButton.setPadding(0, 20, 0, 0);
    imageButton.setLayoutParams(paramsButton);
    imageButton.setFocusable(true);
    imageButton.setImageResource(R.drawable.ic_clear_black);
    imageButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clear empties this row and removes its entry; for ORDER_NO it also clears every
            // project-dependent row.
            clearData(searchCriterion, editTextid);
        }
    });

    // The row is assembled and added to the container in criteria order.
    textInputLayout.addView(editText);
    linearLayout.addView(textInputLayout);
    linearLayout.addView(imageButton);
    linear_random_search_attachment_inner.addView(linearLayout);
    // Link prefill runs only when drawing in "Load" mode and the attach object came from Link.
    // DOC_NO gets the reserved number and SHEET_NO the sheet number unless it is -1; both go
    // through setText after the TextWatcher is attached, so typed rows record them as entries.
    if (existingAttachCustom != null && from_load.equalsIgnoreCase("Load")) {
        if (existingAttachCustom.getFrom().equalsIgnoreCase("Link")) {
            if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("DOC_NO")) {
                if (existingAttachCustom.getReserved_Document_Number() != null) {
                    editText.setText(existingAttachCustom.getReserved_Document_Number());
                }
            }
            if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("SHEET_NO")) {
                if (existingAttachCustom.getSheetNumber() != null && existingAttachCustom.getSheetNumber() != -1) {
                    editText.setText("" + existingAttachCustom.getSheetNumber());
                }
            }
            // The genealogy row gets the linked genealogy string; its entry stores the genealogy
            // key as internal id, while Search sends the description for this field.
            if (searchCriterionListtemp.get(i).getCriteriaFieldName().equalsIgnoreCase("GENEALOGY_STRING")) {
                if (existingAttachCustom.getDocument_Genealogy_Key() != null && existingAttachCustom.getDocument_Genealogy_Key() != -1) {
                    // Any earlier entry for this field of this object type is removed first,
                    // whatever its range type, so only the linked genealogy remains.
                    for (int k = 0; k < searchCustomClassList.size(); k++) {
                        if (searchCustomClassList.get(k).getFieldName().equals(searchCriterion.getCriteriaFieldName()) && searchCustomClassList.get(k).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(k);
                            searchCustomClassList.add(k, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) {

                    }
                    editText.setText(existingAttachCustom.getDocument_Genalogy_String());
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionListtemp.get(i).getCriteriaName());
                    searchCustomClass.setDescription(existingAttachCustom.getDocument_Genalogy_String());
                    searchCustomClass.setInternalId(existingAttachCustom.getDocument_Genealogy_Key());
                    searchCustomClass.setCode("");
                    searchCustomClass.setIsCustom(searchCriterionListtemp.get(i).getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionListtemp.get(i).getLovType());
                    searchCustomClass.setFieldName(searchCriterionListtemp.get(i).getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionListtemp.get(i).getRangeType());
                    searchCustomClass.setDataType(searchCriterionListtemp.get(i).getCriteriaDataType());
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setEditTextId(editText.getId());
                    searchCustomClassList.add(searchCustomClass);
                }
            }
            }
        }
    }
        }

    /**
     * Opens the area chooser for the row stored by controlOpener; the choice replaces that field's
     * entry.
     */
    @Override
    public void getAreaCodeResponse(final AreaListResponse areaListResponse) {

        // An empty area list only shows a toast; the progress dialog is still dismissed at the
        // end.
        if (areaListResponse.getAreaList().size() == 0) {
            commonService.showToast(getString(R.string.Str_Area_Not_Available), AdvancedSearch.this);
        } else {
            // The current entries for this field are collected and passed to the dialog as its
            // existing selection.
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                        && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }

            // The area list fills the first list argument and the other two list arguments stay
            // null; the dialog cannot be closed by an outside tap or back.
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this, areaListResponse.getAreaList(), null, null, searchCustomClasstemp, 0);
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            // The row is disabled until the user selects or cancels.
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String value, int id) {
                    // The row is emptied, then set from the chosen area: AREA_CODE shows the value
                    // returned by the dialog, AREA_DESCRIPTION the description of the area whose
                    // id equals the chosen id. For any other field name the text stays empty and
                    // no description is set.
                    editText.setEnabled(true);
                    editText.setText("");
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                    SearchCustomClass scc = new SearchCustomClass();
                    scc.setCaption(searchCriterionGlobal.getCriteriaName());
                    for (int i = 0; i < areaListResponse.getAreaList().size(); i++) {
                        if (areaListResponse.getAreaList().get(i).getAreaCodeId() == id) {
                            if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("AREA_CODE")) {
                                scc.setDescription(value);
                                editText.setText(value);
                                break;
                            } else if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("AREA_DESCRIPTION")) {
                                scc.setDescription(areaListResponse.getAreaList().get(i).getAreaDescription());
                                editText.setText(areaListResponse.getAreaList().get(i).getAreaDescription());
                                break;
                            }
                        }
                    }
                    // The area id is kept as internal id; Search sends only the description for
                    // these two fields.
                    scc.setInternalId(id);
                    scc.setCode("");
                    scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    scc.setIsLov(searchCriterionGlobal.getLovType());
                    scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    scc.setRangeType(searchCriterionGlobal.getRangeType());
                    scc.setObjectType(from);
                    scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    // The row's id is stored so clearData and a project change can empty this row
                    // later.
                    scc.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(scc);
                }

                @Override
                public void singleSelectionDialogValueString(String ids, String code, String values) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        // Dismissed on both paths, including the empty-list toast.
        pd.dismiss();
    }

    @Override
    public void getAreaResponseError(String areaListResponse) {
        pd.dismiss();
    }

    /**
     * Builds the project list from the search result and opens the project chooser; it runs after
     * getEnableProjectSecurityResponse has requested the projects.
     */
    @Override
    public void getSearchObjectResponse(SearchObjectResponse searchObjectResponse) {
        List<ProjectDetails> projectDetailsList = new ArrayList<>();

        // Both branches fill the list the same way, so the DocumentAddProjectEnabled flag does not
        // change the result here.
        if (sharedpreferences.getBoolean("DocumentAddProjectEnabled", false)) {
            for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {
                ProjectDetails projectDetails = new ProjectDetails();
                // Each result row is a list of properties; positions 4, 5 and 6 give the order id,
                // order number and order description.
                projectDetails.setOrderDescription(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 6).getPropertyValue());
                projectDetails.setOrderId(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 4).getPropertyValue());
                projectDetails.setOrderNo(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 5).getPropertyValue());
                projectDetailsList.add(projectDetails);
            }
        } else {
            for (int i = 0; i < searchObjectResponse.getObjectSearchResults().size(); i++) {
                ProjectDetails projectDetails = new ProjectDetails();
                projectDetails.setOrderDescription(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 6).getPropertyValue());
                projectDetails.setOrderId(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 4).getPropertyValue());
                projectDetails.setOrderNo(searchObjectResponse.getObjectSearchResults().get(i).get(0 + 5).getPropertyValue());
                projectDetailsList.add(projectDetails);
            }
        }


        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                    && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }

        // The project list fills the second list argument, and projectSecurityEnabled from the
        // security response goes in last.
        singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, projectDetailsList, null, searchCustomClasstemp, projectSecurityEnabled);
        singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
        singleSelcetionDialogTwoSection.setCancelable(false);
        singleSelcetionDialogTwoSection.show();
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);

        singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
            @Override
            public void singleSelectedDialogValue(String value, int id) {
                editText.setEnabled(true);
                editText.setText("");
                // The row shows the chosen project at once, before the dependent rows are cleared.
                editText.setText(value);
                // Picking a project first resets projectGlobal and removes the entries for
                // approval, system, group, status and area fields, since those choosers are
                // requested with the project id.
                if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("ORDER_NO")) {
                    projectGlobal = -2;
                    for (int j = 0; j < searchCustomClasstemp.size(); j++) {
                        if ((searchCustomClasstemp.get(j).getFieldName().equals("APR_REQ_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("APR_REQ_DESC")
                                || searchCustomClasstemp.get(j).getFieldName().equals("APP_STAT_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("APP_STATUS_DESCRIPTION")
                                || searchCustomClasstemp.get(j).getFieldName().equals("GROUP_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("SYSTEM_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("GROUP_DESC")
                                || searchCustomClasstemp.get(j).getFieldName().equals("STATUS_DESC")
                                || searchCustomClasstemp.get(j).getFieldName().equals("STATUS_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("AREA_CODE")
                                || searchCustomClasstemp.get(j).getFieldName().equals("AREA_DESCRIPTION"))
                                && searchCustomClasstemp.get(j).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                && (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase(from))) {
                            searchCustomClasstemp.remove(j);
                            searchCustomClasstemp.add(j, null);
                        }
                    }
                    while (searchCustomClasstemp.remove(null)) ;

                    // Each dependent entry with the same range type and this object type is
                    // removed, and its row is emptied through the EditText id stored on the entry.
                    for (int j = 0; j < searchCustomClassList.size(); j++) {
                        if ((searchCustomClassList.get(j).getFieldName().equals("APR_REQ_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("APR_REQ_DESC")
                                || searchCustomClassList.get(j).getFieldName().equals("APP_STAT_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("APP_STATUS_DESCRIPTION")
                                || searchCustomClassList.get(j).getFieldName().equals("GROUP_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("SYSTEM_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("GROUP_DESC")
                                || searchCustomClassList.get(j).getFieldName().equals("STATUS_DESC")
                                || searchCustomClassList.get(j).getFieldName().equals("STATUS_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("AREA_CODE")
                                || searchCustomClassList.get(j).getFieldName().equals("AREA_DESCRIPTION"))
                                && searchCustomClassList.get(j).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                && (searchCustomClassList.get(j).getObjectType().equalsIgnoreCase(from))) {
                            EditText edit = (EditText) findViewById(searchCustomClassList.get(j).getEditTextId());
                            edit.setText("");
                            searchCustomClassList.remove(j);
                            searchCustomClassList.add(j, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                }


                // The ORDER_NO entry is replaced; its internal id becomes the new projectGlobal,
                // which later area, system, status and approval requests pass on.
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                            && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(value);
                scc.setInternalId(id);
                scc.setCode("");
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
                projectGlobal = id;
            }

            @Override
            public void singleSelectionDialogValueString(String ids, String code, String values) {

            }

            @Override
            public void singleSelectionDialogCancel() {
                editText.setEnabled(true);
            }
        });

        pd.dismiss();
    }

    @Override
    public void getSearchObjectError(String getMessage) {

        pd.dismiss();
    }

    /**
     * Same flow as the area chooser, for systems; the system list fills the third list argument.
     */
    @Override
    public void getSystemResponse(final SystemListResponse systemListResponse) {
        if (systemListResponse.getSystemLists().size() == 0) {
            commonService.showToast(getString(R.string.Str_System_Not_Available), AdvancedSearch.this);
        } else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                        && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }

            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(this, null, null, systemListResponse.getSystemLists(), searchCustomClasstemp,0);
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String value, int id) {
                    editText.setEnabled(true);
                    editText.setText("");
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                    SearchCustomClass scc = new SearchCustomClass();
                    scc.setCaption(searchCriterionGlobal.getCriteriaName());
                    for (int i = 0; i < systemListResponse.getSystemLists().size(); i++) {
                        if (systemListResponse.getSystemLists().get(i).getSystemId() == id) {
                            // GROUP_CODE and SYSTEM_CODE show the value returned by the dialog,
                            // GROUP_DESC the description of the system with the chosen id; the
                            // system id becomes the internal id, and Search sends the description.
                            if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("GROUP_CODE")
                                    || searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("SYSTEM_CODE")) {
                                editText.setText(value);
                                scc.setDescription(value);
                                break;
                            } else if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("GROUP_DESC")) {
                                scc.setDescription(systemListResponse.getSystemLists().get(i).getSystemDescription());
                                editText.setText(systemListResponse.getSystemLists().get(i).getSystemDescription());
                                break;
                            }
                        }
                    }
                    scc.setInternalId(id);
                    scc.setCode("");
                    scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    scc.setIsLov(searchCriterionGlobal.getLovType());
                    scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    scc.setRangeType(searchCriterionGlobal.getRangeType());
                    scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    scc.setObjectType(from);
                    scc.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(scc);
                }

                @Override
                public void singleSelectionDialogValueString(String value, String code, String description) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        // Dismissed on both paths, including the empty-list toast.
        pd.dismiss();
    }

    @Override
    public void getSystemResponseError(String systemListResponse) {
        pd.dismiss();
    }

    /**
     * Life-cycle statuses use the six-argument constructor: the status list first, then three
     * nulls, the current selection and the criterion caption.
     */
    @Override
    public void getLifeCycleStatusResponse(final LifeCycleStatusListResponse lifeCycleStatusListResponse) {
        if (lifeCycleStatusListResponse.getLifeCycleStatusLists().size() == 0) {
            commonService.showToast(getString(R.string.Str_Life_Cycle_Status_Not_Available),AdvancedSearch.this);
        } else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, lifeCycleStatusListResponse.getLifeCycleStatusLists(), null, null, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                // Only the string callback records a choice. The row shows data for STATUS_DESC
                // and internalData for STATUS_CODE; the entry keeps data as description and
                // internalData as code, with internal id -1. Search sends the code for STATUS_CODE
                // and the description for STATUS_DESC.
                @Override
                public void singleSelectionDialogValueString(String data, String internalData, String group) {
                    editText.setEnabled(true);
                    editText.setText("");
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("STATUS_DESC")) {
                        editText.setText(data);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("STATUS_CODE")) {
                        editText.setText(internalData);
                    }
                    for (int l = 0; l < searchCustomClassList.size(); l++) {
                        if (searchCustomClassList.get(l).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(l).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(l);
                            searchCustomClassList.add(l, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    searchCustomClass.setInternalId(-1);
                    searchCustomClass.setCode(internalData);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
                }

                // The int-id callback is left empty for this chooser.
                @Override
                public void singleSelectedDialogValue(String data, int internalId) {

                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }

            });
        }
        pd.dismiss();
    }

    @Override
    public void getLifeCycleStatusResponseError(String error) {
        pd.dismiss();
    }

    /**
     * Sheet sizes open a SingleSelectionDialog rather than the two-section chooser.
     */
    @Override
    public void getSheetSizeResponse(SheetSizeList sheetSizeList) {
        if (sheetSizeList.getSheetSizeResponseCollection().size() == 0) {
            commonService.showToast(getString(R.string.Str_Sheet_Size_Not_Available),AdvancedSearch.this);
        } else {
            List<SheetSizeListResponse> sheetSizeListResponses = new ArrayList<SheetSizeListResponse>();
            // Items whose sheet size is null are dropped before display.
            for (int i = 0; i < sheetSizeList.getSheetSizeResponseCollection().size(); i++) {
                if (sheetSizeList.getSheetSizeResponseCollection().get(i).getSheetSize() != null) {
                    sheetSizeListResponses.add(sheetSizeList.getSheetSizeResponseCollection().get(i));
                }
            }
            MobileObjectFieldSettings mobileObjectFieldSettings = new MobileObjectFieldSettings();
            // The dialog settings take their name and description from the SHT_DESC criterion's
            // caption.
            for (int k = 0; k < searchCriterionListtemp.size(); k++) {
                if (searchCriterionListtemp.get(k).getCriteriaFieldName().equals("SHT_DESC")) {
                    mobileObjectFieldSettings.setFieldName(searchCriterionListtemp.get(k).getCriteriaName());
                    mobileObjectFieldSettings.setFieldDescription(searchCriterionListtemp.get(k).getCriteriaName());
                }
            }
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            SingleSelectionDialog singleSelectionDialog = new SingleSelectionDialog(AdvancedSearch.this, sheetSizeListResponses, null, mobileObjectFieldSettings, searchCustomClassList);
            singleSelectionDialog.setCanceledOnTouchOutside(false);
            singleSelectionDialog.setCancelable(false);
            singleSelectionDialog.show();
            editText.setEnabled(false);
            singleSelectionDialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
                @Override
                public void singleSelecedDialogStringValue(String data, String internalData) {

                }

                @Override
                public void singleSelectedDialogValue(String data, int internalId) {
                    editText.setEnabled(true);
                    editText.setText("");
                    editText.setText(data);
                    for (int k = 0; k < searchCustomClassList.size(); k++) {
                        if (searchCustomClassList.get(k).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(k).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(k);
                            searchCustomClassList.add(k, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    searchCustomClass.setInternalId(internalId);
                    searchCustomClass.setCode("");
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
                }

                @Override
                public void singleSelectedDialogCancel() {
                    editText.setEnabled(true);
                }

            });
        }
        pd.dismiss();
    }

    @Override
    public void getSheetSizeError(String error) {
        pd.dismiss();
    }

    /**
     * Approval requirements fill the second list argument of the six-argument constructor.
     */
    @Override
    public void getApprovalRequirementResponse(final ApprovalRequirementListResponse approvalRequirementListResponse) {
        if (approvalRequirementListResponse.getApprovalRequirementLists().size() == 0) {
            commonService.showToast(getString(R.string.Str_Approval_Requirement_Not_Available),AdvancedSearch.this);
        } else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, approvalRequirementListResponse.getApprovalRequirementLists(), null, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {

                // Only the string callback records a choice; the int-id callback just shows a
                // toast.
                @Override
                public void singleSelectedDialogValue(String data, int internalId) {
                    commonService.showToast(getString(R.string.Str_System_Not_Available),AdvancedSearch.this);
                }

                @Override
                public void singleSelectionDialogValueString(String data, String internalData, String group) {
                    editText.setEnabled(true);
                    // APR_REQ_CODE rows show internalData, APR_REQ_DESC rows show data; unlike the
                    // other choosers the text is not emptied first.
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APR_REQ_CODE")) {
                        editText.setText(internalData);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APR_REQ_DESC")) {
                        editText.setText(data);
                    }
                    for (int r = 0; r < searchCustomClassList.size(); r++) {
                        if (searchCustomClassList.get(r).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(r).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(r);
                            searchCustomClassList.add(r, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    searchCustomClass.setInternalId(-1);
                    // The code is kept because Search sends getCode for APR_REQ_CODE and the
                    // description for APR_REQ_DESC.
                    searchCustomClass.setCode(internalData);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }

            });
        }
        pd.dismiss();
    }

    @Override
    public void getApprovalRequirementError(String error) {
        pd.dismiss();
    }

    /**
     * Same flow as approval requirements, with the approval statuses in the third list argument.
     */
    @Override
    public void getApprovalStatusResponse(final ApprovalStatusListResponse approvalStatusListResponse) {
        if (approvalStatusListResponse.getApprovalStatusList().size() == 0) {
            commonService.showToast(getString(R.string.Str_Approval_Status_Code_Not_Available),AdvancedSearch.this);
        } else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, null, approvalStatusListResponse.getApprovalStatusList(), null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {

                // Only the string callback records a choice; the int-id callback just shows a
                // toast.
                @Override
                public void singleSelectedDialogValue(String data, int internalId) {
                    commonService.showToast(getString(R.string.Str_System_Not_Available),AdvancedSearch.this);
                }

                @Override
                public void singleSelectionDialogValueString(String data, String internalData, String group) {
                    editText.setEnabled(true);
                    // APP_STAT_CODE shows internalData, which Search sends as the code;
                    // APP_STATUS_DESCRIPTION shows data, which Search sends as the description.
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APP_STAT_CODE")) {
                        editText.setText(internalData);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("APP_STATUS_DESCRIPTION")) {
                        editText.setText(data);
                    }
                    for (int y = 0; y < searchCustomClassList.size(); y++) {
                        if (searchCustomClassList.get(y).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(y).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(y);
                            searchCustomClassList.add(y, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)){

                    }
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(data);
                    searchCustomClass.setInternalId(-1);
                    searchCustomClass.setCode(internalData);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(searchCustomClass);
                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }

            });
        }
        pd.dismiss();
    }

    @Override
    public void getApprovalStatusError(String error) {
        pd.dismiss();
    }

    /**
     * Internal approval statuses fill the fourth list argument; an empty collection shows the
     * approval-requirement toast.
     */
    @Override //InternalApproval Status
    public void getInternalApprovalStatusResponse(final InternalApprovalStatusListResponse internalApprovalStatusListResponse) {

        if(internalApprovalStatusListResponse.getInternalApprovalStatusCollection().size()==0){
            commonService.showToast(getString(R.string.Str_Approval_Requirement_Not_Available),AdvancedSearch.this);
        }else {
            searchCustomClasstemp.clear();
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                    searchCustomClasstemp.add(searchCustomClassList.get(i));
                }
            }
            singleSelcetionDialogTwoSection = new SingleSelcetionDialogTwoSection(AdvancedSearch.this, null, null,
                    null, internalApprovalStatusListResponse.getInternalApprovalStatusCollection(), searchCustomClasstemp,
                    searchCriterionGlobal.getCriteriaName());
            singleSelcetionDialogTwoSection.setCanceledOnTouchOutside(false);
            singleSelcetionDialogTwoSection.setCancelable(false);
            singleSelcetionDialogTwoSection.show();
            final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
            editText.setEnabled(false);
            singleSelcetionDialogTwoSection.setSingleSelectionDialogTwoSectionListener(new SingleSelectionDialogTwoSectionListener() {
                @Override
                public void singleSelectedDialogValue(String valueName, int count) {
                    commonService.showToast(getString(R.string.Str_System_Not_Available), AdvancedSearch.this);
                }

                @Override
                public void singleSelectionDialogValueString(final String valueName, final String InnerValues, String group) {
                    editText.setEnabled(true);
                    // INT_APPR_STATUS_CODE shows InnerValues, which Search sends as the code;
                    // INTR_STAT_DESC shows valueName, which Search sends as the description.
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("INT_APPR_STATUS_CODE")) {
                        editText.setText(InnerValues);
                    }
                    if (searchCriterionGlobal.getCriteriaFieldName().equals("INTR_STAT_DESC")) {
                        editText.setText(valueName);
                    }
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClassList.remove(i);
                            searchCustomClassList.add(i, null);
                        }
                    }
                    while (searchCustomClassList.remove(null)) ;
                    SearchCustomClass scc = new SearchCustomClass();
                    scc.setCaption(searchCriterionGlobal.getCriteriaName());
                    scc.setDescription(valueName);
                    scc.setInternalId(-1);
                    scc.setCode(InnerValues);
                    scc.setObjectType(from);
                    scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    scc.setIsLov(searchCriterionGlobal.getLovType());
                    scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    scc.setRangeType(searchCriterionGlobal.getRangeType());
                    scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    scc.setEditTextId(commonEdittextIdKeeper);
                    searchCustomClassList.add(scc);
                }

                @Override
                public void singleSelectionDialogCancel() {
                    editText.setEnabled(true);
                }
            });
        }
        pd.dismiss();
    }

    @Override
    public void getInternalApprovalError(String errorMessage) {
        pd.dismiss();
    }

    /**
     * Opens the user chooser for any of the user fields; this handler has no empty-list check.
     */
    @Override //SingleSelectionDialog for Users
    public void getUsersResponse(UserListResponse userListResponse) {

        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }
        MobileObjectFieldSettings settings = new MobileObjectFieldSettings();

        // The dialog settings take the caption of the shown criterion with the same field name.
        for (int i = 0; i < searchCriterionListtemp.size(); i++) {
            if (searchCriterionGlobal.getCriteriaFieldName().equals(searchCriterionListtemp.get(i).getCriteriaFieldName())) {
                settings.setFieldName(searchCriterionListtemp.get(i).getCriteriaName());
                settings.setFieldDescription(searchCriterionListtemp.get(i).getCriteriaName());
            }
        }

        final SingleSelectionDialog dialog = new SingleSelectionDialog(AdvancedSearch.this, null, userListResponse.getUserListResponseCollection(), settings, searchCustomClasstemp);
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setSingleSelectionDialogListener(new SingleSelectionDialogListener() {
            @Override
            public void singleSelectedDialogValue(String valueName, int count) {

            }

            @Override
            public void singleSelecedDialogStringValue(String valueName, String InnerValues) {
                editText.setEnabled(true);
                editText.setText(valueName);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(valueName);
                scc.setInternalId(-1);
                scc.setCode(InnerValues);
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
            }

            @Override
            public void singleSelectedDialogCancel() {
                editText.setEnabled(true);
            }
        });

        pd.dismiss();
    }

    @Override
    public void getUserError(String errorMessage) {
        pd.dismiss();

    }

    /**
     * Origin types go in the second list argument of SingleItemDialog; the first, used for the
     * fixed lists in controlOpener, stays null.
     */
    @Override //Single Item Dialog For Origin
    public void getOriginResponse(final OriginTypeResponse originTypeResponse) {
        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }
        singleItemDialog = new SingleItemDialog(AdvancedSearch.this, null, originTypeResponse.getOriginTypeLists(), searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
        singleItemDialog.setCancelable(false);
        singleItemDialog.setCanceledOnTouchOutside(false);
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        editText.setEnabled(false);
        singleItemDialog.show();
        singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
            @Override
            public void singleItemDialogValue(String valueName, int innerValue) {

                editText.setEnabled(true);
                editText.setText(valueName);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(valueName);
                scc.setInternalId(innerValue);
                scc.setCode("");
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
            }

            @Override
            public void singleItemDialogCancel() {
                editText.setEnabled(true);
            }
        });
        pd.dismiss();

    }

    @Override
    public void getOriginError(String errorMessage) {
        pd.dismiss();
    }

    /**
     * Opens the genealogy tree for document genealogy (object 0) or task genealogy (object 1),
     * chosen from the current field name.
     */
    @Override
    public void getGenealogyResponse(GenealogyListResponse genealogyListResponse) {
        GenealogyDialog genealogyDialog = null;
        int genealogyObject = 0;

        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);

        if (searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("DOC_GENEALOGY_STRING") || searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("GENEALOGY_STRING")){
            genealogyObject = 0;
            genealogyDialog = new GenealogyDialog(AdvancedSearch.this, genealogyListResponse.getGenealogyLists(), searchCriterionGlobal.getCriteriaName(), 0, "Advance Search");
        }else if(searchCriterionGlobal.getCriteriaFieldName().equalsIgnoreCase("TASK_GENEALOGY_STRING")){
            genealogyObject = 1;
            genealogyDialog = new GenealogyDialog(AdvancedSearch.this, genealogyListResponse.getGenealogyLists(), searchCriterionGlobal.getCriteriaName(), 1, "Advance Search");
        }

        genealogyDialog.setCanceledOnTouchOutside(false);
        genealogyDialog.setCancelable(false);
        genealogyDialog.show();
        editText.setEnabled(false);

        final int finalObj = genealogyObject;
        genealogyDialog.setGenealogyDialogListener(new GenealogyDialogListener() {
            @Override
            public void genealogValueSelected(int genealogyID, String actualGenealogyValue, String genealogyValue) {
                // GenealogySelected is reset to -1 on both select and cancel, as controlOpener
                // does before the request.
                editor = sharedpreferences.edit();
                editor.putInt("GenealogySelected", -1);
                editor.apply();

                editText.setEnabled(true);
                editText.setText(genealogyValue);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());

                // Both object kinds store genealogyValue as description; the genealogy id is kept
                // as internal id, and Search sends the description.
                if (finalObj ==0)
                    scc.setDescription(genealogyValue);

                if (finalObj ==1)
                    scc.setDescription(genealogyValue);

                scc.setInternalId(genealogyID);
                scc.setCode("");
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setObjectType(from);
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);
            }

            @Override
            public void genealogyValueSelectedCancel() {
                editText.setEnabled(true);

                editor = sharedpreferences.edit();
                editor.putInt("GenealogySelected", -1);
                editor.apply();
            }
        });
        pd.dismiss();
    }

    @Override
    public void getGenealogyError(String errorMessage) {
        pd.dismiss();
    }

    /**
     * Opens the LOV list for a custom property; Search later sends the selected internal id for
     * LOV type 1 and the text for type 2.
     */
    @Override
    public void getCustompropertyResponse(CustomPropertyLOVResponse customPropertyLOVResponse) {
        searchCustomClasstemp.clear();
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                searchCustomClasstemp.add(searchCustomClassList.get(i));
            }
        }
        CustomPropertySingleLovDialog customPropertyLovListDialog;
        final EditText editText = (EditText) findViewById(commonEdittextIdKeeper);
        // LOV type 2 uses the constructor that also takes 1.0f and the LOV type; other types use
        // the five-argument one with 1.
        if (searchCriterionGlobal.getLovType() == 2) {
            customPropertyLovListDialog = new CustomPropertySingleLovDialog(customPropertyLOVResponse.getCustomPropertyLOVValues(), AdvancedSearch.this, searchCriterionGlobal.getCriteriaName(), searchCustomClasstemp, 1.0f, searchCriterionGlobal.getLovType());
        } else {
            customPropertyLovListDialog = new CustomPropertySingleLovDialog(customPropertyLOVResponse.getCustomPropertyLOVValues(), AdvancedSearch.this, searchCriterionGlobal.getCriteriaName(), searchCustomClasstemp, 1);
        }
        customPropertyLovListDialog.setCancelable(false);
        customPropertyLovListDialog.setCanceledOnTouchOutside(false);

        customPropertyLovListDialog.show();
        customPropertyLovListDialog.customPropertySingleLovDialogListener(new CustomPropertySingleLovListener() {
            @Override
            public void customPropertySingleLovDialogValue(String customPropertyLovValue, int customPropertyInternalId) {
                // The chosen text is shown and stored as description, with its id as internal id.
                editText.setEnabled(true);
                editText.setText(customPropertyLovValue);
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
                SearchCustomClass scc = new SearchCustomClass();
                scc.setCaption(searchCriterionGlobal.getCriteriaName());
                scc.setDescription(customPropertyLovValue);
                scc.setInternalId(customPropertyInternalId);
                scc.setCode("");
                scc.setObjectType(from);
                scc.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                scc.setIsLov(searchCriterionGlobal.getLovType());
                scc.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                scc.setRangeType(searchCriterionGlobal.getRangeType());
                scc.setDataType(searchCriterionGlobal.getCriteriaDataType());
                scc.setEditTextId(commonEdittextIdKeeper);
                searchCustomClassList.add(scc);

            }

            @Override
            public void customPropertySingleLovDialogCncel() {
                editText.setEnabled(true);
            }
        });
        pd.dismiss();
    }

    @Override
    public void getCustomPropertyResponseError(String errorMessage) {
        pd.dismiss();
    }
    /**
     * First half of the ORDER_NO chain: the security setting is stored, then the project list is
     * requested and getSearchObjectResponse opens the chooser.
     */
    @Override
    public void getEnableProjectSecurityResponse(EnableProjectSecurityResponse enableProjectSecurityResponse) {
        try {
            // The block below runs only when showError returns true for the response's error
            // message; otherwise only the progress dialog is dismissed.
            if (commonService.showError(enableProjectSecurityResponse.getErrorMsg(), AdvancedSearch.this)) {
                // A value of 1 sets DocumentAddProjectEnabled, which the Search button and the
                // Cancel confirmation later remove.
                if (enableProjectSecurityResponse.getEnableProjectSecurity() == 1) {
                    editor = sharedpreferences.edit();
                    editor.putBoolean("DocumentAddProjectEnabled", true);
                    editor.apply();
                }
                projectSecurityEnabled = enableProjectSecurityResponse.getEnableProjectSecurity();
                // The dialog is dismissed and shown again around the second request, so it stays
                // up until the project list arrives.
                pd.dismiss();
                documentAddPresenter = new DocumentAddPresenter(this);
                documentAddPresenter.getSearchObjectPre();
                pd.show();
            } else {
                pd.dismiss();
            }
        } catch (Exception e) {
            // An exception here is only logged.
            Log.d("e", e.toString());
        }
    }

    /**
     * Opens the right input for a row. It stores the row's EditText id and criterion in fields
     * first, because server-backed choosers answer asynchronously through the response handlers
     * above. Date rows get a date picker, standard fields are routed by field name, and custom
     * properties get a number picker or a LOV request.
     */
    public void controlOpener(final SearchCriterion searchCriterionp, final int id) {

        commonEdittextIdKeeper = id;
        searchCriterionGlobal = searchCriterionp;

        if (searchCriterionp.getCriteriaDataType() == 3) {

            // The picker opens on today's date. The local names are crossed, but mDay holds the
            // year and fills the year parameter, and mYear holds the day and fills the day
            // parameter.
            int mYear = calendar.get(Calendar.DAY_OF_MONTH);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.YEAR);

            DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is 0-based, so it indexes both arrays directly. For monthOfYear
                    // 2, day 5 and year Y the row shows "Mar-5-Y" and the entry stores "Y/3/5".
                    String[] monthsShort = new String[]{"Jan", "Feb", "Mar", "Apr",
                            "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

                    Integer[] monthsShort2 = new Integer[]{1, 2, 3, 4,
                            5, 6, 7, 8, 9, 10, 11, 12};

                    String selectedDate = monthsShort[monthOfYear] + "-" + dayOfMonth + "-" + year;
                    String selectedDate2 = year + "/" + monthsShort2[monthOfYear] + "/" + dayOfMonth;
                    ((EditText) findViewById(id)).setText(selectedDate);

                    // matching entries are replaced by null markers, which are removed afterwards
                    if (searchCriterionGlobal.getLovType() == 0) {
                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                    && searchCustomClassList.get(i).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                    && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                    } else
                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName())
                                    && searchCustomClassList.get(i).getRangeType().equals(searchCriterionGlobal.getRangeType())
                                    && (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from))) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                    Log.d("val=", "" + searchCriterionGlobal.getRangeType());

                    while (searchCustomClassList.remove(null)) ;


                    // The slash form goes into the description, which Search sends; the month-name
                    // form goes into the code, which showSearch shows for date rows.
                    SearchCustomClass searchCustomClass = new SearchCustomClass();
                    searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                    searchCustomClass.setDescription(selectedDate2);
                    searchCustomClass.setInternalId(-1);
                    searchCustomClass.setCode(selectedDate);
                    searchCustomClass.setObjectType(from);
                    searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                    searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                    searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                    searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                    searchCustomClass.setEditTextId(id);
                    searchCustomClassList.add(searchCustomClass);
                }
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, ondate, mDay, mMonth, mYear);
            datePickerDialog.show();
        } else if ((searchCriterionp.getIsCustomProperty() == 0)) {
            // Fresh presenters are created each time a chooser opens.
            documentAddPresenter = new DocumentAddPresenter(this);
            advancedSearchPresenter = new AdvancedSearchPresenter(this);
            // Without a connection nothing opens, not even the local fixed lists below.
            if (!commonService.checkConnection()) {
                commonService.showToast(this.getString(R.string.Str_Show_Toast_Error), this);
            } else {

                if (searchCriterionp.getCriteriaFieldName().equals("AREA_CODE") ||
                        searchCriterionp.getCriteriaFieldName().equals("AREA_DESCRIPTION")) {
                    // With no project chosen, projectGlobal is -2.
                    documentAddPresenter.GetAreaCodePre(projectGlobal);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("ORDER_NO")) {
                    // ORDER_NO starts a two-step chain: the security check answers in
                    // getEnableProjectSecurityResponse, which then requests the projects.
                    documentAddPresenter.getEnabledProjectSecurity();
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("GROUP_CODE") || searchCriterionp.getCriteriaFieldName().equals("SYSTEM_CODE")
                        || searchCriterionp.getCriteriaFieldName().equals("GROUP_DESC")) {
                    documentAddPresenter.GetSystemPre(projectGlobal);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("STATUS_DESC") || searchCriterionp.getCriteriaFieldName().equals("STATUS_CODE")) {
                    // Life-cycle statuses are requested for the current project with an empty
                    // second argument.
                    documentAddPresenter.GetLifeCycleStatusPre(projectGlobal, "");
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("SHT_DESC")) {
                    documentAddPresenter.getSheetSizePre();
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("APR_REQ_CODE") || searchCriterionp.getCriteriaFieldName().equals("APR_REQ_DESC")) {
                    documentAddPresenter.getApprovalrequirementCodePre(projectGlobal);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("APP_STAT_CODE") ||
                        searchCriterionp.getCriteriaFieldName().equals("APP_STATUS_DESCRIPTION")) {
                    // Approval statuses take 0, the current project and objectType, which stays 0.
                    advancedSearchPresenter.getApprovalStatusPre(0, projectGlobal, objectType);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("INT_APPR_STATUS_CODE") ||
                        searchCriterionp.getCriteriaFieldName().equals("INTR_STAT_DESC")) {
                    // Internal approval statuses are requested with the fixed arguments 0 and -2,
                    // not the current project.
                    advancedSearchPresenter.getInternalApprovalPre(0, -2);

                    pd.show();
                }
                // All user-type fields share one user list request.
                if (searchCriterionp.getCriteriaFieldName().equals("COUT_BY") || searchCriterionp.getCriteriaFieldName().equals("LAST_EDITED_BY") ||
                        searchCriterionp.getCriteriaFieldName().equals("CREATED_BY") || searchCriterionp.getCriteriaFieldName().equals("OBSOLETE_BY") ||
                        searchCriterionp.getCriteriaFieldName().equals("REPLY_RECEIVED_BY") || searchCriterionp.getCriteriaFieldName().equals("REPLAY_EXPECTED_FROM") ||
                        searchCriterionp.getCriteriaFieldName().equals("TO_BE_REPLIED_BY") || searchCriterionp.getCriteriaFieldName().equals("LAST_EDITED_BY_ATTACH") ||
                        searchCriterionp.getCriteriaFieldName().equals("RELEASED_BY") || searchCriterionp.getCriteriaFieldName().equals("APPROVED_BY") ||
                        searchCriterionp.getCriteriaFieldName().equals("REVOKED_BY")) {
                    advancedSearchPresenter.getUsersPre();
                    pd.show();
                }
                // Origin types serve DOC_ORIGIN_CODE_DESC and any field named DESCR in any letter
                // case.
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_ORIGIN_CODE_DESC") || searchCriterionp.getCriteriaFieldName().equalsIgnoreCase("DESCR")) {
                    advancedSearchPresenter.getOriginPre();
                    pd.show();
                }


                // GenealogySelected is reset before the tree is requested. Document genealogy asks
                // for object 0 and task genealogy for object 1, each with "Parent" and two nulls.
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_GENEALOGY_STRING") || searchCriterionp.getCriteriaFieldName().equals("GENEALOGY_STRING")) {
                    editor = sharedpreferences.edit();
                    editor.putInt("GenealogySelected", -1);
                    editor.apply();

                    advancedSearchPresenter.getGenealogy(0, 0, "Parent", null, null);
                    pd.show();
                }
                if (searchCriterionp.getCriteriaFieldName().equals("TASK_GENEALOGY_STRING")) {
                    editor = sharedpreferences.edit();
                    editor.putInt("GenealogySelected", -1);
                    editor.apply();
                    advancedSearchPresenter.getGenealogy(1, 0, "Parent", null, null);
                    pd.show();
                }
                // The remaining fields use fixed lists built here, with no request and no progress
                // dialog. Ageing priority offers High, Medium and Low with ids 1, 2 and 3.
                if (searchCriterionp.getCriteriaFieldName().equals("AGEING_DAYS_PRIORITY")) {

                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue(getString(R.string.Str_High));
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue(getString(R.string.Str_Medium));
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue(getString(R.string.Str_Low));
                    statuses.add(DocTaskStatus);

                    // The current entries for this field are passed as the dialog's existing
                    // selection.
                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    // The row stays disabled while the dialog is open.
                    editText.setEnabled(false);
                    singleItemDialog.show();
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            // The choice replaces this field's entry; Search sends the internal
                            // id, so a Medium pick becomes "2".
                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // Yes/No fields get ids 1 and 2; Search sends the id, so Yes becomes "1".
                if (searchCriterionp.getCriteriaFieldName().equals("CONTAINS_SPECTER") || searchCriterionp.getCriteriaFieldName().equals("CONTAINS_ATTACHMENT") ||
                        searchCriterionp.getCriteriaFieldName().equals("CONTAINS_CLIENT_COMMENT") || searchCriterionp.getCriteriaFieldName().equals("CONTAINS_MARKUP") ||
                        searchCriterionp.getCriteriaFieldName().equals("CONTAINS_COMMENT") || searchCriterionp.getCriteriaFieldName().equals("CONTAINS_SQUADCHECK") ||
                        searchCriterionp.getCriteriaFieldName().equals("IS_REPLIED") || searchCriterionp.getCriteriaFieldName().equals("OBSOLETE_STATUS") ||
                        searchCriterionp.getCriteriaFieldName().equals("RPLY_REQ") || searchCriterionp.getCriteriaFieldName().equals("IS_SUMMARY") ||
                        searchCriterionp.getCriteriaFieldName().equals("REV_REQ_INTERNAL")) {
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Yes");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue("No");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }


                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);


                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // Correspondence direction uses id 0 for Incoming and 1 for Outgoing.
                if (searchCriterionp.getCriteriaFieldName().equals("CORRESPONDENCE_TYPE")) {

                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(0);
                    DocTaskStatus.setValue("Incoming");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Outgoing");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();
                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }
                // Document status ids are 0, 1, 3 and 4 as listed; Search sends the id of the
                // chosen one.
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_STATUS")) {
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(0);
                    DocTaskStatus.setValue("Work In Progress");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Issued");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue("Released");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(4);
                    DocTaskStatus.setValue("Obsolete");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();

                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // Document type ids are 1, 2, 3 and 5 as listed.
                if (searchCriterionp.getCriteriaFieldName().equals("DOC_TYPE")) {

                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Main Document");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue("Correspondence");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue("Squad Check Comment");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(5);
                    DocTaskStatus.setValue("Client Comment");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();

                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }

                // Task status ids run from 0 for Unscheduled to 4 for Completed.
                if (searchCriterionp.getCriteriaFieldName().equals("STATUS")) {
                    List<DocTaskStatus> statuses = new ArrayList<>();
                    DocTaskStatus DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(0);
                    DocTaskStatus.setValue("Unscheduled");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(1);
                    DocTaskStatus.setValue("Scheduled");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(2);
                    DocTaskStatus.setValue("Work In Progress");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(3);
                    DocTaskStatus.setValue("Issued");
                    statuses.add(DocTaskStatus);
                    DocTaskStatus = new DocTaskStatus();
                    DocTaskStatus.setId(4);
                    DocTaskStatus.setValue("Completed");
                    statuses.add(DocTaskStatus);

                    searchCustomClasstemp.clear();
                    for (int i = 0; i < searchCustomClassList.size(); i++) {
                        if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                            searchCustomClasstemp.add(searchCustomClassList.get(i));
                        }
                    }

                    singleItemDialog = new SingleItemDialog(this, statuses, null, searchCustomClasstemp, searchCriterionGlobal.getCriteriaName());
                    singleItemDialog.setCanceledOnTouchOutside(false);
                    singleItemDialog.setCancelable(false);
                    EditText editText = (EditText) findViewById(id);
                    editText.setEnabled(false);
                    singleItemDialog.show();

                    singleItemDialog.setSingleItemDialogListener(new SingleItemDialogListener() {
                        @Override
                        public void singleItemDialogValue(String val, int id) {

                            editText.setEnabled(true);
                            editText.setText(val);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }

                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(id);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void singleItemDialogCancel() {
                            editText.setEnabled(true);
                        }
                    });
                }
                // The percentage fields use a number picker seeded with the row's current text;
                // the two fields pass different size arguments. The chosen value replaces the
                // entry with internal id -1.
                if (searchCriterionp.getCriteriaDataType() == 2 && searchCriterionp.getCriteriaType() == 4 &&
                        (searchCriterionp.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") || searchCriterionp.getCriteriaFieldName().equals("PERCENT_COMPLETED"))) {
                    EditText editText = (EditText) findViewById(id);
                    NumberPickerDialog numberPickerDialog = null;
                    if (searchCriterionp.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT")) {
                        numberPickerDialog = new NumberPickerDialog(this, 7, 4, searchCriterionp.getCriteriaName(), editText.getText().toString());
                    }
                    if (searchCriterionp.getCriteriaFieldName().equals("PERCENT_COMPLETED")) {
                        numberPickerDialog = new NumberPickerDialog(this, 11, 8, searchCriterionp.getCriteriaName(), editText.getText().toString());
                    }
                    numberPickerDialog.setCancelable(false);
                    numberPickerDialog.show();
                    editText.setEnabled(false);
                    numberPickerDialog.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                        @Override
                        public void numberpickerdialogvalue(String val) {

                            editText.setText(val);
                            editText.setEnabled(true);

                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                        searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    searchCustomClassList.remove(i);
                                    searchCustomClassList.add(i, null);
                                }
                            }
                            while (searchCustomClassList.remove(null)) ;

                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(-1);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                        @Override
                        public void numberpickerdialogCanceled() {
                            editText.setEnabled(true);
                        }
                    });
                }
            }
        } else {
            // Custom properties. Numeric ones without a LOV open a number picker sized from the
            // criterion's field size and decimal size and seeded with the current text.
            EditText editText = (EditText) findViewById(id);
            if ((searchCriterionp.getCriteriaDataType() == 2 || searchCriterionp.getCriteriaDataType() == 0) && searchCriterionp.getLovType() == 0) {
                NumberPickerDialog numberPickerDialogProperties = new NumberPickerDialog(this, searchCriterionGlobal.getCriteriaFieldSize(), searchCriterionp.getCriteriaFieldDecimalSize(),
                        searchCriterionp.getCriteriaName(), editText.getText().toString());
                numberPickerDialogProperties.setCanceledOnTouchOutside(false);
                numberPickerDialogProperties.setCancelable(false);
                numberPickerDialogProperties.show();
                editText.setEnabled(false);
                numberPickerDialogProperties.setNumberPickerDialogListener(new NumberPickerDialogListener() {
                    @Override
                    public void numberpickerdialogvalue(String val) {

                        editText.setText(val);
                        editText.setEnabled(true);

                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                    searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                        while (searchCustomClassList.remove(null)) ;
                        // An empty value leaves the field with no entry, so it drops out of the
                        // search.
                        if (!val.equalsIgnoreCase("")) {
                            SearchCustomClass searchCustomClass = new SearchCustomClass();
                            searchCustomClass.setCaption(searchCriterionGlobal.getCriteriaName());
                            searchCustomClass.setDescription(val);
                            searchCustomClass.setInternalId(-1);
                            searchCustomClass.setCode("");
                            searchCustomClass.setObjectType(from);
                            searchCustomClass.setIsCustom(searchCriterionGlobal.getIsCustomProperty());
                            searchCustomClass.setIsLov(searchCriterionGlobal.getLovType());
                            searchCustomClass.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                            searchCustomClass.setRangeType(searchCriterionGlobal.getRangeType());
                            searchCustomClass.setDataType(searchCriterionGlobal.getCriteriaDataType());
                            searchCustomClass.setEditTextId(id);
                            searchCustomClassList.add(searchCustomClass);
                        }

                    }

                    // Cancelling also removes any entry for this field and object type, then
                    // re-enables the row.
                    @Override
                    public void numberpickerdialogCanceled() {
                        int decimalsearch = searchCriterionp.getCriteriaFieldDecimalSize();
                        for (int i = 0; i < searchCustomClassList.size(); i++) {
                            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterionGlobal.getCriteriaFieldName()) &&
                                    searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                searchCustomClassList.remove(i);
                                searchCustomClassList.add(i, null);
                            }
                        }
                        while (searchCustomClassList.remove(null)) ;

                        editText.setEnabled(true);
                    }
                });
            }
            // LOV properties request their values; the answer arrives in
            // getCustompropertyResponse.
            if (searchCriterionp.getLovType() == 1 || searchCriterionp.getLovType() == 2) {
                documentAddPresenter = new DocumentAddPresenter(this);
                advancedSearchPresenter = new AdvancedSearchPresenter(this);
                if (!commonService.checkConnection()) {
                    commonService.showToast(this.getString(R.string.Str_Show_Toast_Error), this);
                } else {

                    MobileObjectFieldSettings mofs = new MobileObjectFieldSettings();
                    mofs.setFieldName(searchCriterionGlobal.getCriteriaFieldName());
                    mofs.setClassId(0);
                    // Apart from mofs and the object type (1 for Task, otherwise 0), the arguments
                    // are fixed: 0, -2, 0, 0.
                    documentAddPresenter.getCustomPropertyLov(mofs, 0, from.equalsIgnoreCase("Task") ? 1 : 0, -2, 0, 0);
                    pd.show();
                }
            }
        }


    }

    /**
     * Empties the row and removes its entry from both lists. setText("") also runs the
     * TextWatcher, which for typed rows removes the same entry. For ORDER_NO the project is
     * forgotten and every project-dependent row is cleared too.
     */
    public void clearData(final SearchCriterion searchCriterion, final int id) {
        EditText editText = (EditText) findViewById(id);
        editText.setText("");

        if (searchCriterion.getCriteriaFieldName().equalsIgnoreCase("ORDER_NO")) {
            boolean criteria_flag = false;
            // projectGlobal goes back to -2, so later area, system, status and approval lookups
            // run without a project.
            projectGlobal = -2;
            for (int i = 0; i < searchCustomClassList.size(); i++) {
                if (searchCustomClassList.get(i).getFieldName().equalsIgnoreCase(searchCriterion.getCriteriaFieldName())) {
                    criteria_flag = true;
                }
            }
            // The dependent fields are cleared only when the main list holds an entry whose field
            // name equals the criterion's field name, ignoring case.
            if (criteria_flag) {
                // Entries are replaced by null and then removed, so the indices stay valid while looping
                for (int i = 0; i < searchCustomClasstemp.size(); i++) {
                    if ((searchCustomClasstemp.get(i).getFieldName().equals("APR_REQ_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("APR_REQ_DESC") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("APP_STAT_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("APP_STATUS_DESCRIPTION") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("GROUP_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("SYSTEM_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("GROUP_DESC") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("STATUS_DESC") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("STATUS_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("AREA_CODE") ||
                            searchCustomClasstemp.get(i).getFieldName().equals("AREA_DESCRIPTION"))
                            && searchCustomClasstemp.get(i).getRangeType().equals(searchCriterion.getRangeType())
                            && searchCustomClasstemp.get(i).getObjectType().equalsIgnoreCase(from)
                            ) {
                        searchCustomClasstemp.remove(i);
                        searchCustomClasstemp.add(i, null);
                    }
                }
                while (searchCustomClasstemp.remove(null)) ;

                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if ((searchCustomClassList.get(i).getFieldName().equals("APR_REQ_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("APR_REQ_DESC") ||
                            searchCustomClassList.get(i).getFieldName().equals("APP_STAT_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("APP_STATUS_DESCRIPTION") ||
                            searchCustomClassList.get(i).getFieldName().equals("GROUP_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("SYSTEM_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("GROUP_DESC") ||
                            searchCustomClassList.get(i).getFieldName().equals("STATUS_DESC") ||
                            searchCustomClassList.get(i).getFieldName().equals("STATUS_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("AREA_CODE") ||
                            searchCustomClassList.get(i).getFieldName().equals("AREA_DESCRIPTION"))
                            && searchCustomClassList.get(i).getRangeType().equals(searchCriterion.getRangeType())
                            && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)
                            ) {
                        // Each dependent row is found through the EditText id stored on its entry
                        // and emptied.
                        EditText editText1 = (EditText) findViewById(searchCustomClassList.get(i).getEditTextId());
                        editText1.setText("");
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                while (searchCustomClassList.remove(null)) ;
            }
        }
        // Custom numeric rows stay non-focusable so a tap keeps opening the number picker.
        if ((searchCriterion.getCriteriaDataType() == 2 || searchCriterion.getCriteriaDataType() == 0)
                && searchCriterion.getIsCustomProperty() == 1 && searchCriterion.getLovType() == 0) {

            if (editText.getText().toString().equalsIgnoreCase("")) {
                int decimal = searchCriterion.getCriteriaFieldDecimalSize();
            }
            editText.setFocusable(false);
        }
        // The percentage rows show "0.0" after clearing; the TextWatcher skips these rows, so no
        // entry is created for that text.
        if (searchCriterion.getCriteriaDataType() == 2 && searchCriterion.getCriteriaType() == 4) {
            if (searchCriterion.getCriteriaFieldName().equals("CONTRIBUTION_TO_PROJECT") ||
                    searchCriterion.getCriteriaFieldName().equals("PERCENT_COMPLETED")) {
                editText.setText("0.0");
                editText.setFocusable(false);
            }
        }

        // The scratch selection list is cleaned the same way.
        for (int i = 0; i < searchCustomClasstemp.size(); i++) {
            if (searchCustomClasstemp.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName())
                    && searchCustomClasstemp.get(i).getRangeType().equals(searchCriterion.getRangeType())
                    && searchCustomClasstemp.get(i).getObjectType().equalsIgnoreCase(from)
                    ) {
                searchCustomClasstemp.remove(i);
                searchCustomClasstemp.add(i, null);
            }
        }
        while (searchCustomClasstemp.remove(null)) ;

        // Entries are matched by field name, range type and object type, so an entry for the same
        // field with a different range type is kept.
        for (int i = 0; i < searchCustomClassList.size(); i++) {
            if (searchCustomClassList.get(i).getFieldName().equals(searchCriterion.getCriteriaFieldName())
                    && searchCustomClassList.get(i).getRangeType().equals(searchCriterion.getRangeType())
                    && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)
                    ) {
                searchCustomClassList.remove(i);
                searchCustomClassList.add(i, null);
            }
        }
        while (searchCustomClassList.remove(null)) ;
    }

    /**
     * This screen ignores the genealogy callbacks; a failed project-security request only
     * dismisses the progress dialog.
     */
    @Override
    public void getGenealogyResponseChild(GenealogyListResponse response, final SearchTreeItemHolder.IconTreeItem2 value, final TreeNode this_node) {

    }

    /**
     * Without the security answer the project list is not requested; only the progress dialog is
     * dismissed.
     */
    @Override
    public void getEnableProjectSecurityError(String message) {
        pd.dismiss();
    }

    @Override
    public void getGenealogyErrorChild(String message) {

    }
}
