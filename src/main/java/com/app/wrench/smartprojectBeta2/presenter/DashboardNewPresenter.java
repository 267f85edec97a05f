/*
 * Fetches the reports for the new dashboard through the main API and passes the response or an
 * error to a DashboardNewView. The constructor reads the login name, token and server id from the
 * "mypref" shared preferences into fields declared in this class. getDashboardNew sends the login
 * name and token in an asynchronous Retrofit call.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetReportsforDashboardRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetReportsforDashboardResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.DashboardNewView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardNewPresenter extends CustomPresenter {

    private DashboardNewView dashboardNewView;

    /**
     * These fields are declared in this class and filled by the constructor, and getDashboardNew
     * reads Str_User and Token from them.
     */
    String Str_User;

    Integer serverId;

    String Token;

    /**
     * A missing Login or Token gives null, and a missing ServerId gives -1. An apiService that is
     * already set is kept.
     */
    public DashboardNewPresenter(DashboardNewView dashboardNewView) {
        this.dashboardNewView = dashboardNewView;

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
     * The request carries only the login name and token, with no order or server id. The reply
     * arrives later through dashBoardNewSuccess or dashBoardNewError.
     */
    public void getDashboardNew() {

        GetReportsforDashboardRequest  request=new GetReportsforDashboardRequest() ;


        request.setLoginName(Str_User);
        request.setToken(Token);




        Call<GetReportsforDashboardResponse> call = apiService.getAPI().getReportsforDashboard(request);
        call.enqueue(new Callback<GetReportsforDashboardResponse>() {
            @Override
            public void onResponse(Call<GetReportsforDashboardResponse> call, Response<GetReportsforDashboardResponse> response) {
                GetReportsforDashboardResponse dashboardNewResponse = response.body();
                // A null body shows the HTTP status message as a toast, and the view gets "No
                // Internet".
                if (dashboardNewResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    dashboardNewView.dashBoardNewError("No Internet");
                } else {
                    dashboardNewView.dashBoardNewSuccess(dashboardNewResponse);
                }
            }

            @Override
            public void onFailure(Call<GetReportsforDashboardResponse> call, Throwable t) {
                // An IllegalStateException prints no stack trace but is still reported.
                if (!(t instanceof IllegalStateException)) {
                    // Both branches show the error toast and report "No Internet" to the view.
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    dashboardNewView.dashBoardNewError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    dashboardNewView.dashBoardNewError("No Internet");
                }
            }
        });
    }

}
