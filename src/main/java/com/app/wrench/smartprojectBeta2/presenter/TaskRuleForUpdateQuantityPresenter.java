/*
 * Handles quantity-based progress for tasks in three ways: fetching task rules through
 * getTaskRulesForUpdateQuantity, sending a quantity for one task, or sending quantities for many
 * tasks in one request. Each constructor reads the login name, token and server id from the
 * "mypref" shared preferences and stores one view. getUpdateQuantityDetails and sendUpdateQuantity
 * report to TaskRuleForUpdateQuantityView, while sendBulkUpdateQuantity reports to
 * BulkUpdateQuantityView. Both send paths build an UpdatePercentageRequest with progress captured
 * as 2 and rule type 1, and all three calls are enqueued and answered asynchronously.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.SmartFolderTaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRule;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdatePercentageRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.BulkUpdateQuantityView;
import com.app.wrench.smartprojectBeta2.view.TaskRuleForUpdateQuantityView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRuleForUpdateQuantityPresenter extends CustomPresenter {

    private TaskRuleForUpdateQuantityView taskRuleForUpdateQuantityView;
    /**
     * Set to "bulkUpdateQuantity" only by the bulk constructor; otherwise it stays empty.
     */
    String from = "";
    private BulkUpdateQuantityView bulkUpdateQuantityView;

    /**
     * This constructor sets only bulkUpdateQuantityView and leaves the single-task view null. With
     * this constructor, only sendBulkUpdateQuantity has a view to report to.
     */
    public TaskRuleForUpdateQuantityPresenter(BulkUpdateQuantityView bulkUpdateQuantityView) {
        this.bulkUpdateQuantityView = bulkUpdateQuantityView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        from = "bulkUpdateQuantity";
    }

    /**
     * Sets only the single-task view, for getUpdateQuantityDetails and sendUpdateQuantity; the
     * bulk view field stays null and from stays empty.
     */
    public TaskRuleForUpdateQuantityPresenter(TaskRuleForUpdateQuantityView taskRuleForUpdateQuantityView) {
        this.taskRuleForUpdateQuantityView = taskRuleForUpdateQuantityView;

        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Sends the task id text unchanged along with the stored login and token; the reply goes to
     * updateQuantityResponse.
     */
    public void getUpdateQuantityDetails(String Taskid) {

        TaskDetailsRequest taskDetailsRequest = new TaskDetailsRequest();
        taskDetailsRequest.setLoginName(Str_User);
        taskDetailsRequest.setTaskID(Taskid);
        taskDetailsRequest.setToken(Token);
        apiService.getAPI().getTaskRulesForUpdateQuantity(taskDetailsRequest).enqueue(new Callback<TaskRuleResponse>() {
            @Override
            public void onResponse(Call<TaskRuleResponse> call, Response<TaskRuleResponse> response) {
                TaskRuleResponse taskRuleResponse = response.body();
                if (taskRuleResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // The fetch shares updateQuantityError with sendUpdateQuantity, so the view
                    // gets the same "No Internet" text from either method and cannot tell them
                    // apart by this string.
                    taskRuleForUpdateQuantityView.updateQuantityError("No Internet");
                } else {
                    taskRuleForUpdateQuantityView.updateQuantityResponse(taskRuleResponse);
                }
            }

            @Override
            public void onFailure(Call<TaskRuleResponse> call, Throwable t) {

                // IllegalStateException failures produce no toast, but the view is still told.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskRuleForUpdateQuantityView.updateQuantityError("No Internet");
            }
        });
    }

    /**
     * Single-task counterpart of the bulk send. The caller's quantity goes in as the earned value,
     * along with remarks, parent rule and description, under the fixed process id 1.
     */
    public void sendUpdateQuantity(String actual_finish_date, float earned_value, String remarks, int task_id, int parentRuleId, String ruleDescription) {

        UpdatePercentageRequest updatePercentageRequest= new UpdatePercentageRequest();
        updatePercentageRequest.setLoginName(Str_User);
        updatePercentageRequest.setToken(Token);

        List<CreateRule> createRuleList= new ArrayList<>();
        CreateRule createRule= new CreateRule();
        createRule.setActualFinishDate(actual_finish_date);
        createRule.setEarnedValue(earned_value);
        createRule.setRemarks(remarks);
        createRule.setProcessId(1);
        // Rule type 1 and, below, progress captured as 2 are set on both send paths in this
        // presenter; the hybrid and percentage presenters set neither.
        createRule.setRuleType(1);
        createRule.setParentRuleId(parentRuleId);
        createRule.setRuleDescription(ruleDescription);

        createRuleList.add(createRule);
        updatePercentageRequest.setTaskProgressCapturedAs(2);
        updatePercentageRequest.setCreateRule(createRuleList);
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList= new ArrayList<>(); //1 size
        UpdateTaskRequestInfo updateTaskRequestInfo= new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        // The int id is sent as decimal text, e.g. 15 becomes "15".
        updateTaskRequestInfo.setTaskId(""+task_id);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        updatePercentageRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        apiService.getAPI().getUpdatePercentage(updatePercentageRequest).enqueue(new Callback<UpdateProgressResponse>() {
            @Override
            public void onResponse(Call<UpdateProgressResponse> call, Response<UpdateProgressResponse> response) {
                UpdateProgressResponse createRuleResponse = response.body();
                if (createRuleResponse == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    taskRuleForUpdateQuantityView.updateQuantityError("No Internet");
                } else {
                    // Success goes to sendUpdateQuantityResponse, while errors reuse
                    // updateQuantityError, shared with the rule fetch.
                    taskRuleForUpdateQuantityView.sendUpdateQuantityResponse(createRuleResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateProgressResponse> call, Throwable t) {

                // IllegalStateException skips the toast and stack trace, but the view still gets
                // the error.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskRuleForUpdateQuantityView.updateQuantityError("No Internet");
            }
        });
    }

    /**
     * Builds one request for all selected tasks. Each list item must return non-null text from
     * getEditTextValue, since that text is trimmed before checking.
     */
    public void sendBulkUpdateQuantity(List<SmartFolderTaskDetail> sendSmartFolderTaskList, String actual_finish_date) {

        UpdatePercentageRequest updatePercentageRequest= new UpdatePercentageRequest();
        updatePercentageRequest.setLoginName(Str_User);
        updatePercentageRequest.setToken(Token);

        List<CreateRule> createRuleList= new ArrayList<>();
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList= new ArrayList<>();

        // Only tasks with an entered quantity are sent
        for(int i=0;i<sendSmartFolderTaskList.size();i++){

            // An entry is dropped when its trimmed text is empty or a lone dot, e.g. "" or " . ";
            // " 3.5 " passes.
            if(!sendSmartFolderTaskList.get(i).getEditTextValue().trim().equalsIgnoreCase("")&&!sendSmartFolderTaskList.get(i).getEditTextValue().trim().equalsIgnoreCase(".")){

                CreateRule createRule= new CreateRule();
                createRule.setActualFinishDate(actual_finish_date);
                // Float.valueOf ignores leading and trailing whitespace, so " 3.5 " becomes 3.5
                // even though the untrimmed text is passed.
                createRule.setEarnedValue(Float.valueOf(sendSmartFolderTaskList.get(i).getEditTextValue()));
                createRule.setRemarks(sendSmartFolderTaskList.get(i).getRemarksEditTextValue());
                // The task id is used as the process id, in the rule and in the task info alike,
                // instead of the fixed 1 used by sendUpdateQuantity.
                createRule.setProcessId(sendSmartFolderTaskList.get(i).getTaskID());
                createRule.setRuleType(1);
                // Bulk rules carry no parent rule or description, so both are sent as null.
                createRule.setParentRuleId(null);
                createRule.setRuleDescription(null);

                createRuleList.add(createRule);

               UpdateTaskRequestInfo updateTaskRequestInfo= new UpdateTaskRequestInfo();
                updateTaskRequestInfo.setProcessId(""+sendSmartFolderTaskList.get(i).getTaskID());
                updateTaskRequestInfo.setTaskId(""+sendSmartFolderTaskList.get(i).getTaskID());
                // Both lists grow together, so the rule at index n and the task info at index n
                // belong to the same task. For example, skipping the second of three tasks leaves
                // two entries in each.
                updateTaskRequestInfoList.add(updateTaskRequestInfo);
            }
        }

        // The request is sent even when no entry passed the filter, in which case both lists are
        // empty.
        updatePercentageRequest.setTaskProgressCapturedAs(2);
        updatePercentageRequest.setCreateRule(createRuleList);
        updatePercentageRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        apiService.getAPI().getUpdatePercentage(updatePercentageRequest).enqueue(new Callback<UpdateProgressResponse>() {
            @Override
            public void onResponse(Call<UpdateProgressResponse> call, Response<UpdateProgressResponse> response) {
                UpdateProgressResponse createRuleResponse = response.body();
                if (createRuleResponse == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    // A null body toasts the HTTP status message and reports "No Internet" to the
                    // bulk view.
                    bulkUpdateQuantityView.sendUpdateQuantityError("No Internet");
                } else {
                    bulkUpdateQuantityView.sendUpdateQuantityResponse(createRuleResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateProgressResponse> call, Throwable t) {

                // IllegalStateException failures show no toast, but the bulk view is still told.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                bulkUpdateQuantityView.sendUpdateQuantityError("No Internet");
            }
        });
    }
}
