/*
 * Callbacks a view implements to get the outcome of two requests: document details for a QR code
 * and QR code decryption, each with a success method and an error method.
 */
package com.app.wrench.smartprojectBeta2.interfaces;

import com.app.wrench.smartprojectBeta2.model.Documents.DocumentInfoResponse;
import com.app.wrench.smartprojectBeta2.model.Documents.QRCodeDecryptResponse;

public interface QRCodeView {

    //Display Documents
    void getDisplayDocumentDetailsQR(DocumentInfoResponse documentInfoResponse);

    void getDisplayDocumentDetailsQRError(String message);

    //QR Code Decrypt
    void getQrCodeDecrptresponse(QRCodeDecryptResponse qrCodeDecrptresponse);
    void getQrCodeDecryptError(String error);
}
