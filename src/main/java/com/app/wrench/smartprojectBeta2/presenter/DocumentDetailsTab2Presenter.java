/*
 * Backs a document's details tab by running five server calls: specter details, comment details,
 * associated-document download pre-validation, associated-document download, and
 * associated-document delete. Each public method builds a request from its arguments plus the
 * login name, token and server id cached at construction, then enqueues it asynchronously through
 * Retrofit and returns at once. A parsed body is passed unchanged to the matching view method. A
 * null body shows the HTTP status message as a toast, and a transport failure shows an error
 * toast. Both cases then call the view's error method for that call with "No Internet".
 */
package com.app.wrench.smartprojectBeta2.presenter;

import android.content.Context;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocsNotInNativeServerVault;
import com.app.wrench.smartprojectBeta2.model.Documents.AssociatedDocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.DeleteAssociatedDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentOperationParameters;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadAssociatedDocumentRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.DownloadAssociatedDocumentResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetCommentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetCommentsDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetSpecterDetailsRequest;
import com.app.wrench.smartprojectBeta2.model.Documents.GetSpecterDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.CommonServiceView;
import com.app.wrench.smartprojectBeta2.view.DocumentDetailsViewTab2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentDetailsTab2Presenter extends CustomPresenter {
    /**
     * Every success and error callback in this class goes to this view, and only the first
     * constructor assigns it.
     */
    private DocumentDetailsViewTab2 documentDetailsViewTab2;
    CommonServiceView commonServiceView;

    public DocumentDetailsTab2Presenter(DocumentDetailsViewTab2 documentDetailsViewTab2) {

        // commonService, apiService, sharedpreferences, Str_User, Token and serverId are not
        // declared in this class, so they come from CustomPresenter.
        commonService = new CommonService();
        this.documentDetailsViewTab2 = documentDetailsViewTab2;
        // An apiService that is already set is reused, and a new ApiService is created only when
        // none exists yet.
        if (apiService == null) {
            apiService = new ApiService();
        }

        // The credentials are read once here, so a later change to these preferences is not seen
        // by this instance. A missing Login or Token key yields null, and a missing ServerId
        // yields -1; each value is sent in requests as it stands.
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }

    /**
     * This constructor runs the same service and credential setup as the one above but stores the
     * other view type.
     */
    public DocumentDetailsTab2Presenter(CommonServiceView commonServiceView) {
        this.commonServiceView=commonServiceView;

        commonService = new CommonService();
        if (apiService == null) {
            apiService = new ApiService();
        }

        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId",-1);
    }


    /**
     * The request carries a one-element list with the three identifiers. For example, arguments
     * (12, 2, 1) send a single entry with document id 12, revision 2 and version 1, along with the
     * cached token, login name and server id.
     */
    public void getSpecterDetailsPre(int DocumentID, int RevisionNo, int VersionNo) {
        GetSpecterDetailsRequest getSpecterDetailsRequest = new GetSpecterDetailsRequest();
        List<DocumentOperationParameters> list = new ArrayList<DocumentOperationParameters>();
        DocumentOperationParameters documentOperationParameters = new DocumentOperationParameters();
        documentOperationParameters.setDocumentId(DocumentID);
        documentOperationParameters.setRevisionNo(RevisionNo);
        documentOperationParameters.setVersionNo(VersionNo);
        list.add(documentOperationParameters);
        getSpecterDetailsRequest.setDocumentOperationParameters(list);
        getSpecterDetailsRequest.setToken(Token);
        getSpecterDetailsRequest.setLoginName(Str_User);
        getSpecterDetailsRequest.setServerId(serverId);

        // enqueue returns immediately, and the outcome arrives later through exactly one of the
        // two callback methods below.
        apiService.getAPI().getSpecterDetailsResponseCall(getSpecterDetailsRequest).enqueue(new Callback<GetSpecterDetailsResponse>() {
            @Override
            public void onResponse(Call<GetSpecterDetailsResponse> call, Response<GetSpecterDetailsResponse> response) {

                // Retrofit gives a null body for a non-2xx status, so this null check is how HTTP
                // errors are detected here.
                GetSpecterDetailsResponse getSpecterDetailsResponse = response.body();

                if(getSpecterDetailsResponse == null){
                    // The toast shows the HTTP reason phrase (for example "Not Found" on a 404),
                    // yet the view still receives "No Internet" as its error text.
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentDetailsViewTab2.displaySpecterDetailError("No Internet");
                }else {

                    documentDetailsViewTab2.displaySpecterResponsepre(getSpecterDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<GetSpecterDetailsResponse> call, Throwable t) {
                // An IllegalStateException shows no toast. Every failure reaches the view as
                // "No Internet", whatever its cause.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentDetailsViewTab2.displaySpecterDetailError("No Internet");
            }
        });
    }

    /**
     * The request is built the same way as in getSpecterDetailsPre, with one parameter entry for
     * the given document, revision and version. The result is routed to the view's comment display
     * and comment error methods.
     */
    public void getCommentDetailsPre(final int DocumentID, final int RevisionNo, final int VersionNo) {
        List<DocumentOperationParameters> list = new ArrayList<DocumentOperationParameters>();
        GetCommentsDetailsRequest getCommentsDetailsRequest = new GetCommentsDetailsRequest();
        DocumentOperationParameters documentOperationParameters = new DocumentOperationParameters();
        documentOperationParameters.setDocumentId(DocumentID);
        documentOperationParameters.setRevisionNo(RevisionNo);
        documentOperationParameters.setVersionNo(VersionNo);
        list.add(documentOperationParameters);
        getCommentsDetailsRequest.setLoginName(Str_User);
        getCommentsDetailsRequest.setToken(Token);
        getCommentsDetailsRequest.setDocumentOperationParameters(list);
        getCommentsDetailsRequest.setServerId(serverId);

        apiService.getAPI().getCommentsDetailsResponseCall(getCommentsDetailsRequest).enqueue(new Callback<GetCommentDetailsResponse>() {
            @Override
            public void onResponse(Call<GetCommentDetailsResponse> call, Response<GetCommentDetailsResponse> response) {
                // A null body here means a non-2xx status, handled with the same toast-then-error
                // sequence as the specter call.
                GetCommentDetailsResponse commentDetailsResponse = response.body();

                if(commentDetailsResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentDetailsViewTab2.displayCommentDetailError("No Internet");
                }else {

                    documentDetailsViewTab2.displayCommentResponsepre(commentDetailsResponse);
                }
            }

            @Override
            public void onFailure(Call<GetCommentDetailsResponse> call, Throwable t) {
                // As in the specter call, an IllegalStateException skips the toast and stack
                // trace, but the view's error method still runs.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentDetailsViewTab2.displayCommentDetailError("No Internet");
            }
        });
    }


    /**
     * The caller's whole list is sent in one request with folder-wise download set to true, to the
     * pre-validation endpoint. The result goes to the view's pre-validation methods rather than
     * its download methods.
     */
    public void getAssociatedDocumentDownloadPre(List<AssociatedDocumentOperationParameters> associatedDocumentOperationParametersList) {
        DownloadAssociatedDocumentRequest downloadAssociatedDocumentRequest = new DownloadAssociatedDocumentRequest();
        downloadAssociatedDocumentRequest.setAssoDocumentOperationParameters(associatedDocumentOperationParametersList);
        downloadAssociatedDocumentRequest.setToken(Token);
        downloadAssociatedDocumentRequest.setLoginName(Str_User);
        downloadAssociatedDocumentRequest.setDownloadFolderwise(true);
        downloadAssociatedDocumentRequest.setServerId(serverId);

        apiService.getAPI().getPreValidateDownloadAssociatedDocumentCall(downloadAssociatedDocumentRequest).enqueue(new Callback<AssociatedDocsNotInNativeServerVault>() {
            @Override
            public void onResponse(Call<AssociatedDocsNotInNativeServerVault> call, Response<AssociatedDocsNotInNativeServerVault> response) {

                // The body type differs from the actual download call, so the view receives a
                // different object for this step.
                AssociatedDocsNotInNativeServerVault associatedDocsNotInNativeServerVault = response.body();

                if(associatedDocsNotInNativeServerVault == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentDetailsViewTab2.prevalidateDownloadDocumentError("No Internet");
                }else {

                    documentDetailsViewTab2.prevalidateDownloadDocumentResponse(associatedDocsNotInNativeServerVault);
                }
            }

            @Override
            public void onFailure(Call<AssociatedDocsNotInNativeServerVault> call, Throwable t) {
                // Any failure type ends in prevalidateDownloadDocumentError("No Internet"), with
                // the toast skipped only for IllegalStateException.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentDetailsViewTab2.prevalidateDownloadDocumentError("No Internet");
            }
        });
    }

    /**
     * This builds the same request as getAssociatedDocumentDownloadPre, but with folder-wise
     * download set to false and a different endpoint. The result goes to the view's download
     * callbacks.
     */
    public void getDownloadAssociatedDocument(List<AssociatedDocumentOperationParameters> associatedDocumentOperationParametersList) {
        DownloadAssociatedDocumentRequest downloadAssociatedDocumentRequest = new DownloadAssociatedDocumentRequest();
        downloadAssociatedDocumentRequest.setAssoDocumentOperationParameters(associatedDocumentOperationParametersList);
        downloadAssociatedDocumentRequest.setToken(Token);
        downloadAssociatedDocumentRequest.setLoginName(Str_User);
        downloadAssociatedDocumentRequest.setDownloadFolderwise(false);
        downloadAssociatedDocumentRequest.setServerId(serverId);

        apiService.getAPI().getDownloadAssociatedDocumentCall(downloadAssociatedDocumentRequest).enqueue(new Callback<DownloadAssociatedDocumentResponse>() {
            @Override
            public void onResponse(Call<DownloadAssociatedDocumentResponse> call, Response<DownloadAssociatedDocumentResponse> response) {

                // A null body for a non-2xx status leads to a toast and
                // downloadAssociatedDocumentError; any other body is passed on without inspection.
                DownloadAssociatedDocumentResponse downloadAssociatedDocumentResponse = response.body();

                if(downloadAssociatedDocumentResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentDetailsViewTab2.downloadAssociatedDocumentError("No Internet");
                }else {

                    documentDetailsViewTab2.downloadAssociatedDocumentResponse(downloadAssociatedDocumentResponse);
                }
            }

            @Override
            public void onFailure(Call<DownloadAssociatedDocumentResponse> call, Throwable t) {
                // A transport failure reports through the same download error method as a null
                // body, so the view cannot tell the two cases apart.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentDetailsViewTab2.downloadAssociatedDocumentError("No Internet");
            }
        });
    }

    /**
     * Only getAssoID() is read from the given object, and its other fields are not sent. The
     * process id is always 1, and the call deletes one associated document at a time.
     */
    public void deleteAssociatedDocumentPre(AssociatedDocumentOperationParameters associatedDocumentOperationParameters) {
        DeleteAssociatedDocumentRequest deleteAssociatedDocumentRequest = new DeleteAssociatedDocumentRequest();
        // The process id is a fixed value, not taken from the argument.
        deleteAssociatedDocumentRequest.setProcessId(1);
        deleteAssociatedDocumentRequest.setAssociatedDocumentId(associatedDocumentOperationParameters.getAssoID());
        deleteAssociatedDocumentRequest.setToken(Token);
        deleteAssociatedDocumentRequest.setLoginName(Str_User);
        deleteAssociatedDocumentRequest.setServerId(serverId);

        // The BaseResponse is handed to the view as it stands, and any status it carries is left
        // for the view to check.
        apiService.getAPI().getDeleteAssociatedDocumentCall(deleteAssociatedDocumentRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();

                if(baseResponse == null){
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentDetailsViewTab2.deleteAssociatedDocumentError("No Internet");
                }else {

                    documentDetailsViewTab2.deleteAssociatedDocumentResponse(baseResponse);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // As in the other calls, every failure ends in the delete error callback with "No
                // Internet".
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentDetailsViewTab2.deleteAssociatedDocumentError("No Internet");
            }
        });
    }
}
