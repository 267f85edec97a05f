/*
 * Requests issue counts for an order from two count endpoints and passes each reply or error to
 * the IssueStatusActivityView given to the constructor. One request is sent with ORIGIN_WISE 1 and
 * the my-issues flag; the other carries only the order id. Both carry the token loaded by the
 * constructor. On an empty body the view is told before the toast is shown.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.IssueStatusActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueStatusCountActivityPresenter extends CustomPresenter {
    IssueStatusActivityView issueStatusActivityView;

    /**
     * As in the other presenters, an apiService that is already set is kept, and login, token and
     * server id are read once from the "mypref" preferences.
     */
    public IssueStatusCountActivityPresenter(IssueStatusActivityView issueStatusActivityView) {
        this.issueStatusActivityView = issueStatusActivityView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * orderId is parsed with Integer.parseInt, so a non-numeric string such as "12a" throws
     * NumberFormatException before any request is sent, and a null orderId fails on
     * equalsIgnoreCase. myissue is sent exactly as given.
     */
    public void getTotalIssueCount(String orderId, int myissue) {
        DataRequest dataRequest = new DataRequest();
        dataRequest.setToken(Token);
        List<NucleusObjectProperties> dataobjectPropertiesPostList = new ArrayList<NucleusObjectProperties>();
        NucleusObjectProperties dataobjectProperties1 = new NucleusObjectProperties();
        dataobjectProperties1.setPROPERTY("ORDER_ID");
        // An empty orderId still adds the ORDER_ID property, only without a value.
        if (!orderId.equalsIgnoreCase("")) {
            dataobjectProperties1.setPROPERTY_VALUE(Integer.parseInt(orderId));
        }
        dataobjectPropertiesPostList.add(dataobjectProperties1);
        NucleusObjectProperties dataobjectProperties2 = new NucleusObjectProperties();
        dataobjectProperties2.setPROPERTY("ORIGIN_WISE");
        // ORIGIN_WISE is always sent as 1 by this method.
        dataobjectProperties2.setPROPERTY_VALUE(1);
        dataobjectPropertiesPostList.add(dataobjectProperties2);

        NucleusObjectProperties dataobjectProperties3 = new NucleusObjectProperties();
        dataobjectProperties3.setPROPERTY("SHOW_ONLY_MY_ISSUE");
        dataobjectProperties3.setPROPERTY_VALUE(myissue);
        dataobjectPropertiesPostList.add(dataobjectProperties3);
        dataRequest.setObjectProperties(dataobjectPropertiesPostList);

        apiService.getNucleusAPI().getIssueListCount(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                // The view's error method runs before the toast here, the reverse of the order
                // used in the other presenters.
                if (dataResponse == null) {
                    issueStatusActivityView.getIssueStatusCountError("No Internet");
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                }
                else {
                    issueStatusActivityView.getIssueStatusCount(dataResponse);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // As in the other presenters, an IllegalStateException gets no toast, but still the
                // callback.
                if (t instanceof IllegalStateException) {
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                issueStatusActivityView.getIssueStatusCountError("No Internet");
            }
        });
    }

    /**
     * Sends only the ORDER_ID property, under the same empty-string and parse rules as
     * getTotalIssueCount, and reports to a separate pair of view methods.
     */
    public void getIssueCount(String orderId) {
        DataRequest dataRequest = new DataRequest();
        dataRequest.setToken(Token);
        List<NucleusObjectProperties> dataobjectPropertiesPostList = new ArrayList<NucleusObjectProperties>();
        NucleusObjectProperties dataobjectProperties1 = new NucleusObjectProperties();
        dataobjectProperties1.setPROPERTY("ORDER_ID");
        if (!orderId.equalsIgnoreCase("")) {
            dataobjectProperties1.setPROPERTY_VALUE(Integer.parseInt(orderId));
        }
        dataobjectPropertiesPostList.add(dataobjectProperties1);
        dataRequest.setObjectProperties(dataobjectPropertiesPostList);
        apiService.getNucleusAPI().getOriginWiseIssueStatusCount(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                if (dataResponse == null) {
                    issueStatusActivityView.getOriginWiseIssueStatusCountError("No Internet");
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                }
                else {
                    issueStatusActivityView.getOriginWiseIssueStatusCountResponse(dataResponse);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // An IllegalStateException shows nothing; every other failure shows the error
                // toast and prints the stack trace, and in both cases the error callback follows.
                if (t instanceof IllegalStateException) {
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                issueStatusActivityView.getOriginWiseIssueStatusCountError("No Internet");
            }
        });
    }
}
