/*
 * Carries one search-result document from the code that fills it to the screens that list or open
 * it; each field has exactly one getter and one setter, and nothing else reads or writes it.
 * Setters store their argument as given, so a field stays null until set and a second call
 * replaces the first value.
 */
package com.app.wrench.smartprojectBeta2.customDataClasses;

/**
 * One document row of a search result. Every value is kept as the text received; callers parse
 * the ids and revision numbers where they need numbers.
 */
public class SearchDocument {

    /**
     * A caller that needs the numeric id must parse this text; Integer.parseInt on null or on a
     * non-numeric value throws NumberFormatException.
     */
    private String documentId;
    private String documentNumber;
    private String projectId;
    private String documentDescription;
    private String revisionNumber;
    /**
     * Not parsed here; any ordering done on this field compares text, not dates.
     */
    private String createdOn;
    private String documentStatus;
    private String versionNumber;
    private String genoKey;
    /**
     * The internal and external revision numbers are kept apart from revisionNumber; nothing here
     * links them or checks them against each other.
     */
    private String internalRevisionNumber;
    private String externallRevisionNumber;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDocumentDescription() {
        return documentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        this.documentDescription = documentDescription;
    }

    public String getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(String revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getGenoKey() {
        return genoKey;
    }

    public void setGenoKey(String genoKey) {
        this.genoKey = genoKey;
    }

    public String getInternalRevisionNumber() {
        return internalRevisionNumber;
    }

    public void setInternalRevisionNumber(String internalRevisionNumber) {
        this.internalRevisionNumber = internalRevisionNumber;
    }

    /**
     * The double l is part of the accessor names, so callers must use the spelling as it stands.
     */
    public String getExternallRevisionNumber() {
        return externallRevisionNumber;
    }

    public void setExternallRevisionNumber(String externallRevisionNumber) {
        this.externallRevisionNumber = externallRevisionNumber;
    }
}
