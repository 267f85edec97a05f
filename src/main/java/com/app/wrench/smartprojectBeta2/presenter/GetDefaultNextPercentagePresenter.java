/*
 * Asks the server for the default next completion percentage of one task and hands the answer to a
 * GetDefaultNextPercentageView. The constructor loads the login name, token and server id from the
 * "mypref" preferences into inherited fields. getDefaultNextPercentageDetails puts the login name,
 * the token and the task id into a request and sends it asynchronously. The view receives either
 * the response object, or the text "No Internet" on its error callback.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Wbs.GetDefaultNextPercentageRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.GetDefaultNextPercentageResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.GetDefaultNextPercentageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDefaultNextPercentagePresenter extends CustomPresenter {

    private GetDefaultNextPercentageView getDefaultNextPercentageView;

    public GetDefaultNextPercentagePresenter(GetDefaultNextPercentageView view) {
        getDefaultNextPercentageView = view;
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * The task id is set exactly as given. A null Str_User or Token, left by missing preferences,
     * is set on the request without any check.
     */
    public void getDefaultNextPercentageDetails(String taskId) {
        GetDefaultNextPercentageRequest request=new GetDefaultNextPercentageRequest();
        request.setTaskID(taskId);
        request.setLoginName(Str_User);
        request.setToken(Token);
        // enqueue returns at once, and the method returns nothing, so all results flow through the
        // view callbacks below.
        apiService.getAPI().getDefaultNextPercentageResponseCall(request).enqueue(new Callback<GetDefaultNextPercentageResponse>() {
            @Override
            public void onResponse(Call<GetDefaultNextPercentageResponse> call, Response<GetDefaultNextPercentageResponse> response) {

                GetDefaultNextPercentageResponse wbsDetailsFeedback = response.body();

                // A null body, for example from a non-success status, shows the HTTP status
                // message as a toast before the error callback runs.
                if (wbsDetailsFeedback == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    getDefaultNextPercentageView.getDefaultNextPercentageViewError("No Internet");
                } else {
                    getDefaultNextPercentageView.getDefaultNextPercentageViewResponse(wbsDetailsFeedback);
                }
            }

            @Override
            public void onFailure(Call<GetDefaultNextPercentageResponse> call, Throwable t) {
                // An IllegalStateException failure gets no toast and no log, but the view still
                // gets the error callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                getDefaultNextPercentageView.getDefaultNextPercentageViewError("No Internet");
            }
        });
    }
}
