/*
 * Top-level shape of a response that Gson fills with process details, a token, object info and a
 * DataList block. It does not extend BaseResponse, so it stands apart from the other response
 * types here. Every field is a reference type, so each getter returns null when its key is
 * missing.
 */
package com.app.wrench.smartprojectBeta2.model.Utilities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NucleusBaseResponse {

    @SerializedName("ProcessDetails")
    @Expose
    private List<NucleusProcessDetail> ProcessDetails;
    @SerializedName("Token")
    @Expose
    private String Token;
    @SerializedName("ObjectInfo")
    @Expose
    private List<NucleusObjectInfo> ObjectInfo;
    /**
     * The Java name is lower-case, but the wire key is DataList.
     */
    @SerializedName("DataList")
    @Expose
    private NucleusDataList dataList;

    public NucleusDataList getDataList() {
        return dataList;
    }

    public void setDataList(NucleusDataList dataList) {
        this.dataList = dataList;
    }

    public List<NucleusProcessDetail> getProcessDetails() {
        return ProcessDetails;
    }

    public void setProcessDetails(List<NucleusProcessDetail> processDetails) {
        this.ProcessDetails = processDetails;
    }

    public List<NucleusObjectInfo> getObjectInfo() {
        return ObjectInfo;
    }

    public void setObjectInfo(List<NucleusObjectInfo> objectInfo) {
        this.ObjectInfo = objectInfo;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

}
