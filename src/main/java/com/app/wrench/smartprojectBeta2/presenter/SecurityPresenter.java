/*
 * Asks the server whether the logged-in user holds a given permission on objects and hands the
 * answer to whichever screen built the presenter. Each constructor stores one view, tags the
 * instance with a fixed string in from, and reads the login name, token and server id from the
 * "mypref" preferences once. getSecurityValues sends a bulk check and getSingleSecurityValue a
 * check for one object; both run asynchronously through Retrofit and route the result by comparing
 * from against the constructors' tags. The bulk path serves seven of the thirteen tags and the
 * single path the other six.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.interfaces.NcrStatusActivityView;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityRequest;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityRequest;
import com.app.wrench.smartprojectBeta2.model.Security.CheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceListView;
import com.app.wrench.smartprojectBeta2.view.DocumentDetailsViewTab2;
import com.app.wrench.smartprojectBeta2.view.DocumentTreeView;
import com.app.wrench.smartprojectBeta2.view.IssueListView;
import com.app.wrench.smartprojectBeta2.view.IssueStatusActivityView;
import com.app.wrench.smartprojectBeta2.view.NcrListView;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.app.wrench.smartprojectBeta2.view.SmartFolderTaskView;
import com.app.wrench.smartprojectBeta2.view.SnagListView;
import com.app.wrench.smartprojectBeta2.view.SnagStatusActivityView;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedDocumentView;
import com.app.wrench.smartprojectBeta2.view.TaskRemarksView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one screen reference per supported view type, but each instance fills only the one its
 * constructor received; the rest stay null.
 */
public class SecurityPresenter extends CustomPresenter{

    /**
     * The view fields are only touched inside a branch whose from test matches the constructor
     * that set them, which is what keeps the null ones from being dereferenced.
     */
    SmartFolderTaskView smartFolderTaskView;
    SearchView searchView;
    DocumentDetailsViewTab2 documentDetailsViewTab2;
    TaskRemarksView taskRemarksView;
    TaskRelatedDocumentView taskRelatedDocumentView;
    DocumentTreeView documentTreeView;
    CorrespondenceListView correspondenceListView;

    SnagListView snagListView;
    SnagStatusActivityView snagStatusActivityView;
    NcrStatusActivityView ncrStatusActivityView;
    NcrListView ncrListView;

    IssueStatusActivityView issueStatusActivityView;
    IssueListView issueListView;

    /**
     * Routing tag written once by the constructor and compared case-insensitively in every
     * callback, so renaming a tag here means renaming it in each matching check below; the initial
     * empty value matches no branch.
     */
    String from="";


    /**
     * Task-list presenter; bulk answers reach it through getSecurityResponse with the echoed
     * securityType, and errors through getSecuirtyError.
     */
    public SecurityPresenter(SmartFolderTaskView smartFolderTaskView){
        this.smartFolderTaskView=smartFolderTaskView;
        // A new CommonService per instance; the inherited API client is created only when
        // apiService is still null and reused otherwise.
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="TaskList";

        // Credentials are read once here, so a later login or token change is not seen by an
        // existing presenter; missing keys give null strings and a server id of -1, which are then
        // sent in requests as they are.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Search presenter; same setup with tag Search, answered by the bulk check.
     */
    public SecurityPresenter(SearchView searchView){
        this.searchView=searchView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="Search";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Document-details tab presenter; bulk answers carry securityType like the task list.
     */
    public SecurityPresenter(DocumentDetailsViewTab2 documentDetailsViewTab2){
        this.documentDetailsViewTab2=documentDetailsViewTab2;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="DocumentDetailsTab2";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Task-remarks presenter, answered by the bulk check with securityType echoed.
     */
    public SecurityPresenter(TaskRemarksView taskRemarksView){
        this.taskRemarksView=taskRemarksView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="TaskRemarks";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Task-related tab presenter; its view takes getSecuirtyResponse and getSecurityError, spelled
     * differently from the others.
     */
    public SecurityPresenter(TaskRelatedDocumentView taskRelatedDocumentView){
        this.taskRelatedDocumentView=taskRelatedDocumentView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="TaskRelatedTab";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Document-tree presenter; its bulk callbacks take only the response, without securityType.
     */
    public SecurityPresenter(DocumentTreeView documentTreeView){
        this.documentTreeView=documentTreeView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="DocumentTree";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Correspondence-list presenter; like the document tree, it gets the response without
     * securityType.
     */
    public SecurityPresenter(CorrespondenceListView correspondenceListView){
        this.correspondenceListView=correspondenceListView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="CorrespondenceListView";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Snag-list presenter, answered only by getSingleSecurityValue; getSecurityValues has no
     * branch for this tag.
     */
    public SecurityPresenter(SnagListView snagListView){
        this.snagListView=snagListView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="SnagList";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Snag status-count presenter, answered only by the single check.
     */
    public SecurityPresenter(SnagStatusActivityView snagStatusActivityView){
        this.snagStatusActivityView=snagStatusActivityView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="SnagListStatusCount";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * NCR status-count presenter; note its tag starts lowercase, which still matches because the
     * checks ignore case.
     */
    public SecurityPresenter(NcrStatusActivityView ncrStatusActivityView){
        this.ncrStatusActivityView=ncrStatusActivityView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="ncrStatusCount";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * NCR-list presenter, answered by the single check through securityResponse and securityError.
     */
    public SecurityPresenter(NcrListView ncrListView){
        this.ncrListView=ncrListView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="NcrList";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }


    /**
     * Issue status-count presenter, answered only by the single check.
     */
    public SecurityPresenter(IssueStatusActivityView issueStatusActivityView){
        this.issueStatusActivityView=issueStatusActivityView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="IssueListStatusCount";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Issue-list presenter, answered only by the single check.
     */
    public SecurityPresenter(IssueListView issueListView){
        this.issueListView=issueListView;
        commonService =new CommonService();
        if(apiService==null){
            apiService=new ApiService();
        }

        from="IssueList";

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Sends one request covering all selectedObjects of objectType for permission securityType and
     * returns at once; the answer arrives later in a callback. securityType is final so the
     * callback can pass it back, letting a view that fires several checks tell the answers apart.
     */
    public void getSecurityValues(int objectType, List<SelectedObjects> selectedObjects, final int securityType){

        BulkCheckSecurityRequest bulkCheckSecurityRequest=new BulkCheckSecurityRequest();
        bulkCheckSecurityRequest.setObjectType(objectType);
        bulkCheckSecurityRequest.setSelectedObjects(selectedObjects);
        bulkCheckSecurityRequest.setSecurityType(securityType);
        // Credentials come from the constructor's snapshot, not from fresh preference reads.
        bulkCheckSecurityRequest.setToken(Token);
        bulkCheckSecurityRequest.setLoginName(Str_User);
        bulkCheckSecurityRequest.setServerId(serverId);
        // Retrofit on Android delivers onResponse and onFailure on the main thread, so the views
        // may update UI directly in their callbacks.
        Call<BulkCheckSecurityResponse> bulkCheckSecurityResponseCall=apiService.getAPI().getBulkCheckSecurityCall(bulkCheckSecurityRequest);
        bulkCheckSecurityResponseCall.enqueue(new Callback<BulkCheckSecurityResponse>() {
            @Override
            public void onResponse(Call<BulkCheckSecurityResponse> call, Response<BulkCheckSecurityResponse> response) {

                // body() is null for any non-2xx status, so server-side errors land in this branch
                // too; response.message() is the HTTP reason phrase shown in the toast.
                BulkCheckSecurityResponse bulkCheckSecurityResponse=response.body();
                if(bulkCheckSecurityResponse==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                    // Tags are tested one by one rather than with else-if, yet at most one matches
                    // since all differ; a presenter built from a snag, issue or NCR view matches
                    // none and gets no callback at all.
                    if(from.equalsIgnoreCase("TaskList")){
                        smartFolderTaskView.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("Search")){
                        searchView.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("DocumentDetailsTab2")){
                        documentDetailsViewTab2.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("TaskRemarks")){
                        taskRemarksView.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("TaskRelatedTab")){
                        taskRelatedDocumentView.getSecurityError("No Internet");
                    }

                    if(from.equalsIgnoreCase("DocumentTree")){
                        documentTreeView.getBulkCheckSecurityError("No Internet");
                    }

                    if(from.equalsIgnoreCase("CorrespondenceListView")){
                        correspondenceListView.getBulkCheckSecurityError("No Internet");
                    }
                }
                else {

                    // The parsed response is passed through unchanged; whether permission was
                    // granted is decided by the view, not here.
                    if(from.equalsIgnoreCase("TaskList")){
                        smartFolderTaskView.getSecurityResponse(bulkCheckSecurityResponse,securityType);
                    }

                    if(from.equalsIgnoreCase("Search")){
                        searchView.getSecurityResponse(bulkCheckSecurityResponse,securityType);
                    }

                    if(from.equalsIgnoreCase("DocumentDetailsTab2")){
                        documentDetailsViewTab2.getSecurityResponse(bulkCheckSecurityResponse,securityType);
                    }

                    if(from.equalsIgnoreCase("TaskRemarks")){
                        taskRemarksView.getSecurityResponse(bulkCheckSecurityResponse,securityType);
                    }
                    if(from.equalsIgnoreCase("TaskRelatedTab")){
                        taskRelatedDocumentView.getSecuirtyResponse(bulkCheckSecurityResponse,securityType);
                    }

                    // These two views take the response without securityType.
                    if(from.equalsIgnoreCase("DocumentTree")){
                        documentTreeView.getBulkCheckSecurityResponse(bulkCheckSecurityResponse);
                    }

                    if(from.equalsIgnoreCase("CorrespondenceListView")){
                        correspondenceListView.getBulkCheckSecurityResponse(bulkCheckSecurityResponse);
                    }

                }
            }

            @Override
            public void onFailure(Call<BulkCheckSecurityResponse> call, Throwable t) {
                // IllegalStateException only suppresses the generic toast; every failure, that one
                // included, still reaches the view's error callback below with the same No
                // Internet text.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                    if(from.equalsIgnoreCase("TaskList")){
                        smartFolderTaskView.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("Search")){
                        searchView.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("DocumentDetailsTab2")){
                        documentDetailsViewTab2.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("TaskRemarks")){
                        taskRemarksView.getSecuirtyError("No Internet");
                    }

                    if(from.equalsIgnoreCase("TaskRelatedTab")){
                        taskRelatedDocumentView.getSecurityError("No Internet");
                    }

                    if(from.equalsIgnoreCase("DocumentTree")){
                        documentTreeView.getBulkCheckSecurityError("No Internet");
                    }

                    if(from.equalsIgnoreCase("CorrespondenceListView")){
                        correspondenceListView.getBulkCheckSecurityError("No Internet");
                    }
            }
        });
    }

    /**
     * Checks one object by id for one permission. Unlike the bulk path it shows no toast on any
     * outcome and does not echo securityType, so a view issuing several checks must track which
     * one is pending.
     */
    public void getSingleSecurityValue(Integer object,Integer objectId,Integer securityType){

        CheckSecurityRequest checkSecurityRequest=new CheckSecurityRequest();
        checkSecurityRequest.setObject(object);
        checkSecurityRequest.setObjectId(objectId);
        checkSecurityRequest.setSecurityType(securityType);
        checkSecurityRequest.setServerId(serverId);
        checkSecurityRequest.setToken(Token);
        checkSecurityRequest.setLoginName(Str_User);

        // Asynchronous like the bulk call; results arrive on the main thread.
        Call<CheckSecurityResponse> checkSecurityResponseCall=apiService.getAPI().getSingleSecurityResponseCall(checkSecurityRequest);
        checkSecurityResponseCall.enqueue(new Callback<CheckSecurityResponse>() {
            @Override
            public void onResponse(Call<CheckSecurityResponse> call, Response<CheckSecurityResponse> response) {
                CheckSecurityResponse checkSecurityResponse=response.body();
                // A null body, from any non-2xx status, is reported with the same No Internet text
                // as a network failure, so views cannot tell the two apart.
                if(checkSecurityResponse==null){

                    // else-if chain over the six snag, issue and NCR tags only; a presenter built
                    // from a task, search, document or correspondence view falls through with no
                    // callback.
                    if(from.equalsIgnoreCase("SnagList")){
                        snagListView.snagSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("SnagListStatusCount")){
                        snagStatusActivityView.snagSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("IssueList")){
                        issueListView.issueSecurityError("No Internet");
                    }


                    else if(from.equalsIgnoreCase("IssueListStatusCount")){
                        issueStatusActivityView.issueSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("ncrStatusCount")){
                        ncrStatusActivityView.ncrSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("NcrList")){
                        ncrListView.securityError("No Internet");
                    }


                }
                else {

                    // Success hands the raw response to the view without checking its contents.
                    if(from.equalsIgnoreCase("SnagList")){
                        snagListView.snagSecuirtyResponse(checkSecurityResponse);
                    }

                    else if(from.equalsIgnoreCase("SnagListStatusCount")){
                        snagStatusActivityView.snagSecuirtyResponse(checkSecurityResponse);
                    }

                    else if(from.equalsIgnoreCase("IssueList")){
                        issueListView.issueSecurityResponse(checkSecurityResponse);
                    }

                    else if(from.equalsIgnoreCase("IssueListStatusCount")){
                        issueStatusActivityView.issueSecurityResponse(checkSecurityResponse);
                    }
                    else if(from.equalsIgnoreCase("ncrStatusCount")){
                        ncrStatusActivityView.ncrSecurityResponse(checkSecurityResponse);
                    }

                    else if(from.equalsIgnoreCase("NcrList")){
                        ncrListView.securityResponse(checkSecurityResponse);
                    }

                }

            }

            @Override
            public void onFailure(Call<CheckSecurityResponse> call, Throwable t) {

                    // Any failure goes to the same error callback as a null body, with no toast
                    // and no special case for IllegalStateException.
                    if(from.equalsIgnoreCase("SnagList")){
                        snagListView.snagSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("SnagListStatusCount")){
                        snagStatusActivityView.snagSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("IssueList")){
                        issueListView.issueSecurityError("No Internet");
                    }


                    else if(from.equalsIgnoreCase("IssueListStatusCount")){
                        issueStatusActivityView.issueSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("ncrStatusCount")){
                        ncrStatusActivityView.ncrSecurityError("No Internet");
                    }

                    else if(from.equalsIgnoreCase("NcrList")){
                        ncrListView.securityError("No Internet");
                    }


            }
        });
    }
}
