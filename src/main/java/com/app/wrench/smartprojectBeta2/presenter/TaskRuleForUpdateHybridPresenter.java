/*
 * Sends one earned-value update for a single task and hands the server's answer to a
 * TaskRuleForUpdateHybridView. The constructor loads the login name, token and server id from the
 * "mypref" shared preferences and sets up the API and toast helpers. sendUpdateHybrid then packs
 * its arguments into an UpdatePercentageRequest with one CreateRule and one UpdateTaskRequestInfo
 * and enqueues it. Each call ends in exactly one view callback: sendUpdateHybridResponse with the
 * parsed body, or sendUpdateHybridError.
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
import com.app.wrench.smartprojectBeta2.view.TaskRuleForUpdateHybridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRuleForUpdateHybridPresenter extends CustomPresenter {

    private TaskRuleForUpdateHybridView taskRuleForUpdateHybridView;

    /**
     * Credentials are read once, here. A missing key leaves the user name and token null and the
     * server id -1, and values saved later are not seen by this presenter.
     */
    public TaskRuleForUpdateHybridPresenter(TaskRuleForUpdateHybridView taskRuleForUpdateHybridView) {
        this.taskRuleForUpdateHybridView = taskRuleForUpdateHybridView;

        // The inherited API helper is created only when that field is still null, so an existing
        // one is reused.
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
     * Builds the request on the calling thread and returns at once; the result arrives later
     * through the enqueued callback.
     */
    public void sendUpdateHybrid(String actual_finish_date, float earned_value, int parentRuleId, String ruleDescription, int task_id,String remarks) {

        UpdatePercentageRequest updatePercentageRequest = new UpdatePercentageRequest();
        updatePercentageRequest.setLoginName(Str_User);
        updatePercentageRequest.setToken(Token);
        List<CreateRule> createRuleList = new ArrayList<>();
        CreateRule createRule = new CreateRule();
        createRule.setActualFinishDate(actual_finish_date);
        createRule.setEarnedValue(earned_value);
        // The rule's process id is always 1 here, as is the string "1" on the task info below,
        // whatever task is updated.
        createRule.setProcessId(1);
        createRule.setParentRuleId(parentRuleId);
        createRule.setRuleDescription(ruleDescription);
        createRule.setRemarks(remarks);

        createRuleList.add(createRule);
        updatePercentageRequest.setCreateRule(createRuleList);
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>(); //1 size
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        // The int task id is sent as its decimal text, so 42 becomes "42".
        updateTaskRequestInfo.setTaskId(""+task_id);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        updatePercentageRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        apiService.getAPI().getUpdatePercentage(updatePercentageRequest).enqueue(new Callback<UpdateProgressResponse>() {
            @Override
            public void onResponse(Call<UpdateProgressResponse> call, Response<UpdateProgressResponse> response) {
                UpdateProgressResponse createRuleResponse = response.body();
                // Retrofit leaves the body null for a non-success HTTP status, for example. The
                // status message is then toasted, yet the view is still told "No Internet"
                // whatever the actual cause.
                if (createRuleResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRuleForUpdateHybridView.sendUpdateHybridError("No Internet");
                } else {
                    taskRuleForUpdateHybridView.sendUpdateHybridResponse(createRuleResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateProgressResponse> call, Throwable t) {

                // An IllegalStateException shows no toast but is still reported to the view.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskRuleForUpdateHybridView.sendUpdateHybridError("No Internet");
            }
        });
    }

}
