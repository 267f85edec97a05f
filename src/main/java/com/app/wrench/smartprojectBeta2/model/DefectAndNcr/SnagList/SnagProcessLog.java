/*
 * Pairs one SnagProcessHeader with its list of SnagProcessImage entries, inherits the fields of
 * ProcessRequest, and is sent as an element of SnagProcessLogRequest.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SnagProcessLog extends ProcessRequest {
    @SerializedName("snagProcessHeader")
    @Expose
    private SnagProcessHeader snagProcessHeader;

    /**
     * This JSON key starts with a capital S, unlike the sibling key "snagProcessHeader"; Gson
     * matches keys case-sensitively, so the other side must use this exact spelling.
     */
    @SerializedName("SnagProcessImages")
    @Expose
    private List<SnagProcessImage> SnagProcessImages = null;

    public SnagProcessHeader getSnagProcessHeader() {
        return snagProcessHeader;
    }

    public void setSnagProcessHeader(SnagProcessHeader snagProcessHeader) {
        this.snagProcessHeader = snagProcessHeader;
    }

    public List<SnagProcessImage> getSnagProcessImages() {
        return SnagProcessImages;
    }

    public void setSnagProcessImages(List<SnagProcessImage> snagProcessImages) {
        SnagProcessImages = snagProcessImages;
    }

}
