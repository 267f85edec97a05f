/*
 * Fetches a task's details for its remarks screen and sends edited remarks back, reporting both
 * results to a TaskRemarksView. The constructor reads the login, token and server ID once from the
 * "mypref" preferences, and both requests reuse them. Reading uses a TaskDetailsRequest; writing
 * wraps the new text in an UpdateTaskRequest with one TaskDetails entry. Each Retrofit callback
 * passes on the parsed body, or a "No Internet" error when the body is null or the call fails.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Wbs.DisplayTaskDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetails;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.TaskRemarksView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRemarksPresenter extends CustomPresenter {
    /**
     * Receives the results of both the read and the write request; it is assigned once in the
     * constructor.
     */
    TaskRemarksView taskRemarksView;

    public TaskRemarksPresenter(TaskRemarksView taskRemarksView){
        this.taskRemarksView=taskRemarksView;
        // The ApiService is built only if none is set yet, but commonService is replaced each
        // time.
        if(apiService==null){
            apiService=new ApiService();
        }
        commonService = new CommonService();
        // A login and token missing from the preferences are read as null, and the server ID as
        // -1. Requests then carry those values.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Requests the details of taskId with the revision and view IDs both sent as the fixed string
     * "-1". The task ID itself is turned into a string, for example 12 becomes "12".
     */
    public void getTaskDetails(int taskId){
        TaskDetailsRequest taskDetailsRequest=new TaskDetailsRequest();
        taskDetailsRequest.setLoginName(Str_User);
        taskDetailsRequest.setRevisionNo("-1");
        taskDetailsRequest.setViewID("-1");
        taskDetailsRequest.setTaskID(""+taskId);
        taskDetailsRequest.setServerId(serverId);
        taskDetailsRequest.setToken(Token);
        Call<DisplayTaskDetailsResponse> call = apiService.getAPI().getDisplayTaskDetails(taskDetailsRequest);
        call.enqueue(new Callback<DisplayTaskDetailsResponse>() {
            @Override
            public void onResponse(Call<DisplayTaskDetailsResponse> call, Response<DisplayTaskDetailsResponse> response) {
                // A null body shows the HTTP reason text as a toast, then calls
                // getTaskRemarksError.
                DisplayTaskDetailsResponse displayTaskDetailsResponse=response.body();
                if(displayTaskDetailsResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRemarksView.getTaskRemarksError("No Internet");
                }else{
                    taskRemarksView.getTaskRemarksRespons(displayTaskDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<DisplayTaskDetailsResponse> call, Throwable t) {
                // An IllegalStateException gets no toast but still the view callback. Other
                // failures are also printed to the log.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskRemarksView.getTaskRemarksError("No Internet");
            }
        });
    }

    /**
     * The task is named only in the request info. The single TaskDetails entry carries just
     * process ID 1 and the new text, which is set as given without any check for null or empty.
     */
    public void getTaskremarks(int taskId,String ediTRemarks) {
        UpdateTaskRequest updateTaskRequest=new UpdateTaskRequest();
        updateTaskRequest.setToken(Token);
        updateTaskRequest.setServerId(serverId);
        updateTaskRequest.setLoginName(Str_User);
        List<UpdateTaskRequestInfo> updateTaskRequestInfoList=new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo=new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(""+taskId);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        List<TaskDetails> taskDetailsList=new ArrayList<>();
        TaskDetails taskDetails=new TaskDetails();
        taskDetails.setProcessId(1);
        taskDetails.setRemarks(ediTRemarks);
        taskDetailsList.add(taskDetails);
        updateTaskRequest.setTaskDetails(taskDetailsList);
        updateTaskRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);
        Call<UpdateTaskResponse> call=apiService.getAPI().getUpdateTask(updateTaskRequest);
        call.enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                // A null body goes to updateTaskRemarksError, and a parsed body goes to
                // updateTaskRemarksResponse.
                UpdateTaskResponse updateTaskResponse=response.body();
                if(updateTaskResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRemarksView.updateTaskRemarksError("No Internet");
                }else{
                    taskRemarksView.updateTaskRemarksResponse(updateTaskResponse);
                }

            }

            // Failures other than IllegalStateException show a toast and print the stack trace.
            // Every failure then calls updateTaskRemarksError.
            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                taskRemarksView.updateTaskRemarksError("No Internet");
            }
        });
    }
}
