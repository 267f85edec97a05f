/*
 * Changes the logged-in user's password and reports the outcome to ResetPasswordView. The
 * constructor loads the login name, token and server id from the "mypref" preferences.
 * getResetPasswordRequest builds a request that names that login as the single selected user,
 * sends the old and new passwords, and returns before the reply arrives. The reply reaches
 * resetPasswordResponse, or resetPasswordError with "No Internet" when the body is null or the
 * call fails.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Administration.ResetPasswordRequest;
import com.app.wrench.smartprojectBeta2.model.Administration.ResetPasswordResponse;
import com.app.wrench.smartprojectBeta2.model.Administration.SelectedUser;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.ResetPasswordView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter extends CustomPresenter {
    private ResetPasswordView resetPasswordView;

    public ResetPasswordPresenter(ResetPasswordView resetPasswordView) {
        this.resetPasswordView = resetPasswordView;
        // An apiService that is already set is reused, and commonService is replaced on every
        // construction.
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
     * Any exception thrown while building or enqueuing the request is caught and only logged, so
     * the view then gets no callback at all. A null exisitingPwd is one such case, because
     * equalsIgnoreCase is called on it.
     */
    public void getResetPasswordRequest(String exisitingPwd, String newPwd){
        try {
            // Only a string of exactly one space matches and is sent as empty; "  " or "" pass
            // through unchanged.
            if (exisitingPwd.equalsIgnoreCase( " "))
            {
                exisitingPwd="";
            }
            ResetPasswordRequest request = new ResetPasswordRequest();
            List<SelectedUser> list = new ArrayList<>();
            SelectedUser selectedUser = new SelectedUser();
            selectedUser.setLoginName(Str_User);
            list.add(selectedUser);
            request.setSelectedUser(list);
            // These flags are fixed values that never depend on the arguments.
            // IsExistingPasswordEncrypted is 0, and the existing password is sent as given, with
            // no encoding applied here.
            request.setSettingsType(1);
            request.setSettingCriteriaType(0);
            request.setExistingPassword(exisitingPwd);
            request.setNewPassword(newPwd);
            request.setIsStrongPasswordEnforced(1);
            request.setIsExistingPasswordEncrypted(0);
            request.setToken(Token);
            // The same login is both the requester and the only selected user whose password is
            // changed.
            request.setLoginName(Str_User);
            apiService.getAPI().getResetPassword(request).enqueue(new Callback<ResetPasswordResponse>() {
                @Override
                public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                    ResetPasswordResponse resetPasswordResponse = response.body();
                    // Retrofit gives a null body for a non-2xx status, and that case shows the
                    // HTTP status message before reporting "No Internet".
                    if (resetPasswordResponse == null) {
                        commonService.showToast(response.message(), MyApplication.getAppContext());
                        resetPasswordView.resetPasswordError("No Internet");
                    } else
                        resetPasswordView.resetPasswordResponse(resetPasswordResponse);
                }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                    // For an IllegalStateException the stack trace is not printed.
                    if (!(t instanceof IllegalStateException)) {
                        commonService.showErrorToast(MyApplication.getAppContext());
                        t.printStackTrace();
                        resetPasswordView.resetPasswordError("No Internet");

                    } else {
                        commonService.showErrorToast(MyApplication.getAppContext());
                        resetPasswordView.resetPasswordError("No Internet");
                    }
                }
            });
        }catch (Exception e){
            Log.d("e",e.toString());
        }
    }
}
