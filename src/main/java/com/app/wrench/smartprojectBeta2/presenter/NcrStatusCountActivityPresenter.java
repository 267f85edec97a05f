/*
 * Sends two NCR count queries to the Nucleus API and passes each reply to its own pair of
 * callbacks on NcrStatusActivityView. The constructor reads the login name, token and server id
 * from the "mypref" preferences once, so both methods send the values stored when the presenter
 * was built. Each method builds a DataRequest from an ORDER_ID property taken from projectId and a
 * single NH.NCR_TYPE_ID filter chosen from the stored "ncr_type" setting, then enqueues the call
 * and returns at once. A null body or a transport failure ends in that method's error callback
 * with "No Internet"; otherwise the parsed DataResponse is passed on.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.interfaces.NcrStatusActivityView;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.FilterCriteria;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NcrStatusCountActivityPresenter extends CustomPresenter {
    NcrStatusActivityView ncrStatusActivityView;
    public NcrStatusCountActivityPresenter(NcrStatusActivityView ncrStatusActivityView) {
        this.ncrStatusActivityView=ncrStatusActivityView;
        // apiService is an inherited field: an instance that is already set is kept, and a new one
        // is made only when none exists, while commonService is replaced on every construction.
        if(apiService==null){
            apiService=new ApiService();
        }
        commonService=new CommonService();
        // Mode 0 is private mode. A missing "Login" or "Token" leaves the field null and a missing
        // "ServerId" leaves -1, and these values are sent as they are.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User=sharedpreferences.getString("Login",null);
        Token=sharedpreferences.getString("Token",null);
        serverId=sharedpreferences.getInt("ServerId",-1);
    }
    /**
     * Asks for the total count. The user argument goes out unchanged as the SHOW_ONLY_MY_NCR
     * value, and unlike getNcrCount no login name is set on this request.
     */
    public void getTotalNcrCount(String projectId,int user){
        DataRequest data=new DataRequest();

        data.setToken(Token);
        List<NucleusObjectProperties> objectPropeties=new ArrayList<>();
        NucleusObjectProperties ncrIdProperty=new NucleusObjectProperties();
        ncrIdProperty.setPROPERTY("ORDER_ID");
        // An empty projectId still adds the ORDER_ID property but leaves it without a value. Any
        // other text goes through parseInt before the call is made, so "12" gives 12 while "abc"
        // throws NumberFormatException and nothing is sent.
        if (!projectId.equalsIgnoreCase("")) {
            ncrIdProperty.setPROPERTY_VALUE(Integer.parseInt(projectId));
        }
        objectPropeties.add(ncrIdProperty);

        NucleusObjectProperties originWise=new NucleusObjectProperties();
        originWise.setPROPERTY("ORIGIN_WISE");
        // ORIGIN_WISE is always 1 here; getNcrCount sends only ORDER_ID and calls a different
        // endpoint instead.
        originWise.setPROPERTY_VALUE(1);
        objectPropeties.add(originWise);

        NucleusObjectProperties userStatus=new NucleusObjectProperties();
        userStatus.setPROPERTY("SHOW_ONLY_MY_NCR");
        userStatus.setPROPERTY_VALUE(user);
        objectPropeties.add(userStatus);

        List<FilterCriteria> filter_list=new ArrayList<>();
        FilterCriteria filterCriteria=new FilterCriteria();
        filterCriteria.setSL_NO(1);
        filterCriteria.setPROPERTY("NH.NCR_TYPE_ID");
        filterCriteria.setCONDITION_START1("");
        filterCriteria.setOPERATOR(1);
        filterCriteria.setDATA_TYPE(0);
        // Matching ignores case, so "Safety" gives "1" and "QUALITY" gives "2". Any other stored
        // value, including the empty default, leaves the filter's value unset, but the filter is
        // still added to the list.
        if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("safety")) {
            filterCriteria.setPROPERTY_VALUE("1");
        } else if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")) {
            filterCriteria.setPROPERTY_VALUE("2");
        }
        filter_list.add(filterCriteria);
        data.setFilterCriteria(filter_list);
        data.setObjectProperties(objectPropeties);
        // enqueue runs the call asynchronously, and on Android Retrofit delivers these callbacks
        // on the main thread, so the view methods can update the UI directly.
        apiService.getNucleusAPI().getNcrListCount(data).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Retrofit gives a null body for a non-2xx status or an empty reply. That case
                // reports "No Internet" to the view and shows the HTTP status message as a toast.
                DataResponse ncrListResponse = response.body();
                if (ncrListResponse == null) {
                    ncrStatusActivityView.getNcrStatusCountError("No Internet");
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                } else {
                    ncrStatusActivityView.getNcrStatusCount(ncrListResponse);
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // An IllegalStateException, such as an unparsable reply, still gets the toast and
                // the view callback, but no stack trace.
                if(! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    ncrStatusActivityView.getNcrStatusCountError("No Internet");

                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    ncrStatusActivityView.getNcrStatusCountError("No Internet");
                }
            }
        });
    }

    /**
     * Builds the same request shape as getTotalNcrCount, but adds the login name and leaves out
     * the ORIGIN_WISE and SHOW_ONLY_MY_NCR properties.
     */
    public void getNcrCount(String projectId){
        DataRequest data=new DataRequest();
        data.setToken(Token);
        data.setLoginName(Str_User);

        List<NucleusObjectProperties> objectPropeties=new ArrayList<>();
        NucleusObjectProperties ncrIdProperty=new NucleusObjectProperties();
        ncrIdProperty.setPROPERTY("ORDER_ID");
        if (!projectId.equalsIgnoreCase("")) {
            ncrIdProperty.setPROPERTY_VALUE(Integer.parseInt(projectId));
        }
        objectPropeties.add(ncrIdProperty);

        List<FilterCriteria> filter_list=new ArrayList<>();
        FilterCriteria filterCriteria=new FilterCriteria();
        filterCriteria.setSL_NO(1);
        filterCriteria.setPROPERTY("NH.NCR_TYPE_ID");
        filterCriteria.setCONDITION_START1("");
        filterCriteria.setOPERATOR(1);
        filterCriteria.setDATA_TYPE(0);
        if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("safety")) {
            filterCriteria.setPROPERTY_VALUE("1");
        } else if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")) {
            filterCriteria.setPROPERTY_VALUE("2");
        }
        filter_list.add(filterCriteria);
        data.setFilterCriteria(filter_list);

        data.setObjectProperties(objectPropeties);


        // Both outcomes of this call go to the origin-wise pair of view methods, never to the ones
        // that getTotalNcrCount uses.
        apiService.getNucleusAPI().getOriginWiseNcrStatusCount(data).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse ncrStatusResponse = response.body();
                if (ncrStatusResponse == null) {
                    ncrStatusActivityView.getOriginWiseNcrStatusCountError("No Internet");
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                } else {
                    ncrStatusActivityView.getOriginWiseNcrStatusCountResponse(ncrStatusResponse);
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // As above, an IllegalStateException still gets the toast and the view callback,
                // but no stack trace.
                if(! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    ncrStatusActivityView.getOriginWiseNcrStatusCountError("No Internet");

                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    ncrStatusActivityView.getOriginWiseNcrStatusCountError("No Internet");
                }
            }
        });
    }
}
