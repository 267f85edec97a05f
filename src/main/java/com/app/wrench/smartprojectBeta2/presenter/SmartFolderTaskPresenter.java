/*
 * Loads smart-folder task rows, task rule details and task basic details from the backend and
 * hands each result to a view. Each constructor sets one of three view fields and reads the login
 * name, token and server id from the "mypref" shared preferences. Only the BulkUpdateQuantityView
 * constructor sets the from flag, which switches getTaskListDetails to unpaged requests and
 * bulk-view callbacks. Every request is enqueued asynchronously, and a response without a parsed
 * body shows a toast with the HTTP message. Error callbacks, where called, receive the fixed text
 * "No Internet". A method that calls a view left null by the chosen constructor needs the matching
 * constructor.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.UpdateTaskCustom;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderObjectDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.BulkUpdateQuantityView;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.app.wrench.smartprojectBeta2.view.SmartFolderTaskView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartFolderTaskPresenter extends CustomPresenter {
    private SmartFolderTaskView smartFolderTaskView;
    private BulkUpdateQuantityView bulkUpdateQuantityView;
    SearchView searchView;
    /**
     * Empty by default and set to "bulkUpdateQuantity" only by the BulkUpdateQuantityView
     * constructor. getTaskListDetails compares it ignoring case to choose paging and the target
     * view. getTaskBasicDetails has a parameter of the same name that hides this field.
     */
    String from = "";

    /**
     * Binds the task-list view only, so searchView and bulkUpdateQuantityView stay null.
     */
    public SmartFolderTaskPresenter(SmartFolderTaskView smartFolderTaskView) {
        this.smartFolderTaskView = smartFolderTaskView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Binds the search view only. getTaskBasicDetails with from "Search" is the path that reaches
     * it, and methods calling smartFolderTaskView would find that field null.
     */
    public SmartFolderTaskPresenter(SearchView searchView) {
        this.searchView = searchView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Same setup as the other constructors, plus the bulk mode flag.
     */
    public SmartFolderTaskPresenter(BulkUpdateQuantityView bulkUpdateQuantityView) {
        this.bulkUpdateQuantityView = bulkUpdateQuantityView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        from = "bulkUpdateQuantity";
    }

    /**
     * Builds a folder-object request for folder type 1, subtype 0, asking for a total count and
     * the listed columns with the caller's filter text and folder criteria. It then routes the
     * reply by mode and by progress. pageNum and pageSize are ignored in bulk mode.
     */
    public void getTaskListDetails(Integer folder_Number, int pageNum, int pageSize, int folderCriteraId, final int progress, String filterText){
        GetSmartFolderObjectDetailsRequest smartfolderTaskDetailRequest = new GetSmartFolderObjectDetailsRequest();
        // Bulk update loads all tasks, so no paging is applied
        if (!from.equalsIgnoreCase("bulkUpdateQuantity")) {
            smartfolderTaskDetailRequest.setPageSize(pageSize);
            smartfolderTaskDetailRequest.setPageNum(pageNum);
        }
        smartfolderTaskDetailRequest.setFolderId(folder_Number);
        smartfolderTaskDetailRequest.setGetCount(true);
        smartfolderTaskDetailRequest.setFolderType(1);
        smartfolderTaskDetailRequest.setFilterCriteria(filterText);
        smartfolderTaskDetailRequest.setFolderCriteria(folderCriteraId);
        smartfolderTaskDetailRequest.setFolderSubType(0);
        // This column list is longer than the one in getSingleTaskDetails: it adds DOC_GENEALOGY,
        // WBS_LEVEL_CODE, WBS_LEVEL_DESC and TASK_OBJ_NO.
        smartfolderTaskDetailRequest.setVisibleColumns("ITEM_ID,ITEM_NO,TASK_REVNO,DOC_NO,ITEM_DESCR,PERCENT_COMPLETED,STATUS,PROGRESS_VALUE_TYPE,FORECAST_QUANTITY,DOC_GENO_KEY,RULE_SET_ID,REMAINING_QUANTITY,TASK_UOM,BUDGETED_QUANTITY,EARNED_QUANTITY,DECIMAL_PRECISION,DOC_GENEALOGY,SHEET_NO,WBS_LEVEL_CODE,WBS_LEVEL_DESC,TASK_OBJ_NO");
        smartfolderTaskDetailRequest.setSortedColumn("");
        smartfolderTaskDetailRequest.setToken(Token);
        smartfolderTaskDetailRequest.setServerId(serverId);
        smartfolderTaskDetailRequest.setLoginName(Str_User);
        apiService.getAPI().getSmartfolderTaskDetail(smartfolderTaskDetailRequest).enqueue(new Callback<GetSmartFolderTaskDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSmartFolderTaskDetailsResponse> call, Response<GetSmartFolderTaskDetailsResponse> response) {
                GetSmartFolderTaskDetailsResponse getSmartFolderTaskDetailsResponse = response.body();
                // On a null body the toast is shown before the error callback, and the from flag
                // picks which view is told.
                if (getSmartFolderTaskDetailsResponse == null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    if (from.equalsIgnoreCase("bulkUpdateQuantity")) {
                        bulkUpdateQuantityView.taskViewError("No Internet");
                    } else {
                        smartFolderTaskView.taskViewError("No Internet");
                    }
                } else {
                    // progress 0 is the first page; later pages are appended
                    if (progress == 0) {
                        if (from.equalsIgnoreCase("bulkUpdateQuantity")) {
                            bulkUpdateQuantityView.taskViewResponse(getSmartFolderTaskDetailsResponse);
                        } else {
                            smartFolderTaskView.taskViewResponse(getSmartFolderTaskDetailsResponse);
                        }
                    } else {
                        // A nonzero progress always goes to smartFolderTaskView, whatever the
                        // mode, so appending pages needs a presenter built with
                        // SmartFolderTaskView. For example, progress 0 in bulk mode calls
                        // bulkUpdateQuantityView.taskViewResponse, while progress 1 calls
                        // smartFolderTaskView.taskViewResponseLoad.
                        smartFolderTaskView.taskViewResponseLoad(getSmartFolderTaskDetailsResponse);
                    }
                }
            }
            @Override
            public void onFailure(Call<GetSmartFolderTaskDetailsResponse> call, Throwable t) {
                // An IllegalStateException reports "No Internet" to the view with no toast. Other
                // failures show a toast and report "No Internet".
                if (t instanceof IllegalStateException) {
                    if (from.equalsIgnoreCase("bulkUpdateQuantity")) {
                        bulkUpdateQuantityView.taskViewError("No Internet");
                    } else {
                        smartFolderTaskView.taskViewError("No Internet");
                    }
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    if (from.equalsIgnoreCase("bulkUpdateQuantity")) {
                        bulkUpdateQuantityView.taskViewError("No Internet");
                    } else {
                        smartFolderTaskView.taskViewError("No Internet");
                    }
                }
            }
        });
    }

    /**
     * Requests rule details for one task with an empty filter condition. The list sent holds a
     * single TaskDetail for taskID with revision "-1". Results go only to smartFolderTaskView.
     */
    public void getTaskRuleDetails_api3(String taskID){
        TaskRuleDetailsRequest taskRuleDetailsRequest = new TaskRuleDetailsRequest();
        taskRuleDetailsRequest.setFilterCondition("");
        taskRuleDetailsRequest.setLoginName(Str_User);
        taskRuleDetailsRequest.setToken(Token);
        List<TaskDetail> taskDetails = new ArrayList<>();
        TaskDetail taskDetail = new TaskDetail();
        taskDetail.setTaskId(taskID);
        taskDetail.setRevisionNumber("-1");
        taskDetails.add(taskDetail);
        taskRuleDetailsRequest.setTaskDetails(taskDetails);
        apiService.getAPI().getTaskRuleDetails(taskRuleDetailsRequest).enqueue(new Callback<TaskRuleDetailsResponse>() {
            @Override
            public void onResponse(Call<TaskRuleDetailsResponse> call, Response<TaskRuleDetailsResponse> response) {
                TaskRuleDetailsResponse taskRuleDetailsResponse = response.body();
                // A null body shows the toast but calls no view method, so the view gets no
                // callback in that case.
                if (taskRuleDetailsResponse == null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                }else{
                    smartFolderTaskView.taskRuleDetailsView(taskRuleDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<TaskRuleDetailsResponse> call, Throwable t) {
                // An IllegalStateException skips the toast and the stack trace. Every failure,
                // that one included, then reports "No Internet" to the view.
                if (t instanceof IllegalStateException) {

                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                smartFolderTaskView.taskRuleDetailsError("No Internet");
            }
        });

    }

    /**
     * The from parameter, not the field, picks the receiving view, compared ignoring case:
     * "TaskList" goes to smartFolderTaskView and "Search" goes to searchView. Any other value
     * calls no view. The UpdateTaskCustom and position are passed back unchanged so the view can
     * match the reply to its row.
     */
    public void getTaskBasicDetails(final String from, final UpdateTaskCustom updateTaskCustom, final int position){
        TaskDetailsRequest taskBasicDetailsRequest = new TaskDetailsRequest();
        // Task id and revision number are turned into strings by concatenating them with an empty
        // string.
        taskBasicDetailsRequest.setTaskID(updateTaskCustom.getTaskId() + "");
        taskBasicDetailsRequest.setToken(Token);
        taskBasicDetailsRequest.setLoginName(Str_User);
        taskBasicDetailsRequest.setServerId(serverId);
        taskBasicDetailsRequest.setRevisionNo(updateTaskCustom.getRevisionNumber()+"");
        apiService.getAPI().getTaskBasicDetailsResponseCall(taskBasicDetailsRequest).enqueue(new Callback<TaskBasicDetailsResponse>() {
            @Override
            public void onResponse(Call<TaskBasicDetailsResponse> call, Response<TaskBasicDetailsResponse> response) {
                TaskBasicDetailsResponse taskBasicDetailsResponse = response.body();
                if (taskBasicDetailsResponse == null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    if (from.equalsIgnoreCase("TaskList")){
                        smartFolderTaskView.taskBasicDetailError("No Internet");
                    }
                    if (from.equalsIgnoreCase("Search")){
                        searchView.searchTaskDetailError("No Internet");
                    }
                } else{
                    if (from.equalsIgnoreCase("TaskList")){
                        smartFolderTaskView.taskBasicDetailsResponse(taskBasicDetailsResponse,updateTaskCustom,from,position);
                    }
                    if (from.equalsIgnoreCase("Search")){
                        searchView.searchtaskDetailResponse(taskBasicDetailsResponse,updateTaskCustom,from,position);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskBasicDetailsResponse> call, Throwable t) {
                // As with rule details, an IllegalStateException only suppresses the toast, and
                // the error callback still runs. No stack trace is printed here.
                if (t instanceof IllegalStateException) {

                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                if (from.equalsIgnoreCase("TaskList")){
                    smartFolderTaskView.taskBasicDetailError("No Internet");
                }
                if (from.equalsIgnoreCase("Search")){
                    searchView.searchTaskDetailError("No Internet");
                }
            }
        });
    }

    /**
     * Reloads one task from its smart folder by filtering on its id, so a task id of 42 gives the
     * filter "WD.TASK_ID=42". Folder number and criteria come from the UpdateTaskCustom, and no
     * page number or size is set.
     */
    public void getSingleTaskDetails(UpdateTaskCustom updateTaskCustom, final int position) {
        GetSmartFolderObjectDetailsRequest smartfolderTaskDetailRequest = new GetSmartFolderObjectDetailsRequest();
        smartfolderTaskDetailRequest.setFolderId(updateTaskCustom.getFolderNumber());
        smartfolderTaskDetailRequest.setGetCount(true);
        smartfolderTaskDetailRequest.setFolderType(1);
        smartfolderTaskDetailRequest.setFilterCriteria("WD.TASK_ID="+updateTaskCustom.getTaskId());
        smartfolderTaskDetailRequest.setFolderCriteria(updateTaskCustom.getFolderCriteria());
        smartfolderTaskDetailRequest.setFolderSubType(0);
        smartfolderTaskDetailRequest.setVisibleColumns("ITEM_ID,ITEM_NO,TASK_REVNO,DOC_NO,ITEM_DESCR,PERCENT_COMPLETED,STATUS,PROGRESS_VALUE_TYPE,FORECAST_QUANTITY,DOC_GENO_KEY,RULE_SET_ID,REMAINING_QUANTITY,TASK_UOM,BUDGETED_QUANTITY,EARNED_QUANTITY,DECIMAL_PRECISION,SHEET_NO");
        smartfolderTaskDetailRequest.setSortedColumn("");
        smartfolderTaskDetailRequest.setToken(Token);
        smartfolderTaskDetailRequest.setServerId(serverId);
        smartfolderTaskDetailRequest.setLoginName(Str_User);
        apiService.getAPI().getSmartfolderTaskDetail(smartfolderTaskDetailRequest).enqueue(new Callback<GetSmartFolderTaskDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSmartFolderTaskDetailsResponse> call, Response<GetSmartFolderTaskDetailsResponse> response) {
                GetSmartFolderTaskDetailsResponse getSmartFolderTaskDetailsResponse = response.body();
                // A null body only shows the toast: neither getSingleItemResponseView nor the
                // error callback is called.
                if (getSmartFolderTaskDetailsResponse == null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                } else {
                    // position is handed back unchanged so the view can replace that row.
                    smartFolderTaskView.getSingleItemResponseView(getSmartFolderTaskDetailsResponse,position);
                }
            }

            @Override
            public void onFailure(Call<GetSmartFolderTaskDetailsResponse> call, Throwable t) {
                // Every failure, an IllegalStateException included, reports an error to the view
                // without showing a toast.
                smartFolderTaskView.getSingleItemResponseError("No Internet");
            }
        });
    }
}
