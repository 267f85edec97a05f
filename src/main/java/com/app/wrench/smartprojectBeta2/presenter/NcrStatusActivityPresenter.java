/*
 * Sends one NCR status update to the process-NCR endpoint, with the status, rectification status
 * and remarks, comments and one entry per attached file, and reports the result to an
 * NcrStatusView. The constructor reads the session Token from the "mypref" preferences the same
 * way as the list presenter. The single request method then wraps the header and image entries in
 * one NCRProcessLog with PROCESS_ID 1, enqueues the call, and calls the view's success or error
 * method from the callback.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessLog;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.NcrStatusView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NcrStatusActivityPresenter extends CustomPresenter {
    /**
     * Receives the update result or error, and is set once in the constructor.
     */
    NcrStatusView ncrStatusView;

    public NcrStatusActivityPresenter(NcrStatusView ncrStatusView){
        this.ncrStatusView=ncrStatusView;

        commonService =new CommonService();
        // A new ApiService is built only when the inherited field is null.
        if(apiService==null)
            apiService =new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId =sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * The Integer arguments go into the header unchanged, so a null sends that field as null. Each
     * file in ncrStatusFilesList becomes an NCRProcessImage with its FILE_ID and base file name.
     * An empty list sends no image entries.
     */
    public void getUpdateNcrStatus(Integer ncrId, Integer ncrStatus, Integer rectificationStatus, String rectificationRemarks, List<SnagStatusFiles>ncrStatusFilesList, String comments ){
        NCRProcessLogRequest request =new NCRProcessLogRequest();

        List<NCRProcessLog> log =new ArrayList<>();
        NCRProcessLog ncrProcessLog =new NCRProcessLog();

        NCRProcessHeader header =new NCRProcessHeader();
        header.setNCR_ID(ncrId);
        header.setNCR_STATUS(ncrStatus);
        header.setCOMMENTS(comments);
        header.setRECTIFICATION_STATUS(rectificationStatus);
        header.setRECTIFICATION_REMARKS(rectificationRemarks);

        List<NCRProcessImage> images =new ArrayList<>();

        for (int i =0;i<ncrStatusFilesList.size();i++){
            // getFileName is treated as a path, and File.getName keeps only the part after the
            // last "/".
            File file = new File(ncrStatusFilesList.get(i).getFileName());
            NCRProcessImage obj1 =new NCRProcessImage();
            obj1.setFILE_ID(ncrStatusFilesList.get(i).getFileId());
            // The regex "\\\\" matches one literal backslash, so every backslash left in the base
            // name becomes "/".
            obj1.setORIGINAL_FILE_NAME(file.getName().replaceAll("\\\\", "/"));
            // The file length is cast to int to size the buffer. A missing file has length 0,
            // which gives an empty buffer.
            int size = (int) file.length();
            byte[] bytes = new byte[size];
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                fileInputStream.read(bytes);
                fileInputStream.close();

                Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                Log.d("e", e.getMessage());
            }
            images.add(obj1);
        }

        ncrProcessLog.setnCRProcessImages(images);

        ncrProcessLog.setnCRProcessHeader(header);
        // The request holds only one log, so its PROCESS_ID is fixed at 1.
        ncrProcessLog.setPROCESS_ID(1);
        log.add(ncrProcessLog);

        request.setNCRProcessLogs(log);
        request.setToken(Token);
        Log.d("snagprocessLogrequest", ""+request);
        Gson gson = new Gson();
        String payload = gson.toJson(request);

        Call<ProcessResponse>call = apiService.getNucleusAPI().getProcessNCR(request);
        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse apiResp = response.body();

                // A null body means a non-2xx status or an empty body. The HTTP message is shown
                // as a toast before the error callback.
                if (apiResp == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    ncrStatusView.ncrStatusUpdateResponseError("No Internet");
                } else {
                    ncrStatusView.ncrStatusUpdateResponse(apiResp);

                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // IllegalStateException failures give no toast. All failures report "No Internet".
                if (t instanceof IllegalStateException) {
                    ncrStatusView.ncrStatusUpdateResponseError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    ncrStatusView.ncrStatusUpdateResponseError("No Internet");
                }
            }
        });
    }
}
