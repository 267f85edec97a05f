/*
 * One picture entry for UpdateUserProfileDisplayPictureRequest, pairing image file id, URL and
 * name with operation, user and process ids, each bound to its JSON key by Gson annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDisplayPicture {

  /**
   * All numeric fields are boxed, so any of them can be left null and then omitted under Gson's
   * default settings.
   */
  @SerializedName("IMAGE_FILE_ID")
  @Expose
  private Integer iMAGEFILEID;
  /**
   * URL and name are plain strings with no format check here.
   */
  @SerializedName("IMAGE_FILE_URL")
  @Expose
  private String iMAGEFILEURL;
  @SerializedName("IMAGE_FILE_NAME")
  @Expose
  private String iMAGEFILENAME;
  @SerializedName("OPERATION_ID")
  @Expose
  private Integer oPERATIONID;
  @SerializedName("USER_ID")
  @Expose
  private Integer uSERID;
  @SerializedName("PROCESS_ID")
  @Expose
  private Integer pROCESSID;

  /**
   * Accessor order has no effect on the JSON; Gson reads the fields directly.
   */
  public Integer getOPERATIONID() {
    return oPERATIONID;
  }

  public void setOPERATIONID(Integer oPERATIONID) {
    this.oPERATIONID = oPERATIONID;
  }

  public Integer getUSERID() {
    return uSERID;
  }

  public void setUSERID(Integer uSERID) {
    this.uSERID = uSERID;
  }

  public String getIMAGEFILEURL() {
    return iMAGEFILEURL;
  }

  public void setIMAGEFILEURL(String iMAGEFILEURL) {
    this.iMAGEFILEURL = iMAGEFILEURL;
  }

  public String getIMAGEFILENAME() {
    return iMAGEFILENAME;
  }

  public void setIMAGEFILENAME(String iMAGEFILENAME) {
    this.iMAGEFILENAME = iMAGEFILENAME;
  }

  public Integer getIMAGEFILEID() {
    return iMAGEFILEID;
  }

  public void setIMAGEFILEID(Integer iMAGEFILEID) {
    this.iMAGEFILEID = iMAGEFILEID;
  }

  public Integer getPROCESSID() {
    return pROCESSID;
  }

  public void setPROCESSID(Integer pROCESSID) {
    this.pROCESSID = pROCESSID;
  }

}
