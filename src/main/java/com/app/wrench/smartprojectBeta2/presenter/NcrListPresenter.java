/*
 * Builds request bodies to fetch, remove, notify and change the status of NCRs, sends each one
 * through the shared Retrofit API without blocking, and passes the results to the NcrListView
 * given at construction. The constructor reads the session Token from the "mypref" shared
 * preferences, and every request built here carries that Token. All four public methods share one
 * shape: build a model object, enqueue the call, then in the callback send a null body or a
 * failure to the matching error method with "No Internet", and send a non-null body to the success
 * method. In two methods the from argument picks which view callback gets a success, so callers
 * must pass one of the expected strings.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.NcrListPage.NcrCustomClassList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.FilterCriteria;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessLog;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList.NCRProcessLogRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.NcrListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NcrListPresenter extends CustomPresenter {
   /**
    * Receives every success and error callback from this presenter. It is set once in the
    * constructor.
    */
   NcrListView ncrListView;

    public NcrListPresenter(NcrListView ncrListView){
        this.ncrListView=ncrListView;

        commonService =new CommonService();
        // A new ApiService is built only when the inherited field is still null, so an existing
        // instance is kept.
        if(apiService==null)
            apiService =new ApiService();
        // Session values are read once, here. A missing Login or Token becomes null, and a missing
        // ServerId becomes -1.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId =sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Sends ORDER_ID and SHOW_ONLY_MY_NCR as object properties, plus filter criteria chosen by
     * ncrStatus and originId. A zero ncrStatus or originId leaves out that filter, and the
     * NH.NCR_TYPE_ID filter from property is always sent. For example, ncrStatus 0, originId 7 and
     * property "3" give UO.ORIGIN_ID 7 AND NH.NCR_TYPE_ID 3. The from argument is read inside the
     * callback, so it must not be null.
     */
    public void getNcrList(int orderId, int status, int originId, int ncrStatus, String property, final String from){

        DataRequest request=new DataRequest();

        List<NucleusObjectProperties> objectProperties =new ArrayList<>();
        List<FilterCriteria> filterCriteriaList = new ArrayList<>();
        NucleusObjectProperties obj=new NucleusObjectProperties();
        obj.setPROPERTY("ORDER_ID");
        obj.setPROPERTY_VALUE(orderId);
        objectProperties.add(obj);

        NucleusObjectProperties obj1=new NucleusObjectProperties();
        obj1.setPROPERTY("SHOW_ONLY_MY_NCR");

        // The "myNcrCheckd" string is compared without regard to case: "true" gives 1 and "false"
        // gives 0. Any other value, or a missing key, leaves PROPERTY_VALUE unset, but the
        // property is still sent.
        if (sharedpreferences.getString("myNcrCheckd","").equalsIgnoreCase("true")){
            obj1.setPROPERTY_VALUE(1);
        }

        if (sharedpreferences.getString("myNcrCheckd","").equalsIgnoreCase("false")){
            obj1.setPROPERTY_VALUE(0);
        }

        objectProperties.add(obj1);

        request.setObjectProperties(objectProperties);
        // Four branches cover the two cases of ncrStatus times the two of originId. Every filter
        // uses SL_NO 1, DATA_TYPE 0 and OPERATOR 1, and each filter after the first in the list
        // gets CONDITION_START1 "AND".
        if(ncrStatus == 0){

            if(originId != 0){
                FilterCriteria filter =new FilterCriteria();
                filter.setSL_NO(1);
                filter.setPROPERTY("UO.ORIGIN_ID");
                // Values are sent as strings. A null property becomes the text "null" through
                // property+"".
                filter.setPROPERTY_VALUE(originId+"");
                filter.setDATA_TYPE(0);
                filter.setOPERATOR(1);
                filterCriteriaList.add(filter);

                FilterCriteria filter2 =new FilterCriteria();
                filter2.setSL_NO(1);
                filter2.setCONDITION_START1("AND");
                filter2.setPROPERTY("NH.NCR_TYPE_ID");
                filter2.setPROPERTY_VALUE(property+"");
                filter2.setDATA_TYPE(0);
                filter2.setOPERATOR(1);
                filterCriteriaList.add(filter2);
                request.setFilterCriteria(filterCriteriaList);

            }else {

                FilterCriteria filter1 =new FilterCriteria();
                filter1.setSL_NO(1);
                filter1.setPROPERTY("NH.NCR_TYPE_ID");
                filter1.setPROPERTY_VALUE(property+"");
                filter1.setDATA_TYPE(0);
                filter1.setOPERATOR(1);
                filterCriteriaList.add(filter1);
                request.setFilterCriteria(filterCriteriaList);

            }
        }else{
            // When a status is given, the order is origin, then status, then type if originId is
            // set, or status then type if it is not. For example, ncrStatus 2 with originId 0
            // gives NH.NCR_STATUS 2 AND NH.NCR_TYPE_ID.
            if(originId != 0){
                FilterCriteria filter =new FilterCriteria();
                filter.setSL_NO(1);
                filter.setPROPERTY("UO.ORIGIN_ID");
                filter.setPROPERTY_VALUE(originId+"");
                filter.setDATA_TYPE(0);
                filter.setOPERATOR(1);
                filterCriteriaList.add(filter);

                FilterCriteria filter1 =new FilterCriteria();
                filter1.setSL_NO(1);
                filter1.setCONDITION_START1("AND");
                filter1.setPROPERTY("NH.NCR_STATUS");
                filter1.setPROPERTY_VALUE(ncrStatus+"");
                filter1.setDATA_TYPE(0);
                filter1.setOPERATOR(1);
                filterCriteriaList.add(filter1);

                FilterCriteria filter2 =new FilterCriteria();
                filter2.setSL_NO(1);
                filter2.setCONDITION_START1("AND");
                filter2.setPROPERTY("NH.NCR_TYPE_ID");
                filter2.setPROPERTY_VALUE(property+"");
                filter2.setDATA_TYPE(0);
                filter2.setOPERATOR(1);
                filterCriteriaList.add(filter2);
                request.setFilterCriteria(filterCriteriaList);
            }else{
                FilterCriteria filter1 =new FilterCriteria();
                filter1.setSL_NO(1);
                filter1.setPROPERTY("NH.NCR_STATUS");
                filter1.setPROPERTY_VALUE(ncrStatus+"");
                filter1.setDATA_TYPE(0);
                filter1.setOPERATOR(1);
                filterCriteriaList.add(filter1);
                request.setFilterCriteria(filterCriteriaList);

                FilterCriteria filter2 =new FilterCriteria();
                filter2.setSL_NO(1);
                filter2.setCONDITION_START1("AND");
                filter2.setPROPERTY("NH.NCR_TYPE_ID");
                filter2.setPROPERTY_VALUE(property+"");
                filter2.setDATA_TYPE(0);
                filter2.setOPERATOR(1);
                filterCriteriaList.add(filter2);

            }
        }


        request.setToken(Token);
        Gson gson = new Gson();
        String payload = gson.toJson(request);

        // The call runs in the background through enqueue. On Android, Retrofit delivers the
        // callbacks on the main thread, so the view can be updated directly.
        Call<DataResponse>call = apiService.getNucleusAPI().getNCRList(request);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse apiResp = response.body();

                // Retrofit gives a null body for a non-2xx status, so the HTTP reason phrase is
                // shown as a toast before the error callback.
                if (apiResp == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    ncrListView.ncrListError("No Internet");
                } else {
                    // An empty from goes to ncrListResponse and "Update Status" goes to
                    // ncrListResponseStatus. Any other value means the view gets no success
                    // callback at all.
                    if(from.equalsIgnoreCase("")){
                        ncrListView.ncrListResponse(apiResp);
                        }
                    if(from.equalsIgnoreCase("Update Status")){
                        ncrListView.ncrListResponseStatus(apiResp);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // IllegalStateException failures give no toast, only the view error callback.
                if (t instanceof IllegalStateException) {
                    ncrListView.ncrListError("No Internet");

                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    ncrListView.ncrListError("No Internet");
                }
            }
        });




    }

    /**
     * Sends one NCRList per selected item. Each header has that item's NCR_ID and OPERATION_ID 2,
     * and PROCESS_ID counts up from 1 in list order, so three selected NCRs get PROCESS_IDs 1, 2
     * and 3. An empty selection still sends a request, with an empty list.
     */
    public void removeNcrList(List<NcrCustomClassList> ncrCustomClassList){
        NCRListRequest request =new NCRListRequest();
        request.setToken(Token);

        List<NCRList> nCRLists =new ArrayList<>();
        for(int i=0;i<ncrCustomClassList.size();i++){
            NCRList nCRList =new NCRList();
            NCRHeader header =new NCRHeader();
            header.setNCR_ID(ncrCustomClassList.get(i).getNCR_ID());
            header.setOPERATION_ID(2);
            nCRList.setnCRHeader(header);
            nCRList.setPROCESS_ID(i+1);
            nCRLists.add(nCRList);
        }

        request.setnCRLists(nCRLists);

        // The result goes to ncrListRemoveResponse, or to ncrListRemoveError for a null body or a
        // failure.
        Call<ProcessResponse>call = apiService.getNucleusAPI().getRemoveNcr(request);
        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse apiResp = response.body();

                if (apiResp == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    ncrListView.ncrListRemoveError("No Internet");
                } else {
                    ncrListView.ncrListRemoveResponse(apiResp);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // As in the list call, IllegalStateException produces no toast.
                if (t instanceof IllegalStateException) {
                    ncrListView.ncrListRemoveError("No Internet");

                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    ncrListView.ncrListRemoveError("No Internet");                }
            }
        });
    }

    /**
     * Gathers the NCR_ID of each selected item into one int array, which Gson sends as a JSON
     * array in a single NCR_ID property. For example, items 11 and 14 give [11, 14].
     */
    public void notifyNcrs(List<NcrCustomClassList> ncrCustomClassList){
        DataRequest request=new DataRequest();

        List<NucleusObjectProperties> objectProperties =new ArrayList<>();
        NucleusObjectProperties obj=new NucleusObjectProperties();

        int[] ncrId =new int[ncrCustomClassList.size()];
        for (int i=0;i<ncrCustomClassList.size();i++){
            ncrId[i]=ncrCustomClassList.get(i).getNCR_ID();
        }

        obj.setPROPERTY("NCR_ID");
        obj.setPROPERTY_VALUE(ncrId);
        objectProperties.add(obj);

        request.setObjectProperties(objectProperties);

        request.setToken(Token);
        Gson gson = new Gson();
        String payload = gson.toJson(request);

        // A non-null body goes to notifyNcrResponse. A null body shows the HTTP message as a toast
        // and then calls notifyNcrError.
        Call<DataResponse>call = apiService.getNucleusAPI().getNotifyNcr(request);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse apiResp = response.body();

                if (apiResp == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    ncrListView.notifyNcrError("No Internet");
                } else {
                    ncrListView.notifyNcrResponse(apiResp);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // An IllegalStateException gives only the error callback. Other failures also show
                // the shared error toast.
                if (t instanceof IllegalStateException) {
                    ncrListView.notifyNcrError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    ncrListView.notifyNcrError("No Internet");
                }
            }
        });
    }


    /**
     * Sends one NCRProcessLog per selected item, with PROCESS_ID counting up from 1. The from
     * argument sets the same NCR_STATUS on every header.
     */
    public void getUpdateNcrStatusApprove(List<NcrCustomClassList> ncrId, final String from){
        NCRProcessLogRequest request =new NCRProcessLogRequest();

        List<NCRProcessLog> log =new ArrayList<>();

        List<NCRProcessImage> images =new ArrayList<>();

        for (int i=0;i<ncrId.size();i++){

            NCRProcessHeader header =new NCRProcessHeader();
            header.setNCR_ID(ncrId.get(i).getNCR_ID());
            // "Approve" sets NCR_STATUS 2 and "Close" sets 5. Any other from value leaves the
            // status unset, but the request is still sent.
            if(from.equalsIgnoreCase("Approve")){
                header.setNCR_STATUS(2);
            }
            if(from.equalsIgnoreCase("Close")){
                header.setNCR_STATUS(5);
            }

            // Comments and rectification fields are set to null on purpose, since only the status
            // changes in this bulk action.
            header.setCOMMENTS(null);
            header.setRECTIFICATION_REMARKS(null);
            header.setRECTIFICATION_STATUS(null);

            NCRProcessLog ncrProcessLog =new NCRProcessLog();
            ncrProcessLog.setnCRProcessHeader(header);
            ncrProcessLog.setPROCESS_ID(i+1);

            log.add(ncrProcessLog);

        }
        request.setNCRProcessLogs(log);
        request.setToken(Token);
        Gson gson = new Gson();
        String payload = gson.toJson(request);

        Call<ProcessResponse>call = apiService.getNucleusAPI().getProcessNCR(request);
        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse apiResp = response.body();

                if (apiResp == null) {
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    ncrListView.ncrStatusProcessError("No Internet");
                } else {
                    // The success is routed by the same from value used to set the status, so an
                    // unmatched from gives no success callback.
                    if(from.equalsIgnoreCase("Approve")){
                        ncrListView.ncrStatusUpdateResponse(apiResp);
                    }
                    if(from.equalsIgnoreCase("Close")){
                        ncrListView.ncrStatusCloseResponse(apiResp);
                    }

                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                    ncrListView.ncrStatusProcessError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    // Unlike the other methods in this class, this failure path also prints the
                    // stack trace before reporting the error.
                    t.printStackTrace();
                    ncrListView.ncrStatusProcessError("No Internet");
                }
            }
        });
    }


}
