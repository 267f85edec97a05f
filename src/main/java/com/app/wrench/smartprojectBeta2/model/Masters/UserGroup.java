/*
 * Group entry with operation id, group code and IS_PRIMARY and IS_ADMIN values, all boxed Integers
 * bound to JSON keys through Gson annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserGroup {

  @SerializedName("OPERATION_ID")
  @Expose
  private Integer oPERATIONID;
  @SerializedName("GROUP_CODE")
  @Expose
  private Integer gROUPCODE;
  /**
   * IS_PRIMARY and IS_ADMIN are Integers rather than booleans, so the Java side sees whatever
   * number the JSON holds and null when the key is missing.
   */
  @SerializedName("IS_PRIMARY")
  @Expose
  private Integer iSPRIMARY;
  @SerializedName("IS_ADMIN")
  @Expose
  private Integer iSADMIN;

  public Integer getOPERATIONID() {
    return oPERATIONID;
  }

  public void setOPERATIONID(Integer oPERATIONID) {
    this.oPERATIONID = oPERATIONID;
  }

  public Integer getGROUPCODE() {
    return gROUPCODE;
  }

  public void setGROUPCODE(Integer gROUPCODE) {
    this.gROUPCODE = gROUPCODE;
  }

  public Integer getISPRIMARY() {
    return iSPRIMARY;
  }

  public void setISPRIMARY(Integer iSPRIMARY) {
    this.iSPRIMARY = iSPRIMARY;
  }

  public Integer getISADMIN() {
    return iSADMIN;
  }

  public void setISADMIN(Integer iSADMIN) {
    this.iSADMIN = iSADMIN;
  }

}
