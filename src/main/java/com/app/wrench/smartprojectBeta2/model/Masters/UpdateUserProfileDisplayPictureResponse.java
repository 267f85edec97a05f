/*
 * Response to UpdateUserProfileDisplayPictureRequest, holding process details, object info entries
 * and a token, each read through Gson annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateUserProfileDisplayPictureResponse {

  @SerializedName("ProcessDetails")
  @Expose
  private List<ProcessDetail> processDetails = null;
  @SerializedName("ObjectInfo")
  @Expose
  private List<ObjectInfo> objectInfo = null;
  @SerializedName("Token")
  @Expose
  private String token;

  public List<ProcessDetail> getProcessDetails() {
    return processDetails;
  }

  public void setProcessDetails(List<ProcessDetail> processDetails) {
    this.processDetails = processDetails;
  }
  public List<ObjectInfo> getObjectInfo() {
    return objectInfo;
  }

  public void setObjectInfo(List<ObjectInfo> objectInfo) {
    this.objectInfo = objectInfo;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

}
