/*
 * Gson-mapped response holding the server endpoints returned alongside the base response fields:
 * internal and external Atom service URLs, the Nucleus Web API URL and its external URL, and an
 * internal server URL. Each field is bound to a JSON key of the same name and marked @Expose, with
 * a getter and a setter apiece.
 */
package com.app.wrench.smartprojectBeta2.model.AccessControl;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerDetailsResponse extends BaseResponse{



    @SerializedName("AtomServiceURL")
    @Expose
    private String AtomServiceURL;

    public void setAtomServiceURL(String atomServiceURL) {
        AtomServiceURL = atomServiceURL;
    }

    public String getAtomServiceExternalURL() {
        return AtomServiceExternalURL;
    }

    public void setAtomServiceExternalURL(String atomServiceExternalURL) {
        AtomServiceExternalURL = atomServiceExternalURL;
    }

    public void setNucleusWebAPIUrl(String nucleusWebAPIUrl) {
        NucleusWebAPIUrl = nucleusWebAPIUrl;
    }

    public void setWebAPIExternalUrl(String webAPIExternalUrl) {
        WebAPIExternalUrl = webAPIExternalUrl;
    }

    public void setInternalServerUrl(String internalServerUrl) {
        this.internalServerUrl = internalServerUrl;
    }

    @SerializedName("AtomServiceExternalURL")
    @Expose
    private String AtomServiceExternalURL;
    @SerializedName("NucleusWebAPIUrl")
    @Expose
    private String NucleusWebAPIUrl;
    @SerializedName("WebAPIExternalUrl")
    @Expose
    private String WebAPIExternalUrl;
    /**
     * Unlike the other keys, this one starts lowercase, matching the field, so the JSON must use
     * internalServerUrl with exactly that casing.
     */
    @SerializedName("internalServerUrl")
    @Expose
    private String internalServerUrl;

    public String getAtomServiceURL() {
        return AtomServiceURL;
    }

    public String getNucleusWebAPIUrl() {
        return NucleusWebAPIUrl;
    }

    public String getWebAPIExternalUrl() {
        return WebAPIExternalUrl;
    }

    public String getInternalServerUrl() {
        return internalServerUrl;
    }


}
