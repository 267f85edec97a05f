package com.app.wrench.smartprojectBeta2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchDocument;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.event.DocumentSnagEvent;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder2;
import com.app.wrench.smartprojectBeta2.holder.MyViewHolder3;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.presenter.DocumentAddPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows document or task search results. A multi-select action mode offers download, bulk quantity
 * update, workflow start or attach, depending on how the screen was opened.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {

    TextView txt_main_search, txt_search_head;
    List<SearchDocument> searchDocumentList;
    List<SearchTask> searchTaskList;
    SearchAdapter searchAdapter;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SmartFolderDocDetails> selectList, selectList2;
    List<SmartFolderTaskDetail> selectList3;
    List<SmartFolderTaskDetail> selectListQuantityOnly;
    List<SmartFolderTaskDetail> selectListQuantityCompletedTask;
    int objectType = 0;
    String lastSearched = "";

    Boolean actionModeStatus = false;
    int selectionCount = 0;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    CommonService commonService;
    DocumentAddPresenter documentAddPresenter;
    String from;

    ExistingAttachCustom existingAttachCustom;

    TransparentProgressDialog pd;

    // Class to handle the action bar menu
    class MyActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.document_list_action_bar_menu, menu);

            // Task results hide download and show bulk quantity. The attach flows below hide
            // download again and swap the send icon for an attach icon.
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
            // `from` is dereferenced here and in the send branch, so it must be non-null before
            // action mode starts.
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
            // The menu is fixed at creation, so returning false tells the framework nothing
            // changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.actionbar_download) {
                if (commonService.checkConnection()) {
                    commonService.permissionDownloadOnly(Search.this, selectList);
                }
            } else if (itemId == R.id.actionbar_bulk_qty) {
                selectListQuantityOnly.clear();
                selectListQuantityCompletedTask.clear();
                for (int i = 0; i < selectList3.size(); i++) {
                    // A task with status "4" counts as completed, as the dialog texts say. It is
                    // kept apart so it never reaches the bulk quantity screen.
                    if (selectList3.get(i).getTaskStatus().equalsIgnoreCase("4")) {
                        selectListQuantityCompletedTask.add(selectList3.get(i));
                    }
                    // A task qualifies only when ProgressCapturedAs is 2 and its status is not
                    // "4". Both lists are cleared above, so repeated clicks do not pile up
                    // entries.
                    if (selectList3.get(i).getProgressCapturedAs() == 2 && !selectList3.get(i).getTaskStatus().equalsIgnoreCase("4")) {
                        selectListQuantityOnly.add(selectList3.get(i));
                    }
                }
                if (selectListQuantityOnly.size() > 0) {
                    // selectListQuantityOnly is a subset of selectList3, so a smaller size means a
                    // mixed selection. For example, with 5 selected and 3 qualifying, the user is
                    // asked, and only those 3 are passed on.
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
                                retainSearchTask(existingAttachCustom);
                                Intent bulk_qty_page = new Intent(Search.this, BulkUpdateQuantity.class);
                                // The cast needs the list's runtime type to be Serializable;
                                // otherwise it throws ClassCastException.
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

                    // The existing-document preference flags are checked before `from`, so while
                    // any flag is set the snag and correspondence branches are never reached.
                    if (sharedpreferences.getBoolean("existing_documt_document_list", false) || sharedpreferences.getBoolean("existing_documt_taskt_details_tab", false) || sharedpreferences.getBoolean("existing_document_attach_search", false)) {
                        documentAddPresenter = new DocumentAddPresenter(Search.this);
                        documentAddPresenter.getPermissionToAddRelatedItemToTaskPre(existingAttachCustom.getTaskId(), existingAttachCustom.getRevisionNumber(), existingAttachCustom.getGenoKey(), existingAttachCustom.getOrderId());
                        pd.show();
                    } else if (from.equalsIgnoreCase("snag_attach") || from.equalsIgnoreCase("Snag Edit page") || from.equalsIgnoreCase("Issue Edit page")) {
                        EventBus.getDefault().post(new DocumentSnagEvent(selectList));
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    } else if (from.equalsIgnoreCase("CorrespondencePage")) {
                        // A sticky post stays in EventBus after delivery, so a subscriber that
                        // registers after this activity finishes still receives the selection. The
                        // snag branch above posts a plain event, which reaches only subscribers
                        // already registered.
                        EventBus.getDefault().postSticky(new DocumentSnagEvent(selectList));
                        overridePendingTransition(R.anim.exit2, R.anim.enter2);
                        finish();
                    } else {

                        // The preferences are read again from "mypref", which replaces the field.
                        // The login name and token are null when their keys are absent.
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
                        // An empty lastSearched falls back to the current search text.
                        if (lastSearched.equalsIgnoreCase("")) {
                            lastSearched = txt_main_search.getText().toString();
                        }
                        // objectType 0 stores the text under "Search String2", and any other value
                        // under "Search String". The same objectType is passed to startWorkflow.
                        if (objectType == 0) {
                            editor.putString("Search String2", lastSearched);
                        } else {
                            editor.putString("Search String", lastSearched);
                        }
                        // apply() writes asynchronously, so the saved criteria may land after
                        // startWorkflow is called.
                        editor.putString("Search window enabled", "true");
                        editor.apply();

                        ObjectInfoRequest objectInfoRequest = new ObjectInfoRequest();
                        // If both document and task selections are non-empty, the task block below
                        // runs second and overwrites the object ids, and the type becomes 1.
                        // Documents are sent as type 0 and tasks as type 1.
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
                                // Task routing fields are copied only when non-null, so a null
                                // leaves the SelectedObjects default in place. Document routing
                                // fields above are copied as they are.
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
            // Every item returns false, and the mode is not finished here. It stays open unless
            // the activity itself finishes.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionModeStatus = false;
            // Adapter marks are cleared only when something was selected. The three selection
            // lists are always cleared, but the quantity lists are left until the next bulk click.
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
        /**
         * These fields shadow the activity's lists of the same names. Inside the adapter they
         * refer to the copies built by the constructors.
         */
        List<SearchDocument> searchDocumentList = new ArrayList<>();
        List<SearchTask> searchTaskList = new ArrayList<>();
        SparseBooleanArray expandState = new SparseBooleanArray();
        SparseBooleanArray markState = new SparseBooleanArray();
        SparseBooleanArray markColor = new SparseBooleanArray();
        ArrayList<Integer> colorList = new ArrayList<>();
        Context context;
        int status;

        /**
         * Each task is copied into a new SearchTask, so later changes to the caller's list do not
         * reach the adapter. getPercentage() must be non-null; an empty value becomes "0".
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
         * Each document is copied field by field into a new SearchDocument, so the adapter does
         * not share items with the caller's list.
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
         * View types: 1 is a document with a null or empty description, 2 is a document with a
         * description, 3 is a task, and 0 means both lists are empty. Documents win when both
         * lists have items. `status` keeps the last type returned.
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
         * Only markState is reset; expandState and markColor keep their values.
         */
        public void clearSelections() {
            markState.clear();
            notifyDataSetChanged();
        }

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
            // Only view types 1 to 3 get a holder; type 0 returns null.
            return null;
        }

    }
}
