/*
 * Validates a server address the user enters and, when the server replies correctly, stores it as
 * the app's server URL. checkIntentedUrl probes the address and accepts it only if the reply body
 * is exactly WrenchMobil, then resets the saved preferences to the new URL. checkUrlExists asks a
 * directory service for a server URL by key and relays it. Both report asynchronously to the
 * SelectServerView given to the constructor.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.interfaces.ApiInterface;
import com.app.wrench.smartprojectBeta2.interfaces.SelectServerInterface;
import com.app.wrench.smartprojectBeta2.model.Authentication.SelectServerModel;
import com.app.wrench.smartprojectBeta2.view.SelectServerView;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SelectServerPrsenter {

    private SelectServerView selectServerView;
    /**
     * Set on each checkIntentedUrl call and used by its callback; a later call replaces it.
     */
    SharedPreferences.Editor editor;
    /**
     * The same file SecurityPresenter reads Login, Token and ServerId from, so clearing it here
     * drops those values too.
     */
    private static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;


    public SelectServerPrsenter(SelectServerView selectServerView){
        this.selectServerView=selectServerView;

    }

    public void checkIntentedUrl(final String url){
        String finalUrlnew=url+"/";
        // HTTPS servers are reached under an extra "https/" path; the stored URL stays without it
        String baseUrl=finalUrlnew;
        if(finalUrlnew.toLowerCase().startsWith("https")){
            baseUrl+="https/";
        }

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);

        // Final copy so the anonymous callback can read the stored form of the URL.
        final String finalFinalUrlnew = finalUrlnew;
        Call<String> checkIntentedUrlResponse=apiInterface.getIntenetedURL();
        checkIntentedUrlResponse.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Null, empty and any text other than an exact, case-sensitive WrenchMobil all
                // report an empty string, meaning invalid.
                if(response.body()==null){
                    selectServerView.isValidUrl("");
                }else if(response.body().equals("")){
                    selectServerView.isValidUrl("");

                }else if(response.body().equals("WrenchMobil")){
                    // clear() removes every key in mypref, including login and token, before
                    // storing Intro and the new URL; commit writes synchronously, so both are
                    // saved before the view is told.
                    editor.clear();
                    editor.putString("Intro","1");
                    editor.putString("Server_URL", finalFinalUrlnew);
                    editor.commit();
                    selectServerView.isValidUrl(response.body());
                }else{
                    selectServerView.isValidUrl("");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Connection, timeout and socket errors report Failed; IllegalStateException
                // reports empty like an invalid reply; anything else logs, toasts and calls the
                // separate selectServerResponseError.
                if (!(t instanceof IllegalStateException)) {
                    if (t instanceof ConnectException) {
                        selectServerView.isValidUrl("Failed");
                    } else if (t instanceof SocketTimeoutException) {
                        selectServerView.isValidUrl("Failed");
                    } else if (t instanceof SocketException) {
                        selectServerView.isValidUrl("Failed");
                    } else {
                        Log.d("Error", t.toString());
                        CommonService commonService = new CommonService();
                        commonService.showErrorToast(MyApplication.getAppContext());
                        selectServerView.selectServerResponseError("No Internet");
                    }
                } else {
                    selectServerView.isValidUrl("");
                }
            }
        });

    }

    /**
     * The directory base URL comes from the server.directory.url system property, falling back to
     * the default shown; url is sent as the lookup key.
     */
    public void checkUrlExists(final String url){

        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(System.getProperty("server.directory.url", "http://server-directory.example/mservice/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        SelectServerInterface selectServerInterface=retrofit.create(SelectServerInterface.class);
        Call<SelectServerModel> call=selectServerInterface.getServerUrl(url);
        call.enqueue(new Callback<SelectServerModel>() {
            @Override
            public void onResponse(Call<SelectServerModel> call, Response<SelectServerModel> response) {
                SelectServerModel selectServerModel=response.body();
                // A null body, from any non-2xx status, is reported as No Internet; otherwise
                // getUrl() is passed on as it is, even when empty or null.
                if(selectServerModel==null){
                    selectServerView.selectServerError("No Internet");
                    return;
                }
                selectServerView.selectServerUrlString(selectServerModel.getUrl());
            }

            @Override
            public void onFailure(Call<SelectServerModel> call, Throwable t) {
                // Both branches send the same error; only the other failures are logged.
                if (!(t instanceof IllegalStateException)) {
                    Log.d("Error", t.toString());
                    selectServerView.selectServerError("No Internet");
                } else {
                    selectServerView.selectServerError("No Internet");
                }
            }
        });

    }
}
