/*
 * Requests dashboard ribbon data for a set of order ids through the main API and hands the
 * response or an error to a DashBoardView. The constructor loads the login name, token and server
 * id from the "mypref" shared preferences. getDashboard copies these into the request and sends it
 * with an asynchronous Retrofit call.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.DashBoard.DashboardResponse;
import com.app.wrench.smartprojectBeta2.model.DashBoard.UserBasedProjectRadarDataRequest;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.DashBoardView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardPresenter extends CustomPresenter {
    private DashBoardView dashBoardView;

    /**
     * Reads credentials once, so a missing Login or Token is null and a missing ServerId is -1. An
     * apiService that is already set is reused.
     */
    public DashBoardPresenter(DashBoardView dashBoardView) {
        this.dashBoardView = dashBoardView;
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
     * order_ids is passed to the request as a single string, unchanged. The method returns before
     * the reply arrives, and the result comes back through dashBoardSuccess or dashBoardError.
     */
    public void getDashboard(String order_ids) {

        UserBasedProjectRadarDataRequest requestParams = new UserBasedProjectRadarDataRequest();
        requestParams.setOrderIds(order_ids);
        requestParams.setToken(Token);
        requestParams.setLoginName(Str_User);
        requestParams.setServerId(serverId);


        // Uses getAPI, while the NCR requests go through getNucleusAPI.
        Call<DashboardResponse> call = apiService.getAPI().getDashboardRibbon(requestParams);
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                DashboardResponse dashboardResponse = response.body();
                // A null body, from a non-2xx status or an empty reply, shows the HTTP message as
                // a toast and is reported as "No Internet".
                if (dashboardResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    dashBoardView.dashBoardError("No Internet");
                } else {
                    dashBoardView.dashBoardSuccess(dashboardResponse);
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // An IllegalStateException produces no toast but is still reported to the view.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                dashBoardView.dashBoardError("No Internet");
            }
        });
    }
}
