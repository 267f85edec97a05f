/*
 * Sends one status update for a single issue, built from the new status, rectification values,
 * comment and a list of attached files, and reports the server's reply to the IssueStatusView
 * given to the constructor. The constructor loads the stored token the request carries, so it must
 * run before getUpdateIssueStatus.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessLog;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.IssueStatusView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueStatusActivityPresenter extends CustomPresenter {
    IssueStatusView issueStatusView;


    /**
     * Reads login, token and server id once from the "mypref" preferences; an apiService that is
     * already set is kept.
     */
    public IssueStatusActivityPresenter(IssueStatusView issueStatusView) {
        this.issueStatusView = issueStatusView;
        commonService = new CommonService();
        if (apiService == null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Wraps everything in a request with exactly one process log, whose PROCESS_ID is 1. Each
     * entry of issueStatusFilesList becomes one image record in list order, so two files give two
     * records.
     */
    public void getUpdateIssueStatus(Integer issueID, Integer status, Integer restStatusVal, String rectificationRemarks,
                                     List<SnagStatusFiles> issueStatusFilesList, String comment) {
        IssueProcessLogRequest issueProcessLogRequest = new IssueProcessLogRequest();
        List<IssueProcessLog> issueProcessLogArrayList = new ArrayList<>();
        IssueProcessLog issueProcessLog = new IssueProcessLog();
        IssueProcessHeader issueProcessHeader = new IssueProcessHeader();
        issueProcessHeader.setISSUE_ID(issueID);
        issueProcessHeader.setISSUE_STATUS(status);
        issueProcessHeader.setCOMMENTS(comment);
        issueProcessHeader.setRECTIFICATION_STATUS(restStatusVal);
        issueProcessHeader.setRECTIFICATION_REMARKS(rectificationRemarks);
        List<IssueProcessImage> issueProcessImages = new ArrayList<>();
        for (int i = 0; i < issueStatusFilesList.size(); i++) {
            // getFileName is treated as a path, and only its last segment becomes
            // ORIGINAL_FILE_NAME, so "/sdcard/pics/a.jpg" is sent as "a.jpg".
            File file = new File(issueStatusFilesList.get(i).getFileName());
            IssueProcessImage issueProcessImage = new IssueProcessImage();
            issueProcessImage.setFILE_ID(issueStatusFilesList.get(i).getFileId());
            issueProcessImage.setORIGINAL_FILE_NAME(file.getName().replaceAll("\\\\", "/"));
            // The length is cast to int, and a missing file has length 0, which gives an empty
            // buffer.
            int size2 = (int) file.length();
            byte[] bytes = new byte[size2];
            try {
                FileInputStream buf = new FileInputStream(file);
                buf.read(bytes);
                buf.close();
                // the encoded content is not attached to the request
                String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
            catch (Exception e) {
                // A file that cannot be read is only logged; its image record is still added with
                // its id and name.
                Log.d("e", e.getMessage());
            }
            issueProcessImages.add(issueProcessImage);
        }
        issueProcessLog.setIssueProcessImages(issueProcessImages);
        issueProcessLog.setIssueProcessHeader(issueProcessHeader);
        issueProcessLog.setPROCESS_ID(1);
        issueProcessLogArrayList.add(issueProcessLog);
        issueProcessLogRequest.setIssueProcessLogs(issueProcessLogArrayList);
        issueProcessLogRequest.setToken(Token);

        Log.d("snagprocessLogrequest", "" + issueProcessLogRequest);
        Gson gson = new Gson();
        String request = gson.toJson(issueProcessLogRequest);
        // The call is asynchronous, so the method returns before the server answers and the view
        // hears back only through the callbacks.
        apiService.getNucleusAPI().getProcessIssue(issueProcessLogRequest).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse updateIssueResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx reply, shows the HTTP message as a
                // toast and then reports through the error callback.
                if (updateIssueResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    issueStatusView.issueStatusUpdateResponseError("No Internet");
                }
                else {
                    issueStatusView.issueStatusUpdateResponse(updateIssueResponse);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // An IllegalStateException skips the toast and the stack trace, but the view still
                // gets the error callback.
                if (t instanceof IllegalStateException) {
                    issueStatusView.issueStatusUpdateResponseError("No Internet");
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    issueStatusView.issueStatusUpdateResponseError("No Internet");
                }
            }
        });
    }

}
