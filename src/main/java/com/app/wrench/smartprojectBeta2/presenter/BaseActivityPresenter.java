/*
 * Sends the logout request for either the navigation screen or the home page and hands the outcome
 * to whichever view built the presenter. Each constructor stores one view, tags the instance with
 * "Navigation" or "Homepage", and reads login name, token and server id from the "mypref"
 * preferences. getLogoutValue then posts the stored token, and its Retrofit callbacks check that
 * tag to choose which view gets the response or the error.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutRequest;
import com.app.wrench.smartprojectBeta2.model.AccessControl.LogoutResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.BaseActivityView;
import com.app.wrench.smartprojectBeta2.view.HomePageView;
import com.app.wrench.smartprojectBeta2.view.SettingsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivityPresenter extends CustomPresenter {

    /**
     * Only the view passed to the constructor is set and the other stays null, so every callback
     * goes through the from check first.
     */
    private BaseActivityView baseActivityView;
    private HomePageView homePageView;
    private SettingsView settingsView;

    /**
     * Decides which view receives logout results; both callbacks compare it ignoring case, so
     * exactly one of each pair of ifs fires.
     */
    String from = "";

    public BaseActivityPresenter(BaseActivityView baseActivityView) {
        this.baseActivityView = baseActivityView;
        this.from = "Navigation";
        commonService = new CommonService();
        // Created only while the inherited field is still null; otherwise the existing client is
        // reused.
        if (apiService == null) {
            apiService = new ApiService();
        }
        // Read once, so a token saved to "mypref" after construction is not sent by later logouts;
        // absent keys give null strings and a server id of -1.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }
    public BaseActivityPresenter(HomePageView homePageView) {
        this.homePageView = homePageView;
        this.from = "Homepage";
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    public void getLogoutValue() {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setToken(Token);
        Call<LogoutResponse> call = apiService.getAPI().getLogOutResponseCall(logoutRequest);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse logoutResponse = response.body();
                // Retrofit returns a null body for an unsuccessful HTTP status, so that case
                // counts as a failed logout and the tagged view gets the error string.
                if (logoutResponse == null) {
                    if(from.equalsIgnoreCase("Navigation"))
                    baseActivityView.getLogoutErrorNew("No Internet");
                    if(from.equalsIgnoreCase("Homepage"))
                    homePageView.getHomePageLogoutError("No Inernet");
                } else {
                    if(from.equalsIgnoreCase("Navigation"))
                    baseActivityView.getLogoutResponse(logoutResponse);
                    if(from.equalsIgnoreCase("Homepage"))
                    homePageView.getHomePageLogoutResponse(logoutResponse);

                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                commonService.showErrorToast(MyApplication.getAppContext());
                if(from.equalsIgnoreCase("Navigation"))
                baseActivityView.getLogoutErrorNew("No Internet");
                if(from.equalsIgnoreCase("Homepage"))
                homePageView.getHomePageLogoutError("No Inernet");
            }
        });
    }




}
