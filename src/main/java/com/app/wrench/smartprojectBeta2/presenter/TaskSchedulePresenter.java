/*
 * Builds request objects for one task, sends each one asynchronously through the API client, and
 * passes each reply to a TaskScheduleView. The constructor reads the login name, token and server
 * id from the "mypref" preferences once. Every request method copies the login name and token into
 * its body, so a login change after construction is not picked up. Each method follows the same
 * path: fill a request, enqueue it, then hand a non-null body to the view's success method, or
 * show a toast when the body is null or the call fails. No call waits on another, so replies can
 * reach the view in any order.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.ProjectRuleListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskBasicDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRuleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskScheduleDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskScheduleDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateRule;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.TaskScheduleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSchedulePresenter extends CustomPresenter {

    /**
     * Receives every success and error callback. It is set once in the constructor and is never
     * checked for null.
     */
    private TaskScheduleView taskScheduleView;

    /**
     * Loads the session values that all requests reuse. Str_User and Token are null when their
     * keys are absent, and serverId is -1. apiService is created only when none is already held,
     * but commonService is always replaced.
     */
    public TaskSchedulePresenter(TaskScheduleView taskScheduleView) {
        this.taskScheduleView = taskScheduleView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }


    /**
     * Fetches schedule details for the task, sending the fixed value "-1" for both revision and
     * view. Unlike the rule and update calls, a null body here also reaches
     * taskScheduleDetailError, so the view always gets one of its two callbacks.
     */
    public void getTaskScheduleDetail_api1(String str_taskId) {

        TaskScheduleDetailsRequest taskScheduledetailsRequest = new TaskScheduleDetailsRequest();

        taskScheduledetailsRequest.setLoginName(Str_User);
        taskScheduledetailsRequest.setRevisionNo("-1");
        taskScheduledetailsRequest.setTaskID(str_taskId);
        taskScheduledetailsRequest.setViewID("-1");
        taskScheduledetailsRequest.setToken(Token);

        // enqueue returns at once and runs the call in the background. On Android, Retrofit
        // delivers onResponse and onFailure on the main thread, which is why the toasts and view
        // calls can run directly inside them.
        apiService.getAPI().getTaskScheduleDetails(taskScheduledetailsRequest).enqueue(new Callback<TaskScheduleDetailsResponse>() {


            @Override
            public void onResponse(Call<TaskScheduleDetailsResponse> call, Response<TaskScheduleDetailsResponse> response) {
                // Retrofit gives a null body for non-success HTTP codes. This branch therefore
                // covers server error replies as well as empty ones, and response.message()
                // supplies the HTTP status text for the toast.
                TaskScheduleDetailsResponse taskScheduleDetailsResponse = response.body();
                if (taskScheduleDetailsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskScheduleView.taskScheduleDetailError("No Internet");
                } else {
                    taskScheduleView.taskScheduleDetailView(taskScheduleDetailsResponse);

                }
            }

            @Override
            public void onFailure(Call<TaskScheduleDetailsResponse> call, Throwable t) {
                // An IllegalStateException shows no toast and no stack trace. Every failure
                // reports "No Internet" to the view.
                if (t instanceof IllegalStateException) {
                } else {
                    // Other failures, such as connection errors, show the generic error toast and
                    // print the trace before the shared error call below.
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.taskScheduleDetailError("No Internet");

            }
        });

    }

    /**
     * Requests the project rule list for the task, using the same fixed revision and view values
     * as the schedule call.
     */
    public void getProjectRuleList_api2(String str_taskId) {

        TaskBasicDetailsRequest taskBasicDetailsRequest = new TaskBasicDetailsRequest();

        taskBasicDetailsRequest.setLoginName(Str_User);
        taskBasicDetailsRequest.setRevisionNo("-1");
        taskBasicDetailsRequest.setTaskID(str_taskId);
        taskBasicDetailsRequest.setToken(Token);
        taskBasicDetailsRequest.setViewID("-1");


        apiService.getAPI().getProjectRuleList(taskBasicDetailsRequest).enqueue(new Callback<ProjectRuleListResponse>() {
            @Override
            public void onResponse(Call<ProjectRuleListResponse> call, Response<ProjectRuleListResponse> response) {
                // On a null body only a toast is shown, and neither taskProjectRuleListView nor
                // taskProjectRuleListError runs. The error method is reached only from onFailure.
                ProjectRuleListResponse projectRuleListResponse = response.body();
                if (projectRuleListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                } else {
                    taskScheduleView.taskProjectRuleListView(projectRuleListResponse);
                }
            }

            @Override
            public void onFailure(Call<ProjectRuleListResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.taskProjectRuleListError("No Internet");
            }
        });


    }


    /**
     * Wraps the task in a one-element TaskDetail list with revision "-1", plus an empty filter
     * condition, so each request asks about exactly one task.
     */
    public void getTaskRuleDetails_api3(String str_taskId) {

        TaskRuleDetailsRequest taskRuleDetailsRequest = new TaskRuleDetailsRequest();
        taskRuleDetailsRequest.setFilterCondition("");
        taskRuleDetailsRequest.setLoginName(Str_User);
        taskRuleDetailsRequest.setToken(Token);
        List<TaskDetail> taskDetails = new ArrayList<>();
        TaskDetail taskDetail = new TaskDetail();
        taskDetail.setTaskId(str_taskId);
        taskDetail.setRevisionNumber("-1");
        taskDetails.add(taskDetail);

        taskRuleDetailsRequest.setTaskDetails(taskDetails);

        apiService.getAPI().getTaskRuleDetails(taskRuleDetailsRequest).enqueue(new Callback<TaskRuleDetailsResponse>() {
            @Override
            public void onResponse(Call<TaskRuleDetailsResponse> call, Response<TaskRuleDetailsResponse> response) {
                // As with the rule list, a null body shows only a toast and the view gets no
                // callback; taskRuleDetailsError runs only on failure.
                TaskRuleDetailsResponse taskRuleDetailsResponse = response.body();
                if (taskRuleDetailsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                } else {
                    taskScheduleView.taskRuleDetailsView(taskRuleDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<TaskRuleDetailsResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.taskRuleDetailsError("No Internet");

            }
        });


    }

    /**
     * Sends a rule update for one task. ruleSetId and actualFinishDate go into a single
     * UpdateRule, and the task id goes into a separate one-entry UpdateTaskRequestInfo list. Both
     * entries carry process id "1". The date string is passed on as given, with no parsing or
     * format check here.
     */
    public void getUpdateTask_api4(String str_taskId, String ruleSetId, String actualFinishDate) {


        UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
        updateTaskRequest.setLoginName(Str_User);
        updateTaskRequest.setToken(Token);

        // The two lists are separate, so the server receives the rule and the task it applies to
        // in different parts of the body.
        List<UpdateRule> updateRules = new ArrayList<>();
        UpdateRule updateRule = new UpdateRule();
        updateRule.setActualFinishDate(actualFinishDate);
        updateRule.setProcessId("1");
        updateRule.setRuleId(ruleSetId);
        updateRules.add(updateRule);
        updateTaskRequest.setUpdateRule(updateRules);

        List<UpdateTaskRequestInfo> updateTaskRequestInfos = new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(str_taskId);
        updateTaskRequestInfos.add(updateTaskRequestInfo);
        updateTaskRequest.setUpdateTaskRequestInfo(updateTaskRequestInfos);


        apiService.getAPI().getUpdateTask(updateTaskRequest).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                // A null body shows only a toast. updateTaskView is not called and no error
                // callback runs from this branch.
                UpdateTaskResponse updateTaskResponse = response.body();
                if (updateTaskResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());

                } else {
                    taskScheduleView.updateTaskView(updateTaskResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {

                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.taskRuleDetailsError("No Internet");
            }
        });

    }


    /**
     * Sends the actual start date through the same completion endpoint that updateActualFinishDate
     * uses; the two requests differ only in which date field of the TaskDetail is set. The task id
     * travels only in UpdateTaskRequestInfo, while the TaskDetail carries just process id 1 and
     * the date.
     */
    public void updateActualStartDate(String task_id, String actual_start_date) {

        UpdateTaskCompletionRequest updateTaskCompletionRequest = new UpdateTaskCompletionRequest();
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(task_id);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        updateTaskCompletionRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);
        TaskDetail taskDetail = new TaskDetail();
        List<TaskDetail> taskDetails = new ArrayList<>();
        // TaskDetail takes the process id as an int, while UpdateTaskRequestInfo above takes it as
        // the string "1".
        taskDetail.setProcessId(1);
        taskDetail.setActualStartDate(actual_start_date);
        taskDetails.add(taskDetail);
        updateTaskCompletionRequest.setTaskDetails(taskDetails);

        updateTaskCompletionRequest.setToken(Token);
        updateTaskCompletionRequest.setLoginName(Str_User);

        apiService.getAPI().getUpdateTaskCompletionCall(updateTaskCompletionRequest).enqueue(new Callback<UpdateTaskCompletionResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskCompletionResponse> call, Response<UpdateTaskCompletionResponse> response) {
                UpdateTaskCompletionResponse updateTaskCompletionResponse = response.body();
                // A null body and any failure both end in updateActualStartDateError, so the
                // view always hears back.
                if (updateTaskCompletionResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskScheduleView.updateActualStartDateError("No Internet");
                } else {
                    taskScheduleView.updateActualStartDateView(updateTaskCompletionResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskCompletionResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.updateActualStartDateError("No Internet");
            }
        });


    }

    /**
     * Mirrors updateActualStartDate but fills actualFinishDate, leaves the start date unset, and
     * reports to the finish-date view methods.
     */
    public void updateActualFinishDate(String task_id, String actual_finish_date) {
        UpdateTaskCompletionRequest updateTaskCompletionRequest = new UpdateTaskCompletionRequest();
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(task_id);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        updateTaskCompletionRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);
        TaskDetail taskDetail = new TaskDetail();
        List<TaskDetail> taskDetails = new ArrayList<>();
        taskDetail.setProcessId(1);
        taskDetail.setActualFinishDate(actual_finish_date);
        taskDetails.add(taskDetail);
        updateTaskCompletionRequest.setTaskDetails(taskDetails);

        updateTaskCompletionRequest.setToken(Token);
        updateTaskCompletionRequest.setLoginName(Str_User);

        apiService.getAPI().getUpdateTaskCompletionCall(updateTaskCompletionRequest).enqueue(new Callback<UpdateTaskCompletionResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskCompletionResponse> call, Response<UpdateTaskCompletionResponse> response) {
                UpdateTaskCompletionResponse updateTaskCompletionResponse = response.body();
                // A null body and any failure both reach updateActualFinishDateError with "No
                // Internet".
                if (updateTaskCompletionResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskScheduleView.updateActualFinishDateError("No Internet");
                } else {
                    taskScheduleView.updateActualFinishDateView(updateTaskCompletionResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskCompletionResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.updateActualFinishDateError("No Internet");
            }
        });
    }


    /**
     * Loads display details for the task, with the fixed value "-1" for revision and view as in
     * the schedule call.
     */
    public void getTaskViewDetails(String task_id) {
        TaskDetailsRequest taskDetailsRequest = new TaskDetailsRequest();
        taskDetailsRequest.setLoginName(Str_User);
        taskDetailsRequest.setRevisionNo("-1");
        taskDetailsRequest.setViewID("-1");

        taskDetailsRequest.setTaskID(task_id);
        taskDetailsRequest.setToken(Token);

        // Both a null body and any failure end in taskDetailViewError, so the view always gets
        // exactly one callback. This method returns before that happens.
        apiService.getAPI().getDisplayTaskDetails(taskDetailsRequest).enqueue(new Callback<DisplayTaskDetailsResponse>() {
            @Override
            public void onResponse(Call<DisplayTaskDetailsResponse> call, Response<DisplayTaskDetailsResponse> response) {
                DisplayTaskDetailsResponse displayTaskDetailsResponse = response.body();
                if (displayTaskDetailsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskScheduleView.taskDetailViewError("No Internet");

                } else {
                    taskScheduleView.taskDetailViewResponse(displayTaskDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<DisplayTaskDetailsResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskScheduleView.taskDetailViewError("No Internet");
            }
        });
    }
}
