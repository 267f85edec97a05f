/*
 * Request body for the display picture update: a list of UserDisplayPicture entries sent under
 * userDisplayPicture, plus a token.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateUserProfileDisplayPictureRequest {

  @SerializedName("userDisplayPicture")
  @Expose
  private List<UserDisplayPicture> userDisplayPicture = null;
  @SerializedName("Token")
  @Expose
  private String token;

  public List<UserDisplayPicture> getUserDisplayPicture() {
    return userDisplayPicture;
  }

  public void setUserDisplayPicture(List<UserDisplayPicture> userDisplayPicture) {
    this.userDisplayPicture = userDisplayPicture;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

}
