/*
 * One name/value pair, a PROPERTY string and an integer PROPERTY_VALUE, as sent in
 * GetUserRequest's objectProperties list.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectProperty {

  @SerializedName("PROPERTY")
  @Expose
  private String pROPERTY;
  @SerializedName("PROPERTY_VALUE")
  @Expose
  private Integer pROPERTYVALUE;

  public String getPROPERTY() {
    return pROPERTY;
  }

  public void setPROPERTY(String pROPERTY) {
    this.pROPERTY = pROPERTY;
  }

  public Integer getPROPERTYVALUE() {
    return pROPERTYVALUE;
  }

  public void setPROPERTYVALUE(Integer pROPERTYVALUE) {
    this.pROPERTYVALUE = pROPERTYVALUE;
  }

}
