/*
 * Response to the master-data request: the ORIGIN rows inside DataList, a list of ProcessDetail
 * entries, untyped object info and a token.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMasterDataResponse {

  @SerializedName("DataList")
  @Expose
  private DataList dataList;
  @SerializedName("ProcessDetails")
  @Expose
  private List<ProcessDetail> processDetails = null;
  @SerializedName("ObjectInfo")
  @Expose
  private List<Object> objectInfo = null;
  @SerializedName("Token")
  @Expose
  private String token;

  public DataList getDataList() {
    return dataList;
  }

  public void setDataList(DataList dataList) {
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
