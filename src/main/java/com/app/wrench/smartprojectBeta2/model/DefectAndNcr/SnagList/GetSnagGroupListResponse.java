/*
 * Receives a snag group list reply with the same four keys as the details response: DataList,
 * ProcessDetails, ObjectInfo and Token.
 */
package com.app.wrench.smartprojectBeta2.model.DefectAndNcr.SnagList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSnagGroupListResponse {

    /**
     * DataList is a single object, not an array; if the reply sends an array here Gson throws
     * instead of returning partial data.
     */
    @SerializedName("DataList")
    @Expose
    private Data_List dataList;
    @SerializedName("ProcessDetails")
    @Expose
    private List<ProcessDetail> processDetails = null;
    @SerializedName("ObjectInfo")
    @Expose
    private List<Object> objectInfo = null;
    /**
     * A missing or null Token leaves this field null; nothing in this class checks it.
     */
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
