/*
 * Request for user data built on NucleusBaseRequest: a login name, a user id, an
 * INCLUDE_DISABLED_USER integer, a list of ObjectProperty entries and a list of user property ids.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserRequest extends NucleusBaseRequest {

  /**
   * Accessors keep the field's own casing, as in getlOGINNAME.
   */
  @SerializedName("LOGIN_NAME")
  @Expose
  private String lOGINNAME;

  @SerializedName("objectProperties")
  @Expose
  private List<ObjectProperty> objectProperties = null;
  @SerializedName("USER_ID")
  @Expose
  private Integer uSERID;
  /**
   * Boxed Integer, so leaving it unset sends nothing instead of a zero.
   */
  @SerializedName("INCLUDE_DISABLED_USER")
  @Expose
  private Integer iNCLUDEDISABLEDUSER;
  @SerializedName("USER_PROPERTIES")
  @Expose
  private List<Integer> uSERPROPERTIES = null;

  public String getlOGINNAME() {
    return lOGINNAME;
  }

  public void setlOGINNAME(String lOGINNAME) {
    this.lOGINNAME = lOGINNAME;
  }
  public List<ObjectProperty> getObjectProperties() {
    return objectProperties;
  }

  public void setObjectProperties(List<ObjectProperty> objectProperties) {
    this.objectProperties = objectProperties;
  }

  public Integer getUSERID() {
    return uSERID;
  }

  public void setUSERID(Integer uSERID) {
    this.uSERID = uSERID;
  }

  public Integer getINCLUDEDISABLEDUSER() {
    return iNCLUDEDISABLEDUSER;
  }

  public void setINCLUDEDISABLEDUSER(Integer iNCLUDEDISABLEDUSER) {
    this.iNCLUDEDISABLEDUSER = iNCLUDEDISABLEDUSER;
  }

  public List<Integer> getUSERPROPERTIES() {
    return uSERPROPERTIES;
  }

  public void setUSERPROPERTIES(List<Integer> uSERPROPERTIES) {
    this.uSERPROPERTIES = uSERPROPERTIES;
  }

}
