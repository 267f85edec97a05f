/*
 * Fetches the password policy for the logged-in user and hands it to PasswordPolicyView. The
 * constructor loads the login name and token from the "mypref" preferences once.
 * getPasswordPolicyRequest sends them and returns before the reply arrives, and the reply later
 * reaches either passwordPolicyResponse or passwordPolicyError.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Utilities.PasswordPoliciesMainResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.PwdPolicyrequest;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.PasswordPolicyView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordPolicyPresenter extends CustomPresenter {
    private PasswordPolicyView passwordPolicyView;

    public PasswordPolicyPresenter(PasswordPolicyView passwordPolicyView) {
        this.passwordPolicyView = passwordPolicyView;
        // An apiService that is already present is reused, while commonService is replaced on
        // every construction.
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Uses the credentials read at construction, so a token stored after this presenter was
     * created is not sent.
     */
    public void getPasswordPolicyRequest() {
        PwdPolicyrequest request = new PwdPolicyrequest();
        request.setLoginName(Str_User);
        request.setToken(Token);
        apiService.getAPI().getPasswordPolicy(request).enqueue(new Callback<PasswordPoliciesMainResponse>() {
            @Override
            public void onResponse(Call<PasswordPoliciesMainResponse> call, Response<PasswordPoliciesMainResponse> response) {
                PasswordPoliciesMainResponse passwordPolicyResponse = response.body();
                // A null body, which Retrofit gives for a non-2xx status, shows the HTTP status
                // message and reports "No Internet" to the view.
                if (passwordPolicyResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    passwordPolicyView.passwordPolicyError("No Internet");
                } else
                    passwordPolicyView.passwordPolicyResponse(passwordPolicyResponse);

            }

            @Override
            public void onFailure(Call<PasswordPoliciesMainResponse> call, Throwable t) {
                // For an IllegalStateException no toast is shown, but passwordPolicyError still
                // runs.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                passwordPolicyView.passwordPolicyError("No Internet");
            }
        });
    }
}
