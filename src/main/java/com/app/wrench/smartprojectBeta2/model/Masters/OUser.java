package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the oUser list of UpdateUserRequest: the process to run and the user's details.
 */
public class OUser {
  @SerializedName("PROCESS_ID")
  @Expose
  private Integer pROCESSID;
  @SerializedName("UserInfo")
  @Expose
  private UserInfo userInfo;

  public void setPROCESSID(Integer pROCESSID) {
    this.pROCESSID = pROCESSID;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }
}
