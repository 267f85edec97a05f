/*
 * Fetches the project list used by the snag screens with one search request of object type 5, sent
 * through the general API instead of the nucleus API, and passes the result to a
 * SnagProjectListView. The constructor reads the login, token and server id from the "mypref"
 * preferences once. The "myProjCheckd" preference is read on every fetch and decides whether the
 * search is limited to the logged-in user and asks for four filter fields.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.SnagProjectListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnagProjectListPresenter {

    private SnagProjectListView snagProjectListView;
    private ApiService apiService;
    private CommonService commonService;

    /**
     * This is the same preference store the other presenters read their login and token from.
     */
    private static final String mypreference = "mypref";

    private SharedPreferences sharedpreferences;

    SharedPreferences.Editor editor;

    String Str_User, Token;
    Integer serverId;

    /**
     * This value is re-read on each fetch, so changing the preference takes effect on the next
     * call, unlike Token, which is fixed at construction.
     */
    String needFilterCriteria;

    public SnagProjectListPresenter(SnagProjectListView mSnagProjectListView) {
        this.snagProjectListView = mSnagProjectListView;

        if (this.apiService == null) {
            this.apiService = new ApiService();
        }

        this.commonService = new CommonService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);

    }

    // Fetch Snag project list.
    public void getSnagObjectPre() {

        // One SearchDetails and up to two criteria are built, all tagged with process id 1 so they
        // belong to the same search.
        final SearchObjectRequest searchObjectRequest = new SearchObjectRequest();
        searchObjectRequest.setSearchObjectType(5);

        ArrayList<SearchDetails> searchDetailsArrayList = new ArrayList<SearchDetails>();
        List<SearchFilterFields> searchFilterFields = new ArrayList<SearchFilterFields>();

        SearchDetails searchDetails = new SearchDetails();
        searchDetails.setProcessID(1);
        // A page size of 100000 with page 1 fetches the whole list in a single page.
        searchDetails.setRowCount(100000);
        searchDetails.setPageNumber(1);
        searchDetails.setSearchType(0);
        searchDetails.setSearchPurpose(0);
        searchDetailsArrayList.add(searchDetails);

        List<SearchCriteriaDetails> searchCriteriaDetails = new ArrayList<SearchCriteriaDetails>();
        // The PROJECT_ENQUIRY = "0" criterion is added on every call, whether or not the user
        // filter applies.
        SearchCriteriaDetails searchCriteriaDetails1 = new SearchCriteriaDetails();
        searchCriteriaDetails1.setProcessID(1);
        searchCriteriaDetails1.setFieldName("PROJECT_ENQUIRY");
        searchCriteriaDetails1.setFieldValue("0");
        searchCriteriaDetails1.setOperator(0);
        searchCriteriaDetails.add(searchCriteriaDetails1);


        // The default "true" means that a user who never set the preference sees only their own
        // projects.
        needFilterCriteria = sharedpreferences.getString("myProjCheckd", "true");
        if (needFilterCriteria.equalsIgnoreCase("true")) {
            SearchCriteriaDetails searchCriteriaDetails2 = new SearchCriteriaDetails();
            searchCriteriaDetails2.setProcessID(1);
            searchCriteriaDetails2.setFieldName("LOGIN_NAME");
            // The user's login from construction becomes a LOGIN_NAME criterion. The same name is
            // also sent as the request's login name below.
            searchCriteriaDetails2.setFieldValue(Str_User);
            searchCriteriaDetails2.setOperator(0);
            searchCriteriaDetails.add(searchCriteriaDetails2);

            // The loop yields four filter fields in a fixed order: ORDER_ID, ORDER_NO,
            // ORDER_DESCRIPTION and STATUS_DISPLAY.
            for (int i = 0; i < 4; i++) {
                SearchFilterFields searchFilterFields1 = new SearchFilterFields();
                if (i == 0) {
                    searchFilterFields1.setFieldName("ORDER_ID");
                    searchFilterFields1.setProcessID(1);
                } else if (i == 1) {
                    searchFilterFields1.setFieldName("ORDER_NO");
                    searchFilterFields1.setProcessID(1);
                } else if (i == 2) {
                    searchFilterFields1.setFieldName("ORDER_DESCRIPTION");
                    searchFilterFields1.setProcessID(1);
                } else {
                    searchFilterFields1.setFieldName("STATUS_DISPLAY");
                    searchFilterFields1.setProcessID(1);
                }
                searchFilterFields.add(searchFilterFields1);
            }
            // Filter details are only set in this branch; when the preference is not "true", they
            // stay unset on the request.
            searchObjectRequest.setObjectSearchFilterDetails(searchFilterFields);
        }

        searchObjectRequest.setObjectSearchCriteriaDetails(searchCriteriaDetails);
        searchObjectRequest.setObjectSearchDetails(searchDetailsArrayList);
        searchObjectRequest.setObjectSearchSortOrder(null);
        searchObjectRequest.setSearchResultMode(2);
        searchObjectRequest.setToken(Token);
        searchObjectRequest.setLoginName(Str_User);
        searchObjectRequest.setServerId(serverId);

        // The search runs asynchronously, and the view is updated only from these callbacks.
        apiService.getAPI().getSearchObjectResponseCall(searchObjectRequest).enqueue(new Callback<SearchObjectResponse>() {
            @Override
            public void onResponse(Call<SearchObjectResponse> call, Response<SearchObjectResponse> response) {
                final SearchObjectResponse searchObjectResponse = response.body();

                // A null body, which includes any non-successful HTTP response, toasts the
                // response message and reports "No Internet".
                if (searchObjectResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    snagProjectListView.snagProjectListViewError("No Internet");

                } else {
                    snagProjectListView.snagProjectListViewResponse(searchObjectResponse);

                }

            }

            @Override
            public void onFailure(Call<SearchObjectResponse> call, Throwable t) {
                // An IllegalStateException reports "No Internet" without a toast. Any other failure
                // toasts, prints the stack trace and reports "No Internet".
                if (t instanceof IllegalStateException) {
                    snagProjectListView.snagProjectListViewError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    snagProjectListView.snagProjectListViewError("No Internet");
                }
            }
        });
    }
}
