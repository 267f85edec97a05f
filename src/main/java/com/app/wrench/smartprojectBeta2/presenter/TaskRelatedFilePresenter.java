/*
 * Sends a task's file records to the server and reports each outcome to a TaskRelatedView. The
 * constructor reads the login, token and server ID once from the "mypref" preferences, and every
 * request built later carries those stored values; if the keys are absent, requests carry a null
 * login and token and a server ID of -1. The attach, update and manage-file calls each derive a
 * file URL in the same way: they cut the stored Server_URL just before "SVC" and append "/TEMP/"
 * plus the given path. Each request is run through Retrofit's enqueue, and its callback hands the
 * view either the parsed body or the fixed error text "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AssociationPurposeResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.AttachTaskRelatedFile;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskRelatedFiles;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRelatedFile;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskRelatedFilePresenter extends CustomPresenter {
    /**
     * Receives every result and error callback of this presenter; it is set once by the
     * constructor and used without a null check.
     */
    TaskRelatedView taskRelatedView;

    public TaskRelatedFilePresenter(TaskRelatedView taskRelatedView){
        this.taskRelatedView=taskRelatedView;
        // ApiService is created only while the inherited field is still null, whereas
        // commonService is replaced on every construction.
        if(apiService==null){
            apiService=new ApiService();
        }
        commonService = new CommonService();
        // Credentials are read here once, so a later change to these preference keys is not seen
        // by this instance; only a new presenter picks it up.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);

    }

    public void getTaskAssociationPurpose() {
        Call<AssociationPurposeResponse> call = apiService.getAPI().getAssociationPurposeResponseCall();
        call.enqueue(new Callback<AssociationPurposeResponse>() {
            @Override
            public void onResponse(Call<AssociationPurposeResponse> call, Response<AssociationPurposeResponse> response) {
                // Retrofit gives a null body when the call returns a non-2xx status, among other
                // cases. The toast then shows the HTTP reason text, while the view still receives
                // the fixed string "No Internet".
                AssociationPurposeResponse assoPurposeResponse=response.body();
                if(assoPurposeResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    taskRelatedView.getTaskRelatedViewError("No Internet");

                }else{
                    taskRelatedView.getTaskRelatedViewResponse(assoPurposeResponse);
                }

            }

            @Override
            public void onFailure(Call<AssociationPurposeResponse> call, Throwable t) {

                // An IllegalStateException produces no toast, but the view still gets the error
                // callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                taskRelatedView.getTaskRelatedViewError("No Internet");
            }
        });
    }

    /**
     * Attaches one file to the task whose ID is stored under "NewTaskID" and reports through
     * getTaskAttachRelatedResponse or getTaskAttachRelatedError. offLinePath serves as the file
     * name, the source location and the tail of the URL. remarks must not be null, because
     * equalsIgnoreCase is called on it.
     */
    public void getTaskAttachment(String offLinePath, String remarks, int purposeId, double lattitude, double longitude, double altitude, String Location) {

        String baseURL = sharedpreferences.getString("Server_URL", "");
        // Server_URL must contain "SVC" at index 1 or later, otherwise substring throws; a missing
        // key gives "" and an index of -2. Example: "host/app/SVC/api" gives 9 - 1 = 8, so baseURL
        // becomes "host/app". With offLinePath "a.jpg", path becomes "host/app/TEMP/a.jpg".
        int index = baseURL.indexOf("SVC") - 1;
        baseURL = baseURL.substring(0, index);
        String path = baseURL + "/TEMP/" + offLinePath;
        List<AttachTaskRelatedFile> attachFileList=new ArrayList<>();
        AttachTaskRelatedFile attachTaskRelatedFile=new AttachTaskRelatedFile();
        attachTaskRelatedFile.setProcessId(1);
        // A purpose is set only when it is positive, and remarks only when they are non-empty; in
        // the other cases those fields are left unset on the attachment.
        if(purposeId>0){
            attachTaskRelatedFile.setPurposeId(purposeId);
        }
        if(!remarks.equalsIgnoreCase("")){
            attachTaskRelatedFile.setRemarks(remarks);
        }
        attachTaskRelatedFile.setFileUrl(path);
        attachTaskRelatedFile.setIsEncrypted(0);
        attachTaskRelatedFile.setSourceFileLocation(offLinePath);
        attachTaskRelatedFile.setFileName(offLinePath);
        attachTaskRelatedFile.setGpsAltitude(altitude);
        attachTaskRelatedFile.setGpsLatitude(lattitude);
        attachTaskRelatedFile.setGpsLongitude(longitude);
        attachTaskRelatedFile.setGpsLocation(Location);
        attachFileList.add(attachTaskRelatedFile);

        List<UpdateTaskRequestInfo> updateTaskRequestInfoList=new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo=new UpdateTaskRequestInfo();
        // Defaults to 0 when the key is absent. The ID is sent as a decimal string, for example 57
        // becomes "57".
        int newTaskId= sharedpreferences.getInt("NewTaskID",0);
        updateTaskRequestInfo.setTaskId(""+newTaskId);
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfoList.add(updateTaskRequestInfo);

        UpdateTaskRequest updateTaskRequest=new UpdateTaskRequest();
        updateTaskRequest.setServerId(serverId);
        updateTaskRequest.setToken(Token);
        updateTaskRequest.setLoginName(Str_User);
        updateTaskRequest.setAttachTaskRelatedFile(attachFileList);
        updateTaskRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);

       // Only the attach list and the task info are filled here, so the request carries no update
       // or remove entries.
       Call<UpdateTaskResponse> call = apiService.getAPI().getAttachTaskRelatedResponseCall(updateTaskRequest);
       call.enqueue(new Callback<UpdateTaskResponse>() {
           @Override
           public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {

               // As in the purpose call, a null body and a failed call both reach the view as "No
               // Internet".
               UpdateTaskResponse attachfileResponse=response.body();
               if(attachfileResponse==null){
                   commonService.showToast(response.message(),MyApplication.getAppContext());
                   taskRelatedView.getTaskAttachRelatedError("No Internet");
               }else{
                   taskRelatedView.getTaskAttachRelatedResponse(attachfileResponse);
               }
           }

           @Override
           public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
               if (!(t instanceof IllegalStateException)) {
                   commonService.showErrorToast(MyApplication.getAppContext());
               }
               taskRelatedView.getTaskAttachRelatedError("No Internet");
           }
       });
    }

    /**
     * Changes an existing related-file record of the "NewTaskID" task, using the same URL
     * derivation as getTaskAttachment and the same "SVC" precondition. Here longitude comes before
     * latitude in the parameters, the reverse of getTaskAttachment, so callers must pass them in
     * this order.
     */
    public void getUpdateTaskAttachment(String offLinePath, String remarks, int purposeId, double longitude, double lattitude, double altitude, String Location) {
        String baseURL = sharedpreferences.getString("Server_URL", "");
        int index = baseURL.indexOf("SVC") - 1;
        baseURL = baseURL.substring(0, index);
        String path = baseURL + "/TEMP/" + offLinePath;

        Gson gson = new Gson();
        List<TaskRelatedFiles> relatedFileListTemp = new ArrayList<>();
        // The stored JSON must be a non-empty array. An absent key makes gson.fromJson return
        // null, and the get(0) call below then throws; an empty array throws there as well. Only
        // element 0 is read, whatever the list length.
        String task_related_filesTemp = sharedpreferences.getString("taskRelatedFilesListTemp", null);
        Type type = new TypeToken<ArrayList<TaskRelatedFiles>>() {
        }.getType();
        relatedFileListTemp = gson.fromJson(task_related_filesTemp, type);
        List<UpdateTaskRelatedFile> updateTaskFile=new ArrayList<>();
        UpdateTaskRelatedFile updateTaskRelatedFile=new UpdateTaskRelatedFile();
        updateTaskRelatedFile.setFileName(offLinePath);
        updateTaskRelatedFile.setFileUrl(path);
        updateTaskRelatedFile.setIsEncrypted(0);
        updateTaskRelatedFile.setProcessId(1);
        updateTaskRelatedFile.setGpsAltitude(altitude);
        updateTaskRelatedFile.setGpsLatitude(lattitude);
        updateTaskRelatedFile.setGpsLongitude(longitude);
        updateTaskRelatedFile.setGpsLocation(Location);
        // Unlike the attach path, a non-positive purpose is sent as Integer.MIN_VALUE rather than
        // left unset. Remarks are set even when they are empty.
        if(purposeId>0){
            updateTaskRelatedFile.setPurposeId(purposeId);
        }else{
            updateTaskRelatedFile.setPurposeId(Integer.MIN_VALUE);
        }

        updateTaskRelatedFile.setRemarks(remarks);
        updateTaskRelatedFile.setSourceFileLocation(offLinePath);
        updateTaskRelatedFile.setRelatedFileId(relatedFileListTemp.get(0).getRelatedFileId());
        updateTaskFile.add(updateTaskRelatedFile);

        List<UpdateTaskRequestInfo> updateTaskRequestInfoList=new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo=new UpdateTaskRequestInfo();
        int newTaskId= sharedpreferences.getInt("NewTaskID",0);
        updateTaskRequestInfo.setTaskId(""+newTaskId);
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfoList.add(updateTaskRequestInfo);

        UpdateTaskRequest updateTaskRequest=new UpdateTaskRequest();

        // Only the update list and the task info are filled; no attach or remove list is set.
        updateTaskRequest.setUpdateTaskRelatedFile(updateTaskFile);
        updateTaskRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);
        updateTaskRequest.setToken(Token);
        updateTaskRequest.setLoginName(Str_User);
        updateTaskRequest.setServerId(serverId);

       Call<UpdateTaskResponse> call = apiService.getAPI().getUpdateTaskResponseCall(updateTaskRequest);
       call.enqueue(new Callback<UpdateTaskResponse>() {
           @Override
           public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
               // A null body goes to getTaskUpdateRelatedError together with a toast of the HTTP
               // reason text.
               UpdateTaskResponse updateTaskResponse=response.body();
               if(updateTaskResponse==null){
                   commonService.showToast(response.message(), MyApplication.getAppContext());
                   taskRelatedView.getTaskUpdateRelatedError("No Internet");
               }else{
                   taskRelatedView.getTaskUpdateRelatedResponse(updateTaskResponse);
               }

           }

           @Override
           public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
               if (!(t instanceof IllegalStateException)) {
                   commonService.showErrorToast(MyApplication.getAppContext());
               }
               taskRelatedView.getTaskUpdateRelatedError("No Internet");
           }
       });

    }

    /**
     * Registers a single file by name and derived URL with document type 43 and reports through
     * getManagedFileResponse or getManageFileError. Unlike the task calls, this request names no
     * task ID, and it needs Server_URL to contain "SVC" in the same way.
     */
    public void getmanageFileDocument(String offLinePath){
        String baseURL = sharedpreferences.getString("Server_URL", "");
        int index = baseURL.indexOf("SVC") - 1;
        baseURL = baseURL.substring(0, index);
        String path = baseURL + "/TEMP/" + offLinePath;
        ManageFileRequest manageFileRequest=new ManageFileRequest();
        manageFileRequest.setFileName(offLinePath);
        manageFileRequest.setFileURL(path);
        manageFileRequest.setSourceLocation(offLinePath);
        manageFileRequest.setIsEncrypted(0);
        manageFileRequest.setDocumentType(43);
        manageFileRequest.setToken(Token);
        manageFileRequest.setLoginName(Str_User);
        manageFileRequest.setServerId(serverId);

        Call<ManageFileResponse> call = apiService.getAPI().getManageFileResponseCall(manageFileRequest);
        call.enqueue(new Callback<ManageFileResponse>() {
            @Override
            public void onResponse(Call<ManageFileResponse> call, Response<ManageFileResponse> response) {
                ManageFileResponse manageFileResponse=response.body();
                if(manageFileResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    taskRelatedView.getManageFileError("No Internet");
                }else{
                    taskRelatedView.getManagedFileResponse(manageFileResponse);
                }
            }

            @Override
            public void onFailure(Call<ManageFileResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                taskRelatedView.getManageFileError("No Internet");
            }
        });
    }
}
