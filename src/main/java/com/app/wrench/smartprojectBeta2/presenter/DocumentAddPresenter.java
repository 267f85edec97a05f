/*
 * Builds request objects for a back-end API, sends them asynchronously through Retrofit, and hands
 * each parsed result or error to one of many screen views. Each constructor stores a single view
 * and stamps the instance with a fixed tag string in strFrom. Most callbacks compare strFrom
 * against those literal tags to decide which view method, if any, to call. The login name, the
 * token and, for some constructors, the server id are read from the private "mypref" preferences
 * once at construction and copied into each request. A reply with a null body and a transport
 * failure both end in the same view error callback, with the fixed text "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.interfaces.CreateNcrView;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchCriteriaDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchDetails;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchFilterFields;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectRequest;
import com.app.wrench.smartprojectBeta2.model.DocumentSearch.SearchObjectResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.AddBasicDocument;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.AddDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentNumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.LinkDocumentToObjectDetails;
import com.app.wrench.smartprojectBeta2.model.Documents.LinkDocumentToObjectRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.SaveCustomProperty;
import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsList;
import com.app.wrench.smartprojectBeta2.model.Masters.RevisionSeriesDetailsListRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.SheetSizeList;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.BlockDetails;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GenerateNumberRequest;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.GeneratedNumberResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingBlocksResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolder;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderHeader;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderLink;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusPersonalFolderObjectLinkResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.ApprovalRequirementListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.AreaListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.CustomPropertyLOVResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.EnableProjectSecurityResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetMobileObjectFieldSettingsRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.GetMobileObjectFieldSettingsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.LifeCycleStatusListResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.MobileObjectFieldSettings;
import com.app.wrench.smartprojectBeta2.model.Utilities.SystemListResponse;
import com.app.wrench.smartprojectBeta2.model.Wbs.TaskDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.WorkFlow.DocumentOperationResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.AdvancedSearchView;
import com.app.wrench.smartprojectBeta2.view.CorrespondanceView;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceAdditionalInformatonView;
import com.app.wrench.smartprojectBeta2.view.CreateIssueView;
import com.app.wrench.smartprojectBeta2.view.CreateSnagView;
import com.app.wrench.smartprojectBeta2.view.DashBoardView;
import com.app.wrench.smartprojectBeta2.view.DocumentAddView;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab1View;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab1View;
import com.app.wrench.smartprojectBeta2.view.ProjectSelectionDialogView;
import com.app.wrench.smartprojectBeta2.view.SearchDashboardView;
import com.app.wrench.smartprojectBeta2.view.SearchView;
import com.app.wrench.smartprojectBeta2.view.SingleSelectionDialogTwoSectionView;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.app.wrench.smartprojectBeta2.view.SnagProjectListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on state inherited from CustomPresenter. commonService, apiService, sharedpreferences,
 * editor, Str_User, Token and serverId are assigned or read here but declared in the parent class,
 * so their types and lifetimes are set there.
 */
public class DocumentAddPresenter extends CustomPresenter
{
    /**
     * Each constructor assigns only one of these view fields and leaves the others null. A
     * callback may therefore touch only the view whose tag is in strFrom; calling another view's
     * field on this instance would dereference null.
     */
    private DocumentAddView documentAddView;
    private SearchDashboardView searchDashboardView;
    private DashBoardView dashBoardView;
    private SearchView searchView;
    private AdvancedSearchView advancedSearchView;
    private CorrespondanceView correspondanceView;
    private IssueEditTab1View issueEditTab1View;
    private SnagEditTab1View snagEditTab1View;
    private NcrEditTab1View ncrEditTab1View;
    private CreateSnagView createSnagView;
    private SingleSelectionDialogTwoSectionView singleSelectionDialogTwoSectionView;
    private SnagProjectListView snagProjectListView;
    private CreateIssueView createIssueView;
    private CreateNcrView createNcrView;
    private ProjectSelectionDialogView projectSelectionDialogView;
    private CorrespondenceAdditionalInformatonView correspondenceAdditionalInformatonView;
    /**
     * Routing tag set by the constructor. Dispatch compares it with exact literals such as
     * "Document" or "CreateNcr", some with equals and some with equalsIgnoreCase. A tag spelled
     * differently from the constructor's literal reaches no view. The initial empty string matches
     * no branch.
     */
    String strFrom = "";
    /**
     * Only the three constructors that take a showOnly argument change this. getSearchObjectPre
     * reads it: "Yes" adds a LOGIN_NAME criterion in the first request shape and "1" adds one in
     * the second. Left at "", it adds nothing.
     */
    String showOnly = "";

    /**
     * Every constructor follows the same steps: store the view, create a CommonService, create an
     * ApiService only when the inherited apiService is still null, set the tag, then load
     * credentials. sharedpreferences must be assigned before the reads that follow. getString
     * yields null for a missing "Login" or "Token" and getInt yields -1 for a missing "ServerId";
     * these values are sent as they are. Under "CreateNcr", results arrive from GetAreaCodePre,
     * getLoadNumberingBlocksPre and generateNumber.
     */
    public DocumentAddPresenter(CreateNcrView createNcrView) {
        this.createNcrView = createNcrView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "CreateNcr";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under the "Advanced Search" tag, this view receives results from getSearchObjectPre (first
     * request shape, with a LOGIN_NAME criterion), GetLifeCycleStatusPre, GetAreaCodePre,
     * GetSystemPre, getApprovalrequirementCodePre, getSheetSizePre, the single-LOV path of
     * getCustomPropertyLov and getEnabledProjectSecurity.
     */
    public DocumentAddPresenter(final AdvancedSearchView advancedSearchView) {
        commonService = new CommonService();
        this.advancedSearchView = advancedSearchView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Advanced Search";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Stores the correspondence view under the "Correspondence Add" tag and loads the login name,
     * token and server id, in the same order as the other constructors.
     */
    public DocumentAddPresenter(CorrespondanceView correspondanceView) {
        this.correspondanceView = correspondanceView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Correspondence Add";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "CorrespondenceInfo", this view receives search results (second request shape, where
     * showOnly "1" adds a LOGIN_NAME criterion), the numbering template, numbering blocks,
     * generated numbers, single-LOV custom property lists and project security.
     * getCustomPropertyLov also parses the whole field name as the char id for this tag.
     */
    public DocumentAddPresenter(CorrespondenceAdditionalInformatonView correspondenceAdditionalInformatonView,String showOnly) {
        this.correspondenceAdditionalInformatonView = correspondenceAdditionalInformatonView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "CorrespondenceInfo";
        this.showOnly = showOnly;
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Under "CreateIssue", this view receives results from GetAreaCodePre,
     * getLoadNumberingBlocksPre and generateNumber; no other method in this class routes to it.
     */
    public DocumentAddPresenter(CreateIssueView createIssueView) {
        this.createIssueView = createIssueView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "CreateIssue";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "CreateSnag", this view receives results from GetAreaCodePre,
     * getLoadNumberingBlocksPre and generateNumber, through the same calls that serve the issue
     * and NCR creation screens.
     */
    public DocumentAddPresenter(CreateSnagView createSnagView) {
        this.createSnagView = createSnagView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "CreateSnag";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "Dashboard Main", this view receives only getSearchObjectPre results. That search uses
     * the second request shape: up to 100000 rows with no criteria list. It also records the login
     * name in preferences before sending.
     */
    public DocumentAddPresenter(final DashBoardView dashBoardView) {
        commonService = new CommonService();
        this.dashBoardView = dashBoardView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Dashboard Main";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }
    /**
     * Under "Document", this view receives results from nearly every method.
     * getRevisionDetailsPre, getRevisionSeriesDetailsPre, getNewRevisionSeriesDetailsPre,
     * addDocumentPre and addDocumentObjectLinkPre call documentAddView without checking strFrom,
     * so they expect an instance built by this constructor.
     */
    public DocumentAddPresenter(DocumentAddView documentAddView) {
        commonService = new CommonService();
        this.documentAddView = documentAddView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Document";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "Issue Edit", this view receives only GetAreaCodePre results, through
     * getAreaCodeResponse or getAreaCodeError.
     */
    public DocumentAddPresenter(IssueEditTab1View issueEditTab1View) {
        this.issueEditTab1View = issueEditTab1View;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Issue Edit";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Under "EditNcr", this view receives only GetAreaCodePre results, through getAreaCodeResponse
     * or getAreaCodeError.
     */
    public DocumentAddPresenter(NcrEditTab1View ncrEditTab1View) {
        this.ncrEditTab1View = ncrEditTab1View;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "EditNcr";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "projectSelectionDialog", this view receives getSearchObjectPre results. The request
     * always carries PROJECT_ENQUIRY = "0", and passing showOnly "1" also limits it by LOGIN_NAME.
     */
    public DocumentAddPresenter(final ProjectSelectionDialogView projectSelectionDialogView,String showOnly) {
        this.projectSelectionDialogView = projectSelectionDialogView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "projectSelectionDialog";
        this.showOnly = showOnly;
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Under "Dashboard", this view receives getSearchObjectPre results from the second request
     * shape. Its tag is compared with case-sensitive equals, while "Dashboard Main" is compared
     * ignoring case.
     */
    public DocumentAddPresenter(SearchDashboardView searchDashboardView) {
        commonService = new CommonService();
        this.searchDashboardView = searchDashboardView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Dashboard";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Under "Search", this view receives getPermissionToAddRelatedItemToTaskPre and
     * getLinkDocumentLinkDocumentToObject results. For both methods, every tag other than "Search"
     * goes to documentAddView instead.
     */
    public DocumentAddPresenter(SearchView searchView) {
        commonService = new CommonService();
        this.searchView = searchView;
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "Search";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
    }

    /**
     * Under "Single Selection Dialog Two Section", this view receives getSearchObjectPre results
     * from the first request shape. No LOGIN_NAME criterion is added unless showOnly is "Yes"
     * (ignoring case).
     */
    public DocumentAddPresenter(final SingleSelectionDialogTwoSectionView singleSelectionDialogTwoSectionView,String showOnly) {
        this.singleSelectionDialogTwoSectionView = singleSelectionDialogTwoSectionView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        this.showOnly = showOnly;
        strFrom = "Single Selection Dialog Two Section";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "EditSnag", this view receives only GetAreaCodePre results, through
     * getAreaCodeResponse or getAreaCodeError.
     */
    public DocumentAddPresenter(SnagEditTab1View snagEditTab1View) {
        this.snagEditTab1View = snagEditTab1View;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "EditSnag";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Under "SnagProjectList", this view receives only getEnabledProjectSecurity results.
     */
    public DocumentAddPresenter(SnagProjectListView snagProjectListView) {
        this.snagProjectListView = snagProjectListView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        strFrom = "SnagProjectList";
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * Requests the field settings for the given geno key, with configuration id 3 and the stored
     * credentials. Only the "Document" tag receives the outcome; for any other tag the reply is
     * fetched and dropped, although a null body still shows a toast.
     */
    public void getMobileObjectPropertiesPre(int geno_key) {
        final GetMobileObjectFieldSettingsRequest getMobileObjectFieldSettingsRequest = new GetMobileObjectFieldSettingsRequest();
        getMobileObjectFieldSettingsRequest.setConfigurationId(3);
        getMobileObjectFieldSettingsRequest.setGenoKey(geno_key);
        getMobileObjectFieldSettingsRequest.setToken(Token);
        getMobileObjectFieldSettingsRequest.setLoginName(Str_User);
        getMobileObjectFieldSettingsRequest.setServerId(serverId);
        // Writes the request's toString under the log tag "Error" before sending. This is a debug
        // trace and happens on every call, not only on failure.
        Log.d("Error",""+getMobileObjectFieldSettingsRequest);
        apiService.getAPI().getMobileObjectFieldSettingsResponseCall(getMobileObjectFieldSettingsRequest).enqueue(new Callback<GetMobileObjectFieldSettingsResponse>() {
            @Override
            public void onResponse(Call<GetMobileObjectFieldSettingsResponse> call, Response<GetMobileObjectFieldSettingsResponse> response) {
                GetMobileObjectFieldSettingsResponse getMobileObjectFieldSettingsResponse;
                getMobileObjectFieldSettingsResponse = response.body();
                // Retrofit leaves body() null for a non-2xx reply or an empty body. The toast then
                // shows response.message(), the HTTP reason phrase, while the view is told "No
                // Internet" even though the server answered. Every other callback in this class
                // handles a null body the same way.
                if (getMobileObjectFieldSettingsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addGetMobileObjectPropertiesError("No Internet");
                    }
                }else {
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addGetMobileObjectProperties(getMobileObjectFieldSettingsResponse);
                    }

                }

            }

            @Override
            public void onFailure(Call<GetMobileObjectFieldSettingsResponse> call, Throwable t) {
                // An IllegalStateException failure shows no toast but still reaches the view's
                // error callback. Every other failure shows the generic error toast and reports the
                // fixed "No Internet" text.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equalsIgnoreCase("Document")) {
                    documentAddView.addGetMobileObjectPropertiesError("No Internet");
                }
            }
        });
    }

    /**
     * Asks the server for a single Integer for the given project, geno key and object type. The
     * parameter order differs from getRevisionSeriesDetailsPre, which takes genokey before
     * projectid, so callers must match positions when passing the same values to both.
     */
    public void getRevisionDetailsPre(int projectid, int genoKey, int ObjectType) {
        RevisionSeriesDetailsListRequest revisionSeriesDetailsListRequest = new RevisionSeriesDetailsListRequest();
        revisionSeriesDetailsListRequest.setGenoKey(genoKey);
        revisionSeriesDetailsListRequest.setProjectId(projectid);
        revisionSeriesDetailsListRequest.setObjectType(ObjectType);
        revisionSeriesDetailsListRequest.setToken(Token);
        revisionSeriesDetailsListRequest.setLoginName(Str_User);
        revisionSeriesDetailsListRequest.setServerId(serverId);
        apiService.getAPI().getRevisionSeriesResponseCall(revisionSeriesDetailsListRequest).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // There is no null check here. The body, which is null on a non-success reply,
                // goes straight to addRevisionDetails, so the view must accept null. Only
                // transport failures reach addRevisionDetailsError.
                documentAddView.addRevisionDetails(response.body());
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentAddView.addRevisionDetailsError("No Internet");
            }
        });
    }

    /**
     * Fetches the details of one revision series, identified by revisionSeriesId together with
     * project, geno key and object type. Both outcomes go to documentAddView whatever strFrom
     * holds, so only an instance built with the DocumentAddView constructor may call this.
     */
    public void getRevisionSeriesDetailsPre(int genokey, int projectid, int objectType, int revisionSeriesId) {
        RevisionSeriesDetailsListRequest revisionSeriesDetailsListRequest = new RevisionSeriesDetailsListRequest();
        revisionSeriesDetailsListRequest.setLoginName(Str_User);
        revisionSeriesDetailsListRequest.setToken(Token);
        revisionSeriesDetailsListRequest.setObjectType(objectType);
        revisionSeriesDetailsListRequest.setGenoKey(genokey);
        revisionSeriesDetailsListRequest.setProjectId(projectid);
        revisionSeriesDetailsListRequest.setRevisionSeriesId(revisionSeriesId);
        revisionSeriesDetailsListRequest.setServerId(serverId);
        apiService.getAPI().getRevisionSeriesDetailsResponseCall(revisionSeriesDetailsListRequest).enqueue(new Callback<RevisionSeriesDetailsList>() {
            @Override
            public void onResponse(Call<RevisionSeriesDetailsList> call, Response<RevisionSeriesDetailsList> response) {
                // Logs the body's string form before the null check. A null body logs as the text
                // "null" through String.valueOf instead of throwing.
                Log.d("Error",""+String.valueOf(response.body()));
                RevisionSeriesDetailsList revisionSeriesDetailsList = response.body();
                if (revisionSeriesDetailsList == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentAddView.addRevisionSeriesDetailsError("No Internet");
                }else {
                    documentAddView.addRevisionSeriesDetails(revisionSeriesDetailsList);
                }

            }

            @Override
            public void onFailure(Call<RevisionSeriesDetailsList> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentAddView.addRevisionSeriesDetailsError("No Internet");
            }
        });
    }

    /**
     * Sends exactly the same request, to the same endpoint, as getRevisionSeriesDetailsPre. Only
     * the view callbacks differ. The from argument is never sent to the server; it is captured by
     * the callback and handed back with the result, so the view can tell which action asked for
     * it.
     */
    public void getNewRevisionSeriesDetailsPre(int genokey, int projectid, int objectType, int revisionSeriesId, final String from) {
        RevisionSeriesDetailsListRequest revisionSeriesDetailsListRequest = new RevisionSeriesDetailsListRequest();
        revisionSeriesDetailsListRequest.setLoginName(Str_User);
        revisionSeriesDetailsListRequest.setToken(Token);
        revisionSeriesDetailsListRequest.setObjectType(objectType);
        revisionSeriesDetailsListRequest.setGenoKey(genokey);
        revisionSeriesDetailsListRequest.setProjectId(projectid);
        revisionSeriesDetailsListRequest.setRevisionSeriesId(revisionSeriesId);
        revisionSeriesDetailsListRequest.setServerId(serverId);
        apiService.getAPI().getRevisionSeriesDetailsResponseCall(revisionSeriesDetailsListRequest).enqueue(new Callback<RevisionSeriesDetailsList>() {
            @Override
            public void onResponse(Call<RevisionSeriesDetailsList> call, Response<RevisionSeriesDetailsList> response) {
                RevisionSeriesDetailsList revisionSeriesDetailsList = response.body();
                if (revisionSeriesDetailsList == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentAddView.addNewRevisionSeriesDetailsError("No Internet");
                }else {
                    documentAddView.addNewRevisionSeriesDetails(revisionSeriesDetailsList,from);
                }

            }

            @Override
            public void onFailure(Call<RevisionSeriesDetailsList> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentAddView.addNewRevisionSeriesDetailsError("No Internet");
            }
        });
    }

    /**
     * Builds one of two search requests for object type 5, chosen by strFrom, and routes the reply
     * by the same tag. The request object is final so that it is built before the call is queued;
     * nothing changes it afterwards.
     */
    public void getSearchObjectPre() {
        final SearchObjectRequest searchObjectRequest = new SearchObjectRequest();
        // First shape, for three tags: one SearchDetails row asking for page 1 of up to 1000 rows,
        // optional LOGIN_NAME criteria and four filter fields. For example, "Document" with
        // showOnly "" yields one LOGIN_NAME criterion, and "Single Selection Dialog Two Section"
        // with showOnly "Yes" also yields one.
        if (strFrom.equals("Document") || strFrom.equals("Advanced Search") || strFrom.equals("Single Selection Dialog Two Section")) {
            List<SearchDetails> searchDetailsList = new ArrayList<>();
            List<SearchCriteriaDetails> searchCriteriaDetailsList = new ArrayList<>();
            List<SearchFilterFields> searchFilterFieldsList = new ArrayList<>();
            SearchDetails searchDetails = new SearchDetails();
            searchDetails.setProcessID(1);
            searchDetails.setRowCount(1000);
            searchDetails.setPageNumber(1);
            searchDetails.setSearchType(0);
            searchDetails.setSearchPurpose(0);
            searchDetailsList.add(searchDetails);
            if (strFrom.equals("Dashboard") || strFrom.equalsIgnoreCase("Dashboard Main")) {
                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                searchCriteriaDetails.setProcessID(1);
                searchCriteriaDetails.setFieldName("LOGIN_NAME");
                searchCriteriaDetails.setFieldValue(Str_User);
                searchCriteriaDetailsList.add(searchCriteriaDetails);
            }

            if (strFrom.equals("Document") || strFrom.equals("Advanced Search")) {
                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                searchCriteriaDetails.setProcessID(1);
                searchCriteriaDetails.setFieldName("LOGIN_NAME");
                searchCriteriaDetails.setFieldValue(Str_User);
                searchCriteriaDetailsList.add(searchCriteriaDetails);
            }
            // This check is independent of the tag check above. For "Document" or "Advanced
            // Search" with showOnly "Yes", the list ends up holding two identical LOGIN_NAME
            // criteria.
            if (showOnly.equalsIgnoreCase("Yes")) {
                SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                searchCriteriaDetails.setProcessID(1);
                searchCriteriaDetails.setFieldName("LOGIN_NAME");
                searchCriteriaDetails.setFieldValue(Str_User);
                searchCriteriaDetailsList.add(searchCriteriaDetails);
            }
            // Adds the filter fields in a fixed order: ORDER_ID, ORDER_NO, ORDER_DESCRIPTION, then
            // STATUS_DISPLAY, which index 3 reaches through the final else. Each carries process
            // id 1, matching the details and criteria rows, which also use process id 1.
            for (int i = 0; i < 4; i++) {
                SearchFilterFields searchFilterFields = new SearchFilterFields();
                if (i == 0) {
                    searchFilterFields.setFieldName("ORDER_ID");
                    searchFilterFields.setProcessID(1);

                } else if (i == 1) {
                    searchFilterFields.setFieldName("ORDER_NO");
                    searchFilterFields.setProcessID(1);

                } else if (i == 2) {
                    searchFilterFields.setFieldName("ORDER_DESCRIPTION");
                    searchFilterFields.setProcessID(1);

                } else {
                    searchFilterFields.setFieldName("STATUS_DISPLAY");
                    searchFilterFields.setProcessID(1);
                }
                searchFilterFieldsList.add(searchFilterFields);

            }

            // Search object type 5 and result mode 2 are sent unchanged; the second shape below
            // uses the same two values. Credentials come from the fields loaded at construction.
            searchObjectRequest.setSearchObjectType(5);
            searchObjectRequest.setObjectSearchDetails(searchDetailsList);
            searchObjectRequest.setObjectSearchCriteriaDetails(searchCriteriaDetailsList);
            searchObjectRequest.setObjectSearchFilterDetails(searchFilterFieldsList);
            searchObjectRequest.setSearchResultMode(2);
            searchObjectRequest.setLoginName(Str_User);
            searchObjectRequest.setToken(Token);
            searchObjectRequest.setServerId(serverId);
        } else if (strFrom.equals("Dashboard") || strFrom.equalsIgnoreCase("Dashboard Main") || strFrom.equalsIgnoreCase("CorrespondenceInfo") || strFrom.equalsIgnoreCase("projectSelectionDialog")) {
            searchObjectRequest.setSearchObjectType(5);
            ArrayList<SearchDetails> searchDetailsArrayList = new ArrayList<>();
            SearchDetails searchDetails = new SearchDetails();
            searchDetails.setProcessID(1);
            searchDetails.setRowCount(100000);
            searchDetails.setPageNumber(1);
            searchDetails.setSearchType(0);
            searchDetails.setSearchPurpose(0);
            searchDetailsArrayList.add(searchDetails);
            // PROJECT_ENQUIRY = "0" with operator 0 is always added for these two tags. LOGIN_NAME
            // is appended only when showOnly equals "1", ignoring case, giving one or two
            // criteria.
            if (strFrom.equalsIgnoreCase("CorrespondenceInfo") || strFrom.equalsIgnoreCase("projectSelectionDialog")) {
                List<SearchCriteriaDetails> searchCriteriaDetailsList = new ArrayList<>();
                SearchCriteriaDetails searchCriteriaDetails2 = new SearchCriteriaDetails();
                searchCriteriaDetails2.setProcessID(1);
                searchCriteriaDetails2.setFieldName("PROJECT_ENQUIRY");
                searchCriteriaDetails2.setFieldValue("0");
                searchCriteriaDetails2.setOperator(0);
                searchCriteriaDetailsList.add(searchCriteriaDetails2);
                if (showOnly.equalsIgnoreCase("1")) {
                    SearchCriteriaDetails searchCriteriaDetails = new SearchCriteriaDetails();
                    searchCriteriaDetails.setProcessID(1);
                    searchCriteriaDetails.setFieldName("LOGIN_NAME");
                    searchCriteriaDetails.setFieldValue(Str_User);
                    searchCriteriaDetailsList.add(searchCriteriaDetails);
                }
                searchObjectRequest.setObjectSearchCriteriaDetails(searchCriteriaDetailsList);
            }
            searchObjectRequest.setObjectSearchDetails(searchDetailsArrayList);
            searchObjectRequest.setObjectSearchSortOrder(null);
            searchObjectRequest.setSearchResultMode(2);
            searchObjectRequest.setToken(Token);
            searchObjectRequest.setLoginName(Str_User);
            searchObjectRequest.setServerId(serverId);
            // Records the login name used for this search under "key_login_name_check_dashboard".
            // commit() writes synchronously on the calling thread, so the value is stored before
            // the request is queued.
            editor = sharedpreferences.edit();
            editor.putString("key_login_name_check_dashboard", Str_User);
            editor.commit();
        }
        // A tag outside both shapes, such as "CreateSnag", sends a SearchObjectRequest with none
        // of its fields set. Its reply then reaches no view, because none of the branches below
        // match.
        apiService.getAPI().getSearchObjectResponseCall(searchObjectRequest).enqueue(new Callback<SearchObjectResponse>() {
            @Override
            public void onResponse(Call<SearchObjectResponse> call, Response<SearchObjectResponse> response) {
                SearchObjectResponse searchObjectResponse = response.body();
                // Dispatch mirrors the tags accepted above: seven tags, each mapped to its own
                // view. The success ladder and the error ladder list the same tags in the same
                // order, so a new caller must be added to both as well as to the request builder.
                if (searchObjectResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equals("Document")) {
                        documentAddView.addSearchObjectDetailsError("No Internet");
                    } else if (strFrom.equals("Dashboard")) {
                        searchDashboardView.searchObjectValueError("No Internet");
                    } else if (strFrom.equalsIgnoreCase("Dashboard Main")) {
                        dashBoardView.searchObjectValueError("No Internet");
                    } else if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getSearchObjectError("No Internet");
                    } else if (strFrom.equalsIgnoreCase("Single Selection Dialog Two Section")) {
                        singleSelectionDialogTwoSectionView.getSearchObjectDetailResponseError("No Internet");
                    } else if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getSearchObjectError("No Internet");
                    } else if (strFrom.equalsIgnoreCase("projectSelectionDialog")) {
                        projectSelectionDialogView.getSearchObjectError("No Internet");
                    }
                }else {
                    if (strFrom.equals("Document")) {
                        documentAddView.addSearchObjectDetails(searchObjectResponse);
                    } else if (strFrom.equals("Dashboard")) {
                        searchDashboardView.searchObjectValueResponse(searchObjectResponse);
                    } else if (strFrom.equalsIgnoreCase("Dashboard Main")) {
                        dashBoardView.searchObjectValueResponse(searchObjectResponse);
                    } else if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getSearchObjectResponse(searchObjectResponse);
                    } else if (strFrom.equalsIgnoreCase("Single Selection Dialog Two Section")) {
                        singleSelectionDialogTwoSectionView.getSearchObjectDetailsResponse(searchObjectResponse);
                    } else if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getSearchObjectResponse(searchObjectResponse);
                    } else if (strFrom.equalsIgnoreCase("projectSelectionDialog")) {
                        projectSelectionDialogView.getSearchObjectResponse(searchObjectResponse);
                    }

                }

            }

            @Override
            public void onFailure(Call<SearchObjectResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equals("Document")) {
                    documentAddView.addSearchObjectDetailsError("No Internet");
                } else if (strFrom.equals("Dashboard")) {
                    searchDashboardView.searchObjectValueError("No Internet");
                } else if (strFrom.equalsIgnoreCase("Dashboard Main")) {
                    dashBoardView.searchObjectValueError("No Internet");
                } else if (strFrom.equals("Advanced Search")) {
                    advancedSearchView.getSearchObjectError("No Internet");
                } else if (strFrom.equalsIgnoreCase("Single Selection Dialog Two Section")) {
                    singleSelectionDialogTwoSectionView.getSearchObjectDetailResponseError("No Internet");
                } else if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                    correspondenceAdditionalInformatonView.getSearchObjectError("No Internet");
                } else if (strFrom.equalsIgnoreCase("projectSelectionDialog")) {
                    projectSelectionDialogView.getSearchObjectError("No Internet");
                }
            }
        });
    }

    /**
     * Fetches life-cycle statuses for a project. On success, "Document" receives them with the
     * caller's from string passed through, and "Advanced Search" receives them without it. On
     * error, any tag other than "Document" is sent to advancedSearchView, so this method expects
     * one of those two constructors.
     */
    public void GetLifeCycleStatusPre(int projectId, final String from) {
        LifeCycleStatusListRequest lifeCycleStatusListRequest = new LifeCycleStatusListRequest();
        lifeCycleStatusListRequest.setLoginName(Str_User);
        lifeCycleStatusListRequest.setProjectId(projectId);
        lifeCycleStatusListRequest.setToken(Token);
        lifeCycleStatusListRequest.setServerId(serverId);
        apiService.getAPI().getLifeCycleStatusResponseCall(lifeCycleStatusListRequest).enqueue(new Callback<LifeCycleStatusListResponse>() {
            @Override
            public void onResponse(Call<LifeCycleStatusListResponse> call, Response<LifeCycleStatusListResponse> response) {
                LifeCycleStatusListResponse lifeCycleStatusListResponse = response.body();
                if (lifeCycleStatusListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equals("Document")) {
                        documentAddView.addLifeCycleStatusError("No Internet");
                    } else {
                        advancedSearchView.getLifeCycleStatusResponseError("No Internet");
                    }
                }else {
                    if (strFrom.equals("Document")) {
                        documentAddView.addGetLifeCycleStatus(lifeCycleStatusListResponse, from);
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getLifeCycleStatusResponse(lifeCycleStatusListResponse);
                    }

                }

            }

            @Override
            public void onFailure(Call<LifeCycleStatusListResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equals("Document")) {
                    documentAddView.addLifeCycleStatusError("No Internet");
                } else {
                    advancedSearchView.getLifeCycleStatusResponseError("No Internet");
                }
            }
        });
    }

    /**
     * Fetches the areas for a project; projectId is sent in the request's order id field. Eight
     * tags receive results: Document, Advanced Search, CreateSnag, CreateIssue, CreateNcr,
     * EditSnag, Issue Edit and EditNcr. The checks are separate if statements rather than else-if,
     * but strFrom holds one value, so at most one branch runs.
     */
    public void GetAreaCodePre(int projectId) {
        AreaListRequest areaListRequest = new AreaListRequest();
        areaListRequest.setOrderId(projectId);
        areaListRequest.setToken(Token);
        areaListRequest.setLoginName(Str_User);
        areaListRequest.setServerId(serverId);
        apiService.getAPI().getAreaListResponseCall(areaListRequest).enqueue(new Callback<AreaListResponse>() {
            @Override
            public void onResponse(Call<AreaListResponse> call, Response<AreaListResponse> response) {
                AreaListResponse areaListResponse = response.body();
                if (areaListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equals("Document")) {
                        documentAddView.addAreaCodeError("No Internet");
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getAreaResponseError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.getAreaResponseError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.getAreaResponseError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.getAreaResponseError("No Internet");;
                    }
                    if (strFrom.equalsIgnoreCase("EditSnag")) {
                        snagEditTab1View.getAreaCodeError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Issue Edit")) {
                        issueEditTab1View.getAreaCodeError("No internet");
                    }
                    if (strFrom.equalsIgnoreCase("EditNcr")) {
                        ncrEditTab1View.getAreaCodeError("No Internet");
                    }
                }else {

                    // The success ladder lists the same eight tags as the error ladder, in a
                    // slightly different order. Each view receives the whole AreaListResponse
                    // unchanged.
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getAreaCodeResponse(areaListResponse);
                    }
                    if (strFrom.equals("Document")) {
                        documentAddView.addAreaCode(areaListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.getAreaCodeResponse(areaListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.getAreaCodeResponse(areaListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.getAreaCodeResponse(areaListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("EditSnag")) {
                        snagEditTab1View.getAreaCodeResponse(areaListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("Issue Edit")) {
                        issueEditTab1View.getAreaCodeResponse(areaListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("EditNcr")) {
                        ncrEditTab1View.getAreaCodeResponse(areaListResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<AreaListResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equals("Document")) {
                    documentAddView.addAreaCodeError("No Internet");
                }
                if (strFrom.equals("Advanced Search")) {
                    advancedSearchView.getAreaResponseError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateSnag")) {
                    createSnagView.getAreaResponseError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateIssue")) {
                    createIssueView.getAreaResponseError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateNcr")) {
                    createNcrView.getAreaResponseError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("EditSnag")) {
                    snagEditTab1View.getAreaCodeError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("Issue Edit")) {
                    issueEditTab1View.getAreaCodeError("No internet");
                }
                if (strFrom.equalsIgnoreCase("EditNcr")) {
                    ncrEditTab1View.getAreaCodeError("No Internet");
                }
            }
        });

    }

    /**
     * Passes only projectId to the API call; no token, login name or server id is supplied here.
     * Results reach the view only for the "Document" and "Advanced Search" tags.
     */
    public void GetSystemPre(int projectId) {
        apiService.getAPI().getSystemListResponseCall(projectId).enqueue(new Callback<SystemListResponse>() {
            @Override
            public void onResponse(Call<SystemListResponse> call, Response<SystemListResponse> response) {
                SystemListResponse systemListResponse = response.body();
                if (systemListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equals("Document")) {
                        documentAddView.addSystemCodeError("No Internet");
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getSystemResponseError("No Internet");
                    }
                }else {
                    if (strFrom.equals("Document")) {
                        documentAddView.addSystemCode(systemListResponse);
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getSystemResponse(systemListResponse);
                    }

                }

            }

            @Override
            public void onFailure(Call<SystemListResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equals("Document")) {
                    documentAddView.addSystemCodeError("No Internet");
                }
                if (strFrom.equals("Advanced Search")) {
                    advancedSearchView.getSystemResponseError("No Internet");
                }
            }
        });
    }

    /**
     * The request carries only the project id; token, login name and server id are not set on it.
     * Results are routed to the "Document" or "Advanced Search" view.
     */
    public void getApprovalrequirementCodePre(int projectId) {
        ApprovalRequirementListRequest approvalRequirementListRequest = new ApprovalRequirementListRequest();
        approvalRequirementListRequest.setProjectId(projectId);
        apiService.getAPI().getApprovalRequirementDetailsResponseCall(approvalRequirementListRequest).enqueue(new Callback<ApprovalRequirementListResponse>() {
            @Override
            public void onResponse(Call<ApprovalRequirementListResponse> call, Response<ApprovalRequirementListResponse> response) {
                ApprovalRequirementListResponse approvalRequirementListResponse = response.body();
                if (approvalRequirementListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equals("Document")) {
                        documentAddView.addApprovalRequirementError("No Internet");
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getApprovalRequirementError("No Internet");
                    }
                }else {
                    if (strFrom.equals("Document")) {
                        documentAddView.addApprovalRequirementCode(approvalRequirementListResponse);
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getApprovalRequirementResponse(approvalRequirementListResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<ApprovalRequirementListResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equals("Document")) {
                    documentAddView.addApprovalRequirementError("No Internet");
                }
                if (strFrom.equals("Advanced Search")) {
                    advancedSearchView.getApprovalRequirementError("No Internet");
                }
            }
        });
    }

    /**
     * Takes no arguments and passes nothing to the call, so each invocation asks for the same
     * list. Only the "Document" and "Advanced Search" tags receive it.
     */
    public void getSheetSizePre() {
        apiService.getAPI().getSheetSizeResponseCall().enqueue(new Callback<SheetSizeList>() {
            @Override
            public void onResponse(Call<SheetSizeList> call, Response<SheetSizeList> response) {
                SheetSizeList sheetSizeList = response.body();
                if (sheetSizeList == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equals("Document")) {
                        documentAddView.addSheetSizeError("No Internet");
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getSheetSizeError("No Internet");
                    }
                }else
                {
                    if (strFrom.equals("Document")) {
                        documentAddView.addSheetSize(sheetSizeList);
                    }
                    if (strFrom.equals("Advanced Search")) {
                        advancedSearchView.getSheetSizeResponse(sheetSizeList);
                    }

                }

            }

            @Override
            public void onFailure(Call<SheetSizeList> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equals("Document")) {
                    documentAddView.addSheetSizeError("No Internet");
                }
                if (strFrom.equals("Advanced Search")) {
                    advancedSearchView.getSheetSizeError("No Internet");
                }
            }
        });
    }

    /**
     * Looks up the numbering template for a project, sending genoKey as the genealogy id and
     * document creation type 1. Results go to the "Document" or "CorrespondenceInfo" view. These
     * two tags also handle getLoadNumberingBlocksPre and generateNumber, which both take a
     * templateId.
     */
    public void getDocumentNumberingDetailsPre(int projectId, int genoKey) {
        DocumentNumberingTemplateRequest documentNumberingTemplateRequest = new DocumentNumberingTemplateRequest();
        documentNumberingTemplateRequest.setDocumentCreationType(1);
        documentNumberingTemplateRequest.setGenealogyId(genoKey);
        documentNumberingTemplateRequest.setProjectId(projectId);
        documentNumberingTemplateRequest.setLoginName(Str_User);
        documentNumberingTemplateRequest.setToken(Token);
        documentNumberingTemplateRequest.setServerId(serverId);
        apiService.getAPI().getDocumentNumberingTemplateResponseCall(documentNumberingTemplateRequest).enqueue(new Callback<DocumentNumberingTemplateResponse>() {

            @Override
            public void onResponse(Call<DocumentNumberingTemplateResponse> call, Response<DocumentNumberingTemplateResponse> response) {
                DocumentNumberingTemplateResponse documentNumberingTemplateResponse = response.body();
                if (documentNumberingTemplateResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addNumberingDetailsError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getDocumentNumberingTemplateError("No Internet");
                    }
                } else {
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addNumberingDetails(documentNumberingTemplateResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getDocumentNumberingTemplateResponse(documentNumberingTemplateResponse);
                    }

                }
            }

            @Override
            public void onFailure(Call<DocumentNumberingTemplateResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equalsIgnoreCase("Document")) {
                    documentAddView.addNumberingDetailsError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                    correspondenceAdditionalInformatonView.getDocumentNumberingTemplateError("No Internet");
                }
            }
        });
    }

    /**
     * templateId is final so that the anonymous callback can capture it and echo it back with the
     * blocks. This lets the view pair each block list with the template it asked for, even when
     * several requests are in flight. Five tags receive results: Document, CreateSnag,
     * CreateIssue, CreateNcr and CorrespondenceInfo.
     */
    public void getLoadNumberingBlocksPre(final int templateId) {
        apiService.getAPI().getNumberingBlocksCall(templateId).enqueue(new Callback<NumberingBlocksResponse>() {

            @Override
            public void onResponse(Call<NumberingBlocksResponse> call, Response<NumberingBlocksResponse> response) {
                NumberingBlocksResponse numberingBlocksResponse = response.body();
                if (numberingBlocksResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addLoadNumberingBlocksError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.createLoadNumberingBlocksError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.createLoadNumberingBlocksError("No Internet");;
                    }
                    if (strFrom.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.createLoadNumberingBlocksError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getNumberingBlocksError("No Internet");
                    }
                }else {
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addLoadNumberingBlocks(numberingBlocksResponse, templateId);
                    }
                    if (strFrom.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.createLoadNumberingBlocks(numberingBlocksResponse, templateId);;
                    }
                    if (strFrom.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.createLoadNumberingBlocks(numberingBlocksResponse, templateId);
                    }
                    if (strFrom.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.createLoadNumberingBlocks(numberingBlocksResponse, templateId);
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getNumberingBlocksResponse(numberingBlocksResponse,templateId);
                    }
                }
            }

            @Override
            public void onFailure(Call<NumberingBlocksResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equalsIgnoreCase("Document")) {
                    documentAddView.addLoadNumberingBlocksError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateSnag")) {
                    createSnagView.createLoadNumberingBlocksError("No Internet");;
                }
                if (strFrom.equalsIgnoreCase("CreateIssue")) {
                    createIssueView.createLoadNumberingBlocksError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateNcr")) {
                    createNcrView.createLoadNumberingBlocksError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                    correspondenceAdditionalInformatonView.getNumberingBlocksError("No Internet");
                }
            }
        });

    }

    /**
     * Sends the template id and the caller's block list with three fixed values:
     * consider-unused-number 0, process id 1 and object count 1. The block list is passed by
     * reference without a copy, so the caller should not change it until the request is
     * serialized. The same five tags as getLoadNumberingBlocksPre receive results.
     */
    public void generateNumber(int templateId, List<BlockDetails> blockDetails) {
        GenerateNumberRequest generateNumberRequest = new GenerateNumberRequest();
        generateNumberRequest.setConsiderUnusedNumber(0);
        generateNumberRequest.setProcessId(1);
        generateNumberRequest.setObjectCount(1);
        generateNumberRequest.setTemplateId(templateId);
        generateNumberRequest.setBlockDetails(blockDetails);
        generateNumberRequest.setToken(Token);
        generateNumberRequest.setLoginName(Str_User);
        generateNumberRequest.setServerId(serverId);
        apiService.getAPI().getGenerateNumberResponseCall(generateNumberRequest).enqueue(new Callback<GeneratedNumberResponse>() {
            @Override
            public void onResponse(Call<GeneratedNumberResponse> call, Response<GeneratedNumberResponse> response) {
                GeneratedNumberResponse generatedNumberResponse = response.body();
                if (generatedNumberResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addGeneratedNumberError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.createGeneratedNumberError("No Internet");;
                    }
                    if (strFrom.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.createGeneratedNumberError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.createGeneratedNumberError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getGenerateNumberError("N Internet");
                    }
                }else {
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addGenerateNumber(generatedNumberResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CreateSnag")) {
                        createSnagView.createGenerateNumber(generatedNumberResponse);;
                    }
                    if (strFrom.equalsIgnoreCase("CreateIssue")) {
                        createIssueView.createGenerateNumber(generatedNumberResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CreateNcr")) {
                        createNcrView.createGenerateNumber(generatedNumberResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getGenerateNumberResponse(generatedNumberResponse);
                    }

                }
            }

            @Override
            public void onFailure(Call<GeneratedNumberResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equalsIgnoreCase("Document")) {
                    documentAddView.addGeneratedNumberError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateSnag")) {
                    createSnagView.createGeneratedNumberError("No Internet");;
                }
                if (strFrom.equalsIgnoreCase("CreateIssue")) {
                    createIssueView.createGeneratedNumberError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CreateNcr")) {
                    createNcrView.createGeneratedNumberError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                    correspondenceAdditionalInformatonView.getGenerateNumberError("N Internet");
                }
            }
        });
    }

    /**
     * Fetches the list of values for one custom property, identified by the char id parsed from
     * the field settings and their class id. mobileObjectFieldSettings and val are final because
     * the callback reads them to pick a view method. A field name that does not parse as an int
     * throws NumberFormatException before anything is sent.
     */
    public void getCustomPropertyLov(final MobileObjectFieldSettings mobileObjectFieldSettings, int genoKey, int objectType, int projectId, int folderID,final int val) {
        CustomPropertyLOVRequest customPropertyLOVRequest = new CustomPropertyLOVRequest();
        // For "CorrespondenceInfo", the whole field name must be a number, so "42" gives char id
        // 42.
        if(strFrom.equalsIgnoreCase("CorrespondenceInfo")){
            customPropertyLOVRequest.setCharId(Integer.parseInt(mobileObjectFieldSettings.getFieldName()));
            customPropertyLOVRequest.setClassId(mobileObjectFieldSettings.getClassId());
        }else {
            // Other tags keep only the text after the first underscore: "CP_42" has index 2 for
            // "_", so substring(3) gives "42". A name with no underscore gives indexOf -1, so
            // substring(0) keeps the whole name.
            customPropertyLOVRequest.setCharId(Integer.parseInt(mobileObjectFieldSettings.getFieldName().substring(mobileObjectFieldSettings.getFieldName().indexOf("_")+1,mobileObjectFieldSettings.getFieldName().length())));
            customPropertyLOVRequest.setClassId(mobileObjectFieldSettings.getClassId());
        }

        // folderID fills both the parent object id and the folder id, with parent object type 27.
        // Revision -1, a null LOV id, a null combination and object id 0 are fixed for every
        // request.
        customPropertyLOVRequest.setObjectType(objectType);
        customPropertyLOVRequest.setParentObjectID(folderID);
        customPropertyLOVRequest.setParentObjectType(27);
        customPropertyLOVRequest.setToken(Token);
        customPropertyLOVRequest.setFolderID(folderID);
        customPropertyLOVRequest.setProjectID(projectId);
        customPropertyLOVRequest.setLoginName(Str_User);
        customPropertyLOVRequest.setServerId(serverId);
        customPropertyLOVRequest.setCharIdClassIdCombination(null);
        customPropertyLOVRequest.setRevisionNo(-1);
        customPropertyLOVRequest.setLovId(null);
        customPropertyLOVRequest.setObjectId(0);
        apiService.getAPI().getCustomPropertyResponseCall(customPropertyLOVRequest).enqueue(new Callback<CustomPropertyLOVResponse>() {
            @Override
            public void onResponse(Call<CustomPropertyLOVResponse> call, Response<CustomPropertyLOVResponse> response) {
                CustomPropertyLOVResponse customPropertyLOVResponse = response.body();
                if (customPropertyLOVResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.addCustomPropertyLovError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Advanced Search")) {
                        advancedSearchView.getCustomPropertyResponseError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getCustomPropertyLovError("No Internet");
                    }
                }else {
                    // Multiple-LOV fields go to documentAddView whatever the tag. A val of 0 calls
                    // addCustomPropertyMultipleLOV; any other val calls addCustomPropertyNoDialog,
                    // which also receives the field settings.
                    if (mobileObjectFieldSettings.getIsMultipleLOV() == 1) {
                        if(val==0) {
                            documentAddView.addCustomPropertyMultipleLOV(customPropertyLOVResponse);
                        }else {
                            documentAddView.addCustomPropertyNoDialog(customPropertyLOVResponse,mobileObjectFieldSettings);
                        }
                    }else {
                        // Single-LOV fields follow the same val rule, but only for "Document".
                        // "Advanced Search" and "CorrespondenceInfo" ignore val and always receive
                        // just the response.
                        if (strFrom.equalsIgnoreCase("Document")) {
                            if(val==0) {
                                documentAddView.addCustomPropertyLov(customPropertyLOVResponse);
                            }else {
                                documentAddView.addCustomPropertyNoDialog(customPropertyLOVResponse,mobileObjectFieldSettings);
                            }
                        }
                        if (strFrom.equalsIgnoreCase("Advanced Search")) {
                            advancedSearchView.getCustompropertyResponse(customPropertyLOVResponse);
                        }
                        if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                            correspondenceAdditionalInformatonView.getCustomPropertyLovResponse(customPropertyLOVResponse);
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<CustomPropertyLOVResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if (strFrom.equalsIgnoreCase("Document")) {
                    documentAddView.addCustomPropertyLovError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("Advanced Search")) {
                    advancedSearchView.getCustomPropertyResponseError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                    correspondenceAdditionalInformatonView.getCustomPropertyLovError("No Internet");
                }
            }
        });
    }

    /**
     * Submits the new documents and their custom property values in one request, allowing old
     * revisions and requesting a notification mail. objectType is never sent; it is captured and
     * handed back with the response. Both outcomes go to documentAddView regardless of strFrom.
     */
    public void addDocumentPre(List<AddBasicDocument> addBasicDocumentList, List<SaveCustomProperty> saveCustomPropertyList, final int objectType) {
        AddDocumentRequest addDocumentRequest = new AddDocumentRequest();
        addDocumentRequest.setAddBasicDocuments(addBasicDocumentList);
        addDocumentRequest.setSaveCustomProperties(saveCustomPropertyList);
        addDocumentRequest.setCanAddOldRevision(true);
        addDocumentRequest.setSendNotificationMail(true);
        addDocumentRequest.setToken(Token);
        addDocumentRequest.setLoginName(Str_User);
        addDocumentRequest.setServerId(serverId);
        apiService.getAPI().getAddDocumentResponseCall(addDocumentRequest).enqueue(new Callback<AddDocumentResponse>() {
            @Override
            public void onResponse(Call<AddDocumentResponse> call, Response<AddDocumentResponse> response) {
                AddDocumentResponse addDocumentResponse = response.body();
                if (addDocumentResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentAddView.addDocumentError("No Internet");
                }else {
                    documentAddView.addDocumentDetails(addDocumentResponse,objectType);
                }

            }

            @Override
            public void onFailure(Call<AddDocumentResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentAddView.addDocumentError("No Internet");
            }
        });
    }

    /**
     * Links one object to one folder, using the separate client returned by getNucleusAPI. The
     * payload nests a list of one personal folder, which holds a header with FolderID and a list
     * of one link with ObjectID. Both header and link carry operation id 4, and the folder carries
     * process id 1.
     */
    public void addDocumentObjectLinkPre(int FolderID, int ObjectID) {
        NucleusPersonalFolderHeader nucleusPersonalFolderHeader = new NucleusPersonalFolderHeader();
        nucleusPersonalFolderHeader.setFOLDER_ID(FolderID);
        nucleusPersonalFolderHeader.setOPERATION_ID(4);
        NucleusPersonalFolderLink nucleusPersonalFolderLinkList = new NucleusPersonalFolderLink();
        nucleusPersonalFolderLinkList.setOBJECT_ID(ObjectID);
        nucleusPersonalFolderLinkList.setOPERATION_ID(4);
        List<NucleusPersonalFolderLink> nucleusPersonalFolderLinks = new ArrayList<>();
        nucleusPersonalFolderLinks.add(nucleusPersonalFolderLinkList);
        NucleusPersonalFolder nucleusPersonalFolder = new NucleusPersonalFolder();
        nucleusPersonalFolder.setPersonalFolderHeader(nucleusPersonalFolderHeader);
        nucleusPersonalFolder.setPersonalFolderLink(nucleusPersonalFolderLinks);
        nucleusPersonalFolder.setPROCESS_ID(1);
        List<NucleusPersonalFolder> nucleusPersonalFolders = new ArrayList<>();
        nucleusPersonalFolders.add(nucleusPersonalFolder);
        NucleusPersonalFolderObjectLinkRequest nucleusPersonalFolderObjectLinkRequest = new NucleusPersonalFolderObjectLinkRequest();
        nucleusPersonalFolderObjectLinkRequest.setPersonalfolder(nucleusPersonalFolders);
        // Only the token is set on this request; unlike the main API calls, no login name or
        // server id is added.
        nucleusPersonalFolderObjectLinkRequest.setToken(Token);
        apiService.getNucleusAPI().getNucleusPersonalFolderObjectLinkCall(nucleusPersonalFolderObjectLinkRequest).enqueue(new Callback<NucleusPersonalFolderObjectLinkResponse>() {

            @Override
            public void onResponse(Call<NucleusPersonalFolderObjectLinkResponse> call, Response<NucleusPersonalFolderObjectLinkResponse> response) {
                NucleusPersonalFolderObjectLinkResponse nucleusPersonalFolderObjectLinkResponse = response.body();
                if (nucleusPersonalFolderObjectLinkResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentAddView.addPersonalFolderObjectLinkError("No Internet");
                }else {
                    documentAddView.addPersonalFolderObjectLink(nucleusPersonalFolderObjectLinkResponse);

                }
            }

            @Override
            public void onFailure(Call<NucleusPersonalFolderObjectLinkResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentAddView.addPersonalFolderObjectLinkError("No Internet");
            }
        });
    }

    /**
     * Checks with the server whether a related item may be added to a task. The task id and
     * revision number are turned into strings by concatenation, so a null Integer is sent as the
     * text "null". Results go to searchView for the "Search" tag and to documentAddView for every
     * other tag.
     */
    public void getPermissionToAddRelatedItemToTaskPre(Integer taskId, Integer revisionNumber,Integer genealogyKey, Integer orderId) {
        TaskDetailsRequest taskDetailsRequest = new TaskDetailsRequest();
        taskDetailsRequest.setTaskID(taskId + "");
        taskDetailsRequest.setGeneologyKey(genealogyKey);
        taskDetailsRequest.setOrderId(orderId);
        taskDetailsRequest.setRevisionNo(revisionNumber + "");
        taskDetailsRequest.setToken(Token);
        taskDetailsRequest.setLoginName(Str_User);
        taskDetailsRequest.setServerId(serverId);
        apiService.getAPI().getPermissionToAddRelatedItemToTask(taskDetailsRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Search")){
                        searchView.getPermissionDetailError("No Internet");
                    }else {
                        documentAddView.getPermissionToAddRelatedItemToTaskPreError("No Internet");
                    }

                }else{
                    if(strFrom.equalsIgnoreCase("Search")){
                        searchView.getPermissionDetailsResponse(baseResponse);
                    }else {
                        documentAddView.getPermissionToAddRelatedItemToTaskResponse(baseResponse);
                    }

                }
            }

            // Unlike the other methods, this failure handler shows no toast. It reports the error
            // to the view first and then prints the stack trace, unless the failure is an
            // IllegalStateException.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if(strFrom.equalsIgnoreCase("Search")){
                    searchView.getPermissionDetailError("No Internet");
                }else {
                    documentAddView.getPermissionToAddRelatedItemToTaskPreError("No Internet");
                }
                if (!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Links or refers the listed documents to a task, with parent object type 1, the task id and
     * its revision. The relation type is 0 for destination "Link" and 1 for "Refer", ignoring
     * case. Any other destination leaves it unset on the request.
     */
    public void getLinkDocumentLinkDocumentToObject(Integer taskId, List<SmartFolderDocDetails> smartFolderDocDetailsList, Integer fileId, Integer genoKey, Integer revisionNumber, final String destination) {
        LinkDocumentToObjectRequest linkDocumentToObjectRequest = new LinkDocumentToObjectRequest();
        linkDocumentToObjectRequest.setDocumentCreationType(1);
        linkDocumentToObjectRequest.setParentObjectType(1);
        linkDocumentToObjectRequest.setParentObjectId(taskId);
        linkDocumentToObjectRequest.setParentObjectRevisionNo(revisionNumber);
        if (destination.equalsIgnoreCase("Link")) {
            linkDocumentToObjectRequest.setObjectRelationType(0);
        }
        if (destination.equalsIgnoreCase("Refer")) {
            linkDocumentToObjectRequest.setObjectRelationType(1);
        }
        List<LinkDocumentToObjectDetails> linkDocumentToObjectDetails = new ArrayList<>();
        // Builds one detail entry per document. For example, three folder documents give three
        // entries with their own document ids and a shared genoKey. An empty list sends an empty
        // detail list.
        for (int i = 0; i < smartFolderDocDetailsList.size(); i++) {
            LinkDocumentToObjectDetails linkDocumentToObjectDetails1 = new LinkDocumentToObjectDetails();
            linkDocumentToObjectDetails1.setDocumentId(smartFolderDocDetailsList.get(i).getDocId());
            // The file id is set only when one is given, so a null fileId leaves that field unset
            // on every entry instead of writing null into it.
            if (fileId != null) {
                linkDocumentToObjectDetails1.setFileId(fileId);
            }
            linkDocumentToObjectDetails1.setGenoKey(genoKey);
            linkDocumentToObjectDetails.add(linkDocumentToObjectDetails1);
        }
        linkDocumentToObjectRequest.setLinkDocumentToObjectDetails(linkDocumentToObjectDetails);
        linkDocumentToObjectRequest.setToken(Token);
        linkDocumentToObjectRequest.setLoginName(Str_User);
        linkDocumentToObjectRequest.setToken(Token);
        // The "Search" view receives the reply along with the destination string, so it can tell a
        // link from a refer. For every other tag, documentAddView receives only the reply, and its
        // error text is "No internet".
        apiService.getAPI().getLinkDocumentToObjectResponseCall(linkDocumentToObjectRequest).enqueue(new Callback<DocumentOperationResponse>() {
            @Override
            public void onResponse(Call<DocumentOperationResponse> call, Response<DocumentOperationResponse> response) {
                DocumentOperationResponse linkDocumentToObjectResponse = response.body();
                if (linkDocumentToObjectResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Search")){
                        searchView.getDocumentLinkObjectError("No Internet");
                    }else {
                        documentAddView.getLinkDocumentLinkDocumentToObjectError("No internet");
                    }

                }else{
                    if(strFrom.equalsIgnoreCase("Search")){
                        searchView.getDocumentLinkObjectResponse(linkDocumentToObjectResponse,destination);
                    }else {
                        documentAddView.getLinkDocumentLinkDocumentToObjectResponse(linkDocumentToObjectResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DocumentOperationResponse> call, Throwable t) {
                if(strFrom.equalsIgnoreCase("Search")){
                    searchView.getDocumentLinkObjectError("No Internet");
                }else {
                    documentAddView.getLinkDocumentLinkDocumentToObjectError("No internet");
                }
                if (!(t instanceof IllegalStateException)) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends only the stored login name to ask whether project security is enabled. Four tags
     * receive the result: Document, Advanced Search, SnagProjectList and CorrespondenceInfo.
     */
    public void getEnabledProjectSecurity()
    {
        apiService.getAPI().getEnabledProjectSecurityResponseCall(Str_User).enqueue(new Callback<EnableProjectSecurityResponse>() {
            @Override
            public void onResponse(Call<EnableProjectSecurityResponse> call, Response<EnableProjectSecurityResponse> response) {
                EnableProjectSecurityResponse enableProjectSecurityResponse = response.body();
                if (enableProjectSecurityResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.getEnableProjectSecurityError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Advanced Search")) {
                        advancedSearchView.getEnableProjectSecurityError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("SnagProjectList")) {
                        snagProjectListView.getEnableProjectSecurityError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getEnableProjectSecurityError("No Internet");
                    }
                }else {
                    if (strFrom.equalsIgnoreCase("Document")) {
                        documentAddView.getEnabledProjectSecurity(enableProjectSecurityResponse);
                    }
                    if (strFrom.equalsIgnoreCase("Advanced Search")) {
                        advancedSearchView.getEnableProjectSecurityResponse(enableProjectSecurityResponse);
                    }
                    if (strFrom.equalsIgnoreCase("SnagProjectList")) {
                        snagProjectListView.getEnableProjectSecurityResponse(enableProjectSecurityResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                        correspondenceAdditionalInformatonView.getEnabledProjectSecurity(enableProjectSecurityResponse);
                    }

                }

            }

            // This failure handler shows no toast and prints no stack trace. It only tells the
            // matching view, with the same four tags as the success path.
            @Override
            public void onFailure(Call<EnableProjectSecurityResponse> call, Throwable t) {
                if (strFrom.equalsIgnoreCase("Document")) {
                    documentAddView.getEnableProjectSecurityError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("Advanced Search")) {
                    advancedSearchView.getEnableProjectSecurityError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("SnagProjectList")) {
                    snagProjectListView.getEnableProjectSecurityError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CorrespondenceInfo")) {
                    correspondenceAdditionalInformatonView.getEnableProjectSecurityError("No Internet");
                }
            }
        });

    }

}
