/*
 * Builds request bodies for snag operations and sends them asynchronously through the nucleus API,
 * passing each outcome back to a SnagListView. The constructor reads the login, token and server
 * id from the "mypref" shared preferences, so every request carries the token stored when the
 * presenter was built. getSnagList queries the snags of one order, with optional origin and status
 * filters. removeSnagList, notifySnags and getUpdateSnagStatusApprove each act on a list of
 * selected snags. A null body or a transport failure goes to a view error method with "No
 * Internet", and a body goes to a response method, picked by the caller's from string where one is
 * passed.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagCustomClassList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.FilterCriteria;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessLog;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.SnagListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnagListPresenter extends CustomPresenter {
    /**
     * Receives every result and error produced by the four request methods.
     */
    SnagListView snagListView;


    /**
     * Values are read once here, so a token stored after construction is only picked up by a new
     * presenter.
     */
    public SnagListPresenter(SnagListView snagListView) {
        this.snagListView = snagListView;
        this.commonService = new CommonService();
        if (this.apiService == null) {
            this.apiService = new ApiService();
        }

        // Keys "Login", "Token" and "ServerId" give null, null and -1 when absent.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);

    }

    // get snag details from server.
    public void getSnagList(int orderId, final int status, int originId, int snagStatus, final String from) {
        // The request always carries two object properties, ORDER_ID and SHOW_ONLY_MY_SNAG. Filter
        // criteria are attached only when originId or snagStatus is non-zero.
        final DataRequest dataRequest = new DataRequest();
        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();
        List<FilterCriteria> criteriaLists = new ArrayList<>();

        NucleusObjectProperties nucleusObjectProperties = new NucleusObjectProperties();
        nucleusObjectProperties.setPROPERTY("ORDER_ID");
        nucleusObjectProperties.setPROPERTY_VALUE(orderId);
        nucleusObjectPropertiesList.add(nucleusObjectProperties);

        // SHOW_ONLY_MY_SNAG gets 1 when the stored "mySnagCheckd" text equals "true" ignoring
        // case, and 0 when it equals "false". If the key is missing or holds any other text,
        // neither branch sets a value, but the property is still added.
        NucleusObjectProperties nucleusObjectProperties1 = new NucleusObjectProperties();
        nucleusObjectProperties1.setPROPERTY("SHOW_ONLY_MY_SNAG");
        // The "Heello" default only affects this log line; the checks below default to "", which
        // matches neither "true" nor "false".
        Log.d("mySnagCheckd", sharedpreferences.getString("mySnagCheckd", "Heello"));
        if (sharedpreferences.getString("mySnagCheckd", "").equalsIgnoreCase("true")) {
            nucleusObjectProperties1.setPROPERTY_VALUE(1);
        }
        if (sharedpreferences.getString("mySnagCheckd", "").equalsIgnoreCase("false")) {
            nucleusObjectProperties1.setPROPERTY_VALUE(0);
        }

        nucleusObjectPropertiesList.add(nucleusObjectProperties1);
        dataRequest.setObjectProperties(nucleusObjectPropertiesList);

        /**************** filter criteria for origin picker and open, closed page ************/

        if (snagStatus == 0) {
            //All & zero filter
            if (originId != 0) {
                // A snagStatus of 0 adds no status criterion, so only the origin is filtered. For
                // example, snagStatus 0 and originId 7 send one criterion, UO.ORIGIN_ID = "7".
                // With both values 0, setFilterCriteria is never called.
                FilterCriteria filterCriteria = new FilterCriteria();
                filterCriteria.setSL_NO(1);
                filterCriteria.setPROPERTY("UO.ORIGIN_ID");
                filterCriteria.setPROPERTY_VALUE("" + originId);
                filterCriteria.setDATA_TYPE(0);
                filterCriteria.setOPERATOR(1);
                criteriaLists.add(filterCriteria);
                dataRequest.setFilterCriteria(criteriaLists);
            }
        } else {
            if (originId != 0) {
                // With both values set, the two criteria are numbered 1 and 2, and the second is
                // joined by "AND". For example, originId 7 and snagStatus 3 send UO.ORIGIN_ID =
                // "7" AND SH.SNAG_STATUS = "3".
                FilterCriteria filterCriteria = new FilterCriteria();
                filterCriteria.setSL_NO(1);
                filterCriteria.setPROPERTY("UO.ORIGIN_ID");
                filterCriteria.setPROPERTY_VALUE("" + originId);
                filterCriteria.setDATA_TYPE(0);
                filterCriteria.setOPERATOR(1);
                criteriaLists.add(filterCriteria);

                FilterCriteria filterCriteriaStatus = new FilterCriteria();
                filterCriteriaStatus.setSL_NO(2);
                filterCriteriaStatus.setCONDITION_START1("AND");
                filterCriteriaStatus.setPROPERTY("SH.SNAG_STATUS");
                filterCriteriaStatus.setPROPERTY_VALUE("" + snagStatus);
                filterCriteriaStatus.setDATA_TYPE(0);
                filterCriteriaStatus.setOPERATOR(1);
                criteriaLists.add(filterCriteriaStatus);

                dataRequest.setFilterCriteria(criteriaLists);
            } else {
                // With no origin, the status criterion alone takes SL_NO 1 and needs no joining
                // condition.
                FilterCriteria filterCriteria = new FilterCriteria();
                filterCriteria.setSL_NO(1);
                filterCriteria.setPROPERTY("SH.SNAG_STATUS");
                filterCriteria.setPROPERTY_VALUE("" + snagStatus);
                filterCriteria.setDATA_TYPE(0);
                filterCriteria.setOPERATOR(1);
                criteriaLists.add(filterCriteria);
                dataRequest.setFilterCriteria(criteriaLists);
            }
        }

        /*************************END*****************************/

        dataRequest.setToken(Token);

        Gson gson = new Gson();
        String json1 = gson.toJson(dataRequest);

        // The call runs asynchronously; the view is only told the result in the callbacks below,
        // after this method has returned.
        apiService.getNucleusAPI().getSnagList(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();

                // Retrofit gives a null body for a non-successful HTTP response, so a server error
                // is reported like a lost connection, after a toast of the response message.
                if (dataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    snagListView.snagListViewError("No Internet");
                } else {

                    // An empty from delivers the list to sngListViewResponse, and "Update Status"
                    // delivers it to snagListViewResponseStatus. Any other value matches neither,
                    // and the response is dropped without notifying the view.
                    if (from.equalsIgnoreCase("")) {
                        snagListView.sngListViewResponse(dataResponse);
                    }

                    if (from.equalsIgnoreCase("Update Status")) {
                        snagListView.snagListViewResponseStatus(dataResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Every failure, an IllegalStateException included, reports "No Internet".
                if (t instanceof IllegalStateException) {
                    snagListView.snagListViewError("No Internet");
                } else {
                    snagListView.snagListViewError("No Internet");
                }
            }
        });
    }

    // remove the selected snags on the server
    public void removeSnagList(List<SnagCustomClassList> snagCustomClassList) {
        // Each selected snag becomes one SnagList with OPERATION_ID 2. PROCESS_ID numbers the
        // entries from 1 in list order, so three snags give 1, 2 and 3. An empty list still sends
        // a request with no entries.
        SnagListRequest snagListrequest = new SnagListRequest();
        snagListrequest.setToken(Token);

        List<SnagList> snagListList = new ArrayList<>();

        for (int i = 0; i < snagCustomClassList.size(); i++) {
            SnagList snagList = new SnagList();
            SnagHeader snagHeadeObject = new SnagHeader();
            snagHeadeObject.setSNAG_ID(snagCustomClassList.get(i).getSnagId());
            snagHeadeObject.setOPERATION_ID(2);
            snagList.setSnagHeader(snagHeadeObject);
            snagList.setPROCESS_ID(i + 1);
            snagListList.add(snagList);
        }


        snagListrequest.setSnagLists(snagListList);

        // The removal result arrives asynchronously. A null body calls sngListRemoveError after a
        // toast, and a body goes to snagListRemoveResponse.
        apiService.getNucleusAPI().getRemoveSnag(snagListrequest).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse pResponse = response.body();

                if (pResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    snagListView.sngListRemoveError("No Internet");
                } else {
                    snagListView.snagListRemoveResponse(pResponse);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // Both branches report "No Internet", so the exception type does not change what
                // the view sees.
                if (t instanceof IllegalStateException) {
                    snagListView.sngListRemoveError("No Internet");
                } else {
                    snagListView.sngListRemoveError("No Internet");

                }
            }
        });
    }

    // notify the selected snags
    public void notifySnags(List<SnagCustomClassList> snagCustomClassList) {
        // All selected ids go into one int array under a single SNAG_ID property, rather than one
        // property per snag. For example, snags 11 and 12 send [11, 12], and an empty selection
        // sends an empty array.
        final DataRequest dataRequest = new DataRequest();
        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();

        NucleusObjectProperties nucleusObjectProperties = new NucleusObjectProperties();
        int[] snagIds = new int[snagCustomClassList.size()];
        for (int i = 0; i < snagCustomClassList.size(); i++) {
            snagIds[i] = snagCustomClassList.get(i).getSnagId();
        }


        nucleusObjectProperties.setPROPERTY("SNAG_ID");
        nucleusObjectProperties.setPROPERTY_VALUE(snagIds);
        nucleusObjectPropertiesList.add(nucleusObjectProperties);
        dataRequest.setObjectProperties(nucleusObjectPropertiesList);

        dataRequest.setToken(Token);

        Gson gson = new Gson();
        String json1 = gson.toJson(dataRequest);

        // A null body toasts the response message and calls snagNotifyError. A body goes to
        // snagNotifyResponse.
        apiService.getNucleusAPI().getNotifySnag(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();

                if (dataResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    snagListView.snagNotifyError("No Internet");

                } else {

                    snagListView.snagNotifyResponse(dataResponse);

                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                    snagListView.snagNotifyError("No Internet");
                } else {
                    snagListView.snagNotifyError("No Internet");
                }
            }
        });
    }

    // approve or close the selected snags
    public void getUpdateSnagStatusApprove(List<SnagCustomClassList> snagCustomClassList, final String from) {

        // One SnagProcessLog is built per selected snag, with PROCESS_ID numbered from 1 in list
        // order.
        final SnagProcessLogRequest snagProcessLogActivity = new SnagProcessLogRequest();

        List<SnagProcessLog> snagProcessLogsList = new ArrayList<>();
        List<SnagProcessImage> snagProcessImageList = new ArrayList<>();

        for (int i = 0; i < snagCustomClassList.size(); i++) {
            SnagProcessHeader snagProcessHeader = new SnagProcessHeader();

            snagProcessHeader.setSNAG_ID(snagCustomClassList.get(i).getSnagId());
            // "Approve" sets status 2 and "Close" sets status 5. Any other from leaves the status
            // unset on the header.
            if (from.equalsIgnoreCase("Approve")) {
                snagProcessHeader.setSNAG_STATUS(2);
            }
            if (from.equalsIgnoreCase("Close")) {
                snagProcessHeader.setSNAG_STATUS(5);
            }

            // Comments and rectification fields are explicitly null, because a bulk approve or
            // close carries only the new status.
            snagProcessHeader.setCOMMENTS(null);
            snagProcessHeader.setRECTIFICATION_STATUS(null);
            snagProcessHeader.setRECTIFICATION_REMARKS(null);

            SnagProcessLog snagProcessLog = new SnagProcessLog();
            snagProcessLog.setSnagProcessHeader(snagProcessHeader);
            snagProcessLog.setPROCESS_ID(i + 1);
            snagProcessLogsList.add(snagProcessLog);
        }

        snagProcessLogActivity.setSnagProcessLogs(snagProcessLogsList);
        snagProcessLogActivity.setToken(Token);

        Gson gson = new Gson();
        String json1 = gson.toJson(snagProcessLogActivity);

        // The outcome is routed by the same from string, so the view learns whether an approve or
        // a close finished.
        apiService.getNucleusAPI().getProcessSnag(snagProcessLogActivity).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();

                if (processResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    snagListView.snagStatusProcessError("No Internet");
                } else if (processResponse != null) {
                    // As with the status values above, a from other than "Approve" or "Close"
                    // leaves the response undelivered.
                    if (from.equalsIgnoreCase("Approve")) {
                        snagListView.snagStatusUpdateResponse(processResponse);
                    }
                    if (from.equalsIgnoreCase("Close")) {
                        snagListView.snagStatusCloseResponse(processResponse);
                    }

                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // An IllegalStateException skips the toast. Any other failure shows an error toast
                // and prints the stack trace. Both report "No Internet".
                if (t instanceof IllegalStateException) {
                    snagListView.snagStatusProcessError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    snagListView.snagStatusProcessError("No Internet");
                }
            }
        });
    }
}
