/*
 * Groups one NCR for transfer as JSON: a single NCRHeader plus six lists, for resolve,
 * notification and closure users, images, documents and files. It extends ProcessRequest, so Gson
 * also serializes any exposed fields that superclass declares alongside these. NCRListRequest
 * wraps several of these under nCRLists. The getters return the stored list reference itself, so
 * changes made through a returned list alter this object, and an absent JSON key leaves its list
 * null rather than empty.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NCRList extends ProcessRequest{

    /**
     * The key strings, which start with a lowercase n, must match the JSON exactly; the Java field
     * names do not affect binding.
     */
    @SerializedName("nCRHeader")
    @Expose
    private NCRHeader nCRHeader;

    /**
     * Each child entry repeats OPERATION_ID and NCR_ID; nothing here checks that they match the
     * header's values.
     */
    @SerializedName("nCRResolveUsers")
    @Expose
    private List<NCRResolveUser> nCRResolveUsers;

    @SerializedName("nCRNotificationUsers")
    @Expose
    private List<NCRNotificationUser> nCRNotificationUsers;

    @SerializedName("nCRClosureUsers")
    @Expose
    private List<NCRClosureUser> nCRClosureUsers;

    @SerializedName("nCRImages")
    @Expose
    private List<NCRImage> nCRImages;

    @SerializedName("nCRDocuments")
    @Expose
    private List<NCRDocument> nCRDocuments;

    @SerializedName("nCRFiles")
    @Expose
    private List<NCRFile> nCRFiles;

    public NCRHeader getnCRHeader() {
        return nCRHeader;
    }

    public void setnCRHeader(NCRHeader nCRHeader) {
        this.nCRHeader = nCRHeader;
    }

    public List<NCRResolveUser> getnCRResolveUsers() {
        return nCRResolveUsers;
    }

    public void setnCRResolveUsers(List<NCRResolveUser> nCRResolveUsers) {
        this.nCRResolveUsers = nCRResolveUsers;
    }

    public List<NCRNotificationUser> getnCRNotificationUsers() {
        return nCRNotificationUsers;
    }

    public void setnCRNotificationUsers(List<NCRNotificationUser> nCRNotificationUsers) {
        this.nCRNotificationUsers = nCRNotificationUsers;
    }

    public List<NCRClosureUser> getnCRClosureUsers() {
        return nCRClosureUsers;
    }

    public void setnCRClosureUsers(List<NCRClosureUser> nCRClosureUsers) {
        this.nCRClosureUsers = nCRClosureUsers;
    }

    public List<NCRImage> getnCRImages() {
        return nCRImages;
    }

    public void setnCRImages(List<NCRImage> nCRImages) {
        this.nCRImages = nCRImages;
    }

    public List<NCRDocument> getnCRDocuments() {
        return nCRDocuments;
    }

    public void setnCRDocuments(List<NCRDocument> nCRDocuments) {
        this.nCRDocuments = nCRDocuments;
    }

    public List<NCRFile> getnCRFiles() {
        return nCRFiles;
    }

    public void setnCRFiles(List<NCRFile> nCRFiles) {
        this.nCRFiles = nCRFiles;
    }
}
