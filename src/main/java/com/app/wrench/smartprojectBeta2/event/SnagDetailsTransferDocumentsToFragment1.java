/*
 * Carries a source label and a list of SnagDetailsCustomDocuments, both fixed at construction.
 */
package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.customDataClasses.SnagDetails.SnagDetailsCustomDocuments;

import java.util.List;

public class SnagDetailsTransferDocumentsToFragment1 {
    String From;
    List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList;

    public SnagDetailsTransferDocumentsToFragment1(String from, List<SnagDetailsCustomDocuments> snagDetailsCustomDocumentsList) {
        // The field From differs from the parameter from only by case, so no this prefix is needed
        // here.
        From = from;
        this.snagDetailsCustomDocumentsList = snagDetailsCustomDocumentsList;
    }

    public String getFrom() {
        return From;
    }

    public List<SnagDetailsCustomDocuments> getSnagDetailsCustomDocumentsList() {
        return snagDetailsCustomDocumentsList;
    }
}
