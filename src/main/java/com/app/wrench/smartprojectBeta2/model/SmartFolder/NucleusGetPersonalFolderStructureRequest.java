/*
 * Request that extends BaseRequest with a list of property name and value pairs. The list is set
 * through its setter and has no getter.
 */
package com.app.wrench.smartprojectBeta2.model.SmartFolder;

import com.app.wrench.smartprojectBeta2.model.Utilities.BaseRequest;

import java.util.List;

public class NucleusGetPersonalFolderStructureRequest extends BaseRequest {

    private List<NucleusObjectProperties> objectProperties;

    public void setObjectProperties(List<NucleusObjectProperties> objectProperties) {
        this.objectProperties = objectProperties;
    }
}
