package com.app.wrench.smartprojectBeta2.event;

import com.app.wrench.smartprojectBeta2.model.Documents.SmartFolderDocDetails;

import java.util.List;

/**
 * Carries a list of SmartFolderDocDetails with a read-only getter.
 */
public class DocumentSnagEvent {
    List<SmartFolderDocDetails> smartFolderDocDetailsList;

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getSmartFolderDocDetailsList.
     */
    public DocumentSnagEvent(List<SmartFolderDocDetails> smartFolderDocDetailsList) {
        this.smartFolderDocDetailsList = smartFolderDocDetailsList;
    }

    public List<SmartFolderDocDetails> getSmartFolderDocDetailsList() {
        return smartFolderDocDetailsList;
    }
}
