/*
 * Request body holding a list of OUser entries under oUser and a token under Token.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateUserRequest {

  @SerializedName("oUser")
  @Expose
  private List<OUser> oUser = null;
  @SerializedName("Token")
  @Expose
  private String token;

  public List<OUser> getOUser() {
    return oUser;
  }

  public void setOUser(List<OUser> oUser) {
    this.oUser = oUser;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

}
