/*
 * Loads task details, updates task completion and loads project basic details through the API,
 * reporting to either a TaskDetailView or a DocumentAddView. Each constructor stores one of the
 * two views, leaving the other field null, and reads the login name, token and server id from the
 * "mypref" preferences. getTaskViewDetails and getUpdateTaskCompletionPercentage report only to
 * taskDetailView. getProjectBasicDetails picks its view from the Context passed in. Every request
 * is enqueued asynchronously, and null bodies and failed calls reach error callbacks with the text
 * "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.DocumentAdd;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.TaskDetailActivity;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetail;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskCompletionResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.project.GetProjectBasicDetailsResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import com.app.wrench.smartprojectBeta2.view.TaskDetailView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskDetailPresenter extends CustomPresenter {


    /**
     * Set only by the TaskDetailView constructor; it stays null when the presenter is built for a
     * DocumentAddView.
     */
    private TaskDetailView taskDetailView;
    /**
     * Set only by the DocumentAddView constructor; it stays null otherwise.
     */
    DocumentAddView documentAddView;

    /**
     * Stores the view that getTaskViewDetails, getUpdateTaskCompletionPercentage and
     * getProjectBasicDetails (for a TaskDetailActivity context) report to. The login, token and
     * server id are read once, here.
     */
    public TaskDetailPresenter(TaskDetailView taskDetailView) {
        this.taskDetailView = taskDetailView;

        if (apiService == null) {
            apiService = new ApiService();
        }

        commonService= new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);

    }
    /**
     * Same setup as the other constructor, but for the document add screen. That view is reached
     * only through getProjectBasicDetails.
     */
    public TaskDetailPresenter(DocumentAddView documentAddView) {
        this.documentAddView = documentAddView;

        if (apiService == null) {
            apiService = new ApiService();
        }

        commonService= new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);

    }

    /**
     * Requests one task's details with the revision and view ids both fixed at "-1". taskId is
     * passed through as a string and is not parsed here.
     */
    public void getTaskViewDetails(String taskId) {

        TaskDetailsRequest usersRequest = new TaskDetailsRequest();
        usersRequest.setLoginName(Str_User);
        usersRequest.setRevisionNo("-1");
        usersRequest.setViewID("-1");
        usersRequest.setTaskID(taskId);
        usersRequest.setToken(Token);

        apiService.getAPI().getDisplayTaskDetails( usersRequest).enqueue(new Callback<DisplayTaskDetailsResponse>() {
            @Override
            public void onResponse(Call<DisplayTaskDetailsResponse> call, retrofit2.Response<DisplayTaskDetailsResponse> response) {

                // A null body also covers non-2xx replies: the toast shows the HTTP message, and
                // then the view gets the error.
                DisplayTaskDetailsResponse usersDataResponse = response.body();

                if (usersDataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskDetailView.taskDetailViewError("No Internet");
                } else {
                    taskDetailView.taskDetailViewResponse(usersDataResponse);
                }
            }

            @Override
            public void onFailure(Call<DisplayTaskDetailsResponse> call, Throwable t) {
                // IllegalStateException gets no toast or stack trace. Every failure gets the error
                // callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskDetailView.taskDetailViewError("No Internet");
            }
        });
    }

    /**
     * Builds a request holding one UpdateTaskRequestInfo (process id "1" and the task id) and one
     * TaskDetail (process id 1 and the percentage), so each list has exactly one entry. The
     * percentage string is sent without checks, and the server reply reaches
     * updateTaskCompletionViewResponse.
     */
    public void getUpdateTaskCompletionPercentage(String task_id,String completed_percentage) {

        UpdateTaskCompletionRequest usersRequest = new UpdateTaskCompletionRequest();

        UpdateTaskRequestInfo updateTaskRequestInfo=new UpdateTaskRequestInfo();
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList=new ArrayList<>();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(task_id);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);

        usersRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        TaskDetail taskDetail=new TaskDetail();
        List<TaskDetail> taskDetails=new ArrayList<>();
        taskDetail.setProcessId(1);
        taskDetail.setCompletedPercentage(completed_percentage);
        taskDetails.add(taskDetail);

        usersRequest.setTaskDetails(taskDetails);

        usersRequest.setToken(Token);
        usersRequest.setLoginName(Str_User);
        apiService.getAPI().getUpdateTaskCompletionCall( usersRequest).enqueue(new Callback<UpdateTaskCompletionResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskCompletionResponse> call, retrofit2.Response<UpdateTaskCompletionResponse> response) {

                UpdateTaskCompletionResponse usersDataResponse = response.body();

                if (usersDataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskDetailView.updateTaskCompletionViewError("No Internet");
                } else {
                    taskDetailView.updateTaskCompletionViewResponse(usersDataResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskCompletionResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskDetailView.updateTaskCompletionViewError("No Internet");
            }
        });
    }
    /**
     * Integer.valueOf parses project_id before the request, so a null or non-numeric id throws
     * NumberFormatException here and nothing is sent. The callback captures context, which chooses
     * the view when the reply arrives.
     */
    public void getProjectBasicDetails(String project_id,final Context context) {

        GetProjectBasicDetailsRequest usersRequest = new GetProjectBasicDetailsRequest();
        usersRequest.setProjectId(Integer.valueOf(project_id));
        usersRequest.setLoginName(Str_User);
        usersRequest.setToken(Token);
        apiService.getAPI().getProjectBasicDetailsResponseCall( usersRequest).enqueue(new Callback<GetProjectBasicDetailsResponse>() {
            @Override
            public void onResponse(Call<GetProjectBasicDetailsResponse> call, retrofit2.Response<GetProjectBasicDetailsResponse> response) {

                GetProjectBasicDetailsResponse usersDataResponse = response.body();

                // Errors are routed two ways: a TaskDetailActivity context goes to taskDetailView,
                // and any other context goes to documentAddView.
                if (usersDataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(context instanceof TaskDetailActivity){
                        taskDetailView.getProjectBasicDetailsViewError("No Internet");
                    }
                    else {
                        documentAddView.getProjectDetailsError("No Internet");
                    }
                } else {
                    // Success uses two separate instanceof checks, so a context that is neither
                    // TaskDetailActivity nor DocumentAdd gets no success callback.
                    if(context instanceof TaskDetailActivity){
                        taskDetailView.getProjectBasicDetailsViewResponse(usersDataResponse);
                    }
                    if(context instanceof DocumentAdd){
                        documentAddView.getProjectDetailsResponse(usersDataResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetProjectBasicDetailsResponse> call, Throwable t) {
                // IllegalStateException skips the toast and the stack trace; the view chosen by
                // context still gets "No Internet".
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(context instanceof TaskDetailActivity){
                    taskDetailView.getProjectBasicDetailsViewError("No Internet");
                }
                else {
                    documentAddView.getProjectDetailsError("No Internet");
                }
            }
        });
    }
}
