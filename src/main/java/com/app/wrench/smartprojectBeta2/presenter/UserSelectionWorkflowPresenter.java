/*
 * Fetches the list of users and groups for a project and hands it to one of two view types. Each
 * constructor stores only its own view and sets the from tag to match. Every callback checks that
 * tag, so the view field left null is never called. Session values come from the "mypref"
 * preferences at construction and are copied into each request.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;
import com.app.wrench.smartprojectBeta2.view.UserSelectionWorkflowView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSelectionWorkflowPresenter extends CustomPresenter {
    /**
     * Set only by the UserSelectionWorkflowView constructor; it stays null otherwise.
     */
    private UserSelectionWorkflowView userSelectionWorkflowView;
    /**
     * Set only by the CorrespondanceView constructor; it stays null otherwise.
     */
    private CorrespondanceView correspondanceView;
    /**
     * The routing tag, set to "CorrespondencePage" or "UserSelectionGroup" by whichever
     * constructor runs and never changed afterwards. The empty default never matches either check.
     */
    private String from = "";

    /**
     * Used by the correspondence screen. apiService is created only when none is already held, but
     * commonService is always replaced.
     */
    public UserSelectionWorkflowPresenter(CorrespondanceView correspondanceView) {
        this.correspondanceView = correspondanceView;
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        commonService = new CommonService();
        if (apiService == null)
            apiService = new ApiService();
        from = "CorrespondencePage";
    }

    public UserSelectionWorkflowPresenter(UserSelectionWorkflowView userSelectionWorkflowView) {
        this.userSelectionWorkflowView = userSelectionWorkflowView;
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        commonService = new CommonService();
        if (apiService == null)
            apiService = new ApiService();
        from = "UserSelectionGroup";
    }

    /**
     * A projectId of 0 is sent as -2. Any other value, including negative ones, is sent unchanged;
     * for example, 0 becomes -2 and 15 stays 15.
     */
    public void getUsersAndgroupsPre(int projectId) {
        UserListRequest userListRequest = new UserListRequest();
        if(projectId==0){
            userListRequest.setProjectId(-2);
        }else{
            userListRequest.setProjectId(projectId);
        }
        userListRequest.setToken(Token);
        userListRequest.setLoginName(Str_User);
        userListRequest.setServerId(serverId);
        apiService.getAPI().getUserListResponseNewCall(userListRequest).enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                UserListResponse userListResponse = response.body();
                // A null body is handled like a failure: a toast with the HTTP status text, then
                // the error method of whichever view is attached.
                if (userListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (from.equalsIgnoreCase("UserSelectionGroup"))
                    userSelectionWorkflowView.userSelectionUsersAndGroupsError("No Internet");
                    if (from.equalsIgnoreCase("CorrespondencePage"))
                    correspondanceView.getUserListGroupResponseError("No Internet");
                } else {
                    // The two checks are independent ifs, not if-else. Since from holds only one
                    // of the two tags, exactly one view method runs.
                    if (from.equalsIgnoreCase("UserSelectionGroup"))
                    userSelectionWorkflowView.userSelectionUsersAndGroups(userListResponse);
                    if (from.equalsIgnoreCase("CorrespondencePage"))
                    correspondanceView.getUserListGroupResponse(userListResponse);
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                // An IllegalStateException only sends "No Internet" to the matching view. Other
                // failures also show a toast and print the stack trace.
                if (t instanceof IllegalStateException) {
                    if (from.equalsIgnoreCase("UserSelectionGroup"))
                    userSelectionWorkflowView.userSelectionUsersAndGroupsError("No Internet");
                    if (from.equalsIgnoreCase("CorrespondencePage"))
                    correspondanceView.getUserListGroupResponseError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    if (from.equalsIgnoreCase("UserSelectionGroup"))
                    userSelectionWorkflowView.userSelectionUsersAndGroupsError("No Internet");
                    if (from.equalsIgnoreCase("CorrespondencePage"))
                    correspondanceView.getUserListGroupResponseError("No Internet");
                }
            }
        });
    }
}
