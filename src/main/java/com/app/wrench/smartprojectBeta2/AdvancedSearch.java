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

/**
 * Advanced search screen for either Documents or Tasks, chosen by the "From" extra. It restores
 * saved criteria, or loads them through the presenter. On search it turns the selections for the
 * current object type into three criteria lists and opens Search with them.
 */
public class AdvancedSearch extends BaseActivityNavigation implements AdvancedSearchView {
    LinearLayout linear_random_search_attachment, linear_random_search_attachment_inner;
    TransparentProgressDialog pd;
    ImageView img_tick_search;
    TextView txt_clear_search;
    Button search_btn_cancel, search_btn_search;
    int commonEdittextIdKeeper, objectType = 0, projectSecurityEnabled = 0;
    CommonService commonService;
    AdvancedSearchPresenter advancedSearchPresenter;
    Calendar calendar;
    ExistingAttachCustom existingAttachCustom;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    List<SearchCustomClass> searchCustomClasstemp, searchCustomClassList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCriterion> searchCriterionListtemp;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    ActionBar actionbar;
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    String from;
    int projectGlobal = -2;
    String fromGlobal;
    SharedPreferences.Editor editor;
    SearchCriterion searchCriterionGlobal;
    DocumentAddPresenter documentAddPresenter;
    String previousSearchObjectType, project_number, order_id;

    SingleItemDialog singleItemDialog;
    SingleSelcetionDialogTwoSection singleSelcetionDialogTwoSection;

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
            from = extras.getString("From");
            // fromGlobal defaults to the empty string. Any non-empty value means global entry, and
            // from is then treated as "Document" below.
            fromGlobal = extras.getString("FromGlobal", "");
            existingAttachCustom = (ExistingAttachCustom) getIntent().getSerializableExtra("ExisttingAttachCustom");
        }
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);

        order_id = sharedpreferences.getString("order_id_shrd_doc", "");
        project_number = sharedpreferences.getString("project_number_shrd_doc", "");

        // An attachment context without a From value is treated as absent.
        if (existingAttachCustom != null && existingAttachCustom.getFrom() == null) {
            existingAttachCustom = null;
        }
        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE);
        img_tick_search = (ImageView) findViewById(R.id.img_tick_search);
        txt_clear_search = (TextView) findViewById(R.id.txt_clear_search);
        // The tick icon is tinted with the page header colour.
        img_tick_search.setColorFilter(ContextCompat.getColor(AdvancedSearch.this, R.color.page_header), PorterDuff.Mode.SRC_IN);
        linear_random_search_attachment = (LinearLayout) findViewById(R.id.linear_random_search_attachment);
        linear_random_search_attachment_inner = (LinearLayout) findViewById(R.id.linear_random_search_attachment_inner);
        search_btn_cancel = (Button) findViewById(R.id.search_btn_cancel);
        search_btn_search = (Button) findViewById(R.id.search_btn_search);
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
        // Global entry always searches documents, whatever "From" held.
        if (!fromGlobal.equals("")) {
            from = "Document";
        }
        // Document and Task criteria are cached under separate keys, so switching the object type
        // never mixes their field lists.
        if (from.equalsIgnoreCase("Document")) {
            String json = sharedpreferences.getString("searchCriterionListtemp", null);
            Type type = new TypeToken<List<SearchCriterion>>() {
            }.getType();
            // Gson returns null for a missing (null) JSON string. That case is handled by the
            // outer else below.
            searchCriterionListtemp = gson.fromJson(json, type);
        }
        if (from.equalsIgnoreCase("Task")) {
            String json = sharedpreferences.getString("searchCriterionListtemp_task", null);
            Type type = new TypeToken<List<SearchCriterion>>() {
            }.getType();
            searchCriterionListtemp = gson.fromJson(json, type);
        }
        String json = sharedpreferences.getString("searchCustomClassList", null);
        Type type = new TypeToken<List<SearchCustomClass>>() {
        }.getType();
        // The shared selection list falls back to an empty list when nothing was saved yet.
        searchCustomClassList = gson.fromJson(json, type);
        previousSearchObjectType = sharedpreferences.getString("currentSearchObject", "");

        if (searchCustomClassList == null) {
            searchCustomClassList = new ArrayList<>();
        }


        // A non-empty cached criteria list is shown without a network call. An empty list leads to
        // a fresh request.
        if (searchCriterionListtemp != null) {
            if (searchCriterionListtemp.size() > 0) {
                showSearch("Load");
            } else {
                advancedSearchPresenter = new AdvancedSearchPresenter(this);
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), AdvancedSearch.this);
                } else {
                    // The document criteria (0) are requested for Document, and also when any of
                    // the three existing-document flags is set. Task criteria use 1.
                    if (from.equals("Document") || sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false) || sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        advancedSearchPresenter.getSearchObjectCriteris(0);
                    }
                    if (from.equals("Task")) {
                        advancedSearchPresenter.getSearchObjectCriteris(1);
                    }

                    // The progress dialog is shown only after a request was actually issued. With
                    // no connection only the toast appears.
                    pd.show();

                }
            }
        } else {
            // A missing cache is replaced with an empty list before requesting, so later
            // serialization writes a list instead of null.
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
        txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no focused view, a new View is used only to supply a window token. This
                // keeps the keyboard call from running on null.
                View view = AdvancedSearch.this.getCurrentFocus();
                if (view == null) {
                    view = new View(AdvancedSearch.this);
                }
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // Matching entries are replaced with null instead of removed, so the indices don't
                // shift while the loop runs. Removing at i would skip the entry that slides into
                // i. For example, with from = "Document", [Doc A, Task B, Doc C] becomes [null,
                // Task B, null].
                for (int i = 0; i < searchCustomClassList.size(); i++) {
                    if (searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                        searchCustomClassList.remove(i);
                        searchCustomClassList.add(i, null);
                    }
                }
                // List.remove(Object) drops one null per call and returns false once none are
                // left. So [null, Task B, null] ends as [Task B]. Entries of the other object type
                // are kept.
                while (searchCustomClassList.remove(null)) {
                    // remove null values
                }
                // Clear removes only the current object type's selections and then redraws the
                // form.
                showSearch("Clear");
            }
        });
        search_btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!commonService.checkConnection()) {
                    commonService.showToast(getString(R.string.Str_Show_Toast_Error), AdvancedSearch.this);
                } else {
                    String strCustomClassList;
                    Log.d("t", searchCustomClassList + "");
                    // The current selections are persisted before the empty check below. They are
                    // saved even when the search is rejected with a toast.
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
                    // One shared list holds the selections of every object type, with each entry
                    // tagged by getObjectType(). Storing the whole list keeps the other type's
                    // selections intact.
                    strCustomClassList = gson.toJson(searchCustomClassList);
                    editor.putString("searchCustomClassList", strCustomClassList);
                    editor.putString("currentSearchObject", from);
                    // apply() updates the in-memory preferences at once and writes to disk later.
                    // The next screen can read these keys right away.
                    editor.apply();
                    int list_size = 0;
                    // A search goes ahead only if at least one stored entry belongs to the current
                    // object type. Selections made only for the other type count as empty here.
                    if (searchCustomClassList.size() == 0) {
                        commonService.showToast(getString(R.string.Str_Enter_Valid_Data), AdvancedSearch.this);
                    } else {
                        for (SearchCustomClass scc : searchCustomClassList) {
                            if (scc.getObjectType().equalsIgnoreCase(from)) {
                                list_size += 1;
                            }
                        }
                        // The current type has no entries, so the same toast is shown as for an
                        // empty list.
                        if (list_size == 0) {
                            commonService.showToast(getString(R.string.Str_Enter_Valid_Data), AdvancedSearch.this);
                        } else {
                            editor = sharedpreferences.edit();
                            // This preference key is dropped on every accepted search.
                            editor.remove("DocumentAddProjectEnabled");
                            editor.apply();
                            // The output lists are cleared before rebuilding, so each pressed
                            // search sends only the entries of the current list.
                            searchCriteriaDetailsList.clear();
                            searchCustomCriteriaDetailsList.clear();
                            searchCustomLovCriteriaDetailsList.clear();
                            for (int i = 0; i < searchCustomClassList.size(); i++) {
                                // Custom fields are checked in this order: isLov 1, isLov 2,
                                // rangeType 1, rangeType 2, then rangeType 0 with dataType 1, and
                                // otherwise operator 0. An LOV field therefore takes its LOV
                                // mapping whatever its rangeType is. Only isLov 1 goes to the LOV
                                // list, and it sends the internal id rather than the description.
                                if (searchCustomClassList.get(i).getIsCustom() == 1 && searchCustomClassList.get(i).getObjectType().equalsIgnoreCase(from)) {
                                    if (searchCustomClassList.get(i).getIsLov() == 1) {
                                        SearchCustomLovCriteriaDetails searchCustomCriteriaDetails = new SearchCustomLovCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                        searchCustomCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getInternalId() + "");
                                        searchCustomCriteriaDetails.setOperator(0);
                                        searchCustomCriteriaDetails.setProcessID(1);
                                        searchCustomCriteriaDetails.setRangeId(0);
                                        searchCustomLovCriteriaDetailsList.add(searchCustomCriteriaDetails);
                                    } else if (searchCustomClassList.get(i).getIsLov() == 2) {
                                        SearchCustomCriteriaDetails searchCustomCriteriaDetails = new SearchCustomCriteriaDetails();
                                        searchCustomCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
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
                                        // Fields in this list skip every branch below and end up
                                        // in the final else. That else sends the code with
                                        // operator 0.
                                        if (!searchCustomClassList.get(i).getFieldName().equals("COUT_BY") && !searchCustomClassList.get(i).getFieldName().equals("LAST_EDITED_BY") && !searchCustomClassList.get(i).getFieldName().equals("CREATED_BY") && !searchCustomClassList.get(i).getFieldName().equals("OBSOLETE_BY") && !searchCustomClassList.get(i).getFieldName().equals("REPLY_RECEIVED_BY") && !searchCustomClassList.get(i).getFieldName().equals("REPLAY_EXPECTED_FROM") && !searchCustomClassList.get(i).getFieldName().equals("TO_BE_REPLIED_BY") && !searchCustomClassList.get(i).getFieldName().equals("LAST_EDITED_BY_ATTACH") && !searchCustomClassList.get(i).getFieldName().equals("RELEASED_BY") && !searchCustomClassList.get(i).getFieldName().equals("APPROVED_BY") && !searchCustomClassList.get(i).getFieldName().equals("REVOKED_BY")) {
                                            // COUT_MCID sends the description with operator 8.
                                            if (searchCustomClassList.get(i).getFieldName().equals("COUT_MCID")) {
                                                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                searchCriteriaDetails.setOperator(8);
                                                searchCriteriaDetails.setProcessID(1);
                                                searchCriteriaDetails.setRangeId(0);
                                                searchCriteriaDetailsList.add(searchCriteriaDetails);
                                            } else if (!searchCustomClassList.get(i).getFieldName().equals("CONTAINS_SPECTER") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_ATTACHMENT") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_CLIENT_COMMENT") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_MARKUP") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_COMMENT") && !searchCustomClassList.get(i).getFieldName().equals("CONTAINS_SQUADCHECK") && !searchCustomClassList.get(i).getFieldName().equals("IS_REPLIED") && !searchCustomClassList.get(i).getFieldName().equals("OBSOLETE_STATUS") && !searchCustomClassList.get(i).getFieldName().equals("IS_SUMMARY") && !searchCustomClassList.get(i).getFieldName().equals("AGEING_DAYS_PRIORITY") && !searchCustomClassList.get(i).getFieldName().equals("REV_REQ_INTERNAL") && !searchCustomClassList.get(i).getFieldName().equals("DOC_TYPE") && !searchCustomClassList.get(i).getFieldName().equals("CORRESPONDENCE_TYPE") && !searchCustomClassList.get(i).getFieldName().equals("RPLY_REQ") && !searchCustomClassList.get(i).getFieldName().equals("DOC_STATUS") && !searchCustomClassList.get(i).getFieldName().equals("STATUS")) {
                                                // These code fields end up in the matching else,
                                                // which sends the code with operator 0.
                                                if (!searchCustomClassList.get(i).getFieldName().equals("STATUS_CODE") && !searchCustomClassList.get(i).getFieldName().equals("APR_REQ_CODE") && !searchCustomClassList.get(i).getFieldName().equals("APP_STAT_CODE") && !searchCustomClassList.get(i).getFieldName().equals("INT_APPR_STATUS_CODE")) {
                                                    // The group, area, description and genealogy fields
                                                    // in this list end up in the matching else, which
                                                    // sends the description with operator 0. SYSTEM_CODE
                                                    // and GROUP_DESC are matched case-insensitively, and
                                                    // the other names here are matched exactly.
                                                    if (!searchCustomClassList.get(i).getFieldName().equals("GROUP_CODE") && !searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("SYSTEM_CODE") && !searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("GROUP_DESC") && !searchCustomClassList.get(i).getFieldName().equals("AREA_CODE") && !searchCustomClassList.get(i).getFieldName().equals("AREA_DESCRIPTION") && !searchCustomClassList.get(i).getFieldName().equals("STATUS_DESC") && !searchCustomClassList.get(i).getFieldName().equals("SHT_DESC") && !searchCustomClassList.get(i).getFieldName().equals("APR_REQ_DESC") && !searchCustomClassList.get(i).getFieldName().equals("APP_STATUS_DESCRIPTION") && !searchCustomClassList.get(i).getFieldName().equals("INTR_STAT_DESC") && !searchCustomClassList.get(i).getFieldName().equals("DOC_ORIGIN_CODE_DESC") && !searchCustomClassList.get(i).getFieldName().equals("GENEALOGY_STRING") && !searchCustomClassList.get(i).getFieldName().equals("TASK_GENEALOGY_STRING")) {
                                                        // END_OF_LIFE maps rangeType 2 to operator 5 and
                                                        // rangeType 1 to operator 4. For any other rangeType
                                                        // no operator is set on the object.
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
                                                            // NO_OF_SHEETS is an exact match with operator 0,
                                                            // unlike the other numeric fields.
                                                            if (searchCustomClassList.get(i).getFieldName().equalsIgnoreCase("NO_OF_SHEETS")) {
                                                                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                                                                searchCriteriaDetails.setOperator(0);
                                                                searchCriteriaDetails.setFieldName(searchCustomClassList.get(i).getFieldName());
                                                                searchCriteriaDetails.setProcessID(1);
                                                                searchCriteriaDetails.setRangeId(0);
                                                                searchCriteriaDetails.setFieldValue(searchCustomClassList.get(i).getDescription());
                                                                searchCriteriaDetailsList.add(searchCriteriaDetails);
                                                            } else {
                                                                // The remaining standard fields use the same
                                                                // rangeType mapping as custom fields: 2 gives
                                                                // operator 5, 1 gives operator 4, and anything else
                                                                // gives operator 8.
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
                                                            // CONTRIBUTION_TO_PROJECT and PERCENT_COMPLETED,
                                                            // matched case-insensitively, pick the operator from
                                                            // the text. For example, "12.5" contains a dot and
                                                            // gets operator 1, while "12" gets operator 0.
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
                            Intent intent = new Intent(AdvancedSearch.this, Search.class);
                            // The Search screen receives fromGlobal when it is set, otherwise
                            // from. This holds even though from was forced to "Document" for
                            // global entry.
                            if (fromGlobal.equalsIgnoreCase("")) {
                                intent.putExtra("From", from);
                            } else {
                                intent.putExtra("From", fromGlobal);
                            }
                            Bundle bundle = new Bundle();
                            // These lists were created as ArrayList in onCreate. ArrayList
                            // implements Serializable, which is what the cast relies on.
                            bundle.putSerializable("searchCriteriaDetailsList", (Serializable) searchCriteriaDetailsList);
                            bundle.putSerializable("searchCustomCriteriaDetailsList", (Serializable) searchCustomCriteriaDetailsList);
                            bundle.putSerializable("searchCustomLovCriteriaDetailsList", (Serializable) searchCustomLovCriteriaDetailsList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit2, R.anim.enter2);
                            // The activity finishes after launching Search, so going back does not
                            // return to this screen.
                            finish();
                        }
                    }
                }
            }
        });

        // The tick always reloads criteria from the server and ignores the cached list. The same
        // type rules as onCreate apply.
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
}
