/*
 * Presenter behind the issue edit screens and the issue list. It builds requests for the Nucleus
 * and file APIs, sends them asynchronously through Retrofit, and passes the results back to
 * whichever view it was built with. Each constructor stores one view and sets the strFrom tag, and
 * the callbacks branch on that tag together with the caller's "from" string to pick a view method.
 * Login name, token and server id are read from shared preferences once, at construction, and
 * reused in every request. The update methods route their results by operation name rather than by
 * tag, so they need the presenter to have been built from the matching view constructor.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueClosureUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueDocuments;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueFiles;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueImages;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueNotificationUsers;
import com.app.wrench.smartprojectBeta2.customDataClasses.IssueDetails.IssueResolveUsers;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataRequest;
import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.DataResponse;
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
import com.app.wrench.smartprojectBeta2.model.Documents.SelectedObjects;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadFileResponse;
import com.app.wrench.smartprojectBeta2.model.FileManager.DownloadfileRequest;
import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab1View;
import com.app.wrench.smartprojectBeta2.view.IssueEditTab2View;
import com.app.wrench.smartprojectBeta2.view.IssueListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds up to three view references, but each constructor sets only one of them; the others stay
 * null for the life of the instance.
 */
public class IssueEdittab1Presenter extends CustomPresenter {

    /**
     * Set only by the tab-1 constructor; receives issue details, downloads, image updates and
     * basic-detail updates.
     */
    IssueEditTab1View issueEditTab1View;
    /**
     * Tag for the constructor that was used: "Fragment1", "Fragment2" or "IssueList". Every
     * callback compares against it, case-insensitively, to decide which view to notify. It stays
     * "" only until a constructor sets it.
     */
    String strFrom = "";
    /**
     * Set only by the tab-2 constructor; receives issue details, downloads and all document and
     * file add or delete results.
     */
    IssueEditTab2View issueEditTab2View;
    IssueListView issueListView;
    /**
     * Tab-1 constructor. The three constructors differ only in which view field they fill and
     * which strFrom tag they set.
     */
    public IssueEdittab1Presenter(IssueEditTab1View issueEditTab1View) {
        this.issueEditTab1View = issueEditTab1View;
        commonService = new CommonService();
        // apiService is inherited and only created here when it is not already set, so an existing
        // instance is reused.
        if (apiService == null) {
            apiService = new ApiService();
        }
        // Preferences file "mypref" opened in mode 0. The values are copied into fields now, so a
        // login or token saved later is not seen by this presenter.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        // serverId falls back to -1 when no server has been stored; that value is passed as-is in
        // download requests.
        serverId = sharedpreferences.getInt("ServerId", -1);
        strFrom = "Fragment1";
    }

    /**
     * Tab-2 constructor; tags callbacks as "Fragment2".
     */
    public IssueEdittab1Presenter(IssueEditTab2View issueEditTab2View) {
        this.issueEditTab2View = issueEditTab2View;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        strFrom = "Fragment2";
    }

    /**
     * Issue list constructor; tags callbacks as "IssueList". This instance gets only issue-detail
     * callbacks, because downloadFiles has no branch for this tag.
     */
    public IssueEdittab1Presenter(IssueListView issueListView) {
        this.issueListView = issueListView;
        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);
        strFrom = "IssueList";
    }

    /**
     * Fetches one issue by id. The request carries a single object property, ISSUE_ID = issueId,
     * plus the stored token. The "from" string only matters for the tab-1 view, where it picks
     * among three response methods.
     */
    public void getIssueDetails(int issueId, final String from) {
        DataRequest request = new DataRequest();
        List<NucleusObjectProperties> prop = new ArrayList<>();
        NucleusObjectProperties properties = new NucleusObjectProperties();
        properties.setPROPERTY("ISSUE_ID");
        properties.setPROPERTY_VALUE(issueId);
        prop.add(properties);
        request.setObjectProperties(prop);
        request.setToken(Token);
        // Asynchronous call. Both callbacks run later, so the view must still be able to receive
        // results when the response arrives.
        Call<DataResponse> call = apiService.getNucleusAPI().getIssueDetails(request);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse issueDetailsResponse = response.body();
                // A null body covers HTTP error replies and bodies that could not be parsed. The
                // HTTP status message is shown as a toast, and the view gets the same "No
                // Internet" error as on a network failure.
                if (issueDetailsResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Fragment1")) {
                        issueEditTab1View.issueDetailError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Fragment2")) {
                        issueEditTab2View.getIssueDetailsError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("IssueList")) {
                        issueListView.issueDetailsError("No Internet");
                    }
                } else {
                    // The tab-1 view has three response handlers. "Load", "Update Status" and
                    // "Removal" are matched ignoring case, and any other "from" value delivers
                    // nothing to that view.
                    if (strFrom.equalsIgnoreCase("Fragment1")) {
                        if(from.equalsIgnoreCase("Load")) {
                            issueEditTab1View.issueDetailResponse(issueDetailsResponse);
                        }
                        if(from.equalsIgnoreCase("Update Status")) {
                            issueEditTab1View.issueDetailResponseStatus(issueDetailsResponse);
                        }
                        if(from.equalsIgnoreCase("Removal")) {
                            issueEditTab1View.issueDetailResponseCondition(issueDetailsResponse);
                        }
                    }

                    // The tab-2 and issue list views have one handler each and ignore "from".
                    if (strFrom.equalsIgnoreCase("Fragment2")) {
                        issueEditTab2View.getissueDetailsResponse(issueDetailsResponse);
                    }
                    if (strFrom.equalsIgnoreCase("IssueList")) {
                        issueListView.issueDetailsResponse(issueDetailsResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // An IllegalStateException shows no toast and no log, but the view still gets the
                // error callback. Every failure reports "No Internet" whatever the real cause.
                if (t instanceof IllegalStateException) {
                    if (strFrom.equalsIgnoreCase("Fragment1")) {
                        issueEditTab1View.issueDetailError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Fragment2")) {
                        issueEditTab2View.getIssueDetailsError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("IssueList")) {
                        issueListView.issueDetailsError("No Internet");
                    }
                } else {
                    // Failures other than IllegalStateException show a generic error toast and
                    // print the stack trace before sending the same view callback.
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    if (strFrom.equalsIgnoreCase("Fragment1")) {
                        issueEditTab1View.issueDetailError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Fragment2")) {
                        issueEditTab2View.getIssueDetailsError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("IssueList")) {
                        issueListView.issueDetailsError("No Internet");
                    }
                }

            }
        });

    }

    /**
     * Requests downloads for a list of object ids. Each Integer is wrapped in its own
     * SelectedObjects entry, and login name, token and server id go with the request.
     */
    public void downloadFiles(List<Integer> listFile, final String from) {
        DownloadfileRequest request = new DownloadfileRequest();
        List<SelectedObjects> selectedObjects = new ArrayList<>();
        // An empty list still sends a request, with an empty selection.
        for (int i = 0; i < listFile.size(); i++) {
            SelectedObjects selectedObjects1 = new SelectedObjects();
            selectedObjects1.setObjectId(listFile.get(i));
            selectedObjects.add(selectedObjects1);
        }
        request.setLoginName(Str_User);
        request.setToken(Token);
        request.setServerId(serverId);
        request.setSelectedObjects(selectedObjects);
        // Uses getAPI() rather than the Nucleus API that the issue methods call.
        Call<DownloadFileResponse> fileResponse = apiService.getAPI().getdownloadFile(request);
        fileResponse.enqueue(new Callback<DownloadFileResponse>() {
            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                DownloadFileResponse fileResponse = response.body();
                // On a null body the toast shows the HTTP message. Only the tab-1 and tab-2 views
                // are notified; an IssueList-tagged presenter gets no callback.
                if (fileResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    if (strFrom.equalsIgnoreCase("Fragment1")) {
                        issueEditTab1View.getDownloadFileError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("Fragment2")) {
                        issueEditTab2View.getDownloadFileError("No Internet");
                    }
                } else {
                    // For tab 1, "download" and "background" go to separate handlers, matched
                    // ignoring case; any other "from" value is dropped.
                    if (strFrom.equalsIgnoreCase("Fragment1")) {
                        if (from.equalsIgnoreCase("download")) {
                            issueEditTab1View.getDownloadFileResponse(fileResponse);
                        }
                        if (from.equalsIgnoreCase("background")) {
                            issueEditTab1View.getDownloadFileResponseBackground(fileResponse);
                        }
                    }
                    // Tab 2 has a single download handler and ignores "from".
                    if (strFrom.equalsIgnoreCase("Fragment2")) {
                        issueEditTab2View.getDownloadFileResponse(fileResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                // Unlike the other methods, download failures show no toast and print no trace;
                // only the view error callback fires.
                if (strFrom.equalsIgnoreCase("Fragment1")) {
                    issueEditTab1View.getDownloadFileError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("Fragment2")) {
                    issueEditTab2View.getDownloadFileError("No Internet");
                }
            }
        });
    }

    /**
     * Adds or removes documents, files or images on one issue. The "from" string picks which of
     * six blocks fills the request. Each block sends one IssueList with a header using operation
     * id 1 and PROCESS_ID 1, plus one child entry per input item. Position is passed back
     * untouched for the delete results, and the input lists are passed back for the add results.
     * If "from" matches no block, the request is sent with no issue list and no token.
     */
    public void updateIssuedetails(int issueId, final List<IssueDocuments> issueDocuments, final List<IssueFiles> issueFiles, final List<IssueImages> issueImages, final String from, final int position) {
        IssueListRequest request = new IssueListRequest();

        // Only IDOC_ID is taken from each IssueDocuments entry; each entry becomes one
        // IssueDocument with operation id 12. For example, two selected documents produce two
        // child rows under the one header.
        if (from.equalsIgnoreCase("DeleteDocument")) {
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            // Every block uses header operation id 1 with the issue id. The item-level operation
            // id is what differs between the six blocks.
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);

            List<IssueDocument> issueDocumentList = new ArrayList<>();
            for (int i = 0; i < issueDocuments.size(); i++) {
                IssueDocument document = new IssueDocument();
                document.setIDOC_ID(issueDocuments.get(i).getIDOC_ID());
                document.setOPERATION_ID(12);
                document.setISSUE_ID(issueId);
                issueDocumentList.add(document);
            }

            list.setIssueHeader(issueHeader);
            list.setIssueDocuments(issueDocumentList);
            list.setPROCESS_ID(1);
            lstissue.add(list);
            request.setIssueLists(lstissue);

            request.setToken(Token);
        }

        // Each entry keeps only its FILE_ID and gets operation id 14.
        if (from.equalsIgnoreCase("DeleteFile")) {
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);
            List<IssueFile> issueFileList = new ArrayList<>();
            for (int i = 0; i < issueFiles.size(); i++) {
                IssueFile file = new IssueFile();
                file.setFILE_ID(issueFiles.get(i).getFILE_ID());
                // Document and file deletes use 12 and 14 here, against 11 and 13 in the matching
                // add blocks.
                file.setOPERATION_ID(14);
                issueFileList.add(file);
            }
            list.setIssueHeader(issueHeader);
            list.setIssueFiles(issueFileList);
            list.setPROCESS_ID(1);
            lstissue.add(list);
            request.setIssueLists(lstissue);
            request.setToken(Token);
        }

        // Image delete: each image keeps the issue id and FILE_ID, and gets operation id 10,
        // against 9 in "Add Image".
        if (from.equalsIgnoreCase("DeleteImage")) {
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);

            List<IssueImage> issueImageList = new ArrayList<>();
            for (int i = 0; i < issueImages.size(); i++) {
                IssueImage image = new IssueImage();
                image.setISSUE_ID(issueId);
                image.setOPERATION_ID(10);
                image.setFILE_ID(issueImages.get(i).getFILE_ID());
                issueImageList.add(image);
            }
            list.setIssueHeader(issueHeader);
            list.setIssueImages(issueImageList);
            list.setPROCESS_ID(1);
            lstissue.add(list);
            request.setIssueLists(lstissue);

            request.setToken(Token);
        }

        // Document add: same shape as the document delete, but with operation id 11. The caller's
        // list is handed back to the tab-2 view on success.
        if (from.equalsIgnoreCase("Add Document")) {
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);

            List<IssueDocument> issueDocumentList = new ArrayList<>();
            for (int i = 0; i < issueDocuments.size(); i++) {
                IssueDocument document = new IssueDocument();
                document.setISSUE_ID(issueId);
                document.setIDOC_ID(issueDocuments.get(i).getIDOC_ID());
                document.setOPERATION_ID(11);
                issueDocumentList.add(document);
            }

            list.setIssueHeader(issueHeader);
            list.setIssueDocuments(issueDocumentList);
            list.setPROCESS_ID(1);
            lstissue.add(list);
            request.setIssueLists(lstissue);

            request.setToken(Token);
        }

        // File add: sends the original file name and a temp file URL for each file, with operation
        // id 13. No FILE_ID is set, unlike the file delete.
        if (from.equalsIgnoreCase("Add File")) {
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);
            List<IssueFile> issueFileList = new ArrayList<>();
            for (int i = 0; i < issueFiles.size(); i++) {
                IssueFile file = new IssueFile();
                file.setISSUE_ID(issueId);
                file.setORIGINAL_FILE_NAME(issueFiles.get(i).getORIGINAL_F_NAME());
                file.setOPERATION_ID(13);
                // The URL is the stored "tempUrl_Formated" preference followed by the file's temp
                // name. For example, "base/" plus "a.pdf" gives "base/a.pdf". If the preference is
                // missing, the empty default leaves just "a.pdf".
                file.setTEMP_FILE_URL(sharedpreferences.getString("tempUrl_Formated", "")+issueFiles.get(i).getTempFilename());

                issueFileList.add(file);
            }

            list.setIssueHeader(issueHeader);
            list.setIssueFiles(issueFileList);
            list.setPROCESS_ID(1);
            lstissue.add(list);
            request.setIssueLists(lstissue);

            request.setToken(Token);
        }

        // Image add: each image carries FILE_ID, original name and issue id, with operation id 9.
        if (from.equalsIgnoreCase("Add Image")) {
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);

            List<IssueImage> issueImageList = new ArrayList<>();
            for (int i = 0; i < issueImages.size(); i++) {
                IssueImage image = new IssueImage();
                image.setOPERATION_ID(9);
                image.setFILE_ID(issueImages.get(i).getFILE_ID());
                image.setORIGINAL_FILE_NAME(issueImages.get(i).getORIGINAL_F_NAME());
                image.setISSUE_ID(issueId);
                issueImageList.add(image);
            }
            list.setIssueHeader(issueHeader);
            list.setIssueImages(issueImageList);
            list.setPROCESS_ID(1);
            lstissue.add(list);
            request.setIssueLists(lstissue);

            request.setToken(Token);
        }
        // Sent even when no block matched "from", in which case no view method is called, because
        // every callback below also branches on "from".
        Call<ProcessResponse> call = apiService.getNucleusAPI().getUpdateIssue(request);
        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();
                if (processResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // Errors go to a view chosen by operation, not by strFrom. Document and file
                    // operations report to issueEditTab2View and image operations to
                    // issueEditTab1View, so the presenter must come from the matching constructor
                    // or that field is null.
                    if (from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File")) {
                        issueEditTab2View.getUpdateIssueResponseError("No Internet");
                    }
                    if (from.equalsIgnoreCase("DeleteImage")  || from.equalsIgnoreCase("Add Image")) {
                        issueEditTab1View.getIssueUpdateError("No Internet");
                    }
                } else {
                    // Both deletes on tab 2 share one handler, which gets "from" to tell them
                    // apart and the position of the removed row.
                    if (from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile")) {
                        issueEditTab2View.getUpdateIssueResponse(processResponse, from, position);
                    }
                    if (from.equalsIgnoreCase("DeleteImage")) {
                        issueEditTab1View.getIssueUpdateImageResponse(processResponse, from, position);
                    }
                    // Add results return the original input list so the view can merge the new
                    // items with the response.
                    if (from.equalsIgnoreCase("Add Document")) {
                        issueEditTab2View.getUpdateIssueDocumentResponse(processResponse, issueDocuments, from);
                    }
                    if (from.equalsIgnoreCase("Add File")) {
                        issueEditTab2View.getUpdateIssueFileResponse(processResponse, issueFiles, from);
                    }
                    if (from.equalsIgnoreCase("Add Image")) {
                        issueEditTab1View.getUpdateIssueImage(processResponse,issueImages,from);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // As in getIssueDetails, an IllegalStateException skips the toast and stack trace,
                // and every other failure shows both. All failures reach the view as "No
                // Internet".
                if (t instanceof IllegalStateException) {
                    if (from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile") || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File")) {
                        issueEditTab2View.getUpdateIssueResponseError("No Internet");
                    }
                    if (from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")) {
                        issueEditTab1View.getIssueUpdateError("No Internet");
                    }
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                    if (from.equalsIgnoreCase("DeleteDocument") || from.equalsIgnoreCase("DeleteFile")  || from.equalsIgnoreCase("Add Document") || from.equalsIgnoreCase("Add File")) {
                        issueEditTab2View.getUpdateIssueResponseError("No Internet");
                    }
                    if (from.equalsIgnoreCase("DeleteImage") || from.equalsIgnoreCase("Add Image")) {
                        issueEditTab1View.getIssueUpdateError("No Internet");
                    }
                }

            }
        });
    }

    /**
     * Saves the editable header fields and the resolve, notification and closure user lists of an
     * issue in one update call, reporting only to issueEditTab1View. It therefore needs the tab-1
     * constructor, and all three lists and issueHeaderCustom must be non-null.
     */
    public void updateIssueBasicDetails(int issueId, IssueHeader issueHeaderCustom, List<IssueResolveUsers> issueResolveUsers, List<IssueNotificationUsers> issueNotificationUsers, List<IssueClosureUsers> issueClosureUsers){
        IssueListRequest request = new IssueListRequest();
            List<IssueList> lstissue = new ArrayList<>();
            IssueList list = new IssueList();

            IssueHeader issueHeader = new IssueHeader();
            // A fresh header is built rather than sending issueHeaderCustom itself, so only the
            // twelve fields copied below reach the server, with operation id 1.
            issueHeader.setOPERATION_ID(1);
            issueHeader.setISSUE_ID(issueId);
            issueHeader.setAPPROVER(issueHeaderCustom.getAPPROVER());
            issueHeader.setISSUE_LOCATION(issueHeaderCustom.getISSUE_LOCATION());
            issueHeader.setISSUE_REMARKS(issueHeaderCustom.getISSUE_REMARKS());
            issueHeader.setTARGET_DATE(issueHeaderCustom.getTARGET_DATE());
            issueHeader.setCREATED_ON(issueHeaderCustom.getCREATED_ON());
            issueHeader.setSEVERITY(issueHeaderCustom.getSEVERITY());
            issueHeader.setISSUE_PRIORITY(issueHeaderCustom.getISSUE_PRIORITY());
            issueHeader.setORIGIN_ID(issueHeaderCustom.getORIGIN_ID());
            issueHeader.setORD_AREA_ID(issueHeaderCustom.getORD_AREA_ID());
            issueHeader.setDEFECT_CATEGORY_ID(issueHeaderCustom.getDEFECT_CATEGORY_ID());
            issueHeader.setISSUE_DESCRIPTION(issueHeaderCustom.getISSUE_DESCRIPTION());
            issueHeader.setISSUE_REF_NO(issueHeaderCustom.getISSUE_REF_NO());
            list.setIssueHeader(issueHeader);

            List<IssueResolveUser> issueResolveUserList = new ArrayList<>();
            // Users whose operation id is 0 are skipped, so only changed entries are sent. For
            // example, three resolve users with operation ids 0, 0 and a non-zero value send one
            // row, keeping that value and the user id.
            for (int i=0;i<issueResolveUsers.size();i++){
                if(issueResolveUsers.get(i).getOperationId() != 0) {
                    IssueResolveUser user = new IssueResolveUser();
                    user.setISSUE_ID(issueId);
                    user.setOPERATION_ID(issueResolveUsers.get(i).getOperationId());
                    user.setUSER_ID(issueResolveUsers.get(i).getUSER_ID());
                    issueResolveUserList.add(user);
                }
            }
        // The notification users follow the same rule: entries with operation id 0 are left out.
        List<IssueNotificationUser> issueNotificationUserList = new ArrayList<>();
        for (int i=0;i<issueNotificationUsers.size();i++){
            if(issueNotificationUsers.get(i).getOperationId() != 0) {
                IssueNotificationUser user = new IssueNotificationUser();
                user.setISSUE_ID(issueId);
                user.setOPERATION_ID(issueNotificationUsers.get(i).getOperationId());
                user.setUSER_ID(issueNotificationUsers.get(i).getUSER_ID());
                issueNotificationUserList.add(user);
            }
        }

        // Closure users are filtered the same way. An all-zero or empty list still sends an empty
        // array for that group.
        List<IssueClosureUser> closureUserList = new ArrayList<>();
        for (int i=0;i<issueClosureUsers.size();i++){
            if(issueClosureUsers.get(i).getOperationId() != 0) {
                IssueClosureUser user = new IssueClosureUser();
                user.setISSUE_ID(issueId);
                user.setOPERATION_ID(issueClosureUsers.get(i).getOperationId());
                user.setUSER_ID(issueClosureUsers.get(i).getUSER_ID());
                closureUserList.add(user);
            }
        }
        list.setIssueClosureUsers(closureUserList);
            list.setIssueNotificationUsers(issueNotificationUserList);
            list.setIssueResolveUsers(issueResolveUserList);
            // PROCESS_ID 1 matches the value used by updateIssuedetails; both methods post to the
            // same getUpdateIssue endpoint.
            list.setPROCESS_ID(1);
            lstissue.add(list);
        request.setIssueLists(lstissue);
        request.setToken(Token);
        Gson gson = new Gson();
        String str = gson.toJson(request);

        Call<ProcessResponse> call = apiService.getNucleusAPI().getUpdateIssue(request);
        call.enqueue(new Callback<ProcessResponse>() {
            @Override
            public void onResponse(Call<ProcessResponse> call, Response<ProcessResponse> response) {
                ProcessResponse processResponse = response.body();
                // A null body shows the HTTP message as a toast and reports "No Internet" to the
                // tab-1 view. Otherwise the full ProcessResponse is passed on without checking its
                // contents.
                if(processResponse ==null){
                    commonService.showToast(response.message(),MyApplication.getAppContext());
                            issueEditTab1View.getUpdateError("No Internet");
                    }
                else {
                    issueEditTab1View.getIssueUpdateResponse(processResponse);
                        }
            }

            @Override
            public void onFailure(Call<ProcessResponse> call, Throwable t) {
                // An IllegalStateException skips the toast and stack trace; other failures show
                // the generic error toast and print the trace. Both paths end in the same
                // getUpdateError call.
                if (t instanceof IllegalStateException) {
                    issueEditTab1View.getUpdateError("No Internet");
                } else {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                            issueEditTab1View.getUpdateError("No Internet");
                    }

            }
        });
    }
}
