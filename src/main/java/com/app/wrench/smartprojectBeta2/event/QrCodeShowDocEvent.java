/*
 * Pairs a string flag with a DocumentInfoResponse; both are fixed at construction and read back
 * through the two getters.
 */
package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.model.Documents.DocumentInfoResponse;

public class QrCodeShowDocEvent {
    String showLatest;
    DocumentInfoResponse documentInfoResponse;

    public QrCodeShowDocEvent(String showLatest, DocumentInfoResponse documentInfoResponse) {
        this.showLatest = showLatest;
        this.documentInfoResponse = documentInfoResponse;
    }

    public String getShowLatest() {
        return showLatest;
    }

    public DocumentInfoResponse getDocumentInfoResponse() {
        return documentInfoResponse;
    }
}
