/*
 * Sends snag, issue and NCR form requests through Retrofit and hands each result to whichever
 * screen built the presenter. Each constructor stores one view, reads the login name, token and
 * server id from the "mypref" preferences and sets strFrom to a tag. Every tag-checked callback
 * then compares strFrom, ignoring case, with those tags to choose which view method to call. All
 * requests are enqueued, so results come back later through onResponse or onFailure rather than as
 * return values. A null body shows a toast with the HTTP message and then calls the view's error
 * method with "No Internet"; a failure does the same with an error toast, except that an
 * IllegalStateException gets no toast. getCreateSnagPre and the two snag-group methods report to
 * createSnagView without checking strFrom.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.interfaces.CreateNcrView;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetUserDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.ObjectProperty;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagDocument;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagFile;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagResolveUser;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataRequest;
import com.app.wrench.smartprojectBeta2.model.Masters.GetMasterDataResponse;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateRequest;
import com.app.wrench.smartprojectBeta2.model.NumberGeneration.NumberingTemplateResponse;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListRequest;
import com.app.wrench.smartprojectBeta2.model.Utilities.UserListResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CreateIssueView;
import com.app.wrench.smartprojectBeta2.view.CreateSnagView;
import com.app.wrench.smartprojectBeta2.view.FixedByView;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab1View;
import com.app.wrench.smartprojectBeta2.view.NcrEditTab1View;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSnagPresenter extends CustomPresenter {
    /**
     * Each constructor sets exactly one of these seven view references and leaves the others null.
     * A callback may therefore only touch the view whose tag is in strFrom; calling any other
     * reference would dereference null.
     */
    private CreateSnagView createSnagView;
    private CreateIssueView createIssueView;
    private CreateNcrView createNcrView;
    private SnagEditTab1View editSnagView;
    private IssueEditTab1View issueEditTab1View;
    private NcrEditTab1View ncrEditTab1View;
    private FixedByView fixedByView;
    // Identifies which view created this presenter and receives its callbacks
    String  strFrom;


    /**
     * Builds a presenter for the snag creation screen. Its tag "Create" makes
     * getNumberingTemplatePre send module 69 and routes every tag-checked callback to
     * createSnagView. The untagged methods getCreateSnagPre, getSnagGroupListPre and
     * getSnagGroupDetailsPre also report here.
     */
    public CreateSnagPresenter(CreateSnagView creatSnagView)
    {
        this.createSnagView = creatSnagView;
        // The API wrapper is created only while apiService is still null, so an existing instance
        // is reused and not replaced. commonService on the next line, by contrast, is replaced on
        // every construction.
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        // Session values are copied into fields once, here; a later change in "mypref" is not seen
        // by this presenter. Missing keys leave Str_User and Token null and serverId at -1, and
        // those values are placed into the later requests unchanged.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        // Keep these tag strings in step with the comparisons in the callbacks. A tag that matches
        // no branch makes every tag-checked response and error go nowhere.
        strFrom="Create";
    }

    /**
     * Builds a presenter for the fixed-by dialog. Only getUsersPreSnag has a "FixedByDialog"
     * branch, and there the result reaches fixedByView whatever fromTab is. The other tag-checked
     * methods make no call for this tag.
     */
    public CreateSnagPresenter(FixedByView fixedByView)
    {
        this.fixedByView = fixedByView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="FixedByDialog";
    }

    /**
     * Builds a presenter for the issue creation screen. The tag "CreateIssue" selects module 70 in
     * getNumberingTemplatePre, and selects createIssueView in the defect category, user details,
     * master data and user list callbacks.
     */
    public CreateSnagPresenter(CreateIssueView creatIssueView)
    {
        this.createIssueView = creatIssueView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="CreateIssue";
    }

    /**
     * Builds a presenter for the NCR creation screen. The tag "CreateNcr" selects module 71 and,
     * in getNumberingTemplatePre, an object type taken from the "ncr_type" preference.
     */
    public CreateSnagPresenter(CreateNcrView creatNcrView)
    {
        this.createNcrView = creatNcrView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="CreateNcr";
    }

    /**
     * Builds a presenter for the snag edit tab. The tag "Edit" routes defect category, discipline,
     * user details, master data and user list results to editSnagView. getNumberingTemplatePre
     * sends no callback for this tag.
     */
    public CreateSnagPresenter(SnagEditTab1View editSnagView)
    {
        this.editSnagView = editSnagView;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="Edit";
    }

    /**
     * Builds a presenter for the issue edit tab. The tag "Issue Edit" contains a space, and
     * equalsIgnoreCase ignores only case, so every comparison below must spell it exactly the same
     * way.
     */
    public CreateSnagPresenter(IssueEditTab1View issueEditTab1View)
    {
        this.issueEditTab1View = issueEditTab1View;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="Issue Edit";
    }

    /**
     * Builds a presenter for the NCR edit tab with tag "Ncr Edit". Like "Issue Edit", its
     * user-list branches expect fromTab values prefixed "ncr_" rather than "snag_".
     */
    public CreateSnagPresenter(NcrEditTab1View ncrEditTab1View)
    {
        this.ncrEditTab1View = ncrEditTab1View;
        if (apiService == null)
            apiService = new ApiService();
        commonService = new CommonService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User      = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId=sharedpreferences.getInt("ServerId",-1);
        strFrom="Ncr Edit";
    }





    /**
     * Asks for the numbering template for the screen type. The module comes from strFrom: 69 for
     * "Create", 70 for "CreateIssue" and 71 for "CreateNcr". Any other tag leaves the module
     * unset, and only those three tags get a callback. The order id is added when ss_order_id is
     * non-empty.
     */
    public void getNumberingTemplatePre(String ss_order_id)
    {
        NumberingTemplateRequest request= new NumberingTemplateRequest();
        if(strFrom.equalsIgnoreCase("Create"))
        {
            request.setModules(69);
        }
        else
        if(strFrom.equalsIgnoreCase("CreateIssue"))
        {
            request.setModules(70);
        }
        else
        if(strFrom.equalsIgnoreCase("CreateNcr"))
        {
            request.setModules(71);
            // For NCRs the "ncr_type" preference picks the object type, ignoring case: "safety"
            // gives 1 and "quality" gives 2. A missing value, read with default "", or any other
            // value leaves the object type unset.
            if (sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("safety")) {
               request.setObjectType(1);
            } else if(sharedpreferences.getString("ncr_type", "").equalsIgnoreCase("quality")) {
                request.setObjectType(2);
            }
        }
        // An empty string skips the order id. Otherwise Integer.parseInt runs before the request
        // is queued, so "125" sends 125, while "12a" throws NumberFormatException to the caller
        // and nothing is sent. A null argument throws at equalsIgnoreCase.
        if(!ss_order_id.equalsIgnoreCase(""))
        {
            request.setOrderId(Integer.parseInt(ss_order_id));
        }

        // enqueue returns at once; the template or the error reaches the view later through one of
        // the two callbacks below.
        apiService.getAPI().getNumberingTemplateResponseCall(request).enqueue(new Callback<NumberingTemplateResponse>() {
            @Override
            public void onResponse(Call<NumberingTemplateResponse> call, Response<NumberingTemplateResponse> response) {
                NumberingTemplateResponse numberingTemplateResponse = response.body();
                // Retrofit leaves body() null for non-2xx status codes, so HTTP errors land here.
                // response.message() is the HTTP reason text shown in the toast, while the view
                // receives the fixed text "No Internet".
                if (numberingTemplateResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // These are separate ifs, not an else-if chain, but strFrom holds a single
                    // tag, so at most one of them fires.
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.createNumberingTemplateError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.createNumberingTemplateError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.createNumberingTemplateError("No Internet");
                    }
                } else {
                    // The whole response object is handed to the view; this presenter reads none
                    // of its fields.
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.createNumberingTemplate(numberingTemplateResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.createNumberingTemplate(numberingTemplateResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.createNumberingTemplate(numberingTemplateResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<NumberingTemplateResponse> call, Throwable t) {
                // IllegalStateException failures produce no toast, but the waiting screen still
                // gets its error callback.
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(strFrom.equalsIgnoreCase("Create"))
                {
                    createSnagView.createNumberingTemplateError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateIssue"))
                {
                    createIssueView.createNumberingTemplateError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateNcr"))
                {
                    createNcrView.createNumberingTemplateError("No Internet");
                }
            }
        });
    }

    /**
     * Loads the defect category list, sending only the token. Every tag except "FixedByDialog" has
     * a branch. The create screens get their create-prefixed callbacks and the three edit tabs get
     * their get-prefixed ones, each with the full DataResponse.
     */
    public void getDefectCategoryPre()
    {
        DataRequest dataRequest = new DataRequest();
        dataRequest.setToken(Token);
        apiService.getNucleusAPI().getDefectCategoryList(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                // A missing body takes the same toast-then-error route as in
                // getNumberingTemplatePre and reaches whichever of the six views matches strFrom.
                if (dataResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.createDefectCategoryError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.createDefectCategoryError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.createDefectCategoryError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getDefectCategoryError("No Internet");
                    }

                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        issueEditTab1View.getDefectCategoryError("No Internet");
                    }

                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        ncrEditTab1View.getDefectCategoryError("No Internet");
                    }
                } else {
                    // Success passes the whole DataResponse unchanged to the matching view; the
                    // branch order here matches the error branch above.
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.createDefectCategoryResponse(dataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.createDefectCategoryResponse(dataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.createDefectCategoryResponse(dataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getDefectCtegoryResponse(dataResponse);
                    }

                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        issueEditTab1View.getDefectCategoryResponse(dataResponse);
                    }

                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        ncrEditTab1View.getDefectCategoryResponse(dataResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Same rule as the other requests: an IllegalStateException gets no toast, but
                // still the callback.
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // The failure dispatch covers the same six tags as the null-body branch, so every
                // screen that can start this request hears back once, whichever way the call ends.
                if(strFrom.equalsIgnoreCase("Create"))
                {
                    createSnagView.createDefectCategoryError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateIssue"))
                {
                    createIssueView.createDefectCategoryError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateNcr"))
                {
                    createNcrView.createDefectCategoryError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Edit"))
                {
                    editSnagView.getDefectCategoryError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Issue Edit"))
                {
                    issueEditTab1View.getDefectCategoryError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Ncr Edit"))
                {
                    ncrEditTab1View.getDefectCategoryError("No Internet");
                }
            }
        });
    }

    /**
     * Loads one master list by sending a single MASTER_ID property with value 50, plus the token.
     * Only "Create" and "Edit" receive a result. The create screen gets
     * dataResponse.getDataList(), while the edit tab gets the whole DataResponse.
     */
    public void getDisciplinePre()
    {
        DataRequest dataRequest = new DataRequest();
        ArrayList<NucleusObjectProperties> objectProperties = new ArrayList<>();
        NucleusObjectProperties nop = new NucleusObjectProperties();
        nop.setPROPERTY("MASTER_ID");
        nop.setPROPERTY_VALUE(50);
        // The request carries its object properties as a list; here the list holds exactly this
        // one entry.
        objectProperties.add(nop);
        dataRequest.setObjectProperties(objectProperties);
        dataRequest.setToken(Token);
        apiService.getNucleusAPI().getMaster(dataRequest).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse dataResponse = response.body();
                if (dataResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.getDisciplineError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue") && createSnagView != null)
                    {
                        createSnagView.getDisciplineError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getDisciplineError("No Internet");
                    }
                } else {
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.getDisciplineResponse(dataResponse.getDataList());
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getDisciplineResposne(dataResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // IllegalStateException skips the toast, as in the other requests. Afterwards only
                // "Create" and "Edit" receive the error, matching the tags handled on success.
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(strFrom.equalsIgnoreCase("Create"))
                {
                    createSnagView.getDisciplineError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Edit"))
                {
                    editSnagView.getDisciplineError("No Internet");
                }
            }
        });
    }

    /**
     * Fetches details for the user name passed in, which goes straight to getUserDetailsCall. Six
     * tags are served. The issue and NCR edit tabs use getUserDetailsResponse and
     * getUserDetailsError; the other four views use getUserDetailResponseView and
     * getUserDetailResponseError.
     */
    public void getUserDetailsPre(String s_user)
    {
        // Writes a fixed debug line under the tag "Hello" each time the method runs.
        Log.d("Hello","Hi");
        apiService.getAPI().getUserDetailsCall(s_user).enqueue(new Callback<GetUserDetailsResponse>() {
            @Override
            public void onResponse(Call<GetUserDetailsResponse> call, Response<GetUserDetailsResponse> response) {
                GetUserDetailsResponse getUserDetailsResponse = response.body();
                if (getUserDetailsResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());

                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.getUserDetailResponseError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.getUserDetailResponseError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.getUserDetailResponseError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getUserDetailResponseError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        issueEditTab1View.getUserDetailsError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        ncrEditTab1View.getUserDetailsError("No Internet");
                    }
                } else {
                    // Success dispatch mirrors the error branch above tag for tag, passing the
                    // GetUserDetailsResponse unchanged.
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.getUserDetailResponseView(getUserDetailsResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.getUserDetailResponseView(getUserDetailsResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.getUserDetailResponseView(getUserDetailsResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getUserDetailResponseView(getUserDetailsResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        issueEditTab1View.getUserDetailsResponse(getUserDetailsResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        ncrEditTab1View.getUserDetailsResponse(getUserDetailsResponse);
                    }
                }

            }

            @Override
            public void onFailure(Call<GetUserDetailsResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // The failure dispatch repeats the same six tags, so a screen waiting on user
                // details always gets either a response or an error callback.
                if(strFrom.equalsIgnoreCase("Create"))
                {
                    createSnagView.getUserDetailResponseError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateIssue"))
                {
                    createIssueView.getUserDetailResponseError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateNcr"))
                {
                    createNcrView.getUserDetailResponseError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Edit"))
                {
                    editSnagView.getUserDetailResponseError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Issue Edit"))
                {
                    issueEditTab1View.getUserDetailsError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Ncr Edit"))
                {
                    ncrEditTab1View.getUserDetailsError("No Internet");
                }
            }
        });
    }

    /**
     * Builds and sends one new snag. The arguments go into a SnagHeader; attachments become
     * SnagImage entries, document ids become SnagDocument entries and uploaded temp files become
     * SnagFile entries. All of these are wrapped with the three user lists in a single SnagList
     * with PROCESS_ID 1 inside a SnagListRequest. The result always goes to createSnagView,
     * whatever strFrom holds.
     */
    public void getCreateSnagPre( int operation_id, String s_order_id,
                                   String s_snag_ref_no,
                                   String s_snag_disc,int defect_catId,
                                   int  i_discp_id, int i_area_id,
                                   String s_location, int orig_id,
                                   String s_created, String s_target_date, String s_remarks,
                                  int severity_id, List<SnagResolveUser> resolverUserList,
                                  List<SnagNotificationUser> notificationUserList,
                                  List<SnagClosureUser>closureUserList,List<SnagStatusFiles> attachmentFilesList,
                                  List<Integer> documentList,List<SnagStatusFiles>diskFileDetailList,
                                   Integer approver_id)
    {
        SnagListRequest request = new SnagListRequest();
        request.setToken(Token);

        SnagHeader snagHeader=  new SnagHeader();
        // operation_id is copied as given. Each child entry below gets its own fixed operation id:
        // 9 for images, 11 for documents and 13 for files.
        snagHeader.setOPERATION_ID(operation_id);
        // A null or empty order id leaves ORDER_ID unset. Otherwise Integer.valueOf parses it, so
        // "42" sends 42, and a non-numeric string throws NumberFormatException before any request
        // is made.
        if(s_order_id!=null)
        {
            if(!s_order_id.equalsIgnoreCase(""))
            {
                snagHeader.setORDER_ID(Integer.valueOf(s_order_id));
            }
        }
        snagHeader.setSNAG_REF_NO(s_snag_ref_no);
        snagHeader.setSNAG_DESCRIPTION(s_snag_disc);
        // Zero is treated as no defect category, so DEFECT_CATEGORY_ID is left unset instead of
        // being set to 0.
        if(defect_catId != 0 )
        {
            snagHeader.setDEFECT_CATEGORY_ID(defect_catId);
        }
        // The mapping is positional: i_discp_id fills ORIGIN_ID and orig_id fills SNAG_PRIORITY,
        // so callers must keep this argument order.
        snagHeader.setORIGIN_ID(i_discp_id);
        snagHeader.setORD_AREA_ID(i_area_id);
        snagHeader.setSNAG_LOCATION(s_location);
        snagHeader.setSNAG_PRIORITY(orig_id);
        snagHeader.setCREATED_ON(s_created);
        snagHeader.setTARGET_DATE(s_target_date);
        snagHeader.setSNAG_REMARKS(s_remarks);
        snagHeader.setSEVERITY(severity_id);
        // approver_id is an Integer and is stored as given, null included.
        snagHeader.setAPPROVER(approver_id);

        // Each attachment becomes one SnagImage with SNAG_ID 0, FILE_ID taken from the attachment,
        // a null IMAGE_TYPE and the bare file name. A null attachmentFilesList yields an empty
        // image list rather than an error.
        List<SnagImage> snagImagesList= new ArrayList<>();
        if(attachmentFilesList!=null)
        {
            for (int m = 0; m < attachmentFilesList.size(); m++) {


                // getFileName() must be non-null; a null path throws NullPointerException at
                // replaceAll, and the request is never built. The disk-file loop below has the
                // same rule.
                String filePath = attachmentFilesList.get(m).getFileName();

                // Convert backslashes in the path to forward slashes

                filePath = filePath.replaceAll("\\\\", "/");
                // After the slashes are converted, File.getName() returns the text after the last
                // "/". For example, "C:\site\crack.jpg" becomes "C:/site/crack.jpg" and the stored
                // name is "crack.jpg". Android's File splits only on "/", so without the
                // conversion the whole path would become the name.
                File newFile = new File(filePath);
                SnagImage snagImage =   new SnagImage();
                snagImage.setOPERATION_ID(9);
                snagImage.setSNAG_ID(0);
                snagImage.setFILE_ID(attachmentFilesList.get(m).getFileId());
                snagImage.setIMAGE_TYPE(null);
                snagImage.setORIGINAL_FILE_NAME(newFile.getName());
                byte[] bdata = new byte[(int) newFile.length()];
                try {
                    FileInputStream fin = new FileInputStream(newFile);
                    fin.read(bdata);
                    fin.close();
                    Base64.encodeToString(bdata, Base64.NO_WRAP);
                } catch (Exception e) {
                    Log.d("e",e.getMessage());
                }
                // The image entry is added whether or not the read above succeeded, because the
                // catch only logs. The list therefore ends with one entry per attachment, in input
                // order.
                snagImagesList.add(snagImage);
            }
        }


        // Each document id becomes a SnagDocument with SNAG_ID 0 and OPERATION_ID 11, in list
        // order; for example, ids [5, 8] give two entries. A null documentList leaves this list
        // empty.
        List<SnagDocument> snagDocList= new ArrayList<>();

        if(documentList!=null)
        {
            for (int n = 0; n < documentList.size(); n++) {
                SnagDocument document = new SnagDocument();
                document.setIDOC_ID(documentList.get(n));
                document.setSNAG_ID(0);
                document.setOPERATION_ID(11);
                snagDocList.add(document);
            }

        }

        List<SnagFile> snagFilesList= new ArrayList<>();



        // Each disk file becomes a SnagFile with SNAG_ID 0, FILE_ID 0 and OPERATION_ID 13, named
        // from its converted path in the same way as the images.
        if(diskFileDetailList!=null)
        {
            for(int m=0;m<diskFileDetailList.size();m++){
                String filePath = diskFileDetailList.get(m).getFileName();
                // Convert backslashes in the path to forward slashes
                filePath = filePath.replaceAll("\\\\", "/");
                File newFile = new File(filePath);
                SnagFile snagFile =   new SnagFile();
                snagFile.setOPERATION_ID(13);
                snagFile.setSNAG_ID(0);
                snagFile.setFILE_ID(0);
                snagFile.setORIGINAL_FILE_NAME(newFile.getName());
                // The temp URL is the "tempUrl_Formated" preference followed by the file's temp
                // name: prefix "P/" and temp name "abc.pdf" give "P/abc.pdf". If the preference is
                // missing, the prefix is "" and only the temp name remains.
                snagFile.setTEMP_FILE_URL(sharedpreferences.getString("tempUrl_Formated","")+diskFileDetailList.get(m).getTempFileName());
                snagFilesList.add(snagFile);
            }
        }


        // The three user lists are passed through as received, while the three lists built above
        // are always non-null, though possibly empty. The request holds exactly this one SnagList.
        SnagList snagList = new SnagList();
        snagList.setSnagHeader(snagHeader);
        snagList.setSnagResolveUsers(resolverUserList);
        snagList.setSnagNotificationUsers(notificationUserList);
        snagList.setSnagClosureUsers(closureUserList);
        snagList.setSnagImages(snagImagesList);
        snagList.setSnagDocuments(snagDocList);
        snagList.setSnagFiles(snagFilesList);
        snagList.setPROCESS_ID(1);

        List<SnagList> snagLists = new ArrayList<>();
        snagLists.add(snagList);

        request.setSnagLists(snagLists);

        Gson gson = new Gson();
        String json = gson.toJson(request);

        // The null-body branch and onFailure both call createSnagView's create-snag error method,
        // and success hands it the ProcessResponse; none of these checks strFrom.
        apiService.getNucleusAPI().getCreateSnag(request).enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();
                if (processResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createSnagView.getCreateSnagResponseError("No Internet");
                } else {
                    createSnagView.getCreateSnagResponseView(processResponse);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createSnagView.getCreateSnagResponseError("No Internet");
            }
        });
    }


    /**
     * Requests master data with master id 90, the criteria text "ORIGIN =3" and the token. Create
     * screens receive it through getNewDisciplineResponse or getNewDisciplineError, and the three
     * edit tabs through their master-data methods.
     */
    public void getMasterDataPre()
    {
        GetMasterDataRequest request = new GetMasterDataRequest();
        request.setMasterId(90);
        request.setCriteria("ORIGIN =3");
        request.setToken(Token);
        apiService.getNucleusAPI().getMasterData(request).enqueue(new Callback<GetMasterDataResponse>() {
            @Override
            public void onResponse(Call<GetMasterDataResponse> call, Response<GetMasterDataResponse> response) {
                GetMasterDataResponse getMasterDataResponse = response.body();
                // The same six tags are handled in the null-body, success and failure branches, so
                // each of these screens gets exactly one callback per request; "FixedByDialog"
                // gets none.
                if (getMasterDataResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.getNewDisciplineError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.getNewDisciplineError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.getNewDisciplineError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getMasterDataError("No Internet");
                    }

                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        issueEditTab1View.getmasterDataError("No Internet");
                    }

                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        ncrEditTab1View.getmasterDataError("No Internet");
                    }

                } else {
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        createSnagView.getNewDisciplineResponse(getMasterDataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        createIssueView.getNewDisciplineResponse(getMasterDataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        createNcrView.getNewDisciplineResponse(getMasterDataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        editSnagView.getMasterDataResponse(getMasterDataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        issueEditTab1View.getmasterDataResponse(getMasterDataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        ncrEditTab1View.getmasterDataResponse(getMasterDataResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetMasterDataResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(strFrom.equalsIgnoreCase("Create"))
                {
                    createSnagView.getNewDisciplineError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateIssue"))
                {
                    createIssueView.getNewDisciplineError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("CreateNcr"))
                {
                    createNcrView.getNewDisciplineError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Edit"))
                {
                    editSnagView.getMasterDataError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Issue Edit"))
                {
                    issueEditTab1View.getmasterDataError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Ncr Edit"))
                {
                    ncrEditTab1View.getmasterDataError("No Internet");
                }
            }
        });
    }

    /**
     * Loads a user list for one picker. fromTab names the picker and decides both the project
     * filter and which view method receives the result. The request always carries the token,
     * login name and server id, and a null fromTab throws NullPointerException before anything is
     * sent.
     */
    public void getUsersPreSnag(final String fromTab, String ss_project_id)
    {

        UserListRequest userListRequest = new UserListRequest();
        userListRequest.setToken(Token);
        userListRequest.setLoginName(Str_User);
        userListRequest.setServerId(serverId);

        // Fixed-by pickers obey the "userProjCheckd" preference. When it is "true", or absent,
        // since the default is "true", a non-empty project id is sent; "false" or any other value
        // sends no project. Other pickers send the project whenever the id is non-empty. For
        // example, "snag_notify" with "17" sends 17, while "snag_fixedby" with the preference
        // "false" sends none.
        if (fromTab.equalsIgnoreCase("snag_fixedby") || fromTab.equalsIgnoreCase("ncr_fixedby") || fromTab.equalsIgnoreCase("issue_fixedby") )
        {

            String projectfilter = sharedpreferences.getString("userProjCheckd", "true");
            if (projectfilter.equalsIgnoreCase("true")) {
                if (!ss_project_id.equalsIgnoreCase("")) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric project id,
                    // here and in the branch below, before the request is queued.
                    userListRequest.setProjectId(Integer.valueOf(ss_project_id));
                }
            } else if (projectfilter.equalsIgnoreCase("false")) {

            }
        }
        else
        {
            if(!ss_project_id.equalsIgnoreCase(""))
            {
                userListRequest.setProjectId(Integer.valueOf(ss_project_id));
            }
        }

        apiService.getAPI().getUserListresponseCall(userListRequest).enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                UserListResponse userListResponse = response.body();
                if (userListResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // Create screens, including issue and NCR creation, use the "snag_" picker
                    // names. "snag_notify" and "snag_approver" share one error method, while
                    // "snag_fixedby" has its own. A fromTab that matches none of the names leaves
                    // the view without a callback.
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            createSnagView.getSnagFixedByUsersError("No Internet");
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            createSnagView.getSnagUserError("No Internet");

                        }
                        else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            createSnagView.getSnagUserError("No Internet");

                        }
                    }

                    // The fixed-by dialog gets its error whatever fromTab says.
                    if(strFrom.equalsIgnoreCase("FixedByDialog"))
                    {
                        fixedByView.fixedByUsersError("No Internet");
                    }

                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            createIssueView.getFixedByUsersError("No Internet");
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            createIssueView.getUserError("No Internet");

                        }else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            createIssueView.getUserError("No Internet");

                        }
                    }

                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            createNcrView.getFixedByUsersError("No Internet");
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            createNcrView.getUserError("No Internet");

                        }else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            createNcrView.getUserError("No Internet");

                        }
                    }
                    // The snag edit tab keeps notify and approver apart: "snag_notify" goes to
                    // getSnagNotifyUserError and "snag_approver" to getSnagUserError.
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            editSnagView.getSnagFixedByUsersError("No Internet");
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            editSnagView.getSnagNotifyUserError("No Internet");

                        }else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            editSnagView.getSnagUserError("No Internet");

                        }
                    }

                    // The issue and NCR edit tabs expect "issue_" and "ncr_" picker names; a
                    // "snag_" name sent from them reaches no callback.
                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        if(fromTab.equalsIgnoreCase("issue_fixedby"))
                        {
                            issueEditTab1View.getSnagFixedByUsersError("No Internet");
                        }
                        else if(fromTab.equalsIgnoreCase("issue_notify"))
                        {
                            issueEditTab1View.getSnagNotifyUserError("No Internet");
                        }
                        else if(fromTab.equalsIgnoreCase("issue_approver"))
                        {
                            issueEditTab1View.getSnagUserError("No Internet");
                        }
                    }

                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        if(fromTab.equalsIgnoreCase("ncr_fixedby"))
                        {
                            ncrEditTab1View.getSnagFixedByUsersError("No Internet");
                        }
                        else if(fromTab.equalsIgnoreCase("ncr_notify"))
                        {
                            ncrEditTab1View.getSnagNotifyUserError("No Internet");
                        }
                        else if(fromTab.equalsIgnoreCase("ncr_approver"))
                        {
                            ncrEditTab1View.getSnagUserError("No Internet");
                        }
                    }
                }
                else
                {
                    // The success branch follows the same tag and picker matrix as the error
                    // branch above, with each error method replaced by its response counterpart,
                    // which receives the whole UserListResponse.
                    if(strFrom.equalsIgnoreCase("Create"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            createSnagView.getSnagFixedByUsersResponse(userListResponse);
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            createSnagView.getSnagUserResponse(userListResponse);

                        }
                        else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            createSnagView.getSnagUserResponse(userListResponse);

                        }
                    }

                    // fixedByView receives every successful list, regardless of fromTab.
                    if(strFrom.equalsIgnoreCase("FixedByDialog"))
                    {
                        fixedByView.fixedByUsersResponse(userListResponse);
                    }

                    if(strFrom.equalsIgnoreCase("CreateIssue"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            createIssueView.getFixedByUsersResponse(userListResponse);
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            createIssueView.getUserResponse(userListResponse);

                        }else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            createIssueView.getUserResponse(userListResponse);

                        }
                    }

                    if(strFrom.equalsIgnoreCase("CreateNcr"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            createNcrView.getFixedByUsersResponse(userListResponse);
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            createNcrView.getUserResponse(userListResponse);

                        }else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            createNcrView.getUserResponse(userListResponse);

                        }
                    }
                    if(strFrom.equalsIgnoreCase("Edit"))
                    {
                        if(fromTab.equalsIgnoreCase("snag_fixedby"))
                        {
                            editSnagView.getSnagFixedByUsersResponse(userListResponse);
                        }else
                        if(fromTab.equalsIgnoreCase("snag_notify"))
                        {
                            editSnagView.getSnagNotifyUserResponse(userListResponse);

                        }
                        else
                        if(fromTab.equalsIgnoreCase("snag_approver"))
                        {
                            editSnagView.getSnagUserResponse(userListResponse);

                        }
                    }

                    if(strFrom.equalsIgnoreCase("Issue Edit"))
                    {
                        if(fromTab.equalsIgnoreCase("issue_fixedby"))
                        {
                            issueEditTab1View.getSnagFixedByUsersResponse(userListResponse);
                        }else
                        if(fromTab.equalsIgnoreCase("issue_notify"))
                        {
                            issueEditTab1View.getSnagNotifyUserResponse(userListResponse);

                        }
                        else
                        if(fromTab.equalsIgnoreCase("issue_approver"))
                        {
                            issueEditTab1View.getSnagUserResponse(userListResponse);

                        }
                    }

                    if(strFrom.equalsIgnoreCase("Ncr Edit"))
                    {
                        if(fromTab.equalsIgnoreCase("ncr_fixedby"))
                        {
                            ncrEditTab1View.getSnagFixedByUsersResponse(userListResponse);
                        }else
                        if(fromTab.equalsIgnoreCase("ncr_notify"))
                        {
                            ncrEditTab1View.getSnagNotifyUserResponse(userListResponse);

                        }
                        else
                        if(fromTab.equalsIgnoreCase("ncr_approver"))
                        {
                            ncrEditTab1View.getSnagUserResponse(userListResponse);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                // An IllegalStateException gets no toast, but still the callback.
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // Failure repeats the matrix once more, so every picker that can receive a list
                // can also receive its error. When adding a picker name, keep all three copies in
                // step.
                if(strFrom.equalsIgnoreCase("Create"))
                {
                    if(fromTab.equalsIgnoreCase("snag_fixedby"))
                    {
                        createSnagView.getSnagFixedByUsersError("No Internet");
                    }else
                    if(fromTab.equalsIgnoreCase("snag_notify"))
                    {
                        createSnagView.getSnagUserError("No Internet");

                    }
                    else
                    if(fromTab.equalsIgnoreCase("snag_approver"))
                    {
                        createSnagView.getSnagUserError("No Internet");

                    }
                }
                if(strFrom.equalsIgnoreCase("FixedByDialog"))
                {
                    fixedByView.fixedByUsersError("No Internet");
                }

                if(strFrom.equalsIgnoreCase("CreateIssue"))
                {
                    if(fromTab.equalsIgnoreCase("snag_fixedby"))
                    {
                        createIssueView.getFixedByUsersError("No Internet");
                    }else
                    if(fromTab.equalsIgnoreCase("snag_notify"))
                    {
                        createIssueView.getUserError("No Internet");

                    }
                    else
                    if(fromTab.equalsIgnoreCase("snag_approver"))
                    {
                        createIssueView.getUserError("No Internet");

                    }
                }

                if(strFrom.equalsIgnoreCase("CreateNcr"))
                {
                    if(fromTab.equalsIgnoreCase("snag_fixedby"))
                    {
                        createNcrView.getFixedByUsersError("No Internet");
                    }else
                    if(fromTab.equalsIgnoreCase("snag_notify"))
                    {
                        createNcrView.getUserError("No Internet");

                    }
                    else
                    if(fromTab.equalsIgnoreCase("snag_approver"))
                    {
                        createNcrView.getUserError("No Internet");

                    }
                }
                if(strFrom.equalsIgnoreCase("Edit"))
                {
                    if(fromTab.equalsIgnoreCase("snag_fixedby"))
                    {
                        editSnagView.getSnagFixedByUsersError("No Internet");
                    }else
                    if(fromTab.equalsIgnoreCase("snag_notify"))
                    {
                        editSnagView.getSnagNotifyUserError("No Internet");

                    }
                    else
                    if(fromTab.equalsIgnoreCase("snag_approver"))
                    {
                        editSnagView.getSnagUserError("No Internet");

                    }
                }


                if(strFrom.equalsIgnoreCase("Issue Edit"))
                {
                    if(fromTab.equalsIgnoreCase("issue_fixedby"))
                    {
                        issueEditTab1View.getSnagFixedByUsersError("No Internet");
                    }
                    else if(fromTab.equalsIgnoreCase("issue_notify"))
                    {
                        issueEditTab1View.getSnagNotifyUserError("No Internet");
                    }
                    else if(fromTab.equalsIgnoreCase("issue_approver"))
                    {
                        issueEditTab1View.getSnagUserError("No Internet");
                    }
                }

                if(strFrom.equalsIgnoreCase("Ncr Edit"))
                {
                    if(fromTab.equalsIgnoreCase("ncr_fixedby"))
                    {
                        ncrEditTab1View.getSnagFixedByUsersError("No Internet");
                    }
                    else if(fromTab.equalsIgnoreCase("ncr_notify"))
                    {
                        ncrEditTab1View.getSnagNotifyUserError("No Internet");
                    }
                    else if(fromTab.equalsIgnoreCase("ncr_approver"))
                    {
                        ncrEditTab1View.getSnagUserError("No Internet");
                    }
                }
            }
        });
    }


    /**
     * Loads the snag groups for an order, filtering by a single ORDER_ID property. Results go to
     * createSnagView only, whatever strFrom holds.
     */
    public void getSnagGroupListPre(String ss_order_id)
    {
        GetSnagGroupListRequest request = new GetSnagGroupListRequest();

        ObjectProperty objectProperty=  new ObjectProperty();
        objectProperty.setPROPERTY("ORDER_ID");
        // With an empty order id the ORDER_ID property is still sent, but without a value. A
        // non-numeric id throws NumberFormatException from Integer.valueOf, and a null one throws
        // at equalsIgnoreCase.
        if(!ss_order_id.equalsIgnoreCase(""))
        {
            objectProperty.setPROPERTYVALUE(Integer.valueOf(ss_order_id));
        }
        List<ObjectProperty> objectProperties = new ArrayList<>();
        objectProperties.add(objectProperty);
        request.setObjectProperties(objectProperties);

        request.setToken(Token);
        apiService.getNucleusAPI().getSnagGroupList(request).enqueue(new Callback<GetSnagGroupListResponse>() {
            @Override
            public void onResponse(Call<GetSnagGroupListResponse> call, Response<GetSnagGroupListResponse> response) {
                GetSnagGroupListResponse getSnagGroupListResponse = response.body();
                if (getSnagGroupListResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // An empty body and a failure both end in getSnagGroupListError, so the group
                    // picker gets exactly one callback per call.
                    createSnagView.getSnagGroupListError("No Internet");
                } else {
                    createSnagView.getSnagGroupListResp(getSnagGroupListResponse);
                }
            }

            @Override
            public void onFailure(Call<GetSnagGroupListResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createSnagView.getSnagGroupListError("No Internet");
            }
        });
    }

    /**
     * Loads the details of one snag group by sending a single SNAG_GROUP_ID property set to
     * snag_groupId, which is passed through unchanged, even when null. As with the group list,
     * results go to createSnagView only.
     */
    public void getSnagGroupDetailsPre(Integer snag_groupId)
    {
        GetSnagGroupDetailsRequest request = new GetSnagGroupDetailsRequest();

        List<ObjectProperty> objectProperties = new ArrayList<>();

        ObjectProperty objectProperty=  new ObjectProperty();
        objectProperty.setPROPERTY("SNAG_GROUP_ID");
        objectProperty.setPROPERTYVALUE(snag_groupId);

        objectProperties.add(objectProperty);
        request.setObjectProperties(objectProperties);

        request.setToken(Token);
        apiService.getNucleusAPI().getSnagGroupDetails(request).enqueue(new Callback<GetSnagGroupDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSnagGroupDetailsResponse> call, Response<GetSnagGroupDetailsResponse> response) {
                GetSnagGroupDetailsResponse getSnagGroupDetailsResponse = response.body();
                if (getSnagGroupDetailsResponse == null)
                {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // The toast shows the HTTP reason text, while the view still receives the
                    // fixed "No Internet" text, the same as for a failed call.
                    createSnagView.getSnagGroupDetailsError("No Internet");
                } else {
                    createSnagView.getSnagGroupDetailsResp(getSnagGroupDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<GetSnagGroupDetailsResponse> call, Throwable t) {
                if (t instanceof IllegalStateException) {
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createSnagView.getSnagGroupDetailsError("No Internet");
            }
        });
    }
}
