/*
 * Maps a JSON object with CHAR_FIELD, CHAR_VALUE and LOV_ID keys onto Java fields through Gson
 * annotations.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomProperty {

  @SerializedName("CHAR_FIELD")
  @Expose
  private String cHARFIELD;
  @SerializedName("CHAR_VALUE")
  @Expose
  private String cHARVALUE;
  @SerializedName("LOV_ID")
  @Expose
  private Integer lOVID;

  public String getCHARFIELD() {
    return cHARFIELD;
  }

  public void setCHARFIELD(String cHARFIELD) {
    this.cHARFIELD = cHARFIELD;
  }

  public String getCHARVALUE() {
    return cHARVALUE;
  }

  public void setCHARVALUE(String cHARVALUE) {
    this.cHARVALUE = cHARVALUE;
  }

  public Integer getLOVID() {
    return lOVID;
  }

  public void setLOVID(Integer lOVID) {
    this.lOVID = lOVID;
  }

}
