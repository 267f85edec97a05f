/*
 * Presenter behind the snag edit tabs and the snag list that sends asynchronous Retrofit requests
 * to fetch one snag's details, save header and user changes, add or delete a snag's documents,
 * files and images, and request file downloads. Each constructor stores one of three views and a
 * strFrom tag. Login name, token and server id are read from shared preferences at construction
 * and copied into requests. getSnagdetails and downloadFiles route their results by strFrom,
 * updateSnagdetails routes by its caller's from string, and updateSnagBasicDetails always reports
 * to the tab-one view. A null response body or a failed call is reported to the view as "No
 * Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagClosureCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagCustomFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagNotificationCustomUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagResolveCustomUsers;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessResponse;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagClosureUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagDocument;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagFile;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagHeader;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagImage;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagList;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagListRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagNotificationUser;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList.SnagResolveUser;
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadfileRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab1View;
import com.app.wrench.smartprojectBeta2.view.SnagEditTab2View;
import com.app.wrench.smartprojectBeta2.view.SnagListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only the view passed to the chosen constructor is set; the other two view fields stay null. Any
 * callback path that reaches a null view would fail, so each method must be used from a presenter
 * built with the view it reports to.
 */
public class SnagEdittab1Presenter extends CustomPresenter {
    SnagEditTab1View snagEditTab1View;
    SnagEditTab2View snagEditTab2View;
    SnagListView snagListView;
    /**
     * Set by every constructor to "Fragment1", "Fragment2" or "SnagList". It is compared with
     * equalsIgnoreCase in callbacks to pick the view, so the three values must stay in step with
     * those comparisons.
     */
    String strFrom = "";
    /**
     * Tab-one constructor, the only one whose view receives the results of updateSnagBasicDetails
     * and the image branches of updateSnagdetails.
     */
    public SnagEdittab1Presenter(SnagEditTab1View snagEditTab1View) {
        this.snagEditTab1View = snagEditTab1View;
        commonService = new CommonService();
        // A new ApiService is built only when the inherited field is still null, so an existing
        // instance is reused.
        if(apiService == null)
            apiService = new ApiService();
        // A missing "Login" or "Token" key leaves the value null, and a missing "ServerId" leaves
        // -1. These values are read once here, so a later login change is not seen by this
        // instance.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "Fragment1";
    }

    /**
     * Tab-two constructor, whose view receives snag details, downloads, and the document and file
     * branches of updateSnagdetails.
     */
    public SnagEdittab1Presenter(SnagEditTab2View snagEditTab2View) {
        this.snagEditTab2View = snagEditTab2View;
        commonService = new CommonService();
        if(apiService == null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "Fragment2";
    }
    /**
     * Snag-list constructor. Only getSnagdetails reports to this view. The download callbacks have
     * no "SnagList" branch, so their results are not delivered here.
     */
    public SnagEdittab1Presenter(SnagListView snagListView) {
        this.snagListView = snagListView;
        commonService = new CommonService();
        if(apiService == null)
            apiService = new ApiService();
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "SnagList";
    }

    /**
     * Sends a DataRequest with a single SNAG_ID property set to snagId. For the tab-one view, from
     * picks the callback: "Load", "Removal" or "Update Status", matched without case, so "removal"
     * also reaches snagDetailResponseCondition. Any other from value delivers nothing to that
     * view. The tab-two and list views ignore from.
     */
    public void getSnagdetails(final int snagId, final String from) {
        DataRequest dataRequest = new DataRequest();

        List<NucleusObjectProperties> nucleusObjectPropertiesList = new ArrayList<>();
        NucleusObjectProperties nucleusObjectProperties = new NucleusObjectProperties();
        nucleusObjectProperties.setPROPERTY("SNAG_ID");
        nucleusObjectProperties.setPROPERTY_VALUE(snagId);
        nucleusObjectPropertiesList.add(nucleusObjectProperties);

        dataRequest.setObjectProperties(nucleusObjectPropertiesList);
        dataRequest.setToken(Token);

        Call<DataResponse> call = apiService.getNucleusAPI().getSnagDetails(dataRequest);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Retrofit returns a null body for a non-success HTTP status, so this branch
                // covers server-side errors as well as empty replies.
                DataResponse dataResponse = response.body();

                if (dataResponse == null) {
                    // The toast shows the HTTP reason phrase, but the view is still given the
                    // fixed text "No Internet".
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        snagEditTab1View.snagDetailError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        snagEditTab2View.getSnagDetailsError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("SnagList")) {
                        snagListView.snagDetailsError("No Internet");
                    }
                }else {
                    // Several from checks can run for one response, but equalsIgnoreCase on
                    // distinct strings lets at most one of them match.
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        if(from.equalsIgnoreCase("Load"))
                            snagEditTab1View.snagDetailsResponse(dataResponse);
                        if(from.equalsIgnoreCase("Removal"))
                            snagEditTab1View.snagDetailResponseCondition(dataResponse);
                        if(from.equalsIgnoreCase("Update Status"))
                            snagEditTab1View.snagDetailsResponseUpdateStatus(dataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        snagEditTab2View.getSnagDetailsResponse(dataResponse);
                    }
                    if(strFrom.equalsIgnoreCase("SnagList")) {
                        snagListView.snagDetailsResponse(dataResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // An IllegalStateException shows no toast, but the waiting view is still told.
                // Every other failure shows the error toast. Every failure reports "No Internet".
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(strFrom.equalsIgnoreCase("Fragment1")) {
                    snagEditTab1View.snagDetailError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Fragment2")) {
                    snagEditTab2View.getSnagDetailsError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("SnagList")) {
                    snagListView.snagDetailsError("No Internet");
                }
            }
        });
    }

    /**
     * Builds one SnagList with PROCESS_ID 1 whose header has OPERATION_ID 1 and the id from
     * snagId, not from snagHeaderData. Of snagHeaderData, only the fields copied below are sent.
     * The three user lists are each filtered the same way, and the result always goes to the
     * tab-one view.
     */
    public void updateSnagBasicDetails(int snagId, SnagHeader snagHeaderData, List<SnagResolveCustomUsers> snagResolveCustomUsersList, List<SnagNotificationCustomUsers> snagNotificationCustomUsersList, List<SnagClosureCustomUsers> snagDetailsClosureUsersList) {
        SnagListRequest snagListRequest = new SnagListRequest();

        List<SnagList> snagListList = new ArrayList<>();
        SnagList snagList = new SnagList();

        SnagHeader snagHeader = new SnagHeader();
        // The header operation is fixed at 1 whatever operation value snagHeaderData may hold.
        snagHeader.setOPERATION_ID(1);
        snagHeader.setSNAG_ID(snagId);
        snagHeader.setAPPROVER(snagHeaderData.getAPPROVER());
        snagHeader.setSNAG_LOCATION(snagHeaderData.getSNAG_LOCATION());
        snagHeader.setSNAG_REMARKS(snagHeaderData.getSNAG_REMARKS());
        snagHeader.setTARGET_DATE(snagHeaderData.getTARGET_DATE());
        snagHeader.setCREATED_ON(snagHeaderData.getCREATED_ON());
        snagHeader.setSEVERITY(snagHeaderData.getSEVERITY());
        snagHeader.setSNAG_PRIORITY(snagHeaderData.getSNAG_PRIORITY());
        snagHeader.setORIGIN_ID(snagHeaderData.getORIGIN_ID());
        snagHeader.setORD_AREA_ID(snagHeaderData.getORD_AREA_ID());
        snagHeader.setDEFECT_CATEGORY_ID(snagHeaderData.getDEFECT_CATEGORY_ID());
        snagHeader.setSNAG_DESCRIPTION(snagHeaderData.getSNAG_DESCRIPTION());
        snagHeader.setSNAG_REF_NO(snagHeaderData.getSNAG_REF_NO());
        snagList.setSnagHeader(snagHeader);

        //Resolve users
        List<SnagResolveUser> snagResolveUsersList = new ArrayList<>();
        // Entries whose operation id is 0 are left out. For example, resolve users with operation
        // ids 0, 3 and 0 produce a single request entry carrying 3. Each entry needs a non-null
        // operation id, since intValue() is called on it.
        for (int i = 0; i < snagResolveCustomUsersList.size(); i++) {
            if (snagResolveCustomUsersList.get(i).getOperationId().intValue() != 0) {
                SnagResolveUser snagResolveUser = new SnagResolveUser();
                snagResolveUser.setSNAG_ID(snagId);
                snagResolveUser.setOPERATION_ID(snagResolveCustomUsersList.get(i).getOperationId());
                // Every user entry gets the snagId argument as its SNAG_ID, so one request only
                // touches one snag.
                snagResolveUser.setUSER_ID(snagResolveCustomUsersList.get(i).getUSER_ID());

                snagResolveUsersList.add(snagResolveUser);
            }
        }

        //Notification users
        List<SnagNotificationUser> snagNotificationUsersList = new ArrayList<>();
        // Filtered by the same non-zero operation id rule as the resolve users.
        for (int i = 0; i < snagNotificationCustomUsersList.size(); i++) {
            if (snagNotificationCustomUsersList.get(i).getOperationId().intValue() != 0) {
                SnagNotificationUser snagNotificationUser = new SnagNotificationUser();
                snagNotificationUser.setSNAG_ID(snagId);
                snagNotificationUser.setOPERATION_ID(snagNotificationCustomUsersList.get(i).getOperationId());
                snagNotificationUser.setUSER_ID(snagNotificationCustomUsersList.get(i).getUSER_ID());

                snagNotificationUsersList.add(snagNotificationUser);
            }
        }

        //Closure users
        List<SnagClosureUser> snagClosureUsersList = new ArrayList<>();
        // Filtered by the same rule. An empty list, or one where every operation id is 0, sends an
        // empty closure list.
        for (int i = 0; i < snagDetailsClosureUsersList.size(); i++) {
            if (snagDetailsClosureUsersList.get(i).getOperationId().intValue() != 0) {
                SnagClosureUser snagClosureUser = new SnagClosureUser();
                snagClosureUser.setSNAG_ID(snagId);
                snagClosureUser.setOPERATION_ID(snagDetailsClosureUsersList.get(i).getOperationId());
                snagClosureUser.setUSER_ID(snagDetailsClosureUsersList.get(i).getUSER_ID());

                snagClosureUsersList.add(snagClosureUser);
            }
        }

        // All three user lists are attached even when empty, alongside the header.
        snagList.setSnagClosureUsers(snagClosureUsersList);
        snagList.setSnagNotificationUsers(snagNotificationUsersList);
        snagList.setSnagResolveUsers(snagResolveUsersList);
        snagList.setPROCESS_ID(1);

        snagListList.add(snagList);
        snagListRequest.setSnagLists(snagListList);
        // Only the token goes into this request; login name and server id are not sent.
        snagListRequest.setToken(Token);

        // The same update endpoint that updateSnagdetails calls. Only the shape of the SnagList
        // differs.
        Call<ProcessResponse> call = apiService.getNucleusAPI().getUpdateSnag(snagListRequest);

        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();

                if (processResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // A null body is also reported as "No Internet", after a toast with the HTTP
                    // reason phrase.
                    snagEditTab1View.getUpdateError("No Internet");
                } else {
                    snagEditTab1View.getSnagUpdateResponse(processResponse);
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // Mirrors the getSnagdetails failure handling: an IllegalStateException skips the
                // toast and stack trace, but the view is still told.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                snagEditTab1View.getUpdateError("No Internet");
            }
        });
    }

    /**
     * from selects one of six branches, and each builds a one-item SnagList with PROCESS_ID 1 and
     * a header with OPERATION_ID 1 and snagId. Each item in the chosen list gets a fixed operation
     * id: documents 11 to add and 12 to delete, files 13 and 14, images 9 and 10. Only the list
     * for the chosen branch is read, so the others are not used. Document and file results go to
     * the tab-two view and image results to the tab-one view. position is only passed back for
     * deletions.
     */
    public void updateSnagdetails(final int snagId, final List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList, final List<SnagCustomFiles> snagCustomFilesList, final List<SnagImages> snagImageList, final String from, final int position) {
        SnagListRequest snagListRequest = new SnagListRequest();
        // The six from values are distinct, so at most one branch fills the request. With any
        // other value, the fresh empty SnagListRequest is still sent, and its callback then
        // reaches no view.
        if(from.equalsIgnoreCase("DeleteDocument")) {
            List<SnagList> snagLists = new ArrayList<>();
            SnagList snagList = new SnagList();

            SnagHeader snagHeader = new SnagHeader();
            snagHeader.setOPERATION_ID(1);
            snagHeader.setSNAG_ID(snagId);

            List<SnagDocument> snagDocumentList = new ArrayList<>();

            // Each entry sends only IDOC_ID, SNAG_ID and the delete operation. For example, two
            // documents give two entries, both with operation 12.
            for (int i = 0; i < snagDetailsCustomDocumentsList.size(); i++) {
                SnagDocument snagDocument = new SnagDocument();
                snagDocument.setIDOC_ID(snagDetailsCustomDocumentsList.get(i).getIDOC_ID());
                snagDocument.setOPERATION_ID(12);
                snagDocument.setSNAG_ID(snagId);
                snagDocumentList.add(snagDocument);
            }

            snagList.setSnagHeader(snagHeader);
            snagList.setSnagDocuments(snagDocumentList);
            snagList.setPROCESS_ID(1);

            snagLists.add(snagList);

            snagListRequest.setSnagLists(snagLists);
            snagListRequest.setToken(Token);
        }

        if(from.equalsIgnoreCase("DeleteFile")) {
            List<SnagList> snagLists = new ArrayList<>();
            SnagList snagList = new SnagList();

            SnagHeader snagHeader = new SnagHeader();
            snagHeader.setOPERATION_ID(1);
            snagHeader.setSNAG_ID(snagId);

            List<SnagFile> snagFileList = new ArrayList<>();

            // Delete entries carry only FILE_ID and operation 14; no SNAG_ID is set on them.
            for (int i = 0; i < snagCustomFilesList.size(); i++) {
                SnagFile snagFile = new SnagFile();
                snagFile.setFILE_ID(snagCustomFilesList.get(i).getFILE_ID());
                snagFile.setOPERATION_ID(14);
                snagFileList.add(snagFile);
            }

            snagList.setSnagHeader(snagHeader);
            snagList.setSnagFiles(snagFileList);
            snagList.setPROCESS_ID(1);

            snagLists.add(snagList);

            snagListRequest.setSnagLists(snagLists);
            snagListRequest.setToken(Token);
        }

        if(from.equalsIgnoreCase("DeleteImage")) {
            List<SnagList> snagLists = new ArrayList<>();
            SnagList snagList = new SnagList();

            SnagHeader snagHeader = new SnagHeader();
            snagHeader.setOPERATION_ID(1);
            snagHeader.setSNAG_ID(snagId);

            List<SnagImage> snagImageList1 = new ArrayList<>();

            // Image deletes identify each image by its file id, paired with snagId and operation
            // 10.
            for (int i = 0; i < snagImageList.size(); i++) {
                SnagImage snagImage = new SnagImage();
                snagImage.setSNAG_ID(snagId);
                snagImage.setOPERATION_ID(10);
                snagImage.setFILE_ID(snagImageList.get(i).getFileId());

                snagImageList1.add(snagImage);
            }

            snagList.setSnagHeader(snagHeader);
            snagList.setSnagImages(snagImageList1);
            snagList.setPROCESS_ID(1);

            snagLists.add(snagList);

            snagListRequest.setSnagLists(snagLists);
            snagListRequest.setToken(Token);
        }

        if(from.equalsIgnoreCase("Add Document")) {
            List<SnagList> snagLists = new ArrayList<>();
            SnagList snagList = new SnagList();

            SnagHeader snagHeader = new SnagHeader();
            snagHeader.setOPERATION_ID(1);
            snagHeader.setSNAG_ID(snagId);

            List<SnagDocument> snagDocumentList = new ArrayList<>();

            // Add entries use operation 11 with the same fields as a document delete. The input
            // list is handed back unchanged to the view on success.
            for (int i = 0; i < snagDetailsCustomDocumentsList.size(); i++) {
                SnagDocument snagDocument = new SnagDocument();
                snagDocument.setSNAG_ID(snagId);
                snagDocument.setIDOC_ID(snagDetailsCustomDocumentsList.get(i).getIDOC_ID());
                snagDocument.setOPERATION_ID(11);
                snagDocumentList.add(snagDocument);
            }

            snagList.setSnagHeader(snagHeader);
            snagList.setSnagDocuments(snagDocumentList);
            snagList.setPROCESS_ID(1);

            snagLists.add(snagList);

            snagListRequest.setSnagLists(snagLists);
            snagListRequest.setToken(Token);
        }

        if(from.equalsIgnoreCase("Add File")) {
            List<SnagList> snagLists = new ArrayList<>();
            SnagList snagList = new SnagList();

            SnagHeader snagHeader = new SnagHeader();
            snagHeader.setOPERATION_ID(1);
            snagHeader.setSNAG_ID(snagId);

            List<SnagFile> snagFileList = new ArrayList<>();

            // New files are sent by original name and temporary URL, not by FILE_ID.
            for (int i = 0; i < snagCustomFilesList.size(); i++) {
                SnagFile snagFile = new SnagFile();
                snagFile.setSNAG_ID(snagId);
                snagFile.setORIGINAL_FILE_NAME(snagCustomFilesList.get(i).getORIGINAL_F_NAME());
                snagFile.setOPERATION_ID(13);
                // The prefix is re-read for each file. If the key is missing it is "", so the bare
                // temporary name is sent. With a prefix "P/" and a name "a.pdf", TEMP_FILE_URL
                // becomes "P/a.pdf".
                String tempUrl_F = sharedpreferences.getString("tempUrl_Formated", "");
                snagFile.setTEMP_FILE_URL(tempUrl_F+snagCustomFilesList.get(i).getTempFilename());

                snagFileList.add(snagFile);
            }

            snagList.setSnagHeader(snagHeader);
            snagList.setSnagFiles(snagFileList);
            snagList.setPROCESS_ID(1);

            snagLists.add(snagList);

            snagListRequest.setSnagLists(snagLists);
            snagListRequest.setToken(Token);
        }

        if(from.equalsIgnoreCase("Add Image")) {
            List<SnagList> snagLists = new ArrayList<>();
            SnagList snagList = new SnagList();

            SnagHeader snagHeader = new SnagHeader();
            snagHeader.setOPERATION_ID(1);
            snagHeader.setSNAG_ID(snagId);

            List<SnagImage> snagImageList1 = new ArrayList<>();

            // Unlike added files, added images are sent with an existing file id plus their
            // original name, under operation 9.
            for (int i = 0; i < snagImageList.size(); i++) {
                SnagImage snagImage = new SnagImage();
                snagImage.setFILE_ID(snagImageList.get(i).getFileId());
                snagImage.setOPERATION_ID(9);
                snagImage.setORIGINAL_FILE_NAME(snagImageList.get(i).getOriginalFileName());
                snagImage.setSNAG_ID(snagId);

                snagImageList1.add(snagImage);
            }

            snagList.setSnagHeader(snagHeader);
            snagList.setSnagImages(snagImageList1);
            snagList.setPROCESS_ID(1);

            snagLists.add(snagList);

            snagListRequest.setSnagLists(snagLists);
            snagListRequest.setToken(Token);
        }

        // Sent once, after whichever branch ran, through the same endpoint as
        // updateSnagBasicDetails.
        Call<ProcessResponse> call = apiService.getNucleusAPI().getUpdateSnag(snagListRequest);

        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();

                if (processResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // Error routing mirrors the success routing: document and file operations go
                    // to the tab-two view, and image operations go to the tab-one view.
                    if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File")) {
                        snagEditTab2View.getUpdateSnagResponseError("No Internet");
                    }
                    if(from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")) {
                        snagEditTab1View.getSnagUpdateError("No Internet");
                    }
                } else {
                    // Deletions return position so the view can locate the removed row. Additions
                    // instead return the submitted list.
                    if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile")) {
                        snagEditTab2View.getUpdateSnagResponse(processResponse, from, position);
                    }
                    if(from.equalsIgnoreCase("DeleteImage")) {
                        snagEditTab1View.getSnagUpdateImageResponse(processResponse, from, position);
                    }
                    if(from.equalsIgnoreCase("Add Document")) {
                        // The list passed back is the caller's own list, not one rebuilt from the
                        // server response.
                        snagEditTab2View.getUpdateSnagDocumentResponse(processResponse,snagDetailsCustomDocumentsList,from);
                    }
                    if(from.equalsIgnoreCase("Add File")) {
                        snagEditTab2View.getUpdateSnagFileResponse(processResponse,snagCustomFilesList,from);
                    }
                    if(from.equalsIgnoreCase("Add Image")) {
                        snagEditTab1View.getUpdateSnagImage(processResponse,snagImageList,from);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // Failures route by from exactly as a null body does, after the usual toast unless
                // the cause is an IllegalStateException.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                if(from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File")) {
                    snagEditTab2View.getUpdateSnagResponseError("No Internet");
                }
                if(from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")) {
                    snagEditTab1View.getSnagUpdateError("No Internet");
                }
            }
        });
    }

    /**
     * Wraps each id in integerList as a SelectedObjects entry and sends it through getAPI(), not
     * the getNucleusAPI() used elsewhere. This is the only request here that also carries login
     * name and server id. An empty list sends an empty selection. For the tab-one view, from
     * chooses "download" or "background"; the tab-two view ignores from.
     */
    public void downloadFiles(List<Integer> integerList, final String from) {
        DownloadfileRequest downloadfileRequest = new DownloadfileRequest();

        List<SelectedObjects> selectedObjectsList = new ArrayList<>();
        for (int i = 0;i<integerList.size();i++) {
            SelectedObjects selectedObjects = new SelectedObjects();
            selectedObjects.setObjectId(integerList.get(i));

            selectedObjectsList.add(selectedObjects);
        }

        downloadfileRequest.setLoginName(Str_User);
        downloadfileRequest.setToken(Token);
        downloadfileRequest.setServerId(serverId);
        downloadfileRequest.setSelectedObjects(selectedObjectsList);

        Call<DownloadFileResponse> call = apiService.getAPI().getdownloadFile(downloadfileRequest);

        call.enqueue(new Callback<DownloadFileResponse>() {
            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                DownloadFileResponse downloadFileResponse = response.body();

                // A null body gives a toast, then "No Internet" to the tab-one or tab-two view.
                // The snag-list view has no branch here, so it is told nothing.
                if (downloadFileResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        snagEditTab1View.getDownloadFileError("No Internet");
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        snagEditTab2View.getDownloadFileError("No Internet");
                    }
                } else {
                    if(strFrom.equalsIgnoreCase("Fragment1")) {
                        // A from value other than "download" or "background" leaves the tab-one
                        // view without a response.
                        if(from.equalsIgnoreCase("download"))
                            snagEditTab1View.getDownloadFileResponse(downloadFileResponse);
                        if(from.equalsIgnoreCase("background"))
                            snagEditTab1View.getDownloadFileResponseBackground(downloadFileResponse);
                    }
                    if(strFrom.equalsIgnoreCase("Fragment2")) {
                        snagEditTab2View.getDownloadFileResponse(downloadFileResponse);
                    }
                }
            }

            // Unlike the other callbacks, a failure here shows no toast and prints no stack trace
            // for any exception type; only the view is told.
            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                if(strFrom.equalsIgnoreCase("Fragment1")) {
                    snagEditTab1View.getDownloadFileError("No Internet");
                }
                if(strFrom.equalsIgnoreCase("Fragment2")) {
                    snagEditTab2View.getDownloadFileError("No Internet");
                }
            }
        });
    }
}
