/*
 * Sends a progress update for one task, carrying a completion percentage, an actual finish date
 * and remarks, and reports the outcome to an EditTaskScheduleView. The constructor fills the
 * inherited apiService and commonService, and loads the login name, token and server id from the
 * "mypref" preferences. getUpdatePercentage_api5 then copies the login name and token into the
 * request and posts it asynchronously. Success or error reaches the view later through its
 * callbacks.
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
import com.app.wrench.smartprojectBeta2.view.EditTaskScheduleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditTaskSchedulePresenter extends CustomPresenter {

    private EditTaskScheduleView editTaskScheduleView;

    public EditTaskSchedulePresenter(EditTaskScheduleView view) {
        editTaskScheduleView = view;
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
     * Builds a request with exactly one CreateRule and one UpdateTaskRequestInfo, both tied to
     * process id 1, so each call updates one task.
     */
    public void getUpdatePercentage_api5(int TaskId,float percent,String ActualfinishDate,String ProgressRemark) {
        UpdatePercentageRequest request = new UpdatePercentageRequest();
        request.setLoginName(Str_User);
        request.setToken(Token);

        List<CreateRule> createRuleList = new ArrayList<>();
        CreateRule createRule = new CreateRule();
        createRule.setActualFinishDate(ActualfinishDate);
        // String concatenation formats the float with Float.toString, so 75f becomes "75.0" and
        // 12.5f stays "12.5".
        createRule.setCompletionPercentage(percent+"");
        createRule.setRemarks(ProgressRemark);
        // Process id and rule type are fixed at 1 on every call.
        createRule.setProcessId(1);
        createRule.setRuleType(1);
        createRuleList.add(createRule);
        request.setCreateRule(createRuleList);


        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>();
        UpdateTaskRequestInfo updateTask=new UpdateTaskRequestInfo();
        // Here the process id is the string "1", while CreateRule takes it as the int 1. The task
        // id is also sent as text, so 42 becomes "42".
        updateTask.setProcessId("1");
        updateTask.setTaskId(TaskId+"");
        updateTaskRequestInfoList.add(updateTask);

        request.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        // enqueue returns immediately, and nothing is returned to the caller, so the view learns
        // the outcome only through this callback.
        apiService.getAPI().getUpdatePercentage(request).enqueue(new Callback<UpdateProgressResponse>() {
            @Override
            public void onResponse(Call<UpdateProgressResponse> call, Response<UpdateProgressResponse> response) {

                UpdateProgressResponse wbsDetailsFeedback = response.body();

                // A null body, for example from a non-success status, shows the HTTP status
                // message as a toast and then gives the view "No Internet".
                if (wbsDetailsFeedback == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    editTaskScheduleView.updatePercentageError("No Internet");
                } else {
                    editTaskScheduleView.updatePercentage(wbsDetailsFeedback);
                }
            }

            @Override
            public void onFailure(Call<UpdateProgressResponse> call, Throwable t) {
                // An IllegalStateException failure shows the error toast and reports the error to the view without a stack trace.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    editTaskScheduleView.updatePercentageError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    editTaskScheduleView.updatePercentageError("No Internet");
                }
            }
        });
    }
}
