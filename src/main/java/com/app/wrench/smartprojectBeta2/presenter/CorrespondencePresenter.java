/*
 * Runs three lookups for the correspondence screen and sends each asynchronously with Retrofit:
 * the external mail ids, the distribution lists of a project, and the details of one list. The
 * constructor keeps the view and reads the login name and token from the "mypref" preferences.
 * Each request method copies that token into a fresh request body, and its callbacks hand the
 * parsed body or an error string back to the view. External mail ids go through getAPI, while both
 * distribution-list calls use getNucleusAPI and describe their filters as PROPERTY and
 * PROPERTY_VALUE pairs.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetDistributionListResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.ExternalEmailIDsResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads external email IDs and distribution lists for the correspondence view. Each request ends
 * in exactly one success or error call on the view.
 */
public class CorrespondencePresenter extends CustomPresenter {
    /**
     * Set once by the constructor and used by every callback without a null check, so it must be
     * non-null.
     */
    CorrespondanceView correspondanceView;

    public CorrespondencePresenter(CorrespondanceView correspondanceView) {
        this.correspondanceView = correspondanceView;
        commonService = new CommonService();
        // Created only while the inherited field is still null; otherwise the existing client is
        // reused.
        if (apiService == null) {
            apiService = new ApiService();
        }
        // This constructor does not read "ServerId", so getExternalMailIds sends whatever value
        // the inherited serverId field already holds.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Puts object type, project, token, server id and login name into one request body; nothing
     * here depends on an earlier call.
     */
    public void getExternalMailIds(int objectType, int projectId) {
        ExternalEmailIDsRequest externalEmailIDsRequest = new ExternalEmailIDsRequest();
        externalEmailIDsRequest.setObjectType(objectType);
        externalEmailIDsRequest.setProjectId(projectId);
        externalEmailIDsRequest.setToken(Token);
        externalEmailIDsRequest.setServerId(serverId);
        externalEmailIDsRequest.setLoginName(Str_User);
        Call<ExternalEmailIDsResponse> call = apiService.getAPI().getExternalMailIdResponseCall(externalEmailIDsRequest);
        call.enqueue(new Callback<ExternalEmailIDsResponse>() {
            @Override
            public void onResponse(Call<ExternalEmailIDsResponse> call, Response<ExternalEmailIDsResponse> response) {
                ExternalEmailIDsResponse externalEmailIDsResponse = response.body();
                if (externalEmailIDsResponse == null) {
                    // Retrofit gives a null body for an unsuccessful HTTP status, and
                    // response.message() is that status text, so the toast shows the server's
                    // reason while the view receives the fixed "No Internet" string.
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    correspondanceView.getExternalEmailIDsResponseError("No Internet");
                } else {
                    correspondanceView.getExternalEmailIDsResponse(externalEmailIDsResponse);
                }
            }

            @Override
            public void onFailure(Call<ExternalEmailIDsResponse> call, Throwable t) {
                // Every failure, IllegalStateException included, reaches the view's error callback.
                correspondanceView.getExternalEmailIDsResponseError("No Internet");
            }
        });
    }

    /**
     * Filters by project alone: the request carries a single property, so projectId 42 gives the
     * list [PROJECT_ID=42].
     */
    public void getDistributionListForCorrespondence(int projectId) {
        GetDistributionListRequest getDistributionListRequest = new GetDistributionListRequest();
        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();
        NucleusObjectProperties nucleusObjectProperties = new NucleusObjectProperties();
        nucleusObjectProperties.setPROPERTY("PROJECT_ID");
        nucleusObjectProperties.setPROPERTY_VALUE(projectId);
        nucleusObjectPropertiesList.add(nucleusObjectProperties);
        getDistributionListRequest.setObjectProperties(nucleusObjectPropertiesList);
        getDistributionListRequest.setToken(Token);
        // This call and getDistributionDetails use the Nucleus API client rather than getAPI.
        Call<GetDistributionListResponse> call = apiService.getNucleusAPI().getDistributionListForCorrespondence(getDistributionListRequest);
        call.enqueue(new Callback<GetDistributionListResponse>() {
            @Override
            public void onResponse(Call<GetDistributionListResponse> call, Response<GetDistributionListResponse> response) {
                GetDistributionListResponse getDistributionListResponse = response.body();
                if (getDistributionListResponse == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    correspondanceView.getDistributionListResponseError("No Internet");
                } else {
                    correspondanceView.getDistributionListResponse(getDistributionListResponse);
                }
            }

            @Override
            public void onFailure(Call<GetDistributionListResponse> call, Throwable t) {
                // Unlike the null-body branch, a transport failure shows no toast; the view only
                // receives the error string.
                correspondanceView.getDistributionListResponseError("No Internet");
            }
        });

    }

    /**
     * Sends three filter properties in the fixed order PROJECT_ID, DL_ID, GENO_KEY, so (dlId 5,
     * projectId 42, genoKey 7) becomes [PROJECT_ID=42, DL_ID=5, GENO_KEY=7]; the parameter order
     * differs from the list order, so callers must pass dlId first.
     */
    public void getDistributionDetails(int dlId,int projectId,int genoKey) {
        GetDistributionListDetailsRequest getDistributionListDetailsRequest = new GetDistributionListDetailsRequest();

        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();
        NucleusObjectProperties nucleusObjectProperties = new NucleusObjectProperties();
        nucleusObjectProperties.setPROPERTY("PROJECT_ID");
        nucleusObjectProperties.setPROPERTY_VALUE(projectId);

        NucleusObjectProperties nucleusObjectProperties1 = new NucleusObjectProperties();
        nucleusObjectProperties1.setPROPERTY("DL_ID");
        nucleusObjectProperties1.setPROPERTY_VALUE(dlId);

        NucleusObjectProperties nucleusObjectProperties2 = new NucleusObjectProperties();
        nucleusObjectProperties2.setPROPERTY("GENO_KEY");
        nucleusObjectProperties2.setPROPERTY_VALUE(genoKey);

        nucleusObjectPropertiesList.add(nucleusObjectProperties);
        nucleusObjectPropertiesList.add(nucleusObjectProperties1);
        nucleusObjectPropertiesList.add(nucleusObjectProperties2);

        getDistributionListDetailsRequest.setObjectProperties(nucleusObjectPropertiesList);
        getDistributionListDetailsRequest.setToken(Token);
        Call<GetDistributionListDetailsResponse> call = apiService.getNucleusAPI().getDistributionListDetailsResponse(getDistributionListDetailsRequest);
        call.enqueue(new Callback<GetDistributionListDetailsResponse>() {
            @Override
            public void onResponse(Call<GetDistributionListDetailsResponse> call, Response<GetDistributionListDetailsResponse> response) {
                GetDistributionListDetailsResponse getDistributionListDetailsResponse = response.body();
                // Same null-body handling as the other two calls: a toast with the status text,
                // then the error callback.
                if(getDistributionListDetailsResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    correspondanceView.getDistributionlistDetailsResponseError("No Internet");
                }else{
                    correspondanceView.getDistributionListDetailsResponse(getDistributionListDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<GetDistributionListDetailsResponse> call, Throwable t) {
                correspondanceView.getDistributionlistDetailsResponseError("No Internet");
            }
        });

    }

}
