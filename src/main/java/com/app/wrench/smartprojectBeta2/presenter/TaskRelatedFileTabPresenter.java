/*
 * Loads, removes and downloads the files linked to a task, reporting each result to a
 * TaskRelatedFileView. The constructor reads the login, token and server ID once from the "mypref"
 * preferences, and each of the three methods copies them into its request before enqueuing it with
 * Retrofit. Removal and download both take lists of TaskRelatedFiles, but removal sends each
 * entry's RelatedFileId while download sends its FileId. Each callback passes the parsed body on,
 * or a "No Internet" error when the body is null or the call fails.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadfileRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedFileRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.RelatedFileResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.RemoveTaskRelatedFile;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedFiles;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedFileView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRelatedFileTabPresenter extends CustomPresenter {
    /**
     * Target of every callback below; it is set only by the constructor.
     */
    TaskRelatedFileView taskRelatedFileView;

    public TaskRelatedFileTabPresenter(TaskRelatedFileView taskRelatedFileView){
        this.taskRelatedFileView=taskRelatedFileView;
        // A new ApiService is made only when the inherited field is null, while commonService is
        // always recreated.
        if(apiService==null){
            apiService=new ApiService();
        }
        commonService = new CommonService();
        // Missing keys give a null login and token and a server ID of -1. These values stay fixed
        // for the life of this presenter.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Requests the files of TaskId at the revision stored under "TaskRevisionNumber", which
     * defaults to 0 when the key is absent.
     */
    public void getTaskRelatedFiles(int TaskId){
        RelatedFileRequest relatedFileRequest=new RelatedFileRequest();
        relatedFileRequest.setTaskId(TaskId);
        int revisionNUmber=sharedpreferences.getInt("TaskRevisionNumber",0);
        relatedFileRequest.setTaskRevisionNumber(revisionNUmber);
        relatedFileRequest.setToken(Token);
        relatedFileRequest.setLoginName(Str_User);
        relatedFileRequest.setServerId(serverId);

        Call<RelatedFileResponse> call = apiService.getAPI().getRelatedResponseCall(relatedFileRequest);
        call.enqueue(new Callback<RelatedFileResponse>() {
            @Override
            public void onResponse(Call<RelatedFileResponse> call, Response<RelatedFileResponse> response) {
                // A null body, for example after a non-2xx status, shows the HTTP reason text and
                // then reports "No Internet" to the view.
                RelatedFileResponse relatedFileResponse=response.body();
                if(relatedFileResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRelatedFileView.getTaskRelatedFilesError("No Internet");
                }else{
                    taskRelatedFileView.getTaskRelatedFilesResponse(relatedFileResponse);
                }
            }

            // This handler tells the view before the toast is shown, the reverse of the order in
            // the other failure handlers.
            @Override
            public void onFailure(Call<RelatedFileResponse> call, Throwable t) {
                // An IllegalStateException shows no toast but is still reported to the view.
                taskRelatedFileView.getTaskRelatedFilesError("No Internet");
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
            }
        });
    }

    /**
     * Builds one RemoveTaskRelatedFile per list entry, in list order, each with process ID 1 and
     * that entry's RelatedFileId. An empty list sends an empty removal list, and duplicate entries
     * are sent as given. The task ID goes into the request info as a string.
     */
    public void getRemovetaskRelatedFile(int TaskId,List<TaskRelatedFiles> TaskRelatedFileList) {
        UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();

        List<RemoveTaskRelatedFile> removeTaskRelatedFileList = new ArrayList<>();

        for (int i = 0; i < TaskRelatedFileList.size(); i++) {
            RemoveTaskRelatedFile removeTaskRelatedFile = new RemoveTaskRelatedFile();
            removeTaskRelatedFile.setProcessId(1);
            removeTaskRelatedFile.setRelatedFileId(TaskRelatedFileList.get(i).getRelatedFileId());
            removeTaskRelatedFileList.add(removeTaskRelatedFile);
        }

        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfo.setTaskId(""+TaskId);
        updateTaskRequestInfoList.add(updateTaskRequestInfo);
        updateTaskRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);
        updateTaskRequest.setRemoveTaskRelatedFile(removeTaskRelatedFileList);
        updateTaskRequest.setToken(Token);
        updateTaskRequest.setLoginName(Str_User);
        updateTaskRequest.setServerId(serverId);

        Call<UpdateTaskResponse> call = apiService.getAPI().getRemoveTaskResponseCall(updateTaskRequest);
        call.enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {

                // A null body reaches getTaskRemoveRelatedFileError, and a parsed one reaches
                // getTaskRemoveRelatedFileResponse.
                UpdateTaskResponse removeTaskResponse=response.body();
                if(removeTaskResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRelatedFileView.getTaskRemoveRelatedFileError("No Internet");
                }else{
                    taskRelatedFileView.getTaskRemoveRelatedFileResponse(removeTaskResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                taskRelatedFileView.getTaskRemoveRelatedFileError("No Internet");
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
            }
        });
    }

    /**
     * Downloads files by FileId. Each entry becomes one SelectedObjects in list order, so three
     * entries produce three object IDs. The request names no task.
     */
    public void getDownloadRelatedFile(List<TaskRelatedFiles> taskRelatedFilesList){
        DownloadfileRequest downloadfileRequest=new DownloadfileRequest();
        List<SelectedObjects> selectedObjectsList=new ArrayList<>();
        for(int i=0;i<taskRelatedFilesList.size();i++){
            SelectedObjects selectedObjects=new SelectedObjects();
            selectedObjects.setObjectId(taskRelatedFilesList.get(i).getFileId());
            selectedObjectsList.add(selectedObjects);
        }
        downloadfileRequest.setLoginName(Str_User);
        downloadfileRequest.setToken(Token);
        downloadfileRequest.setServerId(serverId);
        downloadfileRequest.setSelectedObjects(selectedObjectsList);

        Call<DownloadFileResponse> call=apiService.getAPI().getdownloadFile(downloadfileRequest);
        call.enqueue(new Callback<DownloadFileResponse>() {
            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                // A null body shows the HTTP reason text and reports "No Internet" through
                // downloadRelatedFileError.
                DownloadFileResponse downloadFileResponse=response.body();
                if(downloadFileResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    taskRelatedFileView.downloadRelatedFileError("No Internet");
                }else{
                    taskRelatedFileView.downloadRelatedFileResponse(downloadFileResponse);
                }
            }
            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                // An IllegalStateException produces no toast, but still a downloadRelatedFileError
                // call.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                taskRelatedFileView.downloadRelatedFileError("No Internet");
            }
        });
    }
}
