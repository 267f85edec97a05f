/*
 * Wraps the GenealogyList entries Gson reads from the "GenealogyLists" key; the list is null when
 * that key is missing, and the setter can replace it.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenealogyListResponse extends BaseResponse {
    @SerializedName("GenealogyLists")
    @Expose
    List<GenealogyList> GenealogyLists;

    public List<GenealogyList> getGenealogyLists() {
        return GenealogyLists;
    }

    public void setGenealogyLists(List<GenealogyList> genealogyLists) {
        GenealogyLists = genealogyLists;
    }
}
