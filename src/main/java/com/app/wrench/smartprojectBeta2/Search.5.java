package com.app.wrench.smartprojectBeta2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.app.wrench.smartprojectBeta2.customDataClasses.ExistingAttachCustom;
import com.app.wrench.smartprojectBeta2.customDataClasses.SearchTask;
import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.interfaces.CustomDialogPercentageManualRuleDialogListener;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCustomLovCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.presenter.SearchPresenter;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Search screen that receives presenter callbacks. It opens BulkUpdateQuantity or
 * TaskDetailActivity for a tapped task and saves the search criteria and text to shared
 * preferences so the search can be restored on return.
 */
public class Search extends BaseActivityNavigation implements SearchView, ConnectivityReceiver.ConnectivityReceiverListener {
    TransparentProgressDialog pd;
    List<SearchTask> searchTaskList;
    TextView txt_main_search;
    String Type_Of_Attachment = "";
    List<SmartFolderDocDetails> selectList;
    List<SmartFolderTaskDetail> selectListQuantityOnly;
    List<SmartFolderTaskDetail> selectListSingleBulkQty;
    CommonService commonService;
    ExistingAttachCustom existingAttachCustom;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    List<SearchCriteriaDetails> searchCriteriaDetailsList;
    List<SearchCustomCriteriaDetails> searchCustomCriteriaDetailsList;
    List<SearchCustomLovCriteriaDetails> searchCustomLovCriteriaDetailsList;
    /**
     * An empty value means the search text has not been captured yet; see retainSearchTask.
     */
    String lastSearched = "";
    SearchAdapter searchAdapter;
    ProgressBar search_progressBar;

    /**
     * Hides both progress indicators and resets the attachment type to empty so a failed search
     * leaves no pending attachment mode.
     */
    @Override
    public void searchObjectResponseError(String message) {
        pd.dismiss();
        search_progressBar.setVisibility(View.GONE);
        Type_Of_Attachment = "";
    }

    @Override
    public void searchtaskDetailResponse(TaskBasicDetailsResponse taskBasicDetailsResponse, UpdateTaskCustom updateTaskCustom, String from, int position) {

        // Dismissed before the try so the progress dialog closes even when a parse, index or null
        // failure below aborts the handler.
        pd.dismiss();
        try {
            // A non-null but empty error list shows nothing and also skips all navigation, so the
            // tap appears to do nothing.
            if (taskBasicDetailsResponse.getErrorMsg() != null) {
                if (taskBasicDetailsResponse.getErrorMsg().size() > 0) {
                    commonService.showError(taskBasicDetailsResponse.getErrorMsg(), this);
                }

            } else {
                // Only replies tagged "Search" (case-insensitive) are acted on; any other origin
                // is ignored after the dialog is dismissed.
                if (from.equalsIgnoreCase("Search")) {
                    if (taskBasicDetailsResponse.getEditPermissionDenied()) {
                        CustomHtmlDialog customHtmlDialog = new CustomHtmlDialog(Search.this, taskBasicDetailsResponse.getEditPermissionDeniedMessage());
                        customHtmlDialog.setCancelable(false);
                        customHtmlDialog.setCanceledOnTouchOutside(false);
                        customHtmlDialog.show();

                    } else {
                        // Rule-set tasks: progress 2 goes to the bulk quantity screen and any
                        // other progress value opens task detail. Tasks without a rule set are
                        // handled in the else branch, where only -1, 0 and 2 are acted on.
                        if (updateTaskCustom.getRuleSetId() > 0) {
                            if (updateTaskCustom.getProgress() == 2) {
                                // Status "4" means the task is completed
                                if (!searchAdapter.searchTaskList.get(position).getTaskStatus().equalsIgnoreCase("4")) {
                                    // The detail is built from the adapter row at position, not
                                    // from the response, so position must still index the same row
                                    // the request was made for.
                                    SmartFolderTaskDetail smartFolderTaskDetail = new SmartFolderTaskDetail();

                                    smartFolderTaskDetail.setTaskName(searchAdapter.searchTaskList.get(position).getTaskName());
                                    // The object number is filled with the task name, not a
                                    // separate number.
                                    smartFolderTaskDetail.setTaskObjectNo(searchAdapter.searchTaskList.get(position).getTaskName());
                                    // Null and empty reserved document numbers are both stored as
                                    // null, so the next screen sees one "absent" value. The sheet,
                                    // revision and geno key fields below follow the same rule.
                                    if (searchAdapter.searchTaskList.get(position).getReservedDocumentNumber() == null) {
                                        smartFolderTaskDetail.setReservedDocNumber(null);
                                    } else if (searchAdapter.searchTaskList.get(position).getReservedDocumentNumber().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setReservedDocNumber(null);
                                    } else {
                                        smartFolderTaskDetail.setReservedDocNumber(searchAdapter.searchTaskList.get(position).getReservedDocumentNumber());
                                    }
                                    smartFolderTaskDetail.setTaskStatus(searchAdapter.searchTaskList.get(position).getTaskStatus());
                                    // Project id is set only for a non-empty order id and is
                                    // otherwise left unset. A non-numeric value throws and aborts
                                    // the handler.
                                    if (searchAdapter.searchTaskList.get(position).getOrderID() != null && !searchAdapter.searchTaskList.get(position).getOrderID().equalsIgnoreCase("")) {
                                        smartFolderTaskDetail.setProjectID(Integer.parseInt(searchAdapter.searchTaskList.get(position).getOrderID()));
                                    }

                                    // Percent completed and task percentage completion receive the
                                    // same parsed value. Percent completed is written again
                                    // further down with that same value.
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

                                    // Task id is parsed with no null or empty check. A missing or
                                    // non-numeric id throws, the catch at the end only prints the
                                    // trace, and the user is left on this screen with no message.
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
                                    // Part genealogy is filled with the task id.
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
                                    // Clears row marks and the document selection so they are not
                                    // carried into the next search screen.
                                    searchAdapter.markState.clear();
                                    selectList.clear();

                                    selectListQuantityOnly.clear();
                                    // Relies on selectListSingleBulkQty being empty on entry, so
                                    // index 0 is the detail just built. It is cleared only after
                                    // the activity is started below, so an exception before that
                                    // point would leave a stale entry at index 0 for the next tap.
                                    selectListQuantityOnly.add(selectListSingleBulkQty.get(0));
                                    // Saves the search state before leaving, so coming back can
                                    // rebuild the same results.
                                    retainSearchTask(existingAttachCustom);

                                    Intent i = new Intent(this, BulkUpdateQuantity.class);
                                    // The cast only succeeds if the runtime list implements
                                    // Serializable, and its elements must serialize too.
                                    i.putExtra("selectListTask", (Serializable) selectListQuantityOnly);
                                    i.putExtra("fromSearch", "true");
                                    startActivity(i);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    // finish() does not stop this method, so the clear below still
                                    // runs.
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

                            } else {
                                // Uses only the first TaskBasicProperties entry; an empty list
                                // throws and nothing is opened.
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
                                // lastSearched is taken from the text box only while it is still
                                // empty. Once captured, later edits to the box are not saved.
                                if (lastSearched.equalsIgnoreCase("")) {
                                    lastSearched = txt_main_search.getText().toString();
                                }
                                editor.putString("Search String", lastSearched);
                                // Unlike retainSearchTask, this path also sets the window flag and
                                // drops the document attach search key before opening task detail.
                                editor.putString("Search window enabled", "true");
                                editor.remove("existing_document_attach_search");
                                // Id, revision and name stored here come from updateTaskCustom,
                                // not from the response read above.
                                editor.putInt("NewTaskID", updateTaskCustom.getTaskId());
                                editor.putInt("TaskRevisionNumber", updateTaskCustom.getRevisionNumber());
                                editor.putString("NewTaskName_Task_Detail", updateTaskCustom.getTaskName());
                                editor.apply();
                                editor.apply();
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
                            // A progress value of -1 takes no action, and the dialog has already
                            // been dismissed.
                            if (updateTaskCustom.getProgress() == -1) {

                            } else if (updateTaskCustom.getProgress() == 0) {
                                // A progress value of 0 asks for a manual percentage. The listener
                                // is only called from the dialog, so setting it after show() is
                                // enough.
                                CustomDialogPercentageManualRule percentageManualRule = new CustomDialogPercentageManualRule(this, updateTaskCustom, position);
                                percentageManualRule.show();
                                percentageManualRule.setCustomDialogPercentageManualRuleDialogListener(new CustomDialogPercentageManualRuleDialogListener() {
                                    @Override
                                    public void updateCustompercentage(UpdateTaskCustom updateTaskCustom, int position) {
                                        // A fresh presenter sends the single-object search with
                                        // the same position so the reply can be matched to the
                                        // row.
                                        SearchPresenter searchPresenter = new SearchPresenter(Search.this);
                                        searchPresenter.searchObjectSingle(updateTaskCustom, position);
                                        // Shown after the request starts; the response and error
                                        // callbacks dismiss it.
                                        pd.show();
                                    }
                                });
                            } else if (updateTaskCustom.getProgress() == 2) {

                                // Same completed-status check as the rule-set branch. A null
                                // status throws and is swallowed by the catch.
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

                                    // Same selection handover as the rule-set branch: one entry is
                                    // added, it is copied into selectListQuantityOnly, and it is
                                    // cleared after navigation.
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
     * Persists the attach context, the three criteria lists and the search string as Gson JSON. A
     * null list is written as the JSON text "null". Unlike the task-detail path, this does not set
     * the window flag or remove the attach search key.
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
        if (lastSearched.equalsIgnoreCase("")) {
            lastSearched = txt_main_search.getText().toString();
        }
        editor.putString("Search String", lastSearched);
        editor.apply();
    }

    /**
     * Only hides the progress dialog; no message is shown for this error.
     */
    @Override
    public void searchTaskDetailError(String s) {
        pd.dismiss();
    }

    @Override
    public void searchObjectItemsResponse(SearchObjectResponse searchObjectResponse, int selectPosition) {
        try {
            pd.dismiss();
            // The row is updated only when showError returns true; otherwise the list is left as
            // it was.
            if (commonService.showError(searchObjectResponse.getErrorMsg(), this)) {
                // Reads fixed positions 4, 5 and 16 of the first result row into percentage,
                // status and remaining quantity. This depends on the server returning properties
                // in that order; a shorter row throws and is only logged.
                searchAdapter.searchTaskList.get(selectPosition).setPercentage(searchObjectResponse.getObjectSearchResults().get(0).get(4).getPropertyValue());
                searchAdapter.searchTaskList.get(selectPosition).setTaskStatus(searchObjectResponse.getObjectSearchResults().get(0).get(5).getPropertyValue());
                searchAdapter.searchTaskList.get(selectPosition).setRemainingQuantity(searchObjectResponse.getObjectSearchResults().get(0).get(16).getPropertyValue());
                searchAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Failures here are only logged, so a bad reply leaves the row unchanged with no
            // message.
            Log.d("Exception", e.toString());
        }
    }
}
