/*
 * Fetches the documents related to a task and detaches documents from a task through the API. Each
 * of the three constructors stores one view and reads the login name, token and server id from the
 * "mypref" preferences. Each also sets from to a tag naming its screen.
 * getTaskRelatedDocumentDetails uses from to pick which stored view receives its result or error.
 * getDetachDocumentDetails always reports to taskRelatedDocumentView. Calls are enqueued, so
 * results arrive later in the callbacks.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Wbs.RemoveTaskRelatedItem;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedDocumentsDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.app.wrench.smartprojectBeta2.view.SmartFolderTaskView;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedDocumentView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRelatedDocumentPresenter extends CustomPresenter {

    /**
     * Of the three view fields, only the one passed to the constructor is set; the other two stay
     * null.
     */
    private TaskRelatedDocumentView taskRelatedDocumentView;
    private SmartFolderTaskView smartFolderTaskView;
    private SearchView searchView;
    /**
     * Screen tag: "Search_List", "Task_List" or "Task_Related_Document", set by the constructor
     * and compared case-insensitively in getTaskRelatedDocumentDetails. The "" default matches
     * none of them.
     */
    private String from ="";

    /**
     * Search screen: related-document results and errors go to searchView.
     */
    public TaskRelatedDocumentPresenter(SearchView searchView) {
        this.searchView = searchView;

        if (apiService == null) {
            apiService = new ApiService();
        }

        commonService= new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        from="Search_List";
    }

    /**
     * Task list screen: related-document results and errors go to smartFolderTaskView.
     */
    public TaskRelatedDocumentPresenter(SmartFolderTaskView smartFolderTaskView) {
        this.smartFolderTaskView = smartFolderTaskView;

        if (apiService == null) {
            apiService = new ApiService();
        }

        commonService= new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        from="Task_List";
    }
    /**
     * Related-document screen. This is the only setup whose view receives both related-document
     * and detach results.
     */
    public TaskRelatedDocumentPresenter(TaskRelatedDocumentView taskRelatedDocumentView) {
        this.taskRelatedDocumentView = taskRelatedDocumentView;

        if (apiService == null) {
            apiService = new ApiService();
        }

        commonService= new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        from="Task_Related_Document";
    }

    /**
     * Wraps the task id, as a string, in a single UpdateTaskRequestInfo with process id "1", and
     * attaches the caller's list of items to remove as given. The update endpoint performs the
     * detach. taskId is an int, so no parsing can fail here.
     */
    public void getDetachDocumentDetails(List<RemoveTaskRelatedItem> removeTaskRelatedItemList,int taskId) {


        UpdateTaskRequest usersRequest = new UpdateTaskRequest();

        List<UpdateTaskRequestInfo> updateTaskRequestInfoList=new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo=new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(""+taskId);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        usersRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

        usersRequest.setRemoveTaskRelatedItem(removeTaskRelatedItemList);
        usersRequest.setToken(Token);
        usersRequest.setLoginName(Str_User);
        usersRequest.setLoginName(Str_User);

        apiService.getAPI().getUpdateTask( usersRequest).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, retrofit2.Response<UpdateTaskResponse> response) {

                UpdateTaskResponse dataResponse = response.body();

                // A null body, which includes any non-2xx reply, only shows a toast. Unlike
                // onFailure, no view callback runs.
                if (dataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                } else {
                    taskRelatedDocumentView.taskDetachResponse(dataResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                // IllegalStateException shows no toast. Every failure reports "No Internet"
                // without printing a stack trace.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                taskRelatedDocumentView.takDetachError("No Internet");
            }
        });
    }

    /**
     * The revision number is read from the preferences key "TaskRevisionNumber" at each call,
     * defaulting to 0 when absent, while the token comes from the constructor. Integer.valueOf
     * throws NumberFormatException for a null or non-numeric taskId before any request is sent.
     */
    public void getTaskRelatedDocumentDetails(String taskId) {

        TaskRelatedDocumentsDetailsRequest usersRequest = new TaskRelatedDocumentsDetailsRequest();
        usersRequest.setRevisionNumber(sharedpreferences.getInt("TaskRevisionNumber",0));
        usersRequest.setToken(Token);
        usersRequest.setLoginName(Str_User);
        usersRequest.setTaskID( Integer.valueOf(taskId));

        apiService.getAPI().getTaskRelatedDocument( usersRequest).enqueue(new Callback<TaskRelatedDocumentResponse>() {
            @Override
            public void onResponse(Call<TaskRelatedDocumentResponse> call, retrofit2.Response<TaskRelatedDocumentResponse> response) {

                TaskRelatedDocumentResponse usersDataResponse = response.body();

                // Each from value is tested separately. The constructor sets exactly one, so one
                // view gets the error.
                if (usersDataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(from.equalsIgnoreCase("Task_Related_Document")){
                    taskRelatedDocumentView.taskRelatedDocumentViewError("No Internet");
                    }
                    if(from.equalsIgnoreCase("Task_List")){
                        smartFolderTaskView.getTaskRelatedDocumentError("No Internet");
                    }
                    if(from.equalsIgnoreCase("Search_List")){
                        searchView.searchRelatedDocumentError("No Internet");
                    }
                } else {
                    // The success case is routed the same way: the matching view receives the
                    // whole TaskRelatedDocumentResponse.
                    if(from.equalsIgnoreCase("Task_Related_Document")){
                       taskRelatedDocumentView.taskRelatedDocumentView(usersDataResponse);
                    }if(from.equalsIgnoreCase("Task_List")){
                        smartFolderTaskView.getTaskRelatedDocumentView(usersDataResponse);
                    }if(from.equalsIgnoreCase("Search_List")){
                        searchView.getSearchRelatedDocumentView(usersDataResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<TaskRelatedDocumentResponse> call, Throwable t) {
                // IllegalStateException shows no toast. Every failure is routed by from in the
                // same way as an empty body.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(from.equalsIgnoreCase("Task_Related_Document")){
                    taskRelatedDocumentView.taskRelatedDocumentViewError("No Internet");
                }
                if(from.equalsIgnoreCase("Task_List")){
                    smartFolderTaskView.getTaskRelatedDocumentError("No Internet");
                }
                if(from.equalsIgnoreCase("Search_List")){
                    searchView.searchRelatedDocumentError("No Internet");
                }
            }
        });
    }

}
