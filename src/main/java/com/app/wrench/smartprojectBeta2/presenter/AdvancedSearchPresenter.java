/*
 * Sends Retrofit requests for search criteria, approval statuses, user lists, origin types and
 * genealogy tree levels, and passes each result or failure back to the screen that built the
 * presenter. Each constructor stores one view and a mode string, and caches the login, token and
 * server id from shared preferences. Most requests copy these three values in. In the callbacks,
 * the mode string picks the target view, and for genealogy the position string picks between
 * parent and child methods. A null body and a failed call both end in the chosen view's error
 * method with a fixed message.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.holder.SearchTreeItemHolder;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.ObjectSearchCriteriaResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GenealogyListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusCodeRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.InternalApprovalStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ObjectsProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.OriginTypeResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceAdditionalInformatonView;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceListView;
import com.app.wrench.smartprojectBeta2.view.DocumentTreeView;
import com.app.wrench.smartprojectBeta2.view.SnagUsersView;
import com.unnamed.b.atv.model.TreeNode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields commonService, apiService, sharedpreferences, Str_User, Token and serverId are
 * assigned here without being declared, so they come from CustomPresenter. Every constructor fills
 * them before any request method can run.
 */
public class AdvancedSearchPresenter extends CustomPresenter {

    /**
     * Only the view passed to the chosen constructor is set, and the others stay null. A method is
     * only usable on a presenter whose constructor set the view that method calls.
     */
    private AdvancedSearchView advancedSearchView;
    private CorrespondanceView correspondanceView;
    private SnagUsersView snagUsersView;

    /**
     * This mode tag is read by getUsersPre and getGenealogy to choose the view and the request
     * flags. It is compared with equalsIgnoreCase, so its letter case does not matter. The snag
     * constructor leaves it empty.
     */
    String from = "";
    /**
     * Only the snag constructor sets this field, and none of the methods shown reads it.
     * getUsersPreSnag takes its own mode string as a parameter instead.
     */
    String strFrom = "";

    private CorrespondenceAdditionalInformatonView correspondenceAdditionalInformatonView;
    private CorrespondenceListView correspondenceListView;
    private DocumentTreeView documentTreeView;

    /**
     * This is advanced search mode. Search criteria, approval status, internal approval and origin
     * results go to advancedSearchView without any mode check, so those four methods need a
     * presenter built here.
     */
    public AdvancedSearchPresenter(AdvancedSearchView advancedSearchView)
    {
        this.advancedSearchView = advancedSearchView;
        commonService = new CommonService();        //Setting Common Service
        // An ApiService that already exists is reused; a new one is created only while the
        // inherited field is still null.
        if (apiService == null)
            apiService = new ApiService();
        from = "AdvanceSearch";
        // The login, token and server id are read once, at construction. A later change to the
        // stored preferences is not seen by this presenter. A missing server id becomes -1 and
        // missing strings become null, and these are sent to the server as they are.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * Correspondence mode: getUsersPre and getGenealogy send their results to correspondanceView.
     * Genealogy requests in this mode use the correspondence flag set.
     */
    public AdvancedSearchPresenter(CorrespondanceView correspondanceView, int val)
    {
        this.correspondanceView = correspondanceView;
        commonService = new CommonService();        //Setting Common Service
        if (apiService == null)
            apiService = new ApiService();
        from = "Correspondance";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * CorrespondenceInfo mode is matched only in getUsersPre, which answers through the view's
     * correspondence user methods. getGenealogy has no branch for this mode.
     */
    public AdvancedSearchPresenter(CorrespondenceAdditionalInformatonView correspondenceAdditionalInformatonView)
    {
        this.correspondenceAdditionalInformatonView = correspondenceAdditionalInformatonView;
        commonService = new CommonService();        //Setting Common Service
        if (apiService == null)
            apiService = new ApiService();
        from = "CorrespondenceInfo";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * CorrespondenceList mode is matched only in getGenealogy. That method sends the same flags as
     * correspondence mode and answers through correspondenceListView.
     */
    public AdvancedSearchPresenter(CorrespondenceListView correspondenceListView)
    {
        this.correspondenceListView = correspondenceListView;
        commonService = new CommonService();        //Setting Common Service
        if (apiService == null)
            apiService = new ApiService();
        from = "CorrespondenceList";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * DocumentTree mode uses the correspondence genealogy flags but receives its results through
     * documentTreeView's own parent and child methods.
     */
    public AdvancedSearchPresenter(DocumentTreeView documentTreeView)
    {
        this.documentTreeView = documentTreeView;
        commonService = new CommonService();        //Setting Common Service
        if (apiService == null)
            apiService = new ApiService();
        from = "DocumentTree";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }

    /**
     * This is the snag constructor, for getUsersPreSnag. It sets strFrom rather than from, so from
     * stays empty and the mode checks in getUsersPre and getGenealogy do not match this presenter.
     */
    public AdvancedSearchPresenter(SnagUsersView snagUserView)
    {
        this.snagUsersView = snagUserView;
        commonService = new CommonService();        //Setting Common Service
        if (apiService == null)
            apiService = new ApiService();
        strFrom = "snag";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
    }
    /**
     * Asks the server for the search criteria of one object type and gives the result to
     * advancedSearchView.
     */
    public void getSearchObjectCriteris(int objType)
    {
        ObjectSearchCriteriaRequest objectSearchCriteriaRequest = new ObjectSearchCriteriaRequest();
        objectSearchCriteriaRequest.setToken(Token);
        objectSearchCriteriaRequest.setServerId(serverId);
        objectSearchCriteriaRequest.setLoginName(Str_User);
        // The search id is fixed at 0 on every call; only the object type changes between
        // requests.
        objectSearchCriteriaRequest.setSearchId(0);
        objectSearchCriteriaRequest.setSearchObjectType(objType);
        Call<ObjectSearchCriteriaResponse> objectSearchCriteriaResponseCall = apiService.getAPI().getSearchCriteriaCall(objectSearchCriteriaRequest);
        // enqueue returns at once and the reply arrives later in onResponse or onFailure. Callers
        // must therefore wait for the view callback; this method returns nothing.
        objectSearchCriteriaResponseCall.enqueue(new Callback<ObjectSearchCriteriaResponse>() {
            @Override
            public void onResponse(Call<ObjectSearchCriteriaResponse> call, Response<ObjectSearchCriteriaResponse> response) {

                // Retrofit leaves body() null for an unsuccessful HTTP status. In that case
                // message() holds the HTTP status text, which is shown in the toast.
                ObjectSearchCriteriaResponse objectSearchCriteriaResponse = response.body();

                // This branch and onFailure both pass the same text to
                // searchCriteriaResponseError. The view cannot tell a server error from a network
                // failure by the message.
                if(objectSearchCriteriaResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    advancedSearchView.searchCriteriaResponseError("no internet");
                }
                else
                    advancedSearchView.searchCriteriaResponse(objectSearchCriteriaResponse);

            }

            @Override
            public void onFailure(Call<ObjectSearchCriteriaResponse> call, Throwable t) {

                // An IllegalStateException shows no toast; every other failure shows the error
                // toast. Every failure reports "no internet" to the view. All callbacks below
                // follow the same rule.
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                advancedSearchView.searchCriteriaResponseError("no internet");
            }
        });
    }

    /**
     * Fetches the approval status list of one object, identified by its id, type and order id. The
     * callbacks call advancedSearchView without a mode check, so only an advanced search presenter
     * can use this method.
     */
    public void getApprovalStatusPre(int objId, int orderId, int objectType)
    {
        ObjectsProperties objectsProperties = new ObjectsProperties();
        objectsProperties.setOrderId(orderId);
        objectsProperties.setObjectType(objectType);
        objectsProperties.setObjectId(objId);
        objectsProperties.setToken(Token);
        objectsProperties.setLoginName(Str_User);
        objectsProperties.setServerId(serverId);
        // The request carries the cached token, login and server id alongside the three object
        // values.
        Call<ApprovalStatusListResponse> objectPropertyResponseCall = apiService.getAPI().getApprovalStatusDetails(objectsProperties);
        objectPropertyResponseCall.enqueue(new Callback<ApprovalStatusListResponse>() {
            @Override
            public void onResponse(Call<ApprovalStatusListResponse> call, Response<ApprovalStatusListResponse> response) {
                ApprovalStatusListResponse approvalStatusListResponse = response.body();
                if(approvalStatusListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    advancedSearchView.getApprovalStatusError("no internet");
                }
                else
                    advancedSearchView.getApprovalStatusResponse(approvalStatusListResponse);
            }

            @Override
            public void onFailure(Call<ApprovalStatusListResponse> call, Throwable t) {
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                advancedSearchView.getApprovalStatusError("no internet");
            }
        });
    }

    /**
     * Fetches the internal approval statuses of one object, given its id and type, for
     * advancedSearchView. As with the other advanced search calls, a presenter built with another
     * view would have a null view here.
     */
    public void getInternalApprovalPre(int objId, int objectType)
    {
        InternalApprovalStatusCodeRequest internalApprovalStatusListRequest = new InternalApprovalStatusCodeRequest();
        internalApprovalStatusListRequest.setObjectId(objId);
        internalApprovalStatusListRequest.setObjectType(objectType);
        // The include-unselected-master-data flag is 1 on every call; callers cannot change it.
        internalApprovalStatusListRequest.setIncludeUnselectedMasterData(1);
        internalApprovalStatusListRequest.setToken(Token);
        internalApprovalStatusListRequest.setLoginName(Str_User);
        internalApprovalStatusListRequest.setServerId(serverId);
        Call<InternalApprovalStatusListResponse> objectPropertyResponseCall = apiService.getAPI().getInternalApprovalStatusDetails(internalApprovalStatusListRequest);
        objectPropertyResponseCall.enqueue(new Callback<InternalApprovalStatusListResponse>() {
            @Override
            public void onResponse(Call<InternalApprovalStatusListResponse> call, Response<InternalApprovalStatusListResponse> response) {
                InternalApprovalStatusListResponse internalApprovalStatusListResponse = response.body();

                if(internalApprovalStatusListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    advancedSearchView.getInternalApprovalError("no internet");
                }
                else
                    advancedSearchView.getInternalApprovalStatusResponse(internalApprovalStatusListResponse);
            }

            @Override
            public void onFailure(Call<InternalApprovalStatusListResponse> call, Throwable t) {
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                advancedSearchView.getInternalApprovalError("no internet");
            }
        });
    }

    /**
     * Loads the user list with no project filter and delivers it to whichever of the three
     * user-aware views matches the mode. Presenters in DocumentTree, CorrespondenceList or snag
     * mode reach only the toasts.
     */
    public void getUsersPre()
    {
        UserListRequest userListRequest = new UserListRequest();
        userListRequest.setToken(Token);
        userListRequest.setLoginName(Str_User);
        userListRequest.setServerId(serverId);
        Call<UserListResponse> userListResponseCall = apiService.getAPI().getUserListresponseCall(userListRequest);
        userListResponseCall.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                UserListResponse userListResponse = response.body();

                if(userListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // These three checks are separate ifs, but from holds a single value, so at
                    // most one view is called.
                    if(from.equalsIgnoreCase("AdvanceSearch"))
                    advancedSearchView.getUserError("No Internet");
                    if(from.equalsIgnoreCase("Correspondance"))
                    correspondanceView.getUserResponseError("No Internet");
                    if(from.equalsIgnoreCase("CorrespondenceInfo"))
                    correspondenceAdditionalInformatonView.getCorrespondenceUserResponseError("No Internet");
                }
                else
                {
                    if(from.equalsIgnoreCase("AdvanceSearch"))
                    advancedSearchView.getUsersResponse(userListResponse);
                    if(from.equalsIgnoreCase("Correspondance"))
                    correspondanceView.getUsersResponse(userListResponse);
                    if(from.equalsIgnoreCase("CorrespondenceInfo"))
                    correspondenceAdditionalInformatonView.getCorrespondenceUserResponse(userListResponse);
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // This routing repeats the null-body branch, so each view handles a failure and an
                // empty reply through the same error method.
                if(from.equalsIgnoreCase("AdvanceSearch"))
                advancedSearchView.getUserError("No Internet");
                if(from.equalsIgnoreCase("Correspondance"))
                correspondanceView.getUserResponseError("No Internet");
                if(from.equalsIgnoreCase("CorrespondenceInfo"))
                correspondenceAdditionalInformatonView.getCorrespondenceUserResponseError("No Internet");
            }
        });
    }

    /**
     * Loads users for a snag screen. The from parameter shadows the field, so the mode here comes
     * from the caller. It is final because the anonymous callback reads it. from must not be null,
     * and projectId must not be null unless from is snag_fixedby.
     */
    public void getUsersPreSnag(final String from, String projectId)
    {
        UserListRequest userListRequest = new UserListRequest();
        userListRequest.setToken(Token);
        userListRequest.setLoginName(Str_User);
        userListRequest.setServerId(serverId);
        // snag_fixedby never filters by project. For the other modes, an empty projectId sends no
        // project id. For example, from = snag_notify with projectId = "42" sets project id 42.
        if(!from.equalsIgnoreCase("snag_fixedby")) {
            // A projectId that is not numeric makes Integer.valueOf throw NumberFormatException
            // before any request is sent.
            if (!projectId.equalsIgnoreCase(""))
                userListRequest.setProjectId(Integer.valueOf(projectId));
        }
        Call<UserListResponse> userListResponseCall = apiService.getAPI().getUserListresponseCall(userListRequest);
        // Every outcome below is routed by the caller's mode string alone, so two calls in flight
        // with different modes answer independently.
        userListResponseCall.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                UserListResponse userListResponse = response.body();

                if(userListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // snag_notify and snag_approver share getSnagUserError here, and
                    // getSnagUserResponse below. The view has to track which list it asked for.
                    // Any other mode reaches only the toast.
                    if (from.equalsIgnoreCase("snag_fixedby"))
                        snagUsersView.getSnagFixedByUsersError("No Internet");
                    else if (from.equalsIgnoreCase("snag_notify"))
                        snagUsersView.getSnagUserError("No Internet");
                    else if (from.equalsIgnoreCase("snag_approver"))
                    snagUsersView.getSnagUserError("No Internet");
                }
                else
                {
                    // The fixed-by list goes to its own response method; the notify and approver
                    // lists share one.
                    if (from.equalsIgnoreCase("snag_fixedby"))
                        snagUsersView.getSnagFixedByUsersResponse(userListResponse);
                    else if (from.equalsIgnoreCase("snag_notify"))
                        snagUsersView.getSnagUserResponse(userListResponse);
                    else if (from.equalsIgnoreCase("snag_approver"))
                        snagUsersView.getSnagUserResponse(userListResponse);
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (from.equalsIgnoreCase("snag_fixedby"))
                    snagUsersView.getSnagFixedByUsersError("No Internet");
                else if (from.equalsIgnoreCase("snag_notify"))
                    snagUsersView.getSnagUserError("No Internet");
                else if (from.equalsIgnoreCase("snag_approver"))
                    snagUsersView.getSnagUserError("No Internet");
            }
        });
    }

    /**
     * Fetches origin types for advancedSearchView. Unlike the other requests, this call takes no
     * request object, so no token, login or server id is sent.
     */
    public void getOriginPre()
    {
        Call<OriginTypeResponse> originTypeResponseCall = apiService.getAPI().getOriginTypeResponsCall();
        originTypeResponseCall.enqueue(new Callback<OriginTypeResponse>() {
            @Override
            public void onResponse(Call<OriginTypeResponse> call, Response<OriginTypeResponse> response) {
                OriginTypeResponse originTypeResponse = response.body();
                if(originTypeResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    advancedSearchView.getOriginError("No Internet");
                }
                else
                    advancedSearchView.getOriginResponse(originTypeResponse);
            }

            @Override
            public void onFailure(Call<OriginTypeResponse> call, Throwable t) {
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                advancedSearchView.getOriginError("No Internet");
            }
        });
    }

    /**
     * Loads one level of the genealogy tree. The position "Parent" loads the top level and "Child"
     * loads the level under a node. listItem and parent are never sent to the server; they are
     * only handed back to the view with a Child result, so it can attach the new nodes under the
     * right TreeNode. position is compared case-sensitively and must not be null; any other value
     * reaches no view.
     */
    public void getGenealogy(int objId, int parentKeyId, final String position, final SearchTreeItemHolder.IconTreeItem2 listItem, final TreeNode parent)
    {
        GenealogyListRequest genealogyListRequest = new GenealogyListRequest();

        // Both branches ask for the first level only, with a parent default key of 0. The objId
        // argument is sent as the object type, and parentKeyId goes in as the parent geno key.
        // Advanced search sends -1, 0 and 0 for the correspondence, filter and source flags.
        if(from.equalsIgnoreCase("AdvanceSearch")) {
            genealogyListRequest.setServerId(serverId);
            genealogyListRequest.setToken(Token);
            genealogyListRequest.setLoginName(Str_User);
            genealogyListRequest.setParentGenoKey(parentKeyId);
            genealogyListRequest.setObjectType(objId);
            genealogyListRequest.setIsCorrespondenceGenealogy(-1);
            genealogyListRequest.setGenealogyFilterCriteria(0);
            genealogyListRequest.setCorrespondenceSource(0);
            genealogyListRequest.setParentDefaultGenoKey(0);
            genealogyListRequest.setLoadFirstlevelOnly(true);
        }

        else if(from.equalsIgnoreCase("Correspondance") || from.equalsIgnoreCase("DocumentTree") || from.equalsIgnoreCase("CorrespondenceList"))
        {
            // DocumentTree and CorrespondenceList reuse the correspondence values: 1 for each of
            // the three flags. The three modes therefore send the same request and differ only in
            // which view receives the reply.
            genealogyListRequest.setServerId(serverId);
            genealogyListRequest.setToken(Token);
            genealogyListRequest.setLoginName(Str_User);
            genealogyListRequest.setParentGenoKey(parentKeyId);
            genealogyListRequest.setObjectType(objId);
            genealogyListRequest.setIsCorrespondenceGenealogy(1);
            genealogyListRequest.setGenealogyFilterCriteria(1);
            genealogyListRequest.setCorrespondenceSource(1);
            genealogyListRequest.setParentDefaultGenoKey(0);
            genealogyListRequest.setLoadFirstlevelOnly(true);
        }
        // The same call serves both parent and child loads; only the callback routing below
        // separates them.
        Call<GenealogyListResponse> genealogyListResponseCall = apiService.getAPI().getGenealogyCall(genealogyListRequest);
        genealogyListResponseCall.enqueue(new Callback<GenealogyListResponse>() {
            @Override
            public void onResponse(Call<GenealogyListResponse> call, Response<GenealogyListResponse> response) {
                GenealogyListResponse genealogyListResponse = response.body();

                // Error routing mirrors the success routing: the mode picks the view, and the
                // position picks its parent or child error method.
                if(genealogyListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (from.equalsIgnoreCase("AdvanceSearch")) {
                        if(position.equals("Parent"))
                            advancedSearchView.getGenealogyError("No Internet");
                        if(position.equals("Child"))
                            advancedSearchView.getGenealogyErrorChild("No Internet");
                    }
                    else if(from.equalsIgnoreCase("Correspondance"))
                    {
                        if(position.equals("Parent"))
                            correspondanceView.getGenealogyCorrespondanceError("No Internet");
                        if(position.equals("Child"))
                            correspondanceView.getGenealogyCorrespondanceErrorChild("No Internet");
                    }
                    else if(from.equalsIgnoreCase("DocumentTree"))
                    {
                        if(position.equals("Parent"))
                            documentTreeView.getGenealogyResponseError("No Internet");
                        if(position.equals("Child"))
                            documentTreeView.getGenealogyResponseChildError("No Internet");
                    }
                    else if(from.equalsIgnoreCase("CorrespondenceList"))
                    {
                        if(position.equals("Parent"))
                            correspondenceListView.getGenealogyCorrespondenceListError("No Internet");
                        if(position.equals("Child"))
                            correspondenceListView.getGenealogyCorrespondenceListErrorChild("No Internet");
                    }
                } else
                {
                    // For a given mode, at most one of the two position checks can match, so each
                    // reply reaches a single view method.
                    if (from.equalsIgnoreCase("AdvanceSearch"))
                    {
                        if (position.equals("Parent"))
                            advancedSearchView.getGenealogyResponse(genealogyListResponse);
                        // Only Child results carry listItem and parent back to the view; Parent
                        // results go out with the response alone.
                        if (position.equals("Child"))
                            advancedSearchView.getGenealogyResponseChild(genealogyListResponse, listItem, parent);
                    }
                    else if(from.equalsIgnoreCase("Correspondance"))
                    {
                        if(position.equals("Parent"))
                            correspondanceView.getGenealogyCorrespondanceResponse(genealogyListResponse);
                        if(position.equals("Child"))
                            correspondanceView.getGenealogyCorrespondanceResponseChild(genealogyListResponse, listItem, parent);
                    }
                    else if(from.equalsIgnoreCase("DocumentTree"))
                    {
                        if(position.equals("Parent"))
                            documentTreeView.getGenealogyResponse(genealogyListResponse);
                        if(position.equals("Child"))
                            documentTreeView.getGenealogyReponseChild(genealogyListResponse, listItem, parent);
                    }
                    else if(from.equalsIgnoreCase("CorrespondenceList"))
                    {
                        if(position.equals("Parent"))
                            correspondenceListView.getGenealogyCorrespondenceList(genealogyListResponse);
                        if(position.equals("Child"))
                            correspondenceListView.getGenealogyCorrespondenceListChild(genealogyListResponse, listItem, parent);
                    }
                }
            }

            @Override
            public void onFailure(Call<GenealogyListResponse> call, Throwable t) {
                if (! (t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // Failure routing repeats the null-body routing, so each view handles network
                // failures and empty replies through the same methods.
                if (from.equalsIgnoreCase("AdvanceSearch")) {
                    if(position.equals("Parent"))
                    advancedSearchView.getGenealogyError("No Internet");
                    if(position.equals("Child"))
                    advancedSearchView.getGenealogyErrorChild("No Internet");
                }
                else if(from.equalsIgnoreCase("Correspondance"))
                {
                    if(position.equals("Parent"))
                        correspondanceView.getGenealogyCorrespondanceError("No Internet");
                    if(position.equals("Child"))
                        correspondanceView.getGenealogyCorrespondanceErrorChild("No Internet");
                }
                else if(from.equalsIgnoreCase("DocumentTree"))
                {
                    if(position.equals("Parent"))
                        documentTreeView.getGenealogyResponseError("No Internet");
                    if(position.equals("Child"))
                        documentTreeView.getGenealogyResponseChildError("No Internet");
                }
                else if(from.equalsIgnoreCase("CorrespondenceList"))
                {
                    if(position.equals("Parent"))
                        correspondenceListView.getGenealogyCorrespondenceListError("No Internet");
                    if(position.equals("Child"))
                        correspondenceListView.getGenealogyCorrespondenceListErrorChild("No Internet");
                }
            }
        });
    }
}
