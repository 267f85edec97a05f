/*
 * Scans a QR code with the camera, resolves it through two server round trips and opens the
 * matching document's detail screen. Decoded text that starts with "WRENCH" goes to
 * QRCodePresenter for decryption. getQrCodeDecrptresponse keeps the returned document id, revision
 * and version in fields and requests the document's details. getDisplayDocumentDetailsQR then
 * compares the server's current revision and version with the scanned ones. On a match the details
 * are written to the "mypref" shared preferences and DocumentDetails is started; otherwise
 * QrcodeDialog is shown, and its EventBus post comes back to onEvent, which opens the server's
 * version through sendToDocumentDetails. A progress dialog covers each pending request.
 */
package com.app.wrench.smartprojectBeta2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.wrench.smartprojectBeta2.event.QrCodeShowDocEvent;
import com.app.wrench.smartprojectBeta2.interfaces.QRCodeView;
import com.app.wrench.smartprojectBeta2.model.Documents.DocumentInfoResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.QRCodeDecryptResponse;
import com.app.wrench.smartprojectBeta2.presenter.QRCodePresenter;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QRCodeActivity extends AppCompatActivity implements QRCodeView {
    private CodeScanner mCodeScanner;
    TransparentProgressDialog pd;
    private CommonService commonService;
    /**
     * Document id, revision and version from the decrypted QR code. They are set in
     * getQrCodeDecrptresponse and read later by getDisplayDocumentDetailsQR and
     * sendToDocumentDetails, so they only hold scan values after a decrypt response has arrived.
     */
    private int documentId;
    private int revisionNo;
    private int versionNo;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private shared preferences file that the selected document's Document_Details_*
     * values and the QRCodeEnabled flag are written to.
     */
    String mypreference = "mypref";
    String from = "notDialog";
    SharedPreferences.Editor editor;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);
        commonService = new CommonService();
         pd =new TransparentProgressDialog(this);
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {

            @Override
            public void onDecoded(@NonNull final Result result) {
                // The work below shows dialogs and starts requests that touch views, so it is
                // moved onto the UI thread.
                QRCodeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only codes whose text begins with "WRENCH" are sent for decryption;
                        // anything else shows the invalid-code dialog without a network call.
                        if(result.toString().startsWith("WRENCH")) {
                                String frm = result.toString();
                                // Logs the "##"-separated pieces for debugging; the whole string,
                                // not the pieces, is what gets sent on.
                                Log.d("selectedList", "" + Arrays.asList(frm.split("##")));
                                new QRCodePresenter(QRCodeActivity.this).getDecryptQRCodeStringResponseCallNew(frm);
                                // The progress dialog stays up until getQrCodeDecrptresponse or
                                // getQrCodeDecryptError dismisses it.
                                pd.show();
                        }
                        else{
                            new CommonDialog(QRCodeActivity.this,"Invalid QR Code. Try a new one or try again.").show();
                        }



                    }

                });
            }
        });
        // Tapping the scanner view restarts the preview so another code can be scanned.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview runs only while the activity is in the foreground: it starts here and
        // is released in onPause before the superclass call.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        mCodeScanner.releaseResources();
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        // Back opens HomePage as a new activity and finishes this one, rather than returning to
        // whatever started the scanner.
        Intent viewIntent = new Intent(QRCodeActivity.this,HomePage.class);
        startActivity(viewIntent);

        overridePendingTransition( R.anim.exit2, R.anim.enter2 );
        finish();

    }
    @Override
    public void getQrCodeDecrptresponse(QRCodeDecryptResponse qrCodeDecryptResponse) {
        // The progress dialog is cleared first, whatever the response holds.
        pd.dismiss();
        if(qrCodeDecryptResponse !=  null) {
            // Continues only when commonService.showError returns true for the response's error
            // message.
            if (commonService.showError(qrCodeDecryptResponse.getErrorMsg(), this)) {
                documentId = qrCodeDecryptResponse.getDocumentId();
                revisionNo = qrCodeDecryptResponse.getRevisionNo();
                versionNo = qrCodeDecryptResponse.getVersionNo();
                Log.d("qrCodeDecryptResponse", "" + qrCodeDecryptResponse.getRevisionNo());
                Log.d("qrCodeDecryptResponse", "" + qrCodeDecryptResponse.getVersionNo());

                // An id of -1 marks a code the server could not map to a document; no details
                // request is made in that case.
                if (documentId == -1) {
                    new CommonDialog(this, getString(R.string.Str_Invalid_QR_Code)).show();
                } else {
                    QRCodePresenter qrCodePresenter = new QRCodePresenter(this);
                    qrCodePresenter.getDocumentDetailsResponse(qrCodeDecryptResponse.getDocumentId());
                    // Shown again for the second request; cleared in getDisplayDocumentDetailsQR
                    // or getDisplayDocumentDetailsQRError.
                    pd.show();
                }
            }
        }


    }

    @Override
    public void getQrCodeDecryptError(String errorMessage) {
        // Only the progress dialog is cleared; no message is shown from here.
        pd.dismiss();
    }

    @Override
    public void getDisplayDocumentDetailsQR(DocumentInfoResponse documentInfoResponse) {
        pd.dismiss();
        // Any exception in this block, such as a null response or an empty document list at
        // get(0), ends in the invalid-code dialog.
        try {
            if (documentInfoResponse.getErrorMsg() == null) {
                // The response's token is saved first, and nothing further happens when saveToken
                // returns false.
                boolean success = commonService.saveToken(documentInfoResponse.getToken(), this);
                    if (success) {
                    Log.d("v1", "" + documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getDocumentNumber());
                    Log.d("v2", "" + documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getInternalRevisionNumber());
                    int revisionNumber = 0;
                    int versionNumber = 0;
                    String documentNo = "";
                    String documentDescription = "";
                    int genoKey = 0;

                    documentNo = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getDocumentNumber();
                    documentDescription = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getDocumentDescription();
                    genoKey = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getGenoKey();
                    versionNumber = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getVersionNumber();
                    revisionNumber = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getInternalRevisionNumber();
                    // This String local shadows the int field revisionNo, so the field is reached
                    // as this.revisionNo below.
                    String revisionNo = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getRevisionNoValue();
                    Log.d("revisionNumber=", "" + revisionNumber);
                    Log.d("versionNumber=", "" + versionNumber);
                    // Opens the document only when both the server's internal revision and its
                    // version equal the scanned ones. For example, scanned revision 3 and version
                    // 2 against server 3 and 2 opens it, while a server revision of 4 shows the
                    // not-latest dialog.
                    if (revisionNumber == this.revisionNo && versionNumber == this.versionNo) {

                        // The id comes from the scan and the other values from the server's first
                        // document entry; routing and run ids are written as 0.
                        editor = sharedpreferences.edit();
                        editor.putInt("Document_Details_Doc_ID", this.documentId);
                        editor.putString("Document_Details_Revision_No", revisionNo);
                        editor.putInt("Document_Details_Internal_Revision_Number", revisionNumber);
                        editor.putInt("Document_Details_VersionNo", this.versionNo);
                        editor.putString("Document_Details_Document_NO", documentNo);
                        editor.putString("Document_Details_Document_Description", documentDescription);
                        editor.putInt("Document_Details_Geno_key", genoKey);
                        editor.putInt("Document_Details_RoutingId", 0);
                        editor.putInt("Document_Details_RoutingSubId", 0);
                        editor.putInt("Document_Details_RunId", 0);
                        editor.apply();
                        // A second edit batch sets QRCodeEnabled to the string "true".
                        editor = sharedpreferences.edit();
                        editor.putString("QRCodeEnabled", "true");
                        editor.apply();

                        // The same values go into the intent extras; DocumentNo and DocumentNumber
                        // both carry the document number.
                        Intent viewIntent = new Intent(QRCodeActivity.this, DocumentDetails.class);
                        viewIntent.putExtra("DocumentID", documentId);
                        viewIntent.putExtra("RevisionNo", revisionNumber);
                        viewIntent.putExtra("GenoKey", genoKey);
                        viewIntent.putExtra("VersionNo", versionNo);
                        viewIntent.putExtra("DocumentNo", documentNo);
                        viewIntent.putExtra("RoutingId", 0);
                        viewIntent.putExtra("RoutingSubId", 0);
                        viewIntent.putExtra("RunId", 0);
                        viewIntent.putExtra("DocumentNumber", documentNo);
                        viewIntent.putExtra("DocumentDescription", documentDescription);
                        startActivity(viewIntent);

                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        // Finishing removes the scanner from the back stack, so leaving the detail
                        // screen does not return here.
                        finish();
                    } else {
                        // The whole response is passed to the dialog so that its link can open
                        // this version through onEvent.
                        new QrcodeDialog(this, getString(R.string.Str_This_Not_Latest_Version_Document),documentInfoResponse).show();
                    }
                }
            } else {
                commonService.showErrorMsg(documentInfoResponse.getErrorMsg(), this);
            }
        }catch (Exception e){
            e.printStackTrace();
            new CommonDialog(this, getString(R.string.Str_Invalid_QR_Code)).show();
        }

    }
    /**
     * Opens the detail screen for the server's document without comparing it to the scanned
     * revision and version, writing the same preference keys and extras as
     * getDisplayDocumentDetailsQR. The version stored and passed is the server's versionNumber,
     * while the document id still comes from the scan. A null response does nothing, and
     * exceptions are only printed.
     */
    public void sendToDocumentDetails (DocumentInfoResponse documentInfoResponse){
        if (documentInfoResponse != null) {
            try {

            Log.d("v1", "" + documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getDocumentNumber());
            Log.d("v2", "" + documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getInternalRevisionNumber());
            int revisionNumber = 0;
            int versionNumber = 0;
            String documentNo = "";
            String documentDescription = "";
            int genoKey = 0;

            documentNo = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getDocumentNumber();
            documentDescription = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getDocumentDescription();
            genoKey = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getGenoKey();
            versionNumber = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getVersionNumber();
            revisionNumber = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getInternalRevisionNumber();
            String revisionNo = documentInfoResponse.getDocumentInfo().get(0).getDocumentDetails().getRevisionNoValue();
            Log.d("revisionNumber=", "" + revisionNumber);
            Log.d("versionNumber=", "" + versionNumber);

                editor = sharedpreferences.edit();
                editor.putInt("Document_Details_Doc_ID", this.documentId);
                editor.putString("Document_Details_Revision_No", revisionNo);
                editor.putInt("Document_Details_Internal_Revision_Number", revisionNumber);
                editor.putInt("Document_Details_VersionNo", versionNumber);
                editor.putString("Document_Details_Document_NO", documentNo);
                editor.putString("Document_Details_Document_Description", documentDescription);
                editor.putInt("Document_Details_Geno_key", genoKey);
                editor.putInt("Document_Details_RoutingId",0);
                editor.putInt("Document_Details_RoutingSubId",0);
                editor.putInt("Document_Details_RunId",0);
                editor.apply();
                editor = sharedpreferences.edit();
                editor.putString("QRCodeEnabled", "true");
                editor.apply();

                Intent viewIntent = new Intent(QRCodeActivity.this, DocumentDetails.class);
                viewIntent.putExtra("DocumentID", documentId);
                viewIntent.putExtra("RevisionNo", revisionNumber);
                viewIntent.putExtra("GenoKey", genoKey);
                viewIntent.putExtra("VersionNo", versionNumber);
                viewIntent.putExtra("DocumentNo", documentNo);
                viewIntent.putExtra("RoutingId", 0);
                viewIntent.putExtra("RoutingSubId", 0);
                viewIntent.putExtra("RunId", 0);
                viewIntent.putExtra("DocumentNumber", documentNo);
                viewIntent.putExtra("DocumentDescription", documentDescription);
                startActivity(viewIntent);

                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
        }
        catch (Exception e){
             e.printStackTrace();
            }
    }}

    @Override
    public void getDisplayDocumentDetailsQRError(String errorMessage) {
        // Like the decrypt error callback, this only clears the progress dialog.
        pd.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is registered only between onStart and onStop, so an event posted while it
        // is stopped is not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEvent(QrCodeShowDocEvent event){
        // Cancelling keeps the event from reaching any subscriber after this one; EventBus permits
        // this in the default posting thread mode used by this handler.
        EventBus.getDefault().cancelEventDelivery(event);
        Log.d("ff",event.getShowLatest());
        // Only the "showLatest" action, which QrcodeDialog's link posts, opens the document.
        if (event.getShowLatest().equalsIgnoreCase("showLatest")){
            sendToDocumentDetails(event.getDocumentInfoResponse());
        }
    }
}
