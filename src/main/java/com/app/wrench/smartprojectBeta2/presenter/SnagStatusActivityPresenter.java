/*
 * Sends one status change for a single snag through the nucleus getProcessSnag call and passes the
 * outcome to a SnagStatusView. The constructor reads the login, token and server id from the
 * "mypref" preferences once. Each request holds exactly one SnagProcessLog with PROCESS_ID 1. Its
 * header carries the given status, comments and rectification values unchanged, nulls included,
 * and there is one image entry per element of snagStatusFilesList.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessLog;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessLogRequest;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.SnagStatusView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnagStatusActivityPresenter extends CustomPresenter {
    SnagStatusView snagStatusView;

    public SnagStatusActivityPresenter(SnagStatusView snagStatusView){
        this.snagStatusView = snagStatusView;
        this.commonService = new CommonService();
        if (this.apiService == null) {
            this.apiService = new ApiService();
        }

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);

    }

    //API call for snag status (Accepted, Approved etc.)
    public void getUpdateSnagStatus(Integer snagId, Integer snagStatus,Integer rectificationStatus,String rectificationRemarks, List<SnagStatusFiles> snagStatusFilesList, String comments) {

        // snagStatusFilesList must be non-null, since its size is read. An empty list sends a log
        // with no image entries.
        final SnagProcessLogRequest snagProcessLogActivity = new SnagProcessLogRequest();

        List<SnagProcessLog> snagProcessLogsList = new ArrayList<>();
        List<SnagProcessImage> snagProcessImageList = new ArrayList<>();


        SnagProcessLog snagProcessLog = new SnagProcessLog();

        // The arguments are copied as given. A null rectificationStatus or comments reaches the
        // server as null.
        SnagProcessHeader snagProcessHeader = new SnagProcessHeader();
        snagProcessHeader.setSNAG_ID(snagId);
        snagProcessHeader.setSNAG_STATUS(snagStatus);
        snagProcessHeader.setCOMMENTS(comments);
        snagProcessHeader.setRECTIFICATION_STATUS(rectificationStatus);
        snagProcessHeader.setRECTIFICATION_REMARKS(rectificationRemarks);


        for (int i = 0; i < snagStatusFilesList.size(); i++) {
            // The stored file name is treated as a local path; only its last segment is sent,
            // along with the entry's file id.
            File file = new File(snagStatusFilesList.get(i).getFileName());

            SnagProcessImage snagProcessImage = new SnagProcessImage();
            snagProcessImage.setFILE_ID(snagStatusFilesList.get(i).getFileId());
            // The regex "\\\\" matches a single backslash, so any backslash left in the name
            // becomes a forward slash.
            snagProcessImage.setORIGINAL_FILE_NAME(file.getName().replaceAll("\\\\", "/"));


            byte[] data = new byte[(int) file.length()];

            try {
                FileInputStream fis = new FileInputStream(file);
                fis.read(data);
                fis.close();

                String s = Base64.encodeToString(data, Base64.NO_WRAP);

            } catch (Exception e) {
                Log.d("e", e.getMessage());
            }

            // An image entry is added for every file, even when the read in the try block fails.
            snagProcessImageList.add(snagProcessImage);
        }

        snagProcessLog.setSnagProcessImages(snagProcessImageList);
        snagProcessLog.setSnagProcessHeader(snagProcessHeader);
        // Only one snag is processed, so the single log always takes PROCESS_ID 1.
        snagProcessLog.setPROCESS_ID(1);
        snagProcessLogsList.add(snagProcessLog);


        snagProcessLogActivity.setSnagProcessLogs(snagProcessLogsList);
        snagProcessLogActivity.setToken(Token);

        Log.d("snagprocessLogrequest",""+snagProcessLogActivity);

        Gson gson = new Gson();
        String json1 = gson.toJson(snagProcessLogActivity);

        // The update is sent asynchronously; the view hears back only through the callbacks below.
        apiService.getNucleusAPI().getProcessSnag(snagProcessLogActivity).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();

                // A null body, as for any non-successful HTTP response, toasts the response
                // message before reporting "No Internet".
                if (processResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    snagStatusView.snagStatusUpdateResponseError("No Internet");

                } else if (processResponse != null) {

                    snagStatusView.snagStatusUpdateResponse(processResponse);

                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // An IllegalStateException shows no toast. Any other failure toasts and prints the
                // stack trace. Every failure sends "No Internet" to the view.
                if (t instanceof IllegalStateException) {
                    // no toast
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                snagStatusView.snagStatusUpdateResponseError("No Internet");
            }
        });

    }
}
