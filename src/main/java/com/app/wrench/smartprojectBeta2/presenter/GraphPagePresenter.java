/*
 * Requests S-curve graph data for one project and delivers it to a GraphPageView. The constructor
 * loads the login name, token and server id from the "mypref" preferences into inherited fields.
 * getScurveDetails builds a request whose only varying inputs are the project id, the current time
 * and those credentials, then sends it asynchronously. The view's graphViewResponse or
 * graphViewError is called when the answer or failure arrives.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveRequest;
import com.app.wrench.smartprojectBeta2.model.DashBoard.ScurveResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.GraphPageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GraphPagePresenter extends CustomPresenter {
    private GraphPageView graphPageView;

    public GraphPagePresenter(GraphPageView view) {
        graphPageView = view;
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
     * Every other request field gets the same fixed value on each call, many of them -1. Apart
     * from the as-on time, only projectId changes what is asked for.
     */
    public void getScurveDetails(int projectId) {


        ScurveRequest projectListRequest = new ScurveRequest();
        projectListRequest.setProjectId(projectId);
        projectListRequest.setPeriodType(3);
        projectListRequest.setWbsLevel(-1);
        projectListRequest.setWbsLevelName("");
        projectListRequest.setArea(-1);
        projectListRequest.setGenoLevel(0);
        projectListRequest.setGenoKeys(-1);
        projectListRequest.setAreaLevel(-1);
        // The as-on date is the current moment in the "/Date(milliseconds+offset)/" form.
        projectListRequest.setAsOnDate("/Date(" + System.currentTimeMillis() + "+0000)/");
        projectListRequest.setCutOffType(0);
        projectListRequest.setCutOffDate(0);
        projectListRequest.setCutOffDay(0);
        projectListRequest.setIsForecastProgressReq(1);
        projectListRequest.setIsAsOnPeriodReq(1);
        projectListRequest.setOriginCodes(-1);
        projectListRequest.setOriginType(-1);
        projectListRequest.setSystemKeys(-1);

        projectListRequest.setCustomCharkey(-1);
        projectListRequest.setCustomCharValues(-1);

        // Unlike the task presenters, this request also carries serverId, which is -1 when no
        // "ServerId" preference was stored.
        projectListRequest.setToken(Token);
        projectListRequest.setLoginName(Str_User);
        projectListRequest.setServerId(serverId);
        // enqueue returns at once, and the graph data reaches the view only through this callback.
        apiService.getAPI().getScurveGraph(projectListRequest).enqueue(new Callback<ScurveResponse>() {
            @Override
            public void onResponse(Call<ScurveResponse> call, Response<ScurveResponse> response) {

                ScurveResponse projectFeedback = response.body();
                // A null body, for example from a non-success status, shows the HTTP status
                // message as a toast, and graphViewError then receives "No Internet".
                if (projectFeedback == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    graphPageView.graphViewError("No Internet");
                } else {
                    graphPageView.graphViewResponse(projectFeedback);

                }
            }

            @Override
            public void onFailure(Call<ScurveResponse> call, Throwable t) {
                // An IllegalStateException failure prints no stack trace, but is still reported
                // through a toast and graphViewError.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    // Both branches end in graphViewError with the same text, so the view sees one
                    // error path whatever the failure type.
                    graphPageView.graphViewError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    graphPageView.graphViewError("No Internet");
                }
            }
        });
    }
}
