/*
 * Builds and sends four kinds of issue request for an order (list, remove, notify, and bulk
 * approve or close) and hands each result back to the IssueListView given to the constructor. Each
 * public method packs its arguments and the stored token into a request object and enqueues it on
 * the Retrofit API from apiService. The callback then passes a non-null body to a success method
 * of the view, and an empty body or a failure to an error method with the text "No Internet". The
 * constructor loads the token every request carries, so it must run first.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.issueListPage.IssueCustomClassList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.FilterCriteria;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessLog;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.IssueListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueListPresenter extends CustomPresenter {
    IssueListView issueListView;

    /**
     * Loads the login, token and server id from the "mypref" shared preferences once; the token
     * read here is the one attached to every request this presenter sends. An apiService that is
     * already set is kept rather than replaced.
     */
    public IssueListPresenter(IssueListView issueListView) {
        this.issueListView = issueListView;
        commonService = new CommonService();
        if (apiService == null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Sends one issue list query for an order. The filter criteria depend on which of UorginId and
     * UISSUE_STATUS are non-zero, and from chooses which view method receives the result; from
     * must not be null, since the callback calls equalsIgnoreCase on it.
     */
    public void getIssueList(int ORDER_ID, int SHOW_ONLY_MY_ISSUE, int UorginId, int UISSUE_STATUS, final String from) {
        DataRequest dataRequest = new DataRequest();
        List<NucleusObjectProperties> dataobjectPropertiesPostList = new ArrayList<NucleusObjectProperties>();
        List<FilterCriteria> arrFilterCriteria = new ArrayList<>();
        NucleusObjectProperties dataobjectProperties = new NucleusObjectProperties();
        dataobjectProperties.setPROPERTY("ORDER_ID");
        dataobjectProperties.setPROPERTY_VALUE(ORDER_ID);
        dataobjectPropertiesPostList.add(dataobjectProperties);
        NucleusObjectProperties dataobjectProperties2 = new NucleusObjectProperties();
        dataobjectProperties2.setPROPERTY("SHOW_ONLY_MY_ISSUE");
        // the "my issues only" flag is taken from the stored preference, not from the argument
        if (sharedpreferences.getString("myIssueCheckd", "").equalsIgnoreCase("true"))
            dataobjectProperties2.setPROPERTY_VALUE(1);
        // If the stored value is neither "true" nor "false", including when it is absent and the
        // default "" is used, no value is set on this property, though the property is still added
        // to the list.
        if (sharedpreferences.getString("myIssueCheckd", "").equalsIgnoreCase("false"))
            dataobjectProperties2.setPROPERTY_VALUE(0);

        dataobjectPropertiesPostList.add(dataobjectProperties2);
        dataRequest.setObjectProperties(dataobjectPropertiesPostList);
        // With status 0 only an origin filter can apply; when UorginId is also 0, no filter list
        // is set on the request at all, so the query is limited only by the object properties.
        if (UISSUE_STATUS == 0) {
            if (UorginId != 0) {
                FilterCriteria filterCriteria = new FilterCriteria();
                filterCriteria.setSL_NO(1);
                filterCriteria.setPROPERTY("UO.ORIGIN_ID");
                filterCriteria.setPROPERTY_VALUE(UorginId + "");
                filterCriteria.setDATA_TYPE(0);
                filterCriteria.setOPERATOR(1);
                arrFilterCriteria.add(filterCriteria);
                dataRequest.setFilterCriteria(arrFilterCriteria);
            }
        }
        else {
            // Both filters apply here: for UorginId 7 and UISSUE_STATUS 3 the list holds SL_NO 1
            // with UO.ORIGIN_ID "7", and SL_NO 2 joined by "AND" with IH.ISSUE_STATUS "3". Values
            // are sent as strings made by concatenation.
            if (UorginId != 0) {
                FilterCriteria filterCriteria = new FilterCriteria();
                filterCriteria.setSL_NO(1);
                filterCriteria.setPROPERTY("UO.ORIGIN_ID");
                filterCriteria.setPROPERTY_VALUE(UorginId + "");
                filterCriteria.setDATA_TYPE(0);
                filterCriteria.setOPERATOR(1);
                arrFilterCriteria.add(filterCriteria);
                FilterCriteria filterCriteria2 = new FilterCriteria();
                filterCriteria2.setSL_NO(2);
                filterCriteria2.setCONDITION_START1("AND");
                filterCriteria2.setPROPERTY("IH.ISSUE_STATUS");
                filterCriteria2.setPROPERTY_VALUE(UISSUE_STATUS + "");
                filterCriteria2.setDATA_TYPE(0);
                filterCriteria2.setOPERATOR(1);
                arrFilterCriteria.add(filterCriteria2);
                dataRequest.setFilterCriteria(arrFilterCriteria);
            }
            else {
                // Only the status filter remains, so it takes SL_NO 1 and needs no joining
                // condition.
                FilterCriteria filterCriteria = new FilterCriteria();
                filterCriteria.setSL_NO(1);
                filterCriteria.setPROPERTY("IH.ISSUE_STATUS");
                filterCriteria.setPROPERTY_VALUE(UISSUE_STATUS + "");
                filterCriteria.setDATA_TYPE(0);
                filterCriteria.setOPERATOR(1);
                arrFilterCriteria.add(filterCriteria);
                dataRequest.setFilterCriteria(arrFilterCriteria);
            }
        }


        dataRequest.setToken(Token);

        // The call runs asynchronously: the method returns before either callback runs, and on
        // Android Retrofit delivers the callbacks on the main thread.
        apiService.getNucleusAPI().getIssueList(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Retrofit gives a null body for a non-2xx response, so this branch covers server
                // errors as well as empty replies; the toast shows the HTTP status message.
                DataResponse dataResponse = response.body();
                if (dataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    issueListView.issueListViewResponseEoor("No Internet");
                }
                else {
                    // Only "" and "Update Status", matched ignoring case, reach the view; any
                    // other from value leaves a successful response without a callback.
                    if (from.equalsIgnoreCase("")) {
                        issueListView.issueListViewResponse(dataResponse);
                    }
                    if (from.equalsIgnoreCase("Update Status")) {
                        issueListView.issueListViewResponseStatus(dataResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // An IllegalStateException produces no toast, only the view error callback.
                if (t instanceof IllegalStateException) {
                    issueListView.issueListViewResponseEoor("No Internet");
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    issueListView.issueListViewResponseEoor("No Internet");
                }
            }
        });
    }

    /**
     * Asks the server to remove each issue in the list. Every entry carries only its ISSUE_ID,
     * OPERATION_ID 2 and a PROCESS_ID numbered from 1 in list order, so three issues go out as
     * process ids 1, 2 and 3. An empty list still sends a request with no entries.
     */
    public void removeIssueList(List<IssueCustomClassList> issuelist) {
        IssueListRequest issueListRequest = new IssueListRequest();
        issueListRequest.setToken(Token);
        List<IssueList> issueListsArray = new ArrayList<>();
        for (int i = 0; i < issuelist.size(); i++) {
            IssueList issueList1 = new IssueList();
            IssueHeader issueHeader = new IssueHeader();
            issueHeader.setISSUE_ID(issuelist.get(i).getISSUE_ID());
            issueHeader.setOPERATION_ID(2);
            issueList1.setIssueHeader(issueHeader);
            issueList1.setPROCESS_ID(i + 1);
            issueListsArray.add(issueList1);
        }
        issueListRequest.setIssueLists(issueListsArray);
        apiService.getNucleusAPI().getRemoveIssue(issueListRequest).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse removeIssueResponse = response.body();
                // A null body, as for any non-2xx reply, is reported through the remove error
                // callback after a toast of the HTTP message.
                if (removeIssueResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    issueListView.issueListRemoveError("No Internet");
                }
                else {
                    issueListView.issueListRemoveResponse(removeIssueResponse);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                    issueListView.issueListRemoveError("No Internet");
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    issueListView.issueListRemoveError("No Internet");
                }
            }
        });
    }

    /**
     * Sends one notify request for all given issues. Their ids are copied in list order into an
     * int array that becomes the single value of the ISSUE_ID property, so issues 11, 12 and 15
     * give ISSUE_ID [11, 12, 15].
     */
    public void notifyIssues(List<IssueCustomClassList> issuelist) {
        DataRequest dataRequest = new DataRequest();
        List<NucleusObjectProperties> objectProperties = new ArrayList<NucleusObjectProperties>();
        NucleusObjectProperties objectPropertiesArray = new NucleusObjectProperties();
        int myIntList[] = new int[issuelist.size()];
        for (int i = 0; i < issuelist.size(); i++) {
            myIntList[i] = issuelist.get(i).getISSUE_ID();
        }
        objectPropertiesArray.setPROPERTY("ISSUE_ID");
        objectPropertiesArray.setPROPERTY_VALUE(myIntList);
        objectProperties.add(objectPropertiesArray);
        dataRequest.setObjectProperties(objectProperties);
        dataRequest.setToken(Token);
        Gson gson = new Gson();
        String req = gson.toJson(dataRequest);
        apiService.getNucleusAPI().getNotifyIssue(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                if (dataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    issueListView.issueNotifyError("No Internet");
                }
                else {
                    issueListView.issueNotifyResponse(dataResponse);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                    issueListView.issueNotifyError("No Internet");
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    issueListView.issueNotifyError("No Internet");
                }
            }
        });
    }

    /**
     * Sets the status of every given issue in one request. The from value chooses the new
     * ISSUE_STATUS and the view method for the result; comments and rectification fields are sent
     * as null.
     */
    public void getUpdateIssueStatusApprove(List<IssueCustomClassList> issuelist, final String from) {
        IssueProcessLogRequest issueProcessLogRequest = new IssueProcessLogRequest();
        List<IssueProcessLog> issueProcessLogArrayList = new ArrayList<>();
        List<IssueProcessHeader> mIssueProcessHeaders = new ArrayList<>();
        for (int i = 0; i < issuelist.size(); i++) {
            IssueProcessHeader issueProcessHeader = new IssueProcessHeader();
            issueProcessHeader.setISSUE_ID(issuelist.get(i).getISSUE_ID());
            // "Approve" gives status 2 and "Close" gives status 5, matched ignoring case; any
            // other from leaves ISSUE_STATUS unset and, on success, calls no view method.
            if (from.equalsIgnoreCase("Approve")) {
                issueProcessHeader.setISSUE_STATUS(2);
            }
            if (from.equalsIgnoreCase("Close")) {
                issueProcessHeader.setISSUE_STATUS(5);
            }
            issueProcessHeader.setCOMMENTS(null);
            issueProcessHeader.setRECTIFICATION_REMARKS(null);
            issueProcessHeader.setRECTIFICATION_STATUS(null);
            IssueProcessLog issueProcessLog = new IssueProcessLog();
            issueProcessLog.setIssueProcessHeader(issueProcessHeader);
            // Process ids number the logs 1..n in list order, the same scheme removeIssueList
            // uses.
            issueProcessLog.setPROCESS_ID(i + 1);
            issueProcessLogArrayList.add(issueProcessLog);
        }
        issueProcessLogRequest.setIssueProcessLogs(issueProcessLogArrayList);
        issueProcessLogRequest.setToken(Token);
        Gson gson = new Gson();
        String req = gson.toJson(issueProcessLogRequest);
        apiService.getNucleusAPI().getProcessIssue(issueProcessLogRequest).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse updateIssueResponse = response.body();
                if (updateIssueResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    issueListView.issueStatusProcessError("No Internet");
                }
                else {
                    if (from.equalsIgnoreCase("Approve")) {
                        issueListView.issueStatusUpdateResponse(updateIssueResponse);
                    }
                    if (from.equalsIgnoreCase("Close")) {
                        issueListView.issueCloseUpdateResponse(updateIssueResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // Errors for both "Approve" and "Close" requests go to the single
                // issueStatusProcessError callback.
                if (t instanceof IllegalStateException) {
                    issueListView.issueStatusProcessError("No Internet");
                }
                else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    issueListView.issueStatusProcessError("No Internet");
                }
            }
        });
    }
}
