/*
 * Resolves a scanned QR string through the API and separately fetches the details of one document,
 * passing each result to QRCodeView. Both methods send the login name, token and server id that
 * the constructor read from the "mypref" preferences. The two calls are independent: nothing here
 * feeds the decrypt result into getDocumentDetailsResponse. Every failure path, whether a null
 * body or a transport error, ends in the view's matching error method with "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.interfaces.QRCodeView;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentInfoResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentInfoRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.QRCodeDecryptRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.QRCodeDecryptResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodePresenter extends CustomPresenter {
    private QRCodeView qrCodeView;

    public QRCodePresenter(QRCodeView qrCodeView) {
        this.qrCodeView = qrCodeView;
        // An apiService that is already set is kept, and commonService is always replaced.
        if (apiService == null) {

            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }
    /**
     * The scanned string is sent unchanged as QRContent, and the reply goes to
     * getQrCodeDecrptresponse or getQrCodeDecryptError.
     */
    public void getDecryptQRCodeStringResponseCallNew(String encryptedQRString) {
        QRCodeDecryptRequest request = new QRCodeDecryptRequest();
        request.setQRContent(encryptedQRString);
        request.setToken(Token);
        request.setLoginName(Str_User);
        request.setServerId(serverId);

        apiService.getAPI().getRCodeDecryptResponseCall(request).enqueue(new Callback<QRCodeDecryptResponse>() {
            @Override
            public void onResponse(Call<QRCodeDecryptResponse> call, Response<QRCodeDecryptResponse> response) {
                QRCodeDecryptResponse qrCodeDecryptResponse = response.body();
                // A null body, as Retrofit gives for a non-2xx status, shows the HTTP status
                // message before the error callback runs.
                if (qrCodeDecryptResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    qrCodeView.getQrCodeDecryptError("No Internet");
                } else {
                    qrCodeView.getQrCodeDecrptresponse(qrCodeDecryptResponse);
                }
            }

            // Every Throwable is handled the same way here, with a toast and the error callback,
            // and no stack trace is printed.
            @Override
            public void onFailure(Call<QRCodeDecryptResponse> call, Throwable t) {
                commonService.showErrorToast(MyApplication.getAppContext());
                qrCodeView.getQrCodeDecryptError("No Internet");
            }
        });

    }
    /**
     * Wraps docId in a one-element parameter list, so each request asks about exactly one
     * document.
     */
    public void getDocumentDetailsResponse(int docId) {
        GetDocumentInfoRequest request = new GetDocumentInfoRequest();
        DocumentOperationParameters documentOperationParameters = new DocumentOperationParameters();
        documentOperationParameters.setDocumentId(docId);
        List<DocumentOperationParameters> list = new ArrayList<>();
        list.add(documentOperationParameters);
        request.setDocumentOperationParameters(list);
        // A new int array has its single slot set to 0, so DocumentProperties goes out as one
        // element with the value 0.
        int[] ints = new int[1];
        request.setDocumentProperties(ints);
        request.setToken(Token);
        request.setServerId(serverId);
        request.setLoginName(Str_User);

        apiService.getAPI().getDocumentDetailsResponseCall(request).enqueue(new Callback<DocumentInfoResponse>() {
            @Override
            public void onResponse(Call<DocumentInfoResponse> call, Response<DocumentInfoResponse> response) {
                DocumentInfoResponse documentInfoResponse = response.body();
                if (documentInfoResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    qrCodeView.getDisplayDocumentDetailsQRError("No Internet");
                } else {
                    qrCodeView.getDisplayDocumentDetailsQR(documentInfoResponse);
                }

            }

            @Override
            public void onFailure(Call<DocumentInfoResponse> call, Throwable t) {
                // Logs only the Throwable's toString under the tag "t", and the stack trace is not
                // printed.
                Log.d("t", t.toString());
                commonService.showErrorToast(MyApplication.getAppContext());
                qrCodeView.getDisplayDocumentDetailsQRError("No Internet");

            }
        });

    }
}
