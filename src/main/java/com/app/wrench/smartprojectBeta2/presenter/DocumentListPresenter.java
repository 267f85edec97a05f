/*
 * Loads one page of a folder's item list for one of two screens: a document list or a
 * correspondence list. The constructor used sets strFrom, which fixes the columns requested and
 * which view receives results. An isViewLoad of 0 routes results to one pair of view methods, and
 * any other value routes them to a second pair. A null body and a transport failure are both
 * reported through the error method of that pair with "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentListResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CorrespondenceListView;
import com.app.wrench.smartprojectBeta2.view.DocumentListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentListPresenter extends CustomPresenter {

    /**
     * This view is assigned only by the DocumentListView constructor and is used only when strFrom
     * is "DocumentList".
     */
    private DocumentListView documentListView;
    /**
     * This view is assigned only by the CorrespondenceListView constructor and is used only when
     * strFrom is "CorrespondenceList".
     */
    private CorrespondenceListView correspondenceListView;
    /**
     * strFrom holds "CorrespondenceList" or "DocumentList" after construction, and each check
     * compares it case-insensitively.
     */
    String strFrom = "";

    /**
     * These declarations hide the same-named fields inherited from CustomPresenter, so this class
     * reads and writes only its own copies.
     */
    String Str_User,Token;
    /**
     * The value is boxed from getInt, so a missing ServerId preference gives -1 rather than null.
     */
    Integer serverId;

    /**
     * With this constructor documentListView stays unset, and only the correspondence branches
     * run.
     */
    public DocumentListPresenter(CorrespondenceListView correspondenceListView) {
        this.correspondenceListView = correspondenceListView;
        commonService = new CommonService();
        if (apiService == null) {

            apiService = new ApiService();
        }

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "CorrespondenceList";
    }

    /**
     * With this constructor correspondenceListView stays unset, and only the document-list
     * branches run.
     */
    public DocumentListPresenter(DocumentListView documentListView) {
        this.documentListView = documentListView;
        commonService = new CommonService();
        if (apiService == null) {

            apiService = new ApiService();
        }
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
        strFrom = "DocumentList";
    }


    /**
     * FolderNumber is sent as the folder id string, and pageNo and pageSize are sent as given.
     * isViewLoad is final because the callbacks read it after this method returns.
     */
    public void addDocumentList(String FolderNumber, int Folder_Criteria_id, int pageNo, int pageSize, final int isViewLoad, String filterCriteria) {
        DocumentListRequest documentListRequest = new DocumentListRequest();
        documentListRequest.setFolderId(FolderNumber);
        // The request asks the server for a total count along with the page of rows.
        documentListRequest.setGetCount(true);
        documentListRequest.setFolderType(0);

        // for filter Search method
        documentListRequest.setFilterCriteria("");
        documentListRequest.setFolderSubType(0);
        // This overwrites the empty filter set just above, so the filterCriteria argument, null
        // included, is what gets sent.
        documentListRequest.setFilterCriteria(filterCriteria);
        documentListRequest.setServerId(serverId);
        // For correspondence, the criteria id is sent unchanged and only the five mail columns are
        // requested.
        if (strFrom.equalsIgnoreCase("CorrespondenceList")) {
            documentListRequest.setFolderCriteria(Folder_Criteria_id);
            documentListRequest.setVisibleColumns("ITEM_ID,ITEM_NO,MAIL_FROM,MAIL_SUBJECT,MAIL_TO");
        } else {

            // For the document list, criteria 6 is kept and adds the three routing columns. Any
            // other value is replaced by -1; for example, 3 sends -1 with the ten base columns.
            if (Folder_Criteria_id == 6) {
                documentListRequest.setFolderCriteria(Folder_Criteria_id);
                documentListRequest.setVisibleColumns("ITEM_ID,INT_REV_NO,VERSION_NO,ITEM_DESCR,ITEM_NO,REV_NO_VALUE,ORDER_NO,CREATED_ON,USER_REV_NO_VALUE,GENO_KEY,RUN_ID,ROUTING_ID,ROUTING_SUB_ID");
            } else {
                documentListRequest.setFolderCriteria(-1);
                documentListRequest.setVisibleColumns("ITEM_ID,INT_REV_NO,VERSION_NO,ITEM_DESCR,ITEM_NO,REV_NO_VALUE,ORDER_NO,CREATED_ON,USER_REV_NO_VALUE,GENO_KEY");

            }
        }
        documentListRequest.setLoginName(Str_User);
        documentListRequest.setToken(Token);
        documentListRequest.setPageNum(pageNo);
        documentListRequest.setPageSize(pageSize);

        apiService.getAPI().getDocumentListResponseCall(documentListRequest).enqueue(new Callback<DocumentListResponse>() {
            @Override
            public void onResponse(Call<DocumentListResponse> call, Response<DocumentListResponse> response) {

                DocumentListResponse documentListResponse = response.body();

                // A null body comes from a non-2xx status. The status message is shown as a toast
                // before the screen-specific error callback runs.
                if (documentListResponse == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    // The two checks are independent ifs, but strFrom holds only one of the two
                    // values, so exactly one branch runs.
                    if (strFrom.equalsIgnoreCase("DocumentList")) {
                        if (isViewLoad == 0)
                            documentListView.documentListResponseError("No Internet");
                        else
                            documentListView.documentListResponseFromViewLoadError("No Internet");
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceList")) {
                        if (isViewLoad == 0)
                            correspondenceListView.correspondenceListViewError("No Internet");
                        else
                            correspondenceListView.correspondenceListViewViewLoadError("No Internet");

                    }
                } else {

                    // For example, strFrom "DocumentList" with isViewLoad 1 calls
                    // documentListResponseFromViewLoad, while isViewLoad 0 calls
                    // documentListResponseFromView.
                    if (strFrom.equalsIgnoreCase("DocumentList")) {
                        if (isViewLoad == 0)
                            documentListView.documentListResponseFromView(documentListResponse);
                        else
                            documentListView.documentListResponseFromViewLoad(documentListResponse);
                    }
                    if (strFrom.equalsIgnoreCase("CorrespondenceList")) {
                        if (isViewLoad == 0)
                            correspondenceListView.correspondenceListView(documentListResponse);
                        else
                            correspondenceListView.correspondenceListViewLoad(documentListResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<DocumentListResponse> call, Throwable t) {
                // An IllegalStateException shows no toast, but the waiting list still gets its
                // error callback.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                // Failures use the same screen and isViewLoad routing as the null-body case above.
                if (strFrom.equalsIgnoreCase("DocumentList")) {
                    if (isViewLoad == 0)
                        documentListView.documentListResponseError("No Internet");
                    else
                        documentListView.documentListResponseFromViewLoadError("No Internet");
                }
                if (strFrom.equalsIgnoreCase("CorrespondenceList")) {
                    if (isViewLoad == 0)
                        correspondenceListView.correspondenceListViewError("No Internet");
                    else
                        correspondenceListView.correspondenceListViewViewLoadError("No Internet");

                }

            }
        });
    }
}
