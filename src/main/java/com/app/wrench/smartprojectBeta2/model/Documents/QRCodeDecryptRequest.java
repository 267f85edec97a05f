/*
 * Adds the raw QR content string to the BaseRequest fields, with a plain getter and setter.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

public class QRCodeDecryptRequest extends BaseRequest {

    private String QRContent;

    public String getQRContent() {
        return this.QRContent;
    }

    public void setQRContent(String QRContent) {
        this.QRContent = QRContent;
    }
}
