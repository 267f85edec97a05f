/*
 * Receives a snag group details reply: a Data_List block of tables, process details, an untyped
 * object info list and a token string.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSnagGroupDetailsResponse {
    /**
     * Same fields and keys as GetSnagGroupListResponse, so a reply parsed into either class yields
     * the same values.
     */
    @SerializedName("DataList")
    @Expose
    private Data_List dataList;
    @SerializedName("ProcessDetails")
    @Expose
    private List<ProcessDetail> processDetails = null;
    /**
     * Elements here go through Gson's untyped path, so a JSON object arrives as a Map and a number
     * as a Double.
     */
    @SerializedName("ObjectInfo")
    @Expose
    private List<Object> objectInfo = null;
    @SerializedName("Token")
    @Expose
    private String token;

    public Data_List getDataList() {
        return dataList;
    }

    public void setDataList(Data_List dataList) {
        this.dataList = dataList;
    }

    public List<ProcessDetail> getProcessDetails() {
        return processDetails;
    }

    public void setProcessDetails(List<ProcessDetail> processDetails) {
        this.processDetails = processDetails;
    }

    public List<Object> getObjectInfo() {
        return objectInfo;
    }

    public void setObjectInfo(List<Object> objectInfo) {
        this.objectInfo = objectInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
