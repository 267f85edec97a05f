/*
 * Requests snag counts for an order from the Nucleus API and hands each result to a
 * SnagStatusActivityView. The constructor stores the view and reads the login name, token and
 * server id from the "mypref" preferences. Each request method builds a DataRequest of
 * property/value pairs carrying that token and enqueues it asynchronously. Every call ends in one
 * view callback: the success method when the body is non-null, or the matching error method with
 * "No Internet" when the body is null or the call fails.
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
import com.app.wrench.smartprojectBeta2.view.SnagStatusActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnagStatusCountActivityPresenter extends CustomPresenter {

    /**
     * Receives every result and error from both request methods; it is set once, by the
     * constructor.
     */
    SnagStatusActivityView snagStatusActivityView;

    /**
     * The login and token are read here, when the presenter is built, not at each request. An
     * ApiService is created only when none is present yet.
     */
    public SnagStatusCountActivityPresenter(SnagStatusActivityView snagStatusActivityView) {
        this.snagStatusActivityView = snagStatusActivityView;

        if (apiService == null) {
            apiService = new ApiService();
        }

        commonService= new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }


    /**
     * Sends three properties: ORDER_ID, ORIGIN_WISE fixed at 1, and SHOW_ONLY_MY_SNAG carrying
     * status unchanged. Results go to getSnagStatusCount or getSnagStatusCountError.
     */
    public void getTotalSnagCount( String orderId, int status) {
        final DataRequest dataRequest = new DataRequest();
        dataRequest.setToken(Token);
        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();
        NucleusObjectProperties objectPropertiesP = new NucleusObjectProperties();
        objectPropertiesP.setPROPERTY("ORDER_ID");
        // An empty orderId sends ORDER_ID with no value set here. A null orderId throws
        // NullPointerException, and a non-numeric one such as "12a" throws NumberFormatException,
        // both before any request is queued.
        if(!orderId.equalsIgnoreCase("")) {
            objectPropertiesP.setPROPERTY_VALUE(Integer.parseInt(orderId));
        }
        nucleusObjectPropertiesList.add(objectPropertiesP);


        NucleusObjectProperties objectPropertiesPP = new NucleusObjectProperties();
        objectPropertiesPP.setPROPERTY("ORIGIN_WISE");
        objectPropertiesPP.setPROPERTY_VALUE(1);
        nucleusObjectPropertiesList.add(objectPropertiesPP);

         NucleusObjectProperties parent = new NucleusObjectProperties();
        parent.setPROPERTY("SHOW_ONLY_MY_SNAG");
        parent.setPROPERTY_VALUE(status);
        nucleusObjectPropertiesList.add(parent);

        dataRequest.setObjectProperties(nucleusObjectPropertiesList);

        // enqueue returns at once. The view hears back later from onResponse or onFailure, never
        // from this method itself.
        apiService.getNucleusAPI().getSnagListCount(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, retrofit2.Response<DataResponse> response) {

                // Retrofit leaves body() null for non-2xx replies too, so an HTTP error takes the
                // first branch, where response.message() supplies the toast text.
                DataResponse dataResponse = response.body();

                if (dataResponse == null) {
                    snagStatusActivityView.getSnagStatusCountError("No Internet");
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                } else {
                    snagStatusActivityView.getSnagStatusCount(dataResponse);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // IllegalStateException failures show no toast, but the error callback still
                // reaches the view.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                snagStatusActivityView.getSnagStatusCountError("No Internet");
            }
        });
    }

    /**
     * Sends ORDER_ID only, to the origin-wise status count endpoint, and reports through the
     * OriginWise view callbacks. orderId is handled as in getTotalSnagCount.
     */
    public void getSnagCount(String orderId) {
        DataRequest dataRequest = new DataRequest();
        dataRequest.setToken(Token);
        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();
        NucleusObjectProperties objectPropertiesP = new NucleusObjectProperties();
        objectPropertiesP.setPROPERTY("ORDER_ID");
        if(!orderId.equalsIgnoreCase("")) {
            objectPropertiesP.setPROPERTY_VALUE(Integer.parseInt(orderId));
        }
        nucleusObjectPropertiesList.add(objectPropertiesP);

        dataRequest.setObjectProperties(nucleusObjectPropertiesList);

        apiService.getNucleusAPI().getOriginWiseSnagStatusCount(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, retrofit2.Response<DataResponse> response) {

                // A null body, which includes any non-2xx reply, gives both the error callback and
                // a toast with the HTTP message.
                DataResponse dataResponse = response.body();

                if (dataResponse == null) {
                    snagStatusActivityView.getOriginWiseSnagStatusCountError("No Internet");
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                } else {
                    snagStatusActivityView.getOriginWiseSnagStatusCountResponse(dataResponse);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // IllegalStateException skips the toast and the stack trace; every failure still
                // reaches getOriginWiseSnagStatusCountError.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                snagStatusActivityView.getOriginWiseSnagStatusCountError("No Internet");
            }
        });
    }
}
