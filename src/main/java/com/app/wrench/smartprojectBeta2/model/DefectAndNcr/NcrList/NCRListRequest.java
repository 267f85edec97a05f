/*
 * Top-level request body: a BaseRequest extended with one nCRLists key holding a list of NCRList
 * entries, each a full NCR with its header and attachments.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.NcrList;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NCRListRequest extends BaseRequest {

    @SerializedName("nCRLists")
    @Expose
    private List<NCRList> nCRLists;

    public List<NCRList> getnCRLists() {
        return nCRLists;
    }

    public void setnCRLists(List<NCRList> nCRLists) {
        this.nCRLists = nCRLists;
    }
}
