/*
 * Request body for a master-data lookup: a master id, an object id, a criteria string and a token,
 * each mapped to its JSON key through Gson annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMasterDataRequest {

  @SerializedName("MasterId")
  @Expose
  private Integer masterId;
  @SerializedName("ObjectId")
  @Expose
  private Object objectId;
  @SerializedName("Criteria")
  @Expose
  private String criteria;
  @SerializedName("Token")
  @Expose
  private String token;

  public Integer getMasterId() {
    return masterId;
  }

  public void setMasterId(Integer masterId) {
    this.masterId = masterId;
  }

  public Object getObjectId() {
    return objectId;
  }

  public void setObjectId(Object objectId) {
    this.objectId = objectId;
  }

  public String getCriteria() {
    return criteria;
  }

  public void setCriteria(String criteria) {
    this.criteria = criteria;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

}
