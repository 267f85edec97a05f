/*
 * Groups one snag's header with its related user lists, images, documents and files into a single
 * Gson-serialized unit. SnagListRequest carries a list of these, so each instance stands for one
 * snag. Getters hand back the stored list itself and setters keep the caller's reference, so
 * changes made through either side show up in this same object.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also reads and writes the fields inherited from ProcessRequest, under the same annotation
 * rules as the fields declared here.
 */
public class SnagList extends ProcessRequest {
    @SerializedName("snagHeader")
    @Expose
    private SnagHeader snagHeader;

    /**
     * List fields start as null, not empty; Gson leaves them null when the key is absent and,
     * under its default settings, omits null fields when writing, so callers must null-check
     * before iterating.
     */
    @SerializedName("snagResolveUsers")
    @Expose
    private List<SnagResolveUser> snagResolveUsers = null;

    @SerializedName("snagNotificationUsers")
    @Expose
    private List<SnagNotificationUser> snagNotificationUsers = null;

    @SerializedName("snagClosureUsers")
    @Expose
    private List<SnagClosureUser> snagClosureUsers = null;

    @SerializedName("snagImages")
    @Expose
    private List<SnagImage> snagImages = null;

    @SerializedName("snagDocuments")
    @Expose
    private List<SnagDocument> snagDocuments = null;

    @SerializedName("snagFiles")
    @Expose
    private List<SnagFile> snagFiles = null;

    public SnagHeader getSnagHeader() {
        return snagHeader;
    }

    public void setSnagHeader(SnagHeader snagHeader) {
        this.snagHeader = snagHeader;
    }

    public List<SnagResolveUser> getSnagResolveUsers() {
        return snagResolveUsers;
    }

    public void setSnagResolveUsers(List<SnagResolveUser> snagResolveUsers) {
        this.snagResolveUsers = snagResolveUsers;
    }

    public List<SnagNotificationUser> getSnagNotificationUsers() {
        return snagNotificationUsers;
    }

    public void setSnagNotificationUsers(List<SnagNotificationUser> snagNotificationUsers) {
        this.snagNotificationUsers = snagNotificationUsers;
    }

    public List<SnagClosureUser> getSnagClosureUsers() {
        return snagClosureUsers;
    }

    public void setSnagClosureUsers(List<SnagClosureUser> snagClosureUsers) {
        this.snagClosureUsers = snagClosureUsers;
    }

    public List<SnagImage> getSnagImages() {
        return snagImages;
    }

    public void setSnagImages(List<SnagImage> snagImages) {
        this.snagImages = snagImages;
    }

    public List<SnagDocument> getSnagDocuments() {
        return snagDocuments;
    }

    public void setSnagDocuments(List<SnagDocument> snagDocuments) {
        this.snagDocuments = snagDocuments;
    }

    public List<SnagFile> getSnagFiles() {
        return snagFiles;
    }

    public void setSnagFiles(List<SnagFile> snagFiles) {
        this.snagFiles = snagFiles;
    }

}
