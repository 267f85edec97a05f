/*
 * Posts a single-task earned-value update, without remarks, and reports the server's reply to a
 * TaskRuleForUpdatePercentageView. Construction pulls the login name, token and server id from the
 * "mypref" shared preferences and prepares the API and toast helpers that sendUpdatePercentage
 * later uses. That method wraps its arguments in an UpdatePercentageRequest carrying one
 * CreateRule and one UpdateTaskRequestInfo, then enqueues it. The callback forwards either the
 * parsed body to sendUpdatePercentageResponse or the text "No Internet" to
 * sendUpdatePercentageError.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRule;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdatePercentageRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateProgressResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.TaskRuleForUpdatePercentageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRuleForUpdatePercentagePresenter extends CustomPresenter {

    private TaskRuleForUpdatePercentageView taskRuleForUpdatePercentageView;

    /**
     * User name and token are fixed at construction. Absent keys give null for both and -1 for the
     * server id.
     */
    public TaskRuleForUpdatePercentagePresenter(TaskRuleForUpdatePercentageView taskRuleForUpdatePercentageView) {
        this.taskRuleForUpdatePercentageView = taskRuleForUpdatePercentageView;

        // An API helper already held in the inherited field is kept; a new one is made only when
        // it is null.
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
     * Returns as soon as the call is queued; the outcome reaches the view only through the
     * callback below.
     */
    public void sendUpdatePercentage(String actual_finish_date, float earned_value, int parentRuleId, String ruleDescription, int task_id) {

        UpdatePercentageRequest updatePercentageRequest = new UpdatePercentageRequest();
        updatePercentageRequest.setLoginName(Str_User);
        updatePercentageRequest.setToken(Token);
        List<CreateRule> createRuleList = new ArrayList<>();
        CreateRule createRule = new CreateRule();
        createRule.setActualFinishDate(actual_finish_date);
        createRule.setEarnedValue(earned_value);
        // Process id 1 is used for every task, matching the "1" set on the task info.
        createRule.setProcessId(1);
        createRule.setParentRuleId(parentRuleId);
        createRule.setRuleDescription(ruleDescription);

        createRuleList.add(createRule);
        updatePercentageRequest.setCreateRule(createRuleList);
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>(); //1 size
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        // Concatenating with an empty string turns the int id into text, e.g. 7 becomes "7".
        updateTaskRequestInfo.setTaskId(""+task_id);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        updatePercentageRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        apiService.getAPI().getUpdatePercentage(updatePercentageRequest).enqueue(new Callback<UpdateProgressResponse>() {
            @Override
            public void onResponse(Call<UpdateProgressResponse> call, Response<UpdateProgressResponse> response) {
                UpdateProgressResponse createRuleResponse = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status. In that case the
                // status message shows as a toast, while the view always receives "No Internet".
                if (createRuleResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRuleForUpdatePercentageView.sendUpdatePercentageError("No Internet");
                } else {
                    taskRuleForUpdatePercentageView.sendUpdatePercentageResponse(createRuleResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateProgressResponse> call, Throwable t) {

                // IllegalStateException failures show no toast, but the view is still told.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskRuleForUpdatePercentageView.sendUpdatePercentageError("No Internet");
            }
        });
    }

}
