package com.app.wrench.smartprojectBeta2;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ContentSearchValue;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchSortOrder;
import com.app.wrench.smartprojectBeta2.presenter.SearchPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.android.material.snackbar.Snackbar;
import java.util.List;

public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {
    TextView txt_main_search;
    RelativeLayout relative_search_list;
    ProgressBar search_progressBar;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    SearchPresenter searchPresenter;
    CommonService commonService;
    ConnectivityReceiver connectivityReceiver;
    /**
     * 0 selects the document field set and 1 the task field set in initialValues() and
     * performPagination().
     */
    int objectType = 0;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Page numbering starts at 1, and each request asks for pageSize rows. With the defaults that
     * is page 1 with 20 rows.
     */
    int pageNum = 1;
    int pageSize = 20;
    List<SearchDetails> searchDetailsList;
    List<SearchFilterFields> searchFilterFieldsList;
    List<SearchSortOrder> searchSortOrderList;
    List<ContentSearchValue> contentSearchValueList;
    Snackbar snackbar = null;
    TextView textViewSnackBar = null;
    int genealogySetting = 0;
    ExistingAttachCustom existingAttachCustom;
    String from;

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // register connection status listener
            MyApplication.getInstance().setConnectivityListener(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(connectivityReceiver, filter);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        try {
            // The receiver is nulled after unregistering so that a second onPause does not
            // unregister it again. Unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            if (connectivityReceiver != null) {
                // Unregistering happens before super.onPause(), so no connectivity broadcasts
                // reach this activity while it is paused.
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

        // Losing the connection always creates a new indefinite snackbar, anchored to the result
        // list. Regaining it only updates a snackbar that already exists. If none was ever shown,
        // nothing is displayed.
        if (!isConnected) {
            snackbar = Snackbar
                    .make(findViewById(R.id.relative_search_list), message, Snackbar.LENGTH_INDEFINITE);
            View sbView = snackbar.getView();
            textViewSnackBar = sbView.findViewById(R.id.snackbar_text);
            textViewSnackBar.setTextColor(color);
            snackbar.show();
        } else if (snackbar != null) {
            snackbar.setText(message);
            // textViewSnackBar is assigned together with snackbar, so it is non-null whenever this
            // branch runs.
            textViewSnackBar.setTextColor(color);
            new Thread() {
                public void run() {
                    try {
                        // The connected message stays visible for 1000 ms before it is dismissed.
                        // The wait runs on a background thread so the UI thread is not blocked.
                        sleep(1000);
                        snackbar.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely while offline: neither the default handling nor any of the
        // navigation branches below runs until checkConnection() reports a connection.
        if (commonService.checkConnection()) {
            // The default back handling runs before the saved search state is cleared and the next
            // screen is started.
            super.onBackPressed();
            // The branches are checked in this order and only the first match runs, so a leftover
            // document-list flag wins over the task-details flag and over the From extra.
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
                // Extra keys are case-sensitive. This branch sends "Folder_Criteria_id", while the
                // task-details branch sends "Folder_Criteria_Id".
                i.putExtra("Folder_Name", existingAttachCustom.getFolderName());
                i.putExtra("Folder_Number", existingAttachCustom.getFolderNumber());
                i.putExtra("Folder_Criteria_id", existingAttachCustom.getFolder_Criteria_Id());
                startActivity(i);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            } else if (sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false)) {
                // When the search window is enabled, the saved criteria and the task-details flag
                // are kept, so the stored search is still there when this screen is opened again.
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
                // This reopens this same screen in repeat-search mode. The flag is removed first,
                // so a back press from the new instance falls through to the later branches
                // instead of looping here.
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
                // CLEAR_TASK combined with NEW_TASK empties the back stack, so HomePage becomes
                // the root and back from there does not return to this search.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.exit2, R.anim.enter2);
                finish();
            }

        }

    }

    /**
     * This resets the request to the defaults for objectType. The criteria lists and
     * contentSearchValueList are left alone. All list fields must already be non-null, since
     * clear() is called on them.
     */
    public void initialValues() {

        searchDetailsList.clear();
        searchFilterFieldsList.clear();
        searchSortOrderList.clear();
        SearchDetails searchDetails = new SearchDetails();
        // Object type 0 is a document search and 1 is a task search. Any other value still adds
        // one SearchDetails, but its fields are unset and no filter or sort fields are added.
        if (objectType == 0) {
            searchDetails.setProcessID(1);
            searchDetails.setRowCount(pageSize);
            searchDetails.setPageNumber(pageNum);
            searchDetails.setSearchType(0);
            searchDetails.setSearchPurpose(0);
        }
        // Unlike the document case, no search type is set here, so SearchDetails keeps its own
        // default.
        if (objectType == 1) {
            searchDetails.setProcessID(1);
            searchDetails.setRowCount(pageSize);
            searchDetails.setPageNumber(pageNum);
            searchDetails.setSearchPurpose(0);
        }
        searchDetailsList.add(searchDetails);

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

            // Results are sorted by DOC_NO first and DOC_DESCRIPTION second, both with sort order
            // 0, in the order they are added.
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
     * This needs initialValues() to have filled the filter and sort lists already. Only the page
     * parameters are rebuilt here, and the criteria lists are reused unchanged, so pageNum must be
     * advanced before the call.
     */
    public void performPagination() {
        // Offline calls are dropped silently: no request is made and the progress bar stays as it
        // is.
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
            // The progress bar is shown before the request is sent.
            search_progressBar.setVisibility(View.VISIBLE);
            // A new presenter is created for every page request.
            searchPresenter = new SearchPresenter(this);
            searchPresenter.searchObjectPre(searchDetailsList, searchCriteriaDetailsList,
                    searchCustomCriteriaDetailsList, searchSortOrderList, searchFilterFieldsList, contentSearchValueList
                    , searchCustomLovCriteriaDetailsList, objectType, txt_main_search.getText().toString(), "Search", 1, genealogySetting);
        }

    }

}
