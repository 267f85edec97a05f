/*
 * Holds the ORIGIN key as a list of rows of Common_Format items; GetMasterDataResponse reaches it
 * through its DataList field.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.DefectAndNcr.Common_Format;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataList {

  @SerializedName("ORIGIN")
  @Expose
  private List<List<Common_Format>> oRIGIN = null;

  public List<List<Common_Format>> getORIGIN() {
    return oRIGIN;
  }

  public void setORIGIN(List<List<Common_Format>> oRIGIN) {
    this.oRIGIN = oRIGIN;
  }

}
