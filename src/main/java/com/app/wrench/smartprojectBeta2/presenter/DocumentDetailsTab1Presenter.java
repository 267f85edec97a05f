/*
 * Loads the display details of one document revision through the main API and passes the result or
 * an error to a DocumentDetailsViewTab1. The constructor reads the login name, token and server id
 * from the "mypref" shared preferences. getDisplayDocumentDetailsPre combines these with the
 * document id, revision number and key into one request and sends it asynchronously.
 */
package com.app.wrench.smartprojectBeta2.presenter;

import com.app.wrench.smartprojectBeta2.CommonPresenter.CustomPresenter;
import com.app.wrench.smartprojectBeta2.CommonService;
import com.app.wrench.smartprojectBeta2.MyApplication;
import com.app.wrench.smartprojectBeta2.model.Documents.DisplayDocumentDetailsResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.GetDisplayDocumentDetailsRequest;
import com.app.wrench.smartprojectBeta2.service.ApiService;
import com.app.wrench.smartprojectBeta2.view.DocumentDetailsViewTab1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocumentDetailsTab1Presenter extends CustomPresenter {
    private DocumentDetailsViewTab1 documentDetailsViewTab1;

    /**
     * Declared here and filled by the constructor, and the request built below reads these three
     * fields.
     */
    String Str_User;

    String Token;

    Integer serverId;

    /**
     * A missing Login or Token becomes null, and a missing ServerId becomes -1. apiService is
     * created only if it is not set yet.
     */
    public DocumentDetailsTab1Presenter(DocumentDetailsViewTab1 documentDetailsViewTab1) {
        commonService = new CommonService();
        this.documentDetailsViewTab1 = documentDetailsViewTab1;
        if (apiService == null) {
            apiService = new ApiService();
        }
        sharedpreferences = MyApplication.getAppContext().getSharedPreferences("mypref", 0);
        Str_User = sharedpreferences.getString("Login", null);
        Token = sharedpreferences.getString("Token", null);
        serverId = sharedpreferences.getInt("ServerId", -1);

    }

    /**
     * The three ints go unchanged into DocumentID, RevisionNo and GenoKey. The result arrives
     * later through displayDocumentDetailsResponsepre or displayDocumentDetailError.
     */
    public void getDisplayDocumentDetailsPre(int DocumentID, int RevisionNo, int GenODBKey) {


        GetDisplayDocumentDetailsRequest request = new GetDisplayDocumentDetailsRequest();

        request.setDocumentID(DocumentID);
        request.setRevisionNo(RevisionNo);
        request.setGenoKey(GenODBKey);
        // ViewID is always -1 for this request.
        request.setViewID(-1);
        request.setLoginName(Str_User);
        request.setToken(Token);
        request.setServerId(serverId);

        Call<DisplayDocumentDetailsResponse> updateLoadingCallCall = apiService.getAPI().getDisplayDocumnetResponseCall(request);
        updateLoadingCallCall.enqueue(new Callback<DisplayDocumentDetailsResponse>() {
            @Override
            public void onResponse(Call<DisplayDocumentDetailsResponse> call, Response<DisplayDocumentDetailsResponse> response) {
                DisplayDocumentDetailsResponse resp = response.body();
                // A null body, from a non-2xx status or an empty reply, shows the HTTP message as
                // a toast and is reported to the view as "No Internet".
                if (resp == null) {
                    commonService.showToast(response.message(), MyApplication.getAppContext());
                    documentDetailsViewTab1.displayDocumentDetailError("No Internet");
                } else {
                    documentDetailsViewTab1.displayDocumentDetailsResponsepre(resp);
                }
            }

            @Override
            public void onFailure(Call<DisplayDocumentDetailsResponse> call, Throwable t) {
                // An IllegalStateException produces no toast but is still reported to the view.
                if (!(t instanceof IllegalStateException)) {
                    commonService.showErrorToast(MyApplication.getAppContext());
                    t.printStackTrace();
                }
                documentDetailsViewTab1.displayDocumentDetailError("No Internet");
            }
        });
    }
}
