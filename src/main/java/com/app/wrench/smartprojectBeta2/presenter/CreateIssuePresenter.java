/*
 * Builds and sends the create-issue request, and loads issue groups and their details, for the
 * issue creation screen. The constructor keeps the view and reads login, token and server id once
 * from the "mypref" preferences. getCreateIssuePre turns its many form values into one IssueHeader
 * plus image, document and file lists, wraps them in a single IssueList and posts it through the
 * Nucleus API. The two group methods each send a single ORDER_ID or ISSUE_GROUP_ID property. All
 * three callbacks pass the parsed body to the view or report a "No Internet" error, toasting for
 * null bodies and for any failure other than IllegalStateException.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagStatusPage.SnagStatusFiles;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueDocument;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueFile;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.IssueList.IssueResolveUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.GetSnagGroupListResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.ObjectProperty;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CreateIssueView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateIssuePresenter extends CustomPresenter {


    /**
     * Receives every success and error callback; set once in the constructor and never
     * null-checked.
     */
    private CreateIssueView createIssueView;
    String strFrom;

    public CreateIssuePresenter(CreateIssueView createIssueView) {
        this.createIssueView = createIssueView;
        // Created only while the inherited field is still null; otherwise the existing client is
        // reused.
        if (apiService == null) {
            apiService = new ApiService();
        }
        commonService = new CommonService();
        // Read once here; absent keys give null strings and a server id of -1. The
        // "tempUrl_Formated" key is read later, at call time, from this same preferences object.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        strFrom = "CreateIssue";
    }


    /**
     * The two SnagStatusFiles lists play different parts: snagStatusFilesList becomes IssueImage
     * entries and snagStatusFiles becomes IssueFile entries with temporary URLs, while the three
     * user lists are passed into the IssueList as given.
     */
    public void getCreateIssuePre(int operation_id, String order_id, String snag_num, String snag_desc, int defect_cat_id, int discipline_id, int area_id, String location, int priority, String created_date, String target_date, String remarks, int severity, List<IssueResolveUser> issueResolveUserList, List<IssueNotificationUser> issueNotificationUserList, List<IssueClosureUser> issueClosureUsers, List<SnagStatusFiles> snagStatusFilesList, List<Integer> doc_ids, List<SnagStatusFiles> snagStatusFiles, Integer approver_id) {
        IssueListRequest createIssueRequest = new IssueListRequest();
        createIssueRequest.setToken(Token);

        IssueHeader issueH = new IssueHeader();
        issueH.setOPERATION_ID(operation_id);
        // ORDER_ID stays unset for null or empty text; otherwise Integer.valueOf needs a decimal
        // integer, so "105" becomes 105 but "A105" throws NumberFormatException before any request
        // is sent.
        if (order_id != null && !order_id.equalsIgnoreCase("")) {
            issueH.setORDER_ID(Integer.valueOf(order_id));
        }

        issueH.setISSUE_REF_NO(snag_num);
        issueH.setISSUE_DESCRIPTION(snag_desc);
        // Zero means no category and leaves DEFECT_CATEGORY_ID unset, whereas discipline, area,
        // priority and severity are copied even when zero.
        if (defect_cat_id != 0) {
            issueH.setDEFECT_CATEGORY_ID(defect_cat_id);
        }

        issueH.setORIGIN_ID(discipline_id);
        issueH.setORD_AREA_ID(area_id);
        issueH.setISSUE_LOCATION(location);
        issueH.setISSUE_PRIORITY(priority);
        issueH.setCREATED_ON(created_date);
        issueH.setTARGET_DATE(target_date);
        issueH.setISSUE_REMARKS(remarks);
        issueH.setSEVERITY(severity);
        issueH.setAPPROVER(approver_id);


        // A null snagStatusFilesList gives an empty image list rather than null; each entry gets
        // operation id 9, issue id 0 and the caller's file id.
        List<IssueImage> imageList = new ArrayList<>();
        if (snagStatusFilesList != null) {
            for (int i = 0; i < snagStatusFilesList.size(); i++) {
                // getFileName must not be null. Backslashes become slashes so File.getName keeps
                // only the last segment, e.g. "C:\pics\crack.jpg" becomes "C:/pics/crack.jpg" and
                // then "crack.jpg".
                String fName = snagStatusFilesList.get(i).getFileName().replaceAll("\\\\", "/");
                String str_filePath = fName;
                String strBase64Image = "";
                File fileobj = new File(str_filePath);
                IssueImage issueImage = new IssueImage();
                issueImage.setOPERATION_ID(9);
                issueImage.setISSUE_ID(0);
                issueImage.setFILE_ID(snagStatusFilesList.get(i).getFileId());
                issueImage.setIMAGE_TYPE(null);
                issueImage.setORIGINAL_FILE_NAME(fileobj.getName());
                byte[] bytes = new byte[(int) fileobj.length()];
                try {
                    FileInputStream imageInFile = new FileInputStream(fileobj);
                    imageInFile.read(bytes);
                    imageInFile.close();
                    strBase64Image = Base64.encodeToString(bytes, Base64.NO_WRAP);

                } catch (Exception e) {
                    Log.d("e", e.getMessage());
                }
                imageList.add(issueImage);
            }
        }
        // Each document id becomes an IssueDocument with operation id 11 and issue id 0, kept in
        // the order given; a null list gives an empty one.
        List<IssueDocument> doc_list = new ArrayList<>();
        if (doc_ids != null) {
            for (int i = 0; i < doc_ids.size(); i++) {
                IssueDocument issueDocument = new IssueDocument();

                issueDocument.setIDOC_ID(doc_ids.get(i));
                issueDocument.setISSUE_ID(0);
                issueDocument.setOPERATION_ID(11);
                doc_list.add(issueDocument);
            }
        }

        // These entries point at uploaded files by URL rather than by id, so FILE_ID is 0 and the
        // operation id is 13.
        List<IssueFile> issue_file_list = new ArrayList<>();
        if (snagStatusFiles != null) {
            for (int i = 0; i < snagStatusFiles.size(); i++) {
                String fName = snagStatusFiles.get(i).getFileName().replaceAll("\\\\", "/");
                String str_filePath = fName;
                File fileobj = new File(str_filePath);
                IssueFile issue_file = new IssueFile();
                issue_file.setOPERATION_ID(13);
                issue_file.setISSUE_ID(0);
                issue_file.setFILE_ID(0);
                issue_file.setORIGINAL_FILE_NAME(fileobj.getName());
                // The URL is the "tempUrl_Formated" preference followed by the temp file name, so
                // prefix P and name "n.png" give P + "n.png"; with the preference absent only the
                // bare name is sent.
                issue_file.setTEMP_FILE_URL(sharedpreferences.getString("tempUrl_Formated", "") + snagStatusFiles.get(i).getTempFileName());
                issue_file_list.add(issue_file);
            }
        }
        IssueList issuelist = new IssueList();
        issuelist.setIssueHeader(issueH);
        issuelist.setIssueResolveUsers(issueResolveUserList);
        issuelist.setIssueNotificationUsers(issueNotificationUserList);
        issuelist.setIssueClosureUsers(issueClosureUsers);
        issuelist.setIssueImages(imageList);
        issuelist.setIssueDocuments(doc_list);
        issuelist.setIssueFiles(issue_file_list);
        // The request always holds exactly one IssueList, even though the field takes a list.
        issuelist.setPROCESS_ID(1);

        List<IssueList> issueLists = new ArrayList<>();
        issueLists.add(issuelist);

        createIssueRequest.setIssueLists(issueLists);

        Call<ProcessResponse> createapi = apiService.getNucleusAPI().getCreateIssue(createIssueRequest);
        createapi.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status; the status text is
                // toasted and the view receives the error instead of a response.
                if (processResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createIssueView.getCreateIssueResponseError("No Internet");
                } else {
                    createIssueView.getCreateIssueResponseView(processResponse);
                }

            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // IllegalStateException failures show no toast, but the view still gets the
                // error callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createIssueView.getCreateIssueResponseError("No Internet");
            }
        });
    }

    /**
     * order_id must not be null, since equalsIgnoreCase is called on it; empty text sends ORDER_ID
     * with no value, and non-numeric text throws NumberFormatException.
     */
    public void getIssueGroupListPre(String order_id) {
        GetSnagGroupListRequest getSnagGroupListRequest = new GetSnagGroupListRequest();
        ObjectProperty objectProperty = new ObjectProperty();

        objectProperty.setPROPERTY("ORDER_ID");
        if (!order_id.equalsIgnoreCase(""))
            objectProperty.setPROPERTYVALUE(Integer.valueOf(order_id));

        List<ObjectProperty> objectPropertyList = new ArrayList<>();
        objectPropertyList.add(objectProperty);

        getSnagGroupListRequest.setObjectProperties(objectPropertyList);
        getSnagGroupListRequest.setToken(Token);

        Call<GetSnagGroupListResponse> getSnagGroupListResponseCall = apiService.getNucleusAPI().getIssueGroupList(getSnagGroupListRequest);
        getSnagGroupListResponseCall.enqueue(new Callback<GetSnagGroupListResponse>() {
            @Override
            public void onResponse(Call<GetSnagGroupListResponse> call, Response<GetSnagGroupListResponse> response) {
                GetSnagGroupListResponse getSnagGroupListResponse = response.body();
                if (getSnagGroupListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createIssueView.getIssueGroupListError("No Internet");
                } else {
                    createIssueView.getIssueGroupListResp(getSnagGroupListResponse);
                }
            }

            @Override
            public void onFailure(Call<GetSnagGroupListResponse> call, Throwable t) {
                // Same rule as in getCreateIssuePre: an IllegalStateException skips the toast and
                // stack trace but still reaches the view's error callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                createIssueView.getIssueGroupListError("No Internet");
            }
        });
    }

    /**
     * Loads one group's details using a single ISSUE_GROUP_ID property built from snagGroup_id.
     */
    public void getIssueGroupDetailsPre(Integer snagGroup_id) {
        GetSnagGroupDetailsRequest getSnagGroupDetailsRequest = new GetSnagGroupDetailsRequest();
        List<ObjectProperty> objectPropertyList1 = new ArrayList<>();
        ObjectProperty objectProperty1 = new ObjectProperty();
        objectProperty1.setPROPERTY("ISSUE_GROUP_ID");
        objectProperty1.setPROPERTYVALUE(snagGroup_id);

        objectPropertyList1.add(objectProperty1);
        getSnagGroupDetailsRequest.setObjectProperties(objectPropertyList1);
        getSnagGroupDetailsRequest.setToken(Token);

        Call<GetSnagGroupDetailsResponse> getSnagGroupDetailsResponseCall = apiService.getNucleusAPI().getIssueGroupDetails(getSnagGroupDetailsRequest);
        getSnagGroupDetailsResponseCall.enqueue(new Callback<GetSnagGroupDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSnagGroupDetailsResponse> call, Response<GetSnagGroupDetailsResponse> response) {
                GetSnagGroupDetailsResponse getSnagGroupDetailsResponse = response.body();
                if (getSnagGroupDetailsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    createIssueView.getIssueGroupDetailsError("No Internet");
                } else {
                    createIssueView.getIssueGroupDetailsResp(getSnagGroupDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<GetSnagGroupDetailsResponse> call, Throwable t) {
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // The view gets the same "No Internet" string for every failure, so it cannot tell
                // a transport error from an IllegalStateException.
                createIssueView.getIssueGroupDetailsError("No Internet");
            }
        });

    }
}
