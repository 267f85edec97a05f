/*
 * Declares the two callbacks for the first document-details tab: the loaded details as a response
 * model, or a String error.
 */
package com.app.wrench.smartprojectBeta2.view;

import com.app.wrench.smartprojectBeta2.model.Documents.DisplayDocumentDetailsResponse;

public interface DocumentDetailsViewTab1 {
    void displayDocumentDetailsResponsepre(DisplayDocumentDetailsResponse displayDocumentDetailsResponse);

    void displayDocumentDetailError(String errorMessage);
}
