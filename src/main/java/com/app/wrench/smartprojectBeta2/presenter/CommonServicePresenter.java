/*
 * Turns requests from many screens into asynchronous Retrofit calls and hands each result back to
 * the screen that asked. Each method builds a request from its arguments, the login name, token
 * and server id held in inherited fields, and sometimes folder, task or document ids kept in
 * SharedPreferences, then enqueues it. The callback passes the body to a view method, or the text
 * No Internet when the body is null or the call fails. The constructor used stores one view and
 * sets a string tag, viewController or from, that later callbacks test to pick that view. Several
 * methods return their inputs with the response so a view can chain the next call.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.DefectThumbnilCreation;
import com.app.wrench.smartprojectBeta2.interfaces.CreateNcrView;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.AddAssoDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocumentDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.DocGenealogyPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptions;
import com.app.wrench.smartprojectBeta2.model.Documents.FollowupOptionsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDocumentPropertiesResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.MainDocumentDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.PrevalidateDownloadDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.PrevalidateDownloadDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageBulkFileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileRequest;
import com.app.wrench.smartprojectBeta2.model.FileManager.ManageFileResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.CalendarDetailsOfTheDaysRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.CalendarDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.OUser;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserProfileDisplayPictureResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.UpdateUserResponse;
import com.app.wrench.smartprojectBeta2.model.Masters.UserDisplayPicture;
import com.app.wrench.smartprojectBeta2.model.Masters.UserInfo;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityRequest;
import com.app.wrench.smartprojectBeta2.model.Security.BulkCheckSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.GetSmartFolderRuleCriteriaMappingValuesResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApplicationConfigResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetRestrictedFileTypesResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.GetNextStageResponse;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.ObjectInfoRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidateSendRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationObjectInfo;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.PreValidatedWorkflowOperationResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.BulkUpdateQuantityView;
import com.app.wrench.smartprojectBeta2.view.CommonServiceView;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceAdditionalInformatonView;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceListView;
import com.app.wrench.smartprojectBeta2.view.CreateIssueView;
import com.app.wrench.smartprojectBeta2.view.CreateSnagView;
import com.app.wrench.smartprojectBeta2.view.DocumentListView;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab1View;
import com.app.wrench.smartprojectBeta2.view.IssueStatusView;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab1View;
import com.app.wrench.smartprojectBeta2.view.NcrStatusView;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.app.wrench.smartprojectBeta2.view.SmartFolderTaskView;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.app.wrench.smartprojectBeta2.view.SnagStatusView;
import com.app.wrench.smartprojectBeta2.view.TaskRelatedFileView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one screen's view and its routing tag alongside the inherited request state. The
 * constructors differ only in which view field they fill, which tag they set and whether they read
 * ServerId. Every constructor fills commonService, sharedpreferences, Str_User and Token, and
 * creates an ApiService when the inherited apiService is still null.
 */
public class CommonServicePresenter extends CustomPresenter {


    /**
     * Target for the ten methods that report without testing a tag: addAssocatedDocumentPre, the
     * two download calls, prevalidateWorkflowPre, both user updates, the task search, the
     * file-type and configuration calls and getNextStagePre. It is set only by the
     * CommonServiceView constructor, so those methods can be used only on a presenter built that
     * way. The tagged methods also reach it when viewController is Common.
     */
    private CommonServiceView commonServiceView;
    /**
     * Routing tag read by addDocumentPropertiesPre, addSmartFolderRuleCriteriaPre,
     * addSmartFolderDocGeneGenealogyPropertiesPre, getConfigurationCalender and
     * getCorrespondenceDetailsForFolllowup. Five constructors set it, to Common,
     * CorrespondenceList, CorrespondencePage, CorrespondenceAdditionalInformatonView or
     * DocumentList. The rest leave it empty, so in those methods no branch matches and a callback
     * reaches no view.
     */
    String viewController = "";
    /**
     * Each constructor assigns exactly one of the view fields declared here; all the others stay
     * null for the life of the instance, and only setCorrespondanceView can fill a second one
     * later.
     */
    private CorrespondenceListView correspondenceListView;
    private SmartFolderTaskView smartFolderTaskView;
    private DocumentListView documentListView;
    private CorrespondenceAdditionalInformatonView correspondenceAdditionalInformatonView;
    private BulkUpdateQuantityView bulkUpdateQuantityView;
    private CorrespondanceView correspondanceView;
    private NcrEditTab1View ncrEditTab1View;
    private SnagEditTab1View snagEditTab1View;
    private IssueEditTab1View issueEditTab1View;
    private NcrStatusView ncrStatusView;
    private SnagStatusView snagStatusView;
    private IssueStatusView issueStatusView;
    private  TaskRelatedFileView taskRelatedFileView;
    private SearchView searchView;
    private CreateSnagView createSnagView;
    private CreateIssueView createIssueView;
    private CreateNcrView createNcrView;
    /**
     * Second routing tag, read only by manageFileApi and getSecurityConfiguration. The
     * constructors that set it never set viewController, and the reverse also holds, so an
     * instance is reachable through one family of methods. For example, a presenter built with
     * SearchView has from equal to SearchList and can receive getSecurityConfiguration results,
     * but manageFileApi finds no matching branch for it.
     */
    String from="";


    /**
     * Constructor for the general screen: tags the instance Common and, alone among the
     * constructors, also reads ServerId.
     */
    public CommonServicePresenter(CommonServiceView commonServiceView) {
        this.commonService = new CommonService();
        viewController = "Common";
        this.commonServiceView = commonServiceView;
        // An ApiService is created only when the inherited field is still null, so one already
        // present is kept.
        if (apiService == null)
            apiService = new ApiService();

        // Credentials are copied from the mypref file once here, so a login or token written to
        // preferences later is not seen by this instance; Login and Token become null when their
        // keys are missing.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        // A missing ServerId key gives -1, and that -1 is then sent on every request below that
        // sets a server id.
        serverId = sharedpreferences.getInt("ServerId", -1);

    }

    /**
     * Tags the instance CorrespondenceList, which only addSmartFolderRuleCriteriaPre routes on.
     * ServerId is not read here, so serverId keeps whatever value the inherited field holds.
     */
    public CommonServicePresenter(CorrespondenceListView correspondenceListView) {
        this.correspondenceListView = correspondenceListView;
        commonService = new CommonService();
        viewController = "CorrespondenceList";
        if (apiService == null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);


    }

    /**
     * The edit-tab constructors for issue, snag and NCR set from rather than viewController; their
     * views receive only manageFileApi results.
     */
    public CommonServicePresenter(IssueEditTab1View issueEditTab1View) {
        this.issueEditTab1View = issueEditTab1View;
        commonService = new CommonService();
        from="EditIssue";
        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    public CommonServicePresenter(SnagEditTab1View snagEditTab1View) {
        this.snagEditTab1View = snagEditTab1View;
        commonService = new CommonService();
        from="EditSnag";
        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    public CommonServicePresenter(NcrEditTab1View ncrEditTab1View) {
        this.ncrEditTab1View = ncrEditTab1View;
        commonService = new CommonService();
        from="EditNcr";
        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * Tags the instance CorrespondencePage; correspondanceView is then reached only from the
     * addDocumentPropertiesPre callbacks.
     */
    public CommonServicePresenter(CorrespondanceView correspondanceView) {
        this.correspondanceView = correspondanceView;
        commonService = new CommonService();
        viewController = "CorrespondencePage";
        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * Replaces the view that CorrespondencePage callbacks use without touching the tag; on an
     * instance with another tag the new view is stored but no callback reaches it. A request
     * already enqueued reports to whichever view is set when its callback runs, because the
     * callback reads the field at that moment.
     */
    public void setCorrespondanceView(CorrespondanceView correspondanceView) {
        this.correspondanceView = correspondanceView;
    }

    /**
     * Sets from to BulkUpdateQuantity, a value that only getSecurityConfiguration routes on.
     */
    public CommonServicePresenter(BulkUpdateQuantityView bulkUpdateQuantityView) {
        this.bulkUpdateQuantityView = bulkUpdateQuantityView;
        commonService = new CommonService();
        from="BulkUpdateQuantity";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * This tag is the only one getConfigurationCalender and getCorrespondenceDetailsForFolllowup
     * route on, and addDocumentPropertiesPre serves it too.
     */
    public CommonServicePresenter(CorrespondenceAdditionalInformatonView correspondenceAdditionalInformatonView) {
        this.correspondenceAdditionalInformatonView = correspondenceAdditionalInformatonView;
        commonService = new CommonService();
        viewController = "CorrespondenceAdditionalInformatonView";
        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * The DocumentList tag is served by addSmartFolderRuleCriteriaPre and
     * addSmartFolderDocGeneGenealogyPropertiesPre.
     */
    public CommonServicePresenter(DocumentListView documentListView) {
        this.commonService = new CommonService();
        this.documentListView = documentListView;
        viewController = "DocumentList";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * TaskList, like SearchList and TaskRelatedFileFragment further down, is served only by
     * getSecurityConfiguration.
     */
    public CommonServicePresenter(SmartFolderTaskView smartFolderTaskView) {
        this.smartFolderTaskView= smartFolderTaskView;
        this.commonService = new CommonService();
        this.from="TaskList";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * The status-view constructors for NCR, snag and issue are served only by manageFileApi.
     */
    public CommonServicePresenter(NcrStatusView ncrStatusView) {
        this.ncrStatusView= ncrStatusView;
        this.commonService = new CommonService();
        this.from="NcrStatus";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    public CommonServicePresenter(SnagStatusView snagStatusView) {
        this.snagStatusView= snagStatusView;
        this.commonService = new CommonService();
        this.from="SnagStatus";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    public CommonServicePresenter(IssueStatusView issueStatusView) {
        this.issueStatusView= issueStatusView;
        this.commonService = new CommonService();
        this.from="IssueStatus";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    public CommonServicePresenter(TaskRelatedFileView taskRelatedFileView) {
        this.taskRelatedFileView= taskRelatedFileView;
        this.commonService = new CommonService();
        this.from="TaskRelatedFileFragment";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    public CommonServicePresenter(SearchView searchView) {
        this.searchView= searchView;
        this.commonService = new CommonService();
        this.from="SearchList";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * The create-view constructors for snag, issue and NCR are likewise served only by
     * manageFileApi.
     */
    public CommonServicePresenter(CreateSnagView createSnagView) {
        this.createSnagView= createSnagView;
        this.commonService = new CommonService();
        this.from="CreateSnag";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    public CommonServicePresenter(CreateIssueView createIssueView) {
        this.createIssueView= createIssueView;
        this.commonService = new CommonService();
        this.from="CreateIssue";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    public CommonServicePresenter(CreateNcrView createNcrView) {
        this.createNcrView= createNcrView;
        this.commonService = new CommonService();
        this.from="CreateNcr";

        if (apiService == null)
            apiService = new ApiService();

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);

        Str_User = sharedpreferences.getString("Login",null);
        Token = sharedpreferences.getString("Token",null);
    }

    /**
     * Registers files already placed in the server's temporary folder, in one bulk request with
     * one entry per list item. Results go to the edit, create or status view named by from; an
     * instance tagged any other way still sends the request but notifies no view. An empty list
     * still sends a request, with an empty file list.
     */
    public  void manageFileApi(List<DefectThumbnilCreation> defectThumbnilCreationList )
    {

       ManageBulkFileRequest manageBulkFileRequest = new ManageBulkFileRequest();
        // Falls back to an empty string when Server_URL is missing; with a non-empty list the
        // substring below then throws StringIndexOutOfBoundsException, since indexOf returns -1
        // and the end index becomes -2, before any request is sent.
        String serverUrl = sharedpreferences.getString("Server_URL", "");
        List<ManageFileRequest> manageFileRequests = new ArrayList<>();

        for (int i = 0; i < defectThumbnilCreationList.size(); i++) {

            String temPath = serverUrl.substring(0,serverUrl.indexOf("SVC")-1) + "/TEMP/" + defectThumbnilCreationList.get(i).getEncodedFileName();

            ManageFileRequest manageFileRequest = new ManageFileRequest();
            // The plain file name is sent separately from the encoded name used in the URL.
            manageFileRequest.setFileName(defectThumbnilCreationList.get(i).getFileName());
            manageFileRequest.setFileURL(temPath);
            // Document type 29, not encrypted and thumbnail required are sent for every file;
            // these values are fixed here, not taken from the list items.
            manageFileRequest.setDocumentType(29);
            manageFileRequest.setIsEncrypted(0);
            manageFileRequest.setIsThumbnailRequired(1);

            manageFileRequests.add(manageFileRequest);
        }

        manageBulkFileRequest.setManageFileRequest(manageFileRequests);
        // Only token and login name are set on the bulk request; no server id is sent.
        manageBulkFileRequest.setToken(Token);
        manageBulkFileRequest.setLoginName(Str_User);

        // The call is enqueued, so the method returns at once and the view hears back only through
        // the callback below, which runs once with either onResponse or onFailure.
        Call<ManageFileResponse> call = apiService.getAPI().getManageFileBulkResponseCall(manageBulkFileRequest);
        call.enqueue(new Callback<ManageFileResponse>() {
            @Override
            public void onResponse(Call<ManageFileResponse> call, Response<ManageFileResponse> response) {
                ManageFileResponse manageFileResponse = response.body();
                // A null body, which Retrofit gives for a non-2xx status, is reported like a
                // network failure with No Internet, and unlike most methods here no toast is
                // shown.
                if (manageFileResponse == null) {
                    // Separate ifs rather than an else-if chain; since from holds one value at a
                    // time, at most one branch runs.
                    if(from.equalsIgnoreCase("EditSnag")) {
                        snagEditTab1View.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("EditIssue")) {
                        issueEditTab1View.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("EditNcr")) {
                        ncrEditTab1View.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.getmanagefileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("SnagStatus")) {
                        snagStatusView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("IssueStatus")) {
                        issueStatusView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("NcrStatus")) {
                        ncrStatusView.getManageFileError("No Internet");
                    }
                } else
                {
                    // The same tag picks the receiver of the successful response, so the view that
                    // reports the error on failure is the one that gets the data on success.
                    if(from.equalsIgnoreCase("EditSnag")) {
                        snagEditTab1View.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("EditIssue")) {
                        issueEditTab1View.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("EditNcr")) {
                        ncrEditTab1View.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("SnagStatus")) {
                        snagStatusView.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("IssueStatus")) {
                        issueStatusView.getManageFileResponse(manageFileResponse);
                    }
                    if(from.equalsIgnoreCase("NcrStatus")) {
                        ncrStatusView.getManageFileResponse(manageFileResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<ManageFileResponse> call, Throwable t) {
                // Every failure reaches the view here. In each onFailure below that tests for
                // IllegalStateException, such a failure shows no toast but still reaches the view.
                {
                    if(from.equalsIgnoreCase("EditSnag")) {
                        snagEditTab1View.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("EditIssue")) {
                        issueEditTab1View.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("EditNcr")) {
                        ncrEditTab1View.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.getmanagefileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("SnagStatus")) {
                        snagStatusView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("IssueStatus")) {
                        issueStatusView.getManageFileError("No Internet");
                    }
                    if(from.equalsIgnoreCase("NcrStatus")) {
                        ncrStatusView.getManageFileError("No Internet");
                    }
                }
            }


        });
    }


    /**
     * Attaches one file, already placed at filetempPath, as an associated document of the document
     * whose id and internal revision were last stored in preferences. The callback calls
     * commonServiceView directly, so only a presenter built with a CommonServiceView can report
     * the result. Context and type are not sent; the callback holds them and passes them back with
     * the response.
     */
    public void addAssocatedDocumentPre(String filename, String filetempPath, String ext, Context context,String type) {
        // Main document details from preferences
        int docId = sharedpreferences.getInt("Document_Details_Doc_ID", -1);
        // A missing key gives -1 for the id or the revision, and that -1 is sent as it is.
        int docRevisionId = sharedpreferences.getInt("Document_Details_Internal_Revision_Number", -1);

        String DOCNUMBER = sharedpreferences.getString("Document_Details_Document_NO", null);


        // The request carries a single main-document entry and a single associated entry, both
        // with process id 1 and association type 1.
        List<MainDocumentDetails> mainDocumentDetails = new ArrayList<>();
        MainDocumentDetails mainDocumentDetails1 = new MainDocumentDetails();
        mainDocumentDetails1.setProcessId(1);
        mainDocumentDetails1.setMainDocumentId(docId);
        mainDocumentDetails1.setMainDocumentRevisionNumber(docRevisionId);
        mainDocumentDetails1.setAssociationType(1);

        mainDocumentDetails.add(mainDocumentDetails1);

        List<AssociatedDocumentDetails> associatedDocumentDetailsList = new ArrayList<>();
        AssociatedDocumentDetails associatedDocumentDetails = new AssociatedDocumentDetails();

        // File id, run id and both routing ids go out as -1, auto-attach and document type as 0,
        // and the file name doubles as the source location.
        associatedDocumentDetails.setProcessId(1);
        associatedDocumentDetails.setFileId(-1);
        // The extension is expected without its dot, so ext pdf becomes .pdf; passing .pdf would
        // send ..pdf.
        associatedDocumentDetails.setFileType("." + ext);
        associatedDocumentDetails.setFileName(filename);
        // Only the temporary URL is sent; this method uploads no file bytes itself.
        associatedDocumentDetails.setTempFileURL(filetempPath);
        associatedDocumentDetails.setSourceLocation(filename);
        associatedDocumentDetails.setRunId(-1);
        associatedDocumentDetails.setRoutingId(-1);
        associatedDocumentDetails.setRoutingSubId(-1);
        associatedDocumentDetails.setAutoAttach(0);
        associatedDocumentDetails.setAssociationType(1);
        associatedDocumentDetails.setDocumentType(0);
        associatedDocumentDetails.setTempWebFileURL("");


        associatedDocumentDetailsList.add(associatedDocumentDetails);

        // Login, token and server id go on the outer request while the two lists carry the
        // document data; unlike the bulk file call, a server id is included.
        AddAssoDocumentRequest addAssoDocumentRequest = new AddAssoDocumentRequest();
        addAssoDocumentRequest.setMainDocumentDetails(mainDocumentDetails);
        addAssoDocumentRequest.setAssociatedDocumentDetails(associatedDocumentDetailsList);
        addAssoDocumentRequest.setLoginName(Str_User);
        addAssoDocumentRequest.setToken(Token);
        addAssoDocumentRequest.setServerId(serverId);

        Call<AddAssoDocumentResponse> call = apiService.getAPI().getAssoDocumentResponseCall(addAssoDocumentRequest);
        call.enqueue(new Callback<AddAssoDocumentResponse>() {
            @Override
            public void onResponse(Call<AddAssoDocumentResponse> call, Response<AddAssoDocumentResponse> response) {
                AddAssoDocumentResponse addAssoDocumentResponse = response.body();
                // A null body shows the HTTP status message as a toast and then reports No
                // Internet to the view.
                if(addAssoDocumentResponse==null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.addAssociatedDocumentError("No Internet");
                }else{

                    // context and type are whatever the caller passed, kept by the anonymous
                    // callback until the response arrives.
                    commonServiceView.addAssociatedDocumentResponse(addAssoDocumentResponse,context,type);
                }
            }

            @Override
            public void onFailure(Call<AddAssoDocumentResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                commonServiceView.addAssociatedDocumentError("No Internet");
            }
        });

    }

    /**
     * Asks the server for the property set of a new document with the given genealogy key, under
     * either the current smart folder or the current task. objecType chooses the parent: 0 uses
     * Folder_Number with parent type 27, 1 uses NewTaskID with parent type 1 plus the order id and
     * creation type 1. Any other value sets no parent, yet the request is still sent. Results go
     * to the Common, CorrespondenceAdditionalInformatonView or CorrespondencePage view, as
     * viewController says.
     */
    public void addDocumentPropertiesPre(Context context, GetSmartFolderRuleCriteriaMappingValuesResponse getSmartFolderRuleCriteriaMappingValuesResponse, String image_url, int genoKey, int objecType, int orderId) {
        // Folder_Number and NewTaskID are read on each call, not at construction, so they reflect
        // the folder and task stored most recently; a missing key gives -1.
        int folderNumber = sharedpreferences.getInt("Folder_Number", -1);
        int taskId = sharedpreferences.getInt("NewTaskID", -1);
        // The preference key contains a space and defaults to an empty string, which matches
        // neither Link nor Refer.
        String  relationDestionation= sharedpreferences.getString("Related Destination","");

        GetDocumentPropertiesRequest getDocumentPropertiesRequest = new GetDocumentPropertiesRequest();
        getDocumentPropertiesRequest.setLoginName(Str_User);
        getDocumentPropertiesRequest.setToken(Token);
        getDocumentPropertiesRequest.setServerId(serverId);
        getDocumentPropertiesRequest.setGenoKey(genoKey);
        getDocumentPropertiesRequest.setViewId(-1);
        // The two ifs are independent; objecType 0 fills only the folder parent and leaves order
        // id, creation type and relation type unset.
        if (objecType == 0) {
            getDocumentPropertiesRequest.setParentObjectId(folderNumber);
            getDocumentPropertiesRequest.setParentObjectType(27);
        }
        if (objecType == 1) {
            // orderId is used only in this branch; for objecType 0 it is ignored.
            getDocumentPropertiesRequest.setOrderId(orderId);
            getDocumentPropertiesRequest.setParentObjectId(taskId);
            getDocumentPropertiesRequest.setParentObjectType(1);
            getDocumentPropertiesRequest.setDocumentCreationType(1);
            // Link maps to relation type 0 and Refer to 1, ignoring case; any other stored value
            // leaves the relation type unset.
            if(relationDestionation.equalsIgnoreCase("Link")) {
                getDocumentPropertiesRequest.setObjectRelationType(0);
            }
            if(relationDestionation.equalsIgnoreCase("Refer")) {
                getDocumentPropertiesRequest.setObjectRelationType(1);
            }

        }
        Call<GetDocumentPropertiesResponse> call = apiService.getAPI().getAddDocumentPropertyResponseCall(getDocumentPropertiesRequest);
        call.enqueue(new Callback<GetDocumentPropertiesResponse>() {
            @Override
            public void onResponse(Call<GetDocumentPropertiesResponse> call, Response<GetDocumentPropertiesResponse> response) {
                GetDocumentPropertiesResponse getDocumentPropertiesResponse = response.body();
                if (getDocumentPropertiesResponse == null) {
                    // On a null body the toast shows the HTTP status message before the error goes
                    // to the tagged view; a presenter tagged CorrespondenceList or DocumentList
                    // gets the toast but no view call.
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (viewController.equalsIgnoreCase("Common")) {
                        commonServiceView.addDocumentPropertiesError("No Internet");
                    }
                    if (viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                        correspondenceAdditionalInformatonView.GetDocumentPropertiesResponseError("No Internet");
                    }
                    if (viewController.equalsIgnoreCase("CorrespondencePage")) {
                        correspondanceView.GetDocumentPropertiesResponseError("No Internet");
                    }
                } else {
                    if (viewController.equalsIgnoreCase("Common")) {
                        // Common receives every input back with the response, in the order
                        // addSmartFolderDocGeneGenealogyPropertiesPre takes them, so the view can
                        // pass them straight on; the correspondence views receive the response
                        // alone.
                        commonServiceView.addDocumentPropertiesResponse(context, getSmartFolderRuleCriteriaMappingValuesResponse, image_url, genoKey, objecType, getDocumentPropertiesResponse);
                    }
                    if (viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                        correspondenceAdditionalInformatonView.GetDocumentPropertiesResponseView(getDocumentPropertiesResponse);
                    }
                    if (viewController.equalsIgnoreCase("CorrespondencePage")) {
                        correspondanceView.GetDocumentPropertiesResponseView(getDocumentPropertiesResponse);
                    }
                }
            }

            // Failures here show no toast and print nothing; only the tagged view learns of them.
            @Override
            public void onFailure(Call<GetDocumentPropertiesResponse> call, Throwable t) {
                if (viewController.equalsIgnoreCase("Common")) {
                    commonServiceView.addDocumentPropertiesError("No Internet");
                }
                if (viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                    correspondenceAdditionalInformatonView.GetDocumentPropertiesResponseError("No Internet");
                }
                if (viewController.equalsIgnoreCase("CorrespondencePage")) {
                    correspondanceView.GetDocumentPropertiesResponseError("No Internet");
                }
            }
        });
    }

    /**
     * Fetches the rule-criteria mapping values for the smart folder stored under Folder_Number, -1
     * if missing; its response type is the second parameter of addDocumentPropertiesPre. Common
     * gets the response together with context, image_url and objecttype, which that method also
     * takes; DocumentList and CorrespondenceList get the response alone.
     */
    public void addSmartFolderRuleCriteriaPre(Context context, String image_url, int objecttype) {
        int smartFolderId = sharedpreferences.getInt("Folder_Number", -1);

        GetSmartFolderRuleCriteriaMappingValuesRequest getSmartFolderRuleCriteriaMappingValuesRequest = new GetSmartFolderRuleCriteriaMappingValuesRequest();
        getSmartFolderRuleCriteriaMappingValuesRequest.setSmartFolderID(smartFolderId);
        getSmartFolderRuleCriteriaMappingValuesRequest.setToken(Token);
        getSmartFolderRuleCriteriaMappingValuesRequest.setLoginName(Str_User);
        getSmartFolderRuleCriteriaMappingValuesRequest.setServerId(serverId);

        // Only the folder id and the credentials are sent; context, image_url and objecttype stay
        // in the callback.
        Call<GetSmartFolderRuleCriteriaMappingValuesResponse> call = apiService.getAPI().getSmartFolderRuleCriteriaMappingValuesResponseCall(getSmartFolderRuleCriteriaMappingValuesRequest);
        call.enqueue(new Callback<GetSmartFolderRuleCriteriaMappingValuesResponse>() {
            @Override
            public void onResponse(Call<GetSmartFolderRuleCriteriaMappingValuesResponse> call, Response<GetSmartFolderRuleCriteriaMappingValuesResponse> response) {
                GetSmartFolderRuleCriteriaMappingValuesResponse getSmartFolderRuleCriteriaMappingValuesResponse = response.body();
                if (getSmartFolderRuleCriteriaMappingValuesResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // These tests use equals, so they are case-sensitive, unlike the
                    // equalsIgnoreCase tests elsewhere; the constructors set the tags with
                    // matching case, so the outcome is the same.
                    if (viewController.equals("Common")) {
                        commonServiceView.addSmartFodlerRuleCriteriaError("No Internet");
                    }
                    if (viewController.equals("DocumentList")) {
                        documentListView.docAddRuleCriteriaError("No Internet");
                    }
                    if(viewController.equals("CorrespondenceList")){
                        correspondenceListView.getSmartFolderRuleCriteriaError("No Internet");
                    }
                } else {
                    if (viewController.equals("Common")) {
                        commonServiceView.addSmartFolderRulecriteriaResponse(getSmartFolderRuleCriteriaMappingValuesResponse, context, image_url,objecttype);
                    }
                    if (viewController.equals("DocumentList")) {
                        documentListView.docAddRuleCriteriaValue(getSmartFolderRuleCriteriaMappingValuesResponse);
                    }
                    if(viewController.equals("CorrespondenceList")){
                        correspondenceListView.getSmartFolderRuleCriteriaResponse(getSmartFolderRuleCriteriaMappingValuesResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSmartFolderRuleCriteriaMappingValuesResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (viewController.equals("Common")) {
                    commonServiceView.addSmartFodlerRuleCriteriaError("No Internet");
                }
                if (viewController.equals("DocumentList")) {
                    documentListView.docAddRuleCriteriaError("No Internet");
                }
                if(viewController.equals("CorrespondenceList")){
                    correspondenceListView.getSmartFolderRuleCriteriaError("No Internet");
                }
            }
        });

    }

    /**
     * Checks whether the listed documents may be downloaded, ahead of downloadDocumentPre. One
     * DocumentOperationParameters entry is built per list item from its document id; an empty list
     * sends an empty request.
     */
    public void prevalidateDownloadDocumentPre(List<SmartFolderDocDetails> list, Context context) {
        List<DocumentOperationParameters> documentOperationParametersList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DocumentOperationParameters documentOperationParameters = new DocumentOperationParameters();
            documentOperationParameters.setDocumentId(list.get(i).getDocId());
            // Revision and version -1 are sent for each document; the document id is the only
            // value taken from the list item.
            documentOperationParameters.setRevisionNo(-1);
            documentOperationParameters.setVersionNo(-1);
            documentOperationParametersList.add(documentOperationParameters);
        }

        PrevalidateDownloadDocumentRequest prevalidateDownloadDocumentRequest = new PrevalidateDownloadDocumentRequest();
        prevalidateDownloadDocumentRequest.setToken(Token);
        prevalidateDownloadDocumentRequest.setLoginName(Str_User);
        prevalidateDownloadDocumentRequest.setServerId(serverId);
        prevalidateDownloadDocumentRequest.setDocumentOperationParameters(documentOperationParametersList);

        Call<PrevalidateDownloadDocumentResponse> call = apiService.getAPI().getPrevalidateDownloadDocumentResponseCall(prevalidateDownloadDocumentRequest);
        call.enqueue(new Callback<PrevalidateDownloadDocumentResponse>() {
            @Override
            public void onResponse(Call<PrevalidateDownloadDocumentResponse> call, Response<PrevalidateDownloadDocumentResponse> response) {
                PrevalidateDownloadDocumentResponse prevalidateDownloadDocumentResponse = response.body();
                // A null body reports the error without a toast.
                if (prevalidateDownloadDocumentResponse == null) {
                    commonServiceView.preValidateDocumentDownloadError("No Internet");
                } else {
                    // The parameter list built here is handed back with the response and has the
                    // type downloadDocumentPre takes, so the view can reuse it instead of
                    // rebuilding it.
                    commonServiceView.preValidateDocumentDownload(prevalidateDownloadDocumentResponse, documentOperationParametersList, context);
                }
            }

            @Override
            public void onFailure(Call<PrevalidateDownloadDocumentResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                commonServiceView.preValidateDocumentDownloadError("No Internet");
            }
        });
    }

    /**
     * Requests the download of the given documents and passes the server response and context to
     * commonServiceView. The list is sent as given, so the -1 revision and version set by
     * prevalidateDownloadDocumentPre carry through when that list is reused.
     */
    public void downloadDocumentPre(List<DocumentOperationParameters> documentOperationParameters, Context context) {
        DownloadDocumentRequest downloadDocumentRequest = new DownloadDocumentRequest();
        // Both flags are fixed to true for every download request.
        downloadDocumentRequest.setDownloadSpecter(true);
        downloadDocumentRequest.setToken(Token);
        downloadDocumentRequest.setLoginName(Str_User);
        downloadDocumentRequest.setServerId(serverId);
        downloadDocumentRequest.setImplementFilenameLogic(true);
        downloadDocumentRequest.setDocumentOperationParameters(documentOperationParameters);

        Call<DownloadDocumentResponse> call = apiService.getAPI().getDownloadDocumentResponseCall(downloadDocumentRequest);
        call.enqueue(new Callback<DownloadDocumentResponse>() {
            @Override
            public void onResponse(Call<DownloadDocumentResponse> call, Response<DownloadDocumentResponse> response) {
                DownloadDocumentResponse downloadDocumentResponse = response.body();
                // As in prevalidateDownloadDocumentPre, a null body sends the error without a
                // toast.
                if (downloadDocumentResponse == null) {
                    commonServiceView.downloadDocumentError("No Internet");
                } else {
                    commonServiceView.downloadDocument(downloadDocumentResponse, context);
                }
            }

            @Override
            public void onFailure(Call<DownloadDocumentResponse> call, Throwable t) {
                // Failures print a stack trace unless they are IllegalStateException, but no toast
                // is shown in either case.
                if(!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
                commonServiceView.downloadDocumentError("No Internet");
            }
        });
    }


    /**
     * Fetches genealogy properties for genoKey. For Common the response comes back with all six
     * inputs, including the document properties response obtained earlier, so the view holds every
     * earlier result at once; DocumentList receives the response alone.
     */
    public void addSmartFolderDocGeneGenealogyPropertiesPre(Context context, GetSmartFolderRuleCriteriaMappingValuesResponse getSmartFolderRuleCriteriaMappingValuesResponse, String image_url, int genoKey, int objecttype, GetDocumentPropertiesResponse getDocumentPropertiesResponse) {
        // Only genoKey goes to this API method; no token, login name or server id is passed with
        // it here.
        Call<DocGenealogyPropertiesResponse> call = apiService.getAPI().getDocGenealogyPropertiesResponseCall(genoKey);
        call.enqueue(new Callback<DocGenealogyPropertiesResponse>() {
            @Override
            public void onResponse(Call<DocGenealogyPropertiesResponse> call, Response<DocGenealogyPropertiesResponse> response) {
                DocGenealogyPropertiesResponse docGenealogyPropertiesResponse = response.body();
                if (docGenealogyPropertiesResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (viewController.equalsIgnoreCase("Common")) {
                        commonServiceView.addSmartFolderDocGeneGenealogyPropertiesError("No Internet");
                    }
                    if(viewController.equalsIgnoreCase("DocumentList")){
                        documentListView.smartFolderDocGenealogyPropertiesResponseError("No Internet");
                    }
                } else {
                    if (viewController.equalsIgnoreCase("Common")) {
                        commonServiceView.addSmartFolderDocGeneGenealogyProperties(docGenealogyPropertiesResponse, context, getSmartFolderRuleCriteriaMappingValuesResponse, image_url, genoKey, objecttype, getDocumentPropertiesResponse);
                    }
                    if(viewController.equalsIgnoreCase("DocumentList")){
                        documentListView.smartFolderDocGenealogyPropetiesResponse(docGenealogyPropertiesResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DocGenealogyPropertiesResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                if (viewController.equalsIgnoreCase("Common")) {
                    commonServiceView.addSmartFolderDocGeneGenealogyPropertiesError("No Internet");
                }
                if(viewController.equalsIgnoreCase("DocumentList")){
                    documentListView.smartFolderDocGenealogyPropertiesResponseError("No Internet");
                }
            }
        });
    }

    /**
     * Prevalidates a workflow operation of type 1 for the objects in objectInfoRequest; type is
     * not sent but handed back to the view with the response and context.
     */
    public void prevalidateWorkflowPre(Context context, ObjectInfoRequest objectInfoRequest,int type) {
        PreValidateSendRequest preValidateSendRequest = new PreValidateSendRequest();

        preValidateSendRequest.setLoginName(Str_User);
        preValidateSendRequest.setToken(Token);
        preValidateSendRequest.setServerId(serverId);
        preValidateSendRequest.setWorkflowOperationType(1);
        preValidateSendRequest.setObjectInfoRequest(objectInfoRequest);
        Call<PreValidatedWorkflowOperationResponse> call = apiService.getAPI().getPreValidateWorkflowOperationResponseCall(preValidateSendRequest);
        call.enqueue(new Callback<PreValidatedWorkflowOperationResponse>() {
            @Override
            public void onResponse(Call<PreValidatedWorkflowOperationResponse> call, Response<PreValidatedWorkflowOperationResponse> response) {
                PreValidatedWorkflowOperationResponse preValidatedWorkflowOperationResponse = response.body();
                // A null body shows the status message as a toast and reports the error; the view
                // gets no response object to inspect.
                if (preValidatedWorkflowOperationResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.startWorkflowCommonError("No Internet");
                } else {
                    commonServiceView.startWorkFlowCommon(preValidatedWorkflowOperationResponse, context,type);
                }
            }

            @Override
            public void onFailure(Call<PreValidatedWorkflowOperationResponse> call, Throwable t) {
                // Failures other than IllegalStateException show a toast here but, unlike most
                // methods, print no stack trace.
                if(!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
                commonServiceView.startWorkflowCommonError("No Internet");
            }
        });
    }

    /**
     * Sets a user's profile image through the API returned by getNucleusAPI rather than getAPI.
     * One OUser with process id 1 wraps a UserInfo carrying the user id, the stored login name and
     * the image URL and name; the outer request carries only the token.
     */
    public void updateUserPresenter(int user_id, String image_file_url, String image_file_name){
        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        OUser user = new OUser();
        List<OUser> userList = new ArrayList<>();
        UserInfo userInfo = new UserInfo();
        userInfo.setUSERID(user_id);
        userInfo.setLOGINNAME(Str_User);
        userInfo.setIMAGEFILEURL(image_file_url);
        userInfo.setIMAGEFILENAME(image_file_name);
        user.setUserInfo(userInfo);
        user.setPROCESSID(1);
        // Exactly one user is updated per call, wrapped in the list the request type takes.
        userList.add(user);
        updateUserRequest.setOUser(userList);
        updateUserRequest.setToken(Token);

        Call<UpdateUserResponse> call = apiService.getNucleusAPI().getUpdateUserCall(updateUserRequest);
        call.enqueue(new Callback<UpdateUserResponse>() {
            @Override
            public void onResponse(Call<UpdateUserResponse> call, Response<UpdateUserResponse> response) {
                UpdateUserResponse updateUserResponse = response.body();
                if(updateUserResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.updateUserError("No Internet");
                }else{
                    // A non-null body is passed on without checking any field inside it; reading
                    // the server's answer is left to the view.
                    commonServiceView.updateUserApiResponse(updateUserResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateUserResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                commonServiceView.updateUserError("No Internet");
            }
        });

    }

    /**
     * Sends one UserDisplayPicture entry with operation id 1 and process id 1, carrying the image
     * URL, name and file id for the user, also through getNucleusAPI; only the token is set on the
     * outer request, with no login name or server id.
     */
    public void updateUserProfilePresenter(int user_id, String image_file_url, String image_file_name, int image_file_id){
        UpdateUserProfileDisplayPictureRequest updateUserProfileDisplayPictureRequest = new UpdateUserProfileDisplayPictureRequest();
        List<UserDisplayPicture> userDisplayPictureList =new ArrayList<>();
        UserDisplayPicture userDisplayPicture = new UserDisplayPicture();
        userDisplayPicture.setOPERATIONID(1);
        userDisplayPicture.setUSERID(user_id);
        userDisplayPicture.setIMAGEFILEURL(image_file_url);
        userDisplayPicture.setIMAGEFILENAME(image_file_name);
        userDisplayPicture.setIMAGEFILEID(image_file_id);
        userDisplayPicture.setPROCESSID(1);
        userDisplayPictureList.add(userDisplayPicture);
        updateUserProfileDisplayPictureRequest.setUserDisplayPicture(userDisplayPictureList);
        updateUserProfileDisplayPictureRequest.setToken(Token);

        Call<UpdateUserProfileDisplayPictureResponse> call = apiService.getNucleusAPI().getUpdateUserProfileDisplayPicture(updateUserProfileDisplayPictureRequest);
        call.enqueue(new Callback<UpdateUserProfileDisplayPictureResponse>() {
            @Override
            public void onResponse(Call<UpdateUserProfileDisplayPictureResponse> call, Response<UpdateUserProfileDisplayPictureResponse> response) {
                UpdateUserProfileDisplayPictureResponse updateUserProfileDisplayPictureResponse = response.body();
                if(updateUserProfileDisplayPictureResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.updateUserProfileApiError("No Internet");
                }else{
                    commonServiceView.updateUserProfileApiResponse(updateUserProfileDisplayPictureResponse);
                }
            }

            @Override
            public void onFailure(Call<UpdateUserProfileDisplayPictureResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                commonServiceView.updateUserProfileApiError("No Internet");
            }
        });

    }

    /**
     * Searches for objects linked to the task stored under NewTaskID and passes the result with
     * context, filename and objectType to commonServiceView; filename and objectType are not sent
     * to the server.
     */
    public void getSearchObjectPreCommon(Context context, String filename, int objectType) {
        SearchObjectRequest searchObjectRequest = new SearchObjectRequest();
        List<SearchDetails> searchDetails = new ArrayList<>();
        List<SearchCriteriaDetails> searchCriteriaDetails = new ArrayList<>();
        List<SearchFilterFields> searchFilterFields = new ArrayList<>();


        SearchDetails searchDetails1 = new SearchDetails();
        searchDetails1.setProcessID(1);
        // A single page of up to 1000 rows is requested, starting at page 1, so rows beyond the
        // first 1000 are not fetched by this call.
        searchDetails1.setRowCount(1000);
        searchDetails1.setPageNumber(1);
        searchDetails1.setSearchType(0);
        searchDetails1.setSearchPurpose(0);

        searchDetails.add(searchDetails1);

        int taskId = sharedpreferences.getInt("NewTaskID", -1);

        SearchCriteriaDetails searchCriteriaDetails2 = new SearchCriteriaDetails();
        searchCriteriaDetails2.setProcessID(1);
        searchCriteriaDetails2.setFieldName("Task_Id");
        // The task id goes out as text: 42 becomes "42", and a missing key becomes "-1"; operator
        // and range id are 0.
        searchCriteriaDetails2.setFieldValue(taskId + "");
        searchCriteriaDetails2.setOperator(0);
        searchCriteriaDetails2.setRangeId(0);

        searchCriteriaDetails.add(searchCriteriaDetails2);

        // Adds 18 filter fields, one per value of i from 0 to 17; each index has its own branch,
        // so each entry gets process id 1 and a field name, in the order listed.
        for (int i = 0; i < 18; i++) {
            SearchFilterFields searchFilterFields1 = new SearchFilterFields();

            if (i == 0) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("ORDER_ID");
            } else if (i == 1) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("ORDER_NO");
            } else if (i == 2) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("TASK_ID");
            } else if (i == 3) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("TASK_NAME");
            } else if (i == 4) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("TASK_REVNO");
            } else if (i == 5) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("DOC_NO");
            } else if (i == 6) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("SHEET_NO");
            } else if (i == 7) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("DOC_GENO_KEY");
            } else if (i == 8) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("DOC_GENEALOGY_STRING");
            } else if (i == 9) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("CLIENT_DOC_NO");
            } else if (i == 10) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("VENDOR_DOC_NO");
            } else if (i == 11) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("APR_REQ_CODE");
            } else if (i == 12) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("SYSTEM_CODE");
            } else if (i == 13) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("GROUP_DESC");
            } else if (i == 14) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("AREA_CODE");
            } else if (i == 15) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("AREA_DESCRIPTION");
            } else if (i == 16) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("DESCR");
            } else if (i == 17) {
                searchFilterFields1.setProcessID(1);
                searchFilterFields1.setFieldName("ORIGIN_NAME");
            }
            searchFilterFields.add(searchFilterFields1);
        }
        // Object type 1 and result mode 2 are fixed for this search.
        searchObjectRequest.setSearchObjectType(1);
        searchObjectRequest.setObjectSearchDetails(searchDetails);
        searchObjectRequest.setObjectSearchCriteriaDetails(searchCriteriaDetails);
        searchObjectRequest.setObjectSearchFilterDetails(searchFilterFields);
        searchObjectRequest.setSearchResultMode(2);
        searchObjectRequest.setLoginName(Str_User);
        searchObjectRequest.setToken(Token);
        searchObjectRequest.setServerId(serverId);
        Call<SearchObjectResponse> call = apiService.getAPI().getSearchObjectResponseCall(searchObjectRequest);
        call.enqueue(new Callback<SearchObjectResponse>() {
            @Override
            public void onResponse(Call<SearchObjectResponse> call, Response<SearchObjectResponse> response) {
                SearchObjectResponse searchObjectResponse = response.body();
                if (searchObjectResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.searchObjectError("No Internet");
                } else {
                    commonServiceView.searchObjectViewResponse(searchObjectResponse, context, filename, objectType);
                }
            }

            @Override
            public void onFailure(Call<SearchObjectResponse> call, Throwable t) {
                // The view is told first; the stack trace is printed afterwards and no toast is
                // shown.
                commonServiceView.searchObjectError("No Internet");
                if(!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the restricted file types and returns them with context, path and type, none of
     * which are sent; getApplicationConfiguration below takes the same inputs and returns them the
     * same way.
     */
    public void getUploadFileTypes(Context context, String path, String type){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setLoginName(Str_User);
        baseRequest.setToken(Token);
        baseRequest.setServerId(serverId);
        Call<GetRestrictedFileTypesResponse> call = apiService.getAPI().getRestrictedFileTypesResponseCall(baseRequest);
        call.enqueue(new Callback<GetRestrictedFileTypesResponse>() {
            @Override
            public void onResponse(Call<GetRestrictedFileTypesResponse> call, Response<GetRestrictedFileTypesResponse> response) {
                GetRestrictedFileTypesResponse getRestrictedFileTypesResponse = response.body();
                if(getRestrictedFileTypesResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.getuploadFileTypeError("No Internet");
                }else {
                    // context, path and type come back unchanged with the response, so the
                    // caller's next step can use them.
                    commonServiceView.getUploadFileTypeResponse(getRestrictedFileTypesResponse, context, path, type);
                }
            }

            @Override
            public void onFailure(Call<GetRestrictedFileTypesResponse> call, Throwable t) {
                if(!(t instanceof IllegalStateException)) {
                    // This toast uses the caller's context rather than the application context
                    // used for the null-body toast.
                    commonService.showErrorToast(context);
                }
                commonServiceView.getuploadFileTypeError("No Internet");
            }
        });
    }

    /**
     * Fetches the application configuration with the same base request, credentials and server id
     * only, as getUploadFileTypes.
     */
    public void getApplicationConfiguration(Context context, String path, String type){
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setLoginName(Str_User);
        baseRequest.setToken(Token);
        baseRequest.setServerId(serverId);
        Call<ApplicationConfigResponse> call = apiService.getAPI().getApplicationConfigurationResponseCall(baseRequest);
        call.enqueue(new Callback<ApplicationConfigResponse>() {
            @Override
            public void onResponse(Call<ApplicationConfigResponse> call, Response<ApplicationConfigResponse> response) {
                ApplicationConfigResponse applicationConfigResponse = response.body();
                if(applicationConfigResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // The error path calls the one-argument getApplicationConfiguration view
                    // method with the text, distinct from getApplicationConfigurationResponse used
                    // on success; on failure the view is told before the toast.
                    commonServiceView.getApplicationConfiguration("No Internet");
                }else {
                    commonServiceView.getApplicationConfigurationResponse(applicationConfigResponse, context, path, type);
                }
            }

            @Override
            public void onFailure(Call<ApplicationConfigResponse> call, Throwable t) {
                commonServiceView.getApplicationConfiguration("No Internet");
                if(!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(context);
                }
            }
        });
    }

    /**
     * Checks the user's permissions of type securitType on the selected objects of objectType,
     * then returns the response with the caller's source string to the view named by from. Only
     * TaskList, BulkUpdateQuantity, SearchList and TaskRelatedFileFragment instances are served;
     * any other instance sends the request and hears nothing.
     */
    public void getSecurityConfiguration(List<SelectedObjects> selectedObjects,int objectType,int securitType,String source){

        BulkCheckSecurityRequest bulkCheckSecurityRequest = new BulkCheckSecurityRequest();
        bulkCheckSecurityRequest.setSelectedObjects(selectedObjects);
        bulkCheckSecurityRequest.setObjectType(objectType);
        bulkCheckSecurityRequest.setSecurityType(securitType);
        bulkCheckSecurityRequest.setLoginName(Str_User);
        // Login name and token are set; no server id is sent.
        bulkCheckSecurityRequest.setToken(Token);

        Call<BulkCheckSecurityResponse> call = apiService.getAPI().getBulkCheckSecurityCall(bulkCheckSecurityRequest);
        call.enqueue(new Callback<BulkCheckSecurityResponse>() {
            @Override
            public void onResponse(Call<BulkCheckSecurityResponse> call, Response<BulkCheckSecurityResponse> response) {
                BulkCheckSecurityResponse bulkCheckSecurityResponse = response.body();
                if(bulkCheckSecurityResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // On a null body a toast shows the HTTP status message and the error goes to
                    // the view named by from; the four ifs test distinct values, so at most one
                    // fires.
                    if(from.equalsIgnoreCase("TaskList")) {
                        smartFolderTaskView.getSecurityConfigurationError("No Internet");
                    }
                    if(from.equalsIgnoreCase("BulkUpdateQuantity")) {
                        bulkUpdateQuantityView.getSecurityConfigurationError("No Internet");
                    }
                    if(from.equalsIgnoreCase("SearchList")) {
                        searchView.getSecurityConfigurationError("No Internet");
                    }
                    if(from.equalsIgnoreCase("TaskRelatedFileFragment")) {
                        taskRelatedFileView.getSecurityConfigurationError("No Internet");
                    }
                }else {
                    if(from.equalsIgnoreCase("TaskList")) {
                        // source is never sent to the server; it only travels back to the view
                        // with the answer.
                        smartFolderTaskView.getSecurityConfigurationView(bulkCheckSecurityResponse,source);
                    }
                    if(from.equalsIgnoreCase("BulkUpdateQuantity")) {
                        bulkUpdateQuantityView.getSecurityConfigurationView(bulkCheckSecurityResponse,source);
                    }
                    if(from.equalsIgnoreCase("SearchList")) {
                        searchView.getSecurityConfigurationView(bulkCheckSecurityResponse,source);
                    }
                    if(from.equalsIgnoreCase("TaskRelatedFileFragment")) {
                        taskRelatedFileView.getSecurityConfigurationView(bulkCheckSecurityResponse,source);
                    }
                }

            }

            @Override
            public void onFailure(Call<BulkCheckSecurityResponse> call, Throwable t) {
                // Failure routing mirrors the null-body branch, and again only one of the four
                // tags can match.
                if(from.equalsIgnoreCase("TaskList")) {
                    smartFolderTaskView.getSecurityConfigurationError("No Internet");
                }
                if(from.equalsIgnoreCase("BulkUpdateQuantity")) {
                    bulkUpdateQuantityView.getSecurityConfigurationError("No Internet");
                }
                if(from.equalsIgnoreCase("SearchList")) {
                    searchView.getSecurityConfigurationError("No Internet");
                }
                if(from.equalsIgnoreCase("TaskRelatedFileFragment")) {
                    taskRelatedFileView.getSecurityConfigurationError("No Internet");
                }
                // The view hears of the failure before the toast appears.
                if(!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                }
            }
        });
    }

    /**
     * Looks up the next workflow stage for the first prevalidated object only, then passes the
     * response with the intent and activity to commonServiceView. The list must not be empty:
     * get(0) throws IndexOutOfBoundsException before any request is sent.
     */
    public void getNextStagePre(Intent intent, List<PreValidatedWorkflowOperationObjectInfo> preValidatedWorkflowOperationObjectInfo, Activity activity){

        GetNextStageRequest getNextStageRequest = new GetNextStageRequest();
        // Run id, routing id and routing sub id all come from that first entry; later entries are
        // ignored.
        getNextStageRequest.setRunId(preValidatedWorkflowOperationObjectInfo.get(0).getRunId());
        getNextStageRequest.setRoutingId(preValidatedWorkflowOperationObjectInfo.get(0).getRoutingId());
        getNextStageRequest.setRoutingSubId(preValidatedWorkflowOperationObjectInfo.get(0).getRoutingSubId());
        getNextStageRequest.setToken(Token);
        getNextStageRequest.setLoginName(Str_User);
        getNextStageRequest.setServerId(serverId);

        Call<GetNextStageResponse> call = apiService.getAPI().getNextStageResponseCall(getNextStageRequest);
        call.enqueue(new Callback<GetNextStageResponse>() {
            @Override
            public void onResponse(Call<GetNextStageResponse> call, Response<GetNextStageResponse> response) {
                GetNextStageResponse getNextStageResponse = response.body();
                if (getNextStageResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    commonServiceView.getNextStageError("No Internet");
                } else {
                    // The intent and activity are not sent; they come back with the response for
                    // the view to use.
                    commonServiceView.getNextStageresponse(getNextStageResponse,intent,activity);
                }
            }

            // Failure shows no toast and prints nothing.
            @Override
            public void onFailure(Call<GetNextStageResponse> call, Throwable t) {
                commonServiceView.getNextStageError("No Internet");
            }
        });
    }

    /**
     * Fetches the calendar configured for projectId; only a CorrespondenceAdditionalInformatonView
     * instance receives the result or the error, so other tags drop both.
     */
    public void getConfigurationCalender(int projectId){
        CalendarDetailsOfTheDaysRequest calendarDetailsOfTheDaysRequest = new CalendarDetailsOfTheDaysRequest();
        calendarDetailsOfTheDaysRequest.setProjectId(projectId);
        calendarDetailsOfTheDaysRequest.setToken(Token);
        calendarDetailsOfTheDaysRequest.setLoginName(Str_User);
        calendarDetailsOfTheDaysRequest.setServerId(serverId);

        Call<CalendarDetailsResponse> call = apiService.getAPI().getConfiguredCalendarIDCall(calendarDetailsOfTheDaysRequest);
        call.enqueue(new Callback<CalendarDetailsResponse>() {
            @Override
            public void onResponse(Call<CalendarDetailsResponse> call, Response<CalendarDetailsResponse> response) {
                CalendarDetailsResponse calendarDetailsResponse = response.body();
                // On a null body the toast still shows for every tag, but only the
                // CorrespondenceAdditionalInformatonView tag hears the error.
                if(calendarDetailsResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                        correspondenceAdditionalInformatonView.getCalendarDetailsError("NO Internet");
                    }

                }else{
                    // A non-null body is likewise dropped when the tag differs.
                    if(viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                        correspondenceAdditionalInformatonView.getCalendarDetailsResponse(calendarDetailsResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<CalendarDetailsResponse> call, Throwable t) {
                if(viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                    correspondenceAdditionalInformatonView.getCalendarDetailsError("NO Internet");
                }
            }
        });
    }

    /**
     * Requests follow-up options for a calendar id and week start day; as with
     * getConfigurationCalender, only the CorrespondenceAdditionalInformatonView tag is served and
     * failures show no toast.
     */
    public void getCorrespondenceDetailsForFolllowup(int weekStartOn, int calenderId){
        FollowupOptionsRequest followupOptionsRequest = new FollowupOptionsRequest();
        followupOptionsRequest.setCalendarId(calenderId);
        followupOptionsRequest.setWeekStartsOn(weekStartOn);
        followupOptionsRequest.setToken(Token);
        followupOptionsRequest.setLoginName(Str_User);
        followupOptionsRequest.setServerId(serverId);

        Call<FollowupOptions> call = apiService.getAPI().getCalenderFollowUpCall(followupOptionsRequest);
        call.enqueue(new Callback<FollowupOptions>() {
            @Override
            public void onResponse(Call<FollowupOptions> call, Response<FollowupOptions> response) {
                FollowupOptions followupOptions = response.body();
                if(followupOptions == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                        correspondenceAdditionalInformatonView.getFollowupError("No Internet");
                    }

                }else{
                    if(viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                        correspondenceAdditionalInformatonView.getFollowupOptions(followupOptions);
                    }
                }
            }

            @Override
            public void onFailure(Call<FollowupOptions> call, Throwable t) {
                if(viewController.equalsIgnoreCase("CorrespondenceAdditionalInformatonView")) {
                    correspondenceAdditionalInformatonView.getFollowupError("No Internet");
                }
            }
        });
    }
}
