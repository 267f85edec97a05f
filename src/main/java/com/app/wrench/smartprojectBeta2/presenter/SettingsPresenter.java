/*
 * Ends the user's session on the backend and reports the result to a SettingsView. The constructor
 * loads the login name, token and server id from the "mypref" shared preferences.
 * getLogoutSettings sends that token in an asynchronous logout call. A parsed body reaches the
 * view's success callback. A missing body or a network failure reaches its error callback, along
 * with a toast.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutRequest;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.SettingsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsPresenter extends CustomPresenter {
    SettingsView settingsView;

    /**
     * Missing preference keys leave the login name and token null and the server id at -1.
     */
    public SettingsPresenter(SettingsView settingsView) {
        this.settingsView = settingsView;
        commonService = new CommonService();
        if (apiService == null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    public void getLogoutSettings(){
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setToken(Token);
        apiService.getAPI().getLogOutResponseCall(logoutRequest).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse logoutResponse = response.body();
                // Retrofit gives a null body when, for example, the status is not 2xx. The view
                // then gets the fixed text "No Internet", while the toast shows the HTTP status
                // message.
                if (logoutResponse == null){
                    settingsView.getLogoutError("No Internet");
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                }else{
                    settingsView.getLogoutResponse(logoutResponse);
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                settingsView.getLogoutError("No Internet");
                commonService.showErrorToast(MyApplication.getAppContext());
            }
        });
    }
}
