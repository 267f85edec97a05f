/*
 * Pairs one NCRProcessHeader with a list of NCRProcessImage entries for JSON transfer, on top of
 * whatever ProcessRequest contributes. The getters hand back the stored references, so editing the
 * returned list edits this object, and an absent nCRProcessImages key leaves the list null.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.ProcessRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NCRProcessLog extends ProcessRequest{

    @SerializedName("nCRProcessHeader")
    @Expose
    private NCRProcessHeader nCRProcessHeader;

    @SerializedName("nCRProcessImages")
    @Expose
    private List<NCRProcessImage> nCRProcessImages;

    public NCRProcessHeader getnCRProcessHeader() {
        return nCRProcessHeader;
    }

    public void setnCRProcessHeader(NCRProcessHeader nCRProcessHeader) {
        this.nCRProcessHeader = nCRProcessHeader;
    }

    public List<NCRProcessImage> getnCRProcessImages() {
        return nCRProcessImages;
    }

    public void setnCRProcessImages(List<NCRProcessImage> nCRProcessImages) {
        this.nCRProcessImages = nCRProcessImages;
    }
}
