/*
 * Adds a list of NucleusObjectProperties to the NucleusBaseRequest fields, in the same shape as
 * GetDistributionListRequest.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseRequest;

import java.util.List;

public class GetDistributionListDetailsRequest  extends NucleusBaseRequest{

  List<NucleusObjectProperties> objectProperties;

  public List<NucleusObjectProperties> getObjectProperties() {
    return objectProperties;
  }

  public void setObjectProperties(List<NucleusObjectProperties> objectProperties) {
    this.objectProperties = objectProperties;
  }


}
