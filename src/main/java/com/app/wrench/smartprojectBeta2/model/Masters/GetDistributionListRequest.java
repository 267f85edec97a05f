/*
 * Request carrying a list of NucleusObjectProperties plus whatever NucleusBaseRequest supplies.
 */
package com.app.wrench.smartprojectBeta2.model.Masters;

import com.app.wrench.smartprojectBeta2.model.SmartFolder.NucleusObjectProperties;
import com.app.wrench.smartprojectBeta2.model.Utilities.NucleusBaseRequest;

import java.util.List;

public class GetDistributionListRequest extends NucleusBaseRequest{

  List<NucleusObjectProperties> objectProperties;

  public List<NucleusObjectProperties> getObjectProperties() {
    return objectProperties;
  }

  public void setObjectProperties(List<NucleusObjectProperties> objectProperties) {
    this.objectProperties = objectProperties;
  }


}
