/*
 * Drives the login screen's network calls, sending a login request and a control-settings request
 * to the server through Retrofit and passing each outcome to the LoginPageView. The constructor
 * fills the inherited shared-preferences, common-service and API-service fields and caches the
 * saved token. loginCheck builds a LoginRequest from the credentials and that token. Both calls
 * run asynchronously, and each ends in exactly one view callback: a success method with the parsed
 * body or an error method with a short reason string.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Authentication.LoginRequest;
import com.app.wrench.smartprojectBeta2.model.Authentication.LoginResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ControlSettingResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.LoginPageView;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPagePresenter extends CustomPresenter {
    private LoginPageView loginPageView;
    /**
     * Read once in the constructor, so a token saved to preferences after this presenter is built
     * is not sent by loginCheck.
     */
    String Token;

    public LoginPagePresenter(LoginPageView loginPageView) {
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        commonService = new CommonService();
        this.loginPageView = loginPageView;
        // An API service already held in the inherited field is reused rather than replaced.
        if (apiService == null) {
            apiService = new ApiService();
        }
        Token = sharedpreferences.getString("Token", null);
    }

    public void loginCheck(String username, String password, String macAddress) {
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        String SERVER_URL = sharedpreferences.getString("Server_URL", null);
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginName(username);
        loginRequest.setPassword(password);
        loginRequest.setServerId(-1);
        loginRequest.setToken(Token);
        loginRequest.setWorkStationId(macAddress);
        loginRequest.setPasswordEncrypted(0);
        // The call is queued and loginCheck returns at once, so callers must wait for a view
        // callback rather than a return value.
        Call<LoginResponse> loginResponseCall = apiService.getAPI().getLoginResponseCall(loginRequest);
        loginResponseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                // Retrofit leaves the body null for non-2xx replies or an empty body; the HTTP
                // reason phrase is toasted and the view still gets "No Internet".
                if (loginResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    loginPageView.loginResponseError("No Internet");
                } else {
                    loginPageView.loginResponseFromView(loginResponse);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Connect, timeout and no-route failures all map to "Connection" with no toast,
                // and only the first two log the message; any other throwable shows the generic
                // error toast and reports "No Internet".
                if (t instanceof ConnectException) {
                    Log.d("t", t.getMessage());
                    loginPageView.loginResponseError("Connection");
                } else if (t instanceof SocketTimeoutException) {
                    Log.d("t", t.getMessage());
                    loginPageView.loginResponseError("Connection");
                } else if (t instanceof NoRouteToHostException) {
                    loginPageView.loginResponseError("Connection");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    loginPageView.loginResponseError("No Internet");
                }
            }
        });
    }


    /**
     * Takes no request data; a null body is handled as in login, but every failure reports "No
     * Internet" without a toast.
     */
    public void getLoginControlSettings() {
        Call<ControlSettingResponse> controlSettingsResponseCall = apiService.getAPI().getControlSettingsResponsCall();
        controlSettingsResponseCall.enqueue(new Callback<ControlSettingResponse>() {
            @Override
            public void onResponse(Call<ControlSettingResponse> call, Response<ControlSettingResponse> response) {
                ControlSettingResponse controlSettingResponse = response.body();
                if (controlSettingResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    loginPageView.controlSettingsError("No Internet");
                } else {
                    loginPageView.controlSettingsResponseView(controlSettingResponse);
                }
            }

            @Override
            public void onFailure(Call<ControlSettingResponse> call, Throwable t) {
                t.printStackTrace();
                loginPageView.controlSettingsError("No Internet");
            }
        });
    }

}
