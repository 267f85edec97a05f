/*
 * Sends a progress update for one task as a create-rule request and reports the reply to an
 * UpdateProgressDialogView. The constructor loads the login name, token and server id from the
 * "mypref" preferences, and updateQuantity copies them into each request. The from argument
 * decides both which input fills the rule and which success callback the view receives. Because
 * the callback captures the same from value, the two choices always match.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRule;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleRequest;
import com.app.wrench.smartprojectBeta2.model.Wbs.CreateRuleResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.UpdateTaskRequestInfo;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.UpdateProgressDialogView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProgressDialogPresenter extends CustomPresenter {

    UpdateProgressDialogView updateProgressDialogView;

    public UpdateProgressDialogPresenter(UpdateProgressDialogView updateProgressDialogView) {
        this.updateProgressDialogView = updateProgressDialogView;

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);

        commonService = new CommonService();

        if (apiService == null)
            apiService = new ApiService();

    }

    /**
     * A from of "Quantity", in any case, sends quantity as both the earned value and the
     * completion percentage, along with the remarks. Any other value uses progress and drops the
     * remarks. For example, from "quantity" with quantity "12.5" gives earned value 12.5f and
     * percentage "12.5". Float.parseFloat throws before any request is sent if the chosen string
     * is null or not numeric, and a null from throws at the check.
     */
    public void updateQuantity(Context context,String from,String quantity,String remarks,String progress,String date,int taskId){
        CreateRuleRequest createRuleRequest = new CreateRuleRequest();


        List<UpdateTaskRequestInfo> updateTaskRequestInfoList = new ArrayList<>();
        UpdateTaskRequestInfo updateTaskRequestInfo = new UpdateTaskRequestInfo();
        // Appending an empty string turns the int into its decimal text, so 42 becomes "42".
        updateTaskRequestInfo.setTaskId(taskId+"");
        updateTaskRequestInfo.setProcessId("1");
        updateTaskRequestInfoList.add(updateTaskRequestInfo);

        List<CreateRule> createRuleList = new ArrayList<>();
        CreateRule createRule = new CreateRule();
        createRule.setProcessId(1);
        createRule.setActualFinishDate(date);
        if(from.equalsIgnoreCase("Quantity")){
            createRule.setEarnedValue(Float.parseFloat(quantity));
            createRule.setCompletionPercentage(quantity);
            createRule.setRemarks(remarks);
        }else{
            createRule.setEarnedValue(Float.parseFloat(progress));
            createRule.setCompletionPercentage(progress);
        }
        createRuleList.add(createRule);
        createRuleRequest.setCreateRule(createRuleList);

        createRuleRequest.setUpdateTaskRequestInfo(updateTaskRequestInfoList);
        createRuleRequest.setToken(Token);
        createRuleRequest.setLoginName(Str_User);
        // serverId is -1 when the preference was absent at construction.
        createRuleRequest.setServerId(serverId);

        apiService.getAPI().getCreateRuleResponseCall(createRuleRequest).enqueue(new Callback<CreateRuleResponse>() {
            @Override
            public void onResponse(Call<CreateRuleResponse> call, Response<CreateRuleResponse> response) {
                CreateRuleResponse createRuleResponse = response.body();
                // A null body, which Retrofit returns for non-success HTTP codes, goes to the same
                // error method as a failed call.
                if (createRuleResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    updateProgressDialogView.updateProgressDialogError("No Internet");
                }else {
                    if(from.equalsIgnoreCase("Quantity")){
                        updateProgressDialogView.updateProgressDialogQuantity(createRuleResponse);
                    }else {
                        updateProgressDialogView.updateProgressDialogNoQuantity(createRuleResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateRuleResponse> call, Throwable t) {
                // Both branches report the error. Only failures other than IllegalStateException
                // show a toast, and that toast uses the caller's context rather than the
                // application context. No stack trace is printed.
                if (t instanceof IllegalStateException) {
                    updateProgressDialogView.updateProgressDialogError("No Internet");
                } else {
                    commonService.showErrorToast(context);
                    updateProgressDialogView.updateProgressDialogError("No Internet");
                }
            }
        });

    }
}
