/*
 * Holds ids for a main document and its process, with setters only and package-private fields. It
 * has no Gson annotations, so any Gson mapping would use the field names as keys.
 */
package com.app.wrench.smartprojectBeta2.model.Documents;

public class MainDocumentDetails {

    int MainDocumentRevisionNumber;
    int MainDocumentId;
    /**
     * Starts at -1, while the other int fields start at 0.
     */
    int MainDocumenVersionNumber = -1;

    public void setProcessId(int processId) {
        this.ProcessId = processId;
    }

    int ProcessId;
    public void setMainDocumentRevisionNumber(int mainDocumentRevisionNumber) {
        this.MainDocumentRevisionNumber = mainDocumentRevisionNumber;
    }

    public void setMainDocumentId(int mainDocumentId) {
        this.MainDocumentId = mainDocumentId;
    }

    public void setAssociationType(int associationType) {
        this.AssociationType = associationType;
    }

    public void setMainDocumenVersionNumber(int mainDocumenVersionNumber) {
        this.MainDocumenVersionNumber = mainDocumenVersionNumber;
    }

    int AssociationType;
}
